/*
 * Hosts one FavParentFragment in R.id.container and lets the layout's title bar drive it, since
 * the binding variable v is this activity. Back presses go to the fragment first. The edit button
 * flips isEditMode and posts the new value on EventBus as a "myfav" MessageEvent, and the search
 * button opens FavSearchActivity. editVisible, the onPageSelected callback, shows or hides the
 * edit and search controls together.
 */
package com.elrimex.elrimex.kotlin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.FavSearchActivity
import com.elrimex.elrimex.common.ClickLimitUtil
import com.elrimex.elrimex.databinding.FavLayoutBinding
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.base.VMBaseActivity
import com.elrimex.elrimex.kotlin.extendfun.statistics
import com.elrimex.elrimex.kotlin.fragment.FavParentFragment
import com.elrimex.elrimex.kotlin.viewModel.FavActivityViewModel
import com.elrimex.elrimex.model.eventbus.MessageEvent
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class MyFavActivity : VMBaseActivity<FavLayoutBinding, BasicViewModel>(),
    FavParentFragment.onPageSelected {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FavLayoutBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() scopes this model to the activity, so isEditMode survives configuration
     * changes. getViewModel hands the same instance to VMBaseActivity.
     */
    private val vm: FavActivityViewModel by viewModels()
    override fun getViewModel() = vm

    val TAG = "FavActivityFragment"
    override fun onActivityCreate(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        binding.v = this
        binding.lifecycleOwner = this

        // After recreation the fragment manager restores the tagged fragment itself, so adding
        // another would stack a second copy. The same tag is how onBack finds it.
        if (supportFragmentManager.findFragmentByTag(TAG) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, FavParentFragment(), TAG)
        transaction.commitAllowingStateLoss()
    }

    fun onBack() {
        if (!ClickLimitUtil.isClickable()) return
        val fragmentByTag = supportFragmentManager.findFragmentByTag(TAG)
        // Finishes only when the tagged fragment exists and its onBack returns false, meaning it
        // did not handle the press itself.
        if (fragmentByTag is FavParentFragment) {
            if (fragmentByTag.onBack()){
                return
            }
            finish()
        }
    }

    override fun editVisible(visible: Int) {
        binding.titleRightTxt.visibility = visible
        binding.titleSearch.visibility = visible
    }

    fun onEdit() {
        if (!ClickLimitUtil.isClickable()) return
        val vm = viewModel
        // The label is chosen from the mode before it flips. In edit mode (true) it becomes
        // fav_novel_edit and the mode turns false; otherwise it becomes fav_novel_finish and the
        // mode turns true, so the button names the next action.
        binding.titleRightTxt.text =
            getString(if (viewModel.isEditMode) R.string.fav_novel_edit else R.string.fav_novel_finish)
        vm.isEditMode = !vm.isEditMode
        // Posted after the toggle, so listeners receive the mode now in force.
        EventBus.getDefault().post(MessageEvent("myfav", vm.isEditMode))
    }

    fun onSearch() {
        if (!ClickLimitUtil.isClickable()) return
        "800004".statistics()
        FavSearchActivity.start(this)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent().setClass(context, MyFavActivity::class.java))
        }
    }
}
