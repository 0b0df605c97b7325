/*
 * Shows a small popup above an anchor view with an expression's image and, unless its name
 * contains "ej", a label cut from that name. The content view is built in init through the view
 * getter, which inflates the binding lazily and sets the popup to 80 by 110 dp.
 */
package com.elrimex.elrimex.kotlin.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.databinding.ExpressionPopupWindowBinding
import com.elrimex.elrimex.kotlin.model.Expression

class ExpressionWindow(
    val e: Expression,
    var context: Context
) : PopupWindow() {

    var windowWidth = CommonUtil.dp2px(context, 80f)

    var windowHeight = CommonUtil.dp2px(context, 110f)
    val binding: ExpressionPopupWindowBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DataBindingUtil.inflate<ExpressionPopupWindowBinding>(
            LayoutInflater.from(context),
            R.layout.expression_popup_window,
            null,
            false
        )
    }
    init {
        setFocusable(false)
        setOutsideTouchable(true)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Reading view here runs its getter, so windowWidth and windowHeight must be declared
        // above this block to be initialised in time.
        setContentView(view)
    }

    private fun getResourceId(id: Int): Int {
        val name = context.resources.getResourceEntryName(id)
        return context.resources.getIdentifier(name + "_show", "drawable",
            context.packageName)
    }

    fun show(view: View) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // The y offset lifts the popup from below the anchor to just above it. The x offset
        // centres it: a 120 px anchor and a 200 px popup give 60 - 100 = -40.
        showAsDropDown(view, view.width / 2 - width / 2, -windowHeight - view.height)

    }

    val view: View get() {
        if (e.name.contains("ej")) binding.tv.visibility = View.GONE
        else {
            binding.tv.visibility = View.VISIBLE
            // The text runs from three characters after the first "/" up to the first "]". Both
            // must be present, in that order, or substring throws.
            binding.tv.text =
                e.name.substring(e.name.indexOf("/") + 3, e.name.indexOf("]"))
        }

        binding.img.setImageResource(e.id)

        setWidth(windowWidth)
        setHeight(windowHeight)

        return binding.root
    }
}
