package com.elrimex.elrimex.common;

import android.os.CountDownTimer;

/**
 * Base of the start screen's countdown: a CountDownTimer whose subclasses give onTick/onFinish.
 */
public abstract class CountDownBase extends CountDownTimer {

    public CountDownBase(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
