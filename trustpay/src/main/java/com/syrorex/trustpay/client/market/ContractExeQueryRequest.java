/*
 * Builds a MARKET function 0027 query keyed by a contract ID, with a KeyNext value also held in
 * the map. Both setters write into the inherited request's parameter map. After the parent checks,
 * checkRequest reads ContractID back from the map and rejects a missing, blank or over-long ID
 * with code 1101.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

/****
 * 执行情况查询
 *
 */
public class ContractExeQueryRequest extends MarketTrxRequest{
  
	  private String iContractNo = "";                //原合同号
	  private String iKeyNext = "";                //KeyNext
	  public ContractExeQueryRequest() 
	  {
	    
	    	setBusinessID("MARKET");//业务号
	    setFunctionID("0027");//交易号
	  }


	  /**
	   * 检查发送给中心的XML是否合法
	   */
	  protected void checkRequest() throws TrxException
	  {
		  super.checkRequest();//检查发送给中心的XML是否合法
		  //检查合同号的合法性，VarChar(20)，不为空
		  HashMap mParas=request.getParameters();
		  String tContractID = (String)mParas.get("ContractID");
		  
		  if (tContractID==null||tContractID.trim().length()==0)
		  {
			  throw new TrxException("1101","缺少合同号！");
		  }

		  // The trimmed length is compared with the limit, so surrounding spaces are not counted.
		  if (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN)
		  {
			  throw new TrxException("1101","合同号["+tContractID+"]的长度超过20！");
		  }
	  }

		/**
	   * 设置原合同号
	   * @param aContractId String
	   */
	  public void setContractId(String aContractId)
	  {
		  iContractNo = aContractId;
		  request.getParameters().put("ContractID",iContractNo);
	  }
	  
	  	/**
		   * 设置KeyNext，并把其写入请求的xml中
		   * @param keyNext String
		   */
		  public void setKeyNext(String keyNext)
		  {
			  // KeyNext is not validated, and any string, including an empty one, goes into the
			  // map unchanged.
			  iKeyNext = keyNext;
			  request.getParameters().put("KeyNext",iKeyNext);
		  }
  
}
