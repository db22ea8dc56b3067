/*
 * Decodes a Base64, gb2312-encoded XML payment request from the payment platform, checks its
 * signature through the shared MerchantConfig instance, and copies six fields into this object.
 * All of this runs in the constructor, in this order: decode, verify, then initCBP, then set
 * return code "0000". A TrxException raised while verifying or reading fields is not rethrown; its
 * code and message are stored and read back through getReturnCode and getErrorMessage. Each
 * request's log goes to the "CBPPayLog" file, which is closed in a finally block.
 */
package com.syrorex.trustpay.client.b2c;

import com.syrorex.trustpay.client.Base64;
import com.syrorex.trustpay.util.LogWriter;
import com.syrorex.trustpay.util.MerchantConfig;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.XMLDocument;

import java.io.UnsupportedEncodingException;

public class MerchantCBPReceiverPay {
   
   private LogWriter iLogWriter               = null;
   protected MerchantConfig tMerchantConfig          = null;


   private String iCBPOrderNo= "";     // 交易编号
   private String iClientIP  = "";     // 客户端ip
   private String iIsSuppCredit    = "";     // 是否支持信用卡
   private String iOrderDate    = "";     // 订单日期
   private String iResultURL    = "";     // 客户浏览器回传的地址
   private double iOrderAmt     = 0.00;   // 订单金额
   
   /**
    * Set only by the constructor: "0000" after a full successful parse, or the code carried by the
    * caught TrxException.
    */
   private String iReturnCode = "";
   private String iErrorMsg    = "";
   
   public MerchantCBPReceiverPay setCBPOrdId(String aOrdId){
   	this.iCBPOrderNo = aOrdId;
   	return this;
   }
   
   public String getCBPOrdId(){
   	return this.iCBPOrderNo;
   }
   
   public MerchantCBPReceiverPay setClientIP(String aClientIP){
    	this.iClientIP=aClientIP;
    	return this;
    }
   
   public String getClientIP(){
  		return this.iClientIP;
   }
   
   public MerchantCBPReceiverPay setSupportCredit(String aSupportCredit){
   	this.iIsSuppCredit = aSupportCredit;
    	return this;
  }
   
   public String getSupportCredit(){
   	return this.iIsSuppCredit;
   }
   
   public MerchantCBPReceiverPay setOrderDate(String aOrderDate){
   	this.iOrderDate = aOrderDate;
   	return this;
   }
   
   public String getOrderDate(){
   	return this.iOrderDate;
   }
   
   public MerchantCBPReceiverPay setResultURL(String aResultURL){
   	this.iResultURL = aResultURL;
   	return this;
   }
   
   public String getResultURL(){
   	return this.iResultURL;
   }
   
   public MerchantCBPReceiverPay setOrderAmount(double aOrderAmount){
    	this.iOrderAmt = aOrderAmount;
    	return this;
   }
   
   public double getOrderAmount(){
    	return iOrderAmt;
   }

   public MerchantCBPReceiverPay setReturnCode(String aReturnCode){
   	// The value is trimmed, so a null argument throws NullPointerException.
   	this.iReturnCode = aReturnCode.trim();
   	return this;
   }
   
   public String getReturnCode(){
   	return this.iReturnCode;
   }
   
   public MerchantCBPReceiverPay setErrorMessage(String aErrorMessage){
   	this.iErrorMsg = aErrorMessage.trim();
   	return this;
   }
   
   public String getErrorMessage(){
   	return this.iErrorMsg;
   }
     
   public MerchantCBPReceiverPay(String aMessage) throws TrxException,UnsupportedEncodingException{   
		LogWriter tLogWriter=null;
   	try {
   		tLogWriter= new LogWriter();
   		tLogWriter.logNewLine("CBPTrustPayClient Java V2.0验证农行支付平台支付请求开始==========================");
   		tLogWriter.logNewLine("CBP接收到的农行支付平台支付请求：\n["+aMessage+"]");
   		Base64 tBase64 = new Base64();
			// The decoded bytes are read as gb2312 text, and UnsupportedEncodingException is not
			// caught here, so it leaves the constructor.
			String tMessage=new String(tBase64.decode(aMessage),"gb2312");
			tLogWriter.logNewLine("经过Base64解码后的支付请求：\n["+tMessage+"]");
			
   		tLogWriter.logNewLine("验证支付请求的签名：");
   		// Fields are read from the document returned by verifySign, not from the raw decoded text.
   		XMLDocument tResult=MerchantConfig.getUniqueInstance().verifySign(new XMLDocument(tMessage));
   		tLogWriter.logNewLine("验证通过！\n 经过验证的支付请求：\n["+tResult.toString()+"]");
   		
   		// initCBP runs before the success code is set, so any missing field leaves the failure
   		// code in place instead of "0000".
   		initCBP(tResult);
   		 this.setReturnCode("0000");
   		 this.setErrorMessage("交易成功");
   	} catch (TrxException e) {
   		tLogWriter.log("验证失败！\n");
   		this.setReturnCode(e.getCode());
   		// For example, a request without OrderDate gives code "1303" and message
   		// "无法辨识网上支付平台的交易结果-无法取得[OrderDate]!".
   		this.setErrorMessage(e.getMessage()+"-"+e.getDetailMessage());
   	} finally {
   		if (tLogWriter != null){
   			tLogWriter.logNewLine("交易结束==================================================");
   			try{
	   			// Errors while closing the log are swallowed, so they cannot replace the stored
	   			// result.
	   			tLogWriter.closeWriter(MerchantConfig.getTrxLogFile("CBPPayLog"));			
   			} catch (Exception e){
   			}        
   		}
   	}
	}
   
   /**
    * Reads the elements in a fixed order and throws code 1303 at the first one missing; fields
    * read before that point keep their values.
    */
   protected void initCBP(XMLDocument aXMLDocument) throws TrxException{
   	XMLDocument tOrdId = aXMLDocument.getValue("CBPOrderNo");
		if(tOrdId == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[CBPOrderNo]!");
		else
	   	this.setCBPOrdId(tOrdId.toString());
		  
		XMLDocument tOrderAmount = aXMLDocument.getValue("OrderAmount");
		if(tOrderAmount == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[OrderAmount]!");
		else
	   	this.setOrderAmount(Double.parseDouble(tOrderAmount.toString()));
	
		XMLDocument tOrderDate = aXMLDocument.getValue("OrderDate");
		if(tOrderDate == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[OrderDate]!");
		else
	   	this.setOrderDate(tOrderDate.toString());
	   	
	   XMLDocument tClientIP = aXMLDocument.getValue("ClientIP");
		if(tClientIP == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[tClientIP]!");
		else
	   	this.setClientIP(tClientIP.toString());	
	   	
  		XMLDocument tIsSuppCredit = aXMLDocument.getValue("IsSuppCredit");
		if(tIsSuppCredit == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[IsSuppCredit]!");
		else
	   	this.setSupportCredit(tIsSuppCredit.toString());	   	
	   	
  		XMLDocument tResultURL = aXMLDocument.getValue("ResultURL");
		if(tResultURL == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[ResultURL]!");
		else
	   	this.setResultURL(tResultURL.toString());
   } 
}
