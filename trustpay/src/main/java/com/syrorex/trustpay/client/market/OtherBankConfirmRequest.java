/*
 * Builds a buyer confirmation request whose setters each keep a value in a field and copy it into
 * the inherited parameter map under a wire key. checkRequest validates from that map only, after
 * the base class checks on the request number and function ID: first the customer number, then the
 * contract ID for presence and length. The getters return the fields, so they show the last value
 * given to each setter.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

/**
 * Confirm request for function 0024. Fields start as null, so getters return null until the
 * matching setter runs.
 */
public class OtherBankConfirmRequest extends MarketTrxRequest {
   /**
    * Each field mirrors the last argument given to its setter, and validation never reads these
    * fields.
    */
   private String iContractId = null;
   private String iBuyerSignInfo = null;
   private String iBuyerSignInfo2 = null;   
   
   private String iBuyerSignatureAlgorithm = null;
   private String iBuyerSignature = null;
   private String iBuyerCertBase64 = null;
   
   
    public OtherBankConfirmRequest() {
        super();   
        this.setBusinessID("MARKET");
        this.setFunctionID("0024");
    }
    protected void checkRequest() throws TrxException {
        super.checkRequest();

        //检查参数
        HashMap tParas = this.request.getParameters();
        String tContractID = (String) tParas.get("ContractID");
        // CustomerNo is filled by setCustomer in MarketTrxRequest. This class has no customer
        // setter of its own.
        String tCustomerNo = (String) tParas.get("CustomerNo");
        
        
        // The customer number is checked before the contract ID, so when both are absent the
        // customer error is the one reported.
        if (tCustomerNo == null||tCustomerNo.trim().length()==0){
           throw new TrxException("1101",
                                  "缺少客户信息！");
        }

        //检查参数是否为空
        if (tContractID == null || tContractID.trim().length() == 0) {
            throw new TrxException("1101", "缺少合同号！");
        }

        //检查参数长度
        if (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN) {
            // Length is taken after trimming, so surrounding spaces don't count toward
            // CONTRACTID_LEN, though the message quotes the untrimmed value.
            throw new TrxException("1101",
                                   new StringBuffer("合同号[").append(tContractID).
                                   append("]的长度超过20！").toString());
        }
    }
    
    public String getBuyerSignInfo() {
        return iBuyerSignInfo;
    }
    public String getContractId() {
        return this.iContractId;
    }
    public void setBuyerSignInfo(String aBuyerSignInfo) {
        this.iBuyerSignInfo = aBuyerSignInfo;
        this.request.getParameters().put("BuyerSignInfo", iBuyerSignInfo);
    }    
    /**
     * Signature, certificate and sign-info values are passed through without checks.
     * BuyerSignInfo2 has no getter.
     */
    public void setBuyerSignInfo2(String aBuyerSignInfo2) {
        this.iBuyerSignInfo2 = aBuyerSignInfo2;
        this.request.getParameters().put("BuyerSignInfo2", iBuyerSignInfo2);
    }
    /**
     * ContractID is the exact key checkRequest reads, so within this class this setter is the only
     * way to satisfy the contract checks.
     */
    public void setContractId(String aContractId) {
        this.iContractId = aContractId;
        this.request.getParameters().put("ContractID", iContractId);
    }
	public String getIBuyerCertBase64() {
		return iBuyerCertBase64;
	}
	public void setBuyerCertBase64(String aBuyerCertBase64) {
		this.iBuyerCertBase64 = aBuyerCertBase64;
		request.getParameters().put("BuyerCertBase64", iBuyerCertBase64);
	}
	public String getIBuyerSignature() {
		return iBuyerSignature;
	}
	public void setBuyerSignature(String aBuyerSignature) {
		this.iBuyerSignature = aBuyerSignature;
		request.getParameters().put("BuyerSignature", iBuyerSignature);
	}
	public String getBuyerSignatureAlgorithm() {
		return iBuyerSignatureAlgorithm;
	}
	/**
	 * The algorithm name is sent as a plain string, with no check against any list of known
	 * values.
	 */
	public void setBuyerSignatureAlgorithm(String aBuyerSignatureAlgorithm) {
		this.iBuyerSignatureAlgorithm = aBuyerSignatureAlgorithm;
		request.getParameters().put("BuyerSignatureAlgorithm", iBuyerSignatureAlgorithm);
	}
}
