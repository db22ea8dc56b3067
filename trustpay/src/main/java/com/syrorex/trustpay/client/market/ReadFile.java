/*
 * Collects the Line value of every row in a response's BatchItem result set into an array and a
 * Vector, alongside a separator, and can write those lines to a text file. init fills the state
 * that save and the getters use, so with the no-argument constructor init must be called before
 * save.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.client.TrxResponse;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 读取响应中 BatchItem 结果集的各行数据，可另存为文件
 */

public class ReadFile {
  /**
   * Starts empty and is replaced whole by init.
   */
  private Vector batchItems = new Vector();
  private String separator;

  private String[] iLines = null;

  /**
   * 构造函数
   */
  public ReadFile() {
  }
  /**
   * Uses "^" as the default separator.
   */
  public ReadFile(TrxResponse aTrxResponse) throws TrxException {
    init(aTrxResponse,"^");
  }
  public ReadFile(TrxResponse aTrxResponse,String separator) throws TrxException {
    init(aTrxResponse,separator);
  }

  /**
   * The separator is only stored, never applied to the lines. Calling init again replaces the
   * lines, the item Vector and the separator together.
   */
  public void init(TrxResponse aTrxResponse,String separator) throws TrxException {
    List vBatchItem = (List) aTrxResponse.getResponseMessage().getResultsets().
        get("BatchItem");
    iLines = new String[vBatchItem.size()];
    Vector allBatchItem = new Vector();
    for (int i = 0; i < vBatchItem.size(); i++) {
      // Each row is cast to HashMap. A row with no Line entry leaves null in both the array and
      // the Vector.
      iLines[i] = (String) ( (HashMap) vBatchItem.get(i)).get("Line");
      allBatchItem.add(iLines[i]) ;
    }
    setBatchItems(allBatchItem) ;
    setSeparator(separator) ;
  }

  /**
   * Opens the file with append false, so existing content is overwritten. Each line is written
   * followed by "\n", and the method returns this for chaining. With zero lines the result is an
   * empty file.
   */
  public ReadFile save(String aFileName) throws IOException {
    FileWriter tFile = null;
    try {
      tFile = new FileWriter(aFileName, false);
      int iSize = iLines.length;
      for (int i = 0; i < iSize; i++) {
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
      // Errors from flush and close here are ignored so they cannot replace an IOException already
      // thrown.
      if (tFile != null) {
        try {
          tFile.flush();
        }
        catch (Exception ex) {
        }
        ;
        try {
          tFile.close();
        }
        catch (Exception ex) {
        }
        ;
      }
    }
  }
  public String[] getLines(){
    return iLines;
  }

  public String getSeparator() {
    return separator;
  }

  public void setSeparator(String separator) {
    this.separator = separator;
  }

  public Vector getBatchItems() {
    return batchItems;
  }

  public void setBatchItems(Vector allbatchItems) {
    this.batchItems = allbatchItems;
  }

  public static void main(String[] args) {
  }


}
