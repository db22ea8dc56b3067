/*
 * Writes a ResultsetEnvelop as markup. Its column definition map goes back to the context under
 * "cols". Each row then becomes a "row" element holding that row's values joined by commas.
 * Everything is wrapped in the Qname element when a name is given.
 */
package com.syrorex.trustpay.encoding;

import com.syrorex.trustpay.envelop.ResultsetEnvelop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResultsetSerializer implements Serializer {

	public ResultsetSerializer() {
	}

	public void serialize(String Qname, StringBuffer out, Object value, SerializationContext ctx) {
		
		startElement(Qname,out);
		
		ResultsetEnvelop result = (ResultsetEnvelop)value;
		HashMap mResultsetDef = result.getResultsetDef();
		List lResultset = result.getResultset();
		
		//输出resultset定义
		List lColName = new ArrayList();
		ctx.serialize("cols",out,mResultsetDef);
		
		// Column order comes from iterating the same definition map that the "cols" output walked,
		// so row values line up with that listing; with columns col1, col2 and col3, each row
		// becomes <row>value1,value2,value3</row>, in the map's iteration order.
		Iterator it = mResultsetDef.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry entry = (Map.Entry) it.next();
			String key = (String)entry.getKey();
			lColName.add(key);
		}
		
		//输出resultset内容
		int rowSize = lResultset.size();
		int colSize = lColName.size();
		
		for (int i=0; i<rowSize; i++) {
			HashMap mRow = (HashMap)lResultset.get(i);
			startElement("row",out);
			for (int j=0; j<colSize; j++) {
				out.append((String)mRow.get(lColName.get(j)));
				if (j!=(colSize-1))
						out.append(",");
			}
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
