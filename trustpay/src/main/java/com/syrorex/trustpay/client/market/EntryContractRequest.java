/*
 * Builds a market contract-entry request. Each setter stores a value in its field and also writes
 * it into the inherited request's parameter map under a fixed key, with BigDecimals formatted by
 * DoubleUtil. checkRequest validates that map rather than the fields: it first runs the parent
 * check, then throws a TrxException coded "1101" for the first missing or out-of-range item. The
 * getters return only the fields, so each stays null until its setter is called. Setters may be
 * called in any order, but every value checkRequest requires must be set before it runs.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class EntryContractRequest extends MarketTrxRequest {
    
	private String iContractId = null;
	private BigDecimal iTradeAmount = null;
	private BigDecimal iBuyerFee = null;
	private BigDecimal iSalerFee = null;
	private String iDealDate = null;
	
	/**
	 * BuyerAmount and SalerAmount are sent in the map, but checkRequest does not validate them.
	 */
	private BigDecimal iBuyerAmount = null;
	private BigDecimal iSalerAmount = null;
	private String iBuyerEntryNo = null;
	private String iSalerEntryNo = null;
	
    /**
     * Sets business ID "MARKET" and function ID "0004" before any parameter is added.
     */
    public EntryContractRequest() {
        super();
        setBusinessID("MARKET");
        setFunctionID("0004");
    }
    
    /**
     * Runs the parent checks first, then validates in a fixed order, so the error reported is the
     * first failing item: contract ID, buyer entry number, seller entry number, deal date, trade
     * amount, buyer fee, seller fee.
     */
    protected void checkRequest() throws TrxException {
		super.checkRequest();
		
		HashMap mParas = request.getParameters();

		String tContractID = (String) mParas.get("ContractID");
		String tBuyerEntryNo = (String) mParas.get("BuyerEntryNo");
		String tSalerEntryNo = (String) mParas.get("SalerEntryNo");
		String tDealDate = (String) mParas.get("DealDate");
		
		// 未设置的金额保持为 null，由下面的检查报告缺失
		String tTradeAmountStr = (String) mParas.get("TradeAmount");
		// A string that BigDecimal cannot parse throws NumberFormatException here, before any of
		// the TrxException checks below.
		BigDecimal tTradeAmount = tTradeAmountStr == null ? null : new BigDecimal(tTradeAmountStr);
		String tBuyerFeeStr = (String) mParas.get("BuyerFee");
		BigDecimal tBuyerFee = tBuyerFeeStr == null ? null : new BigDecimal(tBuyerFeeStr);
		String tSalerFeeStr = (String) mParas.get("SalerFee");
		BigDecimal tSalerFee = tSalerFeeStr == null ? null : new BigDecimal(tSalerFeeStr);

		// 检查合同号
		if (tContractID == null || tContractID.trim().length() == 0) {
			throw new TrxException("1101", "缺少合同号！");
		}
		else if (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN) {
			// Length is measured after trimming, so against CONTRACTID_LEN 20 a value of 21
			// non-blank characters fails, while 20 characters padded with one space on each side
			// passes.
			throw new TrxException("1101", "合同号[" + tContractID + "]的长度超过" + IMarketLength.CONTRACTID_LEN + "！");
		}

		// 检查买方挂单号
		if (tBuyerEntryNo == null || tBuyerEntryNo.trim().length() == 0) {
			throw new TrxException("1101", "缺少买方挂单号信息！");
		}
		else if (tBuyerEntryNo.trim().length() > IMarketLength.ENTRYNO_LEN) {
			throw new TrxException("1101", "买方挂单号[" + tBuyerEntryNo + "]长度超过" + IMarketLength.ENTRYNO_LEN + "！");
		}

		// 检查卖方挂单号
		if (tSalerEntryNo == null || tSalerEntryNo.trim().length() == 0) {
			throw new TrxException("1101", "缺少卖方挂单号信息！");
		}
		else if (tSalerEntryNo.trim().length() > IMarketLength.ENTRYNO_LEN) {
			throw new TrxException("1101", "卖方挂单号[" + tSalerEntryNo + "]长度超过" + IMarketLength.ENTRYNO_LEN + "！");
		}
		
		//检查到期日
		if (tDealDate == null || tDealDate.trim().length() == 0) {
			// Only presence is checked; the date string's format is not validated here.
			throw new TrxException("1101", "缺少到期日信息！");
		}
		
		// 检查合同金额
		if (tTradeAmount == null) {
			throw new TrxException("1101", "缺少合同金额信息！");
		}
		else if (tTradeAmount.doubleValue() <= 0) {
			// The amount is compared as a double, so 0.00 reaches this throw while 0.01 passes.
			throw new TrxException("1101", "合同金额[" + tTradeAmount.doubleValue() + "]不正确！");
		}

		// 检查买方手续费
		if (tBuyerFee == null) {
			throw new TrxException("1101", "缺少买方手续费信息！");
		}
		else if (tBuyerFee.doubleValue() < 0) {
			// Fees may be zero; only a negative value such as -0.01 reaches this throw.
			throw new TrxException("1101", "买方手续费[" + tBuyerFee.doubleValue() + "]不正确！");
		}

		// 检查卖方手续费
		if (tSalerFee == null) {
			throw new TrxException("1101", "缺少卖方手续费信息！");
		}
		else if (tSalerFee.doubleValue() < 0) {
			throw new TrxException("1101", "卖方手续费[" + tSalerFee.doubleValue() + "]不正确！");
		}
	}
    public BigDecimal getTradeAmount() {
        return iTradeAmount;
    }
    public BigDecimal getBuyerAmount() {
        return iBuyerAmount;
    }
    public BigDecimal getBuyerFee() {
        return iBuyerFee;
    }
    public BigDecimal getSalerAmount() {
        return iSalerAmount;
    }
    public BigDecimal getSalerFee() {
        return iSalerFee;
    }
    public String getDDealDate() {
        return iDealDate;
    }
    public String getBuyerEntryNo() {
        return iBuyerEntryNo;
    }
    public String getContractId() {
        return iContractId;
    }
    public String getSalerEntryNo() {
        return iSalerEntryNo;
    }
    
    /**
     * The map entry is what checkRequest reads, so setting only the field would leave the check
     * reporting the amount as missing.
     */
    public void setTradeAmount(BigDecimal aTradeAmount) {
        this.iTradeAmount = aTradeAmount;
        request.getParameters().put("TradeAmount",
                DoubleUtil.getFormatBigDecimal(iTradeAmount));
    }
    public void setBuyerAmount(BigDecimal aBuyerAmount) {
        this.iBuyerAmount = aBuyerAmount;
        request.getParameters().put("BuyerAmount",
                DoubleUtil.getFormatBigDecimal(iBuyerAmount));
    }
    public void setBuyerFee(BigDecimal aBuyerFee) {
        this.iBuyerFee = aBuyerFee;
        request.getParameters().put("BuyerFee",
                DoubleUtil.getFormatBigDecimal(iBuyerFee));
    }
    /**
     * Sets the seller amount field and its "SalerAmount" map entry, which getSalerAmount reads
     * back.
     */
    public void setASaleAmt(BigDecimal aSalerAmount) {
        this.iSalerAmount = aSalerAmount;
        request.getParameters().put("SalerAmount",
                DoubleUtil.getFormatBigDecimal(iSalerAmount));
    }
    public void setSalerFee(BigDecimal aSalerFee) {
        this.iSalerFee = aSalerFee;
        request.getParameters().put("SalerFee",
                DoubleUtil.getFormatBigDecimal(iSalerFee));
    }
    /**
     * String values go into the map unchanged, so a blank value is stored and only fails later in
     * checkRequest.
     */
    public void setDealDate(String aDealDate) {
        this.iDealDate = aDealDate;
        request.getParameters().put("DealDate",
                iDealDate);
    }
    public void setSalerEntryNo(String aSalerEntryNo) {
        this.iSalerEntryNo = aSalerEntryNo;
        request.getParameters().put("SalerEntryNo",
                iSalerEntryNo);
    }
    public void setBuyerEntryNo(String aBuyerEntryNo) {
        this.iBuyerEntryNo = aBuyerEntryNo;
        request.getParameters().put("BuyerEntryNo",
                iBuyerEntryNo);
    }
    public void setContractId(String aContractId) {
        this.iContractId = aContractId;
        request.getParameters().put("ContractID",
                iContractId);
    }
}
