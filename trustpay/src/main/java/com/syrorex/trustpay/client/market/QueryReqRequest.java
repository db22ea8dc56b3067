/*
 * Builds the market request with function ID 0016, adding no parameters or checks beyond the
 * inherited ones.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

public class QueryReqRequest extends MarketTrxRequest {

  public QueryReqRequest() {
   setBusinessID("MARKET");
   setFunctionID("0016");
  }

  protected void checkRequest() throws TrxException {
    super.checkRequest();
  }

}
