/*
 * Queries fund transaction records over a span of accounting dates, optionally for one product,
 * under business FUND and function 0016. Unlike the map-based checks in the other requests,
 * checkRequest validates the fields directly. The product ID is checked only when it is non-empty,
 * both dates must pass isValidDate8, and the end date must be no earlier than the start and at
 * most 10 days after it.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.HiDate;

public class QueryJourRequest extends TrxRequest {
    /**
     * 基金产品代码
     * 可选项
     */
    private String iProductID = "";
    /**
     * 起始会计日期
     * 必输项
     */
    private String iStartAccDate = "";
    /**
     * 终止会计日期
     * 必输项
     */
    private String iEndAccDate = "";

    public QueryJourRequest() {
        super();
        /***
         * 设置交易的业务代码
         */
        setBusinessID("FUND");
        /**
         * 需要指明交易代码。
         */
        setFunctionID("0016");
    }

    /**
     * 对发起的信息进行检查
     */
    @Override
    protected void checkRequest() throws TrxException {
        request.getParameters();

        /**
         * 基金产品代码不正确
         */
        if (!iProductID.equals("") && !DataVerifier.isValidString(iProductID, ILength.PRODUCTID_LEN))
            throw new TrxException("1101", "商户提交的交易资料不合法", "基金产品编号长度超过限制或为空");

        /**
         * 起始日期不正确
         */
        if (!DataVerifier.isValidDate8(iStartAccDate))
            throw new TrxException("1101", "商户提交的交易资料不合法", "起始会计日期[" + iStartAccDate + "]不正确");

        //终止日期不正确
        if (!DataVerifier.isValidDate8(iEndAccDate))
            throw new TrxException("1101", "商户提交的交易资料不合法", "终止会计日期[" + iEndAccDate + "]不正确");
        // The difference is divided down from milliseconds to days below. Two dates ten days apart
        // give 10 and pass, dates eleven days apart give 11 and fail, and an end equal to the
        // start gives 0 and passes.
        long dateDiff = HiDate.getDate_Long(iEndAccDate) - HiDate.getDate_Long(iStartAccDate);

        if (dateDiff < 0) {
            throw new TrxException("1101", "商户提交的交易资料不合法", "终止会计日期小于起始会计日期 ");
        }
        if (dateDiff / 1000 / 60 / 60 / 24 > 10) {
            throw new TrxException("1101", "商户提交的交易资料不合法", "不允许终止会计日期超过起始会计日期10天 ");
        }

        // Inherited checks come last, so the field errors above are reported before any from the
        // base class.
        super.checkRequest();
    }

    /**
     * 设置基金产品代码
     */
    public void setProductID(String aProductID) {
        // An empty product ID, the default, skips its check in checkRequest, so the product filter
        // is optional.
        iProductID = aProductID;
        request.getParameters().put("ProductID", iProductID);
    }

    public String getProductID() {
        return iProductID;
    }

    /**
     * 设置起始会计日期
     */
    public void setStartAccDate(String aStartAccDate) {
        iStartAccDate = aStartAccDate;
        request.getParameters().put("StartAccDate", iStartAccDate);
    }

    public String getStartAccDate() {
        return iStartAccDate;
    }

    /**
     * 设置终止会计日期
     */
    public void setEndAccDate(String aEndAccDate) {
        iEndAccDate = aEndAccDate;
        request.getParameters().put("EndAccDate", iEndAccDate);
    }

    public String getEndAccDate() {
        return iEndAccDate;
    }

    public static void main(String[] args) {

    }
}
