/*
 * Immutable pair of year and stream strings with value-based equality.
 */
package com.elrimex.elrimex.kotlin.model

data class PreviousDiversion(val year: String, val stream: String)
