/*
 * Queries the result of one fund batch, identified by batch ID and batch date, with business ID
 * FUND and function ID 1014 fixed in the constructor. The setters store each value and put it into
 * the request parameter map. checkRequest reads both values back from that map after the base
 * checks.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

/**
 * 基金批次结果查询接口[一个批次]
 */
public class OrgFundBatchResultQuery extends TrxRequest {

	/**
	 * 批次号
	 */
	private String iBatchID = "";

	/**
	 * 批次日期
	 */
	private String iBatchDate = "";

	public OrgFundBatchResultQuery() {
		super();
		this.setBusinessID("FUND");
		this.setFunctionID("1014");

	}

	protected void checkRequest() throws TrxException {
		super.checkRequest();
		HashMap mParameter = request.getParameters();
		String sBatchID = (String) mParameter.get("BatchID");
		String sBatchDate = (String) mParameter.get("BatchDate");
		// The batch ID must pass isValidString with a 20-character limit and the date must pass
		// isValidDate8; the first failure throws code 1101.
		if (!DataVerifier.isValidString(sBatchID, 20))
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次号长度超过限制或为空");
		else if (!DataVerifier.isValidDate8(sBatchDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次日期格式不正确");
	}

	/**
	 * @return Returns the iBatchDate.
	 */
	public String getBatchDate() {
		return iBatchDate;
	}

	/**
	 * @return Returns the iBatchID.
	 */
	public String getBatchID() {
		return iBatchID;
	}

	/**
	 * @param sBatchDate The iBatchDate to set. 批次日期
	 */
	public void setBatchDate(String sBatchDate) {
		this.iBatchDate = sBatchDate;
		request.getParameters().put("BatchDate", sBatchDate);
	}

	/**
	 * @param sBatchID The iBatchID to set. 批次号
	 */
	public void setBatchID(String sBatchID) {
		this.iBatchID = sBatchID;
		request.getParameters().put("BatchID", sBatchID);
	}

	public static void main(String[] args) {
		// main does not use this class: it posts a QueryAgentPaymentRequest with function 0013 and
		// business FUND, then prints the response's return code and error message.
		QueryAgentPaymentRequest tRequest =
			new QueryAgentPaymentRequest();
		tRequest.setFunctionID("0013");
		tRequest.setBusinessID("FUND");
		tRequest.setBatchNo("2006090900");
		tRequest.setBatchDate("20060909");
		TrxResponse aTrxResponse = tRequest.postRequest();
		System.out.println(
			"--------------return resp = "
				+ aTrxResponse.getReturnCode());
		System.out.println(
			"--------------return mesg = "
				+ aTrxResponse.getErrorMessage());

	}
}
