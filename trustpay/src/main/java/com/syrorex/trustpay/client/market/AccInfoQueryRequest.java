/*
 * Builds the MARKET request with function ID 0028 and checks nothing beyond MarketTrxRequest's own
 * check; iContractId is never written into the parameters.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

/**
 * <p>Title: 企业银行帐号管理服务请求报文(0028)</p>
 */

public class AccInfoQueryRequest extends MarketTrxRequest
{
    private String iContractId = "";

    public AccInfoQueryRequest()
    {
        setBusinessID("MARKET");
        setFunctionID("0028");
    }

    protected void checkRequest() throws TrxException
    {
        super.checkRequest();

        request.getParameters();
    }

}
