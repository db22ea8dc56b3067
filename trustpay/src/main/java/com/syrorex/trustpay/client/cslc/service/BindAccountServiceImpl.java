/*
 * Carries out an account binding. bindAccount copies the card, bet account and ID number from the
 * incoming request into a local request with function ID 0045, posts it, and maps the reply into
 * the response. On success the response code is the host code if HostErrorCode lists it, else
 * 19999. Otherwise the caller's own values are echoed back.
 */
package com.syrorex.trustpay.client.cslc.service;

import com.cslc.ncbp.eftgw.bank.api.message.BaseRequest;
import com.cslc.ncbp.eftgw.bank.api.message.BaseResponse;
import com.cslc.ncbp.eftgw.bank.api.message.BindAccountRequest;
import com.cslc.ncbp.eftgw.bank.api.message.BindAccountResponse;
import com.cslc.ncbp.eftgw.bank.api.service.bank.BindAccountService;
import com.syrorex.trustpay.client.TrnxTestService;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.RequestIDUtil;

public class BindAccountServiceImpl extends TrnxTestService implements BindAccountService {

	@Override
	public BindAccountResponse bindAccount(BindAccountRequest bindAccountRequest) {
		TrxResponse tResponse = null;
		BindAccountResponse tBindAccountResponse = new BindAccountResponse();
		com.syrorex.trustpay.client.cslc.message.BindAccountRequest tRequest = new com.syrorex.trustpay.client.cslc.message.BindAccountRequest();
		tRequest.setFunctionID("0045");
		boolean test = false;
		if (test) {
			tBindAccountResponse.setBankCardNo(bindAccountRequest.getBankCardNo());
			tBindAccountResponse.setBetAccount(bindAccountRequest.getBetAccount());
			tBindAccountResponse.setIDCardNo(bindAccountRequest.getIDCardNo());
			((BaseResponse) tBindAccountResponse).setRespCode("0");
			((BaseResponse) tBindAccountResponse).setRespDesc("账户绑定成功");
			((BaseResponse) tBindAccountResponse).setBusinessNo(((BaseRequest) bindAccountRequest).getBusinessNo());
			((BaseResponse) tBindAccountResponse).setMsgType("10");
		} else {
			// The request ID comes from RequestIDUtil on each call and is separate from the
			// business number, which is passed through unchanged.
			tRequest.setRequestID(RequestIDUtil.getTrnxReqNo());
			tRequest.setBankCardNo(bindAccountRequest.getBankCardNo());
			tRequest.setBetAccount(bindAccountRequest.getBetAccount());
			tRequest.setIDCardNo(bindAccountRequest.getIDCardNo());
			// The caller's CommDate is sent as TrnxTime in yyyyMMddHHmmss form. setCommDate is not
			// called here, so no CommDate key is sent.
			tRequest.setTrnxTime(RequestIDUtil.parseString("yyyyMMddHHmmss", ((BaseRequest) bindAccountRequest).getCommDate()));
			tRequest.setBusinessNo(((BaseRequest) bindAccountRequest).getBusinessNo());
			// A retried request sends Flag 0 and a first attempt sends Flag 1.
			if (((BaseRequest) bindAccountRequest).isRetry()) {
				tRequest.setRetry("0");
			} else {
				tRequest.setRetry("1");
			}
			tResponse = tRequest.postRequest();
			// Success needs both a reply and isSuccess. The returned card, account and ID values
			// then replace the caller's, while the business number and CommDate are echoed from
			// the request.
			if (tResponse != null && tResponse.isSuccess()) {
				tBindAccountResponse.setBankCardNo(tResponse.getBankCardNo());
				tBindAccountResponse.setBetAccount(tResponse.getBetAccount());
				tBindAccountResponse.setIDCardNo(tResponse.getIDCardNo());
				((BaseResponse) tBindAccountResponse).setBusinessNo(((BaseRequest) bindAccountRequest).getBusinessNo());
				((BaseResponse) tBindAccountResponse).setMsgType("10");
				((BaseResponse) tBindAccountResponse).setCommDate(((BaseRequest) bindAccountRequest).getCommDate());
				// The bank-level code is used only if HostErrorCode lists it, else 19999. If the
				// lookup or either getter throws, the platform-level return code and message are
				// used instead.
				try {
					((BaseResponse) tBindAccountResponse).setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getBReturnCode()) ? tResponse.getBReturnCode() : "19999");
					((BaseResponse) tBindAccountResponse).setRespDesc(tResponse.getBErrorMessage());
				} catch (Exception e) {
					((BaseResponse) tBindAccountResponse).setRespCode(tResponse.getReturnCode());
					((BaseResponse) tBindAccountResponse).setRespDesc(tResponse.getErrorMessage());
				}
			} else {
				// On failure the response echoes the caller's own card, account and ID values, so
				// the reply still names the binding that failed.
				tBindAccountResponse.setBankCardNo(bindAccountRequest.getBankCardNo());
				tBindAccountResponse.setBetAccount(bindAccountRequest.getBetAccount());
				tBindAccountResponse.setIDCardNo(bindAccountRequest.getIDCardNo());
				((BaseResponse) tBindAccountResponse).setBusinessNo(((BaseRequest) bindAccountRequest).getBusinessNo());
				((BaseResponse) tBindAccountResponse).setMsgType("10");
				((BaseResponse) tBindAccountResponse).setCommDate(((BaseRequest) bindAccountRequest).getCommDate());
				((BaseResponse) tBindAccountResponse).setRespCode(RequestIDUtil.HostErrorCode().containsKey(tResponse.getReturnCode()) ? tResponse.getReturnCode() : "19999");
				((BaseResponse) tBindAccountResponse).setRespDesc(tResponse.getErrorMessage());
				// These checks run after the generic mapping and overwrite it: 1201 becomes 11001
				// and 1202 becomes 11000, each with a fixed description.
				if ("1201".equals(tResponse.getReturnCode())) {
					((BaseResponse) tBindAccountResponse).setRespCode("11001");
					((BaseResponse) tBindAccountResponse).setRespDesc("连接服务器失败");
				}
				if ("1202".equals(tResponse.getReturnCode())) {
					((BaseResponse) tBindAccountResponse).setRespCode("11000");
					((BaseResponse) tBindAccountResponse).setRespDesc("处理超时");
				}
			}
		}
		return tBindAccountResponse;
	}

}
