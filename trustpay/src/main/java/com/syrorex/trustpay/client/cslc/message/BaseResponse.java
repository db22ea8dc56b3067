package com.syrorex.trustpay.client.cslc.message;

import java.io.Serializable;

/**
 * 彩票渠道应答基类<br>
 * The subclasses hold their own fields; the common values they answer with live in the gateway's
 * response objects.
 */
public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public BaseResponse() {
    }
}
