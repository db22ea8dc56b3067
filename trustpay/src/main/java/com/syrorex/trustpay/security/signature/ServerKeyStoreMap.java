/*
 * Builds, once per JVM, a table that maps each merchant ID to that merchant's PKCS#12 key store
 * and private key. The source is the MerchantID, MerchantCertFile and MerchantCertPassword
 * settings read through MerchantConfig. getUniqueInstance creates the single instance on first
 * use. Its constructor opens each certificate file, checks the certificate's validity dates,
 * recovers the key, and fills the two static maps that getServerKeyStore and getPrivateKey then
 * read. Any configuration or file problem aborts construction with a TrxException carrying a
 * numeric code.
 */
package com.syrorex.trustpay.security.signature;

import com.syrorex.trustpay.client.TrxException;
import com.syrorex.trustpay.util.MerchantConfig;
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>Title: ServerKeyStoreMap</p>
 * <p>Description: Holds the merchant key stores and private keys, keyed by merchant ID</p>
 */

public class ServerKeyStoreMap {

    private static HashMap keyStoreMap = new HashMap();                           //证书库

    private static HashMap privateKeyMap = new HashMap();                           //商户私钥

    /**
     * Declared volatile so that the unsynchronized null check in getUniqueInstance sees a fully
     * constructed instance once another thread has published it.
     */
    private static volatile ServerKeyStoreMap uniqueInstance = null;
    
    private ServerKeyStoreMap() throws TrxException {

        List tMerchantIDList = new ArrayList();

        // Each parameter is a comma-separated list. StringTokenizer drops empty items, so "A,,B"
        // counts as two entries.
        String tMerchantIDs = MerchantConfig.getParameterByName("MerchantID");         //商户号
        if (tMerchantIDs.length() == 0)
                throw new TrxException("1001", "商户端配置文件中参数设置错误 - 商户号[MerchantID]配置错误！");

        StringTokenizer st = new StringTokenizer(tMerchantIDs, ",");

        while (st.hasMoreTokens())
                tMerchantIDList.add(st.nextToken());

        String tMerchantCertFiles = MerchantConfig.getParameterByName("MerchantCertFile");         //商户证书储存目录档名
        if (tMerchantCertFiles.length() == 0)
                throw new TrxException("1001", "商户端配置文件中参数设置错误", "商户证书储存目录档名[MerchantCertFile]配置错误！");

        String tMerchantCertPasswords = MerchantConfig.getParameterByName("MerchantCertPassword");     //商户私钥加密密码
        if (tMerchantCertPasswords.length() == 0) throw
                new TrxException("1001", "商户端配置文件中参数设置错误", "商户私钥加密密码[MerchantCertPassword]配置错误！");

        StringTokenizer stCertFile = new StringTokenizer(tMerchantCertFiles, ",");
        StringTokenizer stCertPassword = new StringTokenizer(tMerchantCertPasswords, ",");
        // Files and passwords pair up by position, so their counts must match. There may be more
        // merchant IDs than files, but not fewer: IDs "M1,M2,M3" with files "a.pfx,b.pfx" load M1
        // and M2 only, and M3 gets no entries.
        if (stCertFile.countTokens() != stCertPassword.countTokens()) throw
                new TrxException("1001", "商户端配置文件中参数设置错误", "商户证书储存目录档名[MerchantCertFile]或商户私钥加密密码[MerchantCertPassword]配置错误！");
        if (stCertFile.countTokens() > tMerchantIDList.size()) throw
                new TrxException("1001", "商户端配置文件中参数设置错误", "商户号[MerchantID]或商户证书储存目录档名[MerchantCertFile]配置错误！");

        ArrayList tCertFileList = new ArrayList();
        ArrayList tCertPasswordList = new ArrayList();
        while (stCertFile.hasMoreTokens())
                tCertFileList.add(stCertFile.nextToken());
        while (stCertPassword.hasMoreTokens())
                tCertPasswordList.add(stCertPassword.nextToken());

        int size = tCertFileList.size();

        for (int i = 0; i < size; i++) {

            String merchantId = (String) tMerchantIDList.get(i);

            KeyStore tKeyStore = null;

            FileInputStream tIn = null;
            String tMerchantCertFile = (String) tCertFileList.get(i);
            String tMerchantCertPassword = (String) tCertPasswordList.get(i);
            try {
                tIn = new FileInputStream(tMerchantCertFile);
                // The store is requested from the provider whose name comes from a new instance of
                // the imported provider class, rather than from whichever provider the JVM would
                // pick first.
                tKeyStore = KeyStore.getInstance("PKCS12", (new Provider()).getName());
                tKeyStore.load(tIn, tMerchantCertPassword.toCharArray());
            } catch (Exception e) {
                e.printStackTrace();
                throw new TrxException("1002", "无法读取证书文档", new StringBuffer("[").append(tMerchantCertFile).append("]！").append(e.getMessage()).toString());
            } finally {
                if (tIn != null) {
                    try {
                        tIn.close();
                    } catch (Exception e) {
                    }
                }
            }

            Certificate tCert = null;
            String tAliases = "";
            try {
                Enumeration e = tKeyStore.aliases();
                // Only the first alias is used, for both the certificate and the private key.
                if (e.hasMoreElements()) {
                    tAliases = (String) e.nextElement();
                }

                tCert = tKeyStore.getCertificate(tAliases);

            } catch (Exception e) {
                throw new TrxException("1006", "证书格式错误", "无法对证书进行编码！");
            }

            try {
                // Any exception here, including one from a certificate that is null or not X.509,
                // is reported as code 1005, the same code used for expired or not-yet-valid
                // certificates.
                X509Certificate tX509Cert = (X509Certificate) tCert;
                tX509Cert.checkValidity();
            } catch (Exception e) {
                throw new TrxException("1005", "证书过期");
            }

            PrivateKey tMerchantKey = null;
            try {
                // The entry is recovered with the same password that opened the file.
                tMerchantKey = (PrivateKey) tKeyStore.getKey(tAliases, tMerchantCertPassword.toCharArray());
            } catch (Exception e) {
                throw new TrxException("1003", "无法读取商户私钥", new StringBuffer("无法生成私钥证书对象！").append(e.getMessage()).toString());
            }

            // A repeated merchant ID later in the list overwrites the entries stored for the
            // earlier one.
            privateKeyMap.put(merchantId, tMerchantKey);
            keyStoreMap.put(merchantId, tKeyStore);

        }

    }

    private synchronized static void syncInit() throws TrxException {
        if (uniqueInstance == null) {
            uniqueInstance = new ServerKeyStoreMap();
        }
    }

    /**
     * Uses double-checked locking: once the instance is built, this path skips synchronization,
     * and syncInit re-checks under the class lock so that only one thread constructs it. If the
     * constructor throws, the instance stays null and the next call tries again.
     */
    public static ServerKeyStoreMap getUniqueInstance() throws TrxException {
        if (uniqueInstance == null) {
            syncInit();
        }
        return uniqueInstance;
    }
    
    /**
     * Returns null for a null ID or for an ID with no loaded entry.
     */
    public KeyStore getServerKeyStore(String entryKey) {
    	KeyStore keyStore = null;
    	
    	if ( keyStoreMap != null && entryKey != null ) {
    		keyStore = (KeyStore) keyStoreMap.get(entryKey);
    	}
    	
    	return keyStore;
    }
    
    public PrivateKey getPrivateKey(String entryKey) {
        PrivateKey privateKey = null;
    	
    	if ( privateKeyMap != null && entryKey != null ) {
        	privateKey = (PrivateKey) privateKeyMap.get(entryKey);
    	}
    	
    	return privateKey;
    }

    public static void main(String[] args) throws Exception {

        getUniqueInstance().getServerKeyStore("test");

    }

}
