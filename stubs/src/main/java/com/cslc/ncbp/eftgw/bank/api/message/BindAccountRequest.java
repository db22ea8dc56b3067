/*
 * Stand-in for the lottery gateway's BindAccountRequest, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

public class BindAccountRequest extends BaseRequest {

    private String bankCardNo = null;
    private String IDCardNo   = null;
    private String betAccount = null;

    public String getBankCardNo() { return bankCardNo; }
    public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }

    public String getIDCardNo() { return IDCardNo; }
    public void setIDCardNo(String iDCardNo) { this.IDCardNo = iDCardNo; }

    public String getBetAccount() { return betAccount; }
    public void setBetAccount(String betAccount) { this.betAccount = betAccount; }
}
