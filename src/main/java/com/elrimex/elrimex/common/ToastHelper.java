/*
 * Shows a short toast of the given text; a null context or null text makes the call do nothing.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast.
 */
public class ToastHelper {

    public static void show(Context context, CharSequence text) {
        if (context == null || text == null) return;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
