package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

/**
 * 委托直接收付款请求类
 *
 */
public class EntrustPaymentRequest extends TrxRequest {

	//处理交易内容
	private String iOrderID       = ""; //订单编号
	
	private String iOrderDate    = ""; //订单日期
	private String iProductID        = ""; //产品编号/标的号  可空
	private String iName        = "";  //姓名
	private String iAmount        = ""; //金额
	private String iBankCardNo    = ""; //银行卡号
	private String aFee="";//手续费
	/**
	 * The function ID is fixed at 0021 when the request is created.
	 */
	public EntrustPaymentRequest() {
		setBusinessID("FUND");
		setFunctionID("0021");
	}

	/**
	 * Unlike the other fund requests, this validates the fields directly rather than the parameter
	 * map. Order number, name, product ID and fee are not checked here.
	 */
	protected void checkRequest() throws TrxException {
		super.checkRequest();

		//银行卡号
		if (!DataVerifier.isValidBankCardNo(iBankCardNo))
			throw new TrxException("1101", "商户提交的交易资料不合法", "银行卡号不合法");

		//金额
		if (!DataVerifier.isValidAmount(iAmount))
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单金额不正确");

		//订单日期
		if (!DataVerifier.isValidDate8(iOrderDate))
			throw new TrxException("1101", "订单日期格式不正确");
	}

	public static void main(String[] args) {
		

	}

	/**
	 * @param amount The iAmount to set.
	 */
	public void setAmount(String amount) {
		iAmount = amount;
		// The amount is sent as given, with no DoubleUtil formatting, under the same OrderAmount
		// key other requests fill with formatted text.
		request.getParameters().put("OrderAmount", iAmount);
	}
	
	/**
	 * @param bankCardNo The iBankCardNo to set.
	 */
	public void setBankCardNo(String bankCardNo) {
		iBankCardNo = bankCardNo;
		request.getParameters().put("BankCardNo", iBankCardNo);
	}
	
	
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		iName = name;
		// The name is sent under the key AccName.
		request.getParameters().put("AccName", iName);
	}
	
	/**
	 * @param orderID The iOrderID to set.
	 */
	public void setOrderID(String orderID) {
		iOrderID = orderID;
		// The field is named OrderID, but the value is sent under the key OrderNo.
		request.getParameters().put("OrderNo", iOrderID);
	}

	/**
	 * @param productID The iProductID to set.
	 */
	public void setProductID(String productID) {
		iProductID = productID;
		request.getParameters().put("ProductID", iProductID);
	}
	
	/**
	 * @param orderDate The orderDate to set.
	 */
	public void setOrderDate(String orderDate) {
		iOrderDate = orderDate;
		request.getParameters().put("OrderDate", iOrderDate);
	}
	
	/**
	 * @param fee The aFee to set.
	 */
	public void setAFee(String fee) {
		aFee = fee;
		request.getParameters().put("Fee", aFee);
	}
}
