/*
 * Converts between epoch milliseconds, calendar fields and fixed-pattern date strings, all in the
 * JVM default time zone. Some methods build strings by hand from GregorianCalendar fields with
 * manual zero padding. Others delegate to shared static SimpleDateFormat instances, and each
 * method that touches one of those formatters is static synchronized, so those calls serialize on
 * the class object.
 */
package com.syrorex.trustpay.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class HiDate {
	/**
	 * SimpleDateFormat holds mutable state while formatting or parsing, so any new method that
	 * uses these fields must also be static synchronized.
	 */
	private static SimpleDateFormat yyyy_MM_dd_sdf = new SimpleDateFormat("yyyy/MM/dd");
	private static SimpleDateFormat yyMMdd_sdf = new SimpleDateFormat("yyMMdd");
	private static SimpleDateFormat MMyy_sdf = new SimpleDateFormat("MMyy");
	private static SimpleDateFormat yyyyMMdd_sdf = new SimpleDateFormat("yyyyMMdd");
	/**
	 * With two S letters, milliseconds are padded to at least two digits but not cut: 7 ms gives
	 * "07" and 250 ms gives "250", so the result is 16 or 17 characters long.
	 */
	private static SimpleDateFormat yyyyMMddHHmmssSS_sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
	private static SimpleDateFormat dateTime_sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	private static SimpleDateFormat dateTime1_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat HHmmss_sdf = new SimpleDateFormat("HHmmss");

	public HiDate() {
		super();
	}
	
	/**
	 * Expects yyyyMMdd. A shorter string throws StringIndexOutOfBoundsException, and non-digits
	 * throw NumberFormatException. The result is local midnight with zero milliseconds.
	 */
	public static long getDate_Long(String aDate){
		//'20050101
		String sYear,sMonth,sDay;
		sYear=aDate.substring(0,4);
		sMonth=aDate.substring(4,6);
		sDay=aDate.substring(6,8);
		
		long lDate = 0L;

		// Month is reduced by one because Calendar months start at zero. The calendar is lenient,
		// so "20051301" rolls over to January of the next year instead of failing.
		GregorianCalendar tGregorianCalendar=new GregorianCalendar(Integer.parseInt(sYear),Integer.parseInt(sMonth)-1,Integer.parseInt(sDay),0,0,0);
		Date tDate=tGregorianCalendar.getTime();
		
		lDate = tDate.getTime();
		return lDate;
	}
	/**
	 * Returns the current local date as MM/dd/yyyy, unlike the yyyyMMdd form of getDate(int).
	 */
	public static String getToday(){
		Date tDate=new Date();
		GregorianCalendar tGregorianCalendar=new GregorianCalendar();
		String tStrMon = "";
		String tStrDay = "";
		
		tGregorianCalendar.setTime(tDate);
		int tYear=tGregorianCalendar.get(Calendar.YEAR);
		int tDay=tGregorianCalendar.get(Calendar.DAY_OF_MONTH);
		int tMonth = tGregorianCalendar.get(Calendar.MONTH)+1;
		
		// Pads by hand to two digits, so day 7 becomes "07".
		if(tDay<10)
			tStrDay="0"+String.valueOf(tDay);
		else
			tStrDay=String.valueOf(tDay);
		
		if(tMonth<10)
			tStrMon="0"+String.valueOf(tMonth);
		else
			tStrMon=String.valueOf(tMonth);		

		StringBuffer sb = new StringBuffer();
		
		return sb.append(tStrMon).append("/").append(tStrDay).append("/").append(tYear).toString();
		
	}
	public static String getYesterday(){
		// Subtracts exactly 86,400,000 ms rather than one calendar day, then reads the date fields
		// of that instant.
		Date tDate=new Date(System.currentTimeMillis()-24l*3600*1000);
		GregorianCalendar tGregorianCalendar=new GregorianCalendar();
		String tStrMon = "";
		String tStrDay = "";
		
		tGregorianCalendar.setTime(tDate);
		int tYear=tGregorianCalendar.get(Calendar.YEAR);
		int tDay=tGregorianCalendar.get(Calendar.DAY_OF_MONTH);
		int tMonth = tGregorianCalendar.get(Calendar.MONTH)+1;
		
		if(tDay<10)
			tStrDay="0"+String.valueOf(tDay);
		else
			tStrDay=String.valueOf(tDay);
		
		if(tMonth<10)
			tStrMon="0"+String.valueOf(tMonth);
		else
			tStrMon=String.valueOf(tMonth);		

		StringBuffer sb = new StringBuffer();
		return sb.append(tStrMon).append("/").append(tStrDay).append("/").append(tYear).toString();
		
	}
	/**
	 * 获取指定日期的格式化字符串。
	 * @param iBeforeNDay<int> 0'今天', -1'昨天', 1'明天'
	 */
	public static String getDate(int iBeforeNDay){
		GregorianCalendar tGregorianCalendar=new GregorianCalendar();
		String tStrMon = "";
		String tStrDay = "";
		// add() carries across month and year bounds. On the 5th, -10 goes back 5 days to the last
		// day of the previous month, then 5 more: the 26th after a 31-day month.
		tGregorianCalendar.add(Calendar.DAY_OF_MONTH, iBeforeNDay);
		
		int tYear=tGregorianCalendar.get(Calendar.YEAR);
		int tDay=tGregorianCalendar.get(Calendar.DAY_OF_MONTH);
		int tMonth = tGregorianCalendar.get(Calendar.MONTH)+1;
		
		if(tDay<10)
			tStrDay="0"+String.valueOf(tDay);
		else
			tStrDay=String.valueOf(tDay);
		
		if(tMonth<10)
			tStrMon="0"+String.valueOf(tMonth);
		else
			tStrMon=String.valueOf(tMonth);		

		StringBuffer sb = new StringBuffer();
		return sb.append(tYear).append(tStrMon).append(tStrDay).toString();
	}
	public static long getTodayBeginLong(){
		long lDate = 0L;
		GregorianCalendar tGregorianCalendar= new GregorianCalendar();
		// Only year to second are reset here, so the next line clears milliseconds that would
		// otherwise keep the current instant's value.
		tGregorianCalendar.set(tGregorianCalendar.get(Calendar.YEAR),
				tGregorianCalendar.get(Calendar.MONTH),
				tGregorianCalendar.get(Calendar.DAY_OF_MONTH),
				0,0,0);
		tGregorianCalendar.set(Calendar.MILLISECOND,0);
		
		Date tDate=tGregorianCalendar.getTime();
		lDate = tDate.getTime();
		return lDate;
	}
	public static long getTodayEndLong(){
		long lDate = 0L;
		GregorianCalendar tGregorianCalendar= new GregorianCalendar();
		// Milliseconds are not cleared here, so the result falls between 23:59:59.000 and
		// 23:59:59.999, depending on the current time.
		tGregorianCalendar.set(tGregorianCalendar.get(Calendar.YEAR),
				tGregorianCalendar.get(Calendar.MONTH),
				tGregorianCalendar.get(Calendar.DAY_OF_MONTH),
				23,59,59);
		
		Date tDate=tGregorianCalendar.getTime();
		lDate = tDate.getTime();
		return lDate;
	}		
	public static synchronized String getDate(long aDate){
		return yyyy_MM_dd_sdf.format(new Date(aDate));
	}
	
	public static synchronized String getTodayForBatchID(){
		return yyMMdd_sdf.format(new Date());
	}
	
	public static synchronized String getTomorrowForBatchID(){
		long tTomorrow=new Date().getTime();
		// Adds a fixed 24 hours in milliseconds before formatting as yyMMdd.
		tTomorrow+=24l*60*60*1000;
		return yyMMdd_sdf.format(new Date(tTomorrow));
	}
	
	public static synchronized String getCurrentDateTimeLong(){
		return yyyyMMddHHmmssSS_sdf.format(new Date(System.currentTimeMillis()));
	}
	public static synchronized String getCurrentDate(){
		return yyyyMMdd_sdf.format(new Date(System.currentTimeMillis()));
	}
	
	public static synchronized String getCurrentDateMMYY(){
		return MMyy_sdf.format(new Date(System.currentTimeMillis()));
	}
	
	public static synchronized String getCurrentTime(){
		return HHmmss_sdf.format(new Date(System.currentTimeMillis()));
	}

	public static synchronized String getDateTime(long aDateTime){
		return dateTime_sdf.format(new Date(aDateTime));
	}
	
	public static synchronized String getDateTime1(long aDateTime){
		return dateTime1_sdf.format(new Date(aDateTime));
	}	
	
	public static synchronized String getDateTime(Timestamp aTimestamp){
		// Timestamp is a subclass of Date, so it is formatted directly. Any fraction below a
		// second is not shown.
		return dateTime_sdf.format(aTimestamp);
	}

	/**
	 * 功能：提供外部系统返回日期格式的转换, 20050101->2005/01/01
	 * @param aDate
	 * @return 返回日期值
	 */
	public static String getDate(String aDate){
		// Does no checks: it only slices positions 0-4, 4-6 and 6-8, and throws if the input is
		// shorter than 8 characters.
		StringBuffer sb = new StringBuffer();
		sb.append(aDate.substring(0,4))
		  .append("/")
		  .append(aDate.substring(4,6))
		  .append("/")
		  .append(aDate.substring(6,8));
		return sb.toString();
	}
	
	public static long getDateBeginLong(String aYear,String aMonth,String aDay){
		long lDate = 0L;
		GregorianCalendar tGregorianCalendar= new GregorianCalendar();
		// aMonth goes to Calendar unchanged, so it is zero-based here: "0" is January and "1" is
		// February, unlike getDate_Long and getMonthBeginLong.
		tGregorianCalendar.set(Integer.parseInt(aYear),
				Integer.parseInt(aMonth),
				Integer.parseInt(aDay),0,0,0);
		tGregorianCalendar.set(Calendar.MILLISECOND,0);
		
		Date tDate=tGregorianCalendar.getTime();
		lDate = tDate.getTime();

		return lDate;
	}
	
	public static long getDateEndLong(String aYear,String aMonth,String aDay){
		long lDate = 0L;
		GregorianCalendar tGregorianCalendar= new GregorianCalendar();
		tGregorianCalendar.set(Integer.parseInt(aYear),
				Integer.parseInt(aMonth),
				Integer.parseInt(aDay),23,59,59);
		
		Date tDate=tGregorianCalendar.getTime();
		lDate = tDate.getTime();		

		return lDate;
	}
	
	public static long getMonthBeginLong(int aYear,int aMonth){
		long lDate = 0L;
		GregorianCalendar tGregorianCalendar= new GregorianCalendar();
		// aMonth is one-based here and reduced by one. Day 1 at 00:00:00.000 marks the start of
		// the month.
		tGregorianCalendar.set(aYear,aMonth-1,1,0,0,0);
		tGregorianCalendar.set(Calendar.MILLISECOND,0);
		
		Date tDate=tGregorianCalendar.getTime();
		lDate = tDate.getTime();
		
		return lDate;
	}
	
	public static long getMonthEndLong(int aYear,int aMonth){
		long lDate = 0L;
		GregorianCalendar tGregorianCalendar= new GregorianCalendar();
		// aMonth is passed without subtracting one, which gives 00:00:00 on day 1 of the following
		// month. With aMonth 12, the lenient calendar rolls to January of aYear+1. Milliseconds
		// keep the current instant's value.
		tGregorianCalendar.set(aYear,aMonth,1,0,0,0);
		
		Date tDate=tGregorianCalendar.getTime();
		lDate = tDate.getTime();
		
		return lDate;		
	}

	/**
	 * 功能：提供日期和时间，格式转换为Long.
	 * @param aDate 日期：格式为2008/08/09
	 * @param aTime 时间：格式为00:01:01
	 * @return long - 返回Long型的日期格式
	 * @throws Exception
	 */
	public static synchronized long getDateTimeLong(String aDate,String aTime) throws Exception{
		// A null aDate becomes the text "null", so parse() throws ParseException. Any text that
		// does not fit the yyyy/MM/dd HH:mm:ss pattern fails the same way.
		String tDateTime = new StringBuilder(String.valueOf(aDate)).append(" ").append(aTime).toString();
		Date tDate = dateTime_sdf.parse(tDateTime);
		return tDate.getTime();
	}

	/**
	 * Prints the yyyyMMdd date ten days back and the current HHmmss time. The parsed integer is
	 * discarded.
	 */
	public static void main(String[] args){
		System.out.println(HiDate.getDate(-10));
		Integer.parseInt("-5");
		System.out.println(getCurrentTime());
	}
}
