/*
 * Base request for the MARKET business, holding the merchant request number in the control map
 * (MerchantTrxNo) and the customer number in the parameter map (CustomerNo). Subclasses call its
 * checkRequest first, which reads values back from the control map rather than from the fields, so
 * it checks whatever setRequestID or the inherited setters put there.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;

import java.util.HashMap;

public class MarketTrxRequest extends TrxRequest {

  //请求流水号
  protected String iRequestID = "";
 //客户号
  protected String iCustomer = "";
  public MarketTrxRequest() {
    //初始化一些内容
    super();
    this.setBusinessID("MARKET");
  }

  /**
   * 检查订单信息的合理性
   * @throws TrxException
   */
  protected void checkRequest() throws TrxException {
    super.checkRequest();
    //检查参数
    HashMap tInfo = this.request.getControl();
    // The request number and function code are read from the control map, the same place
    // setRequestID writes to.
    String tRequestID = (String) tInfo.get("MerchantTrxNo");
    String tFunctionID = (String) tInfo.get("FunctionID");

    //检查参数是否为空
    if (tRequestID == null || tRequestID.trim().length() == 0) {
      throw new TrxException("1101",
                             "缺少商户请求流水号！");
    }

    //检查参数长度
    if (tRequestID.length() > IMarketLength.REQUESTID_LEN) {
      // The length limit is IMarketLength.REQUESTID_LEN and is compared against the untrimmed
      // value, so surrounding spaces count toward it.
      throw new TrxException("1101",
                             new StringBuffer("商户请求流水号[").append(tRequestID).
                             append("]的长度超过12！").toString());
    }

    //检查参数是否为空
    if (tFunctionID == null || tRequestID.trim().length() == 0) {
      throw new TrxException("1101",
                             "缺少四位数字的交易码！");
    }
  }

  /**
   * 获得请求流水号
   * @return String
   */
  public String getRequestID() {
    return this.iRequestID;
  }

  /**
   * 设置请求流水号
   * @param aRequestID String
   */
  public void setRequestID(String aRequestID) {
    // Keeps the field and the control map in step; getRequestID returns the field, while
    // checkRequest checks the map entry.
    this.iRequestID = aRequestID;
    this.request.getControl().put("MerchantTrxNo", iRequestID);
  }
  /**
   * 商户来设置客户号
   * @param aCustomer String
   */
  public void setCustomer(String aCustomer) {
    // CustomerNo is the same parameter key that PayFeeRequest.setCustomerNo writes, so whichever
    // setter runs last decides the value sent.
    this.iCustomer = aCustomer;
    this.request.getParameters().put("CustomerNo", iCustomer);
  }
}
