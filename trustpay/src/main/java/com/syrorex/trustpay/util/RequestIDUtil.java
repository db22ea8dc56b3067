package com.syrorex.trustpay.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 彩票渠道交易工具：交易流水号、时间与金额转换、可透传的返回码
 */
public class RequestIDUtil
{
    private static long iLastReqNo = 0;

    /**
     * Returns a serial unique in this process, at most 12 digits (MarketTrxRequest's limit). It
     * follows the clock in tenths of a second and never repeats.
     */
    public static synchronized String getTrnxReqNo()
    {
        iLastReqNo = Math.max(iLastReqNo + 1, System.currentTimeMillis() / 100 % 1000000000000L);
        return String.valueOf(iLastReqNo);
    }

    /**
     * 按格式输出时间，null返回null
     */
    public static String parseString(String aPattern, Date aDate)
    {
        if (aDate == null)
            return null;
        return new SimpleDateFormat(aPattern).format(aDate);
    }

    /**
     * 分转换为元，保留两位小数
     */
    public static BigDecimal parseBigDecimal(long aFen)
    {
        return BigDecimal.valueOf(aFen, 2);
    }

    /**
     * The gateway codes that pass through to the gateway as they are; any other code is reported
     * as 19999.
     */
    public static Map HostErrorCode()
    {
        Map tCodes = new HashMap();
        tCodes.put("0", "成功");
        tCodes.put("10007", "账户余额不足");
        tCodes.put("11000", "处理超时");
        tCodes.put("11001", "连接服务器失败");
        tCodes.put("19999", "其他错误");
        return tCodes;
    }
}
