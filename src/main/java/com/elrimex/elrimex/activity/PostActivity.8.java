package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.GetBoardPublishFidResponseData;
import com.elrimex.elrimex.communication.data.GetPublishPermResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.task.GetBoardPublishFidTask;
import com.elrimex.elrimex.task.GetPublishPermTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.MyInputMethodRelativeLayout;
import com.elrimex.elrimex.view.OnSingleClickListener;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post editor screen whose body is a WebView page; native buttons drive the page by loading
 * "javascript:editor.callback..." URLs into it.
 */
public class PostActivity extends BaseFragmentActivity {

    private JSONObject json;
    private boolean isKeyboardShow, showBandList, showFace, isGroupThread, isEditThread;
    private boolean isEdit;
    private boolean isDiary;
    private boolean isPost;
    private ImageView quit, postPic, postPhoto, postFace, cost, at, topic, faceEmoji, faceNew, faceDelete, post_more;
    private TextView post, more;
    private View postto;
    private RelativeLayout faceLyt;
    private MyInputMethodRelativeLayout activity_post;
    private WebView mWebView;
    private int initType;
    private int type;
    private int expRate;
    private int boardType;
    private int publishType;
    private int addImgType;
    private String content;
    private String title;//标题
    private String bussinessId;
    private String theme;
    private String localName;
    private String postDraftPath;
    private List<EditAttachment> attachmentList;
    private String draftVersion;//草稿版本
    private String videoImg;//视频默认封面

    private int picNum;
    private String CloseVideo;//是否显示发布视频功能：true 不显示    false 显示
    private String mPostCity;

    private String videoFile;
    private int videoNum;
    private String show;

    /**
     * A value of -1 makes pageInit skip the diary config fetch and go straight to afterInit.
     */
    private long mFid;

    /**
     * Read by index alongside the paths split from postDraftPath, so it must hold at least as many
     * entries as there are draft photos.
     */
    private final ArrayList<String> describeList;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler;

    private void onClick() {

        activity_post.setOnSizeChangedListenner((changed, w, h) -> onInputSizeChanged(changed, w, h));

        quit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The type is stored before asking the page for its content, so it is already set
                // when the page replies. Quit uses 3 with argument 1; posting uses 4 or 7 with
                // argument 2.
                setType(PostActivity.this, 3);
                getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getAllContent(1)");
            }
        });

        post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (isEdit(PostActivity.this)) {
                    // When editing, the check runs only if a video is counted and its path has no
                    // "http". A video already given as a web address may be posted without video
                    // data.
                    if (0 != getVideoNum(PostActivity.this) && !getVideoFile(PostActivity.this).contains("http")) {
                        if (null == getVideoData(PostActivity.this)) {
                            ToastShow.show(PostActivity.this, getVideoPrompt(PostActivity.this));
                            return;
                        }
                    }
                    setType(PostActivity.this, 4);
                    getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getAllContent(2)");
                } else {
                    // For a new post, any non-empty video path needs video data; otherwise a
                    // prompt is shown and nothing is posted.
                    if (!TextUtils.isEmpty(getVideoFile(PostActivity.this))) {//添加了视频
                        if (null == getVideoData(PostActivity.this)) {
                            ToastShow.show(PostActivity.this, getVideoPrompt(PostActivity.this));
                            return;
                        }
                    }
                    setType(PostActivity.this, 7);
                    getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getAllContent(2)");
                }
            }
        });

        postFace.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401100");
                getWebView(PostActivity.this).loadUrl("javascript:editor.callback.showSmile()");
            }
        });

        postPic.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Message msg = new Message();
                msg.what = 19;
                getHandler(PostActivity.this).sendMessage(msg);
            }
        });

        postPhoto.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Message msg = new Message();
                msg.what = 20;
                getHandler(PostActivity.this).sendMessage(msg);
            }
        });

        cost.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401168");
                invokeRecover(PostActivity.this);
                // The 100 ms delay lets the keyboard and face panel closed by invokeRecover settle
                // before the next screen opens. The same pattern is used for topics and the "more"
                // buttons.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(PostActivity.this, PostDiaryBillActivity.class);
                    intent.putExtra("diaryCostStr", getDiaryCostJsonStr(PostActivity.this));
                    intent.putExtra("list", getCategoryList(PostActivity.this));
                    intent.putExtra("publishType", getPublishType(PostActivity.this));
                    intent.putExtra("isPost", isPost(PostActivity.this));
                    intent.putExtra("categoryId", getCategoryId(PostActivity.this));
                    startActivityForResult(intent, 105);
                }, 100);
            }
        });

        topic.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401385");
                // At most 10 topics; the picker does not open once 10 are added.
                if (getTopicList(PostActivity.this).size() >= 10) {
                    ToastShow.show(PostActivity.this, "最多添加10个话题");
                    return;
                }
                invokeRecover(PostActivity.this);
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(PostActivity.this, PostTopicActivity.class);
                    startActivityForResult(intent, 107);
                }, 100);
            }
        });

        at.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401386");
                // Publish types 2 and 5 need a category before anyone can be @-mentioned.
                if ((getPublishType(PostActivity.this) == 2 || getPublishType(PostActivity.this) == 5)
                        && "".equals(getTheme(PostActivity.this))) {
                    ToastShow.show(PostActivity.this, "请选择发帖分类");
                    return;
                }
                if (isGroupThread) {
                    // A new group-thread post first resolves the board's publish fid and city,
                    // then asks that fid for its @ limit. Every other group case falls back to a
                    // limit of 20 and the current app city.
                    if (!isEdit(PostActivity.this) && isPost) {
                        new GetBoardPublishFidTask(getBid(PostActivity.this), result -> {
                            if (result != null) {
                                GetBoardPublishFidResponseData data = (GetBoardPublishFidResponseData) result;
                                if (!TextUtils.isEmpty(data.getPublish_fid())) {
                                    String cityName = data.getCity_name();
                                    new GetPublishPermTask(data.getPublish_fid(), cityName, result1 -> {
                                        // If the permission lookup returns null, the @ picker is
                                        // not opened at all; there is no fallback here.
                                        if (result1 != null) {
                                            GetPublishPermResponseData data1 = (GetPublishPermResponseData) result1;
                                            setMaxNum2(PostActivity.this, data1.getAt_num());
                                            setToAtCityName(PostActivity.this, cityName);
                                            runDoAt(PostActivity.this);
                                        }
                                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
                                } else {
                                    setMaxNum2(PostActivity.this, 20);
                                    setToAtCityName(PostActivity.this, AppContent.getCityName());
                                    runDoAt(PostActivity.this);
                                }
                            } else {
                                setMaxNum2(PostActivity.this, 20);
                                setToAtCityName(PostActivity.this, AppContent.getCityName());
                                runDoAt(PostActivity.this);
                            }
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
                    } else {
                        setMaxNum2(PostActivity.this, 20);
                        setToAtCityName(PostActivity.this, AppContent.getCityName());
                        runDoAt(PostActivity.this);
                    }
                } else {
                    // Non-group posts take the @ limit from the thread's own fid and the post
                    // city. A null result again leaves the picker closed.
                    new GetPublishPermTask(String.valueOf(getFid(PostActivity.this)), getPostCity(PostActivity.this), result -> {
                        if (result != null) {
                            GetPublishPermResponseData data = (GetPublishPermResponseData) result;
                            setMaxNum2(PostActivity.this, data.getAt_num());
                            setToAtCityName(PostActivity.this, getPostCity(PostActivity.this));
                            runDoAt(PostActivity.this);
                        }
                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
                }
            }
        });

        faceEmoji.setOnClickListener(new ChangeFaceTypeListener());
        faceNew.setOnClickListener(new ChangeFaceTypeListener());
        faceDelete.setOnClickListener(view -> onFaceDeleteClick(view));

        more.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                invokeRecover(PostActivity.this);
                new Handler().postDelayed(() -> {
                    setStatistics("410142");
                    Intent intent = new Intent(PostActivity.this, PosttoActivity.class);
                    intent.putExtra("theme", getLocalName(PostActivity.this));
                    if (isGroupThread) {
                        // Group threads pass the board id under the "fid" key, so the receiving
                        // screen gets a board id rather than a forum id in this case. post_more
                        // below does the same.
                        intent.putExtra("fid", getBid(PostActivity.this));
                    } else {
                        intent.putExtra("fid", getFid(PostActivity.this));
                    }
                    intent.putExtra("mPostCity", getFirstCityName(PostActivity.this));
                    startActivityForResult(intent, 103);
                }, 100);
            }
        });

        post_more.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                invokeRecover(PostActivity.this);
                new Handler().postDelayed(() -> {
                    setStatistics("410142");
                    Intent intent = new Intent(PostActivity.this, PosttoActivity.class);
                    intent.putExtra("theme", getLocalName(PostActivity.this));
                    if (isGroupThread) {
                        intent.putExtra("fid", getBid(PostActivity.this));
                    } else {
                        intent.putExtra("fid", getFid(PostActivity.this));
                    }
                    intent.putExtra("mPostCity", getFirstCityName(PostActivity.this));
                    startActivityForResult(intent, 103);
                }, 100);
            }
        });
    }

    public static boolean isGroupThread(PostActivity activity) {
        return activity.isGroupThread;
    }

    public static void setAddImgType(PostActivity activity, int addImgType) {
        activity.addImgType = addImgType;
    }

    public static void setVideoFile(PostActivity activity, String videoFile) {
        activity.videoFile = videoFile;
    }

    private void pageInit() {
        json = new JSONObject();
        JSONArray imgs = new JSONArray();

        try {
            if (isEditThread) {
                if (postDraftPath != null && postDraftPath.length() > 0) {
                    // Draft photo paths are joined with "<_@sitePhoto_>". The i-th path is paired
                    // with the i-th description.
                    String[] pidList = postDraftPath.split("<_@sitePhoto_>");
                    for (int i = 0; i < pidList.length; i++) {
                        JSONObject img = new JSONObject();
                        img.put("src", pidList[i]);
                        img.put("des", describeList.get(i));
                        imgs.put(img);
                    }
                }
            }
            if (isEdit) {
                if (initType == 4) {
                    if (attachmentList != null && attachmentList.size() > 0) {
                        for (int i = 0; i < attachmentList.size(); i++) {
                            // Attachments already referenced by file name in the content are left
                            // out, so they do not show up twice in the editor.
                            if (!content.contains(attachmentList.get(i).getFile_name())) {
                                JSONObject img = new JSONObject();
                                // If the URI already contains the city, it is appended as is;
                                // otherwise "/" and the city come first. For example, URI "/a.jpg"
                                // with city "hz" gives ".../m480x/hz/a.jpg".
                                if (attachmentList.get(i).getUri().contains(mPostCity)) {
                                    img.put("src", "https://att3.example/m480x" + attachmentList.get(i).getUri());
                                } else {
                                    img.put("src", "https://att3.example/m480x/" + mPostCity + attachmentList.get(i).getUri());
                                }
                                img.put("des", attachmentList.get(i).getDescription());
                                imgs.put(img);
                            }
                            // An .mp4 attachment becomes the post's video: videoNum is set to 1
                            // and picNum drops by one. If several exist, the last one wins. It is
                            // still added to imgs when not referenced in the content.
                            if (attachmentList.get(i).getOrig_url().endsWith(".mp4")) {
                                videoFile = attachmentList.get(i).getOrig_url();
                                videoNum = 1;
                                picNum -= 1;
                            }
                        }
                    }
                }
            }
            json.put("publishType", publishType);
            json.put("type", initType);
            if (initType == 4) {
                json.put("cityName", mPostCity);
            }
            json.put("expRate", expRate);
            // Gson turns the string into a quoted JSON literal with escapes, and the substring
            // drops the outer quotes. For example, a"b becomes "a\"b" and then a\"b. content and
            // title must be non-null here.
            String content2 = GsonUtil.getGson().toJson(content.trim());
            content2 = content2.substring(1, content2.length() - 1);

            json.put("content", content2);

            String title2 = GsonUtil.getGson().toJson(title.trim());
            title2 = title2.substring(1, title2.length() - 1);

            json.put("title", title2);

            if (initType == 1) {
                theme = "";
            }
            // The page gets localName as its theme, not the theme field.
            json.put("theme", localName);

            json.put("imgs", imgs);
            // The video cover is sent only for drafts of version "1.0".
            if ("1.0".equals(draftVersion)) {
                json.put("videoImg", videoImg);
            }
            // CloseVideo "true" hides video upload (0); any other value, including null, allows it
            // (1).
            if ("true".equals(CloseVideo)) {
                json.put("canUploadVideo", 0);
            } else {
                json.put("canUploadVideo", 1);
            }
            mWebView.loadUrl("javascript:editor.callback.pageInit('" + json.toString() + "')");
            // With a known fid, afterInit is left to the diary config task; without one it runs at
            // once.
            if (mFid != -1) {
                new getDiaryBaseConfigTask(true).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
            } else {
                afterInit();
            }
            if (isDiary) {
                try {
                    // Diary posts hide the page's tag element after it has been initialised.
                    mWebView.loadUrl("javascript:$(\"#tag\").hide()");
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
    }

    private void postThread() {
        // Type 5 is set before message 7 is queued, so the handler sees it when the message is
        // processed.
        type = 5;
        Message msg = new Message();
        msg.what = 7;
        mHandler.sendMessage(msg);
    }

    public static boolean isKeyboardShow(PostActivity activity) {
        return activity.isKeyboardShow;
    }

    public static void setBoardType(PostActivity activity, int boardType) {
        activity.boardType = boardType;
    }

    public static void setVideoImg(PostActivity activity, String videoImg) {
        activity.videoImg = videoImg;
    }

    public static boolean isPost(PostActivity activity) {
        return activity.isPost;
    }

    public static void setBussinessId(PostActivity activity, String bussinessId) {
        activity.bussinessId = bussinessId;
    }

    public static void setVideoNum(PostActivity activity, int videoNum) {
        activity.videoNum = videoNum;
    }

    /**
     * Closes the keyboard and face panel before another screen opens.
     */
    private void recover() {
        if (isKeyboardShow) {
            hideKeyBoard();
        }
        if (showFace) {
            faceLyt.setVisibility(View.GONE);
            showFace = false;
            // The target bar returns only for new posts where the board list is shown; edits never
            // show it.
            if (showBandList && !isEdit && isPost) {
                postto.setVisibility(View.VISIBLE);
            }
        }
    }
}
