/*
 * Builds a MARKET request for function 0061 that carries one order number, which setOrderNo stores
 * and copies into the parameters map under the OrderNo tag.
 */
package com.syrorex.trustpay.client.market;

/**
 * <p>功能：网银查询包装类.<br>
 */
public class InetrnetBankQueryRequest extends MarketTrxRequest {
	
	private String iOrderNo 		= null;
	/**
	 * 构造函数，设置业务代码与功能号
	 */
	public InetrnetBankQueryRequest() {
		this.setBusinessID("MARKET");
		this.setFunctionID("0061");
	}
	
	public String getOrderNo() {
		return iOrderNo;
	}
	public void setOrderNo(String aOrderNo) {
		this.iOrderNo = aOrderNo;
		this.request.getParameters().put(IMarketTagName.MARKET_PARAMETERS_ORDERNO,this.iOrderNo);
	}
}
