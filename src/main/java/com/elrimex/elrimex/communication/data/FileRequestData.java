/*
 * Download request whose connect and read timeouts are both set to 30 * 1000.
 */
package com.elrimex.elrimex.communication.data;

public class FileRequestData extends DownloadRequestData {
	
	public FileRequestData() {
		super();
		this.setConnectTimeout(30 * 1000);
		this.setReadTimeout(30 * 1000);
	}
}
