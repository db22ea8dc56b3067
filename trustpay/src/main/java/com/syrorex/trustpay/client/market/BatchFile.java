package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.StringUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 批次文件实体类
 *
 */
public class BatchFile {

   //该成员变量用于存放交易应答中的批次明细
   private Vector batchItems = new Vector();
   private String separator;

   //批次信息的成员变量
   private String iBatchID = "";
   private String iBatchDate = "";
   private String iBatchTime = "";
   private int iTotalCount = 0;
   private BigDecimal iTotalAmount1 = new BigDecimal("0.00");
   private BigDecimal iTotalAmount2 = new BigDecimal("0.00");
   private int iSuccessCount = 0;
   private BigDecimal iSuccessAmount1 = new BigDecimal("0.00");
   private BigDecimal iSuccessAmount2 = new BigDecimal("0.00");

   private String[] iLines = null;

   /**
    * With this constructor iLines stays null until init runs, so save() throws
    * NullPointerException before then.
    */
   public BatchFile() {
   }
   
   /**
    *根据交易应答报文初始化BatchFile类
    *
    * @param aTrxResponse  交易应答报文
    */
   public BatchFile(TrxResponse aTrxResponse) throws TrxException {
     //固定以"^"为分隔符
     init(aTrxResponse, "^");

   }

   /**
    * 根据交易应答报文初始化BatchFile类
    *
    * @param aTrxResponse  交易应答报文
    * @param separator 分隔符
    */
   public BatchFile(TrxResponse aTrxResponse, String separator)
                                                    throws TrxException {
	   init(aTrxResponse, separator);
       
   }

   /**
    * 初始化BatchFile类
    * @param aTrxResponse TrxResponse
    * @param separator String
    * @throws TrxException
    */
    public void init(TrxResponse aTrxResponse, String separator) throws
       TrxException{

       //读取应答中的Batch结果集
       List vBatch =
           (List) aTrxResponse.getResponseMessage().getResultsets().get(
               "Batch");
       // Only the first row of the Batch result set is read, and an empty list makes get(0) throw.
       HashMap mResults = (HashMap) vBatch.get(0);
       //设置批次检索信息
       setBatchID( (String) mResults.get("BatchID"));
       setBatchDate( (String) mResults.get("BatchDate"));
       setBatchTime( (String) mResults.get("BatchTime"));
       // Integer.parseInt throws NumberFormatException on null or non-numeric text, and new
       // BigDecimal throws on null or bad text. Neither is a TrxException.
       setTotalCount(Integer.parseInt( (String) mResults.get("TotalCount")));
       setTotalAmount1(new BigDecimal( (String) mResults.get("TotalAmount1")));
       setTotalAmount2(new BigDecimal( (String) mResults.get("TotalAmount2")));
       setSuccessCount(Integer.parseInt( (String) mResults.get("SuccessCount")));
       setSuccessAmount1(new BigDecimal( (String) mResults.get("SuccessAmount1")));
       setSuccessAmount2(new BigDecimal( (String) mResults.get("SuccessAmount2")));

       //设置批次明细记录
       List vBatchItem =
           (List) aTrxResponse.getResponseMessage().getResultsets().get(
               "BatchItem");
       // iLines keeps each raw Line in response order so save() can write it back unchanged. The
       // parsed map for line i is element i of batchItems.
       iLines = new String[vBatchItem.size()];
       Vector allBatchItem = new Vector();
       for (int i = 0; i < vBatchItem.size(); i++) {
           iLines[i] = (String) ((HashMap) vBatchItem.get(i)).get("Line");
           // Fields are taken by position: No, SequenceID, amount 1, amount 2, status. Split on
           // "^", "1^000001^100.00^0.00^S" gives No "1", SequenceID "000001", Txn1 100.00, Txn2
           // 0.00 and Status "S". Fewer than five fields makes the indexing throw, and extra
           // fields are ignored.
           String[] sItem = StringUtil.split(iLines[i], separator);
           int size = sItem.length;
           BatchItem aBatchItem = new BatchItem() ;
           aBatchItem.setNo(sItem[0].trim());
           aBatchItem.setSequenceID(sItem[1].trim());
           aBatchItem.setTxn1(new BigDecimal(sItem[2].trim()));
           aBatchItem.setTxn2(new BigDecimal(sItem[3].trim()));
           aBatchItem.setStatus(sItem[4].trim());
           // The item's HashMap is stored, not the BatchItem, so callers of getBatchItems get maps
           // keyed No, SequenceNo, Amount1, Amount2 and Status.
           allBatchItem.add(aBatchItem.getBatchItem()) ;
       }
       // If any line fails to parse, the header fields and iLines are already overwritten while
       // batchItems and separator keep their earlier values.
       setBatchItems( allBatchItem ) ;
       this.setSeparator(separator);
   }

   /**
    * Overwrites the file and ends every line with "\n" on any platform. FileWriter uses the
    * platform default charset. Returns this so calls can be chained.
    */
   public BatchFile save(String aFileName) throws IOException {
   //批次文件保存入指定文件名的文件中
       FileWriter tFile = null;
       try {
           tFile = new FileWriter(aFileName,false);
           int iSize = iLines.length;
           for (int i = 0; i<iSize; i++ ) {
               tFile.write(iLines[i]);
               tFile.write("\n");
           }
           // Closed here so a failed flush or close is thrown like a failed write.
           tFile.close();
           return this;
       }
       catch (IOException e) {
           throw e;
       }
       finally {
           if (tFile!= null) {
               // Errors from flush and close here are dropped, so they never replace an exception
               // already thrown.
               try {tFile.flush();}catch(Exception e) {};
               try {tFile.close();}catch(Exception e) {};
           }
       }
   }

    /**
     * @return Returns the iBatchDate.
     */
    public String getBatchDate() {
        return iBatchDate;
    }
    /**
     * @param batchDate The iBatchDate to set.
     */
    public void setBatchDate(String batchDate) {
        iBatchDate = batchDate;
    }
    /**
     * @return Returns the iBatchID.
     */
    public String getBatchID() {
        return iBatchID;
    }
    /**
     * @param batchID The iBatchID to set.
     */
    public void setBatchID(String batchID) {
        iBatchID = batchID;
    }
    /**
     * @return Returns the iBatchTime.
     */
    public String getBatchTime() {
        return iBatchTime;
    }
    /**
     * @param batchTime The iBatchTime to set.
     */
    public void setBatchTime(String batchTime) {
        iBatchTime = batchTime;
    }

   public BigDecimal getSuccessAmount1() {
       return iSuccessAmount1;
   }

   public BigDecimal getSuccessAmount2() {
       return iSuccessAmount2;
   }

   public void setSuccessAmount1(BigDecimal successAmount) {
       iSuccessAmount1 = successAmount;
   }

   public void setSuccessAmount2(BigDecimal successAmount2) {
       iSuccessAmount2 = successAmount2;
   }



    /**
     * @return Returns the iSuccessCount.
     */
    public int getSuccessCount() {
        return iSuccessCount;
    }
    /**
     * @param successCount The iSuccessCount to set.
     */
    public void setSuccessCount(int successCount) {
        iSuccessCount = successCount;
    }
    /**
     * @return Returns the iTotalAmount1.
     */
    public BigDecimal getTotalAmount1() {
        return iTotalAmount1;
    }


  public BigDecimal getTotalAmount2() {
        return iTotalAmount2;
      }



    /**
     * @param totalAmount The iTotalAmount1 to set.
     */
    public void setTotalAmount1(BigDecimal totalAmount) {
        iTotalAmount1 = totalAmount;
    }

    /**
     * @param totalAmount2 The iTotalAmount2 to set.
     */
  public void setTotalAmount2(BigDecimal totalAmount2) {
        iTotalAmount2 = totalAmount2;
      }

    /**
     * @return Returns the iTotalCount.
     */
    public int getTotalCount() {
        return iTotalCount;
    }
    /**
     * @param totalCount The iTotalCount to set.
     */
    public void setTotalCount(int totalCount) {
        iTotalCount = totalCount;
    }
    /**
     * @return Returns the iLines.
     */
    public String[] getLines() {
        // Returns the internal array itself, so changes to it show up in a later save().
        return iLines;
    }

    /**
     * @return Returns the separator.
     */
    public String getSeparator() {
        return separator;
    }

    /**
     * @param separator The separator to set.
     */
    public void setSeparator(String separator) {
        this.separator = separator;
    }

    /**
     * @return Returns the batchItems.
     */
    public Vector getBatchItems() {
        return batchItems;
    }

    /**
     * @param allbatchItems The batchItems to set.
     */
    public void setBatchItems(Vector allbatchItems) {
        this.batchItems = allbatchItems;
    }

public static void main(String[] args) {

  }
}
