package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

/**
 * Sets no function ID of its own in the constructor.
 */
public class ModifCustAccNoRequest extends MarketTrxRequest {
	 private String OldCustAccNo = "";   
	
	 private String NewCustAccNo = "";   
	 
	 private String CustType = "";
	 
	 
    public ModifCustAccNoRequest() {
        super();   
        this.setBusinessID("MARKET");
    }
    /**
     * Adds no checks beyond the base class. Old and new account numbers and the customer type are
     * sent as given, including empty or null.
     */
    protected void checkRequest() throws TrxException {
        super.checkRequest();
    }
    
    public String getNewCustAccNo() {
		return NewCustAccNo;
	}
	public String getOldCustAccNo() {
		return OldCustAccNo;
	}
	public void setNewCustAccNo(String NewCustAccNo) {
		this.NewCustAccNo = NewCustAccNo;
		request.getParameters().put("NewCustAccNo", this.NewCustAccNo);
	}
	public void setOldCustAccNo(String OldCustAccNo) {
		this.OldCustAccNo = OldCustAccNo;
		request.getParameters().put("OldCustAccNo", this.OldCustAccNo);
	}
	
	public String getCustType() {
		return CustType;
	}
	public void setCustType(String CustType) {
		this.CustType = CustType;
		request.getParameters().put("CustType", this.CustType);
	}
}
