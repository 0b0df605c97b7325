/*
 * Publishes or edits a business comment thread from a BusinessCommentData. doPublish merges the
 * regular and paid-certificate images into one list, shows an ongoing upload notification, and
 * uploads every image that has no FileData yet; once all uploads have settled, publishThread runs.
 * publishThread sends an album request and then the publish request on IO threads, and handles the
 * reply on the main thread. imgList and uploadErrorCount are parallel lists indexed alike, shared
 * by the upload callbacks and the completion check. Either outcome cancels the notification, posts
 * a CommentEvent and calls release, so an instance serves one publish.
 */
package com.elrimex.elrimex.util;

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
import com.elrimex.elrimex.activity.BusinessCommentActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAlbumRequestData;
import com.elrimex.elrimex.communication.data.AddAlbumResponseData;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.PublishAndEditCommentThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishAndEditCommentThreadResponseData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.model.BusinessCommentData;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.eventbus.CommentEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.task.PatchFileUploadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessPublishHelper {
    /**
     * Source of every request field: forum id, city, title, content, images, video, cost and
     * publish type.
     */
    private final BusinessCommentData commentData;
    private List<SeedingAddItem> imgList;
    private BusinessCommentActivity activity;
    private FileData videoData;//视频FileData
    /**
     * Each slot matches the imgList entry at the same index: 0 to 2 counts failed attempts while
     * an upload is pending, and -1 also marks an image that was given up on.
     */
    private List<Integer> uploadErrorCount;//上传错误次数(-1代表上传成功)
    /**
     * With a limit of 2, an image gets at most three upload attempts before it is given up.
     */
    private final Integer maxUploadError = 2;//图片最大上传错误次数
    /**
     * Set in publishThread from the first regular image's original URL and sent in the success
     * CommentEvent; it stays null when there are no regular images.
     */
    private String first_img;//第一张图片
    /**
     * Guards publishThread so the publish request is sent at most once per helper.
     */
    private boolean isPost;

    public BusinessPublishHelper(Context mContext, BusinessCommentData commentData) {
        imgList = new ArrayList<>();
        // The Context must be a BusinessCommentActivity; any other Context throws
        // ClassCastException here.
        activity = (BusinessCommentActivity) mContext;

        this.commentData = commentData;
        isPost = false;//是否正在发布
        uploadErrorCount = new ArrayList<>();//创建上传记录
    }


    /**
     * 删除原始图片和视频
     */
    private void delImgAndVideo() {
        //如果图片是复制的那么处理掉复制的图片
        for (int i = 0; imgList != null && i < imgList.size(); i++) {
            //获取文件路径
            if (imgList.get(i).getUrl().contains(AppPath.POST_PICTURE_TEMP)) {
                // Only copies under the temp picture directory are deleted; images stored
                // elsewhere are left alone.
                File f = new File(imgList.get(i).getUrl());
                if (f.exists()) {
                    f.delete();
                }
            }
        }
        //删除视频原始文件
        if (videoData != null && commentData.getVideoType() == 0) {
            // The source video file is removed only when a video was attached and its video type
            // is 0.
            File video_file = new File(commentData.getVideoFile());
            CommonUtil.deleteFileSafely(video_file);
        }
    }

    /**
     * 获取消费金额（单位为分，转化一下）
     */
    private int getCost() {
        // Going through Double.toString and BigDecimal keeps the decimal digits exact: 12.34
        // becomes "12.34", times "100.0" gives 1234.000, and the int cast yields 1234 cents; any
        // fraction below a cent is truncated.
        BigDecimal amount = new BigDecimal(Double.toString(commentData.getCost()));
        BigDecimal centsPerYuan = new BigDecimal(Double.toString(100));
        int cost = (int) amount.multiply(centsPerYuan).doubleValue();
        return cost;
    }

    /**
     * 是否上传完成
     * 0,还在上传 -1上传失败 1上传成功
     */
    private int isFinishUploadImg() {
        boolean isImgOK = true;//图片是否上传成功(没有失败或为null的)
        boolean hasImgNull = false;//有未拿到FileData的图片
        // The scan stops at the first pending slot, so the result is 0 while any upload is
        // pending. Once every slot is -1, it is -1 if an image still lacks FileData (it was given
        // up), else 1.
        for (int i = 0; i < uploadErrorCount.size(); i++) {
            if (uploadErrorCount.get(i) != -1) {
                isImgOK = false;
                break;
            }
            if (imgList.get(i).getFileData() == null) {
                hasImgNull = true;
            }
        }
        //完成（上传成功）
        if (isImgOK) {
            //有失败的图片
            if (hasImgNull) {
                return -1;
            }
            return 1;
        }
        //还在上传
        return 0;
    }

    /**
     * 发布
     */
    @SuppressLint("CheckResult")
    private void publishThread() {
        // Several upload callbacks can reach the completion check, so this flag keeps a second
        // publish from starting.
        if (isPost)
            return;
        isPost = true;

        // Accessor messages are switched off because the subscriber below shows its own toast for
        // every outcome.
        ApiAccessor accessor = new ApiAccessor(App.instance, 1);
        accessor.setShowSuccessMessage(false);
        accessor.setShowExceptionMessage(false);
        accessor.setShowSystemError(false);
        accessor.setReturnError(true);

        // The album request runs first on an IO thread; flatMap chains the publish request, so it
        // starts only after the album request has returned.
        Observable.create(new ObservableOnSubscribe<AddAlbumResponseData>() {
            @Override
            public void subscribe(ObservableEmitter<AddAlbumResponseData> emitter) throws Exception {
                AddAlbumRequestData prop = new AddAlbumRequestData();
                prop.setBid(commentData.getFid());
                prop.setCityName(commentData.getCityName());
                AddAlbumResponseData response = (AddAlbumResponseData) accessor.execute(prop);
                // RxJava 2 emitters reject null, so a null response turns into an error and
                // reaches the error consumer.
                emitter.onNext(response);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<AddAlbumResponseData, ObservableSource<PublishAndEditCommentThreadResponseData>>() {
                    @Override
                    public ObservableSource<PublishAndEditCommentThreadResponseData> apply(AddAlbumResponseData albumData) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<PublishAndEditCommentThreadResponseData>() {
                            @Override
                            public void subscribe(ObservableEmitter<PublishAndEditCommentThreadResponseData> emitter) throws Exception {
                                // 发布帖子
                                PublishAndEditCommentThreadRequestData prop = new PublishAndEditCommentThreadRequestData();
                                prop.setBid(commentData.getFid());// 版块id
                                if (!TextUtils.isEmpty(commentData.getTitle())) {
                                    String title = EmojiConverter.EMoji2String(commentData.getTitle(), activity);// 标题
                                    prop.setSubject(title);
                                } else {
                                    // An empty title is replaced by a fixed default subject
                                    // instead of being sent empty.
                                    prop.setSubject("无标题");
                                }
                                // 是否是编辑帖子
                                if (commentData.isEdit()) {
                                    // A tid is sent only when editing, which targets the existing
                                    // thread instead of creating one.
                                    prop.setTid(commentData.getTid());
                                }
                                String content = EmojiConverter.EMoji2String(commentData.getSubject(), activity);
                                prop.setContent(content);
                                //极验验证
                                if (!TextUtils.isEmpty(commentData.getGeetest_validate())) {
                                    prop.setGeetest_validate(commentData.getGeetest_validate());
                                    prop.setGeetest_seccode("test");
                                    prop.setGeetest_challenge("test");
                                }

                                // The host and the domain city are both derived from the same city
                                // name.
                                prop.setHost(CommonUtil.getCityToDomin(activity, commentData.getCityName()));
                                prop.setDominCity(commentData.getCityName());

                                // 设置帖子图片
                                if (commentData.getImgList().size() > 0 || videoData != null) {
                                    List<FileData> list_img = new ArrayList<>();
                                    for (int i = 0; i < commentData.getImgList().size(); i++) {
                                        // Only the first getImgList().size() entries are regular
                                        // images, since doPublish appended them before the
                                        // certificates. With a video, the orders shift by one: two
                                        // images and a video give orders 0 for the video, then 1
                                        // and 2.
                                        list_img.add(imgList.get(i).getFileData().setDisplay_order(videoData != null ? i + 1 : i));
                                    }
                                    if (list_img.size() > 0) {
                                        // Taken before the video is inserted, so first_img is
                                        // always a regular image, never the video.
                                        first_img = list_img.get(0).getOrig_url();
                                    }
                                    // 视频作为第一张图片（display_order是0，图片都是从1开始的）
                                    if (videoData != null) {
                                        // Inserting at index 0 puts the video first in the
                                        // attachment list with display order 0.
                                        list_img.add(0, videoData.setDisplay_order(0));
                                    }
                                    prop.setAttachmentList(list_img);
                                }

                                prop.setAccess(commentData.getNum());// 可见等级
                                prop.setCost(getCost());// 消费金额
                                // The cost flag is 1 only for publish type 2; the cost in cents is
                                // sent either way.
                                prop.setIsCost(commentData.getPublishType() == 2 ? 1 : 0);// 设置消费标识

                                // 设置付费帖子图片
                                if (commentData.getCertificateList().size() > 0) {
                                    // The sublist from the regular-image count to the end holds
                                    // exactly the certificate images, because doPublish added them
                                    // after the regular ones.
                                    List<SeedingAddItem> list = imgList.subList(commentData.getImgList().size(), imgList.size());
                                    String[] costimageresult = new String[list.size()];
                                    for (int i = 0; i < list.size(); i++) {
                                        if (commentData.isEdit()) {//编辑帖子
                                            // When editing, a URL containing "http" is an image
                                            // that already exists on the server and is sent
                                            // unchanged; local files use the URL returned by their
                                            // upload.
                                            if (list.get(i).getUrl().contains("http")) {//为编辑时原始图片
                                                costimageresult[i] = list.get(i).getUrl();
                                            } else {//标识为新图片
                                                costimageresult[i] = list.get(i).getFileData().getOrig_url();
                                            }
                                        } else {//发布帖子
                                            costimageresult[i] = list.get(i).getFileData().getOrig_url();
                                        }
                                    }
                                    //设置付费帖子图片地址
                                    prop.setCostImages(GsonUtil.getGson().toJson(costimageresult));
                                }

                                // 设置帖子类型
                                prop.setCommentType(commentData.getPublishType());

                                // 如果有设计师
                                prop.setDesignerId(commentData.getDesignerId());

                                PublishAndEditCommentThreadResponseData result = (PublishAndEditCommentThreadResponseData) accessor.execute(prop);
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishAndEditCommentThreadResponseData>() {
                    @Override
                    public void accept(PublishAndEditCommentThreadResponseData result) {
                        if (result == null) {
                            sendError("");
                            return;
                        }

                        // Success needs both code 1 and the message "SUCCESS". Otherwise each
                        // known error code maps to its own toast, and unknown codes pass an empty
                        // message, which sendError turns into the generic failure text.
                        if (result.getCode() == 1 && "SUCCESS".equals(result.getMessage())) {
                            sendSS(result);
                        } else {
                            //发帖内容不符合规范,请重新编辑
                            if (result.getError() == 2060312) {
                                sendError("发布内容不符合示例社区规范,请重新编辑");
                            }
                            //不允许发布
                            else if (result.getError() == 2060317) {
                                sendError("不允许发布");
                            }
                            //操作频率过高，请稍后再试
                            else if (result.getError() == 2020109) {
                                sendError("操作频率过高，请稍后再试");
                            }
                            //您没有该圈圈的操作权限
                            else if (result.getError() == 2050310) {
                                sendError("您没有该圈圈的操作权限");
                            }
                            //发帖@相关的人超过允许最大值
                            else if (result.getError() == 2060311) {
                                sendError("发帖@相关的人超过允许最大值");
                            }
                            //您的手机号已解绑，请重新登录后尝试此操作
                            else if (result.getError() == 1000002) {
                                sendError("您的手机号已解绑，请重新登录后尝试此操作");
                            } else {
                                sendError("");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any exception from either request ends in the generic failure path.
                        sendError("");
                    }
                });
    }


    /**
     * 发布成功
     */
    private void sendSS(PublishAndEditCommentThreadResponseData result) {
        // release must run last, because delImgAndVideo still reads imgList.
        cancelNotification();
        delImgAndVideo();
        ToastShow.show(App.instance, "发布成功");
        // The last argument is 0 on success and 1 in sendError, letting listeners tell the two
        // outcomes apart.
        EventBus.getDefault().post(new CommentEvent(result.getStatus(), result.getUrl(), result.getTid(), first_img, 0));
        // Extra refresh events are posted only when the status is "0": an edit refreshes the reply
        // list, and a new post sends an upload event.
        if ("0".equals(result.getStatus())) {
            if (commentData.isEdit()) {
                //刷新回复列表
                EventBus.getDefault().post(new MessageEvent("commentEditRefresh"));
            } else {
                UploadEvent uploadEvent = new UploadEvent(1);
                //需要审核
                uploadEvent.setEdit(true);
                EventBus.getDefault().post(uploadEvent);
            }
        }
        release();
    }

    /**
     * 发布错误
     */
    private void sendError(String msg) {
        cancelNotification();
        //不删除原始图片
        ToastShow.show(App.instance, TextUtils.isEmpty(msg) ? "发布失败" : msg);
        // The failure event carries empty strings and tid 0 with flag 1.
        EventBus.getDefault().post(new CommentEvent("", "", 0, "", 1));
        release();
    }

    /**
     * 释放参数
     */
    private void release() {
        // After this, imgList, activity and uploadErrorCount are null, so a helper serves only one
        // doPublish call.
        imgList = null;
        activity = null;
        uploadErrorCount = null;
    }

    /**
     * 关闭通知
     */
    private void cancelNotification() {
        //取消通知
        if (App.mNotificationManager != null) {
            // Notification id 1 matches the id used in setNotification.
            App.mNotificationManager.cancel(1);
        }
    }

    /**
     * 显示上传通知
     */
    @SuppressLint("StringFormatInvalid")
    private void setNotification() {
        // The notification is kept in App.mNotification under id 1 and shown through
        // App.mNotificationManager.
        App.mNotification = new NotificationCompat.Builder(activity, "CHANNEL_ID_UPLOAD")
                .setSmallIcon(R.drawable.icon)
                .setContentInfo(activity.getString(R.string.notify_title_post, 0))
                .build();
        // FLAG_NO_CLEAR keeps the user from swiping it away; only cancelNotification removes it.
        App.mNotification.flags = Notification.FLAG_NO_CLEAR;
        // 设置 notification 的 contentview 属性
        App.mNotification.contentView = new RemoteViews(activity.getPackageName(), R.layout.notification_post_layout);
        Intent notificationIntent = new Intent(activity, BaseFragmentActivity.class);
        App.mNotification.contentIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        App.mNotification.contentView.setTextViewText(R.id.notify_text, activity.getString(R.string.notify_content_post, 0));
        // A determinate progress bar starts at 0 out of 100.
        App.mNotification.contentView.setProgressBar(R.id.notify_pb, 100, 0, false);
        App.mNotificationManager.notify(1, App.mNotification);
    }

    //--------------------------上传相关--------------------------

    /**
     * 上传图片
     */
    private void uploadImgThread(final SeedingAddItem mItem, final int index) {
        // Each response updates the slot at index. On failure the count rises and the same item is
        // retried: failures at counts 0 and 1 retry, and a third failure at count 2 marks the slot
        // -1 with no FileData.
        PatchFileUploadTask patchFileUploadTask = new PatchFileUploadTask(mItem.getUrl(), commentData.getFid(), commentData.getCityName(), (UploadImageResponseData response) -> {
            if (response != null) {
                imgList.get(index).setFileData(response.getFile());
                uploadErrorCount.set(index, -1);
            } else {
                if (uploadErrorCount.get(index) < maxUploadError) {
                    uploadErrorCount.set(index, uploadErrorCount.get(index) + 1);
                    uploadImgThread(mItem, index);//continue
                } else {
                    // The slot is settled without FileData, which isFinishUploadImg reports as -1,
                    // so the whole publish fails.
                    uploadErrorCount.set(index, -1);//上传失败了
                }
            }
            //判断是否图片全部上传完成
            int status_upload = isFinishUploadImg();
            if (status_upload == 1) {//上传完成
                publishThread();
            } else if (status_upload == -1) {
                sendError("");
            }
        });
        // Uploads run in parallel on App.LIMITED_TASK_EXECUTOR, so callbacks can finish in any
        // order.
        patchFileUploadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * 开始发布
     */
    public void doPublish() {
        //把原图和付费消费图片都加上，因为发布之前要加入图片uploadErrorCount
        imgList.addAll(commentData.getImgList());
        // Regular images must come before certificate images; publishThread relies on this order
        // to split them by index.
        imgList.addAll(commentData.getCertificateList());

        //视频FileData
        videoData = commentData.getVideoData();

        //显示上传通知
        setNotification();

        // With no images at all, there is nothing to upload and the thread is published at once.
        if (imgList == null || imgList.size() == 0) {
            //发布新帖时执行这里
            publishThread();
        } else {
            //编辑或（发布新帖时执行这里）
            boolean isNoUpload = true;//是否没图片要上传
            for (int i = 0; i < imgList.size(); i++) {
                SeedingAddItem item = imgList.get(i);
                if (item.getFileData() == null) {//需要上传
                    // A slot is added for every image in order before its upload starts, so index
                    // i in uploadErrorCount always matches imgList and exists when the callback
                    // runs.
                    uploadErrorCount.add(0);//新增加一个上传错误计数
                    uploadImgThread(item, i);
                    isNoUpload = false;
                } else {
                    uploadErrorCount.add(-1);//不用上传，记为上传成功
                }
            }
            //发布新帖带图片时执行这里
            if (isNoUpload) {
                publishThread();
            }
        }
    }
}
