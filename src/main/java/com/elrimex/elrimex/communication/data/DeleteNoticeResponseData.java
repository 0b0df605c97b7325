/*
 * Empty response type; all of its fields and behaviour come from JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteNoticeResponseData extends JSONResponseData {

}
