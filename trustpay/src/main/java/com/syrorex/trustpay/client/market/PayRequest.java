/*
 * Builds a market payment request. Each setter stores its value in a field and also writes it,
 * under a fixed key, into the inherited request's parameter map. The one exception is the request
 * sequence trace, which goes to the control map. checkRequest reads only the map, so values must
 * go in through the setters before validation. The getters return the fields, not the map. The
 * constructor sets the business ID to MARKET.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class PayRequest extends MarketTrxRequest {
  private BigDecimal iPayAmount = null;
  private String iCustSignInfo = null;
  private String iCustSignInfo2 = null;
  private String iCustomerNo = null;
  private String iFlag = null;
  private BigDecimal iFeeAmount = null;
  private String iMessage = null;

  private String iReqSeqTrace = null;
  public PayRequest() {
   setBusinessID("MARKET");
  }

  /**
   * Runs the inherited checks first, then requires a non-blank CustomerNo and a PayAmount above
   * zero. Only the first failing rule is reported, as a TrxException with code 1101. For example,
   * a PayAmount of "0.00" parses to zero and is rejected, and a customer number made only of
   * spaces fails the trim test.
   */
  protected void checkRequest() throws TrxException {
    super.checkRequest();
    HashMap mParas = request.getParameters();
    String tCustNo = (String) mParas.get("CustomerNo");
    String tPayAmountText = (String) mParas.get("PayAmount");
    // Stored text that BigDecimal cannot parse throws NumberFormatException here, not a
    // TrxException.
    BigDecimal tPayAmount = tPayAmountText == null ? null : new BigDecimal(tPayAmountText);
    if ( (tCustNo == null) || (tCustNo.trim().length() == 0)) {
      throw new TrxException("1101", "缺少客户号！");
    }
    else if ( (tPayAmount == null)) {
        throw new TrxException("1101", "缺少支付金额信息！");
    }
    else {
    	// The message shows the amount as a double, so a stored "-5.10" is reported as -5.1.
    	if(tPayAmount.doubleValue() <=0) {
    		throw new TrxException("1101", "支付金额[" + tPayAmount.doubleValue()
    	            + "]不正确！");
    	}
    }
  }

  public BigDecimal getPayAmount() {
    return iPayAmount;
  }

  public String getCustSignInfo() {
    return iCustSignInfo;
  }

  public String getCustomerNo() {
    return iCustomerNo;
  }


  public void setPayAmount(BigDecimal aPayAmount) {
    iPayAmount = aPayAmount;
    // The map receives DoubleUtil's formatted text, and checkRequest later parses it back with new
    // BigDecimal, so that text must stay parseable.
    request.getParameters().put("PayAmount", DoubleUtil.getFormatBigDecimal(iPayAmount));
  }

  public void setCustSignInfo(String aCustSignInfo) {
    iCustSignInfo = aCustSignInfo;
    request.getParameters().put("CustSignInfo", iCustSignInfo);
  }

  public void setCustSignInfo2(String aCustSignInfo2) {
    iCustSignInfo2 = aCustSignInfo2;
    request.getParameters().put("CustSignInfo2", iCustSignInfo2);

  }

  public void setCustomerNo(String aCustomerNo) {
    iCustomerNo = aCustomerNo;
    request.getParameters().put("CustomerNo", iCustomerNo);

  }


  public BigDecimal getFeeAmount() {
      return iFeeAmount;
    }

    public String getFlag() {
      return iFlag;
    }

    public String getMessage() {
      return iMessage;
    }

    public void setFeeAmount(BigDecimal aFeeAmount) {
      iFeeAmount = aFeeAmount;
      // The fee is stored under the key TrueFee, not a key named after the field.
      request.getParameters().put("TrueFee", DoubleUtil.getFormatBigDecimal(iFeeAmount));
    }

    public void setFlag(String aFlag) {
      iFlag = aFlag;
      request.getParameters().put("Flag", iFlag);
    }

    public void setMessage(String aMessage) {
      iMessage = aMessage;
      // The message goes into the map under OrderMg.
      request.getParameters().put("OrderMg", iMessage);
    }

    public String getReqSeqTrace() {
        return iReqSeqTrace;
    }

    public void setReqSeqTrace(String aReqSeqTrace) {
        iReqSeqTrace = aReqSeqTrace;
        // Unlike every other setter here, this writes to the control map, under iOrgReqSeqTrace.
        request.getControl().put("iOrgReqSeqTrace",
            iReqSeqTrace);
      }

}
