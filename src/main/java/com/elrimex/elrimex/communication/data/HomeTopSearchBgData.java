/*
 * A Serializable holder of a single cover String, with a getter and a setter and nothing else.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class HomeTopSearchBgData implements Serializable {
    private String cover;

    public HomeTopSearchBgData() {
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
