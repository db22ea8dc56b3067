/*
 * Sends a merchant's XML request to the payment platform and returns the platform's decompressed
 * XML reply. sendMessage compresses the request with compress1 (GBK bytes, then GZIP, then Base64)
 * and posts it with Commons HttpClient to the URL that the static initializer builds once from
 * MerchantConfig. It then takes the Base64 text between <ZIP> and </ZIP>, gunzips it and checks
 * for a MSG element. sendMessageBelow14 makes a similar exchange over a raw Socket, writing the
 * HTTP request by hand. Failures become TrxException codes: 1201 for host or connect errors, 1202
 * for other I/O errors, 1205 for an unrecognised reply and 1206 for a bad status.
 */
package com.syrorex.trustpay.util;

import com.syrorex.trustpay.client.Base64;
import com.syrorex.trustpay.client.TrxException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLSocket;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;

public class HttpClientProcessor {

	private LogWriter iLogWriter = null;
    /**
     * Shared by every instance and built once when the class loads; it stays empty if
     * MerchantConfig throws TrxException in the initializer.
     */
    private static String url = "";
    private static boolean isBelow14 = false;

    static{
    	try {
            MerchantConfig tMerchantConfig = MerchantConfig.getUniqueInstance();
            if(443 == tMerchantConfig.getTrustPayServerPort()) {
            	url = tMerchantConfig.getTrustPayConnectMethod() + "://" +
            			tMerchantConfig.getTrustPayServerName() +
            			tMerchantConfig.getTrustPayTrxURL();
			}else {
            	url = tMerchantConfig.getTrustPayConnectMethod() + "://" +
            			tMerchantConfig.getTrustPayServerName() +":"+
            			tMerchantConfig.getTrustPayServerPort()+
            			tMerchantConfig.getTrustPayTrxURL();
			}

            // Registers PlatformSSLSocketFactory as the global "https" handler for Commons
            // HttpClient, so every HttpClient in this JVM uses it for https URLs, with the
            // configured server port as that protocol's default port.
            Protocol.registerProtocol("https",
                    new Protocol("https",
                    new PlatformSSLSocketFactory(),
                    		MerchantConfig.getUniqueInstance().getTrustPayServerPort()));
        } catch (TrxException e) {
        }
    }

	/**
	 * The LogWriter is used without a null check by every send method, so it must not be null.
	 */
	public HttpClientProcessor(	LogWriter aLogWriter) {
		iLogWriter = aLogWriter;
	}

	/**
	 * Returns the whole decompressed reply text, not only the MSG element. It throws TrxException
	 * on transport failure, on a status outside 200–399, or on a reply lacking </ZIP> or a MSG
	 * element.
	 */
	public String sendMessage(String  tMessage)
				throws TrxException {

		MerchantConfig tMerchantConfig = null;

		String tResponseMessage = "";
		XMLDocument tTrxResponse = null;
		iLogWriter.logNewLine("5.1 连线网上支付平台开始。");
		iLogWriter.logNewLine("5.2 发送请求报文内容:");
		// The request is logged before compression, so the log shows readable XML.
		iLogWriter.logNewLine(tMessage.toString());

		// From here on tMessage holds only Base64 text, which is what goes on the wire.
		tMessage = compress1(tMessage);

		PostMethod post = null;

        try {
            tMerchantConfig  = MerchantConfig.getUniqueInstance();

            HttpClient  client = new HttpClient();
            // The connect timeout and the read timeout both use the same configured value.
            client.getHttpConnectionManager().getParams().setConnectionTimeout(MerchantConfig.getITrustPayServerTimeout());
            client.getHttpConnectionManager().getParams().setTcpNoDelay(true);
            client.getHttpConnectionManager().getParams().setStaleCheckingEnabled(false);
            client.getHttpConnectionManager().getParams().setSoTimeout(MerchantConfig.getITrustPayServerTimeout());
            post = new PostMethod(url);
            post.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
            post.getParams().setParameter("http.protocol.content-charset", "GBK");

            iLogWriter.logNewLine("5.3 HTTPClient发送交易请求报文开始.");
            // getBytes() uses the default charset, but Base64 text is plain ASCII, so any
            // ASCII-compatible default gives the same bytes.
            byte[] tXMLMessageBytes = tMessage.getBytes();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(tXMLMessageBytes);

            post.setRequestEntity(new InputStreamRequestEntity(byteArrayInputStream));
            post.setRequestHeader("Content-type","text/xml; charset=GBK");
            // executeMethod returns the HTTP status code, which is checked only after the body has
            // been read and logged.
            int result = client.executeMethod(post);

            iLogWriter.logNewLine("5.4 HTTPClient请求报文发送成功");
            iLogWriter.logNewLine("5.5 HTTPClient等待网上支付平台返回交易结果开始");
            tResponseMessage = new String(post.getResponseBody(), "GBK");
            iLogWriter.logNewLine("5.6 HTTPClient取网上支付平台返回交易结果完成:"+ "[" + result +"]");
            // Statuses 200–399 count as success: 302 passes, while 404 or 500 raise code 1206.
            if(!(result >= 200 && result < 400))
            	throw	new TrxException("1206", "网上支付平台服务暂时停止");

            // the response body carries the Base64 payload between <ZIP> and </ZIP>
            try {
            	// When </ZIP> is absent, the end index is -1 and substring throws, which the catch
            	// turns into code 1205.
            	tResponseMessage = tResponseMessage.substring(tResponseMessage.
                		indexOf("<ZIP>")+
                		"<ZIP>".length(),
                		tResponseMessage.indexOf("</ZIP>"));
            } catch (Throwable e) {
          	  throw	new TrxException("1205", "无法辨识网上支付平台的响应报文", "无[ZIP]段！");
      		}

    		Base64 tBase64 = new Base64();
    		iLogWriter.logNewLine("5.7 HTTPClient解压缩报文开始");
		    // Undoes compress1 in reverse order: Base64 decode, then gunzip, then read the text as
		    // GBK.
		    ByteArrayInputStream tBAIS = new ByteArrayInputStream(tBase64.decode(tResponseMessage));
		    GZIPInputStream tUnZip = new GZIPInputStream(tBAIS);
		    BufferedReader tBR = new BufferedReader(new InputStreamReader(tUnZip,"GBK"));
		    String tLineUnZip = null;
		    ByteArrayOutputStream tBAOSUnZip = new ByteArrayOutputStream();
		    // Lines are re-joined with println, so the platform line separator replaces the
		    // original one. The default charset is used both here and when the bytes are decoded
		    // below.
		    PrintWriter tBWUnZip = new PrintWriter (new BufferedWriter (new OutputStreamWriter(tBAOSUnZip)));
		    while ( (tLineUnZip = tBR.readLine())!=null) {
		       tBWUnZip.println(tLineUnZip);
		    }
		    tBWUnZip.flush();
		    iLogWriter.logNewLine("5.8 HTTPClient解压缩报文成功");
		    byte[] lens = tBAOSUnZip.toByteArray();
		    tResponseMessage = new String(lens);
		    iLogWriter.logNewLine("5.9 HTTPClient交易响应解压缩后报文:");
		    iLogWriter.log(tResponseMessage);
		    // The MSG lookup only validates the reply; the full text is still what the method
		    // returns.
		    tTrxResponse = new XMLDocument(tResponseMessage).getValue("MSG");
	        if (tTrxResponse == null)
	      	  throw	new TrxException("1205", "无法辨识网上支付平台的响应报文", "无[MSG]段！");
			return tResponseMessage;
		} catch (TrxException e) {
			// A TrxException is logged and rethrown unchanged, so its original code reaches the
			// caller.
			iLogWriter.logNewLine("<====HTTPClient发送交易报文失败:"+e.getMessage()+"====>");
			throw e;
		} catch(UnknownHostException e) {
			iLogWriter.logNewLine("<====HTTPClient发送交易报文失败:"+e.getMessage()+"====>");
			// tMerchantConfig is assigned before any network call, so it is set whenever these
			// handlers run.
			throw	new TrxException("1201", "无法连线网上支付平台", "无法取得["+tMerchantConfig.getTrustPayServerName()+"]的IP地址!");
		} catch(ConnectException e) {
			iLogWriter.logNewLine("<====HTTPClient发送交易报文失败:"+e.getMessage()+"====>");
			throw	new TrxException("1201", "无法连线网上支付平台", "无法连线" + tMerchantConfig.getTrustPayServerName() +
					"的"+ tMerchantConfig.getTrustPayServerPort()+"端口!");
		} catch(SocketException e) {
			iLogWriter.logNewLine("<====HTTPClient发送交易报文失败:"+e.getMessage()+"====>");
			throw	new TrxException("1202", "提交交易时发生网络错误", "连线中断！");
		} catch(IOException e) {
			iLogWriter.logNewLine("<====HTTPClient发送交易报文失败:"+e.getMessage()+"====>");
			throw	new TrxException("1202", "提交交易时发生网络错误", "连线中断！");
		}finally {
			if(post != null){
				// Releasing the connection in finally frees it even when reading or decompressing
				// failed.
				post.releaseConnection();
			}
		}
	}

    /**
     * Sends a fixed sample request with a new LogWriter and prints the stack trace of any
     * TrxException; reaching a server needs a loadable MerchantConfig.
     */
    public static void main(String[] args) {
    	String msg =  "<MSG><Message><Control><MerchantID>103100082208213</MerchantID><FunctionID>0000</FunctionID><BusinessID>FUND</BusinessID><Version>Java_V2.1</Version><ChannelType>01</ChannelType></Control><Parameters><OrderTime>091546</OrderTime><OrderDate>20140121</OrderDate><ResultNotifyURL>http://localhost:8080/custom/validateresp</ResultNotifyURL><OrderNo>20140127005857</OrderNo><CertificateType>I</CertificateType><CertificateNo>13010219710206032X</CertificateNo><BankCardNo>6228480010323001015</BankCardNo></Parameters><Resultsets></Resultsets></Message><Signature-Algorithm>SHA1withRSA</Signature-Algorithm><Signature>qawAgd03cKVeoCguhXmAdMBMFniyUIGBpcBL+2IyFeoXv1b4yJrllT2fkfxkHKzPkkRTMcbHMtzIruffW1+IQ7VySMCwkvRJySl3AAFbGHy11Vnrp46+JKg4lhyZ3hd+9k8gZsGvuS88cy+XJ8NJMW/GPZJV1RHr43PO3FEY4pE=</Signature></MSG>";
    	String msg1 = "<MSG><Message><Control><MerchantID>103100082208213</MerchantID><FunctionID>0000</FunctionID><BusinessID>FUND</BusinessID><Version>Java_V2.1</Version><ChannelType>01</ChannelType></Control><Parameters><OrderTime>102126</OrderTime><OrderDate>20140116</OrderDate><ResultNotifyURL>http://192.168.60.113:8080/custom/validateresp</ResultNotifyURL><OrderNo>20140127005763</OrderNo><CertificateType>I</CertificateType><CertificateNo>13010219710206032X</CertificateNo><BankCardNo>855655666665555</BankCardNo></Parameters><Resultsets></Resultsets></Message><Signature-Algorithm>SHA1withRSA</Signature-Algorithm><Signature>wUhTzNIcVSgxHWT2dAgmz9+iOIu2+UZgSz2svp3KC7NOsdTlSS7YSEm/+X+/IBg2KTcWVzmajwy9VPNPMyWFCjDsrt5YgogSgVCME3YafvvhAVxvm9jhE2DmhOrGA2s5ddTku/FanpnTDMDrFYTNxfcvlKipg+LqOXPe07Ss5/4=</Signature></MSG>";
    	HttpClientProcessor client = new HttpClientProcessor(new LogWriter());
    	try {
			client.sendMessage(msg1);
		} catch (TrxException e) {
			e.printStackTrace();
		}
    }

	/**
	 * Opens a plain or SSL socket, chosen by the connect method, writes an HTTP/1.1 POST by hand,
	 * reads until the server closes the stream, then decodes the reply as sendMessage does. It
	 * uses the same TrxException codes, except that a TrxException is rethrown without logging.
	 */
	private String sendMessageBelow14(String  tMessage,
								   MerchantConfig tMerchantConfig)
											 throws TrxException {
		iLogWriter.logNewLine("5.3 Socket发送交易请求报文开始。");
		int tContentLength = 0;
		try {
			// Content-Length counts GBK bytes to match the GBK writer below. If encoding
			// fails the length stays 0.
			tContentLength = tMessage.getBytes("GBK").length;
		} catch (Exception e) {
			iLogWriter.logNewLine(e.getMessage());
		}

		String tResponseMessage = "";
		XMLDocument tTrxResponse = null;
		Socket tSocket = null;
		PrintWriter tOut = null;
		BufferedReader tIn = null;
		try {
			iLogWriter.logNewLine("5.4 建立Socket连线网上支付平台开始");
			// The comparison is exact and case-sensitive, so any value other than "https" gives a
			// plain socket.
			if(tMerchantConfig.getTrustPayConnectMethod().equals("https")) {
				SSLSocket tSSLSocket = (SSLSocket) tMerchantConfig.getSSLSocketFactory().createSocket(
						InetAddress.getByName(tMerchantConfig.getTrustPayServerName()),tMerchantConfig.getTrustPayServerPort());
				// Forcing the handshake here makes SSL failures surface as IOException before any
				// request bytes are written.
				tSSLSocket.startHandshake();
				tSocket = tSSLSocket;
			} else
				tSocket = new Socket(InetAddress.getByName(tMerchantConfig.getTrustPayServerName()),
								 tMerchantConfig.getTrustPayServerPort());

			iLogWriter.logNewLine("5.5 建立Socket连线网上支付平台成功");
			iLogWriter.logNewLine("5.6 提交交易请求报文开始");
			// Header lines end with the configured newline, and one extra newline separates the
			// headers from the body. The Host header carries the server name without the port.
			StringBuffer tHttpRequest = new StringBuffer("")
				 .append("POST ")
				 .append(tMerchantConfig.getTrustPayTrxURL())
				 .append(" HTTP/1.1").append(tMerchantConfig.getTrustPayNewLine())
				 .append("User-Agent: Java/1.3.1")
					  .append(tMerchantConfig.getTrustPayNewLine())
				 .append("Host: ").append(tMerchantConfig.getTrustPayServerName())
					  .append(tMerchantConfig.getTrustPayNewLine())
				 .append("Accept: text/html, image/gif, image/jpeg, *; q=.2, * /*; q=.2")
					  .append(tMerchantConfig.getTrustPayNewLine())
				 .append("Connection: keep-alive").append(tMerchantConfig.getTrustPayNewLine())
				 .append("Content-Type: application/x-www-form-urlencoded").
									append(tMerchantConfig.getTrustPayNewLine())
				 .append("Content-Length: ").append(tContentLength).
									append(tMerchantConfig.getTrustPayNewLine())
				 .append(tMerchantConfig.getTrustPayNewLine())
				 .append(tMessage);
			tOut = new PrintWriter(new BufferedWriter(new OutputStreamWriter(tSocket.getOutputStream(),"GBK")));
			tOut.write(tHttpRequest.toString());
			// println adds the platform line separator after the body.
			tOut.println();
			tOut.flush();
			iLogWriter.logNewLine("5.7 提交交易请求报文成功");
			iLogWriter.logNewLine("5.8 等待网上支付平台返回交易结果：");
			// The reply is decoded as GB2312, while the request was written as GBK.
			tIn = new BufferedReader(
						new InputStreamReader(tSocket.getInputStream(),"GB2312"));
			String tLine = null;
			while ((tLine = tIn.readLine()) != null)  tResponseMessage += tLine;
			iLogWriter.logNewLine("5.9 取得网上支付平台返回交易结果完成");
			iLogWriter.logNewLine("5.10 解压缩网上支付平台返回报文开始");
           	// Success needs "HTTP/1.1 200" anywhere in the text. Otherwise 12 characters from the
           	// first "HTTP/1.1" are logged, such as "HTTP/1.1 503".
           	if (tResponseMessage.indexOf("HTTP/1.1 200")==-1) {
           		int iStartPos = tResponseMessage.indexOf("HTTP/1.1");
           		iLogWriter.logNewLine("服务器返回状态码:[" + tResponseMessage.substring(iStartPos, iStartPos+12) + "]");
           		throw	new TrxException("1206", "网上支付平台服务暂时停止");
           	}
    		Base64 tBase64 = new Base64();
		    ByteArrayInputStream tBAIS = new ByteArrayInputStream(tBase64.decode(tResponseMessage));
		    GZIPInputStream tUnZip = new GZIPInputStream(tBAIS);
		    // No charset is given here, so the unzipped bytes are read in the default charset,
		    // unlike the GBK reader in sendMessage.
		    BufferedReader tBR = new BufferedReader(new InputStreamReader(tUnZip));
		    String tLineUnZip = null;
		    ByteArrayOutputStream tBAOSUnZip = new ByteArrayOutputStream();
		    PrintWriter tBWUnZip = new PrintWriter (new BufferedWriter (new OutputStreamWriter(tBAOSUnZip)));
		    while ( (tLineUnZip = tBR.readLine())!=null) {
		       tBWUnZip.println(tLineUnZip);
		    }
		    tBWUnZip.flush();
		    iLogWriter.logNewLine("5.11 解压缩网上支付平台返回报文完成");
		    // toString decodes with the default charset, matching the writer above.
		    tResponseMessage = tBAOSUnZip.toString();
		    iLogWriter.logNewLine("5.12 解压缩后网上支付平台响应报文:" + tResponseMessage.toString());
		    iLogWriter.log(tResponseMessage.toString());
			tTrxResponse = new XMLDocument(tResponseMessage).getValue("MSG");
			if (tTrxResponse == null)
					throw	new TrxException("1205", "无法辨识网上支付平台的响应报文",
								"无[MSG]段！");
			return tResponseMessage;
		} catch (TrxException e) {
			throw e;
		} catch(UnknownHostException e) {
			iLogWriter.logNewLine("<====Socket发送交易报文失败:"+e.getMessage()+"====>");
			throw	new TrxException("1201", "无法连线网上支付平台",
										"无法取得["+tMerchantConfig.getTrustPayServerName()+"]的IP地址!");
		} catch(ConnectException e) {
			iLogWriter.logNewLine("<====Socket发送交易报文失败:"+e.getMessage()+"====>");
			throw	new TrxException("1201", "无法连线网上支付平台",
										"无法连线"+tMerchantConfig.getTrustPayServerName()+"的"+
										tMerchantConfig.getTrustPayServerPort()+"端口!");
		} catch(SocketException e) {
			iLogWriter.logNewLine("<====Socket发送交易报文失败:"+e.getMessage()+"====>");
			throw	new TrxException("1202", "提交交易时发生网络错误", "连线中断！");
		} catch(IOException e) {
			iLogWriter.logNewLine("<====Socket发送交易报文失败:"+e.getMessage()+"====>");
			throw	new TrxException("1202", "提交交易时发生网络错误", "连线中断！");
		} finally {
			// Each close has its own try, so a failure on one does not skip closing the others.
			if (tIn != null)
				try {	tIn.close(); } catch (Exception eIn) {}
			if (tOut != null)
				try {	tOut.close(); } catch (Exception eOut) {}
			if (tSocket != null)
				try {	tSocket.close(); } catch (Exception eSocket) {}
		}
	}

    /**
     * Encodes the text as GBK, gzips it and returns the Base64 of the result. Any exception prints
     * a stack trace and makes the method return null.
     */
    private String compress1(String message) throws TrxException {
		try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				GZIPOutputStream gzip = new GZIPOutputStream(out);
				gzip.write(message.getBytes("GBK"));
				// close() must come before toByteArray, because it writes the GZIP trailer into
				// out.
				gzip.close();
				byte[] data = out.toByteArray();
				Base64 tBase64 = new Base64();
				return tBase64.encode(data);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Gzips the text through a writer and Base64-encodes the result. An IOException while
	 * compressing is logged and raised as code 1304.
	 */
	private String compress(String tResponseMessage) throws TrxException{
		ByteArrayOutputStream tBAOS = new ByteArrayOutputStream();
		iLogWriter.logNewLine("5.2.1 压缩请求报文开始。");
		BufferedWriter tBW = null;
		try {
			// OutputStreamWriter with no charset writes in the default charset, unlike the GBK
			// used by compress1.
			tBW = new BufferedWriter(new OutputStreamWriter(new GZIPOutputStream(tBAOS)));
			tBW.write(tResponseMessage);
			// Closing the writer finishes the GZIP stream and writes its trailer into tBAOS before
			// those bytes are read below.
			tBW.close();
		} catch (IOException e) {
			iLogWriter.logNewLine("5.2.2 压缩请求报文失败:"+e.getMessage());
			throw	new TrxException("1304", "解压缩交易记录时发生错误", "压缩报文时发生错误");
		} finally {
			if (tBW != null)
				try {
					tBW.close();
				} catch (IOException e1) {
				}
		}
		iLogWriter.logNewLine("5.2.2 压缩请求报文成功。");

		Base64 tBase64 = new Base64();
		byte [] data = null;
		try {
			data = new String(tBAOS.toByteArray()).getBytes();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return tBase64.encode(data);

	}

}
