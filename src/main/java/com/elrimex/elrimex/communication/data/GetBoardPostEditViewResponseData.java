/*
 * Declares no members; all fields come from PostEditViewResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardPostEditViewResponseData extends PostEditViewResponseData {

}
