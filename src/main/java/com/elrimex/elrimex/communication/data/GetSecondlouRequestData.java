/*
 * Builds a request for a per-id JSON file, and in its constructor records the current time,
 * formatted as yyyyMMddHHmm, in ts.
 */
package com.elrimex.elrimex.communication.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetSecondlouRequestData extends HttpRequestData {
	private String ts;
	private String secondid;

	public GetSecondlouRequestData(String secondid) {
		super();
		// 获取当前时间戳
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
		date.getTime();
		ts = format.format(date);

		// 获取时间戳的最后一位，并找到不大于这一位的最大偶数
		int lastValue = ts.charAt(ts.length() - 1);
		ts = ts.substring(0, ts.length() - 1);
		// An odd final minute digit is lowered by one, so ts always ends in an even digit: a time
		// ending in 7 gives 6, and one ending in 4 stays 4.
		if (lastValue - '0' >= 0 && (lastValue - '0') % 2 == 1) {
			lastValue--;
		}

		// 拼接最后的时间戳
		ts += (char) lastValue;

		this.secondid = secondid;
		this.setRequestUrl(String.format("https://att3.forumcdn.example/appstatic/%s_second.json", this.secondid));
	}
}
