/*
 * Stand-in for the lottery gateway's response base, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

import java.util.Date;

public class BaseResponse {

    private String respCode   = null;
    private String respDesc   = null;
    private String msgType    = null;
    private Date   commDate   = null;
    private String businessNo = null;

    public String getRespCode() { return respCode; }
    public void setRespCode(String respCode) { this.respCode = respCode; }

    public String getRespDesc() { return respDesc; }
    public void setRespDesc(String respDesc) { this.respDesc = respDesc; }

    public String getMsgType() { return msgType; }
    public void setMsgType(String msgType) { this.msgType = msgType; }

    public Date getCommDate() { return commDate; }
    public void setCommDate(Date commDate) { this.commDate = commDate; }

    public String getBusinessNo() { return businessNo; }
    public void setBusinessNo(String businessNo) { this.businessNo = businessNo; }
}
