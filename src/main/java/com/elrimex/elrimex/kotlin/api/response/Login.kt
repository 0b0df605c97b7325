/*
 * Holds the token fields of a login result; each defaults to an empty string, so it can be built
 * with no arguments.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class Login(
        val access_token: String = "",
        val expires_in: String = "",
        val refresh_token: String = "",
        val scope: String = ""): BaseResult()
