/*
 * Click listener that runs doOnClick at most once per 500 ms. The enable flag is static and shared
 * by all instances, and clicks during the pause are dropped.
 */
package com.elrimex.elrimex.view;

import android.view.View;

import com.elrimex.elrimex.util.LoggerUtil;

import java.util.Timer;
import java.util.TimerTask;

public abstract class OnSingleClickListener implements View.OnClickListener {

    public static final int mDelay = 500;
    public static boolean mEnable = true;

    public abstract void doOnClick(View view);

    @Override
    public void onClick(final View view) {
        if (mEnable) {
            mEnable = false;
            try {
                doOnClick(view);
            } catch (Exception e) {
                // The exception is caught so the flag reset below is still scheduled.
                LoggerUtil.error(e);
            }
            // A new Timer for each accepted click sets the flag back to true on its own thread
            // after mDelay ms.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mEnable = true;
                }
            }, mDelay);
        }
    }
}
