/*
 * Recharge submission request carrying card number, amount and bet account. Each setter stores the
 * value and writes it to the request parameters under BankCardNo, Amt or BetAccount.
 */
package com.syrorex.trustpay.client.cslc.message;

import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;

/**
 * 
 * @Title: 充值信息提交请求
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class RechargeURLRequest extends BaseRequest {

    private static final long serialVersionUID = -3782922215582123451L;
    private String            bankCardNo       = null;
    private BigDecimal        amt              = null;
    private String            betAccount       = null;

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
     * Amt is sent in the form DoubleUtil.getFormatBigDecimal produces, while getAmt returns the
     * BigDecimal as given. The sent text and the stored value are therefore kept as separate
     * representations.
     */
    public void setAmt(BigDecimal amt) {
        this.amt = amt;
        this.request.getParameters().put("Amt",
                DoubleUtil.getFormatBigDecimal(amt));
    }

    public String getBetAccount() {
        return betAccount;
    }

    public void setBetAccount(String betAccount) {
        this.betAccount = betAccount;
        this.request.getParameters().put("BetAccount", betAccount);
    }
}
