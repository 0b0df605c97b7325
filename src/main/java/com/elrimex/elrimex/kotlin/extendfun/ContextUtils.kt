/*
 * Inline guards that run a block with the activity only when it exists and is not destroyed.
 */
package com.elrimex.elrimex.kotlin.extendfun

import android.app.Activity
import android.content.Context

/**
 * Any Context that is not an Activity, null included, is skipped silently.
 */
inline fun Context?.isActivityNoDestory(v: (Activity) -> Unit) {
    if (this is Activity && !this.isDestroyed) {
        v(this)
    }
}

inline fun Activity?.isActivityNoDestory(v: (Activity) -> Unit) {
    if (this != null && !this.isDestroyed) {
        v(this)
    }
}
