/*
 * Builds a market request that returns a customer bid payment. It carries pay and fee amounts,
 * flags, a message, order and org numbers, account details and several bank fields. Each setter
 * stores its value and writes it to the parameter map under a fixed key. checkRequest validates
 * only the pay amount, read back from that map. Getters return field defaults when their setter
 * has not run, and the map then holds no entry for those fields.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class ReturnCustBidPayRequest extends MarketTrxRequest {

	private String irecpbankno = "";

	private String irecaddr = "";

	private String isUsrBnkNm = "";

	private String isPrvNm = "";

	private String isLkm = "";

	private String isLkp = "";

	private String iAccNo = "";

	private String iAccName = "";

	private String iPayAccNo = "";

	private String iPayAccName = "";

	private String iTrnxFlag = "";

	private String iEntryFlag = "";

	/**
	 * Defaults to "1" for getFlag, but this value does not reach the map until setFlag is called.
	 */
	private String iFlag = "1";

	private BigDecimal iPayAmount = null;

	private BigDecimal iFeeAmount = null;

	private String iMessage = "";

	private String iOrderNo = "";

	private String iOrgNo = "";
	/**
	 * The "02" default stays in the field only. The map gets a cBnk entry only through setcBnk.
	 */
	private String  icBnk = "02";


	public ReturnCustBidPayRequest() {
		setBusinessID("MARKET");
	}

	/**
	 * No customer number is required here. After the inherited checks, PayAmount must be present
	 * and above zero, otherwise TrxException 1101 is thrown. For example, a stored "-1" is
	 * reported as "支付金额[-1.0]不正确！".
	 */
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		HashMap mParas = request.getParameters();
		String tPayAmountText = (String) mParas.get("PayAmount");
		// Text that BigDecimal cannot parse raises NumberFormatException rather than TrxException.
		BigDecimal tPayAmount = tPayAmountText == null ? null : new BigDecimal(tPayAmountText);

		if (tPayAmount == null) {
			throw new TrxException("1101", "缺少支付金额信息！");
		} else {
			if (tPayAmount.doubleValue() <= 0) {
				throw new TrxException("1101", "支付金额["
						+ tPayAmount.doubleValue() + "]不正确！");
			}
		}
	}

	public BigDecimal getPayAmount() {
		return iPayAmount;
	}

	public void setPayAmount(BigDecimal aPayAmount) {
		iPayAmount = aPayAmount;
		// Stores DoubleUtil's formatted text, which checkRequest parses back into a BigDecimal.
		request.getParameters().put("PayAmount", DoubleUtil
				.getFormatBigDecimal(iPayAmount));
	}

	public BigDecimal getFeeAmount() {
		return iFeeAmount;
	}

	public String getFlag() {
		return iFlag;
	}

	public String getMessage() {
		return iMessage;
	}

	public void setFeeAmount(BigDecimal aFeeAmount) {
		iFeeAmount = aFeeAmount;
		// The fee is formatted the same way and keyed as TrueFee.
		request.getParameters().put("TrueFee", DoubleUtil
				.getFormatBigDecimal(iFeeAmount));
	}

	public void setFlag(String aFlag) {
		iFlag = aFlag;
		request.getParameters().put("Flag", iFlag);
	}

	public void setMessage(String aMessage) {
		iMessage = aMessage;
		request.getParameters().put("OrderMg", iMessage);
	}

	public String getIAccName() {
		return iAccName;
	}

	public String getIAccNo() {
		return iAccNo;
	}

	public String getIMessage() {
		return iMessage;
	}

	public String getIOrderNo() {
		return iOrderNo;
	}

	public String getIOrgNo() {
		return iOrgNo;
	}

	public String getITrnxFlag() {
		return iTrnxFlag;
	}

	public void setAccNo(String aAccNo) {
		iAccNo = aAccNo;
		request.getParameters().put("AccNo", iAccNo);
	}

	public void setOrderNo(String aOrderNo) {
		iOrderNo = aOrderNo;
		request.getParameters().put("OrderNo", iOrderNo);
	}

	public void setOrgNo(String aOrgNo) {
		iOrgNo = aOrgNo;
		request.getParameters().put("OrgNo", iOrgNo);
	}

	public void setTrnxFlag(String aTrnxFlag) {
		iTrnxFlag = aTrnxFlag;
		// The transaction flag is written under the key TrnxType.
		request.getParameters().put("TrnxType", iTrnxFlag);
	}

	public String getIEntryFlag() {
		return iEntryFlag;
	}

	public void setEntryFlag(String aEntryFlag) {
		iEntryFlag = aEntryFlag;
		request.getParameters().put("EntryFlag", iEntryFlag);
	}

	public void setAccName(String aAccName) {
		iAccName = aAccName;
		request.getParameters().put("AccName", iAccName);
	}

	public void setcBnk(String aCBnk) {
		icBnk = aCBnk;
		request.getParameters().put("cBnk", icBnk);
	}

     /**
      * The payer account, address, bank number and sLkm, sLkp, sPrvNm and sUsrBnkNm values have
      * setters but no getters, so they can only be read back from the parameter map.
      */
     public void setPayAccName(String aPayAccName) {
		iPayAccName = aPayAccName;
		request.getParameters().put("PayAccName", iPayAccName);
	}

	public void setPayAccNo(String aPayAccNo) {
		iPayAccNo = aPayAccNo;
		request.getParameters().put("PayAccNo", iPayAccNo);
	}

	/**
	 * The map keys match the setter suffixes exactly, including lower case: recaddr, recpbankno,
	 * sLkm and so on.
	 */
	public void setrecaddr(String aRecAddr) {
		irecaddr = aRecAddr;
		request.getParameters().put("recaddr", irecaddr);
	}

	public void setrecpbankno(String aRecpBankNo) {
		irecpbankno = aRecpBankNo;
		request.getParameters().put("recpbankno", irecpbankno);
	}

	public void setsLkm(String aLkm) {
		isLkm = aLkm;
		request.getParameters().put("sLkm", isLkm);
	}

	public void setsLkp(String aLkp) {
		isLkp = aLkp;
		request.getParameters().put("sLkp", isLkp);
	}

	public void setsPrvNm(String aPrvNm) {
		isPrvNm = aPrvNm;
		request.getParameters().put("sPrvNm", isPrvNm);
	}

	public void setsUsrBnkNm(String aUsrBnkNm) {
		isUsrBnkNm = aUsrBnkNm;
		request.getParameters().put("sUsrBnkNm", isUsrBnkNm);
	}
}
