/*
 * Builds the request that changes the BZJ end date and time for a bid section (BiaoDuanNo) in the
 * MARKET business. The constructor sets no function ID. Each setter copies its value into a field
 * and into the shared parameter map. After the base checks, checkRequest requires that BiaoDuanNo,
 * BZJEndDate, BZJEndTime and AuthCode have entries in that map, while DistrictNo and Remarks stay
 * optional.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

/**
 *  修改保证金截止时间请求类
 */
public class SetBZJEndDateRequest extends MarketTrxRequest
{
    // 请求参数
    private String iBiaoDuanNo     = "";          //标段号
    /**
     * Fields start as empty strings, but the map has no entry until a setter runs, so a getter can
     * return "" while checkRequest still reports that value as missing.
     */
    private String iDistrictNo     = "";          //地区号
    private String iBZJEndDate     = "";          //保证金截止日期
    private String iBZJEndTime     = "";          //保证金截止时间
    private String iAuthCode       = "";          //授权码
    private String iRemarks        = "";          //备注信息
    
    /**
     * Unlike the refund request, only the business ID is set here; no function ID is assigned in
     * this class.
     */
    public SetBZJEndDateRequest()
    {
        super();
        setBusinessID("MARKET");       // 交易业务号
    }
    protected void checkRequest() throws TrxException
    {
        // 先检查基类的请求对象
        super.checkRequest();

        // 检查本请求对象
        HashMap mParas = request.getParameters();
        String tBiaoDuanNo = (String) mParas.get("BiaoDuanNo");
        String tBZJEndDate = (String) mParas.get("BZJEndDate");
        String tBZJEndTime = (String) mParas.get("BZJEndTime");
        String tAuthCode  = (String) mParas.get("AuthCode");
        
        // Only null is rejected: an empty string passes, and a null handed to a setter is stored
        // as a null entry and fails here with error 1101, in the order section, date, time, auth
        // code.
        if (tBiaoDuanNo == null)
        throw new TrxException("1101", "缺少标段号！");
        if (tBZJEndDate == null)
        throw new TrxException("1101", "缺少保证金截止日期！");
        if (tBZJEndTime == null)
        throw new TrxException("1101", "缺少保证金截止时间！");
        if (tAuthCode == null)
            throw new TrxException("1101", "缺少授权码！");
    }
    
   // 属性定义
	public String getBiaoDuanNo(){return iBiaoDuanNo;}   
	public String getDistrictNo(){return iDistrictNo;}   
	public String getBZJEndDate(){return iBZJEndDate;}   
	public String getBZJEndTime(){return iBZJEndTime;}
     public String getAuthCode(){return iAuthCode;}   
	public String getRemarks(){return iRemarks;}
	
	public void setBiaoDuanNo(String biaoDuanNo)
	{
        iBiaoDuanNo = biaoDuanNo;
        request.getParameters().put("BiaoDuanNo", iBiaoDuanNo);
	}	
  
     public void setDistrictNo(String districtNo)
    {
        iDistrictNo = districtNo;
        request.getParameters().put("DistrictNo", iDistrictNo);
    }
    public void setBZJEndDate(String bzjEndDate)
    {
        iBZJEndDate= bzjEndDate;
        request.getParameters().put("BZJEndDate", iBZJEndDate);
    }
    
    public void setBZJEndTime(String bzjEndTime)
    {
        iBZJEndTime= bzjEndTime;
        request.getParameters().put("BZJEndTime", iBZJEndTime);
    }
    public void setAuthCode(String authCode)
    {
        iAuthCode = authCode;
        request.getParameters().put("AuthCode", iAuthCode);
    }
    
     public void setRemarks(String remarks)
    {
        iRemarks = remarks;
        request.getParameters().put("Remarks", iRemarks);
    }		
}
