/*
 * Shows the result of a WeChat binding attempt, comparing the logged-in account with the account
 * the WeChat ID is already bound to. initData fills the binding from intent extras and LoginUser,
 * and stores the login code in the shared WxBindFailViewModel.code field. The view model binds in
 * two ways: bind(true) after the user confirms in WxBindDialog, or bind(false) on resume when the
 * isWXLogin flag is set. A change to viewModel.bindNickName clears the conflicting account and
 * switches the title to success. finish then returns that nickname as RESULT_OK.
 */
package com.elrimex.elrimex.kotlin.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.Observable
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.StringUtil
import com.elrimex.elrimex.databinding.ActivityWxBindFailBinding
import com.elrimex.elrimex.kotlin.api.response.UserInfo
import com.elrimex.elrimex.kotlin.base.VMBaseActivity
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.viewModel.WxBindFailViewModel
import com.elrimex.elrimex.view.OnSingleClickListener
import com.elrimex.elrimex.view.dialog.WxBindDialog
import kotlin.LazyThreadSafetyMode

/**
 * 微信绑定失败处理，以及微信登陆返回处理
 */
class WxBindFailActivity : VMBaseActivity<ActivityWxBindFailBinding, WxBindFailViewModel>() {
    /**
     * Activity-scoped view model, handed to the base class through getViewModel.
     */
    private val vm: WxBindFailViewModel by viewModels()
    override fun getViewModel() = vm
    override val binding: ActivityWxBindFailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWxBindFailBinding.inflate(layoutInflater)
    }
    /**
     * Kept so onDestroy can unregister the callback added in initData. The ViewModel can outlive
     * this activity across configuration changes, and without removal it would keep referencing a
     * destroyed activity.
     */
    private var nickNameCallback: Observable.OnPropertyChangedCallback? = null

    override fun initClick() {
        binding.cancel.setOnClickListener {
            finish()
        }
        binding.bind.setOnClickListener {
            // With no conflicting account the button just finishes. Otherwise the message uses
            // change_bind_normal when that account has a bound mobile and change_bind_no_tel when
            // it does not, filled with its user_name.
            binding.userBind?.let {
                val dialog = WxBindDialog(
                    this,
                    R.string.wx_change_bind_comfirm,
                    StringUtil.format(getString(if ((binding.userBind?.mobile_bind == true)) R.string.change_bind_normal else R.string.change_bind_no_tel),binding.userBind?.user_name)
                )
                // Any change reported by the dialog's confirm result triggers bind(true); the
                // value itself is not checked.
                dialog.getComfirmResult().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        viewModel.bind(true)
                    }
                })
            } ?: finish()
        }
        binding.titleBar.setOnBackClickListener(object : OnSingleClickListener(){
            override fun doOnClick(v: View?) {
                finish()
            }
        })
    }

    override fun finish() {
        // A result is set only when binding produced a non-empty nickname, so callers see
        // RESULT_OK only after a successful bind.
        if(CommonUtil.isNotEmpty(viewModel.bindNickName.get())){
            val intent = Intent()
            intent.putExtra("nickName", viewModel.bindNickName.get())
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun initData() {
        WxBindFailViewModel.code = intent.getStringExtra("code")
        val user = UserInfo(LoginUser.userName,LoginUser.userId,
                LoginUser.avatar,intent.getStringExtra("regtime"))
        binding.userLogin = user
        binding.nickName = intent.getStringExtra("nickName")
        // The bundle's "user" is the account the WeChat ID is already bound to; if it is absent,
        // userBind stays null and updateTitle shows success.
        intent.getBundleExtra("bundle")?.let {
            (it.getSerializable("user") as UserInfo?)?.let {
                binding.userBind = it
            }
        }


        updateTitle()
        viewModel.bindNickName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.userBind = null
                updateTitle()
            }
        }.also { nickNameCallback = it })
    }

    override fun onActivityCreate(bundle: Bundle?) {
        binding.lifecycleOwner = this
        viewModel.binding(binding)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before bind(false), so later resumes do not bind again.
        if(WxBindFailViewModel.isWXLogin){
            WxBindFailViewModel.isWXLogin = false
            viewModel.bind(false)
        }
    }

    override fun onDestroy() {
        nickNameCallback?.let { viewModel.bindNickName.removeOnPropertyChangedCallback(it) }
        nickNameCallback = null
        super.onDestroy()
    }

    override fun initView() {
        binding.titleBar.setTitleText("绑定失败")
        binding.titleBar.setDividerType(0)
    }

    private fun updateTitle(){
        // Only ever switches the title to success, once no conflicting account is shown; nothing
        // here sets it back.
        if(binding.userBind == null){
            binding.titleBar.setTitleText("绑定成功")
        }
    }
}
