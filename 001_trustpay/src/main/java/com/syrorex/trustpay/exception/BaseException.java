/*
 * Checked exception that carries a message key, an argument array and an optional root cause, and
 * can collect further BaseExceptions in a list. getMessage builds its text from these fields,
 * because the constructors never pass a message to Throwable.
 */
package com.syrorex.trustpay.exception;

import java.util.ArrayList;
import java.util.List;

public class BaseException extends Exception {
	/**
	 * The cause is kept only here; super() gets no cause, so Throwable.getCause stays null.
	 */
	protected Throwable rootCause = null;

	private List exceptions = new ArrayList();

	private String messageKey = null;

	private Object[] messageArgs = new Object[0];

	/**
	 * Constructor 
	 */
	public BaseException() {
		super();
	}

	public BaseException(String messageKey) {
		super();
		this.messageKey = messageKey;
	}

	public BaseException(String messageKey, Object[] messageArgs) {
		super();
		this.messageKey = messageKey;
		this.messageArgs = messageArgs;
	}

	public BaseException(String aMessageKey, Object[] aMessageArgs,
			Throwable anException) {
		super();
		this.messageKey = aMessageKey;
		this.messageArgs = aMessageArgs;
		this.rootCause = anException;
	}

	public BaseException(Throwable anException) {
		super();
		this.rootCause = anException;
	}

	public List getExceptions() {
		return exceptions;
	}

	public void addException(BaseException ex) {
		exceptions.add(ex);
	}

	public void setMessageKey(String key) {
		this.messageKey = key;
	}

	public String getMessageKey() {
		return this.messageKey;
	}

	public void setMessageArgs(Object[] args) {
		this.messageArgs = args;
	}

	public Object[] getMessageArgs() {
		return this.messageArgs;
	}

	public void setRootCause(Throwable anException) {
		this.rootCause = anException;
	}

	public Throwable getRootCause() {
		return rootCause;
	}
	
	@Override
	public String getMessage(){
		StringBuffer buf = new StringBuffer();
		buf.append(this.messageKey).append(" - ");
		for (int i=0; i<this.messageArgs.length;i++){
			buf.append(this.messageArgs[i]).append(" | ");
		}
		if (getRootCause() != null){
			buf.append("\r\n").append(getRootCause().getMessage());
		}
		
		return buf.toString();
	}
}
