/*
 * Reads PKCS#12 key stores, pulls a private key out of one, and signs or verifies byte arrays with
 * java.security.Signature. The methods chain together: load returns a store that getPrivateKey can
 * take with the same password, and the key it returns is what doSignature needs. doVerifySignature
 * checks a signature against a certificate's public key. Nothing is kept between calls, so each
 * method works only on its arguments. The static block registers the provider named by
 * providerClassName if none of that name is installed, and ignores any failure to load it.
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

/**
 * <p/>
 * Title: PKCS12ServerKeyStore
 * </p>
 * <p/>
 * Description: implements ServerKeyStore, the PKCS#12 format KeyStore
 * </p>
 */

@SuppressWarnings("deprecation")
public class PKCS12ServerKeyStore implements ServerKeyStore {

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

    /**
     * Default used by doSignature when the caller passes a null or empty algorithm name.
     */
    public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    public PrivateKey getPrivateKey(KeyStore keyStore, String password) throws ServerKeyStoreException {
        PrivateKey privateKey = null;

        try {
            // Scans aliases in the store's enumeration order and takes the first key entry.
            // Certificate-only entries are skipped, and any later key entries are ignored.
            Enumeration<String> en = keyStore.aliases();
            String sPrivateKeyEntry = null;
            String n;
            while (en.hasMoreElements()) {
                n = en.nextElement();
                if (keyStore.isKeyEntry(n)) {
                    sPrivateKeyEntry = n;
                    break;
                }
            }

            // A store with no key entry at all, including an empty store, ends here.
            if (sPrivateKeyEntry == null) {
                throw new ServerKeyStoreException();
            }

            // The store password is reused as the entry password, so the key must be protected by
            // the same password as the file.
            privateKey = (PrivateKey) keyStore.getKey(sPrivateKeyEntry, password.toCharArray());

            if (privateKey == null) {
                throw new ServerKeyStoreException();
            }
        } catch (UnrecoverableKeyException ex) {
            throw new ServerKeyStoreException();
        } catch (NoSuchAlgorithmException ex) {
            throw new ServerKeyStoreException();
        } catch (KeyStoreException ex) {
            System.out.println(ex.toString());
            throw new ServerKeyStoreException();
        }

        return privateKey;
    }

    /**
     * Create a KeyStore from an InputStream.
     * 
     * @param is
     *            InputStream containing a PFX KeyStore.
     * @param password
     *            String containing a PFX KeyStore password.
     * @return A KeyStore object created from the stream.
     */
    public KeyStore load(InputStream is, String password) throws ServerKeyStoreException {
        // A new store is built on each call and not kept. Checked failures, including a wrong
        // password reported by load as IOException, all become ServerKeyStoreException without the
        // cause.
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("PKCS12");

        } catch (KeyStoreException e) {
            throw new ServerKeyStoreException();
        }

        try {
            keyStore.load(is, password.toCharArray());
        } catch (NoSuchAlgorithmException e) {
            throw new ServerKeyStoreException();
        } catch (CertificateException e) {
            throw new ServerKeyStoreException();
        } catch (IOException e) {
            throw new ServerKeyStoreException();
        }

        return keyStore;
    }

    /**
     * sign data
     *
     * @param plainText
     *            byte[] - plainText to be signed
     * @param privateKey
     *            PrivateKey - private key
     * @param signatureAlgorithm
     *            String - signature algorithm
     * @return byte[] - signature data
     * @throws SignSecurityException
     */
    public static byte[] doSignature(byte[] plainText, PrivateKey privateKey, String signatureAlgorithm)
            throws SignSecurityException {
        byte[] signedData = (byte[]) null;

        // Empty input is rejected before any algorithm lookup, so a null or zero-length plainText
        // throws even when the key is valid.
        if ((plainText == null) || (plainText.length == 0))
            throw new SignSecurityException();

        Signature tSignature = null;
        String aSignatureAlgorithm = signatureAlgorithm;

        // For example, passing null or "" signs with SHA1withRSA, while "SHA256withRSA" is used as
        // given.
        if ((aSignatureAlgorithm == null) || (aSignatureAlgorithm.length() == 0))
            aSignatureAlgorithm = SIGNATURE_ALGORITHM;

        try {
            tSignature = Signature.getInstance(aSignatureAlgorithm);
            // initSign must come before update and sign. The Signature object is local, so
            // concurrent calls share no signing state.
            tSignature.initSign(privateKey);
            tSignature.update(plainText);
            signedData = tSignature.sign();
        } catch (NoSuchAlgorithmException e) {
            throw new SignSecurityException();
        } catch (InvalidKeyException e) {
            throw new SignSecurityException();
        } catch (SignatureException e) {
            throw new SignSecurityException();
        }

        return signedData;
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
    public boolean doVerifySignature(byte[] plainText, byte[] signeddata, Certificate signedcert, String signatureAlgorithm)
            throws SignSecurityException {
        boolean isUnModified = false;

        // Both the data and the signature must be non-empty; an empty signature throws rather than
        // returning false.
        if ((plainText == null) || (plainText.length == 0) || (signeddata == null) || (signeddata.length == 0)) {
            throw new SignSecurityException();
        }

        Signature tSignature;
        try {
            // Unlike doSignature, no default algorithm is substituted here, so the caller must
            // name the algorithm that was used to sign.
            tSignature = Signature.getInstance(signatureAlgorithm);
            tSignature.initVerify(signedcert);
            tSignature.update(plainText);

            // A well-formed signature that does not match returns false. A malformed one makes
            // verify throw SignatureException, which is rethrown as SignSecurityException.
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
