/*
 * Holds one selectable gather item: its media type code, source url and checked state.
 */
package com.elrimex.elrimex.kotlin.model

import androidx.databinding.BaseObservable

data class CreateGatherModel(
        var type: Int = 1, //1校信转发2校信图片、转发3转发视频4相册、图片5 视频
        var url: String = "", //图片、视频转自
        var checked: Boolean = false //是否选中
) : BaseObservable()
