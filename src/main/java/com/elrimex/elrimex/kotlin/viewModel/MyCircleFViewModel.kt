/*
 * Backs a circle list screen where the type flag (0 by default) decides which favourites request
 * is sent, whether hot circles load and which hint and badges show. Network calls go through
 * getResult, and their results are posted to the data, hot, stick and cancel LiveData fields.
 * Local circles are read as a Flow on the IO dispatcher and written one at a time through the
 * database dao. Set type before fetching, since getMyAttention and getHotCircle read it when they
 * are called.
 */
package com.elrimex.elrimex.kotlin.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.elrimex.elrimex.databinding.FragmentNewMyCircleBinding
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Circle
import com.elrimex.elrimex.kotlin.api.response.Forum
import com.elrimex.elrimex.kotlin.api.response.Success
import com.elrimex.elrimex.kotlin.db.database.CircleDatabase
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.util.LoggerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class MyCircleFViewModel : CircleBaseViewModel<FragmentNewMyCircleBinding>() {

    var type = 0

    /**
     * Types 1 and 2 each have their own hint, and any other value, including the default 0, gets
     * the bracketed one.
     */
    fun desc() = when (type) {
        1 -> "长按设置商家圈排序"
        2 -> "长按设置版块排序"
        else -> "(长按设置圈圈排序)"
    }

    fun show() = type != 0

    fun showAttention(circle: Circle?) = type != 0 && !isAdmin(circle)

    /**
     * Type 1 requests with favType 8, type 2 with favType 0, and any other type calls the untyped
     * endpoint; each result goes to data.
     */
    fun getMyAttention(c: Int) {
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java).run {
                when (type) {
                    // the second parameter keeps its default value
                    1 -> getFavBoardAndForumByType(c, favType = 8)
                    2 -> getFavBoardAndForumByType(c, favType = 0)
                    else -> getFavBoardAndForum(c)
                }
            }!!
        }, { it.postDataResult() })
    }

    fun query(id: Long, context: Context) = CircleDatabase.getInstance(context).dao().queryItem(id)

    fun isAdmin(data: Circle?) = data != null && data.uid == LoginUser.userId

    val visibility = ObservableBoolean()

    var hot: MutableLiveData<Result<Forum>> = MutableLiveData()

    fun getHotCircle() {
        // Hot circles load only for type 0, and otherwise hot keeps its last value.
        if (type != 0) return
        getResult({ RetrofitFactory.instance.getService(ApiService::class.java).getIViewForum() }, {
            it.postHotResult()
        })
    }

    private fun Result<Forum>.postHotResult() {
        hot.value = this
    }

    /**
     * Database errors are logged and end the flow without reaching the collector.
     */
    fun getAll(context: Context): Flow<List<Circle>> =
        CircleDatabase.getInstance(context).dao().get().catch {
            LoggerUtil.error(it)
        }.flowOn(Dispatchers.IO)

    val stickNum = ObservableBoolean()

    val cardViewV = ObservableBoolean()

    val attentionHead = ObservableBoolean()

    var data: MutableLiveData<Result<Forum>> = MutableLiveData()

    private fun Result<Forum>.postDataResult() {
        data.value = this
    }

    var stick: MutableLiveData<Result<Success>> = MutableLiveData()

    private fun Result<Success>.postStickResult() {
        stick.value = this
    }

    fun doStick(ids: String) {
        getResult({ RetrofitFactory.instance.getService(ApiService::class.java).circleStick(ids)!! }, { it.postStickResult() })
    }

    /**
     * A count of 0 or less gives an empty string and 100 or more gives "99+", so total 45 with 40
     * seen shows "5".
     */
    fun getNewNum(data: Circle) =
        when (val num = data.total_tid_num.toLong() - data.last_now_tid_num) {
            in Long.MIN_VALUE..0 -> ""
            in 100..Long.MAX_VALUE -> "99+"
            else -> num.toString()
        }

    /**
     * The badge shows only for type 0 with a positive new count.
     */
    fun showLastNum(data: Circle) = type == 0 && !TextUtils.isEmpty(getNewNum(data))

    fun insert(list: List<Circle>, context: Context) {
        // An empty list returns before the database is opened.
        if (list.isEmpty()) return
        list.forEach {
            CircleDatabase.getInstance(context).dao().insert(it)
        }
    }

    var cancel: MutableLiveData<Result<Success>> = MutableLiveData()

    private fun Result<Success>.postCancelResult() {
        cancel.value = this
    }

    fun cancel(data: Circle?) {
        data ?: return
        // The larger of bid and fid is used, so bid 0 with fid 12 gives 12.
        val id = data.bid.coerceAtLeast(data.fid)
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java).run {
                // A zero bid removes a forum favourite with its city name, and any other bid
                // deletes the board.
                if (data.bid == 0L) favForumDelete(id, data.city_name) else deleteBoard(id)
            }!!
        }, {
            it.postCancelResult()
        })
    }
}
