package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.FacePageAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCapture4JiaRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCapture4JiaResponseData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCaptureRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCaptureResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.fragment.DiaryBeforeFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.PhotoInsertEvent;
import com.elrimex.elrimex.model.eventbus.TutuStcNewEvent;
import com.elrimex.elrimex.model.eventbus.VideoEvent;
import com.elrimex.elrimex.task.RegisterCaptcha4JiaTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.util.LoggerUtil;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostActivity extends BaseFragmentActivity {

    public FacePageAdapter facePageAdapter;
    public FacePageAdapter secondFacePageAdapter;

    private DiaryBeforeFragment diaryBeforeFragment;

    private ImageView faceEmoji;
    private ImageView faceNew;

    private boolean isEdit;

    private String mDiaryPostData;

    private WebView mWebView;

    private View postto;

    private Timer timer;

    private long draftId;

    private String putAddress;

    private String mPostCity;

    private int picNum;
    private String imgId;

    private final ArrayList<String> stickerList;

    private List<EditAttachment> attachmentList;
    private String currentEditImg;

    private int videoNum;
    private String videoFile;
    private FileData videoData;
    private int videoType;
    private long costTime;
    private String filterConfig;

    private boolean isClose;

    private final ArrayList<WeakReference<UpLoadVideoTask>> mVideoTasks;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler;

    private Timer composeTimer;

    /**
     * Switches the face panel between type 0 (faceNew) and type 1 (faceEmoji). The third page
     * indicator is shown only for type 1.
     */
    public class ChangeFaceTypeListener implements View.OnClickListener {

        private ChangeFaceTypeListener() {
        }

        @Override
        public void onClick(View arg0) {
            // The face type is read before the click changes it, so the check further down can
            // tell whether the user tapped the tab that is already active.
            final int oldFaceType = PostActivity.getCurrentFaceType(PostActivity.this);
            PostActivity.getIndicator3(PostActivity.this).setVisibility(View.GONE);
            if (arg0.getId() == R.id.faceNew) {
                PostActivity.setMCurrentFaceType(PostActivity.this, 0);
                PostActivity.getFaceNew(PostActivity.this).setBackgroundResource(R.drawable.face_select_h);
                PostActivity.getFaceEmoji(PostActivity.this).setBackgroundResource(R.drawable.face_select);
            } else if (arg0.getId() == R.id.faceEmoji) {
                PostActivity.setMCurrentFaceType(PostActivity.this, 1);
                PostActivity.getFaceNew(PostActivity.this).setBackgroundResource(R.drawable.face_select);
                PostActivity.getFaceEmoji(PostActivity.this).setBackgroundResource(R.drawable.face_select_h);
                PostActivity.getIndicator3(PostActivity.this).setVisibility(View.VISIBLE);
            }
            setStatistics("400600");
            if (PostActivity.isKeyboardShow(PostActivity.this)) {
                PostActivity.invokeHideKeyBoard(PostActivity.this);
                // With the keyboard up, the pages are built only if neither adapter exists yet;
                // otherwise the existing pages are reused as they stand.
                if (secondFacePageAdapter == null
                        && facePageAdapter == null) {
                    PostActivity.invokeInitFacePage(PostActivity.this, PostActivity.getCurrentFaceType(PostActivity.this));
                }
                PostActivity.setShowFace(PostActivity.this, true);
                PostActivity.getFaceLyt(PostActivity.this).setVisibility(View.VISIBLE);
            } else {
                if (!PostActivity.isShowFace(PostActivity.this)) {
                    PostActivity.invokeInitFacePage(PostActivity.this, PostActivity.getCurrentFaceType(PostActivity.this));
                    PostActivity.setShowFace(PostActivity.this, true);
                    PostActivity.getFaceLyt(PostActivity.this).setVisibility(View.VISIBLE);
                } else {
                    // The panel is already open on this type, so re-tapping the same tab does
                    // nothing; the pages are rebuilt only when the type really changes.
                    if (PostActivity.getCurrentFaceType(PostActivity.this) == oldFaceType) {
                        return;
                    }
                    // 每次切换都变成第一页
                    PostActivity.setCurrentPage(PostActivity.this, 0);
                    // The indicators are reset to match page 0.
                    PostActivity.getIndicator1(PostActivity.this).setBackgroundResource(R.drawable.pager_selected);
                    PostActivity.getIndicator2(PostActivity.this).setBackgroundResource(R.drawable.pager_unselected);
                    PostActivity.getIndicator3(PostActivity.this).setBackgroundResource(R.drawable.pager_unselected);
                    PostActivity.invokeInitFacePage(PostActivity.this, PostActivity.getCurrentFaceType(PostActivity.this));
                    PostActivity.setShowFace(PostActivity.this, true);
                    PostActivity.getFaceLyt(PostActivity.this).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // "post" sends what = 8 to the handler, the same message the check tasks send when their
        // check fails.
        if (messageEvent != null && messageEvent.getMessage().equals("post")) {
            Message msg = new Message();
            msg.what = 8;
            mHandler.sendMessage(msg);
        } else if (messageEvent != null && !TextUtils.isEmpty(messageEvent.getMessage())) {
            // Messages prefixed "diaryBefore_" come from the diary intro fragment. "next" keeps
            // the activity open, while "save" and any other suffix end in finish().
            if (messageEvent.getMessage().startsWith("diaryBefore_")) {
                afterInit();
                // "next" removes the fragment, hides the tag element in the editor, keeps the
                // diary data and returns before finish().
                if (messageEvent.getMessage().contains("next")) {
                    if (diaryBeforeFragment != null) {
                        getSupportFragmentManager().beginTransaction().remove(diaryBeforeFragment).commit();
                        diaryBeforeFragment = null;
                    }
                    // A failed script call is only logged, so the remaining steps still run.
                    try {
                        mWebView.loadUrl("javascript:$(\"#tag\").hide()");
                    }catch (Exception e){
                        LoggerUtil.error(e);
                    }
                    if (postto != null) {
                        postto.setVisibility(View.GONE);
                    }
                    mDiaryPostData = (String) messageEvent.getExtra();
                    return;
                } else if (messageEvent.getMessage().contains("save")) {
                    mDiaryPostData = (String) messageEvent.getExtra();
                    // Saves as an update of the existing draft when draftId is positive, otherwise
                    // as a new draft.
                    saveEditData(draftId > 0, draftId);
                } else {
                    // Leaving without saving deletes the draft, except when the activity was
                    // opened straight into the diary intro.
                    if (!getIntent().hasExtra("KEY_GOTO_DIARY_BEFORE") && draftId > 0) {
                        deleteData(draftId);
                    }
                }
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoInsertEvent(PhotoInsertEvent photoInsertEvent) {
        if (photoInsertEvent != null && !CommonUtil.isEmpty(photoInsertEvent.getImageFile())) {
            List<String> paths = new ArrayList<>();
            paths.add(photoInsertEvent.getImageFile());
            if (photoInsertEvent.isHasSticker()) {
                // Sticker images are also tracked separately in stickerList.
                stickerList.add(photoInsertEvent.getImageFile());
            }
            // The path list is sent as JSON inside a single-quoted script argument, together with
            // imgId. picNum counts each inserted image.
            mWebView.loadUrl("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(paths) + "','" + imgId + "')");
            picNum++;
        }
    }

    @Override
    public void onResume() {
        // A cancelled java.util.Timer cannot be scheduled again, so onStop nulls it and the next
        // onResume needs a fresh one.
        startTimer();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Cancel and purge drop every pending task, so nothing fires while the activity is not
        // visible.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The close flag is set first, so work that checks it during teardown sees the activity as
        // closing.
        isClose = true;
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy(), as Android expects before
            // a WebView is destroyed.
            ViewGroup parent = ((ViewGroup) mWebView.getParent());
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        // Unregistering here stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        System.gc();
        if (composeTimer != null) {
            composeTimer.cancel();
        }
        // Tasks are held through weak references. Only those still running are stopped, with their
        // own cancel routine and then an interrupting cancel(true).
        for (WeakReference<UpLoadVideoTask> task : mVideoTasks) {
            if (task != null && task.get() != null && task.get().getStatus() == AsyncTask.Status.RUNNING) {
                task.get().cancleSelf();
                task.get().cancel(true);
            }
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutuStcNewEvent(TutuStcNewEvent tutuStcNewEvent) {
        if (tutuStcNewEvent != null && !CommonUtil.isEmpty(tutuStcNewEvent.getImagePath())) {
            stickerList.add(tutuStcNewEvent.getImagePath());
            // In edit mode the replaced image's attachment is dropped. Only the first entry whose
            // file name occurs in currentEditImg is removed.
            if (isEdit && attachmentList != null && attachmentList.size() > 0) {
                for (int i = 0; i < attachmentList.size(); i++) {
                    if (currentEditImg.contains(attachmentList.get(i).getFile_name())) {
                        attachmentList.remove(i);
                        break;
                    }
                }
            }
            // Replaces the image currently being edited with the new sticker image.
            mWebView.loadUrl("javascript:editor.callback.replaceImg('" + tutuStcNewEvent.getImagePath() + "')");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent videoEvent) {
        if (videoEvent != null) {
            String videoJson = videoEvent.getVideoData();
            if (!TextUtils.isEmpty(videoJson)) {
                videoFile = videoEvent.getVideoFile();
                videoType = videoEvent.getVideoType();
                filterConfig = videoEvent.getFilterConfig();
                costTime = videoEvent.getCostTime();
                // Only one video is kept, so the count is set to 1 rather than incremented.
                videoNum = 1;
                mWebView.loadUrl("javascript:editor.callback.insertVideoImg('" + videoJson + "','" + imgId + "')");
                // The MD5 of the local file is computed here, on the main thread, before the
                // upload starts.
                String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
                startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
            }
        }
    }

    public void putAddress(String address) {
        // The key is prefixed with the user id, so each account keeps its own last address.
        SharedPreferences preference = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        preference.edit()
                .putString(LoginUser.getUserId() + "_address", address)
                .apply();
    }

    /**
     * The value joins six fields with "&" in a fixed order,
     * band&isGroupThread&fid&bid&city&boardType, for example "x&false&94&12&jiaju&0". A field that
     * itself contains "&" would shift the fields for anyone splitting on it.
     */
    public void putBand(String band, boolean isGroupThread, long fid, long bid, int boardType) {
        SharedPreferences preference = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        preference.edit()
                .putString(LoginUser.getUserId() + "_band", band + "&" + isGroupThread + "&" + fid + "&" + bid + "&" + mPostCity + "&" + boardType)
                .apply();
    }

    /**
     * Stores the value returned by invokeGetDelay as the activity's delay.
     */
    public class getDelayThread implements Runnable {
        @Override
        public void run() {
            PostActivity.setDelay(PostActivity.this, PostActivity.invokeGetDelay(PostActivity.this));
        }
    }

    /**
     * Result codes: 0 means the response carries a diary config, 1 means a response without one
     * (not a diary board), and 2 means no response at all.
     */
    public class getDiaryBaseConfigTask extends AsyncTask<Void, Void, Integer> {
        private GetDiaryBaseConfigResponseData responseData;
        private final boolean init;

        public getDiaryBaseConfigTask(boolean init) {
            this.init = init;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Integer doInBackground(Void... voids) {
            ApiAccessor accessor = new ApiAccessor(PostActivity.this);
            accessor.setReturnError(true);
            GetDiaryBaseConfigRequestData requestData = new GetDiaryBaseConfigRequestData();
            // For these two board ids the request city is replaced before the request is built.
            if (PostActivity.getFid(PostActivity.this) == 94L || PostActivity.getFid(PostActivity.this) == 600022L) {
                PostActivity.setMPostCity(PostActivity.this, "jiaju");
            }
            requestData.setDominCity(PostActivity.getPostCity(PostActivity.this));
            // The fid is narrowed to int for the request.
            requestData.setFid((int) PostActivity.getFid(PostActivity.this));
            if (PostActivity.getTid(PostActivity.this) > 0) {
                requestData.setTid(PostActivity.getTid(PostActivity.this));
            }
            responseData = (GetDiaryBaseConfigResponseData) accessor.execute(requestData);
            if (responseData != null) {
                if (responseData.getDiary_base_config() != null) {
                    return 0;
                }
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public void onPostExecute(Integer integer) {
            if (integer == 0 && responseData != null && responseData.getDiary_base_config() != null) {
                PostActivity.getWebView(PostActivity.this).loadUrl("javascript:editor.callback.showStage(true)");
                PostActivity.setCategoryId(PostActivity.this, responseData.getDiary_base_config().getDiary_category_id());
                PostActivity.setModelId(PostActivity.this, responseData.getDiary_base_config().getInventory_model_id());
                new GetCategoryInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                new GetStageInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                PostActivity.setIsDiary(PostActivity.this, true);
                PostActivity.getRlEditTopic(PostActivity.this).setVisibility(View.GONE);
                // The intro fragment is shown only without a preset category, and then either for
                // a new thread (tid <= 0) or when it was asked for explicitly. commitNow attaches
                // it before this method returns.
                if (!getIntent().hasExtra("categoryId") && (PostActivity.getTid(PostActivity.this) <= 0 || getIntent().hasExtra("KEY_GOTO_DIARY_BEFORE"))) {
                    PostActivity.setDiaryBeforeFragment(PostActivity.this, DiaryBeforeFragment.getInstance(
                            responseData.getDiary_base_config().getDiary_category_id(), PostActivity.getUserId(PostActivity.this), PostActivity.getPostCity(PostActivity.this), PostActivity.getTid(PostActivity.this), PostActivity.getFid(PostActivity.this), getIntent().getBooleanExtra("isEditThread", false)));
                    getSupportFragmentManager().beginTransaction().add(R.id.diaryBefore, PostActivity.getDiaryBeforeFragment(PostActivity.this), "diaryBeforeF").commitNow();
                }
            } else if (integer == 1) {
                PostActivity.getWebView(PostActivity.this).loadUrl("javascript:editor.callback.showStage(false)");
                PostActivity.setIsDiary(PostActivity.this, false);
                PostActivity.getCostLayout(PostActivity.this).setVisibility(View.GONE);
            }
            // During init the follow-up step runs whatever the result was, including result 2,
            // where the network call gave nothing back.
            if (init) {
                PostActivity.runAfterInit(PostActivity.this);
            }
        }
    }

    /**
     * Runs the circle publish check. On success any running captcha task is cancelled before a new
     * one starts, so only one is ever active; on failure the post goes on through handler message
     * 8.
     */
    public class QuanziPrestigeTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... voids) {
            PublishThreadOpenCapture4JiaRequestData requestData = new PublishThreadOpenCapture4JiaRequestData();
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(PostActivity.this, false);
            // The response is stored on the activity before success is evaluated from it. A null
            // response counts as failure.
            PostActivity.setPublishThreadOpenCapture4JiaResponseData(PostActivity.this, (PublishThreadOpenCapture4JiaResponseData) accessor.execute(requestData));
            return PostActivity.getPublishThreadOpenCapture4JiaResponseData(PostActivity.this) != null && PostActivity.getPublishThreadOpenCapture4JiaResponseData(PostActivity.this).isSuccess();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                if (PostActivity.getRegisterCaptcha4JiaTask(PostActivity.this) != null && PostActivity.getRegisterCaptcha4JiaTask(PostActivity.this).getStatus() == AsyncTask.Status.RUNNING) {
                    PostActivity.getRegisterCaptcha4JiaTask(PostActivity.this).cancel(true);
                }
                // The same business id is set for both captcha flows.
                PostActivity.setBussinessId(PostActivity.this, "appPublishPost_7.2.1");
                PostActivity.setRegisterCaptcha4JiaTask(PostActivity.this, new RegisterCaptcha4JiaTask(PostActivity.getBussinessId(PostActivity.this), data -> {
                    if (data != null) {
                        PostActivity.runParseQuanziAlnum(PostActivity.this, (RegisterCaptcha4JiaResponseData) data);
                    }
                }));
                PostActivity.getRegisterCaptcha4JiaTask(PostActivity.this).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                Message msg = new Message();
                msg.what = 8;
                PostActivity.getHandler(PostActivity.this).sendMessage(msg);
            }
        }
    }

    /**
     * The forum version of the check. It has the same flow as the circle task but uses its own
     * request, captcha task and parser.
     */
    public class LuntanPestigeTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {
            PublishThreadOpenCaptureRequestData requestData = new PublishThreadOpenCaptureRequestData();
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(PostActivity.this, false);
            PostActivity.setPublishThreadOpenCaptureResponseData(PostActivity.this, (PublishThreadOpenCaptureResponseData) accessor.execute(requestData));
            return PostActivity.getPublishThreadOpenCaptureResponseData(PostActivity.this) != null && PostActivity.getPublishThreadOpenCaptureResponseData(PostActivity.this).isSuccess();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                if (PostActivity.getRegisterCaptchaTask(PostActivity.this) != null && PostActivity.getRegisterCaptchaTask(PostActivity.this).getStatus() == AsyncTask.Status.RUNNING) {
                    PostActivity.getRegisterCaptchaTask(PostActivity.this).cancel(true);
                }
                PostActivity.setBussinessId(PostActivity.this, "appPublishPost_7.2.1");
                PostActivity.setRegisterCaptchaTask(PostActivity.this, new RegisterCaptchaTask(PostActivity.getBussinessId(PostActivity.this), data -> {
                    if (data != null) {
                        PostActivity.runParseSearchAlnum(PostActivity.this, (RegisterCaptchaResponseData) data);
                    }
                }));
                PostActivity.getRegisterCaptchaTask(PostActivity.this).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                Message msg = new Message();
                msg.what = 8;
                PostActivity.getHandler(PostActivity.this).sendMessage(msg);
            }
        }
    }

}
