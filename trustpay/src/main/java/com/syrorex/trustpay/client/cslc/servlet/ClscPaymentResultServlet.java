/*
 * Turns a payment-result notice, read from the MSG request parameter, into a RechargeResultRequest
 * and passes it to the recharge-result service from RechargeResultHttpServlet. service calls
 * initResult, which builds a PaymentResult from the message and copies its order number,
 * accounting date, card, bound account and amount. initResult converts the amount to minor units
 * and the date through parseDate. The service's response code is written back as the body, and any
 * exception on the way becomes an HTTP 500.
 */
package com.syrorex.trustpay.client.cslc.servlet;

import com.cslc.ncbp.eftgw.bank.api.message.BaseRequest;
import com.cslc.ncbp.eftgw.bank.api.message.BaseResponse;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeResultRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeResultResponse;
import com.cslc.ncbp.eftgw.bank.api.servlet.RechargeResultHttpServlet;
import com.syrorex.trustpay.client.PaymentResult;
import com.syrorex.trustpay.client.TrxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ClscPaymentResultServlet extends RechargeResultHttpServlet{
	public RechargeResultRequest initResult(HttpServletRequest request) {
		String msg = request.getParameter("MSG");
		String merchantType = "";
		String tbusinessNo = null; // 业务流水号
		String ttrnxTime = null; // 交易时间
		String tbankCardNo = null; // 银行卡号
		String tbetAccount = null; // 投注帐号
		String tamt = null; // 充值金额
		try {
			// The IllegalStateException thrown below for an unsuccessful result is not one of the
			// caught types, so it leaves initResult and reaches the catch in service.
			PaymentResult tResult = new PaymentResult(msg);
			// Only a verified notice of a payment that succeeded is passed on as a recharge.
			if (!tResult.isSuccess())
				throw new IllegalStateException("[" + tResult.getReturnCode() + "]" + tResult.getErrorMessage());
		

			merchantType = tResult.getValue("ECMerchantType");
			tbusinessNo = tResult.getValue("OrderNo");
			ttrnxTime = tResult.getValue("AccDate");
			tbankCardNo = tResult.getValue("BankCard");
			tbetAccount = tResult.getValue("BindAcc");
			tamt = tResult.getValue("Amount");

			tResult.getValue("ReturnCode");
			tResult.getValue("ErrorMessage");

		} catch (TrxException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
			
		RechargeResultRequest tRechargeResultResponse = new RechargeResultRequest();
		tRechargeResultResponse.setBusinessNo(tbusinessNo);
		tRechargeResultResponse.setBankCardNo(tbankCardNo);
		tRechargeResultResponse.setBetAccount(tbetAccount);
		// Converts the decimal amount to a whole number of minor units: "12.34" becomes 1234, and
		// "12.345" also becomes 1234 because longValue drops the fraction left after the shift.
		tRechargeResultResponse.setAmt(new BigDecimal(tamt).movePointRight(2).longValue());
		tRechargeResultResponse.setBankNbr("103");
		// Only a date pattern is applied to AccDate; text that cannot be parsed gives a null
		// CommDate rather than an error.
		tRechargeResultResponse.setCommDate(parseDate("yyyyMMdd", ttrnxTime));
		tRechargeResultResponse.setMsgType("8");
		return tRechargeResultResponse;
	}
	protected void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		try {
			RechargeResultRequest req = initResult(request);
			RechargeResultResponse resp = getRechargeResultService(request)
					.rechargeResult(req);
			// The body carries only the response code, with no other text.
			response.getWriter().print(resp.getRespCode());
		} catch (Exception e) {
			e.printStackTrace();
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	/**
	 * Returns null for a null value or unparsable text, and uses the yyyyMMddHHmmss pattern when
	 * no pattern is given; a new SimpleDateFormat is made for each call.
	 */
	public Date parseDate(String strFormat, String dateValue) {
		if (dateValue == null)
			return null;
		if (strFormat == null)
			strFormat = "yyyyMMddHHmmss";
		SimpleDateFormat dateFormat = new SimpleDateFormat(strFormat);
		Date newDate = null;
		try {
			newDate = dateFormat.parse(dateValue);
		} catch (ParseException pe) {
			newDate = null;
		}
		return newDate;
	}
}
