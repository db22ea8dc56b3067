/*
 * Queries the status of a bank card, checked together with the holder's certificate type and
 * number, under business FUND and function 0011. Setters fill the fields and the parameter map.
 * checkRequest validates the card number first, then the certificate type and number as a pair,
 * all read from the map.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

import java.util.HashMap;

public class QueryCardStatusRequest extends TrxRequest {
    /**
     * 证件类型
     */
    private String iCertificateType = "";
    /**
     * 证件号码
     */
    private String iCertificateNo = "";
    /**
     * 银行卡号
     */
    private String iBankCardNo = "";

    public QueryCardStatusRequest() {
        super();
        /***
         * 设置交易的业务代码
         */
        setBusinessID("FUND");
        /**
         * 需要指明交易代码。
         */
        setFunctionID("0011");
    }

    /**
     * 对发起的信息进行检查
     */
    @Override
    protected void checkRequest() throws TrxException {
        super.checkRequest();
        HashMap mParameter = request.getParameters();
        String sBankCardNo = (String) mParameter.get("BankCardNo");
        String sCertificateType = (String) mParameter.get("CertificateType");
        String sCertificateNo = (String) mParameter.get("CertificateNo");

        /***
         * 银行卡号
         */
        if (!DataVerifier.isValidBankCardNo(sBankCardNo))
            throw new TrxException("1101", "商户提交的交易资料不合法", "银行卡号不合法");

        // Type and number go to one combined check, which reports a single error when either one
        // is wrong.
        if (!DataVerifier.isValidCertificate(sCertificateType, sCertificateNo))
            throw new TrxException("1101", "商户提交的交易资料不合法", "证件类型、证件号码不合法");
    }

    public String getBankCardNo() {
        return iBankCardNo;
    }

    public String getCertificateNo() {
        return iCertificateNo;
    }

    public String getCertificateType() {
        return iCertificateType;
    }

    /**
     * Returns the inherited iFunctionID field as last set by setFunctionID.
     */
    @Override
    public String getFunctionID() {
        return iFunctionID;
    }

    public void setBankCardNo(String aBankCardNo) {
        iBankCardNo = aBankCardNo;
        request.getParameters().put("BankCardNo", iBankCardNo);
    }

    public void setCertificateNo(String aCertificateNo) {
        iCertificateNo = aCertificateNo;
        request.getParameters().put("CertificateNo", iCertificateNo);
    }

    public void setCertificateType(String aCertificateType) {
        iCertificateType = aCertificateType;
        request.getParameters().put("CertificateType", iCertificateType);
    }

    /**
     * This override writes the function ID into the control map of the request under "FunctionID".
     * The constructor calls setFunctionID, so this version is the one that runs there, and the
     * 0011 set in the constructor goes through it too.
     */
    @Override
    public void setFunctionID(String aFunctionID) {
        iFunctionID = aFunctionID;
        request.getControl().put("FunctionID", iFunctionID);
    }

    public static void main(String[] args) {
    }
}
