/*
 * Holds one topic record as a flat set of string fields. Only tag_id and topic_name can be
 * reassigned, and TagCommon reads tag_id, topic_name and views from it.
 */
package com.elrimex.elrimex.kotlin.model

data class Tag(
        val can_business: String,
        val can_publish: String,
        val city_name: String,
        val desc: String,
        val fid: String,
        val forum_name: String,
        val img_url: String,
        val list_type: String,
        val logo_img_url: String,
        val mark_type: String,
        val mark_url: String,
        val pic_url: String,
        var tag_id: String,
        val tag_type: String,
        val threads: String,
        val topic_id: String,
        var topic_name: String,
        val views: String
)
