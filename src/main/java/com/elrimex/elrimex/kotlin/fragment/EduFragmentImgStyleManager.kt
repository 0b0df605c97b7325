/*
 * Lays RecyclerView items out in a three-column grid whose own vertical scrolling is turned off.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class EduFragmentImgStyleManager(context: Context?) : GridLayoutManager(context, 3) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
