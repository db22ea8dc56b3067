/*
 * Builds the FUND request with function ID 0023, which carries an order number, order date, order
 * time and a verification code. Each setter stores its value in a field and also writes it into
 * the request's parameter map. checkRequest reads the values back from that map, not from the
 * fields. The constructor fixes the business and function IDs, so a caller only supplies the order
 * data and the code before the request is checked.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class FundOpenFastPayRequestVerify extends TrxRequest{
	private String iOrderNo="";
	private String iOrderDate="";
	private String iOrderTime="";
	private String iVerifyCode="";

	public FundOpenFastPayRequestVerify() {
		super();
		setBusinessID("FUND");
		// This calls the override below, so the ID 0023 is also written into the control map under
		// the FunctionID tag.
		setFunctionID("0023");
	}
	/**
	 * Runs the inherited checks first, then checks the order number, date and time in that order.
	 * The first failure throws a TrxException with code 1101 and a detail message naming the bad
	 * field. A missing key reaches the verifier as null.
	 */
	protected void checkRequest()  throws TrxException{
		super.checkRequest();
		HashMap mParameter=request.getParameters();
		String sOrderNo=(String)mParameter.get(IFundTagName.Fund_ORDERNO);
		String sOrderDate=(String)mParameter.get(IFundTagName.Fund_ORDERDATE);
		String sOrderTime=(String)mParameter.get(IFundTagName.Fund_ORDERTIME);
		String sVerifyCode=(String)mParameter.get("VerifyCode");
		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN)){
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");
		}
		else if(!DataVerifier.isValidDate8(sOrderDate))
		{
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");
		}
		else if(!DataVerifier.isValidTime6(sOrderTime))
		{
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单时间格式不正确");
		}
	}
	/**
	 * @return Returns the iFunctionID.
	 */
	public String getFunctionID() {
		return iFunctionID;
	}
	/**
	 * @return 得到验证码
	 */
	public String getVerifyCode() {
		return iVerifyCode;
	}
	/**
	 * @param aFunctionID The iFunctionID to set.
	 */
	public void setFunctionID(String aFunctionID) {
		iFunctionID = aFunctionID;
		request.getControl().put(IFundTagName.Fund_FUNCTIONID, iFunctionID);
	}
	/**
	 * @return 得到订单日期
	 */
	public String getOrderDate() {
		return iOrderDate;
	}
	/**
	 * @return 得到订单号
	 */
	public String getOrderNo() {
		return iOrderNo;
	}
	/**
	 * 设置订单日期
	 * @param sOrderDate
	 */
	public void setOrderDate(String sOrderDate) {
		iOrderDate = sOrderDate;
		request.getParameters().put(IFundTagName.Fund_ORDERDATE, iOrderDate);
	}
	/**
	 * 设置订单号
	 * @param sOrderNo
	 */
	public void setOrderNo(String sOrderNo) {
		iOrderNo = sOrderNo;
		request.getParameters().put(IFundTagName.Fund_ORDERNO, iOrderNo);
	}
	/**
	 * 得到订单时间
	 * @return
	 */
	public String getOrderTime() {
		return iOrderTime;
	}
	
	/**
	 * 设置订单时间
	 * @param sOrderTime
	 */
	public void setOrderTime(String sOrderTime) {
		iOrderTime = sOrderTime;
		request.getParameters().put(IFundTagName.Fund_ORDERTIME, iOrderTime);
	}
	/**
	 * 设置验证码
	 * @param sVerifyCode
	 */
	public void setVerifyCode(String sVerifyCode) {
		// The code is stored under the literal key VerifyCode rather than an IFundTagName
		// constant, and checkRequest reads that same key.
		iVerifyCode = sVerifyCode;
		request.getParameters().put("VerifyCode", iVerifyCode);
	}	
	public static void main(String[] args) {
	}

}
