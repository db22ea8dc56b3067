/*
 * Represents one detail row of a refund batch. The layout matches the payment item, with an
 * original order ID in place of a fee. Each setter stores a typed field and puts a string form
 * into mBatchItem under a fixed key. checkRequest validates the map strings in a fixed order and
 * throws code 1101 on the first failure. The order ID check comes last, after the card number.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class BatchRefundItem {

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
    private String iOrderID  = "";
    
    // 检查交易
    public void checkRequest() throws TrxException {
        
        // A key that was never set gives null, which is then passed to the validators.
        String sSequenceID   = (String)mBatchItem.get("SequenceNo"); //批次内编号
        String sProductID    = (String)mBatchItem.get("ProductID"); //产品ID
        String sAccName      = (String)mBatchItem.get("AccName"); //账户名称
        String sAmount       = (String)mBatchItem.get("Amount");  //金额
        String sCardNo       = (String)mBatchItem.get("CardNo");  //卡号
        
        String sAbstract     = (String)mBatchItem.get("Abstract"); //摘要
        
        // The only setter that fills OrderID is setFee, so the check at the end of this method
        // depends on that call.
        String sOrderID     = (String)mBatchItem.get("OrderID"); //原订单号
        
        
        // The sequence number may be at most 30 characters. The product and account name limits
        // come from ILength.
        if (!DataVerifier.isValidString(sSequenceID, 30)) {                //检查编号合法性
            throw new TrxException("1101", "批次内编号长度超过限制或为空");
        }
        if (!DataVerifier.isValidString(sProductID, ILength.PRODUCTID_LEN)) {                //产品的合法性
            throw new TrxException("1101", "基金产品编号长度超过限制或为空");
        }	
        
        if (!DataVerifier.isValidString(sAccName, ILength.ACCNAME_LEN)) {              //账户合法性
            throw new TrxException("1101", "账户名称长度超过限制或为空");
        }
        
        // The abstract and the order ID are checked with isValidStringNull, while the other text
        // fields use isValidString.
        if (!DataVerifier.isValidStringNull(sAbstract, ILength.ABSTRACT_LEN)) {               //摘要合法性
            throw new TrxException("1101", "摘要长度超过限制或为空");
        }
        
        if (!DataVerifier.isValidAmount(sAmount)) {                         //金额合法性
            throw new TrxException("1101", "明细金额不正确");
        }
        
        if (!DataVerifier.isValidBankCardNo(sCardNo)) {
            throw new TrxException("1101", "银行卡号不合法");            //卡号合法性
        }
        // The order ID is limited by ILength.ORDERID_LEN and is checked only after the amount and
        // card number have passed.
        if (!DataVerifier.isValidStringNull(sOrderID, ILength.ORDERID_LEN)) { 
            throw new TrxException("1101", "原定单号长度超过限制或为空");            //订单号合法性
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
    public String getOrderID()       {        return iOrderID;    }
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
        // The map holds the string from DoubleUtil.getFormatBigDecimal, and that string is what
        // isValidAmount checks.
        mBatchItem.put("Amount", DoubleUtil.getFormatBigDecimal(dAmount));
    }

    /**
     * Despite its name, this method sets the original order ID. It stores the argument in
     * iOrderID, which getOrderID returns, and puts it in the map under OrderID.
     */
    public void setFee(String sOrderID)
    {
        iOrderID = sOrderID;
        mBatchItem.put("OrderID", sOrderID);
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
        // The key is SequenceNo, matching what checkRequest reads.
        mBatchItem.put("SequenceNo", sSequenceID);
    }

    public void setStatus(String sStatus)
    {
        iStatus = sStatus;
        // The status is stored in the map, but checkRequest does not check it.
        mBatchItem.put("Status", sStatus);
    }
    /**
     * Returns the live map, not a copy.
     */
    public HashMap getBatchItem()    {        return mBatchItem;    }

}
