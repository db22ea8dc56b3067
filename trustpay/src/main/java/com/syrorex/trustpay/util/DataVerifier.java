package com.syrorex.trustpay.util;

/**
 * Static format checks on request fields. Each one returns a boolean; only isValidDate and
 * isValidTime throw, and only on a null argument.
 */
public class DataVerifier
{
	//only very simple standard checks are applied
	
	//check whether is valid date	
	public static boolean isValidDate( String aString )
	{
		boolean tResult = false;
		
		// Expects "YYYY/MM/DD". A null argument throws here, so callers must pass a non-null
		// string.
		if( aString.length() != 10 )
		{
			return( false );
		}
		
		if( aString.charAt(4) == '/' && aString.charAt(7) == '/' )
		{
			
			// A non-numeric field makes parseInt throw. The exception is printed and tResult stays
			// false.
			try 
			{
				// The day is only bounded to 1..31 whatever the month. isValidDate8 also applies
				// month lengths and leap years.
				int tYYYY = Integer.parseInt( aString.substring(0,4) );
				int tMM = Integer.parseInt( aString.substring(5,7) );
				int tDD = Integer.parseInt( aString.substring(8,10) );
				
				//month
				if( tMM < 1 || tMM > 12 )
				{
					return( false );
				}
				
				//date
				if( tDD < 1 || tDD > 31 )
				{
					return( false );
				}
				
				tResult = true;
				
			} 
			catch( Exception e )
			{
				System.out.println( e );
				
			}
		}

		return( tResult );
	}
	
	
	//check whether is valid time
	public static boolean isValidTime( String aString )
	{
		boolean tResult = false;
		
		// Expects "HH:MM:SS". As in isValidDate, a null argument throws here.
		if( aString.length() != 8 )
		{
			return( false );
		}
		
		if( aString.charAt(2) == ':' && aString.charAt(5) == ':' )
		{
			// A parse failure is swallowed silently and the method returns false.
			try 
			{
				int tHH = Integer.parseInt( aString.substring(0,2) );
				int tMM = Integer.parseInt( aString.substring(3,5) );
				int tSS = Integer.parseInt( aString.substring(6,8) );
				
				//hour
				if( tHH < 0 || tHH > 23 )
				{
					return( false );
				}
				
				//minute
				if( tMM < 0 || tMM > 59 )
				{
					return( false );
				}
				
				//second
				if( tSS < 0 || tSS > 59 )
				{
					return( false );
				}
				
				tResult = true;
				
			} 
			catch( Exception e ){}
		}

		return( tResult );
	}
	
	
	//check whether is a valid URL
	public static boolean isValidURL( String sURL )
	{
		if( sURL == null ){ return( false ); }
		
		// Only the length and the scheme prefix are checked. The rest of the URL is not parsed.
		if( sURL.length() > 255 ){ return( false ); }

		if( sURL.indexOf( "http://" ) != 0 && sURL.indexOf( "https://" ) != 0 )
		{
			return( false );
		}
		
		return( true );
	}
	
	//check whether is a valid mount with designated exp
	public static boolean isValidAmount( double aAmount, int aExp )
	{
		boolean tResult = false;
		
		// A negative aExp always yields false.
		if( aExp >= 0 )
		{
			// Plain text, so ten million is "10000000" and not "1.0E7".
			String tAmountStr = java.math.BigDecimal.valueOf( aAmount ).toPlainString();
			
			// Passes when there is no '.' or at most aExp digits follow it. With aExp 2, "12.5" has
			// its dot at 2 >= 4-2-1 and passes; "12.345" has its dot at 2 < 6-2-1 and fails.
			if( tAmountStr.indexOf( '.' ) == -1 || tAmountStr.indexOf( '.' ) >= tAmountStr.length() - aExp - 1 )
			{
				tResult = true;
			}
		}
		
		return( tResult );
	}
	
	
	//check whether is a valid mount with default (2) exp 
	public static boolean isValidAmount( String sAmount )
	{	
		if( sAmount == null ){ return( false ); }

		// Digits, then at most two digits after a '.': "123" and "12.5" pass, "ab" and "12.345"
		// fail.
		return( sAmount.matches( "\\d+(\\.\\d{0,2})?" ) );
	}
	
	
	//check whether is a YYYYMMDD Date
	public static boolean isValidDate8( String sDate )
	{
		boolean tResult = false;
		
		if( sDate == null ){ return( false ); }
		
		//length correct
		if( sDate.length() != 8 ){ return( false ); }
		
		// Parse failures and range failures return false directly.
		try
		{
			int tYYYY = Integer.parseInt( sDate.substring(0,4) );
			int tMM = Integer.parseInt( sDate.substring(4,6) );
			int tDD = Integer.parseInt( sDate.substring(6,8) );
			
			//month
			if( tMM < 1 || tMM > 12 ){ return( false ); }
			
			//date
			if( tDD < 1 || tDD > 31 ){ return( false ); }
			
			//months with 30 days
			if( tMM == 4 || tMM == 6 || tMM == 9 || tMM == 11 )
			{				
				if( tDD > 30 ){ return( false ); }
			}
		
			//february
			if( tMM == 2 )
			{
				// Gregorian leap rule: 2000 is a leap year, 1900 is not.
				if( ( tYYYY % 4 == 0 && tYYYY % 100 !=0 ) || tYYYY % 400 == 0 )
				{
					if( tDD > 29 ){ return( false ); }
				}
				else if( tDD > 28 ){ return( false ); }
			}
		}
		catch( Exception e )
		{
			return( false );
		}

		return( true );
	}
	
	//check whether is a HHMMSS Time
	public static boolean isValidTime6( String sTime )
	{		
		if( sTime == null ){ return( false ); }
		
		//length correct
		if( sTime.length() != 6 ){ return( false ); }
		
		try
		{
			int tHH = Integer.parseInt( sTime.substring(0,2) );
			int tMM = Integer.parseInt( sTime.substring(2,4) );
			int tSS = Integer.parseInt( sTime.substring(4,6) );
			
			//hour
			if( tHH < 0 || tHH > 23 ){ return( false ); }
			
			//minute
			if( tMM < 0 || tMM > 59 ){ return( false ); }
			
			//second
			if( tSS < 0 || tSS > 59 ){ return( false ); }
		}
		catch( Exception e )
		{
			return( false );
		}

		return( true );
	}

	
	//validate a String
	public static boolean isValidString( String sValue, int len )
	{
		if ( sValue == null ){ return false; }
		// The empty string is rejected here but accepted by isValidStringNull.
		if ( "".equals( sValue ) ){ return false; }
		if ( sValue.length() > len ){ return false; }		 
		return true;
	}
	//validate a String
	public static boolean isValidStringNull( String sValue, int len )
	{
		// Null counts as valid here, and so does the empty string; only the length bound applies.
		if ( sValue == null ){ return true; }
		if ( sValue.length() > len ){ return false; }		 
		return true;
	}
	//To validate CerticicateNo by Certificate Type
	public static boolean isValidCertificate( String sCertificateType , String sCertificateNo ){
		// |I证件身份证|P护照|S户口簿|J士兵证|K军官证|T台胞证|F港澳通行证|D营业执照|W工商执照|U学生证|R      其它证件
		if ( "|I|P|S|J|K|T|F|D|W|U|R|B|A|C|E|G|H|L|M|".indexOf( new StringBuffer("|").append(sCertificateType).append("|").toString() ) == -1 )
			return false; 
		// The type was looked up wrapped in '|', so a multi-letter value such as "IP" cannot match
		// inside the list. A null type becomes "|null|" and is rejected.
		if ( sCertificateNo == null ){ return false; }
		int len = sCertificateNo.length() ;
		// Only type "I" constrains the number, to 15 or 18 characters. Other types accept any
		// non-null number, including an empty one.
		if ("I".equals( sCertificateType ) ){
			if (len != 15 && len != 18 )
				return false;
			return true;
		}
		return true;
	}
	 
	public static boolean isValidBankCardNo( String iBankCardNo )
    {
         // Accepts 1 to 20 characters, each an ASCII digit 0-9.
         if ( !isValidString( iBankCardNo, 20 ) ) return false ;
            
         String numeric = "1234567890" ;
         for ( int i = 0 ; i < iBankCardNo.length() ; i++) {
            String character = iBankCardNo.substring(i,i+1) ;
            if ( numeric.indexOf( character ) == -1 )
                 return false;    
         }
         return true;
    }
	//test
	public static void main( String[] argc )
	{
	}
}
