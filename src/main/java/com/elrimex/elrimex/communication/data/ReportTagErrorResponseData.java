/*
 * Adds no fields to JSONResponseData and serves as the reply type for tag error reports.
 */
package com.elrimex.elrimex.communication.data;

public class ReportTagErrorResponseData extends JSONResponseData {
}
