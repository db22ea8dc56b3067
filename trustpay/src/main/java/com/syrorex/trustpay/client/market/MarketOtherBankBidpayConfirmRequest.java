/*
 * Builds a MARKET request fixed to function code 0055 from a cash-in date, journal number, bid-pay
 * number, amount, authorization code and BiaoDuanNo. Each setter keeps its value in a field and
 * also writes it into the request's parameter map under a wire key, so the map holds only values
 * whose setter was called. checkRequest runs the parent checks first and then requires the
 * function id, cash-in date, journal number, bid-pay number and amount to be non-blank, raising
 * TrxException 1101 with a specific message for the first one that is missing.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

public class MarketOtherBankBidpayConfirmRequest extends MarketTrxRequest {

    /**
     * Fields start as empty strings, so an unset field fails the blank checks in checkRequest
     * instead of causing a null dereference.
     */
    private String iCashInDate = "";
    private String iJournalNo = "";
    private String iBidpayNo = "";
    private String iAmount = "";
    private String iBiaoDuanNo= "";
    private String iAuthCode= "";

    public MarketOtherBankBidpayConfirmRequest() {
        //初始化一些内容
        super();
        this.setBusinessID("MARKET");
        // The function code is fixed here, so callers do not need to set it before checkRequest.
        this.setFunctionID("0055");
    }

    protected void checkRequest() throws TrxException {
        super.checkRequest();

        //检查参数是否为空
        if (this.iFunctionID ==null||this.iFunctionID.trim().length()==0){
            throw new TrxException("1101","商户提交的交易资料不完整","缺少交易类型！");
        }

        //检查参数是否为空
        if (this.iCashInDate == null ||this.iCashInDate.trim().length()==0){
            throw new TrxException("1101","商户提交的交易资料不完整","缺少入账日期！");
        }

        // The journal number is stored in the parameter map under the key CmpJrn.
        if (this.iJournalNo==null || this.iJournalNo.trim().length()==0){
            throw new TrxException("1101","商户提交的交易资料不完整","缺少cmp日志号！");
        }

        if (this.iBidpayNo ==null || this.iBidpayNo.trim().length()==0){
            throw new TrxException("1101","商户提交的交易资料不完整","缺少投标单号！");
        }

      if (this.iAmount ==null || this.iAmount.trim().length()==0){
            throw new TrxException("1101","商户提交的交易资料不完整","缺少交易金额！");
        }


    }

    public String getIAmount() {
        return this.iAmount;
    }

    public String getIBidpayNo() {
        return this.iBidpayNo;
    }

    public String getICashInDate() {
        return this.iCashInDate;
    }


    public String getIJournalNo() {
        return this.iJournalNo;
    }


    /**
     * The amount stays text under CashInAmount, and checkRequest only checks that it is non-blank,
     * so non-numeric text passes here.
     */
    public void setAmount(String Amount) {
        this.iAmount = Amount;
        this.request.getParameters().put("CashInAmount",this.iAmount);
    }

    public void setBidpayNo(String BidpayNo) {
        this.iBidpayNo = BidpayNo;
       this.request.getParameters().put("OtherBankBidpayNo",this.iBidpayNo);
    }

    public void setCashInDate(String CashInDate) {
        this.iCashInDate = CashInDate;
       this.request.getParameters().put("CashInDate",this.iCashInDate);
    }


    public void setJournalNo(String JournalNo) {
        this.iJournalNo = JournalNo;
        this.request.getParameters().put("CmpJrn",iJournalNo);
    }

    public String getAuthCode(){
      return iAuthCode;
    }


    public String getBiaoDuanNo() {
        return this.iBiaoDuanNo;
    }


    /**
     * AuthCode and BiaoDuanNo are sent when set but are not checked by checkRequest, so leaving
     * them unset adds no map entry and raises no error.
     */
    public void setAuthCode(String AuthCode) {
       this.iAuthCode = AuthCode;
       this.request.getParameters().put("AuthCode",iAuthCode);

    }


    public void setBiaoDuanNo(String BiaoDuanNo) {
     this.iBiaoDuanNo = BiaoDuanNo;
     this.request.getParameters().put("BiaoDuanNo",iBiaoDuanNo);
    }



}
