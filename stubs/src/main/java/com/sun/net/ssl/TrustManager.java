/*
 * Stand-in for com.sun.net.ssl.TrustManager, which the JDK dropped after 8. It wraps the
 * javax.net.ssl trust manager that does the work.
 */
package com.sun.net.ssl;

public class TrustManager {

    private final javax.net.ssl.TrustManager iTrustManager;

    TrustManager(javax.net.ssl.TrustManager aTrustManager) {
        iTrustManager = aTrustManager;
    }

    javax.net.ssl.TrustManager getTrustManager() {
        return iTrustManager;
    }
}
