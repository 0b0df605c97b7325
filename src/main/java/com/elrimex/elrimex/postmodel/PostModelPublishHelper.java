/*
 * Publishes a structured post in the background. doPublish copies forum, model, thread and city
 * values out of the response model, shows an ongoing notification, and uploads each image that
 * lacks file data. Once every upload has ended, it sends the thread through PublishModelThreadTask
 * with the collected attachment ids. Each failed image upload restarts itself from its callback up
 * to maxUploadError extra times, tracked per image in uploadErrorCount. Success deletes the draft
 * and temporary images and posts EventBus events, failure saves the model as a draft, and both
 * paths end in release, which nulls the shared state.
 */
package com.elrimex.elrimex.postmodel;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.GetModelResponseData;
import com.elrimex.elrimex.communication.data.PublishModelThreadResponseData;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.TypeImaItem;
import com.elrimex.elrimex.model.eventbus.DraftEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.model.eventbus.UploadJumpEvent;
import com.elrimex.elrimex.task.PatchFileUploadTask;
import com.elrimex.elrimex.task.PublishModelThreadTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostModelPublishHelper {

    private String TAG = "PostModelPublishHelper==>";
    private Context mContext;
    /**
     * Draft row id; a value above 0 is set on the saved draft, allows its deletion on success, and
     * picks the notification title.
     */
    private long mDraftId;
    private GetModelResponseData getModelResponseData;
    /**
     * Form data string passed unchanged to PublishModelThreadTask.
     */
    private String field;
    private String fid;
    private String modelId;
    /**
     * Copied from the model in doPublish; a value above 0 switches the success event to the edit
     * path and sets the draft's isEdit flag.
     */
    private long tid;
    private String cityName;

    /**
     * Retries allowed per image after a failure: with 2, an image is tried at most three times
     * before it is marked as ended.
     */
    private Integer maxUploadError = 2;

    //===================图片的数据信息   以及每张图片的上传失败次数，-1--上传已结束
    private List<TypeImaItem> img;
    /**
     * Parallel to img by index: the number of failures so far while an upload is pending, and -1
     * once it has ended either way.
     */
    private List<Integer> uploadErrorCount;

     //=======================数据合并======================
     private List<String> file;
     /**
      * Forum name, used only in the new-thread success event.
      */
     private String mFName;


    /**
     * Only stores the arguments; nothing is read from the model until doPublish runs.
     */
    public PostModelPublishHelper(Context mContext,  long mDraftId, GetModelResponseData getModelResponseData, String field) {
        this.mContext = mContext;
        this.mDraftId = mDraftId;
        this.getModelResponseData = getModelResponseData;
        this.field = field;
    }

    /**
     * 取消notification
     */
    private void cancelNotification() {
        // Id 1 is the same id setNotification posts under, so this removes the upload
        // notification.
        if(App.mNotificationManager != null){
            App.mNotificationManager.cancel(1);
        }
    }

    /**
     * 发送失败通知
     */
    private void sendError(String title) {
        // The draft is saved before release clears getModelResponseData, which saveEditData reads.
        saveEditData(mDraftId);
        cancelNotification();
        ToastShow.show(App.instance, TextUtils.isEmpty(title) ? "发布失败" : title);
        EventBus.getDefault().post(new DraftEvent());
        release();
    }

    /**
     * 发送成功通知
     *
     * @param publishModelThreadResponseData
     */
    private void sendSS(PublishModelThreadResponseData publishModelThreadResponseData) {
        // Cleanup runs before release, because delImg and the URL lookup below read img, which
        // release nulls.
        delEditData(mDraftId);
        cancelNotification();
        delImg();
        EventBus.getDefault().post(new DraftEvent());
        String postUrl = publishModelThreadResponseData.getThread_info().getUrl();
        String imgUrl = "";
        // Every image has file data by now, since lastPublish is reached only when none lacks it;
        // the first image's original URL becomes the picture link.
        if (img != null && img.size() > 0) {
            imgUrl = img.get(0).getFileData().getOrig_url();
        }
        // A new thread (tid not above 0) posts an UploadJumpEvent carrying the returned tid and
        // status, using the subject for two arguments. An edit instead shows a toast and posts an
        // UploadEvent with the existing tid. Long.parseLong throws on a non-numeric fid or tid.
        if (tid <= 0) {
            UploadJumpEvent event1 = new UploadJumpEvent(mFName, cityName, postUrl, publishModelThreadResponseData.getThread_info().getSubject(), publishModelThreadResponseData.getThread_info().getSubject(), imgUrl, 0L, Long.parseLong(fid), Long.parseLong(publishModelThreadResponseData.getThread_info().getTid()), 0, publishModelThreadResponseData.getThread_info().getStatus());
            EventBus.getDefault().post(event1);
        } else {
            ToastShow.show(App.instance, "发布成功");
            sendSSToThread(publishModelThreadResponseData);
        }
        release();
    }

    private void sendSSToThread (PublishModelThreadResponseData publishModelThreadResponseData) {
        // The edit event carries fixed values: forum 1, bid 0, no video, and the edit and
        // experience-share flags set.
        UploadEvent uploadEvent = new UploadEvent(1);
        uploadEvent.setExperienceShare(true);
        uploadEvent.setSubject(publishModelThreadResponseData.getThread_info().getSubject());
        uploadEvent.setLink(publishModelThreadResponseData.getThread_info().getUrl());
        uploadEvent.setContent(publishModelThreadResponseData.getThread_info().getSubject());
        String imgUrl = "";
        if (img != null && img.size() > 0) {
            imgUrl = img.get(0).getFileData().getOrig_url();
        }
        uploadEvent.setPicLink(imgUrl);
        uploadEvent.setForum(1);
        uploadEvent.setBid(0L);
        uploadEvent.setFid(Long.parseLong(fid));
        uploadEvent.setTid(tid);
        uploadEvent.setHasVideo(false);
        uploadEvent.setEdit(true);
        EventBus.getDefault().post(uploadEvent);
    }

    /**
     * 发布图片上传
     *
     * @param typeImaItem1
     * @param pos
     */
    private void uploadImgThread(final TypeImaItem typeImaItem1, final int pos) {

        // Long.valueOf requires fid to be numeric; the task runs on App.LIMITED_TASK_EXECUTOR, and
        // its callback holds all retry and completion logic.
        PatchFileUploadTask patchFileUploadTask = new PatchFileUploadTask(typeImaItem1.getUrl(), Long.valueOf(fid), cityName, new TaskCallBack() {

            @Override
            public void onTaskDataCallback(Object data) {
                // A non-null result counts as success: the returned file data is stored on the
                // image and its counter is set to -1.
                if (data != null) {

                    UploadImageResponseData imageResponseData = (UploadImageResponseData) data;
                    img.get(pos).setFileData(imageResponseData.getFile());
                    uploadErrorCount.set(pos, -1);
                } else {
                    // While the count is below maxUploadError, it is raised and the same image is
                    // uploaded again. With 2, counts 0 and 1 retry, so three attempts in all;
                    // after that the image is marked ended without file data.
                    if (uploadErrorCount.get(pos) < maxUploadError) {  //判断上传出错超错误次数上限
                        uploadErrorCount.set(pos, uploadErrorCount.get(pos) + 1);
                        uploadImgThread(typeImaItem1, pos);
                    } else {
                        uploadErrorCount.set(pos, -1);
                    }
                }
                // Every callback, a retry's included, re-checks all images, so publishing starts
                // from whichever callback sees every image ended.
                int uploadImgStatus = PostModelPublishHelper.this.isFinishUploadImg();
                if (uploadImgStatus == 1) {
                    // The id list is rebuilt from all images in img order, replacing the ids
                    // doPublish added for images that were already uploaded.
                    file.clear();
                    for (int i = 0; i < img.size(); i++) {
                        file.add(img.get(i).getFileData().getAid());
                    }
                    lastPublish();
                } else if (uploadImgStatus == -1) {
                    // The value -1 means at least one image ended without file data, so nothing is
                    // published and the draft is saved.
                    sendError("");
                }
            }

        });
        patchFileUploadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    /**
     * 检测图片上传是否完毕
     *
     * @return 0---还有未结束的上传  1--都有上传成功  -1--有出错的
     */
    private int isFinishUploadImg() {
        int ret = 0;
        boolean res = true;
        boolean uploadSuccess = false;
        // Returns 0 as soon as any counter is not -1. Once all are -1, an image without file data
        // sets uploadSuccess, which selects -1; otherwise 1. Example: [-1, -1] with both images
        // uploaded gives 1, and [-1, 1] gives 0.
        for (int i = 0; i < uploadErrorCount.size(); i++) {
            if (uploadErrorCount.get(i) != -1) {
                res = false;
                break;
            }
            if (img.get(i).getFileData() == null) {
                uploadSuccess = true;
            }
        }
        if (res) {
            if (uploadSuccess) {
                ret = -1;
            } else {
                ret = 1;
            }
        }
        return ret;
    }

    private void lastPublish() {
        // Sends the fid, model id, form string, tid, attachment ids and city name; only code 0
        // together with error -1 counts as success.
        PublishModelThreadTask modelThreadTask = new PublishModelThreadTask(fid, modelId, field, tid, file, cityName, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (data != null) {
                    PublishModelThreadResponseData publishModelThreadResponseData = (PublishModelThreadResponseData) data;
                    if (publishModelThreadResponseData.getCode() == 0 && publishModelThreadResponseData.getError() == -1) {
                        sendSS(publishModelThreadResponseData);
                    } else {
                        // Error 203 or 204 shows the content-rule message, and 103 or 2060341 a
                        // permission message; any other error, or a null result, shows the default
                        // failure text.
                        if (publishModelThreadResponseData.getError() == 203 || publishModelThreadResponseData.getError() == 204) {
                            sendError("发布内容不符合19楼规范,请重新编辑");
                        } else if (publishModelThreadResponseData.getError() == 103) {
                            sendError("您没有操作权限");
                        } else if (publishModelThreadResponseData.getError() == 2060341) {
                            sendError("您没有权限发布该类型帖子");
                        } else {
                            sendError("");
                        }
                    }
                } else {
                    sendError("");
                }
            }
        });
        modelThreadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void release() {
        // After this, doPublish cannot run again on this instance, because getModelResponseData is
        // null.
        mContext = null;
        img = null;
        uploadErrorCount = null;
        getModelResponseData = null;
        file = null;
    }

    /**
     * 保存草稿箱信息；
     *
     * @param id 草稿id
     */
    private void saveEditData(long id) {
        try {
            ThreadEditDraftDao threadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
            ThreadEditDraftData oldModel = new ThreadEditDraftData();
            oldModel.setTitle(getModelResponseData.getTitle());
            oldModel.setSubject(getModelResponseData.getSubject());
            // This local list comes from the model, not from the field; only the first image's
            // local URL is stored, as a JSON array holding one string.
            List<TypeImaItem> img = getModelResponseData.getImg();
            if (img != null && img.size() > 0) {
                List<String> urlList = new ArrayList<String>();
                for (int i = 0; i < 1; i++) {
                    urlList.add(img.get(i).getUrl());
                }
                oldModel.setImgs(GsonUtil.getGson().toJson(urlList));
            }
            // The id is set only when above 0, so a zero id leaves the record's id unset.
            if (id > 0) {
                oldModel.setId(id);
            }
            if (getModelResponseData.getTid() > 0) {
                oldModel.setTid(getModelResponseData.getTid());
            }
            // isEdit follows the tid copied in doPublish, while the stored tid is read from the
            // model; both come from the same getTid value.
            oldModel.setIsEdit(tid > 0 ? 1 : 0);
            oldModel.setUid(LoginUser.getUserId());
            oldModel.setCreateTime(System.currentTimeMillis());
            // The whole response model, field mappings and image items included, is stored as
            // JSON.
            oldModel.setModelPostData(GsonUtil.getGson().toJson(getModelResponseData));
            threadEditDraftDao.createOrUpdate(oldModel);
        } catch (java.sql.SQLException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 删除草稿箱信息；
     *
     * @param mModelId
     */
    private void delEditData(long mModelId) {
        try {
            // Ids not above 0 skip deletion.
            if (mModelId > 0) {
                ThreadEditDraftDao threadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
                threadEditDraftDao.delete1(mModelId);
            }
        } catch (java.sql.SQLException e) {
            LoggerUtil.error(e);
        }
    }

    private void delImg() {
        for (int i = 0; i < (img == null ? 0 : img.size()); i++) {
            // Only images whose local path contains AppPath.POST_PICTURE_TEMP are deleted; files
            // at other paths are left untouched.
            if (img.get(i).getUrl().contains(AppPath.POST_PICTURE_TEMP)) { //判断为裁剪好的图片
                File file = new File(img.get(i).getUrl());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void setNotification() {
        // Builds a notification that cannot be cleared, with a custom layout whose progress bar
        // starts at 0 of 100. The title depends on whether a draft id exists, and the notification
        // is posted under id 1, the id cancelNotification removes.
        App.mNotification = new NotificationCompat.Builder(mContext, "CHANNEL_ID_UPLOAD")

                .setSmallIcon(R.drawable.icon)
                .setContentInfo(mContext.getString(mDraftId > 0 ? R.string.notify_title_post : R.string.draft_notify_title, 0)).build();

        App.mNotification.flags = Notification.FLAG_NO_CLEAR;

        App.mNotification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.notification_post_layout);

        Intent resultIntent = new Intent(mContext, BaseFragmentActivity.class);

        App.mNotification.contentIntent = PendingIntent.getActivity(
                mContext, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

        App.mNotification.contentView.setTextViewText(R.id.notify_text,
                mContext.getString(R.string.notify_content_post, 0));
        App.mNotification.contentView.setProgressBar(R.id.notify_pb, 100, 0, false);

        App.mNotificationManager.notify(1, App.mNotification);
    }


    /**
     * 点击发布进行结构化
     */
    public void doPublish() {
        // All publish state is copied from the model up front; later calls to Long.valueOf and
        // Long.parseLong require fid to be numeric.
        fid = getModelResponseData.getForum_info().getFid();
        mFName = getModelResponseData.getForum_info().getName();
        modelId = getModelResponseData.getModel().getModel_id();
        tid = getModelResponseData.getTid();
        cityName = getModelResponseData.getCityName();
        file = new ArrayList<String>();

        img = getModelResponseData.getImg();

        uploadErrorCount = new ArrayList<Integer>();

        setNotification();

        // Images that already have file data add their id and a counter of -1 at once, and every
        // other image starts an upload with counter 0. If no image needs uploading, or there are
        // none, lastPublish runs directly; otherwise the upload callbacks start it.
        if (img != null && img.size() != 0) {
            boolean ssflag = true;//判断是否需要发布，如果图片有一个没有传，则不需要发布
            for (int i = 0; i < img.size(); i++) {
                final TypeImaItem typeImaItem = img.get(i);
                if (typeImaItem.getFileData() == null) {//文件未上传
                    // The counter is added before the upload starts, so the callback's index pos
                    // is already valid in uploadErrorCount.
                    uploadErrorCount.add(0);
                    uploadImgThread(typeImaItem, i);
                    ssflag = false;
                } else {
                    file.add(typeImaItem.getFileData().getAid());
                    uploadErrorCount.add(-1);
                }
            }
            if (ssflag) {
                lastPublish();
            }
        } else {
            lastPublish();
        }
    }

}
