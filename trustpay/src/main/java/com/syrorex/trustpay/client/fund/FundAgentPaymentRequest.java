/*
 * Collects one batch header and its item rows for a FUND batch request whose function ID must be
 * one of five codes. The constructor puts two Vectors into the request's resultsets, so later
 * additions appear in the request without registering them again. addBatchItem accumulates a
 * running count and amount, and checkRequest compares these with the batch's own totals before
 * running each object's own checks.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.Vector;

public class FundAgentPaymentRequest extends TrxRequest {
	Vector lBatch      = new Vector();//批次列表
	
	/**
	 * Enforced only in checkRequest, after the count comparison, so addBatchItem accepts any
	 * number of items.
	 */
	private final int MAXSUMCOUNT = 1000; //批次最大笔数
	int iSumCount = 0;
	private BigDecimal iSumAmount = new BigDecimal("0.00");
	//批次内订单信息
	private Vector iBatchItemList = new Vector();
	private Vector iBatchItemHashMapList = new Vector();
	//批次信息节点
	private Batch   iBatch        = null;
	
	
	/**
	 * The resultsets hold these Vector references, so replacing either Vector would detach it from
	 * the request.
	 */
	public FundAgentPaymentRequest() {
		request.getResultsets().put("Batch", lBatch);
		request.getResultsets().put("BatchItem", iBatchItemHashMapList);

		setBusinessID("FUND");
	}
	
	/**
	 * Keeps parallel lists: BatchItem objects for validation and their map forms for sending. An
	 * item with a null amount makes BigDecimal.add throw NullPointerException. Totals only grow,
	 * as nothing removes items.
	 */
	public void addBatchItem(BatchItem iBatchItem){
		iBatchItemList.add(iBatchItem);
		iBatchItemHashMapList.add(iBatchItem.getBatchItem());
		iSumCount++;
		iSumAmount = iSumAmount.add(iBatchItem.getAmount());
		
	}
	
	public Vector getBatchItems(){
		return this.iBatchItemList;
	}
	
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		// Wrapping the ID in pipes stops partial matches: "000" becomes "|000|", which is not
		// found.
		if("|0007|0008|0009|0010|0018|".indexOf("|"+this.iFunctionID+"|") == -1)
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");

		if(iBatch==null)
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次信息不允许为空");

		//保证交易批次上的总笔数和 批内明细总笔数
		if(iBatch.getTotalCount() != iSumCount)
			throw new TrxException("1101", "商户提交的交易资料不合法", "批内明细合计笔数("+iBatch.getTotalCount()+")与批次的总笔数("+iSumCount+")不符");
		if(iSumCount>MAXSUMCOUNT)
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次的总笔数("+iSumCount+")超过最大限制("+MAXSUMCOUNT+")");
		
		//保证交易批次上的总金额和 批内明细总金额
		String sTotalAmount = DoubleUtil.getFormatBigDecimal(iBatch.getTotalAmount());
		String sSumAmount = DoubleUtil.getFormatBigDecimal(iSumAmount);
		// Both amounts pass through the same formatting first, since BigDecimal.equals would treat
		// 10.0 and 10.00 as unequal.
		if(!sTotalAmount.equals(sSumAmount))
			throw new TrxException("1101", "商户提交的交易资料不合法", "批内明细合计金额("+iBatch.getTotalAmount()+")与批次的总金额("+iSumAmount+")不符");
		
		
		iBatch.checkRequest();
		
		BatchItem aBatchItem = null;
		int iSize = iBatchItemList.size();
		for(int i=0;i<iSize;i++){
			aBatchItem = (BatchItem)iBatchItemList.get(i);
			aBatchItem.checkRequest();
		}
	}

	public Batch getBatch() {
		return iBatch;
	}

	/**
	 * Each call replaces the batch in lBatch, so the batch sent is the one checkRequest validates.
	 */
	public void setBatch(Batch batch) {
		this.iBatch = batch;
		lBatch.clear();
		lBatch.add(batch.getBatch());
	}
	public static void main(String[] args) {
		

	}

}
