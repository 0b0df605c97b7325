/*
 * Holds the reply's bg_url string and msg_shield_status int, which are null and 0 until set; the
 * explicit constructor only calls super().
 */
package com.elrimex.elrimex.communication.data;

public class GetMobileBgUrlResponseData extends JSONResponseData {
	private String bg_url;
	private int msg_shield_status;
	
	public GetMobileBgUrlResponseData() {
		super();
	}
	
	public String getBg_url() {
		return bg_url;
	}

	public int getMsg_shield_status() {
		return msg_shield_status;
	}

	public void setBg_url(String bg_url) {
		this.bg_url = bg_url;
	}

	public void setMsg_shield_status(int msg_shield_status) {
		this.msg_shield_status = msg_shield_status;
	}
}
