package com.syrorex.trustpay.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class HiSplit {
	public HiSplit() {
	}

	public static ArrayList Split(String aSplitString, String aToken) {
		ArrayList<String> tArrayList = new ArrayList<String>();
		// Each character of aToken is its own delimiter, and runs of delimiters give no empty
		// tokens. So "ssss&&aaaa" with "&&" gives [ssss, aaaa], and empty input gives an empty
		// list.
		StringTokenizer tStringTokenizer = new StringTokenizer(aSplitString, aToken);
		while (tStringTokenizer.hasMoreTokens()) {
			tArrayList.add(tStringTokenizer.nextToken());
		}
		return tArrayList;
	}

	/**
	 * 计算等式是否成立
	 * 
	 * @param aString
	 *            String
	 * @return boolean
	 */
	public static boolean calculate(String aString) {
		// Only + and - are applied, left to right. Each number is summed as the decimal it reads,
		// so 0.1+0.2=0.3 holds. Without "=", the right side starts at a "+" token and throws
		// NumberFormatException.
		String tString[] = split(aString);
		int tLength = tString.length;
		BigDecimal left = null;
		BigDecimal right = null;
		int position = 0;
		left = BigDecimal.valueOf(new Double(tString[0]).doubleValue());
		for (int i = 1; (i < tLength) && (tString[i] != null); i++) {
			if (tString[i].equals("=")) {
				position = i;
				break;
			}
			if (tString[i].equals("+")) {
				// split always leaves a number after each operator, so i + 1 stays in range.
				left = left.add(BigDecimal.valueOf(new Double(tString[i + 1]).doubleValue()));
			} else if (tString[i].equals("-")) {
				left = left.subtract(BigDecimal.valueOf(new Double(tString[i + 1]).doubleValue()));
			}
		}
		right = BigDecimal.valueOf(new Double(tString[position + 1]).doubleValue());
		for (int i = position + 2; (i < tLength) && (tString[i] != null); i++) {
			if (tString[i].equals("+")) {
				right = right.add(BigDecimal.valueOf(new Double(tString[i + 1]).doubleValue()));
			} else if (tString[i].equals("-")) {
				right = right.subtract(BigDecimal.valueOf(new Double(tString[i + 1]).doubleValue()));
			}
		}
		if (left.compareTo(right) == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 将等式拆分开
	 * 
	 * @param aString
	 *            String
	 * @return String[]
	 */
	public static String[] split(String aString) {
		// The added "+" flushes the last operand, and the j - 1 copy drops it again. "12+3=15"
		// gives [12, +, 3, =, 15]. Operands are cut from the trimmed text the indexes come from.
		String tSplitString = (aString + "+").trim();
		char[] tChar = tSplitString.toCharArray();
		String[] tTempString = new String[tChar.length];
		int startIndex = 0;
		int endIndex = 0;
		int j = 0;
		for (int i = 0; i < tChar.length; i++) {
			if ((tChar[i] == '+') || (tChar[i] == '-') || (tChar[i] == '=')) {
				endIndex = i;
				tTempString[j] = tSplitString.substring(startIndex, endIndex);
				j++;
				tTempString[j] = (new Character(tChar[i])).toString();
				startIndex = i + 1;
				j++;

			}
		}
		String[] tNewString = new String[j - 1];
		for (int i = 0; i < (j - 1); i++) {
			tNewString[i] = tTempString[i];
		}
		return tNewString;
	}

	/**
	 * 返回小数点后的位数
	 * 
	 * @param aString
	 *            String
	 * @return int
	 */
	public static int splitPoint(String aString) {
		char[] tChar = aString.toCharArray();
		int tPointPosition = -1;
		int tLength = aString.length();
		for (int i = 0; i < tLength; i++) {
			if (tChar[i] == '.') {
				tPointPosition = i;
			}
		}
		// ".5" returns 1 and "12345.6789" returns 4; with no point the result is 0.
		if (tPointPosition != -1) {
			return (tLength - tPointPosition - 1);
		}
		return 0;

	}

	/**
	 * 取URL中的端口
	 */
	public static String splitURL(String aURLString) {
		StringTokenizer stk = new StringTokenizer(aURLString, ":");
		int length = stk.countTokens();
		String strResult[] = new String[length];
		for (int i = 0; i < length; i++)
			strResult[i] = stk.nextToken();
		String tPort = "";
		if (strResult.length == 3)
			tPort = strResult[2];
		// Without a scheme, "host:port" has the port second.
		if (strResult.length == 2 && !strResult[1].startsWith("/"))
			tPort = strResult[1];
		// A path after the port is no part of it.
		if (tPort.indexOf('/') != -1)
			tPort = tPort.substring(0, tPort.indexOf('/'));
		return tPort;
	}

	public static void main(String args[]) {
		Split("ssss&&aaaa", "&&");
		try {
			calculate("12.36+12.64+3.77+0+9.80=25");
			System.out.println(splitPoint("12345.6789"));
			System.out.println(splitPoint("12345.000"));
			System.out.println(splitPoint("12345."));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
