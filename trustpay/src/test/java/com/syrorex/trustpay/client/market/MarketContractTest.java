/*
 * Tests the market client's contract flow: sign-up, customer data, entries, contracts,
 * confirmations, returns and inter-bank fees. It also provides the post and refused helpers that
 * MarketBatchTest imports. Both helpers give the request a new serial from RequestIDUtil before
 * sending it. post then calls Platform.ok and returns the response, and refused calls
 * Platform.code and returns only the return code. Most tests check that amounts come back with two
 * decimals and that fields are echoed. The check tests look for 1101 when values are out of range
 * or missing.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.IFunctionID;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.RequestIDUtil;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;

import static com.syrorex.trustpay.Platform.code;
import static com.syrorex.trustpay.Platform.ok;
import static org.junit.Assert.assertEquals;

/**
 * Market sign-up, customers, entries, contracts, confirmations, returns and fees.
 */
public class MarketContractTest {

    /**
     * This one customer number is shared by the tests here, and a second literal number stands for
     * the other party where a contract needs two customers.
     */
    static final String CUSTOMER = "C000000001";

    @Before
    public void platform() throws Exception {
        Platform.reset();
    }

    /** Gives a request its serial, as a merchant must, then posts it and asserts 0000. */
    static TrxResponse post(MarketTrxRequest aRequest) {
        // The serial is set again on every call, so a test that resends the same request object
        // sends a new serial each time.
        aRequest.setRequestID(RequestIDUtil.getTrnxReqNo());
        return ok(aRequest);
    }

    /**
     * Unlike post, this helper does not require failure; it just returns the code, and one test
     * uses it to see 0000.
     */
    static String refused(MarketTrxRequest aRequest) {
        aRequest.setRequestID(RequestIDUtil.getTrnxReqNo());
        return code(aRequest);
    }

    @Test
    public void signUp() {
        SignUpRequest tRequest = new SignUpRequest();
        tRequest.setCustSignInfo("签约信息");
        tRequest.setCustName("朱镕基");
        tRequest.setMerchantName("R&D<测试市场>");
        tRequest.setCustomer(CUSTOMER);
        tRequest.setFlag("1");
        tRequest.setNotifyUrl("http://127.0.0.1/notify");
        tRequest.setNeedTwoCheck("0");
        TrxResponse tResponse = post(tRequest);
        assertEquals(CUSTOMER, tResponse.getCustomerNo());
        // getValue reads any response parameter by name, for fields without their own getter.
        assertEquals("朱镕基", tResponse.getValue("CustName"));
        // The merchant name with & and < comes back exactly as it was given, so the escaping on
        // the way out is undone on the way in.
        assertEquals("R&D<测试市场>", tResponse.getValue("MerchantName"));
    }

    @Test
    public void customerSet() {
        CustomerSetRequest tRequest = new CustomerSetRequest();
        tRequest.setCustSignInfo("sign");
        tRequest.setCustomer(CUSTOMER);
        tRequest.setFlag("1");
        tRequest.setContent("content");
        tRequest.setRemarks("备注");
        assertEquals(CUSTOMER, post(tRequest).getCustomerNo());
    }

    @Test
    public void customerIdentity() {
        CustomerIdentityRequest tRequest = new CustomerIdentityRequest();
        tRequest.setCustSignInfo("sign");
        tRequest.setCustType("1");
        tRequest.setIDCardNo("11010519491231002X");
        assertEquals("11010519491231002X", post(tRequest).getIDCardNo());
        tRequest.setIDCardNo("110105194912310021");
        // Only the final character differs from the accepted number, and that alone turns the
        // answer into 1101.
        assertEquals("1101", refused(tRequest));
        tRequest.setCustType("0");
        tRequest.setIDCardNo("A1234567");
        // With customer type 0, a value that is not an 18-character ID number passes, so the ID
        // number check applies to type 1.
        assertEquals("0000", refused(tRequest));
    }

    @Test
    public void entry() {
        EntryRequest tRequest = new EntryRequest();
        tRequest.setEntryNo("E0001");
        tRequest.setTradeMark(EntryRequest.TRADEMARK_BUY);
        tRequest.setCustSignInfo("sign");
        tRequest.setCustomer(CUSTOMER);
        tRequest.setEntryAmount(new BigDecimal("100"));
        tRequest.setFreightAmount(new BigDecimal("10"));
        tRequest.setTrueFee(new BigDecimal("1"));
        tRequest.setFlag("0");
        // An entry amount given as 100 is echoed as "100.00".
        assertEquals("100.00", post(tRequest).getResponseMessage().getParameters().get("EntryAmount"));
    }

    @Test
    public void entryChecksRejectBadValues() {
        EntryRequest tRequest = new EntryRequest();
        tRequest.setEntryNo("E0001");
        tRequest.setTradeMark("X");
        // An unknown trade mark is refused before the other fields are even set.
        assertEquals("1101", refused(tRequest));
        tRequest.setTradeMark(EntryRequest.TRADEMARK_SALE);
        tRequest.setCustSignInfo("sign");
        tRequest.setCustomer(CUSTOMER);
        tRequest.setEntryAmount(new BigDecimal("5"));
        tRequest.setFreightAmount(new BigDecimal("10"));
        tRequest.setTrueFee(new BigDecimal("1"));
        // Here the entry amount of 5 is below the freight of 10 plus the fee of 1, and Flag is
        // left unset, unlike the accepted entry, so the request is refused.
        assertEquals("1101", refused(tRequest));
    }

    @Test
    public void cancelEntry() {
        CancelEntryRequest tRequest = new CancelEntryRequest();
        tRequest.setCustomer(CUSTOMER);
        tRequest.setEntryNo("E0001");
        tRequest.setCustSignInfo("sign");
        tRequest.setCustSignInfo2("sign2");
        tRequest.setFreightAmount(new BigDecimal("10"));
        tRequest.setTrueFee(new BigDecimal("0"));
        assertEquals("E0001", post(tRequest).getResponseMessage().getParameters().get("EntryNo"));
    }

    @Test
    public void entryContract() {
        EntryContractRequest tRequest = new EntryContractRequest();
        tRequest.setContractId("K0001");
        tRequest.setBuyerEntryNo("E0001");
        tRequest.setSalerEntryNo("E0002");
        tRequest.setDealDate("20240105");
        // The amounts add up: trade 90 = buyer 90 + buyer fee 0, and seller 89 + seller fee 1 =
        // 90.
        tRequest.setTradeAmount(new BigDecimal("90"));
        tRequest.setBuyerAmount(new BigDecimal("90"));
        tRequest.setASaleAmt(new BigDecimal("89"));
        tRequest.setBuyerFee(new BigDecimal("0"));
        tRequest.setSalerFee(new BigDecimal("1"));
        TrxResponse tResponse = post(tRequest);
        assertEquals("K0001", tResponse.getContractID());
        // The seller amount is read back as the string "89.00", not as a BigDecimal.
        assertEquals("89.00", tResponse.getSalerAmount());
    }

    @Test
    public void contract() {
        ContractRequest tRequest = new ContractRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_CONTRACT);
        tRequest.setContractId("K0002");
        tRequest.setDealDate("20240105");
        // Buyer amount 202 = trade 200 + buyer fee 2, and seller amount 200 = trade 200 - seller
        // fee 0.
        tRequest.setTradeAmount(new BigDecimal("200"));
        tRequest.setBuyerFee(new BigDecimal("2"));
        tRequest.setBuyerAmount(new BigDecimal("202"));
        tRequest.setSalerAmount(new BigDecimal("200"));
        tRequest.setSalerFee(new BigDecimal("0"));
        tRequest.setBuyerCustomer(CUSTOMER);
        tRequest.setSalerCustomer("C000000002");
        tRequest.setBuyerSignInfo("sign");
        tRequest.setSalerSignInfo("sign");
        tRequest.setBuyerEntryNo("E0001");
        tRequest.setContent("合同内容");
        assertEquals("202.00", post(tRequest).getBuyerAmount());
    }

    @Test
    public void confirm() {
        ConfirmRequest tRequest = new ConfirmRequest();
        tRequest.setCustomer(CUSTOMER);
        tRequest.setContractId("K0002");
        tRequest.setConfirmAmount(new BigDecimal("200"));
        tRequest.setBuyerAmount(new BigDecimal("0"));
        tRequest.setSalerAmount(new BigDecimal("200"));
        tRequest.setBuyerSignInfo("sign");
        tRequest.setBuyerSignature("c2lnbg==");
        tRequest.setBuyerSignatureAlgorithm("SHA1withRSA");
        tRequest.setBuyerCertBase64("Y2VydA==");
        assertEquals("K0002", post(tRequest).getContractID());
    }

    @Test
    public void contractChecksRejectBadValues() {
        ConfirmRequest tRequest = new ConfirmRequest();
        tRequest.setCustomer(CUSTOMER);
        tRequest.setContractId("K0002");
        tRequest.setConfirmAmount(new BigDecimal("0"));
        // A confirm amount of zero is refused.
        assertEquals("1101", refused(tRequest));
        ContractRequest tContract = new ContractRequest();
        tContract.setFunctionID(IFunctionID.MARKET_CONTRACT);
        tContract.setSalerCustomer("C000000002");
        tContract.setContractId("K000000000000000000001");
        // A contract ID much longer than the ones accepted elsewhere, on a request missing most
        // fields, gives 1101.
        assertEquals("1101", refused(tContract));
    }

    @Test
    public void addAmount() {
        AddAmountRequest tRequest = new AddAmountRequest();
        tRequest.setCustomer(CUSTOMER);
        tRequest.setContractId("K0002");
        tRequest.setBuyerSignInfo("sign");
        tRequest.setBuyerSignInfo2("sign2");
        tRequest.setBuyerAmount(new BigDecimal("50"));
        assertEquals("50.00", post(tRequest).getBuyerAmount());
    }

    @Test
    public void returnContract() {
        ReturnRequest tRequest = new ReturnRequest();
        tRequest.setContractID("K0002");
        tRequest.setTradeAmount(new BigDecimal("200"));
        // The buyer amount of 150 and the seller amount of 50 add up to the trade amount of 200,
        // and the buyer's 150 is what is returned.
        tRequest.setBuyerAmount(new BigDecimal("150"));
        tRequest.setSalerAmount(new BigDecimal("50"));
        tRequest.setReturnAmount(new BigDecimal("150"));
        tRequest.setBuyerCustomer(CUSTOMER);
        tRequest.setSalerCustomer("C000000002");
        tRequest.setBuyerSignInfo("sign");
        tRequest.setSalerSignInfo("sign");
        assertEquals("50.00", post(tRequest).getSalerAmount());
    }

    @Test
    public void otherBankContract() {
        OtherBankContractRequest tRequest = new OtherBankContractRequest();
        tRequest.setContractId("K0003");
        tRequest.setDealDate("20240105");
        // Buyer amount 303 = trade 300 + buyer fee 3; this contract sets only the seller's
        // customer number.
        tRequest.setTradeAmount(new BigDecimal("300"));
        tRequest.setBuyerFee(new BigDecimal("3"));
        tRequest.setBuyerAmount(new BigDecimal("303"));
        tRequest.setSalerCustomer("C000000002");
        tRequest.setBuyerEntryNo("E0003");
        assertEquals("K0003", post(tRequest).getContractID());
    }

    @Test
    public void otherBankConfirm() {
        OtherBankConfirmRequest tRequest = new OtherBankConfirmRequest();
        tRequest.setCustomer(CUSTOMER);
        tRequest.setContractId("K0003");
        tRequest.setBuyerSignInfo("sign");
        tRequest.setBuyerSignInfo2("sign2");
        tRequest.setBuyerSignature("c2lnbg==");
        tRequest.setBuyerSignatureAlgorithm("SHA1withRSA");
        tRequest.setBuyerCertBase64("Y2VydA==");
        assertEquals("K0003", post(tRequest).getContractID());
    }

    @Test
    public void queryFee() throws Exception {
        Platform.data(IFunctionID.MARKET_QUERYFEE, "<Parameters><InterBankFee>3.00</InterBankFee></Parameters>");
        QueryFeeRequest tRequest = new QueryFeeRequest();
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setContractId("K0003");
        // The inter-bank fee is read from the registered body as a string.
        assertEquals("3.00", post(tRequest).getInterBankFee());
    }

    @Test
    public void payFee() {
        PayFeeRequest tRequest = new PayFeeRequest();
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setContractId("K0003");
        tRequest.setInterBankFee("3.00");
        tRequest.setCustSignInfo("sign");
        tRequest.setCustSignInfo2("sign2");
        assertEquals("K0003", post(tRequest).getContractID());
        // A fee of zero and a fee that is not a number are each refused.
        tRequest.setInterBankFee("0");
        assertEquals("1101", refused(tRequest));
        tRequest.setInterBankFee("三元");
        assertEquals("1101", refused(tRequest));
    }

    @Test
    public void missingAmountsGiveTheirOwn1101() {
        PayFeeRequest tPayFee = new PayFeeRequest();
        tPayFee.setCustomerNo(CUSTOMER);
        assertEquals("1101", refused(tPayFee));
        OtherBankContractRequest tContract = new OtherBankContractRequest();
        tContract.setSalerCustomer("C000000002");
        tContract.setContractId("K0003");
        tContract.setDealDate("20240105");
        assertEquals("1101", refused(tContract));
        PayOrderRequest tPayOrder = new PayOrderRequest();
        tPayOrder.setFunctionID(IFunctionID.MARKET_ORDER);
        assertEquals("1101", refused(tPayOrder));
    }

    @Test
    public void contractExecutionQuery() throws Exception {
        Platform.data(IFunctionID.MARKET_CONTRACTEXEQUERY, "<Parameters><HeadList>合同号|金额</HeadList>"
                + "<ResultList>K0002|200.00</ResultList><KeyNext>K0003</KeyNext></Parameters>");
        ContractExeQueryRequest tRequest = new ContractExeQueryRequest();
        tRequest.setCustomer(CUSTOMER);
        tRequest.setContractId("K0002");
        // An empty KeyNext is sent, and the KeyNext in the response comes from the registered
        // body, not from the request.
        tRequest.setKeyNext("");
        TrxResponse tResponse = post(tRequest);
        assertEquals("合同号|金额", tResponse.getHeadList());
        assertEquals("K0002|200.00", tResponse.getResultList());
        assertEquals("K0003", tResponse.getKeyNext());
    }

    @Test
    public void accountInfoQuery() throws Exception {
        Platform.data(IFunctionID.MARKET_ACCINFOQUERY, "<Parameters><AccInfo>6228480010323001015|张三</AccInfo></Parameters>");
        AccInfoQueryRequest tRequest = new AccInfoQueryRequest();
        tRequest.setCustomer(CUSTOMER);
        assertEquals("6228480010323001015|张三", post(tRequest).getAccInfo());
    }

    @Test
    public void modifyCustomerAccount() {
        ModifCustAccNoRequest tRequest = new ModifCustAccNoRequest();
        // The class names no function ID; the caller gives it.
        tRequest.setFunctionID("0029");
        // The old and new account numbers are plain strings, and only the new one is checked in
        // the echo.
        tRequest.setOldCustAccNo("13800000000");
        tRequest.setNewCustAccNo("13900000000");
        tRequest.setCustType("1");
        assertEquals("13900000000", post(tRequest).getResponseMessage().getParameters().get("NewCustAccNo"));
    }

    @Test
    public void sqlQuery() throws Exception {
        // The data is registered under the same function ID that the request is given below,
        // because the request class does not name one.
        Platform.data("0031", "<Parameters><HeadList>ID</HeadList><ResultList>1</ResultList></Parameters>");
        SqlQueryRequest tRequest = new SqlQueryRequest();
        // The class names no function ID; the caller gives it.
        tRequest.setFunctionID("0031");
        tRequest.setDbname("market");
        tRequest.setSql("select ID from T");
        tRequest.setOperateID("op1");
        assertEquals("1", post(tRequest).getResultList());
    }
}
