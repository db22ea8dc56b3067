/*
 * Channel state query request. The status flag defaults to "1" in the field only; the ReqSysStatus
 * parameter is written once setReqSysStatus is called, so the default alone is not sent.
 */
package com.syrorex.trustpay.client.cslc.message;

/**
 * 
 * @Title: 银行渠道通道状态查询
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class InquireStateRequest extends BaseRequest {

	private static final long serialVersionUID = 7909196439558784144L;
	private String            reqSysStatus     = "1";

	public String getReqSysStatus() {
		return reqSysStatus;
	}

	public void setReqSysStatus(String reqSysStatus) {
		this.reqSysStatus = reqSysStatus;
		this.request.getParameters().put("ReqSysStatus", reqSysStatus);
	}
}
