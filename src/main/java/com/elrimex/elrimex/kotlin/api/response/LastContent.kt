/*
 * Holds one content item: text, ids, nested object, sender, creation time, link, status and URLs,
 * all required.
 */
package com.elrimex.elrimex.kotlin.api.response

data class LastContent(
        val content: String,
        val content_id: String,
        val content_obj: ContentObj,
        val created_at: String,
        val from_user: FromUser,
        val link: String,
        val status: String,
        val urls: List<Url>
)
