/*
 * Rebuilds the education page from data already held in EduViewModel. Each section whose source
 * data is present adds a ConfigItem tab to model.mTabsList and a typed item to a local list, in a
 * fixed order from overview to discussion. The type codes passed to addItem (81–88) are the same
 * codes EduItemLayoutResolver maps to layouts. Thread data also updates the fragment's view model,
 * posts a BusinessInfoEvent and may send a shop view track. Last, the indicator is rebuilt, the
 * list goes to the page with a has-more check, and the view scrolls to the top.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.elrimex.elrimex.R
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData
import com.elrimex.elrimex.kotlin.api.response.ConfigItem
import com.elrimex.elrimex.kotlin.api.response.DisciplineCompetition
import com.elrimex.elrimex.kotlin.model.EduOverview
import com.elrimex.elrimex.kotlin.model.SchoolData
import com.elrimex.elrimex.kotlin.model.SchoolParams
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.kotlin.viewModel.EduViewModel
import com.elrimex.elrimex.model.BusinessGTLItem
import com.elrimex.elrimex.model.eventbus.BusinessInfoEvent
import com.elrimex.elrimex.task.ShopUserViewTrackObservableTask
import org.greenrobot.eventbus.EventBus

/**
 * Used as a no-argument function; it reads from the model and updates the fragment's views and
 * view model.
 */
class EduLoadAction(
    private val model: EduViewModel,
    private val fragment: EduFragment
) : () -> Unit {

    override fun invoke() {
        val list = ArrayList<BusinessGTLItem>()
        // Clearing the tabs first makes a repeated call rebuild the tab set rather than add
        // duplicates; the item list is new on each call.
        model.mTabsList.clear()

        run {
            val baseData = model.eduAllData
            if (baseData != null) {
                // Tab ids run from 0 to 8 in the order the sections are appended, so an absent
                // section leaves a gap in the ids.
                model.mTabsList.add(ConfigItem(0, "概览"))
                // An empty server colour falls back to a fixed default, so parseColor below always
                // gets a value.
                model.themeColor = baseData.school.themeColor.ifEmpty { "#0b8167" }
                // The drawable is cast to GradientDrawable so that its fill can be set to the
                // theme colour; the cast fails for any other drawable type.
                val shape = Res.getDrawable(R.drawable.edu_overview_bg) as GradientDrawable
                shape.setColor(Color.parseColor(model.themeColor))
                model.drawable = shape
                val overview = EduOverview()
                overview.schoolLevel = baseData.school.schoolLevel
                // Each label is looked up in the model's table by the raw school field, so the
                // overview carries both the code and its display text.
                overview.schoolLevelText = model.schoolLevelText[baseData.school.schoolLevel]
                overview.schoolStats = baseData.school.schoolStats
                overview.schoolStatsText = model.schoolStatsText[baseData.school.schoolStats]
                overview.schoolDistrict = baseData.school.schoolDistrict
                overview.schoolDistrictText = model.schoolDistrictText[baseData.school.schoolDistrict]
                overview.secondaryDistrict = baseData.school.secondaryDistrict
                overview.secondaryDistrictText = model.secondaryDistrictText[baseData.school.secondaryDistrict]
                overview.schoolDorm = baseData.school.schoolDorm
                overview.schoolDormText = model.schoolDormText[baseData.school.schoolDorm]

                // A parameter is listed only when its field is non-empty or non-zero, so the grid
                // holds at most nine entries, in this fixed order.
                baseData.school.run {
                    if (schoolCode.isNotEmpty()) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_1, "志愿编码", schoolCode))
                    if (schoolTuition.isNotEmpty()) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_2, "学费", schoolTuition))
                    if (schoolNumber != 0) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_3, "学校人数", schoolNumber.toString()))
                    if (schoolClassesNum != 0) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_4, "学校班级数", schoolClassesNum.toString()))
                    if (teacherRatioStudent.isNotEmpty()) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_5, "师生比", teacherRatioStudent))
                    // The percent sign is added here; for example, highEduTeacher 35 becomes the
                    // text "35%".
                    if (highEduTeacher != 0) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_6, "高学历教师", "$highEduTeacher%"))
                    if (specialStudentNum != 0) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_7, "特长生", specialStudentNum.toString()))
                    if (aveScoreCee.isNotEmpty()) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_8, "特控线", "$aveScoreCee%"))
                    if (lotteryRate.isNotEmpty()) overview.schoolParams.add(SchoolParams(R.drawable.edu_2_9, "摇号率", "$lotteryRate%"))
                }
                // The chart is built only when at least one of the two year series has data.
                if (baseData.school.sourcesYears.isNotEmpty() || baseData.school.lotteryYearNumber.isNotEmpty()) model.initChart(baseData.school, overview)
                overview.dataSourceExplain = baseData.school.dataSourceExplain

                // This runs before addItem, so any change it makes to overview is already in place
                // when the next line reads overview.index.
                model.handlePrimaryAndMiddle(baseData.school, overview)
                // The fourth argument is true only when overview.index is 3 or more; 86 selects
                // the overview layout in EduItemLayoutResolver.
                model.addItem(list, overview, -1, overview.index >= 3, "概览", 86)
            }
        }
        run {
            val baseData = model.eduAllData
            if (baseData != null) {
                // The intro tab needs a non-empty intro, while the flag passed to addItem depends
                // separately on whether a detail text exists.
                if (!baseData.school.schoolIntro.isNullOrEmpty()) {
                    model.mTabsList.add(ConfigItem(1, "学校简介"))
                    model.addItem(
                        list,
                        baseData.school.schoolIntro,
                        -1,
                        !baseData.school.schoolIntroDetail.isNullOrEmpty(),
                        "学校简介",
                        82
                    )
                }
            }
        }

        model.answer?.let {
            if (!it.data.questionList.isNullOrEmpty()) {
                model.mTabsList.add(ConfigItem(2, "问答"))
                // The flag is true only for more than two questions: three questions give true,
                // two give false.
                model.addItem(list, it.data.questionList, it.data.questionList.size, it.data.questionList.size > 2, "问答", 81)
            }
        }

        model.school?.let {
            if (it.data.isNotEmpty()) {
                model.mTabsList.add(ConfigItem(3, "校区/分校"))
                // This flag uses the branch list size, while the teacher and album sections
                // compare the server counts designers_num and albums_num with 4.
                model.addItem(list, it.data, -1, it.data.size > 4, "校区/分校", 83)
            }
        }

        model.boardAdditionalData?.let { ba ->
            val designers: List<GetBoardAdditionalResponseData.DesignersEntity> = ba.designers
            if (designers.isNotEmpty()) {
                model.mTabsList.add(ConfigItem(4, "教师团队"))
                model.addItem(list, designers, designers.size, ba.designers_num > 4, "教师团队", 88)
            }
        }

        run {
            val baseData = model.eduAllData
            if (baseData != null) {
                // dataEmpty turns false once any of the three lists is non-empty, and it alone
                // decides the tab; data.isEmpty, set at the same points, decides the item.
                var dataEmpty = true
                val data = SchoolData(
                    baseData.schoolStudentSourceList,
                    baseData.abroadUniversityAdmissionList,
                    baseData.universityAdmissionList,
                    sourceInfo = baseData.school.sourceInfo,
                    admissionInfo = baseData.school.admissionInfo,
                    abroadAdmissionInfo = baseData.school.abroadAdmissionInfo,
                    collegeDataSource = baseData.school.collegeDataSource
                )
                if (!baseData.schoolStudentSourceList.isNullOrEmpty()) {
                    // Each non-empty list goes through handleList with its own year setting before
                    // the SchoolData item is added.
                    model.handleList(model.getShowYear(baseData.school.sourceYearAllocation), data.schoolStudentSourceList)
                    data.isEmpty = false
                    dataEmpty = false
                }
                if (!baseData.universityAdmissionList.isNullOrEmpty()) {
                    model.handleList(model.getShowYear(baseData.school.yearAllocation), data.universityAdmissionList)
                    data.isEmpty = false
                    dataEmpty = false
                }
                if (!baseData.abroadUniversityAdmissionList.isNullOrEmpty()) {
                    model.handleList(model.getShowYear(baseData.school.abroadYearAllocation), data.abroadUniversityAdmissionList)
                    data.isEmpty = false
                    dataEmpty = false
                }
                if (!data.isEmpty) model.addItem(list, data, -1, false, "学校数据", 84)
                if (!dataEmpty) model.mTabsList.add(ConfigItem(5, "学校数据"))

                if (!baseData.disciplineCompetitionList.isNullOrEmpty()) {
                    model.mTabsList.add(ConfigItem(6, "学科竞赛"))
                    val blankEntry = DisciplineCompetition("", "", "", 0, 0, true)
                    // Copying first leaves baseData.disciplineCompetitionList unchanged, so
                    // repeated loads do not stack several blank entries.
                    val competitionList = ArrayList(baseData.disciplineCompetitionList)
                    // A blank entry is inserted at index 0 of a copy of baseData's list.
                    competitionList.add(0, blankEntry)
                    model.addItem(list, competitionList, -1, false, "学科竞赛", 85)
                }
            }
        }

        model.boardAdditionalData?.let { ba ->
            val albums: List<GetBoardAdditionalResponseData.Albums> = ba.albums
            if (albums.isNotEmpty()) {
                model.mTabsList.add(ConfigItem(7, "校园环境"))
                model.addItem(list, albums, albums.size, ba.albums_num > 4, "校园环境", 87)
            }
            // ranks and ranks_url are stored before the thread block below, which builds its event
            // from fragment.viewModel.ranks and ranks_url.
            model.ranks = ba.ranks
            model.ranks_url = ba.ranks_url
        }

        model.boardThreadList?.let { bt ->
            fragment.viewModel.board_info = bt.boardInfo
            fragment.viewModel.board_info?.let {
                EventBus.getDefault().post(
                    BusinessInfoEvent(
                        it.bid,
                        it.verify,
                        fragment.viewModel.ranks,
                        fragment.viewModel.ranks_url,
                        it.certifiedName,
                        it.entranceName
                    )
                )
            }

            // A shopId of "0" skips the view track; any other value calls the track task with the
            // board id.
            if (model.shopId != "0") {
                ShopUserViewTrackObservableTask.send(model.bid, model.shopId, "", "", -1, 0L)
            }
            // The discussion tab depends on returnList, but the items from dealThread are appended
            // either way, always after every other section.
            if (bt.returnList.isNotEmpty()) {
                model.mTabsList.add(ConfigItem(8, "讨论"))
            }
            list.addAll(fragment.dealThread(bt))
        }
        // This is called after every tab has been added, so the indicator is built from the
        // complete mTabsList.
        fragment.initMagicIndicator()
        fragment.binding.page.addData(list) {
            // This reports whether more pages remain: total_count 45 with page 2 and per_page 20
            // gives 45 > 40, which is true; at page 3, 45 > 60 is false. With no thread list it
            // returns false.
            model.boardThreadList != null && model.boardThreadList!!.total_count > model.boardThreadList!!.page * model.boardThreadList!!.per_page
        }
        // Once the data is set, the list and the indicator are both reset to the first position.
        fragment.binding.rv.smoothScrollToPosition(0)
        fragment.binding.magicIndicator.setSeletedPosition(0)
    }
}
