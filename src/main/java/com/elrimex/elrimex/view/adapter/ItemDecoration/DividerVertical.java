/*
 * Divider decoration for a vertically laid-out list, drawing a line built by ShapeUtil.getDivider
 * from the given colour and width, which are kept with the padding for the getters.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.elrimex.elrimex.common.ShapeUtil;

import org.jetbrains.annotations.NotNull;

public final class DividerVertical extends DividerItemDecoration {

    private final int color;

    private final int padding;

    private final int width;

    public DividerVertical(@NotNull Context context, int lineColor, int lineWidth, int linePadding) {
        super(context, DividerItemDecoration.VERTICAL);
        color = lineColor;
        width = lineWidth;
        padding = linePadding;

        // InsetDrawable insets the line by padding on the left and right only, so each divider is
        // shortened by padding at both ends.
        setDrawable(new InsetDrawable(ShapeUtil.getDivider(color, width, 1), padding, 0, padding, 0));
    }

    public final int getColor() {
        return color;
    }

    public final int getPadding() {
        return padding;
    }

    public final int getWidth() {
        return width;
    }
}
