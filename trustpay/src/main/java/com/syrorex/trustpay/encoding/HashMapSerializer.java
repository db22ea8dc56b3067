package com.syrorex.trustpay.encoding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes each entry as a child element named by its key, inside a Qname wrapper. HashMap gives no
 * fixed entry order.
 */
public class HashMapSerializer implements Serializer {

    public void serialize(String Qname, StringBuffer out, Object value,
            SerializationContext ctx) {

        HashMap map = (HashMap) value;
        startElement(Qname, out);

        Iterator i = map.entrySet().iterator();

        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            // Keys must be Strings; any other key type throws ClassCastException.
            String key = (String) entry.getKey();
            Object val = entry.getValue();
            // Text is escaped here, where it becomes element content; StringSerializer writes as
            // given because it also wraps whole messages. An entity that a setter already wrote,
            // such as &amp;, is kept.
            if (val instanceof String)
                val = ((String) val).replaceAll("&(?!#?\\w+;)", "&amp;").replace("<", "&lt;").replace(">", "&gt;");

            ctx.serialize(key, out, val);
        }

        endElement(Qname, out);

    }

    private void endElement(String Qname, StringBuffer out) {

        // A null or empty Qname drops the wrapper, so only the child elements are written.
        if (Qname != null && !"".equals(Qname)) {
            out.append("</");
            out.append(Qname.trim());
            out.append(">");
        }
    }

    private void startElement(String Qname, StringBuffer out) {

        if (!(Qname == null || "".equals(Qname))) {
            out.append("<");
            out.append(Qname.trim());
            out.append(">");
        }

    }

}
