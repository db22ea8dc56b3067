/*
 * Lets a serializer hand a nested value back for dispatch by type.
 */
package com.syrorex.trustpay.encoding;

public interface SerializationContext {

	public void serialize(String Qname, StringBuffer out, Object value) ;
}
