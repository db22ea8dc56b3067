package com.syrorex.trustpay.envelop;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds an outgoing message as three raw maps plus signature fields. The maps start empty, never
 * null, but the setters accept any map, including null.
 */
public class RequestEnvelop implements Serializable {
	

	/**
	 * 信封使用三个 map 装载接口 Control / Parameters / Resultset
	 */
	private HashMap mControl;
	private HashMap mParameters;
	private HashMap mResultsets;
	/**
	 * Signature fields default to empty strings, so their getters return "" rather than null until
	 * set.
	 */
	private String sSignatureAlgorithm = "";
	private String sSignature = "";

	/**
	 * 构造对象
	 */
	public RequestEnvelop() {
		mControl = new HashMap();
		mParameters = new HashMap();
		mResultsets = new HashMap();
	}

	/**
	 * 返回 Control 内容
	 * 
	 * @return HashMap
	 */
	public HashMap getControl() {
		// Returns the live map, not a copy; entries added by callers go straight into the
		// envelope.
		return mControl;
	}

	/**
	 * 返回 Parameters 内容
	 * 
	 * @return HashMap
	 */
	public HashMap getParameters() {
		return mParameters;
	}

	/**
	 * 返回 Resultset 内容
	 * 
	 * @return HashMap
	 */
	public HashMap getResultsets() {
		return mResultsets;
	}

	/**
	 * 设置Control内容
	 * 
	 * @param ihmControl
	 *            HashMap
	 */
	public void setControl(HashMap ihmControl) {
		mControl = ihmControl;
	}

	/**
	 * 设置Parameters 内容
	 * 
	 * @param ihmParameters
	 *            HashMap
	 */
	public void setParameters(HashMap ihmParameters) {
		mParameters = ihmParameters;
	}

	/**
	 * 设置Resultsets内容
	 * 
	 * @param ihmResultset
	 *            HashMap
	 */
	public void setResultsets(HashMap ihmResultset) {
		mResultsets = ihmResultset;
	}

	/**
	 * return request Signature
	 */

	public String getSSignature() {
		return sSignature;
	}

	public String getSignatureAlgorithm() {
		return sSignatureAlgorithm;
	}

	/**
	 * set Request Signature
	 * 
	 * @param iSignature
	 */
	public void setSignature(String iSignature) {
		sSignature = iSignature;

	}

	/**
	 * set signatureAlgorithm
	 * 
	 * @param iSignatureAlgorithm
	 */
	public void setSignatureAlgorithm(String iSignatureAlgorithm) {
		sSignatureAlgorithm = iSignatureAlgorithm;
	}
}
