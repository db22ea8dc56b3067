/*
 * Extends GregorianCalendar with a pattern formatter. The constructors pass their arguments
 * unchanged to GregorianCalendar. toString(String) walks the pattern once, copies plain
 * characters, and replaces each '%' code with a field of this calendar, zero-padded to two digits
 * for the numeric codes. Name codes look up static English or Chinese tables, indexed by month or
 * weekday. %c, %x and %X call the formatter again with fixed patterns. "%L" plus a second letter
 * selects the Chinese names or ROC years.
 */
package com.syrorex.trustpay.util;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class HiCalendar extends GregorianCalendar
{
	/**
	 * These values equal the java.util.Calendar field numbers of the same names, so get(YEAR) and
	 * the other calls below still read the inherited fields.
	 */
	public static final int YEAR = 1;
	public static final int MONTH = 2;
	public static final int DATE = 5;
	public static final int HOUR = 10;
	public static final int MINUTE = 12;
	public static final int SECOND = 13;
	
	/**
	 * Month tables are indexed by get(MONTH), which runs 0 to 11, so each month array must keep
	 * twelve entries starting with January.
	 */
	protected static String[] sMonthName = { "January", "February", "March", "April","May","June","July","August","September","October","November","December"};
	/**
	 * Weekday tables are indexed by get(DAY_OF_WEEK)-1, and Calendar numbers Sunday as 1, so each
	 * weekday array must start with Sunday and hold seven entries.
	 */
	protected static String[] sWeekName = { "Sunday", "Monday", "Tuesday", "Wednesday","Thursday","Friday","Saturday"};
	protected static String[] sLocalMonthName = { "一月", "二月", "三月", "四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
	protected static String[] sLocalWeekName = { "星期日", "星期一", "星期二", "星期三","星期四","星期五","星期六"};
	protected static String[] sShortMonthName = { "Jan", "Feb", "Mar", "Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
	protected static String[] sShortWeekName = { "Sun", "Mon", "Tues", "Wed","Thur","Fri","Sat"};
	protected static String[] sLocalShortMonthName = { "一", "二", "三", "四","五","六","七","八","九","十","十一","十二"};
	protected static String[] sLocalShortWeekName = { "日", "一", "二", "三","四","五","六"};
	
	
	public HiCalendar()
	{
		super();
	}

	/**
	 * aMonth is zero-based as in GregorianCalendar, so (2024, 0, 15) is 15 January 2024.
	 */
	public HiCalendar(int aYear, int aMonth, int aDate)
	{
		super(aYear,aMonth,aDate);
	}

	public HiCalendar(int aYear, int aMonth, int aDate, int aHour, int aMinute)
	{
		super(aYear,aMonth,aDate,aHour,aMinute);
	}

	public HiCalendar(int aYear, int aMonth, int aDate, int aHour, int aMinute, int aSecond)
	{
		super(aYear,aMonth,aDate,aHour,aMinute,aSecond);
	}

	public HiCalendar(Locale aLocale)
	{
		super(aLocale);
	}

	public HiCalendar(TimeZone aZone)
	{
		super(aZone);
	}

	public HiCalendar(TimeZone aZone, Locale aLocale)
	{
		super(aZone,aLocale);
	}
	
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	protected void finalize() throws Throwable
	{
		super.finalize();
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public String toString()
	{
		return super.toString();
	}
	
	/**
	 * On 5 March 2024 at 14:07:09, the pattern "%Y-%m-%d %H:%M:%S" gives "2024-03-05 14:07:09". An
	 * unknown code copies the character after '%', so "%%" yields "%". A null pattern throws
	 * NullPointerException at length().
	 */
	public String toString( String aTimeFormat )
	{
		int i;
		int tValue;
		int tFormatLength = aTimeFormat.length();
		String tString = "";
		String tFormatedString = "";

		for ( i=0; i<tFormatLength; i++ )
		{
			// A '%' in the last position fails this guard and goes to the else branch, where it is
			// copied literally rather than read past the end.
			if ( aTimeFormat.charAt(i) == '%' && i != tFormatLength-1 )
			{	
				// Steps over '%' so the switch sees the code letter; the loop's own i++ then moves
				// past that letter.
				i++;
				switch( aTimeFormat.charAt(i) )
				{
					case 'p':	//AM/PM
					{
						if (get(AM_PM) == AM)	//AM
						{
							tFormatedString += "AM";
						}
						else
						{
							tFormatedString += "PM";
						}
						break;
					}
					case 'M':	//minute
					{
						tValue = get(MINUTE);
						// Values below 10 get a leading "0", so minute 7 prints "07"; most numeric
						// cases below pad the same way.
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'S':	//second
					{
						tValue = get(SECOND);
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'H':	//hour in 24 hour format
					{
						tValue = get(HOUR_OF_DAY);
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'I':	//hour in 12 hour format 
					{
						// HOUR runs 0-11; noon and midnight print "12".
						tValue = get(HOUR);
						if ( tValue == 0 )
						{
							tValue = 12;
						}
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'B':	//full month name
					{
						tFormatedString += sMonthName[get(MONTH)];
						break;
					}
					case 'b':	//abbreviated month name
					{
						tFormatedString += sShortMonthName[get(MONTH)];
						break;
					}
					case 'd':	//day of month
					{
						tValue = get(DATE);
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'j':	//day of year
					{
						// Only single digits are padded, so day 5 of the year prints "05" and day
						// 200 prints "200"; the width is not fixed at three.
						tValue = get(DAY_OF_YEAR);
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'm':	//month
					{
						tValue = get(MONTH)+1;
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'y':	//year of century
					{
						tValue = get(YEAR);
						tString = String.valueOf(tValue);
						// Keeps the third and fourth characters of the year, so 2024 gives "24".
						tFormatedString += tString.substring(2,4);
						break;
					}
					case 'Y':	//year with century
					{
						tValue = get(YEAR);
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'A':	//full weekday name
					{
						tFormatedString += sWeekName[get(DAY_OF_WEEK)-1];
						break;
					}
					case 'a':	//abbreviated weekday name
					{
						tFormatedString += sShortWeekName[get(DAY_OF_WEEK)-1];
						break;
					}
					case 'W':	//week number of year with monday 
					{
						tValue = get(WEEK_OF_YEAR);
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'U':	//week number of year with sunday
					{
						tValue = get(WEEK_OF_YEAR);
						// Builds 1 January of the same year. Only when that day is a Monday is the
						// week number reduced by one; otherwise %U prints the same value as %W.
						GregorianCalendar tCalendar = new GregorianCalendar(get(YEAR),0,1);
						int tDayOfWeek = tCalendar.get(DAY_OF_WEEK);
						if ( tDayOfWeek == 2 )	// Monday
						{
							tValue--;
						}
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'w':	//weekday as a decimal number with sunday as 0
					{
						// Maps Sunday to 0 and Saturday to 6, and the padding makes Sunday print
						// "00".
						tValue = get(DAY_OF_WEEK) - 1;
						if ( tValue < 10 )
						{
							tFormatedString += "0";
						}
						tFormatedString += String.valueOf(tValue);
						break;
					}
					case 'Z':	//time zone name
					{
						tFormatedString += getTimeZone().getID();
						break;
					}
					case 'c':	//date and time
					{
						// Expands to "%m/%d/%y %H:%M:%S", for example "03/05/24 14:07:09".
						tFormatedString += toString( "%x %X" );
						break;
					}
					case 'x':	//date
					{
						tFormatedString += toString( "%m/%d/%y" );
						break;
					}
					case 'X':	//time
					{
						tFormatedString += toString( "%H:%M:%S" );
						break;
					}
					case 'L':	//local (Chinese) names and ROC years
					{
						// %L needs one more character; when the pattern ends right after "%L",
						// nothing is appended for it.
						if ( i != tFormatLength-1 )
						{
							i++;
							switch( aTimeFormat.charAt(i) )
							{
								case 'B':	//local full month name
								{
									tFormatedString += sLocalMonthName[get(MONTH)];
									break;
								}
								case 'b':	//local abbreviated month name
								{
									tFormatedString += sLocalShortMonthName[get(MONTH)];
									break;
								}
								case 'Y':	//ROC year with year suffix
								{
									// Subtracting 1911 gives the ROC year, so 2024 becomes "113年".
									tValue = get(YEAR)-1911;
									tFormatedString += (String.valueOf(tValue) + "年");
									break;
								}
								case 'y':	//ROC year
								{
									tValue = get(YEAR)-1911;
									tFormatedString += String.valueOf(tValue);
									break;
								}
								case 'A':	//local full weekday name
								{
									tFormatedString += sLocalWeekName[get(DAY_OF_WEEK)-1];
									break;
								}
								case 'a':	//local abbreviated weekday name
								{
									tFormatedString += sLocalShortWeekName[get(DAY_OF_WEEK)-1];
									break;
								}
								default:
								{
									// An unknown sub-code copies only the letter after L, so "%Lq"
									// yields "q".
									tFormatedString += aTimeFormat.charAt(i);
									break;
								}
							}
						}
						break;
					}
					default:
					{
						tFormatedString += aTimeFormat.charAt(i);
						break;
					}
				}		
			}
			else
			{
				tFormatedString += aTimeFormat.charAt(i);
			}
			
		}

		return( tFormatedString );
	}
	
}
