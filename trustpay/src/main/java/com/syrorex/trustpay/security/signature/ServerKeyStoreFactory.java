/*
 * Holds only an empty main method and no other members.
 */
package com.syrorex.trustpay.security.signature;

public class ServerKeyStoreFactory {
	public static void main(String[] args)
	{
	}
}
