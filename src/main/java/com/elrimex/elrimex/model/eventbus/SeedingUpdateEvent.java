package com.elrimex.elrimex.model.eventbus;

/**
 * Posted when the pictures of a seeding post being edited change; tag names the post.
 */
public class SeedingUpdateEvent {

    private long tag;

    public SeedingUpdateEvent(long tag) {
        this.tag = tag;
    }

    public long getTag() {
        return tag;
    }
}
