/*
 * String codes naming each transaction type, used as the TrxType element of request messages;
 * PaymentRequest writes TRX_TYPE_PAY_REQ. Each value is the literal text sent, so changing one
 * changes the wire message.
 */
package com.syrorex.trustpay.client.b2c;

public class TrxType
{
	 /**
	  * Payment, settlement, refund and query codes; some constant names differ from their values,
	  * such as the CardBalanceReq constant's name.
	  */
	 public static final String TRX_TYPE_PAY_REQ = "PayReq";
	 public static final String TRX_TYPE_KPAYVERIFY_REQ = "KPayVerifyReq";
	 public static final String TRX_TYPE_KPAYRESEND_REQ = "KPayResendReq";
	 public static final String TRX_TYPE_KPAY_REQ = "KPayReq";
	 public static final String TRX_TYPE_MOBILEPAY_REQ ="MobilePayReq";
	 public static final String TRX_TYPE_MPAYREG_REQ ="MobilePayReg";
	 public static final String TRX_TYPE_CRADBALANCE_REQ   ="CardBalanceReq";
	 public static final String TRX_TYPE_VOID_PAY = "VoidPay";
	 public static final String TRX_TYPE_REFUND = "Refund";
	 public static final String TRX_TYPE_OVERDUEREFUND = "OverdueRefund";
	 public static final String TRX_TYPE_QUERYOVERDUEREFUND = "QueryOverdueRefund";
	 public static final String TRX_TYPE_VOID_REFUND = "VoidRefund";
	 public static final String TRX_TYPE_SETTLE = "Settle";
	 public static final String TRX_TYPE_CBPSETTLE = "CBPSettle";
	 public static final String TRX_TYPE_QUERY =  "Query";
	 public static final String TRX_TYPE_QUERYAGENTSIGN =  "QueryAgentSign";
	 public static final String TRX_TYPE_PAY_RESULT = "PayResult";
	 public static final String TRX_TYPE_FUND_PAY_REQ = "FundPayReq";
	 
	 /**
	  * Card and identity verification requests.
	  */
	 public static final String TRX_TYPE_CARD_VERIFY_REQ = "CardVerifyReq";
	 public static final String TRX_TYPE_IDENTITY_VERIFY_REQ = "IdentityVerifyReq";
	 
	 /**
	  * The constant name says batch send but the value sent is RefundBatchSendReq.
	  */
	 public static final String TRX_TYPE_BATCH_SEND_REQ = "RefundBatchSendReq";
	 
	 public static final String TRX_TYPE_QUERY_BATCH_REQ = "QueryBatchReq";
	 
	 
	 /**
	  * Agent signing and agent payment codes; the unsign value is AgentUSign, not AgentUnsign.
	  */
	 public static final String TRX_TYPE_B2C_AgentSignContract_REQ = "AgentSign";
	 public static final String TRX_TYPE_B2C_AgentUnsignContract_REQ = "AgentUSign";
	 public static final String TRX_TYPE_B2C_AgentPayment_REQ = "AgentPay";
	 public static final String TRX_TYPE_B2C_AgentSignContract_RESULT = "AgentSignResult";
	 
	 /**
	  * Agent batch submission and its result query.
	  */
	 public static final String TRX_TYPE_B2C_AGENTBATCH_REQ = "AgentBatch";
	 public static final String TRX_TYPE_B2C_AGENTBATCHQUERY_RESULT = "AgentBatchQuery";
	 
	 /**
	  * Online remittance, its card query and result query.
	  */
	 public static final String TRX_TYPE_B2C_ONLINEREMIT_REQ = "OnlineRemit";
	 public static final String TRX_TYPE_B2C_ONLINEREMIT_CARDQUERYREQ = "OnlineRmtCardQuery";
	 public static final String TRX_TYPE_ONLINERMTQUERYRESULT = "OnlineRmtQueryResult";
}
