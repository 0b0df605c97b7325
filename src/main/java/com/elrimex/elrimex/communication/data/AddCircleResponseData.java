package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class AddCircleResponseData extends JSONResponseData {
    private String board;

    public AddCircleResponseData() {
    }

    public String getBoard() {
        return board;
    }

    public static class Board implements Serializable {
        private String bid;

        public Board() {
        }

        public String getBid() {
            return bid;
        }

    }
}
