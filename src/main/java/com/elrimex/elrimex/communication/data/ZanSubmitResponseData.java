/*
 * Submit response that reuses ZanBaseResponseData's success flag, error code and Data payload
 * unchanged.
 */
package com.elrimex.elrimex.communication.data;

public class ZanSubmitResponseData extends ZanBaseResponseData {
}
