/*
 * Builds a FUND request with function 0012 that carries a new and an original bank card number, a
 * certificate type and number, a result-notify URL and an order number, date and time. Each setter
 * stores its value in a field and mirrors it into the request's parameter map under a fixed key.
 * checkRequest runs the superclass checks, then validates mostly from that map and throws
 * TrxException code 1101 at the first failure.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class ChangeCardRequest extends TrxRequest {

	private String iCertificateType = "";
	private String iCertificateNo   = "";
	private String iBankCardNo      = "";
	private String iResultNotifyURL = "";
	private String iOriginBankCardNo = "";
	private String iOrderNo         = "";
	private String iOrderDate       = "";
	private String iOrderTime       = "";

	/**
	 * Calling setFunctionID here puts 0012 into the control map from creation; a later
	 * setFunctionID call replaces it.
	 */
	public ChangeCardRequest() {
		setBusinessID("FUND");
		setFunctionID("0012");
	}

	/**
	 * HashMap.get returns null for a key never put, so any setter not called hands null to its
	 * verifier. Messages use the two-argument TrxException form, with no separate general text.
	 */
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		HashMap mParameter = request.getParameters();
		String sBankCardNo  = (String)mParameter.get("BankCardNo");
		String sOriginBankCardNo  = (String)mParameter.get("OriginBankCardNo");
		String sCertificateType  = (String)mParameter.get("CertificateType");
		String sCertificateNo  = (String)mParameter.get("CertificateNo");
		String sOrderNo  = (String)mParameter.get("OrderNo");
		String sOrderDate  = (String)mParameter.get("OrderDate");
		String sOrderTime  = (String)mParameter.get("OrderTime");

		// The new and the original card go through the same check; nothing here requires them to
		// differ.
		if (!DataVerifier.isValidBankCardNo(sBankCardNo))
			throw new TrxException("1101", "银行卡号不合法");
		
		if (!DataVerifier.isValidBankCardNo(sOriginBankCardNo))
			throw new TrxException("1101", "原银行卡号不合法");
		
		// Type and number are judged together as one pair, so a number valid for one type can fail
		// under another.
		if (!DataVerifier.isValidCertificate(sCertificateType, sCertificateNo))
			throw new TrxException("1101", "证件类型、证件号码不合法");

		// This reads the field iResultNotifyURL, not the map, so it sees whatever
		// setResultNotifyURL last stored.
		if (!DataVerifier.isValidURL(iResultNotifyURL))
			throw new TrxException("1101", "结果回传网址不合法");
		
		// The order number's length limit is ILength.ORDERID_LEN.
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN))
			throw new TrxException("1101", "订单号长度超过限制或为空");
		
		if (!DataVerifier.isValidDate8(sOrderDate))
			throw new TrxException("1101", "订单日期格式不正确");
		
		if (!DataVerifier.isValidTime6(sOrderTime))
			throw new TrxException("1101", "订单时间格式不正确");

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
		// Returns the inherited field that setFunctionID writes.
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
		// The ID goes to the control map rather than the parameter map, so checkRequest's
		// parameter reads never see it.
		iFunctionID = aFunctionID;
		request.getControl().put("FunctionID", iFunctionID);
	}

	/**
	 * @param aResultNotifyURL The iResultNotifyURL to set.
	 */
	public void setResultNotifyURL(String aResultNotifyURL) {
		// Stored as given, with no XML escaping, so the map and the URL check both see the raw
		// text.
		iResultNotifyURL = aResultNotifyURL;
		request.getParameters().put("ResultNotifyURL", iResultNotifyURL);
	}
	public String getOriginBankCardNo() {
		return iOriginBankCardNo;
	}
	public void setOriginBankCardNo(String sOriginBankCardNo) {
		this.iOriginBankCardNo = sOriginBankCardNo;
		request.getParameters().put("OriginBankCardNo", iOriginBankCardNo);
	}
	/**
	 * Getters return the last value a setter stored in the field; none reads back from the
	 * parameter map.
	 */
	public String getOrderDate() {
		return iOrderDate;
	}
	public String getOrderNo() {
		return iOrderNo;
	}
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
	public void setOrderTime(String sOrderTime) {
		this.iOrderTime = sOrderTime;
		request.getParameters().put("OrderTime", iOrderTime);
	}
	public static void main(String[] args) {
		

	}
}
