/*
 * The checked exception used across the payment client, together with paired code and message
 * constants grouped by range. The 1000s cover configuration and certificate problems, the 1100s
 * request data and signing, the 1200s network errors, and the 1300s response errors; 1999 covers
 * unexpected failures. Each instance carries a trimmed code, the message held by Exception, and an
 * optional detail message. PaymentResult joins message and detail with a hyphen when it records an
 * error.
 */
package com.syrorex.trustpay.client;

/**
 * 异常信息类
 */
public class TrxException extends Exception {
	////
	//1000~ -- 配置文件相关错误
	////
	/** 1000错误:无法读取商户端配置文件 */
	public static final String	TRX_EXC_CODE_1000		= "1000";
	/** 1000描述:无法读取商户端配置文件 */
	public static final String	TRX_EXC_MSG_1000		= "无法读取商户端配置文件";
	/** 1001错误:商户端配置文件中参数设置错误 */
	public static final String	TRX_EXC_CODE_1001		= "1001";
	/** 1001描述:商户端配置文件中参数设置错误 */
	public static final String	TRX_EXC_MSG_1001		= "商户端配置文件中参数设置错误";
	/** 1002错误:无法读取证书文档 */
	public static final String	TRX_EXC_CODE_1002		= "1002";
	/** 1002描述:无法读取证书文档 */
	public static final String	TRX_EXC_MSG_1002		= "无法读取证书文档";
	/** 1003错误:无法读取商户私钥 */
	public static final String	TRX_EXC_CODE_1003		= "1003";
	/** 1003描述:无法读取商户私钥 */
	public static final String	TRX_EXC_MSG_1003		= "无法读取商户私钥";
	/** 1004错误:无法写入交易日志文档 */
	public static final String	TRX_EXC_CODE_1004		= "1004";
	/** 1004描述:无法写入交易日志文档 */
	public static final String	TRX_EXC_MSG_1004		= "无法写入交易日志文档";
	/** 1005错误:证书过期 */
	public static final String	TRX_EXC_CODE_1005		= "1005";
	/** 1005描述:证书过期 */
	public static final String	TRX_EXC_MSG_1005		= "证书过期";
	/** 1006错误:证书格式错误 */
	public static final String	TRX_EXC_CODE_1006		= "1006";
	/** 1006描述:证书格式错误 */
	public static final String	TRX_EXC_MSG_1006		= "证书格式错误";
	/** 1007错误:交易类型不正确 */
	public static final String	TRX_EXC_CODE_1007		= "1007";
	/** 1007描述:交易类型不正确 */
	public static final String	TRX_EXC_MSG_1007		= "交易类型不正确";
	
	////
	//1100~ -- 交易报文相关错误
	////
	/** 1100错误:商户提交的交易资料不完整 */
	public static final String	TRX_EXC_CODE_1100		= "1100";
	/** 1100描述:商户提交的交易资料不完整 */
	public static final String	TRX_EXC_MSG_1100		= "商户提交的交易资料不完整";
	/** 1101错误:商户提交的交易资料不合法 */
	public static final String	TRX_EXC_CODE_1101		= "1101";
	/** 1101描述:商户提交的交易资料不合法 */
	public static final String	TRX_EXC_MSG_1101		= "商户提交的交易资料不合法";
	/** 1102错误:签名交易报文时发生错误 */
	public static final String	TRX_EXC_CODE_1102		= "1102";
	/** 1102描述:签名交易报文时发生错误 */
	public static final String	TRX_EXC_MSG_1102		= "签名交易报文时发生错误";
	/** 1103错误:无法连线签名服务器 */
	public static final String	TRX_EXC_CODE_1103		= "1103";
	/** 1103描述:无法连线签名服务器 */
	public static final String	TRX_EXC_MSG_1103		= "无法连线签名服务器";
	/** 1104错误:签名服务器返回签名错误 */
	public static final String	TRX_EXC_CODE_1104		= "1104";
	/** 1104描述:签名服务器返回签名错误 */
	public static final String	TRX_EXC_MSG_1104		= "签名服务器返回签名错误";

	////
	//1200~ -- 网络连线相关错误
	////
	/** 1201错误:无法连线网上支付平台 */
	public static final String	TRX_EXC_CODE_1201		= "1201";
	/** 1201描述:无法连线网上支付平台 */
	public static final String	TRX_EXC_MSG_1201		= "无法连线网上支付平台";
	/** 1202错误:提交交易时发生网络错误 */
	public static final String	TRX_EXC_CODE_1202		= "1202";
	/** 1202描述:提交交易时发生网络错误 */
	public static final String	TRX_EXC_MSG_1202		= "提交交易时发生网络错误";
	/** 1203错误:无法接收到网上支付平台的响应 */
	public static final String	TRX_EXC_CODE_1203		= "1203";
	/** 1203描述:无法接收到网上支付平台的响应 */
	public static final String	TRX_EXC_MSG_1203		= "无法接收到网上支付平台的响应";
	/** 1204错误:接收网上支付平台响应报文时发生网络错误 */
	public static final String	TRX_EXC_CODE_1204		= "1204";
	/** 1204描述:接收网上支付平台响应报文时发生网络错误 */
	public static final String	TRX_EXC_MSG_1204		= "接收网上支付平台响应报文时发生网络错误";
	/** 1205错误:无法辨识网上支付平台的响应报文 */
	public static final String	TRX_EXC_CODE_1205		= "1205";
	/** 1205描述:无法辨识网上支付平台的响应报文 */
	public static final String	TRX_EXC_MSG_1205		= "无法辨识网上支付平台的响应报文";
	/** 1206错误:网上支付平台服务暂时停止 */
	public static final String	TRX_EXC_CODE_1206		= "1206";
	/** 1206描述:网上支付平台服务暂时停止 */
	public static final String	TRX_EXC_MSG_1206		= "网上支付平台服务暂时停止";

	////
	//1300~ -- 交易回应报文相关错误
	////
	/** 1301错误:网上支付平台的响应报文不完整 */
	public static final String	TRX_EXC_CODE_1301		= "1301";
	/** 1301描述:网上支付平台的响应报文不完整 */
	public static final String	TRX_EXC_MSG_1301		= "网上支付平台的响应报文不完整";
	/** 1302错误:网上支付平台的响应报文签名验证失败 */
	public static final String	TRX_EXC_CODE_1302		= "1302";
	/** 1302描述:网上支付平台的响应报文签名验证失败 */
	public static final String	TRX_EXC_MSG_1302		= "网上支付平台的响应报文签名验证失败";
	/** 1303错误:无法辨识网上支付平台的交易结果 */
	public static final String	TRX_EXC_CODE_1303		= "1303";
	/** 1303描述:无法辨识网上支付平台的交易结果 */
	public static final String	TRX_EXC_MSG_1303		= "无法辨识网上支付平台的交易结果";
	/** 1304错误:解压缩交易记录时发生错误 */
	public static final String	TRX_EXC_CODE_1304		= "1304";
	/** 1304描述:解压缩交易记录时发生错误 */
	public static final String	TRX_EXC_MSG_1304		= "解压缩交易记录时发生错误";
	/** 1305错误:15位企业户必须设置省市代码信息 */
	public static final String	TRX_EXC_CODE_1305		= "1305";
	/** 1305描述:15位企业户必须设置省市代码信息 */
	public static final String	TRX_EXC_MSG_1305		= "15位企业户必须设置省市代码信息";

	////
	//1900~ -- 其他错误
	////
	/** 1999错误:系统发生无法预期的错误 */
	public static final String	TRX_EXC_CODE_1999		= "1999";
	/** 1999描述:系统发生无法预期的错误 */
	public static final String	TRX_EXC_MSG_1999		= "系统发生无法预期的错误";

	/**
	 * Stored trimmed by both constructors; getTrxResponse, for example, sets it to 1303 when the
	 * ReturnCode is missing.
	 */
	protected String			iCode					= "";
	/**
	 * Defaults to the empty string, so after the two-argument constructor getDetailMessage returns
	 * "" rather than null. PaymentResult then records the message followed by a bare hyphen.
	 */
	protected String			iDetailMessage			= "";

	/**
	 * 异常处理构造类
	 * 
	 * @param aCode
	 *            String 异常码
	 * @param aMessage
	 *            String 异常提示信息
	 */
	public TrxException(String aCode, String aMessage) {
		// The message is passed on as given here, unlike the three-argument constructor, which
		// trims it.
		super(aMessage);
		// trim needs a non-null code, and null throws NullPointerException; surrounding spaces are
		// removed, so " 1000 " is stored as "1000".
		iCode = aCode.trim();
	}

	/**
	 * 异常处理构造类
	 * 
	 * @param aCode
	 *            String 异常码
	 * @param aMessage
	 *            String 异常提示信息
	 * @param aDetailMessage
	 *            String 异常描述信息(到属性级别)
	 */
	public TrxException(String aCode, String aMessage, String aDetailMessage) {
		// All three arguments are trimmed, so each must be non-null; a null message fails here
		// with NullPointerException before the code or detail is stored.
		super(aMessage.trim());
		iCode = aCode.trim();
		// The detail pins the error to a specific item; getTrxResponse, for instance, passes a
		// note that ReturnCode could not be obtained.
		iDetailMessage = aDetailMessage.trim();
	}

	/**
	 * 获取异常码
	 * 
	 * @return String
	 */
	public String getCode() {
		// Never null once a constructor has completed, because both constructors store the result
		// of trim.
		return iCode;
	}

	/**
	 * 获取异常描述信息
	 * 
	 * @return String
	 */
	public String getMessage() {
		// Delegates unchanged to Exception: the message given to the constructor, trimmed only by
		// the three-argument form.
		return super.getMessage();
	}

	/**
	 * 获取异常描述信息到属性级别
	 * 
	 * @return String
	 */
	public String getDetailMessage() {
		// Returns "" when the two-argument constructor was used.
		return iDetailMessage;
	}
}
