/*
 * Holds one batch header: batch ID, date, time, merchant, trade flag, item count and two totals.
 * Each setter keeps a typed field and writes a string form into mBatch. That map is what
 * checkRequest validates and what getBatch hands out, so a value not passed through its setter is
 * neither checked nor sent. checkRequest requires a valid date, time, two valid amounts, a
 * positive count and a trade flag of 0, 1 or 2. It throws TrxException 1101 on the first failure.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * <p>Title: 批信息及其校验</p>
 * <p>Description: 专用于批次的信息的处理，并对其相应的信息规则进行验证</p>
 */

public class Batch
{
    //本批次信息
    private HashMap mBatch = new HashMap();

    /** 批次号  */
    private String iBatchID = "";
    /** 批次提交日期  */
    private String iBatchDate = "";
    /** 批次提交时间 */
    private String iBatchTime = "";
    /** 批次总笔数  */
    int iTotalCount = 0;
    /** 批次总币种（货款）金额  */
    private BigDecimal iTotalAmount1 = new BigDecimal("0.00");
    /**批次总币种（保证金）金额  */
    private BigDecimal iTotalAmount2 = new BigDecimal("0.00");

    private String iMerchantNo = "";
    private String iTradeFlag = "";

    //交易类别标志等于1表示仅取消登记状态，0表示取消合同
    public static String TRADEFLAG_CANCEL_ENTRY = "1";
    /**
     * Named values for the trade flag; checkRequest also accepts "2", which has no constant here.
     */
    public static String TRADEFLAG_CANCEL_CONTRACT = "0";
    /**
     * Pipe-delimited list of allowed flags; checkRequest wraps the value in pipes before
     * searching, so "0", "1" and "2" match while "01", "|", null or an empty string do not.
     */
    private static String TRADEFLAG = "|0|1|2|";

    public Batch()
    {}

    /**
     * checkRequest
     *
     * @throws TrxException
     */
    public void checkRequest() throws TrxException
    {
        String sBatchDate = (String) mBatch.get("BatchDate"); //批次发送日期
        String sBatchTime = (String) mBatch.get("BatchTime"); //批次发送时间
        String sTotalAmount1 = (String) mBatch.get("TotalAmount1"); //批次信息货款总金额
        String sTotalAmount2 = (String) mBatch.get("TotalAmount2"); //批次信息保证金总金额
        // TotalCount is read as text from the map; if setTotalCount was never called, the Integer
        // constructor throws NumberFormatException, which is not a TrxException.
        int tTotalCount = new Integer((String) mBatch.get("TotalCount")). //批次总笔数
            intValue();

        String sTradeFlag = (String) mBatch.get("TradeFlag");

        // The format rules for date, time and amounts are in DataVerifier; this method only maps
        // each failure to its message.
        if (!DataVerifier.isValidDate8(sBatchDate))
        {
            throw new TrxException("1101", "批次日期格式不正确");
        }
        if (!DataVerifier.isValidTime6(sBatchTime))
        {
            throw new TrxException("1101", "批次时间格式不正确");
        }
        if (!DataVerifier.isValidAmount(sTotalAmount1))
        {
            throw new TrxException("1101", "批次金额1不正确");
        }
        if (!DataVerifier.isValidAmount(sTotalAmount2))
        {
            throw new TrxException("1101", "批次金额2不正确");
        }
        // Zero or negative counts are rejected here; BatchCancelRequest matches the count against
        // the items actually added.
        if (tTotalCount <= 0)
        {
            throw new TrxException("1101", "批次总比数不正确");
        }
        if (TRADEFLAG.indexOf("|" + sTradeFlag + "|") == -1)
        {
            throw new TrxException("1101", "交易标志不正确" + sTradeFlag);
        }
    }

    /**
     * getBatchDate
     *
     * @return String
     */
    public String getBatchDate()
    {
        return iBatchDate;
    }

    /**
     * getMerchantNo
     *
     * @return String
     */
    public String getMerchantNo()
    {
        return iMerchantNo;
    }

    /**
     * getBatchTime
     *
     * @return String
     */
    public String getBatchTime()
    {
        return iBatchTime;
    }

    /**
     * getTotalAmount1
     *
     * @return BigDecimal
     */
    public BigDecimal getTotalAmount1()
    {
        return iTotalAmount1;
    }

    public int getTotalCount()
    {
        return iTotalCount;
    }

    public BigDecimal getTotalAmount2()
    {
        return iTotalAmount2;
    }

    public void setMerchantNo(String sMerchantNo)
    {
        this.iMerchantNo = sMerchantNo;
        mBatch.put("MerchantNo", sMerchantNo);
    }

    /**
     * setBatchDate
     *
     * @param sBatchDate String
     */
    public void setBatchDate(String sBatchDate)
    {
        this.iBatchDate = sBatchDate;
        mBatch.put("BatchDate", sBatchDate);
    }

    /**
     * setBatchTime
     *
     * @param sBatchTime String
     */
    public void setBatchTime(String sBatchTime)
    {
        this.iBatchTime = sBatchTime;
        mBatch.put("BatchTime", iBatchTime);
    }

    /**
     * setTotalAmount1
     *
     * @param dTotalAmount1 BigDecimal
     */
    public void setTotalAmount1(BigDecimal dTotalAmount1)
    {
        this.iTotalAmount1 = dTotalAmount1;
        // Stored as the text from DoubleUtil.getFormatBigDecimal, which checkRequest then checks
        // with DataVerifier.isValidAmount.
        mBatch.put("TotalAmount1",
                   DoubleUtil.getFormatBigDecimal(iTotalAmount1));
    }

    /**
     * setTotalAmount2
     *
     * @param dTotalAmount2 BigDecimal
     */
    public void setTotalAmount2(BigDecimal dTotalAmount2)
    {
        this.iTotalAmount2 = dTotalAmount2;
        mBatch.put("TotalAmount2",
                   DoubleUtil.getFormatBigDecimal(iTotalAmount2));
    }

    /**
     * setTotalCount
     *
     * @param aTotalCount int
     */
    public void setTotalCount(int aTotalCount)
    {
        this.iTotalCount = aTotalCount;
        // Stored as decimal text, for example 25 becomes "25", and parsed back by checkRequest.
        mBatch.put("TotalCount", Integer.toString(iTotalCount));
    }

    /**
     * getBatch
     *
     * @return HashMap
     */
    public HashMap getBatch()
    {
        // Returns the map itself; BatchCancelRequest.setBatch adds this same map to its Batch
        // resultset, so setters called afterwards still change what is sent.
        return mBatch;
    }

    public String getTradeFlag()
    {
        return iTradeFlag;
    }

    public void setTradeFlag(String tradeFlag)
    {
        this.iTradeFlag = tradeFlag;
        mBatch.put("TradeFlag", iTradeFlag);
    }

    /**
     * getBatchID
     *
     * @return String
     */
    public String getBatchID()
    {
        return iBatchID;
    }

    /**
     * setBatchID
     *
     * @param batchID String
     */
    public void setBatchID(String batchID)
    {
        iBatchID = batchID;
        mBatch.put("BatchID", iBatchID);
    }
}
