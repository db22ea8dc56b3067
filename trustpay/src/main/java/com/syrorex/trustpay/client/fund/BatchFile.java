/*
 * Turns a batch settlement response into header values and a list of BatchItem objects, and can
 * write the raw detail lines to a file. init reads the first row of the "Batch" result set for the
 * header. It then splits each "BatchItem" row's Line by the separator and fills the item fields by
 * position. The raw lines are kept in iLines so that save can write them back out unchanged. An
 * instance made with the no-argument constructor has no lines until init is called.
 */
package com.syrorex.trustpay.client.fund;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.StringUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/*
 * 对批量结算应答文件进行分解
 */
public class BatchFile {

        /**
         * Replaced as a whole by init once every line has been parsed. It starts empty for the
         * no-argument constructor.
         */
        private Vector batchItems = new Vector();

        // 文件分割符
        private String separator;

        // 批次信息
        private String iBatchID = "";
        private String iBatchDate = "";
        private String iBatchTime = "";
        private int iTotalCount = 0;
        private BigDecimal iTotalAmount = new BigDecimal("0.00");
        private int iSuccessCount = 0;
        private BigDecimal iSuccessAmount = new BigDecimal("0.00");
        /**
         * Stays null until init runs, and save reads its length, so save needs init first.
         */
        private String[] iLines = null;

        // 构造函数

        public BatchFile() {}
        /**
         * The default separator is "^".
         */
        public BatchFile(TrxResponse aTrxResponse)throws TrxException {init(aTrxResponse,"^");}
        public BatchFile(TrxResponse aTrxResponse,String separator) throws TrxException {init(aTrxResponse,separator); }
        public void init(TrxResponse aTrxResponse,String separator)throws TrxException
        {

                // 设置批次信息
                List vBatch = (List)aTrxResponse.getResponseMessage().getResultsets().get("Batch");
                // Only the first row of the Batch result set is used. An empty list throws
                // IndexOutOfBoundsException, and a missing count or amount makes parseInt or the
                // BigDecimal constructor throw an unchecked NumberFormatException, not
                // TrxException.
                HashMap mResults = (HashMap)vBatch.get(0);
                this.setBatchID((String)mResults.get("BatchID"));
                this.setBatchDate((String)mResults.get("BatchDate"));
                this.setBatchTime((String)mResults.get("BatchTime"));
                this.setTotalCount(Integer.parseInt((String)mResults.get("TotalCount")));
                this.setSuccessCount(Integer.parseInt((String)mResults.get("SuccessCount")));
                this.setTotalAmount(new BigDecimal((String)mResults.get("TotalAmount")));
                this.setSuccessAmount(new BigDecimal((String)mResults.get("SuccessAmount")));

                // 设置批次详细项信息
                List vBatchItem = (List)aTrxResponse.getResponseMessage().getResultsets().get("BatchItem");
                // iLines is replaced before the loop. If a line fails to parse partway, the header
                // fields and iLines already hold the new data while batchItems still holds the old
                // list.
                this.iLines = new String[vBatchItem.size()];
                Vector allBatchItem = new Vector();
                for( int i=0; i<vBatchItem.size(); i++ ) {
                        HashMap tBatchItem = (HashMap) vBatchItem.get(i);
                        this.iLines[i] = (String)tBatchItem.get("Line");
                        String sItem[]=StringUtil.split(this.iLines[i], separator);
                        int size=sItem.length;

                        BatchItem aBatchItem = new BatchItem();
                        // Fields are taken by position. For example,
                        // "1^P01^NAME^6222^100.00^memo^S" gives sequence 1, product P01, amount
                        // 100.00 and status S. A line with only four parts gets amount 0.00 and an
                        // empty abstract and status.
                        aBatchItem.setSequenceID( size>0 ? sItem[0] : "" );
                        aBatchItem.setProductID( size>1 ? sItem[1] : "" );
                        aBatchItem.setAccName( size>2 ? sItem[2] : "" );
                        aBatchItem.setCardNo( size>3 ? sItem[3] : "" );
                        // The amount is trimmed because the BigDecimal constructor rejects
                        // surrounding spaces. Any other non-numeric text still throws
                        // NumberFormatException.
                        aBatchItem.setAmount( new BigDecimal( size>4 ? sItem[4].trim() : "0.00" ) );
                        aBatchItem.setAbstract( size>5 ? sItem[5] : "" );
                        aBatchItem.setStatus( size>6 ? sItem[6] : "" );
                        // Each item is built through its setters, so its own map is filled as well
                        // as its fields.
                        allBatchItem.add(aBatchItem);
                }
                this.setBatchItems(allBatchItem);
                this.setSeparator( separator );
        }

        // 把数据保存到文件中
        public BatchFile save(String aFileName)throws IOException
        {
                FileWriter tFile = null;
                try {
                        // The false argument truncates any existing file instead of appending to
                        // it.
                        tFile = new FileWriter(aFileName, false);
                        int iSize = iLines.length;
                        for(int i = 0; i <  iSize; i++)
                        {
                                tFile.write(iLines[i]);
                                // Every line ends with "\n" whatever the platform's line separator
                                // is.
                                tFile.write("\n");
                        }
                }
                catch(IOException e)
                {
                        // A write error is rethrown to the caller after the finally block has
                        // flushed and closed the writer.
                        throw e;
                }
                finally
                {
                        if(tFile != null)
                        {
                                // Errors from flush and close are ignored, so they cannot replace
                                // an IOException that is already propagating.
                                try{ tFile.flush(); }catch(Exception e){}
                                try{ tFile.close(); }catch(Exception e){}
                        }
                }
                // Returns this so calls can be chained, for example new
                // BatchFile(resp).save(name).getBatchItems().
                return this;

        }
        //参数设置和获取
        public String getBatchDate() {
                return this.iBatchDate;
        }

        public void setBatchDate(String batchDate) {
                this.iBatchDate = batchDate;
        }

        public String getBatchID() {
                return this.iBatchID;
        }

        public void setBatchID(String batchID) {
                this.iBatchID = batchID;
        }

        public String getBatchTime() {
                return this.iBatchTime;
        }

        public void setBatchTime(String batchTime) {
                this.iBatchTime = batchTime;
        }

        public BigDecimal getSuccessAmount() {
                return this.iSuccessAmount;
        }

        public void setSuccessAmount(BigDecimal successAmount) {
                this.iSuccessAmount = successAmount;
        }

        public int getSuccessCount() {
                return this.iSuccessCount;
        }

        public void setSuccessCount(int successCount) {
                this.iSuccessCount = successCount;
        }

        public BigDecimal getTotalAmount() {
                return this.iTotalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
                this.iTotalAmount = totalAmount;
        }

        public int getTotalCount() {
                return this.iTotalCount;
        }

        public void setTotalCount(int totalCount) {
                this.iTotalCount = totalCount;
        }

        public String[] getLines() {
                return this.iLines;
        }

        public String getSeparator() {
                return this.separator;
        }

        public void setSeparator( String separator ) {
                this.separator = separator;
        }

        public Vector getBatchItems() {
                return this.batchItems;
        }

        public void setBatchItems( Vector allbatchItems ) {
                this.batchItems = allbatchItems;
        }

        public static void main(String argc[]) {

        }
}
