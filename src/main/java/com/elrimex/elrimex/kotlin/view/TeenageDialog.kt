/*
 * Shows a blocking teenage-mode dialog whose message and button depend on the "type" argument set
 * by instance. Type 0 shows the daily 40-minute limit and asks for the password. Any other or
 * missing type shows the 22:00–06:00 curfew and offers to close the mode. The button opens
 * TeenageSetPwdActivity. On return, onResume dismisses the dialog once
 * AppContent.teenageModeUnlock is set or TeenageSetting reports the mode closed.
 */
package com.elrimex.elrimex.kotlin.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.TeenageSetting
import com.elrimex.elrimex.databinding.TeenageLayoutBinding
import com.elrimex.elrimex.kotlin.activity.TeenageSetPwdActivity
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.base.VMBaseDialogFragment
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.utils.Res

class TeenageDialog: VMBaseDialogFragment<BasicViewModel, TeenageLayoutBinding>(R.layout.teenage_layout) {
    override fun initView() {
        // type is null when no arguments were set, and that case falls into the curfew branch
        // below.
        var type = arguments?.getInt("type", 0)
        if (type == null || type != 0) {
            var tips = "您正在青少年模式中，当前正处于宵禁时间22:00~06:00 ，请合理安排休息时间。"
            var spanStr = SpannableString(tips)
            var subStr = "宵禁时间22:00~06:00"
            var style = ForegroundColorSpan(Res.getColor(R.color.bg_main))
            // The highlight starts at the first "宵" and covers subStr's length, so subStr must
            // appear at exactly that spot in tips.
            var index = tips.indexOf("宵")
            spanStr.setSpan(
                style,
                index,
                index + subStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.content.text = spanStr
            binding.close.text = "关闭青少年模式"
        } else{
            var tips = "您正在青少年模式中，今天累计在线时长已达40分钟，请合理安排时间。"
            var spanStr = SpannableString(tips)
            var subStr = "40分钟"
            var style = ForegroundColorSpan(Res.getColor(R.color.bg_main))
            // indexOf finds the first "4", which is where "40分钟" begins, so an earlier 4 in tips
            // would move the highlight.
            var index = tips.indexOf("4")
            spanStr.setSpan(
                style,
                index,
                index + subStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.content.text = spanStr
            binding.close.text = "输入密码解锁"
        }
        binding.close.setOnClickListener {
            context?.let {
                // The flag is true only for type 0, the time-limit dialog.
                TeenageSetPwdActivity.start(
                    it,
                    type != null && type == 0
                )
            }
        }
    }

    override val viewModel: BasicViewModel by viewModels()

    companion object {
        fun instance(type: Int): TeenageDialog {
            val dialog = TeenageDialog()
            val args = Bundle()
            // Kept in arguments so the type is restored if the fragment is recreated.
            args.putInt("type", type)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppContent.teenageModeUnlock) {
            // The flag is cleared before dismissing, so the same unlock does not also close a
            // later dialog.
            AppContent.teenageModeUnlock = false
            dismiss()
        }
        if(!TeenageSetting.isOpen()) dismiss()
    }
    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Back and outside taps cannot close the dialog; only the checks in onResume dismiss
            // it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.run {
                setGravity(Gravity.CENTER) // 设置对话框居中显示
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // With a transparent background, this padding leaves a 30 dp empty border around
                // the full-width content.
                val margin = CommonUtil.dp2px(context, 30f)
                decorView.setPadding(margin, margin, margin, margin) // 设置内容视图内边距

                setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT) // 设置对话框宽高
                attributes.dimAmount = 0.58f // 设置背景色灰度
            }
        }
    }
}
