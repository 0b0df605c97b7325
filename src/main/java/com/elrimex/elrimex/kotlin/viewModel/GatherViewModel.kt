/*
 * Backs a screen that shows one gather's thread list, identified by gatherId and owned by uid;
 * both must be set before any request is made. getGatherThreadPage fetches pages, removes
 * duplicate threads through recordSet and posts the result to pageDatas. getSubState, subGather
 * and unSubGather keep canSub in step with the server. Deletions report back through the
 * isGatherDel and delThreadTid LiveData. Editing starts at editThreadClick, which fetches an edit
 * view; editResultHandle then checks it, may offer a saved draft, and chooses which editor
 * activity to open.
 */
package com.elrimex.elrimex.kotlin.viewModel

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.lifecycle.MutableLiveData
import com.elrimex.elrimex.activity.ModelPostActivity
import com.elrimex.elrimex.activity.NewPostActivity
import com.elrimex.elrimex.activity.PostActivity
import com.elrimex.elrimex.activity.TopicPostActivity
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.GsonUtil
import com.elrimex.elrimex.common.SeedingPostUtils
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.communication.data.PostEditViewResponseData
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.GatherInfo
import com.elrimex.elrimex.kotlin.api.response.GatherThread
import com.elrimex.elrimex.kotlin.api.response.GatherThreadPage
import com.elrimex.elrimex.kotlin.api.response.GatherUser
import com.elrimex.elrimex.kotlin.api.response.Success
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.extendfun.addZanDatas
import com.elrimex.elrimex.kotlin.extendfun.show
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.postmodel.PostModelHelper
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity
import com.elrimex.elrimex.util.DateTool
import com.elrimex.elrimex.util.LoggerUtil
import com.elrimex.elrimex.util.RecordSetUtil
import java.sql.SQLException
import kotlin.Result
import com.elrimex.elrimex.R

class GatherViewModel : BasicViewModel() {
    /**
     * Owner of the gather; while it stays 0, isMine returns false and getSubState still issues its
     * request for a logged-in user.
     */
    var uid = 0.toLong()
    var loginUid = ObservableLong(0)
    var gatherId = ""

    var order = ObservableBoolean(true)
    /**
     * Three states: -1 until the first check returns, 1 when canSub reported success, 0 otherwise;
     * subGather and unSubGather flip it between 0 and 1.
     */
    var canSub = ObservableField(-1)
    var first = true
    var isGatherDel = MutableLiveData(false)
    var delThreadTid = MutableLiveData(0.toLong())
    var gatherInfo = ObservableField<GatherInfo>()
    var gatherUser = ObservableField<GatherUser>()

    /**
     * Created lazily on first read. If construction throws, the error is logged, null is returned
     * and the next read tries again, so callers must handle null.
     */
    var mThreadEditDraftDao: ThreadEditDraftDao? = null
        get() {
            if (field == null) {
                try {
                    field = ThreadEditDraftDao(App.mDatabaseHelper)
                } catch (e: Exception) {
                    LoggerUtil.error(e)
                }
            }
            return field
        }

    /**
     * The getter recreates the LiveData whenever the field is null, so reads never see null even
     * after null is assigned.
     */
    var pageDatas: MutableLiveData<Result<GatherThreadPage>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var firstTipsVisiable = false

    /**
     * recordSet
     */
    var recordSet: RecordSetUtil.RecordSet<GatherThread, String> =
        object : RecordSetUtil.RecordSet<GatherThread, String>() {
            // Keys threads by tid as a string; a null thread yields an empty key, which illegal
            // flags so the set can reject it.
            override fun getValue(thread: GatherThread?): String {
                return thread?.tid?.toString() ?: ""
            }

            override fun illegal(s: String?): Boolean {
                return s == null || s.isEmpty()
            }
        }

    /**
     * Scans every draft of the logged-in user and returns the id of the first one whose tid
     * matches and whose isEdit is 1. It returns 0 when nothing matches, when the DAO could not be
     * created, or when the query throws SQLException (which is logged).
     */
    private fun getThreadDraftData(tid: Long): Long {
        var draftId: Long = 0
        try {
            if (mThreadEditDraftDao != null) {
                val threads =
                    mThreadEditDraftDao!!.queryAllByUid(LoginUser.userId)
                if (threads != null) {
                    for (data in threads) {
                        if (data.tid == tid && data.isEdit == 1) {
                            draftId = data.id
                            break
                        }
                    }
                }
            }
        } catch (e: SQLException) {
            LoggerUtil.error(e)
        }
        return draftId
    }

    /**
     * isGatherDel is set only when the response body says success; a failed call or success ==
     * false leaves it false.
     */
    fun deleteGather() {
        getResult(true, block = {
            RetrofitFactory.instance.getService(ApiService::class.java)
                .deleteMyGather(gatherId, LoginUser.userId)

        }) { result ->
            if (result.getOrNull()?.success == true) {
                isGatherDel.value = true
            }
        }
    }


    /**
     * Rejects the edit when the request failed, when code is not 1, when the thread is null, when
     * the post is HTML, or when the category is not 0, 4 or 14. Category 4 goes to the structured
     * editor through startStructEdit; the other allowed categories go to the normal editors. In
     * both paths an existing draft triggers a dialog asking whether to resume it.
     */
    fun editResultHandle(context: Context, result: Result<PostEditViewResponseData>) {

        if (result.isFailure) return
        val requestBase =
            result.getOrNull()
        if (requestBase != null && requestBase.code == 1L) {
            val data = requestBase
            val info: PostEditViewResponseData = data
            val thread = info.thread
            if (thread != null) {
                val post = info.post
                if (post != null && post.htmlon) {
                    ToastShow.toastShortMessage(R.string.cant_edit_rich_text)
                    return
                }

                // For example, category 14 passes through the empty branch, while category 5 shows
                // a toast and returns.
                when (thread.category) {
                    0, 4, 14 -> {

                    }
                    else -> {
                        ToastShow.toastShortMessage(R.string.cant_edit_only_normal)
                        return
                    }
                }

                val draftId = getThreadDraftData(
                    thread.tid
                )
                if (thread.category == 4) { //模板贴
                    var attachString = ""
                    // A null or empty attachment list leaves attachString empty; otherwise the
                    // whole list is serialized to JSON for ModelPostActivity.
                    if (post?.attachment != null && !post.attachment
                            .isEmpty()
                    ) {
                        val gson = GsonUtil.getGson()
                        attachString = gson.toJson(
                            post.attachment
                        )
                    }
                    // Category 4 threads are editable only if their forum appears among the models
                    // for the thread's city.
                    val models: List<ModelInfoEntity>? =
                        PostModelHelper.getModelInfoByCityName(thread.city_name)
                    var isEditAble = false
                    if (models != null) {
                        for (model in models) {
                            // fid is compared as text because model.fid is a string: thread fid
                            // 123 matches model fid "123".
                            if (((thread.fid.toString()) == (model.fid))) {
                                isEditAble = true
                                break
                            }
                        }
                    }
                    if (!isEditAble) {
                        ToastShow.toastShortMessage(R.string.cant_edit_only_normal)
                        return
                    }

                    // Choosing the positive button resumes the draft by passing its id; the other
                    // button passes 0, so editing starts over from the server data.
                    if (draftId != 0L) {
                        AlertDialog.Builder(context).show(
                            null,
                            R.string.edit_latest_contuine,
                            "是",
                            "重新编辑"
                        ) { isOk ->
                            startStructEdit(
                                context,
                                thread.tid,
                                thread.city_name,
                                if (isOk) draftId else 0L,
                                attachString
                            )
                        }
                    } else {
                        startStructEdit(
                            context,
                            thread.tid,
                            thread.city_name,
                            0,
                            attachString
                        )
                    }
                } else {
                    if (draftId != 0L) {
                        AlertDialog.Builder(context).show(
                            null,
                            R.string.edit_latest_contuine,
                            "是",
                            "重新编辑"
                        ) { isOk ->
                            if (isOk) {
                                val intent =
                                    Intent()
                                intent.putExtra("isEditThread", true)
                                intent.putExtra(
                                    "draftId",
                                    draftId
                                )
                                // The editor is chosen in this order: a non-blank zcid opens
                                // TopicPostActivity; otherwise a seeding-post record for the draft
                                // opens NewPostActivity; otherwise PostActivity opens.
                                val type = info
                                    .thread?.zcid
                                if (type != null && type.isNotBlank()) {
                                    intent.setClass(
                                        context,
                                        TopicPostActivity::class.java
                                    )
                                } else if (SeedingPostUtils.getPostThreadDataByDraftId(
                                        draftId
                                    ) != null
                                ) {
                                    intent.setClass(
                                        context,
                                        NewPostActivity::class.java
                                    )
                                } else {
                                    intent.setClass(
                                        context,
                                        PostActivity::class.java
                                    )
                                }
                                context.startActivity(intent)
                            } else {
                                // Declining the draft ignores it and opens the editor with the
                                // freshly fetched edit view.
                                startThreadEdit(context, info)
                            }
                        }
                    } else {
                        startThreadEdit(context, info)
                    }
                }
            }
        }
    }


    /**
     * 点击编辑
     */
    fun editThreadClick(context: Context, thread: GatherThread) {

        // Users whose gid is "60" are stopped here with a toast before any request is sent.
        if ("60" == LoginUser.gid) {
            ToastShow.toastShortMessage(R.string.cant_edit_limit)
            return
        }

        // Board threads fetch their edit view in one call. Other threads first fetch the diary
        // base config; only when it is absent is the general edit view requested, giving two
        // chained calls.
        if (CommonUtil.isBoard(thread.fid)) {

            getResult({
                RetrofitFactory.instance.getService(ApiService::class.java)
                    .getBoardPostEditView(thread.fid, thread.tid, thread.pid, thread.cityname)
            }) { result ->
                editResultHandle(context, result)
            }


        } else {

            getResult({
                RetrofitFactory.instance.getService(
                    ApiService::class.java
                )
                    .getDiaryBaseConfig(thread.fid, thread.tid, thread.cityname)
            }) { result ->
                if (result.isFailure) return@getResult
                val requestBase =
                    result.getOrNull()
                // A present diary_base_config blocks editing with a toast; a failed call or a code
                // other than 1 ends the flow with no message.
                if (requestBase != null && requestBase.code == 1L) {
                    val data = result.getOrNull()
                    if (data?.diary_base_config != null) {
                        ToastShow.toastShortMessage(R.string.diary_no_edit)
                    } else {

                        getResult({
                            RetrofitFactory.instance.getService(
                                ApiService::class.java
                            )
                                .getPostEditView(
                                    thread.tid, thread.pid, thread.cityname
                                )

                        }) { editResult -> editResultHandle(context, editResult) }


                    }
                }
            }
        }
    }


    /**
     * Page 1 clears recordSet, so duplicate removal starts over; later pages are checked against
     * every thread already collected. The order flag selects "desc" or "asc", and tid is passed as
     * currentTid. With withZan, each thread is prepared inside the request block before pageDatas
     * receives it.
     */
    fun getGatherThreadPage(pageNum: Int, withZan: Boolean = true, tid: Long = 0) {
        getResult(true, block = {
            val page = RetrofitFactory.instance.getService(ApiService::class.java)
                .getGatherThreadPageInfo(uid.toString(), gatherId, order = if (order.get()) "desc" else "asc", page = pageNum, currentTid = tid)
            if (pageNum == 1) {
                recordSet.clear()
            }
            page.thread_list?.let {
                recordSet.addValuesRemoveDuplicate(it)
                if (withZan) {
                    for (thre in it) {
                        // Only threads with a non-null, non-blank extra get gatherActivityhandle;
                        // the rest are left unchanged.
                        if (thre.extra != null && !thre.extra?.isBlank()!!) {
                            thre.gatherActivityhandle()
                        }
                    }
                    it.addZanDatas()
                }
            }
            page
        }) { result ->
            pageDatas?.value = result
        }
        // Runs on every page load whatever pageNum is, so canSub is refreshed along with the list.
        getSubState()
    }

    fun getSubState() {
        // Runs only for a gather that is not the user's own and only when someone is logged in
        // (userId > 0); otherwise canSub keeps its previous value.
        if (!isMine() && LoginUser.userId > 0) {
            getResult({
                RetrofitFactory.instance.getService(ApiService::class.java)
                    .canSub(gatherId, uid)
            }) { result ->
                if (result.isFailure) return@getResult
                val subSuccess = result.getOrNull()
                if (subSuccess?.success == true) {
                    canSub.set(1)
                } else {
                    canSub.set(0)
                }
            }
        }
    }

    /**
     * For example, visit_num 12 and threads 3 give "12浏览      3篇      更新于" followed by DateTool's
     * relative date. The visit part is left out when visit_num is 0. created_at is used when
     * last_gather_at is null or blank. A null gather gives an empty string.
     */
    fun getviews(gather: GatherInfo?): String {
        val str = StringBuffer()
        if (gather == null)
            return ""
        if (gather.visit_num > 0) {
            str.append("${gather.visit_num.toString()}浏览      ")
        }
        str.append("${gather.threads.toString()}篇      ")

        return str.append(
            "更新于" + DateTool.getDayBefore(
                if (gather.last_gather_at.isNullOrBlank()) {
                    gather.created_at
                } else {
                    gather.last_gather_at
                }, false
            )
        ).toString()
    }

    fun isMine(): Boolean {
        // Requires a positive uid, so an unset uid never counts as the user's own gather, even
        // while no one is logged in.
        return if (uid > 0) uid == LoginUser.userId else false
    }

    fun removeGatherThread(thread: GatherThread) {

        getResult(true, block = {
            val api = getApi(ApiService::class.java)
            api.delGatherThread(gatherId, thread.tid, thread.cityname, thread.fid, thread.created_at)
        }) { result ->
            if (result.getOrNull()?.success == true) {
                // Posting the tid lets the observer remove that one thread; nothing changes unless
                // the body reports success.
                delThreadTid.value = thread.tid
            }
        }
    }


    /**
     * A draftId of 0 opens the structured editor without a draft, and a null attachment is sent as
     * an empty string.
     */
    fun startStructEdit(context: Context, tid: Long, cityName: String, draftId: Long, attachString: String?) {
        val intent = Intent()
        intent.setClass(context, ModelPostActivity::class.java)
        intent.putExtra("tid", tid)
        intent.putExtra("draftId", draftId)
        intent.putExtra("cityName", cityName)
        intent.putExtra("attachment", attachString ?: "")
        context.startActivity(intent)
    }

    fun startThreadEdit(
        context: Context, data: PostEditViewResponseData
    ) {
        val thread = data.thread
        // Threads with a non-blank zcid open TopicPostActivity with the edit view as JSON under
        // "data". All other threads open NewPostActivity with it under "editData", plus the
        // thread's city.
        if (thread?.zcid != null && !thread.zcid.isBlank()) {
            val intent = Intent()
            intent.setClass(
                context,
                TopicPostActivity::class.java
            )
            intent.putExtra(
                "data",
                GsonUtil.getGson().toJson(data)
            )
            intent.putExtra("isEditThread", false)
            context.startActivity(intent)
        } else {
            val intent = Intent()
            intent.setClass(
                context,
                NewPostActivity::class.java
            )
            intent.putExtra(
                "editData",
                GsonUtil.getGson().toJson(
                    data
                )
            )
            intent.putExtra(
                "dominCity",
                data.thread
                    .city_name
            )
            context.startActivity(intent)
        }
    }

    fun subGather(tid: Long) {
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java)
                .subGather(gatherId, tid)
        }) { result ->
            if (result.isSuccess) {
                canSub.set(0)
            }
        }
    }

    fun unSubGather(tid: Long) {
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java)
                .unSubGather(gatherId, tid)
        }) { result ->
            if (result.isSuccess) {
                canSub.set(1)
            }
        }
    }
}
