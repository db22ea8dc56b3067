/*
 * Holds one fund order twice: as typed fields for the getters, and as a string map under the
 * parameter names that checkRequest validates. Each setter writes both copies, so a value reaches
 * validation only through its setter. checkRequest reads only the map and throws a TrxException
 * with code 1101 at the first field that fails. getOrder hands out the live map, so any later
 * change to it also changes what checkRequest sees.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;
import com.syrorex.trustpay.util.HiDate;

import java.math.BigDecimal;
import java.util.HashMap;

import org.apache.commons.lang.StringEscapeUtils;

public class Order {
	/**
	 * Keyed "OrderID", "OrderDate" and so on. A key stays absent until its setter runs, so an
	 * unset field reaches the verifiers as null, not as the empty default of its typed field.
	 */
	private HashMap mOrder = new HashMap();
	
	private String iOrderNo = "";
	private String iOrderDesc = "";
	private String iProductID = "";
	private String iProductName = "";
	private String iOrderDate = "";
	private String iInvalidDate ="";
	private String iOrderTime = "";
	private BigDecimal iOrderAmount = new BigDecimal("0.00");

	public void checkRequest() throws TrxException {
		String sOrderNo = (String) mOrder.get("OrderID");
		String sOrderDate = (String) mOrder.get("OrderDate");
		String sOrderTime = (String) mOrder.get("OrderTime");
		String sOrderDesc = (String) mOrder.get("OrderDesc");
		String sProductID = (String) mOrder.get("ProductID");
		String sProductName = (String) mOrder.get("ProductName");
		String sInvalidDate = (String) mOrder.get("InvalidDate");
		String sOrderAmount = (String) mOrder.get("OrderAmount");
		// tOrderDate is the latest invalid date accepted and tCurrentDate the earliest. Both come
		// from HiDate and are compared below as plain strings.
		String tOrderDate = HiDate.getDate(7);
		String tCurrentDate = HiDate.getCurrentDate();
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单号长度超过限制或为空");
		}
		if (!DataVerifier.isValidDate8(sOrderDate)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单日期格式不正确");
		}
		if (!DataVerifier.isValidTime6(sOrderTime)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单时间格式不正确");
		}
		if (!DataVerifier.isValidStringNull(sOrderDesc, ILength.ORDER_DESC_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单描述长度超过限制或为空");
		}		
		if (!DataVerifier.isValidString(sProductID, ILength.PRODUCTID_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","基金产品编号长度超过限制或为空");
		}
		if (!DataVerifier.isValidString(sProductName, ILength.PRODUCTNAME_LEN)) {
			throw new TrxException("1101","商户提交的交易资料不合法","基金产品名称长度超过限制或为空");			
		}
		if (!DataVerifier.isValidAmount(sOrderAmount)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单金额不正确");			
		}
		// The four invalid-date checks run only when a non-null value is in the map. In order they
		// test the format, that it is not before the order date, not before today, and not after
		// tOrderDate. compareTo orders strings character by character, so these checks give date
		// order only when all dates share one fixed-width, year-first layout.
		if ((sInvalidDate != null) && !DataVerifier.isValidDate8(sInvalidDate)) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单失效日期格式不正确");			
		}		
		if ((sInvalidDate != null) && sInvalidDate.compareTo(sOrderDate) < 0) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单失效日期不允许早于订单日期");			
		}
		if ((sInvalidDate != null) && sInvalidDate.compareTo(tCurrentDate) < 0) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单失效日期不允许早于当前日期");			
		}
		if ((sInvalidDate != null) && sInvalidDate.compareTo(tOrderDate) > 0) {
			throw new TrxException("1101","商户提交的交易资料不合法","订单失效日期过长，不允许");			
		}
		 
	}
	public String getInvalidDate() {
		return iInvalidDate;
	}
	public BigDecimal getOrderAmount() {
		return iOrderAmount;
	}
	public String getOrderDate() {
		return iOrderDate;
	}
	public String getOrderDesc() {
		return iOrderDesc;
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
	public String getProductName() {
		return iProductName;
	}
	public void setInvalidDate(String sInvalidDate) {
		iInvalidDate = sInvalidDate;
		mOrder.put("InvalidDate", sInvalidDate);
	}
	public void setOrderAmount(BigDecimal dOrderAmount) {
		iOrderAmount = dOrderAmount;
		// The map gets the string formatted by DoubleUtil, which checkRequest passes to
		// isValidAmount, while getOrderAmount returns the BigDecimal as given.
		mOrder.put("OrderAmount", DoubleUtil.getFormatBigDecimal(dOrderAmount));
	}
	public void setOrderDate(String sOrderDate) {
		iOrderDate = sOrderDate;
		mOrder.put("OrderDate", sOrderDate);
	}
	public void setOrderDesc(String sOrderDesc) {
		// The description is XML-escaped before it is stored, so the getter and the map both hold
		// escaped text. The length check then counts escaped characters: "&" becomes "&amp;", five
		// characters.
		iOrderDesc = StringEscapeUtils.escapeXml(sOrderDesc);
		mOrder.put("OrderDesc", iOrderDesc);
	}
	public void setOrderNo(String sOrderNo) {
		iOrderNo = sOrderNo;
		// Stored under "OrderID", the key checkRequest reads for the order number.
		mOrder.put("OrderID", sOrderNo);
	}
	public void setOrderTime(String sOrderTime) {
		iOrderTime = sOrderTime;
		mOrder.put("OrderTime", sOrderTime);
	}
	public void setProductID(String sProductID) {
		iProductID = sProductID;
		mOrder.put("ProductID", sProductID);
	}
	public void setProductName(String sProductName) {
		iProductName = sProductName;
		mOrder.put("ProductName", sProductName);
	}
	/**
	 * Returns the same map instance, not a copy.
	 */
	public HashMap getOrder() {
		return mOrder;
	}
}
