/*
 * Response with no fields beyond those inherited from JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class SetWearingMedalsResponseData extends JSONResponseData {
}
