/*
 * Turns server data for an education board into models and chart data for its screens, and holds
 * the sizes and selection state those screens read. getData must follow dataInit: it uses the bid
 * read from the Bundle to chain board, shop, branch school, exhibitor and answer requests, and
 * when they finish it calls a callback on the main thread. initChart and handlePrimaryAndMiddle
 * take JSON columns of a School, fill an EduOverview, and bump its index once for each section
 * that has data. doParsePicList and toHeavyList prepare album lists: they pick image URLs and
 * reshape text by thread type, and they drop albums whose tid has already been seen. The seen set
 * is shared with loadMore pages and is cleared only by getData.
 */
package com.elrimex.elrimex.kotlin.viewModel

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.reflect.TypeToken
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.DensityUtil
import com.elrimex.elrimex.common.GsonUtil
import com.elrimex.elrimex.common.StringUtil
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData
import com.elrimex.elrimex.communication.data.ShopExtraData
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Allocation
import com.elrimex.elrimex.kotlin.api.response.Answer
import com.elrimex.elrimex.kotlin.api.response.BranchSchool
import com.elrimex.elrimex.kotlin.api.response.ConfigItem
import com.elrimex.elrimex.kotlin.api.response.EduAllData
import com.elrimex.elrimex.kotlin.api.response.ExhibitorId
import com.elrimex.elrimex.kotlin.api.response.LotteryYearNumber
import com.elrimex.elrimex.kotlin.api.response.School
import com.elrimex.elrimex.kotlin.api.response.SchoolStudentSource
import com.elrimex.elrimex.kotlin.api.response.SourcesYears
import com.elrimex.elrimex.kotlin.api.response.YearEnrollNum
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.extendfun.shortToast
import com.elrimex.elrimex.kotlin.model.CellName
import com.elrimex.elrimex.kotlin.model.CounterpartSchool
import com.elrimex.elrimex.kotlin.model.EarlyWarning
import com.elrimex.elrimex.kotlin.model.EduOverview
import com.elrimex.elrimex.kotlin.model.PreviousDiversion
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.kotlin.utils.SpUtil
import com.elrimex.elrimex.model.AlbumInfo
import com.elrimex.elrimex.model.Board
import com.elrimex.elrimex.model.BusinessGTLItem
import com.elrimex.elrimex.model.BusinessGTLTitle
import com.elrimex.elrimex.model.Screen
import com.elrimex.elrimex.util.LoggerUtil
import com.elrimex.elrimex.util.UniAppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections

class EduViewModel : BasicViewModel() {
    /**
     * Board id from the Bundle. Zero means no board, and getData then only shows a toast.
     */
    var bid = 0L
    var cityName = ""
    var school: BranchSchool? = null
    var isMe = false

    /**
     * Axis settings for the score line chart, written by initChart. minYear_1 and maxYear_1 pad
     * the sorted years by one on each side.
     */
    var labelCount_1 = 0
    var minYear_1 = 0f
    var maxYear_1 = 0f
    var maxScore_1 = 0f

    /**
     * Axis settings for the lottery bar and line chart, written by initChart. The win-rate bounds
     * are rounded outward to multiples of 10.
     */
    var labelCount_2 = 0
    var minYear_2 = 0f
    var maxYear_2 = 0f
    var maxScore_2 = 0f
    var minWinRate = 0f
    var maxWinRate = 0f

    /**
     * Bundle keys that dataInit reads.
     */
    companion object {
        const val BID = "bid"
        const val CITY = "cityName"
        const val ME = "isMe"
    }

    /**
     * Gap between the two bars of a group. At 0 with bWidth 0.35 and groupSpace 0.3, a group is
     * 0.35*2+0.3 = 1.0 wide, so each year takes exactly one x unit.
     */
    var barSpace = 0f

    /**
     * Pixel sizes filled by setSize. They stay 0 until setSize runs.
     */
    var imgSpace = 0
    var imgH = 0
    var width = 0
    var dp12_5 = 0
    var dp7 = 0
    var dp15 = 0
    var dp10 = 0
    var tabPadding = 0
    var designerImgW = 0
    var mImgWidth = 0
    var mImgMargin = 0
    var headerFlagUrl = ""

    /**
     * tids already returned by toHeavyList. getData clears it, so every page loaded later through
     * loadMore is checked against all earlier pages.
     */
    val set: MutableSet<Long> = HashSet()//去重唯一标记
    /**
     * Returns null or an empty input unchanged. Otherwise it returns a new list without nulls that
     * keeps only the first album for each tid, judged against the shared set as well. For example,
     * tids 5, 7, 5 give albums 5 and 7, and a later call with tid 7 gives nothing.
     */
    fun toHeavyList(list: List<AlbumInfo?>?): List<AlbumInfo?>? {
        val tempThreadList: MutableList<AlbumInfo?> = ArrayList()
        if (list.isNullOrEmpty()) return list
        for (album in list) {
            if (album == null) continue
            if (set.add(album.tid)) tempThreadList.add(album)
        }
        return tempThreadList
    }

    var mTabsList: MutableList<ConfigItem> = mutableListOf()

    var boardAdditionalData: GetBoardAdditionalResponseData? = null
    var perm: GetBoardPermResponseData? = null
    var uid = 0L
    var ranks: MutableList<GetBoardAdditionalResponseData.RanksEntity>? = null

    var themeColor = ""
    var shopName = ""
    var ranks_url = ""

    /**
     * Receives the result of each loadMore page.
     */
    var thread = MutableLiveData<Result<GetAlbumListResponseData>>()

    /**
     * Uses setValue, which LiveData allows only on the main thread.
     */
    private fun postThreadResult(
        model: EduViewModel,
        result: Result<GetAlbumListResponseData>
    ) {
        model.thread.value = result
    }

    /**
     * Returns "0" when there is no shop info. getData skips the school, exhibitor and edu requests
     * for "0".
     */
    private fun getShopId(data: ShopExtraData?): String {
        return if (data?.shopInfo == null) "0" else data.shopInfo.shopId
    }

    private fun getShopName(data: ShopExtraData?): String {
        return if (data?.shopInfo == null) "" else data.shopInfo.shopName
    }

    /**
     * Each chart is built only when its JSON column is non-empty and not "[]". A built chart is
     * stored on info, and info.index goes up once for it.
     */
    fun initChart(school: School, info: EduOverview) {
        if (!TextUtils.isEmpty(school.sourcesYears) && !TextUtils.equals(school.sourcesYears, "[]")) {
            var year = GsonUtil.getGson()
                .fromJson<MutableList<SourcesYears>>(school.sourcesYears, object : TypeToken<MutableList<SourcesYears>>() {}.type)

            // Sorts by year in ascending order, so the first and last entries bound the axis.
            if (year.size > 1) {
                Collections.sort(year) { o1: SourcesYears, o2: SourcesYears -> o1.year.compareTo(o2.year) }
            }
            // The x range runs one year past each end. For years 2019 to 2023 it is 2018 to 2024.
            minYear_1 = (year[0].year - 1).toFloat()
            maxYear_1 = (year[year.size- 1].year + 1).toFloat()
            val localArray: MutableList<Float> = ArrayList()
            for (data in year) {
                data.score?.toFloatOrNull()?.let { localArray.add(it) }
            }
            // The maximum stays 0 when no score parses as a number.
            var localMax = 0f
            if (localArray.isNotEmpty()) localMax = localArray.max()

            val townArray: MutableList<Float> = ArrayList()
            for (data in year) {
                data.mainScore?.toFloatOrNull()?.let { townArray.add(it) }
            }
            var townMax = 0f
            if (townArray.isNotEmpty()) townMax = townArray.max()

            // Adds one hundred to the larger of the two maxima. For example, 560 gives (5.6+1)*100
            // = 660. The localScore series does not count toward this maximum.
            maxScore_1 = (Math.max(localMax, townMax) / 100f + 1) * 100f
            // One label per year plus one for the padding.
            labelCount_1 = year.size + 1

            val entries1: MutableList<Entry> = ArrayList()
            val entries2: MutableList<Entry> = ArrayList()
            val entries3: MutableList<Entry> = ArrayList()

            // A point is added only when its value parses and is not zero, so years with missing
            // or zero values leave gaps in that line instead of dropping to 0.
            for (i in year.indices) {
                year[i].score?.toFloatOrNull()?.let {
                    if (it != 0f) {
                        entries1.add(Entry(year[i].year.toFloat(), it))
                    }
                }

                year[i].mainScore?.toFloatOrNull()?.let {
                    if (it != 0f) {
                        entries2.add(Entry(year[i].year.toFloat(), it))
                    }
                }

                year[i].localScore?.toFloatOrNull()?.let {
                    if (it != 0f) {
                        entries3.add(Entry(year[i].year.toFloat(), it))
                    }
                }
            }

            // Three lines share the year x axis, and each has its own colour resource for line and
            // circles.
            val set1 = LineDataSet(entries1, "历年录取线").apply {
                color = Res.getColor(R.color.edu_chart_1)
                setCircleColor(Res.getColor(R.color.edu_chart_1))
                setCircleHoleColor(Res.getColor(R.color.edu_chart_1))
            }
            val set2 = LineDataSet(entries2, "第一批投档线").apply {
                color = Res.getColor(R.color.edu_chart_2)
                setCircleColor(Res.getColor(R.color.edu_chart_2))
                setCircleHoleColor(Res.getColor(R.color.edu_chart_2))
            }
            val set3 = LineDataSet(entries3, "当地分数线").apply {
                color = Res.getColor(R.color.edu_chart_3)
                setCircleColor(Res.getColor(R.color.edu_chart_3))
                setCircleHoleColor(Res.getColor(R.color.edu_chart_3))
            }

            info.lineData = LineData(set1, set2, set3)
            info.index++
        }

        // The lottery column feeds a combined chart: grouped bars for applicants and winners, plus
        // a win-rate line on the right axis.
        if (!TextUtils.isEmpty(school.lotteryYearNumber) && !TextUtils.equals(school.lotteryYearNumber, "[]")) {

            val year = GsonUtil.getGson()
                .fromJson<MutableList<LotteryYearNumber>>(school.lotteryYearNumber,
                    object : TypeToken<MutableList<LotteryYearNumber>>() {}.type)
            if (year.size > 1) {
                Collections.sort(year) { o1: LotteryYearNumber, o2: LotteryYearNumber ->
                    o1.year.compareTo(o2.year)
                }
            }
            // The axis starts at the first year without padding, because groupBars below lays out
            // the groups from that same x.
            minYear_2 = year[0].year.toFloat()
            maxYear_2 = (year[year.size-1].year + 1).toFloat()
            val localArray: MutableList<Float> = ArrayList()
            for (data in year) {
                data.lotteryNumber?.toFloatOrNull()?.let { localArray.add(it) }
            }
            var localMax = 0f
            if (localArray.isNotEmpty()) localMax = localArray.max()

            val townArray: MutableList<Float> = ArrayList()
            for (data in year) {
                data.winNumber?.toFloatOrNull()?.let { townArray.add(it) }
            }
            var townMax = 0f
            if (townArray.isNotEmpty()) townMax = townArray.max()

            // Uses the same plus-one-hundred maximum as the score chart, taken over the lottery
            // and winner counts.
            maxScore_2 = (Math.max(localMax, townMax) / 100f + 1) * 100f
            labelCount_2 = year.size

            // 中签率的上下限取整到10
            val rateArray: MutableList<Float> = ArrayList()
            for (data in year) {
                data.winningRate?.toFloatOrNull()?.let { rateArray.add(it) }
            }
            // Example: rates 23.5 and 67.2 give bounds 20 and 70, because truncation floors the
            // minimum and ceil raises the maximum. With no parsable rate the axis falls back to 0
            // to 100.
            if (rateArray.isNotEmpty()) {
                val minRate = rateArray.min()
                val maxRate = rateArray.max()
                minWinRate = ((minRate / 10f).toInt() * 10).toFloat()
                maxWinRate = (Math.ceil(maxRate / 10.0).toInt() * 10).toFloat()
            } else {
                minWinRate = 0f
                maxWinRate = 100f
            }

            val entries1: MutableList<BarEntry> = ArrayList()
            val entries2: MutableList<BarEntry> = ArrayList()
            val entries3: MutableList<Entry> = ArrayList()

            // Zero and unparsable values are skipped here, just as in the line chart.
            for (i in year.indices) {
                year[i].lotteryNumber?.toFloatOrNull()?.let {
                    if (it != 0f) {
                        entries1.add(BarEntry(year[i].year.toFloat(), it))
                    }
                }

                year[i].winNumber?.toFloatOrNull()?.let {
                    if (it != 0f) {
                        entries2.add(BarEntry(year[i].year.toFloat(), it))
                    }
                }

                year[i].winningRate?.toFloatOrNull()?.let{
                    if (it != 0f) {
                        // 折线点横向偏移到对应年份的柱组内
                        entries3.add(Entry(year[i].year + groupSpace / 2f + bWidth, it))
                    }
                }
            }
            val set1 = BarDataSet(entries1, "历年摇号人数").apply {
                color = Res.getColor(R.color.edu_chart_1)
                valueTextColor = Res.getColor(R.color.edu_chart_1)
                valueTextSize = 15F
            }
            val set2 = BarDataSet(entries2, "历年中签人数").apply {
                color = Res.getColor(R.color.edu_chart_2)
                valueTextColor = Res.getColor(R.color.edu_chart_2)
                valueTextSize = 15F
            }

            // Both bar sets use width bWidth. The formatter prints whole numbers, so 123.0 shows
            // as 123.
            val barData = BarData(set1, set2).apply {
                setBarWidth(bWidth)
                setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String = value.toInt().toString()
                })
            }
            // Lays out groups side by side from minYear_2 in entry order, one group per 1.0 x
            // unit. The win-rate point at year+0.15+0.35 = year+0.5 then sits at the centre of a
            // group that starts at that year.
            barData.groupBars(minYear_2, groupSpace, barSpace)

            // The win-rate line is plotted against the right axis, and its values get a percent
            // suffix, so 35.5 shows as "35.5%".
            val set3 = LineDataSet(entries3, "中签率").apply {
                color = Res.getColor(R.color.edu_chart_3)
                setCircleColor(Res.getColor(R.color.edu_chart_3))
                setCircleHoleColor(Res.getColor(R.color.edu_chart_3))
                circleRadius = 4f
                lineWidth = 2f
                setDrawValues(true)
                valueTextSize = 15F
                valueTextColor = Res.getColor(R.color.edu_chart_3)
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String = "$value%"
                }
                axisDependency = YAxis.AxisDependency.RIGHT
            }
            // The bar data and the line data are attached to one CombinedData, so both draw on the
            // same x axis.
            val combinedData = CombinedData().apply {
                setData(barData)
                setData(LineData(set3))
            }
            info.combinedData = combinedData

            info.index ++
        }
    }

    var showMoreSchool = ObservableInt(1)
    var showMoreUniversity = ObservableInt(1)
    var showMoreAbroad = ObservableInt(1)
    var showMoreCell = ObservableInt(1)

    val schoolLevelText = mutableListOf("幼儿园", "小学", "初中", "高中")
    val schoolStatsText = mutableListOf("公办", "民办", "民转公过渡期")
    val schoolDistrictText = mutableListOf("主城", "区县")
    val secondaryDistrictText = mutableListOf(
        "",
        "上城", "拱墅", "西湖", "滨江", "钱塘",
        "萧山", "临安", "余杭", "富阳", "建德",
        "桐庐", "淳安", "临平"
    )
    val schoolDormText = mutableListOf("走读", "寄宿", "寄宿&走读")

    /**
     * Fills enrollNum on each source in place for the given year. If the yearEnrollNum list
     * parses, enrollNum takes the score of the entry whose year matches, or "-" when none does.
     * Example: year "2023" with entries 2022 and 2023 takes the 2023 score.
     */
    fun handleList(year: String, list: List<SchoolStudentSource>) {
        for (source in list) {
            if (source.yearEnrollNum != "" && source.yearEnrollNum != "[]") {
                val enrollList: List<YearEnrollNum>? = GsonUtil.getGson().fromJson(source.yearEnrollNum,
                    object : TypeToken<List<YearEnrollNum>>() {}.type)
                if (!enrollList.isNullOrEmpty()) {
                    source.enrollNum = enrollList.firstOrNull { it.year == year }?.score ?: "-"
                } else {
                    source.enrollNum = "-"
                }
            } else if (source.enrollNum == "0") {
                source.enrollNum = "-"
            }
        }
    }

    /**
     * Appends to info's lists, so calling this twice on the same EduOverview duplicates their
     * entries. Each non-empty column adds one to info.index.
     */
    fun handlePrimaryAndMiddle(school: School, info: EduOverview) {
        info.districtScope = school.districtScope

        if (!TextUtils.isEmpty(school.cellName) && !TextUtils.equals(school.cellName, "[]")) {
            info.cellName.addAll(GsonUtil.getGson().fromJson<MutableList<CellName>>(school.cellName,
                object : TypeToken<MutableList<CellName>>() {}.type))
            info.index ++
        }

        if (!TextUtils.isEmpty(school.counterpartSchool) && !TextUtils.equals(school.counterpartSchool, "[]")) {
            val list: List<CounterpartSchool> = GsonUtil.getGson().fromJson(school.counterpartSchool,
                object : TypeToken<List<CounterpartSchool?>?>() {}.type)
            // Drops counterpart groups that have no schools. index still goes up even if every
            // group is dropped.
            for (counterpart in list) {
                if (counterpart.schoolList.isNotEmpty()) {
                    info.counterpartSchool.add(counterpart)
                }
            }
            info.index ++
        }

        if (!TextUtils.isEmpty(school.earlyWarning) && !TextUtils.equals(school.earlyWarning, "[]")) {
            info.warning.addAll(GsonUtil.getGson().fromJson<MutableList<EarlyWarning>>(school.earlyWarning,
                object : TypeToken<MutableList<EarlyWarning>>() {}.type))
            info.index ++
        }

        if (!TextUtils.isEmpty(school.previousDiversion) && !TextUtils.equals(school.previousDiversion, "[]")) {
            info.previous.addAll(GsonUtil.getGson().fromJson<MutableList<PreviousDiversion>>(school.previousDiversion,
                object : TypeToken<MutableList<PreviousDiversion>>() {}.type))
            info.index ++
        }
    }

    /**
     * Returns "0" for "0" or an empty string. Otherwise it parses the text as an Allocation and
     * returns its max field.
     */
    fun getShowYear(onLine: String): String {
        if (onLine == "0" || onLine == "") {
            return "0"
        }
        val gson = GsonUtil.getGson()
        val allocation: Allocation =
            gson.fromJson(onLine, object : TypeToken<Allocation>() {}.type)
        return allocation.max
    }

    var refreshResume: Boolean = false
    var board_info: Board? = null
    var shopId = "0"
    var exhibitorId = ""
    var eduAllData: EduAllData? = null
    var answer: Answer? = null
    var board_author_uid = 0L
    var boardThreadList: GetAlbumListResponseData? = null

    /**
     * Runs the request chain in viewModelScope and calls onLoaded on the main thread once every
     * await has returned, whether the requests failed or not.
     */
    fun getData(onLoaded: () -> Unit = this::doNothing) {
        // Guards against a missing board id, for example when dataInit found no bid in the Bundle.
        if (bid == 0L) {
            "bid为空".shortToast()
            return
        }
        // Resets deduplication, so a reload returns albums that toHeavyList has already seen.
        set.clear()
        viewModelScope.launch {
            // The board threads, additional and perm requests are all started before any is
            // awaited. Later requests depend on results: branch school and exhibitor id need
            // shopId from the board's shop_extra, edu data needs exhibitorId, and the answer
            // request builds its key from shopId. A failed request becomes null through
            // getOrNull. When boardThreads is null, school, eduAllData and answer keep the values
            // from any earlier load.
            val boardThreadsResult = getResult(this, { loadBoardThreadList() })
            val boardAdditionalResult = getResult(this, { loadBoardAdditional() })
            val boardPermResult = getResult(this, { loadBoardPerm() })
            val boardThreads = boardThreadsResult.await().getOrNull()
            if (boardThreads != null) {
                boardThreadList = boardThreads
                val tempBoardInfo = boardThreads.boardInfo
                val shopExtra = tempBoardInfo.shop_extra
                if (shopExtra.isNotEmpty()) {
                    val extraData = GsonUtil.getGson().fromJson(tempBoardInfo.shop_extra, ShopExtraData::class.java)
                    shopId = getShopId(extraData)
                    shopName = getShopName(extraData)
                    if (shopId != "0") {
                        val schoolResult = getResult(this, { loadBranchSchool() })
                        val exhibitorResult = getResult(this, { loadExhibitorId() })
                        school = schoolResult.await().getOrNull()
                        val exhibitor = exhibitorResult.await().getOrNull()
                        val hasExhibitor = exhibitor != null
                        if (hasExhibitor) {
                            exhibitorId = exhibitor?.data.orEmpty()
                            if (exhibitorId.isNotBlank()) {
                                val eduAllDataResult = getResult(this, { loadEduAllData() })
                                eduAllData = eduAllDataResult.await().getOrNull()
                            }
                        }
                    }
                }
                // The board author's uid is taken before the answer request, which runs whether or
                // not a shop was found.
                board_author_uid = boardThreads.boardInfo.uid
                val answerResult = getResult(this, { loadAnswer() })
                answer = answerResult.await().getOrNull()
            }
            // These two requests have been running since the start of the coroutine, so their
            // awaits only collect results that are already on the way.
            boardAdditionalData = boardAdditionalResult.await().getOrNull()
            perm = boardPermResult.await().getOrNull()
            // Switches to the main thread so onLoaded can touch views or LiveData.
            withContext(Dispatchers.Main) {
                notifyDataReady(onLoaded)
            }
        }
    }

    /**
     * Builds "_city_shopId", for example "_x_123" for city "x" and shop "123". shopId is "0" until
     * getData finds a shop.
     */
    fun getCodeCityShopID() = String.format("_%s_%s", AppContent.getCityName(), shopId)

    private suspend fun loadBoardThreadList(): GetAlbumListResponseData {
        // Requests page 1. The !! throws when the API returns null.
        return RetrofitFactory.getApi().getBoardThreadList(bid, 1)!!
    }

    private suspend fun loadBoardAdditional(): GetBoardAdditionalResponseData {
        return fetchBoardAdditional(this)
    }

    private suspend fun loadBoardPerm(): GetBoardPermResponseData {
        return RetrofitFactory.getApi().getBoardPerm(bid)!!
    }

    private suspend fun loadBranchSchool(): BranchSchool {
        return fetchBranchSchool(this@EduViewModel)
    }

    private suspend fun loadExhibitorId(): ExhibitorId {
        return RetrofitFactory.getApi().getExhibitorId(shopId)
    }

    private suspend fun loadEduAllData(): EduAllData {
        return fetchEduAllData(this)
    }

    private suspend fun loadAnswer(): Answer? {
        // The answers of the board author's shop page.
        return fetchAnswerContentPageInfo(this)
    }

    private fun doNothing() {}

    private fun notifyDataReady(onLoaded: () -> Unit) {
        onLoaded()
    }

    /**
     * getLong and getBoolean fall back to 0 and false for missing keys. A missing city falls back
     * to "hangzhou".
     */
    fun dataInit(bundle: Bundle) {
        bid = bundle.getLong(BID)
        cityName = bundle.getString(CITY) ?: "hangzhou"
        isMe = bundle.getBoolean(ME)
    }

    var drawable: GradientDrawable? = null

    var currentTabP = -1

    lateinit var screen: Screen

    /**
     * Must run before anything reads screen, which is lateinit. Example for imgH: a 1080 px screen
     * at density 3 gives (1080-195)/3 = 295 px for each of three images in a row.
     */
    fun setSize() {
        screen = CommonUtil.getScreen(application)
        width = screen.s_width - CommonUtil.dip2px(application, 30f)
        dp12_5 = CommonUtil.dip2px(application, 12.5f)
        dp7 = CommonUtil.dip2px(application, 7f)
        dp15 = CommonUtil.dip2px(application, 15f)
        dp10 = CommonUtil.dip2px(application, 10f)
        tabPadding = CommonUtil.dip2px(application, 18.5f)
        imgSpace = DensityUtil.dp2px(application, 5f)
        imgH = (screen.s_width - DensityUtil.dp2px(application, 65f)) / 3
        designerImgW = (screen.s_width - DensityUtil.dp2px(application, 25f)) / 4
        mImgMargin = DensityUtil.dp2px(application, 4.5f)
        mImgWidth = (screen.s_width - DensityUtil.dp2px(application, 39f)) / 3
        headerFlagUrl = SpUtil.get("decorator_group")
    }

    /**
     * Group layout constants used by initChart. Also see barSpace.
     */
    val groupSpace: Float = 0.3f
    val bWidth: Float = 0.35f

    fun gotoMini(route: String) {
        UniAppHelper.uniAppOperation("129", "2",route, App.mTopActivity)
    }

    /**
     * Adds two rows: a title row of type 80, then a detail row of the given type that carries any.
     * A count of -1 leaves the count out of the title. Otherwise the title becomes, for example,
     * "Title（5）" with full-width parentheses. Returns the same list it was given.
     */
    fun addItem(list: MutableList<BusinessGTLItem>, any: Any, count: Int, isMore: Boolean, descTitle: String, type: Int): List<BusinessGTLItem> {
        // 绘制分割标题
        var des = 80
        val item = BusinessGTLItem(des,
            BusinessGTLTitle(if (count == -1) descTitle else "$descTitle（$count）"), descTitle)
            .setShowMore(isMore)
        list.add(item)
        des = type
        val detail = BusinessGTLItem(des, any, descTitle)
            .setShowMore(isMore)
            .setCount(count)
        list.add(detail)
        return list
    }

    fun addItem(list: MutableList<BusinessGTLItem>, any: List<*>, count: Int, isMore: Boolean, descTitle: String, type: Int): List<BusinessGTLItem> {
        // 绘制分割标题
        if (any.isEmpty()) return list
        var des = 80
        val item = BusinessGTLItem(des,
            BusinessGTLTitle(if (count == -1) descTitle else "$descTitle（$count）"), descTitle)
            .setShowMore(isMore)
        list.add(item)
        des = type
        val detail = BusinessGTLItem(des, any, descTitle)
            .setShowMore(isMore)
            .setCount(count)
        list.add(detail)
        return list
    }

    /**
     * Loads thread list page tab with the same API as the first load, which uses 1, and posts the
     * Result to thread.
     */
    fun loadMore(tab: Int) {
        getResult({
            RetrofitFactory.getApi()
                .getBoardThreadList(bid, tab)
        }) {
            postThreadResult(this, it)
        }
    }

    /**
     * Rewrites each album in place: picture URLs, picture count, video fields and, for some thread
     * types, content. The list is cast to MutableList so that nulls can be removed.
     */
    fun doParsePicList(list: List<AlbumInfo?>?) {
        if (!list.isNullOrEmpty()) {
            (list as MutableList<AlbumInfo?>).removeAll(setOf(null))

            for (album in list) {
                if (album == null) continue

                val sobjurl: MutableList<String> = ArrayList()
                val boyurl: MutableList<String> = ArrayList()

                // hasVideo only reflects the album's own videoAddr from before parsing. A video
                // URL found in extra does not set it.
                var hasVideo = false
                if (CommonUtil.isNotEmpty(album.videoAddr)) {
                    hasVideo = true
                    album.isHoldVideo = true
                }
                try {
                    run {
                        // 列表式数据-boyurl
                        var content = album.images
                        // images is a JSON array of strings. Entries that start with "[" are
                        // skipped, so nested arrays are not taken as URLs.
                        if (CommonUtil.isNotEmpty(content) && "[]" != content) {
                            val datas = JSONArray(content)
                            for (j in 0 until datas.length()) {
                                content = datas.getString(j)
                                if (CommonUtil.isNotEmpty(content)) {
                                    if (!content.startsWith("[")) boyurl.add(content)
                                }
                            }
                        }

                        // 卡片式数据-sobjurl
                        content = if (album.threadDetail == null) "" else album.threadDetail.extra
                        // Parses threadDetail.extra as a JSON object. A JSONException at any point
                        // stops the rest of the parsing for this album, but the URLs gathered so
                        // far are still used below.
                        if (CommonUtil.isNotEmpty(content)) {
                            val json = JSONObject(content)

                            if (json.has("imageUrls")) {
                                val detailImgs = json.getString("imageUrls")
                                if (CommonUtil.isNotEmpty(detailImgs)) {
                                    // imageUrls is a comma-separated string. Empty trailing parts
                                    // and parts that start with "[" are dropped.
                                    val imgs =
                                        detailImgs.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    if (imgs.isNotEmpty()) {
                                        for (img in imgs) {
                                            if (CommonUtil.isNotEmpty(img) && !img.startsWith("["))
                                                sobjurl.add(img)
                                        }
                                    }
                                }
                            }

                            if (json.has("picNum")) {
                                album.picNum = json.getInt("picNum")
                            }

                            if (json.has("item")) {
                                album.item = json.getInt("item")
                            }

                            // The extra video URL is used only if the album had none. Its cover is
                            // the first card image, when one exists.
                            if (json.has("videoUrl")) {
                                if (!hasVideo) {
                                    album.videoAddr = json.getString("videoUrl")
                                    if (CommonUtil.isNotEmpty(album.videoAddr)) {
                                        album.isHoldVideo = true
                                        if (sobjurl.isNotEmpty())
                                            album.videoAddrPic = sobjurl[0]
                                    }
                                }
                            }

                            // For type 0, summary replaces content only while tid equals ref_tid.
                            // That comparison runs before ref_tid and tid are overwritten from the
                            // JSON. getString throws when summary is missing, which ends parsing
                            // for this album.
                            if (album.threadType == 0 && album.threadDetail != null) {
                                if (album.tid == album.ref_tid) {
                                    if (CommonUtil.isNotEmpty(json.getString("summary"))) {
                                        album.content =
                                            json.getString("summary")
                                    }
                                }
                                if (json.has("ref_tid")) {
                                    album.ref_tid = json.getLong("ref_tid")
                                }
                                if (json.has("tid")) {
                                    album.tid = json.getLong("tid")
                                }
                            } else if (8 == album.threadType && CommonUtil.isNotEmpty(album.content)) {

                                // Spaces are removed before the markers are searched, so "B 套"
                                // still matches.
                                content = album.content
                                content = content.replace(" ", "")
                                // When a "*" appears after position 0 and before the "B套" marker,
                                // the text is cut at the marker. If the marker is missing,
                                // menuIndex is -1 and the full text is kept.
                                val menuIndex = content.indexOf("B套")
                                val firstSplitIndex = content.indexOf("*")
                                if (1 <= firstSplitIndex && firstSplitIndex < menuIndex) {
                                    content = content.substring(0, menuIndex)
                                }
                                if (CommonUtil.isNotEmpty(content)) {
                                    val policyData = content.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                    // Example: "A套午餐*汤*饭" splits into three parts. That gives
                                    // menuSize 2, subject "午餐", and content "汤" and "饭" on two
                                    // lines.
                                    album.menuSize = policyData.size - 1
                                    if (policyData.size > 1) {
                                        if (CommonUtil.isNotEmpty(policyData[0])) {
                                            album.subject = policyData[0].replace("A套", "")
                                        }
                                        val builder = StringBuilder()
                                        // At most seven dish lines are kept, indices 1 to 7.
                                        for (i in 1 until policyData.size.coerceAtMost(8)) {
                                            if (i > 1) {
                                                builder.append("\n")
                                            }
                                            builder.append(policyData[i])
                                        }
                                        album.content = builder.toString()
                                    }
                                }
                            } else if (7 == album.threadType && CommonUtil.isNotEmpty(album.content)) {
                                content = album.content

                                // For type 7, three label-to-next-label slices are joined with
                                // line breaks. A slice is taken only when both labels exist in
                                // that order. When no slice is found, content stays unchanged.
                                var dayNum = content.indexOf("容纳桌数")
                                val orderNum = content.indexOf("起订桌数")
                                val hotelType = content.indexOf("酒店类型")
                                val dayPrice = content.indexOf("每桌起价")
                                var area = content.indexOf("选择区域")

                                var value = ""
                                if (dayNum > -1 && orderNum > dayNum)
                                    value += (content.substring(dayNum, orderNum) + "\n")
                                if (orderNum > -1 && hotelType > orderNum)
                                    value += (content.substring(orderNum, hotelType) + "\n")
                                if (dayPrice > -1 && area > dayPrice)
                                    value += (content.substring(dayPrice, area) + "\n")
                                if (CommonUtil.isNotEmpty(value))
                                    album.content = value
                            }
                        }
                    }
                } catch (e: JSONException) {
                    LoggerUtil.error(e)
                }

                // For original threads (ref_tid == tid), card images win and picture lists fall
                // back to list images. For other threads, list images win when present or when
                // there is a video, and picNum is always the list image count. null means neither
                // list had images.
                val urls = if (sobjurl.isNotEmpty() || boyurl.isNotEmpty())
                    if (album.ref_tid == album.tid) {
                        if (sobjurl.isEmpty()) {
                            album.picNum = boyurl.size
                            boyurl
                        } else sobjurl
                    } else {
                        album.picNum = boyurl.size
                        if (boyurl.isNotEmpty() || hasVideo) boyurl else sobjurl
                    }
                else null

                var photoUrls = urls
                // 加入视频封面图
                if (urls.isNullOrEmpty() && hasVideo && CommonUtil.isNotEmpty(
                        album.videoAddrPic
                    )
                ) {
                    // With no images but a video cover, the cover becomes the only picture.
                    photoUrls = photoUrls ?: ArrayList()
                    photoUrls.add(album.videoAddrPic)
                }
                // Each URL goes through CommonUtil.imgToAtt3Size with the album's city and "m320x"
                // before it is stored in picList.
                if (!photoUrls.isNullOrEmpty()) {
                    val picList: ArrayList<String> = ArrayList(photoUrls.size)
                    for (photoUrl in photoUrls) {
                        picList.add(
                            CommonUtil.imgToAtt3Size(
                                photoUrl,
                                album.city_name,
                                "m320x"
                            )
                        )
                    }

                    // 单张图片时记录图片宽高
                    if (picList.size == 1) {
                        // Only a single picture records its size: the first value is width and the
                        // second is height, stored on threadDetail.
                        val size = StringUtil.getPictureSize(picList[0])
                        if (size != null && size.size == 2 && album.threadDetail != null) {
                            album.threadDetail.hight = size[1]
                            album.threadDetail.width = size[0]
                        }
                    }

                    album.picList = picList // 设置使用缩略的图

                    // 获取视频大小
                    if (CommonUtil.isNotEmpty(album.videoAddr)) {
                        // The video size is looked up only when there are pictures, using the same
                        // size helper on the video URL.
                        StringUtil.getPictureSize(album.videoAddr)?.let { album.videoSize = it }
                    }
                }
            }
        }
    }

}
