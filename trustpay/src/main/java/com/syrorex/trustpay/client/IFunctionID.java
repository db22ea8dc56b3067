package com.syrorex.trustpay.client;

/**<strong>[接口说明]<p/></strong>
 * 功能代码（交易功能号）表
 */
public interface IFunctionID {
    /** 0000市场平台签约（开通商户网上支付功能） */
    public static final String MARKET_SIGNUP = "0000";
    /** 0001商户取消协议 */
    public static final String MARKET_SIGNOFF = "0001";
    /** 0002成员商户交易请求 */
    public static final String MARKET_ENTRY = "0002";
    /** 0003成员商户申请取消交易 */
    public static final String MARKET_CANCELENTRY = "0003";
    /** 0004GW商户录入合作企业信息 */
    public static final String MARKET_ENTRYCONTRACT = "0004";
    /** 0005成员商户录入合作客户信息 */
    public static final String MARKET_CONTRACT = "0005";
    /** 0006交易确认 */
    public static final String MARKET_CONFIRM = "0006";
    /** 0007账户余额充值交易 */
    public static final String MARKET_ADDAMOUNT = "0007";
    /** 0008成员商户申请退货 */
    public static final String MARKET_RETURN = "0008";
    /** 0009成员商户直付交易 */
    public static final String MARKET_PAY = "0009";
    /** 0010客户支付交易 */
    public static final String MARKET_CUSTPAY = "0010";
    /** 0011批量取消交易通知 */
    public static final String MARKET_BATCH_CANCEL = "0011";
    /** 0012查询批量取消交易 */
    public static final String MARKET_QUERY_BATCH_CANCELENTRY = "0012";
    /** 0013查询交易状态 */
    public static final String MARKET_QUERYORDER = "0013";
    /** 0014查询合作企业信息 */
    public static final String MARKET_QUERYCONTRACT = "0014";
    /** 0015下载清算文件 */
    public static final String MARKET_DOWNLOAD_SETTLEFILE = "0015";
    /** 0016验证码申请 */
    public static final String MARKET_QUERYREQ = "0016";
    /** 0017支付交易确认 */
    public static final String MARKET_CONFIRMCUSTPAY = "0017";
    /** 0018录入支付平台账户信息 */
    public static final String MARKET_CUSTSET = "0018";
    /** 0019查询账户绑定状态 */
    public static final String MARKET_CUSTSETQUERY = "0019";
    /** 0020成员商户签约（开通商户网上支付功能） */
    public static final String MARKET_MERCHANTENTRY = "0020";
    /** 0021录入他行卡协议信息 */
    public static final String MARKET_OTHERBANKCONTRACT = "0021";
    /** 0022查询交易手续费 */
    public static final String MARKET_QUERYFEE = "0022";
    /** 0023支付手续费 */
    public static final String MARKET_PAYFEE = "0023";
    /** 0024他行卡支付交易确认 */
    public static final String MARKET_OTHERBANKCONFIRM = "0024";
    /** 0025成员商户下订单 */
    public static final String MARKET_ORDER = "0025";
    /** 0026成员商户直付交易（机票交易） */
    public static final String MARKET_ORDERPAY = "0026";
    /** 0027查询合同执行结果 */
    public static final String MARKET_CONTRACTEXEQUERY = "0027";
    /** 0028查询账户信息 */
    public static final String MARKET_ACCINFOQUERY = "0028";
    /** 0033普通客户支付交易（双方大客户） */
    public static final String MARKET_QUERYPAYORDER = "0033";
    /** 0034他行卡支付交易 */
    public static final String MARKET_OTHERBANKCUSTPAY = "0034";
    /** 0035普通客户第三方支付交易（双方大客户） */
    public static final String MARKET_CUSTNOSIGNPAY = "0035";
    /** 0036普通客户竞价交易 */
    public static final String MARKET_CUSTBIDPAY = "0036";
    /** 0037普通客户支付手续费 */
    public static final String MARKET_CUSTBIDPAYFEE = "0037";
    /** 0038普通客户申请竞价退货 */
    public static final String MARKET_CUSTRETURNBIDPAY = "0038";
    /** 0039普通客户导付退货手续费 */
    public static final String MARKET_CUSTRETURNBIDPAYFEE = "0039";
    /** 0040他行卡客户申请竞价退货 */
    public static final String MARKET_OBCUSTRETURNBIDPAY = "0040";
    /** 0041他行卡客户导付退货手续费 */
    public static final String MARKET_OBCUSTRETURNBIDPAYFEE = "0041";
    /** 0042普通客户查询竞价交易 */
    public static final String MARKET_QUERYCUSBIDPAY = "0042";
    /** 0043对账文件下载 */
    public static final String MARKET_STATEMENTDOWNLOAD = "0043";
    /** 0044客户身份认证 */
    public static final String MARKET_CUSTDENTITY = "0044";
    /** 0045客户账户绑定 */
    public static final String MARKET_ACCTBIND = "0045";
    /** 0046客户账户充值 */
    public static final String MARKET_ACCTRECHARGE = "0046";
    /** 0047客户账户提款 */
    public static final String MARKET_ACCTWITHDRAW = "0047";
    /** 0048当日交易状态查询 */
    public static final String MARKET_TRNXSTATUSQUERY = "0048";
    /** 0051取消竞价交易 */
    public static final String MARKET_CANCLEBIDPAY = "0051";
    /** 0052客户注册身份信息 */
    public static final String MARKET_CUSTIDENTITY = "0052";
    /** 0053查询交易信息 */
    public static final String MARKET_TRNXQUERY = "0053";
    /** 0054他行卡客户直付交易 */
    public static final String MARKET_OBPQUERY = "0054";
    /** 0055他行卡客户支付交易确认 */
    public static final String MARKET_OBPCONFIRM = "0055";
    /** 0057查询支付详细信息 */
    public static final String MARKET_PAYDETAIL = "0057";
    /** 0060供应链成员或者商户的网银自动充值 */
    public static final String MARKET_INTERNETPAY = "0060";
    /** 0061查询交易状态 */
    public static final String MARKET_INTERNETQUERY = "0061";
    /**0068生成虚拟子账号*/
    public static final String MARKET_GENERATESUBACCT = "0068";
    /** 0064设置生效日期 */
    public static final String MARKET_SETOPENDATE = "0064";
    /** 0065设置保证金账户到期日 */
    public static final String MARKET_SETBZJENDDATE = "0065";
    /** 0066查询客户流水笔数功能 */
    public static final String MARKET_QUERYCASHINNUM= "0066";
    /** 0067查询客户流水具体信息 */
    public static final String MARKET_QUERYCASHINDETAIL = "0067";
}
