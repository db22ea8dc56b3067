/*
 * Transfer request for an amount between a bank card and a bet account. Each setter stores its
 * value and writes it into the request parameters under BankCardNo, Amt or BetAccount.
 */
package com.syrorex.trustpay.client.cslc.message;

import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;

/**
 * 
 * @Title: 划拨请求对象 
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class TransferAccountsRequest extends BaseRequest {

	private static final long serialVersionUID = 6912011547155700706L;
	private String     bankCardNo = null;
	private BigDecimal amt        = null;
	private String     betAccount = null;

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
		this.request.getParameters().put("BankCardNo", bankCardNo);
	}

	public BigDecimal getAmt() {
		return amt;
	}

	/**
	 * Amt carries the DoubleUtil.getFormatBigDecimal text rather than the BigDecimal itself, so
	 * getAmt and the sent value are kept in separate forms.
	 */
	public void setAmt(BigDecimal amt) {
		this.amt = amt;
		this.request.getParameters().put("Amt", DoubleUtil.getFormatBigDecimal(amt));
	}

	public String getBetAccount() {
		return betAccount;
	}

	public void setBetAccount(String betAccount) {
		this.betAccount = betAccount;
		this.request.getParameters().put("BetAccount", betAccount);
	}
}
