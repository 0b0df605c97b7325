/*
 * Shows a bottom sheet explaining the green, yellow and red warning levels for one school stage.
 * getInstance stores the stage index in the arguments. initView reads that index to pick the
 * heading word from schoolLevelText and one of two wordings for the three levels. onStart pins the
 * window to the bottom at full width and lets it be cancelled. Every level line has its label made
 * bold by the same StyleSpan.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduWarningDialogBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment

class EduWarningDialog : BaseDialogFragment() {
    
    private lateinit var binding: EduWarningDialogBinding
    /**
     * This is an index into schoolLevelText, so only 0 to 3 are valid. Any other value throws
     * IndexOutOfBoundsException when the heading is built.
     */
    private var schoolLevel: Int = 0
    private val schoolLevelText = mutableListOf("幼儿园", "小学", "初中", "高中")
    
    companion object {
        fun getInstance(schoolLevel: Int): EduWarningDialog {
            return EduWarningDialog().apply {
                val args = Bundle().apply { putInt("schoolLevel", schoolLevel) }
                arguments = args
            }
        }
    }
    
    private fun initView() {
        val span = StyleSpan(Typeface.BOLD)
        // A missing key also gives 0 from getInt, so by default the heading uses the first entry,
        // 幼儿园.
        schoolLevel = arguments?.getInt("schoolLevel") ?: 0
        binding.tv.text = "${schoolLevelText[schoolLevel]}预警等级说明"
        // Only index 1 (小学) gets the primary-school wording. Indexes 0, 2 and 3 all fall through
        // to the junior-high wording.
        if (schoolLevel == 1) {
            // The span from 0 to 5 covers five characters, for example 绿色预警 plus the full-width
            // colon, so only that label prefix is bold.
            binding.tv1.text = SpannableString("绿色预警：表示无预警").apply { setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
            binding.tv2.text = SpannableString("黄色预警：表示学区内适龄户籍生人数介于学区小学常态招生计划数的90%至100%").apply { setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
            binding.tv3.text = SpannableString("红色预警：表示学区内适龄户籍生人数达到或超过学区小学常态招生计划数100%").apply { setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        } else {
            binding.tv1.text = SpannableString("绿色预警：表示无预警").apply { setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
            binding.tv2.text = SpannableString("黄色预警：表示公办初中对口直升小学毕业人数介于学区初中常态招生计划数的90%至100%").apply { setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
            binding.tv3.text = SpannableString("红色预警：表示公办初中对口直升小学毕业人数达到或超过学区初中常态招生计划数的100%").apply { setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.edu_warning_dialog, container, false)
        // initView needs binding, so it runs after the inflate.
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(0))
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the modified attributes back is what applies the bottom gravity and full
            // width to the window.
            attributes = lp //设置对话框左右占满屏幕
            decorView.setPadding(0, 0, 0, 0) //去掉系统默认padding
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

}
