/*
 * Builds and checks a B2C mobile-payment registration request. The order, product type, payment
 * type and merchant remarks are filled in through chained setters or the XMLDocument constructor.
 * checkRequest verifies them, and getRequestMessage writes them into TrxRequest XML with TrxType
 * MobilePayReg. constructResponse wraps the reply in a plain TrxResponse, and both constructors
 * pass "B2C" to TrxRequest.
 */
package com.syrorex.trustpay.client.b2c;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.client.XMLDocument;

/**
 * <p>Title: MobilePayRegisterRequest</p>
 */

public class MobilePayRegisterRequest extends TrxRequest {
	// 订单信息
	private Order iOrder = null;;
	// 商品种类
	private String iProductType = PRD_TYPE_ONE;
	// 支付类型
	private String iPaymentType = PAY_TYPE_ABC;
	//支付结果通知地址
	private String iResultNotifyURL = "";
    // 商户备注信息
    private String iMerchantRemarks = "";
	/**
	 * 商品种类
	 */
	public final static String PRD_TYPE_ONE = "1";
	/**
	 * Only "1" and "2" pass the product type check in checkRequest.
	 */
	public final static String PRD_TYPE_TWO = "2";

	/**
	 * 支付种类
	 */
	public final static String PAY_TYPE_ABC = "1"
	;
	/**
	 * Only "1" and "2" pass the payment type check in checkRequest.
	 */
	public final static String PAY_TYPE_INT = "2";
	/**
	 * MerchantRemarks 长度
	 */
	public final static int MERCHANT_REMARKS_LEN = 200;
	/**
	 * constructor
	 */
	public MobilePayRegisterRequest() {
		super("B2C");
	}

	/**
	 * The Order is parsed from this same document, and the other three values go through their
	 * setters, so MerchantRemarks is trimmed here too; no result notify URL is read.
	 */
	public MobilePayRegisterRequest(XMLDocument aXMLDocument) {
		super("B2C");
		this.setOrder(new Order(aXMLDocument));
		this.setProductType(aXMLDocument.getValueNoNull("ProductType"));
		this.setPaymentType(aXMLDocument.getValueNoNull("PaymentType"));
		this.setMerchantRemarks(aXMLDocument.getValueNoNull("MerchantRemarks"));
	}

	protected XMLDocument getRequestMessage() {
		StringBuffer tMessage = new StringBuffer("");
		tMessage.append("<TrxRequest>");
		// The order XML from getXMLDocument(1) goes directly after TrxType and before the product
		// and payment fields.
		tMessage.append("<TrxType>").append("MobilePayReg").append("</TrxType>").append(
				iOrder.getXMLDocument(1).toString());
		tMessage.append("<ProductType>").append(iProductType).append("</ProductType>");
		tMessage.append("<PaymentType>").append(iPaymentType).append("</PaymentType>");
		tMessage.append("<MerchantRemarks>").append(iMerchantRemarks).append("</MerchantRemarks>");
		tMessage.append("</TrxRequest>");
		return new XMLDocument(tMessage.toString());
	}

	/**
	 * check 请求对象的合法性
	 *
	 * @throws TrxException
	 */
	protected void checkRequest() throws TrxException {
		// The null checks run before the isValid and equals calls below, so those calls never
		// reach a null order or product type; code 1100 marks missing data and 1101 marks invalid
		// data.
		if (iOrder == null) {
			throw new TrxException("1100", "商户提交的交易资料不完整", "未设定订单信息！");
		}
		if (iProductType == null) {
			throw new TrxException("1100", "商户提交的交易资料不完整", "未设定商品种类！");
		}
		if (iResultNotifyURL == null) {
			throw new TrxException("1100", "商户提交的交易资料不完整", "未设定支付结果回传网址！");
		}
		if (!iOrder.isValid()) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单信息不合法！");
		}
		if (!(iProductType.equals(PRD_TYPE_ONE) || iProductType.equals(PRD_TYPE_TWO))) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "商品种类不合法！");
		}
		if (!(iPaymentType.equals(PAY_TYPE_ABC) || iPaymentType.equals(PAY_TYPE_INT))) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "支付类型不合法！");
		}
		// Counts bytes in the platform default charset, not characters: in UTF-8, 67 Chinese
		// characters take 201 bytes and fail, while 200 ASCII characters pass.
		if (iMerchantRemarks.getBytes().length>MERCHANT_REMARKS_LEN) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "商户备注信息不合法！");
		}

	}

	protected TrxResponse constructResponse(XMLDocument aResponseMessage)
			throws TrxException {
		return new TrxResponse(aResponseMessage);
	}

	/**
	 * 设定订单信息
	 *
	 * @param aOrder
	 *            Order
	 * @return MobilePayRegisterRequest
	 */
	public MobilePayRegisterRequest setOrder(Order aOrder) {
		// Each setter returns this so calls can be chained, as in
		// setOrder(o).setProductType(PRD_TYPE_ONE).
		iOrder = aOrder;
		return this;
	}

	/**
	 * 得到订单信息
	 *
	 * @return Order
	 */
	public Order getOrder() {
		return iOrder;
	}

	/**
	 * 设定商品种类
	 *
	 * @param aProductType
	 *            String
	 * @return MobilePayRegisterRequest
	 */
	public MobilePayRegisterRequest setProductType(String aProductType) {
		iProductType = aProductType;
		return this;
	}

	/**
	 * 得到商品种类
	 *
	 * @return String
	 */
	public String getProductType() {
		return iProductType;
	}

	/**
		 * 设定支付类型
		 *
		 * @param aPaymentType
		 *            String
		 * @return MobilePayRegisterRequest
		 */
	public MobilePayRegisterRequest setPaymentType(String aPaymentType) {
		iPaymentType = aPaymentType;
		return this;
	}
	/**
	 * 得到支付类型
	 *
	 * @return String
	 */
	public String getPaymentType() {
		return iPaymentType;
	}

	/**
	 * 设定商户备注信息
	 *
	 * @param aMerchantRemarks
	 *            String
	 * @return MobilePayRegisterRequest
	 */
	public MobilePayRegisterRequest setMerchantRemarks(String aMerchantRemarks) {
		// Trimming happens before storage, so leading and trailing whitespace never counts toward
		// MERCHANT_REMARKS_LEN; a null argument throws NullPointerException here.
		iMerchantRemarks = aMerchantRemarks.trim();
		return this;
	}

	/**
	 * 获取商户备注信息
	 *
	 * @return String
	 */
	public String getMerchantRemarks() {
		return iMerchantRemarks;
	}

}
