/*
 * Plain serializable holder for the channel status code, which starts at 1. It does not extend
 * BaseResponse, so it carries no response code or description.
 */
package com.syrorex.trustpay.client.cslc.message;

import java.io.Serializable;

/**
 * 
 * @Title: 银行渠道通道状态查询
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class InquireStateResponse implements Serializable  {

	private static final long serialVersionUID = -2698129571729656099L;
	private int respSysStatus = 1;

	public int getRespSysStatus() {
		return respSysStatus;
	}

	public void setRespSysStatus(int respSysStatus) {
		this.respSysStatus = respSysStatus;
	}
}
