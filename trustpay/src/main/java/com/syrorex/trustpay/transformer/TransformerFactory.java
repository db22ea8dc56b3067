/*
 * Returns a new XmlTransformerImpl on each call, and returns null if constructing it throws.
 */
package com.syrorex.trustpay.transformer;

/**
 * 报文转换工厂类
 */

public class TransformerFactory {

	/**
	 * 取得转换对象（目前只有一种XML转换对象）
	 * @return 转换对象
	 */
	public static Transformer getTransformer() {
		Transformer tTransformer = null;

		try {
			tTransformer = new XmlTransformerImpl();
		} catch (Exception e) {

		}

		return tTransformer;
	}

}
