/*
 * Static helpers for the payment-platform client. One reads from the merchant configuration
 * whether test mode is enabled. The other turns a raw response XML string into a TrxResponse:
 * XmlTransformerImpl parses it into a ResponseEnvelop, whose control map supplies the return code
 * and message.
 */
package com.syrorex.trustpay.client;

import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.exception.AppException;
import com.syrorex.trustpay.transformer.Transformer;
import com.syrorex.trustpay.transformer.TransformerFactory;
import com.syrorex.trustpay.transformer.XmlTransformerImpl;
import com.syrorex.trustpay.util.MerchantConfig;

import java.util.HashMap;

/**<strong>[接口说明]<p/></strong>
 * 网上支付平台服务接口
 */
public abstract class TrnxTestService {
    private static Transformer transformer = TransformerFactory.getTransformer();

    /**<strong>[接口说明]<p/></strong>
     * 得到测试状态
     * @return boolean true--测试模式 false--正式模式
     */
    public static boolean getTestStatus() {
        // Defaults to production mode when the parameter cannot be read.
        boolean test = false;
        try {
            // Boolean's string constructor yields true only for a case-insensitive "true"; any
            // other value, including null, gives false.
            Boolean status = new Boolean(MerchantConfig
                    .getParameterByName("EnableTest"));
            test = status.booleanValue();
        } catch (TrxException e) {
            e.printStackTrace();
        }
        return test;
    }

    /**<strong>[接口说明]<p/></strong>
     * 解析网上支付平台的响应报文
     * @param xml String 响应报文
     * @return TrxResponse
     * @throws TrxException
     */
    public static TrxResponse getTrxResponse(String xml) throws TrxException {
        // When parsing fails with AppException, the response carries its code and message.
        TrxResponse tResponse = new TrxResponse(); // 交易后应答类
        // 响应报文解析
        ResponseEnvelop tResponseEnvelop = null;

        // 解析失败时不会得到ResponseEnvelop
        XmlTransformerImpl tXmlTransformer = new XmlTransformerImpl();

        try {
            tResponseEnvelop = tXmlTransformer.transformer(xml);
            tResponse.setResponseMessage(tResponseEnvelop);

            HashMap mControl = null;
            String tReturnCode = null;
            String tErrorMessage = null;

            // The control map supplies the ReturnCode and ReturnMessage entries; a missing map
            // leaves both null.
            mControl = tResponseEnvelop.getControl();

            if (mControl != null) {
                tReturnCode = (String) mControl.get("ReturnCode");
                tErrorMessage = (String) mControl.get("ReturnMessage");
            }
            // A response without a return code is rejected with code 1303; this TrxException is
            // not caught below and reaches the caller.
            if (tReturnCode == null) {
                throw new TrxException(TrxException.TRX_EXC_CODE_1303,
                        TrxException.TRX_EXC_MSG_1303,
                        "无法取得[ReturnCode]!");
            }
            if (tErrorMessage != null) {
                // 设置错误信息
                tResponse.setErrorMessage(tErrorMessage.toString());
            }
            // 设置返回代码
            tResponse.setReturnCode(tReturnCode);
            // 设置返回值
            tResponse.setResponseMessage(tResponseEnvelop);
        } catch (AppException e) {
            // The response built so far, including the envelope set earlier, is discarded; the new
            // one is built only from the exception's message key and message.
            tResponse = new TrxResponse(e.getMessageKey(), e.getMessage());
        }
        return tResponse;
    }
}
