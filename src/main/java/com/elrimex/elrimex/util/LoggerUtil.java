/*
 * Routes app logging through four SLF4J loggers split by category: activity names, requests, other
 * messages and caught exceptions. Every method writes only when CommonUtil.isDebug() is true.
 */
package com.elrimex.elrimex.util;

import com.elrimex.elrimex.common.CommonUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerUtil {
	private static final Logger logger_activity = LoggerFactory.getLogger("AppTest_Activity");
	private static final Logger logger_request = LoggerFactory.getLogger("AppTest_Request");
	private static final Logger logger_other = LoggerFactory.getLogger("AppTest_Other");
	private static final Logger logger_catch = LoggerFactory.getLogger("AppTest_Catch");
	
	public static void infoActivityName(String activityName) {
		if (CommonUtil.isDebug()) {
			logger_activity.info(activityName);
		}
	}
	
	public static void infoRequest(String content) {
		if (CommonUtil.isDebug()) {
			logger_request.info(content);
		}
	}
	
	public static void infoOther(String content) {
		if (CommonUtil.isDebug()) {
			logger_other.info(content);
		}
	}
	
	public static void error(Throwable error) {
		LoggerUtil.error("catch", error);
	}
	
	/**
	 * A null throwable is ignored. The one-argument overload uses "catch" as the message key.
	 */
	public static void error(String key, Throwable error) {
		if (null != error && CommonUtil.isDebug()) {
			logger_catch.error(key, error);
		}
	}
}
