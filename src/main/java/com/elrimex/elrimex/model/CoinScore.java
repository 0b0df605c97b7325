package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * The coins (score) a post earned, as the edit/publish response gives them.
 */
public class CoinScore implements Serializable {

    private int score;

    public int getScore() {
        return score;
    }
}
