/*
 * Builds a MARKET request for function 0054 that names a payer account, a payee account and a date
 * range. Each setter updates its field and the matching parameters-map entry, while checkRequest
 * reads only the fields. After the superclass checks, it throws TrxException with code 1101 at the
 * first blank value, testing function id, CustAccNo, EntAccNo, StartDate and EndDate in that
 * order.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

/**
 * <p>功能：活期账户归集包装类.<br>
 */
public class MarketAccCmpDetailRequest extends MarketTrxRequest {

	private String iCustAccNo = "";
	private String iEntAccNo = "";
	private String iStartDate = "";
	private String iEndDate = "";
	
	/**
	 * 构造函数，设置业务代码与功能号
	 */
	public MarketAccCmpDetailRequest() {
		this.setBusinessID("MARKET");
		this.setFunctionID("0054");
	}


	protected void checkRequest() throws TrxException {
		super.checkRequest();
		request.getParameters();
		request.getControl();
		  /*=================检查请求数据包信息=================*/			 	
		    if (iFunctionID==null || iFunctionID.trim().length()==0)
				//商户提交的交易资料不完整
		    	throw new TrxException("1101","商户提交的交易资料不完整","缺少交易类型！");
		    // The fields start as empty strings, so an unset one fails this test; because of trim,
		    // a value made only of spaces also fails, e.g. "  " trims to length 0 and throws.
		    if (iCustAccNo==null || iCustAccNo.trim().length()==0)
				//商户提交的交易资料不完整
		    	throw new TrxException("1101","商户提交的交易资料不完整","缺少付款方账号！");
		    if (iEntAccNo==null || iEntAccNo.trim().length()==0)
				//商户提交的交易资料不完整
		    	throw new TrxException("1101","商户提交的交易资料不完整","缺少收款方账号！");
		    if (iStartDate==null || iStartDate.trim().length()==0)
				//商户提交的交易资料不完整
		    	throw new TrxException("1101","商户提交的交易资料不完整","缺少开始日期！");
		    if (iEndDate==null || iEndDate.trim().length()==0)
				//商户提交的交易资料不完整
		    	throw new TrxException("1101","商户提交的交易资料不完整","缺少结束日期！");
	}


	public String getICustAccNo() {
		return iCustAccNo;
	}


	public String getIEndDate() {
		return iEndDate;
	}


	public String getIEntAccNo() {
		return iEntAccNo;
	}


	public String getIStartDate() {
		return iStartDate;
	}


	public void setCustAccNo(String custAccNo) {
		iCustAccNo = custAccNo;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_CUSTACCNO,this.iCustAccNo);
	}


	/**
	 * Only emptiness is checked later; neither the date format nor whether the start date comes
	 * before the end date is tested here.
	 */
	public void setEndDate(String endDate) {
		iEndDate = endDate;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_ENDDATE,this.iEndDate);
	}


	public void setEntAccNo(String entAccNo) {
		iEntAccNo = entAccNo;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_ENTACCNO,this.iEntAccNo);
	}


	public void setStartDate(String startDate) {
		iStartDate = startDate;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_STARTDATE,this.iStartDate);
	}
	

}
