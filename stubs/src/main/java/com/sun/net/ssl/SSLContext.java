/*
 * Stand-in for com.sun.net.ssl.SSLContext, which the JDK dropped after 8. Only the members the
 * library calls; each hands on to javax.net.ssl.SSLContext.
 */
package com.sun.net.ssl;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.net.ssl.SSLSocketFactory;

public class SSLContext {

    private final javax.net.ssl.SSLContext iContext;

    private SSLContext(javax.net.ssl.SSLContext aContext) {
        iContext = aContext;
    }

    /**
     * The provider only names the old JSSE; the context comes from the JDK's default provider.
     */
    public static SSLContext getInstance(String aProtocol, Provider aProvider)
            throws GeneralSecurityException {
        return new SSLContext(javax.net.ssl.SSLContext.getInstance(aProtocol));
    }

    public void init(Object aKeyManagers, TrustManager[] aTrustManagers, SecureRandom aRandom)
            throws GeneralSecurityException {
        javax.net.ssl.TrustManager[] tTrustManagers = null;
        if (aTrustManagers != null) {
            tTrustManagers = new javax.net.ssl.TrustManager[aTrustManagers.length];
            for (int i = 0; i < aTrustManagers.length; i++) {
                tTrustManagers[i] = aTrustManagers[i].getTrustManager();
            }
        }
        iContext.init(null, tTrustManagers, aRandom);
    }

    public SSLSocketFactory getSocketFactory() {
        return iContext.getSocketFactory();
    }
}
