/*
 * Contract for reading a certificate from a stream, with failures reported as
 * CertificateStoreException.
 */
package com.syrorex.trustpay.security.signature;

import com.syrorex.trustpay.security.signature.exception.CertificateStoreException;

import java.io.InputStream;
import java.security.cert.Certificate;

public interface CertificateStore {
	
	public Certificate load(InputStream is) throws CertificateStoreException ;

}
