/*
 * Base class for requests that validate a control map, post it to the payment platform over HTTP
 * and turn the reply into a TrxResponse. Callers and subclasses fill the shared RequestEnvelop
 * through setters that copy each value into its control map. extendPostRequest then sets the
 * configured merchant number, runs checkRequest, stamps a version, serializes through the shared
 * transformer, sends via sendMessage and parses the reply. Exceptions from these steps are caught
 * and returned as a TrxResponse with an error code rather than thrown. Each call opens a fresh
 * LogWriter and closes it into the transaction log file.
 */
package com.syrorex.trustpay.client;

import com.syrorex.trustpay.encoding.SerializationContext;
import com.syrorex.trustpay.encoding.SerializationContextImpl;
import com.syrorex.trustpay.envelop.RequestEnvelop;
import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.exception.AppException;
import com.syrorex.trustpay.transformer.Transformer;
import com.syrorex.trustpay.transformer.TransformerFactory;
import com.syrorex.trustpay.util.HttpClientProcessor;
import com.syrorex.trustpay.util.LogWriter;
import com.syrorex.trustpay.util.MerchantConfig;

import java.util.HashMap;

/**
 * 请求报文接口（受理业务的处理基类）
 */
public abstract class TrxRequest
{
    // 交易码
    protected String iFunctionID = "";

    // 业务类型：FUND、B2C、B2B、EBPP、MARKET
    protected String iBusinessID = "";

    // 渠道类型：01、02、03、04
    protected String iChannelType = "01";

    // 商户号
    protected String iMerchantID = "";

    // 合作方备注
    private String iMerchantRemarks = "";

    /**
     * A single static transformer is shared by every instance and subclass; it both packs outgoing
     * requests and parses replies.
     */
    private static Transformer transformer = TransformerFactory.getTransformer();

    /**
     * checkRequest reads the control map, not the i-prefixed fields, so values only count once a
     * setter has written them here.
     */
    protected RequestEnvelop request = new RequestEnvelop();

    private LogWriter iLogWriter = null;

    public TrxRequest()
    {
        // The field initializer alone leaves the control map without ChannelType, so the
        // constructor goes through the setter to write the default "01" into it.
        setChannelType("01");
    }

    /**
     * 确认提交请求信息有效性
     */
    protected void checkRequest() throws TrxException
    {
        HashMap mControl = request.getControl();
        String sBusinessID = (String)mControl.get("BusinessID");
        String sChannelType = (String)mControl.get("ChannelType");
        String sMerchantID = (String)mControl.get("MerchantID");
        String sFunctionID = (String)mControl.get("FunctionID");

        // Wrapping both sides in pipes makes this an exact-token test: "B2C" becomes "|B2C|" and
        // matches, while "B2", an empty value or a missing key (rendered as "|null|") is not found
        // and is rejected.
        if("|FUND|B2C|B2B|EBPP|MARKET|".indexOf("|"+sBusinessID+"|")==-1){
         throw new TrxException("1101", "业务类型["+sBusinessID+"]不支持" );
        }
        if("|01|02|03|04|".indexOf("|"+ sChannelType+"|")==-1){
          throw new TrxException("1101", "渠道类型["+sChannelType+"]不支持" );
        }
        // Checks run in a fixed order (business type, channel, merchant, function), so only the
        // first failing field is reported.
        if ((sMerchantID == null) || (sMerchantID.length() != ILength.MERCHANTID_LEN)){
          throw new TrxException("1101", "商户号["+sMerchantID+"]不正确，长度应为15位" );
        }
        if ((sFunctionID == null) || (sFunctionID.length() != ILength.FUNCTION_LEN))
        {
           throw new TrxException("1101", "交易码["+sFunctionID+"]不正确，长度应为4位" );
        }
    }

    /**
     * 交易请求
     */
    public TrxResponse postRequest() {
        // Uses the merchant at index 1 in the merchant configuration.
        return extendPostRequest(1);
    }
    /**
     * 交易请求
     */
    public TrxResponse postRequest(int merchantIndex) {
        return extendPostRequest(merchantIndex);
    }
    /**
     * 交易请求
     */
    public TrxResponse extendPostRequest(int merchantIndex)
    {
        iLogWriter = new LogWriter();

        TrxResponse tTrxResponse = new TrxResponse();
        String tResponseMessage = null;
        String tRequestMessage = null;
        ResponseEnvelop response = null;
        HashMap mControl = null;

        String tReturnCode = null;
        String tErrorMessage = null;
        try
        {
            // The merchant number always comes from configuration, so any value set earlier with
            // setMerchantID is overwritten before validation.
            String sMerchantNo = MerchantConfig.getUniqueInstance().getMerchantID(merchantIndex);
            request.getControl().put("MerchantID", sMerchantNo);
            setMerchantID(sMerchantNo);

            this.iLogWriter.logNewLine("[1]检查商户提交请求内容合法性：");
            checkRequest();
            this.iLogWriter.log("成功");
            // The version is stamped after validation, so checkRequest never sees it.
            request.getControl().put("Version", "Java_V3.5.1");
            // 打包请求内容
            tRequestMessage = transformer.doRequestNew(request,merchantIndex);
            // 发送请求信息
            tResponseMessage = sendMessage(tRequestMessage);

            response = transformer.doResponse(tResponseMessage);
            tTrxResponse.setResponseMessage(response);
            mControl = response.getControl();
            if (mControl != null)
            {
                tReturnCode = (String)mControl.get("ReturnCode");
                tErrorMessage = (String)mControl.get("ReturnMessage");
            }
            // A missing control section and a missing ReturnCode both end here; the 1303 exception
            // is caught below and becomes the returned response.
            if (tReturnCode == null){
                throw new TrxException("1303", "无法辨识网上支付平台的交易结果", "无法取得[ReturnCode]!");
            }
            if (tErrorMessage != null){
                tTrxResponse.setErrorMessage(tErrorMessage.toString());
            }
            tTrxResponse.setReturnCode(tReturnCode);
            tTrxResponse.setResponseMessage(response);

        }
        catch (AppException e)
        {
            this.iLogWriter.logNewLine("交易结果：[" + e.getMessageKey() + "]");
            this.iLogWriter.logNewLine("错误信息：[" + e.getMessage() + "]");
            tTrxResponse = new TrxResponse(e.getMessageKey(), e.getMessage());
        }
        catch (TrxException e)
        {
            this.iLogWriter.logNewLine("交易结果：[" + e.getCode() + "]");
            this.iLogWriter.logNewLine("错误信息：[" + e.getMessage() + "]");
            tTrxResponse = new TrxResponse(e.getCode(), e.getMessage());
        }
        catch (Exception e)
        {
        	// Any other failure, including a runtime error from the transformer or HTTP client, is
        	// mapped to code 1999 with the exception message appended.
        	e.printStackTrace();
            tTrxResponse = new TrxResponse("1999", "系统发生无法预期的错误 - " + e.getMessage());
        }
        finally
        {
            if (this.iLogWriter != null)
            {
                try
                {
                    // Errors while closing the log are swallowed so they cannot replace the
                    // response already built.
                    this.iLogWriter.closeWriter(MerchantConfig.getTrxLogFile());
                }
                catch (Exception e)
                {
                }
            }
        }
        return tTrxResponse;
    }

    /**
     * 提交请求电子商务平台
     */
    private String sendMessage(String tMessage) throws TrxException
    {
        // Depends on iLogWriter having been created by extendPostRequest, so it can only run from
        // within that method.
        this.iLogWriter.logNewLine("[2]提交农行电子商务平台的原始报文：");
        this.iLogWriter.logNewLine(tMessage);
        HttpClientProcessor client = new HttpClientProcessor(this.iLogWriter);
        return client.sendMessage(tMessage);
    }

    /**
     * Serializes the Control, Parameters and Resultsets sections, in that order, into one buffer,
     * skipping any that are null.
     */
    private String getRequestMsg(RequestEnvelop request)throws TrxException{
//       生成请求信息
       StringBuffer sbMessage = new StringBuffer("");
       StringBuffer sbMSG = new StringBuffer("");
       if (request.getControl() != null)
       {
           SerializationContext ctx = new SerializationContextImpl();
           ctx.serialize("Control", sbMessage, request.getControl());
       }
       if (request.getParameters() != null)
       {
           SerializationContext ctx = new SerializationContextImpl();
           ctx.serialize("Parameters", sbMessage, request.getParameters());
       }
       if (request.getResultsets() != null)
       {
           SerializationContext ctx = new SerializationContextImpl();
           ctx.serialize("Resultsets", sbMessage, request.getResultsets());
       }
       sbMSG.append("<Message>").append(sbMessage.toString())
                        .append("</Message>");
       return sbMessage.toString();
    }

    public String getBusinessID()
    {
        return this.iBusinessID;
    }

    public void setBusinessID(String aBusinessID)
    {
        this.iBusinessID = aBusinessID;
        // Like the other setters, this keeps the field and the control map entry in step.
        request.getControl().put("BusinessID",this.iBusinessID);
    }

    public String getFunctionID()
    {
        return this.iFunctionID;
    }

    public void setFunctionID(String aFunctionID)
    {
        this.iFunctionID = aFunctionID;
        request.getControl().put("FunctionID",this.iFunctionID);
    }

    public String getMerchantID()
    {
        return this.iMerchantID;
    }

    public void setMerchantID(String merchantID)
    {
        this.iMerchantID = merchantID;
        request.getControl().put("MerchantID",merchantID);
    }

    public String getChannelType()
    {
        return this.iChannelType;
    }

    public void setChannelType(String sChannelType)
    {
        this.iChannelType = sChannelType;
        request.getControl().put("ChannelType",this.iChannelType);
    }

    public String getMerchantRemarks()
    {
        return this.iMerchantRemarks;
    }

    public void setMerchantRemarks(String sMerchantRemarks)
    {
        this.iMerchantRemarks = sMerchantRemarks;
        request.getControl().put("MerchantRemarks",this.iMerchantRemarks);
    }
}
