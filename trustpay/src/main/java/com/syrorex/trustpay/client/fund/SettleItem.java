package com.syrorex.trustpay.client.fund;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * One settlement record, held as field name to value in mItem. The typed i-fields only cache the
 * last value read or written.
 */
public class SettleItem {
	
	private HashMap mItem=null;
	
	
	private String iMerchantNo = "";
	private String iFundCode ="";
	private String iOrderNo = "";
	private String iOrderDate = "";
	private BigDecimal iOrderAmount= new BigDecimal("0.00");
	private BigDecimal iFee= new BigDecimal("0.00");
	private String iAccounts = "";
	
	private String iTxnCode="";
	private String iTxnName="";
	private String iRespCode="";
	private String iSummary="";
	
	private String iOldOrderNo="";
	private String iOldOrderDate="";
	private String iRespTrace="";
	private String iBatchID = "";
	private String iSequenceID = "";
	private String iTrnxTime = "";
	
	/**
	 * mItem is created here, so a fresh item returns "" from every String getter and 0.00 from the
	 * amount getters.
	 */
	public SettleItem(){
		mItem = new HashMap();
	}
	
	/**
	 * @return Returns the iAccounts.
	 */
	public String getAccounts() {
		// Getters always read from mItem, so values stored through setValue under the same key are
		// visible here. The result is trimmed and never null.
		iAccounts = getValue("Accounts");
		return iAccounts;
	}
	/**
	 * @param accounts The iAccounts to set.
	 */
	public void setAccounts(String accounts) {
		iAccounts = accounts;
		mItem.put("Accounts",accounts);
	}
	/**
	 * @return Returns the iFee.
	 */
	public BigDecimal getFee() {
		// A missing or blank fee reads as 0.00. Any other text must parse as a BigDecimal, or
		// NumberFormatException is thrown.
		String sFee = getValue("Fee");
		if ("".equals(sFee))iFee=new BigDecimal("0.00");
		else iFee= new BigDecimal(sFee);
		return iFee;
	}
	/**
	 * @param fee The iFee to set.
	 */
	public void setFee(BigDecimal fee) {
		iFee = fee;
		mItem.put("Fee",fee.toPlainString());
	}
	/**
	 * @return Returns the iFundCode.
	 */
	public String getFundCode() {
		iFundCode = getValue("FundCode");
		return iFundCode;
	}
	/**
	 * @param iFundCode The iFundCode to set.
	 */
	public void setFundCode(String iFundCode) {
		this.iFundCode = iFundCode;
		mItem.put("FundCode",iFundCode);
	}
	/**
	 * @return Returns the iMerchantNo.
	 */
	public String getMerchantNo() {
		iMerchantNo = getValue("MerchantNo");
		return iMerchantNo;
	}
	/**
	 * @param merchantNo The iMerchantNo to set.
	 */
	public void setMerchantNo(String merchantNo) {
		iMerchantNo = merchantNo;
		mItem.put("MerchantNo",merchantNo);
	}
	/**
	 * @return Returns the iOrderAmount.
	 */
	public BigDecimal getOrderAmount() {
		// This follows the same rule as getFee: missing or blank text reads as 0.00, and other
		// text must parse as a BigDecimal.
		String sOrderAmount = getValue("OrderAmount");
		if ("".equals(sOrderAmount))iOrderAmount=new BigDecimal("0.00");
		else iOrderAmount= new BigDecimal(sOrderAmount);
		return iOrderAmount;
	}
	/**
	 * @param orderAmount The iOrderAmount to set.
	 */
	public void setOrderAmount(BigDecimal orderAmount) {
		iOrderAmount = orderAmount;
		mItem.put("OrderAmount",orderAmount.toPlainString());
	}
	/**
	 * @return Returns the iOrderDate.
	 */
	public String getOrderDate() {
		iOrderDate = getValue("OrderDate");
		return iOrderDate;
	}
	/**
	 * @param orderDate The iOrderDate to set.
	 */
	public void setOrderDate(String orderDate) {
		iOrderDate = orderDate;
		mItem.put("OrderDate",orderDate);;
	}
	/**
	 * @return Returns the iOrderNo.
	 */
	public String getOrderNo() {
		iOrderNo = getValue("OrderNo");
		return iOrderNo;
	}
	/**
	 * @param orderNo The iOrderNo to set.
	 */
	public void setOrderNo(String orderNo) {
		iOrderNo = orderNo;
		mItem.put("OrderNo",orderNo);
	}
	/**
	 * @return Returns the iSummary.
	 */
	public String getSummary() {
		iSummary = getValue("Summary");
		return iSummary;
	}
	/**
	 * @param summary The iSummary to set.
	 */
	public void setSummary(String summary) {
		iSummary = summary;
		mItem.put("Summary",summary);
	}
	/**
	 * @return Returns the iTxnCode.
	 */
	public String getTxnCode() {
		iTxnCode = getValue("TxnCode");
		return iTxnCode;
	}
	/**
	 * @param txncode The iTxnCode to set.
	 */
	public void setTxnCode(String txncode) {
		iTxnCode = txncode;
		mItem.put("TxnCode",txncode);
	}
	/**
	 * @return Returns the iTxnName.
	 */
	public String getTxnName() {
		iTxnName = getValue("TxnName");
		return iTxnName;
	}
	/**
	 * @param txnname The iTxnName to set.
	 */
	public void setTxnName(String txnname) {
		iTxnName = txnname;
		mItem.put("TxnName",txnname);
	}
	/**
	 * @return Returns the iRespCode.
	 */
	public String getRespCode() {
		iRespCode = getValue("RespCode");
		return iRespCode;
	}
	/**
	 * @param respcode The iRespCode to set.
	 */
	public void setRespCode(String respcode) {
		iRespCode = respcode;
		mItem.put("RespCode",respcode);
	}
	/**
	 * @return Returns the iOldOrderNo.
	 */
	public String getOldOrderNo() {
		iOldOrderNo =getValue("OldOrderNo");
		return iOldOrderNo;
	}
	/**
	 * @param oldorderno The iOldOrderNo to set.
	 */
	public void setOldOrderNo(String oldorderno) {
		iOldOrderNo = oldorderno;
		mItem.put("OldOrderNo",oldorderno);
	}
	/**
	 * @return Returns the iOldOrderDate.
	 */
	public String getOldOrderDate(){
		iOldOrderDate = getValue("OldOrderDate");
		return iOldOrderDate;
	}
	/**
	 * @param oldorderdate The iOldOrderDate to set.
	 */
	public void setOldOrderDate(String oldorderdate) {
		iOldOrderDate = oldorderdate;
		mItem.put("OldOrderDate",oldorderdate);
	}
	/**
	 * @return Returns the iRespTrace.
	 */
	public String getRespTrace(){
		iRespTrace = getValue("RespTrace");
		return iRespTrace;
	}
	/**
	 * @param resptrace The iRespTrace to set.
	 */
	public void setRespTrace(String resptrace) {
		iRespTrace = resptrace;
		mItem.put("RespTrace",resptrace);
	}
	
	/**
	 * @param batchID The iBatchID to set.
	 */
	public void setBatchID(String batchID){
		iBatchID = batchID;
		mItem.put("BatchID",batchID);
	}

	/**
	 * @return Returns the iBatchID.
	 */
	public String getBatchID(){
		iBatchID = getValue("BatchID");
		return iBatchID;
	}
	
	public void setSequenceID(String sequenceID) {
		iSequenceID = sequenceID;
		mItem.put("SequenceID",sequenceID);
	}

	public String getSequenceID() {
		iSequenceID = getValue("SequenceID");
		return iSequenceID;
	}
	
	public void setTrnxTime(String trnxTime) {
		iTrnxTime = trnxTime;
		mItem.put("TrnxTime",trnxTime);
	}

	public String getTrnxTime() {
		iTrnxTime = getValue("TrnxTime");
		return iTrnxTime;
	}
	
	/**
	 * Stores the value untrimmed, because trimming happens on read. Field names are case-sensitive
	 * and must match the getter keys, such as "OrderNo", for the typed getters to see them.
	 */
	public void setValue(String iFieldName,String iFieldValue){
	  mItem.put(iFieldName,iFieldValue);
	}

	
	/**
	 * Returns "" when the field is absent. Present values are trimmed, so " 12 " reads as "12".
	 */
	public String getValue(String iFieldName){
		String sValue = "";
		if (mItem!=null){
			sValue = (String)mItem.get(iFieldName);
			if (sValue==null){
				sValue = "";
			}
			else sValue=sValue.trim();
		}
		return sValue;
	}
}
