/*
 * Reply to a transaction state query carrying the bill status code, its description, the bill
 * amount and the bill type, all null until set. The setters only store values and write no
 * parameters, unlike the request classes beside it. Using BigDecimal keeps the amount exact.
 */
package com.syrorex.trustpay.client.cslc.message;

import java.math.BigDecimal;

/**
 * 
 * @Title: 交易状态查询应答
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class TradeStateResponse extends BaseResponse {

	private static final long serialVersionUID = 5415275874794108291L;
	private String     billStatus    = null;
	private String     billStateDesc = null;
	private BigDecimal billAmt       = null;
	private String     billType      = null;

	public String getBillStatus() {
		return billStatus;
	}

	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}

	public String getBillStateDesc() {
		return billStateDesc;
	}

	public void setBillStateDesc(String billStateDesc) {
		this.billStateDesc = billStateDesc;
	}

	public BigDecimal getBillAmt() {
		return billAmt;
	}

	public void setBillAmt(BigDecimal billAmt) {
		this.billAmt = billAmt;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}
}
