/*
 * Runs an identity check against the host. checkIdentify copies the card number, surname, given
 * name, merchant order number and ID card number from the incoming gateway request into a
 * function-0044 client message. It stamps the message with a fresh serial number and the parsed
 * request time, then posts it. The host reply is mapped into a CheckIdentifyResponse of message
 * type 8; when the call fails, the request's own fields are mapped back instead.
 */
package com.syrorex.trustpay.client.cslc.service;

import com.cslc.ncbp.eftgw.bank.api.message.CheckIdentifyRequest;
import com.cslc.ncbp.eftgw.bank.api.message.CheckIdentifyResponse;
import com.cslc.ncbp.eftgw.bank.api.service.bank.CheckIdentifyService;
import com.syrorex.trustpay.client.TrnxTestService;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.RequestIDUtil;

public class CheckIdentifyServiceImpl extends TrnxTestService implements CheckIdentifyService{

	@Override
	public CheckIdentifyResponse checkIdentify(
			CheckIdentifyRequest checkIdentifyRequest) {
		TrxResponse tResponse=null;
		CheckIdentifyResponse tCheckIdentifyResponse = new CheckIdentifyResponse();
		com.syrorex.trustpay.client.cslc.message.CheckIdentifyRequest tRequest=new com.syrorex.trustpay.client.cslc.message.CheckIdentifyRequest();
		// The function ID selects the host operation and is set before any other field.
		tRequest.setFunctionID("0044");
		boolean test=false;
		if(!test){
			tRequest.setRequestID(RequestIDUtil.getTrnxReqNo());//交易流水号
			tRequest.setBankCardNo(checkIdentifyRequest.getBankCardNo());//银行卡号
			tRequest.setLastName(checkIdentifyRequest.getLastName());//姓
			tRequest.setFirstName(checkIdentifyRequest.getFirstName());//名
			tRequest.setBusinessNo(checkIdentifyRequest.getBusinessNo());//商户订单号
			tRequest.setIDCardNo(checkIdentifyRequest.getIDCardNo());//身份证号
			// The gateway request time is parsed with the pattern yyyyMMddHHmmss before it is
			// sent.
			tRequest.setTrnxTime(RequestIDUtil.parseString("yyyyMMddHHmmss", checkIdentifyRequest.getCommDate()));//交易时间
			// The retry flag is turned into a string: a retried request sends "0" and a first
			// attempt sends "1".
			if(checkIdentifyRequest.isRetry()){
				tRequest.setRetry("0");
		    }else{
			    tRequest.setRetry("1");
		    }
			tResponse=tRequest.postRequest();//返回通信对象
			// On success the card, area, branch and ID values come from the host reply, while the
			// order number and request time are echoed from the incoming request.
			if(tResponse!=null && tResponse.isSuccess()){//判断状态，若正确
				tCheckIdentifyResponse.setBankCardNo(tResponse.getBankCardNo());//银行卡号
				tCheckIdentifyResponse.setAreaCode(tResponse.getAreaCode());//地区编码
				tCheckIdentifyResponse.setBranchNo(tResponse.getBranchNo());
				tCheckIdentifyResponse.setIDCardNo(tResponse.getIDCardNo());//身份证号
				tCheckIdentifyResponse.setBusinessNo(checkIdentifyRequest.getBusinessNo());//商户订单号
				tCheckIdentifyResponse.setMsgType("8");//消息类型
				tCheckIdentifyResponse.setCommDate(checkIdentifyRequest.getCommDate());//商户请求时间
				try{
					// The business return code is passed through only when it is a key of
					// RequestIDUtil.HostErrorCode(); any other code becomes the catch-all "19999".
					// If reading the business code or message throws, the communication-level code
					// and message are used instead.
					tCheckIdentifyResponse.setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getBReturnCode())?tResponse.getBReturnCode():"19999");//返回码
					tCheckIdentifyResponse.setRespDesc(tResponse.getBErrorMessage());//返回信息描述
				}catch(Exception e){
				tCheckIdentifyResponse.setRespCode(tResponse.getReturnCode());
				tCheckIdentifyResponse.setRespDesc(tResponse.getErrorMessage());
				}
			}else{
				// On the failure path the host gave no data, so the card and ID numbers are echoed
				// from the request.
				tCheckIdentifyResponse.setBankCardNo(checkIdentifyRequest.getBankCardNo());
				tCheckIdentifyResponse.setIDCardNo(checkIdentifyRequest.getIDCardNo());
				tCheckIdentifyResponse.setBusinessNo(checkIdentifyRequest.getBusinessNo());//商户订单号
				tCheckIdentifyResponse.setMsgType("8");
				tCheckIdentifyResponse.setCommDate(checkIdentifyRequest.getCommDate());
				// The communication return code goes through the same key check, so an unlisted
				// code becomes "19999".
				tCheckIdentifyResponse.setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getReturnCode())?tResponse.getReturnCode():"19999");
				tCheckIdentifyResponse.setRespDesc(tResponse.getErrorMessage());
				// These checks run after the key check and override it: host code 1201 becomes
				// 11001 "failed to connect to server", and 1202 becomes 11000 "processing timed
				// out".
				if("1201".equals(tResponse.getReturnCode())){
					tCheckIdentifyResponse.setRespCode("11001");
					tCheckIdentifyResponse.setRespDesc("连接服务器失败");
				}
				if("1202".equals(tResponse.getReturnCode())){
					tCheckIdentifyResponse.setRespCode("11000");
					tCheckIdentifyResponse.setRespDesc("处理超时");
				  }
					
					//交易失败
				}
			}
	
		// The response object is created up front, so the same instance is returned on both the
		// success and failure paths.
		return tCheckIdentifyResponse;
	}

}
