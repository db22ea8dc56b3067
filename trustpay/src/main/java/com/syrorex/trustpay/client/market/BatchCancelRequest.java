/*
 * Builds the MARKET request with function ID 0011 that cancels a batch: one Batch header plus up
 * to 1000 BatchItem details. The constructor registers lBatch and iBatchItemHashMapList as the
 * Batch and BatchItem resultsets. setBatch and addBatchItem append to those same vectors, so
 * whatever is added later is what gets sent. addBatchItem keeps a running count and two amount
 * sums. checkRequest compares these with the header, then validates the header and each item.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

/**
 * <p>Title: 批量取消请求报文(0011) </p>
 */

public class BatchCancelRequest extends MarketTrxRequest
{
    Vector lBatch = new Vector();
    /**
     * Upper bound on item count, checked only after the count has matched the header.
     */
    private final int MAXSUMCOUNT = 1000;
    int iSumCount = 0;
    private BigDecimal iSumAmount1 = new BigDecimal("0.00");
    private BigDecimal iSumAmount2 = new BigDecimal("0.00");
    private Batch iBatch = null;
    private Vector iBatchItemList = new Vector();
    private HashMap iBatchItemHashMap = new HashMap();
    private Vector iBatchItemHashMapList = new Vector();

    public BatchCancelRequest()
    {
        request.getResultsets().put("Batch", lBatch);
        request.getResultsets().put("BatchItem", iBatchItemHashMapList);
        setBusinessID("MARKET");
        setFunctionID("0011");
    }

    /**
     * 增加批次明细，批内序号重复时抛出异常
     * @param iBatchItem BatchItem
     * @throws TrxException
     */
    public void addBatchItem(BatchItem iBatchItem) throws TrxException
    {
        //检查序列是否存在，如果存在，返回失败
        Object obj = iBatchItemHashMap.get(iBatchItem.getSequenceID());
        // Items are keyed by sequence ID; a repeat is rejected before any list or sum is touched,
        // so the failed add leaves the request as it was.
        if (obj != null)
        {
            throw new TrxException("1101",
                                   "批内序号重复[" + iBatchItem.getSequenceID() + "]");
        }

        iBatchItemHashMap.put(iBatchItem.getSequenceID(), iBatchItem);
        iBatchItemList.add(iBatchItem);
        iBatchItemHashMapList.add(iBatchItem.getBatchItem());
        iSumCount++;
        // getTxn1 and getTxn2 must return non-null amounts for the sums to be kept.
        iSumAmount1 = iSumAmount1.add(iBatchItem.getTxn1()); //批内金额1的合计
        iSumAmount2 = iSumAmount2.add(iBatchItem.getTxn2()); //批内金额2的合计
    }

    /**
     * getBatchItems
     *
     * @return Vector
     */
    public Vector getBatchItems()
    {
        return iBatchItemList;
    }

    protected void checkRequest() throws TrxException
    {
        super.checkRequest();

        //批次信息不允许为空
        if (iBatch == null)
        {
            throw new TrxException("1101", "批次信息不允许为空");
        }

        //批内笔数的计算
        if (iBatch.getTotalCount() != iSumCount)
        {
            throw new TrxException("1101",
                                   "批内明细合计笔数(" + iBatch.getTotalCount() +
                                   ")与批次的总笔数(" + iSumCount + ")不符");
        }

        if (iSumCount > MAXSUMCOUNT)
        {
            throw new TrxException("1101",
                                   "批次的总笔数(" + iSumCount + ")超过最大限制(" +
                                   MAXSUMCOUNT + ")");
        }

        //金额校验
        String sTotalAmount1 = DoubleUtil.getFormatBigDecimal(iBatch.
            getTotalAmount1());
        String sTotalAmount2 = DoubleUtil.getFormatBigDecimal(iBatch.
            getTotalAmount2());

        // Both sides go through DoubleUtil.getFormatBigDecimal, so the comparison is on formatted
        // text rather than BigDecimal.equals, which would tell 10.5 from 10.50.
        String sSumAmount1 = DoubleUtil.getFormatBigDecimal(iSumAmount1);
        String sSumAmount2 = DoubleUtil.getFormatBigDecimal(iSumAmount2);

        if (!sTotalAmount1.equals(sSumAmount1))
        {
            throw new TrxException("1101",
                                   "批内明细总金额1(" + iBatch.getTotalAmount1() +
                                   ")与批次的总金额1(" + iSumAmount1 + ")不符");
        }
        if (!sTotalAmount2.equals(sSumAmount2))
        {
            throw new TrxException("1101",
                                   "批内明细总金额2(" + iBatch.getTotalAmount2() +
                                   ")与批次的总金额2(" + iSumAmount2 + ")不符");
        }

        //校验批次头
        iBatch.checkRequest();

        int iSize = iBatchItemList.size();
        // Items are checked in the order they were added, and the first failure ends the loop.
        for (int i = 0; i < iSize; i++)
        {
            BatchItem aBatchItem = (BatchItem) iBatchItemList.get(i);
            //校验批次明细
            aBatchItem.checkRequest();
        }

    }


    public Batch getBatch()
    {
        return iBatch;
    }

    /**
     * Each call appends another header map to lBatch while iBatch keeps only the latest, so
     * calling it twice sends two headers but checkRequest checks only the last.
     */
    public void setBatch(Batch batch)
    {
        iBatch = batch;
        lBatch.add(batch.getBatch());

    }


    public static void main(String[] args)
    {

    }
}
