/*
 * Holds the header of a payment batch. Each setter stores a typed field and also puts a string
 * form into mBatch under a fixed key. checkRequest reads only that map, so ID, date, time and
 * amount must be set through the setters before it is called. The total count and remark are
 * stored but not checked.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class Batch {
    
    // 存储批次信息
    private HashMap mBatch = new HashMap();

    private String iBatchID = "";
    private String iBatchDate = "";
    private String iBatchTime = "";
    int iTotalCount = 0;
    private BigDecimal iTotalAmount = new BigDecimal("0.00");
    private String iReMark = "";

    
    //检查批次信息的完整性
    public void checkRequest()throws TrxException{
	// A key that was never set comes back as null here and is passed to the validators as null.
	String sBatchID     = (String) mBatch.get("BatchID");   //批次
	String sBatchDate = (String) mBatch.get("BatchDate"); //日期
	String sBatchTime = (String) mBatch.get("BatchTime"); //时间
	String sTotalAmount = (String) mBatch.get("TotalAmount"); //总金额


	// The checks run in the order ID (at most 20 characters), date, time, amount, and stop at the
	// first failure.
	if (!DataVerifier.isValidString(sBatchID, 20)) {                               //ID的合法性
	    throw new TrxException("1101", "批次编号长度超过限制或为空");
	}

	if (!DataVerifier.isValidDate8(sBatchDate)) {                                  //格式是否正确
	    throw new TrxException("1101", "批次日期格式不正确");
	}

	if (!DataVerifier.isValidTime6(sBatchTime)) {                                  //格式是否正确
	    throw new TrxException("1101", "批次时间格式不正确");
	}


	if (!DataVerifier.isValidAmount(sTotalAmount)) {                               //金额合法性
	    throw new TrxException("1101", "批次金额不正确");
	}
    }
    
    //获取日期
    public String getBatchDate(){
	return iBatchDate;
    }
    //获取ID
    public String getBatchID(){
	return iBatchID;
    }
    //获取时间
    public String getBatchTime(){
	return iBatchTime;
    }
    //获取总金额
    public BigDecimal getTotalAmount(){
	return iTotalAmount; 
    }
    //获取总数目
    public int  getTotalCount(){
	return iTotalCount;
    }
    //设置日期
    public void setBatchDate(String sBatchDate){
	iBatchDate = sBatchDate;
	mBatch.put("BatchDate", sBatchDate);
    }
    //设置ID
    public void setBatchID(String sBatchID){
	iBatchID = sBatchID;
	mBatch.put("BatchID",iBatchID);
    }
    //设置时间
    public void setBatchTime(String sBatchTime){
	iBatchTime = sBatchTime;
	mBatch.put("BatchTime", iBatchTime);
    }
    //设置总金额
    public void setTotalAmount(BigDecimal dTotalAmount){
	iTotalAmount = dTotalAmount;
	// The map holds the string from DoubleUtil.getFormatBigDecimal, and that string, not the
	// BigDecimal, is what checkRequest validates.
	mBatch.put("TotalAmount", DoubleUtil.getFormatBigDecimal(iTotalAmount));
    }
    //设置总数目
    public void setTotalCount(int aTotalCount){
	iTotalCount = aTotalCount;
	// The count is stored as a decimal string, for example 3 becomes "3". checkRequest does not
	// check it.
	mBatch.put("TotalCount", Integer.toString(iTotalCount));
    }

    //获取批次信息
    public HashMap getBatch(){
	return mBatch;
    }

    public String getIReMark(){
	return iReMark;
    }
    
    public void setIReMark(String reMark){
	iReMark = reMark;
	mBatch.put("ReMark", iReMark);
    }
}
