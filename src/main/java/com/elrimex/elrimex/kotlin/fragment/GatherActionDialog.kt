/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a horizontal row of
 * actions, and reports the tapped position to a Listener. getInstance stores the list in the
 * fragment arguments as a JSON string. onViewCreated parses that string back and fills the
 * RecyclerView. Tapping an item dismisses the dialog and then calls the listener, so the caller
 * gets only an index and maps it back to its own list.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.reflect.TypeToken
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.GsonUtil
import com.elrimex.elrimex.databinding.GatherActionsLayoutBinding
import com.elrimex.elrimex.databinding.ShareNewImgBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.viewbindingdelegate.viewBindingFragment

class GatherActionDialog : BaseDialogFragment(R.layout.gather_actions_layout) {

    val binding by viewBindingFragment(GatherActionsLayoutBinding::bind)

    /**
     * Overwritten in onViewCreated whenever arguments exist, so getInstance is the route for
     * passing data in.
     */
    var actions: List<Pair<Int, Int>>? = null
    /**
     * This lives only in this field and not in the arguments, so it is set on the instance before
     * showing; with no listener set, a tap just dismisses the dialog.
     */
    var listener: Listener? = null

    companion object {
        const val PARAM_TYPE = "actions"
        fun getInstance(list: List<Pair<Int, Int>>?): GatherActionDialog {
            return GatherActionDialog().apply {
                arguments = Bundle().apply {
                    // A null list becomes the JSON text null, which parses back to a null actions
                    // list and leaves the row empty; onViewCreated reads this value with getString
                    // under the same key.
                    putSerializable(PARAM_TYPE, GsonUtil.getGson().toJson(list))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialog2)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; full width, wrap-content
        // height and bottom gravity turn it into a bottom panel.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            actions = GsonUtil.getGson().fromJson(
                getString("actions"),
                object : TypeToken<List<Pair<Int, Int>>>() {}.type
            )
        }
        // Exposes this dialog to the layout's binding variable so layout expressions can reach its
        // members.
        binding.modelView = this
        actions?.run {
            binding.rv.linear(RecyclerView.HORIZONTAL).setup {
                addType<Pair<String, Int>>(R.layout.share_new_img)
                onBind {
                    val gatherViewBinding = getBinding<ShareNewImgBinding>()
                    // The first component is used as a string resource id for the label, and the
                    // second is passed to Glide as the image to load.
                    val (str, drawable) = getModel<Pair<Int, Int>>()
                    Glide.with(context).load(drawable).into(gatherViewBinding.shareImage)
                    gatherViewBinding.text.text = context.getString(str)
                }
                onClick(R.id.share_linearlayout_bg) {
                    dismiss()
                    // modelPosition indexes into actions, so 0 means the first pair given to
                    // getInstance.
                    listener?.click(modelPosition)
                }
            }.addModels(this)
        }
    }

    fun cancle() {
        dismiss()
    }

    interface Listener {
        fun click(index: Int)
    }
}
