/*
 * Describes one page tab in a multi-type list by tag, item type and an observable display name.
 */
package com.elrimex.elrimex.kotlin.model

import androidx.databinding.ObservableField
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity

data class HisHomeAllPublishPageType(var tag: String, var type: Int = 1, var name: ObservableField<String> = ObservableField("")) : MultiItemEntity {

    /**
     * Wraps a plain name string in an ObservableField.
     */
    constructor(tag: String, type: Int, name: String) : this(
        tag,
        type,
        name = ObservableField(name)
    )

    override fun getItemType(): Int {
        return type
    }
}
