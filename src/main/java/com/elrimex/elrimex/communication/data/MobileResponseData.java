/*
 * Declares no members, so it behaves exactly like JSONResponseData under its own type name.
 */
package com.elrimex.elrimex.communication.data;

public class MobileResponseData extends JSONResponseData {

}
