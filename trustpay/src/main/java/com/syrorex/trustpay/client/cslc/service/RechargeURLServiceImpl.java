/*
 * Asks the host for an online-banking payment URL for a recharge. rechargeURL builds a
 * function-0046 message from the order number, card number, amount, bet account and parsed request
 * time, then posts it. The reply is mapped into a RechargeURLResponse of message type 12. The
 * host's URL is set as the e-bank URL only on success, and error codes are mapped with the same
 * key check and 1201/1202 overrides as the sibling services. A small main shows an integer amount
 * divided by 100.
 */
package com.syrorex.trustpay.client.cslc.service;

import com.cslc.ncbp.eftgw.bank.api.message.RechargeURLRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeURLResponse;
import com.cslc.ncbp.eftgw.bank.api.service.bank.RechargeURLService;
import com.syrorex.trustpay.client.TrnxTestService;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.RequestIDUtil;

import java.math.BigDecimal;

public class RechargeURLServiceImpl extends TrnxTestService implements RechargeURLService {

	@Override
	public RechargeURLResponse rechargeURL(RechargeURLRequest rechargeURLRequest) {
		TrxResponse tResponse=null;
		RechargeURLResponse tRechargeURLResponse = new RechargeURLResponse();
		com.syrorex.trustpay.client.cslc.message.RechargeURLRequest tRequest=new com.syrorex.trustpay.client.cslc.message.RechargeURLRequest();
		tRequest.setFunctionID("0046");
		boolean test=false;
		if(!test){
			tRequest.setRequestID(RequestIDUtil.getTrnxReqNo());//交易流水号
			tRequest.setBusinessNo(rechargeURLRequest.getBusinessNo());
			tRequest.setBankCardNo(rechargeURLRequest.getBankCardNo());//银行卡号
			// The amount is converted by RequestIDUtil.parseBigDecimal before it is sent; the
			// response below echoes the caller's original value.
			tRequest.setAmt(RequestIDUtil.parseBigDecimal(rechargeURLRequest.getAmt()));//金额
			tRequest.setBetAccount(rechargeURLRequest.getBetAccount());//支付标识
			tRequest.setTrnxTime(RequestIDUtil.parseString("yyyyMMddHHmmss", rechargeURLRequest.getCommDate()));//交易时间
			// A retried request sends "0" and a first attempt sends "1".
			if(rechargeURLRequest.isRetry()){//是否重传
				tRequest.setRetry("0");
			}else{
				tRequest.setRetry("1");
			}
			
			//支付请求
			tResponse=tRequest.postRequest();
			if(tResponse!=null && tResponse.isSuccess()){
				tRechargeURLResponse.setAmt(rechargeURLRequest.getAmt());
				tRechargeURLResponse.setBetAccount(rechargeURLRequest.getBetAccount());
				// Only the success path carries the URL returned by the host.
				tRechargeURLResponse.setEbankUrl(tResponse.getReturnURL());
				tRechargeURLResponse.setBusinessNo(rechargeURLRequest.getBusinessNo());
				tRechargeURLResponse.setMsgType("12");
				try{
					// The business code is kept only if it is a HostErrorCode() key; otherwise it
					// becomes "19999". If reading it throws, the communication code and message
					// are used instead.
					tRechargeURLResponse.setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getBReturnCode())?tResponse.getBReturnCode():"19999");
					tRechargeURLResponse.setRespDesc(tResponse.getBErrorMessage());
				}catch(Exception e){
					tRechargeURLResponse.setRespCode(tResponse.getReturnCode());
					tRechargeURLResponse.setRespDesc(tResponse.getErrorMessage());
				}
			}else{
				tRechargeURLResponse.setAmt(rechargeURLRequest.getAmt());
				tRechargeURLResponse.setBetAccount(rechargeURLRequest.getBetAccount());
				tRechargeURLResponse.setBusinessNo(rechargeURLRequest.getBusinessNo());
				tRechargeURLResponse.setMsgType("12");
				// On failure the communication return code is checked against the same keys, with
				// "19999" as the fallback.
				tRechargeURLResponse.setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getReturnCode())?tResponse.getReturnCode():"19999");
				tRechargeURLResponse.setRespDesc(tResponse.getErrorMessage());
				// These overrides come last: 1201 becomes 11001 (connect failure) and 1202 becomes
				// 11000 (timeout).
				if("1201".equals(tResponse.getReturnCode())){
					tRechargeURLResponse.setRespCode("11001");
					tRechargeURLResponse.setRespDesc("连接服务器失败");
				}
				if("1202".equals(tResponse.getReturnCode())){
					tRechargeURLResponse.setRespCode("11000");
					tRechargeURLResponse.setRespDesc("处理超时");
				}
			}
		}
		return tRechargeURLResponse;
	}

	public static void main(String[] args) {
		String amt="34251251";
	    // Both operands pass through double; integers of this size are exactly representable, so
	    // 34251251 and 100 stay exact.
	    BigDecimal ace=new BigDecimal((double)Long.parseLong(amt)); 
	    BigDecimal bbe=new BigDecimal((double)Long.parseLong("100"));
		
	    // The division keeps two places with half-up rounding: 34251251 / 100 = 342512.51, which
	    // is then printed.
	    bbe= ace.divide(bbe, 2, BigDecimal.ROUND_HALF_UP);
	    System.out.println(bbe);
	}

}
