/*
 * Publishes a post from a saved PostDraft to the forum server: a normal thread, an edit of one, a
 * diary thread, a diary reply, or a group thread addressed by board id. initializeUploadData
 * handles posts with pictures: it builds listFile from the draft's joined local paths and uploads
 * the files one after another on the pool, either whole or in chunks backed by a local md5 cache;
 * isImgUpEnd then swaps the local paths in the content for server addresses and publishes.
 * postContentThread skips uploads and goes straight to PostTask or to diary cost submission, where
 * checkSubmit publishes once the last cost entry finishes. Worker threads share listFile, mContent
 * and the alreadyPost and isImgUpEnd flags, and report outcomes to myHandler as message codes 1 to
 * 5. The handler then updates the UI, posts EventBus events and deletes the draft.
 */
package com.elrimex.elrimex.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.PostActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAlbumRequestData;
import com.elrimex.elrimex.communication.data.AddAlbumResponseData;
import com.elrimex.elrimex.communication.data.DiaryCostSubmitResponseData;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.EditThreadRequestData;
import com.elrimex.elrimex.communication.data.EditThreadResponseData;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddResponseData;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.FileState;
import com.elrimex.elrimex.communication.data.GetNearByBoardSettingRequestData;
import com.elrimex.elrimex.communication.data.GetNearByBoardSettingResponseData;
import com.elrimex.elrimex.communication.data.GetPicWaterMarkRequestData;
import com.elrimex.elrimex.communication.data.GetPicWaterMarkResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.communication.data.PostImageCache;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadResponseData;
import com.elrimex.elrimex.communication.data.PublishDiaryPostRequestData;
import com.elrimex.elrimex.communication.data.PublishDiaryPostResponseData;
import com.elrimex.elrimex.communication.data.PublishDiaryThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishDiaryThreadResponseData;
import com.elrimex.elrimex.communication.data.PublishThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadResponseData;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.ImageCacheDao;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.DiaryCostEntity;
import com.elrimex.elrimex.model.DiaryPostData;
import com.elrimex.elrimex.model.DistrictBoardInfo;
import com.elrimex.elrimex.model.eventbus.DraftEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.model.eventbus.UploadJumpEvent;
import com.elrimex.elrimex.task.PatchFileUploadTask;
import com.elrimex.elrimex.task.PostDiaryCostTask;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class PostThreadUtil {
    /**
     * The draft given to the last entry point. readPostfileNum takes the video's FileData from it,
     * postGroupThread reads its reference fields, and sendBroad checks those same fields again to
     * flag an experience share.
     */
    private PostDraft draft;
    /**
     * True only after initializeUploadData. checkSubmit uses it to choose between publishing
     * uploaded files on its own thread and starting PostTask for a text-only post.
     */
    private boolean hasPicture;
    /**
     * Filled by postDiaryReply. sendBroad forwards its getAllData in the UploadEvent when the post
     * is a reply, so it must be set before sendBroad(1) runs.
     */
    public PublishDiaryPostResponseData publishDiaryResponse;
    /**
     * Local image paths joined by PHOTOTAG. The pieces, in order, become the first entries of
     * listFile, and later each piece is searched for in mContent and replaced by the uploaded
     * address at the same index.
     */
    private String postDraftPath = "";
    private String mContent = "";
    private String mSubject = "";
    /**
     * Attachments already on the server when editing, parsed from the draft's attachment JSON. The
     * publish methods append their ids after the newly uploaded files, so old and new files are
     * sent together.
     */
    private List<EditAttachment> editImgList = new ArrayList<>();
    private Context mContext;
    private long mFid;
    private int categoryId;
    private String mPostCity;
    private long mBid;
    /**
     * Separator used with String.split. Its characters carry no special regex meaning, so it
     * matches literally, and trailing empty pieces are dropped by split.
     */
    private final String PHOTOTAG = "<_@19louPhoto_>";
    private final boolean isEditThread;
    private final boolean isDraftThread;
    /**
     * One FileState per image in postDraftPath order, plus the video appended last when it must be
     * sent. Upload tasks fill each entry's uploading flag, returnJson (a uri for group threads, an
     * aid otherwise) and FileData.
     */
    private final List<FileState> listFile = new ArrayList<>();
    private boolean isGroupThread;
    /**
     * Set once, under synchronized(this) in isImgUpEnd, so that the publish step runs only once
     * even though several upload tasks call isImgUpEnd. It is reset to false while any file is
     * still uploading.
     */
    private boolean isImgUpEnd = false;
    private final int cpuNums = Runtime.getRuntime().availableProcessors();
    private final int POOL_SIZE = 1;
    private final long draftId;
    /**
     * Fixed pool sized to the CPU count. Each upload task schedules the next file, the next chunk
     * or its own retry, so one chain moves through listFile one file at a time. myHandler shuts
     * the pool down after any message, which makes the instance single-use.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(cpuNums);
    /**
     * Watermark settings fetched by NetworkService for group threads only and copied into each
     * upload request. waterPosition keeps just its last character after trimming, so "pos3"
     * becomes "3".
     */
    private String waterUrl = "";
    private String waterPosition = "";
    /**
     * Both are read only by getNearbyBoardBid: currentCity selects the city settings and district
     * is the key into the returned district map; an empty district skips the lookup.
     */
    private String currentCity = "";
    private String district = "";
    /**
     * Recomputed by hasAllImg before every publish. It is false when any listFile entry has a null
     * or empty returnJson, meaning some file never got a server id.
     */
    private boolean ishasAllImg = true;
    private String mAddress;
    private String mFname;
    private double mLat;
    private double mLon;
    private String mBandName = "";
    /**
     * After success, chooses between an UploadJumpEvent (true) and an UploadEvent with a success
     * toast (false). It also helps pick the statistics id and is passed back to PostActivity when
     * the user re-edits after a review failure.
     */
    private final boolean needJump;
    private final boolean jumpNextPage = true;
    /**
     * Set from the publish response and handed to the refresh and jump events as the thread link.
     */
    private String mLink = "";
    /**
     * Orig_url of the first image, set only when its local path was actually found in mContent
     * during replacement. The events use it as the preview picture unless a video overrides it.
     */
    private String firstPic = "";
    /**
     * The three geetest_ values are copied from the draft and sent only when all three are
     * non-empty; the group-thread path sends them only for new posts.
     */
    public String geetest_challenge = "";
    public String geetest_validate = "";
    public String geetest_seccode = "";
    /**
     * Upload-mode switch parsed in the entry points: an empty value or a number above 200 selects
     * chunked upload (isCut), while a value of 200 or less, or one that does not parse, selects
     * whole-file upload.
     */
    private String delay;
    private boolean isPost;
    private boolean hasVideo = false;
    private String videoFile = "";
    /**
     * A value of 0 marks a local video file that is deleted after a successful post; any other
     * value leaves the file in place.
     */
    private int videoType = 1;
    private int modelId;
    private int stageId;
    /**
     * JSON array of DiaryCostEntity. submitCost parses it and submits one cost item per entry
     * before the diary is published.
     */
    private String mDiaryCostJSONStr;
    private String mStage;
    /**
     * Serves as both input and output: it is the existing thread for edits and replies, and it is
     * overwritten with the new thread id by a successful normal, diary or group publish.
     */
    private long tid;
    private String pid;
    private DiaryPostData mDiaryPostData;
    private int boardType = 0;

    private boolean isEdit;

    /**
     * Comma-joined server ids of the submitted cost entries, built by checkSubmit and sent with
     * diary threads and replies. For example, ids 5 and 8 give "5,8".
     */
    private String inventoryIds = "";
    /**
     * Set by postDiaryReply and forwarded in the UploadEvent, so listeners can tell a reply from a
     * new thread.
     */
    private boolean isDiaryReply = false;
    private String subjectWithoutTag = "";
    private ThreadEditDraftDao mThreadEditDraftDao;
    /**
     * Local paths whose images carry stickers. Upload requests and group attachment data get
     * has-sticker 1 for these paths and 0 for all others.
     */
    private ArrayList<String> stickerList = new ArrayList<>();
    private Medal medal;
    private List<DiaryCostEntity> mDiaryCostList = new ArrayList<>();
    /**
     * Guards the single publish when diary cost callbacks and upload completions race. checkSubmit
     * sets it under the instance lock, and isImgUpEnd sets it after its own once-only gate.
     */
    private boolean alreadyPost = false;
    private ImageCacheDao imageDao;
    /**
     * Md5 of every file checked for chunked upload. When isCut is set, deleteUpIamgeDB removes
     * their full-file cache rows after a successful post.
     */
    private final List<String> cacheList = new ArrayList<>();
    /**
     * Selects chunked upload through checkImg and cutUploadImgTask instead of UploadImgTask. It
     * comes from delay, and readPostfileNum also forces it on for a large gif.
     */
    private boolean isCut = false;

    //编辑帖子附件
    private String editImgStr = "";

    /**
     * Chunk size in KB, multiplied by 1024 to get bytes. The default of 100 gives 102400-byte
     * chunks; readPostfileNum raises it to 1024 (1 MB) when it forces chunked mode for a gif over
     * 4 MB.
     */
    private int chunkSize = 100;//默认100k

    private String attentionUids = "";

    private String tagsInput = "";
    /**
     * Tags are sent only when this equals "1.0"; other versions leave tagsInput out of every
     * request.
     */
    private String draftVersion = "1.0";
    /**
     * When non-empty, postNormalThread posts to this fid and also sends mBid, and subBand(0)
     * follows the board by bid instead of following the forum by fid.
     */
    private String toPostFid = "";

    /**
     * Publish status from the server. "0" leads to the normal refresh or jump events; any other
     * value makes sendBroad store the medal for review and open the user's post list instead.
     */
    private String status = "0";

    /**
     * A non-empty value selects a separate statistics id in eventTracking for posts that are
     * neither edits nor ones created with needJump set.
     */
    private String sId = "";

    /**
     * Stores configuration only; nothing runs until postContentThread or initializeUploadData is
     * called. Because myHandler is created during construction, the constructor must run on a
     * thread with a Looper.
     */
    public PostThreadUtil(boolean isDraftThread, boolean needJump, boolean jumpNextPage, long draftId,
                          boolean isEditThread, boolean isShowToastFname, ArrayList<String> stickerList, int boardType, boolean isDiary) {
        this.isDraftThread = isDraftThread;
        this.needJump = needJump;
        this.draftId = draftId;
        this.isEditThread = isEditThread;
        this.mIsShowToastFname = isShowToastFname;
        this.stickerList = stickerList;
        this.boardType = boardType;
        this.isDiary = isDiary;
    }

    private final boolean mIsShowToastFname;
    private final boolean isDiary;
    private final long time = System.currentTimeMillis();


    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so messages sent
     * from pool and background threads are handled there. Codes: 1 means published, 2 means the
     * publish request failed, 3 means an upload, network or cost step failed, 4 shows the
     * "describe" text, and 5 shows the review dialog. A failed publish usually sends two messages:
     * a 4 or 5 from the publish method and then a 2 from its caller.
     */
    private final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Success path. Tracking and draft deletion come first. deleteUpIamgeDB must
                    // run before listFile is cleared, because it walks listFile to find temporary
                    // middle pictures.
                    eventTracking();
                    deleteData(getDraftId());
                    if ((isHasVideo()) && (getVideoType() == 0)) {
                        CommonUtil.deleteFileSafely(new File(videoFile));
                    }
                    deleteUpIamgeDB();
                    getListFile().clear();
                    record();
                    // Draft threads get no refresh event, jump event or success toast. Edits
                    // always post a DraftEvent afterwards so the draft list can refresh.
                    if (!isDraftThread()) {
                        if (isNeedJump()) {
                            sendJumpBroad();
                        } else {
                            sendBroad(1);
                            showUpThreadToast(0);
                            if (isEditThread()) {
                                SeedingPostUtils.showDecorationDialog(getMedal());
                            }
                        }
                    }
                    if (isEditThread()) {
                        sendDraftBoard();
                    }
                    break;
                case 2:
                    if (!isDraftThread())
                        sendBroad(0);
                    if (isEditThread()) {
                        sendDraftBoard();
                    }
                    break;
                // Failure before publishing. Unlike code 2, it always shows a failure toast
                // through showUpThreadToast, even for draft threads.
                case 3:
                    if (!isDraftThread())
                        sendBroad(0);
                    showUpThreadToast(2);
                    if (isEditThread()) {
                        sendDraftBoard();
                    }
                    break;
                case 4:
                    // The text is put in the Bundle by the publish method or by subBand just
                    // before sending.
                    String describe = msg.getData().getString("describe");
                    ToastShow.show(getContext(), describe);
                    break;
                case 5:
                    showDialog();
                    break;
            }
            // Every handled code removes the progress notification with id 1, which
            // setNotification posts.
            if (App.mNotificationManager != null) {
                App.mNotificationManager.cancel(1);
            }
            // After shutdown, any later execute on the pool is rejected, so an instance cannot
            // start another upload once a message has been handled.
            pool.shutdown();
        }
    };

    private long getDraftId() {
        return draftId;
    }

    /**
     * Created lazily. It stays null if the DAO constructor throws, and deleteData checks for that
     * before using it.
     */
    private ThreadEditDraftDao getEditDao() {
        if (mThreadEditDraftDao == null) {
            try {
                mThreadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
        }
        return mThreadEditDraftDao;
    }

    private boolean isDraftThread() {
        return isDraftThread;
    }

    private boolean isEditThread() {
        return isEditThread;
    }

    private boolean isPost(){
        return  isPost;
    }

    @SuppressLint("StringFormatInvalid")
    private void setNotification() {
        // Passed as the format argument of the title string, so the shown title always carries 0.
        int title = 0;
        App.mNotification = new NotificationCompat.Builder(mContext, "CHANNEL_ID_UPLOAD")
                .setSmallIcon(R.drawable.icon)
                .setContentInfo(mContext.getString(isDraftThread ? R.string.draft_notify_title : R.string.notify_title_post, title))
                .build();
        // FLAG_NO_CLEAR keeps the user from swiping the notification away; it is removed only by
        // cancel(1) in myHandler or PostTask.
        App.mNotification.flags = Notification.FLAG_NO_CLEAR;
        App.mNotification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.notification_post_layout);
        Intent notificationIntent = new Intent(mContext, BaseFragmentActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. Tapping the
        // notification opens BaseFragmentActivity.
        App.mNotification.contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        App.mNotification.contentView.setTextViewText(R.id.notify_text, mContext.getString(R.string.notify_content_post, 0));
        App.mNotification.contentView.setProgressBar(R.id.notify_pb, 100, 0, false);
        // Posted with id 1, the same id every cancel call uses, so a repeated call replaces the
        // notification instead of adding a second one.
        App.mNotificationManager.notify(1, App.mNotification);
    }

    //内容审核未通过时提示重新编辑
    private void showDialog() {
        // Called from myHandler, so this new Handler uses the same Looper. The 200 ms delay lets
        // earlier messages and toasts go first, and the dialog is attached to App.mTopActivity
        // rather than to mContext.
        new Handler().postDelayed(() -> new AlertDialog.Builder(App.mTopActivity).setTitle("发布失败")
                .setMessage("发布内容存在敏感信息或外网链接")
                .setPositiveButton("重新编辑", (dialog, which) -> {
                    // Re-editing opens PostActivity in edit mode with the same draftId, so the
                    // saved draft is loaded again.
                    Intent intent = new Intent(App.mTopActivity, PostActivity.class);
                    intent.putExtra("isEditThread", true);
                    intent.putExtra("needJump", needJump);
                    intent.putExtra("draftId", draftId);
                    // Diary posts additionally pass the category and the diary flag so that
                    // PostActivity reopens the diary editor.
                    if (isDiary && isPost) {
                        intent.putExtra("KEY_GOTO_DIARY_BEFORE", 1);
                        intent.putExtra("categoryId", categoryId);
                    }
                    App.mTopActivity.startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    ToastShow.show(App.mTopActivity, "发布内容已存入草稿箱");
                    dialog.dismiss();
                }).show(), 200L);
    }

    private void eventTracking() {
        try {
            int imgnum;
            // The image count is the number of split pieces. For example, two paths joined by one
            // PHOTOTAG give 2, and an empty path gives 0.
            if (TextUtils.isEmpty(postDraftPath)) {
                imgnum = 0;
            } else {
                imgnum = postDraftPath.split(PHOTOTAG).length;
            }
            int hasVideo = this.hasVideo ? 1 : 0;
            // Group threads report the board id and other threads the forum id. Without an
            // address, xy stays null and is concatenated as the text "null".
            long tag = (isGroupThread) ? mBid : mFid;
            String xy = null;
            if (!TextUtils.isEmpty(mAddress)) {
                xy = "(" + mLat + "," + mLon + ")";
            }
            int nId;
            // Priority order is edit, then a non-empty sId, then needJump, then the default. The
            // ids are passed through unchanged.
            if (isEditThread) {
                nId = 410056;
            } else if (!TextUtils.isEmpty(sId)) {
                nId = 410054;
            } else if (needJump) {
                nId = 410053;
            } else {
                nId = 410055;
            }

            // Format: id_city_tag_tid_images_video_xy. For example, forum 12, tid 345, two images,
            // no video and no address give "id_city_12_345_2_0_null".
            CommonUtil.setStatistics(nId + "_" + AppContent.getCityName() + "_" + tag + "_" + tid + "_" + imgnum + "_" + hasVideo + "_" + xy);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    private void hasAllImg() {
        // Scans until the first entry without a server id; a null or empty returnJson both count
        // as missing.
        ishasAllImg = true;
        for (int n = 0; n < listFile.size(); n++) {
            if (listFile.get(n).getReturnJson() == null || "".equals(listFile.get(n).getReturnJson())) {
                ishasAllImg = false;
                break;
            }
        }
    }

    private void readPostfileNum() {
        // Entries are added in path order. The replacement loops rely on this, matching listFile
        // index i to path piece i.
        if (!TextUtils.isEmpty(postDraftPath)) {
            String[] filepath = postDraftPath.split(PHOTOTAG);
            for (int i = 0; i < filepath.length; i++) {
                FileState fileState = new FileState();
                fileState.setOriPath(filepath[i]);
                listFile.add(fileState);
                // Checked only while not yet chunked. A gif larger than 4*1024*1024 bytes switches
                // to chunked mode with 1024 KB chunks, so a 5 MB gif is sent as 5 chunks.
                if (!isCut && (filepath[i].endsWith("gif") || filepath[i].endsWith("GIF"))) {
                    File gifFile = new File(filepath[i]);
                    if (gifFile.exists()) {
                        if (gifFile.length() > 1024 * 1024 * 4) {
                            isCut = true;
                            chunkSize = 1 * 1024;
                        }
                    }
                }
            }
        }

        // The video was uploaded earlier, so its entry is added last and already complete: not
        // uploading, with its id and FileData taken from the draft. It is skipped when an edit
        // keeps a video that is already an http address.
        if (hasVideo && (!isEdit || !videoFile.contains("http"))) {
            FileState fileState = new FileState();
            fileState.setOriPath(videoFile);
            listFile.add(fileState);
            String uri = "";
            // Group threads store the uri and other threads the aid, the same rule the upload
            // tasks use for returnJson.
            if (isGroupThread) {
                uri = draft.getFileData().getUri();
            } else {
                uri = draft.getFileData().getAid();
            }
            listFile.get(listFile.size() - 1).setUploading(false);
            listFile.get(listFile.size() - 1).setReturnJson(uri);
            listFile.get(listFile.size() - 1).setFileData(draft.getFileData());
        }
    }

    private void checkImg(final int position) {
        // The md5 of the original file is the cache key, so identical content is reused whatever
        // its path. Each md5 is recorded once in cacheList for later cleanup.
        String md5 = CommonUtil.getFileMd5(new File(listFile.get(position).getOriPath()));
        if (!cacheList.contains(md5)) {
            cacheList.add(md5);
        }
        List<PostImageCache> imageList = new ArrayList<>();
        try {
            imageDao = new ImageCacheDao(App.mDatabaseHelper);
            imageList = imageDao.queryOne(md5);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        // A cache hit rebuilds the FileData from the stored row without uploading. The file type
        // is the text after the last dot, so "a.b.jpg" gives "jpg".
        if (imageList != null && imageList.size() > 0) {
            String uri = "";
            if (isGroupThread) {
                uri = imageList.get(0).getUri();
            } else {
                uri = imageList.get(0).getAid();
            }
            listFile.get(position).setUploading(false);
            listFile.get(position).setReturnJson(uri);
            FileData returnFile = new FileData();
            returnFile.setFile_name(imageList.get(0).getFile_name());
            returnFile.setFile_uri(imageList.get(0).getFile_uri());
            returnFile.setFile_size(imageList.get(0).getFile_size());
            returnFile.setOrig_url(imageList.get(0).getOrigUrl());
            String cachedPath = listFile.get(position).getOriPath();
            returnFile.setFile_type(cachedPath.substring(cachedPath.lastIndexOf(".") + 1));
            listFile.get(position).setFileData(returnFile);
        }
        // A miss starts chunk 1, attempt 1, with no file_id. That task continues the chain to the
        // next file when it finishes.
        if (listFile.get(position).getReturnJson() == null || "".equals(listFile.get(position).getReturnJson())) {
            String originUrl = listFile.get(position).getOriPath();
            pool.execute(new cutUploadImgTask(position, originUrl, 1, 1, "", md5));
        } else {
            // On a hit the chain continues on the current thread: the next index is checked
            // recursively, or isImgUpEnd runs after the last entry.
            if (listFile.size() == (position + 1)) {
                if (!isImgUpEnd) {
                    isImgUpEnd();
                }
            } else if (listFile.size() > (position + 1)) {
                checkImg(position + 1);
            }
        }
    }

    private void deleteData(long po) {
        ThreadEditDraftDao threadDraftDao = getEditDao();
        if (threadDraftDao != null) {
            try {
                threadDraftDao.delete1(po);
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
        }
    }

    private void deleteUpIamgeDB() {
        if (listFile != null) {
            for (int j = 0; j < listFile.size(); j++) {
                // Only non-gif middle pictures inside the temporary post-picture directory are
                // deleted. Gifs and files elsewhere, such as originals used directly, are left on
                // disk.
                if (listFile.get(j).getMiddlePic() != null) {
                    if ((!listFile.get(j).getMiddlePic().toString().endsWith("gif"))
                            && (!listFile.get(j).getMiddlePic().toString().endsWith("GIF"))) {
                        if (listFile.get(j).getMiddlePic().toString().contains(AppPath.POST_PICTURE_TEMP)) {
                            listFile.get(j).getMiddlePic().delete();
                        }
                    }

                }
            }
        }
        // In chunked mode, the full-file cache rows for every checked md5 are removed once the
        // post has succeeded.
        if (cacheList.size() > 0 && isCut) {
            for (int i = 0; i < cacheList.size(); i++) {
                ImageCacheDao iDao;
                try {
                    iDao = new ImageCacheDao(App.mDatabaseHelper);
                    iDao.deleteById(cacheList.get(i));
                } catch (SQLException e) {
                    LoggerUtil.error(e);
                }
            }
        }
    }

    private void submitCostBefore() {
        // The cover is uploaded only when it is set and not already an http address. Its orig_url
        // then replaces the local path in mDiaryPostData before cost submission.
        if (mDiaryPostData != null && !TextUtils.isEmpty(mDiaryPostData.getCoverImg()) && !mDiaryPostData.getCoverImg().startsWith("http")) {
            setNotification();
            new PatchFileUploadTask(mDiaryPostData.getCoverImg(), mFid, mPostCity, data -> {
                if (data != null) {
                    mDiaryPostData.setCoverImg(data.getFile().getOrig_url());
                    submitCost();
                } else {
                    Message msg = Message.obtain();
                    msg.what = 3;
                    myHandler.sendMessage(msg);
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            submitCost();
        }
    }

    private void submitCost() {
        // With no cost entries, checkSubmit is run directly. With an empty list its count check
        // passes (0 of 0) and isSubmit returns true, so the post goes ahead.
        if (!CommonUtil.isNotEmpty(mDiaryCostJSONStr) || "[]".equals(mDiaryCostJSONStr)) {
            new Thread(new checkSubmit()).start();
            return;
        }
        try {
            // One PostDiaryCostTask is started per entry. If parsing throws, the exception is only
            // logged and no publish is started.
            mDiaryCostList = GsonUtil.getGson().fromJson(mDiaryCostJSONStr, new TypeToken<List<DiaryCostEntity>>() {
            }.getType());
            for (int i = 0; i < mDiaryCostList.size(); i++) {
                final int j = i;
                new PostDiaryCostTask(categoryId, modelId, tid, pid, mDiaryCostList.get(i), data -> {
                    if (data != null) {
                        DiaryCostSubmitResponseData submitData = (DiaryCostSubmitResponseData) data;
                        // An entry counts as stored only for code 0, error -1 and a present bean;
                        // its server id is kept for inventoryIds. Any other outcome, including a
                        // null response, marks the entry -1.
                        if (submitData.getCode() == 0 && submitData.getError() == -1 && submitData.getBean() != null) {
                            mDiaryCostList.get(j).setId(submitData.getBean().getId());
                            mDiaryCostList.get(j).setUpdateState(1);
                        } else {
                            mDiaryCostList.get(j).setUpdateState(-1);
                        }
                    } else {
                        mDiaryCostList.get(j).setUpdateState(-1);
                    }
                    // Every callback starts its own checkSubmit thread, and only the one that sees
                    // all entries finished goes on.
                    new Thread(new checkSubmit()).start();
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        } catch (Exception ex) {
            LoggerUtil.error(ex);
        }
    }

    /**
     * Runs once per finished cost item and carries out the publish after the last one. For new
     * uploads it also performs the content replacement that isImgUpEnd leaves to the diary path.
     */
    public class checkSubmit implements Runnable {
        @Override
        public void run() {
            int submitItemNum = 0;
            for (int i = 0; i < mDiaryCostList.size(); i++) {
                if (mDiaryCostList.get(i).getUpdateState() != 0) {
                    submitItemNum++;
                }
            }
            //判断此次并发是否是最后一次并发，若为最后一次并发，则执行发帖
            if (!(submitItemNum == mDiaryCostList.size())) {
                return;
            }
            // Several threads can see the full count at the same time; the lock together with
            // alreadyPost lets only the first one publish.
            synchronized (PostThreadUtil.this) {
                if (alreadyPost) {
                    return;
                }
                alreadyPost = true;
            }
            Message msg = new Message();
            //判断是否全部上传成功，有任何一条没上传成功均不能发帖
            if (isSubmit()) {
                if (mDiaryCostList.size() > 0) {//将费用状态组合，回传给帖子服务器
                    for (int i = 0; i < mDiaryCostList.size(); i++) {
                        inventoryIds = inventoryIds + mDiaryCostList.get(i).getId() + ",";
                    }
                    // Drops the trailing comma, so "5,8," becomes "5,8".
                    inventoryIds = inventoryIds.substring(0, inventoryIds.length() - 1);
                }

                // Pictures mean initializeUploadData was used and the uploads have already ended
                // in isImgUpEnd, so publishing happens here on this thread; otherwise PostTask is
                // started.
                if (isHasPicture()) {//有图片
                    ApiAccessor jsonAccessor = new ApiAccessor(getContext(), 1, "gbk");
                    hasAllImg();
                    if (ishasAllImg) {//图片全部上传成功
                        //将帖子内容中图片本地地址全部替换为上传服务器获取的地址
                        if (!TextUtils.isEmpty(postDraftPath)) {
                            String[] filepath = postDraftPath.split(PHOTOTAG);
                            // Replacement runs only when every path piece has a matching listFile
                            // entry, which keeps index i valid.
                            if (listFile.size() >= filepath.length) {
                                for (int i = 0; i < filepath.length; i++) {
                                    int index = mContent.indexOf(filepath[i]);
                                    if (index != -1) {
                                        String head = mContent.substring(0, index);
                                        String foot = mContent.substring(index + filepath[i].length());
                                        // Only the first occurrence of each local path is
                                        // replaced. For example, file_uri "/x/" and file_name
                                        // "p.jpg" turn the path into "/x/middle_p.jpg".
                                        mContent = head + listFile.get(i).getFileData().getFile_uri() + "middle_" + listFile.get(i).getFileData().getFile_name() + foot;
                                        if (i == 0) {
                                            firstPic = listFile.get(i).getFileData().getOrig_url();
                                        }
                                    }
                                }
                            }
                        }
                        // The video's local path, in the last listFile entry, is replaced with its
                        // orig_url, under the same condition readPostfileNum used to add it.
                        if (hasVideo && (!isEdit || !videoFile.contains("http"))) {
                            int index = mContent.indexOf(listFile.get(listFile.size() - 1).getOriPath());
                            if (index != -1) {
                                String head = mContent.substring(0, index);
                                String foot = mContent.substring(index + listFile.get(listFile.size() - 1).getOriPath().length());
                                mContent = head + listFile.get(listFile.size() - 1).getFileData().getOrig_url() + foot;
                            }
                        }

                        boolean success = false;

                        // A new diary thread, a new normal thread, or a diary reply when isPost is
                        // false.
                        if (isPost) {
                            if (isDiary){
                                success = postDiaryThread(jsonAccessor, true);
                            }else {
                                success = postNormalThread(jsonAccessor, true);
                            }
                        } else {
                            success = postDiaryReply(jsonAccessor, true);
                        }

                        if (success) {
                            msg.what = 1;
                            myHandler.sendMessage(msg);
                        } else {
                            msg.what = 2;
                            myHandler.sendMessage(msg);
                        }
                    } else {
                        msg.what = 3;
                        myHandler.sendMessage(msg);
                    }
                } else {
                    new PostTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
            } else {
                msg.what = 3;
                myHandler.sendMessage(msg);
            }
        }
    }

    //    发帖任务
    @SuppressLint("StaticFieldLeak")
    public class PostTask extends AsyncTask<Void, Void, Integer> {

        /**
         * PostTask publishes a post without new file uploads. doInBackground runs the follow step
         * and the publish request off the main thread and returns 1 on success or null otherwise,
         * which onPostExecute turns into the UI and cleanup steps.
         */
        @Override
        protected Integer doInBackground(Void... arg0) {
            ApiAccessor jsonAccessor = new ApiAccessor(getContext(), 1, "gbk");
            //由于发普通帖子与回地图帖帖子的关注贴子接口不同，需要在发帖任务中判断是否为发普通帖子
            if (!isGroupThread) {
                // Only new posts follow. If the follow fails, subBand has already sent a failure
                // message and the publish is skipped.
                if (isPost() && !subBand(0, jsonAccessor)) {
                    return null;
                }
                boolean success = false;
                if (isPost()) {
                    if (isDiary){
                        success = postDiaryThread(jsonAccessor, false);
                    }else {
                        // Edits of normal threads use the edit request, which sends the existing
                        // tid instead of creating a thread.
                        if (isEdit) {
                            success = EditNormalThread(jsonAccessor, false);
                        } else {
                            success = postNormalThread(jsonAccessor, false);
                        }
                    }
                } else {
                    success = postDiaryReply(jsonAccessor, false);
                }
                if (success) {
                    return 1;
                }
            } else {
                if (isPost() && !subBand(1, jsonAccessor)) {
                    return null;
                }
                if (postGroupThread(jsonAccessor, false)) {
                    return 1;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer param) {
            // Success mirrors myHandler code 1, but without upload cleanup, because no files were
            // prepared, and without shutting down the pool.
            if (param != null) {
                eventTracking();
                deleteData(getDraftId());
                if (isHasVideo() && getVideoType() == 0) {
                    CommonUtil.deleteFileSafely(new File(videoFile));
                }
                record();
                if (!isDraftThread()) {
                    if (isNeedJump()) {
                        sendJumpBroad();
                    } else {
                        sendBroad(1);
                        showUpThreadToast(0);
                        if (isEditThread()) {
                            SeedingPostUtils.showDecorationDialog(getMedal());
                        }
                    }
                }
                if (isEditThread()) {
                    sendDraftBoard();
                }
            } else {
                // Failure sends no toast here, because the publish method or subBand already sent
                // its own message.
                if (!isDraftThread())
                    sendBroad(0);
                if (isEditThread()) {
                    sendDraftBoard();
                }
            }
            if (App.mNotificationManager != null) {
                App.mNotificationManager.cancel(1);
            }
        }

        @Override
        protected void onPreExecute() {
            // Draft threads post the progress notification here; the upload path posts it in
            // UploadImg instead.
            if (isDraftThread) {
                setNotification();
            }
        }
    }

    /*
     * 此处为普通帖发帖参数解析
     */
    private boolean postNormalThread(ApiAccessor jsonAccessor, boolean haveImg) {
        // Builds and sends a new-thread request and returns true on success. Every failure sends a
        // myHandler message itself, so callers only report code 2 or return null. It runs on a
        // background thread because getNearbyBoardBid and the publish request are blocking network
        // calls.
        PublishThreadRequestData requestData = new PublishThreadRequestData();
        requestData.setDominCity(mPostCity);
        // A non-empty toPostFid overrides the forum id and adds the board id. The text must be a
        // decimal number, or Long.parseLong throws.
        if (TextUtils.isEmpty(toPostFid)) {
            requestData.setFid(mFid);
        } else {
            requestData.setFid(Long.parseLong(toPostFid));
            requestData.setBid(mBid);
        }
        requestData.setSubject(mSubject);
        requestData.setContent(mContent);
        if (!TextUtils.isEmpty(geetest_challenge) && !TextUtils.isEmpty(geetest_validate) && !TextUtils.isEmpty(geetest_seccode)) {
            requestData.setGeetest_validate(geetest_validate);
            requestData.setGeetest_seccode(geetest_seccode);
            requestData.setGeetest_challenge(geetest_challenge);
        }
        // With an address, the location is sent, and a nearby board is attached when
        // getNearbyBoardBid returns a non-zero id.
        if (mAddress != null && mAddress.length() > 0) {
            requestData.setAddress(mAddress);
            requestData.setLat(mLat);
            requestData.setLon(mLon);
            long nearbyBid = getNearbyBoardBid();
            if (nearbyBid != 0) {
                requestData.setNearbyBoardBid(nearbyBid);
            }
        }
        // File type 1 means text only, and 2 means the request carries files.
        requestData.setFileType(1);
        if (haveImg || hasVideo) {
            requestData.setFileType(2);
            if (hasVideo && listFile.size() > 0) {
                // Moves the video, which is last in listFile, to the front. For example, [img0,
                // img1, video] becomes [video, img0, img1]. listFile itself is reordered, so later
                // code sees the video first.
                listFile.add(0, listFile.remove(listFile.size() - 1));
            }
            ArrayList<String> picList = new ArrayList<String>();
            for (int i = 0; i < listFile.size(); i++) {
                // Each file is sent as its returnJson: the aid for normal threads.
                picList.add(listFile.get(i).getReturnJson());
            }
            if (picList.size() > 0) {
                requestData.setFile(picList);
                requestData.setFileDesc(list_des);
            }
        }
        requestData.setAttentionUids(attentionUids);
        if ("1.0".equals(draftVersion)) {
            requestData.setTagsInput(tagsInput);
        }
        jsonAccessor.setReturnError(true);
        PublishThreadResponseData response = (PublishThreadResponseData) jsonAccessor.execute(requestData);
        // The descriptions are cleared after each request, so a retry on this instance starts with
        // an empty list.
        list_des.clear();
        if (response != null) {
            // Success requires both code 1 and the message "SUCCESS". The thread url, tid, review
            // status and medal are then kept for the events sent afterwards.
            if ((response.getCode() == 1) && ("SUCCESS".equals(response.getMessage()))) {
                mLink = response.getThread().getUrl();
                tid = response.getThread().getTid();
                status = response.getThread().getStatus();
                medal = response.getMedal();
                return true;
            } else {
                // These two codes open the re-edit dialog (code 5). The other listed codes each
                // show a fixed message (code 4), and any unlisted code falls through to the
                // generic failure text below.
                if (response.getError() == 2060312 || response.getError() == 2060513) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 5;
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060317) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "不允许发布");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2020109) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "操作频率过高，请稍后再试");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2050310) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您没有该圈圈的操作权限");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060311) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "发帖@相关的人超过允许最大值");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 1000002) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您的手机号已解绑，请重新登录后尝试此操作");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060301 || response.getError() == 2060302) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "该圈圈不能通过手机发帖");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                }
                Message msg = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("describe", "发帖失败");
                msg.what = 4;
                msg.setData(bundle);
                myHandler.sendMessage(msg);
                return false;
            }
        } else {
            // A null response, for example from a network failure, is reported with the generic
            // failure text.
            Message msg = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("describe", "发帖失败");
            msg.what = 4;
            msg.setData(bundle);
            myHandler.sendMessage(msg);
            return false;
        }
    }

    /*
     * 此处为日记帖发帖参数解析
     */
    private boolean postDiaryThread(ApiAccessor jsonAccessor, boolean haveImg) {
        // Publishes a diary thread, or updates one when tid is positive. It adds the serialized
        // diary data, the model and stage ids and the cost inventory ids to the usual fields, and
        // reports failures through myHandler like postNormalThread.
        PublishDiaryThreadRequestData requestData = new PublishDiaryThreadRequestData();
        requestData.setDominCity(mPostCity);
        requestData.setFid(mFid);
        if (tid > 0) {
            requestData.setTid(String.valueOf(tid));
        }
        requestData.setSubject(mSubject);
        // When editing, the image-host prefixes are removed from the content, so existing images
        // are sent as relative paths like the new ones.
        if (isEdit) {
            if (mContent.contains("https://att3.images.example/m480x/" + mPostCity)) {
                mContent = mContent.replaceAll("https://att3.images.example/m480x/" + mPostCity, "");
            }
            if (mContent.contains("https://att3.images.example/no/hangzhou")) {
                mContent = mContent.replaceAll("https://att3.images.example/no/hangzhou", "");
            }
        }
        requestData.setContent(mContent);
        if (!TextUtils.isEmpty(geetest_challenge) && !TextUtils.isEmpty(geetest_validate) && !TextUtils.isEmpty(geetest_seccode)) {
            requestData.setGeetest_validate(geetest_validate);
            requestData.setGeetest_seccode(geetest_seccode);
            requestData.setGeetest_challenge(geetest_challenge);
        }
        if (mAddress != null && mAddress.length() > 0) {
            requestData.setAddress(mAddress);
            requestData.setLat(mLat);
            requestData.setLon(mLon);
        }
        requestData.setFileType(1);
        if (mDiaryPostData != null) {
            requestData.setDiaryThreadExtendInfo(GsonUtil.getGson().toJson(mDiaryPostData));
        }
        ArrayList<String> picList = new ArrayList<String>();
        String videoAid = "";
        // Newly uploaded files come first and existing edit attachments after them. The last entry
        // whose file type is "mp4" supplies videoAid.
        if (haveImg || hasVideo) {
            requestData.setFileType(2);
            for (int i = 0; i < listFile.size(); i++) {
                picList.add(listFile.get(i).getReturnJson());
                if ("mp4".equals(listFile.get(i).getFileData().getFile_type())) {
                    videoAid = listFile.get(i).getReturnJson();
                }
            }
        }
        if (editImgList != null && editImgList.size() > 0) {
            for (int i = 0; i < editImgList.size(); i++) {
                picList.add(editImgList.get(i).getAid());
                if ("mp4".equals(editImgList.get(i).getFile_type())) {
                    videoAid = editImgList.get(i).getAid();
                }
            }
        }
        // The video id is moved to the front of the list, matching the video-first order of
        // postNormalThread.
        if (hasVideo && picList.size() > 0 && !TextUtils.isEmpty(videoAid)) {
            for (int j = 0; j < picList.size(); j++) {
                if (videoAid.equals(picList.get(j))) {
                    picList.add(0, picList.remove(j));
                    break;
                }
            }
        }
        if (picList.size() > 0) {
            requestData.setFile(picList);
            requestData.setFileDesc(list_des);
        }
        requestData.setModelId(modelId);
        requestData.setStageId(stageId);
        requestData.setInventoryDataIds(inventoryIds);
        if ("1.0".equals(draftVersion)) {
            requestData.setTagsInput(tagsInput);
        }
        requestData.setAttentionUids(attentionUids);
        jsonAccessor.setReturnError(true);
        PublishDiaryThreadResponseData response = (PublishDiaryThreadResponseData) jsonAccessor.execute(requestData);
        list_des.clear();
        if (response != null) {
            if ((response.getCode() == 1) && ("SUCCESS".equals(response.getMessage()))) {
                // The link host depends on the forum id. Only these two forum ids use the first
                // host.
                if (mFid == 94 || mFid == 600022) {
                    mLink = "http://home.forum.example/forum-" + response.getDiary_thread_info().getFid() + "-thread-" + response.getDiary_thread_info().getTid() + "-1-1.html";
                } else {
                    mLink = "http://www.forum.example/forum-" + response.getDiary_thread_info().getFid() + "-thread-" + response.getDiary_thread_info().getTid() + "-1-1.html";
                }
                status = response.getStatus();
                medal = response.getMedal();
                // On success the tid and title are taken from the returned thread info, replacing
                // the values sent.
                if (response.getDiary_thread_info() != null) {
                    tid = response.getDiary_thread_info().getTid();
                    mSubject = response.getDiary_thread_info().getTitle();
                }
                return true;
            } else {
                if (response.getError() == 2060312 || response.getError() == 2060513) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 5;
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060317) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "不允许发布");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2020109) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "操作频率过高，请稍后再试");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2050310) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您没有该圈圈的操作权限");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060311) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "发帖@相关的人超过允许最大值");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 1000002) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您的手机号已解绑，请重新登录后尝试此操作");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060301 || response.getError() == 2060302) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "该圈圈不能通过手机发帖");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                }
                Message msg = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("describe", "发帖失败");
                msg.what = 4;
                msg.setData(bundle);
                myHandler.sendMessage(msg);
                return false;
            }
        } else {
            Message msg = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("describe", "发帖失败");
            msg.what = 4;
            msg.setData(bundle);
            myHandler.sendMessage(msg);
            return false;
        }
    }

    private boolean postGroupThread(ApiAccessor jsonAccessor, boolean haveImg) {
        // Publishes or edits a group thread by board id. Attachments are sent as full FileData
        // objects rather than ids, and failures are reported through myHandler like the other
        // publish methods.
        boolean isRefPost = false;
        //经验分享
        if (draft.getRefTid().length() > 0 && draft.getRefBid().length() > 0 && draft.getAssess().length() > 0) {
            isRefPost = true;
        }
        PublishAndEditThreadRequestData requestData = new PublishAndEditThreadRequestData(isRefPost);
        if (isRefPost) {
            requestData.setCategory("24");
            requestData.setRefBid(draft.getRefBid());
            requestData.setRefTid(draft.getRefTid());
            requestData.setAssess(draft.getAssess());
            requestData.setThreadType("9");
        } else {
            if (draft.gettExp() == 1) {
                requestData.settExp(1);
                requestData.setThreadType("10");
            }
        }
        requestData.setBid(mBid);
        requestData.setSubject(mSubject);
        // Edits send the tid and strip the image-host prefixes; the address, nearby board and
        // geetest_ fields are sent only for new posts.
        if (isEdit) {
            if (mContent.contains("https://att3.images.example/m480x")) {
                mContent = mContent.replaceAll("https://att3.images.example/m480x", "");
            }
            if (mContent.contains("https://att3.images.example/no")) {
                mContent = mContent.replaceAll("https://att3.images.example/no", "");
            }
            requestData.setContent(mContent);
            requestData.setTid(tid);
        } else {
            requestData.setContent(mContent);
            if (mAddress != null && mAddress.length() > 0) {
                requestData.setAddress(mAddress);
                requestData.setLat(mLat);
                requestData.setLon(mLon);
                long nearbyBoardBid = getNearbyBoardBid();
                if (nearbyBoardBid != 0)
                    requestData.setNearbyBoardBid(nearbyBoardBid);
            }
            if (!TextUtils.isEmpty(geetest_challenge) && !TextUtils.isEmpty(geetest_validate) && !TextUtils.isEmpty(geetest_seccode)) {
                requestData.setGeetest_validate(geetest_validate);
                requestData.setGeetest_seccode(geetest_seccode);
                requestData.setGeetest_challenge(geetest_challenge);
            }
        }
        // The host is derived from the post city, and the city is also sent separately.
        requestData.setHost(CommonUtil.getCityToDomin(mContext, mPostCity));
        requestData.setDominCity(mPostCity);
        ArrayList<FileData> picList = new ArrayList<FileData>();
        if (haveImg || hasVideo) {
            for (int i = 0; i < listFile.size(); i++) {
                String markPic = listFile.get(i).getReturnJson();
                // returnJson holds the full uri for group threads. It is split at the last slash,
                // so "/a/b/c.jpg" gives file_uri "/a/b/" and file_name "c.jpg". The FileData
                // objects in listFile are changed in place.
                String pre = markPic.substring(0, markPic.lastIndexOf("/") + 1);
                String post = markPic.substring(markPic.lastIndexOf("/") + 1);
                FileData fileData = listFile.get(i).getFileData();
                fileData.setFile_uri(pre);
                fileData.setFile_name(post);
                fileData.setFile_size(fileData.getFilesize());
                if (stickerList.contains(listFile.get(i).getOriPath())) {
                    fileData.setHas_sticker(1);
                } else {
                    fileData.setHas_sticker(0);
                }
                picList.add(fileData);
            }
        }
        if (isEdit) {
            if (editImgList != null && editImgList.size() > 0) {
                for (int i = 0; i < editImgList.size(); i++) {
                    FileData fileData = new FileData();
                    // Each existing attachment is copied into a FileData. A missing sticker flag
                    // is first set to "0" so that Integer.parseInt does not fail on an empty
                    // value.
                    EditAttachment editFile = (EditAttachment) editImgList.get(i);
                    fileData.setFilesize(editFile.getFilesize());
                    fileData.setFile_size(editFile.getFilesize());
                    fileData.setUri(editFile.getUri());
                    fileData.setFile_uri(editFile.getFile_uri());
                    fileData.setId(editFile.getAid());
                    fileData.setDescription(editFile.getDescription());
                    fileData.setFile_type(editFile.getFile_type());
                    fileData.setFile_name(editFile.getFile_name());
                    if (TextUtils.isEmpty(editFile.getHas_sticker())) {
                        editFile.setHas_sticker("0");
                    }
                    fileData.setHas_sticker(Integer.parseInt(editFile.getHas_sticker()));
                    fileData.setImage("");
                    fileData.setIs_image(editFile.getIs_image());
                    fileData.setOrig_url(editFile.getOrig_url());
                    fileData.setOrig_file_name(editFile.getOrig_file_name());
                    picList.add(fileData);
                }
            }
        }
        // The first attachment with file type "mp4" is moved to the front of the list.
        if ((hasVideo) && (picList.size() > 0)) {
            for (int j = 0; j < picList.size(); j++) {
                if (picList.get(j).getFile_type().equals("mp4")) {
                    picList.add(0, picList.remove(j));
                    break;
                }
            }
        }
        if (picList.size() > 0) {
            requestData.setAttachmentList(picList);
        }
        if ("1.0".equals(draftVersion)) {
            requestData.setTagsInput(tagsInput);
        }
        requestData.setAttentionUids(attentionUids);
        jsonAccessor.setReturnError(true);
        PublishAndEditThreadResponseData response = (PublishAndEditThreadResponseData) jsonAccessor.execute(requestData);
        if (response != null) {
            if ((response.getCode() == 1) && ("SUCCESS".equals(response.getMessage()))) {
                mLink = response.getUrl();
                tid = response.getTid();
                status = response.getStatus();
                // Only new posts take a medal from the response; edits keep whatever medal was set
                // before.
                if (!isEdit) {
                    medal = response.getMedal();
                }
                return true;
            } else {
                if (response.getError() == 2060312 || response.getError() == 2060513) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 5;
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060317) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "不允许发布");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2020109) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "操作频率过高，请稍后再试");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2050310) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您没有该圈圈的操作权限");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060311) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "发帖@相关的人超过允许最大值");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 1000002) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您的手机号已解绑，请重新登录后尝试此操作");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060301 || response.getError() == 2060302) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "该圈圈不能通过手机发帖");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                }
                Message msg = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("describe", "发帖失败");
                msg.what = 4;
                msg.setData(bundle);
                myHandler.sendMessage(msg);
                return false;
            }
        } else {
            Message msg = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("describe", "发帖失败");
            msg.what = 4;
            msg.setData(bundle);
            myHandler.sendMessage(msg);
            return false;
        }
    }

    private boolean EditNormalThread(ApiAccessor jsonAccessor, boolean haveImg) {
        // Updates an existing normal thread by tid. Image-host prefixes are always stripped, and
        // no address or geetest_ values are sent. On success only the link is refreshed; tid,
        // status and medal keep their earlier values.
        EditThreadRequestData requestData = new EditThreadRequestData();
        requestData.setDominCity(mPostCity);
        requestData.setSubject(mSubject);
        if (mContent.contains("https://att3.images.example/m480x/" + mPostCity)) {
            mContent = mContent.replaceAll("https://att3.images.example/m480x/" + mPostCity, "");
        }
        if (mContent.contains("https://att3.images.example/no/hangzhou")) {
            mContent = mContent.replaceAll("https://att3.images.example/no/hangzhou", "");
        }
        requestData.setContent(mContent);

        requestData.setTid(tid);
        requestData.setFileType(1);
        ArrayList<String> picList = new ArrayList<String>();
        String videoAid = "";
        if (haveImg || hasVideo) {
            requestData.setFileType(2);
            for (int i = 0; i < listFile.size(); i++) {
                picList.add(listFile.get(i).getReturnJson());
                if ("mp4".equals(listFile.get(i).getFileData().getFile_type())) {
                    videoAid = listFile.get(i).getReturnJson();
                }
            }
        }
        // Existing attachment ids follow the new uploads, and the last "mp4" entry among all of
        // them becomes the video id that is moved to the front.
        if (editImgList != null && editImgList.size() > 0) {
            for (int i = 0; i < editImgList.size(); i++) {
                picList.add(((EditAttachment) editImgList.get(i)).getAid());
                if ("mp4".equals(((EditAttachment) editImgList.get(i)).getFile_type())) {
                    videoAid = ((EditAttachment) editImgList.get(i)).getAid();
                }
            }
        }
        if (hasVideo && picList.size() > 0 && !TextUtils.isEmpty(videoAid)) {
            for (int j = 0; j < picList.size(); j++) {
                if (videoAid.equals(picList.get(j))) {
                    picList.add(0, picList.remove(j));
                    break;
                }
            }
        }
        if (picList.size() > 0) {
            requestData.setFile(picList);
            requestData.setFileDesc(list_des);
        }
        requestData.setAttentionUids(attentionUids);
        if ("1.0".equals(draftVersion)) {
            requestData.setTagsInput(tagsInput);
        }
        jsonAccessor.setReturnError(true);
        EditThreadResponseData response = (EditThreadResponseData) jsonAccessor.execute(requestData);
        list_des.clear();
        if (response != null) {
            if ((response.getCode() == 1) && ("SUCCESS".equals(response.getMessage()))) {
                mLink = response.getThread().getUrl();
                return true;
            } else {
                if (response.getError() == 2060312 || response.getError() == 2060513) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 5;
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060317) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "不允许发布");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2020109) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "操作频率过高，请稍后再试");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2050310) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您没有该圈圈的操作权限");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060311) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "发帖@相关的人超过允许最大值");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 1000002) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您的手机号已解绑，请重新登录后尝试此操作");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (response.getError() == 2060301 || response.getError() == 2060302) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "该圈圈不能通过手机发帖");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                }
                Message msg = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("describe", "发帖失败");
                msg.what = 4;
                msg.setData(bundle);
                myHandler.sendMessage(msg);
                return false;
            }
        } else {
            Message msg = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("describe", "发帖失败");
            msg.what = 4;
            msg.setData(bundle);
            myHandler.sendMessage(msg);
            return false;
        }
    }

    private long getNearbyBoardBid() {
        // Returns the id of the first board of type 2 configured for the current district, or 0
        // when there is no district, the city is not one of the three handled, the request fails,
        // or no such board exists. It makes a blocking network call.
        if (TextUtils.isEmpty(district)) {
            return 0;
        }
        String cityName = "";
        // The checks run in order, so if currentCity contained more than one name, the last match
        // would win.
        if (currentCity.contains("杭州")) {
            cityName = "hangzhou";
        }
        if (currentCity.contains("重庆")) {
            cityName = "chongqing";
        }
        if (currentCity.contains("嘉兴")) {
            cityName = "jiaxing";
        }
        if (TextUtils.isEmpty(cityName)) {
            return 0;
        }
        Accessor<IRequestData, IResponseData> jsonAccessor = new ApiAccessor(mContext);
        GetNearByBoardSettingRequestData request = new GetNearByBoardSettingRequestData();
        request.setCityName(cityName);
        GetNearByBoardSettingResponseData response = (GetNearByBoardSettingResponseData) jsonAccessor.execute(request);
        if (response == null) {
            return 0;
        } else {
            // Looks up the list for the district name exactly as it is stored in the draft.
            ArrayList<DistrictBoardInfo> list = (ArrayList<DistrictBoardInfo>) response.getDistrict_setting_map().get(district);
            if (list == null || list.size() == 0) {
                return 0;
            } else {
                Iterator<DistrictBoardInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    DistrictBoardInfo board = iterator.next();
                    if (board.getBoard_type() == 2) {
                        return board.getBid();
                    }
                }
                return 0;
            }
        }
    }

    //    获取水印后开始上传图片
    public class NetworkService implements Runnable {
        @Override
        public void run() {
            // Marks every entry without a server id as uploading. The pre-filled video entry stays
            // not uploading, so isImgUpEnd does not wait for it.
            for (int i = 0; i < listFile.size(); i++) {
                if (listFile.get(i).getReturnJson() == null) {
                    listFile.get(i).setUploading(true);
                }
            }
            // Group-thread uploads need the board's watermark, so it is fetched before any upload
            // task starts.
            if (isGroupThread) {
                Accessor<IRequestData, IResponseData> jsonAccessor = new ApiAccessor(getContext());
                GetPicWaterMarkRequestData requestData = new GetPicWaterMarkRequestData();
                requestData.setBid(mBid);
                GetPicWaterMarkResponseData response = (GetPicWaterMarkResponseData) jsonAccessor.execute(requestData);
                if (response != null) {
                    waterUrl = response.getPicUrl();
                    waterPosition = response.getPosition();
                    if (CommonUtil.isNotEmpty(waterPosition)) {
                        String position = waterPosition.trim();
                        waterPosition = position.substring(position.length() - 1);
                    }
                }
            }
            // Whole-file mode starts the chain at index 0; chunked mode goes through checkImg(0),
            // which may finish several cached files on this thread.
            if (!isCut) {
                if (listFile != null && listFile.size() > 0
                        && (listFile.get(0).getReturnJson() == null || "".equals(listFile.get(0).getReturnJson()))) {
                    pool.execute(new UploadImgTask(0, listFile.get(0).getOriPath(), 1));
                }
            } else if (listFile.size() > 0) {
                checkImg(0);
            }
            // Completes at once only when nothing is uploading. For example, a post whose only
            // entry is the already-uploaded video is published from here.
            if (!isImgUpEnd) {
                isImgUpEnd();
            }
        }
    }

    //    图片上传任务
    public class UploadImgTask implements Runnable {
        /**
         * Index into listFile, the local path, and the attempt number (1 first, 2 retry).
         */
        private final int position;
        private final String oriPath;
        private final int count;

        public UploadImgTask(int position, String oriPath, int count) {
            this.position = position;
            this.oriPath = oriPath;
            this.count = count;
        }

        @Override
        public void run() {
            // Uploads one whole file, then schedules the next file or ends the chain by calling
            // isImgUpEnd.
            Accessor<IRequestData, IResponseData> jsonAccessor = new ApiAccessor(getContext(), 1);
            UploadImageRequestData uploadRequestData = new UploadImageRequestData();
            if (isGroupThread) {
                uploadRequestData.setWaterUrl(waterUrl);
                uploadRequestData.setWaterPosition(waterPosition);
            } else {
                if (getFid() != 0) {
                    uploadRequestData.setFid(String.valueOf(getFid()));
                }
            }
            uploadRequestData.setDominCity(getPostCity());
            // The original file is used when no middle picture was prepared, and it is stored as
            // the middle picture so later cleanup can check it.
            if (listFile.get(position).getMiddlePic() == null) {
                listFile.get(position).setMiddlePic(new File(oriPath));
            }
            uploadRequestData.setFile(listFile.get(position).getMiddlePic());
            // Images listed in stickerList are flagged as having a sticker.
            if (stickerList.contains(oriPath)) {
                uploadRequestData.setHasSticker(1);
            } else {
                uploadRequestData.setHasSticker(0);
            }
            uploadRequestData.setChunk(false);
            UploadImageResponseData response = (UploadImageResponseData) jsonAccessor.execute(uploadRequestData);
            // A null response is retried once as attempt 2. A second failure clears the entry's id
            // and ends the attempt with code 3, and the chain stops there.
            if (response == null) {
                if (count == 1) {
                    pool.execute(new UploadImgTask(position, oriPath, 2));//重新上传一次
                    return;
                } else {
                    listFile.get(position).setUploading(false);
                    listFile.get(position).setReturnJson(null);
                    Message msg = myHandler.obtainMessage();
                    msg.what = 3;
                    myHandler.sendMessage(msg);
                    return;
                }
            } else {
                // Group threads keep the file uri and other threads the aid. publish methods later
                // send this value as the file reference.
                String uri = "";
                if (isGroupThread) {
                    uri = response.getFile().getUri();
                } else {
                    uri = response.getFile().getAid();
                }
                listFile.get(position).setUploading(false);
                listFile.get(position).setReturnJson(uri);
                listFile.get(position).setFileData(response.getFile());
            }
            // After the last file, isImgUpEnd decides whether to publish. The next entry is
            // uploaded only if it has no id yet; otherwise (the video entry) the chain goes to
            // isImgUpEnd.
            if (listFile.size() == (position + 1)) {
                if (!isImgUpEnd) {
                    isImgUpEnd();
                }
            } else if (listFile.size() > (position + 1)) {
                if ((listFile.get(position + 1).getReturnJson() == null) || "".equals(listFile.get(position + 1).getReturnJson())) {
                    pool.execute(new UploadImgTask(position + 1, listFile.get(position + 1).getOriPath(), 1));
                } else {
                    if (!isImgUpEnd) {
                        isImgUpEnd();
                    }
                }

            }
        }
    }

    //    分片图片上传任务
    public class cutUploadImgTask implements Runnable {
        /**
         * chunk is 1-based and runs up to chunks. count is the attempt for this chunk. file_id is
         * the server's id for the partly uploaded file, returned after the first chunk and sent
         * with every later one.
         */
        private final int position;
        private final String oriPath;
        private final int count;
        private int chunk;
        private int chunks;
        private String fileBase64 = "";
        private String file_id;
        private final String fileMd5;

        public cutUploadImgTask(int position, String oriPath, int count, int chunk, String file_id, String fileMd5) {
            this.position = position;
            this.oriPath = oriPath;
            this.count = count;
            this.chunk = chunk;
            this.file_id = file_id;
            this.fileMd5 = fileMd5;
        }

        @Override
        public void run() {
            // Sends one chunk of one file and schedules the next chunk itself, so a file's chunks
            // go up strictly in order.
            Accessor<IRequestData, IResponseData> jsonAccessor = new ApiAccessor(getContext(), 1);
            if (listFile.get(position).getMiddlePic() == null) {
                listFile.get(position).setMiddlePic(new File(oriPath));
            }
            // chunks is the ceiling of size over chunk bytes. A 256000-byte file with 102400-byte
            // chunks gives 2 with a remainder, so 3 chunks.
            if (listFile.get(position).getMiddlePic().length() % (getChunkSize() * 1024) == 0) {
                chunks = (int) (listFile.get(position).getMiddlePic().length() / (getChunkSize() * 1024));
            } else {
                chunks = (int) (listFile.get(position).getMiddlePic().length() / (getChunkSize() * 1024)) + 1;
            }
            List<PostImageCache> imageList = new ArrayList<>();
            try {
                imageDao = new ImageCacheDao(App.mDatabaseHelper);
                // Per-chunk cache rows are keyed "md5_chunk". A row found here means this chunk
                // was sent in an earlier attempt.
                imageList = imageDao.queryOne(fileMd5 + "_" + chunk);
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
            if (imageList != null && imageList.size() > 0) {
                // For the final chunk the task moves on to the next file. For any other chunk it
                // reuses the stored file_id and continues with the next chunk without sending.
                if (chunk == chunks) {
                    if (listFile.size() == (position + 1)) {
                        if (!isImgUpEnd) {
                            isImgUpEnd();
                        }
                    } else if (listFile.size() > (position + 1)) {
                        checkImg(position + 1);
                    }
                    return;
                } else {
                    file_id = imageList.get(0).getFile_id();
                    pool.execute(new cutUploadImgTask(position, listFile.get(position).getOriPath(), 1, chunk + 1, file_id, fileMd5));
                    return;
                }
            }
            UploadImageRequestData uploadRequestData = new UploadImageRequestData();
            // The offset is chunk bytes times (chunk - 1). Chunk 3 of 102400-byte chunks starts at
            // 204800, and the final block may be shorter.
            byte[] reqInfo = getBlock(getChunkSize() * 1024 * (chunk - 1), listFile.get(position).getMiddlePic(), getChunkSize() * 1024);
            if (isGroupThread) {
                uploadRequestData.setWaterUrl(waterUrl);
                uploadRequestData.setWaterPosition(waterPosition);
            } else {
                if (getFid() != 0) {
                    uploadRequestData.setFid(String.valueOf(getFid()));
                }
            }
            uploadRequestData.setDominCity(getPostCity());
            uploadRequestData.setChunk(chunk);
            uploadRequestData.setChunks(chunks);
            try {
                // The block is sent as Base64 text. An encoding exception is only logged, and the
                // request goes out with the content left in fileBase64.
                fileBase64 = encodeBase64File(reqInfo);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            uploadRequestData.setChunk(true);
            uploadRequestData.setFcontent(fileBase64);
            // From chunk 2 on, the file_id from the previous response tells the server which file
            // the chunk belongs to.
            if (!TextUtils.isEmpty(file_id)) {
                uploadRequestData.setFile_id(file_id);
            }
            uploadRequestData.setFile_name("test.txt");
            UploadImageResponseData response = (UploadImageResponseData) jsonAccessor.execute(uploadRequestData);
            if (response == null) {
                // The same chunk is retried once as attempt 2. A second null response clears the
                // entry and ends the attempt with code 3.
                if (count == 1) {
                    pool.execute(new cutUploadImgTask(position, listFile.get(position).getOriPath(), 2, chunk, file_id, fileMd5));//重新上传一次
                    return;
                } else {
                    listFile.get(position).setUploading(false);
                    listFile.get(position).setReturnJson(null);
                    Message msg = myHandler.obtainMessage();
                    msg.what = 3;
                    myHandler.sendMessage(msg);
                    return;
                }
            } else {
                // The final chunk's response carries the complete file: its id is stored, and a
                // full-file cache row under the md5 is created, which checkImg can reuse.
                if (chunk == chunks) {
                    String uri = "";
                    if (isGroupThread) {
                        uri = response.getFile().getUri();
                    } else {
                        uri = response.getFile().getAid();
                    }
                    listFile.get(position).setUploading(false);
                    listFile.get(position).setReturnJson(uri);
                    listFile.get(position).setFileData(response.getFile());
                    try {
                        PostImageCache imageCache = new PostImageCache();
                        imageCache.setCacheName(fileMd5);
                        imageCache.setFile_id("");
                        imageCache.setFile_size(response.getFile().getFile_size());
                        imageCache.setUri(response.getFile().getUri());
                        imageCache.setAid(response.getFile().getAid());
                        imageCache.setFile_name(response.getFile().getFile_name());
                        imageCache.setFile_uri(response.getFile().getFile_uri());
                        imageCache.setOrigUrl(response.getFile().getOrig_url());
                        imageDao = new ImageCacheDao(App.mDatabaseHelper);
                        imageDao.createIfNotExists(imageCache);
                        // With the full-file row written, the per-chunk rows 1 to chunks - 1 are
                        // deleted.
                        if (chunks > 1) {
                            for (int i = 1; i < chunks; i++) {
                                imageDao.deleteById(fileMd5 + "_" + i);
                            }
                        }
                    } catch (SQLException e) {
                        LoggerUtil.error(e);
                    }
                } else {
                    // An intermediate chunk stores its file_id under "md5_chunk" so a later run
                    // can resume after it. The next chunk starts again at attempt 1, so every
                    // chunk gets its own retry.
                    file_id = response.getChunk().getFile_id();
                    try {
                        PostImageCache imageCache = new PostImageCache();
                        imageCache.setCacheName(fileMd5 + "_" + chunk);
                        imageCache.setFile_id(file_id);
                        imageDao = new ImageCacheDao(App.mDatabaseHelper);
                        imageDao.createIfNotExists(imageCache);
                    } catch (SQLException e) {
                        LoggerUtil.error(e);
                    }
                    pool.execute(new cutUploadImgTask(position, oriPath, 1, chunk + 1, file_id, fileMd5));
                }
            }
            // After the final chunk the chain moves on through checkImg, which may reuse cached
            // files, or ends in isImgUpEnd.
            if (chunk == chunks) {
                if (listFile.size() == (position + 1)) {
                    if (!isImgUpEnd) {
                        isImgUpEnd();
                    }
                } else if (listFile.size() > (position + 1)) {
                    checkImg(position + 1);
                }
            }
        }
    }


    private void isImgUpEnd() {
        // Called by every upload chain step; it publishes only when no entry is still uploading.
        // The check is counted first, then the isImgUpEnd flag is set once under the lock, so
        // concurrent callers cannot publish twice.
        int uploadSucess = 0;
        for (int m = 0; m < listFile.size(); m++) {
            if (!listFile.get(m).isUploading()) {
                uploadSucess++;
            }
        }
        if (uploadSucess == listFile.size()) {
            synchronized (this) {
                if (isImgUpEnd) {
                    return;
                }
                isImgUpEnd = true;
            }
            Message msg = new Message();
            if (isImgUpEnd) {
                // A lost connection at this point ends the attempt with code 3 without publishing.
                if (NetworkUtil.isNetworkConnected(mContext)) {
                    ApiAccessor jsonAccessor = new ApiAccessor(mContext, 1, "gbk");
                    if (!isGroupThread) {
                        // New posts follow the forum or board before publishing; the failure text
                        // comes from subBand, followed by code 3.
                        if (isPost() && !subBand(0, jsonAccessor)) {
                            msg = myHandler.obtainMessage();
                            msg.what = 3;
                            myHandler.sendMessage(msg);
                            return;
                        }
                        hasAllImg();
                        if (ishasAllImg) {//图片全部上传成功
                            // Diary threads hand over to cover upload and cost submission, and
                            // checkSubmit publishes with the uploaded files once the costs are
                            // stored.
                            if (isDiary) {
                                submitCostBefore();
                                return;
                            }
                            //将帖子内容中图片本地地址全部替换为上传服务器获取的地址
                            if (!alreadyPost) {
                                // Marks the post as taken before the content is rewritten, so
                                // checkSubmit cannot publish the same content again.
                                alreadyPost = true;
                                if (!TextUtils.isEmpty(postDraftPath)) {
                                    String[] filepath = postDraftPath.split(PHOTOTAG);
                                    if (listFile.size() >= filepath.length) {
                                        for (int i = 0; i < filepath.length; i++) {
                                            int index = mContent.indexOf(filepath[i]);
                                            if (index != -1) {
                                                String head = mContent.substring(0, index);
                                                String foot = mContent.substring(index + filepath[i].length());
                                                // For example, file_uri "/x/" and file_name "p.jpg"
                                                // put "/x/middle_p.jpg" in place of the local path.
                                                mContent = head + listFile.get(i).getFileData().getFile_uri() + "middle_" + listFile.get(i).getFileData().getFile_name() + foot;
                                                if (i == 0) {
                                                    firstPic = listFile.get(i).getFileData().getOrig_url();
                                                }
                                            }
                                        }
                                    }
                                }
                                if (hasVideo && (!isEdit || !videoFile.contains("http"))) {
                                    int index = mContent.indexOf(listFile.get(listFile.size() - 1).getOriPath());
                                    if (index != -1) {
                                        String head = mContent.substring(0, index);
                                        String foot = mContent.substring(index + listFile.get(listFile.size() - 1).getOriPath().length());
                                        mContent = head + listFile.get(listFile.size() - 1).getFileData().getOrig_url() + foot;
                                    }
                                }

                                boolean success = false;
                                // Normal threads choose between edit and new; isPost false means a
                                // diary reply.
                                if (isPost) {
                                    if (isDiary){
                                        success= postDiaryThread(jsonAccessor, true);
                                    }else {
                                        if (isEdit) {
                                            success = EditNormalThread(jsonAccessor, true);
                                        } else {
                                            success = postNormalThread(jsonAccessor, true);
                                        }
                                    }

                                } else {
                                    success = postDiaryReply(jsonAccessor, true);
                                }
                                if (success) {
                                    msg.what = 1;
                                    myHandler.sendMessage(msg);
                                } else {
                                    msg.what = 2;
                                    myHandler.sendMessage(msg);
                                }
                            }
                        } else {
                            msg.what = 3;
                            myHandler.sendMessage(msg);
                            return;
                        }

                    } else {
                        // Group threads follow the board by bid.
                        if (isPost() && !subBand(1, jsonAccessor)) {
                            msg = myHandler.obtainMessage();
                            msg.what = 3;
                            myHandler.sendMessage(msg);
                            return;
                        }
                        hasAllImg();
                        if (ishasAllImg) {//图片全部上传成功
                            //将帖子内容中图片本地地址全部替换为上传服务器获取的地址
                            if (!alreadyPost) {
                                alreadyPost = true;
                                if (!TextUtils.isEmpty(postDraftPath)) {
                                    String[] filepath = postDraftPath.split(PHOTOTAG);
                                    if (listFile.size() >= filepath.length) {
                                        for (int i = 0; i < filepath.length; i++) {
                                            int index = mContent.indexOf(filepath[i]);
                                            if (index != -1) {
                                                String head = mContent.substring(0, index);
                                                String foot = mContent.substring(index + filepath[i].length());
                                                // Group content paths also carry the city. With city
                                                // "abc", file_uri "/x/" and file_name "p.jpg", the
                                                // result is "/abc/x/middle_p.jpg".
                                                mContent = head + "/" + mPostCity + listFile.get(i).getFileData().getFile_uri() + "middle_" + listFile.get(i).getFileData().getFile_name() + foot;
                                                if (i == 0) {
                                                    firstPic = listFile.get(i).getFileData().getOrig_url();
                                                }
                                            }
                                        }
                                    }
                                }

                                if (hasVideo && (!isEdit || !videoFile.contains("http"))) {
                                    int index = mContent.indexOf(listFile.get(listFile.size() - 1).getOriPath());
                                    if (index != -1) {
                                        String head = mContent.substring(0, index);
                                        String foot = mContent.substring(index + listFile.get(listFile.size() - 1).getOriPath().length());
                                        mContent = head + listFile.get(listFile.size() - 1).getFileData().getOrig_url() + foot;
                                    }
                                }
                                if (postGroupThread(jsonAccessor, true)) {
                                    msg.what = 1;
                                    myHandler.sendMessage(msg);

                                } else {
                                    msg.what = 2;
                                    myHandler.sendMessage(msg);
                                }
                            }
                        } else {
                            msg.what = 3;
                            myHandler.sendMessage(msg);
                        }
                    }
                } else {
                    msg = myHandler.obtainMessage();
                    msg.what = 3;
                    myHandler.sendMessage(msg);
                    return;
                }
            }
        } else {
            // Still uploading: the flag is cleared, so a later call can set it once every file is
            // done.
            isImgUpEnd = false;
        }

    }

    /**
     * File descriptions sent next to the file ids. Each publish method clears the list after its
     * request.
     */
    private final ArrayList<String> list_des = new ArrayList<String>();

    private boolean postDiaryReply(ApiAccessor jsonAccessor, boolean haveImg) {
        // Publishes a reply to diary thread tid, or to post pid when pid is set. The full response
        // is kept in publishDiaryResponse for sendBroad, and failures are reported through
        // myHandler with the reply failure text.
        isDiaryReply = true;
        // The image-host prefixes are always stripped before the content is sent as the reply
        // message.
        if (mContent.contains("https://att3.images.example/m480x/" + mPostCity)) {
            mContent = mContent.replaceAll("https://att3.images.example/m480x/" + mPostCity, "");
        }
        if (mContent.contains("https://att3.images.example/no/hangzhou")) {
            mContent = mContent.replaceAll("https://att3.images.example/no/hangzhou", "");
        }
        PublishDiaryPostRequestData requestData = new PublishDiaryPostRequestData();
        requestData.setDominCity(mPostCity);
        requestData.setReturnAllData(true);
        requestData.setCityName(mPostCity);
        requestData.setSubject(mSubject);
        requestData.setMessage(mContent);
        if (!TextUtils.isEmpty(geetest_challenge) && !TextUtils.isEmpty(geetest_validate) && !TextUtils.isEmpty(geetest_seccode)) {
            requestData.setGeetest_seccode(geetest_seccode);
            requestData.setGeetest_validate(geetest_validate);
            requestData.setGeetest_challenge(geetest_challenge);
        }
        // The app version string from resources is sent with the reply.
        requestData.setVer(App.instance.getResources().getString(R.string.version));
        ArrayList<String> picList = new ArrayList<String>();
        String videoAid = "";
        if (haveImg || hasVideo) {
            requestData.setFileType(2);
            for (int i = 0; i < listFile.size(); i++) {
                picList.add(listFile.get(i).getReturnJson());
                if ("mp4".equals(listFile.get(i).getFileData().getFile_type())) {
                    videoAid = listFile.get(i).getReturnJson();
                }
            }
        }
        // Existing attachment ids follow the new uploads; the last "mp4" entry supplies the video
        // id that is moved to the front.
        if (editImgList != null && editImgList.size() > 0) {
            for (int i = 0; i < editImgList.size(); i++) {
                picList.add(((EditAttachment) editImgList.get(i)).getAid());
                if ("mp4".equals(((EditAttachment) editImgList.get(i)).getFile_type())) {
                    videoAid = ((EditAttachment) editImgList.get(i)).getAid();
                }
            }
        }
        if (hasVideo && picList.size() > 0 && !TextUtils.isEmpty(videoAid)) {
            for (int j = 0; j < picList.size(); j++) {
                if (videoAid.equals(picList.get(j))) {
                    picList.add(0, picList.remove(j));
                    break;
                }
            }
        }
        if (picList.size() > 0) {
            requestData.setFile(picList);
            requestData.setFileDesc(list_des);
        }

        requestData.setTid(tid);
        if (!TextUtils.isEmpty(pid)) {
            requestData.setPid(pid);
        }

        requestData.setModelId(modelId);
        requestData.setStageId(stageId);
        requestData.setStageName(mStage);
        requestData.setInventoryDataIds(inventoryIds);
        requestData.setAttentionUids(attentionUids);

        jsonAccessor.setReturnError(true);
        publishDiaryResponse = (PublishDiaryPostResponseData) jsonAccessor.execute(requestData);
        list_des.clear();
        if (publishDiaryResponse != null) {
            if ((publishDiaryResponse.getCode() == 1) && ("SUCCESS".equals(publishDiaryResponse.getMessage()))) {
                return true;
            } else {
                // Unlike the thread methods, this mapping has no separate case for too-frequent
                // posting, so that code gets the generic reply failure text.
                if (publishDiaryResponse.getError() == 2060312 || publishDiaryResponse.getError() == 2060513) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 5;
                    myHandler.sendMessage(msg);
                    return false;
                } else if (publishDiaryResponse.getError() == 2060317) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "不允许发布");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (publishDiaryResponse.getError() == 2050310) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您没有该圈圈的操作权限");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (publishDiaryResponse.getError() == 2060311) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "发帖@相关的人超过允许最大值");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (publishDiaryResponse.getError() == 1000002) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "您的手机号已解绑，请重新登录后尝试此操作");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                } else if (publishDiaryResponse.getError() == 2060301 || publishDiaryResponse.getError() == 2060302) {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("describe", "该圈圈不能通过手机发帖");
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                }
                Message msg = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("describe", "回帖失败");
                msg.what = 4;
                msg.setData(bundle);
                myHandler.sendMessage(msg);
                return false;
            }
        } else {
            Message msg = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("describe", "回帖失败");
            msg.what = 4;
            msg.setData(bundle);
            myHandler.sendMessage(msg);
            return false;
        }
    }

    /**
     * Base64.DEFAULT inserts a line break every 76 output characters and ends with one.
     */
    public static String encodeBase64File(byte[] dataByte) throws Exception {
        //编码数据
        String s = Base64.encodeToString(dataByte, Base64.DEFAULT);
        return s;
    }

    //读取分段的文件
    public static byte[] getBlock(long offset, File file, int blockSize) {
        //根据offset和block读取该文件的内容
        byte[] result = new byte[blockSize];
        //随机读文件类
        RandomAccessFile accessFile = null;
        // Reads up to blockSize bytes starting at offset. It returns null when the offset is at or
        // past the end of the file or when an IOException occurs; a short final read is copied
        // into an array of exactly the bytes read. The file is closed in every case.
        try {
            //以只读的方式打开
            accessFile = new RandomAccessFile(file, "r");
            //根据偏移量读取文件内容
            accessFile.seek(offset);
            //读取规定长度的byte，返回的是真正读取的byte长度
            int readSize = accessFile.read(result);
            if (readSize == -1) {
                return null;
            } else if (readSize == blockSize) {
                return result;
            } else {
                // Example: a 250000-byte file read at offset 204800 with blockSize 102400 returns
                // 45200 bytes.
                byte[] tmpByte = new byte[readSize];
                System.arraycopy(result, 0, tmpByte, 0, readSize);
                return tmpByte;
            }
        } catch (IOException e) {
            LoggerUtil.error(e);
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    LoggerUtil.error(e);
                }
            }
        }
        return null;
    }

    private int getChunkSize() {
        return chunkSize;
    }

    private boolean isHasVideo() {
        return hasVideo;
    }

    /**
     * True only when no entry is pending (0) or failed (-1); an empty list is true.
     */
    private boolean isSubmit() {
        for (int i = 0; i < mDiaryCostList.size(); i++) {
            if (mDiaryCostList.get(i).getUpdateState() == 0 || mDiaryCostList.get(i).getUpdateState() == -1) {
                return false;
            }
        }
        return true;
    }

    private Medal getMedal() {
        return medal;
    }

    private boolean isHasPicture(){
        return  hasPicture;
    }

    private int getVideoType() {
        return videoType;
    }

    /**
     * Entry point for posts without new pictures. It copies the draft into the fields and then
     * starts cost submission for diaries or PostTask for everything else. Video and path fields
     * are not read from the draft on this path.
     */
    public void postContentThread(Context context, PostDraft draft, boolean isPost) {
        hasPicture = false;
        this.draft = draft;
        mContext = context;
        mContent = draft.getContent();
        mSubject = draft.getSubject();
        // The draft's fid must be a decimal string, or Long.parseLong throws before anything is
        // posted.
        mFid = Long.parseLong(draft.getFid());
        mPostCity = draft.getCity();
        mBid = draft.getBid();
        mAddress = draft.getAddress();
        currentCity = draft.getCurrentCity();
        district = draft.getDistrict();
        mLat = draft.getLat();
        mLon = draft.getLon();
        mBandName = draft.getBandName();
        mFname = draft.getFname();
        // A group-thread tag of 1 switches every later step to board-based requests.
        isGroupThread = draft.getGroupThreadTag() == 1;
        modelId = draft.getModelId();
        stageId = draft.getStageId();
        mDiaryCostJSONStr = draft.getmDiaryCostJSONStr();
        this.isPost = isPost;
        tid = draft.getmTid();
        pid = draft.getmPid();
        mStage = draft.getStageName();
        categoryId = draft.getCategoryId();
        geetest_challenge = draft.getGeetest_challenge();
        geetest_seccode = draft.getGeetest_seccode();
        geetest_validate = draft.getGeetest_validate();
        this.delay = draft.getDelay();
        this.isEdit = draft.isEdit();
        subjectWithoutTag = draft.getSubjectWithoutTag();
        attentionUids = draft.getAttentionUids();
        tagsInput = draft.getTagsInput();

        // editImgStr is assigned inside the condition. A parse failure is only logged, and the
        // earlier editImgList is kept.
        if (isEdit && !TextUtils.isEmpty(editImgStr = draft.getAttachment())) {
            try {
                Type type = new TypeToken<ArrayList<EditAttachment>>() {
                }.getType();
                editImgList = GsonUtil.getGson().fromJson(editImgStr, type);
            } catch (Exception ex) {
                LoggerUtil.error(ex);
            }
        }
        draftVersion = draft.getDraftVersion();
        toPostFid = draft.getToPostFid();
        sId = draft.getsId();

        // delay "" gives chunked mode, "350" chunked, "120" whole-file, and "abc" whole-file,
        // because the parse exception selects false.
        if (TextUtils.isEmpty(delay)) {
            isCut = true;
        } else {
            try {
                if (Integer.parseInt(delay) > 200) {
                    isCut = true;
                } else {
                    isCut = false;
                }
            } catch (Exception ex) {
                isCut = false;
            }
        }
        // Diary extension data is parsed only when present; the Gson call is not guarded, so
        // malformed JSON throws to the caller.
        if (!TextUtils.isEmpty(draft.getDiaryPostData())) {
            mDiaryPostData = GsonUtil.getGson().fromJson(draft.getDiaryPostData(), DiaryPostData.class);
        }
        if (isDiary){
            submitCostBefore();
        }else {

            new PostTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Entry point for posts with pictures or video: it copies the draft, including the joined path
     * and the video fields, and starts the upload flow through UploadImg.
     */
    public void initializeUploadData(Context context, PostDraft draft, boolean isPost) {
        hasPicture = true;
        this.draft = draft;
        mContext = context;
        postDraftPath = draft.getPath();
        mContent = draft.getContent();
        mSubject = draft.getSubject();
        mBandName = draft.getBandName();
        mFname = draft.getFname();
        mPostCity = draft.getCity();
        isGroupThread = draft.getGroupThreadTag() == 1;
        mFid = Long.valueOf(draft.getFid());
        mBid = draft.getBid();
        mAddress = draft.getAddress();
        currentCity = draft.getCurrentCity();
        district = draft.getDistrict();
        mLat = draft.getLat();
        mLon = draft.getLon();
        modelId = draft.getModelId();
        stageId = draft.getStageId();
        mDiaryCostJSONStr = draft.getmDiaryCostJSONStr();
        this.isPost = isPost;
        tid = draft.getmTid();
        pid = draft.getmPid();
        mStage = draft.getStageName();
        categoryId = draft.getCategoryId();
        geetest_challenge = draft.getGeetest_challenge();
        geetest_seccode = draft.getGeetest_seccode();
        geetest_validate = draft.getGeetest_validate();
        delay = draft.getDelay();
        isEdit = draft.isEdit();
        // Any non-zero hasVideo counts as having a video. videoFile is compared against "http"
        // later to decide whether the video is sent again.
        hasVideo = draft.getHasVideo() != 0;
        videoFile = draft.getVideoFile();
        videoType = draft.getVideoType();
        subjectWithoutTag = draft.getSubjectWithoutTag();
        attentionUids = draft.getAttentionUids();
        tagsInput = draft.getTagsInput();

        if (isEdit && !TextUtils.isEmpty(editImgStr = draft.getAttachment())) {
            try {
                Type type = new TypeToken<ArrayList<EditAttachment>>() {
                }.getType();
                editImgList = GsonUtil.getGson().fromJson(editImgStr, type);
            } catch (Exception ex) {
                LoggerUtil.error(ex);
            }
        }

        draftVersion = draft.getDraftVersion();

        toPostFid = draft.getToPostFid();
        sId = draft.getsId();

        if (TextUtils.isEmpty(delay)) {
            isCut = true;
        } else {
            try {
                if (Integer.parseInt(delay) > 200) {
                    isCut = true;
                } else {
                    isCut = false;
                }
            } catch (Exception ex) {
                isCut = false;
            }
        }
        if (!TextUtils.isEmpty(draft.getDiaryPostData())) {
            mDiaryPostData = GsonUtil.getGson().fromJson(draft.getDiaryPostData(), DiaryPostData.class);
        }
        // Called last, because the upload path reads the fields set above, such as isCut,
        // isGroupThread and postDraftPath.
        UploadImg();
    }

    public void UploadImg() {
        // Without a network connection the notification is still shown and the attempt ends at
        // once with code 3.
        if (NetworkUtil.isNetworkConnected(mContext)) {
            // readPostfileNum runs on the calling thread before NetworkService starts. listFile
            // must be filled, and isCut possibly forced on for a large gif, before the worker
            // reads them.
            setNotification();
            //分两步，1.读取图片文件数量，2.回调接口图片上传结果
            readPostfileNum();
            //回调接口图片上传结果
            new Thread(new NetworkService()).start();
        } else {
            setNotification();
            Message msg = myHandler.obtainMessage();
            msg.what = 3;
            myHandler.sendMessage(msg);
        }
    }

    //    发帖结果提示
    private void showUpThreadToast(int i) {
        // 0 is success and any other value is failure. The text differs for posts and replies, and
        // the forum name is shown only when the constructor allowed it and a name exists.
        boolean isPost = this.isPost;
        switch (i) {
            case 0:
                if (isPost) {
                    if (CommonUtil.isNotEmpty(mFname) && mIsShowToastFname) {
                        ToastShow.show(mContext, "已成功发帖至" + mFname);
                    } else {
                        ToastShow.show(mContext, "发帖成功");
                    }
                } else {
                    ToastShow.show(mContext, "回帖成功");
                }
                break;
            default:
                if (isPost) {
                    ToastShow.show(mContext, "发帖失败");
                } else {
                    ToastShow.show(mContext, "回帖失败");
                }
                break;
        }
    }

    //    发送刷新列表广播，刷新列表
    private void sendBroad(int type) {
        // Type 0 sends nothing. Type 1 either opens the user's post list, for a post still under
        // review, or posts an UploadEvent with everything listeners need to show the new post.
        switch (type) {
            case 0:
                break;
            case 1:
                // A non-"0" status stores the medal for later display and opens the user's posts,
                // and returns without posting an event.
                if (!"0".equals(status) && type == 1){
                    SpUtil.editor().putString("REVIEW_DECORATION_DATA",GsonUtil.getGson().toJson(medal)).apply();
                    ActivityStartTools.gotoMyPost(mContext);
                    return;
                }
                UploadEvent myEvent = new UploadEvent(type);
                // Replies carry the full reply data from publishDiaryResponse when it exists.
                if (!isPost) {
                    if (publishDiaryResponse != null) {
                        myEvent.setDiaryData(publishDiaryResponse.getAllData());
                    }
                }

                if(draft!=null){
                    if(draft.getRefBid().length()>0&&draft.getRefTid().length()>0){
                        myEvent.setExperienceShare(true);
                    }
                }
                myEvent.setSubject(mSubject);
                myEvent.setLink(mLink);
                myEvent.setContent(subjectWithoutTag);
                myEvent.setPicLink(firstPic);
                myEvent.setForum(1);
                myEvent.setBid(mBid);
                myEvent.setFid(mFid);
                myEvent.setTid(tid);
                myEvent.setHasVideo(hasVideo);
                myEvent.setEdit(isEdit);
                myEvent.setDiaryReply(isDiaryReply);
                if (hasVideo) {
                    // The video URL is the text between the first "[media]" and "[/media]"; 7 is
                    // the length of the opening tag. For example, "a[media]v.mp4[/media]" gives
                    // "v.mp4", which replaces the picture link.
                    int startPos = mContent.indexOf("[media]");
                    int toclosePos = mContent.indexOf("[/media]");
                    String videoUrl = mContent.substring(startPos + 7, toclosePos);
                    myEvent.setPicLink(videoUrl);
                    myEvent.setVideoUrl(videoUrl);
                }

                // When SeedingPostUtils.todayNeedShow allows it, the medal marked as a post
                // decoration is attached and saved for display.
                if (medal != null && SeedingPostUtils.todayNeedShow()) {
                    myEvent.setDecorationData(GsonUtil.getGson().toJson(medal.setPost(true)));
                    SpUtil.editor().putString("POST_DECORATION_DATA",GsonUtil.getGson().toJson(medal.setPost(true))).apply();
                }
                // 发送信息
                EventBus.getDefault().post(myEvent);
                break;
        }
    }

    private void sendDraftBoard() {
        // The event carries no data; it only signals that the draft list changed.
        DraftEvent event = new DraftEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Posts an UploadJumpEvent after a successful post when needJump is set. The preview is the
     * first picture, or the video URL taken from the [media] tag as in sendBroad.
     */
    private void sendJumpBroad() {
        String pic = firstPic;
        if (hasVideo) {
            int startPos = mContent.indexOf("[media]");
            int toclosePos = mContent.indexOf("[/media]");
            String videoUrl = mContent.substring(startPos + 7, toclosePos);
            pic = videoUrl;
        }
        UploadJumpEvent myEvent = new UploadJumpEvent(mFname, mPostCity, mLink, mSubject, subjectWithoutTag, pic, mBid, mFid, tid, boardType, status);
        if (medal != null && SeedingPostUtils.todayNeedShow()) {
            // A published post (status "0") attaches the decoration and saves it for posts; a post
            // under review saves the plain medal under the review key instead.
            if ("0".equals(status)){
                myEvent.setDecorationData(GsonUtil.getGson().toJson(medal.setPost(true)));
                SpUtil.editor().putString("POST_DECORATION_DATA",GsonUtil.getGson().toJson(medal.setPost(true))).apply();
            }else {
                SpUtil.editor().putString("REVIEW_DECORATION_DATA",GsonUtil.getGson().toJson(medal)).apply();
            }
        }
        // 发送信息
        EventBus.getDefault().post(myEvent);
    }

    /**
     * Follows the target before a new post: type 0 follows the forum by fid and any other type
     * follows the board by bid. Any non-null response counts as success; a null one sends a post
     * or reply failure text with code 4 and returns false.
     */
    private boolean subBand(int type, ApiAccessor jsonAccessor) {
        switch (type) {
            case 0:
                // When a target fid overrides the forum, the board is followed instead.
                if(!TextUtils.isEmpty(toPostFid)){
                    return  subBand(1,jsonAccessor);
                }
                //关注圈子
                FavForumAddRequestData favForumAddRequestData = new FavForumAddRequestData();
                favForumAddRequestData.setFid(mFid);
                favForumAddRequestData.setCityName(mPostCity);
                FavForumAddResponseData favForumAddResponseData = (FavForumAddResponseData) jsonAccessor.execute(favForumAddRequestData);
                if (favForumAddResponseData != null) {
                    return true;
                } else {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    if (isPost) {
                        bundle.putString("describe", "发帖失败");
                    } else {
                        bundle.putString("describe", "回帖失败");
                    }
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                }
            default:
                //关注地图圈
                AddAlbumRequestData addRequestData = new AddAlbumRequestData();
                // Board follow by bid and city, reporting failures the same way as the forum
                // branch.
                addRequestData.setBid(mBid);
                addRequestData.setCityName(mPostCity);
                AddAlbumResponseData addResponseData = (AddAlbumResponseData) jsonAccessor.execute(addRequestData);
                if (addResponseData != null) {
                    return true;
                } else {
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    if (isPost) {
                        bundle.putString("describe", "发帖失败");
                    } else {
                        bundle.putString("describe", "回帖失败");
                    }
                    msg.what = 4;
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                    return false;
                }
        }
    }

    private String getPostCity() {
        return this.mPostCity;
    }

    private long getFid() {
        return mFid;
    }

    private Context getContext() {
        return mContext;
    }

    private List getListFile() {
        return this.listFile;
    }

    private boolean isNeedJump() {
        return needJump;
    }


    /**
     * Stores the day of the user's last successful post under "<userId>_time_fatie" in the
     * PrefsFile preferences. apply writes it asynchronously.
     */
    private void record() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);// 获得年份
        int month = calendar.get(Calendar.MONTH) + 1;// 获得月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);// 获得日期
        // The parts are joined without padding. Month 3 and day 7 give the year followed by "37",
        // and the stored value is "<userId>_" plus that text.
        String time = String.valueOf(year) + month + day;
        long userId = LoginUser.getUserId();
        SharedPreferences.Editor editor = mContext.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit();
        editor.putString(userId + "_time_fatie", userId + "_" + time);
        editor.apply();
    }

}
