/*
 * Shows a user's home page, either the signed-in user's own or someone else's, inside a
 * MenuFragmentActivity: a collapsing app bar, pull-to-refresh, and a ViewPager2 of tabs whose
 * titles are drawn by a CommonNavigator indicator. MyHomePageViewModel holds the user info, tab
 * list and side-menu config. The observers in onFragmentCreated rebuild the tab titles, push
 * fragment ids into HomePageFragmentAdapter and fill the host activity's side menu. onResume picks
 * the overlay (teenage mode, blocked or normal) and decides whether to reload; refresh() calls
 * viewModel.getDatas and then posts a MyHomeRefreshEvent so child pages reload as well. The
 * EventBus subscription runs from onCreate to onDestroy, and both result launchers are registered
 * in onCreate; the public handlers are bound from the layout through the variable v.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.dravovo.camerasdk.model.CameraSdkParameterInfo
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.ChatActivity
import com.elrimex.elrimex.activity.EditHisInfoActivity
import com.elrimex.elrimex.activity.FansActivity
import com.elrimex.elrimex.activity.HisFriendActivity
import com.elrimex.elrimex.activity.HomeSearchActivity
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity
import com.elrimex.elrimex.activity.LoginActivity
import com.elrimex.elrimex.activity.MenuFragmentActivity
import com.elrimex.elrimex.activity.MyCodeActivity
import com.elrimex.elrimex.activity.NewPicPickActivity
import com.elrimex.elrimex.activity.NewReportActivity
import com.elrimex.elrimex.activity.SettingActivity
import com.elrimex.elrimex.activity.UserAvatarActivity
import com.elrimex.elrimex.activity.UserBlockListActivity
import com.elrimex.elrimex.common.ActivityStartTools
import com.elrimex.elrimex.common.CmdUtils
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.NearByHelper
import com.elrimex.elrimex.common.StringUtil
import com.elrimex.elrimex.common.TeenageSetting
import com.elrimex.elrimex.common.WebviewLoadUtil
import com.elrimex.elrimex.databinding.FragmentMyHomePageBinding
import com.elrimex.elrimex.databinding.HomeSlideMenuBinding
import com.elrimex.elrimex.databinding.HomeSlideMenuHeadBinding
import com.elrimex.elrimex.databinding.MyForbidLayoutBinding
import com.elrimex.elrimex.databinding.MyhomeAttentionDialogBinding
import com.elrimex.elrimex.fragment.AllPublishFragment
import com.elrimex.elrimex.fragment.BusinessGroupThreadListFragment
import com.elrimex.elrimex.fragment.HisZanFragment
import com.elrimex.elrimex.fragment.MyPubEmptyFragment
import com.elrimex.elrimex.kotlin.activity.MyAttentionActivity
import com.elrimex.elrimex.kotlin.activity.TeenageSetPwdActivity
import com.elrimex.elrimex.kotlin.api.response.Gathers
import com.elrimex.elrimex.kotlin.base.VMBaseFragment
import com.elrimex.elrimex.kotlin.extendfun.isDestory
import com.elrimex.elrimex.kotlin.extendfun.statistics
import com.elrimex.elrimex.kotlin.extendfun.shortToast
import com.elrimex.elrimex.kotlin.extendfun.longToast
import com.elrimex.elrimex.kotlin.extendfun.update
import com.elrimex.elrimex.kotlin.model.HomeConfigData
import com.elrimex.elrimex.kotlin.model.TabItem
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.single.AppPath
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.utils.ClickUtil
import com.elrimex.elrimex.kotlin.utils.DensityUtil
import com.elrimex.elrimex.kotlin.utils.PermissionUtil
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.kotlin.utils.SpUtil
import com.elrimex.elrimex.kotlin.viewModel.MyHomePageViewModel
import com.elrimex.elrimex.model.eventbus.BusinessInfoEvent
import com.elrimex.elrimex.model.eventbus.MessageEvent
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent
import com.elrimex.elrimex.view.CommonPopupWindow
import com.elrimex.elrimex.view.TextViewHelper
import com.elrimex.elrimex.view.dialog.AttenOkDialog
import com.elrimex.elrimex.view.dialog.CommonAttenDialog
import com.elrimex.elrimex.view.dialog.DelAttenDialog
import com.elrimex.elrimex.view.dialog.MarkDialog
import com.elrimex.elrimex.view.dialog.SelectDialog
import com.elrimex.elrimex.view.dialog.VipDialog
import com.elrimex.elrimex.view.guide.core.Controller
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyHomePageFragment : VMBaseFragment<MyHomePageViewModel, FragmentMyHomePageBinding>(R.layout.fragment_my_home_page) {
    override val viewModel: MyHomePageViewModel by viewModels()

    /**
     * Registered in initLauncher and launched by bgImgClick with the image picker; its result
     * carries a CameraSdkParameterInfo whose first image becomes the new background.
     */
    private lateinit var launcherBgImage: ActivityResultLauncher<Intent>
    /**
     * Registered in initLauncher and launched by onChat; ChatActivity may return a shield_status
     * extra, which is copied back into the view model.
     */
    private lateinit var launcherChat: ActivityResultLauncher<Intent>
    /**
     * Stays null until initView. Its getCount and getTitleView read viewModel.mTabsList directly,
     * so notifyDataSetChanged must be called every time that list or a tab count changes.
     */
    private var navAdapter: CommonNavigatorAdapter? = null
    /**
     * Once this popup has been created, showAttentionTip will not create another, because that
     * method requires this field to be null.
     */
    private var attentionTip: CommonPopupWindow? = null

    /**
     * One-shot flag so the first-tab statistic is sent once per fragment instance. It is sent from
     * whichever path first sees loaded user info with position 0 selected: onPageSelected or the
     * mUserInfo observer.
     */
    private var firstFabuStatistics = true

    private var guide: Controller? = null

    override fun initView() {
        // The expanded look: titleBar pads the toolbar below a see-through status bar. The offset
        // listener switches between this style and a white status bar as the app bar collapses and
        // expands.
        ImmersionBar
            .with(this)
            .titleBar(binding.toolbar)
            .keyboardEnable(true)
            .init()
        binding.vm = viewModel
        binding.v = this
        // Needed so LiveData read in the layout through vm updates the views automatically.
        binding.lifecycleOwner = this
        binding.refreshView.run {
            setProgressBackgroundColorSchemeResource(R.color.color_base)
            setColorSchemeResources(R.color.color_primary)
            setSize(SwipeRefreshLayout.DEFAULT)
            // The pull gesture already shows the spinner, so the first argument is false.
            // enablePublish is true so child pages also reload through MyHomeRefreshEvent, and
            // enableZan stays false.
            setOnRefreshListener {
                refresh(false, true)
            }
        }
        // The offset is 0 when the bar is fully expanded and grows negative as it collapses.
        // Refresh is enabled only at offset >= 0, so a pull-down over a partly collapsed header
        // scrolls the header instead of refreshing. Inside run, this is the collapsed flag: with
        // totalScrollRange 600, offset -600 gives true and -300 gives false.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offSet ->
            binding.refreshView.isEnabled = offSet >= 0
            (abs(offSet) >= appBarLayout.totalScrollRange).run {
                // Fully collapsed: the toolbar gets a top margin and the status bar turns white
                // with dark icons.
                if (this) {
                    ImmersionBar.with(this@MyHomePageFragment)
                        .reset()
                        .titleBarMarginTop(binding.toolbar)
                        .statusBarColor(R.color.white)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true)
                        .init()
                } else if (!isForbid()) {
                    // Expanded again: restore the see-through style, but not on a forbidden page,
                    // where the forbid overlay keeps the white style set by the mUserInfo
                    // observer.
                    ImmersionBar.with(this@MyHomePageFragment)
                        .reset()
                        .titleBar(binding.toolbar)
                        .keyboardEnable(true)
                        .init()
                }
                // Only for user_type 1 are the business-thread and education pages told whether
                // the bar is collapsed. They are looked up among child fragments because
                // FragmentStateAdapter(fragment) adds pages to this fragment's
                // childFragmentManager.
                if (viewModel.mUserInfo.value?.user_type == 1) {
                    childFragmentManager.fragments.firstOrNull {
                        it is BusinessGroupThreadListFragment
                    }?.let { fragment ->
                        (fragment as BusinessGroupThreadListFragment).setVisibility(this)
                    }
                    childFragmentManager.fragments.firstOrNull {
                        it is EduFragment
                    }?.let { fragment ->
                        (fragment as EduFragment).setVisibility(this)
                    }
                }
                // Written only when the state actually changes, not on every offset callback
                // during a scroll.
                if (viewModel.mAppBarClosed.get() != this) {
                    viewModel.mAppBarClosed.set(this)
                }
            }
        })
        // getCount reads mTabsList, which may be empty until user info arrives, so the indicator
        // starts with no titles.
        navAdapter = TabsNavigatorAdapter()
        binding.magicIndicator.run {
            navigator = CommonNavigator(this@MyHomePageFragment.context).apply {
                adapter = navAdapter
                scrollPivotX = 0.7f
                // Adjust mode spreads the titles across the full indicator width instead of
                // letting them scroll.
                isAdjustMode = true
            }
        }
        binding.viewPager.run {
            // The pager does not save or restore its own state, so after recreation the pages are
            // rebuilt from the view model's data.
            isSaveEnabled = false
            adapter = HomePageFragmentAdapter(this@MyHomePageFragment)
            // With swiping disabled, pages change only through title clicks in
            // TabsNavigatorAdapter or by setting currentItem in code.
            isUserInputEnabled = false //禁止左右滑动，不会影响内部的上下滑动
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.magicIndicator.onPageSelected(position)
                    // Needs loaded user info, at least one tab and position 0. For a user_type 1
                    // page whose first tab is type 3 one code is sent; otherwise, on another
                    // user's page whose first tab is type 0, a different code is sent.
                    if (firstFabuStatistics && viewModel.mUserInfo.value != null && viewModel.mTabsList.size > 0 && position == 0) {
                        firstFabuStatistics = false
                        viewModel.mUserInfo.value?.run {
                            if (user_type == 1 && viewModel.mTabsList[position].type == 3) {
                                "480008".statistics()
                            } else if (!viewModel.isMe) {
                                if (viewModel.mTabsList[position].type == 0) {
                                    "470018".statistics()
                                }
                            }
                        }

                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    binding.magicIndicator.onPageScrollStateChanged(state)
                }
            })
        }

        // Called once each time the view is built, not on every refresh.
        viewModel.recordUserViewHome()
    }

    /**
     * Compares fragment ids by value. Contents always count as equal, so only inserts, removes and
     * moves are sent, never change events. A changed id at the same position becomes a remove plus
     * an insert: old [0, 1, 2] and new [4, 1, 2] remove and re-insert position 0, so a new
     * fragment is created there.
     */
    inner class PagerDiff(val oldIds: List<Int>, val newIds: List<Int>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldIds.size
        }

        override fun getNewListSize(): Int {
            return newIds.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldIds[oldItemPosition] == newIds[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }

    }

    /**
     * Keeps the tabs and a parallel list of fragment ids. The ids also serve as stable item ids,
     * so FragmentStateAdapter keeps a page's fragment while its id survives and creates a new one
     * when the id changes.
     */
    inner class HomePageFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private val list = mutableListOf<TabItem>()
        private val fragmentIds = mutableListOf<Int>()

        /**
         * The ids come by position from viewModel.mTabsList through getFragmentId, not from the
         * list argument. The caller therefore has to pass that same list, or one of the same
         * length, or the lookup goes out of range.
         */
        fun setDatas(list: List<TabItem>) {
            val newFragmentIds = list.indices.map { i ->
                getFragmentId(i)
            }.toMutableList()
            // Diffs against the old ids before they are cleared. Updates are dispatched only after
            // both lists hold the new data, so item count and item id already match the new state
            // when the adapter reacts.
            val diff = DiffUtil.calculateDiff(PagerDiff(fragmentIds, newFragmentIds))
            this.list.clear()
            this.list.addAll(list)
            fragmentIds.clear()
            fragmentIds.addAll(newFragmentIds)
            diff.dispatchUpdatesTo(this)
        }

        // 4 is the empty page of an own home without posts, 5 the education page
        fun getFragmentId(pos: Int): Int {
            // Example: on your own home with mPubTotalNum 0, type 0 maps to 4, which
            // createFragment turns into MyPubEmptyFragment. Once posts exist the id becomes 0, so
            // the diff swaps in AllPublishFragment. Types 1 and 2 keep their own value.
            return when (val type = viewModel.mTabsList[pos].type) {
                0 -> {
                    if (viewModel.mPubTotalNum == 0 && viewModel.isMine()) {
                        4
                    } else {
                        0
                    }
                }
                3 -> {
                    if (viewModel.isEdu && CommonUtil.isElrimexPackage()) {
                        5
                    } else {
                        3
                    }
                }
                else -> {
                    type
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Item ids are fragment ids, not positions. Each tab therefore needs a distinct id,
         * because the id alone identifies its fragment.
         */
        override fun getItemId(position: Int): Long {
            return fragmentIds[position].toLong()
        }

        /**
         * Must agree with getItemId: FragmentStateAdapter uses it to decide which stored fragments
         * to drop after a data change. A linear scan is enough for a handful of tabs.
         */
        override fun containsItem(itemId: Long): Boolean {
            for (number in fragmentIds) {
                if (number.toLong() == itemId) {
                    return true
                }
            }
            return false
        }

        /**
         * Arguments capture the view model's values at creation time. Later changes reach
         * AllPublishFragment through updateGatherFragmentVisible in the mUserInfo observer, not
         * through recreation. Id 4 and any unmapped id fall through to MyPubEmptyFragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (fragmentIds[position]) {
                // Counts fall back to 0 when user info or mOther is not loaded yet.
                0 -> AllPublishFragment.newInstance(
                    viewModel.mUid,
                    viewModel.isMe,
                    viewModel.mUserInfo.value?.threads ?: 0,
                    viewModel.mUserInfo.value?.comments ?: 0,
                    viewModel.mOther?.user_xz_count ?: 0,
                    viewModel.mOther?.user_zu_count ?: 0,
                    Gathers(viewModel.mGathers)
                )
                1 -> HisZanFragment.newInstance(
                    viewModel.mUid,
                    viewModel.mZanLock,
                    0,
                    viewModel.isMe,
                    true
                )
                2 -> FavParentFragment()
                3 -> {
                    BusinessGroupThreadListFragment.getInstance(
                        viewModel.isMe,
                        viewModel.mOther?.bid ?: 0L,
                        viewModel.mDomainCity
                    )
                }
                5 -> {
                    EduFragment.newInstance(
                        viewModel.mOther?.bid ?: 0L,
                        isMe = viewModel.isMe
                    )
                }
                else -> MyPubEmptyFragment()
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // even though the fragment lives on.
            blockEach.observe(viewLifecycleOwner) {
                // Only switches to the blocked layout. Showing the normal layout again is left to
                // onResume.
                if (viewModel.mBlockMe) {
                    binding.run {
                        search.visibility = View.GONE
                        more.visibility = View.VISIBLE
                        viewPager.visibility = View.GONE
                        magicIndicator.visibility = View.GONE
                        teenage.visibility = View.GONE
                        blockMe.visibility = View.VISIBLE
                    }
                }
            }
            // Each user-info emission rebuilds the tab list, redraws the titles and diffs the new
            // fragment ids into the pager, in that order, because setDatas reads the rebuilt
            // mTabsList.
            mUserInfo.observe(viewLifecycleOwner) {
                updateTabList()
                navAdapter?.notifyDataSetChanged()
                (binding.viewPager.adapter as? HomePageFragmentAdapter)?.setDatas(mTabsList)
                // Set by onResume after an account switch. The jump to the first tab is posted so
                // it runs after the pager has applied the diff.
                if (resetViewPagerFirst) {
                    resetViewPagerFirst = false
                    binding.viewPager.post {
                        binding.viewPager.currentItem = 0
                    }
                }
                // Second path for the one-shot statistic. It covers the case where page 0 was
                // selected before user info loaded, when onPageSelected still saw a null user.
                val currentItem = binding.viewPager.currentItem
                if (firstFabuStatistics && viewModel.mTabsList.size > 0 && currentItem == 0) {
                    firstFabuStatistics = false
                    if (viewModel.mUserInfo.value?.user_type == 1 && viewModel.mTabsList[0].type == 3) {
                        "480008".statistics()
                    } else if (!viewModel.isMe && viewModel.mTabsList[currentItem].type == 0) {
                        "470018".statistics()
                    }
                }
                // Forbidden pages get a full-size overlay (-1 is MATCH_PARENT) added on top of the
                // container. The message is chosen by comparing the group name with the same
                // literal that isForbid uses.
                if (this@MyHomePageFragment.isForbid()) {
                    ImmersionBar.with(this@MyHomePageFragment)
                        .reset()
                        .titleBarMarginTop(binding.toolbar)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init()
                    DataBindingUtil.inflate<MyForbidLayoutBinding>(layoutInflater, R.layout.my_forbid_layout, binding.container, false).run {
                        lifecycleOwner = this@MyHomePageFragment
                        v = this@MyHomePageFragment
                        content = if ("禁止访问" == it.group?.name) {
                            getString(R.string.forbid_home)
                        } else {
                            getString(R.string.zhuxiao_account)
                        }
                        binding.container.addView(root, -1, -1)
                    }
                }

                (childFragmentManager.fragments.firstOrNull {
                    // An existing posts page gets the fresh counts and gathers pushed in, since
                    // its arguments were fixed when it was created.
                    it is AllPublishFragment
                } as? AllPublishFragment)?.run {
                    updateGatherFragmentVisible(
                        viewModel.mUid,
                        it.threads,
                        it.comments,
                        viewModel.mOther?.user_xz_count ?: 0,
                        viewModel.mOther?.user_zu_count ?: 0,
                        viewModel.mGathers
                    )
                }
            }
            // Rebuilds the side menu inside the host activity's container, so the host must be a
            // MenuFragmentActivity or the cast throws. hasContent records whether a group has
            // already been added, so a divider line appears only between groups. Example: group1
            // empty and group2 filled gives a head without a line; a filled group3 then gets a
            // line.
            sidebar.observe(viewLifecycleOwner) {
                (activity as MenuFragmentActivity).container.removeAllViews()
                var hasContent = false
                it?.run {
                    if (group1.isNotEmpty()) {
                        addHead(hasContent, config_title, 0)
                        dealList(group1)
                        hasContent = true
                    }
                    if (group2.isNotEmpty()) {
                        addHead(hasContent, config_title, 1)
                        dealList(group2)
                        hasContent = true
                    }
                    if (group3.isNotEmpty()) {
                        addHead(hasContent, config_title, 2)
                        dealList(group3)
                        hasContent = true
                    }
                    if (group4.isNotEmpty()) {
                        addHead(hasContent, config_title, 3)
                        dealList(group4)
                        hasContent = true
                    }
                    if (group5.isNotEmpty()) {
                        addHead(hasContent, config_title, 4)
                        dealList(group5)
                        hasContent = true
                    }
                    // group6 appears only when SpUtil stores the string "true" under ISMAINID. It
                    // is the last group, so hasContent is not updated afterwards.
                    if (group6.isNotEmpty() && "true" == SpUtil["ISMAINID"]) {
                        addHead(hasContent, config_title, 5)
                        dealList(group6)
                    }
                }
            }
        }
    }

    fun addHead(line: Boolean, configTitle: List<String>, index: Int) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.home_slide_menu_head,
            binding.container,
            false
        )
        // binding.container only supplies layout params during inflation; the view is added to the
        // activity's container. If configTitle has fewer entries than index + 1, the head keeps
        // the text from its layout.
        DataBindingUtil.bind<HomeSlideMenuHeadBinding>(view)?.run {
            this.line.visibility = if (line) View.VISIBLE else View.GONE
            if (configTitle.size > index) {
                name.text = configTitle[index]
            }
        }
        (activity as MenuFragmentActivity).container.addView(view)
    }

    fun dealList(group: List<HomeConfigData.Group>) {
        for (it in group) {
            // An entry is hidden only when a present miniSupport or support check returns false. A
            // null config makes the comparison null != false, which counts as visible. Example:
            // miniSupport null and support check true, so the entry is shown.
            if (it.miniSupport?.let { mini ->
                    StringUtil.checkMiniVisible(context, mini.android)
                } != false && it.support?.let { app ->
                    StringUtil.checkVisible(context, app.android)
                } != false) {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.home_slide_menu,
                    binding.container,
                    false
                )
                DataBindingUtil.bind<HomeSlideMenuBinding>(view)?.run {
                    NearByHelper.loadImageDef(img, it.logo_url)
                    name.text = it.name
                    // The click records a statistic tagged with the entry's name, then opens its
                    // link through WebviewLoadUtil.
                    root.setOnClickListener { v ->
                        CommonUtil.setStatistics("470036-" + it.name)
                        WebviewLoadUtil.globalLoadUrl(context, it.link_url)
                    }
                }
                (activity as MenuFragmentActivity).container.addView(view)
            }
        }
    }

    /**
     * Returns 0 until user info has loaded.
     */
    fun getZanNum() = viewModel.mUserInfo.value?.zan_num ?: 0

    /**
     * True when the group name equals the literal or the group id is 55. Without user info it
     * returns false.
     */
    fun isForbid(): Boolean {
        viewModel.mUserInfo.value?.run {
            return "禁止访问" == group?.name || group?.gid == 55
        }
        return false
    }

    private fun refresh(refresh: Boolean = false, enablePublish: Boolean = false, enableZan: Boolean = false) {
        if (refresh) {
            // Only callers other than the pull gesture need the spinner turned on by hand.
            binding.refreshView.isRefreshing = true
        }
        // getDatas reports success as a Boolean. On success an optional MyHomeRefreshEvent is
        // posted, then the spinner stops and the app bar expands.
        viewModel.getDatas(true) {
            when (it) {
                true -> {
                    if (enablePublish) {
                        // Carries isMe, the zan flag, the business id (0 when mOther is missing)
                        // and the zan lock, so child pages can reload with matching settings.
                        EventBus.getDefault().post(MyHomeRefreshEvent(viewModel.isMe, enableZan, viewModel.mOther?.bid ?: 0, viewModel.mZanLock))
                    }
                }
                else -> {
                    // On failure the spinner is stopped and the empty overlay replaces the page;
                    // the app-bar expansion below is skipped.
                    binding.refreshView.isRefreshing = false
                    showEmpty()
                    return@getDatas
                }
            }
            // Reached only on success. Expanding the app bar brings the refreshed header back into
            // view.
            binding.refreshView.isRefreshing = false
            binding.appBarLayout.setExpanded(true)
        }
    }

    /**
     * Same white status-bar style as the forbid overlay, but with its own message and a no-user
     * image. It is added full size over the container.
     */
    private fun showEmpty() {
        ImmersionBar.with(this@MyHomePageFragment)
            .reset()
            .titleBarMarginTop(binding.toolbar)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        DataBindingUtil.inflate<MyForbidLayoutBinding>(layoutInflater, R.layout.my_forbid_layout, binding.container, false).run {
            lifecycleOwner = this@MyHomePageFragment
            v = this@MyHomePageFragment
            content = getString(R.string.forbid_home3)
            myForbidImg.setBackgroundResource(R.drawable.no_user)
            binding.container.addView(root, -1, -1)
        }
    }

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, which is why
     * onCreate calls this.
     */
    fun initLauncher() {
        // The picker returns its parameters under the same key they were sent with. Only the first
        // image is used, and a null or blank path does nothing.
        launcherBgImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.extras?.getSerializable("extra_camerasdk_parameter")?.run {
                val imageList = (this as CameraSdkParameterInfo).image_list
                if (!imageList.isNullOrEmpty() && !imageList[0].isNullOrBlank()) {
                    // Blocks the screen while updateBgImage runs and is dismissed in its callback,
                    // whatever the result.
                    val progressDialog = ProgressDialog(context)
                    progressDialog.setTitle(R.string.app_name)
                    progressDialog.setMessage(getText(R.string.my_update_bg))
                    progressDialog.show()
                    viewModel.updateBgImage(imageList[0]) {
                        progressDialog.dismiss()
                        // The result dialog is built only when activity.isDestory() yields a
                        // non-null activity.
                        this@MyHomePageFragment.activity.isDestory()?.run {
                            AlertDialog.Builder(this)
                                .setCancelable(true)
                                .setTitle(R.string.app_name)
                                .setMessage(if (it) R.string.my_background_success else R.string.my_background_failed)
                                .setPositiveButton(
                                    R.string.dialog_confirm
                                ) { dialog, which -> dialog.dismiss() }
                                .show()
                        }
                        // The background URL changes only on success, so a failed upload keeps the
                        // old image.
                        if (it) {
                            viewModel.mBgImgUrl.set(imageList[0])
                        }
                    }
                }
            }
        }

        launcherChat = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.run {
                // -1 is the default when the extra is absent. Only values of 0 or more are stored.
                getIntExtra("shield_status", -1).run {
                    if (this >= 0) {
                        viewModel.setShieldStatus(this)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusinessEvent(event: BusinessInfoEvent?) {
        event?.run {
            // Applies only on a business user's page (user_type 1) whose bid matches the event. It
            // updates the verification fields, the tab titles and the entrance name of existing
            // child pages. setDatas is not called, so the pager pages stay the same.
            if (viewModel.mUserInfo.value?.user_type == 1 && viewModel.mOther != null && event.bid == viewModel.mOther?.bid) {
                viewModel.mBusinessVerify.set(verify)
                viewModel.mBusinessCertifiedName.set(certifiedName)
                viewModel.mBusinessEntranceName.set(entranceName)
                viewModel.updateTabList()
                navAdapter?.notifyDataSetChanged()
                childFragmentManager.fragments.firstOrNull {
                    it is BusinessGroupThreadListFragment
                }?.let {
                    (it as BusinessGroupThreadListFragment).setEntranceName(entranceName)
                }
                childFragmentManager.fragments.firstOrNull {
                    it is EduFragment
                }?.let {
                    (it as EduFragment).setEntranceName(entranceName)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model reads uid, city, type and isMe from the arguments written by newInstance.
        arguments?.apply {
            viewModel.dataInit(this)
        }
        initLauncher()
        // Paired with the unregister in onDestroy, so events also arrive while the view is
        // detached.
        EventBus.getDefault().register(this)
    }

    fun onAvatar() {
        activity.isDestory()?.run {
            startActivity(Intent(this, UserAvatarActivity::class.java).apply {
                putExtra("avatarUrl", viewModel.mUserInfo.value?.avatar)
                // The extra is 1 for your own avatar and 0 otherwise.
                putExtra("isMine", if (viewModel.isMine()) 1 else 0)
            })
        }
    }

    fun onSearch() {
        ClickUtil.check()
        activity?.run {
            "800006".statistics()
            HomeSearchActivity.start(this, viewModel.mUid)
        }
    }

    fun onAttent(fromTop: Boolean) {
        ClickUtil.check()
        // isLogin returns false when the user is not signed in, and the method stops there.
        if (!ActivityStartTools.isLogin(context)) {
            return
        }
        // A pending follow tip is closed before any dialog or request.
        attentionTip?.close()
        if (viewModel.isAttention()) {
            // Already following: option 0 toggles special attention, option 1 edits the remark
            // name, and any other choice opens the unfollow dialog.
            CommonAttenDialog(context, R.style.MyDialog, if (viewModel.isSpecialAttention.get()) 1 else 0) { dialog, which ->
                when (which) {
                    0 -> {
                        specialAttention()
                    }
                    1 -> {
                        MarkDialog(context, viewModel.mUid, viewModel.mAliasName.get() as String?, 1)
                    }
                    else -> {
                        DelAttenDialog(context, viewModel.mUid, viewModel.mDomainCity)
                    }
                }
                dialog?.dismiss()
            }.run {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                show()
            }
        } else {
            // The statistic id combines a prefix, chosen by whether the top button or the lower
            // button was used, with the viewed uid.
            if (fromTop) {
                ("410407_" + viewModel.mUid).statistics()
            } else {
                ("410320_" + viewModel.mUid).statistics()
            }
            viewModel.doAttention {
                this@MyHomePageFragment.activity?.run {
                    // The callback may arrive after the activity is gone; then nothing is changed.
                    if (this@run.isDestroyed) {
                        return@doAttention
                    }
                    // A per-user counter starting at 1. The first three follows show AttenOkDialog
                    // and later ones a toast. Example: count 3 stores 4 and shows the dialog;
                    // count 4 only shows the toast.
                    val key = "ATTENUSER_${LoginUser.userId}"
                    val count = SpUtil[key, 1]
                    if (count <= 3) {
                        SpUtil.editor().putInt(key, count + 1).apply()
                        AttenOkDialog(activity).show()
                    } else {
                        "关注成功".longToast()
                    }
                    // Local state follows the request: attention set, attention data fetched
                    // again, and the fans count raised by one in place instead of reloading the
                    // user.
                    viewModel.setAttention(true)
                    viewModel.getAttentionData()
                    // In drawer mode the follow is also announced through EventBus.
                    if (viewModel.isDrawSide) {
                        EventBus.getDefault().post(MessageEvent("hisHomedoAttenDialog"))
                    }
                    viewModel.mUserInfo.value?.changgeFunsCount(1)
                    viewModel.mUserInfo.update()
                }
            }
        }
    }

    fun showAttentionTip() {
        // Shown only to a signed-in visitor who does not follow a non-forbidden user with at least
        // one post, and only when no tip exists yet.
        if (LoginUser.isLogin() && !viewModel.isAttention() && attentionTip == null && !viewModel.isMine() && viewModel.mUserInfo.value?.isForbid() == false && viewModel.mPubTotalNum > 0) {
            activity.isDestory()?.run {
                attentionTip = CommonPopupWindow(this, DataBindingUtil.inflate<MyhomeAttentionDialogBinding>(
                    this@MyHomePageFragment.layoutInflater,
                    R.layout.myhome_attention_dialog,
                    null,
                    false
                ).apply {
                    lifecycleOwner = this@MyHomePageFragment
                    v = this@MyHomePageFragment
                    avatar = viewModel.mUserInfo.value?.avatar
                }.root, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(95f)).apply {
                    // A full-width popup, 95dp tall, pinned to the bottom of the page.
                    showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
                }
                // Closes the tip after five seconds. TimerTask runs on a background thread, so the
                // close is posted to the view; if the view is gone, view is null and nothing
                // happens. Cancelling inside the task lets the timer thread end.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        this@MyHomePageFragment.view?.post {
                            this@MyHomePageFragment.attentionTip?.run {
                                close()
                            }
                        }

                    }
                }, 5000L)
            }
        }
    }

    fun specialAttention() {
        // Removing shows a toast at once; adding shows VipDialog. Both happen before the request
        // returns.
        when (viewModel.isSpecialAttention.get()) {
            true -> {
                "移出成功".shortToast()
            }
            else -> VipDialog(context, viewModel.mUserInfo.value?.getSexTA()).show()
        }
        // The request gets the toggled value, computed before the flip below. On failure the
        // attention data is fetched again to restore the real state.
        viewModel.optionSpecialAttention(!viewModel.isSpecialAttention.get()) {
            if (!it) {
                viewModel.getAttentionData()
            }
        }
        // The flag flips straight away, without waiting for the request.
        viewModel.isSpecialAttention.set(!viewModel.isSpecialAttention.get())
    }

    fun onAttentCount() {
        context?.run {
            // Your own page opens MyAttentionActivity unless teenage mode is on. Another user's
            // page opens HisFriendActivity on tab 0 with both counts.
            if (viewModel.isMine()) {
                "470026".statistics()
                if (TeenageSetting.isOpen()) {
                    return@run
                }
                MyAttentionActivity.start(this)
            } else {
                "470020".statistics()
                startActivity(Intent(this, HisFriendActivity::class.java).apply {
                    viewModel.mUserInfo.value?.run {
                        putExtra("attenNum", attend_count)
                        putExtra("fansNum", fans_count)
                    }
                    putExtra("hisUid", viewModel.mUid)
                    putExtra("pos", 0)
                })
            }
        }
    }

    fun onFansCount() {
        run {
            if (viewModel.isMine()) {
                "470027".statistics()
                // return@run leaves the lambda, so teenage mode opens nothing here.
                if (TeenageSetting.isOpen()) {
                    return@run
                }
                startActivity(Intent(context, FansActivity::class.java).apply {
                    putExtra("hisUid", viewModel.mUid)
                    putExtra("fromAddress", "我家")
                })
            } else {
                "470021".statistics()
                // Same activity as onAttentCount, but pos 1 opens it on the fans tab.
                startActivity(Intent(context, HisFriendActivity::class.java).apply {
                    viewModel.mUserInfo.value?.run {
                        putExtra("attenNum", attend_count)
                        putExtra("fansNum", fans_count)
                    }
                    putExtra("hisUid", viewModel.mUid)
                    putExtra("pos", 1)
                })
            }
        }
    }

    fun nextToRefresh() {
        // Read and cleared by onResume, and only acted on for your own page.
        viewModel.nextRefresh = true
    }

    fun QRcodeClick() {
        activity.isDestory()?.run {
            MyCodeActivity.start(this, viewModel.mUserInfo.value?.avatar, viewModel.mUserInfo.value?.user_name)
        }
    }

    fun chectToRefresh() {
        // Skips when a refresh is already running; otherwise does a full refresh that also tells
        // child pages to reload zans.
        if (!binding.refreshView.isRefreshing) {
            refresh(true, true, true)
        }
    }

    fun closeTeenage() {
        context?.run {
            TeenageSetPwdActivity.start(this, false)
        }
    }

    fun bgImgClick() {
        // Only your own page lets you change the background.
        if (viewModel.mUserInfo.value?.isMe() == true) {
            "400839".statistics()
            activity?.run {
                // The temp folders are created and the picker is launched whether or not
                // permission was granted; the picker receives the grant as hasPermission.
                PermissionUtil.getPermissionWithExplain(this, PermissionUtil.storage) { granted ->
                    File(AppPath.REPLY_PICTURE_TEMP).mkdirs()
                    File(AppPath.SMALL_PICTURE_TEMP).mkdirs()
                    launcherBgImage.launch(Intent(this, NewPicPickActivity::class.java).putExtras(Bundle().apply {
                        // Asks the picker for one image, with the camera and editing allowed.
                        putSerializable("extra_camerasdk_parameter", CameraSdkParameterInfo().apply {
                            setShow_camera(true)
                            setCanEdit(true)
                            setMax_image(1)
                        })
                    }).putExtra("hasPermission", granted))
                }
            }
        }
    }

    fun onCrownClick() {
        // A decoration link opens when show_decorator is "yes" and the link is not blank.
        // Otherwise, only on your own page, the profile editor opens.
        if ("yes" == viewModel.mCrownData.show_decorator && !viewModel.mCrownData.qipao_url.isNullOrBlank()) {
            context?.run {
                WebviewLoadUtil.globalLoadUrl(this, viewModel.mCrownData.qipao_url)
            }
        } else if (viewModel.isMine()) {
            context?.run {
                startActivity(Intent(this, EditHisInfoActivity::class.java).apply {
                    putExtra("isVisible", viewModel.mPrivate.get())
                })
            }
        }
    }

    private fun onBlackCancelSuccess() {
        "取消成功".shortToast()
        // Other screens refresh their block list through EventBus, and the block state here is
        // fetched again.
        EventBus.getDefault().post(MessageEvent("refreshBlockList"))
        viewModel.getBlockEach()
    }

    fun blackCancle() {
        // The success steps run only through updateBlack's callback.
        viewModel.updateBlack(false) {
            onBlackCancelSuccess()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent?) {
        // Dispatches on the message string. extra carries the payload for events that need one.
        event?.run {
            message?.run {
                when (this) {
                    "editHisinfo" -> {
                        viewModel.getUserDatas()
                    }
                    "isShowAttenTip" -> {
                        showAttentionTip()
                    }
                    "doBlackSuccess" -> {
                        viewModel.getBlockEach()
                    }
                    "drawSide" -> {
                        // Comparing with true makes a null or non-Boolean extra count as false.
                        viewModel.isDrawSide = (extra == true)
                    }
                    "changeUserName" -> {
                        if (viewModel.isMine()) {
                            // Only your own name changes, and it is set on the current value
                            // without a new LiveData emission.
                            viewModel.mUserInfo.value?.user_name = extra.toString()
                        }
                    }
                    "reFreshHisHome" -> {
                        refresh(true, true)
                    }
                    "doDelAttenDialog" -> {
                        viewModel.setAttention(false)
                        viewModel.mUserInfo.value?.changgeFunsCount(-1)
                        viewModel.mUserInfo.update()
                    }
                    "refreshMarkName" -> {
                        viewModel.mAliasName.set(extra.toString())
                    }
                    "refreshThreadNum" -> {
                        // Lowers the count of every type-0 tab by one. If a count drops below 0,
                        // getTitleView shows the title without a number.
                        viewModel.mTabsList.forEach {
                            if (it.type == 0) {
                                it.num = it.num - 1

                            }
                        }
                        navAdapter?.notifyDataSetChanged()
                    }
                    "refreshAvatar" -> {
                        // Skipped while a refresh is running, because that refresh already reloads
                        // the user.
                        if (!binding.refreshView.isRefreshing) {
                            viewModel.getUserDatas()
                        }
                    }
                    "loginOut" -> {
                        activity.isDestory()?.run {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Visibility priority: teenage mode, then being blocked by this user, then the normal
        // page.
        if (TeenageSetting.isOpen()) {
            binding.run {
                search.visibility = View.GONE
                more.visibility = View.GONE
                viewPager.visibility = View.GONE
                magicIndicator.visibility = View.GONE
                teenage.visibility = View.VISIBLE
                blockMe.visibility = View.GONE
            }
        } else if (viewModel.mBlockMe) {
            binding.run {
                search.visibility = View.GONE
                more.visibility = View.VISIBLE
                viewPager.visibility = View.GONE
                magicIndicator.visibility = View.GONE
                teenage.visibility = View.GONE
                blockMe.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                search.visibility = View.VISIBLE
                more.visibility = View.VISIBLE
                viewPager.visibility = View.VISIBLE
                magicIndicator.visibility = View.VISIBLE
                teenage.visibility = View.GONE
                blockMe.visibility = View.GONE
            }
        }
        // A changed city clears mDomainCity as well as updating the stored city name.
        val cityNameChanged = viewModel.mCityName != AppContent.getCityName()
        // Set when the page was opened as your own home but a different user is now signed in. The
        // new uid is loaded and the pager goes back to the first tab.
        val needReLoad = viewModel.isMe && !LoginUser.isMe(viewModel.mUid)
        when (cityNameChanged || needReLoad) {
            true -> {
                if (cityNameChanged) {
                    viewModel.mCityName = AppContent.getCityName()
                    viewModel.mDomainCity = null
                }
                if (needReLoad) {
                    viewModel.mUid = LoginUser.userId
                    viewModel.resetViewPagerFirst = true
                }
                // Either change leads to a full refresh with posts and zans reloaded.
                refresh(true, true, true)

            }
            else -> {
                // Otherwise a refresh happens only when the loaded user's uid differs from mUid
                // and none is running, or on your own page when nextRefresh is set.
                if (!binding.refreshView.isRefreshing && viewModel.mUserInfo.value?.uid != viewModel.mUid) {
                    refresh(true)
                } else if (viewModel.isMe && viewModel.nextRefresh) {
                    refresh(true, true)
                } else {
                    // Leaving here keeps nextRefresh set and skips the side-menu fetch.
                    return
                }
            }
        }
        // The flag is cleared only after one of the refreshes above.
        viewModel.nextRefresh = false

        // The side menu is fetched only for your own page, after a refresh has started.
        if (viewModel.isMe) {
            viewModel.getSideBarData()
        }
    }

    fun onUidCopy() {
        if (viewModel.isMine()) {
            // Only the signed-in user's id is copied, and only on their own page.
            CmdUtils.setClipData(context, LoginUser.userId.toString())
            "复制成功".shortToast()
        }
    }

    fun onSettingAndChatClick() {
        //我的设置
        ClickUtil.check()
        // The same button opens settings on your own page and chat on another user's page.
        if (viewModel.isMine()) {
            startActivity(Intent(context, SettingActivity::class.java))
        } else {
            onChat()
        }
    }

    fun onEditOrAttent() {
        ClickUtil.check()
        // Your own page opens the profile editor with the privacy flag; otherwise it follows the
        // user from the lower button.
        if (viewModel.isMine()) {
            "400840".statistics()
            context?.run {
                startActivity(Intent(this, EditHisInfoActivity::class.java).apply {
                    putExtra("isVisible", viewModel.mPrivate.get())
                })
            }
        } else {
            onAttent(false)
        }
    }

    fun onMarkName() {
        ClickUtil.check()
        context?.run {
            MarkDialog(this, viewModel.mUid, viewModel.mAliasName.get() as String?, 1)
        }
    }

    fun onGrandLevel() {
        ClickUtil.check()
        // Does nothing in teenage mode; otherwise opens the privilege web page in
        // LifeMuseumThreadActivity.
        if (!TeenageSetting.isOpen()) {
            activity.isDestory()?.run {
                startActivity(Intent(activity, LifeMuseumThreadActivity::class.java).apply {
                    putExtra("fromAddress", "我家")
                    putExtra("WebUrl", "https://www.portal.example/wap/user/privilege/myprivilege")
                    putExtra("title", this@MyHomePageFragment.resources.getString(R.string.grand_level))
                    putExtra("fromapp", "19lou_life")
                })
            }
        }
    }

    fun moreMenu() {
        // Your own page opens the drawer through changeDraw(false). Another user's page opens a
        // selection dialog, but only for a signed-in user.
        if (viewModel.isMine()) {
            "470032".statistics()
            (activity as? MenuFragmentActivity)?.changeDraw(false)
        } else if (LoginUser.isLogin()) {
            "800007".statistics()
            // this is the list of string resource ids from getHisHomeMoreAction, so size and get
            // refer to it. The chosen index arrives through a LiveData observed on the view
            // lifecycle.
            viewModel.getHisHomeMoreAction().run {
                SelectDialog
                    .instance(this) { data, dialog ->
                        data.observe(viewLifecycleOwner) { which ->
                            if (which in 0 until size) {
                                // Dispatches on the resource id at the chosen index, not on the
                                // index itself.
                                when (get(which)) {
                                    R.string.report -> {
                                        "800018".statistics()
                                        startActivity(Intent(context, NewReportActivity::class.java).apply {
                                            putExtra("authorUid", viewModel.mUid)
                                            putExtra("type", 2)
                                            putExtra("cname", viewModel.mDomainCity)
                                        })
                                    }
                                    R.string.chat -> {
                                        onChat()
                                    }
                                    R.string.hishome_more_mark -> {
                                        MarkDialog(context, viewModel.mUid, viewModel.mAliasName.get() as String?, 1)
                                    }
                                    R.string.hishome_more_special_remove,
                                    R.string.hishome_more_special -> {
                                        if (LoginUser.isLogin()) {
                                            specialAttention()
                                        }
                                    }
                                    R.string.hishome_more_black -> {
                                        UserBlockListActivity.start(
                                            context,
                                            1, viewModel.mUid
                                        )
                                    }
                                    R.string.hishome_more_black_remove -> {
                                        blackCancle()
                                    }
                                }
                            }
                            // Any value of -1 or more dismisses the dialog. -1 runs no action;
                            // values below -1 leave it open.
                            if (which >= -1) {
                                dialog.dismiss()
                            }
                        }
                    }
            }.run {
                show(this@MyHomePageFragment.childFragmentManager, "his_home_more")
            }
        }
    }

    fun onDaren() {
        ClickUtil.check()
        if (!TeenageSetting.isOpen()) {
            context?.run {
                // The address is built from the domain for the current city. Nothing opens in
                // teenage mode.
                WebviewLoadUtil.globalLoadUrl(this, "https://${CommonUtil.getCityToDomin(this, AppContent.getCityName())}/app/verify/index")
                "410279".statistics()
            }
        }
    }

    fun onBack() {
        // In drawer mode back asks for the side drawer to close. Otherwise the shield status and
        // follow state go back to the caller with RESULT_OK before the activity finishes.
        if (viewModel.isDrawSide) {
            EventBus.getDefault().post(MessageEvent("closeSide"))
        } else {
            activity?.run {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("shield_status", viewModel.getShieldStatus())
                    putExtra("isAttention", viewModel.isAttention())
                })
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, so no event is delivered during or after destruction.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onChat() {
        ("900101_" + viewModel.mUid).statistics()
        // The statistic is recorded before the login check, so it counts attempts by signed-out
        // users too.
        if (!ActivityStartTools.isLogin(context)) {
            return
        }
        // Blocking this user offers to unblock through blackCancle. Being blocked only shows a
        // notice. Either way the chat does not open.
        if (viewModel.mBlockHim) {
            AlertDialog.Builder(context)
                .setMessage("取消拉黑才能愉快的聊天~")
                .setNegativeButton("取消", null)
                .setPositiveButton("移出黑名单") { _, _ ->
                    blackCancle()
                }
                .show()
            return
        } else if (viewModel.mBlockMe) {
            AlertDialog.Builder(context)
                .setMessage("对方把您加入了黑名单，您无法发送私信")
                .setPositiveButton(
                    "确定"
                ) { dialog, which -> dialog.dismiss() }
                .show()
            return
        }
        // Launched through launcherChat so a changed shield status returns to this page.
        launcherChat.launch(
            Intent(context, ChatActivity::class.java).apply {
                putExtra("from", "TA家")
                putExtra("chatType", 0)
                putExtra("chatName", viewModel.mUserInfo.value?.user_name)
                putExtra("toUid", viewModel.mUid)
                putExtra("shield_status", viewModel.getShieldStatus())
                putExtra("pagePosition_message", "2")
            }
        )
    }

    override fun onStart() {
        super.onStart()
        binding.viewPager.run {
            // Each start notifies the pager that the visible item changed, using its current
            // stable id.
            adapter?.notifyItemChanged(currentItem)
        }
    }

    /**
     * Reads mTabsList on every call, so its count and titles are only correct after
     * notifyDataSetChanged has run for the current list.
     */
    inner class TabsNavigatorAdapter() : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return viewModel.mTabsList.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            return ScaleTitleView(context).apply {
                minScale = 0.9421f
                val item = viewModel.mTabsList[index]
                // A locked zan tab (type 1) shows the lock decoration, with its count only on your
                // own page. Other tabs append the count formatted by getBillion when num >= 0, and
                // a negative num leaves the title alone. Example: a tab with num 12 becomes its
                // title, a space and getBillion(12).
                text = if (item.type == 1 && viewModel.mZanLock) {
                    TextViewHelper.setZanLock(
                        null,
                        if (viewModel.isMine()) "${item.title} ${CommonUtil.getBillion(item.num)}" else item.title
                    )
                } else if (item.num >= 0) {
                    "${item.title} ${CommonUtil.getBillion(item.num)}"
                } else {
                    item.title
                }
                normalColor = Res.getColor(R.color.font_off)
                selectedColor = Res.getColor(R.color.color_text)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // Tapping a title is the only user path to another page, since swiping is
                // disabled.
                setOnClickListener {
                    binding.viewPager.currentItem = index
                }
            }
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            return ColorLinePageIndicator(context).apply {
                mode = 2
                lineHeight = DensityUtil.dp2px(3f).toFloat()
                lineWidth = DensityUtil.dp2px(14f).toFloat()
                roundRadius = DensityUtil.dp2px(2f).toFloat()
                startInterpolator = AccelerateInterpolator()
                yOffset = UIUtil.dip2px(context, 5.0).toFloat()
                endInterpolator = DecelerateInterpolator(2.0f)
                setColor(Res.getColor(R.color.indicator_gradient_1), Res.getColor(R.color.indicator_gradient_2))
            }
        }
    }

    companion object {
        /**
         * With no arguments the page is the signed-in user's own home. city is written only when
         * non-null, and onCreate passes all values to viewModel.dataInit.
         */
        @JvmStatic
        fun newInstance(uid: Long = LoginUser.userId, city: String? = null, type: Int = 0, isMe: Boolean = true) =
            MyHomePageFragment().apply {
                arguments = Bundle().apply {
                    putLong(MyHomePageViewModel.PARAM_UID, uid)
                    city?.run { putString(MyHomePageViewModel.PARAM_CITY, city) }
                    putInt(MyHomePageViewModel.PARAM_TYPE, type)
                    putBoolean(MyHomePageViewModel.PARAM_ME, isMe)
                }
            }
    }
}
