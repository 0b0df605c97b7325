/*
 * Resolves color, drawable and string resource ids through the application context in
 * App.instance, so callers need no Context, but App.instance must be set before any call.
 */
package com.elrimex.elrimex.kotlin.utils

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.elrimex.elrimex.kotlin.App

object Res {

    fun getColor(@ColorRes id: Int) = ContextCompat.getColor(App.instance, id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(App.instance, id)

    fun getString(@StringRes id: Int): String = App.instance.getString(id)
}
