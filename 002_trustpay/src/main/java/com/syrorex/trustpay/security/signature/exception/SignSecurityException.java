/*
 * Declares an exception type with BaseException as its parent; the class's only member is an empty
 * main method.
 */
package com.syrorex.trustpay.security.signature.exception;

import com.syrorex.trustpay.exception.BaseException;

public class SignSecurityException extends BaseException {
	
	public static void main(String[] args) {

	}

}
