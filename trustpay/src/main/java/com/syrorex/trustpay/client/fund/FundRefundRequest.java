/*
 * Assembles a FUND refund request made of one batch header and up to 1000 refund items. Adding an
 * item updates four things: the object list used for validation, the item-map list published as
 * the BatchItem resultset, a running count and a running amount. checkRequest compares the
 * header's declared totals with those running sums, then validates the header and each item. The
 * function ID must be one of 0007, 0008, 0009, 0010 or 0018 and is not set here.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * 金融领域退款请求父类。描述金融领域退款请求的公用部分。
 */
public class FundRefundRequest extends TrxRequest{
	/**
	 * 批次列表
	 */
	Vector lBatch = new Vector();
	/**
	 * 批内最大笔数
	 */
	private final int MAXSUMCOUNT = 1000;
	/**
	 * 批次明细列表
	 */
	private Vector iBatchItemList = new Vector();
	/**
	 * 批内总笔数
	 */	
	int iSumCount = 0;
	/**
	 * 批内总金额
	 */
	private BigDecimal iSumAmount = new BigDecimal("0.00");
	/**
	 * 批次
	 */
	private Batch iBatch = null;
	/**
	 * 明细组
	 */
	private Vector iBatchItemHashMapList = new Vector();
	
	
	/**
	 * 建立FUND的refund请求
	 */
	public FundRefundRequest() {
		super();
		
		// Both vectors are registered as resultsets once, and later additions go into these same
		// objects.
		request.getResultsets().put("Batch", lBatch);
		request.getResultsets().put("BatchItem", iBatchItemHashMapList);			
		this.setBusinessID("FUND");
	}
	/**
	 * 添加批次明细
	 * @param iBatchItem
	 */
	public void addBatchItem(BatchRefundItem iBatchItem) {
		iBatchItemList.add(iBatchItem);
		iBatchItemHashMapList.add(iBatchItem.getBatchItem());
		iSumCount++;
		iSumAmount = iSumAmount.add(iBatchItem.getAmount());
	}

	/**
	 * 获取明细列表
	 * @return
	 */
	public Vector getBatchItems() {
		return iBatchItemList;
	}

	/**
	 * 检查请求数据合法性
	 */
	protected void checkRequest() throws TrxException {
		super.checkRequest();
		//检查交易是否合法
		if(!"|0007|0008|0009|0010|0018|".contains("|"+iFunctionID+"|")){
			throw new TrxException("1101", "商户提交的交易资料不合法", "交易类型有错");
		}
		if (iBatch == null){
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次信息不允许为空");
		}
		//检查金额笔数是否合法
		if (iBatch.getTotalCount() != iSumCount){
			throw new TrxException("1101", "商户提交的交易资料不合法", "批内明细合计笔数(" + iBatch.getTotalCount() + ")与批次的总笔数(" +iSumCount+")不符" );
		}
		else if (iSumCount > MAXSUMCOUNT){
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次的总笔数(" + iSumCount + ")超过最大限制(" +MAXSUMCOUNT+")");	
		}
		// The totals are compared as strings formatted by DoubleUtil rather than with
		// BigDecimal.equals, which treats 10.5 and 10.50 as unequal because of their scale.
		String sTotalAmount=DoubleUtil.getFormatBigDecimal(iBatch.getTotalAmount());
		String sSumAmount=DoubleUtil.getFormatBigDecimal(iSumAmount);
		if (!sTotalAmount.equals(sSumAmount)){
			throw new TrxException("1101", "商户提交的交易资料不合法", "批内明细合计金额(" + iBatch.getTotalAmount() + ")与批次的总金额(" +iSumAmount+")不符" );
		}
		// The header is validated before the items, and the items are checked in the order they
		// were added. The first failure throws.
		iBatch.checkRequest();
		int iSize = iBatchItemList.size();
		for (int i = 0; i < iSize; i++) {
			BatchRefundItem aBatchItem = (BatchRefundItem) iBatchItemList.get(i);
			aBatchItem.checkRequest();
		}
		
	}
	
	/**
	 * 获取所请求的批次明细
	 * @return
	 */
	public Batch getBatch(){
		return iBatch;
	}
	/**
	 * 设置请求的批次
	 * @param batch
	 */
	public void setBatch(Batch batch){
		// Appends the batch data to lBatch on every call. iBatch keeps only the latest batch, and
		// a null argument throws NullPointerException.
		iBatch = batch;
		lBatch.add(iBatch.getBatch());
	}
	public static void main(String[] args) {

	}

}
