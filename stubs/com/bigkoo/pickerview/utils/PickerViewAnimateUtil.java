// Stand-in for Android-PickerView (com.bigkoo.pickerview): the picker's show and hide animations.
package com.bigkoo.pickerview.utils;

public class PickerViewAnimateUtil {
    /** A fade in or out (the platform's own animations). */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        return isInAnimation ? android.R.anim.fade_in : android.R.anim.fade_out;
    }
}
