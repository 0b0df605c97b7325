/*
 * Builds and shows a centred, cancellable dialog from its constructor, so creating the object is
 * enough to display it. A title id, content and confirm text id of zero or less leave that part
 * unset or at the layout's default. Confirm records a statistic, posts a "doWeixinBind"
 * MessageEvent carrying titleId on the default EventBus, writes titleId into comfirmResult and
 * closes the dialog. Cancel records a different statistic and only closes it. Callers learn of
 * confirmation by observing comfirmResult or subscribing to the event.
 */
package com.elrimex.elrimex.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.databinding.WxbindDialogLayoutBinding
import com.elrimex.elrimex.model.eventbus.MessageEvent
import com.elrimex.elrimex.view.OnSingleClickListener
import org.greenrobot.eventbus.EventBus

class WxBindDialog(
    private val context: Context,
    private val titleId: Int,
    private val content: String?,
    private val comfirmId: Int = -1
) {

    /**
     * Turns a content resource id into text; zero or negative gives null content. JvmOverloads
     * lets Java callers omit comfirmId.
     */
    @JvmOverloads
    constructor(context: Context, titleId: Int, contentId: Int, comfirmId: Int = -1) : this(
        context, titleId, if (contentId <= 0) null else context.getString(contentId), comfirmId
    )

    /**
     * Stays 0 until confirm, which sets it to titleId.
     */
    private var comfirmResult = ObservableInt(0)

    fun getComfirmResult(): ObservableInt {
        return comfirmResult
    }

    /**
     * The confirm listener reads this property at click time, so a holder swapped in before the
     * click is the one that gets updated.
     */
    fun setComfirmResult(comfirmResult: ObservableInt) {
        this.comfirmResult = comfirmResult
    }

    init {
        showDialog()
    }

    /**
     * Each call builds and shows a separate new dialog.
     */
    fun showDialog() {
        val b = Dialog(context, R.style.MarkDialog)
        val binding = DataBindingUtil.inflate<WxbindDialogLayoutBinding>(
            LayoutInflater.from(context), R.layout.wxbind_dialog_layout, null, false
        )
        b.setContentView(binding.root)
        val window = b.window!!
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        b.setCancelable(true)
        b.setCanceledOnTouchOutside(true)
        b.show()
        binding.title = if (titleId > 0) context.resources.getString(titleId) else null
        binding.content = content
        // The default -1 keeps the button text from the layout.
        if (comfirmId > 0) {
            binding.sure.text = context.getString(comfirmId)
        }

        binding.sure.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                CommonUtil.setStatistics("100003-wechatunbinddefine")
                val messageEvent = MessageEvent("doWeixinBind")
                // Carries titleId so subscribers can tell which dialog was confirmed.
                messageEvent.setExtra(titleId)
                EventBus.getDefault().post(messageEvent)
                // ObservableInt notifies only when the value changes, so with titleId 0 observers
                // see no change.
                comfirmResult.set(titleId)
                b.dismiss()
            }
        })

        binding.cancel.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                CommonUtil.setStatistics("100003-wechatunbindcancel")
                b.dismiss()
            }
        })
    }
}
