/*
 * Binds the user's WeChat account. bind() sends the authorization code stored in the companion
 * object to the V3 or V2 bind endpoint, or asks WeChat for authorization through the Umeng SDK
 * when no code is stored. A successful reply sets bindNickName. One specific V3 error clears the
 * shared code and starts authorization again.
 */
package com.elrimex.elrimex.kotlin.viewModel

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.databinding.ActivityWxBindFailBinding
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.BindOutSiteUserV3
import com.elrimex.elrimex.kotlin.base.BaseViewModel
import com.elrimex.elrimex.util.LoggerUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch

class WxBindFailViewModel : BaseViewModel<ActivityWxBindFailBinding>(){
    var bindNickName = ObservableField("")//绑定成功后返回的昵称

    internal fun requestWxCode(){
        // This flag is set before the install check, so it stays true even when WeChat is missing
        // and no request is made.
        isWXLogin = true
        val api = UMShareAPI.get(App.instance)
        if(api.isInstall(vb.root.context as Activity, SHARE_MEDIA.WEIXIN)){
            api.getPlatformInfo(vb.root.context as Activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener{
                override fun onStart(media: SHARE_MEDIA) {
                }
                override fun onComplete(media: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
                }
                override fun onError(media: SHARE_MEDIA, action: Int, t: Throwable) {
                }
                override fun onCancel(media: SHARE_MEDIA, action: Int) {
                }
            })
        }else{
            ToastShow.show(vb.root.context,"请先安装微信客户端")
        }
    }

    fun bind(z:Boolean) {
        if(null==code){
            requestWxCode()
        }else{
            // z is passed straight through as the v3 flag: true calls the V3 endpoint and false
            // calls the V2 one.
            bindV3(code!!,z)
        }
    }

    fun bindV3(code: String, v3: Boolean = true) {
        viewModelScope.launch {
            var result: BindOutSiteUserV3
            try {
                with(RetrofitFactory.instance) {
                    result =
                        if (v3) getService(ApiService::class.java).bindOutSiteUserV3(code)
                        else getService(ApiService::class.java).bindOutSiteUserV2(code)
                }
            } catch (e: Exception) {
                LoggerUtil.error(e)
                ToastShow.show(vb.root.context,"绑定失败，请检查网络后重试")
                // Network or parse failures are logged and shown to the user. bindNickName keeps its
                // value and nothing retries.
                return@launch
            }
            // Only a result code of 1 changes state. Other replies that the branch below does not
            // match are dropped without a message.
            if (result.code == 1){
                bindNickName.set(result.nickname)
            }else if(v3&&result.error==2190304L){//重新获取微信授权码
                // Only the V3 path handles this error. The shared code is cleared first so a later
                // bind() cannot reuse it, and then a new authorization is requested.
                WxBindFailViewModel.code = null
                requestWxCode()
            }
        }
    }

    companion object {
        /**
         * This field is shared by every instance. bind() reads it and bindV3 clears it, but
         * nothing in this class sets a new value.
         */
        var code: String? = null
        var isWXLogin = false
    }
}
