/*
 * Requests the fund settlement file for one accounting date, with business FUND and function 1017
 * fixed by the constructor; setAccDate stores the date both in its field and in the parameter map.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

public class OrgFundSettleFileDownloadRequest extends TrxRequest {
    /**
     * 会计结算日期
     */
    private String iAccDate = "";

    public OrgFundSettleFileDownloadRequest() {
        super();
        /***
         * 设置交易的业务代码
         */
        setBusinessID("FUND");
        /**
         * 需要指明交易代码。
         */
        setFunctionID("1017");
    }

    /**
     * 对发起的信息进行检查
     */
    @Override
    protected void checkRequest() throws TrxException {
        /**
         * 会计日期的检查
         */
        if (!DataVerifier.isValidDate8(iAccDate))
            throw new TrxException("1101", "商户提交的交易资料不合法", "会计结算日期[" + iAccDate
                                       + "]不正确");

        // The date is checked from the field before the inherited checks, so a bad date is
        // reported first.
        super.checkRequest();
    }

    public void setAccDate(String aAccDate) {
        iAccDate = aAccDate;
        request.getParameters().put("AccDate", iAccDate);
    }

    public String getAccDate() {
        return iAccDate;
    }

    public static void main(String[] args) {

    }
}
