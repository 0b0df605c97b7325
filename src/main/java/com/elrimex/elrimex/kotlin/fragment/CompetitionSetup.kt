/*
 * Builds a BindingAdapter setup for a competition table. Each DisciplineCompetition row shows
 * time, name and award, and a test entry shows fixed header labels instead. Rows alternate
 * background colours, and the captured list decides which row shows the closing line.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.EduCompetitionItemBinding
import com.elrimex.elrimex.kotlin.api.response.DisciplineCompetition
import com.elrimex.elrimex.kotlin.utils.Res

internal fun competitionSetup(list : List<DisciplineCompetition>): BindingAdapter.(RecyclerView)->Unit  {
    return {
        addType<DisciplineCompetition>(R.layout.edu_competition_item)
        onBind {
            val model = (getModel<DisciplineCompetition>())
            val viewBinding = getBinding<EduCompetitionItemBinding>()
            viewBinding.apply {
            // a test entry is the table's header row
            if(model.test){
                time.text = "时间"
                name.text = "竞赛名称"
                situation.text ="获奖情况"
            }else{
                time.text = model.competitionTime
                name.text = model.competitionName
                situation.text =model.honorAward
            }
            // Colour follows position parity: position 0 gets edu_branch_even, position 1 gets
            // edu_branch_odd, and so on.
            all.setBackgroundColor(
                if(modelPosition%2==0) Res.getColor(R.color.edu_branch_even) else Res.getColor(
                    R.color.edu_branch_odd
                )
            )
                // Compared against the captured list, not the adapter's models, so with 5 items
                // only position 4 shows line6.
                line6.visibility = if(modelPosition==list.size-1) View.VISIBLE else View.GONE
            }


    }
    }
}
