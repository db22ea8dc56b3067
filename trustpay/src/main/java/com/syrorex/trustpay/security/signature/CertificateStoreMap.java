/*
 * Lazily created singleton that looks up a certificate by key in the static certStoreMap.
 */
package com.syrorex.trustpay.security.signature;

import java.security.cert.Certificate;
import java.util.HashMap;

public class CertificateStoreMap {
	private static HashMap certStoreMap ; 
	private static CertificateStoreMap uniqueInstance = null;	
		
	private CertificateStoreMap()
	{
	}	
	private static synchronized void syncInit()
	{
		if ( uniqueInstance == null )
		{
			uniqueInstance = new CertificateStoreMap();
		}	
	}
	  
	public static CertificateStoreMap getUniqueInstance()
	{
		if ( uniqueInstance == null )
		{
			syncInit();
		}
		
		return uniqueInstance ;
	}
	/**
	 * Returns null when the map is null, the key is null, or no entry matches.
	 */
	public Certificate getCertificateStore(String entryCert)
	{
		Certificate cert = null;
		if(certStoreMap != null && entryCert != null)
			
			cert = (Certificate)certStoreMap.get(entryCert);
		return cert;
	}
	 
	
	public static void main(String[] args)
	{
	}

}
