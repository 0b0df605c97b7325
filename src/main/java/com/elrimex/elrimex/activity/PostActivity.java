package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.adapter.FacePageAdapter;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.communication.data.Category;
import com.elrimex.elrimex.communication.data.DiaryPostExtendInfoEntity;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.PostDiaryCache;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCapture4JiaResponseData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCaptureResponseData;
import com.elrimex.elrimex.communication.data.StageInfo;
import com.elrimex.elrimex.database.dao.ImageCacheDao;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.fragment.DiaryBeforeFragment;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.DiaryCostEntity;
import com.elrimex.elrimex.model.GalleryShareData;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.task.GetForumBoardByPublishCategoryTask;
import com.elrimex.elrimex.task.RegisterCaptcha4JiaTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.view.MyInputMethodRelativeLayout;
import com.elrimex.elrimex.view.NoScrollViewPager;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.PostThreadUtil;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.task.GetBoardPublishFidTask;
import com.elrimex.elrimex.task.GetPublishPermTask;
import java.io.File;
import java.sql.SQLException;
import java.util.regex.Pattern;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.MotionEvent;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.kotlin.model.Expression;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.view.ExpressionWindow;
import com.elrimex.elrimex.model.Refer;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.OnRecyclerItemClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.ExpressionDecoration;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.SpareDomainWebViewClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPublishFidResponseData;
import com.elrimex.elrimex.communication.data.GetForumBoardByPublishCategoryResponseData;
import com.elrimex.elrimex.communication.data.GetPublishPermResponseData;
import java.text.SimpleDateFormat;
import com.elrimex.elrimex.view.OnSingleClickListener;
import org.json.JSONArray;
import com.elrimex.elrimex.view.MyDiaLog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.AtUserInfo;
import java.util.TimerTask;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCapture4JiaRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCaptureRequestData;
import com.elrimex.elrimex.model.eventbus.PhotoInsertEvent;
import com.elrimex.elrimex.model.eventbus.TutuStcNewEvent;
import com.elrimex.elrimex.model.eventbus.VideoEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.elrimex.elrimex.common.DebugUtil;
import com.elrimex.elrimex.communication.UpLoadImageAccessor;
import com.elrimex.elrimex.communication.data.GetCategoryInfoRequestData;
import com.elrimex.elrimex.communication.data.GetCategoryInfoResponseData;
import com.elrimex.elrimex.communication.data.GetExpSignRequestData;
import com.elrimex.elrimex.communication.data.GetExpSignResponseData;
import com.elrimex.elrimex.communication.data.GetStageInfoRequestData;
import com.elrimex.elrimex.communication.data.GetStageInfoResponseData;
import com.elrimex.elrimex.communication.data.PostImageCache;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.kotlin.utils.FileUtil;
import com.elrimex.elrimex.task.TaskCallBack;
import org.wysaid.nativePort.CGEFFmpegNativeLibrary;
import org.wysaid.nativePort.CGENativeLibrary;

public class PostActivity extends BaseFragmentActivity {

	private final String PHOTOTAG = "<_@19louPhoto_>";
	/**
	 * Draft built by insertDB from the current fields just before posting; message 8 passes it to
	 * PostThreadUtil, and getDraftOf exposes it to helper classes.
	 */
	private PostDraft mDraft;
	/**
	 * Created lazily by getEditDao and kept for the page's lifetime; it stays null if construction
	 * throws, so getEditDao then returns null.
	 */
	private ThreadEditDraftDao mThreadEditDraftDao;
	private ArrayList<Category> categoryList = new ArrayList<>();

	private GetForumBoardByPublishCategoryTask getForumBoardByPublishCategoryTask;
	/**
	 * 0 for a new thread. A non-zero tid together with content from the intent means editing a
	 * live post; without content it means replying, which sets isPost to false.
	 */
	private long tid = 0;
	private LinearLayoutManager linearLayoutManager;
	private RecyclerView mRecyclerView;
	private SimpleItemAdapter mAdapter;
	private TextView editTitle;
	private ImageView faceEmoji, faceDelete, faceNew;
	// 拍照
	private ImageView postPhoto;
	// 附件照片
	private ImageView postPic;
	private ImageView postFace;
	public Dialog mDialog;
	/**
	 * Set once a board is picked through request 103; backBtnClick then treats the page as having
	 * input even when all text fields are empty.
	 */
	private boolean gotoPost = false;
	private ImageView quit;
	private TextView post;
	private ImageView at, topic, post_more;
	private TextView indicator1, indicator2, indicator3;

	private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();
	private int mCurrentFaceType = 0;
	private boolean mIsShowToastFname = true;
	/**
	 * Row id of this page's draft in ThreadEditDraftDao; 0 until saveEditData or getDraftId finds
	 * one, and later saves pass it so the same row is updated.
	 */
	private long draftId = 0;
	private String putAddress = "";
    /**
     * Chosen diary stage name; empty means none, which validate refuses while isDiary is true.
     */
    private String mStage = "";
	private String mBandCname = "";
	/**
	 * -1 when no position is recorded; it is saved with the draft, read back by recoverEditData,
	 * and backBtnClick treats any other value as input.
	 */
	private int selectPosition = -1;
	private boolean isEditThread = false;
	/**
	 * True until the first save of a new post has created a row; the save branches use it to
	 * choose between creating a row (false, 0) and updating draftId.
	 */
	private boolean isFirst = true;
	/**
	 * Read from preferences in init; the string "true" hides the record button and tells the
	 * editor canUploadVideo 0.
	 */
	private String CloseVideo;
	private boolean isKeyboardShow = false;
	private boolean showFace = false;
	/**
	 * -1 until an edit-thread save stores the row's create time; showSheetDialog returns it as
	 * "createTime" with result 10001.
	 */
	private long editDataTime = -1;
	/**
	 * JSON text handed over by the diary-before fragment through a "diaryBefore_" event; it is
	 * saved with the draft and copied into the PostDraft for diaries.
	 */
	private String mDiaryPostData;
	private WebView mWebView;
	private boolean needJump = false;
	private boolean isChanged = false;
	private int stageId;
	private DiaryPostExtendInfoEntity diaryPostExtendInfoEntity;
	private boolean fromSecondLou;
	private String pid;
	private int modelId;
	private String firstCityName;
	private int categoryId;
	private String sId;

	private TextView more;
	private View postto;
	private DiaryBeforeFragment diaryBeforeFragment;
	private List<StageInfo> stageList = new ArrayList<>();
	private boolean jumpNextPage = true;
	private ImageView cost;
	private String delay;
	private boolean hasPost = false;
	/**
	 * Server file record of the uploaded video; null until the last chunk succeeds, and the post
	 * button refuses to post while a local video is present and this is still null.
	 */
	private FileData videoData = null;
	/**
	 * Kind of the chosen video as passed by the intent or VideoEvent; only videoType 0 files are
	 * filtered before upload and deleted from disk when removed.
	 */
	private int videoType = 1;
	private String videoJson = "";
	private RegisterCaptchaTask registerCaptchaTask = null;
	private RegisterCaptcha4JiaTask registerCaptcha4JiaTask = null;
	private boolean isFromPic = false;
	/**
	 * Image paths from the camera picker or a share intent, prepared in getIntentValue and
	 * inserted into the editor by afterInit.
	 */
	private final ArrayList<String> listFromPic = new ArrayList<>();
	private boolean isFromVideo = false;
	/**
	 * Weak references to every started upload task, kept so onDestroy can cancel the ones still
	 * running without holding finished tasks in memory.
	 */
	private final ArrayList<WeakReference<UpLoadVideoTask>> mVideoTasks = new ArrayList<>();

	public FacePageAdapter facePageAdapter;
	public FacePageAdapter secondFacePageAdapter;
	private NoScrollViewPager faceViewPager;
	/**
	 * Paths of images that carry stickers; images removed from the editor are removed here too,
	 * and the list is passed to PostThreadUtil when posting.
	 */
	private final ArrayList<String> stickerList = new ArrayList<>();
	private String show;// 是否支持Video
	/**
	 * Compose duration hint that comes with the video; UpLoadVideoTask.onPreExecute derives the
	 * compose progress timer's period and step from it.
	 */
	private long costTime = 0;
	/**
	 * 定时器
	 */
	private Timer timer;

	private MyInputMethodRelativeLayout activity_post;
	private RelativeLayout cost_layout;
	private RelativeLayout faceLyt;
	private ImageCacheDao imageDao;
	private boolean isEdit;
	private boolean isFromShare;
	private JSONObject json;
	private RelativeLayout pic_layout;
	private PublishThreadOpenCapture4JiaResponseData publishThreadOpenCapture4JiaResponseData;
	private PublishThreadOpenCaptureResponseData publishThreadOpenCaptureResponseData;
	private RelativeLayout record_layout;
	private RelativeLayout rl_editTopic;
	/**
	 * Parallel arrays filled by GetStageInfoTask: stageNames[i] is shown in the stage dialog and
	 * stageIds[i] is the id stored when that entry is picked.
	 */
	private int[] stageIds;
	private String[] stageNames;
	private int currentPage = 0;
	private String mPostCity = "";
	/**
	 * Non-zero together with isExperience and isAdmin selects publishType 3; GetExpSignTask also
	 * sends it as the uid.
	 */
	private long quanUid = 0;
	private final int guide = 0;
	/**
	 * Board id, -1 for none or for a group board; any other value triggers the diary config lookup
	 * after pageInit or a board change.
	 */
	private long mFid = -1;
	private boolean isGroupThread = false;
	/**
	 * Group board id, used in place of mFid when isGroupThread is true, for example as the "fid"
	 * given to the board chooser.
	 */
	private long mBid = 0;
	/**
	 * Count of images in the editor: raised when pictures are inserted, lowered on delete, and
	 * replaced by getPicNum(imgs) on every snapshot; 20 is the insertion limit.
	 */
	private int picNum = 0;
	/**
	 * 0 inserts all picked images at imgId with insertImg, 1 adds only the first picked image with
	 * addOnlyImg; request 200 reads it.
	 */
	private int addImgType = 0;
	/**
	 * Local image paths joined by the photo separator, taken from [attach] tags by
	 * getUrlFromContent; non-empty means images must be uploaded before posting.
	 */
	private String postDraftPath = "";
	/**
	 * Intent flag, or a restored post-to list, that enables the board chooser row; with it
	 * publishType starts as 2.
	 */
	private boolean showBandList = false;
	private String title = "";
	private String content = "";
	private String theme = "";
	/**
	 * Experience score from the editor, -1 when unset; validate refuses 0 for experience shares.
	 */
	private int expRate = -1;
	/**
	 * String "true" or "false" from the editor; mExperienceTurn mirrors it after each snapshot.
	 */
	private String expShareOpen = "false";
	/**
	 * Editor id of the insertion point, set by the getInsertImgId bridge call and passed back with
	 * insertImg and insertVideoImg.
	 */
	private String imgId = "";
	/**
	 * Chooses what getAllContent does with the next snapshot: 0 posts via postThread, 1 saves and
	 * shows the saved dialog, 2 autosaves, 3 runs the back flow, 4 validates and posts an edit, 5
	 * saves and posts, 6 posts, 7 validates and runs doPost. It must be set before the
	 * getAllContent call is made.
	 */
	private int type = 0;
	/**
	 * Page type given to the editor's pageInit: 3 for a new post, 4 when editing a live post, and
	 * 1 or 2 as chosen by recoverEditData from the draft's format.
	 */
	private int initType = 3;
	/**
	 * Publish mode: 2 and 5 need a chosen board (theme) and send video chunks to the fixed city, 3
	 * is an admin experience post, 4 an experience share, 1 anything else; getIntentValue decides
	 * it.
	 */
	private int publishType = 2;
	/**
	 * Editor "abstract" text; drafts store it in the title column and the title in the subject
	 * column, and recoverEditData reads them back the same crossed way.
	 */
	private String subject = "";
	/**
	 * The editor's "imgs" JSON array text; "[]" means no images, which backBtnClick treats as
	 * empty input.
	 */
	private String imgs = "";
	/**
	 * True until clickExpShareBtn has asked the server once; later clicks reuse postExperience
	 * instead of asking again.
	 */
	private boolean firstCilck = true;
	private boolean postExperience = false;
	private int boardType = 0;
	private String localName = "";
	private boolean isAdmin = false;
	private boolean isExperienceShare = false;
	private boolean isBizExperience = true;
	private boolean isExperience = false;
	private String refTid = "";
	private String refBid = "";
	private boolean mExperienceTurn = false;
	/**
	 * Number of diary cost entries; showCostNum displays it, and gotoPostDiaryBill opens the cost
	 * editor in add mode when it is 0.
	 */
	private int costNum = 0;
	private boolean isDiary = false;
	/**
	 * Stage dialog built once from stageNames; clearData drops it so the next board's stages are
	 * used.
	 */
	private AlertDialog mTypeDialog = null;
	private final List<DiaryCostEntity> mDiaryCostList = null;
	private String mDiaryCostJSONStr = "";
	private Map<Long, PostDiaryCache> cacheMap = null;
	/**
	 * True for a top-level post or the first post of a thread, false for a reply; doPost sends
	 * replies straight to doSave and toPost without a permission lookup.
	 */
	private boolean isPost = true;
	/**
	 * True when an edit started with a draft id; the discard button then keeps that draft row.
	 */
	private boolean hasLocalDraft = false;
	private String attachment = "";
	private List<EditAttachment> attachmentList = new ArrayList<>();
	private String currentEditImg = "";
	private int videoNum = 0;
	/**
	 * Toast text shown when posting before the upload has finished; an upload or compose failure
	 * replaces it with a failure text.
	 */
	private String videoPrompt = "视频正在上传 请稍等";
	/**
	 * Path or URL of the current video, empty when there is none; local paths are uploaded, values
	 * containing "http" are treated as already on the server.
	 */
	private String videoFile = "";
	/**
	 * Filter settings for a local video; non-empty with videoType 0 makes the upload task compose
	 * first, and it is cleared after a compose so later chunks skip that step.
	 */
	private String filterConfig = "";
	/**
	 * Set in onDestroy so upload progress callbacks and the compose timer stop touching the
	 * WebView.
	 */
	private boolean isClose = false;
	/**
	 * Captcha business id, set by the prestige tasks and passed on with the captcha id.
	 */
	private String bussinessId = "";
	private ArrayList<GalleryShareData> shareList = new ArrayList<>();
	private List<String> topicList = new ArrayList<>();
	/**
	 * @ users chosen through the friend picker for the older editor; uidList holds the uids
	 * reported by the "1.0" editor instead.
	 */
	private ArrayList<AttentionResponseData> atList = new ArrayList<>();
	private ArrayList<String> uidList = new ArrayList<>();
	private String pagePosition_repost = "1";
	/**
	 * Editor format: "1.0" loads editor8_6.html and uses uidList and the topic callbacks, an empty
	 * value loads editorNew.html and uses atList; initWebView reads it from the draft before
	 * loading.
	 */
	private String draftVersion = "1.0";
	/**
	 * Maximum @ users: taken from the board's at_num after permission lookups, fixed at 20 for
	 * group boards, and -1 when the intent gives no value.
	 */
	private int MaxNum = 20;
	private String videoImg = "";
	/**
	 * Publish fid resolved for a group board in onPublishPermChecked; insertDB stores it in the
	 * draft, empty when none was resolved.
	 */
	private String toPostFid = "";
	/**
	 * City handed to the friend picker; the @ button handler sets it from its board lookups.
	 */
	private String toAtCityName = "";
	private boolean showAddress = true;
	/**
	 * Boards shown in the post-to row; filled from the category lookup or from the draft, and
	 * saved back as JSON with each draft.
	 */
	private final ArrayList<Tags> leftList = new ArrayList<>();

	// 处理编辑器 JS 回调、草稿保存、发帖及插入图片/视频的消息
	@SuppressLint("HandlerLeak") private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 1 asks the editor for a snapshot with argument 1; getAllContent then acts on
			// type, for instance 2 from the autosave timer or 3 from quit and back.
			case 1:
				mWebView.loadUrl("javascript:editor.callback.getAllContent(1)");
				break;
			// Saves only when the snapshot has images, summary or title text, diary costs or a
			// video. The same rules appear in doSave, case 7, getAllContent type 1 and the save
			// button of the back dialog.
			case 2:
				if (picNum != 0
						|| (!"".equals(subject.trim()))
						|| (!"".equals(title.trim()))
						|| (CommonUtil.isNotEmpty(mDiaryCostJSONStr))
						|| !TextUtils.isEmpty(videoFile)) {
					// An existing thread being edited always updates under its draft id. An edit
					// with a non-zero draft id does the same and clears isFirst so it never takes
					// the first-save branch.
					if (isEditThread) {
						saveEditData(true, draftId);
					} else if (isEdit
							&& draftId != 0) {
						saveEditData(true, draftId);
						isFirst = false;
					} else {
						if (isFirst) {
							// Only the first save of a new post passes false and 0, then asks for
							// the draft id. Later saves pass true with the draft id.
							saveEditData(false, 0);
							getDraftId();
							isFirst = false;
						} else {
							saveEditData(true, draftId);
						}
					}
				}
				break;
			// Saves exactly like case 2, then queues message 8 whether or not anything was saved,
			// so the post step always follows.
			case 7:
				if (picNum != 0
						|| (!"".equals(subject.trim()))
						|| (!"".equals(title.trim()))
						|| (CommonUtil
								.isNotEmpty(mDiaryCostJSONStr))
						|| !TextUtils.isEmpty(videoFile)) {
					if (isEditThread) {
						saveEditData(true, draftId);
					} else if (isEdit
							&& draftId != 0) {
						saveEditData(true, draftId);
						isFirst = false;
					} else {
						if (isFirst) {
							saveEditData(false, 0);
							getDraftId();
							isFirst = false;
						} else {
							saveEditData(true, draftId);
						}
					}

				}
				Message message = new Message();
				message.what = 8;
				mHandler.sendMessage(message);

				break;
			// Posts at most once per page: hasPost blocks repeats, and setHasPostOf is its only
			// other writer. postDraftPath must be computed before insertDB, which copies it into
			// the draft.
			case 8:
				if (!hasPost) {
					hasPost = true;
					postDraftPath = getUrlFromContent(content.trim());
					insertDB(mFid, content, title);
					// Local images or a video go through initializeUploadData; text-only content
					// is posted with postContentThread. The post button is made unclickable first
					// so a second post cannot start.
					if (postDraftPath.length() > 0 || !TextUtils.isEmpty(videoFile)) {
						post.setClickable(false);
						new PostThreadUtil(false, needJump,
								jumpNextPage, tid, isEditThread,
								mIsShowToastFname, stickerList,
								boardType, isDiary).initializeUploadData(PostActivity.this,
								mDraft,isPost);
					} else {
						post.setClickable(false);
						new PostThreadUtil(false, needJump,
								jumpNextPage,
								tid,
								isEditThread,
								mIsShowToastFname,
								stickerList,
								boardType,
								isDiary).postContentThread(PostActivity.this,
								mDraft,isPost);
					}

					// Opened from a share while the app was not active, the page opens the main
					// menu instead of finishing; an edit-thread post announces "sendPostHideDraft"
					// with tid, other posts return RESULT_OK.
					if (isFromShare && !AppContent.isActive) {
						runCloseDo(PostActivity.this);
					} else {
						if (isEditThread) {
							EventBus.getDefault().post(
									new MessageEvent("sendPostHideDraft",
											tid));
						} else {
							setResult(RESULT_OK);
						}
						finish();
					}
				}

				break;
			case 3:
				mWebView.loadUrl("javascript:editor.callback.openExpShareBtn()");
				break;
			case 4:
				mWebView.loadUrl("javascript:editor.callback.delectImg()");
				break;
			case 14:
				mWebView.loadUrl("javascript:editor.callback.delectOnlyImg()");
				break;
			case 9:
				mWebView.loadUrl("javascript:editor.callback.deleteVideo()");
				break;
			case 15:
				mWebView.loadUrl("javascript:editor.callback.deleteAllVideo()");
				break;
			case 13:
				mWebView.loadUrl("javascript:editor.callback.replaceVideo('"+ videoFile+"')");
				break;
			case 10:
				mWebView.loadUrl("javascript:editor.callback.bigImgDel()");
				break;
			case 11:
				mWebView.loadUrl("javascript:editor.callback.exitBigImg()");
				break;
			// Shows mStage, set by the stage dialog, in the editor.
			case 5:
				mWebView.loadUrl("javascript:editor.callback.getStage('"
						+ mStage + "')");
				break;
			// Message 6 posts: type 0 makes getAllContent call postThread, which sets type 5 and
			// sends message 7, which saves and then sends message 8.
			case 6:
				type = 0;
				mWebView.loadUrl("javascript:editor.callback.getAllContent(2)");
				break;
			// Sent by getAtUsers when the editor has focus, so the face panel is hidden before the
			// friend picker opens.
			case 21:
				faceLyt.setVisibility(View.GONE);
				break;
			// Add-only image from the editor: addImgType 1 makes request 200 call addOnlyImg with
			// the first picked image; 20 images is the cap.
			case 17: {
				addImgType = 1;// 加图片
				if (picNum < 20) {
					showUpImg();
				} else {
					ToastShow.show(PostActivity.this, "最多上传20张图片");
				}
				break;
			}
			// An insertion point in the editor was tapped: its id is requested first; without a
			// video the bottom dialog offers image or video, with one only images are offered.
			case 18: {
				mWebView.loadUrl("javascript:editor.callback.getInsertImgId()");
				addImgType = 0;// 中间加图片,默认本地选取照片
				if (videoNum == 0) {
					initDialog();
				} else {
					if (picNum < 20) {
						showUpImg();
					} else {
						ToastShow.show(PostActivity.this, "最多上传20张图片");
					}
				}
				break;
			}
			case 19:// 主菜单，加图片
				setStatistics("401101");
				addImgType = 0;
				if (picNum < 20) {
					mWebView.loadUrl("javascript:editor.callback.getInsertImgId()");
					showUpImg();
				} else {
					ToastShow.show(PostActivity.this, "最多上传20张图片");
				}
				break;
			// Only one video per post: videoNum 1 blocks another.
			case 20:// 主菜单，加视频
				setStatistics("401102");
				if (videoNum == 1) {
					ToastShow.show(PostActivity.this, "最多上传1个视频");
				} else {
					mWebView.loadUrl("javascript:editor.callback.getInsertImgId()");
					showVideo();
				}
				break;
			// Shows the common dialog for the modelUrl sent by commonPopupView; an empty url shows
			// nothing.
			case 12:
				if (msg.getData() != null
						&& !TextUtils.isEmpty(msg.getData().getString("modelUrl"))) {
					String modelUrl = msg.getData().getString("modelUrl");
					CommonUtil.showCommonDialog(PostActivity.this, modelUrl);
				}
				break;
			// Link jump from the editor's content. The thread screen starts only when fid, tid and
			// domain were all found; pid "0" and puid 0 are left out of the extras.
			case 16:
				if (msg.getData() != null && msg.getData().getString("json") != null && msg.getData().getString("json").length()>0) {
					String json = msg.getData().getString("json");
					Intent intent = new Intent();
					boolean advThread = false;//帖子是否是广告帖
					boolean isbbslhmb = false;//帖子是否属于论坛模板
					long puid = 0;
					long fid = -1;
					String tid = "";
					String pid = "0";
					String cname = "";
					String domain = "";
					boolean threadExp = false;
					boolean user_has_exp = false;
					int page = -1;
					String fName = "";
					try {
						if (json!=null && json.length()>0) {
							JSONObject jsonObject = new JSONObject(json);
							if(jsonObject.has("domain")){
								domain = jsonObject.getString("domain");
							}
							// When no city matches the domain, the part before its first dot is
							// used, e.g. "abc.def" gives "abc".
							cname = CommonUtil.getDominToCity(PostActivity.this, domain);
							if ("".equals(cname) && domain.contains(".")) {
								cname = domain.substring(0, domain.indexOf("."));
							}
							if (jsonObject.has("fid") && jsonObject.getString("fid")!=null && !"".equals(jsonObject.getString("fid"))) {
								fid = Long.parseLong(jsonObject.getString("fid"));
							}
							if (jsonObject.has("tid")) {
								tid = jsonObject.getString("tid");
							}
							if (jsonObject.has("page")) {
								page = jsonObject.getInt("page");
							}
							if (jsonObject.has("pid") && jsonObject.getString("pid")!=null && !"".equals(jsonObject.getString("pid"))) {
								pid = jsonObject.getString("pid");
							}
							// puid is read only for boards that isNovelFids accepts, and for those
							// the intent gets no ThreadDetailActivity target.
							if (isNovelFids(fid, cname)) {
								isbbslhmb = true;
								puid = jsonObject.getLong("puid");
							}
							if (jsonObject.has("threadExp")) {
								threadExp = jsonObject.getBoolean("threadExp");
							}
							if (jsonObject.has("userHasExp")) {
								user_has_exp = jsonObject.getBoolean("userHasExp");
							}
							if (jsonObject.has("fName")) {
								fName = jsonObject.getString("fName");
							}
						}
					} catch (JSONException e) {
						LoggerUtil.error(e);
					}
					if (!isbbslhmb) {
						intent.setClass(PostActivity.this, ThreadDetailActivity.class);
					}
					intent.putExtra("isWeb", true);
					if (fid != -1 && !"".equals(tid) && !"".equals(domain)) {
						intent.putExtra("tid", Long.parseLong(tid));
						intent.putExtra("fid", fid);
						if (!"0".equals(pid)) {
							intent.putExtra("pid", pid);
						}
						if (puid != 0) {
							intent.putExtra("puid", puid);
						}
						intent.putExtra("cname", cname);
						intent.putExtra("page", page);
						intent.putExtra("advThread", advThread);
						intent.putExtra("thread_exp", threadExp);
						intent.putExtra("user_has_exp", user_has_exp);
						intent.putExtra("fName", fName);
						PostActivity.this.startActivity(intent);
					}
				}
				break;
			default:
				break;
			}

		}
	};

	private String describe0 = "";
	private String describe1 = "";
	private String describe2 = "";
	private String describe3 = "";
	private String describe4 = "";
	private String describe5 = "";
	private String describe6 = "";
	private String describe7 = "";
	private String describe8 = "";
	private int hasSticker0 = 0;
	private int hasSticker1 = 0;
	private int hasSticker2 = 0;
	private int hasSticker3 = 0;
	private int hasSticker4 = 0;
	private int hasSticker5 = 0;
	private int hasSticker6 = 0;
	private int hasSticker7 = 0;
	private int hasSticker8 = 0;
	private final ArrayList<Integer> hasStickerList = new ArrayList<>();
	private final ArrayList<String> describeList = new ArrayList<>();
	private boolean firstShow = true;
	private float currentprogress = 0.0F;
	private Timer composeTimer = null;
	private long composeProgressPeriod = 200;
	private final float compostRatio = 85.0F;
	private final float uploadRatio = 0.15F;
	private float progressStep = 0.0F;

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

    /**
     * Lets callers without a throws clause use encodeBase64File: errors and runtime exceptions
     * pass through, checked ones are wrapped by rethrow.
     */
    public static String callEncodeBase64File(PostActivity activity, byte[] bytes) {
        try {
            return activity.encodeBase64File(bytes);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ArrayList getAtListOf(PostActivity activity) {
        return activity.atList;
    }

    public static Handler getHandlerOf(PostActivity activity) {
        return activity.mHandler;
    }

    public static void setFilterConfigOf(PostActivity activity, String filterConfig) {
        activity.filterConfig = filterConfig;
    }

    /**
     * Runs the ping on the calling thread and blocks until its output has been read.
     */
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
        // Removes every run from "[" up to the next "]", then trims: "[face]hi [x] " gives "hi". A
        // null argument makes the matcher throw, which yields the placeholder "......".
        try {
            return Pattern.compile("\\[[^\\]]+\\]").matcher(str).replaceAll("").trim();
        } catch (Exception e) {
            LoggerUtil.error(e);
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

    /**
     * Runs once the editor page is initialised, either from pageInit directly or after the diary
     * config lookup, and again on "diaryBefore_" events. It pushes images and a video that came
     * with the intent into the editor, starts the video upload at chunk 1, and restores topics or
     * @ names in the form the loaded editor expects.
     */
    private void afterInit() {
        if (isFromPic) {
            mWebView.loadUrl("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(listFromPic) + "','"
                    + imgId + "')");
        }
        if (isFromVideo) {
            mWebView.loadUrl("javascript:editor.callback.insertVideoImg('" + videoJson + "','" + imgId + "')");
            // Upload starts as attempt 1 of chunk 1 with no file id; the md5 is carried along to
            // every later chunk task.
            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
            startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
        }
        if (isFromShare) {
            mWebView.loadUrl("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(listFromPic) + "','"
                    + imgId + "')");
            if (!TextUtils.isEmpty(videoJson)) {
                mWebView.loadUrl("javascript:editor.callback.insertVideoImg('" + videoJson + "','" + imgId + "')");
                String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
                startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
            }
        }
        // New posts and "1.0" drafts get topics through setTopics; only drafts with an empty
        // version get their @ names back through setAts.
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
     * Reached through getAllContent with type 3, so title, subject and imgs hold a fresh snapshot.
     * Empty input means no text, "[]" images, no costs, stage, video, position or board choice.
     */
    private void backBtnClick() {
        // Nothing entered: close directly, otherwise ask what to do with the draft
        if (TextUtils.isEmpty(mDiaryPostData) && "".equals(title.trim()) && "".equals(subject.trim())
                && "[]".equals(imgs) && TextUtils.isEmpty(mDiaryCostJSONStr) && TextUtils.isEmpty(mStage)
                && TextUtils.isEmpty(videoFile) && selectPosition == -1 && !gotoPost) {
            finish();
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
        // Characters outside codes 1..126 count 1. Example: "ab中" counts 0.5+0.5+1 = 2. A lone "a"
        // counts 0.5, which floors to 0 but rounds to 1, so it fails the body minimum in validate;
        // 61 ASCII letters round to 31 and exceed the title limit of 30, while 60 stay at 30.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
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
        costNum = 0;
        categoryId = 0;
        stageId = 0;
        mStage = "";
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
     * Opens the main menu with menu index 0; used instead of a plain finish when the page was
     * opened from a share and the app is not active.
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

    /**
     * Deletes the draft row with id po; errors are only logged, and nothing happens when the DAO
     * could not be created.
     */
    private void deleteData(long po) {
        ThreadEditDraftDao editDao = getEditDao();
        if (editDao != null) {
            try {
                editDao.delete1(po);
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
        }
    }

    /** Opens the @-friend picker (100 ms after doAt, once recover() has run). */
    private void doAtDelayed() {
        Intent intent = new Intent(PostActivity.this, PostAtActivity.class);
        // The current atList and limit go to the picker, which returns the new list with result
        // 108; group threads search in the app's current city.
        intent.putExtra("atList", atList);
        intent.putExtra("atMaxNum", MaxNum);
        intent.putExtra("mPostCity", isGroupThread ? AppContent.getCityName() : mPostCity);
        intent.putExtra("requestCode", 108);
        startActivityForResult(intent, 108);
    }

    /** Hands any Throwable on unchecked: runtime exceptions and errors as they are. */
    private static RuntimeException rethrow(Throwable thrown) {
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        // Callers write "throw rethrow(t)", so the return value only serves the compiler; checked
        // exceptions arrive wrapped in a RuntimeException.
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    /**
     * The "1.0" editor collects @ users itself and reports them through the getAtUsers bridge
     * call; the empty-version editor checks the count here and opens the picker after recover().
     */
    private void doAt() {
        if ("1.0".equals(draftVersion)) {
            mWebView.loadUrl("javascript:editor.callback.getAtUsers()");
            return;
        }
        if (TextUtils.isEmpty(draftVersion)) {
            // At MaxNum entries the picker is not opened; with MaxNum -1 every list size meets
            // this check.
            if (atList.size() >= MaxNum) {
                ToastShow.show(this, String.format("只能@%s个好友", MaxNum));
                return;
            }
            recover();
            new Handler().postDelayed(() -> doAtDelayed(), 100L);
        }
    }

    /**
     * Starts the captcha check when the registration returned a captcha id, passing 1 here and 0
     * in doParseSearchAlnum, together with bussinessId.
     */
    private void doParseQuanziAlnum(RegisterCaptcha4JiaResponseData data) {
        if (CommonUtil.isNotEmpty(data.getCaptcha_id())) {
            new YiDun().Test(this, data.getCaptcha_id(), 1, bussinessId, "post");
        }
    }

    private void doParseSearchAlnum(RegisterCaptchaResponseData data) {
        if (CommonUtil.isNotEmpty(data.getCaptcha_id())) {
            new YiDun().Test(this, data.getCaptcha_id(), 0, bussinessId, "post");
        }
    }

    /**
     * Entry point after validate for type 7. Edits and replies skip the permission lookup; group
     * boards first resolve their publish fid by mBid; other boards ask for the publish permission
     * of mFid. Each path ends in doSave(1) and toPost unless the @ count exceeds the board's
     * limit.
     */
    private void doPost() {
        if (isEdit || !isPost) {
            doSave(0);
            toPost();
            return;
        }
        if (isGroupThread) {
            // A group thread gets MaxNum 20, mFid -1 and the city "hangzhou" before its fid is
            // looked up by mBid. The result arrives in requestPublishPerm.
            MaxNum = 20;
            mFid = -1;
            mPostCity = "hangzhou";
            new GetBoardPublishFidTask(mBid, o -> requestPublishPerm(o))
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
        } else {
            new GetPublishPermTask(String.valueOf(mFid), mPostCity, o -> onPublishPermResult(o))
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
        }
    }

	/**
	 * type 1 also records the last used board through putBand in board-choosing modes outside
	 * diaries. The rest follows the handler's rules: nothing is saved for empty input, edit
	 * threads and edits with a draft id update draftId, and a new post creates its row on the
	 * first call and updates it afterwards.
	 */
	private void doSave(int type) {
		if ((publishType == 2 || publishType == 5) && type == 1 && !isDiary) {
			putBand(localName, isGroupThread, mFid, mBid, boardType);
		}
		// nothing worth saving
		if (picNum == 0 && "".equals(subject.trim()) && "".equals(title.trim())
				&& !CommonUtil.isNotEmpty(mDiaryCostJSONStr) && TextUtils.isEmpty(videoFile)) {
			return;
		}
		if (isEditThread) {
			saveEditData(true, draftId);
			return;
		}
		if (isEdit && draftId != 0L) {
			saveEditData(true, draftId);
			isFirst = false;
			return;
		}
		if (isFirst) {
			saveEditData(false, 0L);
			getDraftId();
			isFirst = false;
			return;
		}
		saveEditData(true, draftId);
	}

	public static String getImgs(PostActivity activity) {
		return activity.imgs;
	}

	public static String getPostTitle(PostActivity activity) {
		return activity.title;
	}

	public static void setStageId(PostActivity activity, int stageId) {
		activity.stageId = stageId;
	}

	public static TextView getIndicator1(PostActivity activity) {
		return activity.indicator1;
	}

	public static String getToAtCityName(PostActivity activity) {
		return activity.toAtCityName;
	}

	public static void setStageIds(PostActivity activity, int[] stageIds) {
		activity.stageIds = stageIds;
	}

	public static TextView getIndicator2(PostActivity activity) {
		return activity.indicator2;
	}

	public static List getTopicList(PostActivity activity) {
		return activity.topicList;
	}

	public static void setStageNames(PostActivity activity, String[] stageNames) {
		activity.stageNames = stageNames;
	}

	/**
	 * Binds views from activity_post; it runs after init because CloseVideo decides
	 * record_layout's visibility here, and before getIntentValue, which writes to editTitle and
	 * postto.
	 */
	private void findViewsById() {
		activity_post = (MyInputMethodRelativeLayout) findViewById(R.id.activity_post);
		quit = (ImageView) findViewById(R.id.quit);
		post = (TextView) findViewById(R.id.post);
		editTitle = (TextView) findViewById(R.id.editTitle);
		mWebView = (WebView) findViewById(R.id.post_web);
		postto = (View) findViewById(R.id.postto);
		mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		// The post-to row's item binding is empty here; leftList is the shared list that later
		// loads fill before notifyDataSetChanged.
		mAdapter = new SimpleItemAdapter(R.layout.postto_item, leftList) {

			protected void convert(RecyclerView.ViewHolder holder, Tags pto, int position) {
			}
		};
		mRecyclerView.setAdapter(mAdapter);
		topic = (ImageView) findViewById(R.id.topic);
		at = (ImageView) findViewById(R.id.at);
		postFace = (ImageView) findViewById(R.id.postFace);
		pic_layout = (RelativeLayout) findViewById(R.id.pic_layout);
		record_layout = (RelativeLayout) findViewById(R.id.record_layout);
		if ("true".equals(CloseVideo)) {
			record_layout.setVisibility(View.GONE);
		}
		rl_editTopic = (RelativeLayout) findViewById(R.id.rl_editTopic);
		postPic = (ImageView) findViewById(R.id.postPic);
		postPhoto = (ImageView) findViewById(R.id.postPhoto);
		cost_layout = (RelativeLayout) findViewById(R.id.cost_layout);
		cost = (ImageView) findViewById(R.id.cost);
		cost.setEnabled(false);
		faceLyt = (RelativeLayout) findViewById(R.id.faceLayout);
		faceViewPager = (NoScrollViewPager) findViewById(R.id.faceViewPager);
		faceEmoji = (ImageView) findViewById(R.id.faceEmoji);
		faceNew = (ImageView) findViewById(R.id.faceNew);
		faceDelete = (ImageView) findViewById(R.id.faceDelete);
		indicator1 = (TextView) findViewById(R.id.indicator1);
		indicator2 = (TextView) findViewById(R.id.indicator2);
		indicator3 = (TextView) findViewById(R.id.indicator3);
		more = (TextView) findViewById(R.id.more);
		post_more = (ImageView) findViewById(R.id.post_more);
	}

	// swallows move events so the view cannot be scrolled
	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener forbidenScroll(){
		return (v, event) -> (event.getAction()== MotionEvent.ACTION_MOVE);
	}

	/**
	 * Flag 0 is Base64.DEFAULT, whose output contains line breaks; the result becomes one upload
	 * request's fcontent.
	 */
	private String encodeBase64File(byte[] content) throws Exception {
		return Base64.encodeToString(content, 0);
	}

	// Reads up to blockSize bytes at offset; null at end of file or on error.
	public static byte[] getBlock(long offset, File file, int blockSize) {
		byte[] result = new byte[blockSize];
		RandomAccessFile accessFile = null;
		try {
			accessFile = new RandomAccessFile(file, "r");
			accessFile.seek(offset);
			// A single read may return fewer bytes than asked; any short read is copied into an
			// exact-size array. Example: reading a 10 MiB file at offset 8 MiB with a 4 MiB block
			// returns 2 MiB.
			int readSize = accessFile.read(result);
			if (readSize == -1) {
				return null;
			} else if (readSize == blockSize) {
				return result;
			} else {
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
				} catch (IOException e1) {
					LoggerUtil.error(e1);
				}
			}
		}
		return null;
	}

	/**
	 * Runs a single ping and returns the whole-number part of its average round trip, or "" on
	 * failure or when no "avg" line appears. It blocks, so getIntentValue runs it on its own
	 * thread and stores the result in delay for insertDB.
	 */
	private String getDelay() {
		String delayTime = "";
		Process process = null;
		BufferedReader reader = null;
		try {
			process = Runtime.getRuntime().exec(
					"/system/bin/ping -c 1 www.board.example");
			reader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.contains("avg")) {
					// Example: in "rtt min/avg/max/mdev = 10.1/12.4/15.0/1.2 ms" the first "/" at
					// or after index 20 is the one before 12.4, and the next "." ends the number,
					// giving "12".
					int i = line.indexOf("/", 20);
					int j = line.indexOf(".", i);
					delayTime = line.substring(i + 1, j);
					return delayTime;
				}
			}
		} catch (Exception ex) {
			LoggerUtil.error(ex);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LoggerUtil.error(e);
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
		return "";
	}

	/**
	 * Sets draftId from the first row returned for the logged-in user; it keeps its old value when
	 * there is no row or the query fails. saveEditData calls it after every write.
	 */
	private void getDraftId() {
		ThreadEditDraftDao dao = getEditDao();
		if (dao != null) {
			try {
				List<ThreadEditDraftData> data = dao
						.queryAllByUid(LoginUser.getUserId());
				if (data != null && data.size() > 0) {
					draftId = data.get(0).getId();
				}
			} catch (SQLException e) {
				LoggerUtil.error(e);
			}
		}
	}

	/**
	 * Only edit threads read the version from their draft row; all other pages keep the field's
	 * initial "1.0". initWebView calls this before choosing the editor file.
	 */
	private void getDraftVersion() {
		if (isEditThread) {
			ThreadEditDraftDao dao = getEditDao();
			if (dao != null) {
				try {
					ThreadEditDraftData data = dao.queryItemById(draftId);
					if (data != null) {
						draftVersion = data.getDraftVersion();
					}
				} catch (SQLException e) {
					LoggerUtil.error(e);
				}
			}
		}
	}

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

	/**
	 * Fills the post-to row with the boards of the category the page was opened for. For an edit
	 * thread the values were restored already and a non-empty sId stands for fromSecondLou;
	 * otherwise they come from the intent. Nothing happens unless fromSecondLou is true, and
	 * boards are only requested for a non-zero categoryId.
	 */
	private void getFavBoardForum() {
		if (isEditThread) {
			fromSecondLou = !TextUtils.isEmpty(sId);
		} else {
			fromSecondLou = getIntent().getBooleanExtra("fromSecondLou", false);
			categoryId = getIntent().getIntExtra("mCategoryId", 0);
			if (!TextUtils.isEmpty(getIntent().getStringExtra("firstCityName"))) {
				firstCityName = getIntent().getStringExtra("firstCityName");
			}
			sId = getIntent().getStringExtra("sId");
		}

		if (!fromSecondLou) {
			return;
		}
		mRecyclerView.setVisibility(View.VISIBLE);
		more.setVisibility(View.GONE);
		post_more.setVisibility(View.GONE);
		leftList.clear();
		if (fromSecondLou && categoryId != 0) {
			ArrayList<Tags> list = new ArrayList<>();
			// Requests page 1 with 20 boards; onFavBoardForumLoaded puts the publishable ones at
			// the front of leftList.
			getForumBoardByPublishCategoryTask = new GetForumBoardByPublishCategoryTask(
					firstCityName, 1, 20, categoryId, a1 -> onFavBoardForumLoaded(list, a1));
			getForumBoardByPublishCategoryTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reloads the board for row position: a running lookup is cancelled so only the newest answer
	 * applies, then 10 boards are requested and onForumBoardByPublishCategoryLoaded takes the
	 * first publishable one.
	 */
	private void getForumBoardByPublishCategory(int position) {
		if (getForumBoardByPublishCategoryTask != null && getForumBoardByPublishCategoryTask.getStatus() == AsyncTask.Status.RUNNING) {
			getForumBoardByPublishCategoryTask.cancel(true);
		}
		getForumBoardByPublishCategoryTask = new GetForumBoardByPublishCategoryTask(
				firstCityName, 1, 10, categoryId, a1 -> onForumBoardByPublishCategoryLoaded(position, a1));
		getForumBoardByPublishCategoryTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}

    /**
     * Stores getDelay's result in delay; started first in getIntentValue so the ping runs while
     * the page loads, and insertDB uses "" when it has not finished.
     */
    public class getDelayThread implements Runnable {
        @Override
        public void run() {
            delay = getDelay();
        }
    }

    /**
     * Reads the launch intent into fields and decides the page mode. It needs the views bound by
     * findViewsById and runs before initWebView, which relies on draftId, isEditThread and the
     * other flags set here.
     */
    private void getIntentValue() {
        new Thread(new getDelayThread()).start();
        Intent intent = getIntent();
        isEditThread = intent.getBooleanExtra("isEditThread", false);
        diaryPostExtendInfoEntity = (DiaryPostExtendInfoEntity) intent
                .getSerializableExtra("KEY_DIARY_POST_EXTEND_INFO");
        draftId = intent.getLongExtra("draftId", 0);
        tid = intent.getLongExtra("tid", 0);
        pid = intent.getStringExtra("pid");

        mFid = intent.getLongExtra("fid", -1);
        isGroupThread = intent.getBooleanExtra("isGroupThread", false);
        showBandList = intent.getBooleanExtra("showBandList", false);
        mBid = intent.getLongExtra("mBid", 0);

        // The post city falls back to the app's current city; firstCityName always starts as that
        // city.
        mPostCity = intent.getStringExtra("dominCity");
        if (TextUtils.isEmpty(mPostCity)) {
            mPostCity = AppContent.getCityName();
        }
        firstCityName = AppContent.getCityName();


        String topic = intent.getStringExtra("topic");
        if (!TextUtils.isEmpty(topic)) {
            topicList.add(topic);
        }

        // Without an "atMaxNum" extra MaxNum is -1 until a board lookup sets it.
        MaxNum = intent.getIntExtra("atMaxNum", -1);

        isFromPic = intent.getBooleanExtra("isFromPic", false);
        if (isFromPic) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mCameraSdkParameterInfo = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
                if (mCameraSdkParameterInfo != null) {
                    int degree;
                    String pic;
                    // Each picked image is prepared: GIFs are used as they are, other images get a
                    // rotated thumbnail in the post temp folder named by the current time, and the
                    // original path is kept if that fails. picNum then grows by the number of
                    // paths collected.
                    for (int i = 0; i < mCameraSdkParameterInfo.getImage_list().size(); i++) {
                        pic = mCameraSdkParameterInfo.getImage_list().get(i);
                        //如果是GIF 直接加入发送列表图片列表
                        if (pic.endsWith("gif") || pic.endsWith("GIF")) {
                            listFromPic.add(pic);
                        } else {//非GIF  压缩一下
                            degree = CommonUtil.getAngle(pic);
                            String time = String.valueOf(new Date().getTime());
                            File targetFile = new File(AppPath.POST_PICTURE_TEMP, time + ".jpg");

                            try {
                                //生成缩略图
                                ImageUtils.createImageThumbnail(this, pic, targetFile.getPath(), 1280, 50, degree);
                                listFromPic.add(targetFile.toString());
                            } catch (IOException e) {
                                listFromPic.add(pic);
                            }
                        }
                    }
                    if (listFromPic != null && listFromPic.size() > 0) {
                        picNum += listFromPic.size();
                    }
                }
            }
        }

        isFromVideo = intent.getBooleanExtra("isFromVideo", false);
        // A recorded or picked video counts as the single allowed video and forces publishType 2;
        // its upload starts in afterInit.
        if (isFromVideo) {

            videoJson = intent.getStringExtra("videoJson");
            videoFile = intent.getStringExtra("videoFile");
            videoType = intent.getIntExtra("videoType", 1);
            costTime = intent.getLongExtra("cost", 0);
            filterConfig = intent.getStringExtra("filterConfig");

            videoNum = 1;
            this.publishType = 2;
        }

        isFromShare = intent.getBooleanExtra("isFromShare",
                false);
        // Shared items mix images and a video: images are prepared like picked ones, and a video
        // item copies the video extras from the intent.
        if (isFromShare) {
            shareList = (ArrayList<GalleryShareData>) intent
                    .getSerializableExtra("shareList");
            for (int i = 0; i < shareList.size(); i++) {
                if (shareList.get(i).isImage()) {
                    String pic = shareList.get(i).getFile();
                    if (pic.endsWith("gif") || pic.endsWith("GIF")) {
                        listFromPic.add(pic);
                    } else {
                        int degree = CommonUtil.getAngle(pic);
                        String time = String.valueOf(new Date().getTime());
                        File targetFile = new File(AppPath.POST_PICTURE_TEMP, time + ".jpg");

                        try {
                            ImageUtils.createImageThumbnail(this, pic, targetFile.getPath(), 1280, 50, degree);
                            listFromPic.add(targetFile.toString());
                        } catch (IOException e) {
                            listFromPic.add(pic);
                        }
                    }
                } else {
                    videoJson = intent.getStringExtra("videoJson");
                    videoFile = intent.getStringExtra("videoFile");
                    videoType = intent.getIntExtra("videoType", 1);
                    costTime = intent.getLongExtra("cost", 0);
                    filterConfig = intent.getStringExtra("filterConfig");

                    videoNum = 1;
                }
            }
            if (listFromPic != null && listFromPic.size() > 0) {
                picNum += listFromPic.size();
            }
        }
        needJump = intent.getBooleanExtra("needJump", false);
        jumpNextPage = intent.getBooleanExtra("jumpNextPage", true);
        theme = intent.getStringExtra("fName");

        mIsShowToastFname = intent.getBooleanExtra("isShowFname", true);
        isAdmin = intent.getBooleanExtra("isAdmin", false);

        isExperience = intent.getBooleanExtra("isExperience", false);
        isExperienceShare = intent.getBooleanExtra("isExperienceShare",
                false);
        isBizExperience = intent.getBooleanExtra("isBizExperience", false);

        refTid = intent.getStringExtra("refTid");
        refBid = intent.getStringExtra("refBid");

        quanUid = intent.getLongExtra("QuanUid", 0);

        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");

        if (TextUtils.isEmpty(theme)) {
            theme = "";
        }
        localName = theme;
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        // Content together with a tid means editing: isPost is true for the thread's own post (no
        // pid) and false for a reply. Attachments, @ users and topics arrive as JSON and are
        // converted to the page's own types; parse errors are logged and leave those lists as they
        // were.
        if (!TextUtils.isEmpty(content) && tid != 0) {
            isEdit = true;
            editTitle.setText("编辑");
            isPost = TextUtils.isEmpty(pid);
            initType = 4;
            showAddress = false;
            attachment = intent.getStringExtra("attachment");

            if (diaryPostExtendInfoEntity != null) {
                stageId = diaryPostExtendInfoEntity.getStage_id();
                mStage = diaryPostExtendInfoEntity.getStage_name();
                if (diaryPostExtendInfoEntity.getInventory_list() != null) {
                    costNum = diaryPostExtendInfoEntity.getInventory_list().size();
                    mDiaryCostJSONStr = GsonUtil.getGson().toJson(diaryPostExtendInfoEntity.getInventory_list());
                }
            }

            if (!TextUtils.isEmpty(attachment)) {

                try {

                    Type attachType = new TypeToken<ArrayList<EditAttachment>>() {

                    }.getType();

                    attachmentList = (List<EditAttachment>) GsonUtil
                            .getGson().fromJson(attachment, attachType);

                    if (attachmentList != null && attachmentList.size() > 0) {
                        // picNum counts every attachment, videos included; pageInit subtracts one
                        // for each .mp4 attachment.
                        picNum = attachmentList.size();
                    }

                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }

            String editAtJson = intent.getStringExtra("editAt");
            if (!TextUtils.isEmpty(editAtJson)) {
                try {

                    Type editAtType = new TypeToken<ArrayList<Refer>>() {
                    }.getType();

                    ArrayList<Refer> atList = (ArrayList<Refer>) GsonUtil
                            .getGson().fromJson(editAtJson, editAtType);

                    if (atList != null && atList.size() > 0) {

                        for (int i = 0; i < atList.size(); i++) {

                            AttentionResponseData attentionResponseData = new AttentionResponseData();

                            attentionResponseData.getUser().setUid(atList.get(i).getUid());
                            attentionResponseData.getUser().setUser_name(atList.get(i).getUser_name());

                            this.atList.add(attentionResponseData);
                        }
                    }

                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }

            String editTopic = intent.getStringExtra("editTopic");
            if (!TextUtils.isEmpty(editTopic)) {

                try {

                    Type editTopicType = new TypeToken<ArrayList<Tags>>() {

                    }.getType();

                    ArrayList<Tags> topicList = (ArrayList<Tags>) GsonUtil
                            .getGson().fromJson(editTopic, editTopicType);

                    if (topicList != null && topicList.size() > 0) {
                        for (int i = 0; i < topicList.size(); i++) {
                            this.topicList.add(topicList.get(i).getName());
                        }
                    }

                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }

        } else if (tid != 0) {
            isPost = false;
        } else {
            isEdit = false;
            isPost = true;
            showAddress = true;
        }

        if (draftId != 0 && isEdit) {
            hasLocalDraft = true;
        }

        // Publish mode: a board list means 2 (a video has set it already), an experience share 4,
        // an admin experience post with a quanUid 3, anything else 1.
        if (showBandList) {
            if (!isFromVideo) {
                this.publishType = 2;
            }
        } else if (isExperienceShare) {
            this.publishType = 4;

        } else {

            if (isExperience && isAdmin && quanUid != 0) {
                this.publishType = 3;
            } else {
                this.publishType = 1;
            }

        }

        // The post-to row only appears for new top-level posts that show a board list.
        if (!showBandList || isEdit || !isPost) {
            postto.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the text inside [align=left]...[/align] pairs, working from the end, and ignores
     * text outside them, so validate measures only this text. Example:
     * "[align=left]hi[/align][align=left]yo[/align]" takes "yo", cuts the string before that
     * opening tag, then takes "hi", giving "hiyo"; start 0 ends the loop.
     */
    private String getNumFromContent(String content) {
        String result = "";
        // A string of 20 characters or fewer cannot hold both tags plus text, since the tags alone
        // are 20 characters.
        while (content.length() > 20 && content.contains("[align=left]")
                && content.contains("[/align]")) {
            int last = content.lastIndexOf("[/align]");
            int start = content.lastIndexOf("[align=left]");
            // An opening tag placed after the last closing tag is passed over for the last opening
            // tag before that closing tag.
            if ((start + 12) > last) {
                start = (content.substring(0, last).lastIndexOf("[align=left]"));
            }
            result = content.substring(start + 12, last) + result;

            if (start <= 0) {
                break;
            }
            content = content.substring(0, start);
        }
        return result;
    }

    /**
     * 获取图片数量
     *
     * @param imgs
     * @return 图片数量
     */
    private int getPicNum(String imgs) {

        // imgs is the editor's JSON array of strings; empty or unparsable text gives 0.
        if (CommonUtil.isEmpty(imgs)) {
            return 0;
        }

        try {
            Type imgsType = new TypeToken<ArrayList<String>>() {
            }.getType();
            return ((ArrayList<String>) GsonUtil.getGson().fromJson(imgs, imgsType)).size();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return 0;
    }

    /**
     * Returns the local paths inside [attach] tags in document order, joined by the photo
     * separator; entries starting with "http" are already uploaded and left out. Example:
     * "[attach]a.jpg[/attach][attach]b.jpg[/attach]" gives "a.jpg", the separator, then "b.jpg".
     */
    private String getUrlFromContent(String content) {
        String str = "";
        // Content of 17 characters or fewer cannot hold a tag pair with anything inside it.
        while (content.length() > 17 && content.contains("[attach]")
                && content.contains("[/attach]")) {
            int last = content.lastIndexOf("[/attach]");
            int start = content.lastIndexOf("[attach]");
            String temp = content.substring(start + 8, last);
            if (!temp.startsWith("http")) {
                str = temp + "<_@19louPhoto_>" + str;
            }

            content = content.substring(0, start);
            if (start <= 0) {
                break;
            }
        }
        // Each kept entry was followed by the separator, so its 15 characters are cut off the end
        // once.
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 15);
        }
        return str;
    }

    public static TextView getIndicator3(PostActivity postActivity) {
        return postActivity.indicator3;
    }

    public static int getType2(PostActivity postActivity) {
        return postActivity.type;
    }

    public static void setSubject(PostActivity postActivity, String subject) {
        postActivity.subject = subject;
    }

    /**
     * Hides the soft keyboard through the decor view's token and records it as hidden even when no
     * input manager was available.
     */
    private void hideKeyBoard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
        isKeyboardShow = false;
    }

    public static boolean isChangedOf(PostActivity postActivity) {
        return postActivity.isChanged;
    }

    public static ArrayList getUidList(PostActivity postActivity) {
        return postActivity.uidList;
    }

    public static void setThemeOf(PostActivity postActivity, String theme) {
        postActivity.theme = theme;
    }

    /**
     * Creates the autosave timer and the diary cache and reads per-user preferences; it runs
     * before findViewsById because CloseVideo decides the record button's visibility there.
     */
    private void init() {

        timer = new Timer();
        cacheMap = new HashMap<Long, PostDiaryCache>();

        SharedPreferences perfs = getSharedPreferences("PrefsFile",
                Context.MODE_PRIVATE);
        putAddress = perfs.getString(
                LoginUser.getUserId() + "_" + "address", "");

        CloseVideo = perfs.getString("CloseVideo", "false");
    }

    /**
     * Shows the page set for face type tag (0 with two pages, 1 with three), building it on first
     * use and reusing the cached adapter afterwards. Only a newly built adapter adds a page
     * listener, which tracks currentPage and moves the selected indicator.
     */
    private void initFacePage(int tag) {
        if (tag == 0) {
            if (secondFacePageAdapter != null) {
                if (faceViewPager.getAdapter() != secondFacePageAdapter) {
                    faceViewPager.setAdapter(secondFacePageAdapter);
                }
                return;
            }
        } else if (tag == 1) {
            if (facePageAdapter != null) {
                if (faceViewPager.getAdapter() != facePageAdapter) {
                    faceViewPager.setAdapter(facePageAdapter);
                }
                return;
            }
        }


        List<View> viewslist = new ArrayList<View>();
        int num = tag == 1 ? 3 : 2;
        for (int i = 0; i < num; i++) {
            viewslist.add(getRecyclerView(i, tag));
        }

        if (tag == 0) {
            secondFacePageAdapter = new FacePageAdapter(viewslist, faceViewPager);
            faceViewPager.setAdapter(secondFacePageAdapter);
        } else if (tag == 1) {
            facePageAdapter = new FacePageAdapter(viewslist, faceViewPager);
            faceViewPager.setAdapter(facePageAdapter);
        }

        faceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int state) {

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                currentPage = position;
                switch (position) {
                    case 0:
                        indicator1.setBackgroundResource(R.drawable.pager_selected);
                        indicator2.setBackgroundResource(R.drawable.pager_unselected);
                        indicator3.setBackgroundResource(R.drawable.pager_unselected);
                        break;
                    case 1:
                        indicator1.setBackgroundResource(R.drawable.pager_unselected);
                        indicator2.setBackgroundResource(R.drawable.pager_selected);
                        indicator3.setBackgroundResource(R.drawable.pager_unselected);
                        break;
                    case 2:
                        indicator1.setBackgroundResource(R.drawable.pager_unselected);
                        indicator2.setBackgroundResource(R.drawable.pager_unselected);
                        indicator3.setBackgroundResource(R.drawable.pager_selected);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Builds one non-scrolling, seven-column grid page of faceType's expressions. A tap inserts
     * the expression name into the editor; a long press shows a preview and freezes the pager
     * until the finger is lifted.
     */
    private RecyclerView getRecyclerView(int page, int faceType) {

        List<Expression> faceMap = ExpressionAdapter.getFaceMap(faceType);

        RecyclerView gridView = new RecyclerView(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridView.addItemDecoration(new ExpressionDecoration(this));
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(new ExpressionAdapter(faceMap, page, faceType));
        gridView.addOnItemTouchListener(new OnRecyclerItemClickListener(gridView) {
            private ExpressionWindow window;

            @Override
            public void onItemClick(View v, int position) {
                // A page-relative position maps into the full list as current page times page size
                // plus position; taps beyond the last expression are ignored.
                int index = faceViewPager.getCurrentItem()
                        * Constant.getDividerSizeCount() + position;

                if (faceMap.size() <= index) {
                    return;
                }
                String name = faceMap.get(index).getName();
                mWebView.loadUrl("javascript:editor.callback.insertContent('" + name+ "')");
            }

            @Override
            public void onItemLongClick(View v, int position) {
                int index = faceViewPager.getCurrentItem()
                        * Constant.getDividerSizeCount() + position;
                Expression expression = faceMap.get(index);

                window = new ExpressionWindow(expression, PostActivity.this);
                window.show(v);

                faceViewPager.setScroll(false);
            }

            @Override
            public void up() {
                if (window != null) {
                    window.dismiss();
                    window = null;
                }
                faceViewPager.setScroll(true);
            }

            @Override
            public void updateExpression(View v, int position) {
                if (window != null) {
                    window.dismiss();
                    window = null;
                }
                int index = faceViewPager.getCurrentItem()
                        * Constant.getDividerSizeCount() + position;
                Expression expression = faceMap.get(index);

                window = new ExpressionWindow(expression, PostActivity.this);
                window.show(v);
            }

        });

        return gridView;
    }
	
	public FacePageAdapter firstFacePageAdapter;

	/**
	 * Sets up the WebView for the local editor: JavaScript on, file access for local images, and a
	 * user agent with the app's version suffix. The editor file depends on draftVersion, which
	 * getDraftVersion must supply first, and the bridge object registered below is what the
	 * editor's JavaScript calls.
	 */
	private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        String ua = mWebView.getSettings().getUserAgentString();
        if (CommonUtil.isElrimexPackage()) {
			mWebView.getSettings().setUserAgentString(ua + " elrimex/" +
					getResources().getString(R.string.version_name));
		} else {
			mWebView.getSettings().setUserAgentString(ua + " cqmmgo_elrimex/" +
					getResources().getString(R.string.version_name));
		}
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false);//禁止横向滚动条  
        mWebView.setVerticalScrollBarEnabled(false);

		getDraftVersion();
		// Any other non-empty version loads no editor file.
		if ("1.0".equals(draftVersion)) {
			WebviewLoadUtil.webviewLoadfile(mWebView, "editor8_6.html");
		} else if (TextUtils.isEmpty(draftVersion)) {
			WebviewLoadUtil.webviewLoadfile(mWebView, "editorNew.html");
		}

		mWebView.setWebChromeClient(new WebChromeClient());
        // Bridge methods are called on a WebView thread, not the main thread, so most of them hand
        // UI work to mHandler or runOnUiThread.
        mWebView.addJavascriptInterface(new Object(){

			@JavascriptInterface
			public void deleteAllVideo(final String videoImgSrc) {
				new AlertDialog.Builder(PostActivity.this).setMessage("确定移除当前视频和文字信息？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								setStatistics("401200");
								if (videoType == 0) {
									CommonUtil.deleteFileSafely(new File(videoFile));
								}
								videoFile = "";
								filterConfig = null;
								videoNum = 0;
								videoData = null;

								if (isEdit
										&& attachmentList != null
										&& attachmentList.size() > 0) {
									for (int i = 0; i < attachmentList.size(); i ++) {
										if (attachmentList.get(i).getOrig_url().endsWith(".mp4")) {
											attachmentList.remove(i);
											break;
										}
									}
								}

								Message msg = new Message();
								msg.what = 15;
								mHandler.sendMessage(msg);
							}
						}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
			}

			@JavascriptInterface
			public void deleteVideo(final String videoImgSrc) {
				new AlertDialog.Builder(PostActivity.this).setMessage("确定移除该视频")
						.setPositiveButton("确定", (dialogInterface, i) -> {
							setStatistics("401200");
							if (videoType == 0) {
								CommonUtil.deleteFileSafely(new File(videoFile));
							}
							videoFile = "";
							filterConfig = null;
							videoNum = 0;
							videoData = null;
							if (isEdit
									&& attachmentList != null
									&& attachmentList.size() > 0) {
								for (int j = 0; j < attachmentList.size(); j ++) {
									if (attachmentList.get(j).getOrig_url().endsWith(".mp4")) {
										attachmentList.remove(j);
										break;
									}
								}
							}
							Message msg = new Message();
							msg.what = 9;
							mHandler.sendMessage(msg);
						}).setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
						}).show();
			}

			@JavascriptInterface
			public void deleteImg(final String imgSrc) {
				new AlertDialog.Builder(PostActivity.this).setMessage("确定移除当前图文信息")
						.setPositiveButton("确定", (dialog, whichButton) -> {
							setStatistics("401111");
							if (!"".equals(imgSrc) && !"undefined".equals(imgSrc)) {
								picNum = picNum - 1;
								stickerList.remove(imgSrc);
								if (isEdit
										&& attachmentList != null
										&& attachmentList.size() > 0) {
									for (int j = 0; j < attachmentList.size(); j ++) {
										if (imgSrc.contains(attachmentList.get(j).getFile_name())) {
											attachmentList.remove(j);
											break;
										}
									}
								}
							}
							Message msg = new Message();
							msg.what = 4;
							mHandler.sendMessage(msg);
						})
						.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
						}).show();
			}

			@JavascriptInterface
			public void delectOnlyImg(final String imgSrc) {
				new AlertDialog.Builder(PostActivity.this).setMessage("确定移除该图片")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								setStatistics("401111");
								picNum = picNum - 1;
								stickerList.remove(imgSrc);
								if (isEdit
										&& attachmentList != null
										&& attachmentList.size() > 0) {
									for (int j = 0; j < attachmentList.size(); j ++) {
										if (imgSrc.contains(attachmentList.get(j).getFile_name())) {
											attachmentList.remove(j);
											break;
										}
									}
								}
								Message msg = new Message();
								msg.what = 14;
								mHandler.sendMessage(msg);
							}
						}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				}).show();
			}

			@JavascriptInterface
			public void showSmile(String show) {
				// Observable.just only serves to run the block on the main thread.
				Observable.just(1).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(integer -> {
							if ("true".equals(show)) {
								if (isKeyboardShow) {
									hideKeyBoard();
									// 第一次默认分页
									if (firstFacePageAdapter == null && secondFacePageAdapter == null) {
										initFacePage(mCurrentFaceType);
                                    }
                                    showFace = true;
                                } else {
									if (!showFace) {
										initFacePage(mCurrentFaceType);
										showFace = true;
										faceLyt.setVisibility(View.VISIBLE);
									} else {
										((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
												0, InputMethodManager.HIDE_NOT_ALWAYS);
										faceLyt.setVisibility(View.GONE);
										showFace = false;
										mWebView.loadUrl("javascript:editor.callback.hideSmile()");
									}
								}
                            } else {
                            	if (!showFace) {
									ToastShow.show(PostActivity.this, "请先点击编辑区域");
								}
                            }
						}, LoggerUtil::error);
            }
            
            @JavascriptInterface
            public void commonPopupView(String jsonStr) {
            	String modelUrl = "";
                try {
                	if (!TextUtils.isEmpty(jsonStr)) {
    					JSONObject json = new JSONObject(jsonStr);
    					if (json.has("modelUrl")) {
    						modelUrl = json.getString("modelUrl");
    					}
    				}
				} catch (JSONException e) {
                	LoggerUtil.error(e);
				}
        		Message msg = new Message();
        		Bundle data = new Bundle();
        		data.putString("modelUrl", modelUrl);
				msg.what = 12;
				msg.setData(data);
				mHandler.sendMessage(msg);
            }
            
			@JavascriptInterface 
			public void getAllContent(String jsonStr) {
				runOnUiThread(() -> {
				try {
					json = new JSONObject(jsonStr);

					isChanged = isChanged(json);

					title = json.getString("title");
					content = json.getString("content");
					// Only board-choosing modes read the board name, and theme takes it only while
					// theme is still empty.
					if (publishType == 2 || publishType == 5) {
						localName = json.getString("theme");
                        if ((theme == null)
                                || "".equals(theme)) {
                            theme = localName;
                        }
					}
					subject = json.getString("abstract");
					imgs = json.getString("imgs");
					picNum = getPicNum(imgs);
					expRate = json.getInt("expRate");
					expShareOpen = json.getString("expShareOpen");
					mExperienceTurn = "true".equals(expShareOpen);

					// The "1.0" editor also reports topics, @ uids and the video cover; a parse
					// failure leaves the cleared list empty.
					if ("1.0".equals(draftVersion)) {
						topicList.clear();
						String topic = json.getString("topicList");
						try {
							Type resultType = new TypeToken<ArrayList<String>>() {
							}.getType();
							topicList = GsonUtil.getGson().fromJson(topic, resultType);
						} catch (Exception e) {
							LoggerUtil.error(e);
						}
						uidList.clear();
						String uid = json.getString("atUsers");
						try {
							Type resultType = new TypeToken<ArrayList<String>>() {
							}.getType();
							uidList = GsonUtil.getGson().fromJson(uid, resultType);
						} catch (Exception e) {
							LoggerUtil.error(e);
						}
						videoImg = json.getString("videoImg");
					}

					if (type == 0) {
						postThread();
					} else if (type == 1) {
                        // type 1 saves with the same rules as doSave; with empty input nothing is
                        // saved, and a hint appears only when a board name is set.
                        if (picNum == 0
                                && "".equals(subject.trim())
                                && "".equals(title.trim())
                                && !CommonUtil.isNotEmpty(mDiaryCostJSONStr)
                                && TextUtils.isEmpty(videoFile)) {
							if (!TextUtils.isEmpty(localName)) {
								ToastShow.show(PostActivity.this, "什么都没有输入哦");
							}
                            return;
                        }
                        if (isEditThread) {
                            saveEditData(true, draftId);
                        } else if (isEdit && draftId != 0) {
                            saveEditData(true, draftId);
                            isFirst = false;
                        } else {
                            if (isFirst) {
                                // 新帖保存草稿箱
                                saveEditData(false, 0L);
                                getDraftId();
                                isFirst = false;
                            } else {
                                saveEditData(true, draftId);
                            }
                        }
                        showSaveEditDialog();
                    } else if (type == 2) {
						Message msg = new Message();
						msg.what = 2;
						mHandler.sendMessage(msg);
					} else if (type == 3) {
						PostActivity.runBackBtnClick(PostActivity.this);
					} else if (type == 4) {
					    // type 4 (editing): after validate it saves under the current draft id
					    // when there is one, then goes straight to the captcha check without a
					    // permission lookup.
					    if (validate()) {
                            saveEditData(draftId > 0, draftId);
                            if (isGroupThread) {
                                new QuanziPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            } else {
                                new LuntanPestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            }
                        }
					} else if (type == 5) {
						Message msg = new Message();
						msg.what = 7;
						mHandler.sendMessage(msg);
					} else if (type == 6) {
						Message msg = new Message();
						msg.what = 8;
						mHandler.sendMessage(msg);
					}  else if (type == 7) {
						if (validate()) {
							doPost();
						}
					}
				} catch (JSONException e) {
					LoggerUtil.error(e);
				}
				});
			}

			@JavascriptInterface
			public void gotoAt() {
				recover();
				Handler handler = new Handler();
				handler.postDelayed(() -> {
					Intent intent = new Intent(PostActivity.this, PostAtActivity.class);
					intent.putExtra("atList", atList);
					intent.putExtra("atMaxNum", MaxNum);
					intent.putExtra("mPostCity", isGroupThread
							? AppContent.getCityName() : mPostCity);
					intent.putExtra("requestCode", 108);
					startActivityForResult(intent, 108);
				}, 100);
			}

			@JavascriptInterface
			public void getAtUsers(String show) {
				try {
					if (!TextUtils.isEmpty(show)) {
						JSONObject json = new JSONObject(show);
						String isShow = json.getString("isShow");
						String users = json.getString("users");
						if ("true".equals(isShow)) {
							Message msg = new Message();
							msg.what = 21;
							mHandler.sendMessage(msg);
                            uidList.clear();
                            if (!TextUtils.isEmpty(users)) {
                                try {
                                    Type resultType = new TypeToken<ArrayList<String>>() {
                                    }.getType();
                                    uidList = GsonUtil.getGson().fromJson(users, resultType);
                                } catch (Exception e) {
                                    LoggerUtil.error(e);
                                }
								if (uidList.size() >= MaxNum) {
									ToastShow.show(PostActivity.this,
											String.format("只能@%s个好友", MaxNum));
									return;
								}
                            }
							recover();
							Handler handler = new Handler();
							handler.postDelayed(() -> {
								Intent intent = new Intent(PostActivity.this, PostAtActivity.class);
								intent.putExtra("mPostCity", toAtCityName);
								startActivityForResult(intent, 109);
							}, 100);
						} else {
							ToastShow.show(PostActivity.this, "请先点击编辑区域");
						}
					}
				} catch (Exception e) {
					LoggerUtil.error(e);
				}
			}

			@JavascriptInterface
			public void addImg() {
				Message msg = new Message();
				msg.what = 19;
				mHandler.sendMessage(msg);
			}

			@JavascriptInterface
			public void addVideo() {
				Message msg = new Message();
				msg.what = 20;
				mHandler.sendMessage(msg);
			}

			@JavascriptInterface
			public void postThemeSelect() {
				setStatistics("401097");
				recover();
				Handler handler = new Handler();
				handler.postDelayed(() -> {
					Intent intent = new Intent(
							PostActivity.this,
							PosttoActivity.class);
					intent.putExtra("theme", localName);
					if (isGroupThread) {
						intent.putExtra("fid", mBid);
					} else {
						intent.putExtra("fid", mFid);
					}
					intent.putExtra("mPostCity", firstCityName);
					startActivityForResult(intent, 103);
				}, 100);
			}

			@JavascriptInterface
			public void stageThemeSelect() {
				setStatistics("401166");
				showTypeDialog();
			}

			@JavascriptInterface
			public void gotoPic() {
				Message msg = new Message();
				msg.what = 18;
				mHandler.sendMessage(msg);
			}

			@JavascriptInterface
			public void addOnlyImg() {
				Message msg = new Message();
				msg.what = 17;
				mHandler.sendMessage(msg);
			}

			@JavascriptInterface
			public void gotoPostDiaryBill() {
				recover();
				Handler handler = new Handler();
				handler.postDelayed(() -> {
					Intent intent = new Intent();
					intent.putExtra("diaryCostStr", mDiaryCostJSONStr);
					intent.putExtra("list", categoryList);
					intent.putExtra("publishType", publishType);
					intent.putExtra("isPost", isPost);
					intent.putExtra("categoryId", categoryId);
                    intent.putExtra("isAdd", costNum == 0);
					intent.setClass(PostActivity.this, PostDiaryBillActivity.class);
					startActivityForResult(intent, 105);
				}, 100);
			}

			@JavascriptInterface
			public void imgBigClick(final String img) {
				if (!TextUtils.isEmpty(img)) {
					recover();
					Handler handler = new Handler();
					handler.postDelayed(() -> {
						Intent intent = new Intent(PostActivity.this, PostImgDetailActivity.class);
						ArrayList<String> list = new ArrayList<>();
						list.add(img);
						intent.putExtra("imgList", list);
						intent.putExtra("position", 0);
						startActivityForResult(intent, 106);
					}, 100);
				}
			}

			@JavascriptInterface
			public void getInsertImgId(String temp) {
				// 保存插入图片的id
				imgId = temp;
			}

			@JavascriptInterface
			public void uploadFileAgain() {
				String videoMd5 = CommonUtil.getFileMd5(new File(videoFile));
				startUploadVideoTask(videoFile, 1, 1, "", videoMd5);
			}

			@JavascriptInterface
			public void threadInJump(String json) {
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", json);
				msg.what = 16;
				msg.setData(data);
				mHandler.sendMessage(msg);
			}

			@JavascriptInterface
			public void clickExpShareBtn() {
				if (firstCilck) {
					new GetExpSignTask(result -> {
						if (result != null && (Boolean) result) {
							Message msg = new Message();
							msg.what = 3;
							mHandler.sendMessage(msg);
							postExperience = true;
						} else {
							ToastShow.show(PostActivity.this, "你没有权限，我也很无奈啊…");
							postExperience = false;
						}
						firstCilck = false;
					}).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				} else {
					if (postExperience) {
						Message msg = new Message();
						msg.what = 3;
						mHandler.sendMessage(msg);
					} else {
						ToastShow.show(PostActivity.this, "你没有权限，我也很无奈啊…");
					}
				}
			}
		}, "webOpenJSBridge");
        // Every link followed in the editor loads inside this same WebView.
        mWebView.setWebViewClient(new SpareDomainWebViewClient(mWebView.getSettings().getUserAgentString()) {
			@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
			
			@Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
			
			@Override
            public void onPageFinished(WebView view, String url) {
                if (isEditThread) {
                    recoverEditData(draftId);
                    pageInit();
                } else {
					pageInit();
					if (showBandList && !isEdit
							&& isPost) {
						getFavBoardForum();
					}
				}
            }
        });
	}
	/**
	 * 根据当前编辑内容生成草稿，保存在mDraft中
	 * @param fid 版块id
	 * @param content 正文
	 * @param title 标题
	 */
	private void insertDB(long fid, String content, String title) {
		PostDraft mPostDraft = new PostDraft();
	    // content and title pass through EmojiConverter before use; the draft's subject comes from
	    // the title if any, else from the summary, else "......".
	    content = EmojiConverter.EMoji2String(content, this);
		mPostDraft.setContent(content);

        mPostDraft.setDelay(TextUtils.isEmpty(delay) ? "" : delay);
        // [ej=...] tags are removed and the title is cut to 30 characters, so a 40-character title
        // keeps its first 30.
        String temp = EmojiConverter.EMoji2String(title, this).replaceAll("\\[ej=.*?]","");
        if (!TextUtils.isEmpty(temp)) {
            if (temp.length() > 30) {
                temp = temp.substring(0, 30);
            }
            mPostDraft.setSubject(temp);
        } else {
            // Without a title the summary is used: bracket tags are stripped by StringFilter and
            // the result is cut to 20 characters, e.g. "[face]hello" becomes "hello".
            temp = EmojiConverter.EMoji2String(StringFilter(subject), this).replaceAll("\\[ej=.*?]","");
            if (TextUtils.isEmpty(temp)) {
                temp = "......";
                mPostDraft.setSubject(temp);
            } else {
                if (temp.length() > 20) {
                    temp = temp.substring(0, 20);
                }
                mPostDraft.setSubject(temp);
            }
        }
        // subjectWithoutTag keeps the raw summary, or the chosen subject when the summary is
        // empty.
        if (TextUtils.isEmpty(subject)) {
            mPostDraft.setSubjectWithoutTag(mPostDraft.getSubject());
        } else {
            mPostDraft.setSubjectWithoutTag(subject);
        }
	    
		mPostDraft.setFid(fid+"");
		mPostDraft.setFlag(2);
		mPostDraft.setPath(postDraftPath);
		mPostDraft.setTime(new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date()));
		// Board-choosing modes on a group board post to the fixed city; all other drafts use
		// mPostCity.
		if ((publishType == 2 || publishType == 5) && isGroupThread) {
			mPostDraft.setCity("hangzhou");
		} else {
			mPostDraft.setCity(mPostCity);
		}
		mPostDraft.setState(1);
		mPostDraft.setPostTag("");
		mPostDraft.setEdit(isEdit);
		if (attachmentList!=null && attachmentList.size()>0) {
			mPostDraft.setAttachment(GsonUtil.getGson().toJson(attachmentList));
		} else {
			mPostDraft.setAttachment("");
		}
		// File type 2 when postDraftPath holds local images, 1 otherwise.
		mPostDraft.setFileType(postDraftPath.length() > 0 ? 2 : 1);
		mPostDraft.setGroupThreadTag(isGroupThread ? 1 : 0);
		mPostDraft.setBid(mBid);
		if (mBandCname != null) {
			mPostDraft.setBandName(mBandCname);
		} else {
			mBandCname = "";
			mPostDraft.setBandName(mBandCname);
		}
		if (theme != null) {
			mPostDraft.setFname(theme);
		} else {
			theme = "";
			mPostDraft.setFname(theme);
		}
		mPostDraft.settExp(mExperienceTurn ? 1 : 0);
		mPostDraft.setmTid(tid);
		mPostDraft.setmPid(pid);
		if (isExperienceShare) {
			
			mPostDraft.setAssess(String.valueOf(expRate));
			mPostDraft.setRefTid(refTid);
			mPostDraft.setRefBid(refBid);
			
		}
		if (isDiary) {
			
			mPostDraft.setModelId(modelId);
			mPostDraft.setStageId(stageId);
			mPostDraft.setStageName(mStage);
			mPostDraft.setCategoryId(categoryId);
			if (!TextUtils.isEmpty(mDiaryCostJSONStr)) {
				mPostDraft.setmDiaryCostJSONStr(mDiaryCostJSONStr);
			} else {
				mPostDraft.setmDiaryCostJSONStr("");
			}
			if (!TextUtils.isEmpty(mDiaryPostData)) {
				mPostDraft.setDiaryPostData(mDiaryPostData);
			}
		}
		
		if (videoData == null) {
			mPostDraft.setFileData(new FileData());
		} else {
			mPostDraft.setFileData(videoData);
		}
		
		if (TextUtils.isEmpty(videoFile)) {
			mPostDraft.setHasVideo(0);
		} else {
			mPostDraft.setHasVideo(1);
		}
		
		mPostDraft.setVideoFile(videoFile);
		mPostDraft.setVideoType(videoType);
		
		// @ targets go as space-separated uids: uidList for "1.0" drafts, atList uids for
		// empty-version drafts; other versions leave the field unset.
		if ("1.0".equals(draftVersion)) {
			if (uidList!=null && uidList.size()>0) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < uidList.size(); i++) {
					sb.append(uidList.get(i));
					if (i!=uidList.size()-1) {
						sb.append(" ");
					}
				}
				mPostDraft.setAttentionUids(sb.toString());
			} else {
				mPostDraft.setAttentionUids("");
			}
			
		} else if (TextUtils.isEmpty(draftVersion))  {
			if (atList!=null && atList.size()>0) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < atList.size(); i++) {
					sb.append(atList.get(i).getUser().getUid());
					if (i!=atList.size()-1) {
						sb.append(" ");
					}
				}
				mPostDraft.setAttentionUids(sb.toString());
			} else {
				mPostDraft.setAttentionUids("");
			}
		}
		
		// Topics are joined with single spaces, e.g. "a" and "b" give "a b".
		if (topicList!=null && topicList.size()>0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < topicList.size(); i++) {
				sb.append(topicList.get(i));
				if (i!=topicList.size()-1) {
					sb.append(" ");
				}
			}
			mPostDraft.setTagsInput(sb.toString());
		} else {
			mPostDraft.setTagsInput("");
		}
		
		mPostDraft.setDraftVersion(draftVersion);
		if (TextUtils.isEmpty(toPostFid)) {
			mPostDraft.setToPostFid("");
		} else {
			mPostDraft.setToPostFid(toPostFid);
		}
		mPostDraft.setsId(sId);
		mDraft = mPostDraft;
	}
	
	/**
	 * 判断是否编辑过文章
	 */
	private boolean isChanged(JSONObject obj) {
		// Unchanged only when the snapshot's title is empty and its content, theme, score and
		// share flag equal the current fields; a missing key or a non-Integer score throws and
		// counts as changed. getAllContent calls it before overwriting those fields.
		boolean changed = true;
		try {
			if (obj.get("title").equals("")&&obj.get("content").equals(content)
					&& obj.get("theme").equals(theme) && expRate == ((Integer)obj.get("expRate")).intValue()
							&& obj.get("expShareOpen").equals(expShareOpen)) {
				changed = false;
			}
		} catch (Exception e) {
			changed = true;
		}
		return changed;
	}
	
	public static boolean isDiary(PostActivity postActivity) {
		 return postActivity.isDiary;
	}

	public static boolean isEdit(PostActivity postActivity) {
		return postActivity.isEdit;
	}

	public static void setType(PostActivity postActivity, int type) {
		postActivity.type = type;
	}

	public static void setTitle(PostActivity postActivity, String title) {
		postActivity.title = title;
	}
	
	public static boolean isClose(PostActivity postActivity) {
		return postActivity.isClose;
	}
	
	public static boolean isEditThread(PostActivity postActivity) {
		return postActivity.isEditThread;
	}
	
	public static boolean isFirst(PostActivity postActivity) {
		return postActivity.isFirst;
	}
	
	public static boolean isFromShare(PostActivity postActivity) {
		return postActivity.isFromShare;
	}
	
	public static int getVideoType(PostActivity postActivity) {
		return postActivity.videoType;
	}

	public static FileData getVideoData(PostActivity postActivity) {
		return postActivity.videoData;
	}
	
	public static int getVideoNum(PostActivity postActivity) {
		return postActivity.videoNum;
	}
	
	public static String getVideoPrompt(PostActivity postActivity) {
		return postActivity.videoPrompt;
	}

	public static String getVideoFile(PostActivity postActivity) {
		return postActivity.videoFile;
	}
	
	public static void setUidList(PostActivity postActivity,
                                   ArrayList uidList) {
		postActivity.uidList = uidList;
	}
	public static void setTopicList(PostActivity postActivity, List topicList) {
		postActivity.topicList = topicList;
	}
	private void startAtActivity() {
		Intent atIntent = new Intent(PostActivity.this, PostAtActivity.class);
		atIntent.putExtra("atMaxNum", MaxNum);
		atIntent.putExtra("atList", atList);
		atIntent.putExtra("mPostCity", toAtCityName);
		atIntent.putExtra("requestCode", 108);
		startActivityForResult(atIntent, 108);
	}
	public static void setToAtCityName(PostActivity postActivity,
			String hangzhou) {
		postActivity.toAtCityName = hangzhou;
	}
	public static void setMaxNumOf(PostActivity postActivity, int maxNum) {
		postActivity.MaxNum = maxNum;
	}
	
	public static void setVideoData(PostActivity postActivity,
			FileData videoData) {
		postActivity.videoData = videoData;
	}

	/**
	 * Second step for group boards: result is the permission answer for the resolved publish fid.
	 * When that fid may be posted to, the @ count is checked against its limit, the draft is
	 * saved, and the page then switches to that fid, its city and limit as a normal board; message
	 * 8 later builds the PostDraft with these values. Other answers save and post with the group
	 * values.
	 */
	private void onPublishPermChecked(GetBoardPublishFidResponseData tempObj, Object result) {
		if (result!=null) {
			GetPublishPermResponseData getPublishPermResponseData = (GetPublishPermResponseData) result;
			HashMap<String, Boolean> ret_map = getPublishPermResponseData.getRet_map();
			if (ret_map!=null && ret_map.get(tempObj.getPublish_fid()) ) {
				// Too many @ users stops here with a toast; nothing is saved or posted.
				if (uidList.size() > getPublishPermResponseData.getAt_num()) {
					ToastShow.show(PostActivity.this, String.format("该版块最多可以@%s个用户", getPublishPermResponseData.getAt_num()));
					return;
				}
				
				doSave(1);
				// toPostFid keeps the resolved fid for the PostDraft.
				mFid = Long.valueOf(toPostFid = tempObj.getPublish_fid());
				mPostCity = tempObj.getCity_name();
				isGroupThread = false;
				MaxNum = getPublishPermResponseData.getAt_num();
				
			} else {
				
				doSave(1);
				
			}
			toPost();
	        
		} else {
			
			doSave(1);
			
			toPost();
			
		}
	}

	/**
	 * First step for group boards: without an answer or a publish fid the post goes on as a group
	 * thread; otherwise the permission of that fid is requested.
	 */
	private void requestPublishPerm(final Object result) {
		if (result == null) {
			doSave(1);
			toPost();
			return;
		}
		GetBoardPublishFidResponseData tempObj = (GetBoardPublishFidResponseData) result;
		if(TextUtils.isEmpty(tempObj.getPublish_fid())) {
			doSave(1);
			toPost();
			return;
		}
		
		new GetPublishPermTask(tempObj.getPublish_fid(), tempObj.getCity_name(),
				permResult -> onPublishPermChecked(tempObj, permResult)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}


	/**
	 * Permission answer for a normal board: the @ limit comes from at_num. Without an answer the
	 * post still goes ahead with the current limit.
	 */
	private void onPublishPermResult(Object result) {
		if (result != null) {
			GetPublishPermResponseData getPublishPermResponseData = (GetPublishPermResponseData) result;
			if (uidList.size() > getPublishPermResponseData.getAt_num()) {
				ToastShow.show(PostActivity.this, String.format("该版块最多可以@%s个用户", getPublishPermResponseData.getAt_num()));
				return;
			}
			MaxNum = getPublishPermResponseData.getAt_num();
			
		} 
		doSave(1);
		toPost();
	}

	/**
	 * Turns returned boards into post-to tags, keeping only status 0 or 3 and boards that allow
	 * threads. A board with fid 0 becomes a group board: it keeps its bid, gets fid -1, the fixed
	 * city and a limit of 20; other boards keep their fid, city and at_num.
	 */
	private void onFavBoardForumLoaded(final ArrayList<Tags> tagList, Object result) {
		if (result==null) {
			return;
		}
		GetForumBoardByPublishCategoryResponseData getForumBoardByPublishCategoryResponseData = (GetForumBoardByPublishCategoryResponseData) result;
		for (int i = 0; i < getForumBoardByPublishCategoryResponseData.getReturn_list()
				.size(); i++) {
			
			CircleBBsItemResponseData circleBBsItemResponseData = getForumBoardByPublishCategoryResponseData
					.getReturn_list().get(i);
			if (circleBBsItemResponseData.getStatus() != 0&&circleBBsItemResponseData.getStatus() != 3) {
				continue;
			}
			if (!circleBBsItemResponseData.isCan_publish_thread()) {
				continue;
			}
			Tags t = new Tags();
			t.setName(circleBBsItemResponseData.getName());
			// Every tag built by this lookup gets id -2.
			t.setId(-2L);
			t.setTheme(circleBBsItemResponseData.getName());
			t.setmBid(circleBBsItemResponseData.getFid() == 0 ? Long.parseLong(circleBBsItemResponseData.getBid()) : 0);
			t.setmFid(circleBBsItemResponseData.getFid() == 0 ? -1 : circleBBsItemResponseData.getFid());
			t.setmPostCity(circleBBsItemResponseData.getFid() == 0 ? "hangzhou" : circleBBsItemResponseData.getCity_name());
			t.setBoardType(circleBBsItemResponseData.getBoard_type());
			t.setGroupThread(circleBBsItemResponseData.getFid() == 0);
			t.setMaxNum(circleBBsItemResponseData.getFid() == 0 ? 20 : circleBBsItemResponseData.getAt_num());
			tagList.add(t);
		}
		// New tags go in front of anything already in leftList.
		leftList.addAll(0, tagList);
		
		mAdapter.notifyDataSetChanged();
		
	}

	/**
	 * Makes the first publishable board of the answer the current board and writes its values into
	 * leftList[tag]. clearData runs first, so the previous board's diary state is gone even when
	 * no board qualifies; leftList[tag] then takes the unchanged current fields.
	 */
	private void onForumBoardByPublishCategoryLoaded(int tag, Object result) {
		if (result==null) {
			return;
		}
		clearData();
		GetForumBoardByPublishCategoryResponseData getForumBoardByPublishCategoryResponseData = (GetForumBoardByPublishCategoryResponseData) result;
		for (int i = 0; i < getForumBoardByPublishCategoryResponseData.getReturn_list()
				.size(); i++) {
			
			CircleBBsItemResponseData circleBBsItemResponseData = getForumBoardByPublishCategoryResponseData
					.getReturn_list().get(i);
			if (circleBBsItemResponseData.getStatus() != 0&&circleBBsItemResponseData.getStatus() != 3) {
				continue;
			}
			if (!circleBBsItemResponseData.isCan_publish_thread()) {
				continue;
			}
			localName = theme = circleBBsItemResponseData.getName();
			mBid = circleBBsItemResponseData.getFid() == 0 ? Long.parseLong(circleBBsItemResponseData.getBid()) : 0;
			mFid = circleBBsItemResponseData.getFid() == 0 ? -1 : circleBBsItemResponseData.getFid();
			setStatistics("401097_"+(mBid == 0 ? mFid : mBid));
			mPostCity = (circleBBsItemResponseData.getFid() == 0 )? "hangzhou" : circleBBsItemResponseData.getCity_name();
			boardType = circleBBsItemResponseData.getBoard_type();
			isGroupThread = (circleBBsItemResponseData.getFid() == 0);
			MaxNum = (circleBBsItemResponseData.getFid() == 0) ? 20 : circleBBsItemResponseData.getAt_num();
			
			// A normal board checks for a diary setup; a group board hides stages and the cost
			// button.
			if (mFid!=-1) {
				
				new getDiaryBaseConfigTask(false).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				
			} else {
				isDiary = false;
				mWebView.loadUrl("javascript:editor.callback.showStage(false)");
				cost_layout.setVisibility(View.GONE);;
			}
			break;
		}
		leftList.get(tag).setTheme(theme);
		leftList.get(tag).setmBid(mBid);
		leftList.get(tag).setmFid(mFid);
		leftList.get(tag).setmPostCity(mPostCity);
		leftList.get(tag).setBoardType(boardType);
		leftList.get(tag).setGroupThread(isGroupThread);
		leftList.get(tag).setMaxNum(MaxNum);
	}

	/**
	 * Size listener of the root layout. Keyboard up hides the face panel and the post-to row;
	 * keyboard down shows the panel if showFace was set, else brings the post-to row back for new
	 * top-level posts with a board list.
	 */
	private void onKeyboardVisibilityChanged(boolean visible, int widthPx, int heightPx) {
		if (visible) {
			faceLyt.setVisibility(View.GONE);
			showFace = false;
			isKeyboardShow = true;
			postto.setVisibility(View.GONE);
		} else {
			if (showFace) {
				faceLyt.setVisibility(View.VISIBLE);
				postto.setVisibility(View.GONE);
			} else {
				faceLyt.setVisibility(View.GONE);
                if(showBandList && !isEdit && isPost) {
                    postto.setVisibility(View.VISIBLE);
                }
			}
			isKeyboardShow = false;
		}
	}
	
	private void onDeleteContentClick(View v) {
		mWebView.loadUrl("javascript:editor.callback.delectContent()");
	}

	/**
	 * The picker allows the camera and editing with at most 20 images; the current picNum goes
	 * along and the result arrives as request 200.
	 */
	private void openPicPicker() {
		Intent intent = new Intent(PostActivity.this,NewPicPickActivity.class);
		
		Bundle bundle = new Bundle();
		mCameraSdkParameterInfo = new CameraSdkParameterInfo();
		mCameraSdkParameterInfo.setShow_camera(true);
		mCameraSdkParameterInfo.setCanEdit(true);
		mCameraSdkParameterInfo.setMax_image(20);
		
		bundle.putSerializable("extra_camerasdk_parameter",mCameraSdkParameterInfo);
		
		intent.putExtras(bundle);
		intent.putExtra("picNum", picNum);
		startActivityForResult(intent, 200);
	}

	/**
	 * Permission callback: closes keyboard and face panel, then opens the picker 100 ms later.
	 */
	private void onUpImgPermissionGranted(List<IPermission> perms, boolean isAllGranted) {
		recover();
		new Handler().postDelayed(() -> openPicPicker(), 100);
	}

	/**
	 * Started without a result; the chosen video arrives later as a VideoEvent.
	 */
	private void openVideoPicker() {
		Intent intent = new Intent(PostActivity.this,NewVideoPickActivity.class);
		intent.putExtra("showRecord", true);
		startActivity(intent);
	}

	private void onVideoPermissionGranted(List<IPermission> perms, boolean isAllGranted) {
		recover();
		new Handler().postDelayed(() -> openVideoPicker(), 100);
	}

    /**
     * Wires the header and toolbar buttons. Actions that need the editor's text set type and ask
     * for a snapshot; screens opened from here close keyboard and face panel first and start 100
     * ms later.
     */
    private void onClick() {

        activity_post.setOnSizeChangedListenner((changed, w, h) -> onKeyboardVisibilityChanged(changed, w, h));

        quit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                type = 3;
                mWebView.loadUrl("javascript:editor.callback.getAllContent(1)");
            }
        });

        post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Posting waits for a local video's upload: for edits only a non-http video
                // counts, for new posts any video; while videoData is null the prompt is shown
                // instead. Edits then use type 4, new posts type 7.
                if (isEdit) {
                    if (0 != videoNum && !videoFile.contains("http")) {
                        if (null == videoData) {
                            ToastShow.show(PostActivity.this, videoPrompt);
                            return;
                        }
                    }
                    type = 4;
                    mWebView.loadUrl("javascript:editor.callback.getAllContent(2)");
                } else {
                    if (!TextUtils.isEmpty(videoFile)) {//添加了视频
                        if (null == videoData) {
                            ToastShow.show(PostActivity.this, videoPrompt);
                            return;
                        }
                    }
                    type = 7;
                    mWebView.loadUrl("javascript:editor.callback.getAllContent(2)");
                }
            }
        });

        postFace.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401100");
                mWebView.loadUrl("javascript:editor.callback.showSmile()");
            }
        });

        postPic.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Message msg = new Message();
                msg.what = 19;
                mHandler.sendMessage(msg);
            }
        });

        postPhoto.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Message msg = new Message();
                msg.what = 20;
                mHandler.sendMessage(msg);
            }
        });

        cost.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401168");
                recover();
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(PostActivity.this, PostDiaryBillActivity.class);
                    intent.putExtra("diaryCostStr", mDiaryCostJSONStr);
                    intent.putExtra("list", categoryList);
                    intent.putExtra("publishType", publishType);
                    intent.putExtra("isPost", isPost);
                    intent.putExtra("categoryId", categoryId);
                    startActivityForResult(intent, 105);
                }, 100);
            }
        });

        topic.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401385");
                // At most 10 topics.
                if (topicList.size() >= 10) {
                    ToastShow.show(PostActivity.this, "最多添加10个话题");
                    return;
                }
                recover();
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
                // @ needs a board in board-choosing modes. The picker's limit and search city come
                // from the board: for a new group post its publish fid's permission, else 20 and
                // the app city; for a normal board its permission, and without an answer nothing
                // opens.
                if ((publishType == 2 || publishType == 5)
                        && "".equals(theme)) {
                    ToastShow.show(PostActivity.this, "请选择发帖分类");
                    return;
                }
                if (isGroupThread) {
                    if (!isEdit && isPost) {
                        new GetBoardPublishFidTask(mBid, result -> {
                            if (result != null) {
                                GetBoardPublishFidResponseData data = (GetBoardPublishFidResponseData) result;
                                if (!TextUtils.isEmpty(data.getPublish_fid())) {
                                    String cityName = data.getCity_name();
                                    new GetPublishPermTask(data.getPublish_fid(), cityName, result1 -> {
                                        if (result1 != null) {
                                            GetPublishPermResponseData data1 = (GetPublishPermResponseData) result1;
                                            MaxNum = data1.getAt_num();
                                            toAtCityName = cityName;
                                            runDoAt(PostActivity.this);
                                        }
                                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
                                } else {
                                    MaxNum = 20;
                                    toAtCityName = AppContent.getCityName();
                                    runDoAt(PostActivity.this);
                                }
                            } else {
                                MaxNum = 20;
                                toAtCityName = AppContent.getCityName();
                                runDoAt(PostActivity.this);
                            }
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
                    } else {
                        MaxNum = 20;
                        toAtCityName = AppContent.getCityName();
                        runDoAt(PostActivity.this);
                    }
                } else {
                    new GetPublishPermTask(String.valueOf(mFid), mPostCity, result -> {
                        if (result != null) {
                            GetPublishPermResponseData data = (GetPublishPermResponseData) result;
                            MaxNum = data.getAt_num();
                            toAtCityName = mPostCity;
                            runDoAt(PostActivity.this);
                        }
                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
                }
            }
        });

        // Both face tabs share one listener class, which tells them apart by view id.
        faceEmoji.setOnClickListener(new ChangeFaceTypeListener());
        faceNew.setOnClickListener(new ChangeFaceTypeListener());
        faceDelete.setOnClickListener(view -> onDeleteContentClick(view));

        more.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                recover();
                new Handler().postDelayed(() -> {
                    setStatistics("410142");
                    Intent intent = new Intent(PostActivity.this, PosttoActivity.class);
                    intent.putExtra("theme", localName);
                    if (isGroupThread) {
                        intent.putExtra("fid", mBid);
                    } else {
                        intent.putExtra("fid", mFid);
                    }
                    intent.putExtra("mPostCity", firstCityName);
                    startActivityForResult(intent, 103);
                }, 100);
            }
        });

        post_more.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                recover();
                new Handler().postDelayed(() -> {
                    setStatistics("410142");
                    Intent intent = new Intent(PostActivity.this, PosttoActivity.class);
                    intent.putExtra("theme", localName);
                    if (isGroupThread) {
                        intent.putExtra("fid", mBid);
                    } else {
                        intent.putExtra("fid", mFid);
                    }
                    intent.putExtra("mPostCity", firstCityName);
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

    /**
     * Builds the JSON that editor.callback.pageInit starts the editor with: mode, type, score,
     * escaped content and title, board name, images and whether video upload is allowed. It then
     * runs the diary config lookup for a normal board, which calls afterInit when done, or calls
     * afterInit at once.
     */
    private void pageInit() {
        json = new JSONObject();
        JSONArray imgs = new JSONArray();

        try {
            if (isEditThread) {
                if (postDraftPath != null && postDraftPath.length() > 0) {
                    // Edit-thread images come from the draft path, each paired with its saved
                    // description in describeList.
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
                // When editing a live post, attachments not referenced in the content are offered
                // as images under their thumbnail address, with the city inserted unless the uri
                // already contains it. An .mp4 attachment becomes the video and stops counting as
                // an image.
                if (initType == 4) {
                    if (attachmentList != null && attachmentList.size() > 0) {
                        for (int i = 0; i < attachmentList.size(); i++) {
                            if (!content.contains(attachmentList.get(i).getFile_name())) {
                                JSONObject img = new JSONObject();
                                if (attachmentList.get(i).getUri().contains(mPostCity)) {
                                    img.put("src", "https://att3.example/m480x" + attachmentList.get(i).getUri());
                                } else {
                                    img.put("src", "https://att3.example/m480x/" + mPostCity + attachmentList.get(i).getUri());
                                }
                                img.put("des", attachmentList.get(i).getDescription());
                                imgs.put(img);
                            }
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
            // Gson escapes quotes and backslashes, then the quotes it wraps around the value are
            // cut off, so a"b becomes a\"b.
            String content2 = GsonUtil.getGson().toJson(content.trim());
            content2 = content2.substring(1, content2.length() - 1);

            json.put("content", content2);

            String title2 = GsonUtil.getGson().toJson(title.trim());
            title2 = title2.substring(1, title2.length() - 1);

            json.put("title", title2);

            // Type 1 drafts start without a theme; the editor receives localName as the board
            // name.
            if (initType == 1) {
                theme = "";
            }
            json.put("theme", localName);

            json.put("imgs", imgs);
            if ("1.0".equals(draftVersion)) {
                json.put("videoImg", videoImg);
            }
            if ("true".equals(CloseVideo)) {
                json.put("canUploadVideo", 0);
            } else {
                json.put("canUploadVideo", 1);
            }
            mWebView.loadUrl("javascript:editor.callback.pageInit('" + json.toString() + "')");
            if (mFid != -1) {
                new getDiaryBaseConfigTask(true).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
            } else {
                afterInit();
            }
            // Diaries hide the editor's tag row.
            if (isDiary) {
                try {
                    mWebView.loadUrl("javascript:$(\"#tag\").hide()");
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Turns a type 0 snapshot into save-then-post: type 5 and message 7, which saves and then
     * sends message 8.
     */
    private void postThread() {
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
     * Closes keyboard and face panel before another screen opens, and brings the post-to row back
     * where it belongs.
     */
    private void recover() {
        if (isKeyboardShow) {
            hideKeyBoard();
        }
        if (showFace) {
            faceLyt.setVisibility(View.GONE);
            showFace = false;
            if (showBandList && !isEdit && isPost) {
                postto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads draft row id back into the page's fields; onPageFinished calls it for edit threads
     * before pageInit. An error anywhere is logged and leaves the remaining fields at their
     * earlier values.
     */
    private void recoverEditData(long id) {
        ThreadEditDraftDao threadEditDraftDao = getEditDao();
        if (threadEditDraftDao != null) {
            try {
                ThreadEditDraftData threadEditDraftData = threadEditDraftDao.queryItemById(id);
                if (threadEditDraftData != null) {
                    // Drafts keep the title in the subject column and the summary in the title
                    // column; saveEditData writes them the same way.
                    content = threadEditDraftData.getmContent();
                    title = threadEditDraftData.getSubject();
                    subject = threadEditDraftData.getTitle();
                    // tExp -1 means no experience option; 0 or 1 restores it with the share switch
                    // off or on.
                    if (threadEditDraftData.gettExp() != -1) {
                        isExperience = true;
                        isAdmin = true;
                        mExperienceTurn = threadEditDraftData.gettExp() == 1;
                    }
                    // Both reference ids present mark an experience share; its score is parsed
                    // from the stored text.
                    if (threadEditDraftData.getRefBid().length() > 0 && threadEditDraftData.getRefTid().length() > 0) {
                        isExperienceShare = true;
                        refBid = threadEditDraftData.getRefBid();
                        refTid = threadEditDraftData.getRefTid();
                        expRate = Integer.parseInt(threadEditDraftData.getAssess());
                    }
                    mFid = threadEditDraftData.getmFid();
                    isGroupThread = threadEditDraftData.getIsGroupThread() == 1;
                    mBid = threadEditDraftData.getmBid();
                    mPostCity = threadEditDraftData.getCity();
                    quanUid = threadEditDraftData.getQuanUid();
                    // canChangeExp 0 or below maps to true; saveEditData writes -1 for true and 1
                    // for false.
                    isBizExperience = threadEditDraftData.getCanChangeExp() <= 0;
                    if (TextUtils.isEmpty(mPostCity)) {
                        mPostCity = AppContent.getCityName();
                    }
                    isEdit = threadEditDraftData.getIsEdit() == 1;
                    if (isEdit) {
                        showAddress = false;
                    }
                    attachment = threadEditDraftData.getAttachment();
                    if (!TextUtils.isEmpty(attachment)) {
                        try {
                            Type type = new TypeToken<ArrayList<EditAttachment>>() {
                            }.getType();
                            attachmentList = GsonUtil.getGson().fromJson(attachment, type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    String topicListStr = threadEditDraftData.getTopicList();
                    if (!TextUtils.isEmpty(topicListStr)) {
                        try {
                            Type type = new TypeToken<ArrayList<String>>() {
                            }.getType();
                            topicList = GsonUtil.getGson().fromJson(topicListStr, type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    String atListStr = threadEditDraftData.getAtList();
                    if (!TextUtils.isEmpty(atListStr)) {
                        try {
                            Type type = new TypeToken<ArrayList<AttentionResponseData>>() {
                            }.getType();
                            atList = GsonUtil.getGson().fromJson(atListStr, type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    String uidListStr = threadEditDraftData.getUidList();
                    if (!TextUtils.isEmpty(uidListStr)) {
                        try {
                            Type type = new TypeToken<ArrayList<String>>() {
                            }.getType();
                            uidList = GsonUtil.getGson().fromJson(uidListStr, type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    theme = threadEditDraftData.getFname();
                    if (!TextUtils.isEmpty(theme)) {
                        more.setText(theme);
                    }
                    mBandCname = threadEditDraftData.getSeBandName();
                    if (!"".equals(mBandCname)) {
                        localName = mBandCname;
                    } else {
                        localName = theme;
                    }
                    picNum = threadEditDraftData.getPicNum();
                    postDraftPath = threadEditDraftData.getmPath();
                    // The editor type follows the draft: "1.0" uses type 2; empty-version drafts
                    // with images use type 1 and rebuild descriptions and sticker flags, HTML
                    // content uses type 2, plain text type 1.
                    if ("1.0".equals(draftVersion)) {
                        initType = 2;
                    } else if (TextUtils.isEmpty(draftVersion)) {
                        if (null != postDraftPath && postDraftPath.length() > 0) {
                            describe0 = threadEditDraftData.getDescribe0();
                            describe1 = threadEditDraftData.getDescribe1();
                            describe2 = threadEditDraftData.getDescribe2();
                            describe3 = threadEditDraftData.getDescribe3();
                            describe4 = threadEditDraftData.getDescribe4();
                            describe5 = threadEditDraftData.getDescribe5();
                            describe6 = threadEditDraftData.getDescribe6();
                            describe7 = threadEditDraftData.getDescribe7();
                            describe8 = threadEditDraftData.getDescribe8();

                            hasSticker0 = threadEditDraftData.getHasSticker0();
                            hasSticker1 = threadEditDraftData.getHasSticker1();
                            hasSticker2 = threadEditDraftData.getHasSticker2();
                            hasSticker3 = threadEditDraftData.getHasSticker3();
                            hasSticker4 = threadEditDraftData.getHasSticker4();
                            hasSticker5 = threadEditDraftData.getHasSticker5();
                            hasSticker6 = threadEditDraftData.getHasSticker6();
                            hasSticker7 = threadEditDraftData.getHasSticker7();
                            hasSticker8 = threadEditDraftData.getHasSticker8();

                            initDescribeList();
                            setStickerList();
                            // 草稿路径以分隔符连接, 有贴纸的图片加入贴纸列表
                            String postDraft[] = postDraftPath.split("<_@19louPhoto_>");
                            for (int i = 0; i < postDraft.length; i++) {
                                // Only the first nine paths can carry a sticker flag.
                                if (i < hasStickerList.size()) {
                                    if (hasStickerList.get(i) == 1) {
                                        stickerList.add(postDraft[i]);
                                    }
                                }
                            }

                            initType = 1;
                            mBandCname = "";
                            localName = "";
                        } else if (content.contains("<div class") || content.contains("</div>")) {
                            initType = 2;
                        } else {
                            initType = 1;
                            mBandCname = "";
                            localName = "";
                        }
                    }

                    publishType = threadEditDraftData.getPublishType();
                    // publishType 5 hides the image and record buttons.
                    if (publishType == 5) {
                        pic_layout.setVisibility(View.GONE);
                        record_layout.setVisibility(View.GONE);

                    }
                    expShareOpen = "false";

                    tid = threadEditDraftData.getTid();
                    // A non-zero numeric pid wins; otherwise the stored pid text is used.
                    pid = threadEditDraftData.getPid() != 0 ? String.valueOf(threadEditDraftData.getPid()) : threadEditDraftData.getPid_str();
                    mDiaryPostData = threadEditDraftData.getDiaryPostData();
                    // Edits count as posts; otherwise a draft is a post when it has no tid, and a
                    // pid that CommonUtil.isEmptyNumber rejects makes it a reply.
                    if (isEdit) {
                        editTitle.setText("编辑");
                        isPost = true;
                    } else {
                        isPost = tid == 0;
                    }

                    if (!CommonUtil.isEmptyNumber(pid)) {
                        isPost = false;
                    }
                    modelId = threadEditDraftData.getModelId();
                    categoryId = threadEditDraftData.getCategoryId();
                    stageId = threadEditDraftData.getStageId();
                    costNum = threadEditDraftData.getCostNum();
                    mStage = threadEditDraftData.getmStage();
                    mDiaryCostJSONStr = threadEditDraftData.getmDiaryCostJSONStr();

                    videoFile = threadEditDraftData.getVideoFile();
                    videoType = threadEditDraftData.getVideoType();
                    filterConfig = threadEditDraftData.getFilterConfig();
                    costTime = threadEditDraftData.getVideoCost();

                    if (!TextUtils.isEmpty(videoFile)) {
                        videoNum = 1;
                    } else {
                        videoNum = 0;
                    }
                    String videoDataStr = threadEditDraftData.getVideoData();
                    // A stored upload result is reused; without one a local video is uploaded
                    // again from chunk 1.
                    if (!TextUtils.isEmpty(videoDataStr)) {
                        try {
                            Type type = new TypeToken<FileData>() {
                            }.getType();
                            videoData = GsonUtil.getGson().fromJson(threadEditDraftData.getVideoData(), type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    } else {
                        videoData = null;
                        if (!TextUtils.isEmpty(videoFile) && !videoFile.contains("http")) {
                            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
                            startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
                        }
                    }
                    draftVersion = threadEditDraftData.getDraftVersion();

                    MaxNum = threadEditDraftData.getMaxNum();

                    // Group boards always allow 20 @ users.
                    if (isGroupThread) {  //集团论坛最大图片数不同
                        MaxNum = 20;
                    }

                    videoImg = threadEditDraftData.getVideoImg();
                    boardType = threadEditDraftData.getBoardType();
                    selectPosition = threadEditDraftData.getPosition();
                    String toDataStr = threadEditDraftData.getPostToData();
                    // A stored post-to list switches the board row on.
                    if (!TextUtils.isEmpty(toDataStr)) {
                        try {
                            Type type = new TypeToken<ArrayList<Tags>>() {
                            }.getType();
                            leftList.addAll(GsonUtil.getGson().<List<Tags>>fromJson(threadEditDraftData.getPostToData(), type));
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                        if (leftList != null && leftList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        }
                        postto.setVisibility(View.VISIBLE);
                        showBandList = true;
                    }
                    firstCityName = threadEditDraftData.getFirstCityName();
                    sId = threadEditDraftData.getsId();

                    if (!TextUtils.isEmpty(sId)) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        more.setVisibility(View.GONE);
                        post_more.setVisibility(View.GONE);
                    }

                    // Board-mode new posts without a stored list reload the category's boards.
                    if (publishType == 2 && leftList.size() == 0 && !isEdit && isPost) {
                        getFavBoardForum();
                        postto.setVisibility(View.VISIBLE);
                        showBandList = true;
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    public static JSONObject getJson(PostActivity postActivity) {
        return postActivity.json;
    }

    public static void setCategoryId(PostActivity postActivity, int categoryId) {
        postActivity.categoryId = categoryId;
    }

    public static void setVideoPrompt(PostActivity postActivity, String videoPrompt) {
        postActivity.videoPrompt = videoPrompt;
    }

    /**
     * Writes the whole editor state to the draft table. With bol true the object gets id, so
     * createOrUpdate overwrites that row; with bol false a new row is made. A row missing from the
     * table, or id 0 or below, starts from a fresh object. draftId is refreshed afterwards.
     */
    private void saveEditData(boolean bol, long id) {
        ThreadEditDraftDao threadEditDraftDao = getEditDao();
        ThreadEditDraftData threadEditDraftData = null;
        try {
            threadEditDraftData = threadEditDraftDao.queryItemById(id);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        if (null == threadEditDraftData || id <= 0) {
            threadEditDraftData = new ThreadEditDraftData();
        }
        threadEditDraftData.setmContent(content);
        threadEditDraftData.setSubject(title);
        threadEditDraftData.setTitle(subject);
        // tExp is 1 or 0 only for admin experience posts and -1 otherwise; recoverEditData reads
        // -1 as no experience.
        if (isExperience && isAdmin) {
            threadEditDraftData.settExp(mExperienceTurn ? 1 : 0);
        } else {
            threadEditDraftData.settExp(-1);
        }
        if (isEdit) {
            threadEditDraftData.setIsEdit(1);
        } else {
            threadEditDraftData.setIsEdit(0);
        }
        if (attachmentList != null && attachmentList.size() > 0) {
            threadEditDraftData.setAttachment(GsonUtil.getGson().toJson(attachmentList));
        } else {
            threadEditDraftData.setAttachment("");
        }
        if (topicList != null && topicList.size() > 0) {
            threadEditDraftData.setTopicList(GsonUtil.getGson().toJson(topicList));
        } else {
            threadEditDraftData.setTopicList("");
        }
        if (atList != null && atList.size() > 0) {
            threadEditDraftData.setAtList(GsonUtil.getGson().toJson(atList));
        } else {
            threadEditDraftData.setAtList("");
        }
        if (uidList != null && uidList.size() > 0) {
            threadEditDraftData.setUidList(GsonUtil.getGson().toJson(uidList));
        } else {
            threadEditDraftData.setUidList("");
        }
        if (isExperienceShare) {
            threadEditDraftData.setAssess(String.valueOf(expRate));
            threadEditDraftData.setRefTid(refTid);
            threadEditDraftData.setRefBid(refBid);
        } else {
            threadEditDraftData.setAssess("-1");
        }
        threadEditDraftData.setQuanUid(quanUid);
        threadEditDraftData.setCanChangeExp(isBizExperience ? -1 : 1);
        threadEditDraftData.setmThreadTag("");
        threadEditDraftData.setIsGroupThread(isGroupThread ? 1 : 0);
        threadEditDraftData.setmBid(mBid);
        threadEditDraftData.setmFid(mFid);
        threadEditDraftData.setCity(mPostCity);

        threadEditDraftData.setPublishType(publishType);
        if (publishType == 5 || publishType == 2) {
            threadEditDraftData.setShowBandType(1);
        } else {
            threadEditDraftData.setShowBandType(0);
        }
        // The create time is replaced on every save; edit threads report it as editDataTime.
        threadEditDraftData.setCreateTime(System.currentTimeMillis());
        threadEditDraftData.setImgs(imgs);
        threadEditDraftData.setTitle(subject);
        if (mBandCname == null) {
            mBandCname = "";
        }
        threadEditDraftData.setSeBandName(mBandCname);
        if (theme == null) {
            theme = "";
        }
        threadEditDraftData.setFname(theme);
        threadEditDraftData.setUid(LoginUser.getUserId());
        if (bol) {
            threadEditDraftData.setId(id);
        }
        threadEditDraftData.setPicNum(picNum);

        threadEditDraftData.setTid(tid);
        threadEditDraftData.setPid_str(pid);
        threadEditDraftData.setModelId(modelId);
        threadEditDraftData.setCategoryId(categoryId);
        threadEditDraftData.setStageId(stageId);
        threadEditDraftData.setmStage(mStage);
        threadEditDraftData.setmDiaryCostJSONStr(mDiaryCostJSONStr);
        threadEditDraftData.setCostNum(costNum);
        threadEditDraftData.setVideoFile(videoFile);
        threadEditDraftData.setVideoType(videoType);
        threadEditDraftData.setFilterConfig(filterConfig);
        threadEditDraftData.setVideoCost(costTime);

        if (videoData != null) {
            threadEditDraftData.setVideoData(GsonUtil.getGson().toJson(videoData));
        } else {
            threadEditDraftData.setVideoData("");
        }
        threadEditDraftData.setDraftVersion(draftVersion);
        threadEditDraftData.setMaxNum(MaxNum);
        threadEditDraftData.setVideoImg(videoImg);

        if (!TextUtils.isEmpty(mDiaryPostData)) {
            threadEditDraftData.setDiaryPostData(mDiaryPostData);
        }
        // The board row is stored as JSON so recoverEditData can rebuild it.
        threadEditDraftData.setPostToData(leftList.size() > 0 ? GsonUtil.getGson().toJson(leftList) : "");
        threadEditDraftData.setBoardType(boardType);
        threadEditDraftData.setPosition(selectPosition);
        threadEditDraftData.setFirstCityName(firstCityName);
        threadEditDraftData.setsId(sId);
        threadEditDraftData.setPostThreadData("");

        try {
            threadEditDraftDao.createOrUpdate(threadEditDraftData);
            if (isEditThread) {
                editDataTime = threadEditDraftData.getCreateTime();
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        getDraftId();
    }

    private void setCache() {
        if (isDiary && cacheMap != null) {
            PostDiaryCache postDiaryCache = new PostDiaryCache();
            postDiaryCache.setCostNum(costNum);
            postDiaryCache.setmDiaryCostJSONStr(mDiaryCostJSONStr);
            postDiaryCache.setmStage(mStage);
            postDiaryCache.setStageId(stageId);

            if (mFid != -1) {
                if (cacheMap.containsKey(mFid)) {
                    cacheMap.remove(mFid);
                    cacheMap.put(mFid, postDiaryCache);
                } else {
                    cacheMap.put(mFid, postDiaryCache);
                }
            }
        }
    }

    /**
     * Puts the nine sticker flags in order so index i matches the i-th draft image path.
     */
    private void setStickerList() {
        hasStickerList.clear();
        hasStickerList.add(hasSticker0);
        hasStickerList.add(hasSticker1);
        hasStickerList.add(hasSticker2);
        hasStickerList.add(hasSticker3);
        hasStickerList.add(hasSticker4);
        hasStickerList.add(hasSticker5);
        hasStickerList.add(hasSticker6);
        hasStickerList.add(hasSticker7);
        hasStickerList.add(hasSticker8);
    }

    /**
     * Shown after a type 1 save; its only button closes the page.
     */
    private void showSaveEditDialog() {
        Dialog saveEditDialog = new Dialog(PostActivity.this, R.style.Dialog_loading);
        View view = getLayoutInflater().inflate(R.layout.save_edit,
                null);
        TextView determine = (TextView) view.findViewById(R.id.textview);
        determine.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                saveEditDialog.dismiss();
                finish();
                overridePendingTransition(0, R.anim.post_push_down);
            }
        });
        saveEditDialog.setContentView(view);
        saveEditDialog.setCanceledOnTouchOutside(false);
        saveEditDialog.show();
    }

    /**
     * Back dialog with discard, save and cancel. Discard deletes the draft row only outside edit
     * threads, after a save has happened here (isFirst false), and not for an edit that began from
     * a stored draft. Save uses the usual save rules, announces "updateDraft" and closes the page.
     */
    private void showSheetDialog() {
        final MyDiaLog sheetDialog = new MyDiaLog();
        sheetDialog.showSheetDialog(PostActivity.this, "提示", isEdit && !isEditThread ? "放弃编辑" : "放弃发布", "保存草稿", "取消", new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if ((!isEdit || !hasLocalDraft)
                        && !isEditThread && !isFirst) {
                    PostActivity.runDeleteData(PostActivity.this, draftId);
                }
                setStatistics("401105");
                if (isFromShare && !AppContent.isActive) {
                    PostActivity.runCloseDo(PostActivity.this);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("createTime", editDataTime);
                    setResult(10001, intent);
                    sheetDialog.closeDialog();
                    finish();
                    overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
                }
            }
        }, new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                setStatistics("401106");
                // Edit threads always update their row; only a changed one also returns result
                // 10001 with createTime.
                if (isEditThread) {
                    if (isChanged) {
                        saveEditData(true, draftId);
                        ToastShow.show(PostActivity.this, "已保存到草稿箱");
                        Intent intent = new Intent();
                        intent.putExtra("createTime", editDataTime);
                        setResult(10001, intent);
                    } else {
                        saveEditData(true, draftId);
                        ToastShow.show(PostActivity.this, "已保存到草稿箱");
                    }
                } else {
                    if (isEdit && draftId != 0) {
                        saveEditData(true, draftId);
                        isFirst = false;
                    } else if (isFirst) {
                        saveEditData(false, 0);
                        getDraftId();
                        isFirst = false;
                    } else {
                        saveEditData(true, draftId);
                    }
                    ToastShow.show(PostActivity.this, "已保存到草稿箱");
                }

                EventBus.getDefault().post(new MessageEvent("updateDraft"));
                sheetDialog.closeDialog();

                if (isFromShare && !AppContent.isActive) {
                    PostActivity.runCloseDo(PostActivity.this);
                } else {
                    finish();
                    overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
                }
            }
        }, new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                sheetDialog.closeDialog();
            }
        });
    }

    /**
     * Nothing is shown until stage names exist; the dialog is built once and reused until
     * clearData drops it. Picking entry i stores stageNames[i] and stageIds[i] and shows it
     * through message 5.
     */
    private void showTypeDialog() {
        if (stageNames == null || stageNames.length == 0) return;
        if (mTypeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(stageNames, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setStatistics("401167");
                    mStage = stageNames[which];
                    stageId = stageIds[which];
                    Message message = new Message();
                    message.what = 5;
                    mHandler.sendMessage(message);
                }
            });
            builder.setNegativeButton("取消",null);
            mTypeDialog = builder.create();
        }
        mTypeDialog.show();
    }

    /**
     * Asks for storage permission; the picker opens from the callback.
     */
    private void showUpImg() {
        XXPermissions.with(this).permissions(PermissionUtil.INSTANCE.getStorage())
                .request((OnPermissionCallbackTip) (permissions, allGranted) -> onUpImgPermissionGranted(permissions, allGranted));
    }

    @SuppressLint("AutoDispose")
    private void showVideo() {
        XXPermissions.with(this).permissions(PermissionUtil.INSTANCE.getStorage())
                .request((OnPermissionCallbackTip) (permissions, allGranted) -> onVideoPermissionGranted(permissions, allGranted));
    }

    /**
     * Autosave: every 10,000,000 ms (about 2 h 47 min), first after the same delay, the timer sets
     * type 2 and sends message 1, and the snapshot then reaches message 2. onStop cancels and
     * clears the timer, so onResume makes a new one.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                type = 2;
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, 10000000, 10000000);
    }

    /**
     * Starts one task for one chunk and remembers it for onDestroy; every later chunk and every
     * retry starts a new task through here.
     */
    private void startUploadVideoTask(String filePath, int count, int chunk, String file_id, String file_md5) {
        UpLoadVideoTask task = new UpLoadVideoTask(filePath, count, chunk, file_id, file_md5);
        mVideoTasks.add(new WeakReference<UpLoadVideoTask>(task));
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    public static ArrayList getLeftList(PostActivity activity){
        return activity.leftList;
    }
    public static SimpleItemAdapter getAdapter(PostActivity activity){
        return activity.mAdapter;
    }
    public static String getLocalName(PostActivity activity){
        return activity.localName;
    }
    public static long getBid(PostActivity activity){
        return activity.mBid;
    }
    public static int getCurrentFaceType(PostActivity activity){
        return activity.mCurrentFaceType;
    }
    public static boolean getJumpNextPage(PostActivity activity){
        return activity.jumpNextPage;
    }
    public static String getDiaryCostJsonStr(PostActivity activity){
        return activity.mDiaryCostJSONStr;
    }

    public static void setContent(PostActivity activity,String content){
        activity.content = content;
    }
    public static void setCurrentProgress(PostActivity activity,float currentprogress){
        activity.currentprogress = currentprogress;
    }
    public static void setComposeTimer(PostActivity activity,Timer timer){
        activity.composeTimer = timer;
    }
    public static void setComposeProgressPeriod(PostActivity activity,long period){
        activity.composeProgressPeriod = period;
    }
    public static void setCurrentPage(PostActivity activity,int page){
        activity.currentPage = page;
    }
    public static void setDelay(PostActivity activity,String delay){
        activity.delay = delay;
    }
    public static void setDiaryBeforeFragment(PostActivity activity,DiaryBeforeFragment diaryBeforeFragment){
        activity.diaryBeforeFragment = diaryBeforeFragment;
    }

    public static void runCloseDo(PostActivity activity){
        activity.closeDo();
    }
    public static void runAfterInit(PostActivity activity){
        activity.afterInit();
    }
    public static void runBackBtnClick(PostActivity activity){
        activity.backBtnClick();
    }
    public static void runDeleteData(PostActivity activity,long po){
        activity.deleteData(po);
    }
    public static void runDoAt(PostActivity activity){
        activity.doAt();
    }
    public static void runParseQuanziAlnum(PostActivity activity,RegisterCaptcha4JiaResponseData data){
        activity.doParseQuanziAlnum(data);
    }
    public static void runParseSearchAlnum(PostActivity activity,RegisterCaptchaResponseData data){
        activity.doParseSearchAlnum(data);
    }

    /**
     * 校验标题、正文、分类及阶段等发帖内容
     */
    private boolean validate() {
        // Lengths use calculateLength on the text inside [align=left] tags only. Rules in order: a
        // board for modes 2 and 5; without images or video at least 1 counted character, with
        // media an empty body only with a title or an experience share; title at most 30 after
        // rounding; body at most 50000; one fixed fid refused; experience shares need 20
        // characters and a score; diaries need a stage.
        String bodyText = getNumFromContent(content.trim()).trim();
        if ((publishType == 2 || publishType == 5) && "".equals(theme)) {
            ToastShow.show(this, "请选择分类");
            return false;
        }
        if (picNum <= 0 && videoNum <= 0) {
            if (calculateLength(bodyText, 0) < 1) {
                ToastShow.show(this, "正文至少需要1个字");
                return false;
            }
        } else if (TextUtils.isEmpty(title) && calculateLength(bodyText, 0) < 1 && !isExperienceShare) {
            ToastShow.show(this, "正文至少需要1个字");
            return false;
        }
        if (calculateLength(title.trim(), 1) > 30) {
            ToastShow.show(this, R.string.err_subject_length);
            return false;
        }
        if (calculateLength(bodyText, 1) > 50000) {
            ToastShow.show(this, R.string.err_content_more);
            return false;
        }
        if (mFid == 464703L) {
            ToastShow.show(this, "只有签约作者才能发到本版");
            return false;
        }
        if (isExperienceShare) {
            if (calculateLength(bodyText, 0) < 20) {
                ToastShow.show(this, "体验内容需大于20个字");
                return false;
            }
            if (expRate == 0) {
                ToastShow.show(this, "您还未选择体验评分");
                return false;
            }
        }
        if (isDiary && TextUtils.isEmpty(mStage)) {
            ToastShow.show(this, "请添加阶段");
            return false;
        }
        return true;
    }

    /**
     * Passes progress and 1 or 0 for success to the editor; skipped once the activity is
     * destroyed.
     */
    private void webVideoUploading(int progress, boolean succuss) {
        if (isDestroyed()) {
            return;
        }
        mWebView.loadUrl("javascript:editor.callback.videoUploading('" + progress + "','" + (succuss ? 1 : 0) + "')");
    }

    /**
     * Nine saved descriptions in order; pageInit pairs image i with describeList[i].
     */
    private void initDescribeList() {
        describeList.clear();
        describeList.add(describe0);
        describeList.add(describe1);
        describeList.add(describe2);
        describeList.add(describe3);
        describeList.add(describe4);
        describeList.add(describe5);
        describeList.add(describe6);
        describeList.add(describe7);
        describeList.add(describe8);

    }

    /**
     * Checks whether a captcha is needed, with the group task for group threads and the board task
     * otherwise; if that check does not succeed, the task sends message 8 and the post goes ahead.
     */
    private void toPost() {

        if (isGroupThread) {
            QuanziPrestigeTask task = new QuanziPrestigeTask();
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            LuntanPestigeTask task = new LuntanPestigeTask();
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Makes sure the temp and picture folders exist before thumbnails are written; onCreate runs
     * it before initWebView.
     */
    @Override
    public void createPath() {
        File postTemp = new File(AppPath.POST_PICTURE_TEMP);
        File replyTemp = new File(AppPath.REPLY_PICTURE_TEMP);
        File smallTemp = new File(AppPath.SMALL_PICTURE_TEMP);
        if (!postTemp.exists()) {
            postTemp.mkdirs();
        }
        if (!replyTemp.exists()) {
            replyTemp.mkdirs();
        }
        if (!smallTemp.exists()) {
            smallTemp.mkdirs();
        }
        File picturePath = new File(AppPath.PICTURE_PATH);
        if (!picturePath.exists()) {
            picturePath.mkdirs();
        }
    }

    /**
     * 底部弹出的图片/视频选择框
     */
    public final void initDialog() {
        mDialog = new Dialog(this, R.style.MyDialog);
        mDialog.setContentView(R.layout.post_dialog);
        Window window = mDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        TextView img = (TextView) mDialog.findViewById(R.id.img);
        TextView video = (TextView) mDialog.findViewById(R.id.video);
        TextView cancel = (TextView) mDialog.findViewById(R.id.cancel);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        img.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401195");
                if (picNum < 20) {
                    showUpImg();
                } else {
                    ToastShow.show(PostActivity.this, "最多上传20张图片");
                }
                mDialog.dismiss();
            }
        });
        video.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showVideo();
                mDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401197");
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are prepared as in getIntentValue and inserted where addImgType says;
        // sticker paths from the picker are kept.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                stickerList.addAll(data.getStringArrayListExtra("stickerList"));
                Bundle extras = data.getExtras();
                if (extras != null
                        && (mCameraSdkParameterInfo = (CameraSdkParameterInfo) extras.getSerializable("extra_camerasdk_parameter"))
                        != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < mCameraSdkParameterInfo.getImage_list().size(); i++) {
                        String path = mCameraSdkParameterInfo.getImage_list().get(i);
                        if (!path.endsWith("gif") && !path.endsWith("GIF")) {
                            // 非 gif 图片先按角度压缩成缩略图
                            int angle = CommonUtil.getAngle(path);
                            long time = new Date().getTime();
                            File file = new File(AppPath.POST_PICTURE_TEMP, time + ".jpg");
                            try {
                                ImageUtils.createImageThumbnail(this, path, file.getPath(), 1280, 50, angle);
                                list.add(file.toString());
                            } catch (IOException e) {
                                list.add(path);
                            }
                        } else {
                            list.add(path);
                        }
                    }
                    if (list.size() > 0) {
                        picNum += list.size();
                        if (addImgType == 0) {
                            mWebView.loadUrl("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(list)
                                    + "','" + imgId + "')");
                        } else {
                            mWebView.loadUrl("javascript:editor.callback.addOnlyImg('" + list.get(0) + "')");
                        }
                    }
                }
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // Board chosen: diary state is cleared, the board's names, ids, city, type and @ limit
            // are taken over and the editor's tag updated; a normal board then checks for a diary
            // setup.
            if (data != null) {
                clearData();
                theme = data.getStringExtra("mBandCname");
                mBandCname = data.getStringExtra("mCname");
                if (mBandCname != null && mBandCname.length() > 0) {
                    localName = mBandCname;
                } else {
                    localName = theme;
                }
                mBid = data.getLongExtra("mBid", 0L);
                mFid = data.getLongExtra("mFid", -1L);
                mPostCity = data.getStringExtra("cityName");
                boardType = data.getIntExtra("boardType", 0);
                isGroupThread = data.getBooleanExtra("isGroupThread", false);
                MaxNum = data.getIntExtra("atMaxNum", -1);
                mWebView.loadUrl("javascript:editor.callback.getTag('" + localName + "')");
                if (mFid != -1L) {
                    new getDiaryBaseConfigTask(false).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                } else {
                    isDiary = false;
                    mWebView.loadUrl("javascript:editor.callback.showStage(false)");
                    cost_layout.setVisibility(View.GONE);
                }
                gotoPost = true;
                more.setText(theme);
            }
        } else if (requestCode == 105 && resultCode == RESULT_OK) {
            if (data != null) {
                costNum = data.getIntExtra("size", 0);
                mDiaryCostJSONStr = data.getStringExtra("diaryCostStr");
                mWebView.loadUrl("javascript:editor.callback.showCostNum(" + costNum + ")");
            }
        } else if (requestCode == 106 && resultCode == 106) {
            if (data != null) {
                String file = data.getStringExtra("file");
                picNum--;
                stickerList.remove(file);
                if (isEdit && attachmentList != null && attachmentList.size() > 0) {
                    for (int i = 0; i < attachmentList.size(); i++) {
                        if (file.contains(attachmentList.get(i).getFile_name())) {
                            attachmentList.remove(i);
                            break;
                        }
                    }
                }
                Message message = new Message();
                message.what = 10;
                mHandler.sendMessage(message);
            }
        } else if (requestCode == 106 && resultCode == 107) {
            Message message = new Message();
            message.what = 11;
            mHandler.sendMessage(message);
        } else if (requestCode == 107 && resultCode == 107) {
            // A new topic is added both in the editor and to topicList.
            String topic = data.getStringExtra("topic");
            ArrayList<String> list = new ArrayList<>();
            list.add(topic);
            mWebView.loadUrl("javascript:editor.callback.setTopics('" + GsonUtil.getGson().toJson(list) + "')");
            topicList.add(topic);
        } else if (requestCode == 108 && resultCode == 108) {
            // Empty-version editor: atList is replaced and the editor receives the names.
            atList = (ArrayList<AttentionResponseData>) data.getSerializableExtra("atList");
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < atList.size(); i++) {
                list.add(atList.get(i).getUser().getUser_name());
            }
            mWebView.loadUrl("javascript:editor.callback.setAts('" + GsonUtil.getGson().toJson(list) + "')");
        } else if (requestCode == 109 && resultCode == 109) {
            // "1.0" editor: the editor receives uid and name pairs.
            atList = (ArrayList<AttentionResponseData>) data.getSerializableExtra("atList");
            ArrayList<AtUserInfo> list = new ArrayList<>();
            for (int i = 0; i < atList.size(); i++) {
                AtUserInfo info = new AtUserInfo();
                info.setUid(atList.get(i).getUser().getUid());
                info.setUsername(atList.get(i).getUser().getUser_name());
                list.add(info);
            }
            mWebView.loadUrl("javascript:editor.callback.setAts('" + GsonUtil.getGson().toJson(list) + "')");
        } else if (requestCode == 110 && resultCode == 110 && data.getBooleanExtra("delete", false)) {
            if (videoType == 0) {
                CommonUtil.deleteFileSafely(new File(videoFile));
            }
            videoFile = "";
            filterConfig = null;
            videoNum = 0;
            videoData = null;
            if (isEdit && attachmentList != null && attachmentList.size() > 0) {
                for (int i = 0; i < attachmentList.size(); i++) {
                    if (attachmentList.get(i).getOrig_url().endsWith(".mp4")) {
                        attachmentList.remove(i);
                        break;
                    }
                }
            }
            Message message = new Message();
            message.what = 9;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onBackPressed() {
        if (diaryBeforeFragment != null) {
            diaryBeforeFragment.onBackPressed();
            return;
        }
        if (!isKeyboardShow && !showFace) {
            type = 3;
            mWebView.loadUrl("javascript:editor.callback.getAllContent(1)");
            return;
        }
        hideKeyBoard();
        showFace = false;
        faceLyt.setVisibility(View.GONE);
        if (showBandList && !isEdit && isPost) {
            postto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        init();
        findViewsById();
        getIntentValue();
        createPath();
        initWebView();
        EventBus.getDefault().register(this);
        onClick();
        // Diary start: a categoryId extra with a new thread (no pid and tid 0 or below), or any
        // start with KEY_GOTO_DIARY_BEFORE; && binds tighter than ||. commitNow attaches the
        // fragment immediately.
        if (getIntent().hasExtra("categoryId")
                && (CommonUtil.isEmptyNumber(pid) && tid <= 0L || getIntent().hasExtra("KEY_GOTO_DIARY_BEFORE"))) {
            isDiary = true;
            rl_editTopic.setVisibility(View.GONE);
            diaryBeforeFragment = DiaryBeforeFragment.getInstance(getIntent().getIntExtra("categoryId", 0), draftId,
                    mPostCity, tid, mFid, getIntent().getBooleanExtra("isEditThread", false));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.diaryBefore, diaryBeforeFragment, "diaryBeforeF").commitNow();
        }
    }

    /**
     * faceNew selects type 0 (two pages, third indicator hidden), faceEmoji type 1 (three pages).
     * Switching tabs while the panel is open returns to the first page; tapping the current tab
     * does nothing.
     */
    public class ChangeFaceTypeListener implements View.OnClickListener {

        private ChangeFaceTypeListener() {
        }

        @Override
        public void onClick(View v) {
            final int oldFaceType = mCurrentFaceType;
            indicator3.setVisibility(View.GONE);
            if (v.getId() == R.id.faceNew) {
                mCurrentFaceType = 0;
                faceNew.setBackgroundResource(R.drawable.face_select_h);
                faceEmoji.setBackgroundResource(R.drawable.face_select);
            } else if (v.getId() == R.id.faceEmoji) {
                mCurrentFaceType = 1;
                faceNew.setBackgroundResource(R.drawable.face_select);
                faceEmoji.setBackgroundResource(R.drawable.face_select_h);
                indicator3.setVisibility(View.VISIBLE);
            }
            setStatistics("400600");
            // With the keyboard up the panel opens once the keyboard hides, because showFace is
            // set.
            if (isKeyboardShow) {
                hideKeyBoard();
                if (secondFacePageAdapter == null
                        && facePageAdapter == null) {
                    initFacePage(mCurrentFaceType);
                }
                showFace = true;
                faceLyt.setVisibility(View.VISIBLE);
            } else {
                if (!showFace) {
                    initFacePage(mCurrentFaceType);
                    showFace = true;
                    faceLyt.setVisibility(View.VISIBLE);
                } else {
                    if (mCurrentFaceType == oldFaceType) {
                        return;
                    }
                    // 每次切换都变成第一页
                    currentPage = 0;
                    indicator1.setBackgroundResource(R.drawable.pager_selected);
                    indicator2.setBackgroundResource(R.drawable.pager_unselected);
                    indicator3.setBackgroundResource(R.drawable.pager_unselected);
                    initFacePage(mCurrentFaceType);
                    showFace = true;
                    faceLyt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent != null && messageEvent.getMessage().equals("post")) {
            Message msg = new Message();
            msg.what = 8;
            mHandler.sendMessage(msg);
        } else if (messageEvent != null && !TextUtils.isEmpty(messageEvent.getMessage())) {
            if (messageEvent.getMessage().startsWith("diaryBefore_")) {
                afterInit();
                if (messageEvent.getMessage().contains("next")) {
                    if (diaryBeforeFragment != null) {
                        getSupportFragmentManager().beginTransaction().remove(diaryBeforeFragment).commit();
                        diaryBeforeFragment = null;
                    }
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
                    saveEditData(draftId > 0, draftId);
                } else {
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
                stickerList.add(photoInsertEvent.getImageFile());
            }
            mWebView.loadUrl("javascript:editor.callback.insertImg('" + GsonUtil.getGson().toJson(paths) + "','" + imgId + "')");
            picNum++;
        }
    }

    @Override
    public void onResume() {
        startTimer();
        super.onResume();
    }

    @Override
    public void onStop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        isClose = true;
        if (mWebView != null) {
            ViewGroup parent = ((ViewGroup) mWebView.getParent());
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
        System.gc();
        if (composeTimer != null) {
            composeTimer.cancel();
        }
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
            if (isEdit && attachmentList != null && attachmentList.size() > 0) {
                for (int i = 0; i < attachmentList.size(); i++) {
                    if (currentEditImg.contains(attachmentList.get(i).getFile_name())) {
                        attachmentList.remove(i);
                        break;
                    }
                }
            }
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
                videoNum = 1;
                mWebView.loadUrl("javascript:editor.callback.insertVideoImg('" + videoJson + "','" + imgId + "')");
                String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
                startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
            }
        }
    }

    /**
     * Stores an address under the key "<uid>_address"; init reads it back.
     */
    public void putAddress(String address) {
        SharedPreferences preference = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        preference.edit()
                .putString(LoginUser.getUserId() + "_address", address)
                .apply();
    }

    /**
     * Remembers the last board as "name&group&fid&bid&city&type" under "<uid>_band", e.g.
     * "Cars&false&12&0&cityA&1"; the city comes from mPostCity, not a parameter.
     */
    public void putBand(String band, boolean isGroupThread, long fid, long bid, int boardType) {
        SharedPreferences preference = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        preference.edit()
                .putString(LoginUser.getUserId() + "_band", band + "&" + isGroupThread + "&" + fid + "&" + bid + "&" + mPostCity + "&" + boardType)
                .apply();
    }

    /**
     * Asks whether the current board has a diary setup. Results: 0 with config, 1 an answer
     * without config, 2 no answer, which leaves the page as it was. With init true it also calls
     * afterInit when done, which is how pageInit continues for normal boards.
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
            // Two fixed fids switch the request city to a fixed value, and mPostCity keeps that
            // change.
            if (mFid == 94L || mFid == 600022L) {
                mPostCity = "jiaju";
            }
            requestData.setDominCity(mPostCity);
            requestData.setFid((int) mFid);
            if (tid > 0) {
                requestData.setTid(tid);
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
            // A diary board shows stages, loads categories and stages, hides topics, and may show
            // the diary-before fragment for a new thread.
            if (integer == 0 && responseData != null && responseData.getDiary_base_config() != null) {
                mWebView.loadUrl("javascript:editor.callback.showStage(true)");
                categoryId = responseData.getDiary_base_config().getDiary_category_id();
                modelId = responseData.getDiary_base_config().getInventory_model_id();
                new GetCategoryInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                new GetStageInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                isDiary = true;
                rl_editTopic.setVisibility(View.GONE);
                if (!getIntent().hasExtra("categoryId") && (tid <= 0 || getIntent().hasExtra("KEY_GOTO_DIARY_BEFORE"))) {
                    diaryBeforeFragment = DiaryBeforeFragment.getInstance(
                            responseData.getDiary_base_config().getDiary_category_id(), com.elrimex.elrimex.kotlin.single.LoginUser.getUserId(), mPostCity, tid, mFid, getIntent().getBooleanExtra("isEditThread", false));
                    getSupportFragmentManager().beginTransaction().replace(R.id.diaryBefore, diaryBeforeFragment, "diaryBeforeF").commitNow();
                }
            } else if (integer == 1) {
                mWebView.loadUrl("javascript:editor.callback.showStage(false)");
                isDiary = false;
                cost_layout.setVisibility(View.GONE);
            }
            if (init) {
                PostActivity.runAfterInit(PostActivity.this);
            }
        }
    }

    /**
     * Asks whether a captcha is needed for group posts. On success a captcha registration starts,
     * replacing a running one, and a returned captcha id leads to the check; otherwise message 8
     * posts at once.
     */
    public class QuanziPrestigeTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... voids) {
            PublishThreadOpenCapture4JiaRequestData requestData = new PublishThreadOpenCapture4JiaRequestData();
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(PostActivity.this, false);
            publishThreadOpenCapture4JiaResponseData = (PublishThreadOpenCapture4JiaResponseData) accessor.execute(requestData);
            return publishThreadOpenCapture4JiaResponseData != null && publishThreadOpenCapture4JiaResponseData.isSuccess();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                if (registerCaptcha4JiaTask != null && registerCaptcha4JiaTask.getStatus() == AsyncTask.Status.RUNNING) {
                    registerCaptcha4JiaTask.cancel(true);
                }
                bussinessId = "appPublishPost_7.2.1";
                registerCaptcha4JiaTask = new RegisterCaptcha4JiaTask(bussinessId, data -> {
                    if (data != null) {
                        PostActivity.runParseQuanziAlnum(PostActivity.this, (RegisterCaptcha4JiaResponseData) data);
                    }
                });
                registerCaptcha4JiaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                Message msg = new Message();
                msg.what = 8;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Same flow as QuanziPrestigeTask for board posts, with its own registration task.
     */
    public class LuntanPestigeTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {
            PublishThreadOpenCaptureRequestData requestData = new PublishThreadOpenCaptureRequestData();
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(PostActivity.this, false);
            publishThreadOpenCaptureResponseData = (PublishThreadOpenCaptureResponseData) accessor.execute(requestData);
            return publishThreadOpenCaptureResponseData != null && publishThreadOpenCaptureResponseData.isSuccess();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                if (registerCaptchaTask != null && registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING) {
                    registerCaptchaTask.cancel(true);
                }
                bussinessId = "appPublishPost_7.2.1";
                registerCaptchaTask = new RegisterCaptchaTask(bussinessId, data -> {
                    if (data != null) {
                        PostActivity.runParseSearchAlnum(PostActivity.this, (RegisterCaptchaResponseData) data);
                    }
                });
                registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                Message msg = new Message();
                msg.what = 8;
                mHandler.sendMessage(msg);
            }
        }
    }
    //文件上传一次上传的文件大小，单位b
    private static final int POST_CHUNK_SIZE = 4 * 1024 * 1024;

    /**
     * Uploads one 4 MiB chunk, then starts the task for the next chunk, so a file is sent by a
     * chain of tasks sharing file_id and md5. For a videoType 0 file with a filter, the first task
     * renders a filtered copy and uploads that. Results: 0 chunk sent, 1 upload failed, 2 compose
     * failed, 3 cancelled or replaced.
     */
    public class UpLoadVideoTask extends AsyncTask<Void, Integer, Integer> {

        private String oriPath;
        /**
         * 1 for the first try of a chunk, 2 for its single retry.
         */
        private final int count;
        /**
         * 1-based index of the chunk this task sends.
         */
        private final int chunk;
        private int chunks;
        private String fileBase64 = "";
        private String file_id = ""; //默认空，上传第一块数据的时候后台返回file_id
        private String fileMd5 = "";
        public UploadImageResponseData uploadReponse;
        public List<PostImageCache> imageCaches = new ArrayList<>();
        /**
         * Set in onPreExecute; true only for a videoType 0 file with a filter.
         */
        private boolean needCompose = false;
        /**
         * Set by cancleSelf from onDestroy and checked before and after composing.
         */
        private boolean cancle = false;
        /**
         * Reported to the editor as the success flag; false after a failed upload.
         */
        private boolean flag = true;

        public void cancleSelf() {
            cancle = true;
        }

        public UpLoadVideoTask(String fileUrl, int count, int chunk, String file_id, String fileMd5) {
            super();
            this.oriPath = fileUrl;
            this.count = count;
            this.chunk = chunk;
            this.file_id = file_id;
            this.fileMd5 = fileMd5;
        }

        @Override
        public Integer doInBackground(Void... params) {
            DebugUtil.debug("DebugUtil", "doInBackground start " + new File(oriPath).length());
            boolean compose = false;
            if(needCompose){
                if (cancle){
                    return 3;
                }
                String composeVideoFile = null;
                try {
                    composeVideoFile = AppPath.getPath(AppPath.getPOST_THREAD_VIDEO(), FileUtil.defaultFileName("mp4"), true);

                    CGEFFmpegNativeLibrary.generateVideoWithFilter(composeVideoFile, oriPath,
                            filterConfig, 1.0f, null,
                            CGENativeLibrary.TextureBlendMode.CGE_BLEND_ADDREV, 1.0f, false
                    );
                    compose = true;
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                // on success the original is removed, otherwise the composed output
                String deleteFile;
                if (compose && ! cancle){
                    deleteFile = oriPath;
                }
                else
                    deleteFile = composeVideoFile;
                if (deleteFile != null){
                    File file = new File(deleteFile);
                    if (file.exists()){
                        file.delete();
                    }
                }
                if (cancle){
                    return 3;
                }
                // Compose failure gives 2 and a video changed meanwhile gives 3. Otherwise the
                // composed file replaces the original everywhere, message 13 tells the editor, and
                // filterConfig is cleared so the following chunks upload without composing.
                if (!compose){
                    return 2;
                }
                else if (!oriPath.equals(videoFile)){
                    return 3;
                }

                oriPath = composeVideoFile;
                videoFile = composeVideoFile;
                Message message = new Message();
                message.what = 13;
                mHandler.sendMessage(message);
                filterConfig = null;
                DebugUtil.debug("DebugUtil", "Compose success " + new File(composeVideoFile).length());
            }
            // Chunk count rounds up: exactly 4 MiB gives 1, 4 MiB plus one byte gives 2, 10 MiB
            // gives 3.
            if (new File(oriPath).length() % (POST_CHUNK_SIZE) == 0L) {
                chunks = (int) (new File(oriPath).length() / (POST_CHUNK_SIZE));
            } else {
                chunks = (int) (new File(oriPath).length() / (POST_CHUNK_SIZE)) + 1;
            }

            byte[] data = null;
            // The offset is (chunk-1) times 4 MiB; chunk 3 of a 10 MiB file starts at 8 MiB and
            // reads the last 2 MiB.
            data = getBlock((this.chunk - 1) * POST_CHUNK_SIZE, new File(oriPath), POST_CHUNK_SIZE);

            UploadImageRequestData uploadInfo = new UploadImageRequestData();
            // Board-choosing modes upload to the fixed city, others to mPostCity.
            if (publishType == 2 || publishType == 5)
                uploadInfo.setDominCity("hangzhou");
            else
                uploadInfo.setDominCity(mPostCity);
            uploadInfo.setChunk(this.chunk);
            uploadInfo.setChunks(chunks);
            try {
                fileBase64 = encodeBase64File(data);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            uploadInfo.setChunk(true);
            uploadInfo.setFcontent(fileBase64);
            if (!TextUtils.isEmpty(file_id)) {
                uploadInfo.setFile_id(file_id);
            }
            uploadInfo.setFile_name("test.mp4");
            UpLoadImageAccessor uploadImage = new UpLoadImageAccessor(getApplicationContext(), fileBase64.length(), 1, 0L);
            uploadImage.setOnProgressListener(new UpLoadImageAccessor.OnProgressListener() {
                @Override
                public void onProgress(UpLoadImageAccessor.UpLoadImgProgress progress) {
                    // Overall percent is this chunk's share plus the finished chunks. With 3
                    // chunks, halfway through chunk 2: 50/3 gives 16 and 100*1/3 gives 33, so 49,
                    // all in integer division.
                    UpLoadVideoTask.this.publishProgress((int) (progress.progress * 100L / (progress.totalSize * chunks)) + 100 * (chunk - 1) / chunks);
                }
            });
            uploadReponse = (UploadImageResponseData) uploadImage.execute(uploadInfo);
            // No answer or either of two error codes counts as failure: 99 is reported with flag
            // false and the task returns 1.
            if (uploadReponse == null || uploadReponse.getError() == 2011002L || uploadReponse.getError() == 2011001L) {
                flag = false;
                publishProgress(99);
                return 1;
            } else{
                // The last chunk reports 100, others 100*chunk/chunks, e.g. 33 after chunk 1 of 3.
                if (chunk == chunks)
                    publishProgress(100);
                else
                    publishProgress(100*chunk/chunks);
            }
            return 0;
        }

        @Override
        public void onPostExecute(Integer results) {
            DebugUtil.debug("DebugUtil", "onPostExecute result  " + results);
            if (results == 3 && !oriPath.equals(videoFile)) {
                currentprogress = 0;
                return;
            }
            if (results == 0 && uploadReponse != null) {
                if (chunk == chunks) {
                    currentprogress = 0;
                    videoData = uploadReponse.getFile();
                    if (isEditThread) {
                        type = 2;
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    if (uploadReponse.getChunk() != null) {
                        file_id = uploadReponse.getChunk().getFile_id();
                        startUploadVideoTask(oriPath, 1, chunk + 1, file_id, fileMd5);
                    } else {
                        file_id = "";
                        videoPrompt = "视频上传失败 请重新上传";
                        currentprogress = 0;
                        ToastShow.show(PostActivity.this, videoPrompt);
                    }
                }
            } else if (results == 1) {
                if (this.count == 1) {
                    flag = true;
                    startUploadVideoTask(oriPath, 2, chunk, file_id, fileMd5);
                } else {
                    videoPrompt = "视频上传失败 请重新上传";
                    currentprogress = 0;
                    ToastShow.show(PostActivity.this, videoPrompt);
                }
            }else if (results == 3){
                webVideoUploading((int) currentprogress, false);
                videoPrompt = "视频合成失败";
                currentprogress = 0;
                ToastShow.show(PostActivity.this, videoPrompt);
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            if (!isClose) {
                float progress;
                // composing fills 0-85, the upload takes the rest
                if (needCompose) {
                    progress = values[0] * 0.15F + 85.0F;
                } else {
                    progress = values[0];
                }
                if (currentprogress < progress) {
                    currentprogress = progress;
                }
                webVideoUploading((int) currentprogress, flag);
                DebugUtil.debug("DebugUtil", "onProgressUpdate " + currentprogress);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (composeTimer != null) {
                composeTimer.cancel();
            }
            if (CommonUtil.isNotEmpty(filterConfig) && videoType == 0) {
                needCompose = true;
            }
            if (needCompose){
                composeTimer = new Timer();
                composeProgressPeriod = costTime * 10L;
                if (composeProgressPeriod > 500){
                    composeProgressPeriod = 500;
                }
                if (composeProgressPeriod < 200){
                    composeProgressPeriod = 200;
                }
                progressStep = (float) (composeProgressPeriod * 100) / costTime;
                composeTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            currentprogress = currentprogress + progressStep;
                            if (isClose || currentprogress >= 85) {
                                composeTimer.cancel();
                                composeTimer = null;
                            }
                            int progress = (int) currentprogress;
                            webVideoUploading(progress, true);
                            DebugUtil.debug("DebugUtil", "composeTimer " + currentprogress);
                        });
                    }
                }, 0, composeProgressPeriod);
            }
            DebugUtil.debug("DebugUtil", "start pre");
        }

    }

    /**
     * Loads diary cost categories for categoryId; code 0 means success. The categories arrive as
     * JSON text, and at least one enables the cost button.
     */
    public class GetCategoryInfoTask extends AsyncTask<Void, Void, Integer> {

        public GetCategoryInfoResponseData categoryResponse;

        private GetCategoryInfoTask() {}

        @Override
        public Integer doInBackground(Void... params) {
            ApiAccessor accessor = new ApiAccessor(PostActivity.this);
            accessor.setReturnError(true);
            GetCategoryInfoRequestData requestData = new GetCategoryInfoRequestData();
            requestData.setCategoryParentId(categoryId);
            GetCategoryInfoResponseData responseData = (GetCategoryInfoResponseData) accessor.execute(requestData);
            if (responseData != null) {
                categoryResponse = responseData;
                if (responseData.getCode() == 0) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 2;
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            if (result == 0) {
                if (categoryResponse != null) {
                    // The cost control is enabled only when at least one category came back.
                    // The response carries the categories as JSON text.
                    List<Category> categories = TextUtils.isEmpty(categoryResponse.getCategoryList()) ? null
                            : new com.google.gson.Gson().<List<Category>>fromJson(categoryResponse.getCategoryList(), new TypeToken<List<Category>>() {}.getType());
                    if (categories != null && categories.size() > 0) {
                        categoryList.addAll(categories);
                        cost.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Loads the board's diary stages; unlike the category task, code 1 means success here. Names
     * and ids, parsed as integers, go into parallel arrays for the stage dialog, and a stage
     * restored earlier plus the cost count are shown again.
     */
    public class GetStageInfoTask extends AsyncTask<Void, Void, Integer> {

        public GetStageInfoResponseData stageResponse;

        private GetStageInfoTask() {}

        @Override
        public Integer doInBackground(Void... params) {
            ApiAccessor accessor = new ApiAccessor(PostActivity.this);
            accessor.setReturnError(true);
            GetStageInfoRequestData requestData = new GetStageInfoRequestData();
            requestData.setDominCity(mPostCity);
            requestData.setFid((int) mFid);
            GetStageInfoResponseData responseData = (GetStageInfoResponseData) accessor.execute(requestData);
            if (responseData != null) {
                stageResponse = responseData;
                if (responseData.getCode() == 1) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 2;
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            if (result == 0) {
                if (stageResponse != null) {
                    if (stageResponse.getStage_info_list() != null && stageResponse.getStage_info_list().size() > 0) {
                        stageList.addAll(stageResponse.getStage_info_list());
                        stageNames = new String[stageList.size()];
                        stageIds = new int[stageList.size()];
                        for (int i = 0; i < stageList.size(); i++) {
                            stageNames[i] = ((StageInfo) stageList.get(i)).getStage_name();
                            stageIds[i] = Integer.parseInt(((StageInfo) stageList.get(i)).getId());
                        }
                        if (!TextUtils.isEmpty(mStage)) {
                            mWebView.loadUrl("javascript:editor.callback.getStage('" + mStage + "')");
                        }
                        mWebView.loadUrl("javascript:editor.callback.showCostNum(" + costNum + ")");

                    }
                }
            }
        }
    }

    /**
     * Asks whether quanUid may post experience shares in mBid; true only for exp_sign 1, false
     * without an answer.
     */
    public class GetExpSignTask extends AsyncTask<Long, Void, Boolean> {

        public TaskCallBack callback;

        public GetExpSignTask(TaskCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Long... params) {
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(PostActivity.this);
            GetExpSignRequestData requestData = new GetExpSignRequestData();
            requestData.setUid(quanUid);
            requestData.setBid(String.valueOf(mBid));
            GetExpSignResponseData response = ((GetExpSignResponseData) accessor.execute(requestData));
            if (response != null) {
                return response.getExp_sign() == 1;
            } else {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (callback != null) {
                callback.onTaskDataCallback(result);
            }
        }
    }
}
