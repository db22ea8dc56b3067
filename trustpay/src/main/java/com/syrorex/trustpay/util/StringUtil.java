package com.syrorex.trustpay.util;

import java.util.ArrayList;

/**
 * 字符串工具
 */
public class StringUtil
{
    /**
     * Splits on aSeparator taken literally, keeping empty fields: "a^^b" with "^" gives
     * [a, "", b]. Unlike HiSplit, a separator of several characters is one separator.
     */
    public static String[] split(String aString, String aSeparator)
    {
        ArrayList tList = new ArrayList();
        int tStart = 0;
        int tIndex;
        while ((tIndex = aString.indexOf(aSeparator, tStart)) >= 0)
        {
            tList.add(aString.substring(tStart, tIndex));
            tStart = tIndex + aSeparator.length();
        }
        tList.add(aString.substring(tStart));
        return (String[]) tList.toArray(new String[tList.size()]);
    }
}
