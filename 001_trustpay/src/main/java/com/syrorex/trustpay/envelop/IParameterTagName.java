/*
 * Declares the string values used as Parameters tag names, from return and notify URLs through
 * order, batch, account and enterprise fields. As interface fields, each is implicitly public,
 * static and final, so a class implementing the interface reads them unqualified. Each is a
 * compile-time constant, so other classes get the literal inlined and keep the old value until
 * they are recompiled. The interface has no state or methods, so there is no call order to keep.
 */
package com.syrorex.trustpay.envelop;

public interface IParameterTagName {
	public String PARA_RETURNURL = "ReturnURL";
	public String PARA_RESULTNOTIFYURL = "ResultNotifyURL";
	public String PARA_CLIENTNAME = "ClientName";
	public String PARA_COMPANYNAME = "CompanyName";
	public String PARA_CERTIFICATETYPE = "CertificateType";
	public String PARA_CERTIFICATENO = "CertificateNo";
	public String PARA_BANKCARDNO = "BankCardNo";
	public String PARA_PHONENO = "PhoneNo";
	public String PARA_VERIFYCODE = "VerifyCode";
	public String PARA_ODERNO = "OrderNo";
	public String PARA_REQID = "ReqID";
	public String PARA_REQDATE = "ReqDate";
    public String PARA_ODERDATE = "OrderDate";
    public String PARA_ORDERTIME = "OrderTime";
    public String PARA_ACCDATE = "AccDate";
    public String PARA_ACCNAME = "AccName";
	public String PARA_ODERAMOUNT = "OrderAmount";
	public String PARA_REQUESTID = "RequestID";
	public String PARA_SEQUENCEID = "SequenceID";
	public String PARA_FEE = "Fee";
	public String PARA_BATCHDATE = "BatchDate";
	public String PARA_BATCHID = "BatchID";
	public String PARA_TOTALCOUNT = "TotalCount";
	public String PARA_TOTALAMOUNT = "TotalAmount";
	public String PARA_NOTIFYTYPE = "NotifyType";
	public String PARA_PAYMENTTYPE = "PaymentType";
	public String PARA_ODERSTATUS = "OrderStatus";
	public String PARA_ORIGINTRNXTYPE = "OriginTrnxType";
	public String PARA_RSPREF = "RspRef";
	public String PARA_ORIGINBANKCARDNO = "OriginBankCardNo";
	public String PARA_MERCHANTREMARKS = "MerchantRemarks";
	/**
	 * This and the next two values start with a lowercase c, unlike the other tags, and must be
	 * matched exactly.
	 */
	public String PARA_ACSTR= "cAcSts";//账户状态
	public String PARA_ACSTRSF = "cAcStsSf";//可疑账户状态
	public String PARA_ABISACSTS = "cAbisAcSts";//账户状态备注
	public String PARA_ODERSTATUSRSF = "OrderStatusRSF";//可疑订单状态
	public String PARA_STARTACCDATE = "StartAccDate";
	public String PARA_ENDACCDATE = "EndAccDate";
	public String PARA_STARTIME = "StartTime";
	public String PARA_ENDTIME = "EndTime";
	/**
	 * The value ProductID is also used by several IResultsetTagName constants, and a String-keyed
	 * map cannot tell them apart.
	 */
	public String PARA_PRODUCTID = "ProductID";
	public String PARA_FILEFORMAT = "FileFormat";
	public String PARA_CUSSIGNINFO = "CustSignInfo";
	public String PARA_CHECKTYPE = "CheckType";
	public String PARA_ORIGINORDERNO = "OriginOrderNo";
	public String PARA_ORDERNOCHECK = "OrderNoCheck";
	public String PARA_ORDERDATECHECK = "OrderDateCheck";
	public String PARA_BANKACCOUNTNO = "BankAccountNo";
	public String PARA_BANKACCOUNTTYPE = "BankAccountType";
	public String PARA_OPENACCOUNTSTATUS = "OpenAccountStatus";
	public String PARA_ORIGINORDERDATE = "OriginOrderDate";
	public String PARA_REDEEMAMOUNT = "RedeemAmount";
	public String PARA_ORGNO = "OrgNo";
	public String PARA_MANNAME = "ManName";
	/**
	 * Values are case-sensitive: ManCtfTyp here and AdmCTFTYP below differ in casing, and equals
	 * or HashMap lookups treat them as different keys.
	 */
	public String PARA_MANCTFTYP = "ManCtfTyp";
	public String PARA_MANCTGNUM = "ManCtgNum";
	public String PARA_BIZLICENSE = "BizLicense";
	public String PARA_CENTRTAXNO = "CentrTaxNo";
	public String PARA_FARMTAXNO = "FarmTaxNo";
	public String PARA_BIZRANGE = "BizRange";
	public String PARA_ADMNAME = "AdmName";
	public String PARA_ADMCTFTYP = "AdmCTFTYP";
	public String PARA_ADMCTFNUM = "AdmCTFNUM";
}
