/*
 * Builds a fund redemption request for the FUND business. Each setter stores its value in a field
 * and also copies it into the parameter map of the inherited request, and checkRequest later
 * validates the map entries rather than the fields. The constructor sets only the business ID, so
 * the caller must also set function ID 1008 before the request is checked, or the last check
 * fails. Checks run in a fixed order, and the first failure throws a TrxException, always with the
 * same code.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

/**
 * 基金赎回请求
 */

public class OrgFundRedeemApplyReqRequest extends TrxRequest {
	/**
	 * Each field starts as an empty string, so a getter returns "" until its setter runs, while
	 * the parameter map has no entry for that key until then.
	 */
	private String iOrderNo = "";

	private String iOrderDate = "";

	private String iOrderTime = "";

	private String iProductID = "";

	private String iBankAccountNo = "";

	private String iBankAccountType = "";

	private String iRedeemAmount = "";
	
	private String iCustSignInfo = "";

	public OrgFundRedeemApplyReqRequest() {
		super();
		/***
		 * 设置交易的业务代码
		 */
		setBusinessID("FUND");
	}

	/**
	 * 对发起的信息进行检查
	 */
	@Override
	protected void checkRequest() throws TrxException {
		// The inherited checks run first, so their errors are reported before any of the
		// redemption fields are looked at.
		super.checkRequest();
		HashMap mParameter = request.getParameters();
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderDate = (String) mParameter.get("OrderDate");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sProductID = (String) mParameter.get("ProductID");
		String sBankAccountNo = (String) mParameter.get("BankAccountNo");
		String sBankAccountType = (String) mParameter.get("BankAccountType");
		String sRedeemAmount = (String) mParameter.get("RedeemAmount");
		// The order number must pass the length limit from ILength. Then the date, time, product,
		// account number, account type and amount are each checked. The account number must also
		// be exactly 17 or 18 characters, so a 16-character number is rejected even though it is
		// under the limit of 100.
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");
		/**
		 * 对订单日期进行检查
		 */
		if (!DataVerifier.isValidDate8(sOrderDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");

		/**
		 * 对订单时间进行检查
		 */
		if (!DataVerifier.isValidTime6(sOrderTime))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单时间格式不正确");

		/**
		 * 对基金代码进行检查
		 */
		if (!DataVerifier.isValidString(sProductID, ILength.PRODUCTID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法", "基金产品编号长度超过限制或为空");

		/**
		 * 对银行账户号码检查，确保账户号码合法。
		 */
		if (!DataVerifier.isValidString(sBankAccountNo, 100))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单账户号码不正确");

		/**
		 * 账户为17,18位。
		 */
		if (sBankAccountNo.length() != 17 && sBankAccountNo.length() != 18)
			throw new TrxException("1101", "商户提交的交易资料不合法", "请使用长度为17位或18位的账号");

		/**
		 * 账户类型不能为空。
		 */
		if (!DataVerifier.isValidString(sBankAccountType, 100))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单账户类型不正确");

		/**
		 * 对赎回金额进行检查
		 */
		if (!DataVerifier.isValidAmount(sRedeemAmount))
			throw new TrxException("1101", "商户提交的交易资料不合法", "赎回金额不正确");
		
		/**
		 * 检查交易代码。
		 */
		if ("|1008|".indexOf("|"+iFunctionID+"|") == -1)
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");

	}
	public String getCustSignInfo() {
		return iCustSignInfo;
	}
	public String getRedeemAmount() {
		return iRedeemAmount;
	}
	public String getOrderDate() {
		return iOrderDate;
	}

	public String getOrderNo() {
		return iOrderNo;
	}

	public String getOrderTime() {
		return iOrderTime;
	}
	public String getProductID() {
		return iProductID;
	}
	
	public String getBankAccountType() {
		return iBankAccountType;
	}

	public String getBankAccountNo() {
		return iBankAccountNo;
	}
	/**
	 * CustSignInfo is put into the map but checkRequest never validates it. Like every setter
	 * here, it passes the value through unchanged, so any trimming or formatting is up to the
	 * caller.
	 */
	public void setCustSignInfo(String value) {
		iCustSignInfo = value;
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}
	public void setRedeemAmount(String value) {
		iRedeemAmount = value;
		request.getParameters().put("RedeemAmount", iRedeemAmount);
	}

	public void setOrderDate(String value) {
		iOrderDate = value;
		request.getParameters().put("OrderDate", iOrderDate);
	}

	public void setOrderNo(String value) {
		iOrderNo = value;
		request.getParameters().put("OrderNo", iOrderNo);
	}

	public void setOrderTime(String value) {
		iOrderTime = value;
		request.getParameters().put("OrderTime", iOrderTime);
	}

	public void setProductID(String value) {
		iProductID = value;
		request.getParameters().put("ProductID", iProductID);
	}
	
	public void setBankAccountType(String value) {
		iBankAccountType = value;
		request.getParameters().put("BankAccountType", iBankAccountType);
	}

	public void setBankAccountNo(String value) {
		iBankAccountNo = value;
		request.getParameters().put("BankAccountNo", iBankAccountNo);
	}
	

}
