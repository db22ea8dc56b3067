/*
 * Stand-in for the lottery gateway's CheckIdentifyResponse, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

public class CheckIdentifyResponse extends BaseResponse {

    private String bankCardNo = null;
    private String IDCardNo   = null;
    private String areaCode   = null;
    private String branchNo   = null;

    public String getBankCardNo() { return bankCardNo; }
    public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }

    public String getIDCardNo() { return IDCardNo; }
    public void setIDCardNo(String iDCardNo) { this.IDCardNo = iDCardNo; }

    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }

    public String getBranchNo() { return branchNo; }
    public void setBranchNo(String branchNo) { this.branchNo = branchNo; }
}
