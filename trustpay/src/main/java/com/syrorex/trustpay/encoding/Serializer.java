/*
 * Writes one value of a known type into the buffer under Qname.
 */
package com.syrorex.trustpay.encoding;

public interface Serializer {
	public void serialize(String Qname, StringBuffer out, Object value, SerializationContext ctx);
}
