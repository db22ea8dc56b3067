package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

import java.util.HashMap;

/**
 * <p>Title: 消费者信息修改请求</p>
 * <p>Description: 包装一个消费者修改手机号与邮箱的请求服务器信息</p>
 */
public class CustomerSetRequest extends MarketTrxRequest {

	/**
	 * 消费者密码
	 */
	private String iCustSignInfo = null;

	/**
	 * 具体内容标识
	 */
	private String iFlag = null;

	/**
	 * 具体内容
	 */
	private String iContent = null;

	/**
	 * 额外保留域
	 */
	private String iRemarks = null;

	public CustomerSetRequest() {
		setBusinessID("MARKET");
		setFunctionID("0018");
	}

	/**
	 * 检查输入参数的合法性
	 * 
	 * @throws TrxException
	 */
	protected void checkRequest() throws TrxException {
		super.checkRequest();

		HashMap mParameter = request.getParameters();

		String tCustSignInfo = (String) mParameter.get("CustSignInfo");

	
		// Only the signature is required. A value made only of spaces fails too.
		if (tCustSignInfo == null || tCustSignInfo.trim().length() <= 0) {
			throw new TrxException("1101", "缺少客户签名信息");
		}
		

		// 交易类型检查
		if (!iFunctionID.equals("0018")) {
			// This is reached when iFunctionID differs from "0018", the ID this constructor passes
			// to setFunctionID. It is the only check here that uses code 1007.
			throw new TrxException("1007", "交易类型不正确");
		}
	}

	/**
	 * 获得客户密码信息
	 * 
	 * @return String
	 */
	public String getCustSignInfo() {
		return iCustSignInfo;
	}

	/**
	 * 设置客户密码信息
	 * 
	 * @param aCustSignInfo
	 *            String
	 */
	public void setCustSignInfo(String aCustSignInfo) {
		iCustSignInfo = aCustSignInfo;
		request.getParameters().put("CustSignInfo", iCustSignInfo);
	}


	/**
	 * 设置消费者账号
	 * 
	 * @param customer String
	 */
	public void setCustomer(String customer) {
		iCustomer = customer;
		// The account is sent under the key "CustomerNo".
		request.getParameters().put("CustomerNo", iCustomer);
	}

	/**
	 * 获取具体内容标识
	 * 
	 * @return String
	 */
	public String getFlag() {
		return iFlag;
	}

	/**
	 * 设置具体内容标识
	 * 
	 * @param flag String
	 */
	public void setFlag(String flag) {
		iFlag = flag;
		request.getParameters().put("Flag", iFlag);
	}

	/**
	 * 获取具体内容
	 * 
	 * @return String
	 */
	public String getContent() {
		return iContent;
	}

	/**
	 * 设置具体内容
	 * 
	 * @param content String
	 */
	public void setContent(String content) {
		iContent = content;
		request.getParameters().put("Content", iContent);
	}

	/**
	 * 获取额外保留域
	 * 
	 * @return String
	 */
	public String getRemarks() {
		return iRemarks;
	}

	/**
	 * 设置额外保留域
	 * 
	 * @param remarks String
	 */
	public void setRemarks(String remarks) {
		iRemarks = remarks;
		request.getParameters().put("Remarks", iRemarks);
	}

}
