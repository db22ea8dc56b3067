/*
 * Builds a market query for the cash-in count, taking the same BiaoDuanNo, district, AuthCode and
 * remarks values as the detail query. Setters copy each value into the request parameter map, and
 * checkRequest reads it back from there.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

public class QueryCashInNumRequest extends MarketTrxRequest {
  /**
   * These empty-string defaults exist only in the fields and are never placed in the map unless a
   * setter is called.
   */
  private String iBiaoDuanNo = "";
  private String iDistrictNo = "";
  private String iAuthCode = "";
  private String iRemarks = "";


  public QueryCashInNumRequest() {
     setBusinessID("MARKET");
   }

  protected void checkRequest() throws TrxException {
    super.checkRequest();
    HashMap mParas = request.getParameters();
    String tBiaoDuanNo = (String) mParas.get("BiaoDuanNo");
    String tAuthCode = (String) mParas.get("AuthCode");
    // Null checks only. An empty string passes. A missing BiaoDuanNo is reported before a missing
    // AuthCode, both with code 1101.
    if (tBiaoDuanNo == null)  throw new TrxException("1101", "缺少标段号！");
    else if (tAuthCode == null) throw new TrxException("1101", "缺少授权码！");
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
