/*
 * Drives a post composer screen: the user writes text with emoji, @-mentions and links, attaches
 * up to nine images and one video, chooses privacy and a collection, and then publishes or saves a
 * draft. One shared list, imgList, feeds the image grid. When a video is present it sits at index
 * 0, and add-entries of type 2 and 3 trail the images. Video moves through optional filter
 * composition and then a chain of UpLoadVideoTask instances, each uploading one 4 MiB chunk and
 * starting the next on success. EventBus events filtered by the per-instance tag carry
 * compression, link and verification results back in. updateData copies the editor state into
 * postData, and both saveEditData and publishing read from it.
 */
package com.elrimex.elrimex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.adapter.SeedingPostImgAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CompressUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.HisHomeHelper;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.KeyBoardVisiableHelper;
import com.elrimex.elrimex.common.RoundProgressBar;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.UpLoadImageAccessor;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.PostEditViewResponseData;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.databinding.ActivityTopicPostBinding;
import com.elrimex.elrimex.fragment.AddLinkDialog;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.api.response.Gathers;
import com.elrimex.elrimex.kotlin.fragment.GatherDialog;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AddLinkModel;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.Refer;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.TopicPostData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.NewVideoEvent;
import com.elrimex.elrimex.model.eventbus.SeedingUpdateEvent;
import com.elrimex.elrimex.model.eventbus.VideoEvent;
import com.elrimex.elrimex.postmodel.CommentPostVerify;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.TopicPublishHelper;
import com.elrimex.elrimex.view.EmojiInputView;
import com.elrimex.elrimex.view.MyDiaLog;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SeedingItemDecoration;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.wysaid.nativePort.CGEFFmpegNativeLibrary;
import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Editor screen for a new post, a saved draft or an existing thread. onCreate runs initView,
 * initData, onClick, showKeyBoard and getMyGather in that order, because initData needs the
 * binding and adapter and getMyGather reads the postData that initData creates.
 */
public class TopicPostActivity extends BaseFragmentActivity {

    private ActivityTopicPostBinding mBinding;

    /**
     * Receives the editor's key events so that a delete key can remove a whole @-mention or link
     * span as one unit, not one character at a time.
     */
    private final DefaultKeyEventProxy mKeyEventProxy = new DefaultKeyEventProxy();

    /**
     * Backing list for the grid adapter. When hasVideo is true, index 0 is the type 1 video item.
     * Images of type 0 follow, then an optional type 2 entry (only while picNum < 9) and an
     * optional type 3 entry (only when there is no video and CloseVideo is not "true").
     */
    private final ArrayList<SeedingAddItem> imgList = new ArrayList<>();

    private SeedingPostImgAdapter imgAdapter;

    private GridLayoutManager gridLayoutManager;

    /**
     * True while the emoji panel is requested. Together with isKeyboardShow it decides whether
     * facePage and bottomAll are visible.
     */
    private boolean showFace;

    private boolean isKeyboardShow;

    private TopicPostData postData;

    /**
     * Counts image items only, leaving out the video and both add entries. It is compared with 9
     * each time the type 2 entry is re-added.
     */
    private int picNum = 0;//图片数量

    private boolean hasVideo = false;

    private long mFid;

    private String mCityName;

    public Dialog mDialog;

    /**
     * Creation time in milliseconds. It is passed to the adapter and to CompressUtil, and incoming
     * video events whose tag differs are ignored, so a second instance of this screen cannot act
     * on this one's events.
     */
    private long tag;

    /**
     * Zero until a draft row exists. saveEditData replaces the zero with the id of the newly
     * created row, so later saves update that same row.
     */
    private long mDraftId;

    private boolean isEdit;

    private String geetest_validate;

    /**
     * Every chunk task started by startUploadVideoTask is recorded here so that onDestroy can
     * cancel the ones still running. Weak references let finished tasks be collected.
     */
    private final ArrayList<WeakReference<UpLoadVideoTask>> mVideoTasks = new ArrayList<>();//异步任务列表

    /**
     * Highest progress value shown so far, as a percentage. onProgressUpdate only ever raises it,
     * and it is reset to 0 when an upload ends, fails or is superseded.
     */
    private float currentProgress = 0.0f;//视频上传进度

    private boolean isClose = false;//是否关闭

    private String videoFile = "";// 视频本地路径

    private FileData videoData = null;// 视频服务器信息

    /**
     * A value of 0 means the video file is one this app created. Only then is a filter composition
     * run before upload, and only then is the file deleted from the device when the video is
     * removed.
     */
    private int videoType = 1;//是否选择的是客户端选择的视频

    private long costTime = 0;//视频耗时

    private String filterConfig = "";//滤镜配置文件

    private ArrayList<AttentionResponseData> ats = new ArrayList<>();//@用户集合

    private static final String LEAD = "lou_circle_show_guide";

    /**
     * MaxNum is the @-mention limit fetched from the server, where 0 means it has not been fetched
     * yet. TxtNum is the post length from SeedingPostUtils.getPostLength, refreshed after every
     * edit.
     */
    private int MaxNum, TxtNum = 0;

    /**
     * Sticky flag: once set by any media change it stays true, and isChange() also sets it when
     * the text differs from the saved subject.
     */
    private boolean isChange = false;

    /**
     * checkAll clears this after passing its checks. It is set back to true in onActivityResult
     * and when a verification MessageEvent arrives, so a second tap on the confirm button is
     * ignored until the first attempt resolves.
     */
    private boolean click = true;//防止连续点击两次

    private boolean isCompress = false;//是否正在转码

    private String CloseVideo;

    private boolean isFirst = true;//首次点击输入框

    private ArrayList<AddLinkModel> links = new ArrayList<>();//链接集合

    private String title = "无标题";//标题

    /**
     * Bound to the layout. True is stored as isPrivate 0 and false as isPrivate 1, both when
     * loading (initData) and when saving (updateData).
     */
    public ObservableBoolean secret = new ObservableBoolean(true);

    private boolean isDraft = false;//是否是草稿箱数据

    private String tags;//话题标签

    private ThreadTag bean;

    /**
     * Called when the keyboard opens or closes. Opening the keyboard always hides the emoji panel.
     * Closing it shows the panel only if showFace is set. The bottom bar stays visible whenever
     * either the keyboard or the panel is up; for example, keyboard closed with showFace false
     * hides bottomAll.
     */
    private final KeyBoardVisiableHelper.OnStateChangeListener inputSizeChangedListener = isKeyboardShow -> {
        this.isKeyboardShow = isKeyboardShow;
        if (isKeyboardShow) {
            mBinding.facePage.setVisibility(View.GONE);
            mBinding.subject.requestLayout();
        } else {
            mBinding.facePage.setVisibility(showFace ? View.VISIBLE : View.GONE);
        }
        if (!this.isKeyboardShow && !showFace) {
            mBinding.bottomAll.setVisibility(View.GONE);
        } else {
            mBinding.bottomAll.setVisibility(View.VISIBLE);
        }
    };

    private CompressUtil util;

    /**
     * Inserts the chosen face into the editor. Type 1 items are converted to an emoji character
     * sequence; every other type is inserted as an ImageSpan over a bracketed code.
     */
    private final EmojiInputView.OnFaceItemClickListener faceItemClickListener = new EmojiInputView.OnFaceItemClickListener() {

        @Override
        public void onSelected(int type, int code, String em, int id) {
            // Non-1 types: the span covers em from its first character 91 ('[') through its first
            // character 93 (']'). For example, em "[smile]" puts the image over all 7 characters
            // and moves the cursor 7 places forward. If em is null or lacks either bracket,
            // nothing is inserted and only the cursor is reset.
            if (type != 1) {
                int selectionStart = mBinding.subject.getSelectionStart();
                mBinding.subject.requestFocus();
                ImageSpan imgSpan = ExpressionAdapter.getImageSpan(TopicPostActivity.this, id);
                if (imgSpan != null) {
                    if (em != null && em.indexOf(91) != -1 && em.indexOf(93) != -1) {
                        SpannableString spannableString = new SpannableString(em);
                        spannableString.setSpan(imgSpan, em.indexOf(91),
                                em.indexOf(93) + 1, 33);
                        mBinding.subject.getText().insert(selectionStart, spannableString);
                        mBinding.subject.setSelection(selectionStart + em.length());
                    } else {
                        mBinding.subject.setSelection(selectionStart);
                    }
                }
            } else {
                // Type 1 replaces the current selection. Start and end are swapped when the
                // selection was made backwards, because Editable.replace needs start <= end.
                Editable editText = mBinding.subject.getText();
                if (editText != null) {
                    int start = Selection.getSelectionStart(editText);
                    int end = Selection.getSelectionEnd(editText);
                    if (end < start) {
                        int tempSelection = start;
                        start = end;
                        end = tempSelection;
                    }
                    editText.replace(start, end, EmojiConverter.String2EMoji(em, TopicPostActivity.this));
                }
            }
        }
    };

    private Gathers gathers = null;

    /**
     * Opens the composer for a new post in forum fid. initData reads these extras through getInfo,
     * since no draftId is passed.
     */
    public static void start(Context context, long fid, String cityName, ThreadTag bean) {
        Intent starter = new Intent(context, TopicPostActivity.class);
        starter.putExtra("mFid", fid);
        starter.putExtra("dominCity", cityName);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    /**
     * Opens the composer with either a draft id and isEditThread true (the draft path in initData)
     * or the JSON of a PostEditViewResponseData in data (the edit path). Passing a draft id with
     * isEditThread false makes initData ignore the draft and read data.
     */
    public static void start(Context context, String data, long draftId, boolean isEditThread) {
        Intent starter = new Intent(context, TopicPostActivity.class);
        starter.putExtra("data", data);
        starter.putExtra("draftId", draftId);
        starter.putExtra("isEditThread", isEditThread);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        initView();
        initData();
        onClick();
        showKeyBoard();
        getMyGather();
    }

    //初始化控件
    private void initView() {
        // Registration happens before any event can be needed and is undone in onDestroy. The
        // handlers below touch mBinding, which is assigned on the next line before onCreate
        // returns.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_topic_post);
        mBinding.setModelView(this);
        SeedingPostUtils.createPath();

        initFace();
        SharedPreferences prefs = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        // When this preference holds "true", the type 3 entry is never added to imgList anywhere
        // in this class.
        CloseVideo = prefs.getString("CloseVideo", "false");
        tag = System.currentTimeMillis();

        mBinding.titleBar.setRightTextSize_sp(16f);
        mBinding.titleBar.setRightTextCoror(getResources().getColor(R.color.color_text));
        imgAdapter = new SeedingPostImgAdapter(this, imgList);
        imgAdapter.setTag(tag);
        //设置拖拽排序
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(imgAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.mRecyclerView);
        // 开启拖拽
        imgAdapter.enableDragItem(itemTouchHelper);
        imgAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // After a drag reorders imgList, the adapter is given the new order of image URLs
                // so that its own URL list matches the grid.
                imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
            }
        });
        imgAdapter.setRecover(() -> recover());
        imgAdapter.setMax_num(9);
        imgAdapter.setType(6);
        // Four columns with vertical scrolling switched off, so the grid grows inside the page
        // instead of scrolling on its own.
        gridLayoutManager = new GridLayoutManager(this, 4) {
            //禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        int margin = CommonUtil.dp2px(this, 75f);
        mBinding.mRecyclerView.setLayoutManager(gridLayoutManager);
        mBinding.mRecyclerView.addItemDecoration(new SeedingItemDecoration(margin, this));
        mBinding.mRecyclerView.setAdapter(imgAdapter);

        // The guide is shown only while the LEAD preference is empty. Writing "false" right away
        // means it appears once per install, and it hides itself after 5000 ms.
        if (TextUtils.isEmpty(SpUtil.get(LEAD))) {
            mBinding.guide.setVisibility(View.VISIBLE);
            SpUtil.editor().putString(LEAD, "false").apply();
            new Handler().postDelayed(() -> mBinding.guide.setVisibility(View.GONE), 5000);
        }
        showGatherGuide();
    }

    //初始化数据
    private void initData() {
        // Three sources fill the state: a stored draft (draft id set and isEditThread true), an
        // existing thread passed as JSON in data, or a fresh post through getInfo. All three end
        // by appending the trailing add entries and refreshing the adapter.
        mDraftId = getIntent().getLongExtra("draftId", 0L);

        boolean isEditThread = getIntent().getBooleanExtra("isEditThread", true);
        if (mDraftId != 0 && isEditThread) {//如果是草稿箱数据
            postData = SeedingPostUtils.getTopicPostDataByDraftId(mDraftId);
            if (postData != null) {
                // A draft that carries a tid belongs to an existing thread, so it is still treated
                // as an edit and the position row is hidden.
                isEdit = !TextUtils.isEmpty(postData.getTid());
                isDraft = true;
                ats = postData.getAts();
                SeedingPostUtils.initDraftAt(this, postData.getSubject_save(), ats, mBinding.subject);
                links = postData.getLinks();
                SeedingPostUtils.initDraftLink(this, postData.getSubject_save(), links, mBinding.subject);
                imgList.addAll(postData.getImgList());
                picNum = imgList.size();
                videoFile = postData.getVideoFile();
                videoType = postData.getVideoType();
                filterConfig = postData.getFilterConfig();
                costTime = postData.getVideoCost();
                videoData = postData.getVideoData();
                if (!TextUtils.isEmpty(videoFile)) {
                    hasVideo = true;
                    imgList.add(0, postData.getVideo());
                    // A draft video with no server data never finished uploading. Status 3 is
                    // reset to 2 and marked successful so that doVideo's status 1-or-2 branch
                    // uploads the file again from chunk 1.
                    if (videoData == null) {
                        if (imgList.get(0).getStatus() == 3) {
                            imgList.get(0).setSuccess(true);
                            imgList.get(0).setStatus(2);
                        }
                        doVideo();
                    }
                }
                mCityName = postData.getCityName();
                mFid = postData.getFid();
                secret.set(postData.getIsPrivate() == 0);
                title = postData.getTitle();
                this.bean = postData.getBean();
                mBinding.gatherTv.setText(TextUtils.isEmpty(postData.getGatherName()) ? "合集选项" : ("合集选项：" + postData.getGatherName()));
            }
        } else {
            String data = getIntent().getStringExtra("data");
            // Any non-empty data string means editing an existing thread. A null or empty string
            // leads to getInfo and a new post.
            isEdit = !TextUtils.isEmpty(data);
            if (isEdit) {//编辑回复
                PostEditViewResponseData editViewResponseData = GsonUtil.getGson().fromJson(data, PostEditViewResponseData.class);
                PostEditViewResponseData.PostData postData = editViewResponseData.getPost();
                PostEditViewResponseData.ThreadData threadData = editViewResponseData.getThread();
                // Only the post part is restored. Refer entries become mention records holding
                // just uid and user name, and they are placed in ats before the text is rebuilt.
                if (postData != null) {//回复，只是有图片
                    this.postData = new TopicPostData();
                    this.postData.setTid(String.valueOf(threadData.getTid()));
                    ArrayList<Refer> refers = postData.getRefer();
                    if (refers != null && refers.size() > 0) {
                        for (int i = 0; i < refers.size(); i++) {
                            AttentionResponseData m = new AttentionResponseData();
                            m.getUser().setUid(refers.get(i).getUid());
                            m.getUser().setUser_name(refers.get(i).getUser_name());
                            ats.add(m);
                        }
                    }

                    // Removes the first [media]...[/media] block from the message before it is
                    // shown. For example, "a[media]x[/media]b" becomes "ab". The video comes back
                    // through the attachment list instead.
                    if (!TextUtils.isEmpty(postData.getMessage()) && postData.getMessage().contains("[media]")) {
                        String message = postData.getMessage();
                        int preLen = postData.getMessage().indexOf("[media]");
                        int backLen = postData.getMessage().indexOf("[/media]");
                        String temp = message.substring(0, preLen) + message.substring(backLen + "[/media]".length());
                        postData.setMessage(temp);
                    }

                    SeedingPostUtils.restoreToAtAndLink(mBinding.subject, postData.getMessage(), this);
                    EditAttachment locVideo = null;
                    if (postData.getAttachment() != null && postData.getAttachment().size() > 0) {
                        for (int i = 0; i < postData.getAttachment().size(); i++) {
                            EditAttachment attachment = postData.getAttachment().get(i);
                            // Attachments whose original URL ends in "mp4" are treated as the
                            // video; if there are several, the last one wins. All others become
                            // image items in attachment order.
                            if (attachment.getOrig_url().endsWith("mp4")) {
                                locVideo = attachment;
                            } else {
                                SeedingAddItem file = new SeedingAddItem(0, attachment.getOrig_url());
                                file.setFileDataBy(attachment);
                                imgList.add(file);
                            }
                        }
                    }

                    picNum = imgList.size();
                    if (locVideo != null) {
                        hasVideo = true;
                        // The video thumbnail is the video URL with ".png" appended. The item
                        // already has server file data, so videoData is set and checkAll will not
                        // wait for an upload.
                        SeedingAddItem item = new SeedingAddItem(1, locVideo.getOrig_url() + ".png", locVideo.getOrig_url());
                        item.setFileDataBy(locVideo);
                        imgList.add(0, item);
                        videoData = item.getFileData();
                    }
                    mCityName = threadData.getCity_name();
                    mFid = threadData.getFid();
                    title = postData.getSubject();
                    secret.set(threadData.getIs_private() == 0);
                    ExtraEntity extra = ExtraEntity.createExtraEntity(threadData.getExtra());
                    this.postData.setGatherId(extra != null ? extra.getGatherId() : null);
                    this.postData.setEditGatherId(this.postData.getGatherId());
                }
            } else {//发帖
                getInfo();
            }
        }

        if (isEdit) {
            mBinding.positionLyt.setVisibility(View.GONE);
        }

        // Trailing add entries: a type 2 entry while fewer than nine images exist, then a type 3
        // entry if there is no video and video is not switched off. For example, 3 images and no
        // video give [img, img, img, type 2, type 3].
        if (picNum < 9) {
            imgList.add(new SeedingAddItem(2, ""));
        }
        if (!hasVideo) {
            if (!"true".equals(CloseVideo)) {
                imgList.add(new SeedingAddItem(3, ""));
            }
        }
        imgAdapter.notifyDataSetChanged();
        imgAdapter.setHasVideo(hasVideo);
        imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
    }


    //设置监听
    private void onClick() {

        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                backBtnClick();
            }
        });

        mBinding.titleBar.setOnRightTextClickListener("确定", new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                doPost();
            }
        }, CommonUtil.dp2px(this, 5f));

        mBinding.topView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showKeyBoard();
            }
        });

        // 删除@链接文字
        mBinding.subject.setOnKeyListener((v, keyCode, event) -> mKeyEventProxy.onKeyEvent(event, mBinding.subject.getEditableText()));
        //超过300字时显示字数提示
        mBinding.subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit. The counter view is shown only above 300, the same
                // limit checkAll enforces.
                TxtNum = SeedingPostUtils.getPostLength(editable.toString());
                mBinding.tvNum.setVisibility(TxtNum > 300 ? View.VISIBLE : View.GONE);
            }
        });
        // The factory makes the editor's Editable carry a SpanChangedWatcher. Mention and link
        // spans depend on it together with the key proxy above.
        List<NoCopySpan> filterSpans = new ArrayList<>();
        filterSpans.add(new SpanChangedWatcher());
        mBinding.subject.setEditableFactory(new SpXEditableFactory(filterSpans));

        mBinding.subject.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (isFirst) {
                    isFirst = false;
                }
            }
        });
        mBinding.postFace.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                boolean hasFocus = mBinding.subject.hasFocus();
                if (!hasFocus) {
                    ToastShow.show(TopicPostActivity.this, "请先点击编辑区域");
                    return;
                }
                // Toggles the emoji panel. If the keyboard is open, only the keyboard is hidden,
                // and inputSizeChangedListener then shows the panel because showFace is true.
                // Hiding the panel brings the keyboard back if it was closed.
                showFace = !showFace;
                if (showFace) {
                    if (isKeyboardShow) {
                        InputDisplayUtil.hideInput(TopicPostActivity.this);
                    } else {
                        mBinding.facePage.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.facePage.setVisibility(View.GONE);
                    if (!isKeyboardShow) {
                        InputDisplayUtil.showInput(TopicPostActivity.this, mBinding.subject);
                    }
                }
            }
        });
        mBinding.at.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                boolean hasFocus = mBinding.subject.hasFocus();
                if (!hasFocus) {
                    ToastShow.show(TopicPostActivity.this, "请先点击编辑区域");
                    return;
                }
                doAt();
            }
        });
        mBinding.link.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                addLink();
            }
        });
        mBinding.subject.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                editClick();
            }
        });
        mBinding.secret.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("440008");
                Intent intent = new Intent(TopicPostActivity.this, PostSecretActivity.class);
                intent.putExtra("secret", secret.get());
                startActivityForResult(intent, 111);
            }
        });
        mBinding.gatherLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("440013");
                // The dialog is given the current collection id, or "0" when none is set. Its
                // callback returns "id_name"; for example, "12_Travel" stores id 12 and name
                // Travel. An empty or underscore-free result clears both fields.
                String id = TextUtils.isEmpty(postData.getGatherId()) ? "0" : (postData.getGatherId());
                GatherDialog gatherDialog = GatherDialog.Companion.getInstance(id, gathers);
                gatherDialog.setCallBack(info -> {
                    if (!TextUtils.isEmpty(info) && info.contains("_")) {
                        String[] parts = info.split("_");
                        postData.setGatherId(parts[0]);
                        postData.setGatherName(parts[1]);
                        mBinding.gatherTv.setText("合集选项：" + parts[1]);
                    } else {
                        postData.setGatherName(null);
                        postData.setGatherId(null);
                        mBinding.gatherTv.setText("合集选项");
                    }
                });
                gatherDialog.show(getSupportFragmentManager(), "gather_dialog");
            }
        });
    }

    //获取帖子信息
    private void getInfo() {
        // New post: the city comes from the intent extra, falling back to the app's current city
        // when the extra is empty. The forum defaults to 0.
        postData = new TopicPostData();
        mCityName = getIntent().getStringExtra("dominCity");
        if (TextUtils.isEmpty(mCityName)) {
            mCityName = AppContent.getCityName();
        }
        mFid = getIntent().getLongExtra("mFid", 0);
        bean = (ThreadTag) getIntent().getSerializableExtra("bean");
    }

    /**
     * Runs the checks in order, and the first failure shows its own message and returns false:
     * video still uploading, text too short, text over 300, no network, a submit already pending.
     * Only a full pass clears click, which blocks repeat submits.
     */
    private boolean checkAll() {
        if (hasVideo && videoData == null) {
            ToastShow.show(this, "视频正在上传 请稍等");
            return false;
        }
        // calculateLength counts ASCII as half a character, so "a" (0.5) fails while "ab" or one
        // Chinese character (1.0) passes.
        if (calculateLength(mBinding.subject.getText().toString()) < 1) {
            ToastShow.show(this, "正文至少输入1个字或2个字母");
            return false;
        }
        if (TxtNum > 300) {
            new AlertDialog.Builder(this).setMessage("您输入的字数过多")
                    .setPositiveButton("我知道了", (dialogInterface, i) -> {
                    })
                    .setNegativeButton("", (dialogInterface, i) -> {
                    }).show();
            return false;
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastShow.show(this, getResources().getString(R.string.err_network));
            return false;
        }
        if (!click) {
            return false;
        }
        click = false;
        return true;
    }

    private void doPost() {
        if (!checkAll()) {
            return;
        }
        // On passing checks, starts verification for forum mFid. Publishing continues in onEvent
        // when a "NEARBY_COMMENT_POST" message event arrives.
        new CommentPostVerify(this, CommonUtil.isBoard(mFid)).isGotoSliderVerify();
    }

    /**
     * For a screen opened on a stored draft, it tells listeners that the draft was published (so
     * it can be hidden) or that the draft changed. A screen that started with no draft id but
     * saved one along the way still has a positive mDraftId here and posts the same events.
     */
    private void doFinish(boolean isPost) {
        if (mDraftId > 0) {
            if (isPost) {
                EventBus.getDefault().post(new MessageEvent("sendPostHideDraft", mDraftId));
            } else {
                EventBus.getDefault().post(new MessageEvent("updateDraft"));
            }
        }
        finish();
        overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
    }

    //初始化表情
    private void initFace() {
        mBinding.facePage.setShowFaceType(EmojiInputView.FaceType.New, EmojiInputView.FaceType.Emoji);
        mBinding.facePage.setOnFaceItemClickListener(faceItemClickListener);
        mBinding.facePage.setTargetEditText(mBinding.subject);
        mBinding.facePage.setVisibility(View.GONE);
        // Attaches the keyboard watcher to the root layout. From then on inputSizeChangedListener
        // keeps isKeyboardShow up to date.
        new KeyBoardVisiableHelper(mBinding.allLayout, inputSizeChangedListener);
    }

    private void editClick() {
        if (showFace) {
            showFace = false;
            mBinding.facePage.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the keyboard and emoji panel and hides the bottom bar. The adapter calls it before
     * its own actions, and doAt calls it before opening the mention picker.
     */
    private void recover() {
        if (isKeyboardShow) {
            hideKeyBoard();
        }
        if (showFace) {
            mBinding.facePage.setVisibility(View.GONE);
            showFace = false;
            mBinding.bottomAll.setVisibility(View.GONE);
        }
    }

    //@好友

    private void doAt() {
        // ats is rebuilt from the spans now in the text, so mentions the user deleted no longer
        // count toward the limit.
        ats.clear();
        ats.addAll(SeedingPostUtils.getAtData(mBinding.subject.getText()));
        // MaxNum 0 means the limit has not been fetched. The user's own profile is requested once
        // on an IO thread, and the at_num value is cached. A missing response or user record, or
        // any error, ends the tap silently.
        if (MaxNum == 0) {
            long userId = LoginUser.getUserId();
            Observable.create((ObservableOnSubscribe<GetHisInfoResponseData>) emitter -> {
                GetHisInfoRequestData getHisInfoRequestData = new GetHisInfoRequestData();
                getHisInfoRequestData.setUids(String.valueOf(userId));
                getHisInfoRequestData.setDominCity(mCityName);
                GetHisInfoResponseData obj = (GetHisInfoResponseData) ApiAccessor.getAccessor().execute(getHisInfoRequestData);
                if (obj == null) {
                    emitter.onNext(new GetHisInfoResponseData());
                } else {
                    emitter.onNext(obj);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(infoResponseData -> {
                        GetHisInfoResponseData.Hisuid hisuid = null;
                        if (infoResponseData != null && infoResponseData.getUsers() != null) {
                            hisuid = infoResponseData.getUsers().get(String.valueOf(userId));
                        }
                        if (hisuid == null) {
                            return;
                        }
                        MaxNum = hisuid.getAt_num();
                        if (ats.size() >= MaxNum) {
                            ToastShow.show(TopicPostActivity.this, String.format("只能@%s个好友", MaxNum));
                            return;
                        }
                        recover();
                        // The 100 ms delay lets recover() close the keyboard and panel before the
                        // picker opens. Its result returns as request 109.
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(TopicPostActivity.this, PostAtActivity.class);
                            intent.putExtra("mPostCity", mCityName);
                            startActivityForResult(intent, 109);
                        }, 100);
                    }, throwable -> {
                    });
        } else {
            if (ats.size() >= MaxNum) {
                ToastShow.show(TopicPostActivity.this, String.format("只能@%s个好友", MaxNum));
                return;
            }
            recover();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(TopicPostActivity.this, PostAtActivity.class);
                intent.putExtra("mPostCity", mCityName);
                startActivityForResult(intent, 109);
            }, 100);
        }
    }

    //添加链接
    private void addLink() {
        // A selection that already contains a link is refused. When text is selected, the dialog
        // hides its name field, and AddLinkModel later uses the selected text as the link name.
        int links = SeedingPostUtils.getSelectLinkData(mBinding.subject);
        if (links > 0) {
            ToastShow.show(this, "请选择纯文字添加链接");
            return;
        }
        int start = mBinding.subject.getSelectionStart();
        int end = mBinding.subject.getSelectionEnd();
        AddLinkDialog dialog = new AddLinkDialog();
        dialog.setNeedHideName(start != end);
        dialog.show(getSupportFragmentManager(), "add_link_dialog");
    }

    //返回按钮
    private void backBtnClick() {
        //如果没有发生改变，就直接退出
        if (!isChange()) {
            doFinish(false);
        } else {
            showSheetDialog();
        }
    }

    private boolean isChange() {
        // A new post with no text, images or video counts as unchanged, so Back exits without a
        // prompt. Otherwise the current text is compared with the saved subject, which for a new
        // post starts as whatever TopicPostData holds by default.
        if (mDraftId == 0 && TextUtils.isEmpty(mBinding.subject.getText().toString()) && picNum == 0 && !hasVideo) {
            //新建的帖子，什么也没输入
            return false;
        }
        if (!isChange && !mBinding.subject.getText().toString().equals(postData.getSubject_save())) {
            isChange = true;
        }
        return isChange;
    }

    //显示dialog
    private void showSheetDialog() {
        // The three buttons are, in order: discard and leave, save the draft and leave, and just
        // close the dialog.
        MyDiaLog dialog = new MyDiaLog();// 重写的dialog
        dialog.showSheetDialog(this, "提示", "放弃发布", "保存草稿", "取消",
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        dialog.closeDialog();
                        doFinish(false);
                    }
                },
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        saveEditData(mDraftId);
                        ToastShow.show(TopicPostActivity.this, "已保存到草稿箱");
                        dialog.closeDialog();
                        doFinish(false);
                    }
                }, new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        dialog.closeDialog();
                    }
                });
    }

    //ASCII字符按半个字计算
    private double calculateLength(CharSequence c) {
        // Characters with codes 1 to 126 add 0.5 and all others add 1. For example, "ab中" gives
        // 0.5 + 0.5 + 1 = 2.0.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return len;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity re-enables submitting and hides the first-use guide, even when no
        // data comes back.
        click = true;
        if (mBinding.guide.getVisibility() == View.VISIBLE) {
            mBinding.guide.setVisibility(View.GONE);
        }
        if (data == null) {
            return;
        }
        // Camera result. The type 3 entry and the type 2 entry are taken off the end, the new
        // thumbnails are appended, and the add entries are put back in the same order initData
        // uses.
        if (requestCode == 200) {//拍一拍

            if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    CameraSdkParameterInfo cameraSdkParameterInfo = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
                    if (null != cameraSdkParameterInfo) {
                        ArrayList<SeedingAddItem> srcs = new ArrayList<>();
                        for (int j = 0; j < cameraSdkParameterInfo.getImage_list().size(); j++) {
                            srcs.add(new SeedingAddItem(0, ImageUtils.getImageThumbnailPath(this, cameraSdkParameterInfo.getImage_list().get(j))));
                        }
                        // Without a video the type 3 entry is last, so it must be removed before
                        // the type 2 entry can be found at the end.
                        if (!hasVideo) {
                            if (imgList.get(imgList.size() - 1).getType() == 3) {
                                imgList.remove(imgList.size() - 1);
                            }
                        }
                        //查看是否包含添加按钮
                        if (imgList.get(imgList.size() - 1).getType() == 2) {
                            //移除添加按钮
                            imgList.remove(imgList.size() - 1);
                        }
                        imgList.addAll(srcs);
                        picNum += srcs.size();
                        // This checks picNum, which counts images only and not the video entry,
                        // against 9.
                        if (picNum < 9 && imgList.get(imgList.size() - 1).getType() != 2) {
                            imgList.add(new SeedingAddItem(2, ""));
                        }
                        if (!hasVideo) {
                            if (!"true".equals(CloseVideo)) {
                                imgList.add(new SeedingAddItem(3, ""));
                            }
                        }
                        imgAdapter.notifyDataSetChanged();
                        imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
                        isChange = true;
                    }
                }
            }
        } else if (requestCode == 101) {//照片的删除
            //获取有效的图片
            ArrayList<String> validList = data.getStringArrayListExtra("imgList");
            //做个匹配
            ArrayList<String> lastListCheck = SeedingPostUtils.getImgList(imgList);
            // The returned list holds the image URLs that survived deletion. A different count
            // from the current list marks the post as changed.
            if (validList.size() != lastListCheck.size()) {
                isChange = true;
            }
            picNum = validList.size();
            //正式删除
            ArrayList<SeedingAddItem> newList = new ArrayList<>(imgList);
            imgList.clear();
            if (hasVideo) {
                imgList.add(newList.get(0));
            }
            for (int i = 0; i < validList.size(); i++) {
                boolean b = false;
                for (int j = 0; j < newList.size(); j++) {
                    SeedingAddItem item = newList.get(j);
                    if (validList.get(i).equals(item.getUrl())) {
                        b = true;
                        imgList.add(item);
                        break;
                    }
                }
                if (!b) {
                    imgList.add(new SeedingAddItem(0, validList.get(i)));
                }
            }
            if (picNum < 9) {
                imgList.add(new SeedingAddItem(2, ""));
            }
            if (!hasVideo) {
                if (!"true".equals(CloseVideo)) {
                    imgList.add(new SeedingAddItem(3, ""));
                }
            }
            imgAdapter.notifyDataSetChanged();
            // The adapter gets the returned URLs directly, since they already match the rebuilt
            // images.
            imgAdapter.setImgList(validList);
        } else if (requestCode == 109 && resultCode == 109) {//回传@
            // Each chosen user is inserted into the editor as a mention span at the cursor.
            ArrayList<AttentionResponseData> atList = (ArrayList<AttentionResponseData>) data.getSerializableExtra("atList");
            for (int i = 0; i < atList.size(); i++) {
                AttentionResponseData attentionResponseData = atList.get(i);
                SeedingPostUtils.replace(mBinding.subject, attentionResponseData, this);
            }
        } else if (requestCode == 110 && resultCode == 110) {//修改视频
            boolean isDelete = data.getBooleanExtra("delete", false);
            if (isDelete) {//删除视频
                // Only a type 1 head item is removed. All video state is cleared so that checkAll
                // and updateData no longer see a video, and the type 3 entry comes back.
                if (imgList.size() > 0 && imgList.get(0).getType() == 1) {
                    imgList.remove(0);
                    // Only files of videoType 0 are deleted from the device; other videos were
                    // chosen from files outside this screen.
                    if (videoType == 0) {//如果删除的是客户端视频 则删除对应的手机路径
                        CommonUtil.deleteFileSafely(new File(videoFile));
                    }
                    hasVideo = false;
                    videoFile = "";
                    videoType = 1;
                    filterConfig = "";
                    costTime = 0;
                    videoData = null;
                    postData.setVideoData(null);
                    if (!"true".equals(CloseVideo)) {
                        imgList.add(new SeedingAddItem(3, ""));
                    }
                    imgAdapter.notifyDataSetChanged();
                    imgAdapter.setHasVideo(hasVideo);
                    isChange = true;
                }
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            secret.set(data.getBooleanExtra("secret", false));
        } else if (requestCode == 103 && resultCode == 103) {
            // Publishing through this result saves the draft first, so postData is filled and a
            // draft row exists, then hands postData to the publish helper and closes as published.
            tags = data.getStringExtra("topic");
            if (TextUtils.isEmpty(tags)) {
                //没有选择话题标签
                tags = "";
            }
            saveEditData(mDraftId);
            new TopicPublishHelper(this, postData).doPublish();
            doFinish(true);
        }
    }

    //保存帖子数据
    private void updateData() {

        // Copies the editor state into postData. Both saving a draft and publishing depend on this
        // running first. ats and links are rebuilt from the spans in the current text.
        ats.clear();
        //@的人的数据
        ats.addAll(SeedingPostUtils.getAtData(mBinding.subject.getText()));
        if (ats.size() > 0) {
            // Mention uids are joined with single spaces, for example "12 34". With no mentions
            // the earlier attention uids value is left as it was.
            StringBuilder attUids = new StringBuilder();
            for (int i = 0; i < ats.size(); i++) {
                attUids.append(ats.get(i).getUser().getUid());
                if (i != ats.size() - 1) {
                    attUids.append(" ");
                }
            }
            postData.setAttentionUids(attUids.toString());
        }
        postData.setAts(ats);
        // subject_post is the text sent to the server, with mentions and then links rewritten.
        // subject_save keeps the raw editor text so the draft spans can be restored later.
        postData.setSubject_post(SeedingPostUtils.replaceAt(mBinding.subject.getText().toString(), ats));
        postData.setSubject_save(mBinding.subject.getText().toString());

        // SeedingPostUtils.filter produces the stored image list from imgList, which still
        // contains the video and the add entries.
        postData.setImgList(SeedingPostUtils.filter(imgList));

        if (hasVideo) {
            postData.setVideoData(videoData);
            postData.setVideoFile(videoFile);
            postData.setVideoType(videoType);
            postData.setFilterConfig(filterConfig);
            postData.setVideoCost(costTime);
            postData.setVideo(imgList.get(0));
        }
        postData.setCityName(mCityName);
        postData.setFid(mFid);
        postData.setmDraftId(mDraftId);
        postData.setGeetest_validate(geetest_validate);
        //链接
        links.clear();
        links.addAll(SeedingPostUtils.getLinkData(mBinding.subject.getText()));
        postData.setLinks(links);
        postData.setSubject_post(SeedingPostUtils.replaceLink(postData.getSubject_post(), links, this));
        //隐私
        postData.setIsPrivate(!secret.get() ? 1 : 0);
        //话题标签
        postData.setTagsInput(tags);
        postData.setTitle(title);
        postData.setDraft(isDraft);
        postData.setEdit(isEdit);

        this.postData.setBean(this.bean);
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        isKeyboardShow = false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the keyboard or emoji panel if either is open, and only leaves the
        // screen when both are already closed.
        if (!isKeyboardShow && !showFace) {
            backBtnClick();
        } else {
            hideKeyBoard();
            mBinding.facePage.setVisibility(View.GONE);
            showFace = false;
            mBinding.bottomAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // isClose stops progress updates from touching the UI. Each running chunk task gets both
        // its own cancel flag, which doInBackground checks around composition, and AsyncTask
        // cancellation.
        isClose = true;
        EventBus.getDefault().unregister(this);
        System.gc();
        for (WeakReference<UpLoadVideoTask> mTask : mVideoTasks) {
            if (mTask != null && mTask.get() != null && mTask.get().getStatus() == AsyncTask.Status.RUNNING) {
                mTask.get().cancelSelf();
                mTask.get().cancel(true);
            }
        }
        // Stops the FFmpeg work only while a compression started by this screen is marked as
        // running.
        if (isCompress) {
            RxFFmpegInvoke.getInstance().exit();
        }
        super.onDestroy();
    }

    //上传视频
    private void startUploadVideoTask(String oriPath, int count, int chunk, String file_id, String fileMd5) {
        // count is the attempt number (1 or 2) and chunk is the 1-based chunk index. file_id is
        // empty for the first chunk and then comes from the server. Tasks run on the app's limited
        // executor.
        UpLoadVideoTask mUpLoadVideoTask = new UpLoadVideoTask(oriPath, count, chunk, file_id, fileMd5);
        mVideoTasks.add(new WeakReference<UpLoadVideoTask>(mUpLoadVideoTask));
        mUpLoadVideoTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    //视频合成（如有滤镜）并分片上传的异步任务
    public class UpLoadVideoTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Attempt number: 1 for a first try and 2 for the single retry that onPostExecute starts
         * after a result of 1.
         */
        private final int count;

        private int chunk;

        private String file_id;

        private String oriPath;

        private int chunks;

        /**
         * Base64 of the current chunk. Its length is also given to the accessor as the total size
         * for progress reporting.
         */
        private String fileBase64 = "";

        public UploadImageResponseData uploadResponse;

        /**
         * Set to false when the upload call fails, so the following progress update shows the
         * failure state instead of a bar.
         */
        private boolean flag = true;

        private String fileMd5;

        private boolean needCompose = false;//转码标志

        private boolean cancel = false;

        public UpLoadVideoTask(String oriPath, int count, int chunk, String file_id, String fileMd5) {
            this.oriPath = oriPath;
            this.count = count;
            this.chunk = chunk;
            this.file_id = file_id;
            this.fileMd5 = fileMd5;
        }

        public void cancelSelf() {
            cancel = true;
        }

        //加载界面，准备上传
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Composition is needed only when filter settings exist and the video is of type 0.
            // The head item is given status 1 in that case and status 2 otherwise. The head item
            // is assumed to be the video here.
            if (CommonUtil.isNotEmpty(filterConfig)
                    && videoType == 0) {//存在滤镜信息,并实时录制
                needCompose = true;
                imgList.get(0).setStatus(1);
            } else {
                needCompose = false;
                imgList.get(0).setStatus(2);
            }
            imgList.get(0).setSuccess(true);
            imgAdapter.notifyItemChanged(0);
        }

        //加载
        @Override
        public Integer doInBackground(Void... voids) {
            // Composition writes a filtered copy to a new file. For a later chunk, filterConfig
            // has already been cleared on the UI thread, so composition does not run again.
            if (needCompose) {
                //转码
                if (cancel) {
                    return 3;
                }
                boolean success = false;
                String newPath = null;
                try {
                    newPath = SeedingPostUtils.getCurrentFileNme();
                    CGEFFmpegNativeLibrary.generateVideoWithFilter(newPath, oriPath, filterConfig, 1.0f, null, CGENativeLibrary.TextureBlendMode.CGE_BLEND_ADDREV, 1.0f, false);
                    success = true;
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                // On success without cancellation the unfiltered source is deleted. Otherwise any
                // partial output file is deleted instead.
                String bakName = success && !cancel ? oriPath : newPath;
                if (bakName != null) {
                    File bak = new File(bakName);
                    if (bak.exists()) {
                        bak.delete();
                    }
                }
                // Return codes: 3 means cancelled or superseded, 2 means composition failed, 1
                // means the upload failed, and 0 means the chunk was sent.
                if (cancel) {
                    return 3;
                } else if (!success) {
                    return 2;
                } else if (!oriPath.equals(videoFile)) {
                    return 3;
                } else {
                    // The composed file becomes the upload source for this and every later chunk.
                    // The UI update checks videoFile again, because the user may have replaced the
                    // video while composition ran.
                    String srcPath = oriPath;
                    String composedPath = newPath;
                    oriPath = newPath;
                    // This posts to the main thread before onPostExecute does, so by the time
                    // onPostExecute compares oriPath with videoFile, videoFile already holds the
                    // composed path.
                    runOnUiThread(() -> {
                        if (!srcPath.equals(videoFile)) {
                            return;
                        }
                        isChange = true;
                        videoFile = composedPath;
                        filterConfig = "";
                        imgList.get(0).setVideoUrl(videoFile);
                        imgList.get(0).setStatus(2);
                        imgList.get(0).setSuccess(true);
                        imgAdapter.notifyItemChanged(0);
                        if (mDraftId != 0) {
                            saveEditData(mDraftId);
                        }
                    });

                }
            }
            // Chunks are 4 MiB (4194304 bytes), rounded up. For example, a 10 MiB file gives 3
            // chunks, and chunk 2 starts at byte offset 4194304.
            if (new File(oriPath).length() % (1024 * 1024 * 4) == 0) {
                chunks = (int) (new File(oriPath).length() / (1024 * 1024 * 4));
            } else {
                chunks = (int) (new File(oriPath).length() / (1024 * 1024 * 4)) + 1;
            }
            byte abyte[] = SeedingPostUtils.getBlock((chunk - 1) * (1024 * 1024 * 4), new File(oriPath), 1024 * 1024 * 4);
            UploadImageRequestData req = new UploadImageRequestData();
            req.setDominCity(mCityName);
            req.setChunk(chunk);
            req.setChunks(chunks);
            try {
                fileBase64 = SeedingPostUtils.encodeBase64File(abyte);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            // Flags the request as chunked. The overload taking an int, called earlier, set the
            // chunk index.
            req.setChunk(true);
            req.setFcontent(fileBase64);
            if (!TextUtils.isEmpty(file_id)) {
                req.setFile_id(file_id);
            }
            req.setFile_name(oriPath);
            UpLoadImageAccessor accessor = new UpLoadImageAccessor(getApplicationContext(),
                    fileBase64.length(), 1, 0L);
            // Maps the byte progress of this chunk onto the whole file. For example, halfway
            // through chunk 2 of 3 gives 100/6 = 16 plus 100/3 = 33, so 49.
            accessor.setOnProgressListener(progress -> {
                //每一片的百分比
                int pro = (int) ((progress.progress * 100L) / (progress.totalSize * chunks)) + ((chunk - 1) * 100 / chunks);
                publishProgress(pro);
            });
            uploadResponse = (UploadImageResponseData) accessor.execute(req);
            // A null response or either of these two error codes marks failure. Progress 99 is
            // published while flag is false, so the head item shows the failed state.
            if (uploadResponse == null || uploadResponse.getError() == 2011002 || uploadResponse.getError() == 2011001) {
                flag = false;
                publishProgress(99);
                return 1;
            }
            // Success reports the end of this chunk's share; for example, chunk 1 of 3 reports 33
            // and the last chunk reports 100.
            if (chunk == chunks) {
                publishProgress(100);
            } else {
                publishProgress(chunk * 100 / chunks);
            }
            return 0;
        }

        @Override
        public void onPostExecute(Integer result) {
            // A superseded result (any code with the path no longer current) only resets progress.
            // A video the user has already replaced then shows no failure.
            if (!oriPath.equals(videoFile)) {
                currentProgress = 0.0f;
                return;
            }
            // A sent chunk either finishes the upload, storing the server file data that checkAll
            // waits for, or starts a task for the next chunk with the file_id the server returned.
            if (result == 0 && uploadResponse != null) {//上传分段成功(还存在多段)
                if (chunk == chunks) {//全部上传成功
                    currentProgress = 0.0f;
                    videoData = uploadResponse.getFile();
                    if (mDraftId != 0) {
                        saveEditData(mDraftId);
                    }
                } else {//上传一个分段成功 上传下一个分段 拿到file_id
                    // Without chunk data there is no file_id to continue with, so the upload ends
                    // as failed and the head video item shows the failure.
                    if (uploadResponse.getChunk() != null) {
                        file_id = uploadResponse.getChunk().getFile_id();
                        startUploadVideoTask(oriPath, 1, chunk + 1, file_id, fileMd5);
                    } else {
                        file_id = "";
                        currentProgress = 0.0f;
                        ToastShow.show(TopicPostActivity.this, "视频上传失败 请重新上传");
                        if (imgList.get(0).getType() == 1) {
                            imgList.get(0).setStatus(2);
                            imgList.get(0).setSuccess(false);
                            imgAdapter.notifyItemChanged(0);
                        }
                    }
                }
            } else if (result == 1) {
                // A failed first attempt retries the same chunk once with count 2. A failed retry
                // ends the upload and shows the failure.
                if (count == 1) {
                    flag = true;
                    startUploadVideoTask(oriPath, 2, chunk, file_id, fileMd5);
                } else {
                    currentProgress = 0.0f;
                    ToastShow.show(TopicPostActivity.this, "视频上传失败 请重新上传");
                    if (imgList.get(0).getType() == 1) {
                        imgList.get(0).setStatus(2);
                        imgList.get(0).setSuccess(false);
                        imgAdapter.notifyItemChanged(0);
                    }
                }
            } else if (result == 2) {
                // Composition failure: the head item is shown as failed, using the progress value
                // from before the reset.
                webVideoUploading((int) currentProgress, false);
                currentProgress = 0.0f;
                ToastShow.show(TopicPostActivity.this, "视频合成失败");
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            if (!isClose) {
                float last = values[0];
                // Progress only moves forward, so a lower value from a retry or a late update does
                // not move the bar back.
                if (currentProgress < last) {
                    currentProgress = last;
                }
                webVideoUploading((int) currentProgress, flag);
            }
        }
    }

    //视频上传进度
    private void webVideoUploading(int progress, boolean isSuccess) {
        // Leaves the list untouched once the activity is destroyed. Every branch acts only when
        // the head item is the video.
        if (isDestroyed()) {
            return;
        }
        if (imgList.get(0).getType() == 1) {
            if (isSuccess) {
                if (progress > 100) {
                    progress = 100;
                }
                // Reaching 100 sets status 3 and rebinds the item. Lower values update the
                // progress bar in the visible cell directly, without rebinding it.
                if (progress == 100) {
                    imgList.get(0).setStatus(3);
                    imgList.get(0).setSuccess(true);
                    imgAdapter.notifyItemChanged(0);
                } else {
                    View view = gridLayoutManager.findViewByPosition(0);
                    if (view != null) {
                        RoundProgressBar progressBar = view.findViewById(R.id.progress_bar);
                        if (null != progressBar) {
                            progressBar.setProgress(progress);
                        }
                    }
                }
            } else {
                imgList.get(0).setStatus(2);
                imgList.get(0).setSuccess(false);
                imgAdapter.notifyItemChanged(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // This message continues doPost after verification. The validate token is saved, the topic
        // tag comes from the launch bean when there is one, and the draft is saved so postData is
        // filled before publishing.
        if (event.getMessage().equals("NEARBY_COMMENT_POST")) {
            geetest_validate = event.getValidate();
            if (bean != null) {
                this.tags = bean.getName();
            }
            saveEditData(mDraftId);
            new TopicPublishHelper(this, postData).doPublish();
            click = true;
            InputDisplayUtil.hideInput(this);
            doFinish(true);
        } else if (event.getMessage().equals("Cancel")) {
            // A cancelled verification only re-enables the confirm button.
            click = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddLinkModel(AddLinkModel event) {
        if (event == null) {
            return;
        }
        int start = mBinding.subject.getSelectionStart();
        int end = mBinding.subject.getSelectionEnd();

        // With text selected, the selection becomes the link name before the span replaces it. For
        // example, selecting "docs" in "see docs" names the link "docs".
        if (start != end) {
            //有选中文字
            String title = mBinding.subject.getText().toString();
            title = title.substring(start, end);
            event.setName(title);
        }
        SeedingPostUtils.replace(mBinding.subject, event, this);
    }

    //保存草稿
    private void saveEditData(long mDraftId) {
        // updateData must run first, because the draft row is built entirely from postData.
        updateData();
        try {
            ThreadEditDraftData draftData = new ThreadEditDraftData();

            if (hasVideo) {//有视频
                if (!TextUtils.isEmpty(postData.getVideo().getUrl())) {
                    draftData.setVideoFile(postData.getVideo().getUrl());
                }
            }

            // Only the first image URL is stored in the draft row, as a one-element JSON array.
            // The full post is kept in the topicPostData JSON.
            if (postData.getImgList() != null && postData.getImgList().size() > 0) {
                List<String> tempImgList = new ArrayList<>();
                tempImgList.add(postData.getImgList().get(0).getUrl());
                draftData.setImgs(GsonUtil.getGson().toJson(tempImgList));
            }

            if (mDraftId > 0) {
                draftData.setId(mDraftId);
            }
            // A tid that is empty or not numeric is stored as 0.
            long tid = 0;
            try {
                if (!TextUtils.isEmpty(postData.getTid())) {
                    tid = Long.parseLong(postData.getTid());
                }
            } catch (Exception e) {
            }

            draftData.setTid(tid);
            draftData.setUid(LoginUser.getUserId());
            draftData.setCreateTime(System.currentTimeMillis());
            draftData.setTopicPostData(GsonUtil.getGson().toJson(postData));

            ThreadEditDraftDao dao = new ThreadEditDraftDao(App.mDatabaseHelper);
            dao.createOrUpdate(draftData);
            // For a new draft the id comes from SeedingPostUtils after the insert, and it is
            // written back to both this field and postData so later saves update the same row. Any
            // exception during the save ends it with no message.
            if (mDraftId == 0) {
                this.mDraftId = SeedingPostUtils.getDraftId();
                postData.setmDraftId(this.mDraftId);
            }
        } catch (Exception e) {
        }
    }

    //视频上传
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NewVideoEvent(NewVideoEvent event) {
        if (event == null) {
            return;
        }
        // Compression results for other composer instances carry a different tag and are ignored.
        if (event.getTag() != tag) {//过滤不同的eventBus
            return;
        }
        isCompress = false;
        // Success covers both "no transcoding needed" and "transcoding done". The output path
        // replaces videoFile, and the upload starts from chunk 1 with no file_id.
        if (event.isSuccess()) {//不转码或者转码成功都会返回
            isChange = true;
            videoType = event.getVideoType();
            videoFile = event.getmVideoOutputPath();
            costTime = event.getCostTime();
            if (imgList.get(0).getType() == 1) {
                imgList.get(0).setVideoUrl(videoFile);
            }
            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
            startUploadVideoTask(videoFile, 1, 1, "", fileMd5);

            if (mDraftId != 0) {
                saveEditData(mDraftId);
            }
        } else {
            // On failure the head video item returns to status 0, so a later doVideo takes the
            // compress branch again.
            if (imgList.get(0).getType() == 1) {
                imgList.get(0).setStatus(0);
                imgList.get(0).setSuccess(false);
                imgAdapter.notifyItemChanged(0);
            }
        }
    }


    //拍一拍
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTag() != tag) {//过滤不同的eventBus
            return;
        }
        // A recorded video is uploaded straight away: the cover image comes from the "imgUrl"
        // field of the event JSON, the item is placed at index 0 with status 1, and the type 3
        // entry is dropped from the end.
        if (event.isRecord()) {//实时录制
            if (TextUtils.isEmpty(event.getVideoFile()) || TextUtils.isEmpty(event.getVideoData())) {
                return;
            }
            isChange = true;
            videoType = 1;
            videoFile = event.getVideoFile();
            String coverImg = "";
            try {
                JSONObject jsonObject = new JSONObject(event.getVideoData());
                coverImg = jsonObject.getString("imgUrl");
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            hasVideo = true;
            SeedingAddItem item = new SeedingAddItem(1, coverImg, videoFile);
            item.setStatus(1);
            imgList.add(0, item);
            if (imgList.get(imgList.size() - 1).getType() == 3) {
                imgList.remove(imgList.size() - 1);
            }

            imgAdapter.notifyDataSetChanged();
            imgAdapter.setHasVideo(hasVideo);
            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
            startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
        } else {
            String json = event.getVideoData();
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // A picked video is compressed first. The item starts at status 0, the event JSON is
            // kept on it for a later retry, and the compression result comes back as a
            // NewVideoEvent with this tag.
            filterConfig = event.getFilterConfig();
            TCVideoFileInfo videoFileInfo = GsonUtil.getGson().fromJson(json, TCVideoFileInfo.class);
            videoFile = videoFileInfo.getFilePath();
            videoType = 1;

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
            isChange = true;

            if (util == null) {
                util = new CompressUtil(this);
            }
            util.doCompress(event.getVideoData(), tag);

            isCompress = true;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(SeedingUpdateEvent event) {
        // The adapter's retry request arrives as this event; doVideo decides what to redo from the
        // head item's status.
        if (event.getTag() != tag) {//过滤不同的eventBus
            return;
        }
        doVideo();
    }

    private void doVideo() {
        // Without a network nothing is retried, and the head item keeps its status.
        if (!NetworkUtil.isNetworkConnected(this)) {
            return;
        }
        // Status 1 or 2 uploads videoFile directly. Status 0 uploads the file if the item has no
        // stored video JSON, and otherwise compresses it again from that JSON.
        if (imgList.get(0).getType() == 1
                && (imgList.get(0).getStatus() == 1 || imgList.get(0).getStatus() == 2)) {//转码中或者失败直接上传
            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
            startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
        } else if (imgList.get(0).getType() == 1 && imgList.get(0).getStatus() == 0) {
            if (TextUtils.isEmpty(imgList.get(0).getVideoData()) && !TextUtils.isEmpty(videoFile)) {//上传本地视频
                String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
                startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
                videoType = 1;
            } else {
                if (util == null) {
                    util = new CompressUtil(this);
                }
                util.doCompress(imgList.get(0).getVideoData(), tag);
                isCompress = true;
                imgList.get(0).setSuccess(true);
                imgAdapter.notifyItemChanged(0);
            }
        }
    }

    private void getMyGather() {
        // Loads the user's collections and matches them with postData's gather id. An id that is
        // not in the list is cleared, so a deleted collection is not sent with the post. Errors
        // are ignored.
        HisHomeHelper.getMyGather()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(gathers -> {
                    if (gathers != null) {
                        this.gathers = gathers;
                        String gatherName = "";
                        if (this.gathers.getGather_list() != null && this.gathers.getGather_list().size() > 0) {
                            for (int i = 0; i < this.gathers.getGather_list().size(); i++) {
                                if (TextUtils.equals(postData.getGatherId(), this.gathers.getGather_list().get(i).getId())) {
                                    gatherName = this.gathers.getGather_list().get(i).getName();
                                    break;
                                }
                            }
                        }
                        mBinding.gatherTv.setText(TextUtils.isEmpty(gatherName) ? "合集选项" : ("合集选项：" + gatherName));
                        if (TextUtils.isEmpty(gatherName)) {
                            postData.setGatherName(null);
                            postData.setGatherId(null);
                        } else {
                            postData.setGatherName(gatherName);
                        }
                    }
                }, throwable -> {
                });
    }

    private void showGatherGuide() {
        // The collection guide shows once: the flag is set to false as soon as the guide is
        // displayed.
        if (SpUtil.get("SHOW_POST_GATHER_GUIDE", true)) {
            mBinding.gatherGuide.setVisibility(View.VISIBLE);
            SpUtil.editor().putBoolean("SHOW_POST_GATHER_GUIDE", false).apply();
            mBinding.gatherGuideClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mBinding.gatherGuide.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showKeyBoard() {
        // The 200 ms delay gives the layout time to attach before the editor asks for focus and
        // the keyboard.
        new Handler().postDelayed(() -> {
            mBinding.subject.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mBinding.subject, 0);
            }
        }, 200);
    }

}
