package com.elrimex.elrimex.model.eventbus;

/**
 * Posted when sending a comment or reply ends; the message names the outcome (e.g. OTHER, NO_NETWORK).
 */
public class PostEvent {

    private String message;

    public PostEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
