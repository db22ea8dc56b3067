/*
 * Builds an institution's request to cancel a fund redemption application, sent under business ID
 * FUND. Each setter stores its value in a field and also puts it into the request parameter map
 * under a matching key. checkRequest runs the base checks first, then validates the new order and
 * the original order it cancels. It also requires function ID 1010, which the caller must set,
 * because the constructor sets only the business ID.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

/**
 * 机构撤销基金赎回申请请求
 */
public class OrgCancelFundRedeemApplyReqRequest extends TrxRequest {
	private String iOrderNo = "";

	private String iOriginOrderNo = "";

	private String iOriginOrderDate = "";

	private String iOrderDate = "";

	private String iOrderTime = "";

	private String iRedeemAmount = "";

	private String iCustSignInfo = "";

	public OrgCancelFundRedeemApplyReqRequest() {
		this.setBusinessID("FUND");
	}

	protected void checkRequest() throws TrxException {
		super.checkRequest();
		// Order number and time, and the original order's number and date, are read back from the
		// parameter map, so only values passed through the setters are checked; a key that was
		// never set gives null from the map.
		HashMap mParameter = request.getParameters();
		// 订单信息
		String sOrderNo = (String) mParameter.get("OrderNo");
		// The new order's date is not read from the map: its check uses the iOrderDate field,
		// which setOrderDate fills along with the map entry.
		String sOrderTime = (String) mParameter.get("OrderTime");
		// 原订单信息
		String sOriginOrderNo = (String) mParameter.get("OriginOrderNo");
		// Each if/else-if chain stops at the first bad value and throws TrxException code 1101
		// with a message naming it. The new order is checked before the original one, and the
		// function ID last. Wrapping the ID in bars forces a whole-token match, so "101" becomes
		// "|101|", is not found in "|1010|", and is rejected.
		String sOriginOrderDate = (String) mParameter.get("OriginOrderDate");

		// 判断订单信息是否为空
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");
		else if (!DataVerifier.isValidDate8(iOrderDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");
		else if (!DataVerifier.isValidTime6(sOrderTime))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单时间格式不正确");

		// 判断原订单信息是否为空
		if (!DataVerifier.isValidString(sOriginOrderNo, ILength.ORDERID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法", "原订单号长度超过限制或为空");
		else if (!DataVerifier.isValidDate8(sOriginOrderDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "原订单日期格式不正确");
		// 判断交易类型是否非法
		else if ("|1010|".indexOf("|"+iFunctionID+"|") == -1)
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

	/**
	 * @param value 客户签名信息
	 */
	public void setCustSignInfo(String value) {
		// The customer signature and the redeem amount are sent as given; checkRequest applies no
		// format or length check to either.
		this.iCustSignInfo = value;
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}

	/**
	 * @param value 赎回申请份额
	 */
	public void setRedeemAmount(String value) {
		this.iRedeemAmount = value;
		request.getParameters().put("RedeemAmount", iRedeemAmount);
	}

	/**
	 * @param value 订单日期
	 */
	public void setOrderDate(String value) {
		this.iOrderDate = value;
		request.getParameters().put("OrderDate", iOrderDate);
	}

	/**
	 * @param value 订单号
	 */
	public void setOrderNo(String value) {
		this.iOrderNo = value;
		request.getParameters().put("OrderNo", iOrderNo);
	}

	/**
	 * @param value 订单时间
	 */
	public void setOrderTime(String value) {
		this.iOrderTime = value;
		request.getParameters().put("OrderTime", iOrderTime);
	}

	/**
	 * @return the iOriginOrderDate
	 */
	public String getOriginOrderDate() {
		return iOriginOrderDate;
	}

	/**
	 * @return the iOriginOrderNo
	 */
	public String getOriginOrderNo() {
		return iOriginOrderNo;
	}

	/**
	 * @param value the iOriginOrderDate to set 原单日期
	 */
	public void setOriginOrderDate(String value) {
		this.iOriginOrderDate = value;
		request.getParameters().put("OriginOrderDate", iOriginOrderDate);
	}

	/**
	 * @param value the iOriginOrderNo to set 原单号
	 */
	public void setOriginOrderNo(String value) {
		this.iOriginOrderNo = value;
		request.getParameters().put("OriginOrderNo", iOriginOrderNo);
	}

}
