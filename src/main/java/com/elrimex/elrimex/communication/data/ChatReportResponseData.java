/*
 * Adds no fields, so callers get only what JSONResponseData already parses.
 */
package com.elrimex.elrimex.communication.data;

public class ChatReportResponseData extends JSONResponseData
{
}
