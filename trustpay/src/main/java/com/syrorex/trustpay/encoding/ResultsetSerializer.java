/*
 * Writes a ResultsetEnvelop as markup by first handing the column definition map back to the
 * context under "cols". Each row then becomes a <row> element holding that row's values joined by
 * commas in column order. Column order comes from iterating the definition map's keys. That order
 * is taken once and reused for every row, so the cells of all rows line up with each other.
 */
package com.syrorex.trustpay.encoding;

import com.syrorex.trustpay.envelop.ResultsetEnvelop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResultsetSerializer implements Serializer {

    public void serialize(String Qname, StringBuffer out, Object value,
            SerializationContext ctx) {

        startElement(Qname, out);

        ResultsetEnvelop result = (ResultsetEnvelop) value;

        HashMap mResultsetDef = result.getResultsetDef();
        List lResultset = result.getResultset();
        List lColName = new ArrayList();

        // 序列化cols
        ctx.serialize("cols", out, mResultsetDef);

        // 获取列名
        Iterator it = mResultsetDef.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            String key = (String) entry.getKey();

            lColName.add(key);
        }

        // 获取行数与列数
        int rowSize = lResultset.size();
        int colSize = lColName.size();

        // 序列化resultset
        for (int i = 0; i < rowSize; i++) {
            HashMap mRow = (HashMap) lResultset.get(i);

            startElement("row", out);

            for (int j = 0; j < colSize; j++) {

                // A column missing from the row map gives null, which StringBuffer.append writes
                // as the text "null".
                out.append((String) mRow.get((String) lColName.get(j)));
                // Example: with three columns, j of 0 and 1 append a comma and j of 2 does not,
                // giving value1,value2,value3.
                if (j != colSize - 1) {
                    out.append(",");
                }
            }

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
