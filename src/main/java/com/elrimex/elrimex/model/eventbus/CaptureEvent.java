package com.elrimex.elrimex.model.eventbus;

/**
 * Carries the text of a captured (copied) item to the page that asked for it.
 */
public class CaptureEvent {

    private String message;

    public CaptureEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
