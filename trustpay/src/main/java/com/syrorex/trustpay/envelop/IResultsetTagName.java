/*
 * Holds result-set tag names as string constants. Batch and BatchItem name the container elements,
 * and the BATCH_ and BATCHITEM_ constants name their fields. RESULTSET_ROW and RESULTSET_COL equal
 * the "row" and "cols" tags that the encoding serializers write as literals.
 */
package com.syrorex.trustpay.envelop;

public interface IResultsetTagName {
	
	//批量结果通知
	public static final String BATCH 				= "Batch";
	public static final String BATCHITEM 			= "BatchItem";
	
	public static final String BATCH_BATCHID 		= "BatchID";
	public static final String BATCH_BATCHDATE 		= "BatchDate";
	public static final String BATCH_BATCHTIME 		= "BatchTime";
	public static final String BATCH_TRADEFLAG 		= "TradeFlag";
	public static final String BATCH_TOTALCOUNT 	= "TotalCount";
	public static final String BATCH_TOTALAMOUNT1 	= "TotalAmount1";
	public static final String BATCH_TOTALAMOUNT2 	= "TotalAmount2";
	public static final String BATCH_SUCCESSCOUNT 	= "SuccessCount";
	public static final String BATCH_SUCCESSAMOUNT1 = "SuccessAmount1";
	public static final String BATCH_SUCCESSAMOUNT2 = "SuccessAmount2";
	
	public static final String BATCHITEM_SEQUENCENO	 = "SequenceNo";
	public static final String BATCHITEM_NO			 = "No";
	public static final String BATCHITEM_AMOUNT1	 = "Amount1";
	public static final String BATCHITEM_AMOUNT2	 = "Amount2";
	public static final String BATCHITEM_STATUS		 = "Status";
	
	
	/**
	 * Changing these two values alone does not change serializer output, since ResultsetSerializer
	 * and VectorSerializer use their own literals.
	 */
	public static final String RESULTSET_ROW   = "row";
	public static final String RESULTSET_COL   = "cols";
	//商盟专用 资金流水明条定义
	public static final String BATCHITEM_LINE  = "Line";   
	
	
}
