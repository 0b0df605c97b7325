package com.elrimex.elrimex.communication.data;

/**
 * Declares no fields. Only the base response data is used.
 */
public class UpdateModUserInfoResponseData extends JSONResponseData {
}
