package com.syrorex.trustpay.envelop;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds a parsed response: the three maps, the signature fields and the raw XML text, which
 * getValue searches directly.
 */
public class ResponseEnvelop implements Serializable {

	/**
	 * 信封使用三个 map 装载接口 Control / Parameters / Resultset
	 */
	private HashMap mControl;
	private HashMap mParameters;
	private HashMap mResultsets;
	private String sSignatureAlgorithm = "";
	private String sSignature = "";
	/**
	 * Starts null, unlike the signature fields; getValue needs setXML to have been called first.
	 */
	private String sXML;

	/**
	 * 构造对象
	 */
	public ResponseEnvelop() {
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
	 * 返回 XML Message
	 * 
	 * @return
	 */
	public String getXML() {
		return sXML;
	}

	/**
	 * 设置 XML Message
	 * 
	 * @param sxml
	 */
	public void setXML(String sxml) {
		sXML = sxml;
	}

	/**
	 * return request Signature
	 */

	public String getSignature() {
		return sSignature;
	}

	/**
	 * return Signature details
	 * 
	 * @return
	 */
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

	/**
	 * Returns the text between the first start tag and the first end tag of aTag
	 * in the XML message, or null if they are not found in that order.
	 */
	public String getValue(String aTag) {
		String tValue = null;
		// A null or empty aTag yields "" for both tags, so both indexes are 0 and the result is
		// null. A start tag carrying attributes is not matched.
		int tStartIndex = sXML.indexOf(getStartElement(aTag));
		int tEndIndex = sXML.indexOf(getEndElement(aTag));
		// Only the first occurrence of each tag is used. With a nested tag of the same name, the
		// text runs up to the first closing tag. An empty pair such as <Fee></Fee> gives "".
		if (tStartIndex >= 0 && tEndIndex >= 0 && tStartIndex < tEndIndex) {
			// Skips the start tag, whose length is the name plus two for < and >. For aTag Fee and
			// sXML <Fee>12</Fee>, start is 0, end is 7, so substring(5, 7) is "12".
			tValue = sXML.substring(tStartIndex + aTag.length() + 2, tEndIndex);
		}
		return tValue;
	}

	private String getEndElement(String Qname) {
		StringBuffer out = new StringBuffer();
		if ((Qname!=null) && (!"".equals(Qname))){
			out.append("</");
			out.append(Qname.trim());
			out.append(">");
		}
		return out.toString();
	}

	private String getStartElement(String Qname) {
		StringBuffer out = new StringBuffer();
		if ((Qname!=null) && (!"".equals(Qname))){
			out.append("<");
			out.append(Qname.trim());
			out.append(">");
		}
		return out.toString();
	}

}
