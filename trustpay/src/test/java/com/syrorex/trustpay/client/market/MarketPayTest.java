/*
 * Exercises the market payment request classes end to end: each test fills a request through its
 * setters, sends it with the shared post helper and checks one field of the TrxResponse, or passes
 * an invalid request to refused and expects the code 1101. Platform is reset before every test.
 * Tests that read fields the request does not carry first register an XML Parameters fragment for
 * the function ID with Platform.data, then assert that the value from that fragment comes back
 * through the response getter. Some requests are given a function ID by the test; others are
 * posted without one.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.IFunctionID;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxResponse;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;

import static com.syrorex.trustpay.client.market.MarketContractTest.CUSTOMER;
import static com.syrorex.trustpay.client.market.MarketContractTest.post;
import static com.syrorex.trustpay.client.market.MarketContractTest.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Market payments: customer, agent, bid and internet-bank payments, their returns, cancels,
 * confirmations and queries.
 */
public class MarketPayTest {

    /**
     * Account number shared by the confirm, agent, empower, bid-return and internet-bank tests as
     * the payer or receiving account.
     */
    static final String ACCOUNT = "6228480010323001015";

    /**
     * Runs before each test; tests that depend on a reply value register it after this reset with
     * Platform.data, so they do not rely on what an earlier test set up.
     */
    @Before
    public void platform() throws Exception {
        Platform.reset();
    }

    @Test
    public void pay() {
        // The response is checked only for the customer number, which the request itself set, so
        // no canned data is registered for this test.
        PayRequest tRequest = new PayRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_PAY);
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setCustSignInfo("sign");
        tRequest.setPayAmount(new BigDecimal("12.5"));
        tRequest.setFeeAmount(new BigDecimal("0.1"));
        tRequest.setFlag("1");
        tRequest.setMessage("货款");
        assertEquals(CUSTOMER, post(tRequest).getCustomerNo());
    }

    @Test
    public void payChecksRejectBadValues() {
        // The same request is refused twice: first without a customer number, then with the
        // customer number set but a negative amount, so each check is reached on its own.
        PayRequest tRequest = new PayRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_PAY);
        tRequest.setPayAmount(new BigDecimal("12.5"));
        assertEquals("1101", refused(tRequest));
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setPayAmount(new BigDecimal("-1"));
        assertEquals("1101", refused(tRequest));
        // This CustPayRequest differs from the one custPay posts successfully in its longer order
        // number and its missing second signature and message; the expected refusal code is the
        // same 1101.
        CustPayRequest tCustPay = new CustPayRequest();
        tCustPay.setCustSignInfo("sign");
        tCustPay.setCustomerNo(CUSTOMER);
        tCustPay.setFlag("1");
        tCustPay.setOrderNo("O0000000000000000000001");
        tCustPay.setPayAmount(new BigDecimal("1"));
        assertEquals("1101", refused(tCustPay));
    }

    @Test
    public void custPay() {
        CustPayRequest tRequest = new CustPayRequest();
        tRequest.setCustSignInfo("sign");
        tRequest.setCustSignInfo2("sign2");
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setFlag("1");
        tRequest.setOrderNo("O0001");
        tRequest.setPayAmount(new BigDecimal("99.99"));
        tRequest.setMessage("订单");
        // The order number O0001 set on the request is what getOrderID returns.
        assertEquals("O0001", post(tRequest).getOrderID());
    }

    @Test
    public void payReturn() {
        // No function ID is set here, yet the response reports 0030, so the class supplies its
        // own. The fee is given as the string 0.10, unlike the BigDecimal fee of PayRequest.
        PayReturnRequest tRequest = new PayReturnRequest();
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setCustSignInfo("sign");
        tRequest.setCustSignInfo2("sign2");
        tRequest.setPayAmount(new BigDecimal("5"));
        tRequest.setFeeAmount("0.10");
        tRequest.setFlag("0");
        tRequest.setMessage("退款");
        assertEquals("0030", post(tRequest).getFunctionID());
    }

    @Test
    public void confirmCustPay() {
        ConfirmCustPayRequest tRequest = new ConfirmCustPayRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_CONFIRMCUSTPAY);
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setCustType("1");
        tRequest.setAc(ACCOUNT);
        tRequest.setAcNm("张三");
        tRequest.setAccType("401");
        tRequest.setReqSeqTrace("R0001");
        tRequest.setConfirmAmount(new BigDecimal("99.99"));
        tRequest.setBuyerSignInfo("sign");
        tRequest.setSalerBankNo("103");
        tRequest.setSalerBankName("农业银行");
        tRequest.setSalerBankType("1");
        tRequest.setOrderMg("确认");
        tRequest.setRemarks("备注");
        tRequest.setCBnk("01");
        // The amount 99.99 set as a BigDecimal comes back in the response parameters map under
        // ConfirmAmount as the string 99.99.
        assertEquals("99.99", post(tRequest).getResponseMessage().getParameters().get("ConfirmAmount"));
        // The same filled request is reused with only the customer type changed to -1, and that
        // change alone makes it refused with 1101.
        tRequest.setCustType("-1");
        assertEquals("1101", refused(tRequest));
    }

    @Test
    public void payOrder() {
        PayOrderRequest tRequest = new PayOrderRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_ORDER);
        tRequest.setOrderNo("PO0001");
        tRequest.setOrderType("1");
        tRequest.setPayAmount(new BigDecimal("10"));
        tRequest.setFeeAmount(new BigDecimal("0"));
        tRequest.setFeeFlag("0");
        tRequest.setBuyCustNo(CUSTOMER);
        tRequest.setBuyCustName("张三");
        tRequest.setSaleCustNo("C000000002");
        tRequest.setSaleCustName("李四");
        tRequest.setCustSignInfo("sign");
        // The order number PO0001 becomes the response's order ID; a fee of 0 with fee flag 0 is
        // accepted.
        assertEquals("PO0001", post(tRequest).getOrderID());
    }

    @Test
    public void payOrderFeeQuery() throws Exception {
        // The expected 0.50 comes from the fragment registered here for the fee-query function ID,
        // not from the request fields.
        Platform.data(IFunctionID.MARKET_CUSTBIDPAYFEE, "<Parameters><InterBankFee>0.50</InterBankFee></Parameters>");
        PayOrderFeeQueryRequest tRequest = new PayOrderFeeQueryRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_CUSTBIDPAYFEE);
        tRequest.setOrderNo("PO0001");
        tRequest.setOrderType("1");
        tRequest.setPayAmount("10.00");
        assertEquals("0.50", post(tRequest).getInterBankFee());
    }

    @Test
    public void custPayOrderQuery() throws Exception {
        // The status 2 checked below comes from this fragment; the request carries only the
        // customer, order number and key.
        Platform.data(IFunctionID.MARKET_QUERYPAYORDER, "<Parameters><Status>2</Status></Parameters>");
        CustPayOrderQueryRequest tRequest = new CustPayOrderQueryRequest();
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setOrderNo("O0001");
        tRequest.setKeyNext("");
        assertEquals("2", post(tRequest).getStatus());
    }

    @Test
    public void agentPay() throws Exception {
        AgentPayRequest tRequest = new AgentPayRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_OTHERBANKCUSTPAY);
        tRequest.setPayAmount(new BigDecimal("20"));
        tRequest.setFeeAmount(new BigDecimal("0.2"));
        tRequest.setFlag("1");
        tRequest.setOrderNo("AP0001");
        tRequest.setAccName("某公司");
        tRequest.setRecPrvNo("11");
        tRequest.setAccNo("123456789012345");
        tRequest.setPayAccNo(ACCOUNT);
        tRequest.setPayAccName("张三");
        tRequest.setcBnk("01");
        // The AccNo in the reply is the province number 11 joined in front of the account number
        // 123456789012345, giving 11123456789012345.
        assertEquals("11123456789012345", post(tRequest).getResponseMessage().getParameters().get("AccNo"));
        AgentPayRequest tNoProvince = new AgentPayRequest();
        // A fresh request with no other field set rejects setPayAccNo itself with code 1305 before
        // anything is posted; fail is reached only if the setter accepts the value.
        try {
            tNoProvince.setPayAccNo("123456789012345");
            fail();
        } catch (TrxException e) {
            assertEquals("1305", e.getCode());
        }
    }

    @Test
    public void empowerPay() {
        EmpowerPayRequest tRequest = new EmpowerPayRequest();
        // The class names no function ID; the caller gives it.
        tRequest.setFunctionID(IFunctionID.MARKET_PAY);
        tRequest.setPayAmount(new BigDecimal("30"));
        tRequest.setFeeAmount(new BigDecimal("0"));
        tRequest.setOrderNo("EP0001");
        tRequest.setAccNo(ACCOUNT);
        tRequest.setAccName("张三");
        tRequest.setEntryFlag("1");
        // The entry flag 1 set on the request is read back from the response.
        assertEquals("1", post(tRequest).getEntryFlag());
    }

    @Test
    public void custNoSignPay() throws Exception {
        // The reply URL is an https address from the fragment, distinct from the http return URL
        // set on the request, so the assertion shows the response reads the registered value.
        Platform.data(IFunctionID.MARKET_CUSTNOSIGNPAY, "<Parameters><ReturnURL>https://127.0.0.1/pay?o=NS0001</ReturnURL></Parameters>");
        CustNoSignPayRequest tRequest = new CustNoSignPayRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_CUSTNOSIGNPAY);
        tRequest.setCustomerNo(CUSTOMER);
        tRequest.setCustName("张三");
        tRequest.setPayAmount(new BigDecimal("8"));
        tRequest.setOrderNo("NS0001");
        tRequest.setOrderDate("20240105");
        tRequest.setReturnURL("http://127.0.0.1/back");
        tRequest.setReqSeqTrace("R0002");
        assertEquals("https://127.0.0.1/pay?o=NS0001", post(tRequest).getReturnURL());
    }

    @Test
    public void custBidPay() throws Exception {
        Platform.data(IFunctionID.MARKET_CUSTBIDPAY, "<Parameters><SubAcctNo>S0001</SubAcctNo></Parameters>");
        CustBidPayRequest tRequest = new CustBidPayRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_CUSTBIDPAY);
        tRequest.setPayAmount(new BigDecimal("1000"));
        tRequest.setCustSignInfo("sign");
        tRequest.setOrderNo("BP0001");
        tRequest.setPayAccNo(ACCOUNT);
        tRequest.setAuthCode("A1");
        tRequest.setBiaoDuanNo("BD01");
        tRequest.setUrl("http://127.0.0.1/notify");
        // The response is kept to check two fields: the auth code A1 comes from the request, while
        // the sub-account S0001 comes only from the registered fragment.
        TrxResponse tResponse = post(tRequest);
        assertEquals("A1", tResponse.getAuthCode());
        assertEquals("S0001", tResponse.getSubAcctNo());
    }

    @Test
    public void returnCustBidPay() {
        ReturnCustBidPayRequest tRequest = new ReturnCustBidPayRequest();
        tRequest.setFunctionID(IFunctionID.MARKET_CUSTRETURNBIDPAY);
        tRequest.setPayAmount(new BigDecimal("1000"));
        tRequest.setOrderNo("BP0001");
        tRequest.setAccNo(ACCOUNT);
        tRequest.setAccName("张三");
        tRequest.setcBnk("01");
        assertEquals("BP0001", post(tRequest).getOrderID());
    }

    @Test
    public void cancelBidPay() {
        CustCancleBidPayRequest tRequest = new CustCancleBidPayRequest();
        tRequest.setOrderNo("BP0001");
        tRequest.setPayAmount(new BigDecimal("1000"));
        // An amount of 1000 is accepted; the same request with amount 0 is then refused with 1101.
        assertEquals("BP0001", post(tRequest).getOrderID());
        tRequest.setPayAmount(new BigDecimal("0"));
        assertEquals("1101", refused(tRequest));
    }

    @Test
    public void queryCustBidPay() throws Exception {
        Platform.data(IFunctionID.MARKET_QUERYCUSBIDPAY, "<Parameters><Status>1</Status></Parameters>");
        QueryCustBidPayRequest tRequest = new QueryCustBidPayRequest();
        // Only the original request trace is set; the status 1 checked below comes from the
        // fragment.
        tRequest.setOrgReqSeqTrace("R0003");
        assertEquals("1", post(tRequest).getStatus());
    }

    @Test
    public void otherBankBidPayConfirm() {
        MarketOtherBankBidpayConfirmRequest tRequest = new MarketOtherBankBidpayConfirmRequest();
        tRequest.setCashInDate("20240105");
        tRequest.setJournalNo("J0001");
        tRequest.setBidpayNo("OB0001");
        // The amount is set as the string 1000.00 here; the auth code A1 set on the request is
        // what the response returns.
        tRequest.setAmount("1000.00");
        tRequest.setAuthCode("A1");
        tRequest.setBiaoDuanNo("BD01");
        assertEquals("A1", post(tRequest).getAuthCode());
    }

    @Test
    public void internetBankPay() throws Exception {
        // The expected URL comes from the fragment; the request sets no order number or return URL
        // of its own.
        Platform.data(IFunctionID.MARKET_INTERNETPAY, "<Parameters><ReturnURL>https://127.0.0.1/ebank</ReturnURL></Parameters>");
        InetrnetBankPayRequest tRequest = new InetrnetBankPayRequest();
        tRequest.setOrderDate("20240105");
        tRequest.setOrderTime("101500");
        tRequest.setPayAmount("66.00");
        tRequest.setPayAccount(ACCOUNT);
        tRequest.setPayName("张三");
        assertEquals("https://127.0.0.1/ebank", post(tRequest).getReturnURL());
    }

    @Test
    public void internetBankQuery() throws Exception {
        Platform.data(IFunctionID.MARKET_INTERNETQUERY, "<Parameters><OrderStatus>04</OrderStatus></Parameters>");
        InetrnetBankQueryRequest tRequest = new InetrnetBankQueryRequest();
        tRequest.setOrderNo("IB0001");
        // The order status 04 comes from the fragment registered for the internet-bank query, not
        // from the order number sent.
        assertEquals("04", post(tRequest).getOrderStatus());
    }

    @Test
    public void trnxQuery() throws Exception {
        Platform.data(IFunctionID.MARKET_TRNXQUERY, "<Parameters><Status>0</Status></Parameters>");
        TrnxQueryRequest tRequest = new TrnxQueryRequest();
        tRequest.setOrgReqSeqTrace("R0004");
        assertEquals("0", post(tRequest).getStatus());
        // A TrnxQueryRequest with no trace set is refused with 1101, while the one carrying R0004
        // above is accepted.
        assertEquals("1101", refused(new TrnxQueryRequest()));
    }
}
