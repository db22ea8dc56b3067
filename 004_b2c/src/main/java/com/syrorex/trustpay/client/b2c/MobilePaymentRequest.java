/*
 * Sends one Msg string as TrxRequest XML with TrxType MobilePayReq and wraps the reply in a plain
 * TrxResponse. checkRequest does nothing, so any Msg value is accepted.
 */
package com.syrorex.trustpay.client.b2c;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.client.XMLDocument;

/**
 * <p>Title: MobilePaymentRequest</p>
 */

public class MobilePaymentRequest extends TrxRequest {
	/**
	 * Starts as null and is changed only by setMsg; it is written into the Msg element exactly as
	 * given.
	 */
	private String iMsg = null;

    /**
     * constructor
     */
    public MobilePaymentRequest() {
        super("B2C");
    }

    protected XMLDocument getRequestMessage() {
		StringBuffer tMessage = new StringBuffer("");
		tMessage.append("<TrxRequest>");
		tMessage.append("<TrxType>").append("MobilePayReq").append("</TrxType>");
		// If iMsg is null, StringBuffer appends the text "null", and nothing stops this.
		tMessage.append("<Msg>").append(iMsg).append("</Msg>");
		tMessage.append("</TrxRequest>");
		return new XMLDocument(tMessage.toString());
	}


    /**
     * check 请求对象的合法性
     *
     * @throws TrxException
     */
	protected void checkRequest() throws TrxException {

	}

    protected TrxResponse constructResponse(XMLDocument aResponseMessage) throws
            TrxException {
		return new TrxResponse(aResponseMessage);
    }

	/**
	 * @return the msg
	 */
	public String getMsg() {
		return iMsg;
	}

	/**
	 * @param aMsg the msg to set
	 */
	public void setMsg(String aMsg) {
		iMsg = aMsg;
	}
}
