/*
 * Builds a MARKET contract request between a buyer and a seller customer. It carries the contract
 * ID, the trade amount, fees and prepaid amounts for each side, a due date, notice content,
 * signatures and an entry number. The constructor sets only the business ID. Every setter stores
 * its value in a field and writes it to the inherited request's parameter map; amounts are written
 * after DoubleUtil.getFormatBigDecimal. checkRequest validates from that map after the parent
 * checks and covers only the seller customer, contract ID, due date, trade amount, buyer fee and
 * buyer amount.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class ContractRequest extends MarketTrxRequest{
	private String iContractId=null;
	private BigDecimal iTradeAmount=null;
	private BigDecimal iBuyerFee=null;
	private BigDecimal iSalerFee=null;
	private String iDealDate=null;
	private BigDecimal iBuyerAmount=null;
	private BigDecimal iSalerAmount=null;
	private String iContent=null;
	private String iBuyerSignInfo=null;
	private String iBuyerSignInfo2=null;
	private String iSalerSignInfo=null;
	private String iSalerSignInfo2=null;
	private String iBuyerCustomer=null;
	private String iSalerCustomer=null;
	/**
	 * This value is sent under the map key EntryNo, not BuyerEntryNo.
	 */
	private String iBuyerEntryNo=null;

	public ContractRequest() 
	{
		
		setBusinessID("MARKET");
	}
	/**
	 * 检查发送给中心的xml是否合法
	 * 合法才可以发送给中心
	 */
	protected void checkRequest() throws TrxException
	{
		super.checkRequest();//检查公共字段
		//检查合同号的合法性，VarChar(20)，不为空
		HashMap mParas=request.getParameters();
		String tContractID = (String)mParas.get("ContractID");
		String tDealDate= (String)mParas.get("DealDate");
		// Amount entries are parsed from their map strings. A missing key becomes null and is
		// reported below, while non-numeric text throws NumberFormatException from the BigDecimal
		// constructor.
		BigDecimal tTradeAmount = mParas.get("TradeAmount")==null ? null : new BigDecimal((String)mParas.get("TradeAmount"));//合同金额
		BigDecimal tBuyerFee = mParas.get("BuyerFee")==null ? null : new BigDecimal((String)mParas.get("BuyerFee"));//买方手续费
		BigDecimal tBuyerAmount = mParas.get("BuyerAmount")==null ? null : new BigDecimal((String)mParas.get("BuyerAmount"));//买方预付货款
		String tSalerCustomer=(String)mParas.get("SalerCustomer");
		// The seller customer is checked first, so it is the error reported when several required
		// fields are missing at once.
		if (tSalerCustomer==null||tSalerCustomer.trim().length()==0)
		{
			String errMsg = "缺少卖方客户号";
			throw new TrxException("1101", errMsg);
		}
		if (tContractID==null||tContractID.trim().length()==0)
		{
			throw new TrxException("1101","缺少合同号！");
		}
		// The length is measured after trim, while the map keeps the ID exactly as it was set.
		if (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN)
		{
			throw new TrxException("1101","合同号["+tContractID+"]的长度超过20！");
		}
		if (tDealDate==null||tDealDate.trim().length()==0)
		{
			throw new TrxException("1101","缺少到期日信息！");
		}
		// The date is first required to be non-blank and then must pass DataVerifier.isValidDate8;
		// the error text asks for eight-digit YYYYMMDD.
		if  (!DataVerifier.isValidDate8(tDealDate))
		{
			throw new TrxException("1101","合同到期日必须为8位YYYYMMDD的格式！");
		}
		if (tTradeAmount==null)
		{
			throw new TrxException("1101","缺少合同金额信息！");
		}
		// The trade amount must be above zero: 0 fails and 100.00 passes.
		if (tTradeAmount.doubleValue() <= 0)
		{
			throw new TrxException("1101","合同金额["+tTradeAmount.doubleValue() + "]不正确！");
		}
		if (tBuyerFee==null)
		{
			throw new TrxException("1101","缺少买方手续费信息！");
		}
		// The buyer fee and the buyer amount may be zero, and only negatives fail. The seller fee
		// and seller amount are not checked at all.
		if (tBuyerFee.doubleValue() <0)
		{
			throw new TrxException("1101","买方手续费["+tBuyerFee.doubleValue() + "]不正确！");
		}
		if (tBuyerAmount==null)
		{
			throw new TrxException("1101","缺少买方预付货款信息！");
		}
		if (tBuyerAmount.doubleValue() < 0)
		{
			throw new TrxException("1101","买方预付货款[" + tBuyerAmount.doubleValue() + "]不正确！");
		}
	} 	

	public String getBuyerEntryNo() {
		return iBuyerEntryNo;
	}
	public void setBuyerEntryNo(String BuyerEntryNo) {
		this.iBuyerEntryNo=BuyerEntryNo;//入帐流水号
		request.getParameters().put("EntryNo",iBuyerEntryNo);	
	}
	//获取成交通知信息
	public String getContent() {
		return iContent;
	}
	//设置成交通知信息，并把其写入请求的xml中
	public void setContent(String investCondition) {
		// Stored under the key Content, whatever the parameter is named.
		this.iContent=investCondition;
		request.getParameters().put("Content",iContent);	
	}
	//获取合同金额
	public BigDecimal getTradeAmount(){
		return iTradeAmount;
	}
	//获取买方预付货款
	public BigDecimal getBuyerAmount(){
		return iBuyerAmount;
	}
	//获取买方手续费
	public BigDecimal getBuyerFee(){
		return iBuyerFee;
	}
	//获取卖方预付货款
	public BigDecimal getSalerAmount(){
		return iSalerAmount;
	}
	//获取卖方手续费
	public BigDecimal getSalerFee(){
		return iSalerFee;
	}
	//获取合同到期日
	public String getDDealDate(){
		return iDealDate;
	}	
	//获取买方电子签章信息
	public String getBuyerSignInfo(){
		return iBuyerSignInfo;
	}
	//获取合同号
	public String getContractId(){
		return iContractId;
	}
	//获取卖方电子签章信息
	public String getSalerSignInfo(){
		return iSalerSignInfo;
	}
	//设置合同金额，并把其写入请求的xml中
	public void setTradeAmount(BigDecimal aTradeAmount){
		iTradeAmount=aTradeAmount;	
		// The field holds the raw BigDecimal, while the map holds the formatted value that
		// checkRequest later parses.
		request.getParameters().put("TradeAmount",DoubleUtil.getFormatBigDecimal(iTradeAmount));
	}
	//设置买方预付货款，并把其写入请求的xml中
	public void setBuyerAmount(BigDecimal aBuyerAmount){
		iBuyerAmount=aBuyerAmount;	
		request.getParameters().put("BuyerAmount",DoubleUtil.getFormatBigDecimal(iBuyerAmount));
	}
	//设置买方手续费，并把其写入请求的xml中
	public void setBuyerFee(BigDecimal aBuyerFee){
		iBuyerFee=aBuyerFee;	
		request.getParameters().put("BuyerFee",DoubleUtil.getFormatBigDecimal(iBuyerFee));
	}
	//设置卖方预付货款，并把其写入请求的xml中
	public void setSalerAmount(BigDecimal aSalerAmount){
		iSalerAmount=aSalerAmount;	
		request.getParameters().put("SalerAmount",DoubleUtil.getFormatBigDecimal(iSalerAmount));
	}
	//设置卖方手续费，并把其写入请求的xml中
	public void setSalerFee(BigDecimal aSalerFee){
		iSalerFee=aSalerFee;	
		request.getParameters().put("SalerFee",DoubleUtil.getFormatBigDecimal(iSalerFee));
	}
	//设置合同到期日，并把其写入请求的xml中
	public void setDealDate(String DealDate){
		// The date string is stored as given; its format is checked only in checkRequest.
		iDealDate=DealDate;	
		request.getParameters().put("DealDate",iDealDate);
	}

	//设置卖方签章信息并把其写入请求的xml中
	public void setSalerSignInfo(String aSalerSignInfo){
		iSalerSignInfo=aSalerSignInfo;
		request.getParameters().put("SalerSignInfo",iSalerSignInfo);
	}
	//设置卖方签章信息并把其写入请求的xml中
	public void setSalerSignInfo2(String aSalerSignInfo2){
		iSalerSignInfo2=aSalerSignInfo2;
		request.getParameters().put("SalerSignInfo2",iSalerSignInfo2);
	}

	//设置买方签章信息并把其写入请求的xml中
	public void setBuyerSignInfo(String aBuyerSignInfo){
		iBuyerSignInfo=aBuyerSignInfo;
		request.getParameters().put("BuyerSignInfo",iBuyerSignInfo);
	}
	//设置买方签章信息并把其写入请求的xml中
	public void setBuyerSignInfo2(String aBuyerSignInfo2){
		iBuyerSignInfo2=aBuyerSignInfo2;
		request.getParameters().put("BuyerSignInfo2",iBuyerSignInfo2);
	}
	//设置合同号并把其写入请求的xml中
	public void setContractId(String aContractId){
		iContractId=aContractId;	
		request.getParameters().put("ContractID",iContractId);	
	}
	//设置买方客户号并把其写入请求的xml中
	public void setBuyerCustomer(String aBuyerCustomer){
		iBuyerCustomer=aBuyerCustomer;
		request.getParameters().put("BuyerCustomer",iBuyerCustomer);
	}
	//设置卖方客户号并把其写入请求的xml中
	public void setSalerCustomer(String aSalerCustomer){
		// SalerCustomer is the only customer field that checkRequest requires, and BuyerCustomer
		// goes unchecked.
		iSalerCustomer=aSalerCustomer;
		request.getParameters().put("SalerCustomer",iSalerCustomer);
	}
}
