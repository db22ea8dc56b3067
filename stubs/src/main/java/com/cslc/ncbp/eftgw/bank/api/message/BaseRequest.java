/*
 * Stand-in for the lottery gateway's request base, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

import java.util.Date;

public class BaseRequest {

    private String  msgType    = null;
    private Date    commDate   = null;
    private String  businessNo = null;
    private boolean retry      = false;

    public String getMsgType() { return msgType; }
    public void setMsgType(String msgType) { this.msgType = msgType; }

    /** Communication time; the library sends it as yyyyMMddHHmmss. */
    public Date getCommDate() { return commDate; }
    public void setCommDate(Date commDate) { this.commDate = commDate; }

    public String getBusinessNo() { return businessNo; }
    public void setBusinessNo(String businessNo) { this.businessNo = businessNo; }

    public boolean isRetry() { return retry; }
    public void setRetry(boolean retry) { this.retry = retry; }
}
