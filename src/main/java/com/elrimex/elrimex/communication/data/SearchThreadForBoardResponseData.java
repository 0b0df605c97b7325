/*
 * Response for a board thread search: a list of model SearchListResponseData items plus a total
 * count. It also has a nested BoardThreadListResponseData shape whose own BoardBean carries a
 * board name.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class SearchThreadForBoardResponseData extends JSONResponseData {
    /**
     * Refers to the model package's SearchListResponseData by its full name, since this file
     * imports no type of that name.
     */
    private List<com.elrimex.elrimex.model.SearchListResponseData> returnList;
    /**
     * total_count is a double, so a caller that needs a whole count must convert it; for example,
     * (long) 12.0 gives 12.
     */
    private double total_count;

    public SearchThreadForBoardResponseData() {
    }

    public List<com.elrimex.elrimex.model.SearchListResponseData> getReturnList() {
        return returnList;
    }

    public double getTotal_count() {
        return total_count;
    }

    /**
     * Keeps ids, dates and city as strings; its board field is null unless filled.
     */
    public static class BoardThreadListResponseData extends JSONResponseData {
        private SearchThreadForBoardResponseData.BoardThreadListResponseData.BoardBean board;
        private String city_name;
        private String content;
        private String created_at;
        private String fid;
        private String subject;
        private String tid;

        public BoardThreadListResponseData() {
        }

        public SearchThreadForBoardResponseData.BoardThreadListResponseData.BoardBean getBoard() {
            return board;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getFid() {
            return fid;
        }

        public String getSubject() {
            return subject;
        }

        public String getTid() {
            return tid;
        }

        public static class BoardBean implements Serializable {
            private String name;

            public BoardBean() {
            }

            public String getName() {
                return name;
            }
        }
    }
}
