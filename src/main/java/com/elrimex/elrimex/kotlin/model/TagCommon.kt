/*
 * Maps four topic sources onto one observable model with an id, name, views and image, plus a
 * selection flag. The views string doubles as a marker: the value "custom" sets isCustom and makes
 * displaysViews show an add-topic label instead of a formatted count.
 */
package com.elrimex.elrimex.kotlin.model

import androidx.databinding.BaseObservable
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.kotlin.api.response.BaiduKeyWordItem

/**
 * Common topic model built from a [TagSimple], a [Tag], a custom name or a Baidu keyword.
 */
class TagCommon: BaseObservable {

    var id: String
    var name: String
    var views: String
    var img: String
    /**
     * Starts false for every constructor; callers toggle it afterwards.
     */
    var isChecked: Boolean = false

    constructor(simple: TagSimple) {
        id = simple.id
        name = simple.name
        views = simple.views
        img = simple.logo_img_url
    }

    constructor(tag: Tag) {
        id = tag.tag_id
        name = tag.topic_name
        views = tag.views
        img = ""
    }

    // User-created topic, marked by the "custom" views value
    constructor(name: String) {
        id = "0"
        this.name = name
        views = "custom"
        img = ""
    }

    /**
     * Keyword topics share id "0" with custom ones, but views "0" keeps isCustom false.
     */
    constructor(item: BaiduKeyWordItem) {
        id = "0"
        name = item.tag
        views = "0"
        img = ""
    }

    val isCustom: Boolean
        get() = (views == "custom")

    val displayName: String
        get() = "#$name"

    val displaysViews: String
        get() {
            if (views != "custom") {
                return "${CommonUtil.getPrice2Wan(views)}次浏览"
            } else {
                return "添加新话题"
            }
        }

}
