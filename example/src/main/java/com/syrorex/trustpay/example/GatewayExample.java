/*
 * Drives the bank-side service implementations as the gateway would: six requests go through the
 * gateway's service interfaces, and one field of each response is printed. It then hosts
 * ClscPaymentResultServlet in an embedded Jetty server, with a result handler in the servlet
 * context. It posts a signed payment notice for the recharge to that servlet, prints the answer
 * and stops the server. The handler must be in place and the server started before the post, since
 * the port is only known once Jetty is running.
 */
package com.syrorex.trustpay.example;

import com.cslc.ncbp.eftgw.bank.api.message.BindAccountRequest;
import com.cslc.ncbp.eftgw.bank.api.message.CheckIdentifyRequest;
import com.cslc.ncbp.eftgw.bank.api.message.InquireStateRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeResultRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeResultResponse;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeURLRequest;
import com.cslc.ncbp.eftgw.bank.api.message.TradeStateRequest;
import com.cslc.ncbp.eftgw.bank.api.message.TransferAccountsRequest;
import com.cslc.ncbp.eftgw.bank.api.service.bank.BankStateService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.BindAccountService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.CheckIdentifyService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.RechargeResultService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.RechargeURLService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.TradeStateService;
import com.cslc.ncbp.eftgw.bank.api.service.bank.TransferAccountsService;
import com.syrorex.trustpay.client.cslc.service.BankStateServiceImpl;
import com.syrorex.trustpay.client.cslc.service.BindAccountServiceImpl;
import com.syrorex.trustpay.client.cslc.service.CheckIdentifyServiceImpl;
import com.syrorex.trustpay.client.cslc.service.RechargeURLServiceImpl;
import com.syrorex.trustpay.client.cslc.service.TradeStateServiceImpl;
import com.syrorex.trustpay.client.cslc.service.TransferAccountsServiceImpl;
import com.syrorex.trustpay.client.cslc.servlet.ClscPaymentResultServlet;
import com.syrorex.trustpay.standin.PlatformServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * 彩票渠道调用示例：网关经接口调用六个服务，并把一笔支付结果通知交给运行于Jetty的结果Servlet
 */
public class GatewayExample
{
    public static void main(String[] args) throws Exception
    {
        // The state query sets no fields on its request; only the system status of the response is
        // printed.
        BankStateService tBankState = new BankStateServiceImpl();
        System.out.println("inquireState     : respSysStatus="
                + tBankState.inquireState(new InquireStateRequest()).getRespSysStatus());

        BindAccountRequest tBind = new BindAccountRequest();
        tBind.setBusinessNo("BN0001");
        tBind.setCommDate(new Date());
        tBind.setBankCardNo("6228480010323001015");
        tBind.setIDCardNo("11010519491231002X");
        tBind.setBetAccount("BET001");
        BindAccountService tBindService = new BindAccountServiceImpl();
        System.out.println("bindAccount      : respCode=" + tBindService.bindAccount(tBind).getRespCode());

        CheckIdentifyRequest tCheck = new CheckIdentifyRequest();
        tCheck.setBusinessNo("BN0002");
        tCheck.setCommDate(new Date());
        tCheck.setBankCardNo("6228480010323001015");
        tCheck.setIDCardNo("11010519491231002X");
        tCheck.setLastName("张");
        tCheck.setFirstName("三");
        CheckIdentifyService tCheckService = new CheckIdentifyServiceImpl();
        System.out.println("checkIdentify    : respCode=" + tCheckService.checkIdentify(tCheck).getRespCode());

        RechargeURLRequest tRecharge = new RechargeURLRequest();
        tRecharge.setBusinessNo("BN0003");
        tRecharge.setCommDate(new Date());
        tRecharge.setBankCardNo("6228480010323001015");
        tRecharge.setBetAccount("BET001");
        // Amt is in fen, so 1 is 0.01 yuan, the Amount that the notice posted below reports for
        // the same BusinessNo.
        tRecharge.setAmt(1);
        RechargeURLService tRechargeService = new RechargeURLServiceImpl();
        System.out.println("rechargeURL      : respCode=" + tRechargeService.rechargeURL(tRecharge).getRespCode());

        TransferAccountsRequest tTransfer = new TransferAccountsRequest();
        tTransfer.setBusinessNo("BN0004");
        tTransfer.setCommDate(new Date());
        tTransfer.setBankCardNo("6228480010323001015");
        tTransfer.setBetAccount("BET001");
        // 5000 fen is 50 yuan.
        tTransfer.setAmt(5000);
        TransferAccountsService tTransferService = new TransferAccountsServiceImpl();
        System.out.println("transferAccounts : respCode="
                + tTransferService.transferAccounts(tTransfer).getRespCode());

        TradeStateRequest tTrade = new TradeStateRequest();
        // BN0003 is the recharge's business number, so this asks for the state of that recharge;
        // the notice later carries it as OrderNo.
        tTrade.setBusinessNo("BN0003");
        tTrade.setCommDate(new Date());
        TradeStateService tTradeService = new TradeStateServiceImpl();
        System.out.println("tradeState       : respCode=" + tTradeService.tradeState(tTrade).getRespCode());

        // The gateway hosts the result servlet; its result handler answers "0".
        Server tJetty = new Server();
        // No port is set, so the connector binds a free port when Jetty starts; getLocalPort reads
        // it back for the notice URL.
        ServerConnector tConnector = new ServerConnector(tJetty);
        // Listens on loopback only, matching the host of the URL the notice is posted to.
        tConnector.setHost("127.0.0.1");
        tJetty.addConnector(tConnector);
        ServletContextHandler tContext = new ServletContextHandler();
        // RechargeResultHttpServlet.getRechargeResultService reads its handler from the context
        // attribute named after this interface, so the key must be exactly this class name and
        // must be set before the servlet handles a request.
        tContext.setAttribute(RechargeResultService.class.getName(), new RechargeResultService() {
            public RechargeResultResponse rechargeResult(RechargeResultRequest aRequest)
            {
                System.out.println("result handler   : BusinessNo=" + aRequest.getBusinessNo()
                        + ", Amt=" + aRequest.getAmt() + " fen, CommDate=" + aRequest.getCommDate());
                RechargeResultResponse tResponse = new RechargeResultResponse();
                tResponse.setRespCode("0");
                return tResponse;
            }
        });
        // Mounted at /result, the path the notice is posted to.
        tContext.addServlet(ClscPaymentResultServlet.class, "/result");
        tJetty.setHandler(tContext);
        // Must come before the post: it binds the port and brings up the servlet.
        tJetty.start();
        // PlatformServer loads its keys from stubs/keys relative to the working directory, so this
        // runs from the project root; signNotice returns Base64 of the GBK bytes of the signed
        // MSG.
        try
        {
            // The platform's notice of the recharge, signed by the stand-in platform.
            String tNotice = new PlatformServer(new File("stubs/data")).signNotice(
                    "<TrxResponse><ReturnCode>0000</ReturnCode><ErrorMessage>交易成功</ErrorMessage>"
                    + "<OrderNo>BN0003</OrderNo><Amount>0.01</Amount><AccDate>20240105</AccDate>"
                    + "<BankCard>6228480010323001015</BankCard><BindAcc>BET001</BindAcc></TrxResponse>");
            HttpURLConnection tConnection = (HttpURLConnection) new URL("http://127.0.0.1:"
                    + tConnector.getLocalPort() + "/result").openConnection();
            // Writing a request body makes the connection send a POST.
            tConnection.setDoOutput(true);
            OutputStream tOut = tConnection.getOutputStream();
            // The notice travels as form field MSG; URL-encoding keeps the '+', '/' and '=' of
            // Base64 from being read as form syntax.
            tOut.write(("MSG=" + URLEncoder.encode(tNotice, "UTF-8")).getBytes("UTF-8"));
            tOut.close();
            // Opening the input stream sends the request and waits for the reply; an error status
            // throws here instead.
            InputStream tIn = tConnection.getInputStream();
            StringBuffer tAnswer = new StringBuffer();
            // Reads to end of stream; each byte becomes one char, which gives the right text only
            // for single-byte answers.
            for (int b; (b = tIn.read()) >= 0;)
            {
                tAnswer.append((char) b);
            }
            System.out.println("result servlet   : answer=" + tAnswer);
        }
        finally
        {
            // Runs even when the post throws, so Jetty's threads end and the JVM can exit.
            tJetty.stop();
        }
    }
}
