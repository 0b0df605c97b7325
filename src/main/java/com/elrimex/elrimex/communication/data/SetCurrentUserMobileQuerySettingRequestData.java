/*
 * Request carrying one boolean enabled flag to an absolute URL fixed in the constructor; enabled
 * is false until setEnabled is called.
 */
package com.elrimex.elrimex.communication.data;

public class SetCurrentUserMobileQuerySettingRequestData extends JSONRequestData {
	
	private boolean enabled;
	
	public SetCurrentUserMobileQuerySettingRequestData() {
		super();
		setRequestUrl("https://www.forum.example/api/user/setCurrentUserMobileQuerySetting");
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
