/*
 * Builds a FUND request, function code 0022, that signs a card up for fast payment, carrying the
 * bank card number, certificate type and number, mobile number, cardholder and company names, and
 * an order number, date and time. Each setter stores its value in a field for the matching getter
 * and under a fixed key in the inherited parameter map, and setFunctionID writes the control map.
 * checkRequest runs the parent check, then reads the values back from the parameter map and
 * validates card, certificate pair, phone number, order number, date and time in that order,
 * throwing a TrxException with code 1101 at the first failure. The two names are read from the map
 * by checkRequest but pass through no check.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

/**
 * FundOpenFastPayRequest.java
 * 
 * 
 * 签约快速支付Request。
 * <p/>
 * 
 * 商户通过此Request向支付平台提出签约某卡号快速支付请求并获得处理结果。 交易类型 = 资金交易 接口类型 = 基础交易
 * 
 */
public class FundOpenFastPayRequest extends TrxRequest {
	// 论述：商户请求签约
	private String iClientName="";
	/**
	 * All fields start as "" so a getter returns the empty string, not null, until its setter
	 * runs.
	 */
	private String iCompanyName="";
	private String iCertificateType = "";
	private String iCertificateNo = "";
	private String iBankCardNo = "";
	private String iOrderNo = "";
	private String iOrderDate = "";
	private String iOrderTime = "";
	private String iPhoneNo="";
	
	
	/**
	 * 创建快速签约Request的构造函数。
	 */	
	
	public FundOpenFastPayRequest() {
		setBusinessID("FUND");
		// Going through setFunctionID places 0022 in the control map as well as in iFunctionID.
		setFunctionID("0022");
	}

	/**
	 * 发送本请求到支付平台之前对本请求进行一致性检查的方法。
	 * 
	 * @throws TrxException
	 **/
	protected void checkRequest() throws TrxException {
		// Parent checks run first, so their failure is thrown before any check here.
		super.checkRequest();
				

		HashMap mParameter = request.getParameters();

		// Keys must match those written by the setters; a key never put comes back from the
		// HashMap as null.
		String sBankCardNo = (String) mParameter.get("BankCardNo");
		String sCertificateType = (String) mParameter.get("CertificateType");
		String sCertificateNo = (String) mParameter.get("CertificateNo");
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderDate = (String) mParameter.get("OrderDate");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sPhoneNo=(String) mParameter.get("PhoneNo");
		String sClientName=(String) mParameter.get("ClientName");
		String sCompanyName=(String) mParameter.get("CompanyName");
		
		// The first check that fails throws, so later values are not examined; every failure uses
		// code 1101 with its own detail message.
		if (!DataVerifier.isValidBankCardNo(sBankCardNo))
			throw new TrxException("1101", "商户提交的交易资料不合法", "银行卡号不合法");
		// Type and number are validated as one pair rather than one at a time.
		if (!DataVerifier.isValidCertificate(sCertificateType,sCertificateNo))
			throw new TrxException("1101", "商户提交的交易资料不合法","证件类型、证件号码不合法");
		// The phone number is checked with a fixed length limit of 11, the same way the order
		// number is checked against ILength.ORDERID_LEN.
		if (!DataVerifier.isValidString(sPhoneNo, 11))
			throw new TrxException("1101", "商户提交的交易资料不合法","手机号长度超过限制或为空");
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法","订单号长度超过限制或为空");
		if (!DataVerifier.isValidDate8(sOrderDate))
			throw new TrxException("1101", "商户提交的交易资料不合法","订单日期格式不正确");
		if (!DataVerifier.isValidTime6(sOrderTime))
			throw new TrxException("1101", "商户提交的交易资料不合法","订单时间格式不正确");
		
		
	}

	/**
	 * 返回本Request包含的银行卡号。
	 * 
	 * @return 银行卡号
	 */
	public String getBankCardNo() {
		return iBankCardNo;
	}

	/**
	 * 返回本Request包含的证件号码。
	 * 
	 * @return 证件号码
	 */
	public String getCertificateNo() {
		return iCertificateNo;
	}

	/**
	 * 返回本Request包含的证件类型。
	 * 
	 * @return 证件类型
	 */
	public String getCertificateType() {
		return iCertificateType;
	}

	/**
	 * 获取功能代码。
	 * 
	 * @return 功能代码
	 */
	public String getFunctionID() {
		return iFunctionID;
	}

	
	
	
	/**
	 * 返回手机号
	 * @return
	 * 手机号
	 * 
	 */
	public String getPhoneNo() {
		return iPhoneNo;
	}
	/**
	 * 返回持卡人姓名
	 * @return
	 * 持卡人姓名
	 * 
	 */
	public String getClientName(){
		return iClientName;
	}
	
	/**
	 * 返回单位名称
	 * @return
	 * 单位名称
	 * 
	 */
	public String getCompayName(){
		// Returns the value stored by setCompanyName.
		return iCompanyName;
	}
	
	/**
	 * 设置银行卡号。
	 * 
	 * @param aBankCardNo
	 *            银行卡号
	 */
	public void setBankCardNo(String aBankCardNo) {
		iBankCardNo = aBankCardNo;
		request.getParameters().put("BankCardNo", iBankCardNo);
	}

	
	/**
	 * 设置证件号码。
	 * 
	 * @param aCertificateNo
	 *            证件号码
	 */
	public void setCertificateNo(String aCertificateNo) {
		iCertificateNo = aCertificateNo;
		request.getParameters().put("CertificateNo", iCertificateNo);
	}

	/**
	 * 设置证件类型。
	 * 
	 * @param aCertificateType
	 *            证件类型
	 */
	public void setCertificateType(String aCertificateType) {
		iCertificateType = aCertificateType;
		request.getParameters().put("CertificateType", iCertificateType);
	}

	/**
	 * 设置功能代码。
	 * 
	 * @param aFunctionID
	 *            功能代码
	 */
	public void setFunctionID(String aFunctionID) {
		iFunctionID = aFunctionID;
		// The function code goes to the control map, not the parameter map, and checkRequest does
		// not test it.
		request.getControl().put("FunctionID", iFunctionID);
	}

	/*返回本Request包含的订单日期。
	 * 
	 * 
	 */
	
	public String getOrderDate() {
		return iOrderDate;
	}
	public String getOrderNo() {
		return iOrderNo;
	}
	
	/**
	 * 设置交易订单日期。
	 * 
	 * @param sOrderDate
	 *            订单日期
	 */
	public void setOrderDate(String sOrderDate) {
		iOrderDate = sOrderDate;
		request.getParameters().put("OrderDate", iOrderDate);
	}

	/**
	 * 设置交易订单号。
	 * 
	 * @param sOrderNo
	 *            订单号
	 */
	public void setOrderNo(String sOrderNo) {
		iOrderNo = sOrderNo;
		request.getParameters().put("OrderNo", iOrderNo);
	}
	
	/*返回本Request包含的订单时间。
	 * 
	 * 
	 */
	public String getOrderTime() {
		return iOrderTime;
	}

	/**
	 * 设置商户交易订单时间。
	 * 
	 * @param sOrderTime
	 *            商户交易订单时间
	 */

	public void setOrderTime(String sOrderTime) {
		iOrderTime = sOrderTime;
		request.getParameters().put("OrderTime", iOrderTime);
	}
	
	
	
	
	/**
	 * 设置签约快速支付手机号。
	 * 
	 * @param sPhoneNo
	 *            手机号
	 */

	public void setPhoneNo(String sPhoneNo) {
		iPhoneNo = sPhoneNo;
		// Stored under PhoneNo, the key checkRequest reads for the phone check.
		request.getParameters().put("PhoneNo", iPhoneNo);
	}
	
	/**
	 * 设置持卡人姓名
	 * 
	 * @param sClientName
	 *            持卡人姓名
	 */
	public void setClientName(String sClientName){
		iClientName=sClientName;
		// The name is put in the map unchanged; unlike the phone number it passes through no
		// DataVerifier check.
		request.getParameters().put("ClientName", iClientName);
	}
	
	/**
	 * 设置单位名称
	 * 
	 * @param sCompanyName
	 *            单位名称
	 */
	public void setCompanyName(String sCompanyName){
		iCompanyName=sCompanyName;
		// Stored under CompanyName and, like the client name, sent without a DataVerifier check.
		request.getParameters().put("CompanyName", iCompanyName);
	}
	
	
	public static void main(String args[]) {

	}
}
