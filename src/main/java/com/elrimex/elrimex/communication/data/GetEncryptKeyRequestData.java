/*
 * Request for an encryption key, sent to the host of a given URL.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.util.LoggerUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class GetEncryptKeyRequestData extends JSONRequestData {

	public GetEncryptKeyRequestData(String originalUrl) {
		String host = null;
		try {
			URL url = new URL(originalUrl);
			host = url.getHost();
			setRequestUrl("https://" + host + "/api/app/getEncryptKey");
		} catch (MalformedURLException e) {
			LoggerUtil.error(e);
			setRequestUrl("https://www.forum.example/api/app/getEncryptKey");
		}

	}

}
