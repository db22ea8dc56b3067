/*
 * Answers a bank channel state query by testing whether a socket to the configured payment
 * platform server can be opened. inquireState builds a request with function ID 0049 and a new
 * request ID, then calls sendMessage. sendMessage reads the host, port and connection method from
 * the shared MerchantConfig instance, opens a plain or SSL socket, and closes it again.
 */
package com.syrorex.trustpay.client.cslc.service;

import com.cslc.ncbp.eftgw.bank.api.message.InquireStateRequest;
import com.cslc.ncbp.eftgw.bank.api.message.InquireStateResponse;
import com.cslc.ncbp.eftgw.bank.api.service.bank.BankStateService;
import com.syrorex.trustpay.client.TrnxTestService;
import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.MerchantConfig;
import com.syrorex.trustpay.util.RequestIDUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

public class BankStateServiceImpl extends TrnxTestService implements BankStateService {

	@Override
	public InquireStateResponse inquireState(InquireStateRequest inquireStateRequest) {
		InquireStateResponse tInquireStateResponse = new InquireStateResponse();
		com.syrorex.trustpay.client.cslc.message.InquireStateRequest tRequest = new com.syrorex.trustpay.client.cslc.message.InquireStateRequest();
		tRequest.setFunctionID("0049");
		tRequest.setRequestID(RequestIDUtil.getTrnxReqNo());
		
		boolean test = false;
		test = this.sendMessage("");
		// Status 1 means the server was reachable; 2 covers every caught failure, from bad
		// configuration to a refused connection.
		if (test) {
			tInquireStateResponse.setRespSysStatus(1);
		} else {
			tInquireStateResponse.setRespSysStatus(2);
		}
		
		return tInquireStateResponse;
	}
	
	/**
	 * 检测能否与可信支付平台建立连接。
	 * 
	 * @param tMessage 未使用
	 * @return 连接成功返回true，否则返回false
	 */
	public boolean sendMessage(String tMessage) {
		boolean req = true;
		MerchantConfig tMerchantConfig = null;
		Socket tSocket = null;
		try {
			tMerchantConfig = MerchantConfig.getUniqueInstance(); // 查看连接可信支付平台的连接方式
			// Only the exact lowercase string https selects SSL; any other value falls through to
			// a plain socket.
			if (tMerchantConfig.getTrustPayConnectMethod().equals("https")) // 查看连接方式是否为https
			{
				SSLSocket tSSLSocket = (SSLSocket) tMerchantConfig
						.getSSLSocketFactory().createSocket(
								InetAddress.getByName(tMerchantConfig
										.getTrustPayServerName()),
								tMerchantConfig.getTrustPayServerPort()); // 建立SSL通信链路
				// Forcing the handshake here makes certificate or protocol failures surface as an
				// IOException, which counts as unreachable.
				tSSLSocket.startHandshake(); // 进行SSL握手操作
				tSocket = tSSLSocket;
			} else // 连接方式为http。
			{
				tSocket = new Socket(InetAddress.getByName(tMerchantConfig
						.getTrustPayServerName()), tMerchantConfig
						.getTrustPayServerPort()); // 建立socket通信链路
			}
		} catch (TrxException e) // 可信支付平台域名配置错误
		{
			req = false;
		} catch (UnknownHostException e) // 可信支付平台域名或ip无法解析
		{
			req = false;
		} catch (ConnectException e) // 无法连接到可信支付平台
		{
			req = false;
		} catch (SocketException e) // socket链路异常
		{
			req = false;
		} catch (IOException e) // 其它IO异常
		{
			// Only this branch prints a stack trace. The narrower catches above must stay before
			// it, because Java rejects catching a subclass after its superclass.
			req = false;
			e.printStackTrace(System.out);
		} finally {
			// Closing in finally releases the probe socket whatever the outcome; a close failure
			// is ignored since the result is already decided.
			if (tSocket != null) {
				try {
					tSocket.close();
				} catch (IOException e) {
				}
			}
		}
		return req; // 返回连接检测结果
	}

	public static void main(String[] args) {
		BankStateServiceImpl bs = new BankStateServiceImpl();
		bs.sendMessage("dfsfsf");
	}
	

}
