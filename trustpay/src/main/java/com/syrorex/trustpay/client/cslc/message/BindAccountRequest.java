/*
 * Request for binding a bet account to a bank card and an ID card number. Each setter stores its
 * value and writes it to the request parameters under BankCardNo, IDCardNo or BetAccount. A field
 * that is never set writes no key.
 */
package com.syrorex.trustpay.client.cslc.message;

/**
 * 
 * @Title: 账户绑定请求信息 
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class BindAccountRequest extends BaseRequest {

	private static final long serialVersionUID = 8986701103996188918L;
	private String bankCardNo = null;
	private String IDCardNo   = null;
	private String betAccount = null;

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
		this.request.getParameters().put("BankCardNo", bankCardNo);
	}

	public String getIDCardNo() {
		return IDCardNo;
	}

	public void setIDCardNo(String iDCardNo) {
		IDCardNo = iDCardNo;
		this.request.getParameters().put("IDCardNo", iDCardNo);
	}

	public String getBetAccount() {
		return betAccount;
	}

	public void setBetAccount(String betAccount) {
		this.betAccount = betAccount;
		this.request.getParameters().put("BetAccount", betAccount);
	}
}
