/*
 * Carries an order number, order type and payment amount as text into the parameter map under
 * OrderNo, OrderType and PayAmount. It sets no function code and adds no checks beyond the
 * parent's, so none of these values is required or parsed here.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

public class PayOrderFeeQueryRequest extends MarketTrxRequest{

    private String iOrderNo = null;  
    private String iPayAmount = null;
    private String iOrderType = null;    
    
    public PayOrderFeeQueryRequest() {
        super();   
        this.setBusinessID("MARKET");      
    }

    protected void checkRequest() throws TrxException {
        super.checkRequest();
    }    
    
    public String getOrderNo(){
        return this.iOrderNo;
    }
    
    public void setOrderNo(String orderNo){
        this.iOrderNo = orderNo;
        this.request.getParameters().put("OrderNo", iOrderNo);
    }   

    public void setOrderType(String aOrderType){
        this.iOrderType = aOrderType;
        this.request.getParameters().put("OrderType", aOrderType);
    }   

    /**
     * The amount is stored as the caller's text, unlike PayOrderRequest, which formats a
     * BigDecimal before storing it.
     */
    public void setPayAmount(String aPayAmount){
        this.iPayAmount = aPayAmount;
        this.request.getParameters().put("PayAmount", aPayAmount);
    }    
}
