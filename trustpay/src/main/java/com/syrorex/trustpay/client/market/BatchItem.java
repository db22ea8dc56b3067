/*
 * Holds one detail record of a batch. Each setter keeps the typed value in its own field and also
 * writes it into mBatchItem under a fixed key (No, SequenceNo, Amount1, Amount2, Status), with
 * amounts stored as strings from DoubleUtil.getFormatBigDecimal. checkRequest validates only that
 * map, so a value counts only once it has gone through its setter. BatchFile.init fills one item
 * per response line and keeps just the map returned by getBatchItem.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.ILength;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DataVerifier;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class BatchItem {

  /**
   * Package-visible and returned as-is by getBatchItem, so changes made through that reference are
   * what checkRequest later sees.
   */
  HashMap mBatchItem = new HashMap();
    private String iSequenceID = "";
    private String iNo = "";
    private BigDecimal aTxn1 = new BigDecimal("0.00");
    private BigDecimal aTxn2 = new BigDecimal("0.00");
    private String iStatus = "";



    public BatchItem() {
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is reported:
     * sequence ID within ILength.SEQUENCEID_LEN, then No within 20, then each amount string
     * through DataVerifier.isValidAmount.
     */
    public void checkRequest() throws TrxException {
        String sSequenceID = (String)mBatchItem.get("SequenceNo") ;
        String sAmount1 = (String)mBatchItem.get("Amount1") ;
        String sAmount2 = (String)mBatchItem.get("Amount2") ;
        String sNo = (String)mBatchItem.get("No") ;
      if (!DataVerifier.isValidString(sSequenceID, ILength.SEQUENCEID_LEN)) {
          throw new TrxException("1101",
                                 "批次内编号长度超过限制或为空");
      }
        if (!DataVerifier.isValidString(sNo, 20)) {
            throw new TrxException("1101",
                                   "账户名称长度超过限制或为空");
        }
        else if (!DataVerifier.isValidAmount(sAmount1)) {
            throw new TrxException("1101", "明细金额1不正确");
        }
        else if (!DataVerifier.isValidAmount(sAmount2)) {
           throw new TrxException("1101", "明细金额2不正确");
        }

    }

     /**
	 * @return Returns the amount1.
	 */
	public BigDecimal getTxn1() {
		return aTxn1;
	}

	/**
	 * @return Returns the amount2.
	 */
	public BigDecimal getTxn2() {
		return aTxn2;
	}

	/**
	 * @return Returns the iNo.
	 */
	public String getNo() {
		return iNo;
	}
	/**
	 * @return Returns the iSequenceID.
	 */
	public String getSequenceID() {
		return iSequenceID;
	}

	/**
	 * @return Returns the mBatchItem.
	 */
	public HashMap getBatchItem() {
		return mBatchItem;
	}

	/**
	 * @param amount The amount1 to set.
	 */
	public void setTxn1(BigDecimal amount) {
                aTxn1 = amount;
		// The map holds the formatted string while aTxn1 keeps the BigDecimal as given;
		// checkRequest sees only the string.
		mBatchItem.put("Amount1",DoubleUtil.getFormatBigDecimal(aTxn1));
	}

	/**
	 * @param amount The amount2 to set.
	 */
	public void setTxn2(BigDecimal amount) {
               aTxn2 = amount;
		mBatchItem.put("Amount2",DoubleUtil.getFormatBigDecimal(aTxn2));
	}
	/**
	 * @param no The iNo to set.
	 */
	public void setNo(String no) {
                iNo = no;
		mBatchItem.put("No",iNo);
	}
	/**
	 * @param sSequenceID The iSequenceID to set.
	 */
	public void setSequenceID(String sSequenceID) {
                iSequenceID = sSequenceID;
		mBatchItem.put("SequenceNo",sSequenceID);
	}

	public String getStatus() {
		return iStatus;
	}
	/**
	 * @param status The iStatus to set.
	 */
	public void setStatus(String status) {
		iStatus = status;
		mBatchItem.put("Status",iStatus);
	}

}
