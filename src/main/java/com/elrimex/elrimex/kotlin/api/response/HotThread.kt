/*
 * Holds one recommended thread entry, and handle() fixes its preview image and tidies its titles
 * in place. It sets holdVideo and xFirstPic and strips newlines, so call it before reading those
 * fields or title().
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.common.StringUtil
import com.elrimex.elrimex.database.entity.ExtraEntity
import com.elrimex.elrimex.util.LoggerUtil

data class HotThread(
    var fid: Long = 0,
    var tid: Long = 0,
    var pid: String = "",
    var cityname: String = "",
    var fname: String = "",
    var subject: String = "",
    var views: Int = 0,
    var replies: Int = 0,
    var holdVideo: Boolean = false,
    var recommend_subject: String = "",
    var recommend_images: String = "",
    var video_addr_pic: String = "",
    var video_addr: String = "",
    var extra: String = "",
    var xFirstPic: String = ""
) {
    fun handle() {
        if (video_addr.isNotBlank()) {
            holdVideo = true
            if (video_addr_pic.isNotBlank()) {
                xFirstPic = video_addr_pic
            }
        }
        // Image fallback order: the video cover, then the first image parsed from recommend_images
        // (with cityname), then the first image in the entity built from extra.
        if (xFirstPic.isBlank()) {
            StringUtil.parseImage(recommend_images, cityname)?.let {
                // An empty parsed list clears xFirstPic, so the extra fallback still runs.
                xFirstPic = if (it.isEmpty()) "" else it[0]
            }
            if (xFirstPic.isBlank()) {
                // A failure while building or parsing extra is only logged and leaves xFirstPic
                // blank.
                try {
                    val entity = ExtraEntity.createExtraEntity(extra)
                    if (entity != null) {
                        StringUtil.parseImage(entity.imageUrls)?.let {
                            if (it.isNotEmpty()) {
                                xFirstPic = it.get(0)
                            }
                        }
                    }
                } catch (e: Exception) {
                    LoggerUtil.error(e)
                }
            }
        }
        if (recommend_subject.isNotBlank()) {
            // Trims, then drops line feeds, so " A\nB " becomes "AB".
            recommend_subject = recommend_subject.trim().replace("\n", "")
        }
        if (subject.isNotBlank()) {
            subject = subject.trim().replace("\n", "")
        }

    }

    /**
     * recommend_subject wins unless it is blank.
     */
    fun title(): String {
        if (recommend_subject.isBlank()) {
            return subject
        }
        return recommend_subject
    }
}
