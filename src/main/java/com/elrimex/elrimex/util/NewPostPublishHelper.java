/*
 * Publishes a new post, a board post or an edit of an existing post, then cleans up local state
 * and reports the outcome. doPublish shows an upload notification, uploads any local images that
 * have no server file data, and retries each failed upload a limited number of times. Once every
 * upload is settled it calls one of three request chains. Each chain runs its network calls on an
 * IO thread and handles the reply on the main thread. A successful reply leads to sendSS, which
 * fires events, deletes the draft and temp files, and opens the post. A failure leads to
 * sendError. Both paths end by calling release, which nulls the helper's references.
 */
package com.elrimex.elrimex.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAlbumRequestData;
import com.elrimex.elrimex.communication.data.EditThreadRequestData;
import com.elrimex.elrimex.communication.data.EditThreadResponseData;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadResponseData;
import com.elrimex.elrimex.communication.data.PublishThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadResponseData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.fragment.PostSendDialog;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.PostThreadData;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.eventbus.DraftEvent;
import com.elrimex.elrimex.model.eventbus.PostThreadEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.task.PatchFileUploadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves a single publish attempt: after the success or error path runs, release()
 * nulls mContext, imgList, uploadErrorCount and postData, so the object cannot be reused.
 */
public class NewPostPublishHelper {
    private Context mContext;
    /**
     * Starts empty but doPublish replaces it with postData's own image list, so the FileData set
     * by upload callbacks lands on the same items the request builders and dealContent read.
     */
    private List<SeedingAddItem> imgList;
    private PostSendDialog dialog;
    private PostThreadData postData;
    private String mLink;
    /**
     * Post status returned by the server on success; it keeps "0" until a reply overwrites it, and
     * sendBroad forwards it on the UploadEvent.
     */
    private String status = "0";
    /**
     * Holds one entry per imgList index. A value of 0 to maxUploadError is the retry count of an
     * upload still in flight. A value of -1 means the item is settled, either uploaded, never
     * needing upload, or given up on. isFinishUploadImg relies on this encoding.
     */
    private List<Integer> uploadErrorCount = new ArrayList<>();
    /**
     * Set before the first request is built, so a second call into any of the three publish
     * methods, for example from another upload callback that also sees all images finished,
     * returns at once.
     */
    private boolean isPost;
    /**
     * Medal and coin score are captured from the successful reply so that sendBroad can put them
     * on the UploadEvent after the request chain has finished.
     */
    private Medal medal;
    private int score;

    /**
     * Without a dialog the success and error paths skip the dismiss and update calls, because both
     * null-check the field.
     */
    public NewPostPublishHelper(Context mContext, PostThreadData postData) {
        this.mContext = mContext;
        imgList = new ArrayList<>();
        this.postData = postData;
        isPost = false;
    }

    public NewPostPublishHelper(Context mContext, PostThreadData postData, PostSendDialog dialog) {
        this.mContext = mContext;
        imgList = new ArrayList<>();
        this.postData = postData;
        this.dialog = dialog;
        isPost = false;
    }

    /**
     * Retries allowed per image after the first attempt: the count goes 0→1 and 1→2 with a retry
     * each time, and at 2 the image is marked -1, so one image gets at most three upload attempts.
     */
    private final Integer maxUploadError = 2;

    /**
     * Sends a regular new thread. It first adds the target forum to favourites, then builds and
     * executes the publish request on an IO thread, and finally routes the reply on the main
     * thread to sendSS or dealError.
     */
    @SuppressLint("CheckResult")
    private void publishThread() {
        if (isPost) {
            return;
        }
        isPost = true;
        // Success, exception and system messages are turned off, and setReturnError(true) is set,
        // so failures come back as response objects for dealError to map, rather than being shown
        // directly by the accessor.
        ApiAccessor apiAccessor = new ApiAccessor(App.instance, 1);
        apiAccessor.setShowSuccessMessage(false);
        apiAccessor.setShowExceptionMessage(false);
        apiAccessor.setShowSystemError(false);
        apiAccessor.setReturnError(true);
        //先加入收藏
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
                    FavForumAddRequestData favForumAddRequestData = new FavForumAddRequestData();
                    // The forum that is favourited is the redirect target toPostFid when it is
                    // positive, otherwise the post's own fid.
                    favForumAddRequestData
                            .setFid(postData.getToPostFid() > 0 ? postData
                                    .getToPostFid() : postData.getFid());
                    favForumAddRequestData.setCityName(postData.getPostCity());
                    apiAccessor.execute(favForumAddRequestData);
                    e.onNext(1);
                    e.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Integer, Observable<PublishThreadResponseData>>() {
                    @Override
                    public Observable<PublishThreadResponseData> apply(Integer o) throws Exception {

                        return Observable.create(new ObservableOnSubscribe<PublishThreadResponseData>() {
                            @Override
                            public void subscribe(ObservableEmitter<PublishThreadResponseData> e) throws Exception {
                                PublishThreadRequestData data = new PublishThreadRequestData();
                                data.setDominCity(postData.getPostCity());
                                // When there is no redirect target the post's fid is sent as fid.
                                // When there is one, the target becomes fid and the original fid
                                // travels as bid.
                                if (postData.getToPostFid() == 0L) {
                                    data.setFid(postData.getFid());
                                } else {
                                    data.setFid(postData.getToPostFid());
                                    data.setBid(postData.getFid());
                                }
                                data.setSubject(postData.getTitle_post());
                                String content = postData.getContent_save_or_post();
                                data.setContent(dealContent(content));
                                if (!TextUtils.isEmpty(postData.getGeetest_validate())) {
                                    data.setGeetest_validate(postData.getGeetest_validate());
                                    data.setGeetest_seccode("test");
                                    data.setGeetest_challenge("test");
                                }
                                // File type 1 is the default and becomes 2 when the post has any
                                // image or a video, even if none of the images ended up with
                                // FileData.
                                data.setFileType(1);

                                if (!postData.getImgList().isEmpty() ||
                                        (postData.getVideoData() != null)) {
                                    data.setFileType(2);
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < imgList.size(); i++) {
                                        if (imgList.get(i).getFileData() == null) {
                                            continue;
                                        }
                                        list.add(imgList.get(i).getFileData().getAid());
                                    }
                                    if (postData.getVideoData() != null) {
                                        // The video attachment id is inserted at the front.
                                        // Example: images with aids A and B plus video V are sent
                                        // as [V, A, B].
                                        list.add(0, postData.getVideoData().getAid());
                                    }
                                    // The file list is attached only when at least one id was
                                    // collected, so images that all lack FileData send file type 2
                                    // with no file list.
                                    if (!list.isEmpty())
                                        data.setFile(list);
                                }
                                data.setAttentionUids(postData.getAttentionUids());
                                data.setIsPrivate(postData.getIsPrivate());

                                if (!TextUtils.isEmpty(postData.getTags())) {
                                    data.setTagsInput(postData.getTags());
                                }

                                data.setGatherId(postData.getGatherId());

                                // The flag is 1 exactly when selected tag ids are present,
                                // otherwise it is 0.
                                if (!TextUtils.isEmpty(postData.getSelectedTagIds())) {
                                    data.setSelectedTagIds(postData.getSelectedTagIds());
                                    data.setHasShengMingTag(1);
                                } else {
                                    data.setHasShengMingTag(0);
                                }
                                // The accessor result is cast to the reply type. The subscriber's
                                // error consumer covers anything thrown while the request is built
                                // or executed.
                                e.onNext((PublishThreadResponseData) apiAccessor.execute(data));
                                e.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishThreadResponseData>() {
                    @Override
                    public void accept(PublishThreadResponseData data) throws Exception {
                        // A reply counts as a success only when the code is 1 and the message is
                        // exactly "SUCCESS". Any other reply, including null, goes to dealError,
                        // which maps it by its error code.
                        if (data != null && data.getCode() == 1 && "SUCCESS".equals(data.getMessage())) {
                            mLink = data.getThread().getUrl();
                            status = data.getThread().getStatus();
                            postData.setTid(data.getThread().getTid());
                            medal = data.getMedal();
                            score = data.getCoin_score().getScore();
                            sendSS();
                        } else {
                            //发布失败
                            dealError(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception in either step of the chain is reported as the generic
                        // unstable-network message through dealError(null).
                        dealError(null);
                    }
                });

    }

    /**
     * Publishes, or re-publishes when editing, a post in a board. It first adds the board to the
     * user's albums, then sends a request whose attachments are FileData objects carrying a
     * display order instead of plain ids.
     */
    @SuppressLint("CheckResult")
    private void publishBoard() {
        if (isPost) {
            return;
        }
        isPost = true;
        final ApiAccessor apiAccessor = new ApiAccessor(App.instance, 1);
        apiAccessor.setShowSuccessMessage(false);
        apiAccessor.setShowExceptionMessage(false);
        apiAccessor.setShowSystemError(false);
        apiAccessor.setReturnError(true);
        // As in publishThread, this first request's result is ignored, and the emitted 1 only
        // starts the publish step.
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            AddAlbumRequestData favForumAddRequestData = new AddAlbumRequestData();
            favForumAddRequestData.setBid(postData.getFid());
            favForumAddRequestData.setCityName(postData.getPostCity());
            apiAccessor.execute(favForumAddRequestData);
            e.onNext(1);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Integer, Observable<PublishAndEditThreadResponseData>>() {
                    @Override
                    public Observable<PublishAndEditThreadResponseData> apply(Integer o) throws Exception {

                        return Observable.create(new ObservableOnSubscribe<PublishAndEditThreadResponseData>() {
                            @Override
                            public void subscribe(ObservableEmitter<PublishAndEditThreadResponseData> e) throws Exception {
                                PublishAndEditThreadRequestData data = new PublishAndEditThreadRequestData(false);
                                data.setBid(postData.getFid());
                                data.setSubject(postData.getTitle_post());
                                String content = postData.getContent_save_or_post();
                                // When editing, the image host prefixes are stripped from the
                                // content before dealContent runs, and the tid is set so the
                                // server updates the existing post instead of creating one.
                                if (postData.isEdit()) {
                                    if (content.contains("https://img.forum.example/m480x")) {
                                        content = content.replaceAll("https://img.forum.example/m480x", "");
                                    }
                                    if (content.contains("https://img.forum.example/no")) {
                                        content = content.replaceAll("https://img.forum.example/no", "");
                                    }
                                    data.setTid(postData.getTid());
                                }
                                data.setContent(dealContent(content));
                                if (!TextUtils.isEmpty(postData.getGeetest_validate())) {
                                    data.setGeetest_validate(postData.getGeetest_validate());
                                    data.setGeetest_seccode("test");
                                    data.setGeetest_challenge("test");
                                }

                                // Both the host derived from the post's city and the city itself
                                // are sent with the request.
                                data.setHost(CommonUtil.getCityToDomin(mContext, postData.getPostCity()));
                                data.setDominCity(postData.getPostCity());

                                if (!postData.getImgList().isEmpty() ||
                                        (postData.getVideoData() != null)) {

                                    List<FileData> list = new ArrayList<>();
                                    for (int i = 0; i < postData.getImgList().size(); i++) {
                                        if (imgList.get(i).getFileData() == null) {
                                            continue;
                                        }
                                        // The display order leaves slot 0 for the video when there
                                        // is one. Example: a video and images at indexes 0 and 1
                                        // get orders 0, 1 and 2. Without a video the images get 0
                                        // and 1. Images without FileData are skipped but their
                                        // indexes stay reserved.
                                        list.add(imgList.get(i).getFileData().setDisplay_order(postData.getVideoData() != null ? i + 1 : i));
                                    }
                                    if (postData.getVideoData() != null) {
                                        list.add(0, postData.getVideoData().setDisplay_order(0));
                                    }
                                    data.setAttachmentList(list);
                                }
                                data.setAttentionUids(postData.getAttentionUids());
                                data.setIsPrivate(postData.getIsPrivate());
                                if (!TextUtils.isEmpty(postData.getTags())) {
                                    data.setTagsInput(postData.getTags());
                                }
                                PublishAndEditThreadResponseData response = (PublishAndEditThreadResponseData) apiAccessor.execute(data);
                                // RxJava 2 rejects null in onNext, so a null reply is replaced by
                                // an empty response object. That object then fails the success
                                // check and is handled by dealError.
                                e.onNext(response == null ? (new PublishAndEditThreadResponseData()) : response);
                                e.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishAndEditThreadResponseData>() {
                    @Override
                    public void accept(PublishAndEditThreadResponseData data) throws Exception {
                        if (data != null && data.getCode() == 1 && "SUCCESS".equals(data.getMessage())) {
                            mLink = data.getUrl();
                            status = data.getStatus();
                            postData.setTid(data.getTid());
                            medal = data.getMedal();
                            score = data.getCoin_score().getScore();
                            sendSS();
                        } else {
                            //发布失败
                            dealError(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(null);
                    }
                });


    }

    /**
     * Edits an existing non-board thread (tid > 0). It favourites the post's fid, then sends the
     * edited subject, content and attachments with the same main-thread success and error handling
     * as publishThread.
     */
    @SuppressLint("CheckResult")
    private void editThread() {
        if (isPost) {
            return;
        }
        isPost = true;
        final ApiAccessor apiAccessor = new ApiAccessor(App.instance, 1);
        apiAccessor.setShowSuccessMessage(false);
        apiAccessor.setShowExceptionMessage(false);
        apiAccessor.setShowSystemError(false);
        apiAccessor.setReturnError(true);
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            FavForumAddRequestData favForumAddRequestData = new FavForumAddRequestData();
            favForumAddRequestData.setFid(postData.getFid());
            favForumAddRequestData.setCityName(postData.getPostCity());
            apiAccessor.execute(favForumAddRequestData);
            e.onNext(1);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Integer, Observable<EditThreadResponseData>>() {
                    @Override
                    public Observable<EditThreadResponseData> apply(Integer o) throws Exception {

                        return Observable.create(new ObservableOnSubscribe<EditThreadResponseData>() {
                            @Override
                            public void subscribe(ObservableEmitter<EditThreadResponseData> e) throws Exception {
                                EditThreadRequestData data = new EditThreadRequestData();
                                data.setDominCity(postData.getPostCity());
                                data.setSubject(postData.getTitle_post());
                                String content = postData.getContent_save_or_post();
                                // The image host prefixes, followed by the city path, are removed
                                // from the content so that existing images are sent as relative
                                // paths before dealContent rewrites new local images.
                                if (content.contains("https://img.forum.example/m480x/" + postData.getPostCity())) {
                                    content = content.replaceAll("https://img.forum.example/m480x/" + postData.getPostCity(), "");
                                }
                                if (content.contains("https://img.forum.example/no/" + postData.getPostCity())) {
                                    content = content.replaceAll("https://img.forum.example/no/" + postData.getPostCity(), "");
                                }
                                data.setContent(dealContent(content));
                                data.setTid(postData.getTid());
                                data.setFileType(1);

                                if (!postData.getImgList().isEmpty() ||
                                        (postData.getVideoData() != null)) {
                                    data.setFileType(2);

                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < imgList.size(); i++) {
                                        if (imgList.get(i).getFileData() == null) {
                                            continue;
                                        }
                                        list.add(imgList.get(i).getFileData().getAid());
                                    }
                                    if (postData.getVideoData() != null) {
                                        list.add(0, postData.getVideoData().getAid());
                                    }
                                    if (!list.isEmpty())
                                        data.setFile((ArrayList<String>) list);
                                }
                                data.setAttentionUids(postData.getAttentionUids());
                                data.setIsPrivate(postData.getIsPrivate());
                                String gatherId = postData.getGatherId();
                                // A gather id of "0" is sent as "-1" only when the post has an
                                // edit gather id. Example: editGatherId "12" with gatherId "0"
                                // sends "-1". With editGatherId empty, "0" is sent unchanged.
                                if (!TextUtils.isEmpty(postData.getEditGatherId()) &&
                                        TextUtils.equals("0", postData.getGatherId())) {
                                    gatherId = "-1";
                                }
                                data.setGatherId(gatherId);
                                if (!TextUtils.isEmpty(postData.getSelectedTagIds())) {
                                    data.setSelectedTagIds(postData.getSelectedTagIds());
                                }

                                // Unlike publishThread, this flag is 1 here whether or not
                                // selected tag ids are present.
                                data.setHasShengMingTag(1);
                                e.onNext((EditThreadResponseData) apiAccessor.execute(data));
                                e.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditThreadResponseData>() {
                    @Override
                    public void accept(EditThreadResponseData data) throws Exception {
                        if (data != null && data.getCode() == 1 && "SUCCESS".equals(data.getMessage())) {
                            mLink = data.getThread().getUrl();
                            status = data.getThread().getStatus();
                            postData.setTid(data.getThread().getTid());
                            medal = data.getMedal();
                            score = data.getCoin_score().getScore();
                            sendSS();
                        } else {
                            //发布失败
                            dealError(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(null);
                    }
                });
    }

    /**
     * Rewrites local media references in the post body into server paths, using the FileData that
     * uploads stored, and then converts emoji into their string form. It runs inside each request
     * builder, so by then every local image has been uploaded or the publish has been abandoned.
     */
    private String dealContent(String content) {
        if (postData.getVideoData() != null) {
            // For a video whose file is already remote, the text "name.png" becomes "name". For a
            // local video, the cover image path in the content is replaced by the video's original
            // URL.
            if (postData.getVideoFile().startsWith("http")) {
                content = content.replace(postData.getVideoData().getFile_name() + ".png",
                        postData.getVideoData().getFile_name());
            } else {
                content = content.replace(postData.getmCoverImagePath(), postData.getVideoData().getOrig_url());
            }
        }

        if (imgList != null && !imgList.isEmpty()) {
            for (int i = 0; i < imgList.size(); i++) {
                if (!TextUtils.isEmpty(imgList.get(i).getUrl())) {
                    if (imgList.get(i).getUrl().startsWith("file://")) {
                        String picLink = imgList.get(i).getFileData().getFile_uri() + "middle_"
                                + imgList.get(i).getFileData().getFile_name();
                        // Board posts without a redirect target get "/" + city prepended. Example:
                        // city "sh" turns "/a/middle_x.jpg" into "/sh/a/middle_x.jpg".
                        if (CommonUtil.isBoard(postData.getFid()) && postData.getToPostFid() == 0) {
                            picLink = "/" + postData.getPostCity() + picLink;
                        }
                        content = content.replace(imgList.get(i).getUrl(),
                                picLink);
                    }
                }
            }
        }

        // Emoji conversion runs last, after every path replacement.
        return EmojiConverter.EMoji2String(content, mContext);
    }

    /**
     * Chooses the message shown in the dialog. A null reply, which covers exceptions and failed
     * uploads, gets the generic network message with error type 4.
     */
    private void dealError(JSONResponseData data) {
        if (data == null) {
            sendError("糟糕，当前网络不稳定，请重新发布", 4);
            return;
        }
        long err = data.getError();
        // These two error codes get a fixed message asking the user to edit the content, and are
        // sent with error type 0 instead of 4.
        if (err == 2060312 || err == 2060513) {
            sendError("发布内容存在敏感信息或外网链接，\n请编辑后发布", 0);
            return;
        }
        String message = "糟糕，当前网络不稳定，请重新发布";
        // Any other code is looked up through CommonUtil.getErrMessage. If the lookup returns
        // empty, the generic network message is kept.
        String errString = CommonUtil.getErrMessage(String.valueOf(err), mContext);
        if (!TextUtils.isEmpty(errString)) {
            message = errString;
        }
        sendError(message, 4);
    }

    /**
     * Builds the ongoing publish notification and stores it in the shared App.mNotification. Its
     * title text depends on whether the post has a draft id above 0, and both format calls receive
     * publishType 0.
     */
    @SuppressLint("StringFormatInvalid")
    private void setNotification() {
        int publishType = 0;
        App.mNotification = new NotificationCompat.Builder(mContext, "CHANNEL_ID_UPLOAD")
                .setSmallIcon(R.drawable.icon)
                .setContentInfo(mContext.getString(postData.getDraftId() > 0 ?
                                R.string.notify_title_post : R.string.draft_notify_title,
                        publishType)).build();

        // FLAG_ONGOING_EVENT keeps the notification from being swiped away, so it stays until
        // cancelNotification removes it on success or error.
        App.mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        App.mNotification.contentView = new RemoteViews(
                mContext.getPackageName(), R.layout.notification_post_layout);
        Intent notificationIntent = new Intent(mContext,
                BaseFragmentActivity.class);
        // Tapping the notification opens BaseFragmentActivity. FLAG_IMMUTABLE is required for
        // PendingIntents on newer Android versions.
        App.mNotification.contentIntent = PendingIntent.getActivity(mContext,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        App.mNotification.contentView.setTextViewText(R.id.notify_text, mContext.getString(R.string.notify_content_post, publishType));
        // The progress bar starts at 0 of 100.
        App.mNotification.contentView.setProgressBar(R.id.notify_pb, 100, 0, false);
        // Notification id 1 has to match the id that cancelNotification cancels.
        App.mNotificationManager.notify(1, App.mNotification);


    }

    /**
     * Success path. It dismisses the dialog, posts a PostThreadEvent of type 2, records tracking,
     * deletes the edit draft, cancels the notification, removes temp media, posts a DraftEvent,
     * stores today's post marker, and broadcasts the UploadEvent.
     */
    private void sendSS() {
        if (dialog != null) {
            dialog.dismiss();
        }
        EventBus.getDefault().post(new PostThreadEvent().setType(2));
        eventTracking();
        delEditData(postData.getDraftId());
        cancelNotification();
        delImgAndVideo();
        EventBus.getDefault().post(new DraftEvent());
        record();
        sendBroad();
        // release must stay last, because every step above reads postData, mContext or imgList,
        // and release nulls them.
        release();
    }

    /**
     * Failure path. The dialog shows the message and error type, and the notification is
     * cancelled. Unlike sendSS, the draft and temp files are kept, so the user can retry from the
     * same draft.
     */
    private void sendError(String text, int errorType) {
        if (dialog != null) {
            dialog.update(text, errorType);
        }
        cancelNotification();
        EventBus.getDefault().post(new DraftEvent());
        release();
    }

    private void cancelNotification() {
        if (App.mNotificationManager != null) {
            App.mNotificationManager.cancel(1);
        }
    }

    /**
     * Sends a statistics label for new posts only, because edits return early. Any exception is
     * logged and swallowed so that tracking cannot stop the rest of sendSS.
     */
    private void eventTracking() {
        try {
            if (postData.isEdit()) {
                return;
            }
            int imgCount = postData.getImgList() != null && !postData.getImgList().isEmpty() ? postData.getImgList().size() : 0;
            int videoCount = postData.getVideoData() != null ? 1 : 0;
            String cityName = AppContent.getCityName();
            long fid = postData.getFid();
            long id = postData.getTid();
            // The label prefix is picked from draft, publish type 2 or otherwise, followed by
            // city, fid, tid, image count and video count. Example: a draft in city "sh" with fid
            // 5, tid 9, two images and no video gives "410056_sh_5_9_2_0_null".
            String label = postData.isDraft() ? "410056_" + cityName + "_" + fid + "_" + id + "_" + imgCount + "_" + videoCount + "_null"
                    : postData.getPublishType() == 2 ? "410053_" + cityName + "_" + fid + "_" + id + "_" + imgCount + "_" + videoCount + "_null"
                    : "410055_" + cityName + "_" + fid + "_" + id + "_" + imgCount + "_" + videoCount + "_null";
            CommonUtil.setStatistics(label);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Deletes the stored edit draft only when the id is positive. A SQLException is logged rather
     * than thrown, so the success path continues.
     */
    private void delEditData(long did) {
        try {
            if (did > 0)
                new ThreadEditDraftDao(App.mDatabaseHelper).delete1(did);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    //删除所有发帖图片和视频
    private void delImgAndVideo() {
        for (int i = 0; imgList != null && i < imgList.size(); i++) {
            if (imgList.get(i).getUrl().contains(AppPath.POST_PICTURE_TEMP)) {
                File file = new File(imgList.get(i).getUrl().replace("file://", ""));
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        if (postData.getVideoData() != null) {
            // The video file is deleted only when the video type is 0.
            if (postData.getVideoType() == 0) {
                File file = new File(postData.getVideoFile());
                CommonUtil.deleteFileSafely(file);
            }
        }

    }

    /**
     * Drops the references this helper holds once publishing has ended. The dialog, medal and
     * score fields are not cleared.
     */
    private void release() {
        mContext = null;
        imgList = null;
        uploadErrorCount = null;
        postData = null;
    }

    /**
     * Builds the UploadEvent that tells the rest of the app about the published post. For new
     * posts it also saves that event and opens the post's detail page.
     */
    private void sendBroad() {
        String picLink;

        // The preview image is the video URL plus ".png" when there is a video. Otherwise it is
        // the first image's original URL, or "" when that image has no FileData.
        if (postData.getVideoData() != null) {
            picLink = postData.getVideoData().getOrig_url() + ".png";
        } else {
            picLink = imgList != null && imgList.size() > 0 && imgList.get(0).getFileData() != null ? imgList
                    .get(0).getFileData().getOrig_url()
                    : "";
        }
        UploadEvent uploadEvent = new UploadEvent(1);
        uploadEvent.setSubject(postData.getTitle_post());
        uploadEvent.setLink(mLink);
        uploadEvent.setContent(postData.getAbstract_1());
        uploadEvent.setPicLink(picLink);
        uploadEvent.setForum(1);
        // The post's fid is reported as bid when it is a board and as fid otherwise, and the other
        // field is 0.
        uploadEvent.setBid(CommonUtil.isBoard(postData.getFid()) ? postData.getFid() : 0);
        uploadEvent.setFid(!CommonUtil.isBoard(postData.getFid()) ? postData.getFid() : 0);
        uploadEvent.setTid(postData.getTid());
        uploadEvent.setHasVideo(postData.getVideoData() != null);
        uploadEvent.setEdit(postData.isEdit());
        uploadEvent.setDiaryReply(false);
        // For video posts, the pic link set above is replaced by the video's original URL, which
        // is also set as the video URL.
        if (uploadEvent.isHasVideo()) {
            uploadEvent.setPicLink(postData.getVideoData().getOrig_url());
            uploadEvent.setVideoUrl(postData.getVideoData().getOrig_url());
        }
        uploadEvent.setScore(score);
        uploadEvent.setCityName(postData.getPostCity());
        uploadEvent.setIsPrivate(postData.getIsPrivate());
        uploadEvent.setStatus(status);
        // The medal is attached, and saved under "POST_DECORATION_DATA", only when the server
        // returned one and SeedingPostUtils.todayNeedShow() allows it.
        if (medal != null && SeedingPostUtils.todayNeedShow()) {
            uploadEvent.setDecorationData(GsonUtil.getGson().toJson(medal.setPost(true)));
            SpUtil.editor().putString("POST_DECORATION_DATA", GsonUtil.getGson().toJson(medal.setPost(true))).apply();
        }
        EventBus.getDefault().post(uploadEvent);
        // A new post saves "tid_" plus the event JSON under "TAG_POST" and opens the detail page.
        // An edit opens nothing and shows a toast only when it came from a draft.
        if (!postData.isEdit()) {
            SpUtil.editor().putString("TAG_POST", postData.getTid() + "_" + GsonUtil.getGson().toJson(uploadEvent)).apply();
            ActivityStartTools.gotoDetailActivity(mContext, new DetailParam(postData.getFid(), postData.getTid(), postData.getPostCity()).setPicType(false));
        } else {
            if (postData.isDraft()) {
                ToastShow.show(mContext, "发帖成功");
            }
        }
    }

    /**
     * Writes the user's post marker for today into "PrefsFile" under the key userId +
     * "_time_fatie".
     */
    private void record() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DATE);
        // The fields are joined without zero padding. Example: month 3 and day 7 append "37" to
        // the year.
        String time = String.valueOf(y) + m + d;

        long userId = LoginUser.getUserId();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(userId + "_time_fatie", userId + "_" + time);
        editor.apply();

    }

    /**
     * Entry point. It shows the notification, defaults an empty gather id to "0", and takes the
     * post's image list. It then starts uploads for local images that have no FileData, or goes
     * straight to the publish call when none need uploading. The same dispatch rule is used here
     * and in uploadImgThread.
     */
    public void doPublish() {
        setNotification();

        // An empty gather id becomes "0" before any request is built. editThread compares the
        // gather id against "0" when it decides whether to send "-1".
        if (TextUtils.isEmpty(postData.getGatherId())) {
            postData.setGatherId("0");
        }
        imgList = postData.getImgList();

        if (imgList != null && !imgList.isEmpty()) {
            boolean isPostThread = true;
            for (int index = 0; index < imgList.size(); index++) {
                SeedingAddItem addItem = imgList.get(index);
                if (addItem.getFileData() == null &&
                        addItem.getUrl().startsWith("file://")) {
                    isPostThread = false;
                    uploadErrorCount.add(0);
                    uploadImgThread(addItem, index);
                } else {
                    uploadErrorCount.add(-1);
                }
            }
            // Publishing here happens only when no upload was started. Otherwise the last upload
            // callback starts it. Boards without a redirect target go to publishBoard, a positive
            // tid goes to editThread, and everything else goes to publishThread.
            if (isPostThread) {
                if (CommonUtil.isBoard(postData.getFid()) && postData.getToPostFid() == 0) {
                    publishBoard();
                } else {
                    if (postData.getTid() > 0) {
                        editThread();
                    } else {
                        publishThread();
                    }
                }
            }

        } else {
            // With no images, the same dispatch runs immediately.
            if (CommonUtil.isBoard(postData.getFid()) && postData.getToPostFid() == 0) {
                publishBoard();
            } else {
                if (postData.getTid() > 0) {
                    editThread();
                } else {
                    publishThread();
                }
            }
        }
    }

    private void uploadImgThread(SeedingAddItem seedingAddItem, int finalI) {
        PatchFileUploadTask patchFileUploadTask = new PatchFileUploadTask(seedingAddItem
                .getUrl().replace("file://", ""), postData.getFid(),
                postData.getPostCity(), (UploadImageResponseData data) -> {
            if (data != null) {
                imgList.get(finalI).setFileData(data.getFile());
                uploadErrorCount.set(finalI, -1);
            } else {
                int errorCount = uploadErrorCount.get(finalI);
                // A failed upload is retried while its count is below maxUploadError. Example: 0
                // becomes 1 with a retry, 1 becomes 2 with a retry, and at 2 it is set to -1 with
                // the image still lacking FileData.
                if (errorCount < maxUploadError) {
                    uploadErrorCount.set(finalI, uploadErrorCount.get(finalI) + 1);
                    uploadImgThread(imgList.get(finalI), finalI);
                } else {
                    uploadErrorCount.set(finalI, -1);
                }
            }
            // This check also runs right after a retry is started. The retried entry is no longer
            // -1, so the result is 0 and nothing happens until that retry answers.
            int isFinishUploadImg = isFinishUploadImg();
            if (isFinishUploadImg == 1) {
                if (CommonUtil.isBoard(postData.getFid()) && postData.getToPostFid() == 0) {
                    publishBoard();
                } else {
                    if (postData.getTid() > 0) {
                        editThread();
                    } else {
                        publishThread();
                    }
                }
            } else if (isFinishUploadImg == -1) {
                // At least one image ran out of retries, so no request is sent and the generic
                // network error is shown.
                dealError(null);
            }
        }
        );
        patchFileUploadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    //-1:失败 0:上传中 1:继续发帖
    private int isFinishUploadImg() {
        // Returns 0 as soon as any entry is still in flight, so a result of 1 or -1 only comes
        // after every upload has settled.
        boolean hasFail = false;
        for (int i = 0; i < uploadErrorCount.size(); i++) {
            if (uploadErrorCount.get(i) != -1) {
                return 0;
            }
            // A settled item that is local and still has no FileData is a failed upload. One such
            // item makes the result -1, otherwise it is 1.
            if (imgList.get(i).getFileData() == null &&
                    imgList.get(i).getUrl().startsWith("file://")) {
                hasFail = true;
            }
        }
        return hasFail ? -1 : 1;
    }
}
