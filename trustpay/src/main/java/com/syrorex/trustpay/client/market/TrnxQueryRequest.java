/*
 * Builds a market request fixed to function ID "0053" that names an earlier request by its
 * sequence trace, kept in the request's control map, and fails validation with code 1101 when that
 * trace is absent.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

public class TrnxQueryRequest extends MarketTrxRequest {

	private String iOrgReqSeqTrace = "";		//与交易相关的信息
	
	public String getOrgReqSeqTrace() {
		return iOrgReqSeqTrace;
	}
	
	public void setOrgReqSeqTrace(String reqSeqTrace) {
		iOrgReqSeqTrace = reqSeqTrace;
		request.getControl().put("iOrgReqSeqTrace", iOrgReqSeqTrace);
	}
	
	public TrnxQueryRequest(){
		setBusinessID("MARKET");
		setFunctionID("0053");		
	}
	
	
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		request.getParameters();
		HashMap mCons = request.getControl();
		// The map is read rather than the field, so a trace counts only once it is in the control
		// map, and an all-whitespace trace such as "  " also fails.
		String sOrgReqSeqTrace = (String) mCons.get("iOrgReqSeqTrace");
		if(sOrgReqSeqTrace == null || sOrgReqSeqTrace.trim().length()==0){
			throw new TrxException("1101","缺少原请求流水号！");
		} 
	
		
	}
	
	
	
	
	
}
