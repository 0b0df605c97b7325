/*
 * Registers one row layout for SchoolStudentSource items on a BRV BindingAdapter, then fills each
 * row with the school name, the enrolment count and a striped background. Tapping a row with a
 * sourceBid opens a path through the fragment's view model, and the name colour shows whether a
 * row has one. Each holder builds its view binding once through reflection and keeps it for later
 * binds.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.Color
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

class EduSchoolSourceSetup(private val fragment: EduFragment) :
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
            // The first bind of a holder calls the generated static bind(View) reflectively and
            // stores the result in viewBinding, so a recycled holder only casts the stored
            // binding.
            val binding = if (viewBinding == null) {
                val bound = EduBranchItemBinding::class.java.getMethod(
                    "bind", View::class.java
                ).invoke(null, itemView) as EduBranchItemBinding
                viewBinding = bound
                bound
            } else {
                viewBinding as EduBranchItemBinding
            }
            binding.name.text = model.sourceSchool
            binding.num.text = "${model.enrollNum}人"
            // Rows 0, 2 and 4 get edu_branch_even; rows 1 and 3 get edu_branch_odd.
            binding.all.setBackgroundColor(
                if (modelPosition % 2 == 0) Res.getColor(R.color.edu_branch_even) else Res.getColor(
                    R.color.edu_branch_odd
                )
            )

            binding.all.setOnClickListener {
                // The listener captures this bind's model, and a null or empty sourceBid makes the
                // tap do nothing. For sourceBid "42" the path is /pages/index/index?bid=42.
                if (TextUtils.isEmpty(model.sourceBid)) return@setOnClickListener
                val path = "/pages/index/index?bid=${model.sourceBid}"
                fragment.viewModel.gotoMini(path)
            }

            // A null or empty sourceBid keeps font_on.
            binding.name.setTextColor(
                if (TextUtils.isEmpty(model.sourceBid)) Res.getColor(R.color.font_on)
                else Color.parseColor(fragment.viewModel.themeColor)
            )
        }
    }
}
