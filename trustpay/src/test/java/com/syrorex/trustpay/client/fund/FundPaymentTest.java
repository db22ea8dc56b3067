/*
 * Tests the fund client's requests against the Platform test harness. Each test builds a request,
 * sends it through Platform.ok, which returns the TrxResponse, or Platform.code, which returns
 * only the return code, and then checks the echoed fields or the 1101 code for bad input. Before
 * every test Platform.reset runs. Query tests first register a canned XML body with Platform.data
 * under the function ID that the request uses. The batch and settle tests then parse that body
 * into BatchFile or SettleFile objects, save them into a TemporaryFolder and compare the saved
 * lines with the parsed ones.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.TrxResponse;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static com.syrorex.trustpay.Platform.code;
import static com.syrorex.trustpay.Platform.ok;
import static com.syrorex.trustpay.client.fund.FundAccountTest.CARD;
import static com.syrorex.trustpay.client.fund.FundAccountTest.ID_NO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Fund payments, refunds, batches, queries and the settle and batch files.
 */
public class FundPaymentTest {

    /**
     * JUnit makes a new temporary folder for each test and deletes it afterwards, so the files
     * that the save tests write never outlive the test.
     */
    @Rule
    public TemporaryFolder iFolder = new TemporaryFolder();

    @Before
    public void platform() throws Exception {
        // Each test starts from Platform's reset state, so data that one test registers with
        // Platform.data is not relied on by another.
        Platform.reset();
    }

    /**
     * The ID, date and time are fixed, but the count and total are parameters so that a test can
     * make them match the items it adds or differ from them.
     */
    private static Batch batch(int aCount, String aAmount) {
        Batch tBatch = new Batch();
        tBatch.setBatchID("B20240105");
        tBatch.setBatchDate("20240105");
        tBatch.setBatchTime("101500");
        tBatch.setTotalCount(aCount);
        tBatch.setTotalAmount(new BigDecimal(aAmount));
        return tBatch;
    }

    /**
     * Every item carries the same product, name, card and a fee of 0.5, so only the sequence and
     * amount vary between items of one batch.
     */
    private static BatchItem item(String aSequence, String aAmount) {
        BatchItem tItem = new BatchItem();
        tItem.setSequenceID(aSequence);
        tItem.setProductID("F001");
        tItem.setAccName("张三");
        tItem.setCardNo(CARD);
        tItem.setAmount(new BigDecimal(aAmount));
        tItem.setFee(new BigDecimal("0.5"));
        return tItem;
    }

    @Test
    public void fundPayment() throws Exception {
        Order tOrder = new Order();
        tOrder.setOrderNo("PO0001");
        tOrder.setOrderDate("20240105");
        tOrder.setOrderTime("101500");
        tOrder.setOrderDesc("R&D<新>");
        tOrder.setProductID("F001");
        tOrder.setProductName("测试基金");
        tOrder.setOrderAmount(new BigDecimal("1000"));
        FundPaymentRequest tRequest = new FundPaymentRequest();
        tRequest.setFunctionID("0003");
        tRequest.setOrder(tOrder);
        tRequest.setBankCardNo(CARD);
        tRequest.setCertificateType("I");
        tRequest.setCertificateNo(ID_NO);
        tRequest.setResultNotifyURL("http://127.0.0.1/notify");
        tRequest.setFee(new BigDecimal("1.5"));
        // The fee was set as 1.5 but is read back as "1.50", so it goes out with two decimals.
        TrxResponse tResponse = ok(tRequest);
        assertEquals("1.50", tResponse.getResponseMessage().getParameters().get("Fee"));
        assertEquals(CARD, tResponse.getBankCardNo());
        StringBuffer tSent = new StringBuffer();
        // The same request is posted again with Platform.record collecting the outgoing text in
        // tSent, so the assertion below can inspect the raw XML.
        Platform.instead(Platform.record(tSent), () -> tRequest.postRequest());
        // The description must be escaped on the way out: & becomes &amp;, < and > become &lt; and
        // &gt;, and the Chinese character becomes a decimal character reference.
        assertTrue(tSent.toString(), tSent.indexOf("<OrderDesc>R&amp;D&lt;&#26032;&gt;</OrderDesc>") > 0);
    }

    @Test
    public void cancelFundPayment() {
        CancelFundPaymentRequest tRequest = new CancelFundPaymentRequest();
        tRequest.setFunctionID("0005");
        tRequest.setOrderNo("PO0001");
        tRequest.setOrderDate("20240105");
        tRequest.setReqID("RQ0001");
        tRequest.setReqDate("20240106");
        tRequest.setTrxAmount(new BigDecimal("1000"));
        tRequest.setFee(new BigDecimal("1.5"));
        // BigDecimal.equals also compares scale, so this passes only if the order amount comes
        // back as 1000.00 and not 1000.
        assertEquals(new BigDecimal("1000.00"), ok(tRequest).getOrderAmount());
    }

    @Test
    public void agentPayment() {
        AgentPaymentRequest tRequest = new AgentPaymentRequest();
        tRequest.setOrderID("AP0001");
        tRequest.setOrderDate("20240105");
        tRequest.setProductID("F001");
        tRequest.setName("张三");
        tRequest.setAmount("100");
        tRequest.setBankCardNo(CARD);
        tRequest.setAFee("0.50");
        TrxResponse tResponse = ok(tRequest);
        assertEquals("AP0001", tResponse.getOrderID());
        assertEquals("张三", tResponse.getAccName());
        // An amount is digits with at most two decimals.
        tRequest.setAmount("1O");
        // code returns the return code without requiring success, and here it is 1101 for the
        // malformed amount.
        assertEquals("1101", code(tRequest));
    }

    @Test
    public void entrustPayment() {
        EntrustPaymentRequest tRequest = new EntrustPaymentRequest();
        tRequest.setOrderID("EP0001");
        tRequest.setOrderDate("20240105");
        tRequest.setProductID("F001");
        tRequest.setName("李四");
        tRequest.setAmount("200.00");
        tRequest.setBankCardNo(CARD);
        tRequest.setAFee("0.50");
        // The amount goes in as a string and comes back as a BigDecimal with scale 2.
        assertEquals(new BigDecimal("200.00"), ok(tRequest).getOrderAmount());
    }

    @Test
    public void agentBatchPayment() {
        FundAgentPaymentRequest tRequest = new FundAgentPaymentRequest();
        tRequest.setFunctionID("0007");
        // The declared count of 2 and total of 300.00 match the two items below, 100.00 + 200.00.
        tRequest.setBatch(batch(2, "300.00"));
        tRequest.addBatchItem(item("1", "100.00"));
        tRequest.addBatchItem(item("2", "200.00"));
        assertEquals("0007", ok(tRequest).getFunctionID());
    }

    @Test
    public void batchRefund() {
        BatchRefundItem tItem = new BatchRefundItem();
        tItem.setSequenceID("1");
        tItem.setProductID("F001");
        tItem.setAccName("张三");
        tItem.setCardNo(CARD);
        tItem.setAmount(new BigDecimal("100"));
        tItem.setFee("PO0001");
        FundRefundRequest tRequest = new FundRefundRequest();
        tRequest.setFunctionID("0008");
        tRequest.setBatch(batch(1, "100"));
        tRequest.addBatchItem(tItem);
        assertEquals("0008", ok(tRequest).getFunctionID());
    }

    @Test
    public void batchChecksRejectMismatchedTotals() {
        FundAgentPaymentRequest tRequest = new FundAgentPaymentRequest();
        tRequest.setFunctionID("0007");
        tRequest.setBatch(batch(2, "300.00"));
        tRequest.addBatchItem(item("1", "100.00"));
        assertEquals("1101", code(tRequest));
        tRequest.addBatchItem(item("2", "200.01"));
        assertEquals("1101", code(tRequest));
        // A refund request with a function ID but no batch at all also gives 1101.
        FundRefundRequest tRefund = new FundRefundRequest();
        tRefund.setFunctionID("0007");
        assertEquals("1101", code(tRefund));
    }

    @Test
    public void queryJournal() {
        QueryJourRequest tRequest = new QueryJourRequest();
        tRequest.setProductID("F001");
        tRequest.setStartAccDate("20240101");
        tRequest.setEndAccDate("20240111");
        // The end date comes back unchanged in the response parameters.
        assertEquals("20240111", ok(tRequest).getResponseMessage().getParameters().get("EndAccDate"));
        // Moving the end date one day later makes the range too wide, and a start date after the
        // end date is refused as well.
        tRequest.setEndAccDate("20240112");
        assertEquals("1101", code(tRequest));
        tRequest.setStartAccDate("20240113");
        assertEquals("1101", code(tRequest));
    }

    @Test
    public void queryAgentPaymentGivesBatchFile() throws Exception {
        // Each Line holds caret-separated fields in the order sequence, product, name, card,
        // amount, abstract and status. The first row leaves the abstract empty, and the second row
        // carries an abstract and the status 1101.
        Platform.data("0013", "<Parameters><TotalCount>2</TotalCount><TotalAmount>300.00</TotalAmount></Parameters>"
                + "<Resultsets><Batch><row><BatchID>B20240105</BatchID><BatchDate>20240105</BatchDate>"
                + "<BatchTime>101500</BatchTime><TotalCount>2</TotalCount><SuccessCount>1</SuccessCount>"
                + "<TotalAmount>300.00</TotalAmount><SuccessAmount>100.00</SuccessAmount></row></Batch>"
                + "<BatchItem><row><Line>1^F001^张三^" + CARD + "^100.00^^0000</Line></row>"
                + "<row><Line>2^F001^李四^" + CARD + "^200.00^退回^1101</Line></row></BatchItem></Resultsets>");
        QueryAgentPaymentRequest tRequest = new QueryAgentPaymentRequest();
        tRequest.setBatchNo("B20240105");
        tRequest.setBatchDate("20240105");
        TrxResponse tResponse = ok(tRequest);
        assertEquals("B20240105", tResponse.getBatchID());
        assertEquals(2, tResponse.getTotalCount());
        assertEquals(new BigDecimal("300.00"), tResponse.getTotalAmount());

        // BatchFile reads the batch header and the Line rows out of the response, and the success
        // count and amount come from the header row, not from the items.
        BatchFile tFile = new BatchFile(tResponse);
        assertEquals(1, tFile.getSuccessCount());
        assertEquals(new BigDecimal("100.00"), tFile.getSuccessAmount());
        // getBatchItems returns an untyped list, so each entry is cast to the BatchItem it holds.
        BatchItem tSecond = (BatchItem) tFile.getBatchItems().get(1);
        assertEquals("李四", tSecond.getAccName());
        assertEquals(new BigDecimal("200.00"), tSecond.getAmount());
        assertEquals("退回", tSecond.getAbstract());
        // The per-item status is plain text from the last field, not the call's own return code.
        assertEquals("1101", tSecond.getStatus());
        File tSaved = iFolder.newFile();
        tFile.save(tSaved.getPath());
        // The file is written one line per entry of getLines, in order, so reading it back gives
        // the same list.
        assertEquals(Arrays.asList(tFile.getLines()), Files.readAllLines(tSaved.toPath()));
    }

    @Test
    public void settleGivesSettleFile() throws Exception {
        // FileFormat names the five pipe-separated fields of each Line. The second row ends in an
        // empty fee and an empty summary.
        Platform.data("0015", "<Parameters><FileFormat>OrderNo|OrderDate|OrderAmount|Fee|Summary</FileFormat></Parameters>"
                + "<Resultsets><BatchItem><row><Line>PO0001|20240105|1000.00|1.50|申购</Line></row>"
                + "<row><Line>PO0002|20240105|20.00||</Line></row></BatchItem></Resultsets>");
        SettleRequest tRequest = new SettleRequest();
        tRequest.setAccDate("20240105");
        TrxResponse tResponse = ok(tRequest);
        assertEquals("20240105", tResponse.getAccDate());

        // The separator is passed in here, not taken from the response.
        SettleFile tFile = new SettleFile(tResponse, "|");
        SettleItem tFirst = (SettleItem) tFile.getSettleItems().get(0);
        assertEquals("PO0001", tFirst.getOrderNo());
        assertEquals(new BigDecimal("1000.00"), tFirst.getOrderAmount());
        assertEquals(new BigDecimal("1.50"), tFirst.getFee());
        assertEquals("申购", tFirst.getSummary());
        SettleItem tSecond = (SettleItem) tFile.getSettleItems().get(1);
        // The empty fee field is read as 0.00 and not as null.
        assertEquals(new BigDecimal("0.00"), tSecond.getFee());
        File tSaved = iFolder.newFile();
        tFile.save(tSaved.getPath());
        // The saved file keeps each raw line, trailing empty fields included, rather than
        // rewriting it from the parsed values.
        assertEquals(Arrays.asList("PO0001|20240105|1000.00|1.50|申购", "PO0002|20240105|20.00||"),
                Files.readAllLines(tSaved.toPath()));
    }
}
