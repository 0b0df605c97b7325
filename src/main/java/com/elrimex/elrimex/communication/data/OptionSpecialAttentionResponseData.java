/*
 * Response type for the special-attention call. It adds no members to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class OptionSpecialAttentionResponseData extends JSONResponseData {
}
