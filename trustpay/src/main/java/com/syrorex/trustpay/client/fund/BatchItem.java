/*
 * Represents one detail row of a payment batch. Each setter stores a typed field and puts a string
 * form into mBatchItem under a fixed key. checkRequest validates only the strings in that map, so
 * the values must arrive through the setters. BatchFile builds these objects from parsed response
 * lines, and those objects also fill the map as a side effect.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class BatchItem {

    // 存储批次中每笔交易的信息
    HashMap mBatchItem = new HashMap();

    // 批次中每笔交易的具体信息
    private String iProductID = "";
    private String iAccName = "";
    private String iCardNo = "";
    private String iAbstract = "";
    private String iSequenceID = "";
    private String iStatus = "";
    private BigDecimal iAmount   = new BigDecimal("0.00");
    private BigDecimal iFee  = new BigDecimal("0.00");

    // 检查交易
    public void checkRequest() throws TrxException {

	// A key that was never set gives null, and that null is handed to the validators.
	String sSequenceID   = (String)mBatchItem.get("SequenceNo"); //批次内编号
	String sProductID    = (String)mBatchItem.get("ProductID"); //产品ID
	String sAccName      = (String)mBatchItem.get("AccName"); //账户名称
	String sAmount       = (String)mBatchItem.get("Amount");  //金额
	String sCardNo       = (String)mBatchItem.get("CardNo");  //卡号

	String sAbstract     = (String)mBatchItem.get("Abstract"); //摘要

	
	// The checks run in a fixed order (sequence number of at most 30 characters, product, account
	// name, abstract, amount, card number), and the first failure throws code 1101.
	if (!DataVerifier.isValidString(sSequenceID, 30)) {                //检查编号合法性
	    throw new TrxException("1101", "批次内编号长度超过限制或为空");
	}
	if (!DataVerifier.isValidString(sProductID, ILength.PRODUCTID_LEN)) {                //产品的合法性
	    throw new TrxException("1101", "基金产品编号长度超过限制或为空");
	}
	
	if (!DataVerifier.isValidString(sAccName, ILength.ACCNAME_LEN)) {              //账户合法性
	    throw new TrxException("1101", "账户名称长度超过限制或为空");
	}
	
	// The abstract alone is checked with isValidStringNull, while the other text fields use
	// isValidString.
	if (!DataVerifier.isValidStringNull(sAbstract, ILength.ABSTRACT_LEN)) {               //摘要合法性
	    throw new TrxException("1101", "摘要长度超过限制或为空");
        }
	
	if (!DataVerifier.isValidAmount(sAmount)) {                         //金额合法性
	    throw new TrxException("1101", "明细金额不正确");
	}

	if (!DataVerifier.isValidBankCardNo(sCardNo)) {
            throw new TrxException("1101", "银行卡号不合法");            //卡号合法性
        }
    }


    private boolean isValidBankCardNo(String iBankCardNo)   //判断银行卡号
    {
	String numeric   = "1234567890";
	String character = "";

	for(int i=0;i<iBankCardNo.length();i++)
	{
	    character = iBankCardNo.substring(i,i+1);
	    if (numeric.indexOf(character) != -1) return false;
	}
	return true;
    }

    // 获取交易详情
    public String getAbstract()    {   return iAbstract;    }
    public String getAccName()    {   return iAccName;    }
    public BigDecimal getAmount()       {        return iAmount;    }
    public String getCardNo()       {        return iCardNo;    }
    public String getProductID()        {        return iProductID;    }
    public String getSequenceID()       {        return iSequenceID;    }
    public String getStatus()     {        return iStatus;    }


    // 设置交易详情
    public void setAbstract(String sAbstract)
    {
        iAbstract = sAbstract;
        mBatchItem.put("Abstract", sAbstract);
    }
    public void setAccName(String sAccName)
    {
        iAccName = sAccName;
        mBatchItem.put("AccName", sAccName);
    }
    public void setAmount(BigDecimal dAmount)
    {
        iAmount = dAmount;
        // The map holds the formatted string from DoubleUtil.getFormatBigDecimal, which is what
        // checkRequest passes to isValidAmount.
        mBatchItem.put("Amount", DoubleUtil.getFormatBigDecimal(dAmount));
    }

    public void setFee(BigDecimal dFee)
    {
        iFee = dFee;
        // The fee is placed in the map under Fee, but checkRequest does not validate it.
        mBatchItem.put("Fee", DoubleUtil.getFormatBigDecimal(dFee));
    }

    public void setCardNo(String sCardNo)
    {
        iCardNo = sCardNo;
        mBatchItem.put("CardNo", sCardNo);
    }
    public void setProductID(String sProductID)
    {
        iProductID = sProductID;
        mBatchItem.put("ProductID", sProductID);
    }
    public void setSequenceID(String sSequenceID)
    {
        iSequenceID = sSequenceID;
        // The key is SequenceNo rather than the method's name, and checkRequest reads that same
        // key.
        mBatchItem.put("SequenceNo", sSequenceID);
    }

    public void setStatus(String sStatus)
    {
        iStatus = sStatus;
        // The status is stored in the map, but checkRequest never checks it.
        mBatchItem.put("Status", sStatus);
    }
    /**
     * Returns the live map, not a copy.
     */
    public HashMap getBatchItem()    {        return mBatchItem;    }

}
