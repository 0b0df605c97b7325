/*
 * Sends the personal-info part of the app user data to the server as one JSON string under the key
 * APPDATA_PERSONAL_INFO.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.alibaba.fastjson.JSONObject
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Success

suspend fun setAppUserDataPart(token: String, location: String?, operator: String?, locationTime: String?, operatorTime: String?): Success {
    return RetrofitFactory.api.setAppUserData(
        token,
        "APPDATA_PERSONAL_INFO",
        JSONObject().fluentPut("location", location).fluentPut("operator", operator).fluentPut("locationTime", locationTime).fluentPut("operatorTime", operatorTime).toString()
    )!!
}
