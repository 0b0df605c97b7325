/*
 * Holds one thread in a gather and fills its display fields from the raw extra string. Call
 * gatherActivityhandle after parsing and before reading subject, img, picNum, holdVideo or
 * zanCount.
 */
package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.database.entity.ExtraEntity
import com.elrimex.elrimex.model.ZanAndShareData

data class GatherThread(
    val tid: Long = 0,
    val fid: Long = 0,
    val pid: String = "",
    val cityname: String = "",
    var subject: String = "",
    val extra: String = "",
    val created_at: String = "",
    val replies: Int = 0,
    val views: Int = 0,
    var img: String = "",
    var picNum: Int = 0,
    var holdVideo: Boolean = false,
    var zcid: String = "",
    var is_private: Int = 0,
): ZanAndShareData() {

    /**
     * Any exception is swallowed. Fields assigned before the exception stay set, and the others
     * keep their earlier values.
     */
    fun gatherActivityhandle() {
        try {
            val entity = ExtraEntity.createExtraEntity(extra)
            entity?.let {
                if (subject.isNullOrBlank()) {
                    subject = if (entity.summary == null) "" else entity.summary!!.trim()
                }
                picNum = entity.picNum
                if ((entity.imageUrlList?.size ?: 0) > 0) {
                    img = entity.imageUrlList!![0]
                }
                // A true holdVideo from the response is kept, so the entity can only turn it on.
                if (!holdVideo) {
                    holdVideo = entity.holdVideo
                }

                zcid = entity.zcid ?: ""
                zanCount = entity.ratePlusNumber
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the key once and caches it. For example, tid 12 and pid "3" give "12_3".
     */
    override fun getTidPid(): String {
        if (tidPid.isNullOrBlank()) {
            val tidPid = "${tid}_$pid"
            setTidPid(tidPid)
            return tidPid
        }
        return tidPid!!
    }
}
