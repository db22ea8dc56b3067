/*
 * Holds the string tags that name fields in market trading messages, grouped as control fields,
 * parameter fields, and signature-text placeholders with display labels. Request classes such as
 * InetrnetBankPayRequest put each value into the request's parameters map under one of these tags,
 * so the tag string, not the constant name, is what travels. Each placeholder is written as
 * [[Name]] and is paired with a _DESC label ending in a full-width colon. As interface fields,
 * every constant is implicitly public, static and final, and the interface also inherits whatever
 * ITagName declares.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.envelop.ITagName;

/**
 * <p>功能：交易市场所用的标签
 */
public interface IMarketTagName extends ITagName {

	/**
	 * 控制域
	 */
	public static final String MARKET_CONTROL_MERCHANTID 		= "MerchantID";
	/**
	 * The constant is named REQUESTID, but its tag is MerchantTrxNo, the same text that
	 * MARKET_SIGN_TRXNO wraps in brackets, so code reading a message must look for MerchantTrxNo.
	 */
	public static final String MARKET_CONTROL_REQUESTID	 		= "MerchantTrxNo";
	public static final String MARKET_CONTROL_VERSIONID 		= "VersionID";
	public static final String MARKET_CONTROL_BUSINESSID 		= "BusinessID";
	public static final String MARKET_CONTROL_FUNCTIONID 		= "FunctionID";
	public static final String MARKET_CONTROL_ACTIONID 			= "ActionID";
	public static final String MARKET_CONTROL_RETURNCODE 		= "ReturnCode";
	public static final String MARKET_CONTROL_RETURNMSG 		= "ReturnMsg";
	/**
	 * 参数域
	 */
	public static final String MARKET_PARAMETERS_MERCHANTNAME   = "MerchantName";
	/**
	 * Date and time go under two separate tags, so a request carries them as two values rather
	 * than one timestamp.
	 */
	public static final String MARKET_PARAMETERS_REQUESTDATE    = "RequestDate";
	public static final String MARKET_PARAMETERS_REQUESTTIME    = "RequestTime";
	/**
	 * The tag without a suffix holds the original certificate information and the tag ending in 2
	 * holds its signed form; the buyer and seller tags below repeat this pairing.
	 */
	public static final String MARKET_PARAMETERS_CUSTSIGNINFO   = "CustSignInfo";//客户签名证书原始信息
	public static final String MARKET_PARAMETERS_CUSTSIGNINFO2  = "CustSignInfo2";//客户签名证书签名后的信息
	public static final String MARKET_PARAMETERS_BUYERSIGNINFO	   = "BuyerSignInfo";//买方签名证书原始信息
	/**
	 * Buyer signing uses five distinct keys: original info, signature, the suffixed signed-info
	 * tag, the algorithm name and the Base64 certificate.
	 */
	public static final String MARKET_PARAMETERS_BUYERSIGNATURE   =   "BuyerSignature";//买方签名证书签名后的信息
	public static final String MARKET_PARAMETERS_BUYERSIGNINFO2  = "BuyerSignInfo2";//买方签名证书签名后的信息
	public static final String MARKET_PARAMETERS_BUYERSIGNATUREALGORITHM  = "BuyerSignatureAlgorithm";//买方签名算法
	public static final String MARKET_PARAMETERS_BUYERCERTBASE64   =   "BuyerCertBase64";//Base64编码后的买方证书
	
	public static final String MARKET_PARAMETERS_SALERSIGNINFO   = "SalerSignInfo";//卖方签名证书原始信息
	public static final String MARKET_PARAMETERS_SALERSIGNINFO2  = "SalerSignInfo2";//卖方签名证书签名后的信息
	/**
	 * Unlike most tags this one starts with a lowercase i; Java string keys are case-sensitive, so
	 * the case must be kept exactly as written.
	 */
	public static final String MARKET_PARAMETERS_IORGREQSEQTRACE  = "iOrgReqSeqTrace";//渠道代码
	public static final String MARKET_PARAMETERS_ENTRYNO	    = "EntryNo";//挂单号
	public static final String MARKET_PARAMETERS_ENTRYAMOUNT    = "EntryAmount";//挂单金额
	public static final String MARKET_PARAMETERS_FREIGHTAMOUNT  = "FreightAmount";//运费 预付贷款
	public static final String MARKET_PARAMETERS_TRUEFEE	    = "TrueFee";//真实手续费
	public static final String MARKET_PARAMETERS_TRADEMARK      = "TradeMark";//交易标志  0-担保交易  1-预付货款
	public static final String  MARKET_PARAMETERS_Flag 		 	= "Flag";//是否授权
	public static final String  MARKET_PARAMETERS_FeeFlag 		= "FeeFlag";//手续费分摊方式 0-代发方付手续费
	public static final String  MARKET_PARAMETERS_Content 		= "Content";//划款备注
	public static final String MARKET_PARAMETERS_Remarks        = "Remarks";
	public static final String MARKET_PARAMETERS_SETTLEACCOUNT  = "SettleAccount";
	public static final String MARKET_PARAMETERS_HOSTDATE       = "HostDate";
	public static final String MARKET_PARAMETERS_HOSTTIME       = "HostTime";
	public static final String MARKET_PARAMETERS_ACCDATE        = "AccDate";
	public static final String MARKET_PARAMETERS_RRN            = "RRN";
	public static final String MARKET_PARAMETERS_KEYNEXT        = "KeyNext";
	public static final String MARKET_PARAMETERS_CUSTNAME       = "CustName";//客户名称
	public static final String MARKET_PARAMETERS_CONTRACTID	    = "ContractID"; //合同号
	public static final String MARKET_PARAMETERS_TRADEAMOUNT   = "TradeAmount"; //交易金额
	/**
	 * The constant is spelled BUYEEFEE but its tag is BuyerFee; MARKET_SIGN_BUYEEFEE below keeps
	 * the same spelling and wraps the same tag.
	 */
	public static final String MARKET_PARAMETERS_BUYEEFEE   	 = "BuyerFee";// 买方手续费
	public static final String MARKET_PARAMETERS_SALERFEE   	 = "SalerFee";//卖方手续费
	
	/**
	 * Each of these buyer and seller entry-number and amount tags reappears in bracketed form in
	 * the signature section, e.g. BuyerAmount becomes [[BuyerAmount]].
	 */
	public static final String MARKET_PARAMETERS_BUYERENTRYNO	 = "BuyerEntryNo";//买方获取的挂单号
	public static final String MARKET_PARAMETERS_SALERENTRYNO	 = "SalerEntryNo";//卖方获取的挂单号
	public static final String MARKET_PARAMETERS_BUYERAMOUNT	 = "BuyerAmount";//买方预付货款金额（足额保证金）
	public static final String MARKET_PARAMETERS_SALERAMOUNT	 = "SalerAmount";//卖方预付货款金额（足额保证金）
	/*存管接口*/
	public static final String MARKET_PARAMETERS_DEALDATE	     = "DealDate";//合同到期日
	
	/**
	 * Buyer and seller each get an account, a customer number and a customer-name tag; the pairs
	 * differ only by the Buyer or Saler prefix, spelled Saler as written.
	 */
	public static final String MARKET_PARAMETERS_BUYERACCOUNT	 = "BuyerAccount";//买方会员帐号
	public static final String MARKET_PARAMETERS_SALERACCOUNT	 = "SalerAccount";//卖方会员帐号
	
	/**
	 * RefundAmount, PayAmount and ConfirmAmount each have a matching placeholder further down;
	 * PayAmount is also the key InetrnetBankPayRequest.setPayAmount writes.
	 */
	public static final String MARKET_PARAMETERS_REFUNDAMOUNT	 = "RefundAmount";//退款资金额
	public static final String MARKET_PARAMETERS_PAYAMOUNT	 	 = "PayAmount";//支付金额
	public static final String MARKET_PARAMETERS_CONFIRMAMOUNT	 = "ConfirmAmount";//确认金额
	
	public static final String MARKET_PARAMETERS_BUYERCUSTOMER	 = "BuyerCustomer";//买方客户号，如公司号；个人号；
	public static final String MARKET_PARAMETERS_SALERCUSTOMER	 = "SalerCustomer";//卖方客户号，如公司号；个人号；
	
	public static final String MARKET_PARAMETERS_BUYERCUSTNAME	 = "BuyerCustName";//买方客户名称
	public static final String MARKET_PARAMETERS_SALERCUSTNAME	 = "SalerCustName";//卖方客户名称
	
	public static final String MARKET_PARAMETERS_NEEDTWOCHECK	 = "NeedTwoCheck";//是否需要二次核对
	
	public static final String MARKET_PARAMETERS_CUSTOMERNO   = "CustomerNo";//委托付款客户号
	/**
	 * The tag text OrderMg does not follow the constant name MESSAGE, so a search by tag text must
	 * use OrderMg.
	 */
	public static final String MARKET_PARAMETERS_MESSAGE      = "OrderMg";//委托付款短信信息
	
	/**
	 * OrderNo is the key InetrnetBankQueryRequest.setOrderNo writes, and it also appears as the
	 * [[OrderNo]] placeholder.
	 */
	public static final String MARKET_PARAMETERS_ORDERNO      = "OrderNo";//公司定单号
	public static final String MARKET_PARAMETERS_ORDERTYPE    = "OrderType";//定单类型
	public static final String MARKET_PARAMETERS_TRNXTYPE     = "TrnxType";//交易类型
	public static final String MARKET_PARAMETERS_RETURNURL    = "ReturnURL";//返回URL
	public static final String MARKET_PARAMETERS_TRNXTIME     = "TrnxTime";//交易时间
	public static final String MARKET_PARAMETERS_BANKCARDNO   = "BankCardNo";//银行卡号
	public static final String MARKET_PARAMETERS_BUSINESSNO   = "BusinessNo";//商户代码
	public static final String MARKET_PARAMETERS_IDCARDNO     = "IDCardNo";//证件号
	public static final String MARKET_PARAMETERS_CERTTYPE     = "CertType";//证件类型
	public static final String MARKET_PARAMETERS_FIRSTNAME    = "FirstName";//姓名
	public static final String MARKET_PARAMETERS_LASTNAME     = "LastName";//名称
	public static final String MARKET_PARAMETERS_BETACCOUNT	  = "BetAccount";//转帐帐号
	public static final String MARKET_PARAMETERS_REQSYSSTATUS = "ReqSysStatus"; //来源状态
	public static final String MARKET_PARAMETERS_AMT 		  = "Amt"; //转账金额
	/**
	 * The tag is Dbname with a lowercase n, unlike the camel-cased tags around it.
	 */
	public static final String MARKET_PARAMETERS_DBNAME		  = "Dbname";	//转账目的地户名
	public static final String MARKET_PARAMETERS_SQL		  = "SQL";
	public static final String MARKET_PARAMETERS_OPERATEID	  = "OperateID";
	public static final String MARKET_PARAMETERS_OPRNO		  = "OprNo";//交易流水号
	/*
	 * 交易市场的交易签名
	 */
	public static final String MARKET_SIGN_MERCHANTID 			= "[[MerchantID]]";
	public static final String MARKET_SIGN_MERCHANTID_DESC		= "交易市场编号：";
	public static final String MARKET_SIGN_TRXNO 				= "[[MerchantTrxNo]]";
	public static final String MARKET_SIGN_TRXNO_DESC			= "交易流水号：";
	public static final String MARKET_SIGN_FUNCTIONID_DESC      = "交易名称：";
	public static final String MARKET_SIGN_FUNCTIONID 			= "[[FunctionID]]";
	public static final String MARKET_SIGN_MERCHANTNAME 		= "[[MerchantName]]";
	public static final String MARKET_SIGN_MERCHANTNAME_DESC	= "交易市场名称：";
	public static final String MARKET_SIGN_CUSTNAME 			= "[[CustName]]";
	public static final String MARKET_SIGN_CUSTNAME_DESC		= "客户名称：";
	/**
	 * Sign time, sign-off time and transaction time all use the one placeholder [[_time]], so they
	 * can be told apart only by their labels.
	 */
	public static final String MARKET_SIGN_SIGNTIME 		    = "[[_time]]";
	public static final String MARKET_SIGN_SIGNTIME_DESC		= "签约时间：";
	public static final String MARKET_SIGN_SIGNOFFTIME 		    = "[[_time]]";
	public static final String MARKET_SIGN_SIGNOFFTIME_DESC		= "解约时间：";
	public static final String MARKET_SIGN_TRXTIME 		        = "[[_time]]";
	public static final String MARKET_SIGN_TRXTIME_DESC		    = "交易时间：";
	public static final String MARKET_SIGN_ENTRYNO 		        = "[[EntryNo]]";
	public static final String MARKET_SIGN_ENTRYNO_DESC			= "挂单号：";
	public static final String MARKET_SIGN_ORDERNO 		        = "[[OrderNo]]";
	public static final String MARKET_SIGN_ORDERNO_DESC			= "订单号：";
	public static final String MARKET_SIGN_ENTRYAMOUNT 		    = "[[EntryAmount]]";
	public static final String MARKET_SIGN_ENTRYAMOUNT_DESC		= "挂单金额：";
	public static final String MARKET_SIGN_FREIGHTAMOUNT        = "[[FreightAmount]]";
	public static final String MARKET_SIGN_FREIGHTAMOUNT_DESC	= "预付货款：";
	public static final String MARKET_SIGN_TRUEFEE 		    	= "[[TrueFee]]";
	public static final String MARKET_SIGN_TRUEFEE_DESC			= "手续费：";
	public static final String MARKET_SIGN_TRADEMARK 			= "[[TradeMark]]";
	public static final String MARKET_SIGN_TRADEMARK_DESC		= "买卖标志：";
	
	public static final String MARKET_SIGN_CONTRACTID 		    = "[[ContractID]]";
	public static final String MARKET_SIGN_CONTRACTID_DESC		= "合同号：";
	public static final String MARKET_SIGN_TRADEAMOUNT 		    = "[[TradeAmount]]";
	public static final String MARKET_SIGN_TRADEAMOUNT_DESC		= "合同金额：";
	public static final String MARKET_SIGN_BUYEEFEE   	 		= "[[BuyerFee]]";
	public static final String MARKET_SIGN_BUYEEFEE_DESC		= "买方手续费：";
	public static final String MARKET_SIGN_SALERFEE   	 		= "[[SalerFee]]";
	public static final String MARKET_SIGN_SALERFEE_DESC		= "卖方手续费：";
	
	public static final String MARKET_SIGN_BUYERENTRYNO   	 	= "[[BuyerEntryNo]]";
	public static final String MARKET_SIGN_BUYERENTRYNO_DESC	= "买方挂单号：";
	public static final String MARKET_SIGN_SALERENTRYNO   	 	= "[[SalerEntryNo]]";
	public static final String MARKET_SIGN_SALERENTRYNO_DESC	= "卖方挂单号：";
	public static final String MARKET_SIGN_BUYERAMOUNT   	 	= "[[BuyerAmount]]";
	public static final String MARKET_SIGN_BUYERAMOUNT_DESC	    = "买方预付货款：";
	public static final String MARKET_SIGN_SALERAMOUNT   	 	= "[[SalerAmount]]";
	public static final String MARKET_SIGN_SALERAMOUNT_DESC	    = "卖方预付货款：";
	
	/**
	 * The add-amount placeholder is [[BuyerAmount]], identical to MARKET_SIGN_BUYERAMOUNT, so
	 * these two constants differ only in their labels.
	 */
	public static final String MARKET_SIGN_ADDAMOUNT   	 		= "[[BuyerAmount]]";
	public static final String MARKET_SIGN_ADDAMOUNT_DESC	    = "追加货款：";

	public static final String MARKET_SIGN_DEALDATE   	 		= "[[DealDate]]";
	public static final String MARKET_SIGN_DEALDATE_DESC	    = "合同到期日：";
	
	public static final String MARKET_SIGN_REFUNDAMOUNT   	 	= "[[RefundAmount]]";
	public static final String MARKET_SIGN_REFUNDAMOUNT_DESC	= "退款金额：";
	public static final String MARKET_SIGN_PAYAMOUNT   	 		= "[[PayAmount]]";
	public static final String MARKET_SIGN_PAYAMOUNT_DESC		= "支付金额：";
	public static final String MARKET_SIGN_CONFIRMAMOUNT   	 	= "[[ConfirmAmount]]";
	public static final String MARKET_SIGN_CONFIRMAMOUNT_DESC	= "确认金额：";
	
	public static final String MARKET_SIGN_ENTRYFLAG 	 		= "[[Flag]]";
	public static final String MARKET_SIGN_ENTRYFLAG_DESC 		= "是否授权：";
	public static final String MARKET_SIGN_FEEFLAG 	 			= "[[FeeFlag]]";
	public static final String MARKET_SIGN_FEEFLAG_DESC 		= "手续费计算标志：";
	/**
	 * [[Fee]] and [[TrueFee]] are distinct placeholders even though MARKET_SIGN_FEE_DESC and
	 * MARKET_SIGN_TRUEFEE_DESC hold the same label text.
	 */
	public static final String MARKET_SIGN_FEE  	 			= "[[Fee]]";
	public static final String MARKET_SIGN_FEE_DESC 			= "手续费：";
	
	/**
	 * The payment placeholders end in uppercase NO and NAME, e.g. [[RecAccNO]], and must be
	 * matched with that exact casing.
	 */
	public static final String MARKET_PAY_ORDERID  	 			= "[[PayOrderID]]";
	public static final String MARKET_PAY_ORDERID_DESC 			= "客户付款单号：";
	public static final String MARKET_PAY_RECACCNO  	 		= "[[RecAccNO]]";
	public static final String MARKET_PAY_RECACCNO_DESC 		= "收款方账户号：";
	public static final String MARKET_PAY_RECACCNAME  	 		= "[[RecAccNAME]]";
	public static final String MARKET_PAY_RECACCNAME_DESC 		= "收款方账户名：";
	
	public static final String MARKET_IDENTITY_CUSTID  	 		= "[[CustID]]";
	public static final String MARKET_IDENTITY_CUSTID_DESC 		= "客户证件号：";
	
	/**
	 * AccInfo and the ACCINFO_ constants after it share a name prefix; their tag strings mix
	 * casing styles such as iAcType, recpbankno and sUsrBnkNm, and each must be used exactly as
	 * written.
	 */
	public static final String MARKET_PARAMETERS_ACCINFO		= "AccInfo";
	public static final String MARKET_PARAMETERS_ACCINFO_CUSTTYPE		= "CustType";
	public static final String MARKET_PARAMETERS_ACCINFO_IACTYPE		= "iAcType";
	public static final String MARKET_PARAMETERS_ACCINFO_IAC			= "iAc";
	public static final String MARKET_PARAMETERS_ACCINFO_SACNM			= "sAcNm";
	public static final String MARKET_PARAMETERS_ACCINFO_IPRONO			= "iProNo";
	public static final String MARKET_PARAMETERS_ACCINFO_ISALERBANKTYPE	= "iSalerBankType";
	public static final String MARKET_PARAMETERS_ACCINFO_ISALERBANKNAME	= "iSalerBankName";
	public static final String MARKET_PARAMETERS_ACCINFO_ISALERBANKNO	= "iSalerBankNo";
	public static final String MARKET_PARAMETERS_ACCINFO_RECPBANKNO		= "recpbankno";
	public static final String MARKET_PARAMETERS_ACCINFO_RECADDR		= "recaddr";
	public static final String MARKET_PARAMETERS_ACCINFO_SUSRBNKNM		= "sUsrBnkNm";
	public static final String MARKET_PARAMETERS_ACCINFO_SPRVNM			= "sPrvNm";
	public static final String MARKET_PARAMETERS_ACCINFO_SLKM			= "sLkm";
	public static final String MARKET_PARAMETERS_ACCINFO_SLKP			= "sLkp";
	public static final String MARKET_PARAMETERS_ACCINFO_CBNK			= "cBnk";
	
	public static final String MARKET_PARAMETERS_ACCNAME    = "AccName";
	public static final String MARKET_PARAMETERS_ACCNO      = "AccNo";
	public static final String MARKET_PARAMETERS_AGENTACCNAME    = "AgentAccName";
	public static final String MARKET_PARAMETERS_AGENTACCNO      = "AgentAccNo";
	public static final String MARKET_PARAMETERS_ORGNO       = "OrgNo";
	public static final String MARKET_PARAMETERS_ENTRYFLAG   = "EntryFlag";
	public static final String MARKET_PARAMETERS_NOTIFYURL   = "NotifyUrl";
	public static final String MARKET_PARAMETERS_PAYACCNAME    = "PayAccName";
	public static final String MARKET_PARAMETERS_PAYACCNO      = "PayAccNo";
	/**
	 * statementDate starts with a lowercase letter, unlike the tags around it.
	 */
	public static final String MARKET_PARAMETERS_STATEMENTDATE = "statementDate";
	public static final String MARKET_PARAMETERS_CHECKFLAG     = "CheckFlag";
	/**
	 * CustAccNo, EntAccNo, StartDate and EndDate are the four keys MarketAccCmpDetailRequest
	 * writes and whose values its checkRequest requires.
	 */
	public static final String MARKET_PARAMETERS_CUSTACCNO     = "CustAccNo";
	public static final String MARKET_PARAMETERS_ENTACCNO      = "EntAccNo";
	public static final String MARKET_PARAMETERS_STARTDATE     = "StartDate";
	public static final String MARKET_PARAMETERS_ENDDATE       = "EndDate";
	public static final String MARKET_PARAMETERS_CASHINDATE    = "CashInDate";
	public static final String MARKET_PARAMETERS_OTHERBANKBIDPAYNO    = "OtherBankBidpayNo";
	public static final String MARKET_PARAMETERS_CMPJRN        = "CmpJrn";
	public static final String MARKET_PARAMETERS_CASHINAMOUNT  = "CashInAmount";
	/**
	 * OrderDate, OrderTime, PayAccount and PayName, together with PayAmount above, are the five
	 * keys InetrnetBankPayRequest fills.
	 */
	public static final String MARKET_PARAMETERS_ORDERDATE     = "OrderDate";
	public static final String MARKET_PARAMETERS_ORDERTIME     = "OrderTime";
	public static final String MARKET_PARAMETERS_PAYACCOUNT    = "PayAccount";
	public static final String MARKET_PARAMETERS_PAYNAME       = "PayName";
	public static final String MARKET_PARAMETERS_BIAODUANNO    = "BiaoDuanNo";
	public static final String MARKET_PARAMETERS_DISTRICTNO    = "DistrictNo";
	public static final String MARKET_PARAMETERS_OPENDATE      = "OpenDate";
	public static final String MARKET_PARAMETERS_OPENTIME      = "OpenTime";
	public static final String MARKET_PARAMETERS_BZJENDDATE    = "BZJEndDate";
	public static final String MARKET_PARAMETERS_BZJENDTIME    = "BZJEndTime";
	/**
	 * The constant ends in REINTERESTFLG, but the tag it holds is ReIntFlag.
	 */
	public static final String MARKET_PARAMETERS_REINTERESTFLG = "ReIntFlag";
	
	public static final String MARKET_PARAMETERS_AUTHCODE	   = "AuthCode";
	public static final String MARKET_PARAMETERS_CUSTACCNAME   = "CustAccName";
	
}
