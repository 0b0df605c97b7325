/*
 * Publishes a new forum thread, or edits an existing one, from a TopicPostData, after uploading
 * any attached images that have no server file data yet. doPublish shows an ongoing upload
 * notification and starts one PatchFileUploadTask per missing image. Each upload callback asks
 * isFinishUploadImg whether every image slot is settled, and doSendThread then picks publishThread
 * or editThread depending on whether a tid is set. Both paths chain two ApiAccessor calls on the
 * io scheduler and handle the reply on the main thread, ending in sendSS, sendError or showDialog.
 * Each of those three endings cancels the notification, posts a DraftEvent and calls release,
 * which nulls the shared fields, so an instance serves one publish only.
 */
package com.elrimex.elrimex.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.TopicPostActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAlbumRequestData;
import com.elrimex.elrimex.communication.data.AddAlbumResponseData;
import com.elrimex.elrimex.communication.data.EditThreadRequestData;
import com.elrimex.elrimex.communication.data.EditThreadResponseData;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddResponseData;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.PublishThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadResponseData;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.TopicPostData;
import com.elrimex.elrimex.model.eventbus.DraftEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.task.PatchFileUploadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicPublishHelper {

    private Context mContext;
    private TopicPostData postData;
    private List<SeedingAddItem> imgList;
    /**
     * Values above zero pick the post notification title, cause the stored draft to be deleted on
     * success, and are reused as the row id when a failed attempt is saved again.
     */
    private long mDraftId;
    /**
     * Set by publishThread and editThread so that only the first call sends a request; it is never
     * reset, so a later doSendThread call on this instance does nothing.
     */
    private boolean isPost;
    /**
     * One slot per imgList index, in the same order. A value from 0 upward counts failed attempts
     * for an upload still in progress; -1 marks a settled slot, whether uploaded, already holding
     * file data, or out of retries.
     */
    private List<Integer> uploadErrorCount = new ArrayList<>();
    /**
     * Retry limit: a slot fails at 0 and goes to 1, fails at 1 and goes to 2, then fails at 2,
     * where 2 < 2 is false, so it becomes -1 after three attempts in total.
     */
    private final Integer maxUploadError = 2;
    private FileData videoData;

    /**
     * Only stores its inputs; no work starts until doPublish is called.
     */
    public TopicPublishHelper(Context mContext, TopicPostData postData) {
        this.mContext = mContext;
        this.postData = postData;
        isPost = false;
    }

    @SuppressLint("StringFormatInvalid")
    private void setNotification() {
        // The notification is kept in App.mNotification and posted with id 1, the same id
        // cancelNotification removes. The title depends on mDraftId, so doPublish must assign
        // mDraftId before calling this.
        App.mNotification = new NotificationCompat.Builder(mContext, "CHANNEL_ID_UPLOAD")
                .setSmallIcon(R.drawable.icon)
                .setContentInfo(mContext.getString(mDraftId > 0 ? R.string.notify_title_post : R.string.draft_notify_title, 0))
                .build();
        // FLAG_NO_CLEAR stops the user from dismissing the notification while the upload runs.
        App.mNotification.flags = Notification.FLAG_NO_CLEAR;
        App.mNotification.contentView = new RemoteViews(mContext.getPackageName(),
                R.layout.notification_post_layout);
        Intent intent = new Intent(mContext, BaseFragmentActivity.class);
        App.mNotification.contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        App.mNotification.contentView.setTextViewText(R.id.notify_text,
                mContext.getString(R.string.notify_content_post, 0));
        // Progress starts at 0 of a maximum of 100, and the bar is determinate.
        App.mNotification.contentView.setProgressBar(R.id.notify_pb, 100, 0, false);
        App.mNotificationManager.notify(1, App.mNotification);
    }

    /**
     * Entry point. It reads the images and video from postData, shows the notification, and either
     * sends right away or waits for the image uploads to settle.
     */
    public void doPublish() {
        // An empty gather id becomes "0"; editThread later compares the gather id with "0" to
        // decide whether to send "-1".
        if (TextUtils.isEmpty(postData.getGatherId())) {
            postData.setGatherId("0");
        }
        mDraftId = postData.getmDraftId();
        imgList = postData.getImgList();
        videoData = postData.getVideoData();
        setNotification();
        // With no images there is nothing to upload, so the request goes out at once.
        if (imgList == null || imgList.size() == 0) {
            doSendThread();
            return;
        }
        boolean uploadFinished = true;
        for (int i = 0; i < imgList.size(); i++) {
            SeedingAddItem recordPicItem = imgList.get(i);
            // Only images without server file data are uploaded. Their slot starts at 0, and each
            // slot is appended in index order so that slot i always matches imgList item i.
            if (recordPicItem.getFileData() == null) {
                uploadErrorCount.add(0);
                uploadImgThread(recordPicItem, i);
                uploadFinished = false;
                continue;
            }
            uploadErrorCount.add(-1);
        }
        // If every image already had file data, no upload callback will ever fire. For example,
        // three such images give [-1,-1,-1], so the thread has to be sent from here.
        if (uploadFinished) {
            doSendThread();
        }
    }

    /**
     * Uploads one image. On success it stores the returned file in the list item and settles the
     * slot. On failure it retries with the same index until maxUploadError is reached, then
     * settles the slot with the file data still missing.
     */
    private void uploadImgThread(SeedingAddItem addItem, int finalI) {
        new PatchFileUploadTask(addItem.getUrl(), postData.getFid(), postData.getCityName(), data -> {
            if (data != null) {
                imgList.get(finalI).setFileData(data.getFile());
                uploadErrorCount.set(finalI, -1);
            } else {
                if (uploadErrorCount.get(finalI) < maxUploadError) {
                    uploadErrorCount.set(finalI, uploadErrorCount.get(finalI) + 1);
                    uploadImgThread(addItem, finalI);
                } else {
                    uploadErrorCount.set(finalI, -1);
                }
            }
            // Checked after every callback, including a failed one that has just started a retry.
            // That slot now holds a positive count, so the result is 0 and nothing is sent yet.
            int result = isFinishUploadImg();
            if (result == 1) {
                doSendThread();
            } else if (result == -1) {
                sendError("");
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void doSendThread() {
        if (TextUtils.isEmpty(postData.getTid())) {
            publishThread();
        } else {
            editThread();
        }
    }

    /**
     * 判断图片上传是否已经全部完成
     *
     * @return 1:已结束 0：未结束 -1：已结束但有图片上传失败
     */
    private int isFinishUploadImg() {
        // Set when any finished image still lacks file data.
        boolean anyFailed = false;
        // The loop returns 0 at the first unsettled slot. If all slots are settled, it returns -1
        // when any image still has no file data, meaning its retries ran out. Example: slots
        // [-1,-1] where the second image failed three times gives -1.
        for (int i = 0; i < uploadErrorCount.size(); i++) {
            if (uploadErrorCount.get(i) != -1) {
                return 0;
            }
            if (imgList.get(i).getFileData() == null) {
                anyFailed = true;
            }
        }
        return anyFailed ? -1 : 1;
    }

    /**
     * Builds the JSON-serialised UploadEvent for a newly published thread. For the thumbnail it
     * uses the video's orig_url plus ".png" if there is a video, otherwise the first image's
     * orig_url if that image was uploaded, otherwise an empty string.
     */
    private String getEvent(PublishThreadResponseData result) {
        String threadImg = "";
        if (postData.getVideoData() != null) {
            threadImg = postData.getVideoData().getOrig_url() + ".png";
        } else if (imgList != null && imgList.size() > 0 && imgList.get(0).getFileData() != null) {
            threadImg = imgList.get(0).getFileData().getOrig_url();
        }
        UploadEvent event = new UploadEvent(1);
        event.setSubject(result.getThread().getSubject());
        event.setLink(result.getThread().getUrl());
        event.setContent(postData.getSubject_post());
        event.setPicLink(threadImg);
        event.setFid(postData.getFid());
        event.setTid(result.getThread().getTid());
        event.setHasVideo(postData.getVideoData() != null);
        event.setScore(result.getCoin_score().getScore());
        event.setCityName(postData.getCityName());
        event.setIsPrivate(postData.getIsPrivate());
        event.setStatus(result.getThread().getStatus());
        // Medal data is attached only when the reply carries one and
        // SeedingPostUtils.todayNeedShow allows it; the same JSON is also kept under
        // "POST_DECORATION_DATA".
        if (result.getMedal() != null && SeedingPostUtils.todayNeedShow()) {
            event.setDecorationData(GsonUtil.getGson().toJson(result.getMedal().setPost(true)));
            SpUtil.editor().putString("POST_DECORATION_DATA",
                    GsonUtil.getGson().toJson(result.getMedal().setPost(true))).apply();
        }
        return GsonUtil.getGson().toJson(event);
    }

    @SuppressLint("CheckResult")
    private void publishThread() {
        if (isPost) {
            return;
        }
        isPost = true;
        ApiAccessor accessor = new ApiAccessor(App.instance, 1);
        accessor.setShowSuccessMessage(false);
        accessor.setShowExceptionMessage(false);
        accessor.setShowSystemError(false);
        accessor.setReturnError(true);
        Observable.create((ObservableOnSubscribe<AddAlbumResponseData>) e -> {
            AddAlbumRequestData addAlbumRequestData = new AddAlbumRequestData();
            addAlbumRequestData.setBid(postData.getFid());
            addAlbumRequestData.setCityName(postData.getCityName());
            e.onNext((AddAlbumResponseData) accessor.execute(addAlbumRequestData));
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap((Function<AddAlbumResponseData, ObservableSource<PublishThreadResponseData>>)
                        addAlbumResponseData -> Observable.create(e -> {
                            PublishThreadRequestData data = new PublishThreadRequestData();
                            data.setFid(postData.getFid());
                            // The subject is always a fixed string; the user's text goes into the
                            // content after emoji conversion.
                            data.setSubject("无标题");
                            data.setContent(EmojiConverter.EMoji2String(postData.getSubject_post(), mContext));
                            // Geetest fields are sent only when a validate value exists, and the
                            // seccode and challenge are fixed strings.
                            if (!TextUtils.isEmpty(postData.getGeetest_validate())) {
                                data.setGeetest_validate(postData.getGeetest_validate());
                                data.setGeetest_seccode("test");
                                data.setGeetest_challenge("test");
                            }
                            // File type is 1 for text only and becomes 2 when there are images or
                            // a video. Images that lack file data are left out, and the video aid
                            // goes first. Example: image aids a and b with video aid v give
                            // [v,a,b]. The file list is attached only if it is not empty.
                            data.setFileType(1);
                            data.setDominCity(postData.getCityName());
                            if (postData.getImgList().size() > 0 || postData.getVideoData() != null) {
                                data.setFileType(2);
                                ArrayList<String> fileList = new ArrayList<>();
                                for (int i = 0; i < imgList.size(); i++) {
                                    SeedingAddItem item = imgList.get(i);
                                    if (item.getFileData() != null)
                                        fileList.add(item.getFileData().getAid());
                                }
                                if (postData.getVideoData() != null) {
                                    fileList.add(0, postData.getVideoData().getAid());
                                }

                                if (fileList.size() > 0) {
                                    data.setFile(fileList);
                                }
                            }
                            if (!TextUtils.isEmpty(postData.getTagsInput())) {
                                data.setTagsInput(postData.getTagsInput());
                            }
                            data.setAttentionUids(postData.getAttentionUids());
                            data.setIsPrivate(postData.getIsPrivate());
                            data.setGatherId(postData.getGatherId());
                            e.onNext((PublishThreadResponseData) accessor.execute(data));
                            e.onComplete();
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A null reply or a thrown error gives the generic failure. Success needs both
                    // code 1 and the message "SUCCESS". Specific error codes lead either to the
                    // dialog or to a fixed toast text, and any other code falls back to the
                    // generic failure.
                    if (data == null) {
                        sendError("");
                        return;
                    }
                    if (data.getCode() == 1 && TextUtils.equals("SUCCESS", data.getMessage())) {
                        sendSS(data);
                    } else if (data.getError() == 2060312L || data.getError() == 2060513L) {
                        showDialog();
                    } else if (data.getError() == 2060317L) {
                        sendError("不允许发布");
                    } else if (data.getError() == 2020109L) {
                        sendError("操作频率过高，请稍后再试");
                    } else if (data.getError() == 2050310L) {
                        sendError("您没有该圈圈的操作权限");
                    } else if (data.getError() == 2060311L) {
                        sendError("发帖@相关的人超过允许最大值");
                    } else if (data.getError() == 1000002L) {
                        sendError("您的手机号已解绑，请重新登录后尝试此操作");
                    } else {
                        sendError("");
                    }
                }, throwable -> sendError(""));
    }

    @SuppressLint("CheckResult")
    private void editThread() {
        if (isPost) {
            return;
        }
        isPost = true;
        ApiAccessor accessor = new ApiAccessor(App.instance, 1);
        accessor.setShowSuccessMessage(false);
        accessor.setShowExceptionMessage(false);
        accessor.setShowSystemError(false);
        Observable.create((ObservableOnSubscribe<FavForumAddResponseData>) e -> {
            FavForumAddRequestData favRequest = new FavForumAddRequestData();
            favRequest.setFid(postData.getFid());
            favRequest.setCityName(postData.getCityName());
            e.onNext((FavForumAddResponseData) accessor.execute(favRequest));
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap((Function<FavForumAddResponseData, ObservableSource<EditThreadResponseData>>) data ->
                        Observable.create(e -> {
                            EditThreadRequestData dataR = new EditThreadRequestData();
                            dataR.setDominCity(postData.getCityName());
                            dataR.setTid(Long.parseLong(postData.getTid()));
                            dataR.setSubject("无标题");
                            // Content falls back in order: the user's text, then attach markup for
                            // each image, then media markup around the video orig_url, then a
                            // fixed placeholder. Example: file_uri "u/" and file_name "a.jpg" give
                            // "[attach]u/middle_a.jpg[/attach]".
                            if (!TextUtils.isEmpty(postData.getSubject_post())) {
                                dataR.setContent(EmojiConverter.EMoji2String(postData.getSubject_post(), mContext));
                            } else if (imgList != null && imgList.size() > 0) {
                                String content = "";
                                for (int i = 0; i < imgList.size(); i++) {
                                    content = content.concat("[attach]").concat(imgList.get(i).getFileData().getFile_uri())
                                            .concat("middle_").concat(imgList.get(i).getFileData().getFile_name())
                                            .concat("[/attach]");
                                }
                                dataR.setContent(content);
                            } else if (videoData != null) {
                                dataR.setContent("[media]".concat(videoData.getOrig_url()).concat("[/media]"));
                            } else {
                                dataR.setContent("无内容");
                            }
                            // Same file-list rule as in publishThread: uploaded image aids in
                            // order, with the video aid inserted at the front.
                            if (postData.getImgList().size() > 0 || postData.getVideoData() != null) {
                                dataR.setFileType(2);
                                ArrayList<String> fileList = new ArrayList<>();
                                for (int i = 0; i < imgList.size(); i++) {
                                    SeedingAddItem item = imgList.get(i);
                                    if (item.getFileData() != null)
                                        fileList.add(item.getFileData().getAid());
                                }
                                if (postData.getVideoData() != null) {
                                    fileList.add(0, postData.getVideoData().getAid());
                                }
                                if (fileList.size() > 0) {
                                    dataR.setFile(fileList);
                                }
                            }
                            dataR.setAttentionUids(postData.getAttentionUids());
                            dataR.setIsPrivate(postData.getIsPrivate());
                            // If the thread had an edit gather id and the current gather id is
                            // "0", which doPublish also sets for an empty id, "-1" is sent instead
                            // of "0".
                            String idGather = postData.getGatherId();
                            if (!TextUtils.isEmpty(postData.getEditGatherId()) && TextUtils.equals("0",
                                    postData.getGatherId())) {
                                idGather = "-1";
                            }
                            dataR.setGatherId(idGather);
                            // Unlike in publishThread, return-error mode is switched on here on
                            // the io thread, just before the edit call, so it does not apply to
                            // the first request.
                            accessor.setReturnError(true);
                            e.onNext((EditThreadResponseData) accessor.execute(dataR));
                            e.onComplete();
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Reply handling matches publishThread: the same success test and error codes,
                    // with sendSS telling publish and edit apart by the reply type.
                    if (data == null) {
                        sendError("");
                        return;
                    }
                    if (data.getCode() == 1 && TextUtils.equals("SUCCESS", data.getMessage())) {
                        sendSS(data);
                    } else if (data.getError() == 2060312L || data.getError() == 2060513L) {
                        showDialog();
                    } else if (data.getError() == 2060317L) {
                        sendError("不允许发布");
                    } else if (data.getError() == 2020109L) {
                        sendError("操作频率过高，请稍后再试");
                    } else if (data.getError() == 2050310L) {
                        sendError("您没有该圈圈的操作权限");
                    } else if (data.getError() == 2060311L) {
                        sendError("发帖@相关的人超过允许最大值");
                    } else if (data.getError() == 1000002L) {
                        sendError("您的手机号已解绑，请重新登录后尝试此操作");
                    } else {
                        sendError("");
                    }
                }, throwable -> sendError(""));
    }

    private void cancelNotification() {
        // The manager is checked for null before cancelling notification id 1.
        if (App.mNotificationManager != null) {
            App.mNotificationManager.cancel(1);
        }
    }

    /**
     * On success it deletes the stored draft, cancels the notification, deletes temporary media
     * and posts a DraftEvent. A new thread is stored under "TAG_POST" as tid, "_", then the event
     * JSON, and the detail screen is opened. An edit posts an UploadEvent flagged as an edit
     * instead.
     */
    private void sendSS(Object object) {
        delEditData(mDraftId);
        cancelNotification();
        delImgAndVideo();
        EventBus.getDefault().post(new DraftEvent());
        if (object instanceof PublishThreadResponseData) {
            PublishThreadResponseData data = (PublishThreadResponseData) object;
            String result = getEvent(data);
            SpUtil.editor().putString("TAG_POST", data.getThread().getTid() + "_" + result).apply();
            ActivityStartTools.gotoDetailActivity(mContext,
                    new DetailParam(postData.getFid(), data.getThread().getTid(), postData.getCityName()).setPicType(false));
        } else if (object instanceof EditThreadResponseData) {
            UploadEvent uploadEvent = new UploadEvent(1);
            uploadEvent.setEdit(true);
            EventBus.getDefault().post(uploadEvent);
        }

        // release must run last, because getEvent and delImgAndVideo still read postData and
        // imgList.
        release();
    }

    private void sendError(String content) {
        // The attempt is saved as a draft before release clears postData. An empty content shows
        // the default failure text.
        saveEditData(mDraftId);
        cancelNotification();
        ToastShow.show(App.instance, TextUtils.isEmpty(content) ? "发布失败" : content);
        EventBus.getDefault().post(new DraftEvent());
        release();
    }

    /**
     * Opens the dialog on App.mTopActivity. The positive button reopens TopicPostActivity with the
     * draft id, and the negative one shows a toast and closes the dialog. The steps after show run
     * at once without waiting for a button, and the listener still works because release leaves
     * mDraftId untouched.
     */
    private void showDialog() {
        new AlertDialog.Builder(App.mTopActivity)
                .setTitle("发布失败")
                .setMessage("发布内容存在敏感信息或外网链接")
                .setPositiveButton("重新编辑", (dialog, which) -> {
                    Intent intent = new Intent(App.mTopActivity, TopicPostActivity.class);
                    intent.putExtra("draftId", mDraftId);
                    App.mTopActivity.startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    ToastShow.show(App.mTopActivity, "发布内容已存入草稿箱");
                    dialog.dismiss();
                })
                .show();
        cancelNotification();
        EventBus.getDefault().post(new DraftEvent());
        release();
    }

    /**
     * Clears only the context, the lists and postData; mDraftId, videoData and isPost keep their
     * values.
     */
    private void release() {
        mContext = null;
        imgList = null;
        uploadErrorCount = null;
        postData = null;
    }

    private void delEditData(long draftId) {
        try {
            // Only positive ids refer to a stored draft; a database error is logged and not
            // rethrown.
            if (draftId > 0) {
                ThreadEditDraftDao threadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
                threadEditDraftDao.delete1(draftId);
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Saves the post as a draft row. The video file path is stored only when a video was attached,
     * and only the first image URL is saved as a one-item JSON array. The id is set only when it
     * is positive, and the whole postData is serialised, including any file data that uploads
     * already added.
     */
    private void saveEditData(long draftId) {
        try {
            ThreadEditDraftData editDraftData = new ThreadEditDraftData();
            if (videoData != null) {
                editDraftData.setVideoFile(postData.getVideoFile());
            }
            if (imgList != null && imgList.size() > 0) {
                List<String> imgUlr = new ArrayList<>();
                imgUlr.add(imgList.get(0).getUrl());
                editDraftData.setImgs(GsonUtil.getGson().toJson(imgUlr));
            }
            if (draftId > 0) {
                editDraftData.setId(draftId);
            }
            editDraftData.setUid(LoginUser.getUserId());
            editDraftData.setCreateTime(System.currentTimeMillis());
            editDraftData.setTopicPostData(GsonUtil.getGson().toJson(postData));
            ThreadEditDraftDao threadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
            threadEditDraftDao.createOrUpdate(editDraftData);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    private void delImgAndVideo() {
        // Only local images whose path contains the temporary post-picture directory are deleted;
        // other image files are left alone.
        for (int i = 0; imgList != null && i < imgList.size(); i++) {
            if (imgList.get(i).getUrl().contains(AppPath.POST_PICTURE_TEMP)) {
                File file = new File(imgList.get(i).getUrl());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        // The video file is deleted only when the video type is 0.
        if (videoData != null && postData.getVideoType() == 0) {
            CommonUtil.deleteFileSafely(new File(postData.getVideoFile()));
        }
    }
}
