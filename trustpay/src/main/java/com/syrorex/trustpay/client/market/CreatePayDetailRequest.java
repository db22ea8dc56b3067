/*
 * Builds a MARKET function 0057 request over a date range. setStartDate and setEndDate write
 * StartDate and EndDate into the inherited request's parameter map. checkRequest validates both
 * dates with DataVerifier.isValidDate8 before it runs the parent checks, so a bad date is reported
 * ahead of any parent error.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class CreatePayDetailRequest extends MarketTrxRequest{
	private String iStartDate = ""; //开始日期	
	private String iEndDate = ""; //结束日期
	
	public CreatePayDetailRequest() 
	{
		setBusinessID("MARKET");
		setFunctionID("0057");
	}
	
	@Override
	protected void checkRequest() throws TrxException {
		HashMap mParameter = request.getParameters();
		String sEndDate=(String)mParameter.get("EndDate");
		String sStartDate=(String)mParameter.get("StartDate");
		// The start date is checked before the end date, and the first bad one throws code 1101.
		// The two dates are only checked one by one and are never compared with each other.
		if (!DataVerifier.isValidDate8(sStartDate))
		{
			throw new TrxException("1101"
					,"开始日期["+ sStartDate + "]格式不正确");
		}
		if (!DataVerifier.isValidDate8(sEndDate))
		{
			throw new TrxException("1101"
					,"结束日期["+ sEndDate + "]格式不正确");
		}
		super.checkRequest();
	}  
	
	public static void main(String[] args)
	{
	}

	public String getEndDate() {
		return iEndDate;
	}

	public String getStartDate() {
		return iStartDate;
	}

	public void setEndDate(String endDate) {
		this.iEndDate = endDate;
		request.getParameters().put("EndDate",iEndDate);
	}

	public void setStartDate(String startDate) {
		this.iStartDate = startDate;
		request.getParameters().put("StartDate",iStartDate);
	}
	
}
