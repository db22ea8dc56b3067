/*
 * Builds the market fee query with function ID 0022. The contract ID and customer number setters
 * write to the parameter map under ContractID and CustomerNo, and checkRequest validates only the
 * contract ID.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

public class QueryFeeRequest extends MarketTrxRequest {
  private String iContractNo = "";
  private String iCustomerNo = null;
  private String iInterBankFee = "";


   public QueryFeeRequest() {
    setBusinessID("MARKET");
    setFunctionID("0022");
  }

  protected void checkRequest() throws TrxException {
    super.checkRequest();
    HashMap mParas = request.getParameters();

    String tContractID = (String) mParas.get("ContractID");
    // The contract ID must be non-blank after trimming, and its trimmed length must not exceed
    // IMarketLength.CONTRACTID_LEN. The error message quotes the untrimmed value.
    if ( (tContractID == null) || (tContractID.trim().length() == 0)) {
      throw new TrxException("1101", "缺少合同号！");
    }
    else {
      if ( (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN)) {
        throw new TrxException("1101", "合同号[" + tContractID + "]的长度超过20！");
      }
    }
  }

  public String getContractId(){
    return iContractNo;
  }

  public String getCustomerNo() {
    return iCustomerNo;
  }

  public void setCustomerNo(String aCustomerNo) {
    iCustomerNo = aCustomerNo;
    request.getParameters().put("CustomerNo", iCustomerNo);

  }
  public void setContractId(String aContractId){
   iContractNo = aContractId;
   request.getParameters().put("ContractID", iContractNo);
  }

  /**
   * This field keeps its "" default because no method here assigns it.
   */
  public String getInterBankFee(){
    return iInterBankFee;
  }
}
