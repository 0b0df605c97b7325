/*
 * Registers one row layout for SchoolStudentSource items on a BRV BindingAdapter and binds each
 * row with the student's two names, the enrolment count and a striped background. Tapping a row
 * that has a sourceBid asks the fragment's view model to open a path built from that value.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduBranchItemBinding
import com.elrimex.elrimex.kotlin.api.response.SchoolStudentSource
import com.elrimex.elrimex.kotlin.utils.Res
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class EduStudentNameSetup(private val fragment: EduFragment) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Interfaces go to the interface pool, concrete classes to the type pool
        if (Modifier.isInterface(SchoolStudentSource::class.java.modifiers)) {
            setup.interfacePool[typeOf<SchoolStudentSource>()] = { R.layout.edu_branch_item }
        } else {
            setup.typePool[typeOf<SchoolStudentSource>()] = { R.layout.edu_branch_item }
        }
        setup.onBind {
            val model = getModel<SchoolStudentSource>()
            // The first bind calls EduBranchItemBinding.bind(itemView) through reflection and
            // caches it in the holder, so later binds only cast the cached binding.
            val binding = if (viewBinding == null) {
                val bound = EduBranchItemBinding::class.java.getMethod(
                    "bind", View::class.java
                ).invoke(null, itemView) as EduBranchItemBinding
                viewBinding = bound
                bound
            } else {
                viewBinding as EduBranchItemBinding
            }
            // With chineseName "A" and englishName "B", this shows "A（B）"; a null name appears as
            // "null" in the template.
            binding.name.text = "${model.chineseName}（${model.englishName}）"
            binding.num.text = "${model.enrollNum}人"
            // Even model positions use edu_branch_even and odd positions use edu_branch_odd.
            binding.all.setBackgroundColor(
                if (modelPosition % 2 == 0) Res.getColor(R.color.edu_branch_even) else Res.getColor(
                    R.color.edu_branch_odd
                )
            )

            binding.all.setOnClickListener {
                // A null or empty sourceBid makes the tap a no-op.
                if (TextUtils.isEmpty(model.sourceBid)) return@setOnClickListener
                val path = "/pages/index/index?bid=${model.sourceBid}"
                fragment.viewModel.gotoMini(path)
            }
        }
    }
}
