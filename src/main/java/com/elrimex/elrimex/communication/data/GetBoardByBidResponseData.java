package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.Board;

public class GetBoardByBidResponseData extends JSONResponseData {
    private Board board;

    public GetBoardByBidResponseData() {
    }

    public Board getBoard() {
        return board;
    }

}
