package com.syrorex.trustpay.security.signature.exception;

import com.syrorex.trustpay.exception.BaseException;

/**
 * <p>Title: 安全模块</p>
 * <p>Description: 证书存储异常</p>
 */

public class CertificateStoreException extends BaseException {

  /**
   * 空构造方法，仅调用父类方法
   */
	public CertificateStoreException() {
	}

	/**
	 * 有参构造方法，仅调用父类方法
	 * @param messageKey 消息主体
	 */
		public CertificateStoreException(String messageKey) {
			// The messageKey is forwarded unchanged to BaseException. This class adds no state of
			// its own.
			super(messageKey);
		}

	/**
	 * 有参构造方法，仅调用父类方法
	 * @param messageKey 消息主体
	 * @param messageArgs 参数列表
	 */
		public CertificateStoreException(String messageKey, Object[] messageArgs) {
			super(messageKey, messageArgs);
		}

	/**
	 * 有参构造方法，仅调用父类方法
	 * @param messageKey 消息主体
	 * @param messageArgs 参数列表
	 * @param rootCause 原因列表
	 */
		public CertificateStoreException(String messageKey, Object[] messageArgs, Throwable rootCause) {
			// Keeps the underlying store failure attached as rootCause, together with the message
			// key and its arguments.
			super(messageKey, messageArgs, rootCause);
		}

	/**
	 * 有参构造方法，仅调用父类方法
	 * @param rootCause 原因列表
	 */
		public CertificateStoreException(Throwable rootCause) {
			super(rootCause);
		}

}
