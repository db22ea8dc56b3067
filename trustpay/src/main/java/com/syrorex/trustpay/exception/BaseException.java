/*
 * A checked exception that carries a message key, argument values, an optional root cause and a
 * list of further BaseExceptions instead of a fixed message. getMessage builds its text from these
 * fields, which constructors or setters fill in.
 */
package com.syrorex.trustpay.exception;

import java.util.ArrayList;
import java.util.List;

public class BaseException extends Exception {
    protected Throwable rootCause = null;
    private List exceptions = new ArrayList();
    private String messageKey = null;
    /**
     * Empty by default, so getMessage appends no arguments when none are given.
     */
    private Object[] messageArgs = new Object[0];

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

    public BaseException(String messageKey, Object[] messageArgs, Throwable rootCause) {
        super();
        this.messageKey = messageKey;
        this.messageArgs = messageArgs;
        this.rootCause = rootCause;
    }

    public BaseException(Throwable rootCause) {
        super();
        this.rootCause = rootCause;
    }

    
    /**
     * Returns the field itself, so changes made by callers show in this exception.
     */
    public List getExceptions() {
        return exceptions;
    }

    /**
     * Adds an exception to the list managed by this exception.
     */
    public void addException(BaseException ex) {
        exceptions.add(ex);
    }

    public void setMessageKey(String key) {
        messageKey = key;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageArgs(Object[] args) {
        messageArgs = args;
    }

    public Object[] getMessageArgs() {
        return messageArgs;
    }

    public void setRootCause(Throwable cause) {
        rootCause = cause;
    }

    public Throwable getRootCause() {
        return rootCause;
    }

    /**
     * Appends the key, " - ", each argument with no separator, then CRLF and the cause's message
     * if set; key "err" with args {1, 2} and no cause gives "err - 12".
     */
    public String getMessage() {
        StringBuffer buf = new StringBuffer();
        buf.append(messageKey).append(" - ");
        for (int i = 0; i < messageArgs.length; i++) {
            buf.append(messageArgs[i]);
        }
        if (rootCause != null) {
            buf.append(new StringBuffer("\r\n").append(rootCause.getMessage()).toString());
        }
        return buf.toString();
    }

}
