/*
 * Builds a settlement request for the FUND business, function 0015, carrying an accounting date.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

public class SettleRequest extends TrxRequest {

	private String iAccDate="";
	
	public SettleRequest()
	{
		setBusinessID("FUND");
		setFunctionID("0015");
	}

	/**
	 * check if the request is OK.
	 * @throws TrxException
	 */
	protected void checkRequest() throws TrxException
	{
		// The accounting date is checked first, so a bad date is reported before any inherited
		// check runs.
		if (!DataVerifier.isValidDate8(iAccDate))
			throw new TrxException("1101","商户提交的交易资料不合法","会计结算日期["+iAccDate+"]不正确");
		
		super.checkRequest();
		
	}

	public void setAccDate(String aAccDate){
		iAccDate = aAccDate;
		// Also written to the request parameters under AccDate, keeping the field and the
		// parameter equal.
		request.getParameters().put("AccDate",iAccDate );
	}
	
	public String getAccDate(){
		return iAccDate;
	}

	public static void main(String[] args) {

	}
}
