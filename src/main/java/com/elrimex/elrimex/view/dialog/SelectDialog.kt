/*
 * Shows a list of strings as a bottom sheet and reports the user's choice through the selected
 * LiveData. A tapped row writes its adapter position, the button writes -1, and -2 is the starting
 * value before any choice. The companion instance functions store the items in the fragment
 * arguments and set the callback. initView then passes selected and the dialog to that callback,
 * so the callback can observe the choice and dismiss the dialog.
 */
package com.elrimex.elrimex.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.SelectDialogLayoutBinding
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.base.VMBaseDialogFragment
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.view.adapter.ItemDecoration.DividerVertical

class SelectDialog(
) : VMBaseDialogFragment<BasicViewModel, SelectDialogLayoutBinding>(R.layout.select_dialog_layout) {

    override val viewModel: BasicViewModel by viewModels()

    /**
     * The default does nothing, so a dialog not built through instance() reports its choice to no
     * one.
     */
    var clickBlock: (selected: MutableLiveData<Int>, fragment: DialogFragment) -> Unit =
        Companion::noOpClickBlock

    /**
     * instance() reads this key through the new dialog inside its apply block, so writer and
     * reader use the same value.
     */
    val PARAM_ITEMS = "ITEMS"

    /**
     * Values are -2 for no choice yet, -1 for cancelled, or a row index of zero or more.
     */
    var selected: MutableLiveData<Int> = MutableLiveData(-2)

    override fun initView() {
        // Hands over the same LiveData object that the click handlers later write to.
        clickBlock(selected, this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            isCancelable = true
            setCanceledOnTouchOutside(true)
            window?.let {
                it.setLayout(MATCH_PARENT, WRAP_CONTENT)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // With the decor padding removed, the MATCH_PARENT width reaches the screen edges.
                it.decorView.setPadding(0, 0, 0, 0)
                it.setGravity(Gravity.BOTTOM)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btn.setOnClickListener {
            cancelSelection(it)
        }
        binding.rv.addItemDecoration(DividerVertical(view.context, R.color.bg_nav_line, 1, 0))
        // This expects the ITEMS argument; if it is missing, the !! on the models assignment
        // throws.
        binding.rv.linear().setup {
            setupAdapter()
        }.models = arguments?.getStringArray(PARAM_ITEMS)!!.toList()
    }

    private fun cancelSelection(view: View) {
        selected.value = -1
    }

    private fun BindingAdapter.BindingViewHolder.bindItemClick() {
        itemView.setOnClickListener {
            onItemSelected(this)
        }
    }

    private fun BindingAdapter.setupAdapter() {
        addType<String>(R.layout.select_dialog_item)
        onBind { bindItemClick() }
    }

    private fun onItemSelected(holder: BindingAdapter.BindingViewHolder) {
        // The value is the row's position in the adapter, so tapping the third item sets 2.
        selected.value = holder.bindingAdapterPosition
    }

    companion object {
        @JvmStatic
        private fun noOpClickBlock(selected: MutableLiveData<*>, dialog: DialogFragment) = Unit

        @JvmStatic
        private fun noOpClickBlock2(selected: MutableLiveData<*>, dialog: DialogFragment) = Unit

        /**
         * Turns each resource id into its string in the same order, then builds the dialog through
         * the Array overload.
         */
        fun instance(
            items: List<Int>,
            clickBlock: (selected: MutableLiveData<Int>, fragment: DialogFragment) -> Unit =
                Companion::noOpClickBlock
        ): SelectDialog = instance(
            items.map { Res.getString(it) }.toTypedArray(),
            clickBlock
        )

        fun instance(
            items: Array<String>,
            clickBlock: (selected: MutableLiveData<Int>, fragment: DialogFragment) -> Unit =
                Companion::noOpClickBlock2
        ): SelectDialog = SelectDialog().apply {
            arguments = Bundle().apply {
                // The items are stored here and only read when onViewCreated fills the list.
                putStringArray(PARAM_ITEMS, items)
            }
            this.clickBlock = clickBlock
        }
    }
}
