package com.elrimex.elrimex.common.geesdk;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the Geetest captcha dialog (an outside web service). The captcha page can't be
 * loaded, so a listener is told at once that the captcha failed (gtError); no validation result
 * is ever produced.
 */
public class GtDialog extends Dialog {

    public interface GtListener {
        void gtResult(boolean success, String result);

        void gtCallClose();

        void gtCallReady(Boolean status);

        void gtError();
    }

    private final String gt;
    private final String challenge;
    private final boolean success;

    public GtDialog(Context context, String gt, String challenge, boolean success) {
        super(context);
        this.gt = gt;
        this.challenge = challenge;
        this.success = success;
    }

    public void setGtListener(GtListener listener) {
        if (listener != null) {
            listener.gtError();
        }
    }
}
