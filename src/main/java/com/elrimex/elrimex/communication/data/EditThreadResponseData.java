/*
 * Models the reply to a thread edit: a nested UserResponseData holding tid, url and status, a
 * CoinScore and a Medal. thread and coin_score are created up front, so their getters return
 * objects even before any setter runs. medal starts null and has only a getter.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.CoinScore;

public class EditThreadResponseData extends JSONResponseData {
    private UserResponseData thread = new UserResponseData();
    private CoinScore coin_score = new CoinScore();
    private Medal medal;

    public Medal getMedal() {
        return medal;
    }

    public CoinScore getCoin_score() {
        return coin_score;
    }

    public void setCoin_score(CoinScore coin_score) {
        this.coin_score = coin_score;
    }

    public UserResponseData getThread() {
        return thread;
    }

    public void setThread(UserResponseData thread) {
        this.thread = thread;
    }

    public static class UserResponseData implements IResponseData {
        long tid;
        String url = "";
        /**
         * Defaults are 0 for tid, an empty url and the text "0" for status. tid and url are
         * package-private, so classes in this package can write them without the setters.
         */
        private String status = "0";

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


    }

}
