package com.elrimex.elrimex.model.eventbus;

/**
 * Asks the sign-in and password screens to close.
 */
public class CloseEvent {

    private String message;

    public CloseEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
