/*
 * Builds signed XML request messages and parses and checks signed XML responses. Both request
 * methods serialize the Control, Parameters and Resultsets sections into a Message node, sign that
 * node's GBK bytes with SHA1withRSA, and wrap the Message plus Signature-Algorithm and Signature
 * nodes in an MSG node. doResponse parses the reply through transformer, rebuilds the Message
 * element text, Base64-decodes the Signature, and checks it against the platform certificate from
 * MerchantConfig. A response that fails the check is rejected with AppException code 1302.
 */
package com.syrorex.trustpay.transformer;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.encoding.SerializationContext;
import com.syrorex.trustpay.encoding.SerializationContextImpl;
import com.syrorex.trustpay.envelop.RequestEnvelop;
import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.exception.AppException;
import com.syrorex.trustpay.security.Base64;
import com.syrorex.trustpay.security.signature.PKCS12ServerKeyStore;
import com.syrorex.trustpay.security.signature.ServerKeyStoreMap;
import com.syrorex.trustpay.security.signature.X509CertificateStore;
import com.syrorex.trustpay.security.signature.exception.SignSecurityException;
import com.syrorex.trustpay.util.LogWriter;
import com.syrorex.trustpay.util.MerchantConfig;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XmlTransformerImpl implements Transformer {

	/**
	 * The same constant is passed to the signer and written into the Signature-Algorithm node, so
	 * a request always names the algorithm it was signed with.
	 */
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	/**
	 * Replaced with a new LogWriter at the start of every doResponse call.
	 */
	private LogWriter iLogWriter = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.syrorex.trustpay.transformer.Transformer#doRequest(com.syrorex
	 * .trustpay.envelop.RequestEnvelop)
	 */
	public String doRequest(RequestEnvelop request) throws AppException {
		// sbMessage collects the serialized sections in the fixed order Control, Parameters,
		// Resultsets; sbMSG later holds the Message node plus the signature nodes.
		StringBuffer sbMessage = new StringBuffer("");
		StringBuffer sbMSG = new StringBuffer("");

		// 组织Control
		if (request.getControl() != null) {
			// A section is written only when its getter returns non-null, so an envelope with no
			// Control gets no Control node.
			SerializationContext ctx = new SerializationContextImpl();
			ctx.serialize("Control", sbMessage, request.getControl());
		}

		// 组织Parameters
		if (request.getParameters() != null) {
			SerializationContext ctx = new SerializationContextImpl();
			ctx.serialize("Parameters", sbMessage, request
					.getParameters());
		}

		// 组织Resultset
		if (request.getResultsets() != null) {
			SerializationContext ctx = new SerializationContextImpl();
			ctx.serialize("Resultsets", sbMessage, request
					.getResultsets());
		}

		// 获取Message信息
		String sMessage = sbMessage.toString();

		// 组织Message Node
		SerializationContext ctx = new SerializationContextImpl();
		// The buffer is replaced so the Message node holds the inner sections exactly once; the
		// signature is computed over this wrapped text, not over the bare sections.
		sbMessage = new StringBuffer("");
		ctx.serialize("Message", sbMessage, sMessage);

		sMessage = sbMessage.toString();
		
		// The MerchantID entry of the Control map selects the key, and a missing Control passes a
		// null name. If no key comes back, doSignature returns null and the request is sent
		// without signature nodes.
		PrivateKey tPrivateKey =getPrivateKey(request.getControl() == null ? null : (String)request.getControl().get("MerchantID"));
		
		//签名操作
		String sSignature = null;
		try {
			// An encoding failure is only printed, which leaves sSignature null and so also
			// produces an unsigned message.
			sSignature = doSignature(sMessage.getBytes("GBK"), tPrivateKey,
					SIGNATURE_ALGORITHM);
		} catch (AppException e) {
			e.printStackTrace();
			throw e;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		sbMSG.append(sbMessage);

		// Both signature nodes are added together or not at all, so a response parser never sees
		// one without the other.
		if (sSignature != null) {
			//构造Signature-Algorithm节点
			ctx = new SerializationContextImpl();
			ctx.serialize("Signature-Algorithm", sbMSG, SIGNATURE_ALGORITHM);

			//构造Signature节点
			ctx = new SerializationContextImpl();
			ctx.serialize("Signature", sbMSG, sSignature);
		}
		
		//构造MSG节点
		ctx = new SerializationContextImpl();
		StringBuffer sbResponse = new StringBuffer();
		// The result has the shape MSG containing Message, then Signature-Algorithm, then
		// Signature.
		ctx.serialize("MSG", sbResponse, sbMSG.toString());

		return sbResponse.toString();
	}
	
	
	/**
	 * 根据商户号获取相应的私钥
	 * @param keyName 商户号
	 * @return 服务端私钥
	 */
	private PrivateKey getPrivateKey(String keyName) {
		// A failure to obtain the key-store map is printed and yields a null key, which the
		// callers treat as "do not sign".
		ServerKeyStoreMap keyMap = null;
		try {
			keyMap = ServerKeyStoreMap.getUniqueInstance();
		} catch (TrxException e) {
			e.printStackTrace();
			return null;
		}
		return keyMap.getPrivateKey(keyName);
	}

	/**
	 * 功能：组包
	 * 参数：index对应商户名称在配置文件中的顺序号
	 */
	public String doRequestNew(RequestEnvelop request,int index) throws AppException {
		// Same assembly as doRequest; only the way the signing key is chosen differs.
		StringBuffer sbMessage = new StringBuffer("");
		StringBuffer sbMSG = new StringBuffer("");

		// 组织Control
		if (request.getControl() != null) {
			SerializationContext ctx = new SerializationContextImpl();
			ctx.serialize("Control", sbMessage, request.getControl());
		}

		// 组织Parameters
		if (request.getParameters() != null) {
			SerializationContext ctx = new SerializationContextImpl();
			ctx.serialize("Parameters", sbMessage, request
					.getParameters());
		}

		// 组织Resultset
		if (request.getResultsets() != null) {
			SerializationContext ctx = new SerializationContextImpl();
			ctx.serialize("Resultsets", sbMessage, request
					.getResultsets());
		}

		// 获取Message信息
		String sMessage = sbMessage.toString();

		// 组织Message Node
		SerializationContext ctx = new SerializationContextImpl();
		sbMessage = new StringBuffer("");
		ctx.serialize("Message", sbMessage, sMessage);

		sMessage = sbMessage.toString();
		
		//签名操作
		String sSignature = null;
		try {
			// The key comes from the merchant ID at position index in MerchantConfig rather than
			// from the Control map; an exception from the config lookup falls through to the
			// generic catch.
			PrivateKey tPrivateKey =getPrivateKey(MerchantConfig.getUniqueInstance().getMerchantID(index));
			sSignature = doSignature(sMessage.getBytes("GBK"), tPrivateKey,
					SIGNATURE_ALGORITHM);
		} catch (AppException e) {
			e.printStackTrace();
			throw e;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch(Exception e){
			// Any exception other than AppException or an encoding failure is reported as
			// AppException 1102, the same code doSignature uses for signing errors.
			System.out.println("初始化签名信息异常！");
			throw new AppException("1102", new Object[]{"签名交易报文时发生错误"});
		}
		
		sbMSG.append(sbMessage);

		if (sSignature != null) {
			//构造Signature-Algorithm节点
			ctx = new SerializationContextImpl();
			ctx.serialize("Signature-Algorithm", sbMSG, SIGNATURE_ALGORITHM);

			//构造Signature节点
			ctx = new SerializationContextImpl();
			ctx.serialize("Signature", sbMSG, sSignature);
		}
		
		//构造MSG节点
		ctx = new SerializationContextImpl();
		StringBuffer sbResponse = new StringBuffer();
		ctx.serialize("MSG", sbResponse, sbMSG.toString());
		
		return sbResponse.toString();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.syrorex.trustpay.transformer.Transformer#doResponse(java.lang.String)
	 */
	public ResponseEnvelop doResponse(String responseXML) throws AppException {
		//定义日志输出类
		iLogWriter = new LogWriter();
		
		//传输响应XML到ResponseEnvelop对象
		ResponseEnvelop response = transformer(responseXML);

		//获取签名算法及签名信息
		String sSignatureAlgorithm = response.getSignatureAlgorithm();
		String sSignature = response.getSignature();

		//获取Message节点信息
		String sPlainText = response.getValue("Message");

		// The signature is checked over the Message element including its tags, so the tags are
		// put back around the text returned by getValue before the bytes are taken.
		StringBuffer bufPlain = new StringBuffer("<");
        bufPlain.append(("Message")).append(">").append(sPlainText).append(
                "</").append(("Message")).append(
                ">");

		//Base64解码签名信息
		Base64 tBase64 = new Base64();
     	// The Base64 text comes from the Signature node that transformer stored.
     	byte[] tSign= tBase64.decode(sSignature.toString());

		//获取服务端证书
		Certificate tCertificate = null;
		try {
			// A TrxException leaves the certificate null; doVerifySignature then returns false and
			// the response is rejected with 1302.
			tCertificate = MerchantConfig.getUniqueInstance().getTrustpayCertificate();
		} catch (TrxException e) {
		}

		byte[] plainText = (byte[])null;
		try {
			// These bytes must match what the platform signed; if encoding fails, plainText stays
			// null and is still passed to verification.
			plainText = bufPlain.toString().getBytes("gb2312");
		} catch (Exception e) {
			System.out.println("byte[]异常！");
		}

		//执行验证签名操作
		boolean isVerify = doVerifySignature(plainText, tSign, tCertificate,
				sSignatureAlgorithm);

		//非法签名处理
		if (!isVerify)
			throw new AppException("1302", new Object[]{"网上支付平台的响应报文签名验证失败"});

		// Returned only after verification succeeds, so callers never receive an unverified
		// envelope from this method.
		return response;

	}

	
	/**
	 * Description 对传入的plain text数据进行签名运算
	 * @param plainText 明文信息
	 * @return 签名的BASE64编码后数据
	 */
	private String doSignature(byte[] plainText, PrivateKey privateKey,
			String signatureAlgorithm) throws AppException {
		// With a null key the method returns null instead of throwing, which is how the request
		// methods decide to omit the signature nodes.
		byte[] bSignData = (byte[]) null;
		String tSignedBase64 = null;
		if (privateKey != null) {
			try {
				bSignData = PKCS12ServerKeyStore.doSignature(plainText,
						privateKey, signatureAlgorithm);
				Base64 tBase64 = new Base64();
				tSignedBase64 = tBase64.encode(bSignData);
			} catch (SignSecurityException se) {
				// Signer failures become AppException 1102 with the underlying exception dropped.
				throw new AppException("1102", new Object[]{"签名交易报文时发生错误"});
			}
		}
		return tSignedBase64;
	}

	
	/**
	 * Description 对传入的plain text数据进行验签运算
	 * @param plainText 明文信息
	 * @return true or false
	 */
	private boolean doVerifySignature(byte[] plainText, byte[] signedData,
			Certificate cert, String signatureAlgorithm) throws AppException {
		// Returns false both when no certificate is given and when the verifier throws, so callers
		// cannot tell a bad signature from a setup failure.
		boolean isUnModified = false;
		if (cert != null) {
			try {
				isUnModified = X509CertificateStore.doVerifySignature(
						plainText, signedData, cert, signatureAlgorithm);
			} catch (SignSecurityException se) {
			}
		}
		return isUnModified;
	}
	
	/**
	 * 根据Base64编码的证书信息转化为证书对象
	 * @param tBase64Cert Base64编码的证书字符串
	 * @return Certificate
	 */
	private Certificate getCertificate(String tBase64Cert) {
		// Returns null if the decoded bytes do not parse as an X.509 certificate.
		Certificate tCertificate = null;
		Base64 tBase64 = new Base64();
		byte[] tCertBytes = tBase64.decode(tBase64Cert);
		java.io.ByteArrayInputStream bais = new ByteArrayInputStream(
				tCertBytes);
		try {
			CertificateFactory tCertificateFactory = null;
			tCertificateFactory = CertificateFactory.getInstance("X.509");
			tCertificate = tCertificateFactory.generateCertificate(bais);
		} catch (CertificateException cex) {
			
		}
		return tCertificate;
	}

	/**
	 * 占位方法，始终返回null。
	 * @param index 商户顺序号
	 * @return null
	 */
	private PrivateKey getPrivateKey(int index) {
		// Always returns null whatever the index.
		return null;
	}
	
	
	/**
	 * Description：把 message的字符串报文转换成 XML对象.
	 * @param tXML
	 * @return
	 */
	public ResponseEnvelop transformer(String tXML) throws AppException {
		ResponseEnvelop resp = new ResponseEnvelop();
		// The raw response text is kept on the envelope before parsing, so it is stored even when
		// parsing then fails.
		resp.setXML(tXML);
		try {
			// 禁止DOCTYPE声明，防止外部实体注入
			SAXReader reader = new SAXReader();
			// With this feature set, any document containing a DOCTYPE fails to parse and surfaces
			// as AppException 1205; a SAXException from setFeature maps to the same code.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = reader.read(new StringReader(tXML));

			if (document == null)
				throw new AppException("DocumentPaseringNull");

			Element root = document.getRootElement();
			// Only direct children of the root are examined; other names are ignored, and a
			// repeated Signature or Signature-Algorithm node overwrites the earlier value.
			for (Iterator iter = root.elementIterator(); iter.hasNext();) {
				Element element = (Element) iter.next();
				if ("Message".equals(element.getName())) {
					processMessage(element, resp);
				}

				if ("Signature".equals(element.getName())) {
					resp.setSignature(element.getTextTrim());
				}

				if ("Signature-Algorithm".equals(element.getName())) {
					resp.setSignatureAlgorithm(element.getTextTrim());
				}
			}
		} catch (DocumentException de) {
			throw new AppException("1205", new Object[]{"无法辨识网上支付平台的响应报文"});
		} catch (SAXException se) {
			throw new AppException("1205", new Object[]{"无法辨识网上支付平台的响应报文"});
		}
		return resp;
	}

	
	/**
	 * 
	 * Description：解析Control节点信息
	 * @param elements
	 * @return
	 */
	private HashMap processControl(Element elements) {
		// Flattens children into name-to-trimmed-text pairs; a repeated child name keeps only its
		// last value, and nested children are not descended into.
		HashMap mControl = new HashMap();
		for (Iterator iter = elements.elementIterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			mControl.put(element.getName(), element.getTextTrim());

		}
		return mControl;
	}

	
	/**
	 * Description:解析方法，对Parameters节点进行解析
	 * @param elements
	 * @return
	 */
	private HashMap processParameters(Element elements) {
		HashMap mParameters = new HashMap();
		for (Iterator iter = elements.elementIterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			mParameters.put(element.getName(), element.getTextTrim());
		}
		return mParameters;
	}

	
	/**
	 * Description:解析方法，对Resultsets节点进行解析
	 * @param elements
	 * @return
	 */
	private HashMap processResultsets(Element elements) {
		// Each child becomes a key whose value is a list of rows, one per grandchild; for example,
		// Orders holding two Row nodes with Id 1 and Id 2 gives {Orders=[{Id=1}, {Id=2}]}.
		HashMap mResultsets = new HashMap();
		for (Iterator iter = elements.elementIterator(); iter.hasNext();) {
			Element element = (Element) iter.next();

			// A child with no rows still gets an entry with an empty list.
			List lResultSet = new ArrayList();

			for (Iterator iterChild0 = element.elementIterator(); iterChild0
					.hasNext();) {
				Element elementChild = (Element) iterChild0.next();
				HashMap mRow = processRow(elementChild);
				lResultSet.add(mRow);
			}

			mResultsets.put(element.getName(), lResultSet);
		}
		return mResultsets;
	}

	
	/**
	 * Description:处理每一行数据
	 * @param elements
	 * @return
	 */
	private HashMap processRow(Element elements) {
		// Same flattening as processControl, applied to one row; a repeated column name keeps the
		// last value.
		HashMap mRow = new HashMap();
		for (Iterator iter = elements.elementIterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			mRow.put(element.getName(), element.getTextTrim());
		}
		return mRow;
	}

	
	/**
	 * Description:Message节点解析
	 * @param elements
	 * @param response
	 */
	private void processMessage(Element elements, ResponseEnvelop response) {
		// Only Control, Parameters and Resultsets children are stored; a section that is absent
		// leaves its setter uncalled, and a repeated section replaces the earlier map.
		for (Iterator iter = elements.elementIterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			HashMap hMap = null;
			if ("Control".equals(element.getName())) {
				hMap = processControl(element);
				response.setControl(hMap);
			}

			if ("Parameters".equals(element.getName())) {
				hMap = processParameters(element);
				response.setParameters(hMap);
			}

			if ("Resultsets".equals(element.getName())) {
				hMap = processResultsets(element);
				response.setResultsets(hMap);
			}
		}
	}

	/**
	 * Empty entry point; running the class does nothing.
	 */
	public static void main(String[] args) throws AppException {
	}

}
