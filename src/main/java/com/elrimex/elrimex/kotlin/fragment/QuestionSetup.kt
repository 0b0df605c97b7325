/*
 * Registers Question items on a list adapter with the answer row layout and binds each row from
 * its model and the fragment's theme colour.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduAnswerItemBinding
import com.elrimex.elrimex.kotlin.api.response.Question

class QuestionSetup(private val frag: EduFragment) : (BindingAdapter, RecyclerView) -> Unit {

    override operator fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<Question> {
            R.layout.edu_answer_item
        }
        adapter.onBind {
            val model = getModel<Question>()
            getBinding<EduAnswerItemBinding>().apply {
                // Hands the whole model to the row's data binding, so the layout's own expressions
                // fill its fields.
                this.entity = model
                // The colour is read from the viewModel on every bind, so rows bound later use the
                // current value.
                tv.setTextColor(Color.parseColor(frag.viewModel.themeColor))
            }
        }
    }

}
