/*
 * Computes a SHA-1 digest of the string's bytes in the platform default charset and returns it
 * Base64-encoded as a string.
 */
package com.syrorex.trustpay.security;

import java.security.MessageDigest;

public class Hash {

	public static String getHash(String aString) throws Exception {

		byte[] tMessage = aString.getBytes();
		MessageDigest tMessageDigest = MessageDigest.getInstance("SHA1");
		tMessageDigest.update(tMessage);
		byte[] tDigest = tMessageDigest.digest();
		Base64 tBase64 = new Base64();
		String tString = new String(tBase64.encode(tDigest));

		return tString;
	}

}
