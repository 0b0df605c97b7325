package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.Board;

public class EditBoardResponseData extends JSONResponseData {
    private Board board;

    public EditBoardResponseData() {
    }

    public Board getBoard() {
        return board;
    }

}
