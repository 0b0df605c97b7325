package com.elrimex.elrimex.communication.data;

/**
 * Declares no fields beyond JSONResponseData.
 */
public class UpdateUserAvatarResponseData extends JSONResponseData {
}
