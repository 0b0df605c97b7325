/*
 * Declares no members of its own, so only what JSONResponseData provides is available.
 */
package com.elrimex.elrimex.communication.data;

public class TopBoardThreadResponseData extends JSONResponseData {
}
