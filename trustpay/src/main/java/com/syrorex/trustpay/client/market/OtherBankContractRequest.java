/*
 * Collects contract data through setters that store each value in a field and in the inherited
 * parameter map, then validates from the map only. checkRequest runs the base checks first. It
 * then requires the seller customer, a contract ID within CONTRACTID_LEN after trimming and a deal
 * date, then a trade amount above zero and a buyer fee and buyer amount of zero or more, stopping
 * at the first failure. Amount getters return the BigDecimal held in the field, not the formatted
 * string that is validated.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Contract request for function 0021. Amounts are kept as BigDecimal but sent as strings from
 * DoubleUtil.getFormatBigDecimal, and checkRequest parses those strings back.
 */
public class OtherBankContractRequest extends MarketTrxRequest {
   private String iContractId = "";
   /**
    * Field defaults are not copied into the parameter map. An amount is sent only after its setter
    * runs.
    */
   private BigDecimal iTradeAmount = new BigDecimal(0.00);
   private BigDecimal iBuyerFee = new BigDecimal(0.00);
   /**
    * Like the amounts, the string defaults stay out of the map, so getDDealDate returns "" while
    * checkRequest still reports the date as missing.
    */
   private String iDealDate = "";
   private BigDecimal iBuyerAmount = new BigDecimal(0.00);
   private String iSalerCustomer = "";
   private String iBuyerEntryNo = "";  
   
    public OtherBankContractRequest() {
        super();
        this.setBusinessID("MARKET");
        this.setFunctionID("0021");
    }

    protected void checkRequest() throws TrxException {
        super.checkRequest();
        //检查参数
        HashMap tParas = this.request.getParameters();
        String tContractID = (String) tParas.get("ContractID");
        String tDealDate = (String) tParas.get("DealDate");
        // The three amounts are parsed back from the strings the setters store; an amount that
        // was never set stays null.
        String sTradeAmount = (String) tParas.get("TradeAmount");
        String sBuyerFee = (String) tParas.get("BuyerFee");
        String sBuyerAmount = (String) tParas.get("BuyerAmount");
        // A stored string that is not numeric makes the BigDecimal constructor throw
        // NumberFormatException, which leaves this method as that exception rather than as a
        // TrxException.
        BigDecimal tTradeAmount = sTradeAmount == null ? null : new BigDecimal(sTradeAmount);
        BigDecimal tBuyerFee = sBuyerFee == null ? null : new BigDecimal(sBuyerFee);
        BigDecimal tBuyerAmount = sBuyerAmount == null ? null : new BigDecimal(sBuyerAmount);
        String tSalerCustomer =  (String) tParas.get("SalerCustomer");
        // The seller customer number is checked before the contract number, so when both are
        // absent the seller error is the one reported.
        if (tSalerCustomer == null||tSalerCustomer.trim().length()==0){
           throw new TrxException("1101",
                                  "缺少卖方客户号");
        }        
        
        //检查参数是否为空
        if (tContractID == null || tContractID.trim().length() == 0) {
            throw new TrxException("1101", "缺少合同号！");
        }

        //检查参数长度
        if (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN) {
            // The limit applies to the trimmed ID, so an ID of exactly CONTRACTID_LEN characters
            // plus trailing spaces passes.
            throw new TrxException("1101",
                                   new StringBuffer("合同号[").append(tContractID).
                                   append("]的长度超过20！").toString());
        }

        //检查参数是否为空
        if (tDealDate == null || tDealDate.trim().length() ==0 ) {
            // Only presence is tested here; the format of the date is not checked.
            throw new TrxException("1101", "缺少到期日信息！");
        }

        // The trade amount must be strictly positive: a stored "0.00" is rejected and "0.01"
        // passes, compared through doubleValue.
        if (tTradeAmount == null) {
            throw new TrxException("1101", "缺少合同金额信息！");
        }
        else if (tTradeAmount.doubleValue() <= 0) {
            throw new TrxException("1101",
                                   new StringBuffer("合同金额[").append(tTradeAmount
                    .doubleValue()).append("]不正确！").
                                   toString());
        }

        // The buyer fee may be zero: "0.00" passes, while "-0.01" fails with -0.01 in the message.
        if (tBuyerFee == null) {
            throw new TrxException("1101", "缺少买方手续费信息！");
        }
        else if (tBuyerFee.doubleValue() < 0) {
            throw new TrxException("1101",
                                   new StringBuffer("买方手续费[").append(tBuyerFee
                    .doubleValue()).append("]不正确！").
                                   toString());
        }

        // The buyer amount follows the same rule as the fee, so a zero prepayment is allowed.
        if (tBuyerAmount == null) {
            throw new TrxException("1101", "缺少买方预付货款信息！");
        }
        else if (tBuyerAmount.doubleValue() < 0) {
            throw new TrxException("1101",
                                   new StringBuffer("买方预付货款[").append(tBuyerAmount
                    .doubleValue()).append("]不正确！").
                                   toString());
        }

    }
    /**
	 * @return Returns the iBuyerEntryNo.
	 */
	public String getBuyerEntryNo() {
		return iBuyerEntryNo;
	}
	/**
	 * @param iBuyerEntryNo The iBuyerEntryNo to set.
	 */
	public void setBuyerEntryNo(String iBuyerEntryNo) {
		// BuyerEntryNo is sent when set, but checkRequest never requires it.
		this.iBuyerEntryNo = iBuyerEntryNo;
		request.getParameters().put("BuyerEntryNo", this.iBuyerEntryNo);
	}
	public BigDecimal getTradeAmount() {
        return this.iTradeAmount;
    }

    public BigDecimal getBuyerAmount() {
        return this.iBuyerAmount;
    }

    public BigDecimal getBuyerFee() {
        return this.iBuyerFee;
    }

    public String getDDealDate() {
        return this.iDealDate;
    }

    public String getContractId() {
        return this.iContractId;
    }

    public void setTradeAmount(BigDecimal aTradeAmount) {
        this.iTradeAmount = aTradeAmount;
        // The field keeps the BigDecimal as passed, while the map gets the string from DoubleUtil,
        // and that string is what checkRequest parses.
        this.request.getParameters().put("TradeAmount", DoubleUtil.getFormatBigDecimal(iTradeAmount));
    }

    public void setBuyerAmount(BigDecimal aBuyerAmount) {
        this.iBuyerAmount = aBuyerAmount;
        this.request.getParameters().put("BuyerAmount", DoubleUtil.getFormatBigDecimal(iBuyerAmount));
    }

    public void setBuyerFee(BigDecimal aBuyerFee) {
        this.iBuyerFee = aBuyerFee;
        this.request.getParameters().put("BuyerFee", DoubleUtil.getFormatBigDecimal(iBuyerFee));
    }

    public void setDealDate(String aDealDate) {
        this.iDealDate = aDealDate;
        this.request.getParameters().put("DealDate", iDealDate);
    }

    public void setContractId(String aContractId) {
        this.iContractId = aContractId;
        // ContractID here must match the key checkRequest reads; a different spelling would make
        // every contract look missing.
        this.request.getParameters().put("ContractID", iContractId);
    }

    /**
     * 设置销售客户号
     * @param aSalerCustomer String
     */
    public void setSalerCustomer(String aSalerCustomer){
        this.iSalerCustomer = aSalerCustomer;
        // SalerCustomer is the first value checkRequest requires after the base checks.
        this.request.getParameters().put("SalerCustomer", iSalerCustomer);        
    }    
}
