/*
 * Builds a fund redemption-apply check request that names the current order and an earlier order
 * whose redemption is being checked. Setters keep each value in a field and copy it into the
 * request parameter map under the matching key. The constructor fixes the business code to "FUND".
 * checkRequest runs the base checks, then validates the order number, date and time, the earlier
 * order number and the earlier order date, and accepts only function code 1009. It throws
 * TrxException "1101" on the first failure. Unlike the other fund requests here, both dates are
 * read from the parameter map rather than from fields.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

/**
 * 基金赎回申请核对请求类型<br>
 * 负责数据校验.<br>
 */

public class OrgFundRedeemApplyCheckRequest extends TrxRequest {

	private String iOrderNo = "";

	private String iOrderDate = "";

	private String iOrderTime = "";

	private String iCheckType = "";
	private String iOrderNoCheck = "";
	private String iOrderDateCheck = "";

	private String iCustSignInfo = "";

	/** 设定业务代码 */
	public OrgFundRedeemApplyCheckRequest() {
		setBusinessID("FUND");
	}

	@Override
	protected void checkRequest() throws TrxException {
		// Base validation precedes the checks below, so its errors are reported first.
		super.checkRequest();

		HashMap mParameter = request.getParameters();
		String sOrderNo = (String) mParameter.get("OrderNo");
		// Both dates come from the map, so the checks see whatever setOrderDate and
		// setOrderDateCheck last put there. They do not use the fields.
		String sOrderDate = (String) mParameter.get("OrderDate");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sOrderNoCheck = (String) mParameter.get("OrderNoCheck");
		String sOrderDateCheck = (String) mParameter.get("OrderDateCheck");

		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");
		}

		// The order date is checked as an 8-character date, for example "20070701" for 1 July
		// 2007.
		if (!DataVerifier.isValidDate8(sOrderDate)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");
		}

		if (!DataVerifier.isValidTime6(sOrderTime)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单时间格式不正确");
		}
		
		// The earlier order number uses the same ILength.ORDERID_LEN limit as the current one, and
		// its error message refers to the earlier order.
		if (!DataVerifier.isValidString(sOrderNoCheck, ILength.ORDERID_LEN)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "原订单号长度超过限制或为空");
		}
		
		// The earlier order date must pass the same 8-character date check as the current order
		// date.
		if (!DataVerifier.isValidDate8(sOrderDateCheck)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "原订单日期格式不正确");
		}
		// 校验交易功能代码
		if ("|1009|".indexOf("|"+iFunctionID+"|") == -1) {
			// Only "1009" reaches past this check, because "|1009|" must match exactly, so a code
			// like "1004" is rejected.
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");
		}
	}

	/**
	 * 取得客户身份信息签名.<br>
	 * 
	 * @return 客户身份信息签名值
	 */
	public String getCustSignInfo() {
		return iCustSignInfo;
	}

	/**
	 * 获取核对数据的类型
	 * 
	 * @return 核对数据的类型
	 */
	public String getCheckType() {
		return iCheckType;
	}

	/**
	 * 取得订单的提交日期.<br>
	 * 商户提交订单的日期，即2007年7月1日表示为20070701.<br>
	 * 
	 * @return 订单日期
	 */
	public String getOrderDate() {
		return iOrderDate;
	}

	/**
	 * 取得商户的订单编号.<br>
	 * 
	 * @return 订单号
	 */
	public String getOrderNo() {
		return iOrderNo;
	}

	/**
	 * 取得订单的提交时间.<br>
	 * 商户提交订单的时间，即14:30表示为143000<br>
	 * 
	 * @return 订单时间
	 */
	public String getOrderTime() {
		return iOrderTime;
	}

	/**
	 * 取得原订单编号<br>
	 * 
	 * @return 原订单编号
	 */
	public String getOrderNoCheck() {
		return iOrderNoCheck;
	}

	/**
	 * 取得原订单日期<br>
	 * 
	 * @return 原订单日期
	 */
	public String getOrderDateCheck() {
		return iOrderDateCheck;
	}

	/**
	 * 设定客户身份信息签名信息.<br>
	 * 
	 * @param value
	 *            :客户身份信息签名值
	 */
	public void setCustSignInfo(String value) {
		iCustSignInfo = value;
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}

	/**
	 * 设定核对数据的类型
	 * 
	 * @param value
	 *            :核对数据的类型
	 */
	public void setCheckType(String value) {
		iCheckType = value;
		// The check type goes into the map under "CheckType", but checkRequest does not validate
		// it.
		request.getParameters().put("CheckType", iCheckType);
	}

	/**
	 * 商户的订单日期 商户提交订单的日期，即2007年7月1日表示为20070701.<br>
	 * 
	 * @param value
	 *            :订单日期
	 */
	public void setOrderDate(String value) {
		iOrderDate = value;
		request.getParameters().put("OrderDate", iOrderDate);
	}

	/**
	 * 设定商户的订单编号<br>
	 * 
	 * @param value
	 *            :订单号
	 */
	public void setOrderNo(String value) {
		iOrderNo = value;
		request.getParameters().put("OrderNo", iOrderNo);
	}

	/**
	 * 设定订单时间，即14:30表示为143000<br>
	 * 
	 * @param value
	 *            :订单时间
	 */
	public void setOrderTime(String value) {
		iOrderTime = value;
		request.getParameters().put("OrderTime", iOrderTime);
	}

	/**
	 * 设置原订单编号<br>
	 * 
	 * @param value
	 *            :原订单编号
	 */
	public void setOrderNoCheck(String value) {
		iOrderNoCheck = value;
		request.getParameters().put("OrderNoCheck", iOrderNoCheck);
	}

	/**
	 * 设置原订单日期<br>
	 * 
	 * @param value
	 *            :原订单日期
	 */
	public void setOrderDateCheck(String value) {
		iOrderDateCheck = value;
		// "OrderDateCheck" is the key that checkRequest reads for the earlier order's date check.
		request.getParameters().put("OrderDateCheck", iOrderDateCheck);
	}

}
