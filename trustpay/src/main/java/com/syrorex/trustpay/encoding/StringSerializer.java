/*
 * Writes a value as <Qname>value</Qname>, appending the text as it stands. A null or empty value
 * writes nothing at all, not even an empty element.
 */
package com.syrorex.trustpay.encoding;

public class StringSerializer implements Serializer {

    public void serialize(String Qname, StringBuffer out, Object value,
            SerializationContext ctx) {

        // 序列化String
        // <tag>value</tag>

        if (!(value == null || "".equals(value)))
        {
            startElement(Qname, out);

            out.append(value);

            endElement(Qname, out);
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

        // A null or empty Qname yields bare text with no tags, while a Qname of only spaces passes
        // this check and trims to the tag "<>".
        if (!(Qname == null || "".equals(Qname))) {
            out.append("<");
            out.append(Qname.trim());
            out.append(">");
        }

    }

}
