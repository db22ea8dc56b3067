/*
 * Stand-in for the lottery gateway's TradeStateResponse, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

import java.math.BigDecimal;

public class TradeStateResponse extends BaseResponse {

    private String     billStatus    = null;
    private String     billStateDesc = null;
    private BigDecimal billAmt       = null;
    private String     billType      = null;

    public String getBillStatus() { return billStatus; }
    public void setBillStatus(String billStatus) { this.billStatus = billStatus; }

    public String getBillStateDesc() { return billStateDesc; }
    public void setBillStateDesc(String billStateDesc) { this.billStateDesc = billStateDesc; }

    public BigDecimal getBillAmt() { return billAmt; }
    public void setBillAmt(BigDecimal billAmt) { this.billAmt = billAmt; }

    public String getBillType() { return billType; }
    public void setBillType(String billType) { this.billType = billType; }
}
