package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class ForumTagData implements Serializable {
    private int id;
    private String name;

    public ForumTagData() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
