/*
 * Builds a MARKET request for function 0060 carrying an order date and time plus a pay amount,
 * account and name. Each setter stores its value in a field and also puts it into the inherited
 * request's parameters map under the matching IMarketTagName tag.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

/**
 * <p>功能：网银代发包装类.<br>
 */
public class InetrnetBankPayRequest extends MarketTrxRequest {
	/**
	 * The fields start null and only the setters write the map, so a value that is never set is
	 * left out of the parameters.
	 */
	private String iOrderDate 	= null;
	private String iOrderTime 	= null;
	private String iPayAmount 	= null;
	private String iPayAccount 	= null;
	private String iPayName 	= null;
	/**
	 * 构造函数，设置业务代码与功能号
	 */
	public InetrnetBankPayRequest() {
		this.setBusinessID("MARKET");
		this.setFunctionID("0060");
	}
	
	/**
	 * No checks are added to the superclass ones, so none of these five values is required here.
	 */
	protected void checkRequest() throws TrxException {		
		super.checkRequest();
	}

	
	public String getOrderDate() {
		return iOrderDate;
	}
	public String getOrderTime() {
		return iOrderTime;
	}
	public String getPayAmount() {
		return iPayAmount;
	}
	public String getPayAccount() {
		return iPayAccount;
	}
	public String getPayName() {
		return iPayName;
	}
	public void setOrderDate(String aOrderDate) {
		this.iOrderDate = aOrderDate;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_ORDERDATE,this.iOrderDate);
	}
	public void setOrderTime(String aOrderTime) {
		this.iOrderTime = aOrderTime;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_ORDERTIME,this.iOrderTime);
	}
	public void setPayAmount(String aPayAmount) {
		this.iPayAmount = aPayAmount;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_PAYAMOUNT,this.iPayAmount);
	}
	public void setPayAccount(String aPayAccount) {
		this.iPayAccount = aPayAccount;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_PAYACCOUNT,this.iPayAccount);
	}
	public void setPayName(String aPayName) {
		this.iPayName = aPayName;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_PAYNAME,this.iPayName);
	}
}
