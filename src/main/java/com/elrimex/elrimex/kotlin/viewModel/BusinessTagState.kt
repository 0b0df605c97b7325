/*
 * Pairs a list of TagCommon entries with a checkedIndex integer.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.model.TagCommon

data class BusinessTagState(
        val list: List<TagCommon>, val checkedIndex: Int)
