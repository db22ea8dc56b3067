/*
 * Posts each fund-account request type to the platform through Platform.ok, which returns the
 * TrxResponse the tests read, and checks the fields echoed back. Most tests rely on the platform's
 * default reply; queryCardStatus registers an answer for 0011 first. The last test uses
 * Platform.code to show that malformed values give 1101. Tests whose request class takes its
 * function ID from the caller set it explicitly.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.TrxResponse;

import org.junit.Before;
import org.junit.Test;

import static com.syrorex.trustpay.Platform.code;
import static com.syrorex.trustpay.Platform.ok;
import static org.junit.Assert.assertEquals;

/**
 * Fund accounts, contracts, cards and fast pay: each request posted to the stand-in and answered.
 */
public class FundAccountTest {

    /**
     * Package-visible so that FundOrgTest can import CARD statically.
     */
    static final String CARD = "6228480010323001015";
    static final String ID_NO = "110101199003071233";

    @Before
    public void platform() throws Exception {
        // Runs before every test, so answers registered with Platform.data in one test are not
        // counted on by another.
        Platform.reset();
    }

    @Test
    public void openAccount() {
        FundOpenAccountRequest tRequest = new FundOpenAccountRequest();
        tRequest.setBankCardNo(CARD);
        tRequest.setCertificateType("I");
        tRequest.setCertificateNo(ID_NO);
        // The notify URL holds an ampersand between two query parameters, and the request is still
        // expected to succeed.
        tRequest.setResultNotifyURL("http://127.0.0.1/notify?a=1&b=2");
        tRequest.setOrderNo("OA0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        TrxResponse tResponse = ok(tRequest);
        // Card and certificate number are read back from the response, so both must travel through
        // the post unchanged.
        assertEquals(CARD, tResponse.getBankCardNo());
        assertEquals(ID_NO, tResponse.getCertificateNo());
    }

    @Test
    public void agentSignContract() {
        FundAgentSignContractRequest tRequest = new FundAgentSignContractRequest();
        // This class takes its function ID from the caller. 0001 is accepted here, while
        // accountChecksRejectBadValues shows that 0003 gives 1101.
        tRequest.setFunctionID("0001");
        tRequest.setBankCardNo(CARD);
        tRequest.setCertificateType("P");
        tRequest.setCertificateNo("G12345678");
        tRequest.setResultNotifyURL("https://127.0.0.1/notify");
        tRequest.setOrderNo("SC0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        // Certificate type P and a non-numeric certificate number are accepted, and the type comes
        // back in the response.
        assertEquals("P", ok(tRequest).getCertificateType());
    }

    @Test
    public void entrustSignContract() {
        FundEntrustSignContractRequest tRequest = new FundEntrustSignContractRequest();
        // The entrust contract is posted under function 0019, which is set by the caller as for
        // the agent contract.
        tRequest.setFunctionID("0019");
        tRequest.setBankCardNo(CARD);
        tRequest.setCertificateType("I");
        tRequest.setCertificateNo(ID_NO);
        tRequest.setResultNotifyURL("http://127.0.0.1/notify");
        tRequest.setOrderNo("EC0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        // The request's order number comes back as the response's OrderID.
        assertEquals("EC0001", ok(tRequest).getOrderID());
    }

    @Test
    public void changeCard() {
        ChangeCardRequest tRequest = new ChangeCardRequest();
        tRequest.setBankCardNo(CARD);
        // The original card differs from the new one, and the response reports the new card.
        tRequest.setOriginBankCardNo("6228480010323009999");
        tRequest.setCertificateType("I");
        tRequest.setCertificateNo(ID_NO);
        tRequest.setResultNotifyURL("http://127.0.0.1/notify");
        tRequest.setOrderNo("CC0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        assertEquals(CARD, ok(tRequest).getBankCardNo());
    }

    @Test
    public void queryCardStatus() throws Exception {
        // The cAcSts element is read through getAccountStatus, while cAcStsSf keeps its own name
        // in getCAcStsSf.
        Platform.data("0011", "<Parameters><cAcSts>1</cAcSts><cAcStsSf>0</cAcStsSf></Parameters>");
        QueryCardStatusRequest tRequest = new QueryCardStatusRequest();
        tRequest.setBankCardNo(CARD);
        tRequest.setCertificateType("I");
        tRequest.setCertificateNo(ID_NO);
        TrxResponse tResponse = ok(tRequest);
        assertEquals("1", tResponse.getAccountStatus());
        assertEquals("0", tResponse.getCAcStsSf());
    }

    @Test
    public void openFastPay() {
        FundOpenFastPayRequest tRequest = new FundOpenFastPayRequest();
        tRequest.setBankCardNo(CARD);
        tRequest.setCertificateType("I");
        tRequest.setCertificateNo(ID_NO);
        tRequest.setPhoneNo("13800000000");
        tRequest.setClientName("张三");
        tRequest.setCompanyName("测试基金");
        tRequest.setOrderNo("FP0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        assertEquals("FP0001", ok(tRequest).getOrderID());
    }

    @Test
    public void verifyFastPay() {
        FundOpenFastPayRequestVerify tRequest = new FundOpenFastPayRequestVerify();
        // Verification carries only order fields and the code, with no card or certificate, and
        // the response echoes the order date.
        tRequest.setOrderNo("FP0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        tRequest.setVerifyCode("123456");
        assertEquals("20240105", ok(tRequest).getOrderDate());
    }

    @Test
    public void resendFastPay() {
        // Resend carries the order fields and company name, and the response must echo the order
        // number as OrderID.
        FundOpenFastPayResend tRequest = new FundOpenFastPayResend();
        tRequest.setOrderNo("FP0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        tRequest.setCompanyName("测试基金");
        assertEquals("FP0001", ok(tRequest).getOrderID());
    }

    @Test
    public void cancelFastPay() {
        // Cancelling fast pay needs the card and certificate again, and the card comes back in the
        // response.
        FundCancelFastPayRequest tRequest = new FundCancelFastPayRequest();
        tRequest.setBankCardNo(CARD);
        tRequest.setCertificateType("I");
        tRequest.setCertificateNo(ID_NO);
        tRequest.setOrderNo("FC0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        assertEquals(CARD, ok(tRequest).getBankCardNo());
    }

    @Test
    public void accountChecksRejectBadValues() {
        FundOpenAccountRequest tRequest = new FundOpenAccountRequest();
        // A card number with a dash and only eight characters gives 1101, even with no other field
        // set.
        tRequest.setBankCardNo("6228-4800");
        assertEquals("1101", code(tRequest));
        FundAgentSignContractRequest tNoFunction = new FundAgentSignContractRequest();
        tNoFunction.setFunctionID("0003");
        assertEquals("1101", code(tNoFunction));
        FundOpenFastPayRequestVerify tVerify = new FundOpenFastPayRequestVerify();
        tVerify.setOrderNo("FP0001");
        // An eight-digit order date naming a day that does not exist gives 1101, so validation
        // checks the calendar, not just the digits.
        tVerify.setOrderDate("20240231");
        assertEquals("1101", code(tVerify));
    }
}
