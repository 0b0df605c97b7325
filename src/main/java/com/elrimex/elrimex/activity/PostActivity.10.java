package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.hjq.permissions.XXPermissions;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.fragment.DiaryBeforeFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.AtUserInfo;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表主题
 * 
 */
public class PostActivity extends BaseFragmentActivity {

    private RelativeLayout cost_layout;
    private String delay;
    private DiaryBeforeFragment diaryBeforeFragment;
    private RelativeLayout faceLyt;
    private boolean isEdit;
    private SimpleItemAdapter mAdapter;
    public Dialog mDialog;
    private String mStage;
    private WebView mWebView;
    private TextView more;
    private String pid;
    private View postto;
    private RelativeLayout rl_editTopic;
    private String show;
    private String[] stageNames;
    private Timer timer;
    private CameraSdkParameterInfo mCameraSdkParameterInfo;
    private int mCurrentFaceType;
    private long draftId;
    private boolean jumpNextPage;
    private int currentPage;
    private boolean isKeyboardShow;
    private boolean showFace;
    private String mPostCity;
    private long mFid;
    private boolean isGroupThread;
    private long mBid;
    private String mBandCname;
    private int picNum;
    private int addImgType;
    private boolean showBandList;
    private String title;
    private String content;
    private String theme;
    private int expRate;
    private String imgId;
    private int type;
    private int publishType;
    private final ArrayList<String> stickerList;
    private int boardType;
    private String localName;
    private boolean isExperienceShare;
    private int costNum;
    private long tid;
    private boolean isDiary;
    private AlertDialog mTypeDialog;
    private String mDiaryCostJSONStr;
    private boolean isPost;
    private List<EditAttachment> attachmentList;
    private int videoNum;
    private String videoFile;
    private FileData videoData;
    private int videoType;
    private String filterConfig;
    private final ArrayList<WeakReference<UpLoadVideoTask>> mVideoTasks;
    private List<String> topicList;
    private ArrayList<AttentionResponseData> atList;
    private int MaxNum;
    private final ArrayList<Tags> leftList;
    private boolean gotoPost;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler;
    private String describe0;
    private String describe1;
    private String describe2;
    private String describe3;
    private String describe4;
    private String describe5;
    private String describe6;
    private String describe7;
    private String describe8;
    private final ArrayList<String> describeList;
    private float currentprogress;
    private Timer composeTimer;
    private long composeProgressPeriod;

    private void showTypeDialog() {
        if (stageNames == null || stageNames.length == 0) return;
        // The dialog is built once, so its items stay those of stageNames at the first call.
        if (mTypeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(stageNames, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setStatistics("401167");
                    // Stage name and id are picked by the same index, so getStageNames and
                    // getStageIds must stay in the same order.
                    PostActivity.setStage(PostActivity.this, PostActivity.getStageNames(PostActivity.this)[which]);
                    PostActivity.setStageId(PostActivity.this, PostActivity.getStageIds(PostActivity.this)[which]);
                    Message message = new Message();
                    message.what = 5;
                    PostActivity.getHandler(PostActivity.this).sendMessage(message);
                }
            });
            builder.setNegativeButton("取消",null);
            mTypeDialog = builder.create();
        }
        mTypeDialog.show();
    }

    private void showUpImg() {
        // Storage permission comes first; the result is handled in onShowUpImgPermission.
        XXPermissions.with(this).permissions(PermissionUtil.INSTANCE.getStorage())
                .request((OnPermissionCallbackTip) (permissions, allGranted) -> onShowUpImgPermission(permissions, allGranted));
    }

    @SuppressLint("AutoDispose")
    private void showVideo() {
        // Same storage permission as for images; the result goes to onShowVideoPermission.
        XXPermissions.with(this).permissions(PermissionUtil.INSTANCE.getStorage())
                .request((OnPermissionCallbackTip) (permissions, allGranted) -> onShowVideoPermission(permissions, allGranted));
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        // Delay and period are both 10,000,000 ms, about 2.8 hours. The task runs on the Timer
        // thread and reaches the UI only through a message with what 1. The Timer is reused, and
        // scheduling on a cancelled Timer throws IllegalStateException.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                PostActivity.setType(PostActivity.this, 2);
                Message message = new Message();
                message.what = 1;
                PostActivity.getHandler(PostActivity.this).sendMessage(message);
            }
        }, 10000000, 10000000);
    }

    private void startUploadVideoTask(String filePath, int count, int chunk, String file_id, String file_md5) {
        UpLoadVideoTask task = new UpLoadVideoTask(filePath, count, chunk, file_id, file_md5);
        // Weak references let finished tasks be collected, but the list itself gains one entry per
        // upload call.
        mVideoTasks.add(new WeakReference<UpLoadVideoTask>(task));
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Static pass-throughs to private fields and methods; the listeners in this class go through
     * such calls.
     */
    public static ArrayList getLeftList(PostActivity activity){
        return activity.leftList;
    }
    public static SimpleItemAdapter getAdapter(PostActivity activity){
        return activity.mAdapter;
    }
    public static String getLocalName(PostActivity activity){
        return activity.localName;
    }
    public static long getBid(PostActivity activity){
        return activity.mBid;
    }
    public static int getCurrentFaceType(PostActivity activity){
        return activity.mCurrentFaceType;
    }
    public static boolean getJumpNextPage(PostActivity activity){
        return activity.jumpNextPage;
    }
    public static String getDiaryCostJsonStr(PostActivity activity){
        return activity.mDiaryCostJSONStr;
    }

    public static void setContent(PostActivity activity,String content){
        activity.content = content;
    }
    public static void setCurrentProgress(PostActivity activity,float currentprogress){
        activity.currentprogress = currentprogress;
    }
    public static void setComposeTimer(PostActivity activity,Timer timer){
        activity.composeTimer = timer;
    }
    public static void setComposeProgressPeriod(PostActivity activity,long period){
        activity.composeProgressPeriod = period;
    }
    public static void setCurrentPage(PostActivity activity,int page){
        activity.currentPage = page;
    }
    public static void setDelay(PostActivity activity,String delay){
        activity.delay = delay;
    }
    public static void setDiaryBeforeFragment(PostActivity activity,DiaryBeforeFragment diaryBeforeFragment){
        activity.diaryBeforeFragment = diaryBeforeFragment;
    }

    public static void runCloseDo(PostActivity activity){
        activity.closeDo();
    }
    public static void runAfterInit(PostActivity activity){
        activity.afterInit();
    }
    public static void runBackBtnClick(PostActivity activity){
        activity.backBtnClick();
    }
    public static void runDeleteData(PostActivity activity,long po){
        activity.deleteData(po);
    }
    public static void runDoAt(PostActivity activity){
        activity.doAt();
    }
    public static void runParseQuanziAlnum(PostActivity activity,RegisterCaptcha4JiaResponseData data){
        activity.doParseQuanziAlnum(data);
    }
    public static void runParseSearchAlnum(PostActivity activity,RegisterCaptchaResponseData data){
        activity.doParseSearchAlnum(data);
    }

    /**
     * 校验标题、正文、分类及阶段等发帖内容
     */
    private boolean validate() {
        String s = getNumFromContent(content.trim()).trim();
        // "".equals only rejects an empty theme; a null theme passes this check.
        if ((publishType == 2 || publishType == 5) && "".equals(theme)) {
            ToastShow.show(this, "请选择分类");
            return false;
        }
        // With no picture and no video, the body needs at least 1 character. With media, an empty
        // body passes if there is a title or it is an experience share.
        if (picNum <= 0 && videoNum <= 0) {
            if (calculateLength(s, 0) < 1) {
                ToastShow.show(this, "正文至少需要1个字");
                return false;
            }
        } else if (TextUtils.isEmpty(title) && calculateLength(s, 0) < 1 && !isExperienceShare) {
            ToastShow.show(this, "正文至少需要1个字");
            return false;
        }
        // title must not be null here. Limits: 30 for the title and 50000 for the body, both
        // measured with mode 1.
        if (calculateLength(title.trim(), 1) > 30) {
            ToastShow.show(this, R.string.err_subject_length);
            return false;
        }
        if (calculateLength(s, 1) > 50000) {
            ToastShow.show(this, R.string.err_content_more);
            return false;
        }
        // This board id is rejected for every user.
        if (mFid == 464703L) {
            ToastShow.show(this, "只有签约作者才能发到本版");
            return false;
        }
        // An experience share needs at least 20 characters by mode 0 and a non-zero rating. Each
        // check stops at its first failure, so only one toast shows.
        if (isExperienceShare) {
            if (calculateLength(s, 0) < 20) {
                ToastShow.show(this, "体验内容需大于20个字");
                return false;
            }
            if (expRate == 0) {
                ToastShow.show(this, "您还未选择体验评分");
                return false;
            }
        }
        if (isDiary && TextUtils.isEmpty(mStage)) {
            ToastShow.show(this, "请添加阶段");
            return false;
        }
        return true;
    }

    private void webVideoUploading(int progress, boolean succuss) {
        if (isDestroyed()) {
            return;
        }
        // Progress and the success flag reach the editor as quoted strings, success as '1' or '0'.
        // The destroyed check drops callbacks that arrive after the activity has gone.
        mWebView.loadUrl("javascript:editor.callback.videoUploading('" + progress + "','" + (succuss ? 1 : 0) + "')");
    }

    private void initDescribeList() {
        // The list is rebuilt from empty. It always holds 9 entries in describe0..8 order, null
        // ones included.
        describeList.clear();
        describeList.add(describe0);
        describeList.add(describe1);
        describeList.add(describe2);
        describeList.add(describe3);
        describeList.add(describe4);
        describeList.add(describe5);
        describeList.add(describe6);
        describeList.add(describe7);
        describeList.add(describe8);

    }

    private void toPost() {

        // The prestige task is picked by thread kind: group or forum.
        if (isGroupThread) {
            QuanziPrestigeTask task = new QuanziPrestigeTask();
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            LuntanPestigeTask task = new LuntanPestigeTask();
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @Override
    public void createPath() {
        File postTemp = new File(AppPath.POST_PICTURE_TEMP);
        File replyTemp = new File(AppPath.REPLY_PICTURE_TEMP);
        File smallTemp = new File(AppPath.SMALL_PICTURE_TEMP);
        // mkdirs also creates missing parents. Its result is not checked, so a failed create is
        // silent.
        if (!postTemp.exists()) {
            postTemp.mkdirs();
        }
        if (!replyTemp.exists()) {
            replyTemp.mkdirs();
        }
        if (!smallTemp.exists()) {
            smallTemp.mkdirs();
        }
        File picturePath = new File(AppPath.PICTURE_PATH);
        if (!picturePath.exists()) {
            picturePath.mkdirs();
        }
    }

    /**
     * 底部弹出的图片/视频选择框
     */
    public final void initDialog() {
        // A new dialog is built and shown on every call. Listeners are attached after show and
        // still apply, because clicks come later.
        mDialog = new Dialog(this, R.style.MyDialog);
        mDialog.setContentView(R.layout.post_dialog);
        Window window = mDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        TextView img = (TextView) mDialog.findViewById(R.id.img);
        TextView video = (TextView) mDialog.findViewById(R.id.video);
        TextView cancel = (TextView) mDialog.findViewById(R.id.cancel);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        img.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401195");
                // The limit of 20 is checked against picNum only before the picker opens. The
                // result handler then adds as many paths as come back.
                if (PostActivity.getPicNum(PostActivity.this) < 20) {
                    PostActivity.runShowUpImg(PostActivity.this);
                } else {
                    ToastShow.show(PostActivity.this, "最多上传20张图片");
                }
                mDialog.dismiss();
            }
        });
        video.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                PostActivity.runShowVideo(PostActivity.this);
                mDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401197");
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // Stickers are added before the camera parameter is checked, even if no images
                // follow.
                stickerList.addAll(data.getStringArrayListExtra("stickerList"));
                Bundle extras = data.getExtras();
                if (extras != null
                        && (mCameraSdkParameterInfo = (CameraSdkParameterInfo) extras.getSerializable("extra_camerasdk_parameter"))
                        != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < mCameraSdkParameterInfo.getImage_list().size(); i++) {
                        String path = (String) mCameraSdkParameterInfo.getImage_list().get(i);
                        // Only the "gif" and "GIF" endings skip compression; "Gif" is compressed,
                        // and any name ending in "gif" skips it, with or without a dot.
                        if (!path.endsWith("gif") && !path.endsWith("GIF")) {
                            // 非 gif 图片先按角度压缩成缩略图
                            int angle = CommonUtil.getAngle(path);
                            long time = new Date().getTime();
                            File file = new File(AppPath.POST_PICTURE_TEMP, time + ".jpg");
                            try {
                                ImageUtils.createImageThumbnail(this, path, file.getPath(), 1280, 50, angle);
                                list.add(file.toString());
                            } catch (IOException e) {
                                // If the thumbnail fails, the original path is used so the image
                                // is still inserted.
                                list.add(path);
                            }
                        } else {
                            list.add(path);
                        }
                    }
                    if (list.size() > 0) {
                        // picNum grows by the number of paths, e.g. 3 picked → +3, even when
                        // addImgType is not 0 and only list.get(0) reaches the editor.
                        picNum += list.size();
                        if (addImgType == 0) {
                            mWebView.loadUrl("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(list)
                                    + "','" + imgId + "')");
                        } else {
                            mWebView.loadUrl("javascript:editor.callback.addOnlyImg('" + list.get(0) + "')");
                        }
                    }
                }
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            if (data != null) {
                // Board state is cleared before the new board's extras are read.
                clearData();
                theme = data.getStringExtra("mBandCname");
                mBandCname = data.getStringExtra("mCname");
                // localName prefers the "mCname" extra and falls back to theme from "mBandCname".
                if (mBandCname != null && mBandCname.length() > 0) {
                    localName = mBandCname;
                } else {
                    localName = theme;
                }
                mBid = data.getLongExtra("mBid", 0L);
                mFid = data.getLongExtra("mFid", -1L);
                mPostCity = data.getStringExtra("cityName");
                boardType = data.getIntExtra("boardType", 0);
                isGroupThread = data.getBooleanExtra("isGroupThread", false);
                MaxNum = data.getIntExtra("atMaxNum", -1);
                mWebView.loadUrl("javascript:editor.callback.getTag('" + localName + "')");
                // mFid -1 is the default when no "mFid" extra is sent. It turns off diary mode and
                // hides stage and cost. Any other value fetches the diary config.
                if (mFid != -1L) {
                    new getDiaryBaseConfigTask(false).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                } else {
                    isDiary = false;
                    mWebView.loadUrl("javascript:editor.callback.showStage(false)");
                    cost_layout.setVisibility(View.GONE);
                }
                gotoPost = true;
                more.setText(theme);
            }
        } else if (requestCode == 105 && resultCode == RESULT_OK) {
            if (data != null) {
                costNum = data.getIntExtra("size", 0);
                mDiaryCostJSONStr = data.getStringExtra("diaryCostStr");
                mWebView.loadUrl("javascript:editor.callback.showCostNum(" + costNum + ")");
            }
        } else if (requestCode == 106 && resultCode == 106) {
            if (data != null) {
                String file = data.getStringExtra("file");
                // picNum drops by one for each deleted file, matching the increment per inserted
                // path.
                picNum--;
                stickerList.remove(file);
                if (isEdit && attachmentList != null && attachmentList.size() > 0) {
                    for (int i = 0; i < attachmentList.size(); i++) {
                        // Only the first attachment whose file name is contained in the path is
                        // removed.
                        if (file.contains(attachmentList.get(i).getFile_name())) {
                            attachmentList.remove(i);
                            break;
                        }
                    }
                }
                Message message = new Message();
                message.what = 10;
                mHandler.sendMessage(message);
            }
        } else if (requestCode == 106 && resultCode == 107) {
            Message message = new Message();
            message.what = 11;
            mHandler.sendMessage(message);
        } else if (requestCode == 107 && resultCode == 107) {
            String topic = data.getStringExtra("topic");
            ArrayList<String> list = new ArrayList<>();
            list.add(topic);
            mWebView.loadUrl("javascript:editor.callback.setTopics('" + GsonUtil.getGson().toJson(list) + "')");
            topicList.add(topic);
        } else if (requestCode == 108 && resultCode == 108) {
            atList = (ArrayList<AttentionResponseData>) data.getSerializableExtra("atList");
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < atList.size(); i++) {
                list.add(atList.get(i).getUser().getUser_name());
            }
            mWebView.loadUrl("javascript:editor.callback.setAts('" + GsonUtil.getGson().toJson(list) + "')");
        } else if (requestCode == 109 && resultCode == 109) {
            atList = (ArrayList<AttentionResponseData>) data.getSerializableExtra("atList");
            ArrayList<AtUserInfo> list = new ArrayList<>();
            for (int i = 0; i < atList.size(); i++) {
                AtUserInfo info = new AtUserInfo();
                info.setUid(atList.get(i).getUser().getUid());
                info.setUsername(atList.get(i).getUser().getUser_name());
                list.add(info);
            }
            mWebView.loadUrl("javascript:editor.callback.setAts('" + GsonUtil.getGson().toJson(list) + "')");
        } else if (requestCode == 110 && resultCode == 110 && data.getBooleanExtra("delete", false)) {
            // The video file is deleted from disk only when videoType is 0. The fields are reset
            // either way, with videoFile set to "" rather than null.
            if (videoType == 0) {
                CommonUtil.deleteFileSafely(new File(videoFile));
            }
            videoFile = "";
            filterConfig = null;
            videoNum = 0;
            videoData = null;
            if (isEdit && attachmentList != null && attachmentList.size() > 0) {
                for (int i = 0; i < attachmentList.size(); i++) {
                    // Only the first attachment ending in .mp4 is removed.
                    if (attachmentList.get(i).getOrig_url().endsWith(".mp4")) {
                        attachmentList.remove(i);
                        break;
                    }
                }
            }
            Message message = new Message();
            message.what = 9;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onBackPressed() {
        // While the diary-before fragment is set, back goes to it and nothing else here runs.
        if (diaryBeforeFragment != null) {
            diaryBeforeFragment.onBackPressed();
            return;
        }
        // With neither keyboard nor face panel open, back is consumed here and the activity does
        // not finish in this method; it stores type 3 and asks the editor for all content.
        if (!isKeyboardShow && !showFace) {
            type = 3;
            mWebView.loadUrl("javascript:editor.callback.getAllContent(1)");
            return;
        }
        // Otherwise back only closes the keyboard and face panel, and shows the post-to row again
        // for a new post when the board list is enabled.
        hideKeyBoard();
        showFace = false;
        faceLyt.setVisibility(View.GONE);
        if (showBandList && !isEdit && isPost) {
            postto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        init();
        findViewsById();
        getIntentValue();
        createPath();
        initWebView();
        EventBus.getDefault().register(this);
        onClick();
        // The check reads pid, tid, draftId, mPostCity and mFid, so it runs after the setup calls
        // above.
        if (getIntent().hasExtra("categoryId")
                && (CommonUtil.isEmptyNumber(pid) && tid <= 0L || getIntent().hasExtra("KEY_GOTO_DIARY_BEFORE"))) {
            isDiary = true;
            rl_editTopic.setVisibility(View.GONE);
            diaryBeforeFragment = DiaryBeforeFragment.getInstance(getIntent().getIntExtra("categoryId", 0), draftId,
                    mPostCity, tid, mFid, getIntent().getBooleanExtra("isEditThread", false));
            // commitNow attaches the fragment before onCreate returns, so diaryBeforeFragment is
            // live for the first back press.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.diaryBefore, diaryBeforeFragment, "diaryBeforeF").commitNow();
        }
    }

}
