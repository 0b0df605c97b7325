/*
 * Lets the user pick at most one gather from a list and returns the choice through a TaskCallBack
 * as a string. getInstance packs a preselected id and the Gathers result into the arguments.
 * onCreateView inflates the binding, and initView reads the arguments, fills the list and checks
 * the item whose id matches. Row taps update the private info field, which the apply button turns
 * into "id_name" or an empty string. Checked flags live on the GatherInfo models themselves, so
 * both apply and onDismiss clear them.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.GatherDialogBinding
import com.elrimex.elrimex.databinding.GatherDialogItemBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.activity.CreateGatherActivity
import com.elrimex.elrimex.kotlin.api.response.GatherInfo
import com.elrimex.elrimex.kotlin.api.response.Gathers
import com.elrimex.elrimex.task.TaskCallBack

class GatherDialog : BaseDialogFragment() {

    private lateinit var binding: GatherDialogBinding
    private var gathers: List<GatherInfo>? = null
    /**
     * The selected gather, or null when nothing is selected; apply reports this field rather than
     * reading the adapter's checked state.
     */
    private var info: GatherInfo? = null
    var callBack: TaskCallBack<String>? = null

    companion object {
        fun getInstance(s: String?, gathers: Gathers?): GatherDialog {
            return GatherDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("id", s)
                    putSerializable("gathers", gathers)
                }
            }
        }
    }

    private fun initView() {
        (arguments?.getSerializable("gathers") as? Gathers)?.run {
            this@GatherDialog.gathers = gather_list
        }
        binding.rv.linear().setup {
            addType<GatherInfo>(R.layout.gather_dialog_item)
            // Runs when setChecked is called, copying the new state onto the model and refreshing
            // its bound views.
            onChecked { position, checked, _ ->
                getModel<GatherInfo>(position).apply {
                    this.checked = checked
                    notifyChange()
                }
            }

            onBind {
                singleMode = true
                val gatherViewBinding = getBinding<GatherDialogItemBinding>()
                val gatherInfo = getModel<GatherInfo>()
                // Toggles the row: an unchecked row becomes info and is checked, while tapping the
                // checked row clears info and unchecks it.
                gatherViewBinding.root.setOnClickListener {
                    info = if (gatherInfo.checked) null else gatherInfo
                    setChecked(absoluteAdapterPosition, !gatherInfo.checked)
                }
            }
        }.models = gathers
        // With null or empty gathers the empty page is shown and apply is hidden, so no selection
        // can be sent.
        val count = binding.rv.getBindingAdapter().itemCount
        if (count > 0) {
            binding.page.setEnableLoadMore(false)
            val id = arguments?.getString("id")
            gathers?.let {
                // Only the first gather whose id equals the passed id is preselected; with no
                // match nothing starts checked and info stays null.
                for ((index, gatherInfo) in it.withIndex()) {
                    if (id == gatherInfo.id) {
                        binding.rv.getBindingAdapter().setChecked(index, true)
                        info = gatherInfo
                        break
                    }
                }
            }
        } else {
            binding.page.showEmpty()
            binding.apply.visibility = View.GONE
        }
        binding.page.setEnableRefresh(false)
        binding.create.setOnClickListener {
            setStatistics("440014")
            CreateGatherActivity.start(context)
            // Closes without calling callBack.
            dismiss()
        }
        binding.apply.setOnClickListener {
            setStatistics("440016")
            gathers?.forEach {
                it.checked = false
            }
            // For example, id 12 with name Home gives "12_Home"; with no selection the callback
            // gets an empty string.
            callBack?.onTaskDataCallback(if (info == null) "" else "${info?.id}_${info?.name}")
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.gather_dialog, container, false)
        // initView reads binding, so it must run after the inflate above.
        initView()
        return binding.root
    }

    override fun onDismiss(di: DialogInterface) {
        // Runs on every dismissal, including back press or an outside touch, so the models do not
        // keep this dialog's check marks.
        gathers?.forEach {
            it.checked = false
        }
        super.onDismiss(di)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(0))
                window.attributes = window.attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                window.decorView.setPadding(0, 0, 0, 0)
                // Cancelling this way dismisses without calling callBack, though onDismiss still
                // clears the flags.
                it.setCanceledOnTouchOutside(true)
                it.setCancelable(true)
            }
        }
    }
}
