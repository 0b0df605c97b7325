package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elrimex.elrimex.adapter.FacePageAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.data.Category;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCapture4JiaResponseData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCaptureResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.communication.data.StageInfo;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.fragment.DiaryBeforeFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.task.GetBoardPublishFidTask;
import com.elrimex.elrimex.task.GetPublishPermTask;
import com.elrimex.elrimex.task.RegisterCaptcha4JiaTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.NoScrollViewPager;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class PostActivity extends BaseFragmentActivity {
    public FacePageAdapter facePageAdapter;
    public FacePageAdapter secondFacePageAdapter;
    private int categoryId;
    private ImageView cost;
    private RelativeLayout cost_layout;
    private DiaryBeforeFragment diaryBeforeFragment;
    private ImageView faceEmoji;
    private RelativeLayout faceLyt;
    private ImageView faceNew;
    private NoScrollViewPager faceViewPager;
    private String firstCityName;
    private boolean isEdit;
    private boolean isFromShare;
    private JSONObject json;
    private String mDiaryPostData;
    private PostDraft mDraft;
    private String mStage;
    private WebView mWebView;
    private int modelId;
    private TextView post;
    private PublishThreadOpenCapture4JiaResponseData publishThreadOpenCapture4JiaResponseData;
    private PublishThreadOpenCaptureResponseData publishThreadOpenCaptureResponseData;
    private RelativeLayout rl_editTopic;
    private String show;
    private int stageId;
    private int[] stageIds;
    private String[] stageNames;
    private int mCurrentFaceType;
    private long draftId;
    private boolean isEditThread;
    private boolean needJump;
    private boolean isFirst;
    private boolean showFace;
    private long editDataTime;
    private String mPostCity;
    private boolean isChanged;
    private long quanUid;
    private long mFid;
    private boolean isGroupThread;
    private long mBid;
    private boolean mIsShowToastFname;
    private int picNum;
    private String postDraftPath;
    private boolean showBandList;
    private String title;
    private String content;
    private String theme;
    private int expRate;
    private String expShareOpen;
    private String imgId;
    private int publishType;
    private final ArrayList<String> stickerList;
    private String subject;
    private String imgs;
    private boolean firstCilck;
    private boolean postExperience;
    private int boardType;
    private String localName;
    private boolean mExperienceTurn;
    private int costNum;
    private List<StageInfo> stageList;
    private ArrayList<Category> categoryList;
    private long tid;
    private boolean isDiary;
    private AlertDialog mTypeDialog;
    private String mDiaryCostJSONStr;
    private boolean isPost;
    private boolean hasLocalDraft;
    private List<EditAttachment> attachmentList;
    private String videoFile;
    private long costTime;
    private String filterConfig;
    private boolean hasPost;
    private RegisterCaptchaTask registerCaptchaTask;
    private String bussinessId;
    private RegisterCaptcha4JiaTask registerCaptcha4JiaTask;
    private boolean isFromPic;
    private final ArrayList<String> listFromPic;
    private boolean isFromVideo;
    private String videoJson;
    private List<String> topicList;
    private ArrayList<AttentionResponseData> atList;
    private String draftVersion;
    private int MaxNum;
    private int selectPosition;
    private boolean gotoPost;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler;
    private float currentprogress;
    private Timer composeTimer;
    private long composeProgressPeriod;
    private float progressStep;

    // Static accessors used by callbacks and helper classes.

    public static PostDraft getDraftOf(PostActivity activity) {
        return activity.mDraft;
    }

    public static void setExpRateOf(PostActivity activity, int expRate) {
        activity.expRate = expRate;
    }

    public static void callDoPost(PostActivity activity) {
        activity.doPost();
    }

    public static int getMaxNumOf(PostActivity activity) {
        return activity.MaxNum;
    }

    public static long getFidOf(PostActivity activity) {
        return activity.mFid;
    }

    public static void setExpShareOpenOf(PostActivity activity, String expShareOpen) {
        activity.expShareOpen = expShareOpen;
    }

    public static String callEncodeBase64File(PostActivity activity, byte[] bytes) {
        try {
            return activity.encodeBase64File(bytes);
        } catch (Throwable thrown) {
            // Any Throwable from encoding goes through rethrow, so this accessor declares no
            // checked exception.
            throw rethrow(thrown);
        }
    }

    /**
     * These accessors return the field itself, so changes made through a returned list change the
     * activity's own state.
     */
    public static ArrayList getAtListOf(PostActivity activity) {
        return activity.atList;
    }

    public static Handler getHandlerOf(PostActivity activity) {
        return activity.mHandler;
    }

    public static void setFilterConfigOf(PostActivity activity, String filterConfig) {
        activity.filterConfig = filterConfig;
    }

    public static String callGetDelay(PostActivity activity) {
        return activity.getDelay();
    }

    public static List getAttachmentListOf(PostActivity activity) {
        return activity.attachmentList;
    }

    public static boolean isShowToastFnameOf(PostActivity activity) {
        return activity.mIsShowToastFname;
    }

    public static void setFirstCilckOf(PostActivity activity, boolean firstCilck) {
        activity.firstCilck = firstCilck;
    }

    public static void callGetDraftId(PostActivity activity) {
        activity.getDraftId();
    }

    public static int getBoardTypeOf(PostActivity activity) {
        return activity.boardType;
    }

    public static String getPostCityOf(PostActivity activity) {
        return activity.mPostCity;
    }

    public static void setHasPostOf(PostActivity activity, boolean hasPost) {
        activity.hasPost = hasPost;
    }

    public static void callGetFavBoardForum(PostActivity activity) {
        activity.getFavBoardForum();
    }

    public static String getBussinessIdOf(PostActivity activity) {
        return activity.bussinessId;
    }

    public static String getStageOf(PostActivity activity) {
        return activity.mStage;
    }

    public static void setImgIdOf(PostActivity activity, String imgId) {
        activity.imgId = imgId;
    }

    public static void callGetForumBoardByPublishCategory(PostActivity activity, int position) {
        activity.getForumBoardByPublishCategory(position);
    }

    public static int getCategoryIdOf(PostActivity activity) {
        return activity.categoryId;
    }

    public static WebView getWebViewOf(PostActivity activity) {
        return activity.mWebView;
    }

    public static void setImgsOf(PostActivity activity, String imgs) {
        activity.imgs = imgs;
    }

    public static int callGetPicNum(PostActivity activity, String imgs) {
        return activity.getPicNum(imgs);
    }

    public static ArrayList getCategoryListOf(PostActivity activity) {
        return activity.categoryList;
    }

    public static boolean getNeedJumpOf(PostActivity activity) {
        return activity.needJump;
    }

    public static void setIsChangedOf(PostActivity activity, boolean isChanged) {
        activity.isChanged = isChanged;
    }

    public static String callGetUrlFromContent(PostActivity activity, String content) {
        return activity.getUrlFromContent(content);
    }

    public static long getComposeProgressPeriodOf(PostActivity activity) {
        return activity.composeProgressPeriod;
    }

    public static int getPicNumOf(PostActivity activity) {
        return activity.picNum;
    }

    public static void setIsDiaryOf(PostActivity activity, boolean isDiary) {
        activity.isDiary = isDiary;
    }

    public static void callHideKeyBoard(PostActivity activity) {
        activity.hideKeyBoard();
    }

    public static Timer getComposeTimerOf(PostActivity activity) {
        return activity.composeTimer;
    }

    public static TextView getPostViewOf(PostActivity activity) {
        return activity.post;
    }

    public static void setIsFirstOf(PostActivity activity, boolean isFirst) {
        activity.isFirst = isFirst;
    }

    public static void callInitFacePage(PostActivity activity, int tag) {
        activity.initFacePage(tag);
    }

    public static String getContentOf(PostActivity activity) {
        return activity.content;
    }

    public static String getPostDraftPathOf(PostActivity activity) {
        return activity.postDraftPath;
    }

    public static void setIsGroupThreadOf(PostActivity activity, boolean isGroupThread) {
        activity.isGroupThread = isGroupThread;
    }

    public static void callInsertDB(PostActivity activity, long fid, String content, String title) {
        activity.insertDB(fid, content, title);
    }

    public static ImageView getCostViewOf(PostActivity activity) {
        return activity.cost;
    }

    public static boolean getPostExperienceOf(PostActivity activity) {
        return activity.postExperience;
    }

    public static void setJsonOf(PostActivity activity, JSONObject json) {
        activity.json = json;
    }

    public static boolean callIsChanged(PostActivity activity, JSONObject object) {
        return activity.isChanged(object);
    }

    public static int getCostNumOf(PostActivity activity) {
        return activity.costNum;
    }

    public static float getProgressStepOf(PostActivity activity) {
        return activity.progressStep;
    }

    public static void setLocalNameOf(PostActivity activity, String localName) {
        activity.localName = localName;
    }

    public static void callPageInit(PostActivity activity) {
        activity.pageInit();
    }

    public static long getCostTimeOf(PostActivity activity) {
        return activity.costTime;
    }

    public static PublishThreadOpenCapture4JiaResponseData getPublishThreadOpenCapture4JiaResponseDataOf(
            PostActivity activity) {
        return activity.publishThreadOpenCapture4JiaResponseData;
    }

    public static void setBidOf(PostActivity activity, long mBid) {
        activity.mBid = mBid;
    }

    public static void callPostThread(PostActivity activity) {
        activity.postThread();
    }

    public static RelativeLayout getCostLayoutOf(PostActivity activity) {
        return activity.cost_layout;
    }

    public static PublishThreadOpenCaptureResponseData getPublishThreadOpenCaptureResponseDataOf(
            PostActivity activity) {
        return activity.publishThreadOpenCaptureResponseData;
    }

    public static void setCurrentFaceTypeOf(PostActivity activity, int mCurrentFaceType) {
        activity.mCurrentFaceType = mCurrentFaceType;
    }

    public static void callRecover(PostActivity activity) {
        activity.recover();
    }

    public static float getCurrentProgressOf(PostActivity activity) {
        return activity.currentprogress;
    }

    public static int getPublishTypeOf(PostActivity activity) {
        return activity.publishType;
    }

    public static void setExperienceTurnOf(PostActivity activity, boolean mExperienceTurn) {
        activity.mExperienceTurn = mExperienceTurn;
    }

    public static void callRecoverEditData(PostActivity activity, long po) {
        activity.recoverEditData(po);
    }

    public static DiaryBeforeFragment getDiaryBeforeFragmentOf(PostActivity activity) {
        return activity.diaryBeforeFragment;
    }

    public static long getQuanUidOf(PostActivity activity) {
        return activity.quanUid;
    }

    public static void setFidOf(PostActivity activity, long mFid) {
        activity.mFid = mFid;
    }

    public static void callSaveEditData(PostActivity activity, boolean isUpdate, long id) {
        activity.saveEditData(isUpdate, id);
    }

    public static long getDraftIdOf(PostActivity activity) {
        return activity.draftId;
    }

    public static RegisterCaptcha4JiaTask getRegisterCaptcha4JiaTaskOf(PostActivity activity) {
        return activity.registerCaptcha4JiaTask;
    }

    public static void setPostCityOf(PostActivity activity, String mPostCity) {
        activity.mPostCity = mPostCity;
    }

    public static void callShowSaveEditDialog(PostActivity activity) {
        activity.showSaveEditDialog();
    }

    public static String getDraftVersionOf(PostActivity activity) {
        return activity.draftVersion;
    }

    public static RegisterCaptchaTask getRegisterCaptchaTaskOf(PostActivity activity) {
        return activity.registerCaptchaTask;
    }

    public static void setStageOf(PostActivity activity, String mStage) {
        activity.mStage = mStage;
    }

    public static void callShowTypeDialog(PostActivity activity) {
        activity.showTypeDialog();
    }

    /**
     * Removes bracketed tags such as "[face]" from the text.
     */
    public static String StringFilter(String str) {
        try {
            // The pattern needs at least one character between the brackets, so "[]" is kept, and
            // trim only touches the ends. For example, " a[smile]b[x] " becomes "ab", while "a
            // [smile] b" becomes "a  b" with two inner spaces.
            return Pattern.compile("\\[[^\\]]+\\]").matcher(str).replaceAll("").trim();
        } catch (Exception e) {
            LoggerUtil.error(e);
            // Any failure, including a null str, returns the placeholder "......" instead of
            // throwing.
            return "......";
        }
    }

    public static long getEditDataTimeOf(PostActivity activity) {
        return activity.editDataTime;
    }

    public static RelativeLayout getEditTopicLayoutOf(PostActivity activity) {
        return activity.rl_editTopic;
    }

    public static void setModelIdOf(PostActivity activity, int modelId) {
        activity.modelId = modelId;
    }

    public static void callShowUpImg(PostActivity activity) {
        activity.showUpImg();
    }

    public static String getExpShareOpenOf(PostActivity activity) {
        return activity.expShareOpen;
    }

    public static int getSelectPositionOf(PostActivity activity) {
        return activity.selectPosition;
    }

    public static void setPicNumOf(PostActivity activity, int picNum) {
        activity.picNum = picNum;
    }

    public static void callShowVideo(PostActivity activity) {
        activity.showVideo();
    }

    public static ImageView getFaceEmojiOf(PostActivity activity) {
        return activity.faceEmoji;
    }

    public static boolean getShowBandListOf(PostActivity activity) {
        return activity.showBandList;
    }

    public static void setPostDraftPathOf(PostActivity activity, String postDraftPath) {
        activity.postDraftPath = postDraftPath;
    }

    public static void callStartUploadVideoTask(PostActivity activity, String path, int count, int chunk,
            String fileId, String fileMd5) {
        activity.startUploadVideoTask(path, count, chunk, fileId, fileMd5);
    }

    public static RelativeLayout getFaceLytOf(PostActivity activity) {
        return activity.faceLyt;
    }

    public static boolean getShowFaceOf(PostActivity activity) {
        return activity.showFace;
    }

    public static void setPostExperienceOf(PostActivity activity, boolean postExperience) {
        activity.postExperience = postExperience;
    }

    public static boolean callValidate(PostActivity activity) {
        return activity.validate();
    }

    public static ImageView getFaceNewOf(PostActivity activity) {
        return activity.faceNew;
    }

    public static int[] getStageIdsOf(PostActivity activity) {
        return activity.stageIds;
    }

    public static void setProgressStepOf(PostActivity activity, float progressStep) {
        activity.progressStep = progressStep;
    }

    public static void callWebVideoUploading(PostActivity activity, int progress, boolean success) {
        activity.webVideoUploading(progress, success);
    }

    public static NoScrollViewPager getFaceViewPagerOf(PostActivity activity) {
        return activity.faceViewPager;
    }

    public static List getStageListOf(PostActivity activity) {
        return activity.stageList;
    }

    public static void setPublishThreadOpenCapture4JiaResponseDataOf(PostActivity activity,
            PublishThreadOpenCapture4JiaResponseData publishThreadOpenCapture4JiaResponseData) {
        activity.publishThreadOpenCapture4JiaResponseData = publishThreadOpenCapture4JiaResponseData;
    }

    public static String getFilterConfigOf(PostActivity activity) {
        return activity.filterConfig;
    }

    public static String[] getStageNamesOf(PostActivity activity) {
        return activity.stageNames;
    }

    public static void setPublishThreadOpenCaptureResponseDataOf(PostActivity activity,
            PublishThreadOpenCaptureResponseData publishThreadOpenCaptureResponseData) {
        activity.publishThreadOpenCaptureResponseData = publishThreadOpenCaptureResponseData;
    }

    public static boolean getFirstCilckOf(PostActivity activity) {
        return activity.firstCilck;
    }

    public static ArrayList getStickerListOf(PostActivity activity) {
        return activity.stickerList;
    }

    public static void setRegisterCaptcha4JiaTaskOf(PostActivity activity,
            RegisterCaptcha4JiaTask registerCaptcha4JiaTask) {
        activity.registerCaptcha4JiaTask = registerCaptcha4JiaTask;
    }

    private void afterInit() {
        if (isFromPic) {
            // Both the picture entry and the share entry insert listFromPic with imgId, serialized
            // as JSON inside single quotes in the script call.
            mWebView.loadUrl("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(listFromPic) + "','"
                    + imgId + "')");
        }
        if (isFromVideo) {
            mWebView.loadUrl("javascript:editor.callback.insertVideoImg('" + videoJson + "','" + imgId + "')");
            // The upload starts only after the video placeholder is inserted, and it is sent as
            // one piece: count 1, chunk 1, empty fileId. videoFile must be non-null here, since
            // new File(null) throws.
            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
            startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
        }
        if (isFromShare) {
            mWebView.loadUrl("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(listFromPic) + "','"
                    + imgId + "')");
            // A share inserts a video only when videoJson is non-empty. Its pictures are inserted
            // either way.
            if (!TextUtils.isEmpty(videoJson)) {
                mWebView.loadUrl("javascript:editor.callback.insertVideoImg('" + videoJson + "','" + imgId + "')");
                String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
                startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
            }
        }
        // Topics go to the editor for a new post or for a version "1.0" draft. An unversioned edit
        // gets the @ names instead, and any other draft version gets neither.
        if (!isEdit && !isEditThread) {
            if (topicList != null && topicList.size() > 0) {
                mWebView.loadUrl("javascript:editor.callback.setTopics('" + GsonUtil.getGson().toJson(topicList)
                        + "')");
                return;
            }
        } else if ("1.0".equals(draftVersion)) {
            if (topicList != null && topicList.size() > 0) {
                mWebView.loadUrl("javascript:editor.callback.setTopics('" + GsonUtil.getGson().toJson(topicList)
                        + "')");
                return;
            }
        } else if (TextUtils.isEmpty(draftVersion)) {
            if (atList != null && atList.size() > 0) {
                ArrayList list = new ArrayList<>();
                for (int i = 0; i < atList.size(); i++) {
                    // Only the user names are passed to the editor, in atList order.
                    list.add(atList.get(i).getUser().getUser_name());
                }
                mWebView.loadUrl("javascript:editor.callback.setAts('" + GsonUtil.getGson().toJson(list) + "')");
            }
        }
    }

    public static String getFirstCityNameOf(PostActivity activity) {
        return activity.firstCityName;
    }

    public static String getSubjectOf(PostActivity activity) {
        return activity.subject;
    }

    public static void setRegisterCaptchaTaskOf(PostActivity activity, RegisterCaptchaTask registerCaptchaTask) {
        activity.registerCaptchaTask = registerCaptchaTask;
    }

    /**
     * The form counts as empty only when every field holds its cleared value: imgs is the empty
     * JSON array "[]", selectPosition is -1 and gotoPost is false. title and subject must be
     * non-null, because they are trimmed.
     */
    private void backBtnClick() {
        // Nothing entered: close directly, otherwise ask what to do with the draft
        if (TextUtils.isEmpty(mDiaryPostData) && "".equals(title.trim()) && "".equals(subject.trim())
                && "[]".equals(imgs) && TextUtils.isEmpty(mDiaryCostJSONStr) && TextUtils.isEmpty(mStage)
                && TextUtils.isEmpty(videoFile) && selectPosition == -1 && !gotoPost) {
            finish();
            // The animations are set right after finish, so the close uses post_push and
            // post_push_down instead of the default transition.
            overridePendingTransition(com.elrimex.elrimex.R.anim.post_push,
                    com.elrimex.elrimex.R.anim.post_push_down);
            return;
        }
        showSheetDialog();
    }

    public static boolean getHasLocalDraftOf(PostActivity activity) {
        return activity.hasLocalDraft;
    }

    public static String getThemeOf(PostActivity activity) {
        return activity.theme;
    }

    public static void setSelectPositionOf(PostActivity activity, int selectPosition) {
        activity.selectPosition = selectPosition;
    }

    /**
     * Counts ASCII characters as half a character; tag 0 rounds down, otherwise rounds.
     */
    private long calculateLength(CharSequence c, int flag) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            // Only code units 1 to 126 count as half. 0, 127 and every non-ASCII unit count as
            // one, and a character outside the BMP counts twice, as two UTF-16 units. For example,
            // "ab中" is 0.5 + 0.5 + 1 = 2.
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        // A half is left over only when the number of half-weight units is odd. "abc" is 1.5,
        // which gives 1 here and 2 for any other flag, since Math.round rounds .5 upward.
        if (flag == 0) {
            return (long) Math.floor(len);
        } else {
            return Math.round(len);
        }
    }

    /**
     * 清空发帖的数据
     */
    private void clearData() {
        // Category, stage and cost choices are reset. The lists are replaced with new empty ones
        // rather than cleared, so anyone still holding the old lists keeps their contents.
        costNum = 0;
        categoryId = 0;
        stageId = 0;
        mStage = "";
        // This resets the stage label shown inside the editor, which is separate from mStage.
        mWebView.loadUrl("javascript:editor.callback.getStage('添加阶段')");
        modelId = 0;
        stageList = new ArrayList<>();
        categoryList = new ArrayList<>();
        isDiary = false;
        stageNames = null;
        stageIds = null;
        mDiaryCostJSONStr = "";
        mTypeDialog = null;
    }

    /**
     * Opens MenuFragmentActivity on menu 0 with "fromLogin" set to "no". This activity is not
     * finished here.
     */
    private void closeDo() {
        Intent intent = new Intent();
        intent.setClass(this, MenuFragmentActivity.class);
        intent.putExtra("INTENT_SELECT_MENU", 0);
        intent.putExtra("fromLogin", "no");
        startActivity(intent);
    }

    public static boolean getHasPostOf(PostActivity activity) {
        return activity.hasPost;
    }

    public static long getTidOf(PostActivity activity) {
        return activity.tid;
    }

    public static void setShowFaceOf(PostActivity activity, boolean showFace) {
        activity.showFace = showFace;
    }

    private void deleteData(long po) {
        // Without a DAO the delete is skipped. A SQLException is logged and otherwise ignored, so
        // callers cannot tell whether the row was removed.
        ThreadEditDraftDao editDao = getEditDao();
        if (editDao != null) {
            try {
                editDao.delete1(po);
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
        }
    }

    private void doAt() {
        // Version "1.0" drafts leave @ selection to the editor script. Only unversioned drafts use
        // atList and MaxNum, and any other version does nothing.
        if ("1.0".equals(draftVersion)) {
            mWebView.loadUrl("javascript:editor.callback.getAtUsers()");
            return;
        }
        if (TextUtils.isEmpty(draftVersion)) {
            // atList must be non-null here. Once it holds MaxNum or more entries, the user only
            // sees a toast.
            if (atList.size() >= MaxNum) {
                ToastShow.show(this, String.format("只能@%s个好友", MaxNum));
                return;
            }
            recover();
            // doAtDelayed runs 100 ms later on the calling thread's looper, after recover() has
            // returned.
            new Handler().postDelayed(() -> doAtDelayed(), 100L);
        }
    }

    private void doParseQuanziAlnum(RegisterCaptcha4JiaResponseData data) {
        // No captcha is started when the response carries no captcha id.
        if (CommonUtil.isNotEmpty(data.getCaptcha_id())) {
            new YiDun().Test(this, data.getCaptcha_id(), 1, bussinessId, "post");
        }
    }

    private void doParseSearchAlnum(RegisterCaptchaResponseData data) {
        // This matches doParseQuanziAlnum except that it passes 0 instead of 1 to YiDun.Test.
        if (CommonUtil.isNotEmpty(data.getCaptcha_id())) {
            new YiDun().Test(this, data.getCaptcha_id(), 0, bussinessId, "post");
        }
    }

    private void doPost() {
        // Edits, and entries where isPost is false, are saved with doSave(0) and go straight to
        // toPost, with no permission or fid lookup.
        if (isEdit || !isPost) {
            doSave(0);
            toPost();
            return;
        }
        if (isGroupThread) {
            // A group thread gets MaxNum 20, mFid -1 and the city "hangzhou" before its fid is
            // looked up by mBid. The result arrives in onBoardPublishFidResult.
            MaxNum = 20;
            mFid = -1;
            mPostCity = "hangzhou";
            new GetBoardPublishFidTask(mBid, o -> onBoardPublishFidResult(o))
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
        } else {
            // Other posts check publishing permission for the current mFid and mPostCity. The
            // result arrives in onPublishPermResult.
            new GetPublishPermTask(String.valueOf(mFid), mPostCity, o -> onPublishPermResult(o))
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
        }
    }
}
