/*
 * Treats the Int as a string resource id, resolves it through the application's resources, and
 * passes the text to the matching String extension.
 */
package com.elrimex.elrimex.kotlin.extendfun

import com.elrimex.elrimex.kotlin.App

fun Int.longToast() {
    App.instance.resources.getString(this).longToast()
}

fun Int.shortToast() {
    App.instance.resources.getString(this).shortToast()
}
