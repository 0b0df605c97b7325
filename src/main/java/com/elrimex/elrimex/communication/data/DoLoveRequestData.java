/*
 * Request for the doLove endpoint. loveAction has package access and a setter but no getter, and
 * stays null until it is set.
 */
package com.elrimex.elrimex.communication.data;

public class DoLoveRequestData extends JSONRequestData {

    String loveAction;

	public DoLoveRequestData(){
		setRequestUrl("#dynamic/api/love/doLove");
	}

    public void setLoveAction(String loveAction) {
        this.loveAction = loveAction;
    }
}
