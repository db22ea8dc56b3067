/*
 * Holds the outcome of one exchange with the payment platform: a trimmed return code, an error
 * message and the reply. The reply is kept either as a parsed ResponseEnvelop or, for documents
 * passed to init(XMLDocument), as an XMLDocument. The Control ReturnCode decides isSuccess, which
 * is true only for code 0000. Most getters read one key from the envelope's Parameters; many
 * return it only when isSuccess holds and give "" otherwise, while the rest return it whatever the
 * code. Amount and count getters turn the string into BigDecimal or int and fall back to zero when
 * the key is missing or empty.
 */
package com.syrorex.trustpay.client;

import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.transformer.Transformer;
import com.syrorex.trustpay.transformer.TransformerFactory;
import com.syrorex.trustpay.util.XMLDocument;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 响应结果类
 */
public class TrxResponse implements ITrxResponse
{
    /**
     * Shared by every response; parses the reply XML into an envelope.
     */
    private static Transformer transformer = TransformerFactory.getTransformer();
    /**
     * 交易返回码
     */
    protected String iReturnCode = "";
    /**
     * 错误信息
     */
    protected String iErrorMessage = "";

    protected String iBReturnCode = "";

    protected String iBErrorMessage = "";

    /**
     * Starts as an empty envelope and becomes null only through setResponseMessage(null), which
     * the getters below guard against.
     */
    protected ResponseEnvelop response = new ResponseEnvelop();
    /**
     * 响应消息
     */
    protected XMLDocument iResponseMessage = new XMLDocument("");

    /**
     * 构造函数
     *
     * @param aXML
     *            java.lang.String
     */
    public TrxResponse(String aXML) throws TrxException
    {
        // Parse failures do not escape: init records them as return code 1303 or 1999 together
        // with a message.
        init(aXML);
    }

    /**
     * Leaves the return code and message as empty strings, so isSuccess is false until
     * setReturnCode is called. TrxRequest.extendPostRequest starts from this state and fills in
     * the code, message and envelope itself.
     */
    protected TrxResponse()
    {
    }

    /**
     * 构造函数
     *
     * @param aReturnCode
     *            String
     * @param aErrorMessage
     *            String
     */
    public TrxResponse(String aReturnCode, String aErrorMessage)
    {
        // Both arguments must be non-null, since the setters trim them.
        setReturnCode(aReturnCode);
        setErrorMessage(aErrorMessage);
    }

    /**
     * 解析返回文档 并置中所需变量
     *
     * @param aXML
     *            java.lang.String
     */
    protected void init(String aXML) throws TrxException
    {
        try
        {
            // If Control is present, its ReturnCode and ReturnMessage replace the defaults; a
            // missing ReturnCode raises 1303.
            this.response = transformer.doResponse(aXML);

            // When the reply has no Control map, iReturnCode keeps its initial value "", which is
            // not null, so no 1303 is raised. The response then ends with an empty code and
            // isSuccess returns false.
            HashMap mControl = this.response.getControl();
            if(mControl != null)
            {
                // Map lookups give null for a missing key, which overwrites the "" defaults; the
                // checks that follow then see that null.
                this.iReturnCode = (String)mControl.get("ReturnCode");
                this.iErrorMessage = (String)mControl.get("ReturnMessage");
            }
            if (iReturnCode == null)
                throw new TrxException("1303", "无法辨识网上支付平台的交易结果", "无法取得[ReturnCode]!");
            // If Control holds ReturnCode but not ReturnMessage, iErrorMessage stays null after
            // this block, so getErrorMessage returns null rather than "".
            if (iErrorMessage != null)
            {
                setErrorMessage(iErrorMessage.toString());
            }
            // The code is trimmed on the way in: a reply carrying " 0000 " is stored as "0000" and
            // isSuccess returns true.
            setReturnCode(iReturnCode);
            setResponseMessage(response);
        }
        catch (TrxException e)
        {
            // For the missing-code case raised above, this stores 1303 and joins the two texts
            // passed to that TrxException with " - ". If doResponse itself failed, this.response
            // still holds the previous envelope, which is the empty one for a new instance.
            setReturnCode(e.getCode());
            // Message and detail are joined as "<message> - <detail>".
            setErrorMessage(e.getMessage() + " - " + e.getDetailMessage());
        }
        catch (Exception e)
        {
            // Any failure other than TrxException is recorded as 1999.
            setReturnCode("1999");
            // If the exception has no message, string concatenation puts the word null at the end
            // of the text.
            setErrorMessage("系统发生无法预期的错误 - " + e.getMessage());
        }
    }

    /**
     * 解析返回文档 并置中所需变量
     *
     * @param aXMLDocument
     *            XMLDocument
     */
    protected void init(XMLDocument aXMLDocument) throws TrxException
    {
        // Reads the return code from the ReturnCode tag and the message from ErrorMessage; the
        // envelope is left untouched.
        XMLDocument tReturnCode = aXMLDocument.getValue("ReturnCode");
        // Unlike init(String), this overload does not catch its own 1303. The exception reaches
        // the caller, and neither the code, the message nor iResponseMessage is changed.
        if (tReturnCode == null)
            throw new TrxException("1303", "无法辨识网上支付平台的交易结果", "无法取得[ReturnCode]!");
        setReturnCode(tReturnCode.toString());
        // ErrorMessage is optional; when the tag is absent the previous message is kept, which is
        // "" for a new instance.
        XMLDocument tErrorMessage = aXMLDocument.getValue("ErrorMessage");
        if (tErrorMessage != null)
        {
            setErrorMessage(tErrorMessage.toString());
        }
        // Stored last, so a document without ReturnCode is never kept.
        this.iResponseMessage = aXMLDocument;
    }

    /**
     * 交易是否成功
     *
     */
    public boolean isSuccess()
    {
        // Only the exact code 0000 counts as success; codes are trimmed when set, so surrounding
        // spaces do not matter.
        return "0000".equals(this.iReturnCode);
    }

    /**
     * 设置交易返回码
     *
     * @param aReturnCode
     *            String
     * @return TrxResponse
     */
    public TrxResponse setReturnCode(String aReturnCode)
    {
        // Trimmed so comparisons such as isSuccess ignore padding; a null code throws
        // NullPointerException.
        this.iReturnCode = aReturnCode.trim();
        // Returns this so calls can be chained, as in setReturnCode("0000").setErrorMessage("").
        return this;
    }

    /**
     * 取得交易返回码
     *
     * @return String
     */
    public String getReturnCode()
    {
        // After init(String) this is never null, because a missing ReturnCode is replaced by 1303
        // in its catch block.
        return this.iReturnCode;
    }

    /**
     * 设置错误信息
     *
     * @param aErrorMessage
     *            String
     * @return TrxResponse
     */
    public TrxResponse setErrorMessage(String aErrorMessage)
    {
        // A null message throws NullPointerException, because it is trimmed.
        this.iErrorMessage = aErrorMessage.trim();
        return this;
    }

    /**
     * 取得错误信息
     *
     * @return String
     */
    public String getErrorMessage()
    {
        // Can be null after init(String) when the reply had a ReturnCode but no ReturnMessage.
        return this.iErrorMessage;
    }

    /**
     * For a notice parsed with init(XMLDocument) this is still the empty envelope created with the
     * object, so the notice's document is reached only through getValue.
     */
    public ResponseEnvelop getResponseMessage()
    {
        return this.response;
    }

    /**
     * Passing null makes the envelope-based getters return their defaults, "" or zero, instead of
     * reading the reply.
     */
    public void setResponseMessage(ResponseEnvelop aResponseEnvelop)
    {
        this.response = aResponseEnvelop;
    }

    /**
     * Getters guarded by isSuccess return "" for failed replies. On success they return the raw
     * map value, which is null if the key is absent.
     */
    public String getReturnURL()
    {
        String sReturnURL = "";
        if(response==null) return sReturnURL;
        if(isSuccess())
        {
            sReturnURL = (String)this.response.getParameters().get("ReturnURL");
        }
        return sReturnURL;
    }

    public String getAccName()
    {
        String sAccName = "";
        if(response==null) return sAccName;
        if(isSuccess())
        {
            sAccName = (String)this.response.getParameters().get("AccName");
        }
        return sAccName;
    }

    public String getAccDate()
    {
        String sAccDate = "";
        if(response==null) return sAccDate;
        if(isSuccess())
        {
            sAccDate = (String)this.response.getParameters().get("AccDate");
        }
        return sAccDate;
    }

    public String getRspRef()
    {
        String sRspRef = "";
        if(response==null) return sRspRef;
        if(isSuccess())
        {
            sRspRef = (String)this.response.getParameters().get("RspRef");
        }
        return sRspRef;
    }

    /**
     * OrderStatus and OrderStatusRSF are separate keys, and both are read only when isSuccess
     * holds.
     */
    public String getOrderStatus()
    {
        String sOrderStatus = "";
        if(response==null) return sOrderStatus;
        if(isSuccess())
        {
            sOrderStatus = (String)this.response.getParameters().get("OrderStatus");
        }
        return sOrderStatus;
    }

    public String getOrderStatusRSF()
    {
        String sOrderStatusRSF = "";
        if(response==null) return sOrderStatusRSF;
        if(isSuccess())
        {
            sOrderStatusRSF = (String)this.response.getParameters().get("OrderStatusRSF");
        }
        return sOrderStatusRSF;
    }

    public String getAccountStatus()
    {
        String sAccountStatus = "";
        if(response==null) return sAccountStatus;
        if(isSuccess())
        {
            // Uses the same key as getCAcSts, but this getter is only filled on success.
            sAccountStatus = (String)this.response.getParameters().get("cAcSts");
        }
        return sAccountStatus;
    }

    public String getMerchantID()
    {
        String sMerchantID = "";
        // Control is tested for null here because init(String) accepts replies without a Control
        // map.
        if(response==null || response.getControl()==null) return sMerchantID;
        // Read from Control and without a success check, so it is available on failed replies too.
        sMerchantID = (String)this.response.getControl().get("MerchantID");
        return sMerchantID;
    }

    public String getFunctionID()
    {
        String sFunctionID = "";
        if(response==null || response.getControl()==null) return sFunctionID;
        // Read from the reply envelope's Control, so it is whatever the platform returned under
        // FunctionID, or null if that key is absent.
        sFunctionID = (String)this.response.getControl().get("FunctionID");
        return sFunctionID;
    }

    public String getOrderID()
    {
        String sOrderID = "";
        if(response==null) return sOrderID;
        // The order number is read from the OrderNo key and returned whatever the return code.
        sOrderID = (String)this.response.getParameters().get("OrderNo");
        return sOrderID;
    }

    public String getOrderDate()
    {
        String sOrderDate = "";
        if(response==null) return sOrderDate;
        // Like getOrderID, this is read whatever the return code is, so a failed reply can still
        // expose its OrderDate.
        sOrderDate = (String)this.response.getParameters().get("OrderDate");
        return sOrderDate;
    }

    /**
     * OrderAmount is parsed as is: "12.50" gives 12.50 with scale 2. A reply without it, or a
     * failed post, gives 0.00.
     */
    public BigDecimal getOrderAmount()
    {
        String sOrderAmount = "";
        // The default has scale 2, and BigDecimal.equals compares scale. A missing amount here is
        // therefore not equal under equals to getBillAmt's default of "0", which has scale 0.
        BigDecimal dOrderAmount = new BigDecimal("0.00");
        if(response!=null)
        {
            sOrderAmount = (String)this.response.getParameters().get("OrderAmount");
        }
        if (sOrderAmount != null && !"".equals(sOrderAmount))
            dOrderAmount = new BigDecimal(sOrderAmount);
        return dOrderAmount;
    }

    public String getBatchID()
    {
        String sBatchID = "";
        if(response==null) return sBatchID;
        sBatchID = (String)this.response.getParameters().get("BatchID");
        return sBatchID;
    }

    public String getBatchDate()
    {
        String sBatchDate = "";
        if(response==null) return sBatchDate;
        sBatchDate = (String)this.response.getParameters().get("BatchDate");
        return sBatchDate;
    }

    public BigDecimal getTotalAmount()
    {
        String sTotalAmount = "";
        BigDecimal dTotalAmount = new BigDecimal("0.00");
        if(response!=null)
        {
            // Read without a success check, so a failed reply that still carries TotalAmount
            // reports it.
            sTotalAmount = (String)this.response.getParameters().get("TotalAmount");
        }
        if (sTotalAmount != null && !"".equals(sTotalAmount))
            dTotalAmount = new BigDecimal(sTotalAmount);
        return dTotalAmount;
    }

    public int getTotalCount()
    {
        String sTotalCount = "";
        int iTotalCount = 0;
        if(response!=null)
        {
            sTotalCount = (String)this.response.getParameters().get("TotalCount");
        }
        if (sTotalCount != null && !"".equals(sTotalCount))
            iTotalCount = Integer.parseInt(sTotalCount);
        return iTotalCount;
    }

    public String getBankCardNo()
    {
        String sBankCardNo = "";
        if(response==null) return sBankCardNo;
        // Card and certificate fields are returned without a success check.
        sBankCardNo = (String)this.response.getParameters().get("BankCardNo");
        return sBankCardNo;
    }

    public String getCertificateNo()
    {
        String sCertificateNo = "";
        if(response==null) return sCertificateNo;
        sCertificateNo = (String)this.response.getParameters().get("CertificateNo");
        return sCertificateNo;
    }

    public String getCertificateType()
    {
        String sCertificateType = "";
        if(response==null) return sCertificateType;
        sCertificateType = (String)this.response.getParameters().get("CertificateType");
        return sCertificateType;
    }

    public String getValue(String aTag)
    {
        // A posted reply that succeeded gives its Parameter; a notice, whose envelope stays empty,
        // gives the value in the document set by init(XMLDocument).
        if (response != null && isSuccess() && response.getParameters().containsKey(aTag))
            return (String) this.response.getParameters().get(aTag);
        // Reached when the reply failed or Parameters lacks the tag. For a posted reply,
        // iResponseMessage is the document built from "" at construction.
        return this.iResponseMessage.getValueNoNull(aTag);
    }

    public String getCAcStsSf()
    {
        String cAcStsSf = "";
        if(response==null) return cAcStsSf;
        // Returned without a success check, unlike getAccountStatus.
        cAcStsSf = (String)this.response.getParameters().get("cAcStsSf");
        return cAcStsSf;
    }

    public String getCAcSts()
    {
        String cAcSts = "";
        if(response==null) return cAcSts;
        cAcSts = (String)this.response.getParameters().get("cAcSts");
        return cAcSts;
    }

    public String getCustomerNo()
    {
        String sCustomerNo = "";
        if(response==null) return sCustomerNo;
        sCustomerNo = (String)this.response.getParameters().get("CustomerNo");
        return sCustomerNo;
    }

    /**
     * ContractID, like the fields after it, is read only when isSuccess holds; a failed reply
     * gives "" even if the key is present.
     */
    public String getContractID()
    {
        String sContractID = "";
        if(response==null) return sContractID;
        if(isSuccess())
        {
            sContractID = (String)this.response.getParameters().get("ContractID");
        }
        return sContractID;
    }

    /**
     * Unlike getOrderAmount, the buyer and seller amounts are returned as raw strings with no
     * numeric parsing.
     */
    public String getBuyerAmount()
    {
        String sBuyerAmount = "";
        if(response==null) return sBuyerAmount;
        if(isSuccess())
        {
            sBuyerAmount = (String)this.response.getParameters().get("BuyerAmount");
        }
        return sBuyerAmount;
    }

    public String getSalerAmount()
    {
        String sSalerAmount = "";
        if(response==null) return sSalerAmount;
        if(isSuccess())
        {
            sSalerAmount = (String)this.response.getParameters().get("SalerAmount");
        }
        return sSalerAmount;
    }

    public String getEntryFlagDate()
    {
        String sEntryFlagDate = "";
        if(response==null) return sEntryFlagDate;
        if(isSuccess())
        {
            sEntryFlagDate = (String)this.response.getParameters().get("EntryFlagDate");
        }
        return sEntryFlagDate;
    }

    public String getEntryFlag()
    {
        String sEntryFlag = "";
        if(response==null) return sEntryFlag;
        if(isSuccess())
        {
            sEntryFlag = (String)this.response.getParameters().get("EntryFlag");
        }
        return sEntryFlag;
    }

    public String getInterBankFee()
    {
        String sInterBankFee = "";
        if(response==null) return sInterBankFee;
        if(isSuccess())
        {
            sInterBankFee = (String)this.response.getParameters().get("InterBankFee");
        }
        return sInterBankFee;
    }

    public String getHeadList()
    {
        String sHeadList = "";
        if(response==null) return sHeadList;
        if(isSuccess())
        {
            // Like KeyNext, the lists are Parameters (IParameterTagName.PARA_HEADLIST).
            sHeadList = (String)this.response.getParameters().get("HeadList");
        }
        return sHeadList;
    }

    public String getResultList()
    {
        String sResultList = "";
        if(response==null) return sResultList;
        if(isSuccess())
        {
            sResultList = (String)this.response.getParameters().get("ResultList");
        }
        return sResultList;
    }

    public String getKeyNext()
    {
        String sKeyNext = "";
        if(response==null) return sKeyNext;
        if(isSuccess())
        {
            sKeyNext = (String)this.response.getParameters().get("KeyNext");
        }
        return sKeyNext;
    }

    public String getAccInfo()
    {
        String sAccInfo = "";
        if(response==null) return sAccInfo;
        if(isSuccess())
        {
            sAccInfo = (String)this.response.getParameters().get("AccInfo");
        }
        return sAccInfo;
    }

    public String getStatus()
    {
        String sStatus = "";
        if(response==null) return sStatus;
        if(isSuccess())
        {
            sStatus = (String)this.response.getParameters().get("Status");
        }
        return sStatus;
    }

    public String getBatchRecords()
    {
        String sBatchRecords = "";
        if(response==null) return sBatchRecords;
        if(isSuccess())
        {
            sBatchRecords = (String)this.response.getParameters().get("BatchRecords");
        }
        return sBatchRecords;
    }

    /**
     * FileContent and FileFormat come back under separate keys; the content is returned as the
     * string held in Parameters, cast and not decoded.
     */
    public String getFileContent()
    {
        String sFileContent = "";
        if(response==null) return sFileContent;
        if(isSuccess())
        {
            sFileContent = (String)this.response.getParameters().get("FileContent");
        }
        return sFileContent;
    }

    public String getFileFormat()
    {
        String sFileFormat = "";
        if(response==null) return sFileFormat;
        if(isSuccess())
        {
            sFileFormat = (String)this.response.getParameters().get("FileFormat");
        }
        return sFileFormat;
    }

    public String getIDCardNo()
    {
        String sIDCardNo = "";
        if(response==null) return sIDCardNo;
        if(isSuccess())
        {
            sIDCardNo = (String)this.response.getParameters().get("IDCardNo");
        }
        return sIDCardNo;
    }

    public String getAreaCode()
    {
        String sAreaCode = "";
        if(response==null) return sAreaCode;
        if(isSuccess())
        {
            sAreaCode = (String)this.response.getParameters().get("AreaCode");
        }
        return sAreaCode;
    }

    public String getBranchNo()
    {
        String sBranchNo = "";
        if(response==null) return sBranchNo;
        if(isSuccess())
        {
            sBranchNo = (String)this.response.getParameters().get("BranchNo");
        }
        return sBranchNo;
    }

    public String getBetAccount()
    {
        String sBetAccount = "";
        if(response==null) return sBetAccount;
        if(isSuccess())
        {
            sBetAccount = (String)this.response.getParameters().get("BetAccount");
        }
        return sBetAccount;
    }

    public String getBReturnCode()
    {
        String sBReturnCode = "";
        if(response==null) return sBReturnCode;
        if(isSuccess())
        {
            // Read from the reply's Parameters, separately from the return code that isSuccess
            // tests.
            sBReturnCode = (String)this.response.getParameters().get("BReturnCode");
        }
        return sBReturnCode;
    }

    public String getBErrorMessage()
    {
        String sBErrorMessage = "";
        if(response==null) return sBErrorMessage;
        if(isSuccess())
        {
            // The key is BReturnMessage, not BErrorMessage.
            sBErrorMessage = (String)this.response.getParameters().get("BReturnMessage");
        }
        return sBErrorMessage;
    }

    public String getCustNo()
    {
        String sCustNo = "";
        if(response==null) return sCustNo;
        if(isSuccess())
        {
            sCustNo = (String)this.response.getParameters().get("CustNo");
        }
        return sCustNo;
    }

    public String getSignDate()
    {
        String sSignDate = "";
        if(response==null) return sSignDate;
        if(isSuccess())
        {
            sSignDate = (String)this.response.getParameters().get("SignDate");
        }
        return sSignDate;
    }

    public String getSignTime()
    {
        String sSignTime = "";
        if(response==null) return sSignTime;
        if(isSuccess())
        {
            sSignTime = (String)this.response.getParameters().get("SignTime");
        }
        return sSignTime;
    }

    public String getCustToEntAccountDetail()
    {
        String sCustToEntAccountDetail = "";
        if(response==null) return sCustToEntAccountDetail;
        if(isSuccess())
        {
            sCustToEntAccountDetail = (String)this.response.getParameters().get("CustToEntAccountDetail");
        }
        return sCustToEntAccountDetail;
    }

    public BigDecimal getBillAmt()
    {

        String sBillAmt = "";
        // The default scale is 0 here, unlike the 0.00 used by getOrderAmount and getTotalAmount.
        BigDecimal dBillAmt = new BigDecimal("0");
        if (response != null)
        {
            // The amount is read from the TrnxAmt key and must be a decimal string: "100" gives
            // 100 with scale 0.
            sBillAmt = (String) this.response.getParameters().get("TrnxAmt");
        }
        // An empty TrnxAmt is treated like a missing one and yields the default zero. Any other
        // value is parsed and may throw NumberFormatException.
        if (sBillAmt != null && !"".equals(sBillAmt))
            dBillAmt = new BigDecimal(sBillAmt);
        return dBillAmt;
    }

    public String getBillType()
    {
        String sBillType = "";
        if (response == null) return sBillType;
        if (isSuccess())
        {
            // The bill type comes from the TrnxType key.
            sBillType = (String) this.response.getParameters().get("TrnxType");
        }
        return sBillType;
    }

    /**
     * SubAcctNo and CustSubAcctNo are separate keys; this getter reads only SubAcctNo.
     */
    public String getSubAcctNo()
    {
        String sSubAcctNo = "";
        if (response == null) return sSubAcctNo;
        if (isSuccess())
        {
            sSubAcctNo = (String) this.response.getParameters()
                    .get("SubAcctNo");
        }
        return sSubAcctNo;
    }

    public String getAuthCode()
    {
        String sAuthCode = "";
        if (response == null) return sAuthCode;
        if (isSuccess())
        {
            sAuthCode = (String) this.response.getParameters().get("AuthCode");
        }
        return sAuthCode;
    }

    // 保证金

    public String getBZJCashInNum()
    {
        String sBZJCashInNum = "";
        if (response == null) return sBZJCashInNum;
        if (isSuccess())
        {
            // The count is returned as the raw string, not parsed to an int as getTotalCount does.
            sBZJCashInNum = (String) this.response.getParameters().get(
                    "BZJCashInNum");
        }
        return sBZJCashInNum;
    }

    public String getBZJCashInDetail()
    {
        String sBZJCashInDetail = "";
        if (response == null) return sBZJCashInDetail;
        if (isSuccess())
        {
            // Detail rows use the generic Detail key.
            sBZJCashInDetail = (String) this.response.getParameters().get(
                    "Detail");
        }
        return sBZJCashInDetail;
    }

    public String getCustSubAcctNo()
    {
        String sCustSubAcctNo = "";
        if (response == null) return sCustSubAcctNo;
        if (isSuccess())
        {
            sCustSubAcctNo = (String) this.response.getParameters().get(
                    "CustSubAcctNo");
        }
        return sCustSubAcctNo;
    }

}
