/*
 * Holds the fields of a single agent-payment request, validates them and serialises them into an
 * AgentPay XML message. Fields are filled either through the setters or by the constructor that
 * reads same-named elements from an XMLDocument. checkRequest first checks each required string
 * field for presence, then checks the format of the order date and time. getRequestMessage writes
 * every field, including the expiry value, which checkRequest leaves alone. Responses are wrapped
 * in a plain TrxResponse.
 */
package com.syrorex.trustpay.client.b2c;

import com.syrorex.trustpay.client.DataVerifier;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.client.XMLDocument;

/**
 * 商户系统传递的代理付款请求。<p>
 * 提交前会检查订单号、订单日期与时间、证件号码、签约协议号、
 * 币种、金额及商品信息是否合法。
 **/
public class B2CAgentPaymentRequest extends TrxRequest {
	// 请求日期
	private String iRequestDate="";
	// 请求时间
	private String iRequestTime="";
	private String iOrderNo="";
	/**
	 * Defaults to 30 unless a setter or the XML constructor changes it; being an int it has no
	 * presence check and is written in its decimal form.
	 */
	private int iExpiredDate=30;
	private String iCertificateNo="";
    // 账单的币种
    private String iCurrency="";
    // 账单的金额
    private String iAmount="";
    // 商品编号
    private String iProductId="";
    // 商品名称
    private String iProductName="";
    // 数量
    private String iQuantity="";
    //代理协议编号
    private String iAgentSignNo="";
	/**
	 * These and the other setters store values as given, without checks, so validation happens
	 * only in checkRequest.
	 */
	public String getIProductName() {
		return iProductName;
	}
	public void setIProductName(String productName) {
		iProductName = productName;
	}
	public String getIQuantity() {
		return iQuantity;
	}
	public void setIQuantity(String quantity) {
		iQuantity = quantity;
	}
	public String getICurrency() {
		return iCurrency;
	}
	public void setICurrency(String currency) {
		iCurrency = currency;
	}
	public String getIAmount() {
		return iAmount;
	}
	public void setIAmount(String amount) {
		iAmount = amount;
	}
	public String getIProductId() {
		return iProductId;
	}
	public void setIProductId(String productId) {
		iProductId = productId;
	}
	/**
	 * Leaves every string field empty and the expiry at 30.
	 */
	public B2CAgentPaymentRequest() {
		super("B2C");
	}
	
	public B2CAgentPaymentRequest(XMLDocument aXMLDocument) {
		super("B2C");

		// Each value is read by element name with getValueNoNull; the names match the child
		// elements written by getRequestMessage, apart from TrxType, which is not read.
		this.setIRequestDate(aXMLDocument.getValueNoNull("OrderDate"));
		this.setIRequestTime(aXMLDocument.getValueNoNull("OrderTime"));
		this.setIOrderNo(aXMLDocument.getValueNoNull("OrderNo"));
		// ExpiredDate must hold a decimal integer such as 30; otherwise Integer.parseInt throws
		// NumberFormatException and construction fails.
		this.setIExpiredDate(Integer.parseInt(aXMLDocument.getValueNoNull("ExpiredDate")));
		this.setICertificateNo(aXMLDocument.getValueNoNull("CertificateNo"));
		this.setICurrency(aXMLDocument.getValueNoNull("Currency"));
		this.setIAmount(aXMLDocument.getValueNoNull("Amount"));
		this.setIProductId(aXMLDocument.getValueNoNull("ProductId"));
		this.setIProductName(aXMLDocument.getValueNoNull("ProductName"));
		this.setIQuantity(aXMLDocument.getValueNoNull("Quantity"));
		this.setIAgentSignNo(aXMLDocument.getValueNoNull("AgentSignNo"));
	}
	
	public String getIRequestDate() {
		return iRequestDate;
	}
	public void setIRequestDate(String requestDate) {
		iRequestDate = requestDate;
	}
	public String getIRequestTime() {
		return iRequestTime;
	}
	public void setIRequestTime(String requestTime) {
		iRequestTime = requestTime;
	}
	public String getIOrderNo() {
		return iOrderNo;
	}
	public void setIOrderNo(String orderNo) {
		iOrderNo = orderNo;
	}
	public int getIExpiredDate() {
		return iExpiredDate;
	}
	public void setIExpiredDate(int expiredDate) {
		iExpiredDate = expiredDate;
	}
	public String getICertificateNo() {
		return iCertificateNo;
	}
	public void setICertificateNo(String certificateNo) {
		iCertificateNo = certificateNo;
	}
	/**
	 * @return the iAgentSignNo
	 */
	public String getIAgentSignNo() {
		return iAgentSignNo;
	}
	/**
	 * @param iAgentSignNo the iAgentSignNo to set
	 */
	public void setIAgentSignNo(String iAgentSignNo) {
		// The this qualifier is needed because the parameter shadows the field.
		this.iAgentSignNo = iAgentSignNo;
	}

	/** 
	 * 请求处理前验证交易数据。
	 * @throws TrxException
	 */
	protected void checkRequest() throws  TrxException {

		// Presence checks run in this order with code 1100, and the first failure wins; an empty
		// order number together with an empty currency reports only the order-number message.
		if (!DataVerifier.isValidString(this.iOrderNo)) {
			throw new TrxException("1100", "商户提交的交易资料不合法" ,"订单号不合法");
		}
		if (!DataVerifier.isValidString(this.iRequestDate)) {
			throw new TrxException("1100", "商户提交的交易资料不合法" ,"订单日期不合法");
		}
		if (!DataVerifier.isValidString(this.iRequestTime)) {
			throw new TrxException("1100", "商户提交的交易资料不合法" ,"订单时间不合法");
		}
		if (!DataVerifier.isValidString(this.iCertificateNo)) {
			throw new TrxException("1100", "商户提交的交易资料不合法" ,"客户证件号码不合法");
		}
		if (!DataVerifier.isValidString(this.iAgentSignNo)) {
			throw new TrxException("1100", "商户提交的交易资料不合法" ,"签约协议号不合法");
		}
        if (!DataVerifier.isValidString(this.iCurrency)) {
            throw new TrxException("1100", "商户提交的交易资料不合法",
                "账单币种不合法");
        }

        if (!DataVerifier.isValidString(this.iAmount)) {
            throw new TrxException("1100", "商户提交的交易资料不合法",
                "账单金额不合法");
        }
        if (!DataVerifier.isValidString(this.iProductId)) {
            throw new TrxException("1100", "商户提交的交易资料不合法",
                "商品编号不合法");
        }
        if (!DataVerifier.isValidString(this.iProductName)) {
            throw new TrxException("1100", "商户提交的交易资料不合法",
                "商品名称不合法");
        }
        if (!DataVerifier.isValidString(this.iQuantity)) {
            throw new TrxException("1100", "商户提交的交易资料不合法",
                "商品数量不合法");
        }
		
		// Format checks use code 1101 and run only after every presence check has passed, so an
		// empty order date is reported under 1100, not as a format error.
		if (!DataVerifier.isValidDate(this.iRequestDate)) {
			throw new TrxException("1101", "商户提交的交易资料不合法" ,"订单日期格式不正确");
		}
		if (!DataVerifier.isValidTime(this.iRequestTime)) {
			throw new TrxException("1101", "商户提交的交易资料不合法" ,"订单时间格式不正确");
		}
	}
/**
 * 根据返回的消息构造交易响应对象
 *
 */
	protected TrxResponse constructResponse(XMLDocument aResponseMessage)
	throws TrxException {
		// The whole reply document is handed to TrxResponse with no parsing specific to this
		// request.
		return new TrxResponse(aResponseMessage);
	}
	/**
	 * 获取请求消息体。
	 * @return XMLDocument
	 **/
	protected XMLDocument getRequestMessage() throws TrxException{
		StringBuffer tMessage = new StringBuffer("");
		// Elements are written in a fixed order under TrxType AgentPay, with each field appended
		// as it is held when this method is called.
		tMessage.append("<TrxRequest>")
			.append("<TrxType>").append("AgentPay").append(
				"</TrxType>")
			.append("<OrderNo>").append(this.iOrderNo).append("</OrderNo>")
			.append("<ExpiredDate>").append(this.iExpiredDate).append("</ExpiredDate>")
			.append("<CertificateNo>").append(this.iCertificateNo).append("</CertificateNo>")
			.append("<OrderDate>").append(this.iRequestDate).append("</OrderDate>")
			.append("<OrderTime>").append(this.iRequestTime).append("</OrderTime>")
            .append("<Currency>").append(this.iCurrency).append("</Currency>") 
            .append("<Amount>").append(this.iAmount).append("</Amount>") 
			.append("<ProductId>").append(this.iProductId).append("</ProductId>")
			.append("<ProductName>").append(this.iProductName).append("</ProductName>")
			.append("<Quantity>").append(this.iQuantity).append("</Quantity>")
			.append("<AgentSignNo>").append(this.iAgentSignNo).append("</AgentSignNo>")
			.append("</TrxRequest>");
		return new XMLDocument(tMessage.toString());
	}
}
