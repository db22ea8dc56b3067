/*
 * Converts between dates held as text and epoch-millisecond values, and builds text stamps of the
 * current moment, using the JVM's default time zone and locale. Text-to-long methods split or
 * parse the input, give the numbers to a GregorianCalendar and read its millisecond time.
 * Text-producing methods either zero-pad day and month by hand or format through one of the shared
 * static SimpleDateFormat fields. Input layouts differ: getDate_Long reads year/month/day, the
 * Today*Date_Long pair reads month/day/year as getToday writes it, and getDate(String) reads
 * yyyyMMdd. Calendars are local to each call; the formatter fields are the only shared state.
 */
package com.syrorex.trustpay.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class HiDate
{

    public HiDate()
    {
    }

    /**
     * Parts are split on "/" and read in year, month, day order, with the month lowered by one
     * because Calendar counts months from 0; the time is local midnight. HiSplit.Split skips empty
     * tokens, so "a//b/c" still gives three parts. Fewer than three parts throws
     * IndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public static long getDate_Long(String aDate)
    {
        ArrayList tArrayList = HiSplit.Split(aDate, "/");
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar(Integer.parseInt((String)tArrayList.get(0)), Integer.parseInt((String)tArrayList.get(1)) - 1, Integer.parseInt((String)tArrayList.get(2)), 0, 0, 0);
        return tGregorianCalendar.getTime().getTime();
    }

    /**
     * Expects month/day/year, the layout getToday returns, so parts 2, 0 and 1 become year, month
     * and day. An empty string, or one made only of slashes, yields no parts and returns 0 instead
     * of throwing; one or two parts still throw.
     */
    public static long getTodayBeginDate_Long(String aDate)
    {
        ArrayList tArrayList = HiSplit.Split(aDate, "/");
        if(tArrayList.size() == 0)
            return 0L;
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar(Integer.parseInt((String)tArrayList.get(2)), Integer.parseInt((String)tArrayList.get(0)) - 1, Integer.parseInt((String)tArrayList.get(1)), 0, 0, 0);
        return tGregorianCalendar.getTime().getTime();
    }

    /**
     * Parses exactly as getTodayBeginDate_Long but sets 23:59:59, so the two calls on the same
     * text give the start and the last second of that day.
     */
    public static long getTodayEndDate_Long(String aDate)
    {
        ArrayList tArrayList = HiSplit.Split(aDate, "/");
        if(tArrayList.size() == 0)
            return 0L;
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar(Integer.parseInt((String)tArrayList.get(2)), Integer.parseInt((String)tArrayList.get(0)) - 1, Integer.parseInt((String)tArrayList.get(1)), 23, 59, 59);
        return tGregorianCalendar.getTime().getTime();
    }

    public static String getToday()
    {
        Date tDate = new Date();
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        String tStrMon = "";
        String tStrDay = "";
        tGregorianCalendar.setTime(tDate);
        // Calendar field 1 is YEAR, 5 is DAY_OF_MONTH and 2 is MONTH counted from 0, hence the +1.
        // With month 3 and day 7 the result is "03/07/" followed by the four-digit year.
        int tYear = tGregorianCalendar.get(1);
        int tDay = tGregorianCalendar.get(5);
        int tMonth = tGregorianCalendar.get(2) + 1;
        if(tDay < 10)
        {
            StringBuffer sb = new StringBuffer("0");
            sb.append(String.valueOf(tDay));
            tStrDay = sb.toString();
        } else
        {
            tStrDay = String.valueOf(tDay);
        }
        if(tMonth < 10)
        {
            StringBuffer sb = new StringBuffer("0");
            sb.append(String.valueOf(tMonth));
            tStrMon = sb.toString();
        } else
        {
            tStrMon = String.valueOf(tMonth);
        }
        StringBuffer sb = new StringBuffer();
        sb.append(tStrMon);
        sb.append("/");
        sb.append(tStrDay);
        sb.append("/");
        sb.append(tYear);
        return sb.toString();
    }

    /**
     * Gives the same MM/dd/yyyy layout as getToday, but for the instant a fixed millisecond offset
     * before now rather than a calendar-day step.
     */
    public static String getYesterday()
    {
        Date tDate = new Date(System.currentTimeMillis() - 0x5265c00L);
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        String tStrMon = "";
        String tStrDay = "";
        tGregorianCalendar.setTime(tDate);
        int tYear = tGregorianCalendar.get(1);
        int tDay = tGregorianCalendar.get(5);
        int tMonth = tGregorianCalendar.get(2) + 1;
        if(tDay < 10)
        {
            StringBuffer sb = new StringBuffer("0");
            sb.append(String.valueOf(tDay));
            tStrDay = sb.toString();
        } else
        {
            tStrDay = String.valueOf(tDay);
        }
        if(tMonth < 10)
        {
            StringBuffer sb = new StringBuffer("0");
            sb.append(String.valueOf(tMonth));
            tStrMon = sb.toString();
        } else
        {
            tStrMon = String.valueOf(tMonth);
        }
        StringBuffer sb = new StringBuffer();
        sb.append(tStrMon);
        sb.append("/");
        sb.append(tStrDay);
        sb.append("/");
        sb.append(tYear);
        return sb.toString();
    }

    /**
     * add on field 5 (DAY_OF_MONTH) rolls months and years over as needed. A negative count goes
     * back, so main's -10 gives the date ten days ago and 0 gives today. The result is yyyyMMdd
     * with no separators.
     */
    public static String getDate(int iBeforeNDay)
    {
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        tGregorianCalendar.add(5, iBeforeNDay);
        String tStrMon = "";
        String tStrDay = "";
        int tYear = tGregorianCalendar.get(1);
        int tDay = tGregorianCalendar.get(5);
        int tMonth = tGregorianCalendar.get(2) + 1;
        if(tDay < 10)
        {
            StringBuffer sb = new StringBuffer("0");
            sb.append(String.valueOf(tDay));
            tStrDay = sb.toString();
        } else
        {
            tStrDay = String.valueOf(tDay);
        }
        if(tMonth < 10)
        {
            StringBuffer sb = new StringBuffer("0");
            sb.append(String.valueOf(tMonth));
            tStrMon = sb.toString();
        } else
        {
            tStrMon = String.valueOf(tMonth);
        }
        StringBuffer sb = new StringBuffer();
        sb.append(tYear);
        sb.append(tStrMon);
        sb.append(tStrDay);
        return sb.toString();
    }

    /**
     * Returns local midnight at the start of the current day, in epoch milliseconds.
     */
    public static long getTodayBeginLong()
    {
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        // set() does not touch MILLISECOND, so it is cleared here and in getDateBeginLong; the end
        // methods keep the current millisecond part (0–999).
        tGregorianCalendar.set(tGregorianCalendar.get(1), tGregorianCalendar.get(2), tGregorianCalendar.get(5), 0, 0, 0);
        tGregorianCalendar.set(14, 0);
        return tGregorianCalendar.getTime().getTime();
    }

    public static long getTodayEndLong()
    {
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        tGregorianCalendar.set(tGregorianCalendar.get(1), tGregorianCalendar.get(2), tGregorianCalendar.get(5), 23, 59, 59);
        return tGregorianCalendar.getTime().getTime();
    }

    /**
     * SimpleDateFormat keeps working state inside the instance. For that reason every method that
     * touches the shared formatter fields is static synchronized and locks HiDate.class. A new
     * method using these fields needs the same modifier.
     */
    public static synchronized String getDate(long aDate)
    {
        String tDate = yyyy_MM_dd_sdf.format(new Date(aDate));
        return tDate;
    }

    public static synchronized String getTodayForBatchID()
    {
        String tDate = yyMMdd_sdf.format(new Date());
        return tDate;
    }

    public static synchronized String getTomorrowForBatchID()
    {
        // Formats the current instant plus a fixed millisecond offset with the same yyMMdd
        // formatter as getTodayForBatchID, so both return six-digit strings of one layout.
        long tTomorrow = (new Date()).getTime();
        tTomorrow += 0x5265c00L;
        String tDate = yyMMdd_sdf.format(new Date(tTomorrow));
        return tDate;
    }

    public static synchronized String getCurrentDateTimeLong()
    {
        String tDate = yyyyMMddHHmmssSS_sdf.format(new Date(System.currentTimeMillis()));
        return tDate;
    }

    public static synchronized String getCurrentDate()
    {
        String tDate = yyyyMMdd_sdf.format(new Date(System.currentTimeMillis()));
        return tDate;
    }

    public static synchronized String getCurrentDateMMYY()
    {
        // MMyy puts the two-digit month before the year's last two digits.
        String tDate = MMyy_sdf.format(new Date(System.currentTimeMillis()));
        return tDate;
    }

    public static synchronized String getCurrentTime()
    {
        String tTime = HHmmss_sdf.format(new Date(System.currentTimeMillis()));
        return tTime;
    }

    public static synchronized String getDateTime(long aDateTime)
    {
        String tDateTime = dateTime_sdf.format(new Date(aDateTime));
        return tDateTime;
    }

    /**
     * A Timestamp is a Date, so it goes straight to format; the pattern has no fraction of a
     * second, so that part is dropped.
     */
    public static synchronized String getDateTime(Timestamp aTimestamp)
    {
        String tDateTime = dateTime_sdf.format(aTimestamp);
        return tDateTime;
    }

    /**
     * Inserts slashes into an eight-character yyyyMMdd string, giving yyyy/MM/dd, the layout
     * getDate_Long reads. Characters past the eighth are ignored, a shorter input throws
     * StringIndexOutOfBoundsException, and digits are not checked.
     */
    public static String getDate(String aDate)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(aDate.substring(0, 4));
        sb.append("/");
        sb.append(aDate.substring(4, 6));
        sb.append("/");
        sb.append(aDate.substring(6, 8));
        String tDate = sb.toString();
        return tDate;
    }

    /**
     * aMonth goes to Calendar.set unchanged and Calendar counts months from 0, so "0" is January
     * and "11" December. The calendar is lenient by default, so larger values roll into later
     * months.
     */
    public static long getDateBeginLong(String aYear, String aMonth, String aDay)
    {
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        tGregorianCalendar.set(Integer.parseInt(aYear), Integer.parseInt(aMonth), Integer.parseInt(aDay), 0, 0, 0);
        tGregorianCalendar.set(14, 0);
        return tGregorianCalendar.getTime().getTime();
    }

    public static long getDateEndLong(String aYear, String aMonth, String aDay)
    {
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        // The month is taken zero-based, the same way as in getDateBeginLong.
        tGregorianCalendar.set(Integer.parseInt(aYear), Integer.parseInt(aMonth), Integer.parseInt(aDay), 23, 59, 59);
        return tGregorianCalendar.getTime().getTime();
    }

    public static long getMonthBeginLong(int aYear, int aMonth)
    {
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        // Here aMonth is 1-based and lowered before set, so (year, 1) gives midnight on January 1.
        tGregorianCalendar.set(aYear, aMonth - 1, 1, 0, 0, 0);
        tGregorianCalendar.set(14, 0);
        return tGregorianCalendar.getTime().getTime();
    }

    public static long getMonthEndLong(int aYear, int aMonth)
    {
        java.util.GregorianCalendar tGregorianCalendar = new GregorianCalendar();
        // aMonth is not lowered, so this lands on day 1 of the following month at 00:00:00. (year,
        // 1) gives February 1, and (year, 12) rolls to January 1 of the next year. The current
        // millisecond part is kept.
        tGregorianCalendar.set(aYear, aMonth, 1, 0, 0, 0);
        return tGregorianCalendar.getTime().getTime();
    }

    public static synchronized long getDateTimeLong(String aDate, String aTime)
        throws Exception
    {
        // Date and time are joined with one space and parsed as yyyy/MM/dd HH:mm:ss. Text that
        // does not match throws ParseException, which passes out through the declared Exception.
        String tDateTime = (new StringBuffer(String.valueOf(aDate))).append(" ").append(aTime).toString();
        Date tDate = dateTime_sdf.parse(tDateTime);
        return tDate.getTime();
    }

    public static boolean isLeapYear(int year)
    {
        // Divisible by 4 but not by 100, or divisible by 400: 1900 is not a leap year, 2000 is.
        if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
            return true;
        else
            return false;
    }

    public static int getMonthDays(int year, int month)
    {
        // month is 1-based here, unlike Calendar's. Any value not matched by the first two tests,
        // 0 or 13 included, falls to the February branch and gets 28 or 29.
        if(month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)
            return 31;
        if(month == 4 || month == 6 || month == 9 || month == 11)
            return 30;
        if(isLeapYear(year))
            return 29;
        else
            return 28;
    }

    public static void main(String args[])
    {
        // Prints the date ten days back as yyyyMMdd, then the current time as HHmmss.
        System.out.println(getDate(-10));
        Integer.parseInt("-5");
        System.out.println(getCurrentTime());
    }

    /**
     * Each formatter captures the default time zone when the class loads, so a later
     * TimeZone.setDefault does not reach them. The calendars made inside the methods use the
     * default at call time.
     */
    private static SimpleDateFormat yyyy_MM_dd_sdf = new SimpleDateFormat("yyyy/MM/dd");
    private static SimpleDateFormat yyMMdd_sdf = new SimpleDateFormat("yyMMdd");
    private static SimpleDateFormat MMyy_sdf = new SimpleDateFormat("MMyy");
    private static SimpleDateFormat yyyyMMdd_sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * SS prints the millisecond count with at least two digits: 5 ms gives "05" and 123 ms gives
     * "123". The result is therefore 16 or 17 characters long.
     */
    private static SimpleDateFormat yyyyMMddHHmmssSS_sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
    private static SimpleDateFormat dateTime_sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private static SimpleDateFormat HHmmss_sdf = new SimpleDateFormat("HHmmss");

}
