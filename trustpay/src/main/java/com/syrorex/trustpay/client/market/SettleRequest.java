/*
 * Builds the MARKET settlement request with function ID 0015, which carries one accounting date
 * under AccDate.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.util.DataVerifier;

/**
 *  会计结算请求类
 */
public class SettleRequest extends TrxRequest
{

    // 请求参数
    
    private String iAccDate     = "";        //会计结算时间

    public SettleRequest()
    {
        super();
        setBusinessID("MARKET");       // 交易业务号
        setFunctionID("0015");         // 交易业务功能号
    }

    /**
     * The date is validated from the field, not the parameter map, and before the base checks, so
     * a bad date is reported first; with setAccDate never called, the empty default is what gets
     * checked.
     */
    protected void checkRequest() throws TrxException
    {
        if (!DataVerifier.isValidDate8(iAccDate)) {
            throw new TrxException("1101", "会计结算日期[" +
                                   iAccDate + "]不正确");
        }
        super.checkRequest();

    }

    // 属性定义
    public void setAccDate(String aAccDate){
    	// Keeps the field and the AccDate parameter in step; checkRequest depends on the field.
    	iAccDate = aAccDate;
    	request.getParameters().put("AccDate", iAccDate);
    }
    public String getAccDate(){
    	return iAccDate;
    }

    
    public static void main(String[] args)
    {
    	
    }
    	
    
}
