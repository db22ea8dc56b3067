/*
 * Collects one fund batch and its detail items for upload under business ID FUND, with function ID
 * 1012 or 1013 set by the caller. The constructor registers two vectors as the request's "Batch"
 * and "BatchItem" resultsets, so setBatch and addBatchItem fill what is sent. addBatchItem also
 * keeps a running count and amount, and checkRequest compares these with the batch header before
 * validating the batch and each item.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * 基金业务的批次和批次明细上传请求
 */
public class OrgFundBatchRequest extends TrxRequest {
	Vector lBatch = new Vector();

	//批次的总笔数的最大限制
	private final int MAXSUMCOUNT = 1000;

	int iSumCount = 0;

	/**
	 * Running total of item amounts, built only by addBatchItem and starting at zero.
	 */
	private BigDecimal iSumAmount = new BigDecimal("0.00");

	//批次
	private Batch iBatch = null;

	//批次下的批次明细
	private Vector iBatchItemList = new Vector();

	//转换成HASHMAP后的批次明细
	private Vector iBatchItemHashMapList = new Vector();

	public OrgFundBatchRequest() {
		super();
		//设置批次和批次明细HASHMAP容器
		request.getResultsets().put("Batch", lBatch);
		request.getResultsets().put("BatchItem", iBatchItemHashMapList);
		this.setBusinessID("FUND");
	}

	public void addBatchItem(BatchItem iBatchItem) {
		iBatchItemList.add(iBatchItem);
		iBatchItemHashMapList.add(iBatchItem.getBatchItem());
		iSumCount = iSumCount + 1;
		// Example: adding items of 10.00 and 2.50 leaves iSumCount at 2 and iSumAmount at 12.50,
		// which the batch header's count and amount must match.
		iSumAmount = iSumAmount.add(iBatchItem.getAmount());
	}

	public Vector getBatchItems() {
		return iBatchItemList;
	}

	protected void checkRequest() throws TrxException {
		// After the base checks, the order is: function ID, batch present, count match, count
		// ceiling, then amount match. Because the count match runs first, a header and item list
		// that agree on 1001 fail only at the ceiling.
		super.checkRequest();

		//允许的交易类型: 1012, 1013
		if (!("|1012|1013|".indexOf("|"+iFunctionID+"|") != -1)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");
		} else if (iBatch == null) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次信息不允许为空");
		} else if (iBatch.getTotalCount() != iSumCount) {
			throw new TrxException(
					"1101",
					"商户提交的交易资料不合法",
					"批内明细合计笔数("
							+ iBatch.getTotalCount()
							+ ")与批次的总笔数("
							+ iSumCount
							+ ")不符");
		} else if (iSumCount > MAXSUMCOUNT) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次的总笔数("
					+ iSumCount + ")超过最大限制(" + MAXSUMCOUNT + ")");
		} else {
			// Both amounts are formatted by DoubleUtil and compared as strings, not as BigDecimal
			// values, so both sides go through the same formatting before the equality test.
			String sTotalAmount = DoubleUtil
					.getFormatBigDecimal(iBatch.getTotalAmount());
			String sSumAmount = DoubleUtil.getFormatBigDecimal(iSumAmount);
			if (!sTotalAmount.equals(sSumAmount)) {
				throw new TrxException(
						"1101",
						"商户提交的交易资料不合法",
						"批内明细合计金额("
								+ iBatch.getTotalAmount()
								+ ")与批次的总金额("
								+ iSumAmount + ")不符");
			}
		}
		//校验批次
		iBatch.checkRequest();
		// Item checks run only after every total agrees; the first item that throws ends the loop.
		int iSize = iBatchItemList.size();
		for (int i = 0; i < iSize; i++) {
			BatchItem aBatchItem = (BatchItem) iBatchItemList.get(i);
			//校验批次明细
			aBatchItem.checkRequest();
		}
	}

	public Batch getBatch() {
		return iBatch;
	}

	/**
	 * Each call replaces the batch's map in the "Batch" resultset.
	 */
	public void setBatch(Batch batch) {
		this.iBatch = batch;
		lBatch.clear();
		lBatch.add(batch.getBatch());
	}

	public static void main(String[] args) {

	}
}
