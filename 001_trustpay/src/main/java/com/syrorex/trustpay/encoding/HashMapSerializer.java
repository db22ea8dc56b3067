package com.syrorex.trustpay.encoding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes a HashMap as an element whose children are its entries. Each entry is serialized through
 * the context with its key as the tag name.
 */
public class HashMapSerializer implements Serializer {

	public HashMapSerializer() {
	}

	public void serialize(String Qname, StringBuffer out, Object value, SerializationContext ctx) {
		HashMap map = (HashMap) value;
		
		startElement(Qname,out);
		
		// Children follow HashMap iteration order, so their order is not fixed. Keys must be
		// Strings.
		Iterator i = map.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry)i.next();
			String key = (String)entry.getKey();
			Object val = entry.getValue();
			// Text is escaped here, where it becomes element content; StringSerializer writes as
			// given because it also wraps whole messages. An entity that a setter already wrote,
			// such as &amp;, is kept.
			if (val instanceof String)
				val = ((String) val).replaceAll("&(?!#?\\w+;)", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			
			ctx.serialize(key,out,val);
		}
		
		endElement(Qname,out);
	}
	
	private void endElement(String Qname, StringBuffer out) {
		// A null or empty name writes no tag, so the content is inlined into the parent element.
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
