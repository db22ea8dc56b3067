package com.syrorex.trustpay.client;

/**<strong>[接口说明]<p/></strong> 各种版本号
 */
public interface IVersion {
    /** 当前API的版本号 */
    public static final String VERSION = "Java_V3.5.1";
}
