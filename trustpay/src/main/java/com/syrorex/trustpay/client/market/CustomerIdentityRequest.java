/*
 * Builds a market-business identity verification request under function code 0052, carrying a
 * certificate number, a certificate type and signature info. Setters write into the request
 * parameter map, and the certificate type is sent under the key Flag. checkRequest runs the parent
 * checks and requires a non-blank IDCardNo. Only when Flag equals "1" does it pass the number to
 * IDCardUtil.isIdcard, throwing when that returns false.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.IDCardUtil;

import java.util.HashMap;

/**
 * <p>Title: 客户身份认证请求</p>
 * <p>Description: 包装一个客户身份认证请求的请求服务器信息</p>
 */
public class CustomerIdentityRequest extends MarketTrxRequest {

    /**
     * 身份证号码
     */
    private String IDCardNo = null;


    /**
    * 证件类型
    */
    private String iCustType = null;


    /**
     * 客户签名信息
     */
    private String iCustSignInfo = null;


  public CustomerIdentityRequest() {
  	setBusinessID("MARKET");
    setFunctionID("0052");
  }

  /**
   * 检查输入参数的合法性
   * @throws TrxException
   */
  protected void checkRequest() throws TrxException {
    super.checkRequest();

    HashMap mParas = request.getParameters();

    // 必须输入的参数检查
    String tIDCardNo = (String) mParas.get("IDCardNo");
    // The certificate type is read from Flag, the key setCustType writes. A null or any value
    // other than "1" skips the format check below, since "1".equals handles null.
    String tCustType = (String) mParas.get("Flag");

    // 身份证号非法检查
    if ( (tIDCardNo == null) || (tIDCardNo.trim().length() == 0)) {
      throw new TrxException("1101", "缺少证件号！");
    }

    // 证件类型为身份证则进行规则判断
   if("1".equals(tCustType)){
     		// 检查身份证号码
    	if (!IDCardUtil.isIdcard(tIDCardNo)) {
      	throw new TrxException("1101", "身份证号不合法！");
      	}
    	}
  }

  public static void main(String[] args)  {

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
   * 设置身份证号
   * @param idCardNo String
   */
  public void setIDCardNo(String idCardNo) {
    IDCardNo = idCardNo;
    request.getParameters().put("IDCardNo", idCardNo);
  }


  /**
   * 设置证件类型
   * @param custType String
   */
  public void setCustType(String custType) {
    iCustType = custType;
    // The key must stay Flag, because checkRequest looks up the type under that name.
    request.getParameters().put("Flag", custType);
  }


}
