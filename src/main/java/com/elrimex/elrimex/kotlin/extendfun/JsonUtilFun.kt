/*
 * Null-tolerant JSON accessors: each returns null when the receiver is null or the underlying
 * getter throws, such as for a missing key, a wrong type or an index out of range.
 */
@file:JvmName("JsonUtilKt")

package com.elrimex.elrimex.kotlin.extendfun

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject?.getJString(key: String): String? {
    return try {
        this?.getString(key)
    } catch (e: Exception) {
        null
    }
}

/**
 * getInt coerces numeric strings, so "42" gives 42, while non-numeric values give null.
 */
fun JSONObject?.getJInt(key: String): Int? {
    return try {
        this?.getInt(key)
    } catch (e: Exception) {
        null
    }
}

fun JSONObject?.getJArray(key: String): JSONArray? {
    return try {
        this?.getJSONArray(key)
    } catch (e: Exception) {
        null
    }
}

fun JSONArray?.getJ(i: Int): JSONObject? {
    return try {
        this?.getJSONObject(i)
    } catch (e: Exception) {
        null
    }
}
