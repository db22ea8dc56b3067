/*
 * Writes a Vector as an optional <Qname> wrapper holding one <row> element per item, in iteration
 * order. Each item is passed back to the context with a null name, so the item's serializer gets
 * no tag name of its own.
 */
package com.syrorex.trustpay.encoding;

import java.util.Iterator;
import java.util.Vector;

public class VectorSerializer implements Serializer {

    public void serialize(String Qname, StringBuffer out, Object value,
            SerializationContext ctx) {

        Vector vector = (Vector) value;

        Iterator iter = vector.iterator();

        startElement(Qname, out);

        // With Qname "Vector", an empty Vector yields just <Vector></Vector>.
        while (iter.hasNext()) {

            startElement("row", out);

            ctx.serialize(null, out, iter.next());

            endElement("row", out);

        }

        endElement(Qname, out);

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
            out.append(">");
        }

    }

}
