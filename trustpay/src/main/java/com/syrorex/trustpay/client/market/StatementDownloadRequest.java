/*
 * Builds a market request fixed to function ID "0043" that carries a statement date, and fails
 * validation with code 1007 if the function ID has been changed.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

public class StatementDownloadRequest extends MarketTrxRequest {

	
	private String iStatementDate = "";
	
	public StatementDownloadRequest(){
		setBusinessID("MARKET");
		setFunctionID("0043");		
	}

	protected void checkRequest() throws TrxException {
		super.checkRequest();
		request.getParameters();
		if(!iFunctionID.equals("0043")){
			throw new TrxException("1007","交易类型不正确");
		}
		
	}

	public String getStatementDate() {
		return iStatementDate;
	}

	/**
	 * The map entry is overwritten on each call, so the map holds only the last date set.
	 */
	public void setStatementDate(String date) {
		iStatementDate = date;
		request.getParameters().put("statementDate", iStatementDate);
	}
	
	
	
}
