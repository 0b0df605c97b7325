/*
 * Binds each row of the education list. For every view holder it reads the row's BusinessGTLItem
 * and picks a layout binding from the itemType: types 80 to 88 each have their own layout, and any
 * other type uses the thread layout. Each branch fills its binding from the item's itemEntity or
 * list. It often fills a nested RecyclerView through a setup object or adapter that is given the
 * fragment, and it cuts long lists down to a fixed prefix. Chart ranges, spacing, flags and query
 * values come from the shared fragment.viewModel. Most "more" actions build a path that starts
 * with bid and pass it to viewModel.gotoMini.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.NearByHelper
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData
import com.elrimex.elrimex.databinding.ItemBusinessGtlAnswerBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlBranchBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlCompetitionBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlEduThreadBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlEduTitleBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlEnvBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlIntroBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlOverviewBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlSchoolDataBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlTeacherBinding
import com.elrimex.elrimex.kotlin.api.response.DisciplineCompetition
import com.elrimex.elrimex.kotlin.model.EduOverview
import com.elrimex.elrimex.kotlin.model.SchoolData
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.model.AlbumInfo
import com.elrimex.elrimex.model.BusinessGTLItem
import com.elrimex.elrimex.model.BusinessGTLTitle
import com.elrimex.elrimex.view.draglibrary.footer.MyFooterDrawer

// Binds every item type of the education page list.
class EduItemBinder(private val fragment: EduFragment, private val adapter: BindingAdapter) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Runs on every bind, and holders are reused across rows. For that reason most branches set
     * visibility in both the shown and the hidden case, so a reused view does not keep the state
     * of the row it showed before.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Every model in this adapter is read as a BusinessGTLItem, and the when branches below
        // cast itemEntity or list to the type each layout expects.
        val model = holder.getModel<BusinessGTLItem>()
        when (model.itemType) {
            80 -> {
                val binding = holder.getBinding<ItemBusinessGtlEduTitleBinding>()
                val entity = model.itemEntity as BusinessGTLTitle
                binding.titleEntity = entity
                // The more link can appear only on titles whose titleContent contains the given
                // substring, and even then only when model.isShowMore is true. Every other title
                // hides it, which also resets a reused title view.
                if (entity.titleContent.contains("问答")) {
                    binding.tvMore.visibility = if (model.isShowMore) View.VISIBLE else View.GONE
                    binding.tvMore.setOnClickListener {
                        // The query values are read from the view model when the click happens,
                        // not at bind time, so the path reflects the view model's state at that
                        // moment.
                        val params =
                            "/pages/index/index?bid=${fragment.viewModel.bid}" +
                                    "&board_author_uid=${fragment.viewModel.board_author_uid}" +
                                    "&themeColor=${fragment.viewModel.themeColor}"
                        fragment.viewModel.gotoMini(params)
                    }
                } else {
                    binding.tvMore.visibility = View.GONE
                }
            }
            81 -> {
                // Only the first two answers are shown: a list of 5 gives subList(0, 2) and a list
                // of 2 passes through unchanged. A null list returns from invoke before the
                // binding is touched.
                val list = model.list?.let {
                    if (it.size > 2) {
                        it.subList(0, 2)
                    } else {
                        it
                    }
                } ?: return

                val binding = holder.getBinding<ItemBusinessGtlAnswerBinding>()

                // linear() gives the inner list a vertical linear layout, setup installs
                // EduAnswerSetup with the fragment, and the capped list becomes its models.
                binding.rv.linear().setup(EduAnswerSetup(fragment)).models = list
            }
            82 -> {
                val binding = holder.getBinding<ItemBusinessGtlIntroBinding>()
                val intro = model.itemEntity as String
                binding.entity = model
                // The intro string is parsed as HTML. The overload that takes flags exists only
                // from API 24 (N), so older devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.intro.text =
                        Html.fromHtml(intro, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.intro.text =
                        Html.fromHtml(
                            intro
                        )
                }
                // The intro more row adds exhibitorId and intro=true to the bid path.
                binding.llMore.setOnClickListener {
                    val params =
                        "/pages/index/index?bid=${fragment.viewModel.bid}&exhibitorId=${fragment.viewModel.exhibitorId}&intro=true"
                    fragment.viewModel.gotoMini(params)
                }
            }
            83 -> {
                val list = model.list ?: return
                val binding = holder.getBinding<ItemBusinessGtlBranchBinding>()
                // Branch entries are shown in full with no cap. As in type 81, a null list returns
                // before the binding is used.
                binding.rv.linear()
                    .setup(EduBranchSetup(fragment))
                    .models = list
            }
            84 -> {
                val entity = model.itemEntity
                // This cast also smart-casts entity to SchoolData for the rest of the branch. An
                // entity of any other type throws ClassCastException here.
                entity as SchoolData
                val binding = holder.getBinding<ItemBusinessGtlSchoolDataBinding>()

                binding.viewModel = fragment.viewModel
                // Each showMore flag is true only when its list has more than 8 entries: 9 entries
                // give true, 8 give false. The flags are set whether or not the view model's cap
                // flag is on.
                binding.showMore1 = entity.schoolStudentSourceList.size > 8
                binding.showMore2 = entity.universityAdmissionList.size > 8
                binding.showMore3 = entity.abroadUniversityAdmissionList.size > 8
                // The three sections below follow one pattern. A section's layout is shown only
                // when its list is non-empty, and its header text is replaced only when the
                // matching info string is non-empty. Its list is cut to 8 entries only when the
                // matching view model flag equals 1.
                if (entity.schoolStudentSourceList.isNotEmpty()) {
                    // When sourceInfo is empty, head1Tv1 keeps whatever text it already had,
                    // either from the layout or from an earlier bind.
                    if (!TextUtils.isEmpty(entity.sourceInfo)) {
                        binding.head1Tv1.text = entity.sourceInfo
                    }
                    binding.rv.linear()
                        .setup(EduSourceSetup(fragment))
                        .models = if (fragment.viewModel.showMoreSchool.get() == 1) {
                        // With showMoreSchool equal to 1 and 12 sources, the first 8 are shown.
                        // With any other flag value all 12 are shown.
                        if (entity.schoolStudentSourceList.size > 8) {
                            entity.schoolStudentSourceList.subList(0, 8)
                        } else {
                            entity.schoolStudentSourceList
                        }
                    } else {
                        entity.schoolStudentSourceList
                    }
                    // The section's more row sends only bid, while the header link below adds
                    // exhibitorId and student=true.
                    binding.llMore1.setOnClickListener {
                        val params = "/pages/index/index?bid=${fragment.viewModel.bid}"
                        fragment.viewModel.gotoMini(params)
                    }
                    binding.head1Tv2.setOnClickListener {
                        val params =
                            "/pages/index/index?bid=${fragment.viewModel.bid}&exhibitorId=${fragment.viewModel.exhibitorId}&student=true"
                        fragment.viewModel.gotoMini(params)
                    }
                    binding.lay1.visibility = View.VISIBLE
                } else {
                    binding.lay1.visibility = View.GONE
                }
                // Admissions use the same rules with showMoreUniversity, and the header link sends
                // isAbroad=0.
                if (entity.universityAdmissionList.isNotEmpty()) {
                    if (!TextUtils.isEmpty(entity.admissionInfo)) {
                        binding.head2Tv1.text = entity.admissionInfo
                    }
                    binding.rv2.linear()
                        .setup(EduUniversitySetup(fragment))
                        .models = if (fragment.viewModel.showMoreUniversity.get() == 1) {
                        if (entity.universityAdmissionList.size > 8) {
                            entity.universityAdmissionList.subList(0, 8)
                        } else {
                            entity.universityAdmissionList
                        }
                    } else {
                        entity.universityAdmissionList
                    }
                    binding.llMore2.setOnClickListener {
                        val params = "/pages/index/index?bid=${fragment.viewModel.bid}"
                        fragment.viewModel.gotoMini(params)

                    }
                    binding.head2Tv2.setOnClickListener {
                        val params =
                            "/pages/index/index?bid=${fragment.viewModel.bid}&exhibitorId=${fragment.viewModel.exhibitorId}&isAbroad=0"
                        fragment.viewModel.gotoMini(params)
                    }
                    binding.lay2.visibility = View.VISIBLE
                } else {
                    binding.lay2.visibility = View.GONE
                }
                // Abroad admissions use showMoreAbroad, and their header link sends isAbroad=1,
                // the only difference from the domestic section's path.
                if (entity.abroadUniversityAdmissionList.isNotEmpty()) {
                    if (!TextUtils.isEmpty(entity.abroadAdmissionInfo)) {
                        binding.head3Tv1.text = entity.abroadAdmissionInfo
                    }
                    binding.rv3.linear()
                        .setup(EduAbroadSetup(fragment))
                        .models = if (fragment.viewModel.showMoreAbroad.get() == 1) {
                        if (entity.abroadUniversityAdmissionList.size > 8) {
                            entity.abroadUniversityAdmissionList.subList(0, 8)
                        } else {
                            entity.abroadUniversityAdmissionList
                        }
                    } else {
                        entity.abroadUniversityAdmissionList
                    }
                    binding.llMore3.setOnClickListener {
                        val params = "/pages/index/index?bid=${fragment.viewModel.bid}"
                        fragment.viewModel.gotoMini(params)

                    }
                    binding.head3Tv2.setOnClickListener {
                        val params =
                            "/pages/index/index?bid=${fragment.viewModel.bid}&exhibitorId=${fragment.viewModel.exhibitorId}&isAbroad=1"
                        fragment.viewModel.gotoMini(params)
                    }
                    binding.lay3.visibility = View.VISIBLE
                } else {
                    binding.lay3.visibility = View.GONE
                }
                // The data source line is shown only when collegeDataSource has text. Otherwise it
                // is hidden, so a reused holder does not show a stale source.
                if (!TextUtils.isEmpty(entity.collegeDataSource)) {
                    binding.source.text = entity.collegeDataSource
                    binding.source.visibility = View.VISIBLE
                } else {
                    binding.source.visibility = View.GONE
                }
            }
            85 -> {
                // The list is cast to a list of DisciplineCompetition, and a null list returns
                // before binding. EduCompetitionSetup receives the same list that is then assigned
                // as models.
                val list = model.list as MutableList<DisciplineCompetition>? ?: return
                val binding = holder.getBinding<ItemBusinessGtlCompetitionBinding>()
                binding.rv.linear()
                    .setup(EduCompetitionSetup(list))
                    .models = list
            }
            86 -> {
                val binding = holder.getBinding<ItemBusinessGtlOverviewBinding>()
                val overview = model.itemEntity as EduOverview
                binding.entity = model

                // All four overview icons take their background from viewModel.drawable and their
                // image from a drawable looked up by name.
                binding.img1.background = fragment.viewModel.drawable
                // The resource name is built from a prefix and overview.schoolLevel, so a
                // schoolLevel of 2 looks up edu_1_1_2. getIdentifier returns 0 when no drawable
                // has that name.
                binding.img1.setImageResource(
                    fragment.resources.getIdentifier(
                        "edu_1_1_${overview.schoolLevel}",
                        "drawable", holder.context.packageName
                    )
                )
                binding.tv1.text = overview.schoolLevelText
                binding.img2.background = fragment.viewModel.drawable
                binding.img2.setImageResource(
                    fragment.resources.getIdentifier(
                        "edu_1_2_${overview.schoolStats}",
                        "drawable", holder.context.packageName
                    )
                )
                binding.tv2.text = overview.schoolStatsText
                binding.img3.background = fragment.viewModel.drawable
                binding.img3.setImageResource(
                    fragment.resources.getIdentifier(
                        "edu_1_3_${overview.schoolDistrict}",
                        "drawable", holder.context.packageName
                    )
                )
                // The secondary district is appended with a hyphen only when it is non-empty: "A"
                // and "B" give "A-B", while "A" and "" give "A".
                val districtText =
                    overview.schoolDistrictText + if (overview.secondaryDistrictText.isNotEmpty()) {
                        "-${overview.secondaryDistrictText}"
                    } else {
                        ""
                    }
                binding.tv3.text = districtText
                binding.img4.background = fragment.viewModel.drawable
                binding.img4.setImageResource(
                    fragment.resources.getIdentifier(
                        "edu_1_4_${overview.schoolDorm}",
                        "drawable", holder.context.packageName
                    )
                )
                binding.tv4.text = overview.schoolDormText
                // Parameters are laid out in a two-column grid. Nested scrolling is turned off so
                // the inner grid does not scroll on its own inside the outer list.
                if (overview.schoolParams.isNotEmpty()) {
                    binding.rv.isNestedScrollingEnabled = false
                    binding.rv.grid(2)
                        .setup(EduParamSetup)
                        .models = overview.schoolParams
                    binding.lay2.visibility = View.VISIBLE
                } else {
                    binding.lay2.visibility = View.GONE
                }

                // The line chart is set up and shown only when lineData exists.
                if (overview.lineData != null) {

                    binding.lineChart.run {

                        //disable touch
                        this.isTouchEnabled = false
                        //set legend font size
                        this.legend.textSize = 15f
                        this.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                        //disable right yaxis
                        this.axisRight.isEnabled = false
                        val xAxis: XAxis = this.xAxis
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        // The x-axis range and label count come from minYear_1, maxYear_1 and
                        // labelCount_1 in the view model, so the axis spans those values whatever
                        // the data holds.
                        xAxis.axisMinimum = fragment.viewModel.minYear_1
                        xAxis.axisMaximum = fragment.viewModel.maxYear_1
                        xAxis.labelCount = fragment.viewModel.labelCount_1
                        xAxis.setDrawGridLines(false)
                        this.axisLeft
                        //disable description
                        val description = Description()
                        description.isEnabled = false
                        // A disabled Description replaces the chart's default description label.
                        this.description = description

                        // The data is assigned after the axes are configured.
                        this.data = overview.lineData

                        this.visibility = View.VISIBLE
                    }
                } else {
                    binding.lineChart.visibility = View.GONE
                }
                if (overview.barData != null) {
                    binding.barChart.run {

                        this.isTouchEnabled = false
                        this.legend.textSize = 15f
                        this.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

                        this.axisRight.isEnabled = false
                        val xAxis: XAxis = this.xAxis
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.axisMinimum = fragment.viewModel.minYear_2
                        xAxis.axisMaximum = fragment.viewModel.maxYear_2
                        xAxis.labelCount = fragment.viewModel.labelCount_2
                        // Centered axis labels place each label under the middle of its bar group
                        // rather than at a group edge.
                        xAxis.setCenterAxisLabels(true)
                        xAxis.setDrawGridLines(false)
                        this.axisLeft.setDrawGridLines(false)
                        this.setDrawGridBackground(false)
                        this.setDrawBorders(false)

                        // Chart Description
                        val description = Description()
                        description.isEnabled = false
                        this.description = description
                        // disable touch
                        this.isTouchEnabled = false

                        this.data = overview.barData
                        // groupBars repositions the entries of the data just assigned, so it must
                        // run after this.data is set. Grouping starts at minYear_2 and uses
                        // groupSpace and barSpace from the view model.
                        this.groupBars(
                            fragment.viewModel.minYear_2.toFloat(),
                            fragment.viewModel.groupSpace,
                            fragment.viewModel.barSpace
                        )

                        this.visibility = View.VISIBLE

                    }
                } else {
                    binding.barChart.visibility = View.GONE
                }
                // The chart container lay3 is hidden only when both charts are absent. If either
                // chart is present the container stays visible, and the missing chart is hidden on
                // its own.
                if (overview.lineData == null && overview.barData == null) {
                    binding.lay3.visibility = View.GONE
                } else {
                    binding.lay3.visibility = View.VISIBLE
                }
                // The district text and the cell name grid both live in lay4. An empty
                // districtScope therefore hides the cell names too, even when cellName has
                // entries.
                if (!TextUtils.isEmpty(overview.districtScope)) {
                    binding.lay4.visibility = View.VISIBLE
                    binding.districtScope.setSetBold(true)
                    binding.districtScope.initWidth(fragment.viewModel.width)
                    binding.districtScope.setOpenEnable(false)
                    binding.districtScope.setMaxLines(3)
                    binding.districtScope.setCloseSuffix("")
                    binding.districtScope.setOpenSuffixColor(Res.getColor(R.color.color_text))

                    binding.districtScope.setOriginalText(overview.districtScope, true)
                    // Every open or close event ignores its view and open arguments and sends the
                    // same bid path.
                    binding.districtScope.setOpenAndCloseCallback()
                    { view, open ->
                        val params = "/pages/index/index?bid=${fragment.viewModel.bid}"
                        fragment.viewModel.gotoMini(params)
                    }
                    binding.districtScope.setMovementMethod(LinkMovementMethod.getInstance())
                    // Cell names are capped at 6, and showMore is true only above 6: 7 names show
                    // the first 6 with showMore set, and 6 names show all of them without it.
                    if (overview.cellName.isNotEmpty()) {
                        binding.showMore =
                            overview.cellName.size > 6
                        binding.viewModel = fragment.viewModel
                        binding.rv2.isNestedScrollingEnabled = false
                        binding.rv2.grid(2)
                            .setup(EduCellSetup)
                            .models = if (overview.cellName.size <= 6) {
                            overview.cellName
                        } else {
                            overview.cellName.subList(0, 6)
                        }

                        binding.llMore.setOnClickListener {
                            val params = "/pages/index/index?bid=${fragment.viewModel.bid}"
                            fragment.viewModel.gotoMini(params)
                        }
                        binding.rv2.visibility = View.VISIBLE
                    } else {
                        binding.rv2.visibility = View.GONE
                    }
                } else {
                    binding.lay4.visibility = View.GONE
                }
                // Counterpart schools are shown in full in a vertical list, and the section is
                // hidden when there are none.
                if (overview.counterpartSchool.isNotEmpty()) {
                    binding.lay5.visibility = View.VISIBLE
                    binding.rv3.isNestedScrollingEnabled = false
                    binding.rv3.linear()
                        .setup(EduCounterpartSetup(fragment))
                        .models = overview.counterpartSchool
                } else {
                    binding.lay5.visibility = View.GONE
                }
                // lay6 is shown when either warning or previous has entries. Inside it, the
                // three-column warning grid and the previous block are each hidden separately when
                // their own list is empty.
                if (overview.warning.isEmpty() && overview.previous.isEmpty()) {
                    binding.lay6.visibility = View.GONE
                } else {
                    binding.lay6.visibility = View.VISIBLE
                    if (overview.warning.isNotEmpty()) {
                        binding.rv4.isNestedScrollingEnabled = false
                        binding.rv4.grid(3)
                            .setup(EduWarningSetup(fragment))
                            .models = overview.warning
                        binding.rv4.visibility = View.VISIBLE
                    } else {
                        binding.rv4.visibility = View.GONE
                    }
                    if (overview.previous.isNotEmpty()) {
                        binding.previous.visibility = View.VISIBLE
                        binding.rv5.isNestedScrollingEnabled = false
                        binding.rv5.linear()
                            .setup(EduPreviousSetup)
                            .models = overview.previous
                    } else {
                        binding.previous.visibility = View.GONE
                    }
                }
                if (!TextUtils.isEmpty(overview.dataSourceExplain)) {
                    binding.source.text = overview.dataSourceExplain
                    binding.source.visibility = View.VISIBLE
                } else {
                    binding.source.visibility = View.GONE
                }
                // This more row gets its listener whatever sections are visible, and it always
                // sends only bid.
                binding.llMore2.setOnClickListener {
                    val params = "/pages/index/index?bid=${fragment.viewModel.bid}"
                    fragment.viewModel.gotoMini(params)

                }
            }
            87 -> {
                val binding = holder.getBinding<ItemBusinessGtlEnvBinding>()
                // The item is bound to the layout before the list null check, so the header data
                // is set even when the album list is null and the method returns.
                binding.entity = model

                val list = model.list as MutableList<GetBoardAdditionalResponseData.Albums>? ?: return

                // At most 4 albums are shown: 6 albums give subList(0, 4).
                val limitList = if (list.size <= 4) {
                    list
                } else {
                    list.subList(0, 4)
                }

                // A new EduAlbumLayoutManager and a new adapter are created on every bind of this
                // row.
                binding.rv.layoutManager = EduAlbumLayoutManager(holder.context)
                binding.rv.isNestedScrollingEnabled = false
                // Turning off change animations stops the item animator from cross-fading items
                // when they change. The cast expects the animator to be a SimpleItemAnimator.
                if (binding.rv.itemAnimator != null) {
                    (binding.rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                }

                // Only horizontal padding of dp12_5 is applied, and top and bottom are set to
                // zero.
                binding.rv.setPadding(
                    fragment.viewModel.dp12_5,
                    0,
                    fragment.viewModel.dp12_5,
                    0
                )

                // This local adapter shadows the class's adapter field for the rest of this
                // branch.
                val adapter = EduAlbumsAdapter(limitList, model, holder, fragment)
                binding.rv.adapter = adapter
                binding.llMore.setOnClickListener {
                    val params =
                        "/pages/index/index?bid=${fragment.viewModel.bid}&shopId=${fragment.viewModel.shopId}&shopName=${fragment.viewModel.shopName}&env=true"
                    fragment.viewModel.gotoMini(params)
                    // A statistics code is recorded after navigation, made from the fixed prefix
                    // followed by getCodeCityShopID().
                    CommonUtil.setStatistics("410074${fragment.viewModel.getCodeCityShopID()}")
                }

            }
            88 -> {
                val binding = holder.getBinding<ItemBusinessGtlTeacherBinding>()
                binding.entity = model

                val list = model.list as MutableList<GetBoardAdditionalResponseData.DesignersEntity>? ?: return

                // At most 5 teachers are passed to EduDesignerAdapter: 7 teachers give subList(0,
                // 5).
                val limitList = if (list.size <= 5) {
                    list
                } else {
                    list.subList(0, 5)
                }

                binding.rv.isNestedScrollingEnabled = false
                binding.rv.layoutManager = EduDesignerLayoutManager(holder.context)
                binding.rv.adapter = EduDesignerAdapter(limitList, fragment)
                // Dragging is stopped on every bind and turned back on only when isShowMore is
                // true. This resets a reused holder that earlier had a footer.
                binding.dc.setStopDrag(true)
                if (model.isShowMore) {
                    // The footer drawer is built with a drag threshold of 40, text size 13 and the
                    // secondary text color, and shows the given text pairs.
                    val footerDrawer = MyFooterDrawer.Builder(holder.context)
                        .setBezierDragThreshold(40F)
                        .setTextSize(13f)
                        .setPaddingTop(0)
                        .setTextColor(Res.getColor(R.color.color_text_secondary))
                        .setTextContent(
                            arrayOf("查", "更"),
                            arrayOf("看", "多")
                        )
                        .build()

                    binding.dc.setStopDrag(false)
                    binding.dc.setFooterDrawer(footerDrawer)

                    // Dragging the footer opens the same designer path as the more row, but it
                    // records no statistics code.
                    binding.dc.setDragListener {
                        val params =
                            "/pages/index/index?bid=${fragment.viewModel.bid}&shopId=${fragment.viewModel.shopId}&shopName=${fragment.viewModel.shopName}&designer=true"
                        fragment.viewModel.gotoMini(params)
                    }
                }
                binding.llMore.setOnClickListener {
                    // The more row records a statistics code with the shopId before it navigates.
                    CommonUtil.setStatistics("450003_${fragment.viewModel.shopId}")
                    val params =
                        "/pages/index/index?bid=${fragment.viewModel.bid}&shopId=${fragment.viewModel.shopId}&shopName=${fragment.viewModel.shopName}&designer=true"
                    fragment.viewModel.gotoMini(params)
                }

            }
            else -> {

                // Any itemType outside 80 to 88 is bound as a thread row.
                val binding = holder.getBinding<ItemBusinessGtlEduThreadBinding>()

                // When itemEntity is null nothing is bound or reset for this row.
                model.itemEntity?.let {
                    val entity = it as AlbumInfo
                    // top spacing only when the previous item is of type 0
                    binding.rl.setPadding(
                        0,
                        if ((adapter.models?.get(holder.layoutPosition - 1) as BusinessGTLItem).itemType != 0) {
                            0
                        } else {
                            fragment.viewModel.dp7
                        },
                        0,
                        0
                    )
                    // The fragment helpers fill the user header, then the subject content, then
                    // the image style, which also receives the row's layout position.
                    fragment.showUserHead(binding, entity)

                    fragment.showSubjectContent(binding, entity)


                    fragment.setImgStyle(binding, entity, holder.layoutPosition)
                    entity.let {

                        // The crown image is loaded only when headerFlagUrl is non-empty.
                        // Otherwise the crown view is not changed.
                        if (CommonUtil.isNotEmpty(fragment.viewModel.headerFlagUrl)) {
                            NearByHelper.loadImageNoDef(binding.userCrown,fragment.viewModel.headerFlagUrl)
                        }

                        // A tap on the whole row goes to doGvLl, while taps on the avatar, name
                        // and created time all go to doUserName with the same entity.
                        binding.rl.setOnClickListener {
                            fragment.doGvLl(entity)
                        }

                        binding.userAvatar.setOnClickListener {
                            fragment.doUserName(entity)
                        }
                        binding.userName.setOnClickListener {
                            fragment.doUserName(entity)
                        }
                        binding.createdTime.setOnClickListener {
                            fragment.doUserName(entity)
                        }
                    }
                }
            }

        }
    }
}
