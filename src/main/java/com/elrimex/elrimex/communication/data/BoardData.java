/*
 * Holds a board's integer type and a flag for showing pictures; when unset, board_type reads 0 and
 * _pic_show reads false.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class BoardData implements Serializable {
    private int board_type;
    private boolean _pic_show;

    public BoardData() {
    }

    public int getBoard_type() {
        return board_type;
    }

    public boolean is_pic_show() {
        return _pic_show;
    }
}
