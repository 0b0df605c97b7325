package com.elrimex.elrimex.model.eventbus;

/**
 * Posted from the post-type pickers: type says which kind of post to start, name the chosen
 * board or topic where there is one.
 */
public class PostThreadEvent {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public PostThreadEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public PostThreadEvent setName(String name) {
        this.name = name;
        return this;
    }
}
