package com.syrorex.trustpay.util;

import java.math.BigDecimal;

/**
 * 金额格式工具
 */
public class DoubleUtil
{
    /**
     * Two decimals, rounded half up, in plain notation: 12.5 gives "12.50". Totals are compared
     * as these strings.
     */
    public static String getFormatBigDecimal(BigDecimal aAmount)
    {
        return aAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
