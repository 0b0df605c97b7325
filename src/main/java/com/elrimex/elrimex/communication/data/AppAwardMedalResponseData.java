/*
 * Response type with no fields beyond those it inherits from JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class AppAwardMedalResponseData extends JSONResponseData{
}
