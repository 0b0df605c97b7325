/*
 * Carries one boolean, fixed at construction, that reports whether a refresh is wanted.
 */
package com.elrimex.elrimex.model.eventbus;

public class HomeLocateEvent {

    boolean refresh;

    public HomeLocateEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
