/*
 * Turns a settlement response into SettleItem objects and keeps the raw lines so they can be saved
 * to a file. init reads the "BatchItem" result set and takes field names from the response's
 * "|"-separated file format. It then splits each row's "Line" by the given separator, and save
 * writes the kept lines back out unchanged. The no-argument constructor leaves the lists null, so
 * init or the setters must run before save.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.envelop.ResponseEnvelop;
import com.syrorex.trustpay.util.StringUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class SettleFile {
	
	/**
	 * Platform line separator, with "\r\n" used when the property is not set; save appends it
	 * after every line.
	 */
	protected static String lineSeparator = System.getProperty("line.separator", "\r\n");

	public String getSeparator() {
		return separator;
	}
	public void setSeparator(String separator) {
		this.separator = separator;
	}
	
 	private Vector settleItems=null;
	private String separator;
	private String[] lFormat = null;
	private List lineItems=null;
	
	public Vector getSettleItems() {
		return settleItems;
	}
	public void setSettleItems(Vector iSettleItems) {
		this.settleItems = iSettleItems;
	}
	public List getLineItems() {
		return lineItems;
	}
	public void setLineItems(List iLineItems) {
		this.lineItems = iLineItems;
	}
	public SettleFile(){}
	
	public SettleFile(TrxResponse aTrxResponse,String separator) throws TrxException{
		settleItems=new Vector();
		lineItems=new ArrayList();
		init(aTrxResponse,separator);
	}
	
	public void init(TrxResponse aTrxResponse,String separator) throws TrxException{
		Vector settleFile = new Vector();
		List lineItems=new ArrayList();
		ResponseEnvelop response = aTrxResponse.getResponseMessage();
		List lSettle = (List)(response.getResultsets().get("BatchItem"));
		
		String sFileFormat = aTrxResponse.getFileFormat();
		int iSettleSize = lSettle.size();
		
		StringTokenizer st = new StringTokenizer(sFileFormat,"|");
		int iFieldNum = st.countTokens();
		
		lFormat = new String[iFieldNum];
		int iCount=0;
		
		while (st.hasMoreTokens() )
        {
			lFormat[iCount]= st.nextToken();
			iCount++;
        }
		for (int k=0;k<iSettleSize;k++){	
			HashMap hline=(HashMap)lSettle.get(k);
			String s = (String)hline.get("Line");
			// Field i takes part i of the split line. A line with fewer parts than format names
			// throws ArrayIndexOutOfBoundsException, and extra parts are ignored. With format
			// "OrderNo|Fee" and parts [A1, 0.50], OrderNo is A1 and Fee is 0.50.
			String[] sline= StringUtil.split(s,separator);
			SettleItem settleItem = new SettleItem();
			for (int i=0;i <iFieldNum;i++){
				settleItem.setValue(lFormat[i],sline[i]);
			}
			lineItems.add(s);
			settleFile.add(settleItem);
		}
		this.setLineItems(lineItems);
		this.setSettleItems(settleFile);
		this.setSeparator(separator);
	}
	
	public SettleFile save(String aFileName) throws IOException{
		FileWriter tFile = null;
	    try 
	    {
	    	// false means an existing file is overwritten, not appended to.
	    	tFile = new FileWriter(aFileName,false);
	    	List lLineItem = getLineItems();
	    	int iSize = lLineItem.size();
	    	for(int j=0;j<iSize;j++)
	    	{	
	    		String sLine=(String)lLineItem.get(j);
	    		tFile.write(sLine + lineSeparator);
	    	}
	    	// Closed here so a failed flush or close is thrown; the finally block only cleans up.
	    	tFile.close();
	 	}
	    catch (IOException e) 
	    {
	      throw e;
	    }
	    finally 
	    {
	      if(tFile!=null)
	      {
	    	try {tFile.flush();} catch (Exception e){}
	    	try {tFile.close();} catch (Exception e){}
	      }
	    }
	    return this;
	}
}
