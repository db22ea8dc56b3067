/*
 * Sends any value to the serializer that SerializerMappings picks for its type, and passes itself
 * along so that container serializers come back through it for nested values; main exercises maps,
 * vectors and result sets.
 */
package com.syrorex.trustpay.encoding;

import com.syrorex.trustpay.envelop.ResultsetEnvelop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class SerializationContextImpl implements SerializationContext {

	public SerializationContextImpl() {

	}

	/**
	 * 序列化值
	 */
	public void serialize(String Qname, StringBuffer out, Object value) {
		Serializer serializer = SerializerMappings.getInstance().getSerializer(value);
		
		if (serializer==null)
			System.err.println("找不到对应的序列化器："+value.getClass().getName());
		
		// Passing this context lets the HashMap, Vector and result set serializers call back here
		// for each child, so nesting of any depth is handled one level per call.
		serializer.serialize(Qname, out, value, this);
	}
	
	public static void main(String[] args) {
		SerializationContextImpl s = new SerializationContextImpl();
		StringBuffer sb = new StringBuffer();
		
		
		/*测试hashmap,vector序列化*/
		HashMap hMap = new HashMap();
		hMap.put("key1","value1");
		hMap.put("key2","value2");
		hMap.put("key3","value3");
		
		//将hashmap插入hashmap
		HashMap hMap1 = new HashMap();
		hMap1.put("key1","value1");
		hMap1.put("key2","value2");
		hMap1.put("key3","value3");
		// This puts a map inside a map: serializing key4 comes back through the context, which
		// picks the map serializer again and produces a nested key4 element.
		hMap.put("key4", hMap1);
		
		Vector v = new Vector();
		v.add(hMap);
		v.add(hMap1);
		
		s.serialize("Vector", sb, v);
		
		
		/*测试resultset序列化*/
		sb = new StringBuffer();
		
		ResultsetEnvelop resultset = new ResultsetEnvelop();
		HashMap mCols = new HashMap();
		mCols.put("col1","colname1");
		mCols.put("col2","colname2");
		mCols.put("col3","colname3");
		
		List lRows = new ArrayList();
		for (int i=0; i<3; i++) {
		
			HashMap mRow = new HashMap();
			mRow.put("col1","value1");
			mRow.put("col2","value2");
			mRow.put("col3","value3");
			lRows.add(mRow);
		}
		resultset.setResultsetDef(mCols);
		resultset.setResultset(lRows);
		
		s.serialize("kc01", sb, resultset);
		System.out.println(sb);
		
	}

}
