/*
 * Builds a market payment-return request with function ID 0030. Its setters keep customer, amount,
 * signature, fee, flag and message values in fields and, under fixed keys, in the inherited
 * request's parameter map. checkRequest validates from that map, so the setters must run first. It
 * differs from the payment request in two ways: the fee is kept as text, and the flag is stored
 * under FeeFlag.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class PayReturnRequest extends MarketTrxRequest {
	private BigDecimal iPayAmount = null;
	private String iCustSignInfo = null;
	private String iCustSignInfo2 = null;
	private String iCustomerNo = null;
	private String iFlag = null;
	private String iFeeAmount = null;
	private String iMessage = null;

	public PayReturnRequest() {
		setBusinessID("MARKET");
		setFunctionID("0030");
	}

	/**
	 * Inherited checks run first, then a non-blank CustomerNo and then a PayAmount above zero are
	 * required. The nested else blocks mean only the first failing rule is reported, always with
	 * code 1101.
	 */
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		HashMap mParas = request.getParameters();
		String tCustNo = (String) mParas.get("CustomerNo");
		String tPayAmountText = (String) mParas.get("PayAmount");
		// Unparseable amount text throws NumberFormatException here rather than TrxException.
		BigDecimal tPayAmount = tPayAmountText == null ? null : new BigDecimal(tPayAmountText);
		if ((tCustNo == null) || (tCustNo.trim().length() == 0)) {
			throw new TrxException("1101", "缺少客户号！");
		} else {
			if ((tPayAmount == null)) {
				throw new TrxException("1101", "缺少支付金额信息！");
			} else {
				if (tPayAmount.doubleValue() <= 0) {
					throw new TrxException("1101", "支付金额["
							+ tPayAmount.doubleValue() + "]不正确！");
				}
			}
		}
	}

	public BigDecimal getPayAmount() {
		return iPayAmount;
	}

	public String getCustSignInfo() {
		return iCustSignInfo;
	}

	public String getCustomerNo() {
		return iCustomerNo;
	}

	public void setPayAmount(BigDecimal aPayAmount) {
		iPayAmount = aPayAmount;
		request.getParameters().put("PayAmount", DoubleUtil
				.getFormatBigDecimal(iPayAmount));
	}

	public void setCustSignInfo(String aCustSignInfo) {
		iCustSignInfo = aCustSignInfo;
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}

	public void setCustSignInfo2(String aCustSignInfo2) {
		iCustSignInfo2 = aCustSignInfo2;
		request.getParameters().put("CustSignInfo2", iCustSignInfo2);

	}

	public void setCustomerNo(String aCustomerNo) {
		iCustomerNo = aCustomerNo;
		request.getParameters().put("CustomerNo", iCustomerNo);

	}

	public String getFeeAmount() {
		return iFeeAmount;
	}

	public String getFlag() {
		return iFlag;
	}

	public String getMessage() {
		return iMessage;
	}

	/**
	 * The fee text goes into TrueFee unformatted, whereas PayRequest formats a BigDecimal fee
	 * through DoubleUtil first.
	 */
	public void setFeeAmount(String aFeeAmount) {
		iFeeAmount = aFeeAmount;
		request.getParameters().put("TrueFee", iFeeAmount);
	}

	public void setFlag(String aFlag) {
		iFlag = aFlag;
		// The flag is written under FeeFlag, where PayRequest uses Flag.
		request.getParameters().put("FeeFlag", iFlag);
	}

	public void setMessage(String aMessage) {
		iMessage = aMessage;
		request.getParameters().put("OrderMg", iMessage);
	}

}
