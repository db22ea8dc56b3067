/*
 * Reply to a recharge submission holding the online banking URL, the amount and the bet account.
 * All three start as null, and the setters only store the fields, so nothing here reaches request
 * parameters.
 */
package com.syrorex.trustpay.client.cslc.message;

import java.math.BigDecimal;

/**
 * 
 * @Title: 充值信息提交应答
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class RechargeURLResponse extends BaseResponse {
	private static final long serialVersionUID = 3416041216187749434L;
	private String ebankUrl  = null;
	private BigDecimal amt       = null;
	private String betAccount = null;

	public String getEbankUrl() {
		return ebankUrl;
	}

	public void setEbankUrl(String ebankUrl) {
		this.ebankUrl = ebankUrl;
	}

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public String getBetAccount() {
		return betAccount;
	}

	public void setBetAccount(String betAccount) {
		this.betAccount = betAccount;
	}
}
