/*
 * Fetches the current user's info, syncs the LoginUser singleton with it and returns the response
 * in every case.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.UserInfo2
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.model.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

suspend fun fetchUserInfo(): UserInfo2 {
    val info = RetrofitFactory.api.getUserInfo(true,true,true,true)
    // Any of these four codes clears the stored user and posts "loginOut"; every other code
    // updates LoginUser with info.user.
    if(info.code == 110||info.code == 1000009||info.code == 1000004||info.code ==160432130){
        LoginUser.clearUserInfo()
        EventBus.getDefault().post(MessageEvent("loginOut"))
    }else{
        LoginUser.updateInfo(info.user)
    }
    return info
}
