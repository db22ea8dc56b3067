/*
 * Loads PKCS#12 key stores, takes the first private key out of one, and signs or verifies byte
 * arrays. The static block puts the provider named by providerClassName at position 1 of the
 * provider list, removing any provider of the same name first, so it is searched first by
 * getInstance calls that name no provider. A caller typically calls load, then getPrivateKey with
 * the same store and password, then doSignature with that key. Library failures are mapped to
 * ServerKeyStoreException or SignSecurityException without keeping the cause.
 */
package com.syrorex.trustpay.security.signature;

import com.syrorex.trustpay.security.signature.exception.ServerKeyStoreException;
import com.syrorex.trustpay.security.signature.exception.SignSecurityException;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Enumeration;

public class PKCS12ServerKeyStore implements ServerKeyStore{
	public static final String providerClassName = "com.sun.net.ssl.internal.ssl.Provider";
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	/**
	 * Removing before inserting is needed because insertProviderAt does nothing for a provider
	 * name already installed, so the provider could not otherwise be moved to the front.
	 */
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
	 * Walks the aliases in the store's own enumeration order and uses the first one that is a key
	 * entry, ignoring any later keys. The store must already be loaded, or aliases throws
	 * KeyStoreException. No key entry, a null key or a wrong password all end in
	 * ServerKeyStoreException.
	 */
	public PrivateKey getPrivateKey(KeyStore keyStore, String password) throws ServerKeyStoreException {
		PrivateKey privateKey = null;
		try {
			
			Enumeration en = keyStore.aliases();
			String sPrivateKeyEntry = null;
			while (en.hasMoreElements()) {
				String n = (String) en.nextElement(); 
				if (keyStore.isKeyEntry(n))	{
					sPrivateKeyEntry = n;
					break;
				}
			}
			if (sPrivateKeyEntry == null) {
				throw new ServerKeyStoreException ();				
			}
			// The same password that opened the store is used to recover the key, so a PKCS#12
			// file whose key has its own different password fails here.
			privateKey = (PrivateKey) keyStore.getKey(sPrivateKeyEntry,password.toCharArray());
			if( privateKey == null) {
				throw new ServerKeyStoreException ();	
			}
		} catch (UnrecoverableKeyException ex) {
			throw new ServerKeyStoreException ();			
		} catch(NoSuchAlgorithmException ex) {
			throw new ServerKeyStoreException ();
		} catch (KeyStoreException ex) {
			System.out.println(ex.toString());
			throw new ServerKeyStoreException ();
		}
		return privateKey;
	}
	public KeyStore load(InputStream is, String password) throws ServerKeyStoreException {
		KeyStore keyStore=null;
		try {
			keyStore = KeyStore.getInstance("PKCS12");
		}	catch (KeyStoreException ex) {
			throw new ServerKeyStoreException ();
		}			
		try {
			keyStore.load(is, password.toCharArray());
		} catch(NoSuchAlgorithmException ex) {
			throw new ServerKeyStoreException ();
		} catch(CertificateException ex) {
			throw new ServerKeyStoreException ();
		} catch(IOException ex) {
			throw new ServerKeyStoreException ();
		}
		return keyStore;
	}
	/**
	 * Static, so it can sign without an instance. A null or empty plainText is rejected before any
	 * crypto work. A null or empty algorithm falls back to SHA1withRSA, so passing "" gives the
	 * same result as passing "SHA1withRSA".
	 */
	public static byte[] doSignature(byte[] plainText, PrivateKey privateKey, String signatureAlgorithm) throws SignSecurityException   {
		byte[] signedData = (byte[])null;
		if(plainText == null || plainText.length ==0) {
			throw new SignSecurityException ();					
		}
		Signature tSignature = null;
		try   {
			String aSignatureAlgorithm = signatureAlgorithm;
			if(aSignatureAlgorithm == null || aSignatureAlgorithm.length() == 0)
				aSignatureAlgorithm = SIGNATURE_ALGORITHM;
			tSignature = Signature.getInstance(aSignatureAlgorithm);
			tSignature.initSign(privateKey);
			tSignature.update(plainText);
			signedData = tSignature.sign();
		} catch (NoSuchAlgorithmException e) {
			throw new SignSecurityException ();
		} catch (InvalidKeyException ee) {
			throw new SignSecurityException ();
		} catch (SignatureException ex) {
			throw new SignSecurityException ();
		}
		return signedData;
	}
	/**
	 * Unlike doSignature, this has no fallback algorithm, so the caller must name one. It returns
	 * false when the signature does not match. It throws SignSecurityException when the inputs are
	 * empty, the algorithm is unknown, the certificate's key does not fit, or the signature bytes
	 * cannot be parsed.
	 */
	public boolean doVerifySignature(byte[] plainText, byte[] signeddata, Certificate signedcert,	String signatureAlgorithm) throws SignSecurityException  
	{		
		boolean isUnModified = false;
		if(plainText == null || plainText.length ==0 || signeddata == null || signeddata.length ==0) {
			throw new SignSecurityException ();	
		}
		try	{
			Signature tSignature = Signature.getInstance(signatureAlgorithm);
			tSignature.initVerify(signedcert);
			tSignature.update(plainText);
			if(tSignature.verify(signeddata))
				isUnModified = true;
		}	catch (NoSuchAlgorithmException e)	{
			throw new SignSecurityException ();
		} catch (InvalidKeyException ee) {
			throw new SignSecurityException ();
		}
		catch   (SignatureException ex)	{
			throw new SignSecurityException ();
		}
		return isUnModified;
	}
	public static void main(String[] args)
	{
	}
}
