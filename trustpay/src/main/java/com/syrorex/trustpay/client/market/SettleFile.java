/*
 * Turns the BatchItem result set of a settlement response into SettleItem objects and can write
 * them back out as separator-delimited lines. init splits each row's Line text and maps columns 0
 * to 7 onto the item, then keeps the separator. save reuses that separator, so init or
 * setSeparator has to run before save. The default constructor leaves the item list empty and the
 * separator null.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.envelop.ResponseEnvelop;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  会计结算文件对象
 */

public class SettleFile
{

	public String getSeparator() {
		return separator;
	}
	public void setSeparator(String separator) {
		this.separator = separator;
	}



	private Vector settleItems = new Vector();    //结算批量订单条目信息
	private String        separator;                //分割符

	private String[]      iLines = null;

	public Vector getSettleItems() {
		return settleItems;
	}
	public void setSettleItems(Vector settleItems) {
		this.settleItems = settleItems;
	}
	public SettleFile() {

	}

	public SettleFile(TrxResponse aTrxResponse, String separator) throws TrxException{
		init(aTrxResponse, separator);
	}
	/**
	 * StringTokenizer treats every character of separator as a delimiter and drops empty fields,
	 * so a line needs at least eight non-empty tokens; fewer makes the sline index throw, and
	 * extra tokens are ignored.
	 */
	public void init(TrxResponse aTrxResponse, String separator ) throws TrxException{
        Vector settleFile = new Vector();
        ResponseEnvelop response = aTrxResponse.getResponseMessage();
        List lSettle = (List)response.getResultsets().get("BatchItem");
        for (int k=0;k<lSettle.size();k++) {
			HashMap hline = (HashMap) lSettle.get(k);
			String s = (String) hline.get("Line");
			StringTokenizer stk = new StringTokenizer(s,separator);
			int size = stk.countTokens();
			String[] sline = new String[size];
			int i = 0;
			while(stk.hasMoreTokens()){
				sline[i++] = stk.nextToken();
			}
			SettleItem settleItem = new SettleItem();
			// Columns map as 0 merchant, 1 fund code, 2 order no, 3 order date, 4 amount, 5 fee, 6
			// accounts, 7 summary; e.g. "M1|F1|O1|D1|12.50|0.10|A1|S1" with "|" gives amount 12.50
			// and fee 0.10.
			settleItem.setAccounts(sline[6]);
			settleItem.setFee(new BigDecimal(sline[5]));
			settleItem.setFundCode(sline[1]);
			settleItem.setMerchantNo(sline[0]);
			settleItem.setOrderAmount(new BigDecimal(sline[4]));
			settleItem.setOrderDate(sline[3]);
			settleItem.setOrderNo(sline[2]);
			settleItem.setSummary(sline[7]);
			settleFile.add(settleItem);
        }
        // The new Vector replaces any earlier items rather than appending to them.
        setSettleItems(settleFile);
		setSeparator(separator);
	}
	/**
	 * Overwrites the file and writes one "\n"-terminated line per item in column order 0 to 7. An
	 * IOException from writing, flushing or closing is rethrown.
	 */
	public SettleFile save(String aFileName) throws IOException {
		FileWriter tFile = null;
		// A null separator is concatenated as the text "null" between fields.
		String s = getSeparator();
		try {

			tFile = new FileWriter(aFileName,false);

			Vector vc = getSettleItems();
			for (int j=0;j<vc.size();j++){
				SettleItem si = (SettleItem)vc.get(j);
				// Amounts are written with BigDecimal's string form, so 12.50 stays 12.50; a field
				// containing the separator would split differently when read back by init.
				tFile.write(si.getMerchantNo()+s+si.getFundCode()+s+si.getOrderNo()+s+si.getOrderDate()+s+si.getOrderAmount()+s+si.getFee()+s+si.getAccounts()+s+si.getSummary()+"\n");
			}
			tFile.close();

		} catch ( IOException e ) {
			throw e;
		} finally {
			if (tFile != null) {
			// On success the writer is already closed, so the flush error here is swallowed; a
			// failure in the finally block never replaces the IOException rethrown above.
			try { tFile.flush(); } catch (Exception e) {}
            try { tFile.close(); } catch (Exception e) {}
			}
		}
		return this;

	}


}
