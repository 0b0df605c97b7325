/*
 * Holds three nullable string-keyed maps, each null unless supplied, alongside the BaseResult
 * fields.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

data class IsAttentionNewResponse(
    var re_data: Map<String, Int>? = null,
    var special_attention_map: HashMap<String, Int>? = null,
    var display_name_map: HashMap<String, String>? = null
) :
    BaseResult()
