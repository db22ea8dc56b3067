/*
 * Builds a MARKET request with function ID 0003 that cancels a posted entry. Setters keep each
 * value in a field and copy it into the request's parameter map, amounts as strings from
 * DoubleUtil.getFormatBigDecimal; checkRequest validates only that map, after the superclass
 * checks, throwing a TrxException with code 1101 at the first problem.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 挂帐撤销请求类
 *
 */
public class CancelEntryRequest extends MarketTrxRequest {

  private String iEntryNo = null; // 挂单交易号

  private BigDecimal iFreightAmount = null;
   // 撤销预付货款金额
  private BigDecimal iTrueFee = null;
   // 撤销手续费

  private String iCustSignInfo = null;
  private String iCustSignInfo2 = null;

  public CancelEntryRequest() {
    this.setBusinessID("MARKET");
    this.setFunctionID("0003");
  }

  /**
   * 检查交易请求报文
   * @throws TrxException
   */
  protected void checkRequest() throws TrxException {
    //调用通用的检查
    super.checkRequest();

    //取交易参数
    HashMap mParas = request.getParameters();
    String tEntryNo = (String) mParas.get("EntryNo");

    String tCustSignInfo = (String) mParas.get("CustSignInfo");
    String tCustomerNo = (String) mParas.get("CustomerNo");
    // Both amounts are parsed before any check, so a value that is not a number makes new
    // BigDecimal throw NumberFormatException ahead of the missing-customer check.
    String sFreightAmount = (String) mParas.get("FreightAmount");
    BigDecimal tFreightAmount = sFreightAmount == null ? null : new BigDecimal(sFreightAmount);
    String sTrueFee = (String) mParas.get("TrueFee");
    BigDecimal tTrueFee = sTrueFee == null ? null : new BigDecimal(sTrueFee);

    // CustomerNo is read from the parameter map under that key; this class itself writes only the
    // entry, signature and amount keys.
    if (tCustomerNo == null || tCustomerNo.trim().length() == 0) {
        throw new TrxException("1101", "缺少客户信息！");
    }

    //判断挂单号是否为空
    if (tEntryNo == null || tEntryNo.trim().length() == 0) {
      throw new TrxException("1101", "缺少挂单号！");
    }
    else if (tEntryNo.trim().length() > IMarketLength.ENTRYNO_LEN) {
      throw new TrxException("1101",
                             new StringBuffer("挂单号[").append(tEntryNo).append(
          "]的长度超过20！").toString());
    }

    //判断客户签名信息是否为空
    if (tCustSignInfo == null || tCustSignInfo.trim().length() == 0) {
        throw new TrxException("1101", "缺少客户签名信息！");
    }
    else {
       // Zero is accepted for both amounts: for example FreightAmount 0.00 passes, while TrueFee
       // -0.01 is rejected.
       if(tFreightAmount == null){
          throw new TrxException("1101","缺少撤销预付货款金额信息！");
       }else if(tFreightAmount.doubleValue() < 0){
          throw new TrxException("1101", new StringBuffer("撤销预付货款[").append(tFreightAmount.doubleValue()).append("]不正确！").toString());
       }
       if(tTrueFee == null){
          throw new TrxException("1101","缺少撤销手续费信息！");
       }else if( tTrueFee.doubleValue() < 0){
          throw new TrxException("1101", new StringBuffer("撤销手续费[").append(tTrueFee.doubleValue()).append("]不正确！").toString());
       }
   	}
  }

  public String getCustSignInfo() {
    return iCustSignInfo;
  }

  public String getEntryNo() {
    return iEntryNo;
  }

 public BigDecimal getFreightAmount() {
       return iFreightAmount;
   }

   public BigDecimal getTrueFee() {
       return iTrueFee;
   }

  public void setCustSignInfo(String aCustSignInfo) {
    iCustSignInfo = aCustSignInfo;
    request.getParameters().put("CustSignInfo", iCustSignInfo);
  }

  /**
   * CustSignInfo2 goes into the parameter map, but checkRequest does not look at it.
   */
  public void setCustSignInfo2(String aCustSignInfo2) {
    iCustSignInfo2 = aCustSignInfo2;
    request.getParameters().put("CustSignInfo2", iCustSignInfo2);
  }

  public void setEntryNo(String aEntryNo) {
    iEntryNo = aEntryNo;
    request.getParameters().put("EntryNo", iEntryNo);
  }

   public void setFreightAmount(BigDecimal aFreightAmount) {
       iFreightAmount = aFreightAmount;
       request.getParameters().put("FreightAmount",DoubleUtil.getFormatBigDecimal(iFreightAmount));
   }

   public void setTrueFee(BigDecimal aTrueFee) {
       iTrueFee = aTrueFee;
       request.getParameters().put("TrueFee",DoubleUtil.getFormatBigDecimal(iTrueFee));
   }

}
