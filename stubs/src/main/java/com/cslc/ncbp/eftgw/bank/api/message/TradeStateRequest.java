/*
 * Stand-in for the lottery gateway's TradeStateRequest, which the gateway hands to this library; it
 * cannot be had here. Only the members the library and its tests call.
 */
package com.cslc.ncbp.eftgw.bank.api.message;

public class TradeStateRequest extends BaseRequest {
}
