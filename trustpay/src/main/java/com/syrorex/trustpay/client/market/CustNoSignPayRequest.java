package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * <p>Title: 终端客户支付请求</p>
 * <p>Description: 包装一个终端客户支付请求的请求服务器信息</p>
 */
public class CustNoSignPayRequest extends MarketTrxRequest {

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
   * 真实姓名
   */
  private String iCustName = null;

  /**
   * 授权标志
   */
  private String iFlag = null;

  /**
   * 交易手续费
   */
  private BigDecimal iFeeAmount = null;

  /**
   * 业务代码
   */
  private String iTrnxType = null;

  /**
   * 订单摘要
   */
  private String iMessage = null;

  /**
   * 密码重置原交易流水号
   */
  private String iReqSeqTrace = null;

  /**
   * 密码重置通知url
   */
  private String iReturnURL = null;


  /**
   * 业务机构订单号
   */
  private String iOrderNo = null;

  /**
   * 业务机构订单日期
   */
  private String iOrderDate = "";


  /**
   * Only the business ID is set here. This class assigns no function ID.
   */
  public CustNoSignPayRequest() {
    setBusinessID("MARKET");
  }

  /**
   * 检查输入参数的合法性
   * @throws TrxException
   */
  protected void checkRequest() throws TrxException {
    // Base-class checks run before the amount check, so their errors are reported first.
    super.checkRequest();

    HashMap mParas = request.getParameters();

    // 必须输入的参数检查
    String tPayAmountStr = (String) mParas.get("PayAmount");
    // Validation reads the parameter map, not the fields, so a value counts only if its setter was
    // called. A non-numeric string here throws NumberFormatException rather than TrxException.
    BigDecimal tPayAmount = tPayAmountStr == null ? null : new BigDecimal(tPayAmountStr);

    // 金额非法检查
    if(tPayAmount==null)
    {
      // Only the amount is required. Customer number and signature are not checked for this
      // request.
      throw new TrxException("1101","缺少支付金额信息！");
    }
    // Zero and negative amounts both fail, for example "0" or "-1.5".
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
    // The map holds the formatted string, which checkRequest parses back with new BigDecimal.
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
   * 获取交易手续费
   * @return BigDecimal
   */
  public BigDecimal getFeeAmount() {
    return iFeeAmount;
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
   * 设置交易手续费
   * @param feeAmount BigDecimal
   */
  public void setFeeAmount(BigDecimal feeAmount) {
    iFeeAmount = feeAmount;
    // The fee is sent under the key "TrueFee", not "FeeAmount".
    request.getParameters().put("TrueFee", DoubleUtil.
                                getFormatBigDecimal(iFeeAmount));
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
    // The summary travels under the key "OrderMg".
    request.getParameters().put("OrderMg", iMessage);
  }

  /**
   * 设置客户真实姓名
   * @param custName String
   */
  public void setCustName(String custName) {
    iCustName = custName;
    request.getParameters().put("CustName", iCustName);
  }

  /**
   * 设置业务代码
   * @param trnxType String
   */
  public void setTrnxType(String trnxType) {
	    iTrnxType = trnxType;
	    request.getParameters().put("TrnxType", iTrnxType);
	  }

  /**
   * 设置密码重置通知URL
   * @param returnURL String
   */
  public void setReturnURL(String returnURL) {
	    iReturnURL = returnURL;
	    request.getParameters().put("ReturnURL", iReturnURL);
	  }
  
  /**
   * 获取密码重置原交易流水号
   * @return String
   */
  public String getReqSeqTrace() {
    return iReqSeqTrace;
  }

  /**
   * 设置原交易信息
   * @param reqSeqTrace String
   */
  public void setReqSeqTrace(String reqSeqTrace) {
    iReqSeqTrace = reqSeqTrace;
    // Unlike the other setters, this one writes to the control map under "iOrgReqSeqTrace". It is
    // therefore not among the parameters checked above.
    request.getControl().put("iOrgReqSeqTrace", iReqSeqTrace);
  }
  

  /**
   * 设置业务机构订单号
   * @param orderNo String
   */
  public void setOrderNo(String orderNo) {
    iOrderNo = orderNo;
    request.getParameters().put("OrderNo", iOrderNo);
  }


  /**
   * 设置业务机构订单日期
   * @param orderDate String
   */
  public void setOrderDate(String orderDate) {
    iOrderDate = orderDate;
    request.getParameters().put("OrderDate", iOrderDate);
  }

}
