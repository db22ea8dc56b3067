package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.envelop.ITagName;

/**
 * 金融接口标签名。描述金融相关的xml标签名，或标签名的组成部分。<br>
 *  
 * 注意：<br>
 * "xxx_SIGN_"为内容标签，例如"[[OrderNo]]"为"OrderNo"的内容标签。<br>
 *  
 */
public interface IFundTagName extends ITagName{
	/**
	 * 订单编号
	 */
	String Fund_ORDERNO="OrderNo";
	/**
	 * 订单日期
	 */	
	String Fund_ORDERDATE="OrderDate";
	/**
	 * 订单时间
	 */	
	String Fund_ORDERTIME="OrderTime";

	/**
	 * 交易类型
	 */
	String Fund_FUNCTIONID="FunctionID";
	/**
	 * 产品编号
	 */
	String Fund_PRODUCTID="ProductID";
	/**
	 * 订单金额
	 */
	String Fund_ORDERAMOUNT="OrderAmount";
	/**
	 * 客户签名信息
	 */
	String Fund_CUSTSIGNINFO="CustSignInfo";

	/**
	 * 客户复核标识
	 */
	String Fund_CHECKTYPE="CheckType";
	
	/**
	 * 原请求订单编号
	 */
	String Fund_ORIGINORDERNO="OriginOrderNo";

	/**
	 * 待复核原请求订单编号
	 */
	String Fund_ORIGINORDERNOCHECK="OriginOrderNoCheck";
	
	/**
	 * 待复核原请求订单日期
	 * */
	String Fund_ORIGINORDERDATECHECK="OriginOrderDateCheck";
	
	/**
	 * 银行账户号
	 */
	String PARA_BANKACCOUNTNO = "BankAccountNo";
	
	/**
	 * 银行账户类型
	 */
	String PARA_BANKACCOUNTTYPE = "BankAccountType";
	
	/**
	 * 开户状态
	 */
	String PARA_OPENACCOUNTSTATUS = "OpenAccountStatus";
	/**
	 * 原请求订单日期
	 * */
	String Fund_ORIGINORDERDATE="OriginOrderDate";
	
	/**
	 * 费用
	 */
	String Fund_FEE="FEE";
	
	/**
	 * 赎回份额
	 */
	String Fund_REDEEMAMOUNT="RedeemAmount";
	
	/**
	 * 标签:订单编号
	 */
	String Fund_SIGN_ORDERNO="[["+Fund_ORDERNO+"]]";
	/**
	 * 订单编号的描述
	 */
	String Fund_SIGN_ORDERNO_DESC="账单申请编号：";

	/**
	 * 标签:订单日期
	 */
	String Fund_SIGN_ORDERDATE="[["+Fund_ORDERDATE+"]]";
	/**
	 * 订单日期的描述
	 */
	String Fund_SIGN_ORDERDATE_DESC="账单申请日期：";

	/**
	 * 标签:订单时间
	 */
	String Fund_SIGN_ORDERTIME="[["+Fund_ORDERTIME+"]]";
	/**
	 * 订单时间的描述
	 */
	String Fund_SIGN_ORDERTIME_DESC="账单申请时间：";

	/**
	 * 标签:交易类型
	 */
	String Fund_SIGN_FUNCTIONID="[["+Fund_FUNCTIONID+"]]";
	/**
	 * 交易类型的描述
	 */
	String Fund_SIGN_FUNCTIONID_DESC="请求交易类型：";
	
	/**
	 * 标签:基金产品编号
	 */
	String Fund_SIGN_PRODUCTID="[["+Fund_PRODUCTID+"]]";
	/**
	 * 基金产品编号的描述
	 */
	String Fund_SIGN_PRODUCTID_DESC="基金产品编号：";

	/**
	 * 订单金额
	 */
	String Fund_SIGN_ORDERAMOUNT="[["+Fund_ORDERAMOUNT+"]]";
	/**
	 * 订单金额的描述
	 */
	String Fund_SIGN_ORDERAMOUNT_DESC="账单申请金额：";
	
	/**
	 * 客户签名信息
	 */
	String Fund_SIGN_CUSTSIGNINFO="[["+Fund_CUSTSIGNINFO+"]]";
	/**
	 * 客户签名信息的描述
	 */
	String Fund_SIGN_CUSTSIGNINFO_DESC="客户签名信息：";
	
	
	/**
	 * 客户复核标识
	 */
	String Fund_SIGN_CHECKTYPE="[["+Fund_CHECKTYPE+"]]";
	/**
	 * 客户复核标识的描述
	 */
	String Fund_SIGN_CHECKTYPE_DESC="客户复核标识：";

	/**
	 * 标签:原请求订单编号
	 */
	String Fund_SIGN_ORIGINORDERNO="[["+Fund_ORIGINORDERNO+"]]";
	/**
	 * 原请求订单编号的描述
	 */
	String Fund_SIGN_ORIGINORDERNO_DESC="原账单编号：";
	
	/**
	 * 标签:待复核原请求订单编号
	 */
	String Fund_SIGN_ORIGINORDERNOCHECK="[["+Fund_ORIGINORDERNOCHECK+"]]";
	/**
	 * 待复核原请求订单编号的描述
	 */
	String Fund_SIGN_ORIGINORDERNOCHECK_DESC="待复核原账单编号：";
	
	/**
	 * 标签:需要验证的账单编号
	 */
	String Fund_SIGN_ORDERNOCHECK="[["+"OrderNoCheck"+"]]";
	/**
	 * 需要验证的账单编号的描述
	 */
	String Fund_SIGN_ORDERNOCHECK_DESC="待复核账单编号：";
	
	/**
	 * 标签:需要验证的账单日期
	 */
	String Fund_SIGN_ORDERDATECHECK="[["+"OrderDateCheck"+"]]";
	/**
	 * 需要验证的账单日期的描述
	 */
	String Fund_SIGN_ORDERDATECHECK_DESC="待复核账单日期：";
	
	/**
	 * 标签:银行账户号
	 */
	String Fund_SIGN_BANKACCOUNTNO="[["+PARA_BANKACCOUNTNO+"]]";
	/**
	 * 银行账户号的描述
	 */
	String Fund_SIGN_BANKACCOUNTNO_DESC="银行账户号码：";

	/**
	 *银行账户类型
	 */
	String Fund_SIGN_BANKACCOUNTTYPE="[["+PARA_BANKACCOUNTTYPE+"]]";
	/**
	 * 银行账户类型的描述
	 */
	String Fund_SIGN_BANKACCOUNTTYPE_DESC="银行账户类型：";
	
	/**
	 * 标签：开户状态
	 */
	String Fund_SIGN_OPENACCOUNTSTATUS="[["+PARA_OPENACCOUNTSTATUS+"]]";
	/**
	 * 开户状态的描述
	 */
	String Fund_SIGN_OPENACCOUNTSTATUS_DESC="银行账户类型：";
	
	/**
	 * 标签：原账单日期
	 */
	String Fund_SIGN_ORIGINORDERDATE="[["+Fund_ORIGINORDERDATE+"]]";
	/**
	 * 原账单日期的描述：
	 */
	String Fund_SIGN_ORIGINORDERDATE_DESC="原账单日期：";
	
	/**
	 * 标签:手续费
	 */
	String Fund_SIGN_FEE="[["+"Fee"+"]]";
	/**
	 * 手续费
	 */
	String Fund_SIGN_FEE_DESC="手续费：";
	
	/**
	 * 标签：赎回份额
	 */
	String Fund_SIGN_REDEEMAMOUNT="[["+Fund_REDEEMAMOUNT+"]]";
	/**
	 * 赎回份额
	 */
	String Fund_SIGN_REDEEMAMOUNT_DESC="赎回份额：";
}
