/*
 * Builds a payment-platform transaction request, validates it, serializes and posts it, and turns
 * the reply into a TrxResponse. Subclasses and callers fill the request through the setters, each
 * of which mirrors its value into the envelope's control map. extendPostRequest then runs a fixed
 * pipeline: it stamps the configured merchant ID, calls checkRequest, adds Version, serializes
 * with the shared transformer, sends over HTTP and parses the reply. Every outcome, including
 * failures, is returned as a TrxResponse carrying a return code and message, and each step is
 * written to the per-request log.
 */
package com.syrorex.trustpay.client;

import com.syrorex.trustpay.envelop.RequestEnvelop;
import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.transformer.Transformer;
import com.syrorex.trustpay.transformer.TransformerFactory;
import com.syrorex.trustpay.util.HttpClientProcessor;
import com.syrorex.trustpay.util.LogWriter;
import com.syrorex.trustpay.util.MerchantConfig;

import java.util.HashMap;

import org.apache.commons.lang.StringEscapeUtils;

public abstract class TrxRequest {

	protected String iFunctionID = "";

	protected String iBusinessID = "";

	/**
	 * Defaults to "01", one of the four channel codes that checkRequest accepts.
	 */
	protected String iChannelType = "01";

	protected String iActionID = "";

	protected String iMerchantID = "";

	private String iMerchantRemarks = "";

	private static MerchantConfig aMerchantConfig = null;

	/**
	 * One transformer is shared by every request instance; it does both the serializing and the
	 * parsing in extendPostRequest.
	 */
	private static Transformer transformer = TransformerFactory
			.getTransformer();

	/**
	 * Holds the outgoing control map; checkRequest validates that map and the transformer
	 * serializes it, so the fields above matter only after a setter has copied them in.
	 */
	protected RequestEnvelop request = new RequestEnvelop();

	/**
	 * Created with the request and closed in the finally block of each extendPostRequest call.
	 */
	private LogWriter iLogWriter = new LogWriter();

	public TrxRequest() {
		// Goes through the setter so "ChannelType" is present in the control map; a field default
		// alone would leave the map entry null and checkRequest would reject it.
		this.setChannelType("01");
	}

	/**
	 * Reads values from the control map, not from the fields, and throws code "1101" on the first
	 * rule that fails: business type, then channel, then merchant ID, then remarks.
	 */
	protected void checkRequest() throws TrxException {
		HashMap mControl = request.getControl();

		String sBusinessID = (String) mControl.get("BusinessID");
		String sChannelType = (String) mControl.get("ChannelType");
		String sMerchantID = (String) mControl.get("MerchantID");

		String sMerchantRemarks = (String) mControl.get("MerchantRemarks");

		// Wrapping the value in pipes forces a whole-token match: "B2C" becomes "|B2C|" and is
		// found, while "B2" becomes "|B2|" and is not. A missing value becomes "|null|" and is
		// also rejected.
		if (("|FUND|B2C|B2B|EBPP|"
				.indexOf("|" + sBusinessID + "|") == (-1))) {
			throw new TrxException("1101", "商户提交的交易资料不合法",
					"业务类型[" + sBusinessID + "]不支持");
		}

		if (("|01|02|03|04|"
				.indexOf("|" + sChannelType + "|") == -1)) {
			throw new TrxException("1101", "商户提交的交易资料不合法",
					"渠道类型[" + sChannelType + "]不支持");
		}

		// Rejects a missing merchant ID or one longer than 18 characters; an empty string passes.
		if (((sMerchantID == null) || (sMerchantID.length() > 18))) {
			throw new TrxException("1101", "商户提交的交易资料不合法",
					"商户Id[" + sMerchantID + "]不正确");
		}


		// Remarks are optional, but when present they may be at most 200 characters, measured
		// after the XML escaping done in setMerchantRemarks.
		if (((sMerchantRemarks != null) && (sMerchantRemarks
				.length() > 200))) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "商户备注["
					+ sMerchantRemarks + "]超过长度限制");
		}

	}

	/**
	 * Always uses merchant index 1 from the configuration.
	 */
	public TrxResponse postRequest() {
		return extendPostRequest(1);
	}

	/**
	 * Never throws. A TrxException becomes a response with its code and "message - detail", and
	 * any other exception becomes code "1999".
	 */
	public TrxResponse extendPostRequest(int merchantIndex) {
		String tResponseMessage = null;
		String tRequestMessage = null;

		ResponseEnvelop response = null;
		HashMap mControl = null;
		String tReturnCode = null;
		String tErrorMessage = null;

		TrxResponse tTrxResponse = new TrxResponse();

		iLogWriter.logNewLine("TrustPayClient Java_V2.1 交易开始==========================");

		try {
			// The configured merchant ID overwrites any value set earlier through setMerchantID,
			// so checkRequest validates the configured one.
			String sMerchantNo = MerchantConfig.getUniqueInstance().getMerchantID(
					merchantIndex);
			request.getControl().put("MerchantID", sMerchantNo);
			setMerchantID(sMerchantNo);

			iLogWriter.logNewLine("1. 检查交易请求是否合法开始。");
			checkRequest();
			iLogWriter.logNewLine("2. 交易请求合法。");
			
			// Added after validation and just before serialization, so checkRequest never sees it.
			request.getControl().put("Version", "Java_V2.1");
			iLogWriter.logNewLine("3. 系列化交易请求报文开始。");
			tRequestMessage = transformer.doRequest(request);
			iLogWriter.logNewLine("4. 系列化交易请求报文成功。");

			iLogWriter.logNewLine("5. 发送交易请求报文开始。");
			tResponseMessage = sendMessage(tRequestMessage);
			iLogWriter.logNewLine("6. 发送交易请求报文成功。");
			
			iLogWriter.logNewLine("7. 解析交易响应报文开始。");
			response = transformer.doResponse(tResponseMessage);
			iLogWriter.logNewLine("8. 解析交易响应报文成功。");
			tTrxResponse.setResponseMessage(response);

			mControl = response.getControl();
			if (mControl != null) {
				tReturnCode = (String) mControl.get("ReturnCode");

				tErrorMessage = (String) mControl.get("ReturnMessage");
			}

			iLogWriter.logNewLine("交易结果："
					+ new StringBuilder().append("[").append(tReturnCode)
							.append("]").toString());

			iLogWriter.logNewLine("错误信息："
					+ new StringBuilder().append("[").append(tErrorMessage)
							.append("]").toString());

			// A reply without ReturnCode is treated as unreadable and reported as "1303", even
			// though it parsed.
			if (tReturnCode == null)
				throw new TrxException("1303",
						"无法辨识网上支付平台的交易结果", "无法取得[ReturnCode]!");
			if (tErrorMessage != null)
				tTrxResponse.setErrorMessage(tErrorMessage.toString());

			tTrxResponse.setReturnCode(tReturnCode);
			tTrxResponse.setResponseMessage(response);
		} catch (TrxException e) {
			iLogWriter.logNewLine("交易结果："
					+ new StringBuilder().append("[").append(e.getCode())
							.append("]").toString());
			iLogWriter.logNewLine("错误信息："
					+ new StringBuilder().append("[").append(e.getMessage())
							.append(" - ").append(e.getDetailMessage())
							.append("]").toString());
			tTrxResponse = new TrxResponse(e.getCode(),
					new StringBuilder().append(e.getMessage()).append(" - ")
							.append(e.getDetailMessage()).toString());
		} catch (Exception e) {
			iLogWriter.logNewLine("交易结果：" + "[1999]");
			iLogWriter.logNewLine("错误信息："
					+ new StringBuilder().append("[").append(e.getMessage())
							.append(" - ").append(e.getMessage()).append("]")
							.toString());

			tTrxResponse = new TrxResponse("1999",
					new StringBuilder().append("系统发生无法预期的错误 - ")
							.append(e.getMessage()).toString());
		} finally {
			if (iLogWriter != null) {
				iLogWriter.logNewLine("交易结束==================================================\r\n");
				try {
					// Errors while closing the log are swallowed so they cannot replace the
					// response built above.
					iLogWriter.closeWriter(MerchantConfig.getUniqueInstance()
							.getTrxLogFile());
				} catch (Exception e) {
				}
			}
		}
		return tTrxResponse;
	}

	private String sendMessage(String tMessage) throws TrxException {
		HttpClientProcessor client = new HttpClientProcessor(iLogWriter);
		String tResponseMessage = client.sendMessage(tMessage);

		return tResponseMessage;
	}

	public String getBusinessID() {
		return iBusinessID;
	}

	public void setBusinessID(String aBusinessID) {
		iBusinessID = aBusinessID;
		this.request.getControl().put("BusinessID", this.iBusinessID);
	}

	public String getFunctionID() {
		return iFunctionID;
	}

	public void setFunctionID(String aFunctionID) {
		iFunctionID = aFunctionID;
		this.request.getControl().put("FunctionID", this.iFunctionID);
	}

	public String getMerchantID() {
		return iMerchantID;
	}

	public void setMerchantID(String merchantID) {
		iMerchantID = merchantID;
		request.getControl().put("MerchantID", merchantID);
	}

	public String getActionID() {
		return iActionID;
	}

	public void setActionID(String actionID) {
		iActionID = actionID;
		this.request.getControl().put("ActionID", this.iActionID);
	}

	public String getChannelType() {
		return iChannelType;
	}

	public void setChannelType(String sChannelType) {
		iChannelType = sChannelType;
		this.request.getControl().put("ChannelType", this.iChannelType);
	}

	public String getMerchantRemarks() {
		return iMerchantRemarks;
	}

	public void setMerchantRemarks(String sMerchantRemarks) {
		// Escaping happens before storage, which makes escaped characters count toward the
		// 200-character limit: "A&B" is stored as "A&amp;B", 7 characters.
		iMerchantRemarks = StringEscapeUtils.escapeXml(sMerchantRemarks);
		this.request.getControl().put("MerchantRemarks",
				this.iMerchantRemarks);
	}

}
