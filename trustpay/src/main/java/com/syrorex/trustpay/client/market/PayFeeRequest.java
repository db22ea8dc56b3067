/*
 * Builds a MARKET fee-payment request with function code 0023 from a customer number, contract id,
 * fee amount and two signature strings, each written into the parameter map by its setter.
 * checkRequest reads those entries back from the map, parses the fee text stored under PayAmount
 * into a BigDecimal, and requires a non-blank customer number, a fee above zero, and a non-blank
 * contract id no longer than IMarketLength.CONTRACTID_LEN after trimming. Any failure raises
 * TrxException 1101.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.math.BigDecimal;
import java.util.HashMap;

public class PayFeeRequest extends MarketTrxRequest {
	 private String iContractNo = "";
	 private String iCustSignInfo = null;
	 private String iCustSignInfo2 = null;   
	 /**
	  * setCustomerNo and the inherited setCustomer both write CustomerNo, but getCustomerNo only
	  * reflects values passed to setCustomerNo.
	  */
	 private String iCustomerNo = null;

	 /**
	  * Holds the fee as the caller's text; it is sent under the key PayAmount.
	  */
	 private String aInterBankFee= "";
	 
	 
    public PayFeeRequest(){   
        super();        
        this.setBusinessID("MARKET");
        this.setFunctionID("0023");
    }
    protected void checkRequest() throws TrxException {
        super.checkRequest();

        //检查参数
        HashMap tParas = this.request.getParameters();
        // Checks read the map entries, not the fields, so the last value written under each key is
        // the one validated.
        String tCustNo= (String) tParas.get("CustomerNo");
        String tContractID= (String) tParas.get("ContractID");  
        // This local BigDecimal hides the String field of the same name. It is parsed from
        // PayAmount, and is null when no fee was set. Text that is no number is refused with 1101.
        String sInterBankFee = (String) tParas.get("PayAmount");
        BigDecimal aInterBankFee = null;
        try {
            aInterBankFee = sInterBankFee == null ? null : new BigDecimal(sInterBankFee);
        } catch (NumberFormatException e) {
            throw new TrxException("1101", "手续费金额[" + sInterBankFee + "]不正确！");
        }
        
        // The fee is parsed before this check, so malformed fee text is reported even when the
        // customer number is also missing.
        if (tCustNo == null||tCustNo.trim().length()==0){
           throw new TrxException("1101",
                                  "缺少客户号！");
        }
        

        if(aInterBankFee ==null){
            throw new TrxException("1101", "缺少s手续费金额信息！");
        }
        
        // Values such as "0" or "-5" give doubleValue 0.0 or -5.0 and are rejected; "0.01" passes.
        // The message shows the double form, so "0.00" appears as 0.0.
        if(aInterBankFee.doubleValue()<=0){
            throw new TrxException("1101",
                    new StringBuffer("手续费金额[").append(aInterBankFee
                    		.doubleValue()).append("]不正确！").
                                   toString());            
        }
      
        
        //检查参数是否为空
        if (tContractID == null||tContractID.trim().length()==0){
           throw new TrxException("1101",
                                  "缺少合同号！");
        }
        //检查参数长度
        if (tContractID.trim().length()>IMarketLength.CONTRACTID_LEN){
             // The length is measured after trimming, but the message shows the untrimmed contract
             // id.
             throw new TrxException("1101",
                                    new StringBuffer("合同号[").append(tContractID).
                                                append("]的长度超过20！").toString());
        }        
    }
    /**
     * Returns the field set by setContractId, which is sent under ContractID.
     */
    public String getContractId(){
        return iContractNo;
    }
    /**
     * Returns the fee text exactly as passed to setInterBankFee, not the parsed BigDecimal.
     */
    public String getInterBankFee(){
    	return aInterBankFee;
    }
    public String getCustSignInfo() {
        return iCustSignInfo;
    }
    public String getCustomerNo(){
        return iCustomerNo;
    }
    
    public void setInterBankFee(String aPayAmount){
    	this.aInterBankFee=aPayAmount;
    	this.request.getParameters().put("PayAmount", aInterBankFee);
    }

    public void setCustSignInfo(String aCustSignInfo) {
        this.iCustSignInfo = aCustSignInfo;
        this.request.getParameters().put("CustSignInfo", iCustSignInfo);
    }

    /**
     * The second signature is sent under CustSignInfo2 but is neither validated nor exposed by a
     * getter.
     */
    public void setCustSignInfo2(String aCustSignInfo2) {
        this.iCustSignInfo2 = aCustSignInfo2;
        this.request.getParameters().put("CustSignInfo2", iCustSignInfo2);
    }
    
    public void setCustomerNo(String customerNo){
        this.iCustomerNo = customerNo;
        this.request.getParameters().put("CustomerNo", iCustomerNo);        
    }
    
    public void setContractId(String aContractId){
        this.iContractNo = aContractId;
        this.request.getParameters().put("ContractID", iContractNo);        
    }
}
