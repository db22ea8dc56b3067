/*
 * Writes a Base64 file body taken from a TrxResponse to a local file and records in a flag whether
 * the write succeeded. The two-argument constructor stores the file name and content and then
 * saves at once. The no-argument form leaves both empty, so its save only clears the flag. Callers
 * read getFlag to learn the outcome, since no error is thrown.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.Base64;
import com.syrorex.trustpay.client.TrxResponse;
import com.syrorex.trustpay.util.LogWriter;

import java.io.File;
import java.io.FileOutputStream;

/**
 *  下载文件对象
 */

public class StatementDownloadFile
{

    private String SETTLE_TYPE_TRX = "TRX";	//交易结算对账文件 
	
	private String SETTLE_TYPE_CREDIT_TRX = "CREDIT_TRX";	//交易结算对账文件

	private String SETTLE_TYPE_SETTLE = "SETTLE";	//结算对账文件
	
	private String SETTLE_TYPE_TRX_BYHOUR = "TRXBYHOUR";	//小时交易结算对账文件
	
    /**
     * Both the two-argument constructor and save read these fields; the name is used as the local
     * file path as given.
     */
    private String  iSettleDate = "";           //会计记账日期
    private String  iSettleType = "";           //对账类型
    private String  iFileName = "";           //本地文件名 
    private String  iFileContent = "";        //下载文件内容
    private boolean iFlag = false;            //保存文件标志

    //属性的定义
    public String getFileContent() {  return iFileContent;	  }
    public boolean getFlag() {  return iFlag; }
	public String getSettleDate() { return iSettleDate; }
	public StatementDownloadFile setFlag(boolean aFlag){
		iFlag = aFlag;
		return this;
	}
    public String getFileName(){
         return iFileName;
    }
    public StatementDownloadFile(){
    }

    public StatementDownloadFile(TrxResponse aTrxResponse, String aFileName){
		iFileName = aFileName;
        iFileContent = aTrxResponse.getFileContent();

         // Saving runs inside the constructor, so the flag can be read right after construction,
         // and a failed decode or write shows up only through getFlag and the log.
         save();
    }

    /**
         *保存下载文件
         @ return StatementDownloadFile 声明下载文件信息
     */
    public StatementDownloadFile save()
    {
        File    tFile = null;
        FileOutputStream fos = null;
        String fileContent = this.getFileContent();
        LogWriter tLogWriter = null;
        
       
		// Empty content writes no file and leaves the flag false.
		if(!"".equals(fileContent)){
		   
			// The flag is set before decoding and cleared again when decoding or writing fails.
			// Such failures are logged and never thrown.
			setFlag(true);
			tLogWriter = new LogWriter();
			try{
				Base64 base64 = new Base64();
				byte[] content = base64.decode(fileContent);
				tFile = new File(this.getFileName());
				// FileOutputStream replaces any existing file at that path rather than appending.
				fos = new FileOutputStream(tFile);
				fos.write(content);
				fos.flush(); 				
				
				tLogWriter.logNewLine("保存文件成功,"+"文件路径:"+getFileName());

			}catch(Exception e){
		
				tLogWriter.logNewLine("保存文件异常:"+e.getMessage()); 
				setFlag(false);
			
			} finally {
            // The stream is closed on success and on failure alike; an error from close is ignored
            // and does not change the flag.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
        }
      else{
		   setFlag(false);
	  }
        
        return this;
    }
}
