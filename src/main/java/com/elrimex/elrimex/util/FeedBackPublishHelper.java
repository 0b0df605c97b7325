/*
 * Publishes a feedback thread. Images in the feedback data that lack uploaded file data are
 * uploaded first, each with retries. Once every image is settled, the thread request is sent with
 * the ids of the uploaded files. An ongoing notification with id 1 is shown at the start and
 * cancelled on either outcome. Upload callbacks share the per-image retry list with the completion
 * check, and the isPost flag lets only one call send the request. Success deletes temporary image
 * files and opens the advice list, failure shows a toast, and both clear the helper's fields, so
 * an instance serves one doPublish call.
 */
package com.elrimex.elrimex.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.AdviceListActivity;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetQuestionThreadTypeRequestData;
import com.elrimex.elrimex.communication.data.GetQuestionThreadTypeResponseData;
import com.elrimex.elrimex.communication.data.PublishQuestionThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishQuestionThreadResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.model.FeedbackData;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.task.PatchFileUploadTask;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackPublishHelper {
    private FeedbackData feedbackData;
    private Context mContext;
    private List<SeedingAddItem> imgList;

    /**
     * Set on the first publishThread call so the thread request is sent at most once per helper,
     * even if several upload callbacks see the uploads as finished.
     */
    private boolean isPost;

    //上传图片错误次数
    private List<Integer> uploadErrorCount = new ArrayList<>();
    /**
     * Each entry of uploadErrorCount, indexed like imgList, holds the failures so far (0 up to
     * this limit) or -1 once that image is settled, whether uploaded or given up. A failed upload
     * is retried while its count is below this limit, so each image gets at most three attempts.
     */
    private final Integer maxUploadError = 2;


    /**
     * Only stores its inputs; nothing is sent until doPublish.
     */
    public FeedBackPublishHelper(Context context, FeedbackData feedbackData) {
        this.mContext = context;
        this.feedbackData = feedbackData;
        this.isPost = false;
    }

    /**
     * Fetches the question thread types on the io scheduler. A null response becomes an empty
     * response object, so subscribers never receive null; results are not moved to the main
     * thread.
     */
    public static Single<GetQuestionThreadTypeResponseData> GetQuestionThreadType() {
        return Single.<GetQuestionThreadTypeResponseData>create(emitter -> {
                    ApiAccessor accessor = ApiAccessor.getAccessor();
                    accessor.setHideAllMsg();
                    GetQuestionThreadTypeRequestData requestData = new GetQuestionThreadTypeRequestData();
                    GetQuestionThreadTypeResponseData responseData = (GetQuestionThreadTypeResponseData) accessor.execute(requestData);
                    if (responseData == null) {
                        responseData = new GetQuestionThreadTypeResponseData();
                    }
                    emitter.onSuccess(responseData);
                }
        ).subscribeOn(Schedulers.io());
    }

    //清除通知
    private void cancelNotification() {
        // Id 1 matches the id that setNotification posts with.
        NotificationManager manager = App.mNotificationManager;
        if (manager != null) {
            manager.cancel(1);
        }
    }

    //清除本地图片缓存
    private void delImgAndVideo() {
        // imgList is null before doPublish and after release, so nothing is deleted then.
        if (imgList == null) return;
        for (int i = 0; i < imgList.size(); i++) {
            // Only files whose path contains the temporary post-picture folder are deleted; images
            // picked from elsewhere are left alone.
            if (imgList.get(i).getUrl().contains(AppPath.POST_PICTURE_TEMP)) {
                File oFile = new File(imgList.get(i).getUrl());
                if (oFile.exists()) {
                    oFile.delete();
                }
            }
        }
    }

    //判断图片上传结果
    private int isFinishUploadImg() {
        // Returns 0 while any image still has a count other than -1. It returns -1 when all are
        // settled but at least one has no file data, and 1 when every image has file data.
        // Example: counts [-1, 1] give 0; counts [-1, -1] with the second item lacking file data
        // give -1.
        boolean isSucess = true;
        for (int i = 0; i < uploadErrorCount.size(); i++) {
            if (uploadErrorCount.get(i) == -1) {
                if (imgList.get(i).getFileData() == null) {
                    isSucess = false;
                }
            } else {
                return 0;
            }
        }
        if (!isSucess) {
            return -1;
        }
        return 1;
    }

    /**
     * Drops the context, images and feedback data, so the helper can't publish again; it runs only
     * at the end of the success and failure paths.
     */
    private void release() {
        this.mContext = null;
        this.imgList = null;
        this.uploadErrorCount = null;
        this.feedbackData = null;
    }

    private void sendError() {
        cancelNotification();
        ToastShow.show(App.instance, "发布失败");
        release();
    }

    private void sendSS() {
        cancelNotification();
        // Temporary images are deleted only on success.
        delImgAndVideo();
        ToastShow.show(mContext, "提交成功，我们将尽快回复您");
        Intent intent = new Intent(mContext, AdviceListActivity.class);
        // Opens the advice list from mContext; release must come after this because it nulls
        // mContext.
        mContext.startActivity(intent);
        release();
    }

    @SuppressLint("CheckResult")
    private void publishThread() {
        // Both the upload callbacks and doPublish can reach this call, and only the first one goes
        // on.
        if (isPost) return;
        isPost = true;

        Single.<PublishQuestionThreadResponseData>create(emitter -> {
            // A dedicated accessor with success, exception and system-error messages turned off,
            // so the outcome is reported only by the toasts in sendSS and sendError.
            ApiAccessor accessor = new ApiAccessor(App.instance, 1);
            accessor.setShowSuccessMessage(false);
            accessor.setShowExceptionMessage(false);
            accessor.setShowSystemError(false);
            accessor.setReturnError(true);
            PublishQuestionThreadRequestData requestData = new PublishQuestionThreadRequestData();
            requestData.setFid(feedbackData.getFid());
            requestData.setSubject(feedbackData.getTitle());
            requestData.setContent(feedbackData.getContent());
            // The geetest fields are sent only when a validate value is present; seccode and
            // challenge then carry fixed values.
            if (!TextUtils.isEmpty(feedbackData.getGeetest_validate())) {
                requestData.setGeetest_validate(feedbackData.getGeetest_validate());
                requestData.setGeetest_seccode("test");
                requestData.setGeetest_challenge("test");
            }
            requestData.setDominCity(feedbackData.getCityName());
            requestData.setqType(feedbackData.getqType());
            requestData.setTelephone(feedbackData.getPhone());
            // Only images whose upload produced file data contribute an attachment id; if none
            // did, no file list is set.
            if (feedbackData.getImgList().size() > 0) {
                ArrayList<String> fileList = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    if (imgList.get(i).getFileData() != null) {
                        fileList.add(imgList.get(i).getFileData().getAid());
                    }
                }
                if (fileList.size() > 0) {
                    requestData.setFile(fileList);
                }
            }

            requestData.setCityName(feedbackData.getCityName());

            PublishQuestionThreadResponseData responseData = (PublishQuestionThreadResponseData) accessor.execute(requestData);
            // A null result becomes an empty response, so the code check below runs on an object
            // instead of null.
            if (responseData == null) {
                responseData = new PublishQuestionThreadResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            // Code 1 is the only success value; any other code, or an error from the request,
            // leads to the failure path.
            if (data.getCode() == 1) {
                sendSS();
            } else {
                sendError();
            }
        }, error -> {
            sendError();
        });
    }

    //新建通知
    @SuppressLint("StringFormatInvalid")
    private void setNotification() {
        // Builds the upload notification; the Notification object and its manager are kept on App
        // so cancelNotification can reach them.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "CHANNEL_ID_UPLOAD")
                .setSmallIcon(R.drawable.icon)
                .setContentInfo(mContext.getString(R.string.draft_notify_title, 0));
        App.mNotification = builder.build();
        // Assigning FLAG_ONGOING_EVENT replaces any flags the builder set and keeps the
        // notification from being swiped away.
        App.mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        // A custom layout shows a text and a progress bar, which starts at 0 of 100 below.
        App.mNotification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.notification_post_layout);
        Intent intent = new Intent(mContext, BaseFragmentActivity.class);
        // Tapping the notification opens BaseFragmentActivity.
        App.mNotification.contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        App.mNotification.contentView.setTextViewText(R.id.notify_text,
                mContext.getString(R.string.notify_content_post, 0));
        App.mNotification.contentView.setProgressBar(R.id.notify_pb, 100, 0, false);
        App.mNotificationManager.notify(1, App.mNotification);
    }

    //上传图片，失败时重试
    private void uploadImgThread(final SeedingAddItem item, final int position) {
        // Uploads one image with the feedback's fid and city; the callback receives null on
        // failure. Retry trace: the first failure moves the count from 0 to 1 and retries, the
        // second from 1 to 2 and retries, and the third finds 2 not below the limit and marks -1.
        PatchFileUploadTask patchFileUploadTask = new PatchFileUploadTask(item.getUrl(), feedbackData.getFid(), feedbackData.getCityName(), data -> {
            if (data != null) {
                // Stores the uploaded file data at the same position so publishThread can read its
                // aid.
                imgList.get(position).setFileData(data.getFile());
                uploadErrorCount.set(position, -1);
            } else {
                if (uploadErrorCount.get(position) < maxUploadError) {
                    uploadErrorCount.set(position, uploadErrorCount.get(position) + 1);
                    uploadImgThread(item, position);
                } else {
                    uploadErrorCount.set(position, -1);
                }
            }
            // Checked after every callback: 1 publishes, -1 fails the whole feedback, and 0 waits
            // for the other uploads.
            int result = isFinishUploadImg();
            if (result == 1) {
                publishThread();
            } else if (result == -1) {
                sendError();
            }
        });
        patchFileUploadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    //外部调用
    public void doPublish() {
        // Images already carrying file data count as settled (-1) and are not uploaded again. The
        // others start at 0 and each upload is started right away.
        imgList = feedbackData.getImgList();
        setNotification();
        boolean isFinishImg = true;
        // Publishing is called here only when there are no images or all were uploaded before;
        // otherwise the upload callback that finds every image uploaded triggers it.
        if (imgList != null && imgList.size() != 0) {
            for (int i = 0; i < imgList.size(); i++) {
                SeedingAddItem item = imgList.get(i);
                if (item.getFileData() != null) {
                    uploadErrorCount.add(-1);
                } else {
                    uploadErrorCount.add(0);
                    isFinishImg = false;
                    uploadImgThread(item, i);
                }
            }
            if (isFinishImg) {
                publishThread();
            }
        } else {
            publishThread();
        }
    }
}
