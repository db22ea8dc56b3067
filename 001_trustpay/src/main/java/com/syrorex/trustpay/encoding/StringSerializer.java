/*
 * Writes a string as element content, without escaping, wrapped in the trimmed Qname tag when a
 * name is given.
 */
package com.syrorex.trustpay.encoding;

public class StringSerializer implements Serializer {

	public StringSerializer() {
	}

	public void serialize(String Qname, StringBuffer out, Object value, SerializationContext ctx) {
		// A null or empty value writes nothing at all, not even an empty tag.
		if (value != null && !"".equals(value)) {

			startElement(Qname,out);
			out.append(value);
			endElement(Qname,out);
		}
	}
	
	private void endElement(String Qname, StringBuffer out) {
		if (!(Qname == null || "".equals(Qname))) {
			out.append("</");
			out.append(Qname.trim());
			out.append(">");
		}
	}

	private void startElement(String Qname, StringBuffer out) {
		if (!(Qname == null || "".equals(Qname))) {
			out.append("<");
			out.append(Qname.trim());
			out.append(">");;
		}
	}

}
