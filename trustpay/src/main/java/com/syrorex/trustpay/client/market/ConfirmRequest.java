/*
 * Builds a MARKET function 0006 request that confirms an amount against a contract, carrying the
 * buyer and seller prepaid amounts and the buyer's signature data. Each setter keeps its value in
 * a field and also puts it into the inherited request's parameter map under a fixed key; amounts
 * go through DoubleUtil.getFormatBigDecimal first. checkRequest validates by reading those map
 * entries back, not the fields, so the setters must run before it. It runs the parent checks
 * first, then requires a customer number, a contract ID and the three amounts, and stops at the
 * first failure with a TrxException coded 1101.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class ConfirmRequest extends MarketTrxRequest{
	private String iContractId=null;//合同号
	private BigDecimal iConfirmAmount=null;//确认金额
	private BigDecimal iBuyerAmount=null;//买方支付预付货款
	private BigDecimal iSalerAmount=null;//卖方应退（或支付）预付货款
	private String iBuyerSignInfo=null;//买方电子签章信息
	private String iBuyerSignInfo2=null;//买方电子签章信息
	private String iBuyerSignatureAlgorithm=null;//买方证书签名算法
	private String iBuyerSignature=null;//买方签章信息
	private String iBuyerCertBase64=null;//买方公钥证书
	
	public ConfirmRequest() 
	{
		// Every instance gets the same business and function ID here, and no setter in this class
		// changes them.
		setBusinessID("MARKET");
		setFunctionID("0006");
	}
	/**
	 * 检查发送给中心的xml是否合法
	 * 合法才可以发送给中心
	 */
	protected void checkRequest() throws TrxException
	{
		super.checkRequest();//检查公共字段
		//检查合同号的合法性，VarChar(20)，不为空
		HashMap mParas=request.getParameters();
		String tContractID = (String)mParas.get("ContractID");
		// Amounts are read back from the map as strings and parsed with new BigDecimal. A missing
		// key gives null, which the checks below report as code 1101. A text that is not a number
		// makes the constructor throw NumberFormatException instead of TrxException.
		BigDecimal tConfirmAmount = mParas.get("ConfirmAmount")==null ? null : new BigDecimal((String)mParas.get("ConfirmAmount"));//确认金额
		BigDecimal tBuyerAmount = mParas.get("BuyerAmount")==null ? null : new BigDecimal((String)mParas.get("BuyerAmount"));//买方应支付预付货款
		BigDecimal tSalerAmount = mParas.get("SalerAmount")==null ? null : new BigDecimal((String)mParas.get("SalerAmount"));//卖方应退（或支付）预付货款
		// CustomerNo is required below, although none of this class's setters write it.
		String tCustomerNo=(String)mParas.get("CustomerNo");
		// The checks run in a fixed order and the first one that fails throws. A request that
		// lacks both the customer number and the contract ID therefore reports only the customer
		// number.
		if (tCustomerNo==null||tCustomerNo.trim().length()==0)
		{
			String errMsg = "缺少客户信息！";
			throw new TrxException("1101", errMsg);
		}
		if (tContractID==null||tContractID.trim().length()==0)
		{
			throw new TrxException("1101","缺少合同号！");
		}
		// The length is measured after trim, so spaces around the ID don't count toward
		// IMarketLength.CONTRACTID_LEN. The untrimmed ID is still the value that stays in the map.
		if (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN)
		{
			throw new TrxException("1101","合同号["+tContractID+"]的长度超过20！");
		}

		if (tConfirmAmount==null)
		{
			throw new TrxException("1101","缺少确认金额信息！");
		}
		// The confirm amount must be strictly positive: 0 fails and 0.01 passes. The value is
		// compared after conversion to double.
		if (tConfirmAmount.doubleValue() <= 0)
		{
			throw new TrxException("1101","确认金额["+tConfirmAmount.doubleValue() + "]不正确！");
		}
		
		if (tBuyerAmount==null)
		{
			throw new TrxException("1101","缺少买方支付预付货款信息！");
		}
		// Unlike the confirm amount, zero is allowed here and for the seller amount: 0 passes and
		// -0.01 fails.
		if (tBuyerAmount.doubleValue() <0)
		{
			throw new TrxException("1101","买方支付预付货款[" + tBuyerAmount.doubleValue() + "]不正确！");
		}
		if (tSalerAmount==null)
		{
			throw new TrxException("1101","缺少卖方应退预付货款信息！");
		}
		if (tSalerAmount.doubleValue() < 0)
		{
			throw new TrxException("1101","卖方应退预付货款[" + tSalerAmount.doubleValue() + "]不正确！");
		}
	} 	

	//获取确认金额
	public BigDecimal getConfirmAmount(){
		return iConfirmAmount;
	}
	//获取买方支付预付货款
	public BigDecimal getBuyerAmount(){
		return iBuyerAmount;
	}
	//获取卖方应退（或支付）预付货款
	public BigDecimal getSalerAmount(){
		return iSalerAmount;
	}
	//获取买方电子签章信息
	public String getBuyerSignInfo(){
		return iBuyerSignInfo;
	}
	//获取合同号
	public String getContractId(){
		return iContractId;
	}
	//设置确认金额，并把其写入请求的xml中
	public void setConfirmAmount(BigDecimal aConfirmAmount){
		iConfirmAmount=aConfirmAmount;	
		// The field keeps the raw BigDecimal, while the map gets the formatted value. checkRequest
		// parses the map entry, so it is the formatted text that must be a valid positive number.
		request.getParameters().put("ConfirmAmount",DoubleUtil.getFormatBigDecimal(iConfirmAmount));
	}
	//设置买方支付预付货款，并把其写入请求的xml中
	public void setBuyerAmount(BigDecimal aBuyerAmount){
		iBuyerAmount=aBuyerAmount;	
		request.getParameters().put("BuyerAmount",DoubleUtil.getFormatBigDecimal(iBuyerAmount));
	}
	//设置卖方应退（或支付）预付货款，并把其写入请求的xml中
	public void setSalerAmount(BigDecimal aSalerAmount){
		iSalerAmount=aSalerAmount;	
		request.getParameters().put("SalerAmount",DoubleUtil.getFormatBigDecimal(iSalerAmount));
	}
	//设置买方签章信息并把其写入请求的xml中
	public void setBuyerSignInfo(String aBuyerSignInfo){
		iBuyerSignInfo=aBuyerSignInfo;
		// Signature, certificate and algorithm entries are never checked by checkRequest, so any
		// value set here is sent as given.
		request.getParameters().put("BuyerSignInfo",iBuyerSignInfo);
	}
	//设置买方签章信息并把其写入请求的xml中
	public void setBuyerSignInfo2(String aBuyerSignInfo2){
		iBuyerSignInfo2=aBuyerSignInfo2;
		request.getParameters().put("BuyerSignInfo2",iBuyerSignInfo2);
	}
	//设置合同号并把其写入请求的xml中
	public void setContractId(String aContractId){
		iContractId=aContractId;	
		request.getParameters().put("ContractID",iContractId);	
	}
	/**
	 * @return 买方公钥证书
	 */
	public String getIBuyerCertBase64() {
		return iBuyerCertBase64;
	}

	
	/**
	 * @param buyerCertBase64 买方公钥证书
	 */
	public void setBuyerCertBase64(String buyerCertBase64) {
		this.iBuyerCertBase64 = buyerCertBase64;
		request.getParameters().put("BuyerCertBase64",iBuyerCertBase64);
	}

	
	/**
	 * @return 买方签章信息
	 */
	public String getIBuyerSignature() {
		return iBuyerSignature;
	}

	
	/**
	 * @param buyerSignature 买方签章信息
	 */
	public void setBuyerSignature(String buyerSignature) {
		this.iBuyerSignature = buyerSignature;
		request.getParameters().put("BuyerSignature",iBuyerSignature);
	}

	
	/**
	 * @return 买方证书签名算法
	 */
	public String getBuyerSignatureAlgorithm() {
		return iBuyerSignatureAlgorithm;
	}

	
	/**
	 * @param buyerSignatureAlgorithm 买方证书签名算法
	 */
	public void setBuyerSignatureAlgorithm(String buyerSignatureAlgorithm) {
		this.iBuyerSignatureAlgorithm = buyerSignatureAlgorithm;
		request.getParameters().put("BuyerSignatureAlgorithm",iBuyerSignatureAlgorithm);
	}

}
