/*
 * Builds signed XML request messages for the payment platform, and parses and checks the signed
 * XML replies it sends back. doRequest serializes the request's Control, Parameters and Resultsets
 * sections into one Message element. It signs that element's GBK bytes with SHA1withRSA, using the
 * private key picked by the Control's MerchantID, and wraps Message, Signature-Algorithm and the
 * Base64 Signature in an MSG element. doResponse uses transformer to fill a ResponseEnvelop with
 * the Message sections as maps plus the signature fields, then verifies the signature against the
 * platform certificate from MerchantConfig. Failures surface as a TrxException carrying a code.
 */
package com.syrorex.trustpay.transformer;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.encoding.SerializationContext;
import com.syrorex.trustpay.encoding.SerializationContextImpl;
import com.syrorex.trustpay.envelop.RequestEnvelop;
import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.security.Base64;
import com.syrorex.trustpay.security.signature.PKCS12ServerKeyStore;
import com.syrorex.trustpay.security.signature.ServerKeyStoreMap;
import com.syrorex.trustpay.security.signature.X509CertificateStore;
import com.syrorex.trustpay.security.signature.exception.SignSecurityException;
import com.syrorex.trustpay.util.MerchantConfig;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Keeps no per-instance state; the only field is the static signature algorithm constant.
 */
public class XmlTransformerImpl implements Transformer {

	/**
	 * 组织交易请求信息并作数字签名
	 * @param request
	 * @throws TrxException
	 * @return
	 */
	public String doRequest(RequestEnvelop request) throws TrxException {

		// A fresh SerializationContextImpl is created before every serialize call in this method.
		SerializationContext ctx = null;
		//签名信息
		StringBuffer sbMessage = new StringBuffer("");
		// sbMSG collects the MSG body: the wrapped Message first, then the signature elements.
		StringBuffer sbMSG = new StringBuffer("");

		// Sections are appended in the fixed order Control, Parameters, Resultsets, and a null
		// section is left out; that order becomes part of the signed bytes.
		if (request.getControl() != null) {
			ctx = new SerializationContextImpl();
			ctx.serialize("Control", sbMessage, request.getControl());
		}

		if (request.getParameters() != null) {
			ctx = new SerializationContextImpl();
			ctx.serialize("Parameters", sbMessage, request.getParameters());
		}

		if (request.getResultsets() != null) {
			ctx = new SerializationContextImpl();
			ctx.serialize("Resultsets", sbMessage, request.getResultsets());
		}
		

		String sMessage = sbMessage.toString();
		//封装Message标签
		ctx = new SerializationContextImpl();
		// sbMessage is replaced with a new buffer so it ends up holding only the Message-wrapped
		// text, which is both signed and sent.
		sbMessage = new StringBuffer("");
		ctx.serialize("Message", sbMessage, sMessage);

		// The signing key is looked up by the Control's MerchantID; with no Control, the lookup
		// receives null as its name.
		sMessage = sbMessage.toString();

		//按请求报文中的商户号获取私钥
		PrivateKey tPrivateKey = getPrivateKey(request.getControl() == null ? null : (String) request.getControl().get("MerchantID"));

		String sSignature = null;


		// The signature covers these exact GBK bytes, so any change to sMessage after this point
		// would make it not match the text that is sent.
		try {
			//转码
			sSignature = doSignature(sMessage
					.getBytes("GBK"), tPrivateKey,
					SIGNATURE_ALGORITHM);
		} catch (UnsupportedEncodingException e) {
			throw new TrxException("JS1103", "签名信息转码时出错!");

		}

		sbMSG.append(sbMessage);
		// Signature-Algorithm is written before Signature, and both follow the Message element
		// inside MSG.
		if (sSignature != null) {
			ctx = new SerializationContextImpl();
			ctx.serialize("Signature-Algorithm", sbMSG,
					SIGNATURE_ALGORITHM);

			ctx = new SerializationContextImpl();
			ctx.serialize("Signature", sbMSG,
					sSignature);
		}

		ctx = new SerializationContextImpl();
		StringBuffer sbResponse = new StringBuffer();
		ctx.serialize("MSG", sbResponse, sbMSG.toString());
		return sbResponse.toString();
	}

  /**
   * Any TrxException from getting the key store singleton is rethrown as code 1102, with the
   * original message kept as detail.
   */
  private PrivateKey getPrivateKey(String keyName) throws TrxException
  {
	  ServerKeyStoreMap keyMap = null;
	  try {
		keyMap = ServerKeyStoreMap.getUniqueInstance();
	 }
	 catch(TrxException e) {
		throw new TrxException("1102", "签名交易报文时发生错误", e.getMessage());
	 }

    return keyMap.getPrivateKey(keyName);
  }


	/**
	 * 处理网上支付网关返回的响应信息
	 * @param responseXML
	 * @throws TrxException
	 * @return
	 */
	public ResponseEnvelop doResponse(String responseXML) throws TrxException {
		//封装返回信息
		ResponseEnvelop response = this.transformer(responseXML);

		// The signature fields come from the top-level Signature and Signature-Algorithm elements
		// read in transformer.
		String sSignatureAlgorithm = response.getSignatureAlgorithm();
		String sSignature = response.getSignature();
		String sPlainText = response.getValue("Message");
		//对返回的验证数据进行解码
		StringBuffer bufPlain = new StringBuffer("<");
		// The Message value is wrapped again in Message tags, so the text checked has the same
		// Message-wrapped form that doRequest signs.
		bufPlain.append("Message").append(">").append(sPlainText).append("</").
				append("Message").append(">");
		Base64 tBase64 = new Base64();

		// The Base64 signature text is decoded to raw bytes for verification.
		byte[] tSign = tBase64.decode(sSignature.toString());
    //从商户配置中得到网上支付平台证书
     Certificate tCertificate = null;
     // If loading the certificate fails, the exception is dropped and tCertificate stays null;
     // doVerifySignature then returns false and the reply is rejected with 1302.
     try {
    	tCertificate = MerchantConfig.getUniqueInstance().getTrustpayCertificate();
    } catch (TrxException e){

     }

		//验证签名
		byte[] bufPlainbyte = null;

		try {
			// GBK is used here as well, matching the charset that doRequest signs with.
			bufPlainbyte = bufPlain.toString().getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			throw new TrxException("JS1104", "签名信息转码时出错!");
		}

		//验证签名数据
		if (!doVerifySignature(bufPlainbyte, tSign,
				tCertificate, sSignatureAlgorithm)) {
			//验证失败抛出异常
			throw new TrxException("1302", "网上支付平台的响应报文签名验证失败");
		}

		// The envelope is returned only after the signature check passes.
		return response;
	}

	/**
	 * 数字签名算法
	 */
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	/**
	 * 使用私钥对明文进行数字签名
	 * @param plainText 签名的明文
	 * @param privateKey 私钥
	 * @param signatureAlgorithm 使用的签名算法
	 * @return Base64编码的签名数据
	 */
	private String doSignature(byte[] plainText, PrivateKey privateKey,
							   String signatureAlgorithm) throws TrxException {
		byte[] bSignData = null;
		String sSignData = null;
		String tSignedBase64 = null;

		// A null key raises 1102 instead of producing an unsigned message.
		if (privateKey != null) {
			try {
				bSignData = PKCS12ServerKeyStore.doSignature(plainText, privateKey,
						signatureAlgorithm);
				Base64 tBase64 = new Base64();
				tSignedBase64 = tBase64.encode(bSignData);
			} catch (SignSecurityException e) {
				throw new TrxException("1102", "签名交易报文时发生错误", e.getMessage());
			}
		} else {
			throw new TrxException("1102", "签名交易报文时发生错误", "签名私钥为空");
		}
		return tSignedBase64;
	}

	/**
	 * 对由私钥签名后返回的验证字符串进行签名验证
	 * @param plainText 签名的明文
	 * @param signedData 待验证的签名数据
	 * @param cert 证书
	 * @param signatureAlgorithm 使用的签名算法
	 * @return 签名是否正确
	 */
	private boolean doVerifySignature(byte[] plainText, byte[] signedData,
									  Certificate cert, String signatureAlgorithm) throws
			TrxException {
		// Starts as false, so a null certificate counts as a failed check rather than an error.
		boolean isUnModified = false; //签名是否正确

		if (cert != null) {
			try {
				isUnModified = X509CertificateStore.doVerifySignature(plainText,
						signedData, cert, signatureAlgorithm);
			}
			catch (SignSecurityException e) {
				throw new TrxException("1302", "网上支付平台的响应报文签名验证失败", e.getMessage());
			}
		}
		return isUnModified;
	}

	/**
	 * 解析网上支付平台返回的命令回执文件
	 * @param tXML xml格式的信息
	 * @throws TrxException 交易异常
	 */
	public ResponseEnvelop transformer(String tXML) throws
			TrxException {

		ResponseEnvelop resp = new ResponseEnvelop();

		// The raw reply text is stored on the envelope as received.
		resp.setXML(tXML);
		//解析返回的xml报文，返回的xml报文含有一级标签：
		//Message、Signature以及Signature-Algorithm

		try {

			//禁止解析外部实体
			SAXReader reader = new SAXReader();
			// External general and parameter entities and external DTD loading are switched off
			// before read; if the parser rejects any of these features, the call fails with 1305.
			try {
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (SAXException se) {
				throw new TrxException("1305", "DOM解析时发生错误", se.getMessage());
			}
			Document document = reader.read(new StringReader(tXML));
			if (document == null) {
				throw new TrxException("1305", "DOM解析时发生错误", "DOM树为空");
			}
			Element root = document.getRootElement();
			// Only direct children of the root are examined, matched by exact name; other tags are
			// ignored, and a repeated tag overwrites the earlier value.
			for (
					Iterator iter = root.elementIterator(); iter.hasNext(); ) {
				Element element = (Element) iter.next();
				// 判断是否为Message标签
				if ("Message".equals(element.getName())) {
					processMessage(element, resp);
				}

				if ("Signature".equals(element.getName())) {
					resp.setSignature( element.getTextTrim());
				}

				if ("Signature-Algorithm".equals(element.getName())) {
					resp.setSignatureAlgorithm( element.getTextTrim());
				}
			}

		}
		catch (DocumentException pe) {
			// Malformed XML surfaces as 1305 with the parser's message as detail.
			throw new TrxException("1305", "DOM解析时发生错误", pe.getMessage());
		}

		return resp;
	}

	/**
	 * 处理Message标签下的子标签
	 * @param elements 待处理的标签
	 * @param response 设置ResponseEnvelop属性用
	 */
	private void processMessage(Element elements, ResponseEnvelop response) {

		// Each Control, Parameters or Resultsets child replaces what the envelope held, so a
		// repeated section keeps only the last one.
		for (
				Iterator iter = elements.elementIterator(); iter.hasNext(); ) {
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
	 * 处理Control标签
	 * @param elements 标签
	 * @return hashmap数据
	 */
	private HashMap processControl(Element elements) {
		// Flattens direct children into a name to trimmed text map; nested elements are not
		// descended into, and a repeated name keeps the last value.
		HashMap mControl = new HashMap();

		for (
				Iterator iter = elements.elementIterator(); iter.hasNext(); ) {
			Element element = (Element) iter.next();
			mControl.put(element.getName(), element.getTextTrim());
		}

		return mControl;
	}

	/**
	 * 处理Parameters标签
	 * @param elements 标签
	 * @return Hashmap数据
	 */
	private HashMap processParameters(Element elements) {
		// Same flattening as processControl, applied to Parameters.
		HashMap mParameters = new HashMap();

		for (
				Iterator iter = elements.elementIterator(); iter.hasNext(); ) {
			Element element = (Element) iter.next();
			mParameters.put(element.getName(), element.getTextTrim());
		}

		return mParameters;
	}

	/**
	 * 处理Resultsets标签
	 * @param elements 标签
	 * @return HashMap数据
	 */
	private HashMap processResultsets(Element elements) {
		HashMap mResultsets = new HashMap();

		// Each child of Resultsets is a named result set whose children are rows, e.g.
		// <Orders><Row><Id>1</Id></Row><Row><Id>2</Id></Row></Orders> becomes Orders mapped to
		// [{Id=1},{Id=2}].
		for (
				Iterator iter = elements.elementIterator(); iter.hasNext(); ) {
			Element element = (Element) iter.next();

			// Rows keep their document order in the list, and row element names are not checked.
			List lResultSet = new ArrayList();
			for (
					Iterator iterChild0 = element.elementIterator();
					iterChild0.hasNext(); ) {
				Element elementChild = (Element) iterChild0.next();
				HashMap mRow = processRow(elementChild);
				lResultSet.add(mRow);
			}
			mResultsets.put(element.getName(), lResultSet);
		}

		return mResultsets;
	}

	/**
	 * 处理Row标签
	 * @param elements 标签
	 * @return HashMap数据
	 */
	private HashMap processRow(Element elements) {
		// Each field child of a row becomes a name to trimmed text entry.
		HashMap mRow = new HashMap();

		for (
				Iterator iter = elements.elementIterator(); iter.hasNext(); ) {
			Element element = (Element) iter.next();
			mRow.put(element.getName(), element.getTextTrim());
		}

		return mRow;
	}
}
