/*
 * Builds a market-business bid-cancel payment request under function code 0051, carrying an
 * original order number and an amount. Each setter keeps its value in a field and also puts it
 * into the shared request parameter map. checkRequest validates only those map entries, so the
 * setters must run before validation. Validation runs the parent checks first, then requires a
 * non-blank order number and an amount above zero.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * <p>Title: 终端客户发起撤投标请求</p>
 * <p>Description: 包装一个终端客户撤投标请求的请求服务器信息</p>
 */
public class CustCancleBidPayRequest extends MarketTrxRequest {

    /**
     * 支付/退款金额
     */
    private BigDecimal iPayAmount = null;
    
    /**
     * 订单号
     */
    private String iOrderNo = "";

    public CustCancleBidPayRequest() {
       	setBusinessID("MARKET");
        setFunctionID("0051");
    }

    /**
     * 检查输入参数的合法性
     * @throws TrxException
     */
    protected void checkRequest() throws TrxException {
        super.checkRequest();

        HashMap mParas = request.getParameters();

        // 必须输入的参数检查
        String tOrderNo = (String) mParas.get("OrderNo");
        String tPayAmountStr = (String) mParas.get("PayAmount");
        // PayAmount text that BigDecimal cannot parse throws NumberFormatException here, not a
        // TrxException.
        BigDecimal tPayAmount = tPayAmountStr == null ? null : new BigDecimal(tPayAmountStr);


        // 原单号非法检查
        if ( (tOrderNo == null) || (tOrderNo.trim().length() == 0)) {
            throw new TrxException("1101", "缺少原单号！");
        }
        // 金额非法检查
        if ( tPayAmount == null ) {
            throw new TrxException("1101", "缺少支付金额信息！");
        }
        // Zero fails along with negatives: 0.00 is rejected while 0.01 passes.
        if ( tPayAmount.doubleValue() <= 0 ) {
            throw new TrxException("1101", "支付金额[" + tPayAmount.doubleValue() + "]不正确！");
        }

    }

    /**
     * 设置原单号
     * @param orderNo String
     */
    public void setOrderNo(String orderNo) {
        iOrderNo = orderNo;
        request.getParameters().put("OrderNo", iOrderNo);
    }


    /**
     * 设置支付金额
     * @param aPayAmount BigDecimal
     */
    public void setPayAmount(BigDecimal aPayAmount) {
        iPayAmount = aPayAmount;
        request.getParameters().put("PayAmount", DoubleUtil.getFormatBigDecimal(iPayAmount));
    }

}
