/*
 * Transaction state query keyed by order number and transaction time, each stored and copied into
 * the request parameters as OrderNo and TrnxTime.
 */
package com.syrorex.trustpay.client.cslc.message;

/**
 * 
 * @Title: 交易状态查询请求
 * @Package com.syrorex.trustpay.client.cslc.message
 */
public class TradeStateRequest extends BaseRequest {

    private String iOrderNo  = null;
    private String iTrnxTime = null;

    public String getOrderNo() {
        return iOrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.iOrderNo = orderNo;
        this.request.getParameters().put("OrderNo", iOrderNo);
    }

    public String getTrnxTime() {
        return iTrnxTime;
    }

    /**
     * Overrides BaseRequest.setTrnxTime, so the inherited private trnxTime field stays null while
     * the TrnxTime parameter still gets the value.
     */
    public void setTrnxTime(String trnxTime) {
        this.iTrnxTime = trnxTime;
        this.request.getParameters().put("TrnxTime", iTrnxTime);
    }
}
