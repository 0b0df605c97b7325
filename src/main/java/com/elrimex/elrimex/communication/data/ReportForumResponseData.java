/*
 * Adds nothing to ReportResponseData and serves as the distinct reply type for forum reports.
 */
package com.elrimex.elrimex.communication.data;

public class ReportForumResponseData extends ReportResponseData {
}
