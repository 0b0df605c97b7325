/*
 * Request for the operation city's index file. The constructor formats the current time to minute
 * precision into ts, evens out its last digit, and builds the URL from the city name returned by
 * BaseConfigUtil.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.BaseConfigUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetCityIndexRequestData extends HttpRequestData {

    private String ts;

    public GetCityIndexRequestData() {

        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        long dateInUnixTimestamp = date.getTime();

        String ts = format.format(date);
        // round the last minute digit down to an even digit
        int endChar = ts.charAt(ts.length() - 1);
        this.ts = ts.substring(0, ts.length() - 1);
        // The digit check comes first, then parity: an odd final minute digit drops by one, so a
        // minute of 37 yields 36, while 36 stays 36.
        if ((endChar >= '0') && (((endChar - '0') % 2) == 1)) {
            this.ts += (char) (endChar - 1);
        } else {
            this.ts += (char) endChar;
        }

        setRequestUrl(String.format("https://static.cdn.example/appstatic/%s_index.json", BaseConfigUtil.getOperationCity()));
    }
}
