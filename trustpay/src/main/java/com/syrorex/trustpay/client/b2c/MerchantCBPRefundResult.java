/*
 * Handles the refund exchange with the payment platform in two independent paths that both log to
 * the "CBPRefundLog" file. The constructor takes a Base64, gb2312-encoded refund request, verifies
 * its signature through the shared MerchantConfig instance, and reads OrdId, RefOrdId, TransType
 * and TransAmt. It stores "0000" or the caught TrxException's code and message rather than
 * rethrowing. genSignature builds the reply: it parses caller-supplied XML, has MerchantConfig
 * sign it, and adds a <MSG> envelope when the key store type is the sign server. It then returns
 * the result as Base64 over gb2312 bytes, turning every failure into a thrown TrxException.
 */
package com.syrorex.trustpay.client.b2c;

import com.syrorex.trustpay.client.Base64;
import com.syrorex.trustpay.util.LogWriter;
import com.syrorex.trustpay.util.MerchantConfig;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.XMLDocument;

import java.io.UnsupportedEncodingException;

public class MerchantCBPRefundResult{
   
   /**
    * Assigned only in genSignature; the constructor logs through its own local writer.
    */
   private LogWriter iLogWriter               = null;
   /**
    * Filled from MerchantConfig.getUniqueInstance() on each genSignature call.
    */
   protected MerchantConfig tMerchantConfig          = null;


   private String iOrdId = "";
   private String iRefOrdId= "";
   private String iTransType   = "";
   private double iTransAmt     = 0.00;
   private String iReturnCode = "";
   private String iErrorMsg    = "";
   
   public MerchantCBPRefundResult setOrdId(String aOrdId){
   	this.iOrdId = aOrdId;
   	return this;
   }
   
   public String getOrdId(){
   	return this.iOrdId;
   }
   
   public MerchantCBPRefundResult setRefOrdId(String aRefOrdId){
   	this.iRefOrdId= aRefOrdId;
   	return this;
   }
   
   public String getRefOrdId(){
   	return this.iRefOrdId;
   }

   public MerchantCBPRefundResult setTransType(String aTransType){
    	this.iTransType=aTransType;
    	return this;
    }
   
   public String getTransType(){
  		return this.iTransType;
   }

   public MerchantCBPRefundResult setTransAmount(double aRefundAmount){
    	this.iTransAmt = aRefundAmount;
    	return this;
   }
   
   public double getTransAmount(){
    	return iTransAmt;
   }

   public MerchantCBPRefundResult setReturnCode(String aReturnCode){
   	// Trimmed, so a null argument throws NullPointerException.
   	this.iReturnCode = aReturnCode.trim();
   	return this;
   }
   
   public String getReturnCode(){
   	return this.iReturnCode;
   }
   
   public MerchantCBPRefundResult setErrorMessage(String aErrorMessage){
   	this.iErrorMsg = aErrorMessage.trim();
   	return this;
   }
   
   public String getErrorMessage(){
   	return this.iErrorMsg;
   }   
   
   /**
    * Runs the whole verification when the object is built; afterwards getReturnCode tells whether
    * it succeeded.
    */
   public MerchantCBPRefundResult(String aMessage) throws TrxException,UnsupportedEncodingException{
   	LogWriter tLogWriter=null;
   	try {
   		tLogWriter= new LogWriter();
   		tLogWriter.logNewLine("CBPTrustPayClient Java V2.0验证农行支付平台退款请求开始==========================");
   		tLogWriter.logNewLine("CBP接收到的农行支付平台退款请求：\n["+aMessage+"]");
   		Base64 tBase64 = new Base64();
			// The same gb2312 charset is used when genSignature encodes the reply.
			String tMessage=new String(tBase64.decode(aMessage),"gb2312");
			tLogWriter.logNewLine("经过Base64解码后的退款请求：\n["+tMessage+"]");
			
   		tLogWriter.logNewLine("验证退款请求的签名：");
   		// Values come from the verified document returned here, not from the decoded input.
   		XMLDocument tResult=MerchantConfig.getUniqueInstance().verifySign(new XMLDocument(tMessage));
   		tLogWriter.logNewLine("验证通过！\n 经过验证的退款请求：\n["+tResult.toString()+"]");
   		
   		// Called before "0000" is set, so a missing element leaves the failure code stored.
   		initCBP(tResult);
   		 this.setReturnCode("0000");
   		 this.setErrorMessage("交易成功");
   	} catch (TrxException e) {
   		tLogWriter.log("验证失败！\n");
   		this.setReturnCode(e.getCode());
   		// Code 1303 with the message and detail joined by "-" when an element is missing.
   		this.setErrorMessage(e.getMessage()+"-"+e.getDetailMessage());
   	} finally {
   		if (tLogWriter != null){
   			tLogWriter.logNewLine("交易结束==================================================");
   			try{
	   			// Close failures are ignored so they cannot mask the stored result.
	   			tLogWriter.closeWriter(MerchantConfig.getTrxLogFile("CBPRefundLog"));			
   			} catch (Exception e){
   			}        
   		}
   	}
	}
   
   /**
    * Checks OrdId, RefOrdId, TransType and TransAmt in that order, stopping with code 1303 at the
    * first absent one.
    */
   protected void initCBP(XMLDocument aXMLDocument) throws TrxException{
   	XMLDocument tOrdId = aXMLDocument.getValue("OrdId");
		if(tOrdId == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[OrdId]!");
		else
	   	this.setOrdId(tOrdId.toString());
		  
		XMLDocument tRefOrdId = aXMLDocument.getValue("RefOrdId");
		if(tRefOrdId == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[RefOrdId]!");
		else
	   	this.setRefOrdId(tRefOrdId.toString());
	
		XMLDocument tTransType = aXMLDocument.getValue("TransType");
		if(tTransType == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[TransType]!");
		else
	   	this.setTransType(tTransType.toString());
	   	
	   XMLDocument tTransAmount = aXMLDocument.getValue("TransAmt");
		if(tTransAmount == null)
			throw new TrxException("1303","无法辨识网上支付平台的交易结果","无法取得[TransAmt]!");
		else
	   	this.setTransAmount(Double.parseDouble(tTransAmount.toString()));	

   } 
   

	  /**
	   * Signs the reply XML with signMessage(aMerchantIndex, ...), in one <MSG> envelope, encodes it
	   * as gb2312 and returns it as Base64. Every failure reaches the caller as a TrxException;
	   * unexpected ones get code 1999.
	   */
	  public String genSignature(int aMerchantIndex, String aRequestMessage) throws TrxException{
		  
   		 // Stays empty only if an exception occurs, and every catch branch rethrows, so callers
   		 // never receive the empty value.
   		 String tResponseMesg="";
		  
		  try {
			   // A fresh writer replaces any earlier one on each call, and the finally block
			   // closes it.
			   iLogWriter= new LogWriter();			   
			   iLogWriter.logNewLine("CBP第三方支付平台响应农行退款请求交易开始==========================");		   

			   tMerchantConfig = MerchantConfig.getUniqueInstance();
			   
			   /** 从上端获取农行退款响应报文 **/
				iLogWriter.logNewLine("第三方支付平台退款响应报文：");
				iLogWriter.logNewLine(aRequestMessage);
				
			   iLogWriter.logNewLine("完整退款响应报文：");	 
				// The caller's text is parsed before signing, so XML that XMLDocument cannot parse
				// fails here.
				XMLDocument tRequestMessage=new XMLDocument(aRequestMessage);   
				iLogWriter.logNewLine("响应签名后的报文：");

				// aMerchantIndex is handed to signMessage unchanged.
				tRequestMessage=tMerchantConfig.signMessage(aMerchantIndex,tRequestMessage);   
				// A key on file already comes back inside <MSG>. The sign server's result gets the
				// envelope here, after signing, so it lies outside the signed content.
				boolean tWrap = MerchantConfig.KEY_STORE_TYPE_SIGN_SERVER.equals(tMerchantConfig.getKeyStoreType());
				StringBuffer tTempStringBuffer=new StringBuffer("");
				if (tWrap) tTempStringBuffer.append("<MSG>");
				tTempStringBuffer.append(tRequestMessage.toString());
				if (tWrap) tTempStringBuffer.append("</MSG>");
   		   tResponseMesg = tTempStringBuffer.toString();
   		   iLogWriter.logNewLine("返回给农行支付平台的退款报文：\n"+tResponseMesg);
   		   
   		   Base64 tBase64 = new Base64();
			   // Base64 is applied to the gb2312 bytes of the full reply, including any <MSG>
			   // envelope added above.
			   tResponseMesg=tBase64.encode(tResponseMesg.getBytes("gb2312"));
			   iLogWriter.logNewLine("返回给农行支付平台经过Base64加密的退款报文：\n"+tResponseMesg);
			   
		  } catch (TrxException e) {
		  		if (iLogWriter != null)
		  			iLogWriter.logNewLine("错误代码：["+e.getCode()+"]    错误信息：["+e.getMessage()+" - "+ e.getDetailMessage()+"]");
		  			// The detail is folded into the new exception's message with " - ", for
		  			// example "无法辨识网上支付平台的交易结果 - 无法取得[OrdId]!".
		  			throw new TrxException(e.getCode(),e.getMessage()+" - "+e.getDetailMessage());				  	
		   } catch (Exception e) {
		  		if (iLogWriter != null)
			  		iLogWriter.logNewLine("错误代码：[1999]    错误信息：[系统发生无法预期的错误 - " + e.getMessage()+"]");
			  		// Any other exception, such as UnsupportedEncodingException from getBytes, is
			  		// reported as code 1999.
			  		throw new TrxException("1999","系统发生无法预期的错误 - "+e.getMessage());
		   } finally{
	  			if (iLogWriter != null){
	  				iLogWriter.logNewLine("交易结束==================================================");
	  				try{
	  					// Errors while closing the log are swallowed, so they cannot replace the
	  					// result or the rethrown exception.
	  					iLogWriter.closeWriter(MerchantConfig.getTrxLogFile("CBPRefundLog"));			
	  				} catch (Exception e){
	  				}        
	   		}   
		   }
		   return tResponseMesg;  
  }

}
