/*
 * Validates resident ID numbers by their pattern, by a strict parse of the birth-date digits and,
 * for the 18-character form, by a weighted check character.
 */
package com.syrorex.trustpay.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 居民身份证号码校验
 */
public class IDCardUtil
{
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Accepts 15 digits with a yyMMdd birth date (19yy), or 17 digits with a yyyyMMdd birth date
     * plus the mod-11 check character (0-9 or X).
     */
    public static boolean isIdcard(String aIdcard)
    {
        if (aIdcard == null)
            return false;
        // The 15-digit form has no check character, so only its date is tested.
        if (aIdcard.matches("\\d{15}"))
            return isDate("19" + aIdcard.substring(6, 12));
        if (!aIdcard.matches("\\d{17}[0-9X]") || !isDate(aIdcard.substring(6, 14)))
            return false;
        int tSum = 0;
        for (int i = 0; i < 17; i++)
        {
            // Each of the first 17 digits is multiplied by its weight, and the sum's remainder mod
            // 11 picks the expected last character: a remainder of 2 picks 'X', the character at
            // index 2 of CHECK_CODES.
            tSum += (aIdcard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(tSum % 11) == aIdcard.charAt(17);
    }

    private static boolean isDate(String aDate)
    {
        SimpleDateFormat tFormat = new SimpleDateFormat("yyyyMMdd");
        // With strict parsing, 20240230 throws instead of rolling over into March.
        tFormat.setLenient(false);
        try
        {
            tFormat.parse(aDate);
            return true;
        }
        catch (ParseException e)
        {
            return false;
        }
    }
}
