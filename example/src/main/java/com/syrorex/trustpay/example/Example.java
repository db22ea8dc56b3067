/*
 * Runs two queries against the payment platform: a fund order query identified by order number,
 * order date and original transaction type, and a market query identified by a request ID. Each
 * request is posted, and the response's return code, error message and two result fields are
 * printed.
 */
package com.syrorex.trustpay.example;

import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.client.fund.QueryOrderRequest;
import com.syrorex.trustpay.client.market.QueryReqRequest;
import com.syrorex.trustpay.util.RequestIDUtil;

/**
 * 商户调用示例：一笔基金交易查询与一笔市场交易查询
 */
public class Example
{
    public static void main(String[] args)
    {
        QueryOrderRequest tFundRequest = new QueryOrderRequest();
        tFundRequest.setOrderNo("ON200611020009");
        tFundRequest.setOrderDate("20061102");
        tFundRequest.setOriginTrnxType("0003");
        // The response is printed as it comes back, whether or not its return code reports
        // success.
        TrxResponse tFund = tFundRequest.postRequest();
        System.out.println("fund   0014 QueryOrderRequest : [" + tFund.getReturnCode() + "] "
                + tFund.getErrorMessage() + ", OrderNo=" + tFund.getOrderID()
                + ", OrderStatus=" + tFund.getOrderStatus());

        QueryReqRequest tMarketRequest = new QueryReqRequest();
        tMarketRequest.setRequestID(RequestIDUtil.getTrnxReqNo());
        TrxResponse tMarket = tMarketRequest.postRequest();
        System.out.println("market 0016 QueryReqRequest   : [" + tMarket.getReturnCode() + "] "
                + tMarket.getErrorMessage() + ", FunctionID=" + tMarket.getFunctionID()
                + ", Status=" + tMarket.getStatus());
    }
}
