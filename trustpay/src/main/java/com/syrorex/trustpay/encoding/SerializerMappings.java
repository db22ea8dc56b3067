/*
 * Holds one shared instance, built when the class loads, that maps a value's type to a reusable
 * serializer.
 */
package com.syrorex.trustpay.encoding;

import com.syrorex.trustpay.envelop.ResultsetEnvelop;

import java.util.HashMap;
import java.util.Vector;

public class SerializerMappings {
	
	private HashMap maps;
	
	private static SerializerMappings _SerializerMappings = new SerializerMappings();
	
	private SerializerMappings(){
		init();
	}
	
	public static SerializerMappings getInstance(){
		return _SerializerMappings;
	}
	public Serializer getSerializer(Object value){
		String key = null;
		
		// The checks run in order and the last match wins; a value of none of these types leaves
		// the key null, and null is returned.
		if (value instanceof HashMap) key = "HashMap";
		
		if (value instanceof String) key = "String";
		
		if (value instanceof Vector) key = "Vector";
		
		if (value instanceof ResultsetEnvelop) key = "Resultset";
		
		// A null value is sent to the string serializer, which then writes nothing.
		if (value == null) {
			value = "";
			key = "String";
		}
		
		return (Serializer) maps.get(key);
	}
	
	/**
	 * 初始化serializer
	 */
	private void init(){
		maps = new HashMap();
		maps.put("HashMap", new HashMapSerializer());
		maps.put("String",new StringSerializer());
		maps.put("Vector", new VectorSerializer());
		maps.put("Resultset", new ResultsetSerializer());
	}

}
