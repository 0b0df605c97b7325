/*
 * Backs the screen for creating or editing a gather. It fills a picture list with an add item and
 * six preset covers, and preselects the gather's current cover. It swaps in a locally picked image
 * and uploads it, then submits the title, content and cover through the API. The list is shared
 * state: position 0 holds the type 1 add item, presets are type 2, and a type 3 custom item is
 * kept at position 1. getPics or setInfo must run before updatePics, and results are reported by
 * toasts and, on success, by a GatherEvent on EventBus.
 */
package com.elrimex.elrimex.kotlin.viewModel

import androidx.lifecycle.viewModelScope
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.setModels
import com.dravovo.camerasdk.model.CameraSdkParameterInfo
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.communication.data.UploadImageResponseData
import com.elrimex.elrimex.databinding.ActivityCreateGatherBinding
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.GatherInfo
import com.elrimex.elrimex.kotlin.base.BaseViewModel
import com.elrimex.elrimex.kotlin.model.CreateGatherModel
import com.elrimex.elrimex.model.eventbus.GatherEvent
import com.elrimex.elrimex.task.PatchFileUploadTask
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreateGatherViewModel : BaseViewModel<ActivityCreateGatherBinding>() {

    /**
     * Items shown in mRecyclerView; the adapter's checked state decides which item apply submits
     * as the cover.
     */
    private val list: MutableList<CreateGatherModel> = mutableListOf()
    /**
     * Gather id sent to the server; "0" means create, and setInfo replaces it with an existing id,
     * which also switches the success toast and the event message to update.
     */
    private var id = "0"

    // Local path of the custom cover being uploaded
    private var localPath = ""

    /**
     * Preset covers; after getPics their order fixes list positions 1 to 6, which setInfo relies
     * on when it checks position i + 1.
     */
    private val pics = listOf(
        "http://att.example/gather/cover_1.png",
        "http://att.example/gather/cover_2.png",
        "http://att.example/gather/cover_3.png",
        "http://att.example/gather/cover_4.png",
        "http://att.example/gather/cover_5.png",
        "http://att.example/gather/cover_6.png"
    )

    fun apply() {
        if (vb.title.text.toString().trim().isEmpty()) {
            ToastShow.show(vb.root.context, "请输入标题")
            return
        }
        var cover = ""
        // Only the first checked item is used; with none checked nothing is submitted and no
        // message is shown.
        val filter = list.filter { it.checked }
        if (filter.isEmpty()) return
        val checkedModel = filter[0]
        // Any other type, such as the type 1 add item, leaves cover empty and the request is still
        // sent.
        when (checkedModel.type) {
            2 -> {
                cover = checkedModel.url
            }
            3 -> {
                // An empty URL or the local path on a custom item counts as an upload still in
                // progress, and nothing is submitted.
                if (checkedModel.url.isEmpty() || checkedModel.url == localPath) {
                    ToastShow.show(vb.root.context, "图片上传中")
                    return
                }
                cover = checkedModel.url
            }
        }
        viewModelScope.launch {
            kotlin.runCatching {
                RetrofitFactory.instance.getService(ApiService::class.java)
                    .addOrUpdateMyGather(
                        id,
                        vb.title.text.toString().trim(),
                        vb.content.text.toString().trim(),
                        cover
                    )
            }.onSuccess {
                // A null response is ignored, and error codes other than those listed below show
                // no message.
                it?.apply {
                    when (error) {
                        0L -> {
                            CommonUtil.setStatistics("440015")
                            if (gather.status == -2) {
                                ToastShow.show(vb.root.context, "合集已创建，正在审核中")
                            } else {
                                ToastShow.show(
                                    vb.root.context,
                                    if (this@CreateGatherViewModel.id == "0") "创建成功" else "编辑成功"
                                )
                            }
                            // The posted message is "create" or "update", chosen by whether id was
                            // still "0", and the returned gather is attached as extra.
                            EventBus.getDefault().post(
                                GatherEvent()
                                    .setMessage(if (this@CreateGatherViewModel.id == "0") "create" else "update")
                                    .setExtra(gather)
                            )
                        }
                        2100203L -> {
                            ToastShow.show(vb.root.context, "目前有效的合集数量超过10")
                        }
                        2100204L -> {
                            ToastShow.show(vb.root.context, "合集名称，封面都不能为空")
                        }
                        2100205L -> {
                            ToastShow.show(vb.root.context, "合集内容中含有敏感内容，请修改后重新提交")
                        }
                        2100206L -> {
                            ToastShow.show(vb.root.context, "你已创建过同名合集")
                        }
                    }
                }
            }.onFailure {
                // Any exception thrown by the call, not only a network error, shows this message.
                ToastShow.show(vb.root.context, "网络异常，请稍后重试")
            }
        }
    }

    fun getPics() {
        for (item in pics) {
            val m = CreateGatherModel(2, item)
            list.add(m)
        }
        // Inserting at 0 shifts the presets to positions 1 to 6.
        list.add(0, CreateGatherModel(1))
        vb.mRecyclerView.setModels(list)
    }

    /**
     * Example: a 1080 px wide screen where dp2px(60) gives 180 px yields (1080 - 180) / 4 = 225
     * px.
     */
    fun getWidth(): Int {
        return (CommonUtil.getScreen(vb.root.context).s_width - CommonUtil.dp2px(
            vb.root.context,
            60f
        )) / 4
    }

    /**
     * With a null bean, the final setChecked selects the first preset at position 1.
     */
    fun setInfo(bean: GatherInfo?) {
        getPics()
        bean?.apply {
            this@CreateGatherViewModel.id = bean.id
            vb.title.setText(bean.name)
            vb.content.setText(bean.desc)
            if (pics.isNotEmpty()) {
                for ((i, item) in pics.withIndex()) {
                    if (item == bean.cover) {
                        // list position 0 holds the add-picture item, so preset pictures start at 1
                        vb.mRecyclerView.getBindingAdapter().setChecked(i + 1, true)
                        // This return is a non-local return from setInfo, because apply is inline,
                        // so the final setChecked(1) is skipped.
                        return
                    }
                }
            }
            // The cover matches no preset, so it becomes a custom item at position 1. Its url is
            // remote and differs from the empty localPath, so apply accepts it.
            list.add(1, CreateGatherModel(3, bean.cover))
            vb.mRecyclerView.getBindingAdapter().notifyDataSetChanged()
        }
        vb.mRecyclerView.getBindingAdapter().setChecked(1, true)
    }

    fun updatePics(bean: CameraSdkParameterInfo?) {
        // Needs getPics to have run first; only the first entry of image_list is used.
        if (list.size > 1 && bean != null && bean.image_list != null && bean.image_list.isNotEmpty()) {
            val adapter = vb.mRecyclerView.getBindingAdapter()
            adapter.checkedAll(false)
            // A preset at position 1 means no custom item exists yet, so one is inserted.
            // Otherwise the custom item there is overwritten.
            when (list[1].type) {
                2 -> {
                    val m = CreateGatherModel(3, bean.image_list[0])
                    list.add(1, m)
                    adapter.notifyDataSetChanged()
                    adapter.setChecked(1, true)
                }
                else -> {
                    list[1].type = 3
                    list[1].url = bean.image_list[0] as String
                    adapter.notifyDataSetChanged()
                    adapter.setChecked(1, true)
                }
            }
            // Until the upload callback replaces it, this url equals localPath, which keeps apply
            // from submitting.
            uploadImg(list[1].url)
        }
    }

    fun uploadImg(path: String) {
        // Recorded before the task starts, so apply can tell whether the custom item still holds
        // this local path.
        localPath = path
        // The task runs on App.LIMITED_TASK_EXECUTOR and hands its result to onImageUploaded.
        PatchFileUploadTask(
            path, 0,
            "hangzhou"
        ) { onImageUploaded(this, it) }.executeOnExecutor(App.LIMITED_TASK_EXECUTOR)
    }

    companion object {
        // Stores the uploaded image's original URL on the custom cover item
        private fun onImageUploaded(activity: CreateGatherViewModel, `object`: Any?) {
            `object`?.let {
                val data: UploadImageResponseData = it as UploadImageResponseData
                // The first type 3 item, the one at position 1, gets the URL. With a null result
                // its url stays the local path, and apply keeps showing the in-progress message.
                val filter = activity.list.filter { item -> item.type == 3 }
                if (filter.isNotEmpty()) {
                    filter[0].url = data.file.orig_url
                }
            }
        }
    }
}
