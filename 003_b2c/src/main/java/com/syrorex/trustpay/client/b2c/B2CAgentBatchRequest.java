/*
 * Builds and validates a batch agent-payment request. Callers set the batch header with
 * setAgentBatch and add details one at a time with addAgentBatchDetail, which keeps a running
 * count and amount. checkRequest compares those running totals with the header's declared count
 * and amount and caps the batch at 100 details, then runs the header's own check and each detail's
 * own check. getRequestMessage serialises the header and the details, in the order they were
 * added, into an AgentBatch XML message.
 */
package com.syrorex.trustpay.client.b2c;

import com.syrorex.trustpay.client.DoubleUtil;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.client.XMLDocument;

import java.util.Vector;

/**
 * 商户系统传递的代理付款批量交易的请求。<p>
 * 批量交易明细通过<code>addAgentBatchDetail</code>方法添加到当前请求，
 * 提交前会检查明细的合计笔数与合计金额是否与批次信息一致。
 **/
public class B2CAgentBatchRequest extends TrxRequest {
	/* 
	 * 批次中的最大交易笔数
	 */
	private final int MAXSUMCOUNT = 100;
	// Sumup count of the Batch
	int iSumCount = 0;
	// sum up money amount of the Batch 
	private double iSumAmount = 0;
	// the Batch private member
	private AgentBatch iAgentBatch=null;
	// a batch detail (not used)
	private AgentBatchDetail iAgentBatchDetail=null;
	
	/**
	 * Holds the details in insertion order, and getAgentBatchDetailMessage emits them in that same
	 * order.
	 */
	private Vector  iAgentBatchDetailList=new Vector();
	/**
	 * 构造一个代理付款批量交易请求。
	 */
	public B2CAgentBatchRequest() {
		super("B2C");
	}
	/** 
	 * 添加一笔批量交易明细，并累计批内的笔数与金额。
	 */
	public void addAgentBatchDetail(AgentBatchDetail aAgentBatchDetail){
		iAgentBatchDetailList.add(aAgentBatchDetail);
		// Totals are tallied here and not recomputed later, so checkRequest relies on every detail
		// going through this method; for example details of 10.5, 20 and 4.5 leave iSumCount 3 and
		// iSumAmount 35.0.
		iSumCount++;
		iSumAmount += aAgentBatchDetail.getOrderAmount();
	}
	
	protected void checkRequest() throws  TrxException {
		
		// A missing header fails first, before the getters below would dereference it.
		if (null==iAgentBatch) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次信息不允许为空");
		}
		if (iAgentBatch.getAgentCount()!=iSumCount) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "批内明细合计笔数("+iAgentBatch.getAgentCount()+")与批次的总笔数("+iSumCount+")不符");
		}
		// The limit is checked after the count match, so a header declaring 101 with 101 details
		// passes the match and is rejected here.
		if (iSumCount>MAXSUMCOUNT) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "批次的总笔数("+iSumCount+")超过最大限制("+MAXSUMCOUNT+")");
		}
		String  tAgentAmount = "";
		String  tSumAmount = "";
		// Both amounts go through the same DoubleUtil formatting and are compared as strings, so
		// they match when their formatted forms agree rather than when the raw doubles are exactly
		// equal; any formatting exception becomes a TrxException without the 1101 code.
		try {
			tAgentAmount=DoubleUtil.getFormatDoubletoString(iAgentBatch.getAgentAmount());
			tSumAmount=DoubleUtil.getFormatDoubletoString(iSumAmount);
		}catch(Exception e) {
			throw new TrxException("系统发生无法预期的错误","系统发生无法预期的错误");
		}
		if (!tAgentAmount.equals(tSumAmount)) {
			throw new TrxException("1101", "商户提交的交易资料不合法", "批内明细合计金额("+iAgentBatch.getAgentAmount()+")与批次的总金额("+iSumAmount+")不符");
		}
		// Header and detail checks run only after the totals agree, and the first detail whose
		// check throws stops the loop.
		iAgentBatch.checkRequest();
		AgentBatchDetail aAgentBatchDetail =null;
		int iSize = iAgentBatchDetailList.size();
		for(int i=0;i<iSize;i++) {
			aAgentBatchDetail = (AgentBatchDetail)iAgentBatchDetailList.get(i);
			aAgentBatchDetail.checkRequest();
		}
	}
	
	protected TrxResponse constructResponse(XMLDocument aResponseMessage)
	throws TrxException {
		return new TrxResponse(aResponseMessage);
	}
	
	/**
	 * 返回代理付款批量交易中的付款明细。
	 * @see com.syrorex.trustpay.client.b2c.AgentBatchDetail
	 * @return java.util.Vector
	 **/
	public Vector getBatchItems() {
		// Returns the live list, not a copy; adding to it directly skips the tally in
		// addAgentBatchDetail, so the count check in checkRequest would then fail.
		return iAgentBatchDetailList;
	}
	protected String getAgentBatchDetailMessage() {
		StringBuffer tMessage = new StringBuffer();
		tMessage.append("<Details>");
		// Each detail becomes one Detail element with eight children, written in the order below.
		for(int i=0;i<iAgentBatchDetailList.size();i++) {
			tMessage.append("<Detail>")
				.append("<ON>").append(((AgentBatchDetail)iAgentBatchDetailList.get(i)).getOrderNo()).append("</ON>")
				.append("<OA>").append(((AgentBatchDetail)iAgentBatchDetailList.get(i)).getOrderAmount()).append("</OA>")
				.append("<CertNo>").append(((AgentBatchDetail)iAgentBatchDetailList.get(i)).getCertificateNo()).append("</CertNo>")
				.append("<CID>").append(((AgentBatchDetail)iAgentBatchDetailList.get(i)).getContractID()).append("</CID>")
				.append("<PID>").append(((AgentBatchDetail)iAgentBatchDetailList.get(i)).getProductID()).append("</PID>")
				.append("<PName>").append(((AgentBatchDetail)iAgentBatchDetailList.get(i)).getProductName()).append("</PName>")
				.append("<PNum>").append(((AgentBatchDetail)iAgentBatchDetailList.get(i)).getProductNum()).append("</PNum>")
				.append("<ExpiredDate>").append(((AgentBatchDetail)iAgentBatchDetailList.get(i)).getExpiredDate()).append("</ExpiredDate>")
				.append("</Detail>");
		}
		tMessage.append("</Details>");
		return tMessage.toString();
	}
	/**
	 * 获取请求消息体。
	 * 
	 * @return XMLDocument
	 **/
	protected XMLDocument getRequestMessage() {
		StringBuffer tMessage = new StringBuffer("");
		// iAgentBatch must be set, or the first getter call throws NullPointerException; the
		// amount and count written are the header's declared values, which checkRequest requires
		// to match the tallied ones.
		tMessage.append("<TrxRequest>")
			.append("<TrxType>").append("AgentBatch").append(
				"</TrxType>")
			.append("<AgentBatch>")
			.append("<BatchNo>").append(iAgentBatch.getBatchNo()).append("</BatchNo>")
			.append("<BatchDate>").append(iAgentBatch.getBatchDate()).append("</BatchDate>")
			.append("<BatchTime>").append(iAgentBatch.getBatchTime()).append("</BatchTime>")
			.append("<AgentAmount>").append(iAgentBatch.getAgentAmount()).append("</AgentAmount>")
			.append("<AgentCount>").append(iAgentBatch.getAgentCount()).append("</AgentCount>")
			.append("</AgentBatch>")
			.append(getAgentBatchDetailMessage())
			.append("</TrxRequest>");
		System.out.println(tMessage.toString());
		return new XMLDocument(tMessage.toString());
	}

	/**
	 * @return  Returns the list of batch details.
	 */
	public Vector getAgentBatchDetail() {
	    // Returns the same list as getBatchItems.
	    return iAgentBatchDetailList;
	}
	
	/**
	 * @return  Returns the iAgentBatch.
	 */
	public AgentBatch getAgentBatch() {
	    return iAgentBatch;
	}
	/**
	 * @param aAgentBatch  The iAgentBatch to set.
	 */
	public void setAgentBatch(AgentBatch aAgentBatch) {
	    // Replacing the header does not reset the detail list or the running totals.
	    iAgentBatch = aAgentBatch;
	}
	public static void main(String args[])
	{
	}

}
