package com.elrimex.elrimex.view.guide;

import android.app.Activity;

import com.elrimex.elrimex.view.guide.core.Builder;

/**
 * Entry point of the guide layers (the tips laid over a screen the first time it is shown):
 * NewbieGuide.with(activity) ... .show().
 */
public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
