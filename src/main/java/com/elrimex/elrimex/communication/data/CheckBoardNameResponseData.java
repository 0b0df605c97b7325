/*
 * Response reporting is_exist, which is read through is_exist(), and rec_board, a
 * CircleBBsItemResponseData that stays null unless set.
 */
package com.elrimex.elrimex.communication.data;

public class CheckBoardNameResponseData extends JSONResponseData {

	private boolean is_exist;
	private CircleBBsItemResponseData rec_board;

	public boolean is_exist() {
		return is_exist;
	}

	public void setIs_exist(boolean is_exist) {
		this.is_exist = is_exist;
	}

	public CircleBBsItemResponseData getRec_board() {
		return rec_board;
	}

	public void setRec_board(CircleBBsItemResponseData rec_board) {
		this.rec_board = rec_board;
	}

}
