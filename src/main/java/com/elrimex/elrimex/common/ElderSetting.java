/*
 * Keeps the elder-mode flag and derives text sizes and line spacing from it. The flag is read
 * lazily from SpUtil preferences into the static state field on the first isOpen call, and it is
 * written back whenever it is toggled. With elder mode on, the last entry of
 * SettingTextSizeActivity.FONT_SCALE replaces the user's stored TEXT_SIZE scale.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.activity.SettingTextSizeActivity;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

/**
 * @Description 长辈模式设置
 */
public class ElderSetting {

    /**
     * Cached flag; null means it has not yet been loaded from preferences.
     */
    public static Boolean state;

    public static void changeLelderState() {
        // isOpen loads the stored value first if needed, so toggling works before any read;
        // apply() writes asynchronously.
        state = !isOpen();
        SpUtil.editor().putBoolean("ELDER_MODE", state).apply();
    }

    public static int getElderDPtoPx(float dp) {
        if (isOpen()) {
            // Elder mode scales by the last FONT_SCALE entry, not by the stored TEXT_SIZE.
            dp *= SettingTextSizeActivity.FONT_SCALE[SettingTextSizeActivity.FONT_SCALE.length - 1];
        }
        return DensityUtil.dp2px(dp);
    }

    /**
     * 老年字体行高1.3，普通1.0
     */
    public static float getLineSpacingMultiplier() {
        if (isOpen()) {
            return 1.3f;
        }
        return 1.0f;
    }

    public static int getScaleDPtoPx(float dp) {
        float sc = SpUtil.get("TEXT_SIZE", 1.0f);
        // A zero or negative stored scale leaves dp unscaled; elder mode is not consulted here.
        if (!(sc <= 0)) {
            dp *= sc;
        }
        return DensityUtil.dp2px(dp);
    }

    /**
     * 获取字体的缩放比例
     */
    public static float getTextScale() {
        if (isOpen()) {
            return SettingTextSizeActivity.FONT_SCALE[SettingTextSizeActivity.FONT_SCALE.length - 1];
        } else {
            return SpUtil.get("TEXT_SIZE", 1.0f);
        }
    }

    public static boolean isOpen() {
        if (state == null) {
            state = SpUtil.get("ELDER_MODE", false);
        }
        return state;
    }

}
