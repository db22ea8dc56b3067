/*
 * Builds a market query for cash-in details, identified by BiaoDuanNo and AuthCode, with optional
 * district and remarks. Each setter mirrors its value into the request parameter map, which is
 * where checkRequest looks.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

public class QueryCashInDetailRequest extends MarketTrxRequest {
  /**
   * Fields start as empty strings, so getters return "" before any setter runs, while the map has
   * no entry for them yet.
   */
  private String iBiaoDuanNo = "";
  private String iDistrictNo = "";
  private String iAuthCode = "";
  private String iRemarks = "";


  public QueryCashInDetailRequest() {
     setBusinessID("MARKET");
   }

  /**
   * Only presence is tested. An empty BiaoDuanNo or AuthCode passes, but a missing key or a null
   * set value fails with 1101, and BiaoDuanNo is checked first.
   */
  protected void checkRequest() throws TrxException {
    super.checkRequest();
    HashMap mParas = request.getParameters();
    String tBiaoDuanNo = (String) mParas.get("BiaoDuanNo");
    String tAuthCode = (String) mParas.get("AuthCode");
    if (tBiaoDuanNo == null) {
        throw new TrxException("1101", "缺少标段号！");
    } else if (tAuthCode == null) {
        throw new TrxException("1101", "缺少授权码！");
    }
   }

  public String getBiaoDuanNo() {
    return iBiaoDuanNo;
  }

  public String getDistrictNo() {
    return iDistrictNo;
  }
  public String getAuthCode(){
    return iAuthCode;
  }
  public String getRemarks(){
    return iRemarks;
  }


  public void setBiaoDuanNo(String aBiaoDuanNo) {
    iBiaoDuanNo=aBiaoDuanNo;
    request.getParameters().put("BiaoDuanNo", iBiaoDuanNo);
  }

  public void setDistrictNo(String aDistrictNo) {
    iDistrictNo=aDistrictNo;
    request.getParameters().put("DistrictNo", iDistrictNo);
  }

  public void setAuthCode(String aAuthCode) {
    iAuthCode=aAuthCode;
    request.getParameters().put("AuthCode", iAuthCode);
  }

  public void setRemarks(String aRemarks) {
    iRemarks=aRemarks;
    request.getParameters().put("Remarks", iRemarks);
  }
}
