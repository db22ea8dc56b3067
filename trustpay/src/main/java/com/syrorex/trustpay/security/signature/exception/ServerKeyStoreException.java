/*
 * Exception type for key store errors, offering only a no-argument constructor and an empty main
 * method.
 */
package com.syrorex.trustpay.security.signature.exception;

import com.syrorex.trustpay.exception.BaseException;

/**
 * <p>Title: 安全模块</p>
 * <p>Description: 密钥存储异常</p>
 */

public class ServerKeyStoreException extends BaseException {

  public ServerKeyStoreException() {

  }

  public static void main(String[] args) {

  }
}
