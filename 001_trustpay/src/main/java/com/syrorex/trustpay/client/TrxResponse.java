/*
 * Wraps a platform reply as a return code, an error message and a parsed envelope, and exposes
 * typed readers over the envelope's control and parameter maps. An instance is either filled step
 * by step by TrxRequest, built directly from a code and message, or decoded from a Base64
 * payment-result notification through init. Most parameter readers return the raw map value, but
 * several return an empty string unless isSuccess holds. Amount and count readers convert the text
 * to numbers and fall back to zero when the value is missing or empty.
 */
package com.syrorex.trustpay.client;

import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.transformer.Transformer;
import com.syrorex.trustpay.transformer.TransformerFactory;
import com.syrorex.trustpay.util.LogWriter;
import com.syrorex.trustpay.util.MerchantConfig;

import java.math.BigDecimal;
import java.util.HashMap;

public class TrxResponse implements ITrxResponse {
	
	/**
	 * Shared by all instances to parse notification text in init.
	 */
	private static Transformer transformer = TransformerFactory.getTransformer();

	protected String iReturnCode = "";

	protected String iErrorMessage = "";

	/**
	 * Starts as an empty envelope, so the readers' null checks only fail after
	 * setResponseMessage(null).
	 */
	protected ResponseEnvelop response = new ResponseEnvelop();

	/**
	 * Decodes and parses a notification; init records failures in the return code and message
	 * rather than throwing.
	 */
	public TrxResponse(String aXML) throws TrxException {
		init(aXML);
	}

	/**
	 * Used by TrxRequest, which fills the code, message and envelope through the setters once the
	 * reply is parsed.
	 */
	protected TrxResponse() {

	}

	/**
	 * Both arguments must be non-null because the setters trim them.
	 */
	public TrxResponse(String aReturnCode, String aErrorMessage) {
		setReturnCode(aReturnCode);
		setErrorMessage(aErrorMessage);
	}

	/**
	 * Base64-decodes the text, reads the bytes as GBK, parses them into the envelope and copies
	 * ReturnCode and ReturnMessage out of the control map. A TrxException is stored as its code
	 * plus "message - detail", and any other exception as "1999". Each step is logged to the
	 * "PayResultLog" file.
	 */
	protected void init(String aXML) throws TrxException {
		LogWriter tLogWriter = null;
		String tMessage = null;
		Base64 tBase64 = null;

		try {
			tLogWriter = new LogWriter();
			tLogWriter.logNewLine("TrustPayClient Java_V2.1 交易开始==========================");
			tLogWriter.logNewLine(new StringBuilder().append("1.接收到的支付结果通知：\n[")
					.append(aXML).append("]").toString());

			tBase64 = new Base64();
			tMessage = new String(tBase64.decode(aXML), "GBK");

			tLogWriter.logNewLine(new StringBuilder()
					.append("2.经过Base64解码后的支付结果通知：\n[").append(tMessage)
					.append("]").toString());

			tLogWriter.logNewLine("3.响应报文反序列化开始.");
			this.response = transformer.doResponse(tMessage);
			tLogWriter.logNewLine("4.响应报文反序列化成功.");

			HashMap tControl = this.response.getControl();
			if (tControl != null) {

				this.iReturnCode = ((String) tControl.get("ReturnCode"));

				this.iErrorMessage = ((String) tControl.get("ReturnMessage"));

			}

			// This check must run before setReturnCode, which would fail on trim if given null.
			if (this.iReturnCode == null)
				throw new TrxException("1303", "无法辨识网上支付平台的交易结果",
						new StringBuilder().append("无法取得[ReturnCode]!").toString());

			if (this.iErrorMessage != null)

				this.setErrorMessage(this.iErrorMessage.toString());

			this.setReturnCode(this.iReturnCode);
			this.setResponseMessage(this.response);

			tLogWriter.logNewLine(new StringBuilder().append("交易结果：[")
					.append(this.iReturnCode).append("]").toString());
		} catch (TrxException e) {
			tLogWriter.logNewLine(new StringBuilder().append("交易结果：[")
					.append(e.getCode()).append("]").toString());

			tLogWriter.logNewLine(new StringBuilder().append("错误信息：[")
					.append(e.getMessage()).append(" - ")
					.append(e.getDetailMessage()).append("]").toString());

			this.setReturnCode(e.getCode());
			this.setErrorMessage(new StringBuilder().append(e.getMessage())
					.append(" - ").append(e.getDetailMessage()).toString());
		} catch (Exception e) {
			tLogWriter.logNewLine("交易结果：[1999]");

			tLogWriter.logNewLine(new StringBuilder().append("错误信息：[")
					.append(e.getMessage()).append(" - ").append(e.getMessage())
					.append("]").toString());

			this.setReturnCode("1999");
			this.setErrorMessage(new StringBuilder().append("系统发生无法预期的错误 - ")
					.append(e.getMessage()).toString());
		} finally {
			if (tLogWriter != null) {
				tLogWriter.logNewLine("交易结束==================================================\r\n");
				try {
					tLogWriter.closeWriter(MerchantConfig.getTrxLogFile("PayResultLog"));
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Only the exact code "0000" counts as success; setReturnCode trims, so " 0000 " also
	 * qualifies.
	 */
	public boolean isSuccess() {
		return ("0000".equals(this.iReturnCode));
	}

	/**
	 * Trims the code, so the argument must not be null; returns this for chaining.
	 */
	public TrxResponse setReturnCode(String aReturnCode) {
		this.iReturnCode = aReturnCode.trim();
		return this;
	}

	public String getReturnCode() {
		return this.iReturnCode;
	}

	public TrxResponse setErrorMessage(String aErrorMessage) {
		this.iErrorMessage = aErrorMessage.trim();
		return this;
	}

	public String getErrorMessage() {
		return this.iErrorMessage;
	}

	public ResponseEnvelop getResponseMessage() {
		return this.response;
	}

	public void setResponseMessage(ResponseEnvelop aResponseEnvelop) {
		this.response = aResponseEnvelop;
	}

	/**
	 * Like the other readers guarded by isSuccess, this returns "" on failure and may return null
	 * on success when the key is absent.
	 */
	public String getReturnURL() {
		String sReturnURL = "";
		
		if (this.response != null && this.isSuccess()) {
			sReturnURL = (String)this.response.getParameters().get("ReturnURL");
		}

		return sReturnURL;
	}

	/**
	 * The only parameter reader here that turns a missing key into "".
	 */
	public String getAccName() {
		String sAccName = null;

		if (this.response != null) {
			sAccName = (String) this.response.getParameters().get(
					"AccName");
		}

		if (sAccName == null) {
			sAccName = "";
		}

		return sAccName;
	}

	public String getAccDate() {
		String sAccDate = "";

		if (this.response != null && this.isSuccess()) {
			sAccDate = (String) this.response.getParameters().get(
					"AccDate");
		}

		return sAccDate;
	}

	public String getRspRef() {
		String sRspRef = "";

		if (this.response != null && this.isSuccess()) {
			sRspRef = (String) this.response.getParameters().get(
					"RspRef");
		}

		return sRspRef;
	}

	public String getOrderStatus() {
		String sOrderStatus = "";

		if (this.response != null && this.isSuccess()) {
			sOrderStatus = (String) this.response.getParameters().get(
					"OrderStatus");
		}

		return sOrderStatus;
	}

	public String getOrderStatusRSF() {
		String sOrderStatusRSF = "";

		if (this.response != null && this.isSuccess()) {
			sOrderStatusRSF = (String) this.response.getParameters().get(
					"OrderStatusRSF");
		}

		return sOrderStatusRSF;
	}

	/**
	 * Reads the same "cAcSts" key as getCAcSts, but only for a successful response.
	 */
	public String getAccountStatus() {
		String sAccountStatus = "";

		if (this.response != null && this.isSuccess()) {
			sAccountStatus = (String) this.response.getParameters().get(
					"cAcSts");
		}

		return sAccountStatus;
	}

	/**
	 * Reads the reply's control map rather than its parameters, and returns "" when that map is
	 * missing.
	 */
	public String getMerchantID() {
		String sMerchantID = "";

		if (this.response != null && this.response.getControl() != null) {
			sMerchantID = (String) this.response.getControl().get(
					"MerchantID");
		}

		return sMerchantID;
	}

	public String getFunctionID() {
		String sFunctionID = "";

		if (this.response != null && this.response.getControl() != null) {
			sFunctionID = (String) this.response.getControl().get(
					"FunctionID");
		}

		return sFunctionID;
	}

	/**
	 * Not guarded by isSuccess, so it reads failed replies too and returns null when "OrderNo" is
	 * absent.
	 */
	public String getOrderID() {
		String sOrderID = "";

		if (this.response != null) {
			sOrderID = (String) this.response.getParameters().get(
					"OrderNo");
		}

		return sOrderID;
	}

	public String getOrderDate() {
		String sOrderDate = "";

		if (this.response != null) {
			sOrderDate = (String) this.response.getParameters().get(
					"OrderDate");
		}

		return sOrderDate;
	}

	public String getReqID() {
		String sOrderID = "";

		if (this.response != null) {
			sOrderID = (String) this.response.getParameters().get("ReqID");
		}

		return sOrderID;
	}

	public String getReqDate() {
		String sOrderDate = "";

		if (this.response != null) {
			sOrderDate = (String) this.response.getParameters().get("ReqDate");
		}

		return sOrderDate;
	}

	/**
	 * A missing or empty value yields 0.00; "12.50" yields 12.50, and text that is not a number
	 * throws NumberFormatException.
	 */
	public BigDecimal getOrderAmount() {
		String sOrderAmount = "";

		BigDecimal dOrderAmount = new BigDecimal("0.00");

		if (this.response != null) {
			sOrderAmount = (String) this.response.getParameters()
					.get("OrderAmount");
		}
		if (sOrderAmount != null && !"".equals(sOrderAmount))
			dOrderAmount = new BigDecimal(sOrderAmount);
		return dOrderAmount;
	}

	public String getBatchID() {
		String sBatchID = "";

		if (this.response != null) {
			sBatchID = (String) this.response.getParameters().get(
					"BatchID");
		}

		return sBatchID;
	}

	public String getBatchDate() {
		String sBatchDate = "";

		if (this.response != null) {
			sBatchDate = (String) this.response.getParameters().get(
					"BatchDate");
		}

		return sBatchDate;
	}

	public BigDecimal getTotalAmount() {
		String sTotalAmount = "";

		BigDecimal dTotalAmount = new BigDecimal("0.00");

		if (this.response != null) {
			sTotalAmount = (String) this.response.getParameters().get(
					"TotalAmount");
		}

		if (sTotalAmount != null && !"".equals(sTotalAmount))
			dTotalAmount = new BigDecimal(sTotalAmount);
		return dTotalAmount;
	}

	/**
	 * Missing or empty yields 0; "15" yields 15, and text that is not a number throws
	 * NumberFormatException.
	 */
	public int getTotalCount() {
		
		String sTotalCount = "";
		int iTotalCount = 0;

		if (this.response != null) {
			sTotalCount = (String) this.response.getParameters().get(
					"TotalCount");
		}

		if (sTotalCount != null && !"".equals(sTotalCount))
			iTotalCount = Integer.parseInt(sTotalCount);
		return iTotalCount;
	}

	public String getBankCardNo() {
		String sBankCardNo = "";

		if (this.response != null) {
			sBankCardNo = (String) this.response.getParameters().get(
					"BankCardNo");
		}

		return sBankCardNo;
	}

	public String getCertificateNo() {
		String sCertificateNo = "";

		if (this.response != null) {
			sCertificateNo = (String) this.response.getParameters().get(
					"CertificateNo");
		}

		return sCertificateNo;
	}

	public String getCertificateType() {
		String sCertificateType = "";

		if (this.response != null) {
			sCertificateType = (String) this.response.getParameters().get(
					"CertificateType");
		}

		return sCertificateType;
	}

	/**
	 * Generic parameter reader, returning "" unless the response is successful.
	 */
	public String getValue(String aTag) {
		String sValue = "";

		if (this.response != null && this.isSuccess()) {
			sValue = (String) this.response.getParameters().get(aTag);
		}

		return sValue;
	}

	public String getCAcStsSf() {
		String cAcStsSf = "";

		if (this.response != null) {
			cAcStsSf = (String) this.response.getParameters().get("cAcStsSf");
		}

		return cAcStsSf;
	}

	public String getFileFormat() {
		String sFileFormat = this.getValue("FileFormat");

		return sFileFormat;
	}

	/**
	 * Unlike getAccountStatus, this reads "cAcSts" whatever the return code is.
	 */
	public String getCAcSts() {
		String cAcSts = "";

		if (this.response != null) {
			cAcSts = (String) this.response.getParameters().get("cAcSts");
		}

		return cAcSts;
	}

}
