/*
 * Builds a fund-business payment request. Each setter keeps its value in a field and also writes
 * it into the inherited request parameter map under a fixed key. checkRequest runs the parent's
 * checks first, then validates the card number, amount and order date held in the fields. It
 * throws TrxException code 1101 on the first failure.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

public class AgentPaymentRequest extends TrxRequest {


    private String iOrderID = "";
    private String iOrderDate = "";
    private String iProductID = "";
    private String iName = "";
    private String iAmount = "";
    private String iBankCardNo = "";
    private String aFee = "";

    /**
     * Every new instance gets the same business ID and function ID, so callers only supply the
     * order data.
     */
    public AgentPaymentRequest() {
        super();
        setBusinessID("FUND");
        setFunctionID("0017");
    }


    @Override
    protected void checkRequest() throws TrxException {
        // The parent's checks run before the field checks below, so a parent failure is reported
        // first.
        super.checkRequest();

        // These checks read the instance fields, not the parameter map, so a field that was never
        // set is validated as the empty string it starts with.
        if (!DataVerifier.isValidBankCardNo(iBankCardNo))
            throw new TrxException("1101", "商户提交的交易资料不合法", "银行卡号不合法");


        if (!DataVerifier.isValidAmount(iAmount))
            throw new TrxException("1101", "商户提交的交易资料不合法", "订单金额不正确");
        if (!DataVerifier.isValidDate8(iOrderDate))
            throw new TrxException("1101", "订单日期格式不正确");
    }


    public static void main(String[] args) {

    }

    /**
     * The amount goes out under the parameter key OrderAmount, while the field keeps the same
     * string for checkRequest.
     */
    public void setAmount(String amount) {
        this.iAmount = amount;
        request.getParameters().put("OrderAmount", iAmount);
    }

    public void setBankCardNo(String bankCardNo) {
        this.iBankCardNo = bankCardNo;
        request.getParameters().put("BankCardNo", iBankCardNo);
    }

    public void setName(String name) {
        this.iName = name;
        request.getParameters().put("AccName", iName);
    }

    public void setOrderID(String orderID) {
        this.iOrderID = orderID;
        request.getParameters().put("OrderNo", iOrderID);
    }

    public void setProductID(String productID) {
        this.iProductID = productID;
        request.getParameters().put("ProductID", iProductID);
    }


    public void setOrderDate(String orderDate) {
        this.iOrderDate = orderDate;
        request.getParameters().put("OrderDate", iOrderDate);
    }

    /**
     * The fee is sent under the key Fee, but checkRequest does not validate it.
     */
    public void setAFee(String fee) {
        this.aFee = fee;
        request.getParameters().put("Fee", aFee);
    }

}
