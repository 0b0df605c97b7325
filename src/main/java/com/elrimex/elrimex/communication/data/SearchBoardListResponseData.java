/*
 * Response for a board search: a list of Board models and a total count, read through getters. The
 * nested BoardListResponseData is a separate response shape whose fields, ids and counts included,
 * are all strings.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.Board;
import java.util.List;

public class SearchBoardListResponseData extends JSONResponseData {
    private List<Board> board_list;
    /**
     * total_count is read on its own and is not derived from the size of board_list.
     */
    private long total_count;

    public SearchBoardListResponseData() {
    }

    public List<Board> getBoard_list() {
        return board_list;
    }

    public long getTotal_count() {
        return total_count;
    }

    public static class BoardListResponseData extends JSONResponseData {
        private String cover;
        private String bid;
        private String name;
        private String subscribe_num;
        private String tid_num;

        public BoardListResponseData() {
        }

        public String getCover() {
            return cover;
        }

        public String getBid() {
            return bid;
        }

        public String getName() {
            return name;
        }

        public String getSubscribe_num() {
            return subscribe_num;
        }

        public String getTid_num() {
            return tid_num;
        }
    }
}
