package com.syrorex.trustpay.security;

/**
 * The security package's name for the client's Base64; the coding is the same.
 */
public class Base64 extends com.syrorex.trustpay.client.Base64
{
}
