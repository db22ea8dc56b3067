/*
 * Queries fund journal records over an accounting-date range, optionally for one product, with
 * business ID FUND and function 1015 set in the constructor. Setters fill both the fields and the
 * parameter map, and checkRequest validates the field values. Its own checks run before the
 * base-class checks.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.HiDate;

/**
 * 查询基金流水的查询
 */
public class OrgFundJourQueryRequest extends TrxRequest {

	/**
	 * 基金产品编号
	 */
	private String iProductID = "";

	/**
	 * 查询起始会计日期
	 */

	private String iStartAccDate = "";
	/**
	 * 查询终止会计日期
	 */
	private String iEndAccDate = "";
	
	public OrgFundJourQueryRequest(){
		this.setBusinessID("FUND");
		this.setFunctionID("1015");
	}

	protected void checkRequest() throws TrxException {
		request.getParameters();
	 // The product ID is optional: the default empty string skips the length check, and only a
	 // non-empty value is tested against ILength.PRODUCTID_LEN.
	 if (!iProductID.equals("")&& !DataVerifier.isValidString(iProductID, ILength.PRODUCTID_LEN))
		throw new TrxException("1101", "商户提交的交易资料不合法", "基金产品编号长度超过限制或为空");
	 else if (!DataVerifier.isValidDate8(iStartAccDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "起始会计日期[" + iStartAccDate + "]不正确");
		else if (!DataVerifier.isValidDate8(iEndAccDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "终止会计日期[" + iEndAccDate + "]不正确");
		
		// The divisions below treat this difference as milliseconds and turn it into whole days,
		// dropping any remainder.
		long l = HiDate.getDate_Long(iEndAccDate) - HiDate.getDate_Long(iStartAccDate);
		
		// A negative value means the end date is before the start date. An end date ten days after
		// the start gives 10 and passes; eleven days gives 11 and is rejected, so at most eleven
		// dates, counting both ends, can be queried.
		if(l<0)
			throw new TrxException("1101", "商户提交的交易资料不合法", "终止会计日期小于起始会计日期 ");
		else if(l/1000/60/60/24>10)
			throw new TrxException("1101", "商户提交的交易资料不合法", "不允许终止会计日期超过起始会计日期10天 ");
		
		// This call runs last, so product and date errors are reported before any base-class
		// failure.
		super.checkRequest();
	}

	/**
	 * 设置基金产品编号
	 * 
	 * @param aProductID
	 */
	public void setProductID(String aProductID) {
		this.iProductID = aProductID;
		request.getParameters().put("ProductID", iProductID);
	}

	/**
	 * 获取基金产品编号
	 * 
	 * @return 基金产品编号
	 */
	public String getProductID() {
		return iProductID;
	}

	/**
	 * 设置起始日期
	 * 
	 * @param aStartAccDate
	 */
	public void setStartAccDate(String aStartAccDate) {
		this.iStartAccDate = aStartAccDate;
		request.getParameters().put("StartAccDate", iStartAccDate);
	}

	/**
	 * 获取起始日期
	 * 
	 * @return 起始日期
	 */
	public String getStartAccDate() {
		return iStartAccDate;
	}

	/**
	 * 设置终止日期
	 * 
	 * @param aEndAccDate
	 */
	public void setEndAccDate(String aEndAccDate) {
		this.iEndAccDate = aEndAccDate;
		request.getParameters().put("EndAccDate", iEndAccDate);
	}

	/**
	 * 获取终止日期
	 * 
	 * @return 终止日期
	 */
	public String getEndAccDate() {
		return iEndAccDate;
	}
}
