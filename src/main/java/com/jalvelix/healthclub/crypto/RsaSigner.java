/*
 * Signs a UTF-8 string with SHA1withRSA, using an RSA private key given as Base64-encoded PKCS#8
 * bytes, and returns the signature Base64-encoded through Base64Codec; any exception is printed
 * and yields null.
 */
package com.jalvelix.healthclub.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	public static String sign(String content, String privateKey)
	{
		try
		{
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			byte[] data=Base64Codec.decode(privateKey);
			PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(
					data);
			
			PrivateKey priKey = keyFactory.generatePrivate(pkcs8KeySpec);
		
			
			Signature signature = Signature
					.getInstance("SHA1WithRSA");
		
			signature.initSign(priKey);
			signature.update( content.getBytes("UTF-8"));
			
			byte[] signed = signature.sign();
			
			return Base64Codec.encode(signed);
		}
		catch (Exception e)
		{
			
			e.printStackTrace();
		}
		
		// Reached only after an exception, so callers must check for null.
		return null;
	}
	
}
