/*
 * Reply to a recharge result query; it adds no fields beyond BaseResponse.
 */
package com.syrorex.trustpay.client.cslc.message;

/**
 * 
 * @Title: 充值结果查询应答
 * @Package com.syrorex.trustpay.client.cslc.message 
 */
public class RechargeResultResponse extends BaseResponse {

	private static final long serialVersionUID = -4789995793584542942L;

}
