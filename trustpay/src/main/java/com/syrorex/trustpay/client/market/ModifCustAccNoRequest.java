/*
 * Carries an old account number, a new account number and a customer type into the parameter map
 * under OldCustAccNo, NewCustAccNo and CustType. It sets no function code, and checkRequest adds
 * nothing to the parent's checks, so a request number must still be set through setRequestID for
 * validation to pass.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

public class ModifCustAccNoRequest extends MarketTrxRequest {
	 private String iOldCustAccNo = "";   
	
	 private String iNewCustAccNo = "";   
	 
	 private String iCustType = "";
	 
	 
    public ModifCustAccNoRequest() {
        super();   
        this.setBusinessID("MARKET");
    }
    /**
     * No field of this class is checked, so blank or unset account numbers pass validation.
     */
    protected void checkRequest() throws TrxException {
        super.checkRequest();
    }
    
    public String getNewCustAccNo() {
		return iNewCustAccNo;
	}
	public String getOldCustAccNo() {
		return iOldCustAccNo;
	}
	public void setNewCustAccNo(String aNewCustAccNo) {
		this.iNewCustAccNo = aNewCustAccNo;
		request.getParameters().put("NewCustAccNo", this.iNewCustAccNo);
	}
	public void setOldCustAccNo(String aOldCustAccNo) {
		this.iOldCustAccNo = aOldCustAccNo;
		request.getParameters().put("OldCustAccNo", this.iOldCustAccNo);
	}
	
	public String getCustType() {
		return iCustType;
	}
	public void setCustType(String aCustType) {
		this.iCustType = aCustType;
		request.getParameters().put("CustType", this.iCustType);
	}
}
