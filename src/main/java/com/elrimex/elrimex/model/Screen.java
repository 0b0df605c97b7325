/*
 * Stores screen width and height in pixels and converts each to dp through DensityUtil.px2dp on
 * every call.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.kotlin.utils.DensityUtil;

public class Screen {

    public int s_width;

    public int s_height;

    public int getHeightInDp(){
        return DensityUtil.px2dp(s_height);
    }

    public int getWidthInDp(){
        return DensityUtil.px2dp(s_width);
    }

    /**
     * Leaves both sizes at 0.
     */
    public Screen() {}

    public Screen(int s_width, int s_height) {
        this.s_width = s_width;
        this.s_height = s_height;
    }
}
