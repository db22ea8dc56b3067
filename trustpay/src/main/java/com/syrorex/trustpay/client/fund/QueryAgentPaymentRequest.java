/*
 * Queries an agent payment batch by batch number and batch date under business FUND and function
 * 0013. Setters store each value in a field and in the parameter map, and checkRequest validates
 * the map entries after the inherited checks.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class QueryAgentPaymentRequest extends TrxRequest {
    /**
     * 批次号
     */
    private String iBatchNo = "";

    /**
     * 批次日期
     */
    private String iBatchDate = "";

    public QueryAgentPaymentRequest() {
        super();
        /***
         * 设置交易的业务代码
         */
        setBusinessID("FUND");
        /**
         * 需要指明交易代码。
         */
        setFunctionID("0013");
    }

    /**
     * 对发起的信息进行检查
     */
    @Override
    protected void checkRequest() throws TrxException {
        super.checkRequest();
        HashMap mParameter = request.getParameters();
        // The batch number is read from key "BatchID", the same key setBatchNo writes, so renaming
        // the key means changing both places.
        String sBatchNo = (String) mParameter.get("BatchID");
        String sBatchDate = (String) mParameter.get("BatchDate");
        /**
         * 批次号判断
         */
        if (!DataVerifier.isValidString(sBatchNo, 20))
            throw new TrxException("1101", "商户提交的交易资料不合法", "批次号长度超过限制或为空");
        /**
         * 批次日期判断
         */
        if (!DataVerifier.isValidDate8(sBatchDate))
            throw new TrxException("1101", "商户提交的交易资料不合法", "批次日期格式不正确");
    }

    public String getBatchDate() {
        return iBatchDate;
    }

    public String getBatchNo() {
        return iBatchNo;
    }

    public void setBatchDate(String sBatchDate) {
        iBatchDate = sBatchDate;
        request.getParameters().put("BatchDate", sBatchDate);
    }

    /**
     * Field and map receive the same value; checkRequest then limits it with isValidString and a
     * maximum length of 20.
     */
    public void setBatchNo(String sBatchNo) {
        iBatchNo = sBatchNo;
        request.getParameters().put("BatchID", sBatchNo);
    }

    public static void main(String[] args) {
        // Sample run: the function and business IDs set again here repeat the values the
        // constructor already set, and then the batch number and date are posted.
        QueryAgentPaymentRequest tRequest = new QueryAgentPaymentRequest();
        /***
         * 设置交易代码
         */
        tRequest.setFunctionID("0013");
        /***
         * 设置业务代码
         */
        tRequest.setBusinessID("FUND");
        /**
         * 批次号
         */
        tRequest.setBatchNo("2006090900");
        /***
         * 批次日期
         */
        tRequest.setBatchDate("20060909");

        /***
         * 返回信息
         */
        TrxResponse aTrxResponse = tRequest.postRequest();

        // Prints the return code and error message from the response.
        System.out.println("--------------return resp = "
                                   + aTrxResponse.getReturnCode());
        System.out.println("--------------return mesg = "
                                   + aTrxResponse.getErrorMessage());
    }
}
