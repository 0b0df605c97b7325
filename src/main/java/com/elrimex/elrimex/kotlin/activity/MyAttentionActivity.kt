/*
 * Shows a screen with three swipeable pages (an AttentionFragment and two MyCircleFragment
 * instances built with 1 and 2) under a title bar whose back button closes the activity. A
 * MagicIndicator strip draws one colour-changing title for each entry in titles, with a rounded
 * line under the selected one. ViewPagerHelper.bind makes the strip follow swipes, and tapping a
 * title moves the pager. The first page shown comes from the "position" extra that start puts into
 * the launching Intent.
 */
package com.elrimex.elrimex.kotlin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.DensityUtil
import com.elrimex.elrimex.databinding.ActivityMyAttenBinding
import com.elrimex.elrimex.fragment.AttentionFragment
import com.elrimex.elrimex.kotlin.base.BaseActivity
import com.elrimex.elrimex.kotlin.fragment.MyCircleFragment
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.view.OnSingleClickListener
import com.elrimex.elrimex.view.magicindicator.AppCommonNavigator
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MyAttentionActivity : BaseActivity<ActivityMyAttenBinding>() {

    override fun onActivityCreate(savedInstanceState: Bundle?) {

    }

    /**
     * Built on first access from the activity's layoutInflater. SYNCHRONIZED makes sure only one
     * binding is ever created, even if two threads reach it at once.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMyAttenBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.titleBar.setTitleText("关注")
        binding.titleBar.setUnderLineGone()
        binding.titleBar.setOnBackClickListener(object: OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                finish()
            }
        })

        // The order here sets the page order and must match titles. getItem indexes this list with
        // positions counted from titles.size, so a missing entry would throw when that page is
        // requested. Filling the list before initAdapter means the pager adapter sees all three
        // pages.
        fragments.add(AttentionFragment())
        fragments.add(MyCircleFragment.instance(1))
        fragments.add(MyCircleFragment.instance(2))

        initAdapter()
    }

    override fun initData() {

    }

    private fun initAdapter() {
        mCommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            // Counts titles rather than fragments, so one title view is built for each of the
            // three labels.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor(Res.getColor(R.color.font_off))
                simplePagerTitleView.setSelectedColor(Res.getColor(R.color.color_text))
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                simplePagerTitleView.text = titles[index]
                // Tapping a title only sets the pager's current item. The strip's highlight then
                // follows through the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener { selectPage(this@MyAttentionActivity, index, it) }
                return simplePagerTitleView
            }

            private fun selectPage(
                activity: MyAttentionActivity,
                index: Int,
                view: View?
            ) {
                activity.binding.viewpager.currentItem = index
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = ColorLinePageIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.startInterpolator =
                    AccelerateInterpolator()
                indicator.endInterpolator =
                    DecelerateInterpolator(2.0f)
                indicator.yOffset = DensityUtil.dp2px(5.0f).toFloat()
                indicator.setColor(
                    Res.getColor(R.color.indicator_gradient_1),
                    Res.getColor(R.color.indicator_gradient_2)
                )
                return indicator
            }
        }


        // Hands the ViewPager the prebuilt fragments by position. Its count also comes from
        // titles, so the pager and the strip always report the same number of pages.
        stateAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return titles.size
            }
        }
        binding.viewpager.adapter = stateAdapter
        val commonNavigator = AppCommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = mCommonNavigatorAdapter
        binding.magicIndicator.navigator = commonNavigator
        // Bound only after both the pager adapter and the navigator are set, so page scroll and
        // selection events reach a strip that already has its titles.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager)
        // Jumps to the requested page last, after the binding, so the strip highlights the
        // matching title. With no extra the first page (index 0) opens.
        binding.viewpager.currentItem = intent.getIntExtra("position", 0)
    }

    override fun initClick() {

    }

    /**
     * Initialized when the activity is constructed, so it is ready before initView reads it even
     * though it is declared below.
     */
    val titles = listOf("用户", "商家圈", "版块")
    private var mCommonNavigatorAdapter: CommonNavigatorAdapter? = null

    private var stateAdapter: FragmentPagerAdapter? = null
    val fragments: MutableList<Fragment> = ArrayList()

    companion object {

        // @JvmOverloads generates start(context) and start(context, pos) for Java callers. pos
        // becomes the "position" extra read in initAdapter; for example, start(ctx, 2) opens the
        // third page.
        @JvmOverloads
        fun start(
            context: Context,
            pos: Int = 0)
        {
            val intent = Intent(context, MyAttentionActivity()::class.java)
            intent.putExtra("position", pos)
            context.startActivity(intent)
        }
    }
}
