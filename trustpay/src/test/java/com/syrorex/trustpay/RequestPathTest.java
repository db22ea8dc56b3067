package com.syrorex.trustpay;

import com.syrorex.trustpay.client.TrnxTestService;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.client.fund.QueryOrderRequest;
import com.syrorex.trustpay.client.market.QueryReqRequest;
import com.syrorex.trustpay.util.MerchantConfig;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

import static com.syrorex.trustpay.Platform.assertOk;
import static com.syrorex.trustpay.Platform.instead;
import static com.syrorex.trustpay.Platform.reply;
import static com.syrorex.trustpay.standin.PlatformServer.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The path every request takes: check, sign, post, verify the reply; and its error codes.
 */
public class RequestPathTest {

    @Before
    public void platform() throws Exception {
        // Deletes reply files written by earlier tests, so each test sees only the data it writes
        // itself.
        Platform.reset();
    }

    private static QueryOrderRequest queryOrder() {
        QueryOrderRequest tRequest = new QueryOrderRequest();
        tRequest.setOrderNo("ON200611020009");
        tRequest.setOrderDate("20061102");
        tRequest.setOriginTrnxType("0003");
        return tRequest;
    }

    /**
     * Wraps the query so Platform.instead can post it while the replacement server, or none, holds
     * the port.
     */
    private static Callable<TrxResponse> post() {
        return new Callable<TrxResponse>() {
            public TrxResponse call() {
                return queryOrder().postRequest();
            }
        };
    }

    @Test
    public void fundRequestIsAnsweredWithItsEcho() throws Exception {
        // The reply file supplies only OrderStatus; the order ID and merchant ID asserted below
        // come back from the request itself.
        Platform.data("0014", "<Parameters><OrderStatus>04</OrderStatus></Parameters>");
        TrxResponse tResponse = queryOrder().postRequest();
        assertOk(tResponse);
        assertEquals("ON200611020009", tResponse.getOrderID());
        assertEquals("04", tResponse.getOrderStatus());
        assertEquals("103881000000001", tResponse.getMerchantID());
    }

    @Test
    public void marketRequestIsAnsweredWithItsEcho() {
        QueryReqRequest tRequest = new QueryReqRequest();
        tRequest.setRequestID("RQ0000000001");
        TrxResponse tResponse = tRequest.postRequest();
        assertOk(tResponse);
        // QueryReqRequest goes out as function 0016, and its request ID comes back as the Control
        // element MerchantTrxNo.
        assertEquals("0016", tResponse.getFunctionID());
        assertEquals("RQ0000000001", tResponse.getResponseMessage().getControl().get("MerchantTrxNo"));
    }

    @Test
    public void platformDownGives1201() throws Exception {
        TrxResponse tResponse = instead(null, post());
        assertEquals("1201", tResponse.getReturnCode());
        // A failed post has no amounts: they read as zero.
        assertEquals(new BigDecimal("0.00"), tResponse.getOrderAmount());
        assertEquals(new BigDecimal("0.00"), tResponse.getTotalAmount());
        assertEquals(0, tResponse.getTotalCount());
    }

    @Test
    public void errorStatusGives1206() throws Exception {
        assertEquals("1206", instead(reply(500, "busy"), post()).getReturnCode());
    }

    @Test
    public void replyWithoutZipOrMsgGives1205() throws Exception {
        // Three unreadable replies: plain HTML, zipped HTML, and a zipped MSG whose bare ampersand
        // is not well-formed XML. The last is also parsed directly, with no HTTP involved.
        assertEquals("1205", instead(reply(200, "<html>maintenance</html>"), post()).getReturnCode());
        assertEquals("1205", instead(reply(200, zip("<html>maintenance</html>")), post()).getReturnCode());
        String tBroken = "<MSG><Message>R&D</Message></MSG>";
        assertEquals("1205", instead(reply(200, zip(tBroken)), post()).getReturnCode());
        assertEquals("1205", TrnxTestService.getTrxResponse(tBroken).getReturnCode());
    }

    @Test
    public void replyWithBadSignatureGives1302() throws Exception {
        // Signs a failing reply, then changes 9999 to 0000 in the signed text so the signature no
        // longer matches.
        String tSigned = Platform.server().sign("<Control><ReturnCode>9999</ReturnCode></Control>");
        String tForged = tSigned.replace("9999", "0000");
        assertEquals("1302", instead(reply(200, zip(tForged)), post()).getReturnCode());
    }

    @Test
    public void replyWithoutReturnCodeGives1303() throws Exception {
        // A properly signed reply whose Control has no ReturnCode.
        String tSigned = Platform.server().sign(
                "<Control><ReturnMessage>ok</ReturnMessage></Control><Parameters></Parameters>");
        assertEquals("1303", instead(reply(200, zip(tSigned)), post()).getReturnCode());
    }

    @Test
    public void requestFailingItsOwnCheckGives1101() {
        QueryOrderRequest tRequest = queryOrder();
        // A dashed date fails the eight-digit date check, and a 13-character request ID is one
        // over the 12-character limit.
        tRequest.setOrderDate("2006-11-02");
        assertEquals("1101", tRequest.postRequest().getReturnCode());
        QueryReqRequest tMarket = new QueryReqRequest();
        tMarket.setRequestID("RQ00000000012");
        assertEquals("1101", tMarket.postRequest().getReturnCode());
    }

    @Test
    public void missingSettingGives1001() throws Exception {
        try {
            // Asking for an unknown setting throws TrxException with code 1001 instead of
            // returning null.
            MerchantConfig.getParameterByName("NoSuchSetting");
            fail();
        } catch (TrxException e) {
            assertEquals("1001", e.getCode());
        }
    }
}
