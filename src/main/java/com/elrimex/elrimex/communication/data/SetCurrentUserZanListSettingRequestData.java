/*
 * Request with one boolean enabled field, false by default, sent to a #dynamic-prefixed path fixed
 * in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class SetCurrentUserZanListSettingRequestData extends JSONRequestData {

	private boolean enabled;
	
	public SetCurrentUserZanListSettingRequestData() 
	{
		setRequestUrl("#dynamic/api/user/setCurrentUserZanListSetting");
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	
}
