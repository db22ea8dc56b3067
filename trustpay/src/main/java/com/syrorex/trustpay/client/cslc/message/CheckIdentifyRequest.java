/*
 * Identity check request. The constructor fixes the business ID to MARKET and the function ID to
 * 0044, so callers only fill in the card, certificate type and name fields. Each setter stores the
 * value and puts it into the request parameters under its capitalised key. A field left unset
 * writes no key.
 */
package com.syrorex.trustpay.client.cslc.message;

/**
 * 
 * @Title: 身份认证请求对象
 * @Package com.syrorex.trustpay.client.cslc.message
 */
public class CheckIdentifyRequest extends BaseRequest {

    private static final long serialVersionUID = 48815206493332764L;
    private String            bankCardNo       = null;
    private String            IDCardNo         = null;
    private String            certType         = null;
    private String            lastName         = null;
    private String            firstName        = null;

    /**
     * Runs before any setter, so business ID and function ID are in place whatever order the
     * caller sets the other fields in.
     */
    public CheckIdentifyRequest() {
        this.setBusinessID("MARKET");
        this.setFunctionID("0044");
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
        this.request.getParameters().put("BankCardNo", bankCardNo);
    }

    /**
     * Has no matching getter in this class; the certificate type is readable only through the
     * request parameters.
     */
    public void setCertType(String certType) {
        this.certType = certType;
        this.request.getParameters().put("CertType", certType);

    }

    public String getIDCardNo() {
        return IDCardNo;
    }

    public void setIDCardNo(String iDCardNo) {
        IDCardNo = iDCardNo;
        this.request.getParameters().put("IDCardNo", iDCardNo);
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        this.request.getParameters().put("LastName", lastName);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        this.request.getParameters().put("FirstName", firstName);
    }
}
