/*
 * Turns an X.509 certificate read from a stream into a Certificate object, and verifies signatures
 * over byte arrays against that certificate's public key. load and doVerifySignature share no
 * state; the caller passes the certificate returned by load into doVerifySignature. As in the
 * key-store classes, the static block registers the provider named by providerClassName when no
 * provider of that name is installed, and ignores any failure to load it.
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

/**
 * <p/>
 * Title: X509CertificateStore
 * </p>
 * <p/>
 * Description: implements CertificateStore, the X.509 format Certificate
 * </p>
 */

@SuppressWarnings("deprecation")
public class X509CertificateStore implements CertificateStore {

    public static final String providerClassName = "com.sun.net.ssl.internal.ssl.Provider";

    static {
        Provider tProvider;
        try {
            tProvider = (Provider) Class.forName(providerClassName).newInstance();
            if (Security.getProvider(tProvider.getName()) == null)
                Security.addProvider(tProvider);
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        } catch (ClassNotFoundException e) {
        }
    }

    public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Create a Certificate from an InputStream.
     * 
     * @param is
     *            InputStream containing an X.509 Certificate.
     * @return A Certificate object created from the stream.
     */
    public Certificate load(InputStream is) throws CertificateStoreException {
        Certificate tCertificate = null;
        CertificateFactory tCertificateFactory;
        try {
            // Reads one DER or PEM-encoded certificate from the stream's current position. A parse
            // failure is wrapped, with its cause, in CertificateStoreException.
            tCertificateFactory = CertificateFactory.getInstance("X.509");
            tCertificate = tCertificateFactory.generateCertificate(is);
        } catch (CertificateException e) {
            throw new CertificateStoreException(e);
        }

        return tCertificate;
    }

    /**
     * verify signature
     *
     * @param plainText
     *            byte[] - signed plainText
     * @param signeddata
     *            byte[] - signature data
     * @param signedcert
     *            Certificate - certificate instance
     * @param signatureAlgorithm
     *            String - signature algorithm
     * @return boolean - signature data is valid or invalid
     * @throws SignSecurityException
     */
    public static boolean doVerifySignature(byte[] plainText, byte[] signeddata, Certificate signedcert, String signatureAlgorithm)
            throws SignSecurityException {
        boolean isUnModified = false;
        // An empty signature throws instead of returning false.
        if ((plainText == null) || (plainText.length == 0) || (signeddata == null) || (signeddata.length == 0)) {
            throw new SignSecurityException();
        }

        Signature tSignature;
        String aSignatureAlgorithm = signatureAlgorithm;

        // A null or empty algorithm falls back to SHA1withRSA. A signature that
        // PKCS12ServerKeyStore.doSignature made with its default therefore verifies here when the
        // same null argument is passed.
        if ((aSignatureAlgorithm == null) || (aSignatureAlgorithm.length() == 0)) {
            aSignatureAlgorithm = SIGNATURE_ALGORITHM;
        }

        try {
            tSignature = Signature.getInstance(aSignatureAlgorithm);
            // Verification uses the certificate's public key. An InvalidKeyException, such as one
            // caused by a key usage extension that forbids signing, becomes SignSecurityException.
            tSignature.initVerify(signedcert);
            tSignature.update(plainText);

            // A mismatch yields false, while a badly encoded signature throws SignatureException
            // and is rethrown without its cause.
            if (tSignature.verify(signeddata)) {
                isUnModified = true;
            }

        } catch (NoSuchAlgorithmException e) {
            throw new SignSecurityException();
        } catch (InvalidKeyException e) {
            throw new SignSecurityException();
        } catch (SignatureException e) {
            throw new SignSecurityException();
        }

        return isUnModified;
    }

    public static void main(String[] args) {
    }

}
