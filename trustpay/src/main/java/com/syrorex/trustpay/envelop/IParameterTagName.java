/*
 * Collects the tag names of message parameters as string constants, grouped by transaction kind
 * under the existing headings. Each value is the literal element name, case included, so editing a
 * value changes the tag text wherever the constant is used. The constant names do not always match
 * their values; for example, PARA_ODERNO holds "OrderNo". When tracing a tag, search by its value
 * rather than by the constant's name.
 */
package com.syrorex.trustpay.envelop;

public interface IParameterTagName {
	
	// 充值Request
	public static final String PARA_RETURNURL = "ReturnURL";
	public static final String PARA_RESULTNOTIFYURL = "ResultNotifyURL";
	public static final String PARA_CERTIFICATETYPE = "CertificateType";
	public static final String PARA_CERTIFICATENO = "CertificateNo";
	public static final String PARA_BANKCARDNO = "BankCardNo";
	public static final String PARA_ODERNO = "OrderNo";
	/**
	 * ReqID here and RequestID in the notification group are distinct strings and name different
	 * elements.
	 */
	public static final String PARA_REQID = "ReqID";
	public static final String PARA_REQDATE = "ReqDate";
	
	//充值Result、振幅查询Result、批量发送Resutl
	public static final String PARA_ODERDATE = "OrderDate";
	/**
	 * PARA_ODERDATE and PARA_ORDERTIME are spelled differently in their names, yet both values
	 * spell Order in full.
	 */
	public static final String PARA_ORDERTIME = "OrderTime";
	public static final String PARA_ACCDATE = "AccDate";
	public static final String PARA_ACCNAME = "AccName";
	public static final String PARA_ODERAMOUNT = "OrderAmount";
	
	//加解密发送
	public static final String PARA_FILECONTENT = "FileContent";
	
	//充值结果查询
	public static final String PARA_ENTRYFLAGDATE = "EntryFlagDate";
	public static final String PARA_ENTRYFLAG = "EntryFlag";
	
	//充值通知
	public static final String PARA_REQUESTID = "RequestID";
	public static final String PARA_SEQUENCEID = "SequenceID";
	public static final String PARA_FEE = "Fee";
	
	//批量结果通知
	public static final String PARA_BATCHDATE = "BatchDate";
	/**
	 * BatchDate, BatchID and TotalCount here equal BATCH_BATCHDATE, BATCH_BATCHID and
	 * BATCH_TOTALCOUNT in IResultsetTagName, so either constant yields the same tag text.
	 */
	public static final String PARA_BATCHID = "BatchID";
	public static final String PARA_TOTALCOUNT = "TotalCount";
	public static final String PARA_TOTALAMOUNT = "TotalAmount";
	public static final String PARA_NOTIFYTYPE = "NotifyType";
	
	//充值结果通知
	public static final String PARA_PAYMENTTYPE = "PaymentType";
	public static final String PARA_ODERSTATUS = "OrderStatus";
	public static final String PARA_ORIGINTRNXTYPE = "OriginTrnxType";
	
	//返回结果中的“参考号”
	public static final String PARA_RSPREF = "RspRef";
	
	//发卡方交易流水
	public static final String PARA_ORIGINBANKCARDNO = "OriginBankCardNo";
	
	//备注
	public static final String PARA_MERCHANTREMARKS = "MerchantRemarks";
	
	//快钱，易宝充值结果查询
	public static final String PARA_ACSTR = "cAcSts";
	/**
	 * These values start with a lowercase c, unlike the other tags, and PARA_ACSTR holds "cAcSts",
	 * which does not match its name; copy each value exactly when matching.
	 */
	public static final String PARA_ACSTRSF = "cAcStsSf";
	public static final String PARA_ABISACSTS = "cAbisAcSts";
	public static final String PARA_ODERSTATUSRSF = "OrderStatusRSF";
	
	//转账
	public static final String PARA_CUSTOMERNO		  = "CustomerNo";			//客户代码
	public static final String PARA_CONTRACTID	      = "ContractID";			//合同号
	public static final String PARA_BUYERAMOUNT       = "BuyerAmount";			//买家金额
	public static final String PARA_SALERAMOUNT       = "SalerAmount";			//卖家金额
	public static final String PARA_INTERBANKFEE      = "InterBankFee";			//手续费
	
	//分账户查询
	public static final String PARA_HEADLIST          = "HeadList";
	public static final String PARA_RESULTLIST        = "ResultList";
	public static final String PARA_KEYNEXT           = "KeyNext";
	public static final String PARA_BATCHRECORDS      = "BatchRecords";
	
	//缴费
	public static final String PARA_ACCINFO = "AccInfo";		//帐户信息
	
	//商盟专用 更换绑定手机号
	public static final String PARA_OLDCUSTACCNO = "OldCustAccNo";  //原手机号
	public static final String PARA_NEWCUSTACCNO = "NewCustAccNo";	//新手机号
	public static final String PARA_CUSTTYPE = "CustType";			//客户类型
	/**
	 * Same text as BATCHITEM_STATUS in IResultsetTagName, so a lookup for "Status" matches either
	 * constant.
	 */
	public static final String PARA_STATUS = "Status";
	public static final String PARA_IDCARDNO = "IDCardNo";			//证件号
	
	//商盟专用 商盟账户查询
	public static final String PARA_AREACODE = "AreaCode";			//地市代码
	public static final String PARA_BRANCHNO = "BranchNo";			//营业厅代码
	public static final String PARA_BETACCOUNT = "BetAccount";		//营业号码
	public static final String PARA_BRETURNCODE = "BReturnCode";
	public static final String PARA_BRETURNMESSAGE = "BReturnMessage";
	
	//商盟专用 商盟资金流水查询
	public static final String PARA_STARDATE = "StartDate";
	/**
	 * PARA_STARDATE holds "StartDate", so the name and value differ by one letter.
	 */
	public static final String PARA_ENDDATE = "EndDate";
	public static final String PARA_CUSTNO = "CustNo";
	public static final String PARA_SIGNDATE = "SignDate";			//签约日期
	public static final String PARA_SIGNTIME = "SignTime";			//签约时间
	
	//商盟资金流水详细
	public static final String PARA_CUSTACCDETAIL = "CustToEntAccountDetail";
	/**
	 * PARA_CUSTACCDETAIL holds "CustToEntAccountDetail", a value far from its constant's name, so
	 * search by the value when tracing this tag.
	 */
	public static final String PARA_TRNXAMT = "TrnxAmt";	
	public static final String PARA_TRNXTYPE = "TrnxType";
	public static final String PARA_SUBACCTNO = "SubAcctNo";	//子包（和后面的包含了子包相区别）
	public static final String PARA_AUTHCODE = "AuthCode";		//授权码
	
	//保证金流水查询
	public static final String PARA_BZJCASHINNUM = "BZJCashInNum";
	
	//包含了保证金流水和子包
	public static final String PAR_BZJCASHINDETAIL = "Detail";
	
	//下面是子包或下属子商户部分
	public static final String PAR_CUSTSUBACCNO = "CustSubAcctNo";
	
}
