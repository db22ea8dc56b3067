/*
 * Builds a fund account-opening request and checks it before it is sent. Each setter stores its
 * value in a field and also copies it into the inherited request's parameter map under a key of
 * the same name. The constructor fixes the business code to "FUND". checkRequest runs the base
 * checks first, then validates the order number, date, time, bank account number and account type,
 * and requires function code 1000. It throws TrxException with code "1101" at the first failure,
 * so the setters must run before checkRequest is called.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

/**
 * 基金账户开户申请请求类型<br>
 * 负责数据校验.<br>
 */
public class OrgFundOpenAccountReqRequest extends TrxRequest {

	private String iOrderNo = "";

	private String iOrderDate = "";

	private String iOrderTime = "";

	private String iBankAccountNo = "";

	private String iBankAccountType = "";

	private String iCustSignInfo = "";

	/** 设定业务代码 */
	public OrgFundOpenAccountReqRequest() {
		// The business code is set once here, and no setter in this class changes it.
		setBusinessID("FUND");
	}

	@Override
	protected void checkRequest() throws TrxException {
		// Base validation runs first, so its errors are reported before any of the field errors
		// below.
		super.checkRequest();

		HashMap mParameter = request.getParameters();
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sBankAccountNo = (String) mParameter.get("BankAccountNo");
		String sBankAccountType = (String) mParameter.get("BankAccountType");

		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");
		}

		// The date is read from the field written by setOrderDate, not from the map. The field
		// starts as "", so the date check depends on that setter having been called.
		if (!DataVerifier.isValidDate8(iOrderDate)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");
		}

		if (!DataVerifier.isValidTime6(sOrderTime)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单时间格式不正确");
		}
		if (!DataVerifier.isValidString(sBankAccountNo, 100)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单账户号码不正确");
		}

		// Beyond the cap of 100 checked above, only 17 or 18 characters pass here, so a
		// 16-character account number is rejected.
		if ((sBankAccountNo.length() != 17) && (sBankAccountNo.length() != 18)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "请使用长度为17位或18位的账号");
		}

		if (!DataVerifier.isValidString(sBankAccountType, 100)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单账户类型不正确");
		}
		// 校验交易功能代码
		if ("|1000|".indexOf("|"+iFunctionID+"|") == -1) {
			// Wrapping the code in bars makes the match exact: "1000" becomes "|1000|" and is
			// found at index 0, while "100" becomes "|100|", is not found, and reaches this throw.
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");
		}
	}

	/**
	 * 取得客户身份信息签名.<br>
	 * 
	 * @return 客户身份信息签名值 {String}
	 */
	public String getCustSignInfo() {
		return iCustSignInfo;
	}

	public String getBankAccountType() {
		return iBankAccountType;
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

	public String getBankAccountNo() {
		return iBankAccountNo;
	}

	public void setCustSignInfo(String value) {
		iCustSignInfo = value;
		// checkRequest does not read the signature, so whatever is stored here goes out
		// unvalidated.
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}

	public void setBankAccountType(String value) {
		iBankAccountType = value;
		request.getParameters().put("BankAccountType", iBankAccountType);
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

	public void setBankAccountNo(String value) {
		iBankAccountNo = value;
		request.getParameters().put("BankAccountNo", iBankAccountNo);
	}

}
