/*
 * Writes each Vector element inside its own "row" tag within the Qname element, and leaves the
 * element itself to the context.
 */
package com.syrorex.trustpay.encoding;

import java.util.Iterator;
import java.util.Vector;

public class VectorSerializer implements Serializer {
	
	public VectorSerializer() {
	}

	public void serialize(String Qname, StringBuffer out, Object value, SerializationContext ctx) {
		Vector vector = (Vector)value;
		Iterator iter = vector.iterator();
		
		startElement(Qname,out);
		while (iter.hasNext()) {
			startElement("row",out);
			// Passing a null name leaves the row tag as the only wrapper, so a map element shows
			// up as its key elements directly inside row.
			ctx.serialize(null,out, iter.next());
			endElement("row",out);
		}
		endElement(Qname,out);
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
