package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

/**
 * Unlike the other market requests, the constructor sets only the business ID.
 */
public class GenerateSubAcctRequest extends MarketTrxRequest {

	/**
	 * The fields start as "", but the map gets an entry only when a setter runs. A getter can
	 * return "" while checkRequest sees null and throws.
	 */
	private String iBiaoDuanNo = "";
	private String iDistrictNo = "";
	private String iAccNo = ""; //主账号
	private String iOpenDate = "";
	private String iOpenTime = "";
	private String iBZJEndDate = "";
	private String iBZJEndTime = "";
	private String iCustAccNo = "";
	private String iCustAccName = "";
	private String iReInterestFlag = "";//自动结息标志
	private String iRemarks = "";

	public GenerateSubAcctRequest() {
		super();
		setBusinessID("MARKET");
	}

	protected void checkRequest() throws TrxException {
		super.checkRequest();

		HashMap mParas = request.getParameters();
		String tBiaoDuanNo = (String) mParas.get("BiaoDuanNo");
		String tAccNo = (String) mParas.get("AccNo");

		// Only null is rejected. An empty or blank BiaoDuanNo or AccNo passes, unlike the
		// trimmed-length checks in the other requests. No other parameter is checked.
		if (tBiaoDuanNo == null) {
			throw new TrxException("1101", "缺少标段号！");
		}
		if(tAccNo==null) {
			throw new TrxException("1101", "缺少主账号！");
		}
	}

	/**
	 * @return the iBiaoDuanNo
	 */
	public String getBiaoDuanNo() {
		return iBiaoDuanNo;
	}

	/**
	 * @return the iDistrictNo
	 */
	public String getDistrictNo() {
		return iDistrictNo;
	}

	/**
	 * @return the iAccNo
	 */
	public String getAccNo() {
		return iAccNo;
	}

	/**
	 * @return the iOpenDate
	 */
	public String getOpenDate() {
		return iOpenDate;
	}

	/**
	 * @return the iOpenTime
	 */
	public String getOpenTime() {
		return iOpenTime;
	}

	/**
	 * @return the BZJEndDate
	 */
	public String getBZJEndDate() {
		return iBZJEndDate;
	}

	/**
	 * @return the BZJEndTime
	 */
	public String getBZJEndTime() {
		return iBZJEndTime;
	}

	/**
	 * @return the iCustAccNo
	 */
	public String getCustAccNo() {
		return iCustAccNo;
	}

	/**
	 * @return the custAccName
	 */
	public String getCustAccName() {
		return iCustAccName;
	}

	/**
	 * @return the iRemarks
	 */
	public String getRemarks() {
		return iRemarks;
	}

	/**
	 * @param biaoDuanNo the BiaoDuanNo to set
	 */
	public void setBiaoDuanNo(String biaoDuanNo) {
		this.iBiaoDuanNo = biaoDuanNo;
		request.getParameters().put("BiaoDuanNo", iBiaoDuanNo);
	}

	/**
	 * @param districtNo the iDistrictNo to set
	 */
	public void setDistrictNo(String districtNo) {
		this.iDistrictNo = districtNo;
		request.getParameters().put("DistrictNo", iDistrictNo);
	}

	/**
	 * @param accNo
	 */
	public void setAccNo(String accNo) {
		this.iAccNo = accNo;
		request.getParameters().put("AccNo", iAccNo);
	}

	/**
	 * @param openDate the iOpenDate to set
	 */
	public void setOpenDate(String openDate) {
		this.iOpenDate = openDate;
		request.getParameters().put("OpenDate", iOpenDate);
	}

	/**
	 * @param openTime the iOpenTime to set
	 */
	public void setOpenTime(String openTime) {
		this.iOpenTime = openTime;
		request.getParameters().put("OpenTime", iOpenTime);
	}

	/**
	 * @param bZJEndDate the iBZJEndDate to set
	 */
	public void setBZJEndDate(String bZJEndDate) {
		this.iBZJEndDate = bZJEndDate;
		request.getParameters().put("BZJEndDate", iBZJEndDate);
	}

	/**
	 * @param bZJEndTime the iBZJEndTime to set
	 */
	public void setBZJEndTime(String bZJEndTime) {
		this.iBZJEndTime = bZJEndTime;
		request.getParameters().put("BZJEndTime", iBZJEndTime);
	}

	/**
	 * @param custAccNo
	 */
	public void setCustAccNo(String custAccNo) {
		this.iCustAccNo = custAccNo;
		request.getParameters().put("CustAccNo", iCustAccNo);
	}

	/**
	 * @param custAccName
	 */
	public void setCustAccName(String custAccName) {
		this.iCustAccName = custAccName;
		request.getParameters().put("CustAccName", iCustAccName);
	}

	/**
	 * @param remarks
	 */
	public void setRemarks(String remarks) {
		this.iRemarks = remarks;
		request.getParameters().put("Remarks", iRemarks);
	}

	public String getReInterestFlag() {
		return iReInterestFlag;
	}

	/**
	 * The map key is "ReIntFlag", which differs from the property name.
	 */
	public void setReInterestFlag(String reInterestFlag) {
		this.iReInterestFlag = reInterestFlag;
		request.getParameters().put("ReIntFlag", iReInterestFlag);
	}

}
