/*
 * Queries the status of an earlier fund transaction under business FUND and function 1016,
 * identified by order number, order date and its original transaction type. Setters write both the
 * fields and the parameter map. checkRequest then validates the order number and type from the map
 * but the date from the field, so all values must be set through the setters for both copies to
 * stay in step. main is a sample that fills the three values and posts the request.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class OrgFundTrxStatusQueryRequest extends TrxRequest {
    /**
     * 订单号
     */
    private String iOrderNo = "";
    /**
     * 订单日期
     */
    private String iOrderDate = "";
    /**
     * 原交易类型
     */
    private String iOriginTrnxType = "";

    public OrgFundTrxStatusQueryRequest() {
        super();
        /***
         * 设置交易的业务代码
         */
        setBusinessID("FUND");
        setFunctionID("1016");
    }

    /**
     * 对发起的信息进行检查
     */
    @Override
    protected void checkRequest() throws TrxException {
        // Inherited checks run first; the order-specific errors below are raised only if they
        // pass.
        super.checkRequest();
        HashMap mParameter = request.getParameters();
        String sOrderNo = (String) mParameter.get("OrderNo");
        String sOriginTrnxType = (String) mParameter.get("OriginTrnxType");

        if (!DataVerifier.isValidString(sOrderNo, ILength.ORDERID_LEN))
            throw new TrxException("1101", "商户提交的交易资料不合法", "订单号长度超过限制或为空");
        /**
         * 对订单日期进行检查
         */
        if (!DataVerifier.isValidDate8(iOrderDate))
            throw new TrxException("1101", "商户提交的交易资料不合法", "订单日期格式不正确");

        // The type is looked up with its pipes in a pipe-delimited list, so only a whole entry
        // passes; "", "100" and null throw TrxException.
        if ("|1002|1003|1005|1006|1008|1010|".indexOf("|"+sOriginTrnxType+"|") == -1)
            throw new TrxException("1101", "商户提交的交易资料不合法", "原交易类型不支持查证");
    }

    public void setOrderNo(String aOrderNo) {
        // The order number is trimmed before storing, so " ON1 " is kept and sent as "ON1"; a null
        // argument throws NullPointerException here rather than failing validation.
        iOrderNo = aOrderNo.trim();
        request.getParameters().put("OrderNo", iOrderNo);
    }

    public String getOrderNo() {
        return iOrderNo;
    }

    public String getOrderDate() {
        return iOrderDate;
    }

    public void setOrderDate(String aOrderDate) {
        iOrderDate = aOrderDate;
        request.getParameters().put("OrderDate", iOrderDate);
    }

    public String getOriginTrnxType() {
        return iOriginTrnxType;
    }

    /**
     * The type is not checked here; an unsupported value such as "1004" is only rejected later by
     * checkRequest.
     */
    public void setOriginTrnxType(String sOriginTrnxType) {
        iOriginTrnxType = sOriginTrnxType;
        request.getParameters().put("OriginTrnxType", iOriginTrnxType);
    }

    public static void main(String[] args) {
        OrgFundTrxStatusQueryRequest tRequest = new OrgFundTrxStatusQueryRequest();
        /***
         * 设置订单号
         */
        tRequest.setOrderNo("ON200611020009");
        /***
         * 设置订单日期
         */
        tRequest.setOrderDate("20061102");
        /**
         * 设置原交易类型
         */
        tRequest.setOriginTrnxType("1002");

        /***
         * 返回信息
         */
        TrxResponse aTrxResponse = tRequest.postRequest();

        // Prints the return code, error message and order status from the response for a manual
        // check.
        System.out.println("--------------return resp = "
                                   + aTrxResponse.getReturnCode());
        System.out.println("--------------return mesg = "
                                   + aTrxResponse.getErrorMessage());
        System.out.println("--------------return status = "
                                   + aTrxResponse.getOrderStatus());
    }
}
