/*
 * Parses one X.509 certificate from a stream and verifies signatures against a certificate's
 * public key. Its static block moves the provider to position 1 in the same way as
 * PKCS12ServerKeyStore. Unlike that class, it wraps the underlying exception as the cause of the
 * exception it throws.
 */
package com.syrorex.trustpay.security.signature;

import com.syrorex.trustpay.security.signature.exception.CertificateStoreException;
import com.syrorex.trustpay.security.signature.exception.SignSecurityException;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class X509CertificateStore implements CertificateStore{
	public static final String providerClassName = "com.sun.net.ssl.internal.ssl.Provider";
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	static
	{
		try
		{
			Provider tProvider = (Provider)Class.forName(providerClassName).newInstance();
			if(Security.getProvider(tProvider.getName())!=null)
			{
				Security.removeProvider(tProvider.getName());
				Security.insertProviderAt(tProvider,1);
			}
			else
			{
				Security.insertProviderAt(tProvider,1);
			}
		}
		catch (InstantiationException ie)
		{
		}
		catch (IllegalAccessException iae)
		{
		}
		catch (ClassNotFoundException cfne)
		{
		}	
	}
	
	/**
	 * Reads only the first certificate in the stream and leaves the stream open for the caller to
	 * close. Parse failures become CertificateStoreException carrying the original exception.
	 */
	public Certificate load(InputStream is) throws CertificateStoreException
	{
		Certificate tCertificate = null;
		try
		{
			CertificateFactory tCertificateFactory = CertificateFactory.getInstance("X.509");
			tCertificate = tCertificateFactory.generateCertificate(is);
		}  
		catch (CertificateException e)
		{
			
			throw new CertificateStoreException(e);
		}
		return tCertificate;
	}
	/**
	 * A null or empty algorithm defaults to SHA1withRSA. It returns false on a mismatch and throws
	 * SignSecurityException for empty inputs, an unknown algorithm, an unusable certificate key or
	 * signature bytes that cannot be parsed.
	 */
	public static boolean doVerifySignature(byte[] plainText, byte[] signeddata, Certificate signedcert,	String aSignatureAlgorithm) throws SignSecurityException  {		
		boolean isUnModified = false;
		if(plainText == null || plainText.length ==0 || signeddata == null || signeddata.length ==0) 
		{
			throw new SignSecurityException ();	
		}
		try	
		{
			String signatureAlgorithm = aSignatureAlgorithm;
			if(signatureAlgorithm==null||signatureAlgorithm.length()==0)
				signatureAlgorithm = SIGNATURE_ALGORITHM;
			Signature tSignature = Signature.getInstance(signatureAlgorithm);
			
			tSignature.initVerify(signedcert);
			tSignature.update(plainText); 
			if(tSignature.verify(signeddata))
			{
				isUnModified = true;
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new SignSecurityException (e);
		}
		catch (InvalidKeyException ee)
		{
			throw new SignSecurityException (ee);
		}
		catch   (SignatureException ex)
		{
			throw new SignSecurityException (ex);
		}
		return isUnModified; 		
	}	
	
	public static void main(String[] args)
	{
	}
}
