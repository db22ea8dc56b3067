/*
 * Base for the account request messages that follow. It extends the market transaction request,
 * and subclasses add their own fields the same way. A later post sends whatever the setters last
 * wrote. setTrnxTime and setCommDate fill separate keys, so a caller that needs both must call
 * both.
 */
package com.syrorex.trustpay.client.cslc.message;

import com.syrorex.trustpay.client.market.MarketTrxRequest;
import com.syrorex.trustpay.util.RequestIDUtil;

import java.util.Date;

/**
 * Each setter keeps the field and copies it into the request parameters. setCommDate writes its
 * own "CommDate" key as yyyyMMddHHmmss, so it leaves "TrnxTime" as set.
 */
public class BaseRequest extends MarketTrxRequest {

    /**
     * Starts as an empty string rather than null, so isRetry returns "" until setRetry runs; the
     * value is sent under the Flag key.
     */
    private String   retry      = "";
    private String   msgType    = null;
    private Date     commDate   = null;
    private String   businessNo = null;
    private String   trnxTime   = null;

    public void setTrnxTime(String trnxTime) {
        this.trnxTime = trnxTime;
        this.request.getParameters().put("TrnxTime", trnxTime);
    }

    public String isRetry() {
        return this.retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
        this.request.getParameters().put("Flag", retry);
    }

    public String getMsgType() {
        return this.msgType;
    }

    /**
     * Only stores the field; no parameter key is written for the message type.
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Date getCommDate() {
        return this.commDate;
    }

    public void setCommDate(Date commDate) {
        this.commDate = commDate;
        this.request.getParameters().put("CommDate", RequestIDUtil.parseString("yyyyMMddHHmmss", commDate));
    }

    public String getBusinessNo() {
        return this.businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
        this.request.getParameters().put("BusinessNo", businessNo);
    }
}
