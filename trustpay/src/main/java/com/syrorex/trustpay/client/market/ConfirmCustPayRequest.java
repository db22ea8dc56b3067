/*
 * Builds a MARKET request that confirms an earlier collection and names the receiving account.
 * Each setter stores its value in a field and under a fixed key in the request's parameter map;
 * checkRequest, after the superclass checks, reads only that map and throws a TrxException with
 * code 1101 at the first missing or bad value, in the order customer, account type, account,
 * account name, original trace, amount. Several keys keep a prefix, such as iAc, sAcNm and
 * iOrgReqSeqTrace, so a setter and checkRequest must agree on the exact key.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.DoubleUtil;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 确认代收请求类
 *
 */
public class ConfirmCustPayRequest extends MarketTrxRequest {

  private String iReqSeqTrace = null; //原代收流水号
  private BigDecimal iConfirmAmount = null; //确认金额
  private String iBuyerSignInfo = null; //消费者签名数据
  private String iBuyerSignInfo2 = null; //消费者签名数据

 /**
  * These payee and bank fields are carried in the request; of them, checkRequest looks only at the
  * account type, the account and the account name.
  */
 private String iCustType = null; //收款方账户类型
 private String iAc = null; //收款方账户
 private String sAcNm = null; //收款方户名
 private String iProNo = null; //收款方开户银行代号
 private String iAccType = null; //账户类型
 private String iSalerBankType = null;
 private String iSalerBankNo = null; //汇款行行号
 private String iOrderMg = null;
 private String iRemarks = null; //附言
 private String iSalerBankName = null; //汇款行名称
 private String iCustomerNo = null; //客户标识
 private String irecpbankno = ""; //开户银行行号
 private String irecaddr = ""; //开户银行地址

 /**
  * These four start as empty strings, so their getters return an empty string rather than null
  * until a setter runs.
  */
 private String isUsrBnkNm = "";   //收款人开户行名称
 private String isPrvNm = "";      //收款人开户行所在省名称
 private String isLkm = "";        //收款人开户行所在城市名称
 private String isLkp = "";        //收款人开户行支行名称
 private String icBnk = "";      //收款银行号码

  //default construct
  public ConfirmCustPayRequest() {
      this.setBusinessID("MARKET");
  }

  /**
   * 检查交易请求报文
   * @throws TrxException
   */
  protected void checkRequest() throws TrxException {
    //调用通用的检查
    super.checkRequest();

    //取交易参数
    HashMap mParas = request.getParameters();
    // These locals shadow the fields of the same name; the check uses the map values written by
    // setReqSeqTrace and setCustType.
    String iReqSeqTrace = (String) mParas.get("iOrgReqSeqTrace");
    String iCustType = (String) mParas.get("CustType");

    String sConfirmAmount = (String) mParas.get("ConfirmAmount");
    // The amount is parsed before any check, so a non-numeric string throws NumberFormatException
    // from new BigDecimal ahead of every TrxException below.
    BigDecimal tConfirmAmount = sConfirmAmount == null ? null : new BigDecimal(sConfirmAmount);
    String tCustomerNo = (String) mParas.get("CustomerNo");

    String tAc = (String) mParas.get("iAc");
    String tAcName = (String) mParas.get("sAcNm");

    if (tCustomerNo == null || tCustomerNo.trim().length() == 0) {
      throw new TrxException("1101", "缺少客户信息！");
    }

     // Only null and the exact string -1 are rejected; any other value, an empty string included,
     // passes.
     if (iCustType==null || (iCustType).equals("-1")) {
       //判断客户账户类型
       throw new TrxException("1101", "缺少收款方账户类型！");
     }

     if ( tAc==null || (tAc).trim().length()==0) {
       //判断客户账户
       throw new TrxException("1101", "缺少收款方账户！");
     }

     if ( tAcName==null || (tAcName).trim().length()==0) {
       //判断客户账户名称
       throw new TrxException("1101", "缺少收款方户名！");
     }

     if (iReqSeqTrace == null || iReqSeqTrace.trim().length() == 0) {
       //判断用户原请求流水号是否为空
       throw new TrxException("1101", "缺少原付款号！");
     }
     else if (iReqSeqTrace.trim().length() > 20) {
       throw new TrxException("1101",
                              new StringBuffer("缺少原付款号[").append(iReqSeqTrace).append(
           "]的长度超过20！").toString());
     }
     else {
       //判断确认金额是否为空
       if (tConfirmAmount == null) {
         throw new TrxException("1101", "缺少确认金额信息！");
       }else if(tConfirmAmount.doubleValue() <= 0){
         throw new TrxException("1101", new StringBuffer("确认金额[").append(tConfirmAmount.doubleValue()).append("]不正确！").toString());
       }
     }
  }

  public BigDecimal getConfirmAmount() {
    return iConfirmAmount;
  }

    public String getBuyerSignInfo() {
       return iBuyerSignInfo;
   }

    public void setConfirmAmount(BigDecimal aConfirmAmount) {
       iConfirmAmount = aConfirmAmount;
       // The map holds the formatted string, which checkRequest parses back with new BigDecimal.
       request.getParameters().put("ConfirmAmount",DoubleUtil.getFormatBigDecimal(iConfirmAmount));
    }

    public void setBuyerSignInfo(String aBuyerSignInfo) {
        iBuyerSignInfo = aBuyerSignInfo;
        request.getParameters().put("BuyerSignInfo",iBuyerSignInfo);
    }

    public void setBuyerSignInfo2(String aBuyerSignInfo2) {
        iBuyerSignInfo2 = aBuyerSignInfo2;
        request.getParameters().put("BuyerSignInfo2",iBuyerSignInfo2);
    }

  public String getIAc() {
    return iAc;
  }
  public String getIAccType() {
    return iAccType;
  }
  public String getCustType() {
    return iCustType;
  }
  public String getIProNo() {
    return iProNo;
  }
  public String getReqSeqTrace() {
    return iReqSeqTrace;
  }
  public String getSalerBankNo() {
    return iSalerBankNo;
  }
  public String getSalerBankType() {
    return iSalerBankType;
  }

 public String getOrderMg() {
    return iOrderMg;
  }
  public String getRemarks() {
    return iRemarks;
  }
  public String getAcNm() {
    return sAcNm;
  }


 public void setAc(String ac) {
    iAc = ac;
    // Stored under iAc, the key checkRequest reads for the account.
    request.getParameters().put("iAc", iAc);
  }

  public void setAccType(String accType) {
    iAccType = accType;
    // The key is iAcType, which checkRequest does not read.
    request.getParameters().put("iAcType", iAccType);
  }

  public void setCustType(String custType) {
    iCustType = custType;
    request.getParameters().put("CustType", iCustType);
  }

  public void setProNo(String proNo) {
    iProNo = proNo;
    request.getParameters().put("iProNo", iProNo);
  }

  public void setReqSeqTrace(String reqSeqTrace) {
    iReqSeqTrace = reqSeqTrace;
    // The trace goes into the parameter map under iOrgReqSeqTrace, the key checkRequest validates;
    // BatchQueryRequest puts the same key in the control map instead.
    request.getParameters().put("iOrgReqSeqTrace", iReqSeqTrace);
  }

  public void setSalerBankNo(String salerBankNo) {
    iSalerBankNo = salerBankNo;
    request.getParameters().put("iSalerBankNo", iSalerBankNo);
  }

  public void setSalerBankType(String salerBankType) {
    iSalerBankType = salerBankType;
    request.getParameters().put("iSalerBankType", iSalerBankType);
  }

  public void setOrderMg(String orderMg) {
    iOrderMg = orderMg;
    request.getParameters().put("OrderMg", iOrderMg);
  }

    public void setRemarks(String remarks) {
    iRemarks = remarks;
    request.getParameters().put("Remarks", iRemarks);
  }

  public void setAcNm(String acNm) {
    sAcNm = acNm;
    // Key sAcNm is what checkRequest reads as the account name.
    request.getParameters().put("sAcNm", sAcNm);
  }

    /**
     * @param salerBankName The iSalerBankName to set.
     */
    public void setSalerBankName(String salerBankName) {
       iSalerBankName = salerBankName;
        request.getParameters().put("iSalerBankName", iSalerBankName);
    }

	/**
	 * @return Returns the iCustomerNo.
	 */
	public String getCustomerNo() {
		return iCustomerNo;
	}
	/**
	 * @param customerNo The iCustomerNo to set.
	 */
	public void setCustomerNo(String customerNo) {
		iCustomerNo = customerNo;
		// CustomerNo is the key checkRequest tests first.
		request.getParameters().put("CustomerNo", iCustomerNo);
	}

 //设置开户银行行号
  public void setRecpbankno(String recpbankno) {
    irecpbankno = recpbankno;
    request.getParameters().put("recpbankno", irecpbankno);
  }
  //设置开户银行地址
   public void setRecaddr(String recaddr) {
     irecaddr = recaddr;
     request.getParameters().put("recaddr", irecaddr);
   }

   public String getIsLkm() {
     return isLkm;
   }

   public String getIsLkp() {
     return isLkp;
   }

   public String getIsPrvNm() {
     return isPrvNm;
   }

   public String getIsUsrBnkNm() {
     return isUsrBnkNm;
   }

   public void setSLkm(String lkm) {
     isLkm = lkm;
     request.getParameters().put("sLkm", isLkm);
   }

   public void setSLkp(String lkp) {
     isLkp = lkp;
     request.getParameters().put("sLkp", isLkp);
   }

   public void setSPrvNm(String prvNm) {
     isPrvNm = prvNm;
     request.getParameters().put("sPrvNm", isPrvNm);
   }

   public void setSUsrBnkNm(String usrBnkNm) {
     isUsrBnkNm = usrBnkNm;
     request.getParameters().put("sUsrBnkNm", isUsrBnkNm);
   }

   /**
    * The value goes under cBnk; icBnk has no getter, so the parameter map is the only place it can
    * be read back.
    */
   public void setCBnk(String bnk) {
     icBnk = bnk;
     request.getParameters().put("cBnk", icBnk);
   }

}
