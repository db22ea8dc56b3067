/*
 * Builds a fund request for function 1007 on top of TrxRequest, with each setter storing a field
 * and putting the value into the inherited request's parameter map under a fixed key. checkRequest
 * runs the base checks first. It then validates the order number, time, order number to check and
 * check type from the map, and the order date from its field. It stops with code 1101 at the first
 * failure.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class OrgCancelFundPaymentCheckRequest extends TrxRequest {
	private String iOrderNo = "";
	private String iOrderDate = "";
	private String iOrderTime = "";
	private String iOrderNoCheck = "";
	private String iOrderDateCheck = "";
	private String iCheckType = "";
	private String iCustSignInfo = "";
	
	/**
	 * Sets the business ID in the constructor, so it is in place before any setter or checkRequest
	 * runs.
	 */
	public OrgCancelFundPaymentCheckRequest() {
		super();
		setBusinessID("FUND");		
	}
	
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		// The map is filled only by the setters, so they must run before this method; a key never
		// set comes back as null.
		HashMap mParameter = request.getParameters();
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sOrderNoCheck = (String) mParameter.get("OrderNoCheck");
		String sCheckType = (String) mParameter.get("CheckType");
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单号长度超过限制或为空");
		}
		// The date is read from iOrderDate, which only setOrderDate fills, not from the map;
		// without that call the value checked is "".
		if (!DataVerifier.isValidDate8(iOrderDate)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单日期格式不正确");
		}
		if (!DataVerifier.isValidTime6(sOrderTime)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单时间格式不正确");
		}
		if (!DataVerifier.isValidString(sOrderNoCheck, ILength.ORDERID_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","待复核订单号长度超过限制或为空");
		}
		// The check type is capped at a fixed 100 characters, while the order fields use ILength
		// constants.
		if (!DataVerifier.isValidStringNull(sCheckType, 100)) {
			throw new TrxException("1101","商户提交的交易资料不合法","基金公司传送的复核操作类型超过限制或为空");
		}
		// Wrapping both the list and iFunctionID in pipes forces a whole-code match: "1007" finds
		// "|1007|", while "100" searches for "|100|" and fails.
		if ("|1007|".indexOf("|"+iFunctionID+"|") == -1) {
			throw new TrxException("1101","商户提交的交易资料不合法","交易类型有错");
		}
	}
	public String getCustSignInfo() {
		return iCustSignInfo;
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
	public void setCustSignInfo(String custSignInfo) {
		iCustSignInfo = custSignInfo;
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}
	public void setOrderDate(String orderDate) {
		iOrderDate = orderDate;
		request.getParameters().put("OrderDate", iOrderDate);
	}
	public void setOrderNo(String orderNo) {
		iOrderNo = orderNo;
		request.getParameters().put("OrderNo", iOrderNo);
	}
	public void setOrderTime(String orderTime) {
		iOrderTime = orderTime;
		request.getParameters().put("OrderTime", iOrderTime);
	}
	public String getCheckType() {
		return iCheckType;
	}
	public String getOrderNoCheck() {
		return iOrderNoCheck;
	}
	public String getOrderDateCheck() {
		return iOrderDateCheck;
	}
	public void setCheckType(String checkType) {
		iCheckType = checkType;
		request.getParameters().put("CheckType", iCheckType);
	}
	public void setOrderNoCheck(String orderNoCheck) {
		iOrderNoCheck = orderNoCheck;
		request.getParameters().put("OrderNoCheck", iOrderNoCheck);
	}
	public void setOrderDateCheck(String orderDateCheck) {
		iOrderDateCheck = orderDateCheck;
		request.getParameters().put("OrderDateCheck", iOrderDateCheck);
	}
}
