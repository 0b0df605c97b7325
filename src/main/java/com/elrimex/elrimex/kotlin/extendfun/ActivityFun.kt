/*
 * Returns the activity only while it is non-null and not destroyed, otherwise null.
 */
package com.elrimex.elrimex.kotlin.extendfun

import android.app.Activity

fun Activity?.isDestory(): Activity? {
    return if (this == null || this.isDestroyed) {
        null
    } else {
        this
    }
}
