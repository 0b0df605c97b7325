package com.elrimex.elrimex.kotlin.api.response

/**
 * A school's enrolment allocation as stored in its JSON config; max is the year shown.
 */
data class Allocation(val max: String = "")
