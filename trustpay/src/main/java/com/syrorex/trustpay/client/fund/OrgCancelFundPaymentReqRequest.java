/*
 * Builds a fund request for function 1005 or 1006 that names a new order (number, date, time,
 * amount) and the original order (number and date). Each setter stores a field and copies it into
 * the inherited request's parameter map. checkRequest runs the base checks, then validates every
 * order value from that map in turn. It throws code 1101 at the first failure.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class OrgCancelFundPaymentReqRequest extends TrxRequest {
	private String iOrderNo = "";
	private String iOriginOrderNo = "";
	private String iOriginOrderDate = "";
	private String iOrderDate = "";
	private String iOrderTime = "";
	private String iOrderAmount = "";
	private String iCustSignInfo = "";
	
	public OrgCancelFundPaymentReqRequest() {
		super();
		setBusinessID("FUND");		
	}
	
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		// Every checked value comes from this map, so the matching setters must run first; a
		// missing key is read as null.
		HashMap mParameter = request.getParameters();
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderDate = (String) mParameter.get("OrderDate");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sOriginOrderNo = (String) mParameter.get("OriginOrderNo");
		String sOriginOrderDate = (String) mParameter.get("OriginOrderDate");
		String sOrderAmount = (String) mParameter.get("OrderAmount");
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单号长度超过限制或为空");
		}
		if (!DataVerifier.isValidDate8(sOrderDate)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单日期格式不正确");
		}
		if (!DataVerifier.isValidTime6(sOrderTime)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单时间格式不正确");
		}
		// The original order number is held to the same ORDERID_LEN limit as the new one.
		if (!DataVerifier.isValidString(sOriginOrderNo, ILength.ORDERID_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","原订单号长度超过限制或为空");
		}
		if (!DataVerifier.isValidDate8(sOriginOrderDate)) {
			throw new TrxException("1101","商户提交的交易资料不合法","原订单日期格式不正确");
		}
		// The amount is kept as the caller's string, with no formatting step, so exactly that text
		// goes to isValidAmount.
		if (!DataVerifier.isValidAmount(sOrderAmount)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单金额不正确");
		}
		// Either code passes the check. "1006" becomes "|1006|", found at index 5 of
		// "|1005|1006|", while "006" becomes "|006|" and is not found.
		if ("|1005|1006|".indexOf("|"+iFunctionID+"|") == -1) {
			throw new TrxException("1101","商户提交的交易资料不合法","交易类型有错");
		}
	}
	public String getCustSignInfo() {
		return iCustSignInfo;
	}
	public String getOrderAmount() {
		return iOrderAmount;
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
	public void setOrderAmount(String orderAmount) {
		iOrderAmount = orderAmount;
		request.getParameters().put("OrderAmount", iOrderAmount);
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
	public String getOriginOrderDate() {
		return iOriginOrderDate;
	}
	public String getOriginOrderNo() {
		return iOriginOrderNo;
	}
	public void setOriginOrderDate(String originOrderDate) {
		iOriginOrderDate = originOrderDate;
		request.getParameters().put("OriginOrderDate", iOriginOrderDate);
	}
	public void setOriginOrderNo(String originOrderNo) {
		iOriginOrderNo = originOrderNo;
		request.getParameters().put("OriginOrderNo", iOriginOrderNo);
	}
}
