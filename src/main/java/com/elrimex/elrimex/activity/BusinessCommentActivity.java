/*
 * Runs the screen where a user writes or edits a shop review: a star rating, the review text, an
 * optional title, up to one video plus images, proof-of-purchase images, a cost and an optional
 * designer. init reads either the plain intent extras for a new review or a
 * PostEditViewResponseData JSON for an edit, then fills imgList and certificateList with real
 * items followed by placeholder "add" tiles. Picker and preview screens return through
 * onActivityResult, and videos arrive through EventBus events carrying this screen's tag. A
 * selected video is compressed first, then UpLoadVideoTask sends it in 4 MiB chunks, each finished
 * chunk starting the next task. Publishing goes doPost, then checkAll, then CommentPostVerify; the
 * actual publish runs in onEvent(MessageEvent), which assembles commentData through updateData.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.NoCopySpan;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.DesignerAdapter;
import com.elrimex.elrimex.adapter.SeedingPostImgAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CompressUtil;
import com.elrimex.elrimex.common.CostInputFilter;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.RoundProgressBar;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.UpLoadImageAccessor;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.communication.data.GetCommentConfigByBidRequestData;
import com.elrimex.elrimex.communication.data.GetCommentConfigByBidResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.PostEditViewResponseData;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.databinding.ActivityBusinessCommentBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.model.BusinessCommentData;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.eventbus.CommentEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.NewVideoEvent;
import com.elrimex.elrimex.model.eventbus.SeedingUpdateEvent;
import com.elrimex.elrimex.model.eventbus.VideoEvent;
import com.elrimex.elrimex.postmodel.CommentPostVerify;
import com.elrimex.elrimex.task.GetDesignersTask;
import com.elrimex.elrimex.util.BusinessPublishHelper;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.NewRatingBarView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingItemDecoration;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SeedingItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.adapter.base.callback.ItemDragAndSwipeCallback;
import com.elrimex.elrimex.view.adapter.base.listener.OnItemDragListener;
import com.elrimex.elrimex.view.mention.DefaultKeyEventProxy;
import com.elrimex.elrimex.view.mention.SpXEditableFactory;
import com.elrimex.elrimex.view.mention.SpanChangedWatcher;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.wysaid.nativePort.CGEFFmpegNativeLibrary;
import org.wysaid.nativePort.CGENativeLibrary;

/**
 * description：商评发帖activity
 */
public class BusinessCommentActivity extends BaseFragmentActivity {
    /**
     * One instance reused for the whole screen; updateData overwrites its fields just before it is
     * handed to BusinessPublishHelper and CommentShareActivity.
     */
    private final BusinessCommentData commentData = new BusinessCommentData();
    private ActivityBusinessCommentBinding mBinding;
    //城市名称
    private final String cityName = "hangzhou";
    //评分
    public ObservableInt rating = new ObservableInt(0);
    //店铺名
    public ObservableField<String> shop_name = new ObservableField<>();
    //评分名称
    public ObservableField<String> rating_name = new ObservableField<>();
    //内容字数描述
    public ObservableField<Spanned> describe = new ObservableField<>();
    //图片
    public ObservableField<Spanned> img_describe = new ObservableField<>();
    //标题
    public ObservableField<Spanned> add_title = new ObservableField<>();
    //消费凭证
    public ObservableField<Spanned> certificate = new ObservableField<>();
    //提示
    public ObservableBoolean showTips = new ObservableBoolean(true);
    /**
     * Taken from the "shop_logo" extra for a new review, or from the board cover when editing, and
     * passed on unchanged in commentData.
     */
    private String shop_logo;
    /**
     * Board id used for designers, the hint config, the verify step and the published data; the
     * intent default is -1 when the "fid" extra is missing.
     */
    private long fid;
    /**
     * 存储图片路径
     */
    private final ArrayList<SeedingAddItem> imgList = new ArrayList<>();
    /**
     * Shows imgList, which keeps a fixed order: the video tile (type 1) at index 0 when hasVideo,
     * then image tiles (type 0), then the add-image tile (type 2), then the add-video tile (type
     * 3) when there is no video and video posting is not closed. Code that reads index 0 or the
     * last index depends on this order.
     */
    private SeedingPostImgAdapter imgAdapter;
    //图片数量
    private int picNum = 0;
    //是否含有视频
    private boolean hasVideo = false;
    //发帖类型
    private int publishType;
    public Dialog mDialog;
    //视频压缩
    private CompressUtil util;
    //视频任务
    private final ArrayList<WeakReference<UpLoadVideoTask>> mVideoTasks = new ArrayList<>();
    /**
     * Highest upload percentage reported so far; onProgressUpdate only raises it, so a chunk that
     * reports a lower value never moves the bar back. Reset to 0 when an upload ends or fails.
     */
    private float currentProgress = 0;
    /**
     * Kept so webVideoUploading can find the on-screen view of tile 0 and set its progress bar
     * directly, without rebinding the whole item.
     */
    private GridLayoutManager gridLayoutManager_1;
    /**
     * Set first thing in onDestroy; onProgressUpdate checks it so late progress from upload tasks
     * does not touch the finished screen.
     */
    private boolean isClose = false;
    /**
     * Path of the video currently meant for upload. A running UpLoadVideoTask compares its own
     * path against this to detect that the video was replaced while it worked.
     */
    private String videoFile = "";
    /**
     * Server file data of the finished video, set only after the last chunk uploads. While
     * hasVideo is true and this is null, checkAll blocks publishing.
     */
    private FileData videoData = null;
    //视频来源方式（1：拍照式 0：选择式）
    private int videoType = 1;
    /**
     * Taken from NewVideoEvent and forwarded as the video cost in updateData; reset to 0 when the
     * video is deleted.
     */
    private long costTime = 0;
    /**
     * A non-empty value together with videoType 0 makes UpLoadVideoTask apply the filter before
     * uploading; it is cleared once the filtered file has been written.
     */
    private String filterConfig = "";
    /**
     * Timestamp set in initImgAdapter; video, compress and upload events carrying any other tag
     * are ignored, so several open instances do not react to each other's events.
     */
    private long tag;
    /**
     * Proof-of-purchase images (type 0) followed by one add tile (type 4) while there are fewer
     * than 10 entries.
     */
    private final ArrayList<SeedingAddItem> certificateList = new ArrayList<>();
    private SeedingPostImgAdapter certificateAdapter;
    /**
     * Count of real proof images; checkAll requires at least one when publishType is 2.
     */
    private int certificateNum = 0;
    /**
     * Double-submit guard: checkAll turns it off when it passes, and it is turned back on only by
     * a "Cancel" MessageEvent or a CommentEvent whose type is neither 0 nor 2.
     */
    private boolean click = true;
    /**
     * True when the screen was opened with a "commentData" extra; it changes how designers are
     * preselected and is passed on in commentData.
     */
    private boolean isEdit = false;
    /**
     * True while CompressUtil is compressing a selected video, so onDestroy knows to stop the
     * FFmpeg invoke.
     */
    private boolean isCompress = false;
    /**
     * Read from preferences as a string; only the exact value "true" hides the add-video tile.
     */
    private String CloseVideo;
    /**
     * Thread id of the edited post; left at 0 for a new review.
     */
    private long tid;
    /**
     * Validation value delivered with the "NEARBY_COMMENT_POST" MessageEvent and copied into
     * commentData before publishing.
     */
    private String geetest_validate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init must run before onClick, because the listeners set up there use mBinding, which
        // init creates.
        super.onCreate(savedInstanceState);
        init();
        onClick();
    }

    private void init() {
        // The binding gets this activity as its model, so the public Observable fields below drive
        // the layout directly.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_business_comment);
        mBinding.setModelView(this);
        mBinding.titleBar.setTitleText("发表点评", getResources().getColor(R.color.color_text));
        mBinding.titleBar.setRightTextSize_sp(16);
        mBinding.titleBar.setRightTextCoror(getResources().getColor(R.color.color_text));
        mBinding.rating.setmClickable(true);
        mBinding.rating.setOnRatingListener(mRatingListener);
        // Key events and span changes of the body field go through the mention classes, so the
        // at-mentions and links that restoreToAtAndLink inserts are handled through mKeyEventProxy
        // and SpanChangedWatcher.
        mBinding.subject.setOnKeyListener((v, keyCode, event) -> mKeyEventProxy.onKeyEvent(event, mBinding.subject.getEditableText()));
        List<NoCopySpan> spanWatchers = new ArrayList<>();
        spanWatchers.add(new SpanChangedWatcher());
        mBinding.subject.setEditableFactory(new SpXEditableFactory(spanWatchers));
        //是否关闭短视频发送功能
        CloseVideo = getSharedPreferences("PrefsFile", MODE_PRIVATE).getString("CloseVideo", "false");
        // Registration must be matched by the unregister in onDestroy; every @Subscribe method
        // below depends on it.
        EventBus.getDefault().register(this);
        SeedingPostUtils.createPath();
        // Both adapters are built before any list is filled, because the code below calls
        // notifyDataSetChanged on them.
        initImgAdapter();
        initCertificateAdapter();
        // No "commentData" extra means a new review built from separate extras; otherwise the
        // extra is the JSON of the post being edited.
        String commentData = getIntent().getStringExtra("commentData");
        if (TextUtils.isEmpty(commentData)) {
            String shopName = getIntent().getStringExtra("shopName");
            // A missing "publishType" extra gives 0, which shows the cost field and loads
            // designers below.
            publishType = getIntent().getIntExtra("publishType", 0);
            fid = getIntent().getLongExtra("fid", -1);
            shop_logo = getIntent().getStringExtra("shop_logo");
            if (!TextUtils.isEmpty(shopName)) {
                shop_name.set(shopName);
            }
        } else {
            isEdit = true;
            // Edit mode: the saved post is parsed and every field of the form is restored from it
            // before the placeholder tiles are appended.
            Type type = new TypeToken<PostEditViewResponseData>() {
            }.getType();
            PostEditViewResponseData responseData = GsonUtil.getGson().fromJson(commentData, type);
            fid = responseData.getThread().getFid();
            tid = responseData.getThread().getTid();
            String shopName = responseData.getThread_comment().getBoard_info().getName();
            if (!TextUtils.isEmpty(shopName)) {
                shop_name.set(shopName);
            }
            shop_logo = responseData.getThread_comment().getBoard_info().getCover();
            //标题
            if (!"无标题".equals(responseData.getThread_comment().getSubject())) {
                mBinding.title.setVisibility(View.VISIBLE);
                mBinding.line1.setVisibility(View.VISIBLE);
                mBinding.addTitle.setVisibility(View.GONE);
                mBinding.title.setText(EmojiConverter.String2EMoji(responseData.getPost().getSubject(), this));
            }
            //内容
            SeedingPostUtils.restoreToAtAndLink(mBinding.subject, EmojiConverter.String2EMoji(responseData.getPost().getMessage(), this), this);
            // May be null or empty, in which case no media tiles are restored.
            List<EditAttachment> editAttachments = responseData.getPost().getAttachment();
            //图片/视频
            if (editAttachments != null && editAttachments.size() > 0) {
                for (int i = 0; i < editAttachments.size(); i++) {
                    // Attachments ending in ".mp4" become a video tile whose thumbnail URL is the
                    // video URL plus ".png"; all others become image tiles built from a fixed
                    // thumbnail prefix, with the city segment added only when the uri does not
                    // already contain it.
                    if (editAttachments.get(i).getOrig_url().endsWith(".mp4")) {
                        SeedingAddItem addItem = new SeedingAddItem(1, editAttachments.get(i).getOrig_url() + ".png");
                        addItem.setVideoUrl(editAttachments.get(i).getOrig_url());
                        addItem.setFileData(new FileData(editAttachments.get(i)));
                        imgList.add(addItem);
                    } else {
                        String img_url = editAttachments.get(i).getUri().contains("hangzhou") ? ("https://att3.citysbs.com/m480x" + editAttachments.get(i).getUri()) : ("https://att3.citysbs.com/m480x/hangzhou" + editAttachments.get(i).getUri());
                        SeedingAddItem addItem = new SeedingAddItem(0, img_url);
                        addItem.setFileData(new FileData(editAttachments.get(i)));
                        imgList.add(addItem);
                    }
                }
            }
            // An empty access value counts as 0 stars; a non-numeric value would make
            // Integer.parseInt throw here.
            String access = responseData.getThread_comment().getAccess();
            //评分
            rating.set(TextUtils.isEmpty(access) ? 0 : Integer.parseInt(access));
            //评分名称
            rating_name.set(SeedingPostUtils.getRatingName(TextUtils.isEmpty(access) ? 0 : Integer.parseInt(access)));
            mBinding.rating.setStar(TextUtils.isEmpty(access) ? 0 : Integer.parseInt(access));
            //消费凭证
            if (!TextUtils.isEmpty(responseData.getThread_comment().getCost_images())) {
                // Stored proof images are a JSON array of URL strings; each gets an empty FileData
                // because its server data is not part of the saved post.
                Type pictureType = new TypeToken<String[]>() {
                }.getType();
                String[] pictures = GsonUtil.getGson().fromJson(responseData.getThread_comment().getCost_images(), pictureType);
                for (String picture : pictures) {
                    SeedingAddItem addItem = new SeedingAddItem(0, picture);
                    addItem.setFileData(new FileData());
                    certificateList.add(addItem);
                }
            }
            //消费金额
            int cost = TextUtils.isEmpty(responseData.getThread_comment().getCost()) ? 0 : Integer.parseInt(responseData.getThread_comment().getCost());
            // The stored cost is divided by 100 and shown without a decimal part when it divides
            // evenly: 1200 gives num 12 and d 12.0, so "12" is shown; 1250 gives d 12.5 > 12, so
            // "12.5" is shown. A cost of 0 leaves the field empty.
            if (cost != 0) {
                int num = cost / 100;
                double d = cost / 100.0;
                if (d > (double) num) {
                    mBinding.cost.setText(String.valueOf(d));
                } else {
                    mBinding.cost.setText(String.valueOf(num));
                }
            }
            // An empty comment_type falls back to 0, the same default as a new review.
            publishType = TextUtils.isEmpty(responseData.getThread_comment().getComment_type()) ? 0 : Integer.parseInt(responseData.getThread_comment().getComment_type());
            // imgList holds only restored attachments here, with no add tiles yet; when filter
            // leaves out exactly one entry, the screen counts as having a video and index 0 is
            // taken as that video's FileData.
            picNum = SeedingPostUtils.filter(imgList).size();
            if (picNum == imgList.size() - 1) {
                hasVideo = true;
                videoData = imgList.get(0).getFileData();
            }
            certificateNum = certificateList.size();
            // Used by getDesigners to preselect the previously chosen designer once the list
            // arrives.
            designerId = responseData.getThread_comment().getDesigner_id();
        }
        // Type 0 shows the cost field, type 2 shows cost plus the proof images, and any other type
        // shows neither and loads no designers.
        if (publishType == 0) {
            mBinding.costLayout.setVisibility(View.VISIBLE);
        } else if (publishType == 2) {
            mBinding.costLayout.setVisibility(View.VISIBLE);
            mBinding.certificate.setVisibility(View.VISIBLE);
        }
        if (publishType == 0 || publishType == 2) {
            //初始化设计师
            initDesignerAdapter();
            getDesigners();
        }
        // Runs in the background and may replace the body hint once the board's configured text
        // arrives.
        getHintData();
        describe.set(SeedingPostUtils.getDescribe(this, mBinding.subject.getText().toString().trim().length()));
        img_describe.set(SeedingPostUtils.getImgDescribe(this));
        add_title.set(SeedingPostUtils.getAddTitle(this));
        certificate.set(SeedingPostUtils.getCertificate(this));
        // Must follow the edit restore, because it reads hasVideo and picNum set there.
        checkShowTips();
        // The add tiles are appended last, after any restored media, so the tile order described
        // at imgAdapter holds from the start.
        imgList.add(new SeedingAddItem(2, ""));
        if (!hasVideo && !"true".equals(CloseVideo)) {
            imgList.add(new SeedingAddItem(3, ""));
        }
        // The adapter is notified first and then given its list of image paths taken from imgList.
        imgAdapter.notifyDataSetChanged();
        imgAdapter.setHasVideo(hasVideo);
        imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
        // A restored edit with 10 or more proof images gets no add tile.
        if (certificateNum < 10) {
            certificateList.add(new SeedingAddItem(4, ""));
        }
        certificateAdapter.notifyDataSetChanged();
        certificateAdapter.setImgList(SeedingPostUtils.getImgList(certificateList));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onClick() {
        // OnSingleClickListener is used for these buttons, so repeated taps are handled through
        // its doOnClick.
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BusinessCommentActivity.this.finish();
            }
        });
        // The right-hand title button only starts doPost; validation and the double-submit guard
        // live in checkAll.
        mBinding.titleBar.setOnRightTextClickListener("发表", new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                doPost();
            }
        }, CommonUtil.dp2px(this, 5));
        mBinding.title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //标题最多30个字
                if (s.length() > 30) {
                    ToastShow.show(BusinessCommentActivity.this, "标题限30个字以内");
                    mBinding.title.setText(EmojiConverter.String2EMoji(s.toString().substring(0, 30), BusinessCommentActivity.this));
                    mBinding.title.setSelection(mBinding.title.getText().toString().length());
                }
            }
        });
        //标题不允许换行
        mBinding.title.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        mBinding.subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw length here, while init uses the trimmed length, so
                // leading and trailing spaces count once typing starts.
                describe.set(SeedingPostUtils.getDescribe(BusinessCommentActivity.this, s.length()));
            }
        });
        //内容可滚动时不让父布局拦截触摸事件
        mBinding.subject.setOnTouchListener((v, event) -> {
            // While the body can scroll itself, the parent is told not to intercept the drag until
            // ACTION_UP; returning false still lets the EditText handle the touch normally.
            if (SeedingPostUtils.canVerticalScroll(mBinding.subject)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        mBinding.addTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Reveals the title field once, hides the add-title button, and moves focus and
                // the keyboard to the title.
                mBinding.title.setVisibility(View.VISIBLE);
                mBinding.line1.setVisibility(View.VISIBLE);
                mBinding.addTitle.setVisibility(View.GONE);
                mBinding.subject.clearFocus();
                mBinding.cost.clearFocus();
                mBinding.title.requestFocus();
                showKeyBoard();
            }
        });
        // Every edit to the cost field passes through CostInputFilter; updateData later parses the
        // result with Double.parseDouble.
        InputFilter[] filters = {new CostInputFilter()};
        mBinding.cost.setFilters(filters);
    }

    /**
     * 获取设计师
     */
    @SuppressLint("CheckResult")
    private void getDesigners() {
        // Results come back on the main thread and are disposed at ON_DESTROY; errors are
        // swallowed, so the designer section simply stays hidden. allList keeps the full list, and
        // designerList shows at most DesignerNum of them.
        new GetDesignersTask().getData(fid).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(getDesignersResponseData -> {
                    if (getDesignersResponseData != null) {
                        String data = getDesignersResponseData.getAllData();
                        Type type = new TypeToken<ArrayList<GetBoardAdditionalResponseData.DesignersEntity>>() {
                        }.getType();
                        allList = GsonUtil.getGson().fromJson(data, type);
                        if (allList != null && !allList.isEmpty()) {
                            // When editing, the saved designer is kept visible. Example: with 10
                            // designers and the saved one at index 6, designerList becomes [6, 0,
                            // 1, 2] and currentPosition is 0; at index 2 it becomes [0, 1, 2, 3]
                            // with 2 selected and currentPosition 2.
                            if (isEdit && designerId != 0) {
                                int position = -1;
                                // The loop does not stop at the first match, so with duplicate ids
                                // the last matching index wins.
                                for (int i = 0; i < allList.size(); i++) {
                                    if (allList.get(i).getId() == designerId) {
                                        position = i;
                                    }
                                }
                                if (position != -1) {
                                    if (position < 4) {
                                        for (int i = 0; i < allList.size(); i++) {
                                            if (designerList.size() < DesignerNum) {
                                                designerList.add(allList.get(i).setSelect(new ObservableBoolean(position == i)));
                                            }
                                        }
                                        currentPosition = position;
                                    } else {
                                        designerList.add(allList.get(position).setSelect(new ObservableBoolean(true)));
                                        for (int i = 0; i < allList.size(); i++) {
                                            if (designerList.size() < DesignerNum) {
                                                if (i != position) {
                                                    designerList.add(allList.get(i).setSelect(new ObservableBoolean(false)));
                                                }
                                            }
                                        }
                                        currentPosition = 0;
                                    }
                                } else {
                                    // The saved id is not in the list, so the first four are shown
                                    // with no selection and currentPosition stays -1.
                                    designerList.addAll(allList.size() > DesignerNum ? allList.subList(0, DesignerNum) : allList);
                                }
                            } else {
                                designerList.addAll(allList.size() > DesignerNum ? allList.subList(0, DesignerNum) : allList);
                            }
                            designerAdapter.notifyDataSetChanged();
                            mBinding.designer.setVisibility(View.VISIBLE);
                            // Shows the total number of designers; the "more" entry and its icon
                            // are hidden when all of them fit in the grid.
                            mBinding.tv8.setText("(" + allList.size() + ")");
                            if (allList == null || allList.size() <= 4) {
                                mBinding.more.setVisibility(View.GONE);
                                mBinding.img.setVisibility(View.GONE);
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * 无视频且无图片时显示提示
     */
    private void checkShowTips() {
        // Tips show only when there is neither a video nor any image.
        showTips.set(!hasVideo && picNum == 0);
    }

    /**
     * 获取提示语
     */
    @SuppressLint("CheckResult")
    private void getHintData() {
        // The request runs on an io thread; a null response is replaced by an empty object so the
        // subscriber always gets a value, and an empty config_content leaves the layout's hint
        // unchanged. Errors are ignored.
        Observable.create((ObservableOnSubscribe<GetCommentConfigByBidResponseData>) emitter -> {
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(BusinessCommentActivity.this);
            GetCommentConfigByBidRequestData requestData = new GetCommentConfigByBidRequestData();
            requestData.setBid(fid);
            GetCommentConfigByBidResponseData response = (GetCommentConfigByBidResponseData) accessor
                    .execute(requestData);
            if (response == null) {
                response = new GetCommentConfigByBidResponseData();
            }
            emitter.onNext(response);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    if (TextUtils.isEmpty(data.getConfig_content())) {
                        return;
                    }
                    mBinding.subject.setHint(data.getConfig_content());
                }, throwable -> {

                });
    }

    /**
     * 必要信息的验证，防止没有必要数据进行提交
     * 必做项：评分，评论
     */
    private boolean checkAll() {
        // Checks run in a fixed order and show one toast for the first failure. The click guard is
        // checked last, so a form that fails validation does not use it up.
        if (rating.get() == 0) {
            ToastShow.show(this, "还未给商家打分哦～");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.subject.getText().toString().trim())) {
            ToastShow.show(this, "还未对该商家进行点评哦～");
            return false;
        }
        // The limit applies to the trimmed text, so 50000 characters pass and 50001 are rejected.
        if (mBinding.subject.getText().toString().trim().length() > 50000) {
            ToastShow.show(this, "内容需小于50000字");
            return false;
        }
        // Proof of purchase is required only for type 2 reviews.
        if (publishType == 2 && certificateNum == 0) {
            ToastShow.show(this, "请上传一张消费凭证，仅用于平台审核，不会被公开");
            return false;
        }
        // A video whose last chunk has not finished uploading blocks publishing until setVideoData
        // runs.
        if (hasVideo && videoData == null) {
            ToastShow.show(this, "视频正在上传 请稍等");
            return false;
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastShow.show(this, getResources().getString(R.string.err_network));
            return false;
        }
        if (!click)
            return false;
        // Returning true locks further submits until an event turns click back on.
        click = false;
        return true;
    }

    /**
     * Handles key events of the body field together with its Editable; see the key listener in
     * init.
     */
    private final DefaultKeyEventProxy mKeyEventProxy = new DefaultKeyEventProxy();
    private DesignerAdapter designerAdapter;
    /**
     * Index into designerList of the selected designer, or -1 for none; updateData sends the
     * designer only when it is not -1.
     */
    private int currentPosition = -1;
    /**
     * Id of the selected designer, 0 for none; passed to SelectDesignerActivity so that screen
     * knows the current choice.
     */
    private int designerId = 0;
    /**
     * A star value of 0 means unrated for checkAll.
     */
    private final NewRatingBarView.OnRatingListener mRatingListener = star -> {
        // Tapping a star drops focus from all three text fields before the rating and its name are
        // updated.
        mBinding.title.clearFocus();
        mBinding.subject.clearFocus();
        mBinding.cost.clearFocus();
        rating.set(star);
        rating_name.set(SeedingPostUtils.getRatingName(star));
    };
    /**
     * Both the grid column count and the maximum number of designers shown inline.
     */
    private static final int DesignerNum = 4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored entirely, including a cancelled picker.
        if (data != null) {
            // Images added from the camera SDK: trailing add tiles are removed, the new thumbnails
            // are appended, and the tiles are re-added. Example: [img, img, add-image, add-video]
            // drops add-video and add-image, gets 3 new images, then gets add-image back because
            // the size 5 is below 20, and add-video back.
            if (requestCode == 200) {
                if (data.getExtras() != null) {
                    Bundle bd = data.getExtras();
                    if (bd != null) {
                        CameraSdkParameterInfo info = (CameraSdkParameterInfo) bd.getSerializable("extra_camerasdk_parameter");
                        if (info != null) {
                            ArrayList<SeedingAddItem> paths = new ArrayList<>();
                            for (int i = 0; i < info.getImage_list().size(); i++) {
                                paths.add(new SeedingAddItem(0, ImageUtils.getImageThumbnailPath(this, info.getImage_list().get(i))));
                            }
                            if (!hasVideo) {
                                if (imgList.get(imgList.size() - 1).getType() == 3) {
                                    imgList.remove(imgList.size() - 1);
                                }
                            }
                            if (imgList.get(imgList.size() - 1).getType() == 2) {
                                imgList.remove(imgList.size() - 1);
                            }
                            imgList.addAll(paths);
                            picNum += paths.size();
                            // The limit of 20 is checked against the whole list, including the
                            // video tile when there is one.
                            if (imgList.size() < 20) {
                                if (imgList.get(imgList.size() - 1).getType() != 2) {
                                    imgList.add(new SeedingAddItem(2, ""));
                                }
                            }
                            if (!hasVideo && !"true".equals(CloseVideo)) {
                                imgList.add(new SeedingAddItem(3, ""));
                            }
                            imgAdapter.notifyDataSetChanged();
                            imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
                            checkShowTips();
                        }
                    }
                }
            } else if (requestCode == 199) {
                if (data.getExtras() != null) {
                    Bundle bd = data.getExtras();
                    if (bd != null) {
                        CameraSdkParameterInfo info = (CameraSdkParameterInfo) bd.getSerializable("extra_camerasdk_parameter");
                        if (info != null) {
                            ArrayList<SeedingAddItem> paths = new ArrayList<>();
                            for (int i = 0; i < info.getImage_list().size(); i++) {
                                paths.add(new SeedingAddItem(0, ImageUtils.getImageThumbnailPath(this, info.getImage_list().get(i))));
                            }
                            if (certificateList.get(certificateList.size() - 1).getType() == 4) {
                                certificateList.remove(certificateList.size() - 1);
                            }
                            certificateList.addAll(paths);
                            certificateNum += paths.size();
                            if (certificateList.size() < 10) {
                                if (certificateList.get(certificateList.size() - 1).getType() != 4) {
                                    certificateList.add(new SeedingAddItem(4, ""));
                                }
                            }
                            certificateAdapter.notifyDataSetChanged();
                            certificateAdapter.setImgList(SeedingPostUtils.getImgList(certificateList));
                        }
                    }
                }
            } else if (requestCode == 101) {
                ArrayList<String> paths = data.getStringArrayListExtra("imgList");
                picNum = paths.size();
                // Read before the list is cleared; it is added back only when hasVideo is true.
                SeedingAddItem videoItem = imgList.get(0);
                ArrayList<SeedingAddItem> items = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    SeedingAddItem newItem = new SeedingAddItem(0, paths.get(i));
                    for (int j = 0; j < imgList.size(); j++) {
                        if (imgList.get(j).getUrl().equals(paths.get(i))) {
                            newItem.setFileData(imgList.get(j).getFileData());
                            break;
                        }
                    }
                    items.add(newItem);
                }
                imgList.clear();
                if (hasVideo) {
                    imgList.add(videoItem);
                }
                imgList.addAll(items);
                if (picNum < 20) {
                    imgList.add(new SeedingAddItem(2, ""));
                }
                if (!hasVideo && !"true".equals(CloseVideo)) {
                    imgList.add(new SeedingAddItem(3, ""));
                }
                imgAdapter.notifyDataSetChanged();
                imgAdapter.setImgList(paths);
                checkShowTips();
            } else if (requestCode == 102) {
                ArrayList<String> paths = data.getStringArrayListExtra("imgList");
                certificateNum = paths.size();
                ArrayList<SeedingAddItem> items = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    SeedingAddItem newItem = new SeedingAddItem(0, paths.get(i));
                    for (int j = 0; j < certificateList.size(); j++) {
                        if (certificateList.get(j).getUrl().equals(paths.get(i))) {
                            newItem.setFileData(certificateList.get(j).getFileData());
                            break;
                        }
                    }
                    items.add(newItem);
                }
                certificateList.clear();
                certificateList.addAll(items);
                if (certificateNum < 10) {
                    certificateList.add(new SeedingAddItem(4, ""));
                }
                certificateAdapter.notifyDataSetChanged();
                certificateAdapter.setImgList(paths);
            } else if (requestCode == 110 && resultCode == 110) {
                boolean delete = data.getBooleanExtra("delete", false);
                if (delete) {
                    if (imgList.size() > 0 && imgList.get(0).getType() == 1) {
                        imgList.remove(0);
                        if (!"true".equals(CloseVideo)) {
                            imgList.add(new SeedingAddItem(3, ""));
                        }
                        // The local file is deleted only when videoType is 0.
                        if (videoType == 0) {
                            CommonUtil.deleteFileSafely(new File(videoFile));
                        }
                        hasVideo = false;
                        videoFile = "";
                        videoType = 1;
                        filterConfig = "";
                        costTime = 0;
                        videoData = null;
                        imgAdapter.notifyDataSetChanged();
                        imgAdapter.setHasVideo(hasVideo);
                        checkShowTips();
                    }
                }
            } else if (requestCode == 103 && resultCode == RESULT_OK) {
                boolean result = data.getBooleanExtra("flag", false);
                if (result) {
                    int position = data.getIntExtra("position", -1);
                    if (position == -1) {
                        designerId = 0;
                        currentPosition = -1;
                        designerList.clear();
                        for (int i = 0; i < allList.size(); i++) {
                            if (designerList.size() < DesignerNum) {
                                designerList.add(allList.get(i).setSelect(new ObservableBoolean(false)));
                            }
                        }
                        designerAdapter.notifyDataSetChanged();
                        return;
                    }
                    designerList.clear();
                    if (position < 4) {
                        for (int i = 0; i < allList.size(); i++) {
                            if (designerList.size() < DesignerNum) {
                                designerList.add(allList.get(i).setSelect(new ObservableBoolean(position == i)));
                            }
                        }
                        currentPosition = position;
                    } else {
                        designerList.add(allList.get(position).setSelect(new ObservableBoolean(true)));
                        for (int i = 0; i < allList.size(); i++) {
                            if (designerList.size() < DesignerNum) {
                                if (i != position) {
                                    designerList.add(allList.get(i).setSelect(new ObservableBoolean(false)));
                                }
                            }
                        }
                        currentPosition = 0;
                    }
                    // Read after the list is rebuilt, because the selected designer may have moved
                    // to index 0.
                    designerId = designerList.get(currentPosition).getId();
                    designerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The designers shown in the grid, at most DesignerNum; items are shared with allList, so
     * their select flags are shared too.
     */
    private final List<GetBoardAdditionalResponseData.DesignersEntity> designerList = new ArrayList<>();
    /**
     * Null until getDesigners succeeds; onActivityResult and getAllList read it as it stands.
     */
    private ArrayList<GetBoardAdditionalResponseData.DesignersEntity> allList;

    /**
     * 初始化设计师
     */
    private void initDesignerAdapter() {
        // Builds a DesignerNum-column grid with 7 dp spacing; "more" opens SelectDesignerActivity
        // with the full list as JSON and the current designerId.
        designerAdapter = new DesignerAdapter(designerList, onItemClickListener);
        GridLayoutManager view = new GridLayoutManager(this, DesignerNum);
        mBinding.designerView.setLayoutManager(view);
        mBinding.designerView.addItemDecoration(new GridSpacingItemDecoration(DesignerNum, CommonUtil.dp2px(this, 7)));
        mBinding.designerView.setAdapter(designerAdapter);
        designerAdapter.notifyDataSetChanged();
        mBinding.more.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                SelectDesignerActivity.start(BusinessCommentActivity.this, fid, designerId, GsonUtil.getGson().toJson(allList));
            }
        });
    }

    /**
     * Tapping the selected designer clears every selection and resets the choice; tapping another
     * selects only that one.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (position == currentPosition) {
            for (int i = 0; i < designerList.size(); i++) {
                designerList.get(i).getSelect().set(false);
            }
            currentPosition = -1;
            designerId = 0;
            return;
        }
        for (int i = 0; i < designerList.size(); i++) {
            designerList.get(i).getSelect().set(i == position);
        }
        currentPosition = position;
        designerId = designerList.get(position).getId();
    };

    private void initCertificateAdapter() {
        // The proof grid supports drag reordering; after a drop, the adapter's path list is
        // rebuilt so it follows the new order.
        certificateAdapter = new SeedingPostImgAdapter(this, certificateList);
        ItemDragAndSwipeCallback mItemDragAndSwipe = new ItemDragAndSwipeCallback(certificateAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipe);
        mItemTouchHelper.attachToRecyclerView(mBinding.certificateView);
        certificateAdapter.enableDragItem(mItemTouchHelper);
        certificateAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                certificateAdapter.setImgList(SeedingPostUtils.getImgList(certificateList));
            }
        });
        // The adapter is given hideKeyBoard as its recover callback.
        certificateAdapter.setRecover(() -> hideKeyBoard());
        certificateAdapter.setHasVideo(false);
        // Type 2 with a maximum of 10 matches the proof-image limit used in onActivityResult and
        // init.
        certificateAdapter.setType(2);
        certificateAdapter.setMax_num(10);
        // Vertical scrolling is turned off so the grid scrolls with the page instead of inside it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        mBinding.certificateView.setLayoutManager(layoutManager);
        mBinding.certificateView.addItemDecoration(new SeedingItemDecoration(CommonUtil.dp2px(this, 75), this));
        mBinding.certificateView.setAdapter(certificateAdapter);
    }

    private void initImgAdapter() {
        imgAdapter = new SeedingPostImgAdapter(this, imgList);
        // The tag is created here, before any event can arrive, and given to the adapter; the
        // event handlers below compare incoming tags with it.
        tag = System.currentTimeMillis();
        imgAdapter.setTag(tag);
        ItemDragAndSwipeCallback mItemDragAndSwipe = new ItemDragAndSwipeCallback(imgAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipe);
        mItemTouchHelper.attachToRecyclerView(mBinding.mRecyclerView);
        imgAdapter.enableDragItem(mItemTouchHelper);
        imgAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Rebuilds the adapter's path list after a drag so it follows the reordered
                // imgList.
                imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
            }
        });
        imgAdapter.setRecover(() -> hideKeyBoard());
        imgAdapter.setType(1);
        gridLayoutManager_1 = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        mBinding.mRecyclerView.setLayoutManager(gridLayoutManager_1);
        mBinding.mRecyclerView.addItemDecoration(new SeedingItemDecoration(CommonUtil.dp2px(this, 75), this));
        mBinding.mRecyclerView.setAdapter(imgAdapter);
    }

    /**
     * 显示键盘
     */
    private void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Always targets the title field; the only caller shown here is the add-title button,
            // after it has moved focus there.
            imm.showSoftInput(mBinding.title, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        // Focus is cleared from all text fields before the window's keyboard is hidden.
        mBinding.title.clearFocus();
        mBinding.subject.clearFocus();
        mBinding.cost.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 组装发帖数据
     */
    private void updateData() {
        // Copies the current form into commentData. The body has its link spans replaced before
        // sending, the image lists are passed through filter, an empty cost becomes 0, and the
        // video fields are copied only when hasVideo is true.
        commentData.setFid(fid);
        commentData.setCityName(cityName);
        commentData.setTitle(mBinding.title.getText().toString().trim());
        commentData.setSubject(SeedingPostUtils.replaceLink(mBinding.subject.getText().toString().trim(), SeedingPostUtils.getLinkData(mBinding.subject.getText()), this));
        commentData.setImgList(SeedingPostUtils.filter(imgList));
        commentData.setNum(rating.get());
        commentData.setShop_name(shop_name.get());
        commentData.setShop_logo(shop_logo);
        commentData.setCertificateList(SeedingPostUtils.filter(certificateList));
        commentData.setCost(TextUtils.isEmpty(mBinding.cost.getText().toString()) ? 0 : Double.parseDouble(mBinding.cost.getText().toString()));
        if (hasVideo) {
            commentData.setVideoData(videoData);
            commentData.setVideoFile(videoFile);
            commentData.setVideoType(videoType);
            commentData.setFilterConfig(filterConfig);
            commentData.setVideoCost(costTime);
        }
        commentData.setGeetest_validate(geetest_validate);
        commentData.setPublishType(publishType);
        commentData.setTid(tid);
        commentData.setEdit(isEdit);
        // currentPosition indexes designerList, so this reads the id of the designer currently
        // shown as selected.
        if (currentPosition != -1) {
            commentData.setDesignerId(designerList.get(currentPosition).getId());
        }
    }

    /**
     * 校验后进入发帖验证
     */
    private void doPost() {
        // Stops at the first failed check; a pass has already locked the click guard.
        if (!checkAll()) {
            return;
        }
        // Only starts verification; the publish itself runs in onEvent(MessageEvent) when the
        // "NEARBY_COMMENT_POST" message arrives.
        CommentPostVerify verify = new CommentPostVerify(this, CommonUtil.isBoard(fid));
        verify.isGotoSliderVerify();
    }

    /**
     * Uploads one 4 MiB chunk of the video per task and returns a code: 0 when the chunk was sent,
     * 1 when the upload failed, 2 when filtering failed, 3 when cancelled or the video was
     * replaced. On success with chunks left, onPostExecute starts a new task for the next chunk
     * with the server's file_id; a failed chunk is retried once.
     */
    public class UpLoadVideoTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Attempt number for this chunk: 1 for the first try, 2 for the single retry.
         */
        private final int count;
        /**
         * 1-based index of the chunk this task sends.
         */
        private final int chunk;
        private String file_id;
        private int chunks;
        private String oriPath;
        private String fileBase64 = "";
        private final String fileMd5;
        /**
         * Turned off when the upload fails and passed on with progress, so the video tile shows
         * the failed state.
         */
        private boolean flag = true;
        public UploadImageResponseData uploadResponse;
        private boolean needCompose = false;
        /**
         * Set by cancleSelf from onDestroy and checked between steps of doInBackground.
         */
        private boolean cancle = false;

        public UpLoadVideoTask(String oriPath, int count, int chunk, String file_id, String fileMd5) {
            this.oriPath = oriPath;
            this.count = count;
            this.chunk = chunk;
            this.file_id = file_id;
            this.fileMd5 = fileMd5;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Filtering happens only for a video with a filter config and videoType 0; tile 0 gets
            // status 1 in that case and status 2 otherwise.
            if (CommonUtil.isNotEmpty(getFilterConfig(BusinessCommentActivity.this)) && getVideoType(BusinessCommentActivity.this) == 0) {
                needCompose = true;
                ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setStatus(1);
                ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setSuccess(true);
                getImgAdapter(BusinessCommentActivity.this).notifyItemChanged(0);
            } else {
                needCompose = false;
                ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setStatus(2);
                ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setSuccess(true);
                getImgAdapter(BusinessCommentActivity.this).notifyItemChanged(0);
            }
        }

        @Override
        public Integer doInBackground(Void... voids) {
            // Writes a filtered copy to a new file. On success the original is deleted, and on
            // failure or cancellation the output is deleted instead.
            if (needCompose) {
                if (cancle)
                    return 3;
                boolean success = true;
                String outputPath = null;
                try {
                    outputPath = SeedingPostUtils.getCurrentFileNme();
                    CGEFFmpegNativeLibrary.generateVideoWithFilter(outputPath, oriPath, getFilterConfig(BusinessCommentActivity.this), 1.0f, null, CGENativeLibrary.TextureBlendMode.CGE_BLEND_ADDREV, 1.0f, false);
                } catch (Exception e) {
                    success = false;
                    LoggerUtil.error(e);
                }
                String deletePath = success && !cancle ? oriPath : outputPath;
                if (deletePath != null) {
                    File file = new File(deletePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                if (cancle)
                    return 3;
                if (!success) {
                    return 2;
                }
                // If the screen's video changed while filtering ran, this task gives up with 3
                // rather than uploading a stale file.
                if (!oriPath.equals(getVideoFile(BusinessCommentActivity.this)))
                    return 3;
                // From here on the filtered file is the video: its path replaces videoFile and the
                // filter config is cleared so a retry does not filter again.
                oriPath = outputPath;
                setVideoFile(BusinessCommentActivity.this, oriPath);
                setFilterConfig(BusinessCommentActivity.this, "");
                ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setVideoUrl(getVideoFile(BusinessCommentActivity.this));
                ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setStatus(2);
                ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setSuccess(true);
                // The list item is changed on this background thread, but the adapter is notified
                // on the UI thread.
                BusinessCommentActivity.this.runOnUiThread(() -> getImgAdapter(BusinessCommentActivity.this).notifyItemChanged(0));
            }
            //按4M分片上传
            int chunks;
            // Chunk count rounds up to whole 4 MiB blocks: 10485760 bytes gives 2 full blocks plus
            // a remainder, so 3 chunks; exactly 8388608 bytes gives 2.
            if (new File(oriPath).length() % 4194304L == 0) {
                chunks = (int) (new File(oriPath).length() / 4194304L);
            } else {
                chunks = (int) (new File(oriPath).length() / 4194304L) + 1;
            }
            this.chunks = chunks;
            // Reads the block that starts at (chunk - 1) × 4 MiB; the last block may be shorter.
            byte[] video = SeedingPostUtils.getBlock((chunk - 1) * 4194304, new File(oriPath), 4194304);
            UploadImageRequestData requestData = new UploadImageRequestData();
            requestData.setDominCity("hangzhou");
            requestData.setChunk(chunk);
            requestData.setChunks(this.chunks);
            try {
                fileBase64 = SeedingPostUtils.encodeBase64File(video);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            // Whatever the Base64 step produced is sent as the content; if encoding threw, the
            // field keeps its previous value.
            requestData.setChunk(true);
            requestData.setFcontent(fileBase64);
            if (!TextUtils.isEmpty(file_id)) {
                requestData.setFile_id(file_id);
            }
            requestData.setFile_name(oriPath);
            UpLoadImageAccessor accessor = new UpLoadImageAccessor(BusinessCommentActivity.this.getApplicationContext(), fileBase64.length(), 1, 0);
            accessor.setOnProgressListener(progress -> {
                // Maps this chunk's byte progress onto the whole file. Example: 3 chunks, chunk 2,
                // half sent gives 50 / 3 = 16 plus 1 × 100 / 3 = 33, so 49 percent.
                publishProgress(((int) (progress.progress * 100L / (progress.totalSize * this.chunks)) + (chunk - 1) * 100 / this.chunks));
            });
            uploadResponse = (UploadImageResponseData) accessor.execute(requestData);
            // A null response or either of these two error codes counts as a failed chunk;
            // progress 99 is sent with flag off so the tile shows failure.
            if (uploadResponse == null || uploadResponse.getError() == 2011002L || uploadResponse.getError() == 2011001L) {
                flag = false;
                publishProgress(99);
                return 1;
            } else {
                // The last chunk reports 100, which makes webVideoUploading mark the tile as
                // finished; other chunks report their share, such as 33 after chunk 1 of 3.
                if (chunk == this.chunks) {
                    publishProgress(100);
                } else {
                    publishProgress(chunk * 100 / this.chunks);
                }
                return 0;
            }
        }

        /**
         * Only sets the flag that doInBackground checks; it does not stop work by itself.
         */
        public void cancleSelf() {
            cancle = true;
        }

        @Override
        public void onPostExecute(Integer integer) {
            // The video was replaced during this task, so only the progress is reset and the tile
            // is left to the new upload.
            if (integer == 3 && !oriPath.equals(getVideoFile(BusinessCommentActivity.this))) {
                setCurrentProgress(BusinessCommentActivity.this, 0);
                return;
            }
            // After the last chunk, the server file data is stored, which unlocks checkAll.
            // Otherwise the next chunk starts with the returned file_id; a response without chunk
            // info fails the upload.
            if (integer == 0 && uploadResponse != null) {
                if (chunk == chunks) {
                    setCurrentProgress(BusinessCommentActivity.this, 0);
                    setVideoData(BusinessCommentActivity.this, uploadResponse.getFile());
                } else {
                    if (uploadResponse.getChunk() != null) {
                        file_id = uploadResponse.getChunk().getFile_id();
                        triggerStartUploadVideoTask(BusinessCommentActivity.this, oriPath, 1, chunk + 1, file_id, fileMd5);
                    } else {
                        file_id = "";
                        setCurrentProgress(BusinessCommentActivity.this, 0);
                        ToastShow.show(BusinessCommentActivity.this, "视频上传失败 请重新上传");
                        if (((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).getType() == 1) {
                            ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setStatus(2);
                            ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setSuccess(false);
                            getImgAdapter(BusinessCommentActivity.this).notifyItemChanged(0);
                        }
                    }
                }
            } else if (integer == 1) {
                //失败后重试一次
                if (count == 1) {
                    flag = true;
                    triggerStartUploadVideoTask(BusinessCommentActivity.this, oriPath, 2, chunk, file_id, fileMd5);
                } else {
                    setCurrentProgress(BusinessCommentActivity.this, 0);
                    ToastShow.show(BusinessCommentActivity.this, "视频上传失败 请重新上传");
                    if (((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).getType() == 1) {
                        ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setStatus(2);
                        ((SeedingAddItem) getImgList(BusinessCommentActivity.this).get(0)).setSuccess(false);
                        getImgAdapter(BusinessCommentActivity.this).notifyItemChanged(0);
                    }
                }
                return;
            } else if (integer == 2 || integer == 3) {
                // Filter failure, or cancellation while the video is unchanged: the tile is shown
                // as failed with the last progress value.
                triggerWebVideoUploading(BusinessCommentActivity.this, (int) getCurrentProgress(BusinessCommentActivity.this), false);
                setCurrentProgress(BusinessCommentActivity.this, 0);
                ToastShow.show(BusinessCommentActivity.this, "视频合成失败");
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // Progress only ever moves forward here: a value lower than currentProgress is
            // ignored, but the tile is still refreshed with the stored value.
            if (!isClose(BusinessCommentActivity.this)) {
                float progress = values[0];
                if (getCurrentProgress(BusinessCommentActivity.this) < progress) {
                    setCurrentProgress(BusinessCommentActivity.this, progress);
                }
                triggerWebVideoUploading(BusinessCommentActivity.this, (int) getCurrentProgress(BusinessCommentActivity.this), flag);
            }
        }

    }

    /**
     * 视频上传进度
     */
    private void webVideoUploading(final int progress, boolean succuss) {
        // Nothing happens once the activity is destroyed or when tile 0 is no longer a video.
        if (isDestroyed()) return;
        if (imgList.get(0).getType() != 1) return;
        if (!succuss) {
            imgList.get(0).setStatus(2);
            imgList.get(0).setSuccess(false);
            imgAdapter.notifyItemChanged(0);
            return;
        }
        // Values over 100 are capped. 100 switches the tile to status 3 through a rebind; smaller
        // values update the on-screen progress bar in place, and nothing happens if tile 0 is off
        // screen.
        int distProgress = progress;
        if (distProgress > 100) {
            distProgress = 100;
        }
        if (distProgress == 100) {
            imgList.get(0).setStatus(3);
            imgList.get(0).setSuccess(true);
            imgAdapter.notifyItemChanged(0);
        } else {
            View view = gridLayoutManager_1.findViewByPosition(0);
            if (view != null) {
                RoundProgressBar progress_bar = (RoundProgressBar) view.findViewById(R.id.progress_bar);
                if (progress_bar != null) {
                    progress_bar.setProgress(distProgress);
                }
            }
        }
    }

    /**
     * 触发更新视频上传进度
     */
    public static void triggerWebVideoUploading(BusinessCommentActivity activity, int progress, boolean succuss) {
        // Static entry points that take the activity as a parameter; each one forwards to the
        // matching private method.
        activity.webVideoUploading(progress, succuss);
    }

    /**
     * 触发上传视频
     */
    public static void triggerStartUploadVideoTask(BusinessCommentActivity activity, String oriPath, int count, int chunk, String file_id, String fileMd5) {
        activity.startUploadVideoTask(oriPath, count, chunk, file_id, fileMd5);
    }

    /**
     * 触发显示键盘
     */
    public static void triggerShowKeyBoard(BusinessCommentActivity activity) {
        activity.showKeyBoard();
    }

    /**
     * 触发发帖
     */
    public static void triggerPost(BusinessCommentActivity activity) {
        activity.doPost();
    }

    /**
     * Static accessors to the activity's upload and list state, used by UpLoadVideoTask.
     */
    public static float getCurrentProgress(BusinessCommentActivity aty) {
        return aty.currentProgress;
    }

    public static void setCurrentProgress(BusinessCommentActivity aty, float currentProgress) {
        aty.currentProgress = currentProgress;
    }

    public static boolean isClose(BusinessCommentActivity aty) {
        return aty.isClose;
    }

    /**
     * Returns the live, untyped list; callers cast each element to SeedingAddItem.
     */
    public static ArrayList getImgList(BusinessCommentActivity aty) {
        return aty.imgList;
    }

    public static SeedingPostImgAdapter getImgAdapter(BusinessCommentActivity aty) {
        return aty.imgAdapter;
    }

    public static ActivityBusinessCommentBinding getBinding(BusinessCommentActivity aty) {
        return aty.mBinding;
    }

    public static String getVideoFile(BusinessCommentActivity aty) {
        return aty.videoFile;
    }

    public static void setVideoFile(BusinessCommentActivity aty, String videoFile) {
        aty.videoFile = videoFile;
    }

    public static int getVideoType(BusinessCommentActivity aty) {
        return aty.videoType;
    }

    public static String getFilterConfig(BusinessCommentActivity aty) {
        return aty.filterConfig;
    }

    public static void setFilterConfig(BusinessCommentActivity aty, String filterConfig) {
        aty.filterConfig = filterConfig;
    }

    public static void setVideoData(BusinessCommentActivity aty, FileData videoData) {
        aty.videoData = videoData;
    }

    public static ArrayList getCertificateList(BusinessCommentActivity aty) {
        return aty.certificateList;
    }

    public static SeedingPostImgAdapter getCertificateAdapter(BusinessCommentActivity aty) {
        return aty.certificateAdapter;
    }

    public static int getDesignerId(BusinessCommentActivity aty) {
        return aty.designerId;
    }

    /**
     * Returns the same board id used for designers and publishing.
     */
    public static long getFid2(BusinessCommentActivity aty){
        return aty.fid;
    }

    private void startUploadVideoTask(String oriPath, int count, int chunk,String file_id, String fileMd5) {
        // Tasks are held through weak references so this list does not keep finished tasks alive,
        // and onDestroy can still cancel any that are running.
        UpLoadVideoTask task = new UpLoadVideoTask(oriPath, count, chunk,file_id, fileMd5);
        mVideoTasks.add(new WeakReference<>(task));
        // Runs on the app's shared limited executor.
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        // isClose is set first so that progress updates arriving during teardown are ignored.
        isClose = true;
        EventBus.getDefault().unregister(this);
        System.gc();
        for (WeakReference<UpLoadVideoTask> asyncTaskWeakReference : mVideoTasks) {
            // Only tasks in RUNNING state are cancelled: cancleSelf sets the flag checked inside
            // doInBackground, and cancel(true) interrupts the thread.
            if (asyncTaskWeakReference != null && asyncTaskWeakReference.get() != null && asyncTaskWeakReference.get().getStatus() == AsyncTask.Status.RUNNING) {
                asyncTaskWeakReference.get().cancleSelf();
                asyncTaskWeakReference.get().cancel(true);
            }
        }
        // FFmpeg is stopped only when a compression was started and no NewVideoEvent has ended it
        // yet.
        if (isCompress) {
            RxFFmpegInvoke.getInstance().exit();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NewVideoEvent(NewVideoEvent event) {
        // Result of compressing the selected video. On success the compressed path becomes
        // videoFile and the chunked upload starts at chunk 1; on failure tile 0 goes back to
        // status 0 as failed.
        if (event != null && event.getTag() == tag) {
            isCompress = false;
            if (event.isSuccess()) {
                videoType = event.getVideoType();
                videoFile = event.getmVideoOutputPath();
                costTime = event.getCostTime();
                if (imgList.get(0).getType() == 1) {
                    imgList.get(0).setVideoUrl(videoFile);
                }
                String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
                startUploadVideoTask(videoFile, 1, 1,"", fileMd5);
            } else {
                if (imgList.get(0).getType() == 1) {
                    imgList.get(0).setStatus(0);
                    imgList.get(0).setSuccess(false);
                    imgAdapter.notifyItemChanged(0);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null) {
            // Verification passed: the validation value is stored, commentData is rebuilt and
            // published, and the share screen opens with it. "Cancel" only turns the submit guard
            // back on.
            if (event.getMessage().equals("NEARBY_COMMENT_POST")) {
                geetest_validate = event.getValidate();
                updateData();
                new BusinessPublishHelper(this, commentData).doPublish();
                CommentShareActivity.start(this, commentData);
            } else if (event.getMessage().equals("Cancel")) {
                click = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent event) {
        if (event != null) {
            // Types 0 and 2 close the screen; any other type turns the submit guard back on.
            if (event.getType() == 0 || event.getType() == 2) {
                finish();
            } else {
                click = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(SeedingUpdateEvent event) {
        // Retry request for this screen's video tile, ignored without a network. Status 1 or 2
        // restarts the upload from chunk 1; status 0 starts compression again from the stored
        // video data.
        if (event.getTag() != tag || !NetworkUtil.isNetworkConnected(this) || imgList.get(0).getType() != 1) {
            return;
        }
        if (imgList.get(0).getStatus() == 2 || imgList.get(0).getStatus() == 1) {
            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
            startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
        } else if (imgList.get(0).getStatus() == 0) {
            if (util == null) {
                util = new CompressUtil(this);
            }
            util.doCompress(imgList.get(0).getVideoData(), tag);
            isCompress = true;
            imgList.get(0).setSuccess(true);
            imgAdapter.notifyItemChanged(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent event) {
        if (event == null || event.getTag() != tag) {
            return;
        }
        // A recorded video (videoType 1) is uploaded at once, with its thumbnail taken from the
        // "imgUrl" field of the JSON video data. The new tile goes to index 0 and the add-video
        // tile is removed.
        if (event.isRecord()) {
            if (TextUtils.isEmpty(event.getVideoFile()) || TextUtils.isEmpty(event.getVideoData())) {
                return;
            }
            videoType = 1;
            videoFile = event.getVideoFile();
            String imgUrl = "";
            try {
                imgUrl = new JSONObject(event.getVideoData()).getString("imgUrl");
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            hasVideo = true;
            SeedingAddItem item = new SeedingAddItem(1, imgUrl, videoFile);
            item.setStatus(1);
            imgList.add(0, item);
            if (imgList.get(imgList.size() - 1).getType() == 3) {
                imgList.remove(imgList.size() - 1);
            }
            imgAdapter.notifyDataSetChanged();
            imgAdapter.setHasVideo(hasVideo);
            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
            startUploadVideoTask(videoFile, 1, 1,"", fileMd5);
            checkShowTips();
        } else {
            // A selected video is compressed first and keeps its filter config. Its upload starts
            // only when the matching NewVideoEvent arrives.
            if (TextUtils.isEmpty(event.getVideoData())) {
                return;
            }
            filterConfig = event.getFilterConfig();
            hasVideo = true;
            SeedingAddItem item = new SeedingAddItem(1, event.getVideoFile(), "");
            item.setStatus(0);
            item.setSuccess(true);
            item.setVideoData(event.getVideoData());
            imgList.add(0, item);
            if (imgList.get(imgList.size() - 1).getType() == 3) {
                imgList.remove(imgList.size() - 1);
            }
            imgAdapter.notifyDataSetChanged();
            imgAdapter.setHasVideo(hasVideo);
            if (util == null) {
                util = new CompressUtil(this);
            }
            util.doCompress(event.getVideoData(), tag);
            isCompress = true;
            checkShowTips();
        }
    }

    /**
     * Null until getDesigners has stored a list.
     */
    public static ArrayList getAllList(BusinessCommentActivity activity) {
        return activity.allList;
    }
}
