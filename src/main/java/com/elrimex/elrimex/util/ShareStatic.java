/*
 * Holds one shared GetMyInfoResponseData in a mutable static field.
 */
package com.elrimex.elrimex.util;

import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;

public class ShareStatic
{
	public static GetMyInfoResponseData hisInfo;
}
