/*
 * Gathers null-tolerant String extensions that turn text into toasts, parsed objects, validation
 * results or statistics records, or run a block only when the text has content.
 */
package com.elrimex.elrimex.kotlin.extendfun

import android.widget.Toast
import com.elrimex.elrimex.common.GsonUtil
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.single.Developer
import com.elrimex.statisticssdk.core.LoadData
import com.elrimex.statisticssdk.model.Statistics
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * Kotlin String - Extend String
 */
fun String?.shortToast() {
    if (this != null) Toast.makeText(App.instance, this, Toast.LENGTH_SHORT).show()
}

fun String?.longToast() {
    if (this != null) Toast.makeText(App.instance, this, Toast.LENGTH_LONG).show()
}

fun Any?.logE(tag: String ?= null) {
    this.toString()
}

fun Any?.debugE(tag: String ?= null) {
    if (this != null && Developer.isDebug) {
        this.toString()
    }
}

/**
 * Returns null for null, blank or unparsable input because any exception from Gson is swallowed;
 * the caller chooses T, and it is not checked against type.
 */
fun <T> String?.fromGson(type: Type) :T? {
    if (this != null) {
        try {
            if (this.isNotBlank()) return GsonUtil.getGson().fromJson(this, type)
        } catch (e :Exception) {
        }
    }
    return null
}

/**
 * Matches only whole strings of eleven digits starting with 1, so "13812345678" gives true and
 * "+8613812345678" gives false.
 */
fun String?.isCellphone(): Boolean = if (isNullOrEmpty()) {
        false
    } else {
        val p = "1[0-9]{10}".toPattern()
        val m = p.matcher(this)
        m.matches()
    }

fun isGatherId(gatherId: String?) :Boolean {
    // A gatherId counts only when it is longer than two characters, and null gives false.
    return gatherId?.let { it.length > 2 } ?: false
}

fun extraHasGatherId(extra: String?) :Boolean {

    if(!extra.isNullOrEmpty()) {
        // JSONObject throws when a non-empty extra is not valid JSON, so malformed input
        // propagates to the caller.
        val json = JSONObject(extra)
        if(json.has("gatherId")) return isGatherId(json.getString("gatherId"))
    }

    return false
}

fun String.statistics() {
    val statistics = Statistics()
    statistics.content = this
    LoadData.getInstance().statisticsDate(statistics, false)
}

inline fun String?.ifNotBlank(callback: String.() -> Unit) { if (this != null && this.isNotBlank()) callback.invoke(this) }

/**
 * Returns the block's result when the text has non-whitespace content and otherwise returns the
 * fallback space, so " ".ifNotBlank("x") { this } gives "x".
 */
inline fun String?.ifNotBlank(space: String?, callback: String.() -> String): String? {
    if (this != null && this.isNotBlank()) return callback.invoke(this)
    return space
}
