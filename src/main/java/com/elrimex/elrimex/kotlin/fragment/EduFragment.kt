/*
 * Renders a school profile as one vertical RecyclerView of BusinessGTLItem rows, with a tab strip
 * kept in step with the scroll position. A refresh from binding.page calls viewModel.getData, and
 * its callback loadEduData turns the loaded sections into typed rows and fills
 * viewModel.mTabsList. Later pages of discussion threads arrive through the viewModel.thread
 * LiveData observed in onCreate and are converted by dealThread. setupBusinessItems picks a layout
 * for each itemType and binds each row, building nested lists with the setup* helpers. Scrolling
 * and tab taps both match a row's tabTypeName against a ConfigItem name, so the strings used when
 * rows and tabs are created have to agree; most click handlers build "/pages/index/index?bid=..."
 * paths for viewModel.gotoMini or start an Activity.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addType
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity
import com.elrimex.elrimex.activity.HisHomeActivity
import com.elrimex.elrimex.activity.LoginActivity
import com.elrimex.elrimex.activity.ThreadDetailActivity
import com.elrimex.elrimex.adapter.SimpleItemAdapter
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.GsonUtil
import com.elrimex.elrimex.common.NearByHelper
import com.elrimex.elrimex.common.UserHelper
import com.elrimex.elrimex.common.WebviewLoadUtil
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData
import com.elrimex.elrimex.databinding.EduAnswerItemBinding
import com.elrimex.elrimex.databinding.EduBranchItemBinding
import com.elrimex.elrimex.databinding.EduCellItemBinding
import com.elrimex.elrimex.databinding.EduCompetitionItemBinding
import com.elrimex.elrimex.databinding.EduCounterpartBinding
import com.elrimex.elrimex.databinding.EduCounterpartItemBinding
import com.elrimex.elrimex.databinding.EduOverviewItemBinding
import com.elrimex.elrimex.databinding.EduPreviousItemBinding
import com.elrimex.elrimex.databinding.EduWarningItemBinding
import com.elrimex.elrimex.databinding.FragmentEduBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlAnswerBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlBranchBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlCompetitionBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlEduThreadBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlEduTitleBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlEnvBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlImgBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlIntroBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlOverviewBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlSchoolDataGroupBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlSchoolDataSourceBinding
import com.elrimex.elrimex.databinding.ItemBusinessGtlTeacherBinding
import com.elrimex.elrimex.kotlin.api.response.BranchSchoolData
import com.elrimex.elrimex.kotlin.api.response.ConfigItem
import com.elrimex.elrimex.kotlin.api.response.DisciplineCompetition
import com.elrimex.elrimex.kotlin.api.response.Question
import com.elrimex.elrimex.kotlin.api.response.SchoolStudentSource
import com.elrimex.elrimex.kotlin.api.response.YearEnrollNum
import com.elrimex.elrimex.kotlin.base.VMBaseFragment
import com.elrimex.elrimex.kotlin.model.CellName
import com.elrimex.elrimex.kotlin.model.CounterpartSchool
import com.elrimex.elrimex.kotlin.model.EarlyWarning
import com.elrimex.elrimex.kotlin.model.EduOverview
import com.elrimex.elrimex.kotlin.model.PreviousDiversion
import com.elrimex.elrimex.kotlin.model.SchoolData
import com.elrimex.elrimex.kotlin.model.SchoolDataGroup
import com.elrimex.elrimex.kotlin.model.SchoolDataSource
import com.elrimex.elrimex.kotlin.model.SchoolList
import com.elrimex.elrimex.kotlin.model.SchoolParams
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.utils.DensityUtil
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.kotlin.viewModel.EduViewModel
import com.elrimex.elrimex.model.AlbumInfo
import com.elrimex.elrimex.model.Author
import com.elrimex.elrimex.model.BusinessGTLItem
import com.elrimex.elrimex.model.BusinessGTLTitle
import com.elrimex.elrimex.model.OpenVideoEntity
import com.elrimex.elrimex.model.eventbus.BusinessInfoEvent
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent
import com.elrimex.elrimex.task.ShopUserViewTrackObservableTask
import com.elrimex.elrimex.util.BbsUtil
import com.elrimex.elrimex.util.DateTool
import com.elrimex.elrimex.util.DoubleUtils
import com.elrimex.elrimex.util.LoggerUtil
import com.elrimex.elrimex.view.CommonNavigatorNew
import com.elrimex.elrimex.view.OnSingleClickListener
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingItemDecoration
import com.elrimex.elrimex.view.draglibrary.footer.MyFooterDrawer
import com.elrimex.elrimex.view.expandabletext.ExpandableTextView
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.apache.commons.text.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.text.Regex

/**
 * The base class is parameterized with EduViewModel and the FragmentEduBinding inflated from
 * R.layout.fragment_edu. The rv, page, magicIndicator, gotoBus, line and contentLayout used below
 * are views of that binding.
 */
class EduFragment : VMBaseFragment<EduViewModel, FragmentEduBinding>(R.layout.fragment_edu) {

    /**
     * Scoped to this fragment and created on first access, which happens in onCreate before
     * dataInit reads the arguments.
     */
    override val viewModel: EduViewModel by viewModels()

    //判断当前行是否显示tab，是否滑动，滑动到tab
    var onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            private var scrollState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            // Finds the row at the top of the list and selects its tab once that row's top has
            // crossed a band 45dp below the list top. Example at density 2: y is 90px, so
            // scrolling down with the top row at 80px selects that row's tab. Scrolling up with
            // the row at 100px selects the tab of the row above instead.
            override fun onScrolled(
                recyclerView: RecyclerView, dx: Int, dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // A null layout manager ends the callback; the cast expects a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    ?: return
                // When no row is completely visible, as when one row is taller than the viewport,
                // the last partly visible row is used instead. A result of -1 from both lookups
                // means the list shows no rows.
                var firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstPos == -1) {
                    firstPos = layoutManager.findLastVisibleItemPosition()
                }
                if (firstPos == -1) return
                var view = layoutManager.findViewByPosition(firstPos)
                val y = DensityUtil.dp2px(45f)
                val minRowHeight = DensityUtil.dp2px(25f)
                view ?: return
                // Rows under 25dp high are passed over for the next position, so a thin row at the
                // top does not decide the tab. firstPos is incremented as well, so the tab chosen
                // below comes from that next row.
                if (view.height < minRowHeight) {
                    view = layoutManager.findViewByPosition(++firstPos)
                }
                view ?: return
                val top = view.top

                //到底了，不再处理
                if (dy == 0) {
                    // dy is 0 for scroll callbacks raised by layout rather than by motion. If the
                    // last row is on screen at that moment, the tab is left as it is.
                    val lastPos = layoutManager.findLastVisibleItemPosition()
                    val models = binding.rv.models ?: return
                    if (lastPos == models.size - 1) return
                }
                // Moving down, or resting, with the row's top inside the band means that row's
                // section is now the current one.
                if (top <= y && dy >= 0) {
                    selectTabByRVPosition(firstPos)
                }
                // Moving up with the row still below the band means the row above owns the top of
                // the screen, so firstPos - 1 is used. This may be -1, which selectTabByRVPosition
                // ignores.
                if (top > y && dy < 0) {
                    selectTabByRVPosition(--firstPos)
                }
            }
        }

    /**
     * Converts one page of the thread response into list rows. The two view model calls work on
     * returnList in place before it is wrapped. When binding.page.index is 1, a type 80 title row
     * showing total_count comes first, and every thread then becomes a type 0 row. Each row
     * carries the tab name "讨论", the name loadEduData gives the discussion tab. Example: page 1
     * with three threads and total_count 12 gives four rows headed "讨论（12）". An empty returnList
     * gives no rows, not even the title.
     */
    internal fun dealThread(mGetAlbumListResponseData: GetAlbumListResponseData): List<BusinessGTLItem> {
        //拆分成 相册和贴子
        val list = ArrayList<BusinessGTLItem>()
        //处理图片集合
        viewModel.doParsePicList(mGetAlbumListResponseData!!.returnList)
        // 数据转为模板系所需数据
        viewModel.toHeavyList(mGetAlbumListResponseData.returnList)
        if (mGetAlbumListResponseData.returnList.isNotEmpty()) {
            if (1 == binding.page.index) {
                val businessGTLItemHead = BusinessGTLItem(
                    80, BusinessGTLTitle("讨论（" + mGetAlbumListResponseData!!.total_count + "）"), "讨论"
                )
                list.add(businessGTLItemHead)
            }

            val businessGTLItem = mGetAlbumListResponseData!!.returnList.size
            for (i in 0 until businessGTLItem) {
                val businessGTLItem = BusinessGTLItem(0, mGetAlbumListResponseData!!.returnList[i], "讨论")
                list.add(businessGTLItem)
            }
        }
        return list
    }

    /**
     * True while the server total exceeds the rows covered by the pages loaded so far. Example:
     * total 45 and per_page 20 give true on page 2 (45 > 40) and false on page 3 (45 > 60).
     */
    private fun hasMoreAlbums(model: GetAlbumListResponseData, adapter: BindingAdapter): Boolean {
        return model.total_count > model.page * model.per_page
    }

    /**
     * Maps itemType to a layout. Types 0, 84 and any unlisted value fall to the thread layout.
     * That layout's bind branch casts itemEntity to AlbumInfo?, so such rows must carry an
     * AlbumInfo or null.
     */
    private fun getItemLayout(item: BusinessGTLItem, i: Int): Int {
        return when (item.itemType) {
            80 -> R.layout.item_business_gtl_edu_title
            81 -> R.layout.item_business_gtl_answer
            82 -> R.layout.item_business_gtl_intro
            83 -> R.layout.item_business_gtl_branch
            85 -> R.layout.item_business_gtl_competition
            86 -> R.layout.item_business_gtl_overview
            87 -> R.layout.item_business_gtl_env
            88 -> R.layout.item_business_gtl_teacher
            89 -> R.layout.item_business_gtl_school_data_group
            90 -> R.layout.item_business_gtl_school_data_source
            else -> R.layout.item_business_gtl_edu_thread
        }
    }

    private fun setupBusinessItems(adapter: BindingAdapter, rv: RecyclerView) {
        // Registering the function reference lets BRV ask getItemLayout for each model, so one
        // model class yields several view types.
        adapter.addType<BusinessGTLItem>(::getItemLayout)

        // Each branch must call getBinding with the binding class generated for the layout that
        // getItemLayout chose for the same type, so the two when blocks have to stay in step.
        // Views are recycled across rows of the same type, so visibility and listeners set here
        // persist until the next bind sets them again.
        adapter.onBind {
            when (getModel<BusinessGTLItem>().itemType) {
                80 -> {
                    val mBinding = getBinding<ItemBusinessGtlEduTitleBinding>()
                    val mEntity: BusinessGTLTitle = getModel<BusinessGTLItem>().itemEntity as BusinessGTLTitle
                    mBinding.titleEntity = mEntity
                    // Only a title whose text contains "问答" can show the more link, and only when
                    // isShowMore is set on that title row. Other titles hide the link explicitly
                    // because a recycled title view may have shown it before.
                    if (mEntity.titleContent.contains("问答")) {
                        mBinding.tvMore.visibility = if (getModel<BusinessGTLItem>().isShowMore) VISIBLE else GONE
                        mBinding.tvMore.setOnClickListener {
                            onBoardAuthorClick(it)
                        }
                    } else {
                        mBinding.tvMore.visibility = GONE
                    }
                }

                81 -> {
                    if (getModel<BusinessGTLItem>().list == null) return@onBind
                    val mBinding = getBinding<ItemBusinessGtlAnswerBinding>()
                    // At most the first two questions are bound, and subList returns a view backed
                    // by the model's list. Example: five questions give rows 0 and 1.
                    mBinding.rv.linear().setup {
                        setupQuestions(this, it)
                    }.models = if (getModel<BusinessGTLItem>().list.size <= 2) getModel<BusinessGTLItem>().list else getModel<BusinessGTLItem>().list.subList(0, 2)
                }

                82 -> {
                    val mBinding = getBinding<ItemBusinessGtlIntroBinding>()
                    // For type 82, itemEntity holds the intro as an HTML string, rendered with
                    // Html.fromHtml flag 0 (legacy mode). The whole BusinessGTLItem is also bound
                    // as entity.
                    val entity = getModel<BusinessGTLItem>().itemEntity as String
                    mBinding.entity = getModel()
                    mBinding.intro.text = Html.fromHtml(entity, 0)
                    mBinding.llMore.setOnClickListener { onIntroMoreClick(it) }
                }

                83 -> {
                    if (getModel<BusinessGTLItem>().list == null) return@onBind
                    val mBinding = getBinding<ItemBusinessGtlBranchBinding>()
                    mBinding.rv.linear().setup {
                        setupBranchList(this, it)
                    }.models = getModel<BusinessGTLItem>().list
                }

                85 -> {
                    if (getModel<BusinessGTLItem>().list == null) return@onBind
                    // The same list goes both to the adapter and to setupCompetitionList, which
                    // compares each row's position with the list's last index.
                    val list = getModel<BusinessGTLItem>().list
                    val mBinding = getBinding<ItemBusinessGtlCompetitionBinding>()
                    mBinding.rv.linear().setup {
                        setupCompetitionList(list, this, it)
                    }.models = list
                }

                86 -> {
                    // Builds the overview card. Its four icons are drawables looked up by name
                    // from the school codes; for example, schoolLevel 3 gives "edu_1_1_3".
                    // getIdentifier returns 0 when no drawable has that name. The icon background
                    // is viewModel.drawable, which loadEduData tints with the theme color.
                    val mBinding = getBinding<ItemBusinessGtlOverviewBinding>()
                    val mEntity: EduOverview = getModel<BusinessGTLItem>().itemEntity as EduOverview
                    mBinding.entity = getModel()
                    mBinding.img1.background = viewModel.drawable
                    mBinding.img1.setImageResource(
                        resources.getIdentifier(
                            "edu_1_1_${mEntity.schoolLevel}", "drawable", context!!.packageName
                        )
                    )
                    mBinding.tv1.text = mEntity.schoolLevelText
                    mBinding.img2.background = viewModel.drawable
                    mBinding.img2.setImageResource(
                        resources.getIdentifier(
                            "edu_1_2_${mEntity.schoolStats}", "drawable", context!!.packageName
                        )
                    )
                    mBinding.tv2.text = mEntity.schoolStatsText
                    mBinding.img3.background = viewModel.drawable
                    mBinding.img3.setImageResource(
                        resources.getIdentifier(
                            "edu_1_3_${mEntity.schoolDistrict}", "drawable", context!!.packageName
                        )
                    )
                    // Joins the district with the secondary district when the latter has text, so
                    // "A" and "B" give "A-B". Otherwise the district is shown alone.
                    mBinding.tv3.text = if (mEntity.secondaryDistrictText.isNotEmpty()) "${mEntity.schoolDistrictText}-${mEntity.secondaryDistrictText}" else mEntity.schoolDistrictText
                    mBinding.img4.background = viewModel.drawable
                    mBinding.img4.setImageResource(
                        resources.getIdentifier(
                            "edu_1_4_${mEntity.schoolDorm}", "drawable", context!!.packageName
                        )
                    )
                    mBinding.tv4.text = mEntity.schoolDormText


                    //学校参数，两列展示
                    if (mEntity.schoolParams.isNotEmpty()) {
                        // Nested scrolling is turned off so the inner grid leaves vertical
                        // scrolling to the outer list. The lay2 section is hidden when there are
                        // no parameters.
                        mBinding.rv.isNestedScrollingEnabled = false
                        mBinding.rv.grid(2).setup {
                            setupSchoolParams(this, it)
                        }.models = mEntity.schoolParams
                        mBinding.lay2.visibility = VISIBLE
                    } else mBinding.lay2.visibility = GONE

                    // Each chart is configured only when its data exists and is hidden otherwise.
                    // Touch is disabled and the right axis dropped, so this is a static line
                    // chart.
                    val lineData = mEntity.lineData
                    mBinding.lineChart.apply {
                        if (lineData != null) {
                            this.setTouchEnabled(false) // 禁止触摸事件

                            this.legend.textSize = 15f

                            this.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

                            // 去掉右边Y轴
                            this.axisRight.isEnabled = false

                            val xAxis = this.xAxis
                            //设置底部x轴位置
                            xAxis.position = XAxis.XAxisPosition.BOTTOM
                            // The x range and label count are read from values the view model
                            // holds (minYear_1, maxYear_1, labelCount_1) at bind time.
                            xAxis.axisMinimum = viewModel.minYear_1
                            xAxis.axisMaximum = viewModel.maxYear_1
                            xAxis.labelCount = viewModel.labelCount_1

                            xAxis.setDrawGridLines(false)

                            // 设置x轴上两个节点之间的间隔, 默认为1f
                            xAxis.granularity = 1f

                            // 设置x轴上标签的显示格式
                            xAxis.valueFormatter = object : ValueFormatter() {
                                // Labels are truncated to whole numbers, so an x value of 2021.0
                                // prints as "2021" rather than "2021.0".
                                override fun getFormattedValue(value: Float): String {
                                    return value.toInt().toString()
                                }
                            }

                            this.axisLeft

                            val description = Description()
                            description.isEnabled = false
                            this.description = description
                            this.data = lineData
                            this.visibility = VISIBLE
                        } else {
                            this.visibility = GONE
                        }
                    }

                    // The combined chart uses a second x range and a right axis bounded by
                    // minWinRate and maxWinRate. Its x labels are centered between axis entries.
                    val combinedData = mEntity.combinedData
                    mBinding.combinedChart.apply {
                        if (combinedData != null) {
                            this.setTouchEnabled(false) // 禁止触摸事件

                            this.legend.textSize = 15f

                            this.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

                            val xAxis = this.xAxis
                            xAxis.position = XAxis.XAxisPosition.BOTTOM
                            xAxis.axisMinimum = viewModel.minYear_2
                            xAxis.axisMaximum = viewModel.maxYear_2
                            xAxis.labelCount = viewModel.labelCount_2

                            xAxis.setCenterAxisLabels(true)
                            //去掉网格线
                            xAxis.setDrawGridLines(false)

                            this.axisLeft.setDrawGridLines(false)

                            val yRight = this.axisRight
                            yRight.isEnabled = true
                            yRight.axisMinimum = viewModel.minWinRate
                            yRight.axisMaximum = viewModel.maxWinRate
                            yRight.setDrawGridLines(false)
                            // Right-axis labels are truncated and given a percent sign, so 85.6
                            // prints as "85%".
                            yRight.valueFormatter = object : ValueFormatter() {
                                override fun getFormattedValue(value: Float): String {
                                    return value.toInt().toString() + "%"
                                }
                            }

                            this.setDrawGridBackground(false)
                            this.setDrawBorders(false)
                            val description = Description()
                            description.isEnabled = false
                            this.description = description
                            this.setTouchEnabled(false)
                            this.data = combinedData
                            this.visibility = VISIBLE
                        } else {
                            this.visibility = GONE
                        }
                    }

                    // lay3 holds both charts and is hidden only when neither one has data.
                    if (mEntity.lineData == null && mEntity.combinedData == null) {
                        mBinding.lay3.visibility = GONE
                    } else {
                        mBinding.lay3.visibility = VISIBLE
                    }

                    //学区范围
                    if (!TextUtils.isEmpty(mEntity.districtScope)) {
                        // The district scope text is bold, measured against viewModel.width and
                        // limited to three lines. In-place expansion is turned off and the close
                        // suffix is empty. The open/close callback goes to onDistrictScopeToggle,
                        // which navigates instead of expanding.
                        mBinding.lay4.visibility = VISIBLE
                        mBinding.districtScope.setSetBold(true)
                        mBinding.districtScope.initWidth(viewModel.width)
                        mBinding.districtScope.setOpenEnable(false)
                        mBinding.districtScope.setMaxLines(3)
                        mBinding.districtScope.setCloseSuffix("")
                        mBinding.districtScope.setOpenSuffixColor(Res.getColor(R.color.color_text))
                        mBinding.districtScope.setOriginalText(mEntity.districtScope, true)
                        mBinding.districtScope.setOpenAndCloseCallback { textView, aBoolean ->
                            onDistrictScopeToggle(textView as ExpandableTextView, aBoolean)
                        }
                        // LinkMovementMethod lets link spans in the text receive taps.
                        mBinding.districtScope.movementMethod = LinkMovementMethod.getInstance()

                        //周边热词
                        if (mEntity.cellName.isNotEmpty()) {
                            // The hot-word grid sits inside the district block, so it never shows
                            // without district text. Up to six names fill two columns, and
                            // showMore turns on past six. Example: nine names show the first six,
                            // with showMore true.
                            mBinding.showMore = mEntity.cellName.size > 6
                            mBinding.viewModel = viewModel
                            mBinding.rv2.isNestedScrollingEnabled = false
                            mBinding.rv2.grid(2).setup {
                                setupCellList(this, it)
                            }.models = if (mEntity.cellName.size <= 6) mEntity.cellName else mEntity.cellName.subList(0, 6)
                            mBinding.llMore.setOnClickListener { view ->
                                onOverviewMoreClick(view)
                            }
                            mBinding.rv2.visibility = VISIBLE
                        } else {
                            mBinding.rv2.visibility = GONE
                        }

                    } else {
                        mBinding.lay4.visibility = GONE
                    }

                    // Each counterpart school row holds its own nested list of SchoolList entries,
                    // so this section nests lists three deep inside the outer RecyclerView.
                    if (!mEntity.counterpartSchool.isEmpty()) {
                        mBinding.lay5.visibility = VISIBLE
                        mBinding.rv3.isNestedScrollingEnabled = false
                        mBinding.rv3.linear().setup {
                            setupCounterpartSchools(this, it)
                        }.models = mEntity.counterpartSchool

                    } else {
                        mBinding.lay5.visibility = GONE
                    }

                    // lay6 groups the warnings and the previous diversion list. It hides when both
                    // are empty; otherwise each part is shown or hidden on its own. Warnings use a
                    // three-column grid.
                    if (mEntity.warning.isEmpty() && mEntity.previous.isEmpty()) {
                        mBinding.lay6.visibility = GONE
                    } else {
                        mBinding.lay6.visibility = VISIBLE
                        if (!mEntity.warning.isEmpty()) {
                            mBinding.rv4.isNestedScrollingEnabled = false
                            mBinding.rv4.grid(3).setup {
                                setupWarningList(this, it)
                            }.models = mEntity.warning
                            mBinding.rv4.visibility = VISIBLE
                        } else {
                            mBinding.rv4.visibility = GONE
                        }
                        if (!mEntity.previous.isEmpty()) {
                            mBinding.previous.visibility = VISIBLE
                            mBinding.rv5.isNestedScrollingEnabled = false
                            mBinding.rv5.linear().setup {
                                setupPreviousList(this, it)
                            }.models = mEntity.previous

                        } else {
                            mBinding.previous.visibility = GONE
                        }
                    }

                    //数据来源
                    if (!TextUtils.isEmpty(mEntity.dataSourceExplain)) {
                        mBinding.source.text = mEntity.dataSourceExplain
                        mBinding.source.visibility = VISIBLE
                    } else {
                        mBinding.source.visibility = GONE
                    }

                    //更多
                    mBinding.llMore2.setOnClickListener { onMoreClick(it) }

                }

                87 -> {
                    val mBinding = getBinding<ItemBusinessGtlEnvBinding>()
                    // The entity is bound before the null check, so the section title still shows
                    // when the album list is null. At most four albums are listed.
                    mBinding.entity = getModel()
                    if (getModel<BusinessGTLItem>().list == null) return@onBind
                    var albums: List<Any> = getModel<BusinessGTLItem>().list as List<Any>
                    albums = if (albums.size > 4) albums.subList(0, 4) else albums
                    mBinding.rv.layoutManager = LinearLayoutManager(context)
                    mBinding.rv.isNestedScrollingEnabled = false
                    // Turning off change animations makes notifyItemChanged rebind items without
                    // the default cross-fade.
                    if (mBinding.rv.itemAnimator != null) {
                        (mBinding.rv.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
                    }
                    mBinding.rv.setPadding(viewModel.dp12_5, 0, viewModel.dp12_5, 0)
                    val albumsAdapter = object : SimpleItemAdapter<Any>(
                        R.layout.item_business_gtl_case_item, albums
                    ) {}
                    mBinding.rv.adapter = albumsAdapter

                    mBinding.llMore.setOnClickListener { onEnvMoreClick(it) }
                }

                88 -> {
                    var albums: List<Any>
                    val mBinding = getBinding<ItemBusinessGtlTeacherBinding>()
                    mBinding.entity = getModel()
                    if (getModel<BusinessGTLItem>().list == null) return@onBind
                    // At most five teachers are listed, through a plain SimpleItemAdapter on the
                    // designer item layout.
                    albums = getModel<BusinessGTLItem>().list as List<Any>
                    albums = if (albums.size > 5) albums.subList(0, 5) else albums
                    mBinding.rv.isNestedScrollingEnabled = false
                    mBinding.rv.layoutManager = LinearLayoutManager(context)
                    val designerSimpleItemAdapter = object : SimpleItemAdapter<Any>(
                        R.layout.item_business_gtl_designer_item, albums
                    ) {}
                    mBinding.rv.adapter = designerSimpleItemAdapter
                    // setStopDrag(true) runs on every bind, and dragging is turned back on only
                    // when isShowMore is set. A recycled row therefore keeps drag off when its new
                    // model has nothing more to show. Releasing a drag calls openDesignerPage.
                    mBinding.dc.setStopDrag(true)
                    if (getModel<BusinessGTLItem>().isShowMore) {
                        val footerDrawer = MyFooterDrawer.Builder(context)
                            .setBezierDragThreshold(40f)
                            .setTextSize(13f)
                            .setPaddingTop(0)
                            .setTextColor(Res.getColor(R.color.color_text_secondary))
                            .setTextContent(arrayOf("查", "更"), arrayOf("看", "多"))
                            .build()
                        mBinding.dc.setStopDrag(false)
                        mBinding.dc.setFooterDrawer(footerDrawer)
                        mBinding.dc.setDragListener {
                            openDesignerPage()
                        }
                    }
                    mBinding.llMore.setOnClickListener { onTeacherMoreClick(it) }
                }

                89 -> {
                    // Type 89 rows show one SchoolDataGroup. At most eight rows of its list are
                    // shown, and the more link appears only when the list is longer than eight and
                    // moreLinkPath has text. Example: twelve rows with a path show eight rows plus
                    // the link, while eight rows never show it.
                    val mEntity: SchoolDataGroup = getModel<BusinessGTLItem>().itemEntity as SchoolDataGroup
                    val mBinding = getBinding<ItemBusinessGtlSchoolDataGroupBinding>()
                    mBinding.viewModel = viewModel
                    mBinding.headTv1.text = mEntity.title
                    mBinding.headTv2.text = mEntity.rightText
                    // The header's right text is clickable only when rightLinkPath has text.
                    if (!TextUtils.isEmpty(mEntity.rightLinkPath)) {
                        mBinding.headTv2.setOnClickListener { onRightLinkClick(it, mEntity) }
                    }
                    var list = mEntity.list
                    list = if (mEntity.list.size > 8) mEntity.list.subList(0, 8) else mEntity.list
                    mBinding.rv.linear().setup {
                        setupSchoolSourceList(mEntity, this, it)
                    }.models = list
                    if (mEntity.list.size <= 8 || TextUtils.isEmpty(mEntity.moreLinkPath)) {
                        mBinding.llMore.visibility = GONE
                    } else {
                        mBinding.llMore.visibility = VISIBLE
                        //学校更多
                        mBinding.llMore.setOnClickListener { onMoreLinkClick(it, mEntity) }
                    }

                }

                90 -> {
                    // Type 90 only shows the collegeDataSource text that loadEduData wrapped in a
                    // SchoolDataSource.
                    val mEntity: SchoolDataSource = getModel<BusinessGTLItem>().itemEntity as SchoolDataSource
                    val mBinding = getBinding<ItemBusinessGtlSchoolDataSourceBinding>()
                    mBinding.source.text = mEntity.source

                }

                else -> {
                    // Binds a thread row; a null AlbumInfo leaves the row unbound. The padding
                    // reads the row above through layoutPosition - 1. Example: with a title at 5
                    // and threads at 6 and 7, row 6 gets no top padding and row 7 gets dp7.
                    val mEntity: AlbumInfo? = getModel<BusinessGTLItem>().itemEntity as AlbumInfo?
                    val mBinding = getBinding<ItemBusinessGtlEduThreadBinding>()
                    if (mEntity != null) {
                        //前一项也是帖子时，顶部留出7dp间距
                        mBinding.rl.setPadding(0, if ((adapter.models!!.get(layoutPosition - 1) as BusinessGTLItem).itemType == 0) viewModel.dp7 else 0, 0, 0)

                        showUserHead(mBinding, mEntity)
                        showSubjectContent(mBinding, mEntity)
                        setImgStyle(mBinding, mEntity, layoutPosition)
                        // The crown image is loaded only when headerFlagUrl has text. Whether it
                        // is visible is decided by showUserHead from the author's ten-year flag.
                        if (CommonUtil.isNotEmpty(viewModel.headerFlagUrl)) {
                            NearByHelper.loadImageNoDef(mBinding.userCrown, viewModel.headerFlagUrl)
                        }

                        // A tap on the row opens the thread through doGvLl. Taps on the avatar,
                        // name and time all go to the author page through doUserName.
                        mBinding.rl.setOnClickListener { onThreadClick(it, mEntity) }
                        //点击头像
                        mBinding.userAvatar.setOnClickListener { onAvatarClick(it, mEntity) }
                        // 点击用户名
                        mBinding.userName.setOnClickListener { onNameClick(it, mEntity) }
                        mBinding.createdTime.setOnClickListener { onTimeClick(it, mEntity) }
                    }
                }
            }
        }
    }

    private fun onThreadClick(view: View, data: AlbumInfo) {
        doGvLl(data)
    }

    /**
     * Public entry that labels the entrance button; the text becomes "进入" followed by the name.
     */
    fun setEntranceName(name: String) {
        binding.gotoBus.text = "进入$name"
    }

    private fun onNameClick(view: View, data: AlbumInfo) {
        doUserName(data)

    }

    private fun onAvatarClick(v: View, data: AlbumInfo) {
        doUserName(data)
    }

    private fun onTimeClick(v: View, data: AlbumInfo) {
        doUserName(data)
    }

    /**
     * Ignores rapid repeat taps, then opens the full-screen player with a one-entry list pairing
     * the thread with its list position.
     */
    private fun onVideoClick(absThreadEntity: AlbumInfo, position: Int, view: View) {
        if (DoubleUtils.isFastDoubleClick()) return
        val entities = ArrayList<OpenVideoEntity>()
        entities.add(OpenVideoEntity(absThreadEntity, position))
        ListVideoPlayerStadard.firstOpenWithFullscreen(context, entities)
    }

    /**
     * Shows the video cover in singleImg and makes it open the player. A null album leaves the
     * view untouched.
     */
    private fun showVideoLayout(binding: ItemBusinessGtlEduThreadBinding, coverUrl: String, position: Int, albumInfo: AlbumInfo?) {
        if (albumInfo == null) return
        NearByHelper.loadImage3RCorners(binding.singleImg, coverUrl)
        binding.singleImg.setOnClickListener { onVideoClick(albumInfo, position, it) }
    }

    /**
     * Chooses one of four image layouts through imgShowType and anchors the divider under the view
     * in use: 3 for video, 2 for a three-image grid, 1 for a single image, 0 for none. Example:
     * seven pictures with picNum 0 give type 2, the first three images and a badge "7". Two
     * pictures give type 1 with the first image.
     */
    internal fun setImgStyle(binding: ItemBusinessGtlEduThreadBinding, albumInfo: AlbumInfo, position: Int) {

        val picSize = albumInfo.picList?.size ?: 0
        // The click flag and the badge are reset first because the row may be a recycled one that
        // showed a video or a badge.
        binding.singleImg.isClickable = false
        binding.imgNum.visibility = GONE

        val layoutParams = binding.divider.layoutParams as ConstraintLayout.LayoutParams
        if (albumInfo.isHoldVideo) {
            var videoUrl = ""
            if (picSize != 0) {
                videoUrl = albumInfo.picList!![0]
            }
            //视频
            binding.imgShowType = 3
            showVideoLayout(binding, videoUrl, position, albumInfo)
            layoutParams.topToBottom = R.id.single_img
        } else if (picSize != 0) {
            if (picSize >= 3) {
                //3图以上
                binding.imgShowType = 2
                layoutParams.topToBottom = R.id.rv_img
                // The badge appears only past three pictures. It prefers the server's picNum and
                // falls back to the list size when picNum is 0.
                if (picSize > 3) {
                    //展示图片数量
                    binding.imgNum.text = if (albumInfo.picNum != 0) albumInfo.picNum.toString() else picSize.toString()
                    binding.imgNum.visibility = VISIBLE
                }
                val imgAdapter = object : SimpleItemAdapter<String>(
                    R.layout.item_business_gtl_img, albumInfo.picList!!.subList(0, 3)
                ) {
                    override fun convert(holder: ModelViewHolder, item: String) {
                        super.convert(holder, item)
                        val bd = holder.getBinding<ItemBusinessGtlImgBinding>()
                        bd.ivImg.layoutParams.width = viewModel.mImgWidth
                        bd.ivImg.layoutParams.height = viewModel.mImgWidth
                        NearByHelper.loadImage3RCorners(bd.ivImg, item)
                    }
                }
                // Every bind adds a spacing decoration, so the previous one is removed first.
                // Otherwise the spacing would grow with each rebind of a recycled row.
                if (binding.rvImg.itemDecorationCount > 0) {
                    binding.rvImg.removeItemDecoration(binding.rvImg.getItemDecorationAt(0))
                }
                val layoutManager =
                    GridLayoutManager(binding.rvImg.context, 3)
                val itemDecoration = GridSpacingItemDecoration(3, viewModel.mImgMargin)
                binding.rvImg.addItemDecoration(itemDecoration)
                binding.rvImg.layoutManager = layoutManager
                binding.rvImg.isNestedScrollingEnabled = false
                binding.rvImg.adapter = imgAdapter
            } else {
                //2图以内
                binding.imgShowType = 1
                layoutParams.topToBottom = R.id.single_img
                NearByHelper.loadImage3RCorners(binding.singleImg, albumInfo.picList!![0])
            }
        } else {
            //无图
            binding.imgShowType = 0
            layoutParams.topToBottom = R.id.rv_img
        }
    }

    private fun setupQuestions(adapter: BindingAdapter, rv: RecyclerView) {
        // Question rows are tinted with viewModel.themeColor. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and loadEduData substitutes
        // "#0b8167" only when the theme color is empty.
        adapter.addType<Question>(R.layout.edu_answer_item)
        adapter.onBind {
            val mBinding = getBinding<EduAnswerItemBinding>()
            mBinding.entity = getModel()
            mBinding.tv.setTextColor(Color.parseColor(viewModel.themeColor))
        }
    }


    /**
     * Branch rows alternate two background colors by position parity. An empty head count shows as
     * "-人", while "120" shows as "120人". Taps go to onBranchClick.
     */
    private fun setupBranchList(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<BranchSchoolData>(R.layout.edu_branch_item)
        adapter.onBind {
            val mBinding = getBinding<EduBranchItemBinding>()
            val mEntity: BranchSchoolData = getModel()
            mBinding.name.text = mEntity.shopName
            mBinding.num.text = if (TextUtils.isEmpty(mEntity.schoolNumber)) "-人" else mEntity.schoolNumber + "人"
            mBinding.all.setBackgroundColor(if (modelPosition % 2 == 0) Res.getColor(R.color.edu_branch_even) else Res.getColor(R.color.edu_branch_odd))
            mBinding.all.setOnClickListener { onBranchClick(mEntity, it) }
            mBinding.name.setTextColor(Color.parseColor(viewModel.themeColor))
        }
    }

    private fun onBranchClick(data: BranchSchoolData, view: View) {
        // Branches without a bid do nothing on tap.
        if (TextUtils.isEmpty(data.bid)) return
        viewModel.gotoMini("/pages/index/index?bid=" + data.bid)
    }

    /**
     * Builds the competition rows, the first of which is the flagged header row. line6 is shown
     * only on the last row: with a header and three entries the list size is 4, so that row is
     * position 3.
     */
    private fun setupCompetitionList(list: List<*>, adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<DisciplineCompetition>(R.layout.edu_competition_item)
        adapter.onBind {
            val model = getModel<DisciplineCompetition>()
            val mBinding = getBinding<EduCompetitionItemBinding>()
            if (model.test) {
                mBinding.time.text = "时间"
                mBinding.name.text = "竞赛名称"
                mBinding.situation.text = "获奖情况"
            } else {
                mBinding.time.text = model.competitionTime
                mBinding.name.text = model.competitionName
                mBinding.situation.text = model.honorAward
            }
            mBinding.all.setBackgroundColor(if (modelPosition % 2 == 0) Res.getColor(R.color.edu_branch_even) else Res.getColor(R.color.edu_branch_odd))
            if (modelPosition == list.size - 1) mBinding.line6.visibility = VISIBLE
        }
    }

    private fun setupSchoolList(adapter: BindingAdapter, rv: RecyclerView) {
        // Lists the schools under one counterpart entry. The indicator image appears only when
        // circleBid has text, matching onCircleClick, which ignores taps without it.
        adapter.addType<SchoolList>(R.layout.edu_counterpart_item)
        adapter.onBind {
            val model = getModel<SchoolList>()
            val mBinding = getBinding<EduCounterpartItemBinding>()
            mBinding.tv.text = model.schoolName
            mBinding.img.visibility = if (TextUtils.isEmpty(model.circleBid)) GONE else VISIBLE
            mBinding.root.setOnClickListener { onCircleClick(model, it) }
        }
    }

    private fun onCircleClick(list: SchoolList, view: View) {
        if (TextUtils.isEmpty(list.circleBid)) return
        viewModel.gotoMini("/pages/index/index?bid=" + list.circleBid)
    }

    private fun setupSchoolSourceList(group: SchoolDataGroup, adapter: BindingAdapter, rv: RecyclerView) {
        // Reuses the branch row layout for source and admission rows. The group's mode decides the
        // name text, and any mode other than 1 or 2 leaves it untouched. Example for mode 2:
        // chineseName "X" and englishName "Y" give "X（Y）".
        adapter.addType<SchoolStudentSource>(R.layout.edu_branch_item)
        adapter.onBind {
            val model = getModel<SchoolStudentSource>()
            val mBinding = getBinding<EduBranchItemBinding>()
            //mode是UI显示方式，1源学校，2中英文名
            when (group.mode) {
                1 -> mBinding.name.text = model.sourceSchool
                2 -> mBinding.name.text = "${model.chineseName}（${model.englishName}）"
                else -> {}
            }

            // Counts show as enrollNum followed by "人", and rows alternate colors like the branch
            // list.
            mBinding.num.text = "${model.enrollNum}人"
            mBinding.all.setBackgroundColor(if (modelPosition % 2 == 0) Res.getColor(R.color.edu_branch_even) else Res.getColor(R.color.edu_branch_odd))
            mBinding.all.setOnClickListener { onSourceClick(model, it) }
            // Names without a sourceBid use the plain font color because onSourceClick ignores
            // them. Linked names take the theme color.
            mBinding.name.setTextColor(if (TextUtils.isEmpty(model.sourceBid)) Res.getColor(R.color.font_on) else Color.parseColor(viewModel.themeColor))
        }
    }

    private fun onSourceClick(source: SchoolStudentSource, view: View) {
        if (TextUtils.isEmpty(source.sourceBid)) {
            return
        }
        viewModel.gotoMini("/pages/index/index?bid=" + source.sourceBid)
    }

    private fun setupWarningList(adapter: BindingAdapter, rv: RecyclerView) {
        // The icon and background are looked up by name from warn, so warn 2 gives "warn_2_icon"
        // and "edu_warning_bg2". A name with no drawable gives id 0.
        adapter.addType<EarlyWarning>(R.layout.edu_warning_item)
        adapter.onBind {
            val mEntity = getModel<EarlyWarning>()
            val mBinding = getBinding<EduWarningItemBinding>()
            mBinding.img.setImageResource(
                resources.getIdentifier("warn_${mEntity.warn}_icon", "drawable", context.packageName)
            )
            mBinding.tv.text = mEntity.year
            mBinding.all.setBackgroundResource(
                resources.getIdentifier("edu_warning_bg${mEntity.warn}", "drawable", context.packageName)
            )
        }
    }

    private fun setupCellList(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<CellName>(R.layout.edu_cell_item)
        adapter.onBind {
            val model = getModel<CellName>()
            val mBinding = getBinding<EduCellItemBinding>()
            mBinding.tv.text = model.name
        }
    }

    private fun onEnvMoreClick(view: View) {
        // Opens the environment listing with bid, shopId and shopName, then records a statistics
        // code joined to getCodeCityShopID().
        val url = ("/pages/index/index?bid=" + viewModel.bid + "&shopId=" + viewModel.shopId
                + "&shopName=" + viewModel.shopName + "&env=true")
        viewModel.gotoMini(url)
        CommonUtil.setStatistics("410074" + viewModel.getCodeCityShopID())
    }

    private fun onTeacherMoreClick(view: View) {
        // Records a statistics code with the shop id, then opens the same teacher path that
        // openDesignerPage builds.
        CommonUtil.setStatistics("450003_" + viewModel.shopId)
        val url = ("/pages/index/index?bid=" + viewModel.bid
                + "&shopId=" + viewModel.shopId + "&shopName=" + viewModel.shopName
                + "&designer=true")
        viewModel.gotoMini(url)
    }

    private fun openDesignerPage() {
        // Used by the teacher row's drag gesture. No statistics are recorded on this path.
        val url = ("/pages/index/index?bid=" + viewModel.bid
                + "&shopId=" + viewModel.shopId + "&shopName=" + viewModel.shopName
                + "&designer=true")
        viewModel.gotoMini(url)
    }

    private fun onDistrictScopeToggle(view: ExpandableTextView, expanded: Boolean) {
        // Neither argument is read, so any open or close of the district text opens the board
        // page.
        val url = ("/pages/index/index?bid=" + viewModel.bid)
        viewModel.gotoMini(url)
    }

    private fun setupCounterpartSchools(adapter: BindingAdapter, rv: RecyclerView) {
        // Each counterpart entry shows its partName and nests a list of its schools, bound by
        // setupSchoolList.
        adapter.addType<CounterpartSchool>(R.layout.edu_counterpart)
        adapter.onBind {
            val model = getModel<CounterpartSchool>()
            val mBinding = getBinding<EduCounterpartBinding>()
            mBinding.tv.text = model.partName
            mBinding.rv.linear().setup {
                setupSchoolList(this, it)
            }.models = model.schoolList
        }
    }

    /**
     * Takes the holder explicitly; setupPreviousList's onBind passes itself in.
     */
    private fun bindPreviousItem(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<PreviousDiversion>()
        val mBinding = holder.getBinding<EduPreviousItemBinding>()
        mBinding.year.text = model.year
        mBinding.stream.text = model.stream
    }

    private fun setupPreviousList(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<PreviousDiversion>(R.layout.edu_previous_item)
        adapter.onBind {
            bindPreviousItem(this)
        }
    }

    private fun setupSchoolParams(adapter: BindingAdapter, rv: RecyclerView) {
        // Parameter cells show the drawable id, label and value prepared in loadEduData.
        adapter.addType<SchoolParams>(R.layout.edu_overview_item)
        adapter.onBind {
            val model = getModel<SchoolParams>()
            val mBinding = getBinding<EduOverviewItemBinding>()
            mBinding.img.setImageResource(model.image)
            mBinding.tv1.text = model.name
            mBinding.tv2.text = model.value
        }
    }

    private fun onMoreClick(view: View) {
        // Uses the same board path as onOverviewMoreClick and onDistrictScopeToggle.
        val url = ("/pages/index/index?bid=" + viewModel.bid)
        viewModel.gotoMini(url)
    }

    private fun onRightLinkClick(v: View, group: SchoolDataGroup) {
        // Opens the path built in loadEduData for this group's header link. The bind sets this
        // listener only when the path has text.
        viewModel.gotoMini(group.rightLinkPath)
    }

    private fun onMoreLinkClick(v: View, group: SchoolDataGroup) {
        // The more link is visible only with a non-empty moreLinkPath and more than eight rows.
        viewModel.gotoMini(group.moreLinkPath)
    }

    private fun onOverviewMoreClick(view: View) {
        // Opens the board page for the hot-word more link.
        val url = ("/pages/index/index?bid=" + viewModel.bid)
        viewModel.gotoMini(url)
    }

    private fun onIntroMoreClick(view: View) {
        // Builds the path for the full school intro, carrying exhibitorId and the intro flag.
        val url = ("/pages/index/index?bid=" + viewModel.bid + "&exhibitorId=" + viewModel.exhibitorId
                + "&intro=true")
        viewModel.gotoMini(url)
    }

    private fun onBoardAuthorClick(view: View) {
        // Builds the path for the question list, passing the board author uid and the theme color.
        val url = ("/pages/index/index?bid=" + viewModel.bid + "&board_author_uid=" + viewModel.board_author_uid
                + "&themeColor=" + viewModel.themeColor)
        viewModel.gotoMini(url)
    }

    /**
     * Loads targetUrl through the web view helper when the URL has text and the tap passes the
     * repeat-tap check. A viewId of -1 skips the check, other values up to 0 use the shared check,
     * and a positive viewId uses the overload that takes the id. Example: goTargetUrl(url) passes
     * 0, so the shared check applies.
     */
    private fun goTargetUrl(targetUrl: String, viewId: Int) {
        if ((viewId == -1
            || (if (viewId <= 0) !DoubleUtils.isFastDoubleClick() else !DoubleUtils.isFastDoubleClick(
                viewId.toLong()
            ))) && CommonUtil.isNotEmpty(targetUrl)
        ) {
            WebviewLoadUtil.globalLoadUrl(context, targetUrl)
        }
    }

    private fun goTargetUrl(targetUrl: String) {
        goTargetUrl(targetUrl, 0)
    }

    /**
     * Shows or hides the entrance button; it can be called from outside the fragment.
     */
    fun setVisibility(show: Boolean) {
        binding.gotoBus.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Opens the author's home page. The steps run in order: repeat-tap guard, null checks, then a
     * login check that starts LoginActivity with request code 11 and stops. Only
     * threadDetail.author is used, so rows whose author comes only from data.author do nothing on
     * tap.
     */
    internal fun doUserName(data: AlbumInfo?) {
        if (DoubleUtils.isFastDoubleClick()) return
        if (null == data) return
        if (null == data.threadDetail || null == data.threadDetail!!.author) return
        if (!isLogin(11)) {
            return
        }
        HisHomeActivity.start(
            context, data.threadDetail!!.author.uid, data.threadDetail!!.cityname
        )
        activity?.overridePendingTransition(R.anim.post_push_up, R.anim.post_push)
    }

    /**
     * Puts one text into the subject view. It uses the subject with outer whitespace and newlines
     * removed, or the trimmed content when the subject is empty. Example: subject "  Title\n"
     * gives "Title", and a null subject with content " body " gives "body". The view is hidden
     * when the result is empty.
     */
    internal fun showSubjectContent(mBinding: ItemBusinessGtlEduThreadBinding, data: AlbumInfo) {
        val subject = data.subject
        val content = data.content

        var trimmedSubject = ""
        if (subject != null) {
            trimmedSubject = subject.trim { it <= ' ' }.toString().replace("\n", "")
        }

        var text = ""
        if (content != null) {
            text = content.trim { it <= ' ' }.toString()
        }

        // 标题为空时显示正文
        if (!TextUtils.isEmpty(trimmedSubject)) {
            text = trimmedSubject
        }
        try {
            // HTML entities are decoded, e.g. "&amp;" becomes "&". On failure the text is kept as
            // it was.
            text = StringEscapeUtils.unescapeHtml4(text)
        } catch (e: Exception) {
            LoggerUtil.error(e)
        }
        mBinding.subject.text = text
        mBinding.subject.maxLines = 2

        mBinding.subject.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE

    }

    /**
     * Takes the author from threadDetail first, then from the album, and otherwise uses empty
     * values. Only a threadDetail author supplies the ten-year flag that shows the crown.
     */
    internal fun showUserHead(mBinding: ItemBusinessGtlEduThreadBinding, data: AlbumInfo) {
        val author: Author?
        var avatar: String
        val userName: String
        var tenYear = false
        if (data.threadDetail != null && data.threadDetail!!.author != null) {
            val threadAuthor = data.threadDetail!!.author
            author = threadAuthor
            avatar = threadAuthor.avatar
            userName = threadAuthor.user_name
            tenYear = threadAuthor.isTen_year
        } else if (data.author != null) {
            val albumAuthor = data.author
            author = albumAuthor
            avatar = albumAuthor.avatar
            userName = albumAuthor.user_name
        } else {
            author = null
            avatar = ""
            userName = ""
        }

        mBinding.medal.update(author)

        if (CommonUtil.isNotEmpty(avatar) && !Regex("^https?://.*").matches(avatar)) {
            avatar = if (avatar.contains("gif")) "https://avatar.example/m$avatar" else "https://avatar.example/s$avatar"
        }
        NearByHelper.loadAvatar(mBinding.userAvatar, avatar)

        UserHelper.setUserName(mBinding.userName, userName)
        mBinding.userName.tag = data
        // The shown time is created_at, unless threadDetail has a last_post_time and
        // DateTool.getTimeCompareSize(created_at, last_post_time) returns 3; then last_post_time
        // is used. DateTool.getDayBefore formats the result.
        var showTime: String = data.created_at
        val threadDetail = data.threadDetail
        if (threadDetail != null && !TextUtils.isEmpty(threadDetail.last_post_time) && 3 == DateTool.getTimeCompareSize(showTime, threadDetail.last_post_time)) {
            showTime = threadDetail.last_post_time
        }
        mBinding.createdTime.text = DateTool.getDayBefore(showTime)
        mBinding.createdTime.tag = data


        if (tenYear) {
            mBinding.userCrown.visibility = VISIBLE
        } else {
            mBinding.userCrown.visibility = GONE
        }
    }

    /**
     * Returns true when LoginUser has both a token and a non-zero userId. Otherwise it starts
     * LoginActivity with extra flag 1, for a result under requestCode, and returns false so
     * callers stop. doUserName passes 11.
     */
    fun isLogin(requestCode: Int): Boolean {
        if ("" == LoginUser.token || 0L == LoginUser.userId) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("flag", 1)
            startActivityForResult(intent, requestCode)
            activity?.overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out)
            return false
        }
        return true
    }

    /**
     * Opens a thread. Nothing happens on a rapid repeat tap, a null album, or before board_info is
     * set; loadEduData sets board_info from boardThreadList. After recording a statistic and a
     * view event, the first matching case wins. Source 10 loads go_to_url. A repost (tid differs
     * from ref_tid) holding a video with a show_url loads show_url. A board bid with an
     * outsite_url goes to gotoMini. Anything else starts ThreadDetailActivity for result code 1.
     */
    internal fun doGvLl(albumInfo: AlbumInfo?) {
        if (DoubleUtils.isFastDoubleClick() || albumInfo == null || viewModel.board_info == null) return
        if (albumInfo != null) {
            // The statistic code joins getCodeCityShopID() with the current tid from
            // BbsUtil.getTidNow.
            CommonUtil.setStatistics("410033" + viewModel.getCodeCityShopID() + '_' + BbsUtil.getTidNow(albumInfo))
            //上传用户查看数据
            ShopUserViewTrackObservableTask.send(
                viewModel.bid,
                viewModel.shopId,
                "",
                if (albumInfo.source == 10) albumInfo.go_to_url else albumInfo.show_url,
                albumInfo.threadType,
                BbsUtil.getTidNow(albumInfo)
            )
            if (albumInfo.source == 10) {
                WebviewLoadUtil.globalLoadUrl(context, albumInfo.go_to_url)
                return
            }
            if (albumInfo.tid != albumInfo.ref_tid && albumInfo.isHoldVideo && !CommonUtil.isEmpty(albumInfo.show_url)) {
                //跳转网页版播放视频
                WebviewLoadUtil.globalLoadUrl(context, albumInfo.show_url)
                return
            }

            if (CommonUtil.isBoard(viewModel.bid)) {
                if (!TextUtils.isEmpty(albumInfo.outsite_url)) {
                    val url =
                        "/pages/index/index?bid=" + viewModel.bid + "&outsite_url=" + albumInfo.outsite_url
                    viewModel.gotoMini(url)
                    return
                }
            }
            val intent = Intent(context, ThreadDetailActivity::class.java)

            intent.putExtra("bid", viewModel.bid)
            // tid and fid come from BbsUtil's current-id helpers, while groupTid and groupRefTid
            // pass the album's own ids.
            intent.putExtra("tid", BbsUtil.getTidNow(albumInfo))
            intent.putExtra("groupTid", albumInfo.tid)
            intent.putExtra("groupRefTid", albumInfo.ref_tid)
            intent.putExtra("fid", BbsUtil.getFidNow(albumInfo))
            // The post id is passed only for threadType 4.
            if (4 == albumInfo.threadType) {
                intent.putExtra("pid", albumInfo.ref_pid)
            }

            if (albumInfo.threadDetail != null) {
                intent.putExtra("replies", albumInfo.threadDetail.replies)
            }
            intent.putExtra("cname", albumInfo.city_name)
            if (albumInfo.board != null) {
                intent.putExtra("fName", albumInfo.board.name)
            }
            intent.putExtra("isFromBusiness", true)
            intent.putExtra("thread_exp", albumInfo.isThread_exp)
            intent.putExtra("user_has_exp", albumInfo.isUser_has_exp)
            intent.putExtra("fName", viewModel.board_info?.name)
            if (albumInfo.threadDetail != null) {
                intent.putExtra("category", albumInfo.threadDetail.category)
            }

            if (albumInfo.author != null) {
                intent.putExtra("userName", albumInfo.author.user_name)
            }
            // Permission extras are set only when viewModel.perm exists. hasPermissions is true
            // when perm.isBlack is set and LoginUser.gid is neither "50" nor "60".
            if (viewModel.perm != null) {
                intent.putExtra(
                    "hasPermissions",
                    "50" != LoginUser.gid && "60" != LoginUser.gid && viewModel.perm!!.isBlack
                )
                // && binds tighter than ||, so isAdm is set when the user owns the board
                // (board_info.uid) or when perm is not admin but does forward. Example: isAdmin
                // false and isForward true give isAdm even for a non-owner.
                if (viewModel.board_info != null && LoginUser.userId == viewModel.board_info!!.uid || !viewModel.perm!!.isAdmin && viewModel.perm!!.isForward) {
                    intent.putExtra("isAdm", true)
                }
                val uid = albumInfo.author?.uid
                // isShowAddBack is true when the thread author is not the board owner and, in
                // addition, perm is admin, or does not forward, or the author is not the current
                // user. A null author uid counts as differing from both uids.
                if ((viewModel.board_info == null || uid != viewModel.board_info!!.uid) && (viewModel.perm!!.isAdmin || !viewModel.perm!!.isForward || uid != LoginUser.userId)) {
                    intent.putExtra("isShowAddBack", true)
                } else {
                    intent.putExtra("isShowAddBack", false)
                }
            }

            // isTop is true for any stick value other than "0".
            intent.putExtra("isTop", "0" != albumInfo.stick)
            this.startActivityForResult(intent, 1)
            activity?.overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out
            )
            return
        }
    }

    /**
     * Registers for EventBus first, so refresh events are received from creation until onDestroy.
     * Then it passes the newInstance arguments to dataInit and observes later thread pages. A
     * success appends dealThread's rows, with hasMoreAlbums deciding whether more can load. A
     * failure ends the page's loading with finish(false, true).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        arguments?.let { viewModel.dataInit(it) }
        viewModel.setSize()
        viewModel.thread.observe(this) {
            if (it.isSuccess) {
                it.getOrNull()?.let { model ->
                    binding.page.addData(dealThread(model)) {
                        hasMoreAlbums(model, this)
                    }
                }
            } else {
                binding.page.finish(false, true)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering here pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Acts only on events whose isMe matches this fragment's. For the owner's fragment, a positive
     * bid replaces viewModel.bid. A resumed fragment refreshes at once; otherwise refreshResume
     * defers the refresh to onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: MyHomeRefreshEvent?) {
        if (event != null && viewModel.isMe == event.isMe) {
            if (event.isMe && event.bid > 0) {
                viewModel.bid = event.bid
            }
            if (isResumed) {
                binding.page.refresh()
            } else {
                viewModel.refreshResume = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes when the logged-in user has changed since the last check, for example when
        // logging in changes userId from 0 to another id, or when an event deferred a refresh. uid
        // is stored first so the next resume compares against it.
        if (LoginUser.userId != viewModel.uid || viewModel.refreshResume) {
            viewModel.uid = LoginUser.userId
            binding.page.autoRefresh()
            viewModel.refreshResume = false
        }
    }

    override fun initView() {
        with(binding) {
            lifecycleOwner = this@EduFragment

            // Pull to refresh fetches through viewModel.getData, and its callback builds the whole
            // list with loadEduData.
            page.onRefresh {
                viewModel.getData {
                    loadEduData(this@EduFragment)
                }
            }

            // Load more requests the next thread page by the page's index. The response comes back
            // through viewModel.thread, observed in onCreate.
            page.onLoadMore {
                viewModel.loadMore(index)
            }
            // The scroll listener drives tab selection. setupBusinessItems then registers the row
            // types and the binding on the outer adapter.
            binding.rv.addOnScrollListener(onScrollListener)
            binding.rv.linear().setup {
                setupBusinessItems(this, it)
            }
            // OnSingleClickListener filters repeated taps before opening the group thread list for
            // the current bid.
            binding.gotoBus.setOnClickListener(object : OnSingleClickListener() {
                override fun doOnClick(v: View?) {
                    BusinessGroupThreadListActivity.start(context, viewModel.bid)
                }
            })
        }
    }

    /**
     * Rebuilds the whole list and the tab list from the view model's loaded data. Sections come in
     * a fixed order, each adding its ConfigItem only when it has content: 概览, 学校简介, 问答, 校区/分校,
     * 教师团队, 学校数据, 学科竞赛, 校园环境, 讨论. Every row's tab name must equal its section's ConfigItem name,
     * because scroll sync and tab taps both match on that string.
     */
    private fun loadEduData(fragment: EduFragment) {
        val list = ArrayList<BusinessGTLItem>()

        // Clearing first keeps a refresh from appending a second set of tabs.
        viewModel.mTabsList.clear()
        val overview = EduOverview()
        viewModel.eduAllData?.let { data ->
            viewModel.mTabsList.add(ConfigItem(0, "概览"))
            //主题色为空时使用默认颜色
            viewModel.themeColor = data.school.themeColor.ifEmpty { "#0b8167" }
            // The overview background drawable is tinted with the theme color and stored on the
            // view model for the overview bind.
            val drawable = Res.getDrawable(R.drawable.edu_overview_bg) as GradientDrawable
            drawable.setColor(Color.parseColor(viewModel.themeColor))
            viewModel.drawable = drawable
            overview.schoolLevel = data.school.schoolLevel
            // Each code is also looked up in the view model's text table of the same kind to get
            // its label.
            overview.schoolLevelText = viewModel.schoolLevelText[data.school.schoolLevel]
            overview.schoolStats = data.school.schoolStats
            overview.schoolStatsText = viewModel.schoolStatsText[data.school.schoolStats]
            overview.schoolDistrict = data.school.schoolDistrict
            overview.schoolDistrictText = viewModel.schoolDistrictText[data.school.schoolDistrict]
            overview.secondaryDistrict = data.school.secondaryDistrict
            overview.secondaryDistrictText = viewModel.secondaryDistrictText[data.school.secondaryDistrict]
            overview.schoolDorm = data.school.schoolDorm
            overview.schoolDormText = viewModel.schoolDormText[data.school.schoolDorm]
            val school = data.school
            //第二栏展示数据
            val schoolParams = overview.schoolParams
            // Each parameter is added only when its value is present (non-empty text or a non-zero
            // number), in this fixed order. 特控率 is added only for schoolLevel 3 and 重高率 only for
            // level 2, both with icon edu_2_8. Percentage values get "%" appended. Example: an
            // empty tuition and a schoolNumber of 1200 skip 学费 and add 学校人数 "1200".
            if (school.schoolCode.isNotEmpty()) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_1, "志愿编码", school.schoolCode
                    )
                )
            }
            if (school.schoolTuition.isNotEmpty()) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_2, "学费", school.schoolTuition
                    )
                )
            }
            if (school.schoolNumber != 0) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_3, "学校人数", school.schoolNumber.toString()
                    )
                )
            }
            if (school.schoolClassesNum != 0) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_4, "学校班级数", school.schoolClassesNum.toString()
                    )
                )
            }
            if (school.teacherRatioStudent.isNotEmpty()) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_5, "师生比", school.teacherRatioStudent
                    )
                )
            }
            if (school.highEduTeacher != 0) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_6, "高学历教师", school.highEduTeacher.toString() + "%"
                    )
                )
            }
            if (school.specialStudentNum != 0) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_7, "特长生", school.specialStudentNum.toString()
                    )
                )
            }
            if (school.aveScoreCee.isNotEmpty() && school.schoolLevel == 3) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_8, "特控率", school.aveScoreCee + "%"
                    )
                )
            }
            if (school.lotteryRate.isNotEmpty()) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_9, "摇号率", school.lotteryRate + "%"
                    )
                )
            }
            if (!school.hsRate.isNullOrEmpty() && school.schoolLevel == 2) {
                schoolParams.add(
                    SchoolParams(
                        R.drawable.edu_2_8, "重高率", school.hsRate + "%"
                    )
                )
            }

            // Charts are prepared only when year data exists; the bind hides any chart whose data
            // is null.
            if (data.school.sourcesYears.isNotEmpty() || data.school.lotteryYearNumber.isNotEmpty()) {
                viewModel.initChart(data.school, overview)
            }
            overview.dataSourceExplain = data.school.dataSourceExplain
            viewModel.handlePrimaryAndMiddle(data.school, overview)
            // The overview row is type 86 under tab 概览, and its show-more flag is overview.index
            // >= 3.
            viewModel.addItem(list, overview, -1, overview.index >= 3, "概览", 86)
        }

        viewModel.eduAllData?.let { data ->
            val schoolIntro = data.school.schoolIntro
            // The intro section appears only when there is intro text. Its more flag is whether a
            // detailed intro exists.
            if (!schoolIntro.isNullOrEmpty()) {
                viewModel.mTabsList.add(ConfigItem(1, "学校简介"))
                viewModel.addItem(
                    list,
                    data.school.schoolIntro,
                    -1,
                    !TextUtils.isEmpty(data.school.schoolIntroDetail),
                    "学校简介", 82
                )
            }
        }

        //添加问答
        viewModel.answer?.let { answer ->
            val questionList = answer.data.questionList
            questionList?.let {
                if (questionList.isNotEmpty()) {
                    viewModel.mTabsList.add(ConfigItem(2, "问答"))
                    // The question section's more flag is set when there are more than two
                    // questions, matching the two rows the bind shows.
                    viewModel.addItem(
                        list, questionList, questionList.size, questionList.size > 2, "问答", 81
                    )
                }
            }
        }

        viewModel.school?.let {
            if (it.data.isNotEmpty()) {
                viewModel.mTabsList.add(ConfigItem(3, "校区/分校"))
                // More than four branches sets the branch section's more flag.
                viewModel.addItem(
                    list, it.data, -1, it.data.size > 4, "校区/分校", 83
                )
            }
        }

        viewModel.boardAdditionalData?.let {
            if (it.designers.isNotEmpty()) {
                viewModel.mTabsList.add(ConfigItem(4, "教师团队"))
                // The teacher section uses designers_num, the total count, for its more flag
                // rather than the list size.
                viewModel.addItem(
                    list, it.designers, it.designers.size, it.designers_num > 4, "教师团队", 88
                )
            }
        }

        // Builds the school data section and the competitions. Custom module data first becomes
        // SchoolStudentSource rows. Then every non-empty list becomes a type 89 group under one
        // 学校数据 title.
        viewModel.eduAllData?.let { eduData ->
            //自定义学校数据
            val customModuleList = ArrayList<SchoolStudentSource>()
            if (eduData.customModuleConfigList != null) {
                for (customModuleItem in eduData.customModuleConfigList!!) {
                    for (customModuleItemData in customModuleItem.dataList) {
                        try {
                            val yearEnrollNumList = ArrayList<YearEnrollNum>()
                            // dataJson must be a JSON object keyed by year, and each key with its
                            // string value becomes one YearEnrollNum. Malformed JSON throws inside
                            // the try, so only that data item is logged and skipped.
                            val schedule = JSONObject(customModuleItemData.dataJson)
                            val iterator = schedule.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                val value = schedule.getString(key)
                                yearEnrollNumList.add(YearEnrollNum(key, value))
                            }

                            //按年份倒序排序
                            if (yearEnrollNumList.size > 1) {
                                // Keys that are not integers count as year 0 and sort last.
                                // Example: keys "2021" and "2023" sort as 2023, 2021.
                                yearEnrollNumList.sortWith { o1: YearEnrollNum, o2: YearEnrollNum ->
                                    Integer.valueOf(
                                        o2.year.toIntOrNull() ?: 0
                                    )
                                        .compareTo(Integer.valueOf(o1.year.toIntOrNull() ?: 0))
                                }
                            }
                            //取年份最大的一条数据
                            val enrollModel =
                                yearEnrollNumList.maxByOrNull { it.year.toIntOrNull() ?: 0 }
                            // The newest year's score becomes the row's first field, and the full
                            // sorted list is stored as JSON. dataName is the value later matched
                            // against each module's data names. With no years, the score is left
                            // empty.
                            val succScoreStr = enrollModel?.score ?: ""
                            customModuleList.add(
                                SchoolStudentSource(
                                    succScoreStr,
                                    GsonUtil.getGson().toJson(yearEnrollNumList),
                                    "",
                                    customModuleItemData.dataName,
                                    "",
                                    ""
                                )
                            )
                        } catch (e: Exception) {
                            LoggerUtil.error(e)
                        }
                    }
                }
            }
            // SchoolData gathers the three response lists, the custom rows and the header text for
            // each group.
            val schoolData = SchoolData(
                eduData.schoolStudentSourceList, //生源信息
                eduData.abroadUniversityAdmissionList, //海本升学情况
                eduData.universityAdmissionList,  //国内升学情况
                customModuleList,  //自定义模块数据
                eduData.school.sourceInfo, //生源信息间隔
                eduData.school.admissionInfo, //国内升学情况信息间隔
                eduData.school.abroadAdmissionInfo, //海本升学信息间隔
                eduData.school.collegeDataSource, //数据来源
            )

            // addSchoolData records whether any list had rows, which decides the 学校数据 tab further
            // down.
            var addSchoolData = false

            // Each non-empty list goes through viewModel.handleList, with the year setting that
            // getShowYear derives for that kind of list.
            if (eduData.schoolStudentSourceList!!.isNotEmpty()) {
                viewModel.handleList(
                    viewModel.getShowYear(eduData.school.sourceYearAllocation),
                    schoolData.schoolStudentSourceList
                )
                schoolData.isEmpty = false
                addSchoolData = true
            }
            if (eduData.universityAdmissionList!!.isNotEmpty()) {
                viewModel.handleList(
                    viewModel.getShowYear(eduData.school.yearAllocation),
                    schoolData.universityAdmissionList
                )
                schoolData.isEmpty = false
                addSchoolData = true
            }
            if (eduData.abroadUniversityAdmissionList!!.isNotEmpty()) {
                viewModel.handleList(
                    viewModel.getShowYear(eduData.school.abroadYearAllocation),
                    schoolData.abroadUniversityAdmissionList
                )
                schoolData.isEmpty = false
                addSchoolData = true
            }
            if (customModuleList.isNotEmpty()) {
                schoolData.isEmpty = false
                addSchoolData = true
            }

            // The rows come in this order: the title, the source group (mode 1), domestic
            // admissions (mode 2, isAbroad=0), abroad admissions (mode 2, isAbroad=1), one group
            // per custom module (mode 1), and the data source row. All of them carry the tab name
            // 学校数据.
            if (!schoolData.isEmpty) {
                val title = "学校数据"
                val entity = BusinessGTLTitle(title)
                list.add(BusinessGTLItem(80, entity, title))

                if (schoolData.schoolStudentSourceList.isNotEmpty()) {
                    list.add(
                        BusinessGTLItem(
                            89, SchoolDataGroup(
                                title = schoolData.sourceInfo,
                                list = schoolData.schoolStudentSourceList,
                                mode = 1,
                                rightLinkPath = "/pages/index/index?bid=" + viewModel.bid + "&exhibitorId=" + viewModel.exhibitorId
                                        + "&student=true",
                                moreLinkPath = "/pages/index/index?bid=" + viewModel.bid,
                            ), title
                        )
                    )
                }

                if (schoolData.universityAdmissionList.isNotEmpty()) {
                    list.add(
                        BusinessGTLItem(
                            89, SchoolDataGroup(
                                title = schoolData.admissionInfo,
                                list = schoolData.universityAdmissionList,
                                mode = 2,
                                rightLinkPath = "/pages/index/index?bid=" + viewModel.bid + "&exhibitorId=" + viewModel.exhibitorId
                                        + "&isAbroad=0",
                                moreLinkPath = "/pages/index/index?bid=" + viewModel.bid
                            ), title
                        )
                    )
                }

                if (schoolData.abroadUniversityAdmissionList.isNotEmpty()) {
                    list.add(
                        BusinessGTLItem(
                            89, SchoolDataGroup(
                                title = schoolData.abroadAdmissionInfo,
                                list = schoolData.abroadUniversityAdmissionList,
                                mode = 2,
                                rightLinkPath = "/pages/index/index?bid=" + viewModel.bid + "&exhibitorId=" + viewModel.exhibitorId
                                        //海外升学情况更多标识
                                        + "&isAbroad=1",
                                moreLinkPath = "/pages/index/index?bid=" + viewModel.bid
                            ), title
                        )
                    )
                }

                if (eduData.customModuleConfigList != null) {
                    //自定义升学数据
                    for (customModuleItem in eduData.customModuleConfigList!!) {
                        // Modules with no data items are skipped.
                        if (customModuleItem.dataList.isNotEmpty()) {
                            val title = customModuleItem.moduleName
                            //筛选属于该模块的数据
                            val sortList: MutableList<SchoolStudentSource> = java.util.ArrayList()
                            // Keeps the custom rows whose sourceSchool equals any dataName of this
                            // module. break stops the inner loop at the first match, so each row
                            // is added at most once. Rows dropped by the JSON catch are absent.
                            for (s in schoolData.customModuleList) {
                                for (data in customModuleItem.dataList) {
                                    if (s.sourceSchool == data.dataName) {
                                        sortList.add(s)
                                        break
                                    }
                                }
                            }
                            list.add(
                                BusinessGTLItem(
                                    89, SchoolDataGroup(
                                        title = title,
                                        list = sortList,
                                        mode = 1,
                                        rightLinkPath = "/pages/index/index?bid=" + viewModel.bid + "&exhibitorId=" + viewModel.exhibitorId
                                                //自定义模块ID
                                                + "&moduleId=" + customModuleItem.id,
                                        moreLinkPath = "/pages/index/index?bid=" + viewModel.bid
                                    ), "学校数据"
                                )
                            )
                        }
                    }
                }

                // The data source row is added last, and only when collegeDataSource has text.
                if (!TextUtils.isEmpty(schoolData.collegeDataSource)) {
                    list.add(
                        BusinessGTLItem(
                            90, SchoolDataSource(schoolData.collegeDataSource), title
                        )
                    )
                }
            }

            if (addSchoolData) {
                viewModel.mTabsList.add(ConfigItem(5, "学校数据"))
            }

            // Competitions form a section only when the list has entries, and this call passes
            // false as their more flag.
            if (eduData.disciplineCompetitionList.isNotEmpty()) {
                viewModel.mTabsList.add(ConfigItem(6, "学科竞赛"))
                // A row flagged test is inserted at index 0 of a copy of the response list. The
                // competition binder draws that row as the column header.
                val competitions = ArrayList(eduData.disciplineCompetitionList)
                competitions.add(
                    0, DisciplineCompetition("", "", "", 0, 0, true)
                )
                viewModel.addItem(
                    list, competitions, -1, false, "学科竞赛", 85
                )
            }

        }

        // The environment section uses albums_num, the total, for its more flag. ranks and
        // ranks_url are stored here, before the thread block below reads them into
        // BusinessInfoEvent.
        viewModel.boardAdditionalData?.let {
            if (it.albums.isNotEmpty()) {
                viewModel.mTabsList.add(ConfigItem(7, "校园环境"))
                viewModel.addItem(
                    list, it.albums, it.albums.size, it.albums_num > 4, "校园环境", 87
                )
            }
            viewModel.ranks = it.ranks
            viewModel.ranks_url = it.ranks_url
        }

        viewModel.boardThreadList?.let {
            // The board_info set here is what doGvLl requires before it opens any thread.
            viewModel.board_info = it.boardInfo
            if (viewModel.board_info != null) {
                // Posts the board's bid, verification state, ranks, certified name and entrance
                // name for other subscribers.
                EventBus.getDefault().post(
                    BusinessInfoEvent(
                        viewModel.board_info!!.bid,
                        viewModel.board_info!!.verify,
                        viewModel.ranks,
                        viewModel.ranks_url,
                        viewModel.board_info!!.certifiedName,
                        viewModel.board_info!!.entranceName
                    )
                )
            }

            // A view event is sent only when shopId is not "0".
            if ("0" != viewModel.shopId) {
                //上传用户查看数据
                ShopUserViewTrackObservableTask.send(viewModel.bid, viewModel.shopId, "", "", -1, 0L)
            }
            // The 讨论 tab is added only when threads exist. dealThread still runs and gives no rows
            // for an empty page.
            if (it.returnList.isNotEmpty()) {
                viewModel.mTabsList.add(ConfigItem(8, "讨论"))
            }
            list.addAll(dealThread(it))
        }

        // The navigator reads mTabsList for its count and titles, so it is rebuilt once that list
        // is complete. The rows are then handed to the page, the list returns to the top, and the
        // first tab is selected.
        initMagicIndicator()
        fragment.binding.page.addData(list) { hasMoreBoardThreads(viewModel, this) }
        fragment.binding.rv.smoothScrollToPosition(0)
        fragment.binding.magicIndicator.setSeletedPosition(0)
    }

    /**
     * Applies the same page rule as hasMoreAlbums to the thread data loaded with the first page.
     * No thread data means no more pages.
     */
    private fun hasMoreBoardThreads(model: EduViewModel, adapter: BindingAdapter): Boolean {
        val data: GetAlbumListResponseData? = model.boardThreadList
        if (null != data) {
            return data.total_count > data.page * data.per_page
        } else {
            return false
        }
    }

    /**
     * 滑动到指定位置
     */
    private fun rvMoveToPosition(position: Int) {
        // stopScroll halts any fling in progress so it does not compete with the smooth scroll.
        binding.rv.stopScroll()
        binding.rv.smoothScrollToPosition(position)
    }

    /**
     * 选中tab
     *
     * @param position
     */
    private fun selectTab(position: Int) {
        // currentTabP lets tab taps ignore the current tab and lets tabMoveBefore measure the jump
        // distance. onPageSelected followed by onPageScrolled with offset 0 moves the indicator as
        // if a pager had settled on that page.
        viewModel.currentTabP = position
        binding.magicIndicator.onPageSelected(position)
        binding.magicIndicator.onPageScrolled(position, 0f, 0)
    }

    /**
     * 根据列表位置选中tab
     *
     * @param position
     */
    private fun selectTabByRVPosition(position: Int) {
        var position = position
        // Positions past the end, or -1, are ignored.
        val models = binding.rv.models ?: return
        if (models.size <= position) return
        if (-1 == position) return
        val item: BusinessGTLItem = models.get(position) as BusinessGTLItem

        var tabIndex = -1
        // The row's tab name selects the first ConfigItem with that name. A row whose name matches
        // no tab leaves the selection alone.
        for (m in viewModel.mTabsList.withIndex()) {
            if (m.value.name == item.tabTypeName) {
                tabIndex = m.index
                break
            }
        }
        if (-1 != tabIndex) {
            position = tabIndex
            selectTab(position)
        }
    }

    /**
     * Selects tab pos and scrolls to list row rvPos. With more than three tabs, a tap that jumps
     * over more than two tabs to the last one first jumps the list to the row, then smooth-scrolls
     * there again after 200 ms; otherwise it only smooth-scrolls. Example: six tabs, current 1,
     * tap 5 gives 5 - 1 = 4 > 2, and 5 is last, so the jump path is taken. An rvPos below 0
     * selects the tab without scrolling.
     */
    private fun tabMoveBefore(pos: Int, rvPos: Int) {
        if (viewModel.mTabsList.size == 0) return
        val toLast: Boolean =
            viewModel.mTabsList.size > 3 && pos - viewModel.currentTabP > 2 && pos == viewModel.mTabsList.size - 1

        if (pos >= 0) {
            selectTab(pos)
        }
        if (rvPos < 0) return
        if (toLast) {
            binding.rv.layoutManager?.scrollToPosition(rvPos)
            binding.root.postDelayed({ moveToPosition(rvPos) }, 200)
        } else {
            rvMoveToPosition(rvPos)
        }
    }

    /**
     * 移动到指定列表中的位置
     *
     * @param n
     */
    private fun moveToPosition(n: Int) {
        rvMoveToPosition(n)

    }

    internal fun initMagicIndicator() {
        // Builds a fresh navigator on every call, replacing the one on magicIndicator. It uses a
        // 5dp left padding and a scroll pivot of 0.65, and with adjust mode off the titles are not
        // stretched to fill the width.
        val commonNavigator = CommonNavigatorNew(context)
        commonNavigator.leftPadding = DensityUtil.dp2px(5f)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.setAdjustMode(false)

        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // The count follows mTabsList as it is when the navigator asks for it.
            override fun getCount(): Int {
                return viewModel.mTabsList.size
            }

            // Draws a 20dp-wide, 3dp-high line with 2dp rounded ends and a 6dp offset, in the
            // theme color. It accelerates and decelerates as it moves between tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                val itemWidth = UIUtil.dip2px(context, 20.0)

                val indicator = ColorLinePageIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = itemWidth.toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 6.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColor(Color.parseColor(viewModel.themeColor), Color.parseColor(viewModel.themeColor))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ScaleTitleView(context)
                simplePagerTitleView.text = viewModel.mTabsList[index].name
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                simplePagerTitleView.setMinScale(1f)
                //margin 上下0 左右18.5
                val horizontalPadding  = CommonUtil.dip2px(context, 18.5F)
                simplePagerTitleView.setPadding(horizontalPadding,0,horizontalPadding,0)
                simplePagerTitleView.normalColor = Res.getColor(R.color.edu_title_normal)
                simplePagerTitleView.selectedColor =
                    Color.parseColor(viewModel.themeColor)
                // Taps on the current tab do nothing. Otherwise the handler finds the first row
                // whose tabTypeName equals this tab's name, and tabMoveBefore selects the tab and
                // scrolls there. When no row matches, it only selects the tab.
                simplePagerTitleView.setOnClickListener {
                    if (viewModel.currentTabP != index) {
                        val models = binding.rv.models ?: return@setOnClickListener
                        // 找到该tab对应的第一项在列表中的位置
                        var rvPosition = -1
                        for (m in models.withIndex()) {
                            if ((m.value as BusinessGTLItem).tabTypeName == viewModel.mTabsList[index].name) {
                                rvPosition = m.index
                                break
                            }
                        }
                        tabMoveBefore(index, rvPosition)
                    }
                }
                return simplePagerTitleView
            }
        })

        binding.magicIndicator.navigator = commonNavigator

        binding.line.visibility = VISIBLE
        commonNavigator.setInterceptTouchParent(binding.contentLayout.parent)
    }

    companion object {
        /**
         * Puts the arguments that viewModel.dataInit reads in onCreate: bid, cityName only when it
         * is non-null, and isMe, which defaults to true and is what onRefreshEvent compares
         * against incoming events.
         */
        @JvmStatic
        fun newInstance(bid: Long, cityName: String? = null, isMe: Boolean = true): EduFragment {
            val fragment = EduFragment()
            fragment.arguments = Bundle().apply {
                putLong("bid", bid)
                cityName?.let {
                    putString("cityName", it)
                }
                putBoolean("isMe", isMe)
            }
            return fragment
        }
    }

}
