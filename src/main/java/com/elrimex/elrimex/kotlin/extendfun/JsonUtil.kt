/*
 * Parses a string into a JSONObject, returning null instead of throwing when parsing fails, such
 * as on malformed text.
 */
package com.elrimex.elrimex.kotlin.extendfun

import org.json.JSONObject

object JsonUtil {
    fun getJObject(string: String?): JSONObject? {
        return try {
            JSONObject(string)
        } catch (e: Exception) {
            null
        }
    }
}
