/*
 * Stand-in for the payment platform, which cannot be had here. It takes the library's signed
 * requests over http or https and answers with signed replies, as PLAN.md's wire format gives:
 *
 *   request body  Base64(gzip(GBK bytes of <MSG><Message>...</Message>
 *                 <Signature-Algorithm>SHA1withRSA</Signature-Algorithm><Signature>...</Signature></MSG>))
 *   reply body    <ZIP>Base64(gzip(GBK bytes of the reply MSG))</ZIP>, status 200
 *
 * Replies and notices are signed with the platform key over the gb2312 bytes of
 * <Message>...</Message>, the bytes the library verifies, while they still travel as GBK.
 *
 * The merchant signature is checked with the merchant certificate. The reply's Control carries
 * ReturnCode (0000, or 2302 when the merchant signature fails), ReturnMessage and an echo of
 * MerchantID, FunctionID and MerchantTrxNo; its Parameters echo the request's. Where a reply needs
 * more, the run supplies it: the file <data folder>/<FunctionID>.xml may hold <Control>,
 * <Parameters> and <Resultsets> elements, whose content is added after the echo (so a key given
 * there wins). Line breaks in that file are dropped, since replies travel on one line.
 *
 * The same signing path makes notices for the merchant's notice handlers: signNotice.
 *
 * Paths are relative to the directory the JVM starts in, the project root.
 *   java PlatformServer [port [data folder [http|https]]]   serves until stopped
 *   java PlatformServer notice <file>                        prints the signed notice of a body
 */
package com.syrorex.trustpay.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlatformServer implements HttpHandler {

    public static final String PLATFORM_KEY_FILE = "stubs/keys/platform.p12";
    public static final String PLATFORM_KEY_PASSWORD = "platform";
    public static final String MERCHANT_CERT_FILE = "stubs/keys/merchant.cer";
    public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
    /** The platform's code for a request whose merchant signature fails. */
    public static final String CODE_BAD_SIGNATURE = "2302";

    private final File iDataFolder;
    private final KeyStore iPlatformKeyStore;
    private final PrivateKey iPlatformKey;
    private final Certificate iMerchantCertificate;
    private HttpServer iServer;

    public PlatformServer(File aDataFolder) throws Exception {
        iDataFolder = aDataFolder;
        iPlatformKeyStore = KeyStore.getInstance("PKCS12");
        try (InputStream tIn = new FileInputStream(PLATFORM_KEY_FILE)) {
            iPlatformKeyStore.load(tIn, PLATFORM_KEY_PASSWORD.toCharArray());
        }
        iPlatformKey = (PrivateKey) iPlatformKeyStore.getKey("platform",
                PLATFORM_KEY_PASSWORD.toCharArray());
        try (InputStream tIn = new FileInputStream(MERCHANT_CERT_FILE)) {
            iMerchantCertificate = CertificateFactory.getInstance("X.509").generateCertificate(tIn);
        }
    }

    /** Serves on 127.0.0.1; every path takes requests. */
    public PlatformServer start(int aPort, boolean aHttps) throws Exception {
        InetSocketAddress tAddress = new InetSocketAddress("127.0.0.1", aPort);
        if (aHttps) {
            KeyManagerFactory tKeyManagers = KeyManagerFactory.getInstance("SunX509");
            tKeyManagers.init(iPlatformKeyStore, PLATFORM_KEY_PASSWORD.toCharArray());
            SSLContext tContext = SSLContext.getInstance("TLS");
            tContext.init(tKeyManagers.getKeyManagers(), null, null);
            HttpsServer tServer = HttpsServer.create(tAddress, 0);
            tServer.setHttpsConfigurator(new HttpsConfigurator(tContext));
            iServer = tServer;
        } else {
            iServer = HttpServer.create(tAddress, 0);
        }
        iServer.createContext("/", this);
        iServer.start();
        return this;
    }

    public void stop() {
        iServer.stop(0);
    }

    public void handle(HttpExchange aExchange) throws IOException {
        try {
            byte[] tReply = zip(answer(request(aExchange))).getBytes("GBK");
            aExchange.sendResponseHeaders(200, tReply.length);
            aExchange.getResponseBody().write(tReply);
        } catch (Exception e) {
            e.printStackTrace();
            aExchange.sendResponseHeaders(500, -1);
        } finally {
            aExchange.close();
        }
    }

    /** The request MSG as the library sent it: the body unwrapped from Base64(gzip(GBK bytes)). */
    public static String request(HttpExchange aExchange) throws IOException {
        return new String(gunzip(Base64.getMimeDecoder().decode(
                readAll(aExchange.getRequestBody()))), "GBK");
    }

    /** Builds the signed reply MSG to one request MSG. */
    private String answer(String aRequest) throws Exception {
        String tMessage = "<Message>" + value(aRequest, "Message") + "</Message>";
        String tFunctionID = value(tMessage, "FunctionID");
        StringBuffer tControl = new StringBuffer();
        StringBuffer tParameters = new StringBuffer(value(tMessage, "Parameters"));
        StringBuffer tResultsets = new StringBuffer();
        if (verify(tMessage, value(aRequest, "Signature"))) {
            tControl.append("<ReturnCode>0000</ReturnCode><ReturnMessage>交易成功</ReturnMessage>");
            File tData = new File(iDataFolder, tFunctionID + ".xml");
            if (tData.isFile()) {
                String tContent = new String(Files.readAllBytes(tData.toPath()), "UTF-8")
                        .replaceAll("[\r\n]+\\s*", "");
                tParameters.append(value(tContent, "Parameters"));
                tResultsets.append(value(tContent, "Resultsets"));
                tControl.append(value(tContent, "Control"));
            }
        } else {
            tControl.append("<ReturnCode>").append(CODE_BAD_SIGNATURE)
                    .append("</ReturnCode><ReturnMessage>商户签名验证失败</ReturnMessage>");
        }
        // The echoes go first: the client keeps the last of repeated keys, so a ReturnCode from a
        // data file, which comes after 0000, wins.
        tControl.insert(0, "<MerchantID>" + value(tMessage, "MerchantID") + "</MerchantID>"
                + "<FunctionID>" + tFunctionID + "</FunctionID>"
                + "<MerchantTrxNo>" + value(tMessage, "MerchantTrxNo") + "</MerchantTrxNo>");
        return sign("<Control>" + tControl + "</Control><Parameters>" + tParameters
                + "</Parameters><Resultsets>" + tResultsets + "</Resultsets>");
    }

    /** The reply body as it travels: <ZIP>Base64(gzip(GBK bytes))</ZIP>. */
    public static String zip(String aReply) throws IOException {
        return "<ZIP>" + Base64.getEncoder().encodeToString(gzip(aReply.getBytes("GBK"))) + "</ZIP>";
    }

    /**
     * Wraps a Message body in a MSG signed with the platform key, over the gb2312 bytes of
     * <Message>body</Message>, as the library verifies them.
     */
    public String sign(String aMessageBody) throws Exception {
        String tMessage = "<Message>" + aMessageBody + "</Message>";
        Signature tSignature = Signature.getInstance(SIGNATURE_ALGORITHM);
        tSignature.initSign(iPlatformKey);
        tSignature.update(tMessage.getBytes("gb2312"));
        return "<MSG>" + tMessage + "<Signature-Algorithm>" + SIGNATURE_ALGORITHM
                + "</Signature-Algorithm><Signature>"
                + Base64.getEncoder().encodeToString(tSignature.sign()) + "</Signature></MSG>";
    }

    /** A notice as the platform sends it: Base64 of the GBK bytes of the signed MSG. */
    public String signNotice(String aMessageBody) throws Exception {
        return Base64.getEncoder().encodeToString(sign(aMessageBody).getBytes("GBK"));
    }

    private boolean verify(String aMessage, String aSignature) {
        try {
            Signature tSignature = Signature.getInstance(SIGNATURE_ALGORITHM);
            tSignature.initVerify(iMerchantCertificate);
            tSignature.update(aMessage.getBytes("GBK"));
            return tSignature.verify(Base64.getMimeDecoder().decode(aSignature));
        } catch (Exception e) {
            return false;
        }
    }

    /** The text between the first <aTag> and the first </aTag>, or "" when there is none. */
    private static String value(String aXML, String aTag) {
        int tStart = aXML.indexOf("<" + aTag + ">");
        int tEnd = aXML.indexOf("</" + aTag + ">");
        if (tStart < 0 || tEnd < tStart) {
            return "";
        }
        return aXML.substring(tStart + aTag.length() + 2, tEnd);
    }

    private static byte[] readAll(InputStream aIn) throws IOException {
        ByteArrayOutputStream tOut = new ByteArrayOutputStream();
        byte[] tBuffer = new byte[8192];
        for (int n; (n = aIn.read(tBuffer)) > 0;) {
            tOut.write(tBuffer, 0, n);
        }
        return tOut.toByteArray();
    }

    private static byte[] gzip(byte[] aData) throws IOException {
        ByteArrayOutputStream tOut = new ByteArrayOutputStream();
        try (OutputStream tZip = new GZIPOutputStream(tOut)) {
            tZip.write(aData);
        }
        return tOut.toByteArray();
    }

    private static byte[] gunzip(byte[] aData) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(aData)));
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && "notice".equals(args[0])) {
            String tBody = new String(Files.readAllBytes(new File(args[1]).toPath()), "UTF-8");
            System.out.println(new PlatformServer(new File(".")).signNotice(tBody.trim()));
            return;
        }
        int tPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File tData = new File(args.length > 1 ? args[1] : "stubs/data");
        boolean tHttps = args.length > 2 && "https".equals(args[2]);
        new PlatformServer(tData).start(tPort, tHttps);
        System.out.println("Stand-in platform on " + (tHttps ? "https" : "http") + "://127.0.0.1:"
                + tPort + "/, data folder " + tData.getPath());
    }
}
