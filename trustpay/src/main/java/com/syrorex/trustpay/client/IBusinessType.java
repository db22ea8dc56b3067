package com.syrorex.trustpay.client;

/**<strong>[接口说明]<p/></strong>
 * 业务类型常量表
 */
public interface IBusinessType {
	
	/** 业务类型集合 */
	public static final String BUSINESSTYPE = "|" + IBusinessType.EFUND + "|" + IBusinessType.B2C + "|"
			+ IBusinessType.B2B + "|" + IBusinessType.EBPP + "|" + IBusinessType.MARKET + "|";
	/** 基金业务 */
	public static final String EFUND = "FUND";
	/** 个人付款业务 */
	public static final String B2C = "B2C";
	/** 企业付款业务 */
	public static final String B2B = "B2B";
	/** 缴费业务 */
	public static final String EBPP = "EBPP";
	/** 商城业务 */
	public static final String MARKET = "MARKET";
}
