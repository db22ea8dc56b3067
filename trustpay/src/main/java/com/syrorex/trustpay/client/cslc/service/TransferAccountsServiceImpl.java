/*
 * Executes a transfer. transferAccounts sends a function-0047 message with the order number, card
 * number, amount, bet account, request time and a fresh serial number. It maps the host reply into
 * a TransferAccountsResponse of message type 16. Card number, bet account, amount, order number
 * and request time are echoed from the incoming request on both success and failure. Only the
 * response code and description depend on the host.
 */
package com.syrorex.trustpay.client.cslc.service;

import com.cslc.ncbp.eftgw.bank.api.message.TransferAccountsRequest;
import com.cslc.ncbp.eftgw.bank.api.message.TransferAccountsResponse;
import com.cslc.ncbp.eftgw.bank.api.service.bank.TransferAccountsService;
import com.syrorex.trustpay.client.TrnxTestService;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.RequestIDUtil;

public class TransferAccountsServiceImpl extends TrnxTestService implements TransferAccountsService {

	@Override
	public TransferAccountsResponse transferAccounts(
			TransferAccountsRequest transferAccountsRequest) {
		TrxResponse tResponse=null;
		TransferAccountsResponse tTransferAccountsResponse = new TransferAccountsResponse();
		com.syrorex.trustpay.client.cslc.message.TransferAccountsRequest tRequest=new com.syrorex.trustpay.client.cslc.message.TransferAccountsRequest();
		tRequest.setFunctionID("0047");
		boolean test=false;
		if(test){
			tTransferAccountsResponse.setBankCardNo(transferAccountsRequest.getBankCardNo());
			tTransferAccountsResponse.setAmt(transferAccountsRequest.getAmt());
			tTransferAccountsResponse.setBetAccount(transferAccountsRequest.getBetAccount());
				if(transferAccountsRequest.getAmt()-5000>0){
					tTransferAccountsResponse.setRespCode("10007");
					tTransferAccountsResponse.setRespDesc("账户余额不足");
					//交易失败
				}else{
					tTransferAccountsResponse.setRespCode("0");
					tTransferAccountsResponse.setRespDesc("交易成功");
				}
				tTransferAccountsResponse.setBusinessNo(transferAccountsRequest.getBusinessNo());
				tTransferAccountsResponse.setMsgType("16");
		}else{
				// The request time is parsed with the pattern yyyyMMddHHmmss.
				tRequest.setTrnxTime(RequestIDUtil.parseString("yyyyMMddHHmmss", transferAccountsRequest.getCommDate()));
				tRequest.setBusinessNo(transferAccountsRequest.getBusinessNo());
				tRequest.setRequestID(RequestIDUtil.getTrnxReqNo());
				tRequest.setBankCardNo(transferAccountsRequest.getBankCardNo());
				// The amount is converted by RequestIDUtil.parseBigDecimal for the host, while the
				// response echoes the caller's original amount.
				tRequest.setAmt(RequestIDUtil.parseBigDecimal(transferAccountsRequest.getAmt()));
				tRequest.setBetAccount(transferAccountsRequest.getBetAccount());
				// A retried transfer sends "0" and a first attempt sends "1".
				if(transferAccountsRequest.isRetry()){//是否重传
					tRequest.setRetry("0");
			    }else{
					tRequest.setRetry("1");
				}
			tResponse=tRequest.postRequest();
			// A successful call still carries the transfer's own outcome in the business return
			// code, which is mapped below.
			if(tResponse!=null&&tResponse.isSuccess()){
				tTransferAccountsResponse.setBankCardNo(transferAccountsRequest.getBankCardNo());
				tTransferAccountsResponse.setBetAccount(transferAccountsRequest.getBetAccount());
				tTransferAccountsResponse.setAmt(transferAccountsRequest.getAmt());
				tTransferAccountsResponse.setBusinessNo(transferAccountsRequest.getBusinessNo());
				tTransferAccountsResponse.setMsgType("16");
				tTransferAccountsResponse.setCommDate(transferAccountsRequest.getCommDate());
				try{
					// The business code is kept only if it is a HostErrorCode() key, else "19999".
					// If reading it throws, the communication code and message are used instead.
					tTransferAccountsResponse.setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getBReturnCode())?tResponse.getBReturnCode():"19999");
					tTransferAccountsResponse.setRespDesc(tResponse.getBErrorMessage());
				}catch(Exception e){
					tTransferAccountsResponse.setRespCode(tResponse.getReturnCode());
					tTransferAccountsResponse.setRespDesc(tResponse.getErrorMessage());
				}
			}else{
				tTransferAccountsResponse.setBankCardNo(transferAccountsRequest.getBankCardNo());
				tTransferAccountsResponse.setBetAccount(transferAccountsRequest.getBetAccount());
				tTransferAccountsResponse.setAmt(transferAccountsRequest.getAmt());
				tTransferAccountsResponse.setBusinessNo(transferAccountsRequest.getBusinessNo());
				tTransferAccountsResponse.setMsgType("16");
				tTransferAccountsResponse.setCommDate(transferAccountsRequest.getCommDate());
				// On failure the communication code gets the same key check.
				tTransferAccountsResponse.setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getReturnCode())?tResponse.getReturnCode():"19999");
				tTransferAccountsResponse.setRespDesc(tResponse.getErrorMessage());
				// These overrides run last and replace the mapped code: 1201 becomes 11001 "failed
				// to connect to server".
				if("1201".equals(tResponse.getReturnCode())){
					tTransferAccountsResponse.setRespCode("11001");
					tTransferAccountsResponse.setRespDesc("连接服务器失败");
				}
				// 1202 becomes 11000 "processing timed out".
				if("1202".equals(tResponse.getReturnCode())){
					tTransferAccountsResponse.setRespCode("11000");
					tTransferAccountsResponse.setRespDesc("处理超时");
				}
			}
		}
		
		// The same response instance is returned on every path.
		return tTransferAccountsResponse;
	}

}
