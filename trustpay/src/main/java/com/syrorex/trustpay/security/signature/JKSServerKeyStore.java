/*
 * Loads a JKS-format key store from a stream and password, keeping the latest result in an
 * instance field as well as returning it. The static block first tries to register the provider
 * class named by providerClassName with java.security.Security, once per class load and only if no
 * provider of that name is already installed. If that class is missing or cannot be instantiated,
 * the exception is ignored and the class still loads.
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

/**
 * <p>Title: JKSServerKeyStore</p>
 * <p>Description: implements ServerKeyStore, the JKS format KeyStore</p>
 */

public class JKSServerKeyStore implements ServerKeyStore {

    public static final String providerClassName = "com.sun.net.ssl.internal.ssl.Provider";

    static {
        Provider tProvider;
        try {
            // Loaded by reflection, so an absent provider class shows up as the caught
            // ClassNotFoundException rather than stopping this class from loading.
            tProvider = (Provider) Class.forName(providerClassName).newInstance();
            if (Security.getProvider(tProvider.getName()) == null) {
                Security.addProvider(tProvider);
            }
        } catch (final InstantiationException e) {
        } catch (final IllegalAccessException e) {
        } catch (final ClassNotFoundException e) {
        }
    }

    private KeyStore keyStore;

    public JKSServerKeyStore() {
    }

    /**
    * Create a KeyStore from an InputStream.
    * @param is InputStream containing a JKS KeyStore.
    * @param password String containing a JKS KeyStore password.
    * @return A KeyStore object created from the stream.
    */
    public KeyStore load(final InputStream is, final String password)
            throws ServerKeyStoreException {
        try {
            // Each call replaces the stored instance. Every checked failure below is printed to
            // standard output and rethrown as ServerKeyStoreException without its cause.
            this.keyStore = KeyStore.getInstance("JKS");
        } catch (final KeyStoreException ex) {
            System.out.println(ex.toString());
            throw new ServerKeyStoreException();
        }

        try {
            // password must be non-null, because toCharArray is called on it directly.
            this.keyStore.load(is, password.toCharArray());
        } catch (final NoSuchAlgorithmException ex) {
            System.out.println(ex.toString());
            throw new ServerKeyStoreException();
        } catch (final CertificateException ex) {
            System.out.println(ex.toString());
            throw new ServerKeyStoreException();
        } catch (final IOException ex) {
            System.out.println(ex.toString());
            throw new ServerKeyStoreException();
        }

        return this.keyStore;
    }

    public static void main(final String[] args) {
    }
}
