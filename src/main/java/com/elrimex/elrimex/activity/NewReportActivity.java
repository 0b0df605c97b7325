/*
 * Shows a report form where the user picks one reason from a two-column grid, may type a
 * description of up to 200 characters and may attach up to three pictures, then sends a report
 * whose kind comes from the "type" intent extra. Pressing send uploads any attached pictures that
 * lack uploaded file data, retrying each. Only once every upload has settled does doReport join
 * the uploaded URLs and dispatch to one of four request methods. Each request runs on an IO thread
 * and ends in dismiss, which closes the progress dialog, shows a toast and on success closes the
 * screen. Pictures come back through onActivityResult from a picker and a detail screen, and both
 * paths rebuild imgList.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ChatReportRequestData;
import com.elrimex.elrimex.communication.data.ChatReportResponseData;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.communication.data.ReportBoardRequestData;
import com.elrimex.elrimex.communication.data.ReportForumRequestData;
import com.elrimex.elrimex.communication.data.ReportRequestData;
import com.elrimex.elrimex.communication.data.ReportResponseData;
import com.elrimex.elrimex.communication.data.ReportUserRequestData;
import com.elrimex.elrimex.communication.data.ReportUserResponseData;
import com.elrimex.elrimex.databinding.ActivityNewReportBinding;
import com.elrimex.elrimex.databinding.ReportAddItemBinding;
import com.elrimex.elrimex.databinding.ReportReasonItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.api.JavaApiService;
import com.elrimex.elrimex.kotlin.api.RetrofitFactory;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.ReportReasonItem;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.task.PatchFileUploadTask;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.ReportItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewReportActivity extends BaseFragmentActivity {

    private int type;//0帖子举报，1聊天举报，2作者举报，3活动举报
    /**
     * Taken from the "cname" extra, or from AppContent when that is empty; sent with post reports
     * and with every picture upload.
     */
    private String mCityName;

    /**
     * Created by showProgress and closed by dismiss or by a failed upload round; stays null until
     * the first send.
     */
    private ProgressDialog mProgressDialog;

    private ActivityNewReportBinding mBinding;

    /**
     * Both are filled by doReport just before dispatch, and the request builders read them from
     * their background threads.
     */
    private String description, pics;

    /**
     * The last entry is the catch-all reason: choosing it makes a non-empty description mandatory
     * before sending.
     */
    private final String[] reason = {"违法违规", "诈骗信息", "色情低俗内容", "广告或垃圾信息", "过激言论", "虚假不实", "隐私或人身攻击", "涉互联网算法推荐", "其他"};
    private final ArrayList<ReportReasonItem> reasonList = new ArrayList<>();
    /**
     * An empty string means no reason is chosen yet, and send then does nothing.
     */
    private String selectReason = "";
    /**
     * Cell widths for the two-column reason grid and the three-column picture grid.
     */
    private int width_1, width_2;

    /**
     * Holds picked pictures (type 0) plus at most one trailing add tile (type 2), which is present
     * only while fewer than three entries exist.
     */
    private final ArrayList<SeedingAddItem> imgList = new ArrayList<>();

    private final int MAX = 3;//最多三张图片
    private final ArrayList<SeedingAddItem> uploadImg = new ArrayList<>();//待上传的图片列表
    /**
     * Index i always refers to the same item as uploadImg index i.
     */
    private final List<Integer> uploadErrorCount = new ArrayList<>();//用来做异步计数集合0（初始值是0，-1表示不上传该图片）
    private final Integer maxUploadError = 2;//最多上传重试次数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_report);
        initData();
        initView();
    }

    private void initData() {
        SeedingPostUtils.createPath();
        // Screen width minus fixed margins, split into columns with integer division; for example
        // 1080 pixels minus 117 pixels of margin gives (1080-117)/2 = 481.
        width_1 = (CommonUtil.getScreen(this).s_width - CommonUtil.dp2px(this, 39.0F)) / 2;
        width_2 = (CommonUtil.getScreen(this).s_width - CommonUtil.dp2px(this, 42.0F)) / 3;
        // Starts with the add tile alone, so the grid shows just the add button.
        imgList.add(new SeedingAddItem(2, ""));
        for (String s : reason) {
            reasonList.add(new ReportReasonItem(s));
        }
        // Defaults to 0, the post report, when the caller passes no type.
        type = getIntent().getIntExtra("type", 0);
        mCityName = getIntent().getStringExtra("cname");
        if (TextUtils.isEmpty(mCityName)) mCityName = AppContent.getCityName();
    }

    private void initView() {
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        mBinding.titleBar.setTitleText("举报");

        mBinding.description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is updated first, and setting 200 characters back fires this watcher
                // again, so a 205-character paste ends as 200 with the counter showing 200/200.
                mBinding.num.setText(String.format("%s/200", s.length()));
                if (s.length() > 200) {
                    mBinding.description.setText(s.subSequence(0, 200));
                }
                // The send button's look depends on the text only while the catch-all reason is
                // chosen; other reasons keep it active.
                if (TextUtils.equals("其他", selectReason)) {
                    if (TextUtils.isEmpty(s)) {
                        mBinding.send.setBackgroundResource(R.drawable.report_off);
                    } else {
                        mBinding.send.setBackgroundResource(R.drawable.report_on);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Disabling vertical scrolling lets the grid lay out every reason at full height inside
        // the page.
        mBinding.reason.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.reason.addItemDecoration(new ReportItemDecoration(width_1, this));
        mBinding.reason.setAdapter(new SimpleItemAdapter<ReportReasonItem>(R.layout.report_reason_item, reasonList) {
            @Override
            public void convert(ModelViewHolder helper, ReportReasonItem item) {
                super.convert(helper, item);
                ReportReasonItemBinding binding = (ReportReasonItemBinding) helper.getBinding();
                binding.setEntity(item);
                // When the bound item is already the selected reason, no new click handler is
                // attached in this bind.
                if (TextUtils.equals(item.getName(), selectReason)) return;
                binding.getRoot().setOnClickListener(v -> {
                    selectReason = item.getName();
                    // Each item's observable flag is reset so that exactly the tapped reason shows
                    // as selected.
                    for (ReportReasonItem item1 : reasonList) {
                        item1.getIsSelect().set(TextUtils.equals(selectReason, item1.getName()));
                    }
                    if (TextUtils.equals(selectReason, "其他")) {
                        if (TextUtils.isEmpty(mBinding.description.getText())) {
                            mBinding.send.setBackgroundResource(R.drawable.report_off);
                        } else {
                            mBinding.send.setBackgroundResource(R.drawable.report_on);
                        }
                    } else {
                        mBinding.send.setBackgroundResource(R.drawable.report_on);
                    }
                });
            }
        });

        mBinding.pic.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.pic.addItemDecoration(new ReportItemDecoration(width_2, this));
        mBinding.pic.setAdapter(new SimpleItemAdapter<SeedingAddItem>(R.layout.report_add_item, imgList) {
            // Opens the picture detail screen on the current URLs; its result (request 101)
            // rebuilds imgList in the returned order.
            private void gotoDetail(int position) {
                Intent intent = new Intent(NewReportActivity.this, PostImgDetailActivity.class);
                intent.putExtra("imgList", SeedingPostUtils.getImgList(imgList));
                intent.putExtra("position", position);
                startActivityForResult(intent, 101);
            }

            @Override
            public void convert(ModelViewHolder helper, SeedingAddItem item) {
                super.convert(helper, item);
                ReportAddItemBinding binding = (ReportAddItemBinding) helper.getBinding();
                binding.setEntity(item);
                binding.picLayout.getLayoutParams().width = width_2;
                binding.picLayout.getLayoutParams().height = width_2;
                binding.imgDelete.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        // After the removal a list of three pictures ends in a picture, so the add
                        // tile is put back.
                        imgList.remove(item);
                        if (imgList.get(imgList.size() - 1).getType() != 2) {
                            imgList.add(new SeedingAddItem(2, ""));
                        }
                        notifyDataSetChanged();
                    }
                });
                binding.icon.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        // The item type and adapter position are read when the 100 ms delay ends,
                        // not at the moment of the tap.
                        new Handler().postDelayed(() -> {
                            switch (item.getType()) {
                                case 0:
                                    gotoDetail(helper.getAdapterPosition());
                                    break;
                                case 2:
                                    showUpImg();
                                    break;
                            }
                        }, 100);
                    }
                });
            }

            @SuppressLint("CheckResult")
            public void showUpImg() {
                PermissionUtil.getPermissionWithExplain(NewReportActivity.this, PermissionUtil.INSTANCE.getStorage(), b -> {
                    if (b) {
                        CameraSdkParameterInfo cameraSdkParameterInfo = new CameraSdkParameterInfo();
                        // The picker limit is three overall; picNum tells it how many pictures are
                        // already attached, which is the list size minus the add tile.
                        cameraSdkParameterInfo.setMax_image(3);
                        cameraSdkParameterInfo.setShow_camera(true);
                        cameraSdkParameterInfo.setCanEdit(true);
                        Intent intent = new Intent(NewReportActivity.this, NewPicPickActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extra_camerasdk_parameter", cameraSdkParameterInfo);
                        intent.putExtras(bundle);
                        intent.putExtra("picNum", imgList.size() - 1);
                        startActivityForResult(intent, 200);
                    }
                    return null;
                });
            }
        });

        mBinding.send.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // With no reason chosen the tap is ignored without any message.
                if (TextUtils.isEmpty(selectReason)) return;
                if (TextUtils.equals(selectReason, "其他") && TextUtils.isEmpty(mBinding.description.getText())) {
                    ToastShow.show(NewReportActivity.this, "请输入举报描述");
                    return;
                }
                showProgress();
                // Both upload lists are rebuilt on each send, so a retry after a failure starts
                // fresh counters.
                uploadImg.clear();
                uploadErrorCount.clear();
                // Only the filtered entries of imgList are considered for upload and for the final
                // pics string.
                uploadImg.addAll(SeedingPostUtils.filter(imgList));
                if (uploadImg.size() > 0) {
                    uploadImg();
                } else {
                    doReport();
                }
            }
        });
    }

    private void doReport() {
        // Read only now, so the description is whatever the field holds after all uploads settle.
        description = mBinding.description.getText().toString().trim();
        if (uploadImg.size() > 0) {
            pics = "";
            // Each entry must carry file data here; e.g. URLs a and b become "a,b," and the
            // substring drops the trailing comma to give "a,b".
            for (SeedingAddItem item : uploadImg) {
                pics = pics.concat(item.getFileData().getOrig_url()).concat(",");
            }
            pics = pics.substring(0, pics.length() - 1);
        } else {
            pics = "";
        }
        // Any type other than 0 to 3 sends no request.
        switch (type) {
            case 0:
                doPostReport();
                break;
            case 1:
                doChatReport();
                break;
            case 2:
                doAuthorReport();
                break;
            case 3:
                doGatherReport();
                break;
        }
    }

    private void doPostReport() {
        // Missing ids default to -1; the same fid is sent as a board id or a forum id depending on
        // CommonUtil.isBoard.
        final long fid = getIntent().getLongExtra("fid", -1);
        final long tid = getIntent().getLongExtra("tid", -1);
        final String pid = getIntent().getStringExtra("pid");
        // The accessor call blocks, so it runs on an IO thread; the result is handled on the main
        // thread, and the subscription is disposed at ON_DESTROY.
        Single.create((SingleEmitter<ReportResponseData> emitter) -> {
                    Accessor accessor = new ApiAccessor(NewReportActivity.this, 1);
                    ReportRequestData requestData;
                    if (!CommonUtil.isBoard(fid)) {
                        requestData = new ReportForumRequestData();
                        ((ReportForumRequestData) requestData).setFid(fid);
                    } else {
                        requestData = new ReportBoardRequestData();
                        ((ReportBoardRequestData) requestData).setBid(fid);
                    }
                    requestData.setTid(tid);
                    requestData.setPid(pid);
                    requestData.setReason(selectReason);
                    requestData.setDominCity(mCityName);
                    requestData.setDescription(description);
                    requestData.setPics(pics);
                    emitter.onSuccess((ReportResponseData) accessor.execute(requestData));
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> dismiss(0, data), throwable -> dismiss(1, null));
    }

    private void doChatReport() {
        final long authorUid = getIntent().getLongExtra("authorUid", 0);
        final String message = getIntent().getStringExtra("message");
        final String date = getIntent().getStringExtra("date");
        String url = "https://www.community.example/admin/monitor/message/countaudit/view?uid=%s&date=%s";
        // The author uid and the date are formatted into a fixed address, which is sent as the
        // report's link.
        final String reportUrl = String.format(url, authorUid, date);
        Single.create((SingleEmitter<ChatReportResponseData> emitter) -> {
                    Accessor accessor = new ApiAccessor(NewReportActivity.this, 1);
                    ChatReportRequestData requestData = new ChatReportRequestData();
                    requestData.setMessage(message);
                    requestData.setReportUrl(reportUrl);
                    requestData.setAuthorUid(authorUid);
                    requestData.setReason(selectReason);
                    requestData.setSource("私信");
                    requestData.setDescription(description);
                    requestData.setPics(pics);
                    emitter.onSuccess((ChatReportResponseData) accessor.execute(requestData));
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> dismiss(0, data), throwable -> dismiss(1, null));
    }

    private void doAuthorReport() {
        final long authorUid = getIntent().getLongExtra("authorUid", 0);
        // Without an author uid no request is made.
        if (authorUid == 0) return;
        Single.create((SingleEmitter<ReportUserResponseData> emitter) -> {
            Accessor accessor = new ApiAccessor(NewReportActivity.this, 1);
            ReportUserRequestData requestData = new ReportUserRequestData();
            requestData.setReason(selectReason);
            requestData.setDescription(description);
            requestData.setPics(pics);
            requestData.setUid(authorUid);
            emitter.onSuccess((ReportUserResponseData) accessor.execute(requestData));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> dismiss(0, data), throwable -> dismiss(1, null));
    }

    private void doGatherReport() {
        final String aid = getIntent().getStringExtra("gatherId");
        final long uid = getIntent().getLongExtra("gatherUid", 0);
        final Long authorUid = uid;
        // Both the gather id and a non-zero gather uid are required, or nothing is sent.
        if (CommonUtil.isEmpty(aid) || uid == 0) {
            return;
        }
        RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
                .reportGather(aid, pics, description, selectReason, authorUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(baseResponse -> dismiss(0, baseResponse), throwable -> dismiss(1, null));
    }

    private void dismiss(int result, JSONResponseData data) {
        // The dialog is closed only while the activity is not finishing.
        if (!isFinishing() && mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Result 0 is the success path: a toast is chosen from the response code or error value,
        // and the screen closes in every such case.
        if (result == 0) {
            if (data.getCode() == 1) {
                ToastShow.show(this, getString(R.string.report_success_toast));
            } else if (data.getError() == 2060021) {
                ToastShow.show(this, "已经举报过了，积极处理中...");
            }
            finish();
        } else {
            // The error branch reads data only when it is non-null; the request methods here pass
            // null, which gives the generic failure toast.
            if (data != null && data.getError() == 2011704) {
                ToastShow.show(this, "用户名不存在");
            } else {
                ToastShow.show(this, "举报失败");
            }
        }
    }

    private void showProgress() {
        if (!isFinishing()) {
            mProgressDialog = ProgressDialog.show(this, getString(R.string.app_name), getString(R.string.dialog_submiting));
        }
    }

    /**
     * Pictures that already have file data from an earlier send are marked -1 and are not uploaded
     * again.
     */
    private void uploadImg() {
        boolean update = true;
        for (int i = 0; i < uploadImg.size(); i++) {
            SeedingAddItem item = uploadImg.get(i);
            if (item.getFileData() == null) {
                update = false;
                uploadErrorCount.add(0);
                uploadImgThread(item, i);
            } else {
                uploadErrorCount.add(-1);
            }
        }
        // When every picture already has file data, no upload runs and the report goes out at
        // once.
        if (update) {
            doReport();
        }
    }

    private void uploadImgThread(final SeedingAddItem item, final int finalI) {
        // finalI ties the callback to its slot in uploadImg and uploadErrorCount.
        new PatchFileUploadTask(item.getUrl(), 0, mCityName, data -> {
            if (data != null) {
                uploadImg.get(finalI).setFileData(data.getFile());
                // -1 marks the slot as settled, whether by success here or by giving up below.
                uploadErrorCount.set(finalI, -1);
            } else {
                //如果上传失败，失败次数加一
                if (uploadErrorCount.get(finalI) < maxUploadError) {
                    // With a limit of 2 the counter goes 0, 1, 2 over two retries, so a third
                    // failure settles the slot at -1 with no file data: three attempts in all.
                    Integer error = uploadErrorCount.get(finalI);
                    uploadErrorCount.set(finalI, ++error);
                    uploadImgThread(item, finalI);
                } else {
                    //如果失败次数超过上限，不再上传
                    uploadErrorCount.set(finalI, -1);
                }
            }
            //检查是否全部结束
            int is = isFinishUploadImg();
            // Every callback checks the whole list; a pending retry keeps its counter above -1, so
            // the check returns 0 and waits.
            switch (is) {
                case 0: {
                    break;
                }
                // At least one picture gave up, so the report is not sent and the dialog closes.
                case -1: {//有图片上传失败
                    if (!isFinishing() && mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    ToastShow.show(this, "举报失败");
                    break;
                }
                case 1: {//全部上传成功
                    doReport();
                    break;
                }
                default:
                    break;
            }

        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * @return 0表示未全部上传，1表示可以举报，-1表示有图片上传失败
     */
    private int isFinishUploadImg() {
        // Returns 0 at the first slot still in progress; otherwise -1 if any settled slot lacks
        // file data, else 1. For example, counters [-1, 1] give 0.
        boolean isNull = false;
        for (int i = 0; i < uploadErrorCount.size(); i++) {
            if (uploadErrorCount.get(i) != -1) {
                return 0;
            }
            if (null == uploadImg.get(i).getFileData()) {//上传失败，uploadImg对象对应fileData变量还是null
                isNull = true;
            }
        }
        if (isNull) {
            return -1;
        }
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or detail screen returns no data, so imgList is left as it was.
        if (data == null) {
            return;
        }
        if (requestCode == 200) {//选择图片
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            CameraSdkParameterInfo cameraSdkParameterInfo = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
            if (cameraSdkParameterInfo == null) return;
            ArrayList<SeedingAddItem> items = new ArrayList<>();
            // Each picked path is turned into a thumbnail path before it enters the list.
            for (int i = 0; i < cameraSdkParameterInfo.getImage_list().size(); i++) {
                items.add(new SeedingAddItem(0,
                        ImageUtils.getImageThumbnailPath(this, cameraSdkParameterInfo.getImage_list().get(i))));
            }
            // The add tile is taken off first so that new pictures follow the existing ones; e.g.
            // one picture plus two picked gives three, with no tile added back.
            if (imgList.get(imgList.size() - 1).getType() == 2) {
                imgList.remove(imgList.size() - 1);
            }
            imgList.addAll(items);
            if (imgList.size() < 3) {
                imgList.add(new SeedingAddItem(2, ""));
            }
            mBinding.pic.getAdapter().notifyDataSetChanged();
        } else if (requestCode == 101) {
            ArrayList<String> tempList = data.getStringArrayListExtra("imgList");
            if (tempList == null) return;
            // Existing items are matched by URL so that file data already uploaded is kept; an
            // unmatched URL becomes a new, not yet uploaded item.
            ArrayList<SeedingAddItem> oldList = new ArrayList<>(imgList);
            imgList.clear();
            for (int i = 0; i < tempList.size(); i++) {
                boolean isNull = false;
                for (int j = 0; j < oldList.size(); j++) {
                    SeedingAddItem old = oldList.get(j);
                    if (tempList.get(i).equals(old.getUrl())) {
                        imgList.add(old);
                        isNull = true;
                        break;
                    }
                }
                if (!isNull) {
                    imgList.add(new SeedingAddItem(0, tempList.get(i)));
                }
            }
            // After the rebuild the add tile returns only while fewer than three entries remain.
            if (imgList.size() < 3) {
                imgList.add(new SeedingAddItem(2, ""));
            }
            mBinding.pic.getAdapter().notifyDataSetChanged();
        }
    }
}
