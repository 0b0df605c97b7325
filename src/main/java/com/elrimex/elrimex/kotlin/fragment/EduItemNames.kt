package com.elrimex.elrimex.kotlin.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData
import com.elrimex.elrimex.kotlin.api.response.DisciplineCompetition
import com.elrimex.elrimex.model.BusinessGTLItem
import kotlin.jvm.internal.Ref

/*
 * The names EduItemBinder and CounterpartSchoolSetup use for the list setups of the education
 * page. Each setup stands in this package under another name; these point the names at it.
 */

typealias EduAnswerSetup = QuestionSetup

typealias EduBranchSetup = BranchSchoolSetup

typealias EduSourceSetup = EduSchoolSourceSetup

typealias EduUniversitySetup = EduStudentNameSetup

typealias EduAbroadSetup = EduStudentNameSetupCopy

internal typealias EduCounterpartSetup = CounterpartSchoolSetup

internal typealias EduWarningSetup = EarlyWarningSetup

internal fun EduCompetitionSetup(list: List<DisciplineCompetition>) = competitionSetup(list)

val EduParamSetup = SchoolParamsSetup

internal val EduCellSetup = cellSetup

val EduPreviousSetup = PreviousDiversionSetup

internal fun CounterpartSchoolBinder(fragment: EduFragment) = counterpartBinder(fragment)

fun EduAlbumsAdapter(
    list: List<GetBoardAdditionalResponseData.Albums>,
    item: BusinessGTLItem,
    holder: BindingAdapter.BindingViewHolder,
    fragment: EduFragment
) = AlbumsSimpleItemAdapter(
    Ref.ObjectRef<List<GetBoardAdditionalResponseData.Albums>>().apply { element = list },
    item, holder, fragment
)

fun EduDesignerAdapter(
    list: List<GetBoardAdditionalResponseData.DesignersEntity>,
    fragment: EduFragment
) = DesignerSimpleItemAdapter(
    Ref.ObjectRef<List<GetBoardAdditionalResponseData.DesignersEntity>>().apply { element = list },
    fragment
)

/** The cases: at most four, two to a row, inside the page's own scrolling. */
class EduAlbumLayoutManager(context: Context?) : GridLayoutManager(context, 2) {
    override fun canScrollVertically(): Boolean = false
}

/** The teachers: one row that scrolls sideways. */
class EduDesignerLayoutManager(context: Context?) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean = false
}
