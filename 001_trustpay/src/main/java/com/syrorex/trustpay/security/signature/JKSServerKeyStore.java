/*
 * Loads a JKS-format key store from a stream with a password, after a static block has registered
 * the provider named by providerClassName when no provider of that name is present yet. Each
 * failure while creating or loading the store is printed to standard output and rethrown as a
 * ServerKeyStoreException that carries no cause. The loaded store is also kept in the keyStore
 * field, so each call replaces the one kept by the previous call.
 */
package com.syrorex.trustpay.security.signature;

import com.syrorex.trustpay.security.signature.exception.ServerKeyStoreException;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateException;

public class JKSServerKeyStore implements ServerKeyStore {
	private KeyStore keyStore;
	public static final String providerClassName = "com.sun.net.ssl.internal.ssl.Provider";
	/**
	 * Runs once when the class loads; reflection failures are caught and ignored, so the class
	 * still loads when the provider class cannot be created.
	 */
	static
	{
		try
		{
			Provider tProvider = (Provider)Class.forName(providerClassName).newInstance();
			if(Security.getProvider(tProvider.getName())==null)
			{
				Security.addProvider(tProvider);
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
	public KeyStore load(InputStream is, String password) throws ServerKeyStoreException
	{
		try
		{
			keyStore = KeyStore.getInstance("JKS");
		}
		catch (KeyStoreException ex)
		{
			System.out.println(ex.toString());
			throw new ServerKeyStoreException();
		}			
		try
		{
			// The password is turned into a char array first, so a null password ends in a
			// NullPointerException rather than a ServerKeyStoreException.
			keyStore.load(is, password.toCharArray());
        	}
        catch(NoSuchAlgorithmException ex)
        {
			System.out.println(ex.toString());
			throw new ServerKeyStoreException();
        }
		catch(CertificateException ex)
		{
			System.out.println(ex.toString());
			throw new ServerKeyStoreException();
		}
		catch(IOException ex)
		{
			System.out.println(ex.toString());
			throw new ServerKeyStoreException();
		}
		return keyStore;
	}
	public static void main(String[] args)
	{
	}
}
