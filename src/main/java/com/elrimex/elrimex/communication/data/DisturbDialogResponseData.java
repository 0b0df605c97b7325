/*
 * Declares no members, so it carries exactly what JSONResponseData carries.
 */
package com.elrimex.elrimex.communication.data;

public class DisturbDialogResponseData extends JSONResponseData {
}
