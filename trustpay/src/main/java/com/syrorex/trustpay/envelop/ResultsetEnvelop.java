/*
 * Holds one result set: column values kept both in a map and in an insertion-ordered name list, a
 * list of row strings, and a result list and definition map that are set separately. The getters
 * return the live collections, so callers' changes show up here.
 */
package com.syrorex.trustpay.envelop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 响应通讯中，Resultset是包含在子信封内的数据, 是基本类型的数据结构。 解析Response类时根据实际数据建立相应的Resultset子信封。
 * Response类提供相应的方法根据结果集解析为HashMap和代码2维数组
 */
public class ResultsetEnvelop implements Serializable {
	private HashMap mCols = null;
	// 属性行
	private List lColNames = null;
	// 数值行
	private List lRows = null;
	// 数值行
	private List lResultset = null;
	// ResultSet 结构描述定义
	private HashMap mResultsetDef = null;

	/**
	 * lResultset and mResultsetDef are not created here and stay null until their setters run.
	 */
	public ResultsetEnvelop() {
		mCols = new HashMap();
		lColNames = new ArrayList();
		lRows = new ArrayList();
	}

	/**
	 * return HashMap cols
	 */
	public HashMap getCols() {
		return mCols;
	}

	/**
	 * return List ColNames
	 */
	public List getColNames() {
		return lColNames;
	}

	/**
	 * return List Rows
	 */
	public List getRows() {
		return lRows;
	}

	/**
	 * Each call appends to the name list even if the name already exists, so a repeated name
	 * appears twice there while the map keeps only the last value.
	 */
	public void setColValue(String name, Object value) {
		lColNames.add(name);
		mCols.put(name, value);
	}

	public Object getValue(String name) {
		return mCols.get(name);
	}

	public void addRow(String row) {
		lRows.add(row);
	}

	/**
	 * set Resultset list
	 */
	public void setResultset(List aResultset) {
		lResultset = aResultset;
	}

	public List getResultset() {
		return lResultset;
	}

	public HashMap getResultsetDef() {
		return mResultsetDef;
	}

	public void setResultsetDef(HashMap map) {
		mResultsetDef = map;
	}
}
