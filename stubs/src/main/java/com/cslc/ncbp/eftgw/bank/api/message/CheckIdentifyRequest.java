/*
 * Stand-in for the lottery gateway's CheckIdentifyRequest, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

public class CheckIdentifyRequest extends BaseRequest {

    private String bankCardNo = null;
    private String IDCardNo   = null;
    private String lastName   = null;
    private String firstName  = null;

    public String getBankCardNo() { return bankCardNo; }
    public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }

    public String getIDCardNo() { return IDCardNo; }
    public void setIDCardNo(String iDCardNo) { this.IDCardNo = iDCardNo; }

    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
}
