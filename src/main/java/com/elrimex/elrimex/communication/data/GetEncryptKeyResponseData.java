/*
 * Response holding the encryption key. It has a getter but no setter.
 */
package com.elrimex.elrimex.communication.data;

public class GetEncryptKeyResponseData extends JSONResponseData {
	
	/**
	 * 密钥
	 */
	private String encrypt_key;

	public String getEncrypt_key() {
		return encrypt_key;
	}

}
