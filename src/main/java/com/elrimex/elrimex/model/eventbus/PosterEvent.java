package com.elrimex.elrimex.model.eventbus;

/**
 * Posted when a poster image was shared or saved.
 */
public class PosterEvent {

    private String message;

    public PosterEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
