/*
 * Builds a MARKET request with function ID 0012 that queries a batch by its ID and the trace of
 * the request that created it. Setters store the batch ID in the request parameters and the trace
 * in the control map, and checkRequest reads both back from there after the superclass checks.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

/**
 * 批量文件处理请求类
 *
 */
public class BatchQueryRequest extends MarketTrxRequest {

    private String iOrgReqSeqTrace = "";
    private String iBatchID = "";

    public BatchQueryRequest() {
        this.setBusinessID("MARKET");
        this.setFunctionID("0012");
    }

    public String getOrgReqSeqTrace() {
        return iOrgReqSeqTrace;
    }

    public void setOrgReqSeqTrace(String orgReqSeqTrace) {
        iOrgReqSeqTrace = orgReqSeqTrace;
        request.getControl().put("iOrgReqSeqTrace", iOrgReqSeqTrace);
    }


    protected void checkRequest() throws TrxException {
        super.checkRequest();
        HashMap mParas = request.getParameters();
        HashMap mCons = request.getControl();

        String sOrgReqSeqTrace = (String)mCons.get("iOrgReqSeqTrace");
        String sBatchID = (String)mParas.get("BatchID");

        // Whitespace-only values count as missing, and the batch ID is checked before the trace,
        // so it is the one reported when both are absent.
        if (sBatchID == null || sBatchID.trim().length() == 0) {
          throw new TrxException("1101","缺少原批次号！");
        }
        else if (sOrgReqSeqTrace == null || sOrgReqSeqTrace.trim().length() == 0) {
          throw new TrxException("1101","缺少原请求流水号！");
        }
    }

	/**
	 * @return Returns the iBatchID.
	 */
	public String getBatchID() {
		return iBatchID;
	}
	/**
	 * @param batchID The iBatchID to set.
	 */
	public void setBatchID(String batchID) {

		iBatchID = batchID;
		request.getParameters().put("BatchID",iBatchID);
	}
}
