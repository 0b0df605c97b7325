/*
 * Forwards ViewPager2 scroll and selection events to the magic indicator so the tab indicator
 * follows swipes. When a page is selected, it also records one statistics event chosen from the
 * user's type, the view model's isMe flag and the selected tab's type. It reads this state from
 * the fragment's view model each time, so it uses whatever values are current at that moment.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.viewpager2.widget.ViewPager2
import com.elrimex.elrimex.databinding.FragmentMyHomePageBinding
import com.elrimex.elrimex.kotlin.extendfun.statistics

class MyHomePageFragmentPageChangeCallback(private val binding:FragmentMyHomePageBinding,private val fragment: MyHomePageFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        binding.magicIndicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        binding.magicIndicator.onPageScrolled(
            position,
            positionOffset,
            positionOffsetPixels
        )
    }

    override fun onPageSelected(position: Int) {
        binding.magicIndicator.onPageSelected(position)
        val mViewModel = fragment.viewModel
        val user = mViewModel.mUserInfo.value
        // A user of type 1 on page 0 takes priority over tab types. If mUserInfo has no value,
        // user_type is null and the check falls through.
        if (user?.user_type == 1 && position == 0) {
            "480008".statistics()
        } else if (mViewModel.isMe) {
            // The size check keeps the index in range. A position past the list, or a tab type not
            // listed, records nothing.
            if (mViewModel.mTabsList.size > position) {
                when (mViewModel.mTabsList[position].type) {
                    1 -> {
                        "470030".statistics()
                    }
                    2 -> {
                        "470031-collect".statistics()
                    }
                }
            }
        } else {
            // Example: a visitor selecting a type-1 tab records "470019", while a type-2 tab
            // records nothing here.
            if (mViewModel.mTabsList.size > position) {
                when (mViewModel.mTabsList[position].type) {
                    0 -> {
                        "470018".statistics()
                    }
                    1 -> {
                        "470019".statistics()
                    }
                }
            }
        }
    }
}
