/*
 * Shows a two-page tab screen: a ViewPager2 whose page 0 is MyFavFragment and every later page is
 * MyCaseFragment, with a MagicIndicator tab strip above it. Both adapters take their count from
 * the view model's mTitleList, so tabs and pages stay in step. Every pager callback is forwarded
 * to the indicator. Swiping is off, so only tab clicks change the page. Page changes toggle the
 * host's edit control and send a page-tagged statistics event, and onBack lets the case page's web
 * view consume back presses.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.DensityUtil
import com.elrimex.elrimex.common.WindowUtil
import com.elrimex.elrimex.databinding.FragmentFavParentBinding
import com.elrimex.elrimex.fragment.MyCaseFragment
import com.elrimex.elrimex.fragment.MyFavFragment
import com.elrimex.elrimex.kotlin.base.VMBaseFragment
import com.elrimex.elrimex.kotlin.extendfun.statistics
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.kotlin.viewModel.FavParentViewModel
import com.elrimex.elrimex.view.CommonNavigator
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class FavParentFragment :
    VMBaseFragment<FavParentViewModel, FragmentFavParentBinding>(R.layout.fragment_fav_parent) {

    override val viewModel: FavParentViewModel by viewModels()
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // Context must be an Activity here; any other Context makes this cast throw
        // ClassCastException.
        WindowUtil.setStatusBarFontDark(context as Activity, true)

        binding.apply {
            lifecycleOwner = this@FavParentFragment
            // 导航器
            val magicIndicator: MagicIndicator = this.magicIndicator
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = NavAdapter()
            commonNavigator.scrollPivotX = 0.7f //设置滚动缩放时的轴心点x坐标
            commonNavigator.isAdjustMode = true //true 充满屏幕  false自适应
            magicIndicator.navigator = commonNavigator

            val viewpager: ViewPager2 = this.viewpager
            viewpager.run {
                adapter = TabAdapter()
                // With swiping off, pages change only when code sets currentItem, such as
                // selectPage from a tab click.
                isUserInputEnabled = false
                // The view hierarchy does not save or restore the pager's state, so after
                // recreation it shows its default item.
                isSaveEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        // The indicator does not watch the pager itself, so all three callbacks
                        // are passed on to keep its line and clipped title colours animating with
                        // the page.
                        this@apply.magicIndicator.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        this@apply.magicIndicator.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        this@apply.magicIndicator.onPageSelected(position)
                        // The check is on the pager's context, which is normally the host
                        // activity; a host that does not implement onPageSelected gets no call.
                        // For example, position 0 gives VISIBLE and position 1 gives GONE.
                        if (viewpager.context is onPageSelected) {
                            (viewpager.context as onPageSelected).editVisible(if (position == 0) View.VISIBLE else View.GONE)
                        }
                        //当fragment可见的时候再统计
                        if (isResumed) {
                            // While not resumed, no event is sent here; onResume sends the first
                            // one through isFirstStatistics.
                            if (position == 0) {
                                "470031-thread".statistics()
                            } else {
                                "470031-case".statistics()
                            }
                        }
                    }
                })
            }
        }
    }

    inner class NavAdapter : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            // This shares mTitleList with TabAdapter.getItemCount, so each tab index maps to a
            // pager page.
            return viewModel.mTitleList.size
        }

        override fun getTitleView(context: Context?, index: Int): ClipPagerTitleView {
            val titleView = ClipPagerTitleView(context)
            titleView.text = viewModel.mTitleList[index].title
            titleView.textSize = DensityUtil.dp2px(14f)
            titleView.textColor = Res.getColor(R.color.font_off)
            titleView.clipColor = Res.getColor(R.color.font_on)
            // Each title captures its own index, so a click jumps the pager straight to that page.
            titleView.setOnClickListener {
                selectPage(
                    this@FavParentFragment,
                    index,
                    it
                )
            }
            return titleView
        }

        override fun getIndicator(context: Context?): ColorLinePageIndicator {
            val indicator = ColorLinePageIndicator(context)
            // In MODE_EXACTLY the line keeps the fixed lineWidth instead of matching the title
            // width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = DensityUtil.dp2px(context, 3f).toFloat()
            indicator.lineWidth = DensityUtil.dp2px(context, 14f).toFloat()
            indicator.roundRadius = DensityUtil.dp2px(context, 2f).toFloat()
            indicator.yOffset = DensityUtil.dp2px(context, 5f).toFloat()
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator()

            indicator.setColor(
                Res.getColor(R.color.indicator_gradient_1),
                Res.getColor(R.color.indicator_gradient_2)
            )
            return indicator
        }

        /**
         * Only index is used; setting currentItem fires onPageSelected, which updates the
         * indicator and statistics.
         */
        private fun selectPage(fragment: FavParentFragment, index: Int, view: View?) {
            fragment.binding.viewpager.currentItem = index
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag lives in the view model, so this first event is sent once per view model, not
        // on every resume.
        if (viewModel.isFirstStatistics) {
            if (binding.viewpager.currentItem == 0) {
                "470031-thread".statistics()
            } else {
                "470031-case".statistics()
            }
            viewModel.isFirstStatistics = false
        }
    }

    /**
     * Returns true when the back press was handled. That happens on any page after 0 once a
     * MyCaseFragment with a non-null mWebView exists, even if the web view has no history to go
     * back to. Otherwise it returns false so the caller handles back.
     */
    fun onBack(): Boolean {
        if (binding.viewpager.currentItem > 0) {
            // FragmentStateAdapter adds its pages to childFragmentManager, which is why the case
            // page is looked up here.
            val myCaseFrag = childFragmentManager.fragments.find { it is MyCaseFragment }
            val mWebView = (myCaseFrag as MyCaseFragment?)?.mWebView
            if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                }
                return true
            }
        }
        return false
    }

    inner class TabAdapter : FragmentStateAdapter(this@FavParentFragment) {

        override fun getItemCount(): Int {
            return viewModel.mTitleList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 gives MyFavFragment; any other position gives MyCaseFragment.
            return if (position == 0) {
                MyFavFragment()
            } else {
                MyCaseFragment()
            }
        }
    }

    /**
     * A host activity implements this to learn which visibility its edit control should take after
     * a page change.
     */
    interface onPageSelected {
        fun editVisible(visibility: Int)
    }

    override fun onStart() {
        super.onStart()
        // Each start rebinds the current page's item, so its fragment can be refreshed when the
        // screen returns.
        binding.viewpager.adapter?.notifyItemChanged(binding.viewpager.currentItem)
    }
}
