/*
 * Holds one settlement line: merchant number, fund code, order number and order date as strings,
 * order amount and fee as BigDecimal, plus the account to pay and its summary. SettleFile fills it
 * from columns 0 to 7 and writes it back in the same order.
 */
package com.syrorex.trustpay.client.market;

import java.math.BigDecimal;

/**
 *  会计结算文件条目对象
 */
public class SettleItem
{

	private String iMerchantNo  = ""; //商户号
	private String iFundCode    = ""; //订单基金代码
	private String iOrderNo     = ""; //订单号
	private String iOrderDate   = ""; //订单日期
	/**
	 * Amounts default to 0.00 and strings to empty, so an item that is never filled still prints
	 * real values; the setters accept null without checks, though.
	 */
	private BigDecimal iOrderAmount=new BigDecimal("0.00"); //订单金额
	private BigDecimal iFee    =new BigDecimal("0.00"); //手续费
	private String iAccounts    = ""; //结算应支付账户
	private String iSummary     = ""; //结算应支付账户摘要



	public String getAccounts() {
		return iAccounts;
	}
	public void setAccounts(String accounts) {
		iAccounts = accounts;
	}
	public BigDecimal getFee() {
		return iFee;
	}
	public void setFee(BigDecimal fee) {
		iFee = fee;
	}
	public String getFundCode() {
		return iFundCode;
	}
	public void setFundCode(String iFundCode) {
		this.iFundCode = iFundCode;
	}
	public String getMerchantNo() {
		return iMerchantNo;
	}
	public void setMerchantNo(String merchantNo) {
		iMerchantNo = merchantNo;
	}
	public BigDecimal getOrderAmount() {
		return iOrderAmount;
	}
	
	public void setOrderAmount(BigDecimal orderAmount) {
		iOrderAmount = orderAmount;
	}
	public String getOrderDate() {
		return iOrderDate;
	}
	public void setOrderDate(String orderDate) {
		iOrderDate = orderDate;
	}
	public String getOrderNo() {
		return iOrderNo;
	}
	public void setOrderNo(String orderNo) {
		iOrderNo = orderNo;
		
	}
	public String getSummary() {
		return iSummary;
	}
	public void setSummary(String summary) {
		iSummary = summary;
	}

	

}
