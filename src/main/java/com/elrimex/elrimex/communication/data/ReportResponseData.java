/*
 * Common reply base with no fields of its own, extended by the board and forum report responses.
 */
package com.elrimex.elrimex.communication.data;

public class ReportResponseData extends JSONResponseData {
}
