package com.elrimex.elrimex.view.draglibrary.footer;

import android.os.SystemClock;

/**
 * Turns the footer's arrow: towards 180 degrees once the drag passes the threshold and back
 * towards 0 below it, each turn taking the given duration.
 */
public class IconRotateController {

    private final float threshold;
    private final int duration;
    private float degree;
    private long lastTime;

    public IconRotateController(float threshold, int duration) {
        this.threshold = threshold;
        this.duration = Math.max(1, duration);
    }

    public void calculateRotateDegree(float maxDistance, float draggedDistance) {
        long now = SystemClock.uptimeMillis();
        float step = lastTime == 0 ? 180f : 180f * (now - lastTime) / duration;
        lastTime = now;
        float target = draggedDistance > threshold ? 180f : 0f;
        if (degree < target) {
            degree = Math.min(target, degree + step);
        } else if (degree > target) {
            degree = Math.max(target, degree - step);
        }
    }

    public float getRotateDegree() {
        return degree;
    }

    public void reset() {
        degree = 0;
        lastTime = 0;
    }
}
