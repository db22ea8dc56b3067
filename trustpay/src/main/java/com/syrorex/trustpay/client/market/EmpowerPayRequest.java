/*
 * Builds a market-business payment authorization request carrying payer and payee card details,
 * bank routing data, a fee, and order and institution codes. Each setter stores its value in a
 * field and writes it into the request parameter map under a fixed key. checkRequest reads only
 * that map, so only values passed through setters reach it or the outgoing parameters. Field
 * defaults such as Flag "1" and cBnk "02" are returned by getters but stay out of the map until
 * the matching setter runs. Validation runs the parent checks and then requires only a present,
 * positive PayAmount. The constructor sets only the business ID.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * <p>Title: 终端客户支付授权申请</p>
 * <p>Description: 包装一个终端客户支付授权申请的请求服务器信息</p>
 */
public class EmpowerPayRequest extends MarketTrxRequest {

  /**
   * 支付机构代码
   */
  private String irecpbankno = "";
  
  /**
   * 接收方地址
   */
  private String irecaddr = "";
  
  
  /**
   * 转账用户开户行名
   */
  private String isUsrBnkNm="";
  
  
  /**
   * 商户省份名称
   */
  private String isPrvNm = "";
  
  
  /**
   * 城市联行号
   */
  private String isLkm="";
  
  
  /**
   * 转账用户开户行行号
   */
  private String isLkp="";
  
  
  /**
   * 收款银行卡号
   */
  private String iAccNo = "";
  
  /**
   * 持卡人姓名
   */
  private String iAccName = "";
  
  /**
   * 付款卡号
   */
  private String iPayAccNo = "";
  
  /**
   * 付款人姓名
   */
  private String iPayAccName = "";

  /**
   * 业务代码
   */
  private String iTrnxFlag = "";
  
  /**
   * 入账标志
   */
  private String iEntryFlag = "";
  
  /**
   * 授权标志
   */
  private String iFlag = "1";

  /**
   * 支付金额
   */
  private BigDecimal iPayAmount = null;

  /**
   * 交易手续费
   */
  private BigDecimal iFeeAmount = null;

  /**
   * 订单摘要
   */
  private String iMessage = "";


  /**
   * 业务机构订单号
   */
  private String iOrderNo = "";
  
  /**
   * 业务机构代码
   */
  private String iOrgNo = "";
  
  /**
   * 开户行枚举
   */
  private String icBnk = "02";


  public EmpowerPayRequest() {
	setBusinessID("MARKET");
  }

  /**
   * 检查输入参数的合法性
   * @throws TrxException
   */
  protected void checkRequest() throws TrxException {
    super.checkRequest();

    HashMap mParas = request.getParameters();

    // 必须输入的参数检查
    String tPayAmountStr = (String) mParas.get("PayAmount");
    // Unparseable PayAmount text throws NumberFormatException here rather than TrxException.
    BigDecimal tPayAmount = tPayAmountStr == null ? null : new BigDecimal(tPayAmountStr);

    // 金额非法检查
    if(tPayAmount==null)
    {
      throw new TrxException("1101","缺少支付金额信息！");
    }
    // Rejects zero and negatives: 0 fails, 0.01 passes.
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
   * 设置支付金额
   * @param aPayAmount BigDecimal
   */
  public void setPayAmount(BigDecimal aPayAmount) {
    iPayAmount = aPayAmount;
    // The map holds the DoubleUtil-formatted value, which checkRequest casts to String and parses.
    request.getParameters().put("PayAmount", DoubleUtil.
                                getFormatBigDecimal(iPayAmount));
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
    // The fee goes out under the key TrueFee and is not validated.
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
    // The summary is sent under the key OrderMg.
    request.getParameters().put("OrderMg", iMessage);
  }
  
  public String getIAccName() {
	  return iAccName;
  }

  public String getIAccNo() {
	  return iAccNo;
  }

  /**
   * Returns the same field as getMessage.
   */
  public String getIMessage() {
	  return iMessage;
  }

  public String getIOrderNo() {
	  return iOrderNo;
  }

  public String getIOrgNo() {
	  return iOrgNo;
  }

  /**
   * Returns the value that setTrnxFlag sends under TrnxType.
   */
  public String getITrnxFlag() {
	  return iTrnxFlag;
  }

  /**
   * Each card, order and name setter below writes one map entry under a key equal to its setter
   * suffix, for example setAccNo to AccNo. setTrnxFlag is the exception.
   */
  public void setAccNo(String accNo) {
	  iAccNo = accNo;
	    request.getParameters().put("AccNo", iAccNo);
  }

  public void setOrderNo(String orderNo) {
	  iOrderNo = orderNo;
	    request.getParameters().put("OrderNo", iOrderNo);
  }

  public void setOrgNo(String orgNo) {
	  iOrgNo = orgNo;
	    request.getParameters().put("OrgNo", iOrgNo);
  }

  public void setTrnxFlag(String trnxFlag) {
	  iTrnxFlag = trnxFlag;
	    // The parameter key is TrnxType, not TrnxFlag, so code reading the map must use that name.
	    request.getParameters().put("TrnxType", iTrnxFlag);
  }
  
  /**
   * Returns the empty default until setEntryFlag runs.
   */
  public String getIEntryFlag() {
	  return iEntryFlag;
  }

  public void setEntryFlag(String entryFlag) {
	iEntryFlag = entryFlag;
	    request.getParameters().put("EntryFlag", iEntryFlag);
  }
  

  public void setAccName(String accName) {
	  iAccName = accName;
	    request.getParameters().put("AccName", iAccName);
  }
  
  /**
   * The field default "02" reaches the map only if this setter is called.
   */
  public void setcBnk(String cBnk) {
	  icBnk = cBnk;
	  request.getParameters().put("cBnk", icBnk);
  }
  
  public void setPayAccName(String payAccName) {
	  iPayAccName = payAccName;
	    request.getParameters().put("PayAccName", iPayAccName);
}

  public void setPayAccNo(String payAccNo) {
	  iPayAccNo = payAccNo;
	    request.getParameters().put("PayAccNo", iPayAccNo);
}

  /**
   * These routing setters use keys that match their field names without the leading i, such as
   * recaddr and sLkm. HashMap String keys are case-sensitive, so readers must use exactly these
   * spellings.
   */
  public void setrecaddr(String recaddr) {
    irecaddr = recaddr;
    request.getParameters().put("recaddr", irecaddr);
  }

  public void setrecpbankno(String recpbankno) {
	    irecpbankno = recpbankno;
	    request.getParameters().put("recpbankno", irecpbankno);
	  }
  public void setsLkm(String lkm) {
	    isLkm = lkm;
	    request.getParameters().put("sLkm", isLkm);
	  }
  public void setsLkp(String lkp) {
	    isLkp = lkp;
	    request.getParameters().put("sLkp", isLkp);
	  }
  public void setsPrvNm(String prvNm) {
	    isPrvNm = prvNm;
	    request.getParameters().put("sPrvNm", isPrvNm);
	  }
  public void setsUsrBnkNm(String usrBnkNm) {
	    isUsrBnkNm = usrBnkNm;
	    request.getParameters().put("sUsrBnkNm", isUsrBnkNm);
	  }


}
