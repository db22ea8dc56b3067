/*
 * Builds the MARKET request with function ID 0007 for a buyer's advance payment against a
 * contract. Each setter keeps its value in a field and also writes it into the request's parameter
 * map. After the parent check, checkRequest validates that map, not the fields. A contract ID,
 * buyer signature, customer number and non-negative buyer amount are required, and each failure
 * raises TrxException with code 1101.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * <p>Title: 支付预付货款请求报文(0007)</p>
 */

public class AddAmountRequest extends MarketTrxRequest
{
    private String iContractId = "";
    private BigDecimal iBuyerAmount = new BigDecimal("0.0");
    private String iBuyerSignInfo;
    private String iBuyerSignInfo2;
    public AddAmountRequest()
    {
        setBusinessID("MARKET");
        setFunctionID("0007");
    }

    protected void checkRequest() throws TrxException
    {
        super.checkRequest();

        // The amount comes back as a string because setBuyerAmount stores formatted text; no
        // setter in this class writes CustomerNo, yet it is required below.
        HashMap mParas = request.getParameters();

        String tContractID = (String) mParas.get("ContractID");

        String tCustomerNo = (String) mParas.get("CustomerNo");

        String tBuyerSignInfo = (String) mParas.get("BuyerSignInfo");
        String tCustomerID = (String) mParas.get("CustomerNo");

        String tBuyerAmountStr = (String) mParas.get("BuyerAmount");
        // A missing amount stays null and is reported below; text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException instead of a TrxException.
        BigDecimal tBuyerAmount = tBuyerAmountStr == null ? null
                : new BigDecimal(tBuyerAmountStr);

        //检查参数
        if (tCustomerNo == null || tCustomerNo.trim().length() == 0)
        {
            throw new TrxException("1101", "缺少客户信息！");
        }

        if (tContractID == null || tContractID.trim().length() == 0)
        {
            throw new TrxException("1101", "缺少合同号！");
        }
        else
        {
            // Length is measured after trimming, so surrounding spaces do not count against
            // IMarketLength.CONTRACTID_LEN.
            if (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN)
            {
                throw new TrxException("1101", "合同号[" + tContractID +
                                       "]的长度超过20！");
            }
        }

        if (tBuyerSignInfo == null || tBuyerSignInfo.trim().length() == 0)
        {
            throw new TrxException("1101", "缺少买方签名信息！");
        }
        if (tCustomerID == null || tCustomerID.trim().length() == 0)
        {
            throw new TrxException("1101", "缺少买方客户信息！");

        }
        if (tBuyerAmount == null)
        {
            throw new TrxException("1101", "缺少买方支付预付货款信息！");
        }
        // Zero passes: "0.00" is accepted, while "-0.01" is rejected.
        if (tBuyerAmount.doubleValue() < 0)
        {
            throw new TrxException("1101",
                                   "买方支付预付货款[" + tBuyerAmount.doubleValue() +
                                   "]不正确！");
        }

    }

    public BigDecimal getBuyerAmount()
    {
        return iBuyerAmount;
    }

    /**
     * The map holds the text from DoubleUtil.getFormatBigDecimal, which checkRequest parses back;
     * the BigDecimal is kept separately for the getter.
     */
    public void setBuyerAmount(BigDecimal buyerAmount)
    {
        iBuyerAmount = buyerAmount;
        request.getParameters().put("BuyerAmount",
                                    DoubleUtil.getFormatBigDecimal(buyerAmount));
    }

    public String getBuyerSignInfo()
    {
        return iBuyerSignInfo;
    }

    public void setBuyerSignInfo(String buyerSignInfo)
    {
        iBuyerSignInfo = buyerSignInfo;
        request.getParameters().put("BuyerSignInfo", buyerSignInfo);
    }

    /**
     * BuyerSignInfo2 is sent but never examined by checkRequest.
     */
    public void setBuyerSignInfo2(String buyerSignInfo2)
    {
        this.iBuyerSignInfo2 = buyerSignInfo2;
        request.getParameters().put("BuyerSignInfo2", buyerSignInfo2);
    }

    public String getContractId()
    {
        return iContractId;
    }

    public void setContractId(String string)
    {
        iContractId = string;
        request.getParameters().put("ContractID", string);
    }

}
