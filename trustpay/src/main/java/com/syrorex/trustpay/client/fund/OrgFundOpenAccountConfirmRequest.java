/*
 * Confirms an institution's fund account opening, under business ID FUND, with function ID 1001
 * set by the caller. The request carries a new order, the order being confirmed (OrderNoCheck,
 * OrderDateCheck), the bank account number and type, and the opening status. Setters store each
 * value in a field and in the parameter map. checkRequest runs the base checks, then one else-if
 * chain that throws TrxException 1101 at the first bad value.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

/**
 * 开户确认接口
 */
public class OrgFundOpenAccountConfirmRequest extends TrxRequest {
	/**
	 *  订单号
	 */
	private String iOrderNo = "";
	/**
	 * 订单日期，YYYYMMDD
	 */
	private String iOrderDate = "";
	/**
	 * 订单时间, hhmmss
	 */
	private String iOrderTime = "";
	/**
	 *  待确认的交易订单号
	 */
	private String iOrderNoCheck = "";

	/**
	 *  待确认的交易订单日期
	 */
	private String iOrderDateCheck = "";
	/**
	 * 银行账号
	 */
	private String iBankAccountNo = "";
	/**
	 * 银行账户类型
	 */
	private String iBankAccountType = "";
	/**
	 *  机构客户开户状态
	 */
	private String iOpenAccountStatus = "";

	public OrgFundOpenAccountConfirmRequest() {
		this.setBusinessID("FUND");
	}

	protected void checkRequest() throws TrxException {
		super.checkRequest();
		// All values except the order date are read back from the map, so only values set through
		// the setters are checked; the order date check uses the iOrderDate field that
		// setOrderDate fills.
		HashMap mParameter = request.getParameters();
		//订单信息
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sOrderNoCheck = (String) mParameter.get("OrderNoCheck");
		String sOrderDateCheck = (String) mParameter.get("OrderDateCheck");
		String sBankAccountNo = (String) mParameter.get("BankAccountNo");
		String sBankAccountType = (String) mParameter.get("BankAccountType");
		// Check order: order number, date and time; account number, first up to 100 characters,
		// then exactly 17 or 18; account type; the confirmed order's number and date; status; and
		// function ID last. The length test runs only after isValidString has accepted the account
		// number, so a 19-character number passes the first test and fails the second. The
		// function ID is wrapped in bars, so only the whole token 1001 matches and "100" is
		// rejected.
		String sOpenAccountStatus =
			(String) mParameter.get("OpenAccountStatus");

		//判断开户回传信息 是否合法
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");
		else if (!DataVerifier.isValidDate8(iOrderDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");
		else if (!DataVerifier.isValidTime6(sOrderTime))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单时间格式不正确");

		else if (!DataVerifier.isValidString(sBankAccountNo, 100))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单账户号码不正确");
		else if ((sBankAccountNo.length() != 17)&&(sBankAccountNo.length() != 18))
			throw new TrxException("1101", "商户提交的交易资料不合法", "请使用长度为17位或18位的账号"); 
		else if (!DataVerifier.isValidString(sBankAccountType, 100))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单账户类型不正确");
		
		else if (!DataVerifier.isValidString(sOrderNoCheck, ILength.ORDERID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法", "原订单号长度超过限制或为空");
		else if (!DataVerifier.isValidDate8(sOrderDateCheck))
			throw new TrxException("1101", "商户提交的交易资料不合法", "原订单日期格式不正确");
		
		else if (!DataVerifier.isValidString(sOpenAccountStatus, 100))
			throw new TrxException("1101", "商户提交的交易资料不合法", "基金公司传送的机构客户开户状态超过限制或为空");
		// 判断交易类型是否非法
		else if ("|1001|".indexOf("|"+iFunctionID+"|") == -1)
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");
	}

	/**
	 * @return the iBankAccountType
	 */
	public String getBankAccountType() {
		return iBankAccountType;
	}

	/**
	 * @return the iOpenAccountStatus
	 */
	public String getOpenAccountStatus() {
		return iOpenAccountStatus;
	}

	/**
	 * @return the iOrderDate
	 */
	public String getOrderDate() {
		return iOrderDate;
	}

	/**
	 * @return the iOrderNo
	 */
	public String getOrderNo() {
		return iOrderNo;
	}

	/**
	 * Number and date of the earlier transaction being confirmed. checkRequest tests the number
	 * against ILength.ORDERID_LEN and the date with isValidDate8, using the values taken from the
	 * map.
	 */
	public String getOrderNoCheck() {
		return iOrderNoCheck;
	}

	public String getOrderDateCheck() {
		return iOrderDateCheck;
	}

	/**
	 * @return the iOrderTime
	 */
	public String getOrderTime() {
		return iOrderTime;
	}

	public String getBankAccountNo() {
		return iBankAccountNo;
	}

	/**
	 * @param value the iBankAccountType to set 银行账户类型
	 */
	public void setBankAccountType(String value) {
		this.iBankAccountType = value;
		request.getParameters().put("BankAccountType", iBankAccountType);
	}

	/**
	 * @param value the iOpenAccountStatus to set  机构客户开户状态
	 */
	public void setOpenAccountStatus(String value) {
		this.iOpenAccountStatus = value;
		// The status is checked only by isValidString with a 100-character limit and is passed on
		// as given.
		request.getParameters().put("OpenAccountStatus", iOpenAccountStatus);
	}

	/**
	 * @param value the iOrderDate to set 订单日期，YYYYMMDD
	 */
	public void setOrderDate(String value) {
		this.iOrderDate = value;
		request.getParameters().put("OrderDate", iOrderDate);
	}

	/**
	 * @param value the iOrderNo to set 订单号
	 */
	public void setOrderNo(String value) {
		this.iOrderNo = value;
		request.getParameters().put("OrderNo", iOrderNo);
	}

	public void setOrderNoCheck(String value) {
		// Stored under the key "OrderNoCheck", separate from "OrderNo", so the new order and the
		// confirmed order are sent side by side.
		this.iOrderNoCheck = value;
		request.getParameters().put("OrderNoCheck", iOrderNoCheck);
	}

	public void setOrderDateCheck(String value) {
		this.iOrderDateCheck = value;
		request.getParameters().put("OrderDateCheck", iOrderDateCheck);
	}

	/**
	 * @param value the iOrderTime to set  订单时间，HHMMSS
	 */
	public void setOrderTime(String value) {
		this.iOrderTime = value;
		request.getParameters().put("OrderTime", iOrderTime);
	}

	public void setBankAccountNo(String value) {
		// The account type and the account number are each checked by isValidString with a
		// 100-character limit; the number must also be 17 or 18 characters long.
		this.iBankAccountNo = value;
		request.getParameters().put("BankAccountNo", iBankAccountNo);
	}
}
