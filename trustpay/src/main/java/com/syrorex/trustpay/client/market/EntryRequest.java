/*
 * Builds a market entry request for one side of a trade. Setters write each value into their field
 * and into the inherited parameter map, with amounts formatted by DoubleUtil. checkRequest
 * validates the map after the parent check and throws a TrxException coded "1101" for the first
 * rule that fails, checking in order: entry number, buy/sell mark, customer signature, customer
 * number, then the three amounts and how they relate. CustomerNo is read from the map but has no
 * setter in this class, and CustSignInfo2 and Flag are sent without being checked.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class EntryRequest extends MarketTrxRequest {

	/**
	 * Pipe-delimited list of allowed marks: wrapping a candidate in pipes and searching this
	 * string tests whether it is allowed.
	 */
	private static final String TRADEMARK = "|B|S|";

	public static final String TRADEMARK_BUY = "B";

	public static final String TRADEMARK_SALE = "S";
	private String iEntryNo = null;

	private String iTradeMark = null;
	private BigDecimal iEntryAmount = null;
	private BigDecimal iFreightAmount = null;
	private BigDecimal iTrueFee = null;
	private String iCustSignInfo = null;
	private String iCustSignInfo2 = null;
	private String iFlag = null;
	/**
	 * Uses function ID "0002" under the same "MARKET" business ID.
	 */
	public EntryRequest() {
        super();
        setBusinessID("MARKET");
        setFunctionID("0002");
    }

	protected void checkRequest() throws TrxException {
		super.checkRequest();

		HashMap mParas = request.getParameters();

		String tEntryNo = (String) mParas.get("EntryNo");
		String tTradeMark = (String) mParas.get("TradeMark");
		String tCustSignInfo = (String) mParas.get("CustSignInfo");
		String tCustomerNo = (String) mParas.get("CustomerNo");

		// 未设置的金额保持为 null，由下面的检查报告缺失
		String tEntryAmountStr = (String) mParas.get("EntryAmount");
		// An amount string that BigDecimal cannot parse throws NumberFormatException before any of
		// the checks below run.
		BigDecimal tEntryAmount = tEntryAmountStr == null ? null : new BigDecimal(tEntryAmountStr);
		String tFreightAmountStr = (String) mParas.get("FreightAmount");
		BigDecimal tFreightAmount = tFreightAmountStr == null ? null : new BigDecimal(tFreightAmountStr);
		String tTrueFeeStr = (String) mParas.get("TrueFee");
		BigDecimal tTrueFee = tTrueFeeStr == null ? null : new BigDecimal(tTrueFeeStr);

		// 检查挂单号
		if (tEntryNo == null || tEntryNo.trim().length() == 0) {
			throw new TrxException("1101", "缺少挂单号！");
		}
		else if (tEntryNo.trim().length() > IMarketLength.ENTRYNO_LEN) {
			throw new TrxException("1101", "挂单号[" + tEntryNo + "]的长度超过" + IMarketLength.ENTRYNO_LEN + "！");
		}
		
		// The mark is wrapped in pipes and looked up: "B" becomes "|B|" and matches, "BS" becomes
		// "|BS|" and fails, and a missing mark becomes "|null|", so null is rejected too.
		if( TRADEMARK.indexOf("|"+tTradeMark+"|")== -1){
			throw new TrxException("1101", "买卖标志[" + tTradeMark + "]不正确！");
		}

		// 检查客户。
		if (tCustSignInfo == null || tCustSignInfo.trim().length() == 0) {
			throw new TrxException("1101", "缺少客户签名信息！");
		}
		if (tCustomerNo == null || tCustomerNo.trim().length() == 0) {
			throw new TrxException("1101", "缺少客户信息！");
		}

		if (tEntryAmount == null) {
			throw new TrxException("1101", "缺少挂单金额信息！");
		}
		else if (tEntryAmount.doubleValue() <= 0) {
			// The entry amount must be strictly positive, while the freight and fee amounts below
			// may be zero.
			throw new TrxException("1101", "挂单金额[" + tEntryAmount.doubleValue() + "]不正确！");
		}

		if (tFreightAmount == null) {
			throw new TrxException("1101", "缺少预付货款金额信息！");
		}
		else if (tFreightAmount.doubleValue() < 0) {
			throw new TrxException("1101", "预付货款[" + tFreightAmount.doubleValue() + "]不正确！");
		}

		if (tTrueFee == null) {
			throw new TrxException("1101", "缺少手续费信息！");
		}
		else if (tTrueFee.doubleValue() < 0) {
			throw new TrxException("1101", "手续费[" + tTrueFee.doubleValue() + "]不正确！");
		}

		// These comparisons rely on the earlier null checks having passed. Each amount is compared
		// with the entry amount separately, so an entry of 100 with freight 80 and fee 30 passes
		// both.
		if (tEntryAmount.doubleValue() < tFreightAmount.doubleValue()) {
			throw new TrxException("1101", "预付货款不能大于挂单金额！");
		}

		if (tEntryAmount.doubleValue() < tTrueFee.doubleValue()) {
			throw new TrxException("1101", "手续费不能大于挂单金额！");
		}

	}

	public static void main(String[] args) {
	}

	public String getCustSignInfo() {
		return iCustSignInfo;
	}

	public BigDecimal getEntryAmount() {
		return iEntryAmount;
	}

	/**
	 * @return Returns the entryNo.
	 */
	public String getEntryNo() {
		return iEntryNo;
	}

	/**
	 * @return Returns the freightAmount.
	 */
	public BigDecimal getFreightAmount() {
		return iFreightAmount;
	}

	/**
	 * @return Returns the TradeMark.
	 */
	public String getTradeMark() {
		return iTradeMark;
	}
	/**
	 * @return Returns the trueFee.
	 */
	public BigDecimal getTrueFee() {
		return iTrueFee;
	}
	/**
	 * @param aCustSignInfo
	 *            要设置的 CustSignInfo。
	 */
	public void setCustSignInfo(String aCustSignInfo) {
		this.iCustSignInfo = aCustSignInfo;
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}

	/**
	 * @param aCustSignInfo2
	 *            要设置的 CustSignInfo2。
	 */
	public void setCustSignInfo2(String aCustSignInfo2) {
		this.iCustSignInfo2 = aCustSignInfo2;
		request.getParameters().put("CustSignInfo2", iCustSignInfo2);
	}

	/**
	 * @param aEntryAmount
	 *            要设置的 entryAmount。
	 */
	public void setEntryAmount(BigDecimal aEntryAmount) {
		this.iEntryAmount = aEntryAmount;
		// checkRequest later parses this formatted string back into a BigDecimal, so the map holds
		// a string rather than the number.
		request.getParameters().put("EntryAmount", DoubleUtil.getFormatBigDecimal(iEntryAmount));
	}

	/**
	 * @param aEntryNo
	 *            要设置的 entryNo。
	 */
	public void setEntryNo(String aEntryNo) {
		this.iEntryNo = aEntryNo;
		request.getParameters().put("EntryNo", iEntryNo);
	}

	/**
	 * @param aFreightAmount
	 *            要设置的 freightAmount。
	 */
	public void setFreightAmount(BigDecimal aFreightAmount) {
		this.iFreightAmount = aFreightAmount;
		request.getParameters().put("FreightAmount", DoubleUtil.getFormatBigDecimal(iFreightAmount));
	}

	/**
	 * @param aTradeMark
	 *            要设置的 TradeMark
	 */
	public void setTradeMark(String aTradeMark) {
		this.iTradeMark = aTradeMark;
		request.getParameters().put("TradeMark", iTradeMark);
	}
	/**
	 * @param aTrueFee
	 *            要设置的 trueFee.
	 */
	public void setTrueFee(BigDecimal aTrueFee) {
		this.iTrueFee = aTrueFee;
		request.getParameters().put("TrueFee",
				DoubleUtil.getFormatBigDecimal(iTrueFee));
	}

	/**
	 * Flag is added to the map without any check in checkRequest, and the class has no getter for
	 * it.
	 */
	public void setFlag(String aFlag) {
		this.iFlag = aFlag;
		request.getParameters().put("Flag", iFlag);
	}
}
