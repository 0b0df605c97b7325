/*
 * Adds nothing to ReportResponseData and serves as the distinct reply type for board reports.
 */
package com.elrimex.elrimex.communication.data;

public class ReportBoardResponseData extends ReportResponseData {
}
