/*
 * Configures a list adapter to show BranchSchoolData items as branch rows. It is a function object
 * called with the adapter and its RecyclerView. It registers the row layout, then binds each row
 * from its model, taking the theme colour and mini-program navigation from the fragment's
 * viewModel.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduBranchItemBinding
import com.elrimex.elrimex.kotlin.api.response.BranchSchoolData
import com.elrimex.elrimex.kotlin.utils.Res

class BranchSchoolSetup(private val fragment: EduFragment) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        with(adapter) {
            addType<BranchSchoolData> {
                R.layout.edu_branch_item
            }
            onBind {
                val model = getModel<BranchSchoolData>()
                getBinding<EduBranchItemBinding>().apply {
                    this.name.text = model.shopName
                    // A null or empty schoolNumber shows a dash placeholder; otherwise the count
                    // gets the 人 suffix, so "12" becomes "12人".
                    this.num.text =
                        if (TextUtils.isEmpty(model.schoolNumber)) "-人" else model.schoolNumber + "人"
                    // Rows are striped by model position: positions 0 and 2 take the even colour,
                    // and positions 1 and 3 take the odd one.
                    this.all.setBackgroundColor(
                        if (modelPosition % 2 == 0)
                            Res.getColor(R.color.edu_branch_even)
                        else
                            Res.getColor(R.color.edu_branch_odd)
                    )
                    this.all.setOnClickListener {
                        // Tapping a row without a bid does nothing, so no path with an empty bid
                        // is ever built.
                        if (TextUtils.isEmpty(model.bid)) {
                            return@setOnClickListener
                        }
                        val path = "/pages/index/index?bid=" + model.bid
                        fragment.viewModel.gotoMini(path)
                    }
                    this.name.setTextColor(Color.parseColor(fragment.viewModel.themeColor))
                }
            }
        }
    }

}
