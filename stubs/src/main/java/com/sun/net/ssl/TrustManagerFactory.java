/*
 * Stand-in for com.sun.net.ssl.TrustManagerFactory, which the JDK dropped after 8. Only the
 * members the library calls; each hands on to javax.net.ssl.TrustManagerFactory.
 */
package com.sun.net.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;

public class TrustManagerFactory {

    private final javax.net.ssl.TrustManagerFactory iFactory;

    private TrustManagerFactory(javax.net.ssl.TrustManagerFactory aFactory) {
        iFactory = aFactory;
    }

    /**
     * The provider only names the old JSSE; the factory comes from the JDK's default provider.
     */
    public static TrustManagerFactory getInstance(String aAlgorithm, Provider aProvider)
            throws GeneralSecurityException {
        return new TrustManagerFactory(javax.net.ssl.TrustManagerFactory.getInstance(aAlgorithm));
    }

    public void init(KeyStore aKeyStore) throws GeneralSecurityException {
        iFactory.init(aKeyStore);
    }

    public TrustManager[] getTrustManagers() {
        javax.net.ssl.TrustManager[] tManagers = iFactory.getTrustManagers();
        TrustManager[] tResult = new TrustManager[tManagers.length];
        for (int i = 0; i < tManagers.length; i++) {
            tResult[i] = new TrustManager(tManagers[i]);
        }
        return tResult;
    }
}
