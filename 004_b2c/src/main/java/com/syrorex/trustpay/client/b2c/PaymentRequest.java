/*
 * Builds, checks and serializes a B2C payment request on top of TrxRequest. Fields are set either
 * through chained setters or by the XMLDocument constructor, which reads each value by element
 * name. checkRequest validates those fields against the code constants and byte limits below,
 * throwing TrxException at the first failure. getRequestMessage turns the same fields into a
 * TrxRequest XML message of type PayReq, and constructResponse wraps the reply in a plain
 * TrxResponse.
 */
package com.syrorex.trustpay.client.b2c;

import com.syrorex.trustpay.client.DataVerifier;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxRequest;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.client.XMLDocument;

public class PaymentRequest extends TrxRequest
{
    /**
     * Stays null until set; checkRequest rejects null, and getRequestMessage dereferences it
     * without a check.
     */
    private Order        iOrder = null;
    /**
     * Optional: when null, the Insure element is left out of the message and insurance validation
     * is skipped.
     */
    private Insure       iInsure =null;
    /**
     * These defaults already pass the product, notify and payment type checks, but the empty URL
     * default does not, so a URL must always be set.
     */
    private String       iProductType = PRD_TYPE_ONE;
    private String       iNotifyType = NOTIFY_TYPE_URL;
    private String       iPaymentType = PAY_TYPE_ABC;
    private String       iResultNotifyURL = "";
    private String       iMerchantRemarks = "";

    public static final String PRD_TYPE_ONE = "1";
    public static final String PRD_TYPE_TWO = "2";

    public static final String PAY_TYPE_ABC = "1";
    public static final String PAY_TYPE_INT = "2";
    public static final String PAY_TYPE_CREDIT = "3";
    public static final String PAY_TYPE_ALL = "A";
    public static final String PAY_TYPE_CBP = "5";
    public static final String PAY_TYPE_UCBP = "6";

    public static final String NOTIFY_TYPE_URL = "0";
    public static final String NOTIFY_TYPE_SERVER = "1";

    /**
     * Both limits count bytes from String.getBytes() in the platform default charset, not
     * characters.
     */
    public static final int RESULT_NOTIFY_URL_LEN = 200;
    public static final int MERCHANT_REMARKS_LEN = 500;
    /**
     * Public and mutable, so it can be assigned without the setter; checkRequest still validates
     * it against the four link types below.
     */
    public String iPaymentLinkType = "1";
    public static final String PAY_LINK_TYPE_NET = "1";
    public static final String PAY_LINK_TYPE_MOBILE = "2";
    public static final String PAY_LINK_TYPE_TV = "3";
    public static final String PAY_LINK_TYPE_IC = "4";
    
    public PaymentRequest()
    {
      super("B2C");
    }

    /**
     * Order and Insure are both read from the same document, so Insure is never null on this path
     * and its type decides whether it is validated. URL and remarks go through the trimming
     * setters.
     */
    public PaymentRequest(XMLDocument aXMLDocument)
    {
       super("B2C");

       // set attributes
      setOrder(new Order(aXMLDocument));
      setProductType(aXMLDocument.getValueNoNull("ProductType"));
      setPaymentType(aXMLDocument.getValueNoNull("PaymentType"));
      setNotifyType(aXMLDocument.getValueNoNull("NotifyType"));
      setResultNotifyURL(aXMLDocument.getValueNoNull("ResultNotifyURL"));
      setMerchantRemarks(aXMLDocument.getValueNoNull("MerchantRemarks"));
	  setPaymentLinkType(aXMLDocument.getValueNoNull("PaymentLinkType"));
	  setInsure(new Insure(aXMLDocument));  
    }

    /**
     * Elements are written in a fixed order: TrxType PayReq, the order XML, the scalar fields,
     * then Insure only when present.
     */
    protected XMLDocument getRequestMessage()
    {
       StringBuffer tMessage = new StringBuffer("");

       tMessage.append("<TrxRequest>");
       tMessage.append("<TrxType>").append(TrxType.TRX_TYPE_PAY_REQ).append("</TrxType>");

       tMessage.append(iOrder.getXMLDocument(1).toString());
       tMessage.append("<ProductType>").append(iProductType).append("</ProductType>");
       tMessage.append("<PaymentType>").append(iPaymentType).append("</PaymentType>");
       tMessage.append("<NotifyType>").append(iNotifyType).append("</NotifyType>");
       tMessage.append("<ResultNotifyURL>").append(iResultNotifyURL).append("</ResultNotifyURL>");
       tMessage.append("<MerchantRemarks>").append(iMerchantRemarks).append("</MerchantRemarks>");
       tMessage.append("<PaymentLinkType>").append(iPaymentLinkType).append("</PaymentLinkType>");
       if(iInsure != null)    
       {
          tMessage.append(iInsure.getXMLDocument());
       }
       tMessage.append("</TrxRequest>");
       System.out.println(tMessage.toString());
       return new XMLDocument(tMessage.toString());
    }

    /**
     * Presence checks (code 1100) run before validity checks (code 1101), so iOrder and
     * iProductType are known non-null by the time their methods are called.
     */
    protected void checkRequest() throws TrxException
    {
       if(iOrder == null)
       {
          throw new TrxException("1100", "商户提交的交易资料不完整",
                                 "未设定订单信息！");
       }

       if(iProductType == null)
       {
          throw new TrxException("1100", "商户提交的交易资料不完整",
                                 "未设定商品种类！");
       }

       if(iResultNotifyURL == null)
       {
          throw new TrxException("1100", "商户提交的交易资料不完整",
                                 "未设定支付结果回传网址！");
       }

       if(!iOrder.isValid())
       {
          throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "订单信息不合法！");
       }

       if(!iProductType.equals(PRD_TYPE_ONE) && !iProductType.equals(PRD_TYPE_TWO))
       {
          throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "商品种类不合法！");
       }

    
       if(!iPaymentType.equals(PAY_TYPE_ABC) 
       		&& !iPaymentType.equals(PAY_TYPE_INT)
       		&& !iPaymentType.equals(PAY_TYPE_CREDIT)
       		&& !iPaymentType.equals(PAY_TYPE_ALL)
       		&& !iPaymentType.equals(PAY_TYPE_CBP)
       		&& !iPaymentType.equals(PAY_TYPE_UCBP)
       		)
       {
          throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "支付类型不合法！");
       }
       if(!iNotifyType.equals(NOTIFY_TYPE_URL) && !iNotifyType.equals(NOTIFY_TYPE_SERVER))
       {
          throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "支付结果通知类型不合法！");
       }
       // The URL must pass DataVerifier, be non-empty after trimming, and fit in 200 bytes; all
       // three failures share one message.
       if(!DataVerifier.isValidURL(iResultNotifyURL))
       {
          throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "支付结果回传网址不合法！");
       }
       if(iResultNotifyURL.length() == 0)
       {
          throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "支付结果回传网址不合法！");
       }
       // Example: a 201-character ASCII URL is 201 bytes and is rejected, while 200 characters
       // pass.
       if(iResultNotifyURL.getBytes().length > RESULT_NOTIFY_URL_LEN)
       {
          throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "支付结果回传网址不合法！");
       }
       if(iMerchantRemarks.getBytes().length > MERCHANT_REMARKS_LEN)
       {
         throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "商户备注信息不合法！");
       }
       if(!iPaymentLinkType.equals(PAY_LINK_TYPE_NET) 
       		&& !iPaymentLinkType.equals(PAY_LINK_TYPE_MOBILE)
       		&& !iPaymentLinkType.equals(PAY_LINK_TYPE_TV)
       		&& !iPaymentLinkType.equals(PAY_LINK_TYPE_IC)
       	)
       {
          throw new TrxException("1101", "商户提交的交易资料不合法",
                                 "支付接入类型不合法！");
       }
       
       // Only insurance types "1", "2" and "3" are validated; any other type passes without
       // calling isValid.
       if(iInsure != null&& (iInsure.getType().equals("1")||iInsure.getType().equals("3")||iInsure.getType().equals("2")))
       {
       	// isValid returns an error text, with an empty string meaning valid; the text is shown in
       	// brackets in the exception detail.
       	String tError = iInsure.isValid();
       	if(tError.length() != 0)
       	{
       		throw new TrxException("1101", "商户提交的交易资料不合法",
       				"保险信息不合法！["+tError+"]");
       	}
       }
    }

    /**
     * No parsing beyond TrxResponse itself; callers read the result fields from that object.
     */
    protected TrxResponse constructResponse(XMLDocument aResponseMessage) throws TrxException
    {
      return new TrxResponse(aResponseMessage);
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * PaymentRequest().setOrder(o).setResultNotifyURL(u).
     */
    public PaymentRequest setOrder(Order aOrder)
    {
      iOrder = aOrder;

      return this;
    }

    public Order getOrder()
    {
      return iOrder;
    }

    public PaymentRequest setInsure(Insure aInsure)
    {
      iInsure = aInsure;
      return this;
    }
    public Insure getInsure()
    {
      return iInsure;
    }

    public PaymentRequest setProductType(String aProductType)
    {
      iProductType = aProductType;

      return this;
    }

    public String getProductType()
    {
      return iProductType;
    }

    public PaymentRequest setPaymentType(String aPaymentType)
    {
      iPaymentType = aPaymentType;

      return this;
    }

    public String getPaymentType()
    {
      return iPaymentType;
    }
	public PaymentRequest setNotifyType(String aNotifyType)
	{
	  iNotifyType = aNotifyType;
	  return this;
	}
    public String getNotifyType()
    {
      return iNotifyType;
    }

    public PaymentRequest setResultNotifyURL(String aResultNotifyURL)
    {
      // trim() removes surrounding whitespace before the length checks; a null argument throws
      // NullPointerException here.
      iResultNotifyURL = aResultNotifyURL.trim();

      return this;
    }

    public String getResultNotifyURL()
    {
      return iResultNotifyURL;
    }

    public PaymentRequest setMerchantRemarks(String aMerchantRemarks)
    {
      iMerchantRemarks = aMerchantRemarks.trim();

      return this;
    }

    public String getMerchantRemarks()
    {
      return iMerchantRemarks;
    }
    /**
     * Unlike the URL and remarks setters, this does not trim, so " 1" fails the link type check.
     */
    public PaymentRequest setPaymentLinkType(String aPaymentLinkType)
    {
    	iPaymentLinkType = aPaymentLinkType;
    	
    	return this;
    }
    public String getPaymentLinkType()
    {
    	return iPaymentLinkType;
    }
}
