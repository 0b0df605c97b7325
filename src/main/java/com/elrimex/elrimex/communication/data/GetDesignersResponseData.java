/*
 * Declares nothing; all content comes from JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class GetDesignersResponseData extends JSONResponseData {
}
