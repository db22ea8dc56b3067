/*
 * Adapts the merchant's SSL socket factory to commons-httpclient's SecureProtocolSocketFactory.
 * Every overload fetches the factory from MerchantConfig again on each call, so a changed
 * configuration applies to the next socket. A failure to obtain the factory surfaces as an
 * IOException from the create call.
 */
package com.syrorex.trustpay.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * HttpClient的SSL连线工厂<br>
 * Hands out sockets from MerchantConfig's SSLSocketFactory, which trusts the configured trust
 * store.
 */
public class PlatformSSLSocketFactory implements SecureProtocolSocketFactory
{
    public PlatformSSLSocketFactory()
    {
    }

    public Socket createSocket(String aHost, int aPort) throws IOException
    {
        return getFactory().createSocket(aHost, aPort);
    }

    public Socket createSocket(String aHost, int aPort, InetAddress aLocalAddress, int aLocalPort)
            throws IOException
    {
        return getFactory().createSocket(aHost, aPort, aLocalAddress, aLocalPort);
    }

    /**
     * Honours the connection timeout; with none set it connects as the plain call does.
     */
    public Socket createSocket(String aHost, int aPort, InetAddress aLocalAddress, int aLocalPort,
            HttpConnectionParams aParams) throws IOException
    {
        // Null params count as no timeout. With a timeout of, say, 5000, the socket is created
        // unconnected, bound to the local address, and then connected with a 5000 ms limit.
        int tTimeout = aParams == null ? 0 : aParams.getConnectionTimeout();
        if (tTimeout == 0)
            return createSocket(aHost, aPort, aLocalAddress, aLocalPort);
        Socket tSocket = getFactory().createSocket();
        tSocket.bind(new InetSocketAddress(aLocalAddress, aLocalPort));
        tSocket.connect(new InetSocketAddress(aHost, aPort), tTimeout);
        return tSocket;
    }

    /**
     * Layers SSL over a socket that is already connected; aAutoClose decides whether closing the
     * SSL socket also closes aSocket.
     */
    public Socket createSocket(Socket aSocket, String aHost, int aPort, boolean aAutoClose)
            throws IOException
    {
        return getFactory().createSocket(aSocket, aHost, aPort, aAutoClose);
    }

    private javax.net.ssl.SSLSocketFactory getFactory() throws IOException
    {
        try
        {
            return MerchantConfig.getUniqueInstance().getSSLSocketFactory();
        }
        catch (Exception e)
        {
            // Only the message is carried over; the original exception is not attached as the
            // cause.
            throw new IOException(e.getMessage());
        }
    }
}
