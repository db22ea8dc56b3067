/*
 * Builds a MARKET request that pays out against a bid, with pay amount, fee, account details,
 * order numbers, a notify URL, BiaoDuanNo and an auth code. Each setter stores its argument in a
 * field and puts it into the inherited request's parameter map. Several keys differ from the field
 * names: the fee goes under TrueFee, the message under OrderMg, the transaction flag under
 * TrnxType and the URL under NotifyUrl. The constructor sets only the business ID. checkRequest
 * runs the parent checks and then requires only a PayAmount above zero, so every other entry is
 * sent unchecked.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 投标单发放贷款(主动投标)
 *
 */
public class CustBidPayRequest extends MarketTrxRequest{

	private String iCustSignInfo = "";//签章信息
	private String iCustSignInfo2 = "";//签章信息
	private String iAccNo = "";//账号
	private String iAccName = "";//账户名
	private String iTrnxFlag = "";//交易类型
	private String iEntryFlag = "";//入账方式
	/**
	 * The default of "1" reaches the map only when setFlag is called. Until then this class writes
	 * no Flag entry, and the same holds for the other fields' empty defaults.
	 */
	private String iFlag = "1";//交易完成标志
	private BigDecimal iPayAmount = null; //支付金额
	private BigDecimal iFeeAmount = null; //实收手续费
	private String iMessage = "";           //订单信息
	private String iOrderNo = "";        //订单号
	private String iOrgNo = "";          //原始订单号
	private String iUrl = "";           //通知地址
	private String iCheckFlag = "";   //检查标志
	private String iPayAccNo = "";    //支付账户
	private String iBiaoDuanNo = "";  //标段号
	private String iAuthCode = "";    //认证代码

	public CustBidPayRequest() 
	{
		setBusinessID("MARKET");
	}

	/**
	 * 检查发送给中心的XML是否合法
	 */
	protected void checkRequest() throws TrxException
	{
		super.checkRequest();//检查发送给中心的XML是否合法
		HashMap mParas=request.getParameters();
		// PayAmount is read back from the map as a string. A missing key gives null and code 1101,
		// while non-numeric text makes new BigDecimal throw NumberFormatException.
		BigDecimal tPayAmount = mParas.get("PayAmount")==null ? null : new BigDecimal((String)mParas.get("PayAmount"));//支付金额
		
		if (tPayAmount==null)
		{
			throw new TrxException("1101", "缺少支付金额信息！");
		}
		// The pay amount must be strictly positive: 0 fails and 0.01 passes. The comparison uses
		// the double value.
		if (tPayAmount.doubleValue() <= 0)
		{
			throw new TrxException("1101","支付金额["+tPayAmount.doubleValue() + "]不正确！");
		}
	}

	//获取支付金额
	public BigDecimal getPayAmount(){
		return iPayAmount;
	}

	//获取电子签章信息
	public String getCustSignInfo(){
		return iCustSignInfo;
	}

	//设置支付金额，并把其写入请求的xml中
	public void setPayAmount(BigDecimal aPayAmount){
		iPayAmount=aPayAmount;	
		// The field keeps the raw amount, while the map gets the formatted text that checkRequest
		// parses.
		request.getParameters().put("PayAmount",
			DoubleUtil.getFormatBigDecimal(iPayAmount));
	}

	//设置签章信息并把其写入请求的xml中
	public void setCustSignInfo(String aCustSignInfo){
		iCustSignInfo = aCustSignInfo;
		request.getParameters().put("CustSignInfo",iCustSignInfo);
	}

	public void setCustSignInfo2(String aCustSignInfo2){
		iCustSignInfo2 = aCustSignInfo2;
		request.getParameters().put("CustSignInfo2",iCustSignInfo2);
	}

	public BigDecimal getFeeAmount() {
		return iFeeAmount;
	}

	public String getFlag() {
		return iFlag;
	}

	public String getMessage() {
		return iMessage;
	}

	public void setFeeAmount(BigDecimal feeAmount) {
		this.iFeeAmount = feeAmount;
		// Sent under TrueFee. checkRequest never looks at this value, so zero or negative fees are
		// not rejected here.
		request.getParameters().put("TrueFee",
			DoubleUtil.getFormatBigDecimal(iFeeAmount));
	}

	public void setFlag(String flag) {
		this.iFlag = flag;
		request.getParameters().put("Flag",iFlag);	
	}

	public void setMessage(String message) {
		this.iMessage = message;
		// The message is sent under OrderMg, which is a different key from the field name.
		request.getParameters().put("OrderMg",iMessage);
	}

	public String getIAccName() {
		return iAccName;
	}

	public String getIAccNo() {
		return iAccNo;
	}

	public String getIMessage() {
		return iMessage;
	}

	public String getIOrderNo() {
		return iOrderNo;
	}

	public String getIOrgNo() {
		return iOrgNo;
	}

	public String getITrnxFlag() {
		return iTrnxFlag;
	}

	public void setAccName(String accName) {
		this.iAccName = accName;
		request.getParameters().put("AccName",iAccName);
	}

	public void setAccNo(String accNo) {
		this.iAccNo = accNo;
		request.getParameters().put("AccNo",iAccNo);
	}

	public void setOrderNo(String orderNo) {
		this.iOrderNo = orderNo;
		request.getParameters().put("OrderNo",iOrderNo);
	}

	public void setOrgNo(String orgNo) {
		this.iOrgNo = orgNo;
		request.getParameters().put("OrgNo",iOrgNo);
	}

	public void setTrnxFlag(String trnxFlag) {
		this.iTrnxFlag = trnxFlag;
		// The transaction flag goes out under the key TrnxType.
		request.getParameters().put("TrnxType",iTrnxFlag);
	}

	public String getIEntryFlag() {
		return iEntryFlag;
	}
	public void setEntryFlag(String entryFlag){
		this.iEntryFlag = entryFlag;
		request.getParameters().put("EntryFlag",iEntryFlag);
	}
	public String getUrl() {
		return iUrl;
	}

	public void setUrl(String url) {
		this.iUrl = url;
		// The URL is written under NotifyUrl and is not checked for format.
		request.getParameters().put("NotifyUrl",iUrl);
	}

	public String getCheckFlag() {
		return iCheckFlag;
	}

	public void setCheckFlag(String checkFlag) {
		this.iCheckFlag = checkFlag;
		request.getParameters().put("CheckFlag",iCheckFlag);
	}

	public void setPayAccNo(String payAccNo) {
		this.iPayAccNo = payAccNo;
		// PayAccNo is only written to the map; it has no getter in this class.
		request.getParameters().put("PayAccNo",iPayAccNo);
	}

	public String getAuthCode() {
		return iAuthCode;
	}

	public String getBiaoDuanNo() {
		return iBiaoDuanNo;
	}

	public void setAuthCode(String authCode) {
		this.iAuthCode = authCode;
		request.getParameters().put("AuthCode",iAuthCode);
	}

	public void setBiaoDuanNo(String biaoDuanNo) {
		this.iBiaoDuanNo = biaoDuanNo;
		request.getParameters().put("BiaoDuanNo",iBiaoDuanNo);
	} 

}
