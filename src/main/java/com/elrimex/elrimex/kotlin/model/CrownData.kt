/*
 * Reads crown and bubble settings from SpUtil once, when an instance is built, and picks which
 * image url to show. Both getters return null unless show_decorator is exactly "yes".
 * Unhighlighted, the crown needs both decorator_normal and qipao_othersHome_pic to be non-blank,
 * while the bubble needs only decorator_normal. Highlighted, the crown gets decorator_hightlighted
 * and no bubble is shown.
 */
package com.elrimex.elrimex.kotlin.model

import com.elrimex.elrimex.kotlin.utils.SpUtil

/**皇冠信息*/
class CrownData {

    //是否显示皇冠 yes/no
    var show_decorator: String = ""
    //皇冠未高亮
    var decorator_normal: String = ""
    //皇冠高亮地址
    var decorator_hightlighted: String = ""
    //气泡地址图片
    var qipao_othersHome_pic: String = ""
    //气泡跳转地址
    var qipao_url: String = ""

    /**
     * The values are read only here, so later changes in SpUtil are not seen by an existing
     * instance.
     */
    init {
        show_decorator = SpUtil.get("show_decorator")
        decorator_normal = SpUtil.get("decorator_normal")
        decorator_hightlighted = SpUtil.get("decorator_hightlighted")
        qipao_othersHome_pic = SpUtil.get("qipao_othersHome_pic")
        qipao_url = SpUtil.get("qipao_url")
    }

    /**获取皇冠url
     *@param isHighlight 是否高亮
     */
    fun getCrownUrl(isHighlight: Boolean): String? {
        return if (show_decorator == "yes") {
            if (isHighlight) {
                //高亮
                decorator_hightlighted
            } else {
                //未高亮
                //都有，获取皇冠，否则两个都不显示
                if (!decorator_normal.isNullOrBlank() && !qipao_othersHome_pic.isNullOrBlank()) {
                    decorator_normal
                } else {
                    null
                }
            }
        } else {
            null
        }
    }


    fun getQipaoUrl(isHighlight: Boolean): String? {
        return if (show_decorator == "yes" && !isHighlight && !decorator_normal.isNullOrBlank()) {
            qipao_othersHome_pic
        } else {
            null
        }
    }
}
