package com.syrorex.trustpay.client;

/**<strong>[接口说明]<p/></strong>
 * 长度定义常量表
 */
public interface ILength {
	/** 返回通知页面网址[手动传入] */
	public static final int RESULT_NOTIFY_URL_LEN = 200;
	/** 商户备注[手动传入] */
	public static final int MERCHANT_REMARKS_LEN = 200;
	/** 订单号[手动传入] */
	public static final int ORDERID_LEN = 30;
	/** 批次号 */
	public static final int BATCHID_LEN = 12;
	/** 序列号[手动传入] */
	public static final int SEQUENCEID_LEN = 6;
	/** 订单说明 */
	public static final int ORDER_DESC_LEN = 40;
	/** 商品代码[手动传入] */
	public static final int PRODUCTID_LEN = 20;
	/** 卡号 */
	public static final int CARDNO_LEN = 20;
	/** 商户显示商品产品名称[手动传入] */
	public static final int PRODUCTNAME_LEN = 200;
	/** 证件号码 */
	public static final int CERTIFICATENO_LEN = 30;
	/** YYYYMMDD日期[手动传入] */
	public static final int DATEYYYYMMDD_LEN = 8;
	/** HHMMSS时间[手动传入] */
	public static final int TIMEHHMMSS_LEN = 6;
	/** 商户号 */
	public static final int MERCHANTID_LEN = 15;
	/** 户名 */
	public static final int ACCNAME_LEN = 60;
	/** 摘要 */
	public static final int ABSTRACT_LEN = 60;
	/** 功能码[手动传入] */
	public static final int FUNCTION_LEN = 4;
}
