/*
 * A response holding one board whose only field is its bid, as a string; read it through getBoard
 * and then getBid, and check for null, as board stays null until filled.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class AddCircleResponseData extends JSONResponseData {
    private AddCircleResponseData.BoardBean board;

    public AddCircleResponseData() {
    }

    public AddCircleResponseData.BoardBean getBoard() {
        return board;
    }

    public static class BoardBean implements Serializable {
        private String bid;

        public BoardBean() {
        }

        public String getBid() {
            return bid;
        }
    }
}
