/*
 * Edits a new post, or continues a saved draft, in a web-based editor and hands it on for
 * publishing. onCreate reads the caller's extras into postData, which is either a draft loaded by
 * id or a fresh object, then loads the editor page. Scripts are queued until the page first
 * reports full progress, so pictures and video passed in at start still reach the editor. Toolbar
 * actions ask the page for its content, and the page answers through getAllContent. onContent then
 * either saves a draft and closes, or saves the draft and opens PostSelectActivity with its id.
 * Picked photos, mentions, privacy and links come back through onActivityResult or an event bus
 * subscription and are pushed into the page as JavaScript calls.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;

import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.HisHomeHelper;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.databinding.ActivityNewPostBinding;
import com.elrimex.elrimex.fragment.AddLinkDialog;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.api.response.Gathers;
import com.elrimex.elrimex.kotlin.fragment.GatherDialog;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AddLinkModel;
import com.elrimex.elrimex.model.GalleryShareData;
import com.elrimex.elrimex.model.PostThreadData;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.task.PatchFileUploadTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发帖编辑页。
 * The body is edited in the same web editor page as PostActivity ("editorNew.html", bridge
 * "webOpenJSBridge", editor.callback.getAllContent). Posting saves the text as a draft row and
 * hands its id to PostSelectActivity, which picks the board and publishes through
 * NewPostPublishHelper. The layout binds this activity as modelView: onClickAction(int) takes the
 * action number each view sends, and align, secret, showLeft and showVideoState drive its state.
 */
public class NewPostActivity extends BaseFragmentActivity {

    /**
     * These are request codes. REQUEST_AT is also the result code that onActivityResult expects
     * back from PostAtActivity.
     */
    private static final int REQUEST_PIC = 200;
    private static final int REQUEST_AT = 109;
    private static final int REQUEST_SECRET = 111;
    private static final int REQUEST_SELECT = 104;

    /** getAllContent types: 1 publish, 2 save the draft and close. */
    private static final int CONTENT_POST = 1;
    private static final int CONTENT_SAVE = 2;

    /** 1 left, 2 center, 3 right. */
    public ObservableInt align = new ObservableInt(1);
    /** true: visible to everyone; false: only to the author. */
    public ObservableBoolean secret = new ObservableBoolean(true);
    /**
     * Action 15 toggles this, and its value also sets the pattern layout's visibility.
     */
    public ObservableBoolean showLeft = new ObservableBoolean(false);
    /**
     * True while a video is attached. getInfo sets it from postData's video file, and actions 18
     * and 25 clear it. uploadVideo's callback stores the upload only while this is still true.
     */
    public ObservableBoolean showVideoState = new ObservableBoolean(false);

    private ActivityNewPostBinding mBinding;
    private PostThreadData postData;
    private Gathers gathers;
    /**
     * 0 means no draft row exists yet. saveDraft replaces it with the row's id, so later saves
     * update the same row.
     */
    private long mDraftId;
    private boolean isEditThread;
    private String mCityName;
    private boolean isFromShare;
    private final ArrayList<String> imgPaths = new ArrayList<>();
    /**
     * Becomes true the first time the page reports progress 100. Until then, runScript queues
     * calls instead of running them.
     */
    private boolean pageLoaded;
    private final List<String> pendingScripts = new ArrayList<>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_post);
        EventBus.getDefault().register(this);
        // getInfo runs before the editor page has loaded, so any pictures or video it inserts go
        // through runScript into pendingScripts.
        getInfo();
        mBinding.setModelView(this);

        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can report 100 more than once. The flag makes the queue flush only on
                // the first report, running scripts in the order they were added.
                if (newProgress == 100 && !pageLoaded) {
                    pageLoaded = true;
                    for (String script : pendingScripts) {
                        view.loadUrl(script);
                    }
                    pendingScripts.clear();
                }
            }
        });
        // The page calls back under this name. EditorBridge posts its work to the UI thread.
        mBinding.webView.addJavascriptInterface(new EditorBridge(), "webOpenJSBridge");
        WebviewLoadUtil.webviewLoadfile(mBinding.webView, "editorNew.html");
        mBinding.editTxt.setWebView(mBinding.webView);
        getMyGather();
    }

    /** Reads what the caller passed: a draft to continue, the target board and any picked media. */
    private void getInfo() {
        Intent intent = getIntent();
        // A draftId above 0 continues a saved draft. If no data comes back for it, a fresh
        // PostThreadData is built from fid, tid and needJump instead, while mDraftId keeps the
        // given id.
        mDraftId = intent.getLongExtra("draftId", 0);
        isEditThread = intent.getBooleanExtra("isEditThread", false);
        if (mDraftId > 0) {
            postData = SeedingPostUtils.getPostThreadDataByDraftId(mDraftId);
        }
        if (postData == null) {
            postData = new PostThreadData();
            postData.setFid(intent.getLongExtra("fid", 0));
            postData.setTid(intent.getLongExtra("tid", 0));
            postData.setNeedJump(intent.getBooleanExtra("needJump", false));
            postData.setImgList(new ArrayList<>());
        }
        // The city falls back in order: the dominCity extra, then the cityName extra, then the
        // app's current city.
        mCityName = intent.getStringExtra("dominCity");
        if (TextUtils.isEmpty(mCityName)) {
            mCityName = intent.getStringExtra("cityName");
        }
        if (TextUtils.isEmpty(mCityName)) {
            mCityName = AppContent.getCityName();
        }
        postData.setPostCity(mCityName);
        // A post counts as an edit when the caller says so or when it already has a thread id. For
        // example, isEditThread false with tid 42 still gives edit true.
        postData.setEdit(isEditThread || postData.getTid() > 0);
        // isPrivate 0 maps to secret true, meaning public. onContent writes the value back the
        // other way.
        secret.set(postData.getIsPrivate() == 0);

        String videoFile = intent.getStringExtra("videoFile");
        if (!TextUtils.isEmpty(videoFile)) {
            postData.setVideoFile(videoFile);
            postData.setVideoType(intent.getIntExtra("videoType", 1));
            addVideo(intent.getStringExtra("videoJson"));
        }
        // Covers both a video handed in now and one already stored in a continued draft.
        showVideoState.set(!TextUtils.isEmpty(postData.getVideoFile()));
        // A video without upload data is uploaded now, so reopening a draft whose upload never
        // finished starts the upload again.
        if (showVideoState.get() && postData.getVideoData() == null) {
            uploadVideo();
        }

        Bundle extras = intent.getExtras();
        // Pictures picked before this screen opened arrive in the same camera SDK parameter that
        // the picker returns.
        if (extras != null && extras.getSerializable("extra_camerasdk_parameter") instanceof CameraSdkParameterInfo) {
            addImages(((CameraSdkParameterInfo) extras.getSerializable("extra_camerasdk_parameter")).getImage_list());
        }
        // A share from the gallery hands its pictures (and any video, taken above) as shareList.
        isFromShare = intent.getBooleanExtra("isFromShare", false);
        if (isFromShare) {
            List<String> shared = new ArrayList<>();
            // Only image items are taken here. Shared video items are not added by this loop.
            for (GalleryShareData item : (ArrayList<GalleryShareData>) intent.getSerializableExtra("shareList")) {
                if (item.isImage()) {
                    shared.add(item.getFile());
                }
            }
            addImages(shared);
        }
    }

    /** A gather (合集) can be picked for a new post, not for an edit. */
    public boolean showGather() {
        return !isEditThread;
    }

    /**
     * The layout bindings send these numbers. 0 goes back, 1 publishes, 2 toggles the preview and
     * 3 saves a draft. 11 to 13 set the alignment, 14 to 16 toggle panels and 17 picks photos. 18
     * and 25 remove the video, 19 adds a mention, 20, 22 and 23 open the link dialog, 21 sets
     * privacy and 24 picks a gather. Any other number does nothing.
     */
    public void onClickAction(int action) {
        switch (action) {
            case 0:
                onBackPressed();
                break;
            case 1:
                requestContent(CONTENT_POST);
                break;
            case 2:
                mBinding.previewLayout.setVisibility(
                        mBinding.previewLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 3:
                requestContent(CONTENT_SAVE);
                break;
            case 11:
                setAlign(1, "left");
                break;
            case 12:
                setAlign(2, "center");
                break;
            case 13:
                setAlign(3, "right");
                break;
            case 14:
                mBinding.editTxt.setVisibility(mBinding.editTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 15:
                showLeft.set(!showLeft.get());
                mBinding.patternLayout.setVisibility(showLeft.get() ? View.VISIBLE : View.GONE);
                break;
            case 16:
                mBinding.facePage.setVisibility(mBinding.facePage.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 17:
                pickPhoto();
                break;
            case 18:
            case 25:
                // With a video attached, this removes it from the page and clears both the file
                // and the upload result, so a later upload callback no longer stores data. Without
                // a video, it only shows a hint.
                if (showVideoState.get()) {
                    mBinding.webView.loadUrl("javascript:editor.callback.deleteVideo()");
                    postData.setVideoFile("");
                    postData.setVideoData(null);
                    showVideoState.set(false);
                } else {
                    ToastShow.show(this, "请从相册选择视频");
                }
                break;
            case 19: {
                Intent intent = new Intent(this, PostAtActivity.class);
                intent.putExtra("mPostCity", mCityName);
                startActivityForResult(intent, REQUEST_AT);
                break;
            }
            case 20:
            case 22:
                new AddLinkDialog().show(getSupportFragmentManager(), "add_link_dialog");
                break;
            case 21: {
                CommonUtil.setStatistics("440008");
                Intent intent = new Intent(this, PostSecretActivity.class);
                intent.putExtra("secret", secret.get());
                startActivityForResult(intent, REQUEST_SECRET);
                break;
            }
            case 23:
                new AddLinkDialog().setType(1).show(getSupportFragmentManager(), "add_link_dialog");
                break;
            case 24:
                showGatherDialog();
                break;
            default:
                break;
        }
    }

    private void setAlign(int value, String name) {
        align.set(value);
        // Updates the bound state and tells the page. For example, action 12 sets align to 2 and
        // runs setAlign('center').
        mBinding.webView.loadUrl("javascript:setAlign('" + name + "')");
    }

    private void pickPhoto() {
        Intent intent = new Intent(this, NewPicPickActivity.class);
        CameraSdkParameterInfo info = new CameraSdkParameterInfo();
        info.setShow_camera(true);
        info.setCanEdit(true);
        // The limit of 9 applies to each pick. Repeated picks keep appending to imgPaths.
        info.setMax_image(9);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", info);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PIC);
    }

    private void addImages(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        ArrayList<String> added = new ArrayList<>();
        for (String path : paths) {
            String url = path.startsWith("file://") || path.startsWith("http") ? path : "file://" + path;
            imgPaths.add(url);
            added.add(url);
        }
        // imgPaths holds every picture so far, but only this call's new ones go to the page, so
        // earlier pictures are not inserted twice.
        postData.setImgList(imgPaths);
        runScript("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(added) + "','')");
    }

    private void runScript(String script) {
        if (pageLoaded) {
            mBinding.webView.loadUrl(script);
        } else {
            pendingScripts.add(script);
        }
    }

    /**
     * Puts the handed video into the editor as its cover (videoJson's imgUrl), the path that
     * NewPostPublishHelper swaps for the uploaded video's address.
     */
    private void addVideo(String videoJson) {
        try {
            // If videoJson is null or is not JSON, the cover path stays unset and the error is
            // only logged. The insert script still runs.
            postData.setmCoverImagePath(new JSONObject(videoJson).optString("imgUrl"));
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        runScript("javascript:editor.callback.insertVideoImg('" + videoJson + "','')");
    }

    /** Uploads the video in chunks; its file data is what the post sends. */
    private void uploadVideo() {
        // Runs on the app's limited executor. The callback runs once the upload ends, and a null
        // result means it failed.
        new PatchFileUploadTask(postData.getVideoFile(), 0, mCityName, (UploadImageResponseData data) -> {
            if (data == null) {
                ToastShow.show(this, "视频上传失败 请重新上传");
            } else if (showVideoState.get()) {
                postData.setVideoData(data.getFile());
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void showGatherDialog() {
        CommonUtil.setStatistics("440013");
        // When no gather is chosen, the dialog is given "0".
        String id = TextUtils.isEmpty(postData.getGatherId()) ? "0" : postData.getGatherId();
        GatherDialog gatherDialog = GatherDialog.Companion.getInstance(id, gathers);
        gatherDialog.setCallBack(info -> {
            // info comes as "id_name"; anything else clears the choice.
            if (!TextUtils.isEmpty(info) && info.contains("_")) {
                // The limit of 2 keeps underscores in the name: "12_my_set" gives id 12 and name
                // "my_set".
                String[] parts = info.split("_", 2);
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

    private void getMyGather() {
        HisHomeHelper.getMyGather()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> gathers = data, throwable -> LoggerUtil.error(throwable));
    }

    /** Asks the editor page for its content; the answer comes back through getAllContent. */
    private void requestContent(int type) {
        // type is passed as the page call's argument and comes back in the JSON as "type", which
        // onContent uses to choose between publishing and saving.
        mBinding.webView.loadUrl("javascript:editor.callback.getAllContent(" + type + ")");
    }

    /**
     * Takes the editor's JSON (title, content, abstract) into postData. Publishing needs a title or
     * some text or a picture or a video.
     */
    private void onContent(String jsonStr) {
        // Defaults to publishing if the JSON cannot be read or has no type. If parsing fails, the
        // text fields keep their earlier values.
        int type = CONTENT_POST;
        try {
            JSONObject json = new JSONObject(jsonStr);
            type = json.optInt("type", CONTENT_POST);
            postData.setTitle_post(json.optString("title"));
            postData.setContent_save_or_post(json.optString("content"));
            postData.setAbstract_1(json.optString("abstract"));
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // Privacy is copied for both saving and publishing, so a draft keeps the current setting.
        postData.setIsPrivate(secret.get() ? 0 : 1);
        // Saving skips the empty check, so even an empty draft is stored before the screen closes.
        if (type == CONTENT_SAVE) {
            saveDraft();
            ToastShow.show(this, "已保存到草稿箱");
            closeDo();
            finish();
            return;
        }
        // The text test uses the abstract, not the content markup. Content with no abstract,
        // title, picture or video is refused.
        if (TextUtils.isEmpty(postData.getTitle_post()) && TextUtils.isEmpty(postData.getAbstract_1())
                && imgPaths.isEmpty() && TextUtils.isEmpty(postData.getVideoFile())) {
            ToastShow.show(this, "什么都没有输入哦");
            return;
        }
        // Publishing waits until the video upload has stored its data, and the user must tap
        // publish again after that.
        if (showVideoState.get() && postData.getVideoData() == null) {
            ToastShow.show(this, "视频正在上传 请稍等");
            return;
        }
        // The draft is saved first, so PostSelectActivity can load everything by its id.
        saveDraft();
        Intent intent = new Intent(this, PostSelectActivity.class);
        intent.putExtra("draftId", mDraftId);
        startActivityForResult(intent, REQUEST_SELECT);
    }

    /** Writes postData as this user's draft row and keeps its id for the next save. */
    private void saveDraft() {
        try {
            ThreadEditDraftData draft = new ThreadEditDraftData();
            // With an id set, createOrUpdate updates that row instead of adding a new one.
            if (mDraftId > 0) {
                draft.setId(mDraftId);
            }
            // Only the first picture goes into the imgs column, as a one-item JSON list. The full
            // list is inside the serialized postData.
            if (!imgPaths.isEmpty()) {
                List<String> first = new ArrayList<>();
                first.add(imgPaths.get(0));
                draft.setImgs(GsonUtil.getGson().toJson(first));
            }
            if (!TextUtils.isEmpty(postData.getVideoFile())) {
                draft.setVideoFile(postData.getVideoFile());
            }
            draft.setTid(postData.getTid());
            draft.setIsEdit(postData.isEdit() ? 1 : 0);
            draft.setUid(LoginUser.getUserId());
            draft.setCreateTime(System.currentTimeMillis());
            draft.setPostThreadData(GsonUtil.getGson().toJson(postData));
            ThreadEditDraftDao dao = new ThreadEditDraftDao(App.mDatabaseHelper);
            dao.createOrUpdate(draft);
            // Reads back the id of the row just written, so the next save updates that row.
            mDraftId = draft.getId();
            postData.setDraftId(mDraftId);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT) {
            // PostSelectActivity returns 104 when the user goes back to edit; otherwise the post
            // went out from there.
            if (resultCode != 104) {
                finish();
            }
            return;
        }
        // The other requests need data, so a result with no intent is ignored.
        if (data == null) {
            return;
        }
        // Picked pictures are added whatever the result code, as long as the SDK parameter came
        // back.
        if (requestCode == REQUEST_PIC && data.getExtras() != null
                && data.getExtras().getSerializable("extra_camerasdk_parameter") instanceof CameraSdkParameterInfo) {
            addImages(((CameraSdkParameterInfo) data.getExtras().getSerializable("extra_camerasdk_parameter")).getImage_list());
        } else if (requestCode == REQUEST_AT && resultCode == REQUEST_AT) {
            @SuppressWarnings("unchecked")
            ArrayList<AttentionResponseData> atList = (ArrayList<AttentionResponseData>) data.getSerializableExtra("atList");
            if (atList != null && !atList.isEmpty()) {
                mBinding.webView.loadUrl("javascript:editor.callback.setAts('" + GsonUtil.getGson().toJson(atList) + "')");
            }
        } else if (requestCode == REQUEST_SECRET && resultCode == RESULT_OK) {
            // A missing extra reads as false, which makes the post private.
            secret.set(data.getBooleanExtra("secret", false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddLink(AddLinkModel event) {
        if (event != null) {
            // JSONObject.quote wraps each value in quotes and escapes it, so a name or link
            // containing quotes stays one JavaScript string argument.
            mBinding.webView.loadUrl("javascript:editor.callback.insertLink(" + JSONObject.quote(event.getName()) + "," + JSONObject.quote(event.getLink()) + ")");
        }
    }

    /** Opened from a share with the app not running, leaving the editor opens the main menu. */
    private void closeDo() {
        // Runs only when the screen was started from a share while the app's isActive flag is
        // false. Otherwise closing returns to the screen below.
        if (isFromShare && !AppContent.isActive) {
            Intent intent = new Intent(this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            intent.putExtra("fromLogin", "no");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        closeDo();
        finish();
        overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Calls made by the editor page. */
    private class EditorBridge {
        @JavascriptInterface
        public void getAllContent(String jsonStr) {
            // Bridge calls arrive off the UI thread, so the work is posted with runOnUiThread
            // before it touches views.
            runOnUiThread(() -> onContent(jsonStr));
        }

        @JavascriptInterface
        public void gotoPic() {
            runOnUiThread(NewPostActivity.this::pickPhoto);
        }

        @JavascriptInterface
        public void gotoAt() {
            // Does the same as toolbar action 19.
            runOnUiThread(() -> onClickAction(19));
        }
    }
}
