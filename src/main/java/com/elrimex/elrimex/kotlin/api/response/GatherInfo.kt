/*
 * Holds one gather's fields as read from an API response; it extends BaseResult and is
 * Serializable so it can be passed as one object.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult
import java.io.Serializable

data class GatherInfo(
    var id: String = "",
    var uid: Long = 0,
    var name: String = "",
    var desc: String = "",
    var cover: String = "",
    var status: Int = 0,
    var visit_num: Int = 0,
    var threads: Int = 0,
    var last_gather_at: String = "",
    var created_at: String = "",
    var checked: Boolean = false
) : BaseResult(), Serializable {

}
