/*
 * Declares the Control tag names, such as merchant, version, function and action IDs and the
 * return code and message.
 */
package com.syrorex.trustpay.envelop;

public interface IControlTagName {
	public String CONTROL_MERCHANTID = "MerchantID";
	public String CONTROL_VERSION	= "Version";
	public String CONTROL_FUNCTIONID = "FunctionID";
	public String CONTROL_ACTIONID	= "ActionID";
	public String CONTROL_BUSINESSID = "BusinessID";
	public String CONTROL_CHANNELTYPE = "ChannelType";
	public String CONTROL_RETURNCODE = "ReturnCode";
	public String CONTROL_RETURNMSG = "ReturnMessage";
}
