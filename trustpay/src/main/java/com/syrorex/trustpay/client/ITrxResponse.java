/*
 * Declares what a transaction result exposes: success flag, return code and error message.
 */
package com.syrorex.trustpay.client;

/**
 * 响应结果接口
 */
public interface ITrxResponse
{
    public boolean isSuccess();

    public String getReturnCode();

    public String getErrorMessage();
}
