/*
 * Maximum trimmed lengths that market requests check entry numbers and contract IDs against.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.ILength;

public interface IMarketLength  extends ILength {

    // 字段长度的定义
	public static final int REQUESTID_LEN = 12;
    public static final int ENTRYNO_LEN = 20;
    public static final int CONTRACTID_LEN = 20;
}
