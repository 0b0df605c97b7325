/*
 * A parameterless request; the constructor calls super() and then sets the message-setting URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetMessageSettingRequestData extends JSONRequestData {

	public GetMessageSettingRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/user/getMessageSetting");
	}

}
