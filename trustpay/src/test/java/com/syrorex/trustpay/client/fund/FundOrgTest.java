/*
 * Posts each fund-organisation request to the platform through Platform.ok and checks the fields
 * echoed in the response. Classes that leave the function ID to the caller get it set explicitly.
 * The batch result, journal, status and settlement-file queries are built without one, and
 * journalQuery shows the response still reports 1015. Queries whose results come from the platform
 * register answers with Platform.data first. The last test shows three cases that each give 1101:
 * a short account number, a function ID accepted by another class, and an unaccepted original
 * transaction type.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.TrxResponse;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;

import static com.syrorex.trustpay.Platform.code;
import static com.syrorex.trustpay.Platform.ok;
import static com.syrorex.trustpay.client.fund.FundAccountTest.CARD;
import static org.junit.Assert.assertEquals;

/**
 * The fund organisation's requests (function IDs 1000 to 1017). Where a class leaves its function
 * ID to the caller, the test sets it.
 */
public class FundOrgTest {

    /**
     * Seventeen digits. openAccountConfirm appends one digit for eighteen, and
     * orgChecksRejectBadValues shows that ten digits give 1101.
     */
    static final String ACCOUNT = "12345678901234567";

    @Before
    public void platform() throws Exception {
        // Runs before every test, so the answers for 1014 and 1016 are registered by the tests
        // that need them.
        Platform.reset();
    }

    @Test
    public void openAccountRequest() {
        OrgFundOpenAccountReqRequest tRequest = new OrgFundOpenAccountReqRequest();
        tRequest.setFunctionID("1000");
        tRequest.setOrderNo("OO0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        tRequest.setBankAccountNo(ACCOUNT);
        tRequest.setBankAccountType("401");
        tRequest.setCustSignInfo("sign");
        assertEquals("OO0001", ok(tRequest).getOrderID());
    }

    @Test
    public void openAccountConfirm() {
        OrgFundOpenAccountConfirmRequest tRequest = new OrgFundOpenAccountConfirmRequest();
        tRequest.setFunctionID("1001");
        tRequest.setOrderNo("OO0002");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        // An eighteen-digit account is accepted here just as the seventeen-digit one is elsewhere.
        tRequest.setBankAccountNo(ACCOUNT + "8");
        tRequest.setBankAccountType("401");
        // The check fields point back at the open-account request by its order number and date.
        tRequest.setOrderNoCheck("OO0001");
        tRequest.setOrderDateCheck("20240105");
        tRequest.setOpenAccountStatus("1");
        assertEquals("OO0002", ok(tRequest).getOrderID());
    }

    @Test
    public void paymentRequest() {
        OrgFundPaymentReqRequest tRequest = new OrgFundPaymentReqRequest();
        tRequest.setFunctionID("1002");
        tRequest.setOrderNo("OP0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        tRequest.setProductID("F001");
        tRequest.setBankAccountNo(ACCOUNT);
        tRequest.setBankAccountType("401");
        // Amounts are set as strings. The response returns the order amount as a BigDecimal, and
        // equals compares scale, so 500.00 must keep its two decimals.
        tRequest.setOrderAmount("500.00");
        tRequest.setFee("1.00");
        assertEquals(new BigDecimal("500.00"), ok(tRequest).getOrderAmount());
    }

    @Test
    public void paymentCheck() {
        OrgFundPaymentCheckRequest tRequest = new OrgFundPaymentCheckRequest();
        tRequest.setFunctionID("1004");
        tRequest.setOrderNo("OP0002");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        tRequest.setOrderNoCheck("OP0001");
        tRequest.setOrderDateCheck("20240105");
        tRequest.setCheckType("1");
        assertEquals("OP0002", ok(tRequest).getOrderID());
    }

    @Test
    public void cancelPaymentRequest() {
        OrgCancelFundPaymentReqRequest tRequest = new OrgCancelFundPaymentReqRequest();
        tRequest.setFunctionID("1005");
        tRequest.setOrderNo("OC0001");
        // The cancel has its own order date, different from the original order's date, and the
        // response echoes the cancel's date.
        tRequest.setOrderDate("20240106");
        tRequest.setOrderTime("101500");
        tRequest.setOriginOrderNo("OP0001");
        tRequest.setOriginOrderDate("20240105");
        tRequest.setOrderAmount("500.00");
        assertEquals("20240106", ok(tRequest).getOrderDate());
    }

    @Test
    public void cancelPaymentCheck() {
        OrgCancelFundPaymentCheckRequest tRequest = new OrgCancelFundPaymentCheckRequest();
        tRequest.setFunctionID("1007");
        tRequest.setOrderNo("OC0002");
        tRequest.setOrderDate("20240106");
        tRequest.setOrderTime("101500");
        tRequest.setOrderNoCheck("OC0001");
        tRequest.setOrderDateCheck("20240106");
        tRequest.setCheckType("1");
        assertEquals("OC0002", ok(tRequest).getOrderID());
    }

    @Test
    public void redeemApplyRequest() {
        OrgFundRedeemApplyReqRequest tRequest = new OrgFundRedeemApplyReqRequest();
        tRequest.setFunctionID("1008");
        tRequest.setOrderNo("OR0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        tRequest.setProductID("F001");
        tRequest.setBankAccountNo(ACCOUNT);
        tRequest.setBankAccountType("401");
        tRequest.setRedeemAmount("300.00");
        // No typed getter is used for RedeemAmount. It is read from the response's parameter map
        // as the same string that was sent.
        assertEquals("300.00", ok(tRequest).getResponseMessage().getParameters().get("RedeemAmount"));
    }

    @Test
    public void redeemApplyCheck() {
        OrgFundRedeemApplyCheckRequest tRequest = new OrgFundRedeemApplyCheckRequest();
        tRequest.setFunctionID("1009");
        tRequest.setOrderNo("OR0002");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        tRequest.setOrderNoCheck("OR0001");
        tRequest.setOrderDateCheck("20240105");
        // The check request points at the redeem request by order number and date, and only its
        // own order number is asserted.
        assertEquals("OR0002", ok(tRequest).getOrderID());
    }

    @Test
    public void cancelRedeemApplyRequest() {
        OrgCancelFundRedeemApplyReqRequest tRequest = new OrgCancelFundRedeemApplyReqRequest();
        tRequest.setFunctionID("1010");
        tRequest.setOrderNo("OX0001");
        tRequest.setOrderDate("20240106");
        tRequest.setOrderTime("101500");
        tRequest.setOriginOrderNo("OR0001");
        tRequest.setOriginOrderDate("20240105");
        tRequest.setRedeemAmount("300.00");
        // Like the payment cancel, this names the original redeem order and amount, and the
        // response echoes the new order number.
        assertEquals("OX0001", ok(tRequest).getOrderID());
    }

    @Test
    public void cancelRedeemApplyCheck() {
        OrgCancelFundRedeemApplyCheckRequest tRequest = new OrgCancelFundRedeemApplyCheckRequest();
        tRequest.setFunctionID("1011");
        tRequest.setOrderNo("OX0002");
        tRequest.setOrderDate("20240106");
        tRequest.setOrderTime("101500");
        tRequest.setOrderNoCheck("OX0001");
        tRequest.setOrderDateCheck("20240106");
        assertEquals("OX0002", ok(tRequest).getOrderID());
    }

    @Test
    public void batch() {
        // The header's count and total match the single item: one item of 80, total 80.
        Batch tBatch = new Batch();
        tBatch.setBatchID("OB0001");
        tBatch.setBatchDate("20240105");
        tBatch.setBatchTime("101500");
        tBatch.setTotalCount(1);
        tBatch.setTotalAmount(new BigDecimal("80"));
        BatchItem tItem = new BatchItem();
        tItem.setSequenceID("1");
        tItem.setProductID("F001");
        tItem.setAccName("王五");
        tItem.setCardNo(CARD);
        tItem.setAmount(new BigDecimal("80"));
        OrgFundBatchRequest tRequest = new OrgFundBatchRequest();
        tRequest.setFunctionID("1012");
        tRequest.setBatch(tBatch);
        // Items are added one at a time. The function ID 1012 set on the request comes back in the
        // response.
        tRequest.addBatchItem(tItem);
        assertEquals("1012", ok(tRequest).getFunctionID());
    }

    @Test
    public void batchResultQuery() throws Exception {
        // No function ID is set on this query; the answer is registered under 1014. BatchRecords
        // comes from that answer, while BatchID is echoed from the request.
        Platform.data("1014", "<Parameters><BatchRecords>1</BatchRecords></Parameters>");
        OrgFundBatchResultQuery tRequest = new OrgFundBatchResultQuery();
        tRequest.setBatchID("OB0001");
        tRequest.setBatchDate("20240105");
        TrxResponse tResponse = ok(tRequest);
        assertEquals("OB0001", tResponse.getBatchID());
        assertEquals("1", tResponse.getBatchRecords());
    }

    @Test
    public void journalQuery() {
        OrgFundJourQueryRequest tRequest = new OrgFundJourQueryRequest();
        tRequest.setProductID("F001");
        tRequest.setStartAccDate("20240101");
        tRequest.setEndAccDate("20240105");
        // No function ID is set here, yet the response reports 1015.
        assertEquals("1015", ok(tRequest).getFunctionID());
    }

    @Test
    public void trxStatusQuery() throws Exception {
        Platform.data("1016", "<Parameters><OrderStatus>01</OrderStatus></Parameters>");
        OrgFundTrxStatusQueryRequest tRequest = new OrgFundTrxStatusQueryRequest();
        // The order number has surrounding spaces, and OrderID comes back without them.
        tRequest.setOrderNo(" OP0001 ");
        tRequest.setOrderDate("20240105");
        // Original type 1002 is accepted; orgChecksRejectBadValues shows that 0003 gives 1101.
        tRequest.setOriginTrnxType("1002");
        TrxResponse tResponse = ok(tRequest);
        assertEquals("OP0001", tResponse.getOrderID());
        assertEquals("01", tResponse.getOrderStatus());
    }

    @Test
    public void settleFileDownload() {
        OrgFundSettleFileDownloadRequest tRequest = new OrgFundSettleFileDownloadRequest();
        tRequest.setAccDate("20240105");
        // Only the accounting date is set, and it comes back in the response.
        assertEquals("20240105", ok(tRequest).getAccDate());
    }

    @Test
    public void orgChecksRejectBadValues() {
        OrgFundOpenAccountReqRequest tRequest = new OrgFundOpenAccountReqRequest();
        tRequest.setFunctionID("1000");
        tRequest.setOrderNo("OO0001");
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        // A ten-digit account gives 1101.
        tRequest.setBankAccountNo("1234567890");
        tRequest.setBankAccountType("401");
        assertEquals("1101", code(tRequest));
        tRequest.setBankAccountNo(ACCOUNT);
        // With a valid account, function ID 1001 on this class gives 1101, although the confirm
        // class accepts 1001.
        tRequest.setFunctionID("1001");
        assertEquals("1101", code(tRequest));
        OrgFundTrxStatusQueryRequest tQuery = new OrgFundTrxStatusQueryRequest();
        tQuery.setOrderNo("OP0001");
        tQuery.setOrderDate("20240105");
        tQuery.setOriginTrnxType("0003");
        assertEquals("1101", code(tQuery));
    }
}
