/*
 * Compact topic record that TagCommon converts, taking logo_img_url as the image.
 */
package com.elrimex.elrimex.kotlin.model

data class TagSimple(
        val name: String,
        val id: String,

        val city_name: String,
        val views: String,
        val logo_img_url: String
)
