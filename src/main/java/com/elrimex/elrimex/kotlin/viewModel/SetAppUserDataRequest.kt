/*
 * Packs a user's location, operator and their two timestamps into one JSON string and saves it as
 * personal-info app data through the Retrofit API.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.alibaba.fastjson.JSONObject
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import kotlin.jvm.internal.Ref

/**
 * Each Ref holder's element is read once, while the request body is built, so later changes to the
 * holders are not sent.
 */
internal suspend fun setAppUserData(userId: String, location: Ref.ObjectRef<String>, operator: Ref.ObjectRef<String>, locationTime: Ref.ObjectRef<String>, operatorTime: Ref.ObjectRef<String>) =
    RetrofitFactory.getApi()
        .setAppUserData(
            userId,
            "APPDATA_PERSONAL_INFO",
            JSONObject().fluentPut("location", location.element).fluentPut("operator", operator.element)
                .fluentPut("locationTime", locationTime.element).fluentPut("operatorTime", operatorTime.element).toString()
        )
