/*
 * Query for the result of a recharge. The card number, amount and bet account are stored and
 * copied into the request parameters, while the bank number is kept only on the object and sent
 * under no key.
 */
package com.syrorex.trustpay.client.cslc.message;

import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;

/**
 * 
 * @Title: 充值结果查询
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class RechargeResultRequest extends BaseRequest {
	
	private static final long serialVersionUID = -8943401655326754837L;
	private String            bankCardNo       = null;
	private BigDecimal        amt              = null;
	private String            betAccount       = null;
	private String            bankNbr          = null;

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
	 * The amount goes out as the text from DoubleUtil.getFormatBigDecimal, not as the raw
	 * BigDecimal. getAmt still returns the value exactly as given.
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

	public String getBankNbr() {
		return bankNbr;
	}

	public void setBankNbr(String bankNbr) {
		this.bankNbr = bankNbr;
	}
}
