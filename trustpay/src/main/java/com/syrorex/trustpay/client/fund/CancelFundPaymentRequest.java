package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Cancels a fund payment. The constructor sets only the business ID, so the caller must set a
 * function ID that checkRequest accepts.
 */
public class CancelFundPaymentRequest extends TrxRequest {
	//处理交易内容
	private String iOrderNo = "";
	private String iOrderDate = "";
	private String iReqID = "";
	private String iReqDate = "";
	private BigDecimal iTrxAmount = new BigDecimal("0.00");
	private BigDecimal iFee = new BigDecimal("0.00");
	
	public CancelFundPaymentRequest() {
		setBusinessID("FUND");
	}

	/**
	 * Validates the values held in the parameter map; the fields are never read here. Every
	 * failure throws code 1101 with its own message.
	 */
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		HashMap mParameter = request.getParameters();
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderDate = (String) mParameter.get("OrderDate");
		String sReqID = (String) mParameter.get("ReqID");
		String sReqDate = (String) mParameter.get("ReqDate");
		String sTrxAmount = (String) mParameter.get("OrderAmount");
		String sFee = (String) mParameter.get("Fee");
		
		// The pipe-delimited list accepts only function IDs 0005 and 0006.
		if("|0005|0006|".indexOf("|"+this.iFunctionID+"|") == -1)
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");

		//订单号
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");

		//订单日期
		if (!DataVerifier.isValidDate8(sOrderDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");
		//请求流水号
		if (!DataVerifier.isValidString(sReqID, 30))
			throw new TrxException("1101", "商户提交的交易资料不合法", "请求流水号长度超过限制或为空");

		//请求日期
		if (!DataVerifier.isValidDate8(sReqDate))
			throw new TrxException("1101", "商户提交的交易资料不合法", "请求日期格式不正确");

		//交易金额
		if (!DataVerifier.isValidAmount(sTrxAmount))
			throw new TrxException("1101", "商户提交的交易资料不合法", "取消金额不正确");

		//手续费
		if (!DataVerifier.isValidAmount(sFee))
			throw new TrxException("1101", "商户提交的交易资料不合法", "手续费金额不正确");	

	}

	
	/**
	 * @param aOrderNo The iOrderNo to set.
	 */
	public void setOrderNo(String aOrderNo) {
		// Trimming before storing keeps the field and the parameter identical. A null argument
		// throws NullPointerException.
		this.iOrderNo = aOrderNo.trim();
		request.getParameters().put("OrderNo", iOrderNo);
	}
	
	public String getOrderNo() {
		return iOrderNo;
	}
	/**
	 * @param aTrxAmount The iTrxAmount to set.
	 */
	public void setTrxAmount(BigDecimal aTrxAmount) {
		iTrxAmount = aTrxAmount;
		// The field keeps the BigDecimal, but the map holds the text formatted by DoubleUtil, and
		// that text is what checkRequest validates.
		request.getParameters().put("OrderAmount", DoubleUtil.getFormatBigDecimal(iTrxAmount));
	}
	
	/**
	 * @return Returns the iTrxAmount.
	 */
	public BigDecimal getTrxAmount() {
		return iTrxAmount;
	}
	
	/**
	 * @return Returns the iFee.
	 */
	public BigDecimal getFee() {
		return iFee;
	}
	/**
	 * @param aFee The iFee to set.
	 */
	public void setFee(BigDecimal aFee) {
		iFee = aFee;
		// Formatted the same way as the amount, so both are checked as text under their keys.
		request.getParameters().put("Fee", DoubleUtil.getFormatBigDecimal(iFee));
	}
	
	/**
	 * @return Returns the iOrderDate.
	 */
	public String getOrderDate() {
		return iOrderDate;
	}
	/**
	 * @param aOrderDate The iOrderDate to set.
	 */
	public void setOrderDate(String aOrderDate) {
		iOrderDate = aOrderDate;
		request.getParameters().put("OrderDate", iOrderDate);
	}
	/**
	 * @return Returns the iReqDate.
	 */
	public String getIReqDate() {
		return iReqDate;
	}
	/**
	 * @return Returns the iReqID.
	 */
	public String getIReqID() {
		return iReqID;
	}
	/**
	 * @param sReqDate The iReqDate to set.
	 */
	public void setReqDate(String sReqDate) {
		iReqDate = sReqDate;
		request.getParameters().put("ReqDate", iReqDate);
	}
	/**
	 * @param sReqID The iReqID to set.
	 */
	public void setReqID(String sReqID) {
		iReqID = sReqID;
		request.getParameters().put("ReqID", iReqID);
	}
	public static void main(String[] args) {
		

	}
}
