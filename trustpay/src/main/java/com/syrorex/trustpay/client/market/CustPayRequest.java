/*
 * Builds a market-business customer payment request under function code 0010. Setters hold each
 * value in a field and write it into the request parameter map. Getters return the fields, while
 * checkRequest reads only the map, so a value is validated only once it has been placed there.
 * Validation runs the parent checks, then requires CustSignInfo, CustomerNo, Flag and OrderNo to
 * be non-blank, OrderNo to be at most 20 characters after trimming, and PayAmount to be present
 * and above zero. CustSignInfo2 and OrderMg are sent but not checked.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * <p>Title: 终端客户支付请求</p>
 * <p>Description: 包装一个终端客户支付请求的请求服务器信息</p>
 */
public class CustPayRequest extends MarketTrxRequest {

  /**
   * 支付金额
   */
  private BigDecimal iPayAmount = null;

  /**
   * 客户签名信息
   */
  private String iCustSignInfo = null;

  /**
   * 客户签名信息
   */
  private String iCustSignInfo2 = null;

  /**
   * 客户号
   */
  private String iCustomerNo = null;

  /**
   * 授权标志
   */
  private String iFlag = null;

  /**
   * 订单摘要
   */
  private String iMessage = null;


  /**
   * 业务机构订单号
   */
  private String iOrderNo = null;


  public CustPayRequest() {
    setBusinessID("MARKET");
    setFunctionID("0010");
  }

  /**
   * 检查输入参数的合法性
   * @throws TrxException
   */
  protected void checkRequest() throws TrxException {
    // Parent checks run first, so their failures surface before any of the field checks below.
    super.checkRequest();

    HashMap mParas = request.getParameters();

    // 必须输入的参数检查
    String tCustSignInfo = (String) mParas.get("CustSignInfo");
    String tOrderNo = (String) mParas.get("OrderNo");
    String tCustNo= (String)mParas.get("CustomerNo");
    String tFlag = (String) mParas.get("Flag");
    String tPayAmountStr = (String) mParas.get("PayAmount");
    // A PayAmount string that BigDecimal cannot parse throws NumberFormatException at this line,
    // before any check below runs. A malformed amount therefore outranks a missing signature.
    BigDecimal tPayAmount = tPayAmountStr == null ? null : new BigDecimal(tPayAmountStr);

    // 客户签名信息非法检查
    if ( (tCustSignInfo == null)
        || (tCustSignInfo.trim().length() == 0)) {
      throw new TrxException("1101", "缺少客户签名信息！");
    }
    // Checks run in a fixed order and the first failure throws. A request missing both the
    // signature and the customer number reports only the missing signature.
    if ( (tCustNo == null) || (tCustNo.trim().length() == 0)) {
      throw new TrxException("1101", "缺少客户号！");
    }
    if ( (tFlag == null) || (tFlag.trim().length() == 0)) {
      throw new TrxException("1101", "缺少授权标志！");
    }

    // 支付单号非法检查
    if ( (tOrderNo == null) || (tOrderNo.trim().length() == 0)) {
      throw new TrxException("1101", "缺少付款号！");
    }
    // Trimmed length counts here: a 21-character order number fails, while 20 characters with
    // surrounding spaces pass.
    if (tOrderNo.trim().length() > 20) {
      throw new TrxException("1101",
                             "付款号[" + tOrderNo + "]的长度超过20位！");
    }
    // 金额非法检查
    if(tPayAmount==null)
    {
      throw new TrxException("1101","缺少支付金额信息！");
    }
    // The comparison is done on the double value: 0 and negative amounts fail, and 0.01 passes.
    if(tPayAmount.doubleValue()<=0)
    {
      throw new TrxException("1101","支付金额["+tPayAmount.doubleValue()+"]不正确！");
    }

  }

  /**
   * 获取支付金额
   * @return BigDecimal
   */
  public BigDecimal getPayAmount() {
    return iPayAmount;
  }

  /**
   * 获取客户签名信息
   * @return String
   */
  public String getCustSignInfo() {
    return iCustSignInfo;
  }

  /**
   * 获取客户号
   * @return String
   */
  public String getCustomerNo() {
    return iCustomerNo;
  }

  /**
   * 设置支付金额
   * @param aPayAmount BigDecimal
   */
  public void setPayAmount(BigDecimal aPayAmount) {
    iPayAmount = aPayAmount;
    // The map gets the result of DoubleUtil.getFormatBigDecimal rather than the BigDecimal itself,
    // and checkRequest casts that entry to String and parses it.
    request.getParameters().put("PayAmount", DoubleUtil.
                                getFormatBigDecimal(iPayAmount));
  }

  /**
   * 设置客户签名信息
   * @param aCustSignInfo String
   */
  public void setCustSignInfo(String aCustSignInfo) {
    iCustSignInfo = aCustSignInfo;
    request.getParameters().put("CustSignInfo", iCustSignInfo);
  }

  /**
   * 设置客户身份信息
   * @param aCustSignInfo2 String
   */
  public void setCustSignInfo2(String aCustSignInfo2) {
    iCustSignInfo2 = aCustSignInfo2;
    request.getParameters().put("CustSignInfo2", iCustSignInfo2);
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
   * 获取授权标志
   * @return String
   */
  public String getFlag() {
    return iFlag;
  }

  /**
   * 获取订单摘要
   * @return String
   */
  public String getMessage() {
    return iMessage;
  }

  /**
   * 设置授权标志
   * @param flag String
   */
  public void setFlag(String flag) {
    iFlag = flag;
    request.getParameters().put("Flag", iFlag);
  }

  /**
   * 设置订单摘要
   * @param message String
   */
  public void setMessage(String message) {
    iMessage = message;
    // The summary goes out under the key OrderMg, not Message.
    request.getParameters().put("OrderMg", iMessage);
  }

  /**
   * 设置业务机构订单号
   * @param orderNo String
   */
  public void setOrderNo(String orderNo) {
    iOrderNo = orderNo;
    request.getParameters().put("OrderNo", iOrderNo);
  }

}
