/*
 * An unchecked NullPointerException subtype that only carries a message.
 */
package com.elrimex.elrimex.view.adapter.base.util;

public class ItemProviderException extends NullPointerException {

    public ItemProviderException(String msg) {
        super(msg);
    }
}
