/*
 * Lets the user type a numeric code and sends it, hashed with CommonUtil.MD5Low, to the
 * teenage-mode backend through TeenageHelper. The "time" intent extra picks the action: unlock the
 * time lock with TeenageHelper.set, or switch teenage mode with OpenOrClose, where
 * TeenageSetting.isOpen() chooses between closing (2) and opening (1). The input listeners keep
 * the code field set only while the input is complete, and the open button reads that field. Each
 * success writes the new state into AppContent. The mode-switch path then goes through followUp,
 * which notifies listeners and returns to MenuFragmentActivity.
 */
package com.elrimex.elrimex.kotlin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.MenuFragmentActivity
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.InputDisplayUtil
import com.elrimex.elrimex.common.TeenageHelper
import com.elrimex.elrimex.common.TeenageSetting
import com.elrimex.elrimex.databinding.ActivityTeenageSetPwdBinding
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.base.BaseActivity
import com.elrimex.elrimex.kotlin.extendfun.shortToast
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.kotlin.view.VerifyEditText
import com.elrimex.elrimex.model.eventbus.TeenageEvent
import com.elrimex.elrimex.util.DoubleUtils
import com.elrimex.elrimex.view.OnSingleClickListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import kotlin.LazyThreadSafetyMode

/**
 * 时间锁设置时间初始密码的界面
 */
class TeenageSetPwdActivity : BaseActivity<ActivityTeenageSetPwdBinding>() {

    /**
     * Launcher for this screen; the "time" extra defaults to false, which selects the open/close
     * teenage-mode path instead of the time-lock unlock.
     */
    companion object{
        fun start(context: Context,time:Boolean = false) {
            val intent = Intent(context, TeenageSetPwdActivity()::class.java)
            intent.putExtra("time",time)
            context.startActivity(intent)
        }
    }
    override val binding: ActivityTeenageSetPwdBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityTeenageSetPwdBinding.inflate(layoutInflater)
    }

    /**
     * Holds the full entered code only while the input is complete; it is reset to "" on
     * incomplete input, so the open button's isEmpty check ignores partial codes.
     */
    var code = ""

    var time = false

    override fun onActivityCreate(bundle: Bundle?) {
        // Read before any listener is set, because the open button branches on it; binding.time
        // gives the layout the same flag.
        time = intent.getBooleanExtra("time",false)
        binding.time = time
        binding.titleBar.setTitleText(getString(R.string.setting_teenage))
        binding.titleBar.setDividerType(0)
        binding.titleBar.setOnBackClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                InputDisplayUtil.hideInput(this@TeenageSetPwdActivity)
                finish()
            }
        })
        // Full input enables the button's "on" look and stores the code; the opposite listener
        // below reverses both.
        binding.et.addInputCompleteListener(object :VerifyEditText.InputCompleteListener{
            override fun complete(content: String) {
                //输入完成
                binding.open.background = Res.getDrawable(R.drawable.login_btn_on)

                code = content
            }
        })
        binding.et.addInputUnCompleteListener(object :VerifyEditText.InputUnCompleteListener{
            override fun unComplete() {
                //输入不完全
                binding.open.background = Res.getDrawable(R.drawable.login_btn_off)
                code = ""
            }
        })
        binding.et.show()

        // Tapping the background area only dismisses the keyboard.
        binding.all.setOnClickListener {
            InputDisplayUtil.hideInput(this)
        }

        binding.resetPwd.setOnClickListener {
            InputDisplayUtil.hideInput(this)
            TeenageResetPwdActivity.start(this)
        }

        // Acts only when a complete code exists and DoubleUtils does not report a fast double
        // click, so repeated taps do not send duplicate requests; only the MD5Low hash of the code
        // is sent.
        binding.open.setOnClickListener {
            if(!TextUtils.isEmpty(code) && !DoubleUtils.isFastDoubleClick()){
                InputDisplayUtil.hideInput(this)
                val pwd = CommonUtil.MD5Low(code)
                if(time){
                    // Time-lock unlock: response code 1 resets the used time to 0 and marks the
                    // lock as unlocked, calls App.instance.dispose(), then closes this screen
                    // after 500 ms; any other code or an error shows the wrong-password toast.
                    TeenageHelper.set(pwd,0L)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))//绑定生命周期
                        .subscribe({
                            if (it.code == 1){
                                "时间锁已解开".shortToast()
                                AppContent.teenageUseTime = 0L
                                AppContent.teenageModeUnlock = true
                                App.instance.dispose()
                                binding.root.postDelayed({
                                    finish()
                                },500)
                            }else{
                                "密码错误，请重试".shortToast()
                            }
                        },
                            {
                                "密码错误，请重试".shortToast()
                            })
                }else{
                    // If mode is currently open, OpenOrClose(pwd, 2) closes it and also zeroes the
                    // used time; otherwise OpenOrClose(pwd, 1) opens it. Failures show different
                    // toasts in the two branches.
                    if(TeenageSetting.isOpen()){
                        TeenageHelper.OpenOrClose(pwd,2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))//绑定生命周期
                            .subscribe({
                                if (it.code == 1){
                                    "已关闭青少年模式".shortToast()
                                    // The server's returned status is stored, not a locally
                                    // assumed value.
                                    AppContent.teenageStatus = it.status
                                    AppContent.teenageUseTime = 0L
                                    followUp()
                                }else{
                                    "密码错误，请重试".shortToast()
                                }
                            },
                                {
                                    "密码错误，请重试".shortToast()
                                })
                    }else{
                        TeenageHelper.OpenOrClose(pwd,1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))//绑定生命周期
                            .subscribe({
                                if (it.code == 1){
                                    "您已开启青少年模式".shortToast()
                                    AppContent.teenageStatus = it.status
                                    followUp()
                                }else{
                                    "开启失败，请稍后再试".shortToast()
                                }
                            },
                                {
                                    "开启失败，请稍后再试".shortToast()
                                })
                    }

                }

            }
        }
    }

    /**
     * Runs after a successful open or close: posts TeenageEvent so the home page can switch, then
     * after 500 ms starts MenuFragmentActivity and finishes.
     */
    private fun followUp() {
        //通知切换首页
        EventBus.getDefault().post(TeenageEvent())
        binding.root.postDelayed({
            startActivity(Intent(this,MenuFragmentActivity::class.java))
            finish()
        },500)
        // Runs at once, before the delayed block, so the button cannot send another request during
        // the 500 ms wait.
        binding.open.isClickable = false
    }
}
