/*
 * Decodes and verifies a signed payment-result notification, then exposes its fields through the
 * inherited TrxResponse accessors. The constructor Base64-decodes the text as GBK and hands the
 * XML to the merchant configuration's signature check. It passes the verified document to init. A
 * TrxException raised along the way is not rethrown; it becomes the object's return code and error
 * message. Each step is written to a LogWriter, which the finally block closes into a named
 * transaction log file.
 */
package com.syrorex.trustpay.client;

import com.syrorex.trustpay.util.LogWriter;
import com.syrorex.trustpay.util.MerchantConfig;
import com.syrorex.trustpay.util.XMLDocument;

import java.io.UnsupportedEncodingException;

/**<strong>[接口说明]<p/></strong>
 * 支付平台通知报文验签类
 */
public class PaymentResult extends TrxResponse {
    /**
     * One log writer per instance; the finally block closes it only when it was actually created.
     */
    LogWriter tLogWriter = null;

    /**<strong>[接口说明]<p/></strong>
     * 支付平台通知报文验签类构造函数
     * @param aMessage String -- Base64编码的支付结果通知
     * @exception TrxException
     * @exception UnsupportedEncodingException
     */
    public PaymentResult(String aMessage) throws TrxException,UnsupportedEncodingException {
        try {
            tLogWriter = new LogWriter();
            tLogWriter.logNewLine("EMarketClient-3.5.1  Java 交易开始==========================");
            tLogWriter.logNewLine("接收到的支付结果通知：\n[" + aMessage + "]");
            // Base64解码
            Base64 tBase64 = new Base64();
            // The decoded bytes are read as GBK, so the notification must be GBK text; an encoding
            // problem surfaces as the declared UnsupportedEncodingException, which is not caught
            // here.
            String tMessage = new String(tBase64.decode(aMessage), "GBK");
            tLogWriter.logNewLine("经过Base64解码后的支付结果通知：\n[" + tMessage + "]");
            tLogWriter.logNewLine("验证支付结果通知的签名：");
            // verifySign returns the document that init consumes; if it throws, the success log
            // and init below are skipped and the catch block records the failure.
            XMLDocument tResult = MerchantConfig.getUniqueInstance()
                    .verifySign(new XMLDocument(tMessage));
            tLogWriter.log("验证通过！");
            tLogWriter.logNewLine("经过验证的支付结果通知：\n[" + tResult.toString()
                    + "]");

            // init fills the response fields from the verified XML, and it runs only after the
            // signature check has returned.
            init(tResult);
        } catch (TrxException tExc) {
            // The failure is recorded rather than rethrown, so callers must inspect the return
            // code instead of expecting an exception.
            setReturnCode(tExc.getCode());
            setErrorMessage(tExc.getMessage() + "-"
                    + tExc.getDetailMessage());
            tLogWriter.log("验证失败！" + tExc.getMessage() + "\n");
        } finally {
            if (tLogWriter != null) {
                tLogWriter.logNewLine("交易结束==================================================");
                // Any exception from closing the log is printed and swallowed, so it cannot
                // replace the outcome already recorded on the object.
                try{
                tLogWriter.closeWriter(MerchantConfig.getTrxLogFile("ABCMarketPayResultLog"));
                }catch(Exception e){
                System.out.println(e.getMessage());
                }
            }
        }
    }

    /**<strong>[接口说明]<p/></strong>
     * 验签测试
     * @param args
     */
    public static void main(String[] args) {
        // A fixed Base64-encoded notification that is fed to the constructor.
        String msg = "PE1TRz48TWVzc2FnZT48VHJ4UmVzcG9uc2U+PFJldHVybkNvZGU+MDAwMDwvUmV0dXJuQ29kZT48RXJyb3JNZXNzYWdlPjwvRXJyb3JNZXNzYWdlPjxFQ01lcmNoYW50VHlwZT5CMkM8L0VDTWVyY2hhbnRUeXBlPjxUcm54Tm8+ODIxNzYyNzQwNTA3PC9Ucm54Tm8+PE1lcmNoYW50Tm8+MjMyMDEwMjAwMjY5RTAxPC9NZXJjaGFudE5vPjxPcmRlck5vPjEzNzY0NzE3ODgyNzk0Njc1NjI2PC9PcmRlck5vPjxPcmRlclR5cGU+MSA8L09yZGVyVHlwZT48UmVjdkN1c3RObz4yMzIwMTAyMDAyNjlFMDE8L1JlY3ZDdXN0Tm8+PFJlY3ZDdXN0TmFtZT7UtrarwvLC9LGmzfjC57/GvLzT0M/euavLvjwvUmVjdkN1c3ROYW1lPjxBbW91bnQ+MC4wMTwvQW1vdW50PjxGZWU+MC4wMDwvRmVlPjxBY2NEYXRlPjIwMTMwODE0PC9BY2NEYXRlPjxQYXlDdXN0Tm8+MzIwOTUxNjA2OTg8L1BheUN1c3RObz48UGF5Q3VzdE5hbWU+wfWueDwvUGF5Q3VzdE5hbWU+PC9UcnhSZXNwb25zZT48L01lc3NhZ2U+PFNpZ25hdHVyZS1BbGdvcml0aG0+U0hBMXdpdGhSU0E8L1NpZ25hdHVyZS1BbGdvcml0aG0+PFNpZ25hdHVyZT5Ja1lJbTc1QTFoSUg5cUlqS3NNcjlZNlY0UFlMeEZ2MUViaEUzeUE2Mmhzdmd3WEVsUmJmVHZxcUxNS0FaekNYRS9QRytCejlJL1Z3MHJGQXpsZEdKZjQ3cWtjM2lLNVhaYjBnUkdyNjcwRkVBVE4yZWIrYzFrVTU3UTFFMnVDUHMyTFJ1WnNmMTdyemFWUUZ3RVJoRWFMTThia0lCSDJQK0hqVzVKZ2ZkY009PC9TaWduYXR1cmU+PC9NU0c+";
        try {
            // TrxExceptions raised inside the constructor's try block are caught there and stored
            // on the object, so this catch does not see them.
            PaymentResult tResult = new PaymentResult(msg);
            tResult.getValue("ECMerchantType");
            tResult.getValue("OrderNo");
            tResult.getValue("AccDate");
            tResult.getValue("BankCard");
            tResult.getValue("BindAcc");
            tResult.getValue("Amount");
            tResult.getValue("ReturnCode");
            tResult.getValue("ErrorMessage");
        } catch (UnsupportedEncodingException tExc) {
            tExc.printStackTrace();
        } catch (TrxException tExc) {
            tExc.printStackTrace();
        }
    }
}
