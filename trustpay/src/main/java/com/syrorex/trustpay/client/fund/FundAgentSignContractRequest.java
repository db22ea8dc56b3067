/*
 * Builds a FUND request carrying one bank card number, a certificate type and number, a
 * result-notify URL and an order number, date and time. Setters store each value in a field and
 * mirror it into the parameter map; the notify URL is XML-escaped on the way in. The constructor
 * sets no function ID, and checkRequest accepts only 0001 or 0002, so the caller supplies one
 * through setFunctionID before the request is checked.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

import org.apache.commons.lang.StringEscapeUtils;

public class FundAgentSignContractRequest extends TrxRequest {

	private String iCertificateType = "";
	private String iCertificateNo   = "";
	private String iBankCardNo      = "";
	private String iResultNotifyURL = "";
	private String iOrderNo         = "";
	private String iOrderDate       = "";
	private String iOrderTime       = "";

	public FundAgentSignContractRequest() {
		setBusinessID("FUND");
	}

	/**
	 * Checks run in a fixed order, superclass first, and the first failure throws code 1101 with
	 * the shared general message plus a specific one. An unset parameter reads as null from the
	 * map.
	 */
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		HashMap mParameter = request.getParameters();
		String sBankCardNo  = (String)mParameter.get("BankCardNo");
		String sCertificateType  = (String)mParameter.get("CertificateType");
		String sCertificateNo  = (String)mParameter.get("CertificateNo");
		String sOrderNo  = (String)mParameter.get("OrderNo");
		String sOrderDate  = (String)mParameter.get("OrderDate");
		String sOrderTime  = (String)mParameter.get("OrderTime");
		
		// String concatenation turns a null ID into "|null|", which is not in the list, so an
		// unset ID is rejected here.
		if("|0001|0002|".indexOf("|"+this.iFunctionID+"|") == -1)
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");

		if (!DataVerifier.isValidBankCardNo(sBankCardNo))
			throw new TrxException("1101", "商户提交的交易资料不合法", "银行卡号不合法");
		
		if (!DataVerifier.isValidCertificate(sCertificateType, sCertificateNo))
			throw new TrxException("1101", "商户提交的交易资料不合法","证件类型、证件号码不合法");

		// Reads the field, which holds the escaped form, so the verifier sees "&amp;" where the
		// caller passed "&".
		if (!DataVerifier.isValidURL(iResultNotifyURL))
			throw new TrxException("1101", "商户提交的交易资料不合法","结果回传网址不合法");
		
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法","订单号长度超过限制或为空");
		
		if (!DataVerifier.isValidDate8(sOrderDate))
			throw new TrxException("1101", "商户提交的交易资料不合法","订单日期格式不正确");
		
		if (!DataVerifier.isValidTime6(sOrderTime))
			throw new TrxException("1101", "商户提交的交易资料不合法","订单时间格式不正确");

	}

	/**
	 * @return Returns the iBankCardNo.
	 */
	public String getBankCardNo() {
		return iBankCardNo;
	}
	
	/**
	 * @return Returns the iCertificateNo.
	 */
	public String getCertificateNo() {
		return iCertificateNo;
	}
	/**
	 * @return Returns the iCertificateType.
	 */
	public String getCertificateType() {
		return iCertificateType;
	}
	/**
	 * @return Returns the iFunctionID.
	 */
	public String getFunctionID() {
		return iFunctionID;
	}
	
	/**
	 * @return Returns the iResultNotifyURL.
	 */
	public String getResultNotifyURL() {
		return iResultNotifyURL;
	}
	/**
	 * @param aBankCardNo The iBankCardNo to set.
	 */
	public void setBankCardNo(String aBankCardNo) {
		iBankCardNo = aBankCardNo;
		request.getParameters().put("BankCardNo", iBankCardNo);
	}

	/**
	 * @param aCertificateNo The iCertificateNo to set.
	 */
	public void setCertificateNo(String aCertificateNo) {
		iCertificateNo = aCertificateNo;
		request.getParameters().put("CertificateNo", iCertificateNo);
	}
	/**
	 * @param aCertificateType The iCertificateType to set.
	 */
	public void setCertificateType(String aCertificateType) {
		iCertificateType = aCertificateType;
		request.getParameters().put("CertificateType", iCertificateType);
	}
	/**
	 * @param aFunctionID The iFunctionID to set.
	 */
	public void setFunctionID(String aFunctionID) {
		// Writes to the control map, not the parameter map; this is the value the function-type
		// check reads.
		iFunctionID = aFunctionID;
		request.getControl().put("FunctionID", iFunctionID);
	}

	/**
	 * @param aResultNotifyURL The iResultNotifyURL to set.
	 */
	public void setResultNotifyURL(String aResultNotifyURL) {
		// XML special characters are escaped before storing, so the map carries the escaped text:
		// a=1&b=2 is sent as a=1&amp;b=2. A null argument stores null.
		iResultNotifyURL = StringEscapeUtils.escapeXml(aResultNotifyURL);
		request.getParameters().put("ResultNotifyURL", iResultNotifyURL);
	}
	/**
	 * iOrderNo and iOrderDate have no getters here; their values leave this object only through
	 * the parameter map.
	 */
	public void setOrderDate(String sOrderDate) {
		this.iOrderDate = sOrderDate;
		request.getParameters().put("OrderDate", iOrderDate);
	}
	
	public void setOrderNo(String sOrderNo) {
		this.iOrderNo = sOrderNo;
		request.getParameters().put("OrderNo", iOrderNo);
	}
	public String getOrderTime() {
		return iOrderTime;
	}
	/**
	 * The time is checked separately from the date, so each must pass its own verifier.
	 */
	public void setOrderTime(String sOrderTime) {
		this.iOrderTime = sOrderTime;
		request.getParameters().put("OrderTime", iOrderTime);
	}
	public static void main(String[] args) {
		

	}
}
