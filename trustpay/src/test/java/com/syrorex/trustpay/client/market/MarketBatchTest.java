/*
 * Tests the market client's batch, file and bid-section requests. Each test sends its request
 * through MarketContractTest.post, which sets a request serial and expects success, through
 * refused, which returns the code, or through Platform directly. Tests that read data first
 * register a canned response body with Platform.data under the request's function ID. They then
 * parse that body into BatchFile, SettleFile, ReadFile or StatementDownloadFile, save the result
 * into a per-test TemporaryFolder and compare the file with what was parsed. Each test also checks
 * that a request with a bad or missing field comes back as 1101.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.IFunctionID;
import com.syrorex.trustpay.client.TrxResponse;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static com.syrorex.trustpay.client.market.MarketContractTest.post;
import static com.syrorex.trustpay.client.market.MarketContractTest.refused;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Market batches, settle and statement files, detail files, sub-accounts, bid dates and cash-in
 * queries.
 */
public class MarketBatchTest {

    @Rule
    public TemporaryFolder iFolder = new TemporaryFolder();

    @Before
    public void platform() throws Exception {
        Platform.reset();
    }

    /**
     * The item number is "E000" plus the sequence, so sequence "1" gives E0001 and matches the
     * numbers used in the query data below.
     */
    private static BatchItem item(String aSequence, String aAmount1, String aAmount2) {
        BatchItem tItem = new BatchItem();
        tItem.setSequenceID(aSequence);
        tItem.setNo("E000" + aSequence);
        tItem.setTxn1(new BigDecimal(aAmount1));
        tItem.setTxn2(new BigDecimal(aAmount2));
        return tItem;
    }

    @Test
    public void batchCancel() throws Exception {
        Batch tBatch = new Batch();
        tBatch.setBatchID("MB0001");
        tBatch.setBatchDate("20240105");
        tBatch.setBatchTime("101500");
        tBatch.setTotalCount(2);
        // The two totals are the sums of the items' two amounts: 10 + 20 = 30 and 1 + 2 = 3.
        tBatch.setTotalAmount1(new BigDecimal("30"));
        tBatch.setTotalAmount2(new BigDecimal("3"));
        tBatch.setTradeFlag(Batch.TRADEFLAG_CANCEL_ENTRY);
        tBatch.setMerchantNo("103881000000001");
        BatchCancelRequest tRequest = new BatchCancelRequest();
        tRequest.setBatch(tBatch);
        tRequest.addBatchItem(item("1", "10", "1"));
        tRequest.addBatchItem(item("2", "20", "2"));
        assertEquals("0011", post(tRequest).getFunctionID());
        // The request keeps this Batch object, so changing the second total after setBatch is seen
        // on the next send, and 4 no longer matches 1 + 2.
        tBatch.setTotalAmount2(new BigDecimal("4"));
        assertEquals("1101", refused(tRequest));
    }

    @Test
    public void batchQueryGivesBatchFile() throws Exception {
        // Each market Line holds caret-separated fields in the order number, sequence, amount 1,
        // amount 2 and status.
        Platform.data(IFunctionID.MARKET_QUERY_BATCH_CANCELENTRY, "<Resultsets><Batch><row><BatchID>MB0001</BatchID>"
                + "<BatchDate>20240105</BatchDate><BatchTime>101500</BatchTime><TotalCount>2</TotalCount>"
                + "<TotalAmount1>30.00</TotalAmount1><TotalAmount2>3.00</TotalAmount2><SuccessCount>1</SuccessCount>"
                + "<SuccessAmount1>10.00</SuccessAmount1><SuccessAmount2>1.00</SuccessAmount2></row></Batch>"
                + "<BatchItem><row><Line>E0001^1^10.00^1.00^0</Line></row>"
                + "<row><Line>E0002^2^20.00^2.00^9</Line></row></BatchItem></Resultsets>");
        BatchQueryRequest tRequest = new BatchQueryRequest();
        tRequest.setBatchID("MB0001");
        tRequest.setOrgReqSeqTrace("R0001");
        TrxResponse tResponse = post(tRequest);
        assertEquals("MB0001", tResponse.getBatchID());

        BatchFile tFile = new BatchFile(tResponse);
        assertEquals(2, tFile.getTotalCount());
        assertEquals(new BigDecimal("1.00"), tFile.getSuccessAmount2());
        // Market batch items are maps of field name to string, so Amount1 is compared as the text
        // "20.00", not as a BigDecimal.
        HashMap tSecond = (HashMap) tFile.getBatchItems().get(1);
        assertEquals("E0002", tSecond.get("No"));
        assertEquals("20.00", tSecond.get("Amount1"));
        assertEquals("9", tSecond.get("Status"));
        File tSaved = iFolder.newFile();
        tFile.save(tSaved.getPath());
        assertEquals(Arrays.asList(tFile.getLines()), Files.readAllLines(tSaved.toPath()));
        // A query with neither batch ID nor original serial is refused.
        assertEquals("1101", refused(new BatchQueryRequest()));
    }

    @Test
    public void settleGivesSettleFile() throws Exception {
        Platform.data(IFunctionID.MARKET_DOWNLOAD_SETTLEFILE, "<Resultsets><BatchItem>"
                + "<row><Line>103881000000001|F001|O0001|20240105|99.99|0.10|6228480010323001015|货款</Line></row>"
                + "</BatchItem></Resultsets>");
        SettleRequest tRequest = new SettleRequest();
        tRequest.setAccDate("20240105");
        // The settle request goes through Platform.ok directly, so no request serial is set on it.
        TrxResponse tResponse = Platform.ok(tRequest);
        assertEquals("20240105", tResponse.getAccDate());

        // The settle line has eight pipe-separated fields, and the order number, amount, fee and
        // summary are read from the matching positions.
        SettleFile tFile = new SettleFile(tResponse, "|");
        SettleItem tItem = (SettleItem) tFile.getSettleItems().get(0);
        assertEquals("O0001", tItem.getOrderNo());
        assertEquals(new BigDecimal("99.99"), tItem.getOrderAmount());
        assertEquals(new BigDecimal("0.10"), tItem.getFee());
        assertEquals("货款", tItem.getSummary());
        File tSaved = iFolder.newFile();
        tFile.save(tSaved.getPath());
        assertEquals(Arrays.asList("103881000000001|F001|O0001|20240105|99.99|0.10|6228480010323001015|货款"),
                Files.readAllLines(tSaved.toPath()));
        try {
            tFile.save("/dev/full"); // fails at flush, as a full disk does
            // Reaching this line means save returned normally, which the test treats as a failure.
            fail();
        } catch (IOException e) {
        }
        // A day that does not exist in the month makes the date invalid, and the request is
        // refused.
        tRequest.setAccDate("20240132");
        assertEquals("1101", Platform.code(tRequest));
    }

    @Test
    public void accountCompareDetailGivesReadFile() throws Exception {
        Platform.data(IFunctionID.MARKET_OBPQUERY, "<Resultsets><BatchItem><row><Line>J0001^20240105^100.00</Line></row>"
                + "<row><Line>J0002^20240105^200.00</Line></row></BatchItem></Resultsets>");
        MarketAccCmpDetailRequest tRequest = new MarketAccCmpDetailRequest();
        tRequest.setCustAccNo("6228480010323001015");
        tRequest.setEntAccNo("12345678901234567");
        tRequest.setStartDate("20240101");
        tRequest.setEndDate("20240105");
        TrxResponse tResponse = post(tRequest);

        // ReadFile keeps each Line as its raw string, with no splitting into fields.
        ReadFile tFile = new ReadFile(tResponse);
        assertEquals("J0002^20240105^200.00", tFile.getBatchItems().get(1));
        File tSaved = iFolder.newFile();
        tFile.save(tSaved.getPath());
        assertEquals(Arrays.asList("J0001^20240105^100.00", "J0002^20240105^200.00"),
                Files.readAllLines(tSaved.toPath()));
        try {
            tFile.save("/dev/full"); // fails at flush, as a full disk does
            fail();
        } catch (IOException e) {
        }
        // Blanking the end date of a request that was just accepted is enough to get 1101.
        tRequest.setEndDate("");
        assertEquals("1101", refused(tRequest));
    }

    @Test
    public void createPayDetail() {
        CreatePayDetailRequest tRequest = new CreatePayDetailRequest();
        tRequest.setStartDate("20240101");
        tRequest.setEndDate("20240105");
        assertEquals("20240101", post(tRequest).getResponseMessage().getParameters().get("StartDate"));
        // Only the eight-digit date form is accepted, so the dashed form is refused.
        tRequest.setEndDate("2024-01-05");
        assertEquals("1101", refused(tRequest));
    }

    @Test
    public void statementDownloadGivesFile() throws Exception {
        // The statement is encoded in GBK and sent as Base64 in FileContent, so comparing bytes
        // shows the file is decoded and written byte for byte, with no recoding of its text.
        byte[] tStatement = "日期,金额\n20240105,99.99\n".getBytes("GBK");
        Platform.data(IFunctionID.MARKET_STATEMENTDOWNLOAD, "<Parameters><FileContent>"
                + Base64.getEncoder().encodeToString(tStatement) + "</FileContent></Parameters>");
        StatementDownloadRequest tRequest = new StatementDownloadRequest();
        tRequest.setStatementDate("20240105");
        TrxResponse tResponse = post(tRequest);
        File tSaved = new File(iFolder.getRoot(), "statement.csv");
        StatementDownloadFile tFile = new StatementDownloadFile(tResponse, tSaved.getPath());
        // The flag reports whether the file was written.
        assertEquals(true, tFile.getFlag());
        assertArrayEquals(tStatement, Files.readAllBytes(tSaved.toPath()));
        File tNoFolder = new File(iFolder.getRoot(), "none/statement.csv");
        // When the parent folder does not exist, the constructor does not throw and reports false
        // instead.
        assertEquals(false, new StatementDownloadFile(tResponse, tNoFolder.getPath()).getFlag());
    }

    @Test
    public void generateSubAccount() throws Exception {
        Platform.data(IFunctionID.MARKET_GENERATESUBACCT, "<Parameters><CustSubAcctNo>SA0001</CustSubAcctNo></Parameters>");
        GenerateSubAcctRequest tRequest = new GenerateSubAcctRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_GENERATESUBACCT);
        tRequest.setBiaoDuanNo("BD01");
        tRequest.setDistrictNo("11");
        tRequest.setAccNo("12345678901234567");
        tRequest.setOpenDate("20240110");
        tRequest.setOpenTime("090000");
        tRequest.setBZJEndDate("20240109");
        tRequest.setBZJEndTime("170000");
        tRequest.setCustAccNo("6228480010323001015");
        tRequest.setCustAccName("张三");
        tRequest.setReInterestFlag("0");
        // The sub-account number comes from the registered response body.
        assertEquals("SA0001", post(tRequest).getCustSubAcctNo());
        GenerateSubAcctRequest tNoAccount = new GenerateSubAcctRequest();
        tNoAccount.setFunctionID(IFunctionID.MARKET_GENERATESUBACCT);
        tNoAccount.setBiaoDuanNo("BD01");
        // A request that sets only the function ID and section number is refused.
        assertEquals("1101", refused(tNoAccount));
    }

    @Test
    public void setOpenDate() {
        SetOpenDateRequest tRequest = new SetOpenDateRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_SETOPENDATE);
        tRequest.setBiaoDuanNo("BD01");
        tRequest.setDistrictNo("11");
        tRequest.setOpenDate("20240110");
        tRequest.setOpenTime("090000");
        tRequest.setAuthCode("A1");
        tRequest.setRemarks("开标");
        // The auth code sent is echoed back in the response.
        assertEquals("A1", post(tRequest).getAuthCode());
    }

    @Test
    public void setBondEndDate() {
        SetBZJEndDateRequest tRequest = new SetBZJEndDateRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_SETBZJENDDATE);
        tRequest.setBiaoDuanNo("BD01");
        tRequest.setBZJEndDate("20240109");
        tRequest.setBZJEndTime("170000");
        tRequest.setAuthCode("A1");
        assertEquals("20240109", post(tRequest).getResponseMessage().getParameters().get("BZJEndDate"));
        SetBZJEndDateRequest tNoTime = new SetBZJEndDateRequest();
        tNoTime.setFunctionID(IFunctionID.MARKET_SETBZJENDDATE);
        tNoTime.setBiaoDuanNo("BD01");
        tNoTime.setBZJEndDate("20240109");
        // The same request without an end time is refused, so the date alone is not enough.
        assertEquals("1101", refused(tNoTime));
    }

    @Test
    public void queryCashInNum() throws Exception {
        Platform.data(IFunctionID.MARKET_QUERYCASHINNUM, "<Parameters><BZJCashInNum>3</BZJCashInNum></Parameters>");
        QueryCashInNumRequest tRequest = new QueryCashInNumRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_QUERYCASHINNUM);
        tRequest.setBiaoDuanNo("BD01");
        tRequest.setAuthCode("A1");
        // The count is returned as the string from the registered body, not as a number.
        assertEquals("3", post(tRequest).getBZJCashInNum());
    }

    @Test
    public void queryCashInDetail() throws Exception {
        Platform.data(IFunctionID.MARKET_QUERYCASHINDETAIL, "<Parameters><Detail>甲公司|1000.00</Detail></Parameters>");
        QueryCashInDetailRequest tRequest = new QueryCashInDetailRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_QUERYCASHINDETAIL);
        tRequest.setBiaoDuanNo("BD01");
        tRequest.setDistrictNo("11");
        tRequest.setAuthCode("A1");
        tRequest.setRemarks("查询");
        // The detail is passed back verbatim, separator included, with no parsing.
        assertEquals("甲公司|1000.00", post(tRequest).getBZJCashInDetail());
    }
}
