/*
 * Request carrying one int value, zero unless set, to a #dynamic-prefixed path fixed in the
 * constructor.
 */
package com.elrimex.elrimex.communication.data;

public class SetMessageSettingRequestData extends JSONRequestData {
	
	private int value;

	public SetMessageSettingRequestData() {
		setRequestUrl("#dynamic/api/user/setMessageSetting");
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
}
