/*
 * Searches circles by keyword and follows them for the circle search screen. search() puts each
 * result it receives into data for the screen to observe. doAttention() sends a follow request
 * and, when the response reports success, marks the circle followed and tells its bindings to
 * redraw. Both run the request through getResult with a handler.
 */
package com.elrimex.elrimex.kotlin.viewModel

import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.elrimex.elrimex.activity.LoginActivity
import com.elrimex.elrimex.databinding.ActivityCircleSearchBinding
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Circle
import com.elrimex.elrimex.kotlin.api.response.Forum
import com.elrimex.elrimex.kotlin.extendfun.shortToast
import com.elrimex.elrimex.kotlin.single.LoginUser

class CircleSearchViewModel : CircleBaseViewModel<ActivityCircleSearchBinding>() {

    /** Whether the result hint is shown. */
    val showTv = ObservableBoolean()

    var data: MutableLiveData<Result<Forum>> = MutableLiveData()

    private fun Result<Forum>.postDataResult() {
        // Uses setValue, which LiveData allows only on the main thread, despite the name
        // postDataResult.
        data.value = this
    }

    fun search(keyWord: String, page: Int) {
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java).searchForum(keyWord, page)
        }, { it.postDataResult() })
    }

    /**
     * Follows a circle that is not yet followed: a forum (bid 0) by fid and city name, a board by
     * bid. Without a login the login screen opens instead.
     */
    fun doAttention(circle: Circle?, context: Context) {
        // Returning early for a circle already followed means a repeat tap sends no second
        // request.
        if (circle == null || circle.subscribe) return
        if (!LoginUser.isLogin()) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra("flag", 1))
            return
        }
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java).run {
                if (circle.bid == 0L) favForumAdd(circle.fid, circle.city_name) else addAlbum(circle.bid)
            }
        }, {
            // A failed request, or a response whose success is not true, leaves the circle
            // unfollowed and shows no toast.
            if (it.getOrNull()?.success == true) {
                circle.subscribe = true
                circle.notifyChange()
                "关注成功~".shortToast()
            }
        })
    }
}
