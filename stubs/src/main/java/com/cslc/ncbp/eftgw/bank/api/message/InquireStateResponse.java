/*
 * Stand-in for the lottery gateway's InquireStateResponse, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

public class InquireStateResponse extends BaseResponse {

    /** 1: the channel is up; 2: it is down. */
    private int respSysStatus = 0;

    public int getRespSysStatus() { return respSysStatus; }
    public void setRespSysStatus(int respSysStatus) { this.respSysStatus = respSysStatus; }
}
