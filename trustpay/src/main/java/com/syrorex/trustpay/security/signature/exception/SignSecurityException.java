package com.syrorex.trustpay.security.signature.exception;

import com.syrorex.trustpay.exception.BaseException;

/**
 * <p>Title: 安全模块</p>
 * <p>Description: 数字签名异常</p>
 */

public class SignSecurityException extends BaseException {

  /**
   * 空构造方法，仅调用父类方法
   */
	public SignSecurityException() {
	}

	/**
	 * 有参构造方法，仅调用父类方法
	 * @param messageKey 消息主体
	 */
	public SignSecurityException(String messageKey) {
		// XmlTransformerImpl rethrows this as TrxException 1102 when signing fails and 1302 when
		// verifying fails. Only getMessage() is carried over, not the exception itself.
		super(messageKey);
	}

	/**
	 * 有参构造方法，仅调用父类方法
	 * @param messageKey 消息主体
	 * @param messageArgs 参数列表
	 */
	public SignSecurityException(String messageKey, Object[] messageArgs) {
		super(messageKey, messageArgs);
	}

	/**
	 * 有参构造方法，仅调用父类方法
	 * @param messageKey 消息主体
	 * @param messageArgs 参数列表
	 * @param rootCause 原因列表
	 */
	public SignSecurityException(String messageKey,Object[] messageArgs,Throwable rootCause) {
		super(messageKey,messageArgs,rootCause);
	}

	/**
	 * 有参构造方法，仅调用父类方法
	 * @param rootCause 原因列表
	 */
	public SignSecurityException(Throwable rootCause) {
		super(rootCause);
	}
}
