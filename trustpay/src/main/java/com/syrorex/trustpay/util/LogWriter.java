/*
 * Log text builds up in a StringBuffer until closeWriter hands it to the writer; nothing is
 * written out before then.
 */
package com.syrorex.trustpay.util;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * 交易日志<br>
 * Collects one transaction's log in memory; closeWriter writes it out in one piece.
 */
public class LogWriter
{
    private StringBuffer iLogString = new StringBuffer("");

    public LogWriter()
    {
    }

    /**
     * 新起一行日志，行首加时间
     */
    public void logNewLine(String aLogString)
    {
        // The line break goes first, so the text opens with an empty line, and closeWriter's
        // newLine ends the last one.
        this.iLogString.append("\n").append(new HiCalendar().toString("%Y/%m/%d %H:%M:%S "))
                .append(aLogString);
    }

    /**
     * 接续当前行写入日志
     */
    public void log(String aLogString)
    {
        this.iLogString.append(aLogString);
    }

    /**
     * 将日志写入文档并关闭
     */
    public void closeWriter(BufferedWriter aWriter) throws IOException
    {
        try
        {
            aWriter.write(this.iLogString.toString());
            aWriter.newLine();
            aWriter.flush();
        }
        finally
        {
            // Closes the writer even if write or flush throws.
            aWriter.close();
        }
    }
}
