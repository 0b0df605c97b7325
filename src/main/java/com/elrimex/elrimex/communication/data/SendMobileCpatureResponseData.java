/*
 * Response type with no fields of its own; all its state is inherited from JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class SendMobileCpatureResponseData extends JSONResponseData {
}
