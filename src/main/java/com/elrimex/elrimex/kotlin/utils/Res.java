/*
 * Resolves string, color and drawable resource ids against the object returned by
 * App.Companion.getInstance(), so callers need no Context of their own. Each call looks the
 * resource up afresh, and getDrawable may return null.
 */
package com.elrimex.elrimex.kotlin.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.elrimex.elrimex.kotlin.App;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Res {
    
    public static final Res INSTANCE = new Res();
    
    private Res() {
    }
    
    @NotNull
    public final String getString(@StringRes int stringRes) {
        String string = App.Companion.getInstance().getString(stringRes);
        return string;
    }

    public final int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(App.Companion.getInstance(), colorRes);
    }
    
    @Nullable
    public final Drawable getDrawable(@DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(App.Companion.getInstance(), drawableRes);
    }
}
