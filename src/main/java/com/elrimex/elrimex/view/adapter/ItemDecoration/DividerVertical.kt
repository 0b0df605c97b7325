/*
 * Sets up a RecyclerView divider for vertical lists, drawn by ShapeUtil.getDivider with the given
 * color and width.
 */
package com.elrimex.elrimex.view.adapter.ItemDecoration

import android.content.Context
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.DividerItemDecoration
import com.elrimex.elrimex.common.ShapeUtil

class DividerVertical(context: Context, val color: Int, val width: Int,val padding:Int) : DividerItemDecoration(context,VERTICAL){
    init{
        val divider = ShapeUtil.getDivider(color,width,VERTICAL)
        // The inset moves the divider in by padding on the left and right, while top and bottom
        // stay flush.
        setDrawable(InsetDrawable(divider,padding, 0, padding, 0))
    }
}
