package com.elrimex.elrimex.model.eventbus;

/**
 * Posted when a board's cover changed, so its page reloads.
 */
public class CoverEvent {
}
