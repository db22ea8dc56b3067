package com.syrorex.trustpay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.standin.PlatformServer;
import com.syrorex.trustpay.util.MerchantConfig;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * Starts the stand-in platform in-process, once, on the configured port, with a data folder of its
 * own that tests fill per FunctionID.
 */
public class Platform {

    private static PlatformServer sServer;
    private static File sData;

    public static synchronized PlatformServer server() throws Exception {
        if (sServer == null) {
            sData = Files.createTempDirectory("platform-data").toFile();
            sServer = new PlatformServer(sData).start(port(), false);
        }
        return sServer;
    }

    /** The stand-in, running, with no reply data left from an earlier test. */
    public static void reset() throws Exception {
        server();
        for (File tFile : sData.listFiles()) {
            tFile.delete();
        }
    }

    public static int port() throws Exception {
        return MerchantConfig.getUniqueInstance().getTrustPayServerPort();
    }

    /** The reply data for one FunctionID: Control, Parameters and Resultsets elements. */
    public static void data(String aFunctionID, String aContent) throws Exception {
        server();
        Files.write(new File(sData, aFunctionID + ".xml").toPath(), aContent.getBytes("UTF-8"));
    }

    /** Asserts a reply succeeded, showing its message when it did not. */
    public static void assertOk(TrxResponse aResponse) {
        assertEquals(aResponse.getErrorMessage(), "0000", aResponse.getReturnCode());
    }

    /** Posts a request and asserts it succeeded. */
    public static TrxResponse ok(TrxRequest aRequest) {
        TrxResponse tResponse = aRequest.postRequest();
        assertOk(tResponse);
        return tResponse;
    }

    /** Posts a request and returns the code it failed with. */
    public static String code(TrxRequest aRequest) {
        return aRequest.postRequest().getReturnCode();
    }

    /**
     * Runs aCall with another server in the platform's place: aHandler, or none when null. The
     * stand-in is back afterwards.
     */
    public static <T> T instead(HttpHandler aHandler, Callable<T> aCall) throws Exception {
        server().stop();
        HttpServer tOther = null;
        try {
            if (aHandler != null) {
                tOther = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
                tOther.createContext("/", aHandler);
                tOther.start();
            }
            return aCall.call();
        } finally {
            if (tOther != null) {
                tOther.stop(0);
            }
            sServer.start(port(), false);
        }
    }

    /** A handler that appends each request's MSG, as the library sent it, to aSent; answers 500. */
    public static HttpHandler record(final StringBuffer aSent) {
        return new HttpHandler() {
            public void handle(HttpExchange aExchange) throws IOException {
                aSent.append(PlatformServer.request(aExchange));
                aExchange.sendResponseHeaders(500, -1);
                aExchange.close();
            }
        };
    }

    /** A handler that answers every request with this status and body. */
    public static HttpHandler reply(final int aStatus, final String aBody) {
        return new HttpHandler() {
            public void handle(HttpExchange aExchange) {
                try {
                    while (aExchange.getRequestBody().read() >= 0) {
                    }
                    byte[] tBody = aBody.getBytes("GBK");
                    aExchange.sendResponseHeaders(aStatus, tBody.length);
                    aExchange.getResponseBody().write(tBody);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                } finally {
                    aExchange.close();
                }
            }
        };
    }
}
