/*
 * Pairs an int command code with its request data in public fields.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.IRequestData;

public class NetRequestParam {
	public int cmd;
	public IRequestData requestData;
}
