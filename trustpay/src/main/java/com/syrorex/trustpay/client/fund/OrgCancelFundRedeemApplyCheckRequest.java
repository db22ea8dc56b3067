/*
 * Builds a fund request for function 1011 that pairs an order with the order to be checked and a
 * check type. Each setter stores a field and copies it into the inherited request's parameter map.
 * checkRequest runs the base checks and reads most values from the map, but takes the order date
 * from its field. It stops with code 1101 at the first failing value.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class OrgCancelFundRedeemApplyCheckRequest extends TrxRequest {
	private String iOrderNo = "";
	private String iOrderDate = "";
	private String iOrderTime = "";
	private String iOrderNoCheck = "";
	private String iOrderDateCheck = "";
	private String iCheckType = "";
	private String iCustSignInfo = "";
	
	public OrgCancelFundRedeemApplyCheckRequest() {
		super();
		setBusinessID("FUND");		
	}
	
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		// Missing map keys come back as null, so setters must precede this method.
		HashMap mParameter = request.getParameters();
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sOrderNoCheck = (String) mParameter.get("OrderNoCheck");
		String sOrderDateCheck = (String) mParameter.get("OrderDateCheck");
		String sCheckType = (String) mParameter.get("CheckType");
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单号长度超过限制或为空");
		}
		// Checks iOrderDate, filled only by setOrderDate, rather than the "OrderDate" map entry;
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
		// The date of the order under check is read from the map under "OrderDateCheck", written
		// by setOrderDateCheck.
		if (!DataVerifier.isValidDate8(sOrderDateCheck)) {
			throw new TrxException("1101","商户提交的交易资料不合法","待复核订单日期格式不正确");
		}
		if (!DataVerifier.isValidStringNull(sCheckType, 100)) {
			throw new TrxException("1101","商户提交的交易资料不合法","基金公司传送的复核操作类型超过限制或为空");
		}
		// The pipes give a whole-code match, so only "1011" passes and a part such as "101" does
		// not.
		if ("|1011|".indexOf("|"+iFunctionID+"|") == -1) {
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
	/**
	 * Returns the value stored by setOrderDateCheck.
	 */
	public String getOrderDateToCheck() {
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
