package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.Board;

public class AddCircleResponseData extends JSONResponseData {
    private Board board;

    public AddCircleResponseData() {
    }

    public Board getBoard() {
        return board;
    }

}
