package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

/**
 * One face (emoji) image: its drawable resource and whether it is an animated GIF.
 */
public class Res implements Serializable {

    private int res;

    private boolean gif;

    public Res() {
    }

    public Res(int res, boolean gif) {
        this.res = res;
        this.gif = gif;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isGif() {
        return gif;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }
}
