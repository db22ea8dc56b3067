package com.syrorex.trustpay.client.b2c;

import com.syrorex.trustpay.Platform;
import com.syrorex.trustpay.client.PaymentResult;
import com.syrorex.trustpay.util.XMLDocument;

import java.io.FileInputStream;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The platform's notices to the merchant, signed by the stand-in platform: payment results and the
 * CBP payment and refund requests, and the merchant's signed refund reply.
 */
public class NoticeTest {

    /**
     * The non-ASCII ErrorMessage and PayCustName values must come back unchanged after signing and
     * parsing.
     */
    static final String PAYMENT = "<TrxResponse><ReturnCode>0000</ReturnCode><ErrorMessage>交易成功</ErrorMessage>"
            + "<ECMerchantType>B2C</ECMerchantType><OrderNo>ON0001</OrderNo><Amount>12.50</Amount>"
            + "<AccDate>20240105</AccDate><PayCustName>王喆</PayCustName></TrxResponse>";
    /**
     * Carries every field MerchantCBPReceiverPay exposes; ClientIP is removed below to get 1303.
     */
    static final String CBP_PAY = "<CBPOrderNo>CBP0001</CBPOrderNo><OrderAmount>88.80</OrderAmount>"
            + "<OrderDate>20240105</OrderDate><ClientIP>127.0.0.1</ClientIP><IsSuppCredit>1</IsSuppCredit>"
            + "<ResultURL>http://127.0.0.1/结果</ResultURL>";
    static final String CBP_REFUND = "<OrdId>CBP0001</OrdId><RefOrdId>RF0001</RefOrdId><TransType>退款</TransType>"
            + "<TransAmt>8.80</TransAmt>";

    @Before
    public void platform() throws Exception {
        Platform.reset();
    }

    /** A notice whose signed text was changed after signing. */
    private static String forged(String aBody, String aFrom, String aTo) throws Exception {
        // Decoding as GBK and encoding back keeps every other byte as it was signed, so only the
        // replaced text differs.
        String tSigned = new String(Base64.getDecoder().decode(Platform.server().signNotice(aBody)), "GBK");
        return Base64.getEncoder().encodeToString(tSigned.replace(aFrom, aTo).getBytes("GBK"));
    }

    @Test
    public void paymentResult() throws Exception {
        PaymentResult tResult = new PaymentResult(Platform.server().signNotice(PAYMENT));
        assertEquals("0000", tResult.getReturnCode());
        assertEquals("交易成功", tResult.getErrorMessage());
        assertEquals("ON0001", tResult.getValue("OrderNo"));
        assertEquals("12.50", tResult.getValue("Amount"));
        assertEquals("王喆", tResult.getValue("PayCustName"));
        // A tag absent from the notice reads as an empty string, not null.
        assertEquals("", tResult.getValue("BankCard"));
    }

    @Test
    public void paymentResultWithBadSignature() throws Exception {
        // Changing 12.50 to 1250 breaks the signature; the result then exposes no values, so
        // Amount reads empty.
        PaymentResult tResult = new PaymentResult(forged(PAYMENT, "12.50", "1250"));
        assertEquals("1302", tResult.getReturnCode());
        assertEquals("", tResult.getValue("Amount"));
    }

    @Test
    public void cbpPaymentRequest() throws Exception {
        MerchantCBPReceiverPay tPay = new MerchantCBPReceiverPay(Platform.server().signNotice(CBP_PAY));
        assertEquals("0000", tPay.getReturnCode());
        assertEquals("CBP0001", tPay.getCBPOrdId());
        // getOrderAmount returns a double, and a delta of 0 requires the exact parse of 88.80.
        assertEquals(88.80, tPay.getOrderAmount(), 0);
        assertEquals("20240105", tPay.getOrderDate());
        assertEquals("127.0.0.1", tPay.getClientIP());
        assertEquals("1", tPay.getSupportCredit());
        assertEquals("http://127.0.0.1/结果", tPay.getResultURL());
    }

    @Test
    public void cbpPaymentRequestRejected() throws Exception {
        assertEquals("1302", new MerchantCBPReceiverPay(forged(CBP_PAY, "88.80", "8.80")).getReturnCode());
        String tNoClientIP = CBP_PAY.replace("<ClientIP>127.0.0.1</ClientIP>", "");
        // A notice that is signed correctly but has no ClientIP is refused with 1303, so ClientIP
        // is required.
        assertEquals("1303", new MerchantCBPReceiverPay(Platform.server().signNotice(tNoClientIP)).getReturnCode());
    }

    @Test
    public void cbpRefundRequest() throws Exception {
        MerchantCBPRefundResult tRefund = new MerchantCBPRefundResult(Platform.server().signNotice(CBP_REFUND));
        assertEquals("0000", tRefund.getReturnCode());
        assertEquals("CBP0001", tRefund.getOrdId());
        assertEquals("RF0001", tRefund.getRefOrdId());
        assertEquals("退款", tRefund.getTransType());
        assertEquals(8.80, tRefund.getTransAmount(), 0);
    }

    @Test
    public void cbpRefundRequestRejected() throws Exception {
        // Changing the refund reference after signing gives 1302; dropping TransAmt gives 1303.
        assertEquals("1302", new MerchantCBPRefundResult(forged(CBP_REFUND, "RF0001", "RF0002")).getReturnCode());
        String tNoAmount = CBP_REFUND.replace("<TransAmt>8.80</TransAmt>", "");
        assertEquals("1303", new MerchantCBPRefundResult(Platform.server().signNotice(tNoAmount)).getReturnCode());
    }

    @Test
    public void refundReplyIsSignedWithTheMerchantKey() throws Exception {
        MerchantCBPRefundResult tRefund = new MerchantCBPRefundResult(Platform.server().signNotice(CBP_REFUND));
        String tReply = new String(Base64.getDecoder().decode(
                tRefund.genSignature(1, "<OrdId>CBP0001</OrdId><RetCode>0000</RetCode><RetMsg>退款成功</RetMsg>")), "gb2312");
        // The only <MSG> sits at index 0: the reply starts with it and holds no second one.
        assertEquals("one <MSG> envelope", 0, tReply.lastIndexOf("<MSG>"));
        XMLDocument tMSG = new XMLDocument(tReply).getValue("MSG");
        String tMessage = tMSG.getValueNoNull("Message");
        assertEquals("<OrdId>CBP0001</OrdId><RetCode>0000</RetCode><RetMsg>退款成功</RetMsg>", tMessage);
        // The certificate on disk pairs with the merchant key that genSignature signs with.
        Certificate tMerchant = CertificateFactory.getInstance("X.509").generateCertificate(
                new FileInputStream("stubs/keys/merchant.cer"));
        // Verifies with the algorithm the reply names, over the GBK bytes of the Message text
        // exactly as cut between its tags.
        Signature tSignature = Signature.getInstance(tMSG.getValueNoNull("Signature-Algorithm"));
        tSignature.initVerify(tMerchant);
        tSignature.update(tMessage.getBytes("GBK"));
        assertTrue(tSignature.verify(Base64.getDecoder().decode(tMSG.getValueNoNull("Signature"))));
    }
}
