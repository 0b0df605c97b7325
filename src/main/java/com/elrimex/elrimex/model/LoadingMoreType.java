package com.elrimex.elrimex.model;

/**
 * The footer item of a paged list: MORE while another page can be loaded, FAIL after a failed
 * load (a tap retries), FINISH when there is nothing more.
 */
public class LoadingMoreType {

    public enum Type {
        MORE, FAIL, FINISH
    }

    private Type type = Type.MORE;

    public LoadingMoreType() {
    }

    public LoadingMoreType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
