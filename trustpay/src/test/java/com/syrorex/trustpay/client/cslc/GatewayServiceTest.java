/*
 * Calls each gateway service implementation through its gateway interface and checks how requests
 * and platform answers map onto the gateway's response objects. Each test starts from
 * Platform.reset. It then registers a business answer for one function ID, with answer or
 * Platform.data, calls the service and asserts the response fields. Platform.instead runs a
 * Callable with a substituted handler. The outage and error-mapping tests use it to see which
 * status or code a service returns when the platform does not answer normally. One test posts the
 * project's own CheckIdentifyRequest directly to check under which keys its two time fields are
 * sent.
 */
package com.syrorex.trustpay.client.cslc;

import com.cslc.ncbp.eftgw.bank.api.message.BindAccountRequest;
import com.cslc.ncbp.eftgw.bank.api.message.BindAccountResponse;
import com.cslc.ncbp.eftgw.bank.api.message.CheckIdentifyRequest;
import com.cslc.ncbp.eftgw.bank.api.message.CheckIdentifyResponse;
import com.cslc.ncbp.eftgw.bank.api.message.InquireStateRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeURLRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeURLResponse;
import com.cslc.ncbp.eftgw.bank.api.message.TradeStateRequest;
import com.cslc.ncbp.eftgw.bank.api.message.TradeStateResponse;
import com.cslc.ncbp.eftgw.bank.api.message.TransferAccountsRequest;
import com.cslc.ncbp.eftgw.bank.api.message.TransferAccountsResponse;
import com.cslc.ncbp.eftgw.bank.api.service.bank.BankStateService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.BindAccountService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.CheckIdentifyService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.RechargeURLService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.TradeStateService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.TransferAccountsService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.client.cslc.service.BankStateServiceImpl;
import com.syrorex.trustpay.client.cslc.service.BindAccountServiceImpl;
import com.syrorex.trustpay.client.cslc.service.CheckIdentifyServiceImpl;
import com.syrorex.trustpay.client.cslc.service.RechargeURLServiceImpl;
import com.syrorex.trustpay.client.cslc.service.TradeStateServiceImpl;
import com.syrorex.trustpay.client.cslc.service.TransferAccountsServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The six lottery gateway services, called through the gateway's interfaces as the gateway calls
 * them, against the stand-in platform.
 */
public class GatewayServiceTest {

    static final String CARD = "6228480010323001015";
    static final String ID_NO = "11010519491231002X";

    @Before
    public void platform() throws Exception {
        // Runs before every test, so each test registers its own answers after the reset instead
        // of relying on what an earlier test left registered.
        Platform.reset();
    }

    /** The platform's business answer for a gateway function. */
    private static void answer(String aFunctionID, String aCode, String aExtra) throws Exception {
        // The answer wraps a business code, a fixed return message and any extra fields in one
        // Parameters element. bindAccount reads that fixed message back as RespDesc and tradeState
        // reads it as BillStateDesc, so changing it here breaks both asserts.
        Platform.data(aFunctionID, "<Parameters><BReturnCode>" + aCode + "</BReturnCode>"
                + "<BReturnMessage>处理完成</BReturnMessage>" + aExtra + "</Parameters>");
    }

    /**
     * Builds a fresh bind request on every call, so the Callable in
     * platformErrorsMapToGatewayCodes never reuses a request between its four cases.
     */
    private static BindAccountRequest bind() {
        BindAccountRequest tRequest = new BindAccountRequest();
        tRequest.setBusinessNo("BN0001");
        tRequest.setCommDate(new Date());
        tRequest.setBankCardNo(CARD);
        tRequest.setIDCardNo(ID_NO);
        tRequest.setBetAccount("BET001");
        return tRequest;
    }

    @Test
    public void bankState() throws Exception {
        final BankStateService tService = new BankStateServiceImpl();
        // With the platform answering normally the gateway status is 1. Under Platform.instead
        // with no handler it must be 2. The second call sits inside the Callable so that the
        // substitution applies to it.
        assertEquals(1, tService.inquireState(new InquireStateRequest()).getRespSysStatus());
        int tDown = Platform.instead(null, new Callable<Integer>() {
            public Integer call() {
                return tService.inquireState(new InquireStateRequest()).getRespSysStatus();
            }
        });
        assertEquals(2, tDown);
    }

    @Test
    public void bindAccount() throws Exception {
        // The 0045 answer carries only card and bet account. The ID number, business number and
        // communication date asserted below therefore have to come from the request rather than
        // from the platform.
        answer("0045", "0", "<BankCardNo>" + CARD + "</BankCardNo><BetAccount>BET001</BetAccount>");
        BindAccountService tService = new BindAccountServiceImpl();
        BindAccountRequest tRequest = bind();
        BindAccountResponse tResponse = tService.bindAccount(tRequest);
        assertEquals("0", tResponse.getRespCode());
        assertEquals("处理完成", tResponse.getRespDesc());
        assertEquals(CARD, tResponse.getBankCardNo());
        assertEquals("BET001", tResponse.getBetAccount());
        assertEquals(ID_NO, tResponse.getIDCardNo());
        assertEquals("BN0001", tResponse.getBusinessNo());
        // Date.equals compares milliseconds, so the response must carry the request's date
        // exactly, not one rebuilt at a coarser precision.
        assertEquals(tRequest.getCommDate(), tResponse.getCommDate());
    }

    @Test
    public void checkIdentify() throws Exception {
        // Area code and branch number come from the 0044 answer, while the card number asserted
        // later is echoed from the request.
        answer("0044", "0", "<AreaCode>110000</AreaCode><BranchNo>0101</BranchNo>");
        CheckIdentifyService tService = new CheckIdentifyServiceImpl();
        CheckIdentifyRequest tRequest = new CheckIdentifyRequest();
        tRequest.setBusinessNo("BN0002");
        tRequest.setCommDate(new Date());
        tRequest.setBankCardNo(CARD);
        tRequest.setIDCardNo(ID_NO);
        tRequest.setLastName("张");
        tRequest.setFirstName("三");
        tRequest.setRetry(true);
        CheckIdentifyResponse tResponse = tService.checkIdentify(tRequest);
        assertEquals("0", tResponse.getRespCode());
        assertEquals("110000", tResponse.getAreaCode());
        assertEquals("0101", tResponse.getBranchNo());
        assertEquals(CARD, tResponse.getBankCardNo());
        // MsgType is never set on the request, so the service fills in 8 itself.
        assertEquals("8", tResponse.getMsgType());
    }

    @Test
    public void commDateGoesUnderItsOwnKey() throws Exception {
        // Fully qualified because the gateway's CheckIdentifyRequest is imported under the same
        // simple name; this is the project's own message class, posted without a gateway service
        // around it.
        com.syrorex.trustpay.client.cslc.message.CheckIdentifyRequest tRequest =
                new com.syrorex.trustpay.client.cslc.message.CheckIdentifyRequest();
        tRequest.setRequestID("RQ0000000002");
        tRequest.setBusinessNo("BN0002");
        tRequest.setBankCardNo(CARD);
        tRequest.setIDCardNo(ID_NO);
        // TrnxTime and CommDate differ by one second so the two asserts can tell which key each
        // value was written under. If CommDate were sent as TrnxTime, or the reverse, one of them
        // would fail.
        tRequest.setTrnxTime("20240105101500");
        tRequest.setCommDate(new SimpleDateFormat("yyyyMMddHHmmss").parse("20240105101501"));
        TrxResponse tResponse = tRequest.postRequest();
        Platform.assertOk(tResponse);
        assertEquals("20240105101500", tResponse.getResponseMessage().getParameters().get("TrnxTime"));
        assertEquals("20240105101501", tResponse.getResponseMessage().getParameters().get("CommDate"));
    }

    @Test
    public void rechargeURL() throws Exception {
        // ReturnURL from the 0046 answer becomes EbankUrl. The amount is not in the answer, so
        // 12345 must pass from request to response unchanged.
        answer("0046", "0", "<ReturnURL>https://127.0.0.1/ebank?token=T1</ReturnURL>");
        RechargeURLService tService = new RechargeURLServiceImpl();
        RechargeURLRequest tRequest = new RechargeURLRequest();
        tRequest.setBusinessNo("BN0003");
        tRequest.setCommDate(new Date());
        tRequest.setBankCardNo(CARD);
        tRequest.setBetAccount("BET001");
        tRequest.setAmt(12345);
        RechargeURLResponse tResponse = tService.rechargeURL(tRequest);
        assertEquals("0", tResponse.getRespCode());
        assertEquals("https://127.0.0.1/ebank?token=T1", tResponse.getEbankUrl());
        assertEquals(12345, tResponse.getAmt());
    }

    @Test
    public void transferAccounts() throws Exception {
        // The business code 10007 passes through as RespCode unchanged, unlike the 12345 answer in
        // platformErrorsMapToGatewayCodes, which comes back as 19999.
        answer("0047", "10007", "");
        TransferAccountsService tService = new TransferAccountsServiceImpl();
        TransferAccountsRequest tRequest = new TransferAccountsRequest();
        tRequest.setBusinessNo("BN0004");
        tRequest.setCommDate(new Date());
        tRequest.setBankCardNo(CARD);
        tRequest.setBetAccount("BET001");
        tRequest.setAmt(500001);
        TransferAccountsResponse tResponse = tService.transferAccounts(tRequest);
        assertEquals("10007", tResponse.getRespCode());
        assertEquals(500001, tResponse.getAmt());
        // MsgType is not set on the request; the transfer service supplies 16.
        assertEquals("16", tResponse.getMsgType());
    }

    @Test
    public void tradeState() throws Exception {
        // Here the business code 1 becomes the bill status, not the response code: RespCode is
        // still 0. TrnxAmt is read into a BigDecimal. BigDecimal.equals also compares scale, so
        // the value must stay 123.45 with two decimals, not become 123.450.
        answer("0048", "1", "<TrnxAmt>123.45</TrnxAmt><TrnxType>0046</TrnxType>");
        TradeStateService tService = new TradeStateServiceImpl();
        TradeStateRequest tRequest = new TradeStateRequest();
        tRequest.setBusinessNo("BN0003");
        tRequest.setCommDate(new Date());
        TradeStateResponse tResponse = tService.tradeState(tRequest);
        assertEquals("0", tResponse.getRespCode());
        assertEquals("1", tResponse.getBillStatus());
        assertEquals("处理完成", tResponse.getBillStateDesc());
        assertEquals(new BigDecimal("123.45"), tResponse.getBillAmt());
        assertEquals("0046", tResponse.getBillType());
    }

    @Test
    public void platformErrorsMapToGatewayCodes() throws Exception {
        final BindAccountService tService = new BindAccountServiceImpl();
        // One Callable serves all four cases. It builds a new bind request each time and returns
        // only RespCode.
        Callable<String> tCall = new Callable<String>() {
            public String call() {
                return tService.bindAccount(bind()).getRespCode();
            }
        };
        // With no handler passed to instead, the bind service must report 11001.
        assertEquals("11001", Platform.instead(null, tCall));
        HttpHandler tHangUp = new HttpHandler() {
            public void handle(HttpExchange aExchange) {
                aExchange.close();
            }
        };
        // A handler that closes the exchange without writing a response must give 11000.
        assertEquals("11000", Platform.instead(tHangUp, tCall));
        // A Control-level return code with no Parameters and a business code of 12345 both map to
        // 19999. These two run directly, not under instead.
        Platform.data("0045", "<Control><ReturnCode>2001</ReturnCode></Control>");
        assertEquals("19999", tCall.call());
        answer("0045", "12345", "");
        assertEquals("19999", tCall.call());
    }
}
