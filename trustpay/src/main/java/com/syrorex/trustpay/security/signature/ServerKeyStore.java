/*
 * Contract for loading a password-protected key store from a stream, implemented here for JKS and
 * PKCS#12.
 */
package com.syrorex.trustpay.security.signature;

import com.syrorex.trustpay.security.signature.exception.ServerKeyStoreException;

import java.io.InputStream;
import java.security.KeyStore;

public interface ServerKeyStore {
	
	public KeyStore load(InputStream is, String password) throws ServerKeyStoreException;
}
