package com.elrimex.elrimex.communication.data;

/**
 * <p>The delete thread from board response data class.</p>
 */
public class DeleteThreadFromBoardResponseData extends JSONResponseData {
}
