/*
 * Builds a MARKET order-payment request from buyer and seller details, the order number and type,
 * signatures and amounts. setPayAmount and setFeeAmount take BigDecimal values and store text
 * produced by DoubleUtil.getFormatBigDecimal under PayAmount and TrueFee. The other setters store
 * strings under their own keys. checkRequest parses PayAmount back from the map and requires it to
 * be above zero. When the function code is 0025, it also requires an order type. The constructor
 * sets no function code, so the caller supplies it through the inherited setter before validation.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class PayOrderRequest extends MarketTrxRequest{

    private BigDecimal iPayAmount = null;
    private String iFeeFlag = null;
    private BigDecimal iFeeAmount = null;
    private String iCustSignInfo = null;
    private String iCustSignInfo2 = null;

    private String iOrdrMg = null;

    private String iOrderNo = null;
    private String iOrderType = null;
    private String iBuyCustNo = null;
    private String iBuyCustName = null;
    private String iSaleCustNo = null;
    private String iSaleCustName = null;
    private String iOprNo = null;
    
    public PayOrderRequest() {
        super();   
        this.setBusinessID("MARKET");      
    }

    /**
     * Validation runs on the map contents, so the amount checked is the formatted text, not
     * iPayAmount itself.
     */
    protected void checkRequest() throws TrxException {
        super.checkRequest();
        //检查参数
        HashMap tParas = this.request.getParameters();
        String tOrderType = (String) tParas.get("OrderType");

        // PayAmount is null when setPayAmount was never called. The amount must be strictly
        // positive: 0 is rejected and 0.01 is accepted.
        String sPayAmount = (String) tParas.get("PayAmount");
        BigDecimal tPayAmount = sPayAmount == null ? null : new BigDecimal(sPayAmount);

        if (tPayAmount == null){
            throw new TrxException("1101", "缺少支付金额信息！");
        }
        else if (tPayAmount.doubleValue() <= 0){
            throw new TrxException("1101",
                                   new StringBuffer("支付金额[").append(tPayAmount.doubleValue()).
                                   append("]不正确！").toString());
        }

        //检查参数是否为空
        if (iFunctionID.equals("0025")&& tOrderType == null){
            // Only function code 0025 needs an order type, and only a missing entry fails; an
            // empty string set through setOrderType passes.
            throw new TrxException("1101", "缺少订单类型！");
        }
    }
        
    /**
     * Returns the BigDecimal as given to setPayAmount, while the map holds its formatted text.
     */
    public BigDecimal getPayAmount() {
        return iPayAmount;
    }
    
    public void setPayAmount(BigDecimal aPayAmount) {
        this.iPayAmount = aPayAmount;
        // Overwrites any earlier PayAmount entry, so only the last amount set is sent and
        // validated.
        this.request.getParameters().put("PayAmount", DoubleUtil.getFormatBigDecimal(iPayAmount));
    }    

    public BigDecimal getFeeAmount() {
        return iFeeAmount;	
    }

    public String getFeeFlag() {
        return iFeeFlag;
    }
    
    public String getOrdrMg() {
        return iOrdrMg;
    }

    
    public void setFeeAmount(BigDecimal feeAmount) {
        this.iFeeAmount = feeAmount;
        // The fee is sent under TrueFee, formatted like the pay amount, but checkRequest does not
        // check it or FeeFlag.
        this.request.getParameters().put("TrueFee", DoubleUtil.getFormatBigDecimal(iFeeAmount));        
    }

    public void setFeeFlag(String feeFlag) {
        this.iFeeFlag = feeFlag;
        this.request.getParameters().put("FeeFlag", feeFlag);	
    }
    
    /**
     * The operator number is sent under OprNo and has no getter.
     */
    public void setOprNo(String aOprNo) {
        this.iOprNo = aOprNo;
        this.request.getParameters().put("OprNo", aOprNo);	
    }

    public void setOrdrMg(String aOrdrMg) {
        this.iOrdrMg = aOrdrMg;
        // The field is iOrdrMg, but the wire key is OrderMg.
        this.request.getParameters().put("OrderMg", aOrdrMg);	
    }

    
    public String getBuyCustName(){
        return iBuyCustName;
    }
    
    public String getBuyCustNo(){
        return iBuyCustNo;
    }
    
    public String getOrderNo(){
        return iOrderNo;
    }
    
    public String getOrderType(){
        return this.iOrderType;
    }
    
    public String getSaleCustName(){
        return iSaleCustName;
    }
    
    public String getSaleCustNo(){
        return iSaleCustNo;
    }
    
    
    public void setBuyCustName(String buyCustName){
        this.iBuyCustName = buyCustName;
        // The buyer and seller keys are BuyerCustName, BuyerCustomer, SalerCustName and
        // SalerCustomer, spelled differently from the method names.
        this.request.getParameters().put("BuyerCustName", iBuyCustName);
    }
    
    public void setBuyCustNo(String buyCustNo){
        this.iBuyCustNo = buyCustNo;
        this.request.getParameters().put("BuyerCustomer", iBuyCustNo);
    }
    
    public void setOrderNo(String orderNo){
        this.iOrderNo = orderNo;
        this.request.getParameters().put("OrderNo", iOrderNo);
    }
    
    public void setOrderType(String orderType){
        this.iOrderType = orderType;
        this.request.getParameters().put("OrderType", iOrderType);
    }
    
    public void setSaleCustName(String saleCustName){
        this.iSaleCustName = saleCustName;
        this.request.getParameters().put("SalerCustName", iSaleCustName);
    }
    
    public void setSaleCustNo(String saleCustNo){
        this.iSaleCustNo = saleCustNo;
        this.request.getParameters().put("SalerCustomer", iSaleCustNo);
    }
    
    /**
     * Both signature strings are passed through as given, with no validation.
     */
    public void setCustSignInfo(String aCustSignInfo) {
        this.iCustSignInfo = aCustSignInfo;
        this.request.getParameters().put("CustSignInfo", iCustSignInfo);	
    }
    
    public void setCustSignInfo2(String aCustSignInfo2) {
        this.iCustSignInfo2 = aCustSignInfo2;
        this.request.getParameters().put("CustSignInfo2", iCustSignInfo2);	
    }

}
