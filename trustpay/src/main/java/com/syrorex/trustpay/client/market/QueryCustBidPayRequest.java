/*
 * Builds the market query with function ID 0042 for a customer bid payment. It is identified by an
 * original request sequence trace, which the setter puts into the parameter map under
 * iOrgReqSeqTrace. checkRequest requires that value to be non-blank.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

public class QueryCustBidPayRequest extends MarketTrxRequest {

	private String iOrgReqSeqTrace = "";

	public String getOrgReqSeqTrace() {
		return iOrgReqSeqTrace;
	}

	public void setOrgReqSeqTrace(String aOrgReqSeqTrace) {
		iOrgReqSeqTrace = aOrgReqSeqTrace;
		request.getParameters().put("iOrgReqSeqTrace",
				iOrgReqSeqTrace);
	}

	public QueryCustBidPayRequest() {
		setBusinessID("MARKET");
		setFunctionID("0042");
	}

	protected void checkRequest() throws TrxException {
		super.checkRequest();
		HashMap mParas = request.getParameters();

		String sOrgReqSeqTrace = (String) mParas.get("iOrgReqSeqTrace");

		if (sOrgReqSeqTrace == null || sOrgReqSeqTrace.trim().length() == 0) {
			throw new TrxException("1101", "缺少原单号！");
		}
	}

}
