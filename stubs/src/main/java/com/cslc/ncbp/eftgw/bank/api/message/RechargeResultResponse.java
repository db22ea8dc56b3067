/*
 * Stand-in for the lottery gateway's RechargeResultResponse, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

public class RechargeResultResponse extends BaseResponse {
}
