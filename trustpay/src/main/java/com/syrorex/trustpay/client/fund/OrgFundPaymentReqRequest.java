/*
 * Builds a fund payment request carrying an order, a fund product, the paying bank account, the
 * order amount and a fee. Setters write each value into a field and into the request parameter map
 * under the matching key. The constructor tags the request with business code "FUND". checkRequest
 * runs the base checks, then checks the order number, date and time, the product ID, the account
 * number and type, the amount and the fee, in that order. Function code 1002 or 1003 is required.
 * Every failure throws TrxException "1101" with a message naming the first bad item, so a caller
 * fixing errors sees them one at a time.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

/**
 * 基金支付申请请求类型<br>
 * 负责数据校验.<br>
 */
public class OrgFundPaymentReqRequest extends TrxRequest {

	private String iOrderNo = "";

	private String iOrderDate = "";

	private String iOrderTime = "";

	private String iFee = "";

	private String iProductID = "";

	private String iBankAccountNo = "";

	private String iBankAccountType = "";

	/**
	 * The amount is kept as text, and checkRequest judges it with isValidAmount rather than
	 * parsing it here.
	 */
	private String iOrderAmount = "";

	private String iCustSignInfo = "";

	/** 设定业务代码 */
	public OrgFundPaymentReqRequest() {
		setBusinessID("FUND");
	}

	@Override
	protected void checkRequest() throws TrxException {
		// Base checks run before the fund-specific ones, so their errors are reported first.
		super.checkRequest();

		HashMap mParameter = request.getParameters();
		String sOrderNo = (String) mParameter.get("OrderNo");
		String sOrderTime = (String) mParameter.get("OrderTime");
		String sProductID = (String) mParameter.get("ProductID");
		String sBankAccountNo = (String) mParameter.get("BankAccountNo");
		String sBankAccountType = (String) mParameter.get("BankAccountType");
		String sFee = (String) mParameter.get("Fee");
		String sOrderAmount = (String) mParameter.get("OrderAmount");

		if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");
		}

		// The date is taken from the field set by setOrderDate rather than the map entry, and the
		// field is "" until that setter is called.
		if (!DataVerifier.isValidDate8(iOrderDate)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");
		}

		if (!DataVerifier.isValidTime6(sOrderTime)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单时间格式不正确");
		}

		// Product IDs have their own limit, ILength.PRODUCTID_LEN, which is separate from the
		// order number limit.
		if (!DataVerifier.isValidString(sProductID, ILength.PRODUCTID_LEN)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "基金产品编号长度超过限制或为空");
		}

		if (!DataVerifier.isValidString(sBankAccountNo, 100)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单账户号码不正确");
		}

		// On top of the cap of 100 above, the account number must be exactly 17 or 18 characters
		// long, so 19 characters fails here.
		if ((sBankAccountNo.length() != 17) && (sBankAccountNo.length() != 18)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "请使用长度为17位或18位的账号");
		}

		if (!DataVerifier.isValidString(sBankAccountType, 100)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单账户类型不正确");
		}

		// The amount is checked before the fee, so when both are invalid the reported error names
		// the order amount.
		if (!DataVerifier.isValidAmount(sOrderAmount)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "订单金额不正确");
		}

		if (!DataVerifier.isValidAmount(sFee)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "手续费金额不正确");
		}
		// 校验交易功能代码
		if ("|1002|1003|".indexOf("|"+iFunctionID+"|") == -1) {
			// Two codes are allowed: "1003" becomes "|1003|", which is found at index 5 of
			// "|1002|1003|", while "1001" becomes "|1001|", which is absent and lands here.
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");
		}
	}

	/**
	 * 取得客户身份信息签名.<br>
	 * 
	 * @return 客户身份信息签名
	 */
	public String getCustSignInfo() {
		return iCustSignInfo;
	}

	/**
	 * 取得订单的资金总金额.<br>
	 * 
	 * @return 资金总金额
	 */
	public String getOrderAmount() {
		return iOrderAmount;
	}

	/**
	 * 取得订单的提交日期.<br>
	 * 商户提交订单的日期，即2007年7月1日表示为20070701.<br>
	 * 
	 * @return 订单日期
	 */
	public String getOrderDate() {
		return iOrderDate;
	}

	/**
	 * 取得商户的订单编号.<br>
	 * 
	 * @return 订单号
	 */
	public String getOrderNo() {
		return iOrderNo;
	}

	/**
	 * 取得订单的提交时间.<br>
	 * 商户提交订单的时间，即14:30表示为143000<br>
	 * 
	 * @return 订单时间
	 */
	public String getOrderTime() {
		return iOrderTime;
	}

	/**
	 * 取得手续费金额<br>
	 * 
	 * @return 手续费金额
	 */
	public String getFee() {
		return iFee;
	}

	/**
	 * 取得基金产品编号<br>
	 * 
	 * @return 基金产品编号
	 */
	public String getProductID() {
		return iProductID;
	}

	/**
	 * 取得该订单使用的账户类型<br>
	 * 
	 * @return 账户类型
	 */
	public String getBankAccountType() {
		return iBankAccountType;
	}

	/**
	 * 取得客户申购基金所用的账户号码<br>
	 * 
	 * @return 客户申购基金账户
	 */
	public String getBankAccountNo() {
		return iBankAccountNo;
	}

	/**
	 * 设定客户身份信息签名信息.<br>
	 * 
	 * @param value
	 *            :客户身份信息签名值
	 */
	public void setCustSignInfo(String value) {
		iCustSignInfo = value;
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}

	/**
	 * 设定订单的资金总金额
	 * 
	 * @param value
	 *            :资金总金额
	 */
	public void setOrderAmount(String value) {
		iOrderAmount = value;
		request.getParameters().put("OrderAmount", iOrderAmount);
	}

	/**
	 * 设定手续费金额
	 * 
	 * @param value
	 *            :手续费金额
	 */
	public void setFee(String value) {
		iFee = value;
		// The fee goes into the map under "Fee", the key checkRequest reads for its amount check.
		request.getParameters().put("Fee", iFee);
	}

	/**
	 * 商户的订单日期 商户提交订单的日期，即2007年7月1日表示为20070701.<br>
	 * 
	 * @param value
	 *            :订单日期
	 */
	public void setOrderDate(String value) {
		iOrderDate = value;
		request.getParameters().put("OrderDate", iOrderDate);
	}

	/**
	 * 设定商户的订单编号.<br>
	 * 
	 * @param value
	 *            :订单号
	 */
	public void setOrderNo(String value) {
		iOrderNo = value;
		request.getParameters().put("OrderNo", iOrderNo);
	}

	/**
	 * 商户提交订单的时间，即14:30表示为143000<br>
	 * 
	 * @param value
	 *            :订单时间
	 */
	public void setOrderTime(String value) {
		iOrderTime = value;
		request.getParameters().put("OrderTime", iOrderTime);
	}

	/**
	 * 设置基金产品编号<br>
	 * 
	 * @param value
	 *            :基金产品编号
	 */
	public void setProductID(String value) {
		iProductID = value;
		request.getParameters().put("ProductID", iProductID);
	}

	/**
	 * 设定该订单使用的账户类型<br>
	 * 
	 * @param value
	 *            :客户申购基金所用的账户类型
	 */
	public void setBankAccountType(String value) {
		iBankAccountType = value;
		request.getParameters().put("BankAccountType", iBankAccountType);
	}

	/**
	 * 设定客户申购基金所用的账户号码<br>
	 * 
	 * @param value
	 *            :客户申购基金所用的账户号码
	 */
	public void setBankAccountNo(String value) {
		iBankAccountNo = value;
		request.getParameters().put("BankAccountNo", iBankAccountNo);
	}

}
