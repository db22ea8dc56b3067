/*
 * Builds the customer sign-up request in the MARKET business, starting with function ID 0000.
 * Setters store each value and mirror it into the parameter map. checkRequest runs the base
 * checks, then requires a non-blank CustSignInfo entry, and finally accepts only function IDs 0000
 * or 0001. Flag, name, customer, two-check and notify values are sent without validation.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

public class SignUpRequest extends MarketTrxRequest
{
  private String iCustSignInfo   = null;        //客户签名数据
  private String iFlag        = null;        //标志
  private String iNeedTwoCheck = null;          //需要二次认证标志
  private String iCustName     = null;         //客户名称
  private String iMerchantName = null;           //商户名称
  private String iNotifyUrl = null;   //通知地址
  
  public SignUpRequest()
  {
      super();
      setBusinessID("MARKET");       // 交易业务号
      setFunctionID("0000");         // 交易业务功能号

  }

  protected void checkRequest() throws TrxException
  {
      // 先检查基类的请求对象
      super.checkRequest();

      // 检查本请求对象
      HashMap mParameter = request.getParameters();
      // The signature is read from the map, so only a value set through setCustSignInfo counts,
      // and a whitespace-only value is treated as missing.
      String tCustSignInfo = (String)mParameter.get("CustSignInfo");

      if(tCustSignInfo == null || tCustSignInfo.trim().length() <= 0)
      {
              throw new TrxException("1101","缺少客户签名信息");
      }
     
      // Runs after the signature check, so a missing signature is reported first; a function ID
      // changed to anything but 0000 or 0001 ends with error 1007.
      if(!this.iFunctionID.equals("0000") &&
                  !this.iFunctionID.equals("0001"))
      {
         throw new TrxException("1007","交易类型不正确");
      }
  }

  //属性定义
  public String getCustSignInfo(){return iCustSignInfo;}
  public String getNeedTwoCheck(){return iNeedTwoCheck;}

  public void setCustSignInfo(String aCustSignInfo)
  {
      this.iCustSignInfo = aCustSignInfo;
      request.getParameters().put("CustSignInfo", this.iCustSignInfo);
  }

  public void setNeedTwoCheck(String aNeedTwoCheck)
  {
      this.iNeedTwoCheck = aNeedTwoCheck;
      request.getParameters().put("NeedTwoCheck", iNeedTwoCheck);
  }

  public String getCustName()
  {
      return iCustName;
  }

  public String getMerchantName()
  {
      return iMerchantName;
  }

  public String getFlag()
  {
      return iFlag;
  }
  public void setCustName(String custName)
  {
      iCustName = custName;
      request.getParameters().put("CustName", iCustName);
  }

  public void setMerchantName(String merchantName)
  {
      iMerchantName = merchantName;
      request.getParameters().put("MerchantName", iMerchantName);
  }
  
  /**
   * Writes the inherited iCustomer field, and sends it under the CustomerNo key rather than
   * Customer.
   */
  public void setCustomer(String customer)
  {
      iCustomer = customer;
      request.getParameters().put("CustomerNo", iCustomer);
  }
  
  public void setFlag(String flag)
  {
    iFlag = flag;
    request.getParameters().put("Flag", iFlag);
  }
  public void setNotifyUrl(String notifyUrl)
  {
  	iNotifyUrl = notifyUrl;
  	request.getParameters().put("NotifyUrl", iNotifyUrl);
  }

}
