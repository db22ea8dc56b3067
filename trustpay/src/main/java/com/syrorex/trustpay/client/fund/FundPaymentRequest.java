/*
 * Collects the fields of a FUND payment: bank card number, certificate type and number, fee,
 * result notification URL, notify type, payment type and one order. Each setter stores a field and
 * mirrors the value into the request's parameter map. The order's data is appended to an Order
 * resultset list that the constructor registers with the request. checkRequest validates the map
 * values in a fixed order and then delegates to the order's own check. The constructor sets no
 * function ID, so one of 0003 or 0004 must be set before checkRequest runs.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 金融领域支付请求父类。描述金融领域支付请求的公用部分。
 */
public class FundPaymentRequest extends TrxRequest{
	/**
	 * 订单明细列表
	 */
	private Vector lOrder = new Vector();
	/**
	 * 本次请求的订单
	 */
	private Order iOrder = null;
	/**
	 * 交易手续费
	 */
	private BigDecimal iFee = new BigDecimal("0.00");
	/**
	 * 证件类型
	 */
	private String iCertificateType = "";
	/**
	 * 证件编号
	 */
	private String iCertificateNo = "";
	/**
	 * 银行卡号
	 */
	private String iBankCardNo = "";
	
	/**
	 * 结果回传URL
	 */
	private String iResultNotifyURL = "";
	/**
	 * 通知方式，取值为0或1
	 */
	private String iNotifyType = "0";
	/**
	 * 支付类型，取值为1或2
	 */
	private String iPaymentType = "1";
	
	
	/**
	 * Fund的payment请求
	 */
	public FundPaymentRequest() {
		super();
		this.setBusinessID("FUND");
		// These defaults go through the setters, so NotifyType 0 and PaymentType 1 are already in
		// the parameter map and pass validation even if the caller never sets them.
		this.setNotifyType("0");
		this.setPaymentType("1");
		// The request holds the lOrder vector itself under the Order key, so later additions in
		// setOrder appear in the request without being registered again.
		request.getResultsets().put("Order", lOrder);
	}

	/**
	 * 检查请求数据合法性
	 */
	protected void checkRequest() throws TrxException {
		// Each check in the chain below throws code 1101 with its own detail message, and only the
		// first failure is reported. The Fee entry exists in the map only after setFee has been
		// called.
		super.checkRequest();
		HashMap map = request.getParameters();
		String sBankCardNo = (String) map.get("BankCardNo");
		String sCertificateType = (String) map.get("CertificateType");
		String sCertificateNo = (String) map.get("CertificateNo");
		String sResultNotifyURL = (String) map.get("ResultNotifyURL");
		String sFee=(String)map.get("Fee");
		String sNotifyType= (String) map.get("NotifyType");
		String sPaymentType= (String) map.get("PaymentType");
		//检查交易是否合法
		if (!"|0003|0004|".contains("|"+iFunctionID+"|")){
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");
		}
		else if (!DataVerifier.isValidBankCardNo(sBankCardNo)){
			throw new TrxException("1101", "商户提交的交易资料不合法", "银行卡号不合法");
		}
		else if (!DataVerifier.isValidCertificate(sCertificateType, sCertificateNo)){
			throw new TrxException("1101", "商户提交的交易资料不合法", "证件类型、证件号码不合法");
		}
		else if (!DataVerifier.isValidURL(iResultNotifyURL)){
			throw new TrxException("1101", "商户提交的交易资料不合法", "结果回传网址不合法");
		}
		else if (!DataVerifier.isValidAmount(sFee)){
			throw new TrxException("1101", "商户提交的交易资料不合法", "手续费金额不正确");
		}
		else if (!"|1|2|".contains("|"+sPaymentType+"|")){
			throw new TrxException("1101", "商户提交的交易资料不合法", "支付类型不支持");
		}
		else if(!"|0|1|".contains("|"+sNotifyType+"|")){
			throw new TrxException("1101", "商户提交的交易资料不合法", "通知类型不支持");
		}
		
		// The order is checked only after every parameter has passed. Its own checkRequest runs
		// last, so order errors appear only for an otherwise valid request.
		if (iOrder == null){
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单信息不允许为空");
		} 
		iOrder.checkRequest();
	}

	/**
	 * 获取订单明细
	 * @return
	 */
	public Order getOrder() {
		return iOrder;
	}

	/**
	 * 设置订单明细。
	 * @param order		订单对象
	 */
	public void setOrder(Order order) {
		// Each call appends the order's data to lOrder without clearing it. iOrder always refers
		// to the most recent order, and a null argument throws NullPointerException on getOrder.
		iOrder = order;
		lOrder.add(iOrder.getOrder());
	}

	/**
	 * 获取银行卡号
	 * @return
	 */
	public String getBankCardNo() {
		return iBankCardNo;
	}

	/**
	 * 获取证件号码
	 * @return
	 */
	public String getCertificateNo() {
		return iCertificateNo;
	}

	/**
	 * 获取证件类型
	 * @return
	 */
	public String getCertificateType() {
		return iCertificateType;
	}
	
	/**
	 * 获取通知类型
	 */
	public String getNotifyType(){
		return iNotifyType;
	}
	
	/**
	 * 获得支付类型
	 */
	public String getPaymentType(){
		return iPaymentType;
	}
	
	/**
	 * 结果通知URL
	 * @return
	 */
	public String getResultNotifyURL() {
		return iResultNotifyURL;
	}

	/**
	 * 设置银行卡号
	 * @param sBankCardNo	银行卡号
	 */
	public void setBankCardNo(String sBankCardNo) {
		iBankCardNo = sBankCardNo;
		request.getParameters().put("BankCardNo", iBankCardNo);
	}

	/**
	 * 设置证件号码
	 * @param sCertificateNo	证件编号
	 */
	public void setCertificateNo(String sCertificateNo) {
		iCertificateNo = sCertificateNo;
		request.getParameters().put("CertificateNo", iCertificateNo);
	}

	/**
	 * 设置证件类型
	 * @param sCertificateType	证件类型
	 */
	public void setCertificateType(String sCertificateType) {
		iCertificateType = sCertificateType;
		request.getParameters().put("CertificateType",
				iCertificateType);
	}
	
	/**
	 * 设置通知类型
	 * @param sNotifyType 通知类型
	 */
	public void setNotifyType(String sNotifyType) {
		iNotifyType= sNotifyType;
		request.getParameters().put("NotifyType",
				iNotifyType);
	}
	
	
	/**
	 * 设置支付类型
	 * @param sPaymentType 支付类型
	 */
	public void setPaymentType(String sPaymentType){
		iPaymentType = sPaymentType;
		request.getParameters().put("PaymentType",
				iPaymentType);
	}
	
	/**
	 * 设置结果通知URL
	 * @param sResultNotifyURL
	 */
	public void setResultNotifyURL(String sResultNotifyURL) {
		// The URL is stored and sent XML-escaped, so "a&b" becomes "a&amp;b"; the getter also
		// returns the escaped form.
		iResultNotifyURL = StringEscapeUtils.escapeXml(sResultNotifyURL);
		request.getParameters().put("ResultNotifyURL",
				iResultNotifyURL);
	}

	/**
	 * 获取手续费
	 * @return
	 */
	public BigDecimal getFee() {
		return iFee;
	}
	/**
	 * 设置手续费
	 * @param dFee
	 */
	public void setFee(BigDecimal dFee) {
		// The field keeps the BigDecimal, but the map receives the string from
		// DoubleUtil.getFormatBigDecimal. checkRequest validates that string, not the field.
		iFee = dFee;
		request.getParameters().put("Fee",
				DoubleUtil.getFormatBigDecimal(dFee));
	}

	public static void main(String[] args) {
		
	}

}
