/*
 * Builds the market refund request with function ID 0008. Each setter stores its value in a field
 * and also writes it into the shared request parameter map under a fixed key, with amounts
 * formatted through DoubleUtil. checkRequest runs the base-class checks first and then validates
 * that map, not the fields, so only values passed through the setters count. The contract number
 * and the buyer, seller and refund amounts are required. The trade amount, sign info and customer
 * values are sent but never validated.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 *  退货请求类
 */
public class ReturnRequest extends MarketTrxRequest
{

    // 请求参数
    private BigDecimal iReturnAmount   = null;          //退款金额
    private BigDecimal iTradeAmount   = null;          //交易金额
    private BigDecimal iBuyerAmount   = null;          //买方金额
    private BigDecimal iSalerAmount   = null;          //卖方金额
    private String iContractID    = null;          //合同号
    private String iBuyerSignInfo = null;          
    private String iSalerSignInfo = null;            
    private String iBuyerSignInfo2 = null;          
    private String iSalerSignInfo2 = null;            
    private String iBuyerCustomer = null;            
    private String iSalerCustomer = null;            

    public ReturnRequest()
    {
        super();
        setBusinessID("MARKET");       // 交易业务号
        setFunctionID("0008");         // 交易业务功能号
    }
    protected void checkRequest() throws TrxException
    {
        // 先检查基类的请求对象
        super.checkRequest();

        // 检查本请求对象
        HashMap mParas = request.getParameters();
        String tContractID = (String) mParas.get("ContractID");
        // 缺少的金额保持为null，由下面的检查报告
        String tBuyerAmountText = (String) mParas.get("BuyerAmount");
        String tSalerAmountText = (String) mParas.get("SalerAmount");
        String tReturnAmountText = (String) mParas.get("RefundAmount");
        // All three amount texts are parsed before any check, so a non-numeric value makes the
        // BigDecimal constructor throw NumberFormatException ahead of even the contract-number
        // error; an absent key stays null.
        BigDecimal tBuyerAmount = tBuyerAmountText == null ? null : new BigDecimal(tBuyerAmountText);
        BigDecimal tSalerAmount = tSalerAmountText == null ? null : new BigDecimal(tSalerAmountText);
        BigDecimal tReturnAmount = tReturnAmountText == null ? null : new BigDecimal(tReturnAmountText);
       // The contract number is trimmed only for the empty and length tests, so "  " counts as
       // missing, while the untrimmed text stays in the map and in the message.
       if (tContractID == null || tContractID.trim().length() == 0) {
           throw new TrxException("1101", "缺少合同号！");
       } else if (tContractID.trim().length() > IMarketLength.CONTRACTID_LEN) {
           throw new TrxException("1101",
                                  "合同号[" +
                                  tContractID + "]的长度超过20！");
        }

        // Zero passes and only negatives fail; the comparison goes through doubleValue, so 0.00 is
        // accepted and -0.01 is rejected with error 1101.
        if (tBuyerAmount == null) {
            throw new TrxException("1101",
                                   "缺少买方应退预交货款信息！");
        } else if (tBuyerAmount.doubleValue() < 0.00) {
            throw new TrxException("1101",
                                   "买方应退预交货款[" +
                                   tBuyerAmount.doubleValue() + "]不正确！");
        }
        if (tSalerAmount == null) {
            throw new TrxException("1101",
                                   "缺少卖方应退预交货款信息！");
        } else if (tSalerAmount.doubleValue() < 0.00) {
            throw new TrxException("1101",
                                   "卖方应退预交货款[" +
                                   tSalerAmount.doubleValue() + "]不正确！");
        }
        // RefundAmount is the key setReturnAmount writes. No relation between the refund, buyer
        // and seller amounts is checked, so each amount only has to be present and not negative.
        if (tReturnAmount == null) {
            throw new TrxException("1101",
                                   "缺少退货金额信息！");
        } else if (tReturnAmount.doubleValue() < 0.00) {
            throw new TrxException("1101",
                                   "退货金额[" +
                                   tReturnAmount.doubleValue() + "]不正确！");
        }

    }

    // 属性定义
    public String getContractID(){ return iContractID; }
    public BigDecimal getReturnAmount(){ return iReturnAmount; }
          /**
           * The trade amount is formatted like the other amounts and sent under TradeAmount, but
           * checkRequest never reads it, so leaving it unset does not block the request.
           */
          public void setTradeAmount(BigDecimal aTradeAmount){
          	iTradeAmount = aTradeAmount;
          	request.getParameters().put("TradeAmount", DoubleUtil.getFormatBigDecimal(iTradeAmount));
          }

	
    public void setContractID(String aContractID)
    {
        iContractID = aContractID;
        request.getParameters().put("ContractID", iContractID);
    }
    public void setBuyerAmount(BigDecimal aBuyerAmount)
    {
        iBuyerAmount = aBuyerAmount;
        request.getParameters().put("BuyerAmount", DoubleUtil.getFormatBigDecimal(iBuyerAmount));
    }
    public void setSalerAmount(BigDecimal aSalerAmount)
    {
        iSalerAmount = aSalerAmount;
        request.getParameters().put("SalerAmount", DoubleUtil.getFormatBigDecimal(iSalerAmount));
    }
    /**
     * The value goes under RefundAmount rather than ReturnAmount, which is the key checkRequest
     * looks up; renaming either side alone would make the amount look missing.
     */
    public void setReturnAmount(BigDecimal aReturnAmount)
    {
        iReturnAmount = aReturnAmount;
        request.getParameters().put("RefundAmount", DoubleUtil.getFormatBigDecimal(iReturnAmount));
    }

    public String getBuyerSignInfo(){ return iBuyerSignInfo; }

    public String getSalerSignInfo(){ return iSalerSignInfo; }

     /**
      * Sign and customer strings go into the map unchanged and without checks; passing null stores
      * a null value under the key.
      */
     public void setBuyerSignInfo(String aBuyerSignInfo)
    {
        iBuyerSignInfo = aBuyerSignInfo;
        request.getParameters().put("BuyerSignInfo", iBuyerSignInfo);
    }

    public void setSalerSignInfo(String aSalerSignInfo)
    {
        iSalerSignInfo = aSalerSignInfo;
        request.getParameters().put("SalerSignInfo", iSalerSignInfo);
    }
    public void setBuyerSignInfo2(String aBuyerSignInfo2)
    {
        iBuyerSignInfo2 = aBuyerSignInfo2;
        request.getParameters().put("BuyerSignInfo2", iBuyerSignInfo2);
    }

    public void setSalerSignInfo2(String aSalerSignInfo2)
    {
        iSalerSignInfo2 = aSalerSignInfo2;
        request.getParameters().put("SalerSignInfo2", iSalerSignInfo2);
    }
    public void setBuyerCustomer(String aBuyerCustomer)
    {
        iBuyerCustomer = aBuyerCustomer;
        request.getParameters().put("BuyerCustomer", iBuyerCustomer);
    }

    public void setSalerCustomer(String aSalerCustomer)
    {
        iSalerCustomer = aSalerCustomer;
        request.getParameters().put("SalerCustomer", iSalerCustomer);
    }	
    
}
