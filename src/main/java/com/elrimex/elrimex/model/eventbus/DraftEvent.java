/*
 * An empty marker type with no fields; only its class carries meaning.
 */
package com.elrimex.elrimex.model.eventbus;

public class DraftEvent {
}
