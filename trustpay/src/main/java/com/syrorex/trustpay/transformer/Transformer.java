package com.syrorex.trustpay.transformer;

import com.syrorex.trustpay.envelop.RequestEnvelop;
import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.exception.AppException;

/**
 * 1.	功能
 * 	XmlTransformer接口是XML报文转换接口，其中定义了报文组织、报文分析方法
 * 2.	设计思路
 * 	见具体方法。
 */
public interface Transformer {

	/**
	 * 用于报文请求组织方法
	 * @param request 请求报文信封
	 * @return 请求报文的XML String 
	 */
	public String doRequest(RequestEnvelop request) throws AppException;
	public String doRequestNew(RequestEnvelop request,int index) throws AppException;
	/**
	 * 用于报文响应分析方法
	 * @param responseXML 响应报文的XML String
	 * @return 响应报文信封
	 */
	public ResponseEnvelop doResponse(String responseXML) throws AppException;
	
}
