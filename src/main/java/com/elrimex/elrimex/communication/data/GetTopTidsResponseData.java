/*
 * Wraps the top-thread reply. week_recommen_thread holds the ids as one String in tids, the same
 * plain String type that GetThreadsFirstPicRequestData.setTids takes.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class GetTopTidsResponseData extends JSONResponseData {
    private GetTopTidsResponseData.WeekRecommenThread week_recommen_thread;

    public GetTopTidsResponseData() {
    }

    public GetTopTidsResponseData.WeekRecommenThread getWeek_recommen_thread() {
        return week_recommen_thread;
    }

    public static class WeekRecommenThread implements Serializable {
        private String tids;

        public WeekRecommenThread() {
        }

        public String getTids() {
            return tids;
        }
    }
}
