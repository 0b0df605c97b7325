/*
 * A request that sends a single enabled flag, which is false unless set, to the endpoint fixed in
 * its constructor.
 */
package com.elrimex.elrimex.communication.data;

public class ShieldDialogRequestData extends JSONRequestData {
	private boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public ShieldDialogRequestData(){
		setRequestUrl("https://www.forum.example/api/msg/shieldDialog");
	}
}
