/*
 * Declares no members of its own and reuses PostEditViewResponseData as is.
 */
package com.elrimex.elrimex.communication.data;

public class GetPostEditViewResponseData extends PostEditViewResponseData {

}
