/*
 * Queries the state of an earlier order. tradeState sends a function-0048 message carrying the
 * merchant order number, a fresh serial number and the parsed request time. It maps the reply into
 * a TradeStateResponse of message type 82. After a successful host call the response code is
 * always "0", and the host's business code and message are reported as the bill status and its
 * description.
 */
package com.syrorex.trustpay.client.cslc.service;

import com.cslc.ncbp.eftgw.bank.api.message.TradeStateRequest;
import com.cslc.ncbp.eftgw.bank.api.message.TradeStateResponse;
import com.cslc.ncbp.eftgw.bank.api.service.bank.TradeStateService;
import com.syrorex.trustpay.client.TrnxTestService;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.RequestIDUtil;

public class TradeStateServiceImpl extends TrnxTestService implements TradeStateService {

	@Override
	public TradeStateResponse tradeState(TradeStateRequest tradeStateRequest) {
		TrxResponse tResponse=null;
		TradeStateResponse tTradeStateResponse = new TradeStateResponse();
		com.syrorex.trustpay.client.cslc.message.TradeStateRequest tRequest=new com.syrorex.trustpay.client.cslc.message.TradeStateRequest();
		tRequest.setFunctionID("0048");
		boolean test=false;
		if(test){
			tTradeStateResponse.setBillStatus("1");
			tTradeStateResponse.setBusinessNo(tradeStateRequest.getBusinessNo());
			tTradeStateResponse.setBillStateDesc("订单执行成功");
			tTradeStateResponse.setMsgType("82");
			tTradeStateResponse.setRespCode("0");//返回码
			tTradeStateResponse.setRespDesc("成功");
		}else{
			tRequest.setTrnxTime(RequestIDUtil.parseString("yyyyMMddHHmmss", tradeStateRequest.getCommDate()));
			// The merchant order number is sent in the host's OrderNo field.
			tRequest.setOrderNo(tradeStateRequest.getBusinessNo());
			tRequest.setRequestID(RequestIDUtil.getTrnxReqNo());
			// A retried query sends "0" and a first attempt sends "1".
			if(tradeStateRequest.isRetry()){//是否重传
				tRequest.setRetry("0");
			}else{
				tRequest.setRetry("1");
			}
			tResponse=tRequest.postRequest();
			if(tResponse!=null && tResponse.isSuccess()){
				// Here the business return code is the bill status, not an error code.
				tTradeStateResponse.setBillStatus(tResponse.getBReturnCode());
				tTradeStateResponse.setBusinessNo(tradeStateRequest.getBusinessNo());
				tTradeStateResponse.setBillStateDesc(tResponse.getBErrorMessage());
				tTradeStateResponse.setMsgType("82");
				tTradeStateResponse.setCommDate(tradeStateRequest.getCommDate());
				// Bill amount and type are read inside a try; any exception is swallowed, so the
				// query still reports success with those fields unset.
				try{
					tTradeStateResponse.setBillAmt(tResponse.getBillAmt());
					tTradeStateResponse.setBillType(tResponse.getBillType());
			    }catch(Exception e){
			   }
			//交易成功
				tTradeStateResponse.setRespCode("0");//返回码
				tTradeStateResponse.setRespDesc("查询成功");
			}else{
				tTradeStateResponse.setBusinessNo(tradeStateRequest.getBusinessNo());
				tTradeStateResponse.setMsgType("82");
				tTradeStateResponse.setCommDate(tradeStateRequest.getCommDate());
				// Failure path: a code that is not a HostErrorCode() key becomes "19999".
				// Afterwards, 1201 becomes 11001 and 1202 becomes 11000.
				tTradeStateResponse.setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getReturnCode())?tResponse.getReturnCode():"19999");
				tTradeStateResponse.setRespDesc(tResponse.getErrorMessage());
				if("1201".equals(tResponse.getReturnCode())){
					tTradeStateResponse.setRespCode("11001");
					tTradeStateResponse.setRespDesc("连接服务器失败");
				}
				if("1202".equals(tResponse.getReturnCode())){
					tTradeStateResponse.setRespCode("11000");
					tTradeStateResponse.setRespDesc("处理超时");
				}
			}
		}
		
		return tTradeStateResponse;
	}

	public static void main(String[] args) {
	}

}
