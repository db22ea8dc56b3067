/*
 * BaseException subclass whose key and argument constructors set fields through the inherited
 * setters after the implicit no-argument super call.
 */
package com.syrorex.trustpay.exception;

public class AppException extends BaseException {

	/**
	 * Constructor 
	 */
	public AppException() {
		super();
	}

	public AppException(String key) {
	    super.setMessageKey(key);
	}

	public AppException(String key, Object[] args) {
	    super.setMessageKey(key);
	    super.setMessageArgs(args);
	}

	public AppException(Throwable rootCause) {
	    super(rootCause);
	}

}
