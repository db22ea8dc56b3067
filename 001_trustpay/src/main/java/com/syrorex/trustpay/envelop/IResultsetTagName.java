/*
 * Declares the element names inside result sets: an Order with its OrderItem entries, a Batch with
 * its BatchItem entries, and generic row and cols entries. Each field is an implicit public static
 * final constant with no behaviour attached.
 */
package com.syrorex.trustpay.envelop;

/**
 * ResultSet分为几种类型：1. 原始商品资源（批量订单商品咨询） 2. 批量付款列表 3. 付款明细 4. 退货明细
 */
public interface IResultsetTagName {
	public String ORDER = "Order";
	public String ORDERITEM = "OrderItem";

	// 原始商品资源
	public String ORDER_ORDERID = "OrderID";
	public String ORDER_PRODUCTID = "ProductID";
	public String ORDER_ORDERDATE = "OrderDate";
	public String ORDER_ORDERTIME = "OrderTime";
	public String ORDER_ORDERAMOUNT = "OrderAmount";
	public String ORDER_INVALIDDATE = "InvalidDate";
	public String ORDER_PRODUCTNAME = "ProductName";
	public String ORDER_ORDERDESC = "OrderDesc";

	/**
	 * These repeat the Order group's ProductID and ProductName values, and BATCHITEM_PRODUCTID
	 * repeats ProductID again, so only the constant name shows which group is meant.
	 */
	public String ORDERITEM_PRODUCTID = "ProductID";
	public String ORDERITEM_PRODUCTNAME = "ProductName";
	public String ORDERITEM_UNITPRICE = "UnitPrice";

	// 批量付款列表
	public String BATCH = "Batch";
	public String BATCHITEM = "BatchItem";

	public String BATCH_BATCHDATE = "BatchDate";
	public String BATCH_BATCHTIME = "BatchTime";
	public String BATCH_TOTALCOUNT = "TotalCount";
	public String BATCH_TOTALAMOUNT = "TotalAmount";
	public String BATCH_SUCCESSCOUNT = "SuccessCount";
	public String BATCH_SUCCESSAMOUNT = "SuccessAmount";
	public String BATCH_BATCHID = "BatchID";

	public String BATCHITEM_PRODUCTID = "ProductID";
	public String BATCHITEM_ACCNAME = "AccName";
	public String BATCHITEM_CARDNO = "CardNo";
	public String BATCHITEM_AMOUNT = "Amount";
	public String BATCHITEM_FEE = "Fee";
	public String BATCHITEM_ABSTRACT = "Abstract";
	public String BATCHITEM_SEQUENCENO = "SequenceNo";
	public String BATCHITEM_STATUS = "Status";

	// 查询返回结果集
	public String RESULTSET_ROW = "row";

	public String RESULTSET_COL = "cols";
	
	public String BATCHITEM_LINE = "Line";
	public String BATCHITEM_REMARK = "ReMark";
}
