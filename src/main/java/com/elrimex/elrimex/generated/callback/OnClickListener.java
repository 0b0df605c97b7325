/*
 * Wraps a view click so that it reaches a shared Listener together with the fixed source id given
 * at construction, so one listener can tell which of several views fired.
 */
package com.elrimex.elrimex.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mCallback;
    public final int mSourceId;
    public OnClickListener(Listener callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mCallback._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
