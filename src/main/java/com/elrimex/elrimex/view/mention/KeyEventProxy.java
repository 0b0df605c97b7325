package com.elrimex.elrimex.view.mention;

import android.text.Editable;
import android.view.KeyEvent;

/**
 * Gets the editor's text, so an implementation can move the selection itself.
 */
public interface KeyEventProxy {
    /**
     * returns true if the event was handled
     * */
    public boolean onKeyEvent(KeyEvent event, Editable text);
}
