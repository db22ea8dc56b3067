/*
 * Declares the MSG, Message, signature and section tag names; constant names nest Control,
 * Parameters and Resultsets under Message.
 */
package com.syrorex.trustpay.envelop;

public interface ITagName {
	public String MSG = "MSG";
	public String MSG_MESSAGE = "Message";
	public String MSG_SIGNATUREALGORITHM = "Signature-Algorithm";
	public String MSG_SIGNATURE = "Signature";
	
	public String MSG_MESSAGE_CONTROL = "Control";
	public String MSG_MESSAGE_PARAMETERS = "Parameters";
	public String MSG_MESSAGE_RESULTSETS = "Resultsets";
}
