/*
 * Stand-in for the lottery gateway's RechargeURLRequest, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

public class RechargeURLRequest extends BaseRequest {

    private String bankCardNo = null;
    private String betAccount = null;
    /** Amount in fen. */
    private long   amt        = 0;

    public String getBankCardNo() { return bankCardNo; }
    public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }

    public String getBetAccount() { return betAccount; }
    public void setBetAccount(String betAccount) { this.betAccount = betAccount; }

    public long getAmt() { return amt; }
    public void setAmt(long amt) { this.amt = amt; }
}
