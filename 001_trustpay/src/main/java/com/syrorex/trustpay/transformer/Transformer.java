package com.syrorex.trustpay.transformer;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.envelop.RequestEnvelop;
import com.syrorex.trustpay.envelop.ResponseEnvelop;

/**
 * <p>Description: 报文转换接口</p>
 */

public interface Transformer {

	/**
	 * 组织交易请求信息并作数字签名
	 * @param request 请求交易信息
	 * @throws com.syrorex.trustpay.client.TrxException 交易异常
	 * @return xml格式的字符串，能被网上支付平台识别
	 */
	String doRequest(RequestEnvelop request) throws TrxException;

	/**
	 * 处理网上支付网关返回的响应信息
	 * @param responseXML 网上支付网关返回的响应xml
	 * @throws com.syrorex.trustpay.client.TrxException 交易异常
	 * @return ResponseEnvelop对象，其中包含DOM树和key/value结构
	 */
	ResponseEnvelop doResponse(String responseXML) throws TrxException;

}
