/*
 * Holds the bank card, ID card and bet account values of a bind reply on top of BaseResponse. All
 * three start as null, and the setters only store the fields without touching any request
 * parameters.
 */
package com.syrorex.trustpay.client.cslc.message;

/**
 * 
 * @Title: 账户绑定平应答信息
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class BindAccountResponse extends BaseResponse {
	private static final long serialVersionUID = 142131587648338230L;
	private String bankCardNo = null;
	private String IDCardNo   = null;
	private String betAccount = null;

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getIDCardNo() {
		return IDCardNo;
	}

	public void setIDCardNo(String iDCardNo) {
		IDCardNo = iDCardNo;
	}

	public String getBetAccount() {
		return betAccount;
	}

	public void setBetAccount(String betAccount) {
		this.betAccount = betAccount;
	}
}
