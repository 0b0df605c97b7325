/*
 * A Serializable action entry: an action String, a title and a destructive flag. Each has a getter
 * and a setter, so an entry can be built in code.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class ItemActionObject implements Serializable {
    private String action;
    private String title;
    private boolean destructive;

    public ItemActionObject() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDestructive() {
        return destructive;
    }

    public void setDestructive(boolean destructive) {
        this.destructive = destructive;
    }
}
