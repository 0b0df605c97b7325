/*
 * Response to publishing a thread, exposing the created thread, a medal and a coin score through
 * getters only. No setter or constructor here assigns them, so each getter returns null until its
 * private field is filled.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.communication.data.Medal;
import java.io.Serializable;

public class PublishThreadResponseData extends JSONResponseData {
    /**
     * Inside this class the simple name Thread means the nested type below, not java.lang.Thread;
     * the qualified form makes that explicit.
     */
    private PublishThreadResponseData.Thread thread;
    private Medal medal;
    private PublishThreadResponseData.CoinScore coin_score;

    public PublishThreadResponseData() {
    }

    public PublishThreadResponseData.Thread getThread() {
        return thread;
    }

    public Medal getMedal() {
        return medal;
    }

    public PublishThreadResponseData.CoinScore getCoin_score() {
        return coin_score;
    }

    public static class Thread implements Serializable {
        private String url;
        private String status;
        private long tid;
        private String subject;

        public Thread() {
        }

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        public long getTid() {
            return tid;
        }

        public String getSubject() {
            return subject;
        }
    }

    /**
     * score is an int and reads 0 when unset.
     */
    public static class CoinScore implements Serializable {
        private int score;

        public CoinScore() {
        }

        public int getScore() {
            return score;
        }
    }
}
