/*
 * Greys out views by drawing them through one shared zero-saturation color filter on a hardware
 * layer. gray_level picks the mode: 2 greys a whole page through setPageGary, and 1 greys items up
 * to maxPosition through setViewGray. clear() makes the next read reload the level from json.txt.
 */
package com.elrimex.elrimex.kotlin.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

import com.elrimex.elrimex.kotlin.App

import org.json.JSONObject

object BlackAndWhiteUtil {
    val filter: ColorMatrixColorFilter
    init {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)//设置饱和度
        filter = ColorMatrixColorFilter(matrix)
    }
    const val maxPosition = 6

    //1:前几项控件变灰 2:整页变灰 为-1时从配置中重新读取
    var gray_level: Int = 0
        get() {
            // The field starts at 0, so the config is read only after clear(). A missing file,
            // missing key or bad JSON leaves level 0, which turns graying off.
            if (field == -1) {
                var level = 0
                try {
                    val json = JSONObject(com.elrimex.elrimex.common.CommonUtil.getConfigTxt(App.instance, "json.txt"))
                    level = json.getInt("gray_level")
                } catch (e: Exception) {
                }
                field = level
            }
            return field
        }

    fun clear() {
        gray_level = -1
    }

    fun setPageGary(view: View) {
        if (gray_level == 2) {
            val paint = Paint()
            paint.colorFilter = filter
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }

    }

    fun setViewGray(view: View, position: Int) {
        if (gray_level != 1)
            return

        // Positions above 6 drop the hardware layer, so a recycled view greyed at a low position
        // shows color again. Position 6 itself is still greyed.
        if (position > maxPosition) {
            if (view.layerType == View.LAYER_TYPE_HARDWARE) {
                view.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        } else {
            val paint = Paint()
            paint.colorFilter = filter
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

        }
    }

    fun setViewGray(vararg view: View) {
        view.forEach { setViewGray(it, 0) }
    }
}
