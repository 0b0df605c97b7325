package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * Answer of /api/user/isBlockEach: the uids I block among those asked, and those blocking me;
 * blank when there are none.
 */
data class BlockEachResponse(
    val iblock_him_uid_str: String? = null,
    val he_block_me_uid_str: String? = null
) : BaseResult()
