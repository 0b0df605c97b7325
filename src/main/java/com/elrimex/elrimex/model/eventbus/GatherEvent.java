/*
 * Carries a free-form extra object and a message string, set through chained setters that each
 * return this.
 */
package com.elrimex.elrimex.model.eventbus;

public class GatherEvent {

    private Object extra;

    /**
     * Starts as an empty string rather than null, so getMessage returns "" until setMessage
     * supplies a value.
     */
    private String message = "";

    public Object getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    public GatherEvent setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public GatherEvent setMessage(String message) {
        this.message = message;
        return this;
    }
}
