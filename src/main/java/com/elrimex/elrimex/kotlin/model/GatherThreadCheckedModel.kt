/*
 * Holds one thread row with a checked flag for data binding, built from a user post or a
 * gathered-thread response; the post path derives subject and media fields from the post's extra
 * data, the thread path copies fields directly.
 */
package com.elrimex.elrimex.kotlin.model

import androidx.databinding.BaseObservable
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.communication.data.UserPostData
import com.elrimex.elrimex.database.entity.ExtraEntity
import com.elrimex.elrimex.kotlin.api.response.GatherThread
import org.apache.commons.text.StringEscapeUtils

/**
 * @Description : DataBinding Model
 */
data class GatherThreadCheckedModel(
    val tid: Long = 0,
    var subject: String = "",
    var checked: Boolean = false,
    var img: String = "",
    var isPrivate: Int = 0,
    var picNum: Int = 0,
    var holdVideo: Boolean = false
) :
    BaseObservable() {


    constructor(data: UserPostData) : this(data.tid) {
        // A null subject becomes empty; otherwise HTML entities are unescaped.
        subject = if (null == data.subject) "" else StringEscapeUtils.unescapeHtml4(
            data.subject
        )
        // A blank subject falls back to the unescaped summary.
        if (CommonUtil.isEmpty(subject) && CommonUtil.isNotEmpty(data.summary)) {
            subject = StringEscapeUtils.unescapeHtml4(data.summary)
        }
        if (!data.extra.isNullOrBlank()) {
            val extraEntity = ExtraEntity.createExtraEntity(data.extra)
            if (extraEntity != null) {
                if (extraEntity.imageUrlList != null && extraEntity.imageUrlList
                        .size > 0
                ) {
                    // Only the first image URL is kept as img.
                    img = extraEntity.imageUrlList[0]
                }
                picNum = extraEntity.picNum
                // Only switches holdVideo on; otherwise the default false stays.
                if (extraEntity.holdVideo) {
                    holdVideo = true
                }
            }
        }
    }

    /**
     * New rows built from a thread always start unchecked.
     */
    constructor(thread: GatherThread) : this(
        thread.tid,
        thread.subject,
        false,
        thread.img,
        thread.is_private,
        thread.picNum,
        thread.holdVideo
    )

}
