/*
 * Dispatches serialization by the value's type. It asks the SerializerMappings singleton for a
 * serializer matching the value, then calls it with itself as the context, so nested values come
 * back through the same lookup. All output accumulates in the caller's StringBuffer. The main
 * method is a manual exercise that serializes a Vector of maps, one nested in the other, and then
 * a three-row result set.
 */
package com.syrorex.trustpay.encoding;

import com.syrorex.trustpay.envelop.ResultsetEnvelop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class SerializationContextImpl implements SerializationContext {

    public void serialize(String Qname, StringBuffer out, Object value) {
        // 执行实际的序列化

        // 1.得到实际序列化的类

        Serializer serializer = SerializerMappings.getInstance().getSerializer(
                value);

        // A missing mapping is logged to stderr and fails the serialization with its type name.
        if (serializer == null) {
            System.err.println("找不到对应的序列化器："
                    + value.getClass().getName());
            throw new IllegalArgumentException("找不到对应的序列化器："
                    + value.getClass().getName());
        }

        // 2 执行实际的序列化
        serializer.serialize(Qname, out, value, this);

    }

    

    
    public static void main(String[] args) {
        SerializationContextImpl s = new SerializationContextImpl();
        StringBuffer sb = new StringBuffer();
        
        // 1.测试hash
        
        HashMap hMap = new HashMap();
        
        hMap.put("key1","value1");
        hMap.put("key2","value2");
        hMap.put("key3","value3");
        
        
        HashMap hMap1 = new HashMap();
        
        hMap1.put("key1","value1");
        hMap1.put("key2","value2");
        hMap1.put("key3","value3");
        
        // hMap now holds hMap1, and hMap1 is also added to the Vector directly, so the same map
        // object is reached twice during serialization.
        hMap.put("key4",hMap1);
        
        
        Vector v = new Vector();
        v.add(hMap);
        v.add(hMap1);
        
        // The output of this call is dropped when sb is replaced below; only the result set output
        // is printed.
        s.serialize("Vector",sb,v);
        
        sb = new StringBuffer();
        
        //2 测试resultset
        
        ResultsetEnvelop resultset = new ResultsetEnvelop();
        
        
        // result set def
        HashMap mCols = new HashMap();
        mCols.put("col1","colname1");
        mCols.put("col2","colname2");
        mCols.put("col3","colname3");
        
        //resultset
        List lRows = new ArrayList();
        
        // Every row holds the same three keys as the definition map, so no column lookup in a row
        // comes back empty.
        for (int i = 0; i < 3; i++) {
            
            HashMap mRow = new HashMap();
            
            mRow.put("col1","value1");
            mRow.put("col2","value2");
            mRow.put("col3","value3");
            
            lRows.add(mRow);
        }
        
        resultset.setResultsetDef(mCols);
        resultset.setResultset(lRows);
        
        s.serialize("kc01",sb,resultset);
              
        System.out.println(sb);
        
        
    }
  

}
