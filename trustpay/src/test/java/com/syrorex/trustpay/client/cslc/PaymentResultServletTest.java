/*
 * Hosts the payment result servlet in an embedded Jetty on a loopback port and posts notices to it
 * as form data, checking whether each notice reaches the registered result handler. The handler is
 * stored as a context attribute named after the RechargeResultService interface. It records each
 * request in a shared static list and answers code 0. Jetty starts once for the class and stops
 * after all tests, while the platform and the list are reset before each test. Tests sign a notice
 * with the platform's server, or alter it, post it, and check both the reply and what the handler
 * received.
 */
package com.syrorex.trustpay.client.cslc;

import com.cslc.ncbp.eftgw.bank.api.message.RechargeResultRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeResultResponse;
import com.cslc.ncbp.eftgw.bank.api.service.bank.RechargeResultService;
import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.cslc.servlet.ClscPaymentResultServlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The payment-result servlet in Jetty, as the gateway hosts it: a signed notice in MSG reaches the
 * gateway's result handler, whose code is the answer.
 */
public class PaymentResultServletTest {

    /**
     * Started once in jetty and stopped in stop; every test posts to this same server.
     */
    private static Server sJetty;
    /**
     * Written by Handler during a post and read by the test after post returns. It is cleared
     * before each test so its size counts only that test's notices.
     */
    private static final List<RechargeResultRequest> sReceived = new ArrayList<RechargeResultRequest>();

    /** The gateway's result handler: records what reaches it and accepts it. */
    static class Handler implements RechargeResultService {
        public RechargeResultResponse rechargeResult(RechargeResultRequest aRequest) {
            // Records the request before answering, so tests can check exactly which fields the
            // servlet mapped from the notice.
            sReceived.add(aRequest);
            RechargeResultResponse tResponse = new RechargeResultResponse();
            // This code is what the servlet's response body carries, as
            // signedNoticeReachesTheHandler asserts.
            tResponse.setRespCode("0");
            return tResponse;
        }
    }

    @BeforeClass
    public static void jetty() throws Exception {
        sJetty = new Server();
        ServerConnector tConnector = new ServerConnector(sJetty);
        tConnector.setHost("127.0.0.1");
        // Port 0 lets the operating system choose a free port; post reads the bound port back from
        // the connector.
        tConnector.setPort(0);
        sJetty.addConnector(tConnector);
        ServletContextHandler tContext = new ServletContextHandler();
        // The key is the interface's fully qualified name, so the servlet's lookup must use that
        // exact string to find this handler.
        tContext.setAttribute(RechargeResultService.class.getName(), new Handler());
        tContext.addServlet(ClscPaymentResultServlet.class, "/result");
        sJetty.setHandler(tContext);
        sJetty.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        sJetty.stop();
    }

    @Before
    public void platform() throws Exception {
        Platform.reset();
        sReceived.clear();
    }

    /**
     * Builds an unsigned notice with return code, order number, amount, accounting date, card and
     * bind account. Tests sign it as is, or change it before or after signing.
     */
    static String notice(String aAmount, String aAccDate) {
        return "<TrxResponse><ReturnCode>0000</ReturnCode><ErrorMessage>交易成功</ErrorMessage>"
                + "<ECMerchantType>B2C</ECMerchantType><OrderNo>BN0003</OrderNo><Amount>" + aAmount
                + "</Amount><AccDate>" + aAccDate + "</AccDate><BankCard>6228480010323001015</BankCard>"
                + "<BindAcc>BET001</BindAcc><PayCustName>张三</PayCustName></TrxResponse>";
    }

    /** The servlet's answer, or "HTTP " and the status when it is not 200. */
    private static String post(String aMessage) throws Exception {
        int tPort = ((ServerConnector) sJetty.getConnectors()[0]).getLocalPort();
        HttpURLConnection tConnection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + tPort + "/result").openConnection();
        tConnection.setDoOutput(true);
        tConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream tOut = tConnection.getOutputStream();
        // The whole message goes into a single MSG form field, URL-encoded as UTF-8.
        tOut.write(("MSG=" + URLEncoder.encode(aMessage, "UTF-8")).getBytes("UTF-8"));
        tOut.close();
        // getInputStream would throw on an error status, so non-200 replies are turned into text
        // such as HTTP 500 that tests can compare.
        if (tConnection.getResponseCode() != 200) {
            return "HTTP " + tConnection.getResponseCode();
        }
        InputStream tIn = tConnection.getInputStream();
        ByteArrayOutputStream tBody = new ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1 at end of stream.
        for (int b; (b = tIn.read()) >= 0;) {
            tBody.write(b);
        }
        return tBody.toString("UTF-8");
    }

    @Test
    public void signedNoticeReachesTheHandler() throws Exception {
        // The notice amount 0.01 must arrive as Amt 1, so it is multiplied by 100. AccDate becomes
        // CommDate, OrderNo becomes BusinessNo and BindAcc becomes BetAccount.
        assertEquals("0", post(Platform.server().signNotice(notice("0.01", "20240105"))));
        assertEquals(1, sReceived.size());
        RechargeResultRequest tRequest = sReceived.get(0);
        assertEquals(1, tRequest.getAmt());
        assertEquals("20240105", new SimpleDateFormat("yyyyMMdd").format(tRequest.getCommDate()));
        assertEquals("BN0003", tRequest.getBusinessNo());
        assertEquals("6228480010323001015", tRequest.getBankCardNo());
        assertEquals("BET001", tRequest.getBetAccount());
        // The notice has no bank number, so 103 is supplied by the servlet.
        assertEquals("103", tRequest.getBankNbr());
    }

    @Test
    public void noticeWithBadSignatureReachesNothing() throws Exception {
        // signNotice returns Base64 of GBK text. Decoding it, changing the amount and re-encoding
        // keeps the format but alters the content after it was signed.
        String tSigned = new String(java.util.Base64.getDecoder().decode(
                Platform.server().signNotice(notice("0.01", "20240105"))), "GBK");
        String tForged = java.util.Base64.getEncoder().encodeToString(
                tSigned.replace("0.01", "100.01").getBytes("GBK"));
        // The altered notice is answered with 500, and the handler is never called.
        assertEquals("HTTP 500", post(tForged));
        assertEquals(0, sReceived.size());
    }

    @Test
    public void noticeOfAFailedPaymentReachesNothing() throws Exception {
        // The return code is changed before signing, so the signature matches but the payment
        // failed. replace changes only the ReturnCode element, because no other run of four zeros
        // occurs in the notice.
        String tFailed = notice("0.01", "20240105").replace("0000", "9999");
        assertEquals("HTTP 500", post(Platform.server().signNotice(tFailed)));
        assertEquals(0, sReceived.size());
    }
}
