/*
 * Stand-in for com.sun.net.ssl.internal.ssl.Provider, which the JDK dropped after 8. It keeps the
 * old name "SunJSSE" and holds no services: Security.addProvider then does nothing, since the
 * JDK's own SunJSSE is installed, and lookups by that name reach the JDK's provider.
 */
package com.sun.net.ssl.internal.ssl;

public final class Provider extends java.security.Provider {

    private static final long serialVersionUID = 1L;

    public Provider() {
        super("SunJSSE", 1.0, "Stand-in for the JSSE provider of JDK 1.3");
    }
}
