/*
 * Builds a MARKET request for a payment made on behalf of a buyer or seller to a payee. It carries
 * payer, payee and agent accounts, bank routing fields, an amount, a fee and a message. Setters
 * that send a value put it into the request's parameter map under a fixed key. The two province
 * setters only keep their value in a field, for use by setAccNo and setPayAccNo. Beyond the parent
 * check, checkRequest only requires PayAmount to be present and above zero. The constructor sets
 * the business ID but no function ID.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * <p>Title: 代付款</p>
 * <p>Description: 功能描述：买卖方委托第三方支付</p>
 */
public class AgentPayRequest extends MarketTrxRequest
{

    //小额大额支付清算行号
    private String irecpbankno = "";

    //行内转账是账号，要写开户行号
    private String irecaddr = "";

    //商户开户银行名称
    private String isUsrBnkNm = "";

    //大额支付渠道时需要写省份，大额支付行号的前两位
    private String isPrvNm = "";

    //联行号
    private String isLkm = "";

    //联行号
    private String isLkp = "";

    private String iAccNo = "";

    private String iAccName = "";

    private String iPayAccNo = "";

    private String iPayAccName = "";

    private String iAgentAccNo = "";

    private String iAgentAccName = "";

    private String iTrnxFlag = "";

    private String iEntryFlag = "";

    /**
     * The default "1" lives only in the field; the Flag parameter is sent only after setFlag is
     * called.
     */
    private String iFlag = "1";

    /**
     * Null until setPayAmount is called, so getPayAmount returns null before then.
     */
    private BigDecimal iPayAmount = null;

    private BigDecimal iFeeAmount = null;

    private String iMessage = "";

    private String iRemarks = "";

    private String iOrderNo = "";

    private String iOrgNo = "";

    /**
     * The default "02" is likewise held only here; cBnk is sent only once setcBnk has run.
     */
    private String icBnk = "02";
    
    //付款方省
    private String iPayPrvNo = "";

    //收款人方省
    private String iRecPrvNo = "";

    public AgentPayRequest()
    {
        setBusinessID("MARKET");
    }

    protected void checkRequest() throws TrxException
    {
        super.checkRequest();

        HashMap mParas = request.getParameters();

        String tPayAmountStr = (String) mParas.get("PayAmount");
        BigDecimal tPayAmount = tPayAmountStr == null ? null
                : new BigDecimal(tPayAmountStr);

        //检查参数
        if (tPayAmount == null)
        {
            throw new TrxException("1101", "缺少支付金额信息！");
        }
        // Zero is rejected as well as negatives: "0.00" fails and "0.01" passes; malformed text
        // fails earlier, with NumberFormatException from the BigDecimal constructor.
        if (tPayAmount.doubleValue() <= 0)
        {
            throw new TrxException("1101", "支付金额[" + tPayAmount.doubleValue() +
                                   "]不正确！");
        }

    }

    public BigDecimal getPayAmount()
    {
        return iPayAmount;
    }

    public void setPayAmount(BigDecimal aPayAmount)
    {
        iPayAmount = aPayAmount;
        request.getParameters().put("PayAmount",
                                    DoubleUtil.getFormatBigDecimal(iPayAmount));
    }

    public BigDecimal getFeeAmount()
    {
        return iFeeAmount;
    }

    public String getFlag()
    {
        return iFlag;
    }

    public String getMessage()
    {

        return iMessage;
    }

    /**
     * Sent under the key TrueFee.
     */
    public void setFeeAmount(BigDecimal feeAmount)
    {
        iFeeAmount = feeAmount;
        request.getParameters().put("TrueFee",
                                    DoubleUtil.getFormatBigDecimal(iFeeAmount));
    }

    public void setFlag(String flag)
    {
        iFlag = flag;
        request.getParameters().put("Flag", iFlag);
    }

    /**
     * Sent under the key OrderMg.
     */
    public void setMessage(String message)
    {
        iMessage = message;
        request.getParameters().put("OrderMg", iMessage);

    }

    public void setRemark(String remark)
    {
        iRemarks = remark;
        request.getParameters().put("Remarks", iRemarks);
    }

    /**
     * Only stored; setPayAccNo reads this and setAccNo reads the payee code, so each province code
     * must be set before the account number it prefixes.
     */
    public void setPayPrvNo(String payPrvNo)
    {
        this.iPayPrvNo = payPrvNo;
    }

    public void setRecPrvNo(String recPrvNo)
    {
        this.iRecPrvNo = recPrvNo;
    }
    
    public String getIAccName()
    {
        return iAccName;
    }

    public String getIAccNo()
    {
        return iAccNo;
    }

    /**
     * Returns the same field as getMessage.
     */
    public String getIMessage()
    {
        return iMessage;

    }

    public String getIOrderNo()
    {
        return iOrderNo;
    }

    public String getIOrgNo()
    {

        return iOrgNo;
    }

    public String getITrnxFlag()
    {
        return iTrnxFlag;
    }

    /**
     * A 15-character account gets the payee province code prepended, so code "11" with a 15-digit
     * account sends 17 characters; other lengths go out as given. With no province code set,
     * TrxException 1305 is thrown after iAccNo holds the raw number but before AccNo is written. A
     * null accNo throws NullPointerException from length().
     */
    public void setAccNo(String accNo) throws TrxException
    {
        this.iAccNo = accNo;
        //15位企业账户收款帐户，前面补上省市代码
    	if(accNo.length()==15)
    	{
    		if("".equals(this.iRecPrvNo))
    		{
    			throw new TrxException("1305","15位企业户必须设置省市代码信息");
    		}
        	this.iAccNo = this.iRecPrvNo + this.iAccNo;
    	}
        request.getParameters().put("AccNo", this.iAccNo);
    }

    public void setOrderNo(String orderNo)
    {
        iOrderNo = orderNo;
        request.getParameters().put("OrderNo", iOrderNo);

    }

    public void setOrgNo(String orgNo)
    {
        iOrgNo = orgNo;
        request.getParameters().put("OrgNo", iOrgNo);
    }

    /**
     * Sent under the key TrnxType.
     */
    public void setTrnxFlag(String trnxFlag)
    {
        iTrnxFlag = trnxFlag;
        request.getParameters().put("TrnxType", iTrnxFlag);
    }

    public String getIEntryFlag()
    {
        return this.iEntryFlag;
    }

    public void setEntryFlag(String entryFlag)
    {
        iEntryFlag = entryFlag;
        request.getParameters().put("EntryFlag", iEntryFlag);
    }

    public void setAccName(String accName)
    {
        this.iAccName = accName;
        request.getParameters().put("AccName", iAccName);
    }

    public void setcBnk(String cBnk)
    {
        this.icBnk = cBnk;
        request.getParameters().put("cBnk", icBnk);
    }

    public void setPayAccName(String payAccName)
    {
        this.iPayAccName = payAccName;
        request.getParameters().put("PayAccName", iPayAccName);
    }

    /**
     * Same rule for the payer account using the payer province code; a 15-character number without
     * one raises 1305 and leaves PayAccNo unsent.
     */
    public void setPayAccNo(String payAccNo) throws TrxException
    {	
    	this.iPayAccNo =payAccNo;
        
        //15位企业账户付款帐户，前面补上省市代码
    	if(payAccNo.length()==15)
    	{
    		if("".equals(this.iPayPrvNo))
    		{
    			throw new TrxException("1305","15位企业户必须设置省市代码信息");
    		}
           	this.iPayAccNo = this.iPayPrvNo + this.iPayAccNo;
    	}
        request.getParameters().put("PayAccNo", this.iPayAccNo);
    }

    public void setrecaddr(String recaddr)
    {
        this.irecaddr = recaddr;
        request.getParameters().put("recaddr", irecaddr);
    }

    public void setrecpbankno(String recpbankno)
    {
        this.irecpbankno = recpbankno;
        request.getParameters().put("recpbankno", irecpbankno);
    }

    public void setsLkm(String sLkm)
    {
        this.isLkm = sLkm;
        request.getParameters().put("sLkm", isLkm);
    }

    public void setsLkp(String sLkp)
    {
        this.isLkp = sLkp;
        request.getParameters().put("sLkp", isLkp);
    }

    public void setsPrvNm(String sPrvNm)
    {
        this.isPrvNm = sPrvNm;
        request.getParameters().put("sPrvNm", isPrvNm);
    }

    public void setsUsrBnkNm(String sUsrBnkNm)
    {
        this.isUsrBnkNm = sUsrBnkNm;
        request.getParameters().put("sUsrBnkNm", isUsrBnkNm);
    }

    public void setAgentAccNo(String agentAccNo)
    {
        this.iAgentAccNo = agentAccNo;
        request.getParameters().put("AgentAccNo", iAgentAccNo);
    }

    public void setAgentAccName(String agentAccName)
    {
        this.iAgentAccName = agentAccName;
        request.getParameters().put("AgentAccName", iAgentAccName);
    }
}
