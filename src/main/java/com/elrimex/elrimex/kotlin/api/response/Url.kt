/*
 * Immutable pair of a link string and a text string.
 */
package com.elrimex.elrimex.kotlin.api.response

data class Url(
    val link: String,
    val text: String
)
