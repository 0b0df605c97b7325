/*
 * Adds no fields to JSONResponseData and serves as the reply type for user reports.
 */
package com.elrimex.elrimex.communication.data;

public class ReportUserResponseData extends JSONResponseData {
}
