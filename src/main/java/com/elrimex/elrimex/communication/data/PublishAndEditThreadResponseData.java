/*
 * Response to publishing a thread: a Medal, status, tid as a long, url and a nested CoinScore. No
 * field has a setter.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.communication.data.Medal;
import java.io.Serializable;

public class PublishAndEditThreadResponseData extends JSONResponseData {
    private Medal medal;
    private String status;
    private long tid;
    private String url;
    /**
     * Null when the answer has no coin score, so getCoin_score().getScore() needs a null check
     * first.
     */
    private PublishAndEditThreadResponseData.CoinScore coin_score;

    public PublishAndEditThreadResponseData() {
    }

    public Medal getMedal() {
        return medal;
    }

    public String getStatus() {
        return status;
    }

    public long getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public PublishAndEditThreadResponseData.CoinScore getCoin_score() {
        return coin_score;
    }

    public static class CoinScore implements Serializable {
        /**
         * An int that is 0 when absent.
         */
        private int score;

        public CoinScore() {
        }

        public int getScore() {
            return score;
        }
    }
}
