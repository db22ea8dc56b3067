/*
 * Builds a market-business order query request under function code 0033. Each setter stores its
 * value in a field and in the request parameter map under a fixed key. checkRequest runs the
 * parent checks, then reads OrderNo back from that map and requires it to be non-blank and at most
 * 20 characters. CustomerNo and KeyNext are sent as given and are not checked here.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

/**
 * <p>Title: 商户订单查询请求</p>
 * <p>Description: 包装一个商户订单查询请求的服务器信息</p>
 */
public class CustPayOrderQueryRequest extends MarketTrxRequest {

  /**
   * 客户号
   */
  private String iCustomerNo = null;


  /**
   * 支付订单号
   */
  private String iOrderNo = null;

  /**
   * 订单号查询发起标志
   */
  private String iKeyNext = "";


  public CustPayOrderQueryRequest() {
        setBusinessID("MARKET");
        setFunctionID("0033");
  }


  /**
   * 检查输入参数的合法性
   * @throws TrxException
   */
  protected void checkRequest() throws TrxException {

    super.checkRequest();

    HashMap mParas = request.getParameters();
    // 须输入的参数检查
    String tOrderNo = (String) mParas.get("OrderNo");

    if ( (tOrderNo == null) || (tOrderNo.trim().length() == 0)) {
      throw new TrxException("1101", "缺少付款号！");
    }
    // Length is measured after trimming, so surrounding spaces do not count: 20 characters plus a
    // trailing space passes, while 21 characters fail. The message quotes the untrimmed value.
    if (tOrderNo.trim().length() > 20) {
      throw new TrxException("1101",
                             "付款号[" + tOrderNo + "]的长度超过20位！");
    }
  }

  /**
   * 获取客户号
   * @return String
   */
  public String getCustomerNo() {
    return iCustomerNo;
  }

  /**
   * 设置客户号
   * @param customerNo String
   */
  public void setCustomerNo(String customerNo) {
      iCustomerNo = customerNo;
      request.getParameters().put("CustomerNo", iCustomerNo);
  }

  /**
   * 设置订单号查询发起标志
   * @param keyNext String
   */
  public void setKeyNext(String keyNext) {
    iKeyNext = keyNext;
    request.getParameters().put("KeyNext", iKeyNext);
  }

  /**
   * 设置请求订单号
   * @param orderNo String
   */
  public void setOrderNo(String orderNo) {
    iOrderNo = orderNo;
    request.getParameters().put("OrderNo", iOrderNo);
  }

}
