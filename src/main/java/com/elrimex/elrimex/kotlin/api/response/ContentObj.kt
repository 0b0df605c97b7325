/*
 * Pairs a content string with an optional Ext value that may be null.
 */
package com.elrimex.elrimex.kotlin.api.response

data class ContentObj(
    val content: String,
    val ext: Ext?
)
