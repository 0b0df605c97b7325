/*
 * Configures a BindingAdapter for SchoolList rows showing the school name. When circleBid is
 * non-empty, the row also shows an icon and on click asks the fragment's viewModel to open a mini
 * program page.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduCounterpartItemBinding
import com.elrimex.elrimex.kotlin.model.SchoolList

internal fun counterpartSetup(fragment: EduFragment): BindingAdapter.(RecyclerView)->Unit  {
    return {
        addType<SchoolList>(R.layout.edu_counterpart_item)
        onBind {
            val model = (getModel<SchoolList>())
            val viewBinding = getBinding<EduCounterpartItemBinding>()
            viewBinding.apply {
                tv.text = model.schoolName
                // Uses the same empty check as the click guard, so only rows that react to taps
                // show the icon.
                img.isVisible=!TextUtils.isEmpty(model.circleBid)
                root.setOnClickListener {
                    // only schools with a circle open the mini program page
                    if(TextUtils.isEmpty(model.circleBid)) return@setOnClickListener
                    // For a circleBid of 42, the path becomes /pages/index/index?bid=42.
                    val params = "/pages/index/index?bid=${model.circleBid}"
                    fragment.viewModel.gotoMini( params)
                }
            }
        }
    }
}
