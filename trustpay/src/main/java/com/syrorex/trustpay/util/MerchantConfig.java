/*
 * Loads the merchant-side settings once from a properties resource bundle into static fields. It
 * also builds a TLS socket factory from a JKS trust store and reads the payment platform's X.509
 * certificate. When keys are kept in files, it loads one PKCS12 certificate and private key for
 * each configured merchant. All of this state is static and shared: getUniqueInstance triggers
 * loading through the private constructor, and getParameterByName triggers it too if the bundle is
 * not yet read. Instance methods then return the loaded values by 1-based merchant index, sign
 * outgoing XML either locally with SHA1withRSA or through a signing-server socket, and check
 * platform responses against the platform certificate.
 */
package com.syrorex.trustpay.util;

import com.syrorex.trustpay.client.Base64;
import com.syrorex.trustpay.client.TrxException;
import com.sun.net.ssl.SSLContext;
import com.sun.net.ssl.TrustManager;
import com.sun.net.ssl.TrustManagerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.net.ssl.SSLSocketFactory;

/**
 * 商戶端相關參數的配置与存取<br>
 * 此类别的主要功用为：储存商户端程序的相关参数，<br>
 *                     例如：商户代码、农行台址等<br>
 *                     可提供各类方法提供给其他类别使用
 */
public class MerchantConfig {

  /* 签章演算法 */
  private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

  /* 商户证书存储方式 */
  // 商户证书存储在文件中
  public static final String KEY_STORE_TYPE_FILE        = "0";

  // 商户证书在签章平台中
  public static final String KEY_STORE_TYPE_SIGN_SERVER = "1";

  public static final String KEY_STORE_TYPE_OTHERS      = "3";
  /**
   * Set by bundle() from MerchantKeyStoreType; signMessage picks the local-file or signing-server
   * path from this value.
   */
  private static String iKeyStoreType = KEY_STORE_TYPE_FILE;

  /**
   * ResourceBundle.getBundle resolves this base name on the class path, for example as an
   * ABCMerchantMarket.properties file.
   */
  private static final String RESOURCE_NAME = "ABCMerchantMarket"; // 放在包中ABCMERCHANTMARKET.PROPERTIES
  /**
   * Becomes true only as the last step of a fully successful bundle(), so any failed load leaves
   * it false and the next call reloads from the start.
   */
  private static boolean          iIsInitialed           = false;
  private static ResourceBundle   iResourceBundle        = null;
  /**
   * The three lists are parallel: element i of each holds the ID, the Base64 certificate and the
   * private key of the same merchant. The public getters take a 1-based index, so merchant 1 is
   * element 0.
   */
  private static List             iMerchantIDList        = new ArrayList();
  private static List             iMerchantCertificateList    = new ArrayList();
  private static List             iMerchantKeyList       = new ArrayList();

  private static String iTrustPayConnectMethod     = "http";
  private static String iTrustPayServerName        = "";
  private static int    iTrustPayServerPort        = 0;
  /**
   * Default kept until bundle() parses TrustPayServerTimeout; it is read only through the static
   * getter at the end of the class.
   */
  private static int    iTrustPayServerTimeout     = 5000;
  private static String iTrustPayTrxURL            = "";
  /**
   * The initial "1" is the raw flag form. bundle() replaces it with the actual terminator, "\n" or
   * "\r\n", which getTrustPayNewLine returns.
   */
  private static String iNewLine                   = "1";
  /**
   * Built by initSSL with trust managers only and no key managers, so sockets from it check the
   * server's certificate but present none of their own.
   */
  private static SSLSocketFactory iSSLSocketFactory     = null;
  /**
   * Public key source that verifySign uses for every response signature check.
   */
  private static Certificate      iTrustpayCertificate   = null;

  private static String iLogPath                   = "";
  //暫定一個實例
  private static volatile MerchantConfig uniqueInstanceOf_MerchantConfig = null;

  /**
   * 所有初始化的方法皆封装於其中
   *
   * @throws TrxException 交易发生错误时
   */
  private MerchantConfig()  throws TrxException
  {
    // All loading is delegated to bundle(), which does nothing once iIsInitialed is true.
    bundle();
  }

  /**
   * 提供个唯一的实例屬性
   * 以确保此类别只有一个实例存在
   */
  private static synchronized void syncInit() throws TrxException
  {
    //若不存在 MerchantConfig 的实例化对象
    if (uniqueInstanceOf_MerchantConfig  == null)
    {
      // The method is synchronized, so threads that both saw null in getUniqueInstance create only
      // one instance. If the constructor throws, the field stays null and the next call tries
      // again.
      uniqueInstanceOf_MerchantConfig  = new MerchantConfig();
    }
  }
  /**
   *提供唯一對外的取物方法
   * @return 初始於bundle()微值後的實體
   * @throws TrxException 發生錯誤時
   */
  public static MerchantConfig getUniqueInstance() throws TrxException
  {
    // This unlocked check avoids taking the lock after creation; the field is volatile, so the
    // assigned instance is visible to other threads.
    if (uniqueInstanceOf_MerchantConfig  == null)
    {
      syncInit();
    }
    return uniqueInstanceOf_MerchantConfig ;
  }

  /**
   * 从配置档中取出相关设定值，并存入至内存
   *
   * @throws TrxException 交易发生错误时
   */
  private static void bundle() throws TrxException
  {
    // This guard makes repeated calls cheap after success; getParameterByName and the constructor
    // can both reach this method.
    if (iIsInitialed == false) {
      System.out.println("[ABC商户端API] - 初始 - 开始");

      try {
        // iResourceBundle is assigned before any getParameterByName call below, so those calls
        // find it non-null and do not recurse back into bundle().
        iResourceBundle = ResourceBundle.getBundle(RESOURCE_NAME);
      } catch (Exception e) {
        System.out.println("[ABC商户端API] - 初始 - 无法读取商户端配置文件");
        throw new TrxException("1000", "无法读取商户端配置文件");
      }

      System.out.println("[ABC商户端API] - 初始 - 读取系统配置文件");

      //農行電子商務平台通訊方式
      iTrustPayConnectMethod = getParameterByName("TrustPayConnectMethod");

      // getParameterByName already throws 1001 for an absent or blank value, so a value that
      // arrives here is non-empty. The same holds for the later length checks.
      if (iTrustPayConnectMethod.length() == 0) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 农行电子商务平台通讯方式[TrustPayConnectMethod]配置错误！");
      }

      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 农行电子商务平台通讯方式 = [")
          .append(iTrustPayConnectMethod).append("]")
          .toString());
      //農行電子商務平台服務器IP
      iTrustPayServerName = getParameterByName("TrustPayServerName");

      if (iTrustPayServerName.length() == 0) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 农行电子商务平台服务器IP[TrustPayServerName]配置错误！");
      }

      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 农行电子商务平台服务器IP = [")
          .append(iTrustPayServerName).append("]")
          .toString());
      //農行電子商務平台交易端口
      String tTrustPayServerPort = getParameterByName("TrustPayServerPort");

      if (tTrustPayServerPort.length() == 0) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 农行电子商务平台交易端口[TrustPayServerPort]配置错误！");
      }

      try {
        // Only the numeric form is checked: "80a" fails with 1001, while any int, including 0 or a
        // negative number, is accepted.
        iTrustPayServerPort = Integer.parseInt(tTrustPayServerPort);
      } catch (Exception e) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 农行电子商务平台交易端口[TrustPayServerPort]配置错误！");
      }

      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 农行电子商务平台交易端口 = [")
          .append(tTrustPayServerPort).append("]")
          .toString());
      //農行電子商務平台交易網址
      iTrustPayTrxURL = getParameterByName("TrustPayTrxURL");

      if (iTrustPayTrxURL.length() == 0) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 农行电子商务平台交易网址[TrustPayTrxURL]配置错误！");
      }

      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 农行电子商务平台交易网址 = [")
          .append(iTrustPayTrxURL).append("]")
          .toString());
      //農行電子商務平台連線逾時
      String strTrustPayServerTimeout = getParameterByName("TrustPayServerTimeout");
      try {
        // There is no length check here; an absent or blank value already fails in
        // getParameterByName, and text such as "5s" fails in parseInt.
        iTrustPayServerTimeout = Integer.parseInt(strTrustPayServerTimeout);
      }
      catch ( NumberFormatException e ) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 农行电子商务平台交易网址[TrustPayServerTimeout]配置错误！");
      }
      //農行電子商務平台接口特性
      String tNewLine = getParameterByName("TrustPayNewLine");

      if (tNewLine.length() == 0) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 农行电子商务平台接口特性[TrustPayNewLine]配置错误！");
      }

      // Only an exact "1" selects LF. Any other non-blank value, for example "0" or "2", selects
      // CRLF.
      if (tNewLine.equals("1")) {
        iNewLine = "\n";
      } else {
        iNewLine = "\r\n";
      }

      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 农行电子商务平台接口特性 = [")
          .append(tNewLine).append("]")
          .toString());
      //農行電子商務平台證書
      String tTrustPayCertFile = getParameterByName("TrustPayCertFile");

      if (tTrustPayCertFile.length() == 0) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 农行电子商务平台证书[tTrustPayCertFile]配置错误！");
      }

      // Reading the certificate also registers the JSSE provider (inside getCertificate). The
      // PKCS12 lookup by provider name in bindMerchantCertificateByFile needs that registration,
      // so this step must come first.
      iTrustpayCertificate = getCertificate(tTrustPayCertFile);
      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 农行电子商务平台证书 = [")
          .append(tTrustPayCertFile).append("]")
          .toString());
      //日誌文件目錄名稱
      iLogPath = getParameterByName("LogPath");

      if (iLogPath.length() == 0) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 商户日志目录[LogPath]配置错误！");
      }

      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 日志文件目录 = [")
          .append(iLogPath).append("]")
          .toString());

      //初始化 SSL Socket
      initSSL();

      //將多個MERCHANT ID放到數組LIST中和MERCHANT CERTIFICATE及KEY放到一起，因一個KEY只有一個MERCHANT
      String tMerchantIDs  = getParameterByName("MerchantID");

      if (tMerchantIDs.length() == 0) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 商户号[MerchantID]配置错误！");
      }

      // The value is trimmed only as a whole, so spaces next to commas stay inside the IDs.
      // StringTokenizer skips empty tokens, so "A,,B" yields two IDs.
      StringTokenizer st = new StringTokenizer(tMerchantIDs, ",");
      // A load that failed partway may have filled the lists; start them afresh.
      iMerchantIDList.clear();
      // All three parallel lists are reset together so that indexes stay aligned across reloads.
      iMerchantCertificateList.clear();
      iMerchantKeyList.clear();
      // The order of IDs here sets the merchant index: the first ID is index 1 for the getters.
      while (st.hasMoreTokens()) {
        iMerchantIDList.add(st.nextToken());
      }

      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 商户编号 = [")
          .append(tMerchantIDs).append("]")
          .toString());
      //判斷證書存儲媒體：0：文件，1：簽章平台
      iKeyStoreType = getParameterByName("MerchantKeyStoreType");

      // "0" loads certificates and keys from files. "1" loads nothing here and leaves the
      // certificate and key lists empty, because signing then goes through the server. Any other
      // value fails with 1001.
      if (iKeyStoreType.equals(KEY_STORE_TYPE_FILE)) {
        //存儲在文件中
        bindMerchantCertificateByFile();
      } else if (!iKeyStoreType.equals(KEY_STORE_TYPE_SIGN_SERVER)) {
        throw new TrxException("1001",
            "商户端配置文件中参数设置错误 - 证书储存媒体配置错误！");
      }

      System.out.println("[ABC商户端API] - 初始 - 商户证书及私钥初始完成");

      // This is set only after every step above has passed, which is why the earlier list clearing
      // is needed when a previous attempt failed partway.
      iIsInitialed = true;
      System.out.println("[ABC商户端API] - 初始 - 完成");

      // This value is only logged; fileSignMessage and verifySign name their byte encodings
      // explicitly rather than using this default.
      String encoding = System.getProperty("file.encoding");
      System.out.println(
          new StringBuffer("[ABC商户端API] - 系统编码方式 =")
          .append(encoding)
          .toString());
    }
  }

  /**
   * 初始化SSL链接
   *
   * @throws TrxException 交易发生错误时
   */
  private static void initSSL() throws TrxException {
    // Builds a TLS context whose trust comes from the JKS file named by TrustStoreFile, opened
    // with TrustStorePassword.
    try {
      //SUN implementation of JSSE
      Provider tProvider = new com.sun.net.ssl.internal.ssl.Provider();

      //Get a SSLContext from SUN
      SSLContext tSSLContext = SSLContext.getInstance("TLS", tProvider);

      //設定金鑰
      TrustManagerFactory tTrustManagerFactory = TrustManagerFactory.getInstance("SunX509", tProvider);
      KeyStore tKeyStore = KeyStore.getInstance("JKS");
      tKeyStore.load(new FileInputStream(getParameterByName("TrustStoreFile")),
          (getParameterByName("TrustStorePassword")).toCharArray());
      tTrustManagerFactory.init(tKeyStore);
      //設定完金鑰
      TrustManager[] tTrustManager = tTrustManagerFactory.getTrustManagers();
      // Null key managers mean no client certificate is offered; a null SecureRandom lets the
      // context use its default source.
      tSSLContext.init(null, tTrustManager, null);
      //取出SSL SOCKET FACTORY
      iSSLSocketFactory = tSSLContext.getSocketFactory();
    } catch (Exception e) {
      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 系统发生无法预期的错误")
          .append(e.getMessage()).toString());
      // Both Exception and Error are mapped to code 1999 with the message as detail, so
      // class-loading or linkage errors from the provider also surface as TrxException.
      throw new TrxException("1999", "系统发生无法预期的错误", e.getMessage());
    } catch (Error e) {
      System.out.println(
          new StringBuffer("[ABC商户端API] - 初始 - 系统发生无法预期的错误")
          .append(e.getMessage()).toString());
      throw new TrxException("1999", "系统发生无法预期的错误", e.getMessage());
    }
    System.out.println("[ABC商户端API] - 初始 - SSLSocketFactory完成");
  }

  /**
   * 取出證書的方法
   *
   * @param tCertFile 证书档路径
   * @return Certificate 证书
   * @throws TrxException 交易发生错误时
   */
  private static Certificate getCertificate(String tCertFile)
                    throws TrxException {
    Certificate tCertificate = null;
    // The buffer holds at most 4096 bytes and is filled by a single read() call, so only the bytes
    // returned by that one call are parsed.
    byte[] tCertBytes = new byte[4096];
    int tCertBytesLen = 0;
    FileInputStream tIn = null;

    try {
      tIn = new FileInputStream(tCertFile);
      tCertBytesLen = tIn.read(tCertBytes);
  }
    catch (Exception e) {
      throw new TrxException(
          "1002",
          new StringBuffer("无法读取证书文档[").append(tCertFile).append(
          "]！").toString());
    }
    finally {
      try {
        tIn.close();
      } catch ( Exception ex ) {}
    }

    // The bytes read are copied into an array of exact size, so the certificate factory sees no
    // trailing zero bytes from the buffer.
    byte[] tFinalCertBytes = new byte[tCertBytesLen];
    for (int i = 0; i < tCertBytesLen; i++) {
      tFinalCertBytes[i] = tCertBytes[i];
    }
    // Security.addProvider does not add a provider with a name already installed, so calling this
    // on every load does not stack duplicates.
    Security.addProvider(new com.sun.net.ssl.internal.ssl.Provider());
    try {
      CertificateFactory tCertificateFactory = CertificateFactory.getInstance("X.509");
      ByteArrayInputStream bais = new ByteArrayInputStream(tFinalCertBytes);
      // An empty byte array skips parsing, and the method then returns null.
      if (bais.available() > 0)
        tCertificate = tCertificateFactory.generateCertificate(bais);
    } catch (Exception e) {
      // Any parse failure, for example a file that is not DER or PEM X.509, becomes 1006 carrying
      // the file path and the parser message.
      throw new TrxException("1006",
        new StringBuffer("证书格式错误 - 无法由[").append(tCertFile).append(
        "]生成X.509证书对象！").append(e.getMessage()).toString());
    }
    return tCertificate;
  }

  /**
   * 取相應參數值
   *

   * @param aParamName 欲取得的【參數名稱】
   *
   * @return String 回應為字串物件型別
   * @throws TrxException 交易发生错误时
   */
  public static String getParameterByName(String aParamName) throws TrxException {
    // This is lazy loading: asking for a parameter before anything has been read runs the full
    // bundle() first.
    if (iResourceBundle == null) {
      bundle();
    }
    String tValue = null;

    try {
      // getString throws MissingResourceException for an absent key, which the generic catch turns
      // into 1001 "无[name]参数". A value that is blank after trimming gives 1001 "未设定[name]参数值"
      // instead.
      tValue = iResourceBundle.getString(aParamName).trim();
      if (tValue.equals(""))
      {
          throw new TrxException("1001",
              "商户端配置文件中参数设置错误",
              new StringBuffer(" - 未设定[").append(aParamName).append("]参数值!").
              toString
              ());
      }
      return tValue;
    } catch (TrxException e) {
      // This rethrow is needed so the blank-value error is not rewrapped by the generic catch
      // below with the wrong message.
      throw e;
    } catch (Exception e) {
      throw new TrxException("1001",
          "商户端配置文件中参数设置错误",
          new StringBuffer(" - 无[").append(aParamName).append("]参数!").toString());
    }
  }

  /**
   * 取出交易日志的文档目录，供其他类别调用<br>
   * 文档名称给予预设值
   *

   * @return BufferedWriter BufferedWriter为建立檔案相關路徑名稱
   * @throws TrxException 交易发生错误时
   */
  public static BufferedWriter getTrxLogFile() throws TrxException
  {
      // Callers that give no name get this fixed base name, with the dated suffix added by the
      // overload.
      return getTrxLogFile("ABCMarketTrxLog");
  }

  /**
   * 取出交易日志的文档目录，供其他类别调用<br>
   *

   * @param aFileName 日志文件名称
   *
   * @return BufferedWriter BufferedWriter为建立檔案相關路徑名稱
   * @throws TrxException 交易发生错误时
   */
  public static BufferedWriter getTrxLogFile(String aFileName) throws TrxException {
    BufferedWriter tLogFile = null;
    String tFileName = "";

    try {
      HiCalendar tHiCalendar = new HiCalendar();
      // The path is LogPath, then the platform separator, then aFileName, then a suffix that
      // HiCalendar formats from ".%Y%m%d.log".
      tFileName = new StringBuffer(String.valueOf(iLogPath)).append(System.getProperty(
          "file.separator")).append(aFileName).append(tHiCalendar.
          toString(".%Y%m%d.log")).toString();
      // The file is opened in append mode, so repeated calls add to the same file. The caller owns
      // the returned writer and must close it.
      tLogFile = new BufferedWriter(new FileWriter(tFileName, true));
    } catch (IOException e) {
      throw new TrxException("1004", "无法写入交易日志文档",
          new StringBuffer(" - 系统无法写入交易日志至[").append(tFileName).append("]中!").
          toString());
    }

    return tLogFile;
  }

  /**
   * 依据证书配置档配置档案，将证书及私钥存入至内存
   *
   * @throws TrxException 交易发生错误时
   */
  private static void bindMerchantCertificateByFile() throws TrxException
  {
    //讀出所有KeyStore檔名
    String tMerchantCertFiles = getParameterByName("MerchantCertFile");

    if (tMerchantCertFiles.length() == 0) {
      throw new TrxException("1001",
          "商户端配置文件中参数设置错误",
          new StringBuffer("商户证书储存目录档名[MerchantCertFile]配置错误！"
          ).toString());
    }
    //讀出所有KeyStore的密碼
    String tMerchantCertPasswords = getParameterByName("MerchantCertPassword");

    if (tMerchantCertPasswords.length() == 0) {
      throw new TrxException("1001",
          "商户端配置文件中参数设置错误",
          new StringBuffer("商户私钥加密密码[MerchantCertPassword]配置错误！").
          toString());
    }
    //判斷KeyStore檔與密碼數量是否相符，不相符就提示
    StringTokenizer stCertFile = new StringTokenizer(tMerchantCertFiles, ",");
    StringTokenizer stCertPassword = new StringTokenizer(tMerchantCertPasswords,
        ",");
    // Files and passwords are paired by position, so their counts must be equal. The i-th pair is
    // later matched to the i-th merchant ID.
    if (!(stCertFile.countTokens() == stCertPassword.countTokens())) {
      throw new TrxException("1001",
          "商户端配置文件中参数设置错误",
          new StringBuffer("商户证书储存目录档名[MerchantCertFile]")
          .append("或商户私钥加密密码[MerchantCertPassword]配置错误！").toString());
    }
    ArrayList tCertFileList = new ArrayList();
    ArrayList tCertPasswordList = new ArrayList();
    //將所有KeyStore檔及密碼分別放置於不同的LIST中
    while (stCertFile.hasMoreTokens()) {
      tCertFileList.add(stCertFile.nextToken());
    }
    while (stCertPassword.hasMoreTokens()) {
      tCertPasswordList.add(stCertPassword.nextToken());
    }
    //每次取出循環產生KeySotre及相應證書信息及私鑰，各自放入不同的對應LIST中；
    int size = tCertFileList.size();
    // Each pass adds one certificate and one key, keeping the parallel lists aligned with
    // iMerchantIDList.
    for (int i = 0; i < size; i++) {
      KeyStore tKeyStore = null;
      FileInputStream tIn = null;

      String tMerchantCertFile = (String) tCertFileList.get(i);
      String tMerchantCertPassword = (String) tCertPasswordList.get(i);
      try {
        // The PKCS12 store is requested by the JSSE provider's name, which only resolves because
        // getCertificate registered that provider earlier in bundle().
        tIn = new FileInputStream(tMerchantCertFile);
        //PKCS12格式的KeyStore
        tKeyStore = KeyStore.getInstance(
            "PKCS12", new com.sun.net.ssl.internal.ssl.Provider().
            getName());
        //取出KeyStore中內容
        tKeyStore.load(tIn, tMerchantCertPassword.toCharArray());
      } catch (Exception e) {
        // The detail here carries the exception message, not the file path.
        throw new TrxException("1002",
            new StringBuffer("无法读取证书文档[").append(e.getMessage()).append("]！").
            toString());
      }
    finally {
      if (tIn != null) {
        try {
          tIn.close();
        } catch (Exception ignore) {
          }
        }
      }

      Certificate tCert = null;

      String tAliases = "";
      String tMerchantCertificate = null;
      // This pairing relies on the order of MerchantID matching the order of MerchantCertFile.
      String tMerchantID = (String) iMerchantIDList.get(i);

      try {
        //取出KeyStore中的第一個ALIAS
        Enumeration e = tKeyStore.aliases();
        // Only the first alias is used. A keystore with no aliases leaves the alias as "", which
        // makes tCert null; getEncoded then throws, and the catch reports 1006.
        if (e.hasMoreElements()) {
          tAliases = (String) e.nextElement();
        }
        //取出證書屬性
        tCert = tKeyStore.getCertificate(tAliases);
        //Base64編碼
        Base64 tBase64 = new Base64();
        // The Base64 form of the DER encoding is what getMerchantCertificate returns for this
        // merchant.
        tMerchantCertificate = tBase64.encode(tCert.getEncoded());

      } catch (Exception e) {
        throw new TrxException("1006", "证书格式错误",
                               "无法对证书进行编码！"
            );
      }
      iMerchantCertificateList.add(tMerchantCertificate);
      //檢查證書是否有效
      PrivateKey tMerchantKey;
      try {
        X509Certificate tX509Cert = (X509Certificate) tCert;
        // checkValidity compares against the current time, so a not-yet-valid certificate also
        // fails. A certificate that is not X.509 fails the cast. Both cases are reported as 1005.
        tX509Cert.checkValidity();
        tMerchantKey = null;
      } catch (Exception e) {
        throw new TrxException("1005", "证书过期");
      }

      try {
        // The private key is recovered with the same password that opened the keystore, under the
        // same alias as the certificate.
        tMerchantKey = (PrivateKey) tKeyStore.getKey(tAliases,
            tMerchantCertPassword.toCharArray());
      } catch (Exception e) {
        throw new TrxException("1003", "无法读取商户私钥",
                               new StringBuffer("无法生成私钥证书对象！").append(
            e.getMessage()).toString());
      }
      iMerchantKeyList.add(tMerchantKey);

    }
  }

  public String getMerchantID(int merchantIndex)
      throws TrxException {
    // The index is 1-based: 0, or a value above the count, throws IndexOutOfBoundsException rather
    // than TrxException.
    return (String) iMerchantIDList.get(merchantIndex - 1);
  }

  public String getMerchantCertificate(int merchantIndex)
      throws TrxException {
    // This list is filled only when MerchantKeyStoreType is "0"; with the signing-server type it
    // is empty.
    return (String) iMerchantCertificateList.get(merchantIndex - 1);
  }

  public PrivateKey getMerchantKey(int merchantIndex)
      throws TrxException {
    return (PrivateKey) iMerchantKeyList.get(merchantIndex - 1);
  }

  public String getTrustPayConnectMethod()
      throws TrxException {
    return iTrustPayConnectMethod;
  }

  public String getKeyStoreType() throws TrxException {
    return iKeyStoreType;
  }

  public String getTrustPayServerName()
      throws TrxException {
    return iTrustPayServerName;
  }

  public int getTrustPayServerPort()
      throws TrxException {
    return iTrustPayServerPort;
  }

  /**
   * Returns the resolved terminator, "\n" or "\r\n", not the configured flag.
   */
  public String getTrustPayNewLine()
      throws TrxException {
    return iNewLine;
  }

  public String getTrustPayTrxURL()
      throws TrxException {
    return iTrustPayTrxURL;
  }

  /**
   * Stays null until initSSL has completed during loading.
   */
  public SSLSocketFactory getSSLSocketFactory()
      throws TrxException {
    return iSSLSocketFactory;
  }

  public Certificate getTrustpayCertificate()
      throws TrxException {
    return iTrustpayCertificate;
  }

  /**
   * 為交易報文進行簽章
   *

   * @param merchantIndex 欲進行簽章的商戶【商戶序號】
   * @param aMessage 欲進行簽章的報文內容
   *

   * @return XMLDocument 回應為已簽章的報文內容
   * @throws TrxException 交易发生错误时
   */
  public XMLDocument signMessage(int merchantIndex,
                                 XMLDocument aMessage) throws TrxException {
    XMLDocument tMessage = null;
    try {

      String tKeyStoreType = getKeyStoreType();
      // If the type matches neither constant, tMessage stays null and null is returned.
      if (tKeyStoreType.equalsIgnoreCase(KEY_STORE_TYPE_FILE)) {
        tMessage = fileSignMessage(merchantIndex, aMessage);
      }
      else if (tKeyStoreType.equalsIgnoreCase(KEY_STORE_TYPE_SIGN_SERVER)) {
        // merchantIndex is not passed on this path; the request carries only the message and the
        // configured server password.
        tMessage = signServerSignMessage(aMessage);
      }
      return tMessage;
    }
    catch (TrxException e) {
      throw e;
    }
    catch (Exception e) {
      // Checked exceptions such as encoding or crypto errors from the helpers are wrapped as 1102
      // with their message.
      throw new TrxException("1102",
        new StringBuffer("签名交易报文时发生错误 - ")
        .append(e.getMessage()).toString()
        );
    }
  }

  /**
   * 为交易报文进行签章，证书是以档案储存
   *

   * @param merchantIndex 欲进行签章的商户【商户序号】
   * @param aMessage 欲进行签章的报文内容
   *

   * @return XMLDocument 回应为已签章的报文内容
   * @throws Exception 交易发生错误时
   */
  private XMLDocument fileSignMessage(int merchantIndex,
                                      XMLDocument aMessage) throws Exception {
    StringBuffer tMessage = new StringBuffer("");
    Signature tSignature = null;
    try {
      // Signs the GBK bytes of the message text and wraps the text, the algorithm name and the
      // Base64 signature inside a <MSG> root element.
      tSignature = Signature.getInstance(SIGNATURE_ALGORITHM);
      tSignature.initSign(getMerchantKey(merchantIndex));

      // verifySign checks responses using GB2312 bytes; this outgoing side uses GBK.
      tSignature.update(aMessage.toString().getBytes("GBK"));
      byte[] tSigned = tSignature.sign();
      Base64 tBase64 = new Base64();
      String tSignedBase64 = tBase64.encode(tSigned);
      tMessage.append("<MSG><Message>").append(aMessage.toString())
          .append("</Message>")
          .append("<Signature-Algorithm>")
          .append(SIGNATURE_ALGORITHM).append(
          "</Signature-Algorithm>")
          .append("<Signature>").append(tSignedBase64).append("</Signature></MSG>");
    } catch (Exception e) {
      // The exception is rethrown unchanged so signMessage can map it to a TrxException.
      throw e;
    }
    return new XMLDocument(tMessage.toString());
  }

  /**
   * 通过签章服务器来处理签名动作
   *

   * @param aMessage 所要签名的消息
   * @return XMLDocument 回应为已签章的报文内容
   * @throws Exception 交易发生错误时
   */
  private XMLDocument signServerSignMessage(XMLDocument aMessage) throws
      Exception {
    StringBuffer tMessage = new StringBuffer("");
    Socket tSocket = null;
    OutputStream tOut = null;
    BufferedReader tIn = null;

    String tSignServerIP = getParameterByName("SignServerIP");
    // A non-numeric port throws NumberFormatException outside the try, so it reaches signMessage
    // and becomes 1102, not 1103.
    int tSignServerPort = Integer.parseInt(getParameterByName("SignServerPort"));
    String tSignServerPass = getParameterByName("SignServerPassword");
    try {
      tSocket = new Socket(InetAddress.getByName(tSignServerIP), tSignServerPort);

      //signature server的协议
      Base64 tBase64 = new Base64();
      // The UTF-8 message bytes are Base64-encoded so the request is plain ASCII, which is why
      // writing it as ISO-8859-1 loses nothing.
      String tData = tBase64.encode(aMessage.toString().getBytes("UTF-8"));

      // The request is one line ending in "\n", and the reply is likewise read as a single line.
      StringBuffer tSignRequest = new StringBuffer("")
          .append("<SignReq>")
          .append("<Password>").append(tSignServerPass).append("</Password>")
          .append("<Signature-Algorithm>")
          .append(SIGNATURE_ALGORITHM).append("</Signature-Algorithm>")
          .append("<Data>").append(tData).append("</Data>")
          .append("</SignReq>\n");

      //傳送简化签名请求电文
      tOut = tSocket.getOutputStream();
      tOut.write(tSignRequest.toString().getBytes("iso8859-1"));
      tOut.flush();

      //得到简化签笔回应
      tIn = new BufferedReader(new InputStreamReader(tSocket.getInputStream()));
      // Only the first line of the reply is parsed; if the server closes the connection without
      // sending anything, readLine returns null and the code throws 1104.
      String tLine = tIn.readLine();
      if (tLine == null) {
        throw new TrxException("1104",
                               "签名服务器返回签名错误",
                               "无响应");
      }

      XMLDocument tSignedResponse = new XMLDocument(tLine);
      String tSignBase64 = "";
      // Any RC other than "0" fails with 1104, and the returned code is placed in the detail.
      if (!tSignedResponse.getValueNoNull("RC").equals("0")) {
        throw new TrxException("1104",
                               "签名服务器返回签名错误",
                               new StringBuffer("错误代码[").append(tSignedResponse.
            getValueNoNull("RC")).
                               append("]").toString());
      }
      tSignBase64 = tSignedResponse.getValueNoNull("Signature");
      // Unlike the file path, this wrapper has no <MSG> root element around the three parts.
      tMessage.append("<Message>").append(aMessage.toString()).append(
          "</Message>")
          .append("<Signature-Algorithm>")
          .append(SIGNATURE_ALGORITHM).append("</Signature-Algorithm>")
          .append("<Signature>").append(tSignBase64).append("</Signature>");
    } catch (TrxException e) {
      throw e;
    } catch (Exception e) {
      // Connection, DNS and I/O failures become 1103; TrxExceptions from this block pass through
      // unchanged.
      throw new TrxException("1103", "无法连线签名服务器",
                             e.getMessage());
    } finally {
      // The reader, the stream and then the socket are closed, each in its own try, so one failed
      // close does not skip the others.
      if (tIn != null) {
        try {
          tIn.close();
        } catch (Exception ignore) {}
      }
      if (tOut != null) {
        try {
          tOut.close();
        } catch (Exception ignore) {}
      }
      if (tSocket != null) {
        try {
          tSocket.close();
        } catch (Exception ignore) {}
      }
    }
    return new XMLDocument(tMessage.toString());
  }

  /**
   * 檢查上網支付平台的回應報文簽章
   *

   * @param aMessage 欲驗證的報文
   * @return 回應【交易結果訊息封包】
   * @throws TrxException 交易发生错误时
   */
  public XMLDocument verifySign(XMLDocument aMessage) throws TrxException {

    // 取出<Message></Message>內容
    XMLDocument tTrxResponse = aMessage.getValue("Message");
    // Each of the three parts is required; a missing one fails with 1301 naming that part.
    if (tTrxResponse == null) {
      throw new TrxException(
          "1301",
          "网上支付平台的响应报文不完整",
          "无[Message]段！");
    }

    // 取出<Signature-Algorithm></Signature-Algorithm>內容
    XMLDocument tAlgorithm = aMessage.getValue("Signature-Algorithm");
    if (tAlgorithm == null) {
      throw new TrxException(
          "1301",
          "网上支付平台的响应报文不完整",
          "无[Signature-Algorithm]段！");
    }

    // 取出<Signature></Signature>內容
    XMLDocument tSignBase64 = aMessage.getValue("Signature");
    if (tSignBase64 == null) {
      throw new TrxException(
          "1301",
          "网上支付平台的响应报文不完整",
          "无[Signature]段！");
    }

    // Signature為Base64編碼，把它decode還原。
    Base64 tBase64 = new Base64();
    // The signature is decoded before the algorithm check, so malformed Base64 fails in the
    // decoder before reaching 1302.
    byte[] tSign = tBase64.decode(tSignBase64.toString());

    // 報文指定的演算法須與簽章演算法一致
    if (!SIGNATURE_ALGORITHM.equalsIgnoreCase(tAlgorithm.toString().trim())) {
      throw new TrxException(
          "1302",
          "网上支付平台的响应报文签名验证失败");
    }

    // 以簽章演算法驗證簽名，先驗證不含<Message>標籤的內容，再驗證含標籤的內容
    try {
      // Separate Signature objects give each of the two verification attempts its own freshly
      // initialised state.
      Signature tSignature = Signature.getInstance(SIGNATURE_ALGORITHM);
      Signature tSignature1 = Signature.getInstance(SIGNATURE_ALGORITHM);

      tSignature.initVerify(getTrustpayCertificate());
      tSignature1.initVerify(getTrustpayCertificate());
      // The first candidate is the bare Message content; the second wraps that content in
      // <Message> tags. The response passes if either one verifies.
      String resSign = tTrxResponse.toString();
      String resSign1 = new StringBuffer("<Message>").append(tTrxResponse.toString()).append("</Message>").toString();
      // Both candidates are encoded as GB2312 bytes before verification.
      tSignature.update(resSign.getBytes("gb2312"));
      if ( tSignature.verify(tSign) ) {
        return tTrxResponse;
      }
      tSignature1.update(resSign1.getBytes("gb2312"));
      if ( tSignature1.verify(tSign) ) {
        return tTrxResponse;
      }
      // Reached only when neither form verifies; the platform response is rejected with 1302.
      throw new TrxException(
          "1302",
          "网上支付平台的响应报文签名验证失败");
    } catch (TrxException e) {
      throw e;
    } catch (Exception e) {
      // The stack trace goes to standard output before the failure is wrapped as 1302 with the
      // exception message.
      e.printStackTrace(System.out);
      throw new TrxException(
          "1302",
          new StringBuffer("网上支付平台的响应报文签名验证失败 - ")
          .append(e.getMessage()).toString()
          );
    }

  }

  public static void main(String[] argc)
  {
  }
/**
 * Unlike the other getters this one is static, so it needs no instance and returns the default
 * 5000 if loading never ran.
 */
public static int getITrustPayServerTimeout() {
	return iTrustPayServerTimeout;
}
}
