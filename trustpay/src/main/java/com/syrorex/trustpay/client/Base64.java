package com.syrorex.trustpay.client;

/**
 * Base64编码与解码<br>
 * Standard padded Base64 with no line breaks; decode ignores whitespace. Hands on to
 * java.util.Base64.
 */
public class Base64
{
    public Base64()
    {
    }

    public String encode(byte[] aData)
    {
        return java.util.Base64.getEncoder().encodeToString(aData);
    }

    public byte[] decode(String aData)
    {
        return java.util.Base64.getMimeDecoder().decode(aData);
    }
}
