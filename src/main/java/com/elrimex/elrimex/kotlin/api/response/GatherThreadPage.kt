/*
 * Carries one page of a gather's threads together with the gather's info and user, and any of
 * these three may be null.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class GatherThreadPage(var thread_list: List<GatherThread>?, var gather_info: GatherInfo?, var gather_user: GatherUser?,
                                 var total_count: Int = 0,
                                 var page: Int = 0,
                                 var per_page: Int = 0,
                                 var current_count: Int = 0): BaseResult()
