/*
 * Builds the MARKET request that changes the bid-opening date and time for a bid section. Setters
 * copy each value into a field and the shared parameter map. After the base checks, checkRequest
 * demands map entries for BiaoDuanNo, OpenDate, OpenTime and AuthCode. DistrictNo and Remarks are
 * sent only if set, and no function ID is assigned in this class.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

/**
 *  修改开标时间请求类
 */
public class SetOpenDateRequest extends MarketTrxRequest
{
    // 请求参数
    private String iBiaoDuanNo    = "";          //标段号
    /**
     * Getters read these fields, which default to "", while validation reads the map, so a
     * never-set value reads as "" but still fails checkRequest.
     */
    private String iDistrictNo     = "";          //地区号
    private String iOpenDate       = "";          //开标日期
    private String iOpenTime       = "";          //开标时间
    private String iAuthCode       = "";          //授权码
    private String iRemarks       = "";          //备注信息
    
    public SetOpenDateRequest()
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
        String tOpenDate = (String) mParas.get("OpenDate");
        String tOpenTime = (String) mParas.get("OpenTime");
        String tAuthCode  = (String) mParas.get("AuthCode");
        
        // Presence is all that is tested: empty strings and any date or time format pass, and the
        // first missing key decides which 1101 message is thrown.
        if (tBiaoDuanNo == null)
        throw new TrxException("1101", "缺少标段号！");
        if (tOpenDate == null)
        throw new TrxException("1101", "缺少开标日期！");
        if (tOpenTime == null)
        throw new TrxException("1101", "缺少开标时间！");
        if (tAuthCode == null)
            throw new TrxException("1101", "缺少授权码！");
    }
    
   // 属性定义
	public String getBiaoDuanNo(){return iBiaoDuanNo;}   
	public String getDistrictNo(){return iDistrictNo;}   
	public String getOpenDate(){return iOpenDate;}   
	public String getOpenTime(){return iOpenTime;}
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
    public void setOpenDate(String openDate)
    {
        iOpenDate = openDate;
        request.getParameters().put("OpenDate", iOpenDate);
    }
    
    public void setOpenTime(String openTime)
    {
        iOpenTime = openTime;
        request.getParameters().put("OpenTime", iOpenTime);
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
