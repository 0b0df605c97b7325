/*
 * Holds the message setting: can_send_msg, an int value and a send_token string, which are false,
 * 0 and null until their setters run.
 */
package com.elrimex.elrimex.communication.data;

public class GetMessageSettingResponseData extends JSONResponseData {
	private boolean can_send_msg;
	private int value;
	private String send_token;
	
	/**
	 * Does nothing beyond super(), the same as the implicit default constructor would.
	 */
	public GetMessageSettingResponseData() {
		super();
	}

	public String getSend_token() {
		return send_token;
	}

	public int getValue() {
		return value;
	}

	public boolean isCan_send_msg() {
		return can_send_msg;
	}

	public void setCan_send_msg(boolean can_send_msg) {
		this.can_send_msg = can_send_msg;
	}

	public void setSend_token(String send_token) {
		this.send_token = send_token;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
