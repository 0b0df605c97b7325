/*
 * Request that only fixes its URL, a #dynamic-prefixed path, and adds no fields.
 */
package com.elrimex.elrimex.communication.data;

public class SendOpenCaptchaRequestData extends JSONRequestData {

	public SendOpenCaptchaRequestData()
	{
		setRequestUrl("#dynamic/api/msg/sendOpenCaptcha");
	}
	
}
