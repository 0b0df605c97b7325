package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.Category;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.PostDiaryCache;
import com.elrimex.elrimex.communication.data.StageInfo;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.DiaryCostEntity;
import com.elrimex.elrimex.model.GalleryShareData;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.RegisterCaptcha4JiaTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.PostThreadUtil;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post editor screen. The editor body is a web page driven through "javascript:editor.callback..."
 * URLs, and mHandler turns editor callbacks and menu actions into those calls, draft saves and the
 * final post.
 */
public class PostActivity extends BaseFragmentActivity {

	private TextView post;// 编辑帖子界面上发表按钮
	private String show;

	private final String PHOTOTAG = "<_@19louPhoto_>";

	private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();
	private int mCurrentFaceType = 0;
	private long draftId = 0;
	private String putAddress = "";
	private boolean isEditThread = false;
	private boolean needJump = false;
	private boolean jumpNextPage = true;
	private int currentPage = 0;
	private boolean isFirst = true;
	private boolean isKeyboardShow = false;
	private boolean showFace = false;
	private long editDataTime = -1;
	private String mPostCity = "";
	private boolean isChanged = false;
	private long quanUid = 0;
	private final int guide = 0;
	private long mFid = -1;
	private boolean isGroupThread = false;
	private long mBid = 0;
	private boolean mIsShowToastFname = true;
	private String mBandCname = "";
	private int picNum = 0;
	private int addImgType = 0;
	private String postDraftPath = "";
	private boolean showBandList = false;
	private String title = "";
	private String content = "";
	private String theme = "";
	private int expRate = -1;
	private String expShareOpen = "false";
	private String imgId = "";
	private int type = 0;
	private int initType = 3;
	private int publishType = 2;
	private final ArrayList<String> stickerList = new ArrayList<>();
	private String subject = "";
	private String imgs = "";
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
	private int costNum = 0;
	private List<StageInfo> stageList = new ArrayList<>();
	private ArrayList<Category> categoryList = new ArrayList<>();
	private long tid = 0;
	private boolean isDiary = false;
	private AlertDialog mTypeDialog = null;
	private final List<DiaryCostEntity> mDiaryCostList = null;
	private String mDiaryCostJSONStr = "";
	private Map<Long, PostDiaryCache> cacheMap = null;
	private boolean isPost = true;
	private boolean hasLocalDraft = false;
	private String attachment = "";
	private List<EditAttachment> attachmentList = new ArrayList<>();
	private String currentEditImg = "";
	private int videoNum = 0;
	private String videoPrompt = "视频正在上传 请稍等";
	private String videoFile = "";
	private FileData videoData = null;
	private int videoType = 1;// 是否支持Video
	private long costTime = 0;
	private String filterConfig = "";
	private boolean isClose = false;
	private boolean hasPost = false;
	private RegisterCaptchaTask registerCaptchaTask = null;
	private String bussinessId = "";
	private RegisterCaptcha4JiaTask registerCaptcha4JiaTask = null;
	private boolean isFromPic = false;
	private final ArrayList<String> listFromPic = new ArrayList<>();
	private boolean isFromVideo = false;
	private String videoJson = "";
	/**
	 * Upload tasks are held weakly, so this list never keeps a finished task from being collected.
	 */
	private final ArrayList<WeakReference<UpLoadVideoTask>> mVideoTasks = new ArrayList<>();
	private ArrayList<GalleryShareData> shareList = new ArrayList<>();
	private List<String> topicList = new ArrayList<>();
	private ArrayList<AttentionResponseData> atList = new ArrayList<>();
	private ArrayList<String> uidList = new ArrayList<>();
	private String pagePosition_repost = "1";
	private String draftVersion = "1.0";
	private int MaxNum = 20;
	private String videoImg = "";
	private String toPostFid = "";
	private String toAtCityName = "";
	private boolean showAddress = true;
	private final ArrayList<Tags> leftList = new ArrayList<>();
	private int selectPosition = -1;
	private boolean gotoPost = false;

	// 处理编辑器 JS 回调、草稿保存、发帖及插入图片/视频的消息
	@SuppressLint("HandlerLeak") private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getAllContent(1)");
				break;
			case 2:
				// A draft is saved only when something is in it: a picture, a non-blank subject or
				// title, diary cost data or a video. A blank editor saves nothing.
				if (getPicNum2(PostActivity.this) != 0
						|| (!"".equals(getSubject(PostActivity.this).trim()))
						|| (!"".equals(getTitle(PostActivity.this).trim()))
						|| (CommonUtil.isNotEmpty(getDiaryCostJsonStr(PostActivity.this)))
						|| !TextUtils.isEmpty(getVideoFile(PostActivity.this))) {
					// An existing thread being edited always updates under its tid. An edit with a
					// non-zero tid does the same and clears isFirst so it never takes the
					// first-save branch.
					if (isEditThread(PostActivity.this)) {
						invokeSaveEditData(PostActivity.this, true, getTid(PostActivity.this));
					} else if (isEdit(PostActivity.this)
							&& getTid(PostActivity.this) != 0) {
						invokeSaveEditData(PostActivity.this, true, getTid(PostActivity.this));
						setIsFirst(PostActivity.this, false);
					} else {
						if (isFirst(PostActivity.this)) {
							// Only the first save of a new post passes false and 0, then asks for
							// the draft id. Later saves pass true with the tid.
							invokeSaveEditData(PostActivity.this, false, 0);
							invokeGetDraftId(PostActivity.this);
							setIsFirst(PostActivity.this, false);
						} else {
							invokeSaveEditData(PostActivity.this, true, getTid(PostActivity.this));
						}
					}
				}
				break;
			// Same save rules as case 2, followed by posting.
			case 7:
				if (getPicNum2(PostActivity.this) != 0
						|| (!"".equals(getSubject(PostActivity.this).trim()))
						|| (!"".equals(getTitle(PostActivity.this).trim()))
						|| (CommonUtil
								.isNotEmpty(getDiaryCostJsonStr(PostActivity.this)))
						|| !TextUtils.isEmpty(getVideoFile(PostActivity.this))) {
					if (isEditThread(PostActivity.this)) {
						invokeSaveEditData(PostActivity.this, true, getTid(PostActivity.this));
					} else if (isEdit(PostActivity.this)
							&& getTid(PostActivity.this) != 0) {
						invokeSaveEditData(PostActivity.this, true, getTid(PostActivity.this));
						setIsFirst(PostActivity.this, false);
					} else {
						if (isFirst(PostActivity.this)) {
							invokeSaveEditData(PostActivity.this, false, 0);
							invokeGetDraftId(PostActivity.this);
							setIsFirst(PostActivity.this, false);
						} else {
							invokeSaveEditData(PostActivity.this, true, getTid(PostActivity.this));
						}
					}

				}
				// Message 8 is queued even when nothing was saved. It runs on a later loop turn,
				// after this save step has returned.
				Message message = new Message();
				message.what = 8;
				getHandler(PostActivity.this).sendMessage(message);

				break;
			case 8:
				// hasPost is set before any work, so a second 8 (for example a repeated tap) never
				// starts a second post.
				if (!isHasPost(PostActivity.this)) {
					setHasPost(PostActivity.this, true);
					// The draft path comes from the trimmed content. When it is non-empty or a
					// video is attached, the upload path is taken instead of posting the text
					// directly.
					setPostDraftPath(PostActivity.this, invokeGetUrlFromContent(PostActivity.this, getContent(
							PostActivity.this).trim()));
					invokeInsertDB(PostActivity.this, getFid(PostActivity.this), getContent(
							PostActivity.this), getTitle(PostActivity.this));
					if (getPostDraftPath(PostActivity.this).length() > 0 || !TextUtils.isEmpty(getVideoFile(PostActivity.this))) {
						// The post button is disabled before the post starts so it can't be
						// pressed again while the post is in progress.
						getPostView(PostActivity.this).setClickable(false);
						new PostThreadUtil(false, isNeedJump(PostActivity.this),
								getJumpNextPage(PostActivity.this), getTid(PostActivity.this), isEditThread(PostActivity.this),
								isShowToastFname(PostActivity.this), getStickerList(PostActivity.this),
								getBoardType(PostActivity.this), isDiary(PostActivity.this)).initializeUploadData(PostActivity.this,
								getDraft(PostActivity.this),isPost(PostActivity.this));
					} else {
						getPostView(PostActivity.this).setClickable(false);
						new PostThreadUtil(false, isNeedJump(PostActivity.this),
								getJumpNextPage(PostActivity.this),
								getTid(PostActivity.this),
								isEditThread(PostActivity.this),
								isShowToastFname(PostActivity.this),
								getStickerList(PostActivity.this),
								getBoardType(PostActivity.this),
								isDiary(PostActivity.this)).postContentThread(PostActivity.this,
								getDraft(PostActivity.this),isPost(PostActivity.this));
					}

					// When the post came in through sharing and the app is not active, runCloseDo
					// is used instead of finishing with a result.
					if (isFromShare(PostActivity.this) && !AppContent.isActive) {
						runCloseDo(PostActivity.this);
					} else {
						// An edited thread tells listeners through EventBus with its tid. A new
						// post reports RESULT_OK to the caller.
						if (isEditThread(PostActivity.this)) {
							EventBus.getDefault().post(
									new MessageEvent("sendPostHideDraft",
											getTid(PostActivity.this)));
						} else {
							setResult(RESULT_OK);
						}
						finish();
					}
				}

				break;
			case 3:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.openExpShareBtn()");
				break;
			case 4:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.delectImg()");
				break;
			case 14:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.delectOnlyImg()");
				break;
			case 9:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.deleteVideo()");
				break;
			case 15:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.deleteAllVideo()");
				break;
			case 13:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.replaceVideo('"+ getVideoFile(PostActivity.this)+"')");
				break;
			case 10:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.bigImgDel()");
				break;
			case 11:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.exitBigImg()");
				break;
			case 5:
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getStage('"
						+ getStage(PostActivity.this) + "')");
				break;
			case 6:
				// The type is reset to 0 before asking for the content with argument 2. Case 1
				// asks with 1 and leaves the type alone.
				setType(PostActivity.this, 0);
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getAllContent(2)");
				break;
			case 21:
				getFaceLayout(PostActivity.this).setVisibility(View.GONE);
				break;
			case 17: {
				setAddImgType(PostActivity.this, 1);// 加图片
				// Pictures are capped at 20 per post. Cases 18 and 19 use the same cap.
				if (getPicNum2(PostActivity.this) < 20) {
					invokeShowUpImg(PostActivity.this);
				} else {
					ToastShow.show(PostActivity.this, "最多上传20张图片");
				}
				break;
			}
			case 18: {
				getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getInsertImgId()");
				setAddImgType(PostActivity.this, 0);// 中间加图片,默认本地选取照片
				// With no video yet, a dialog is shown instead of going straight to the picture
				// picker.
				if (getVideoNum(PostActivity.this) == 0) {
					initDialog();
				} else {
					if (getPicNum2(PostActivity.this) < 20) {
						invokeShowUpImg(PostActivity.this);
					} else {
						ToastShow.show(PostActivity.this, "最多上传20张图片");
					}
				}
				break;
			}
			case 19:// 主菜单，加图片
				setStatistics("401101");
				setAddImgType(PostActivity.this, 0);
				if (getPicNum2(PostActivity.this) < 20) {
					// The insert position is requested only when another picture may still be
					// added.
					getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getInsertImgId()");
					invokeShowUpImg(PostActivity.this);
				} else {
					ToastShow.show(PostActivity.this, "最多上传20张图片");
				}
				break;
			case 20:// 主菜单，加视频
				setStatistics("401102");
				// One video at most per post.
				if (getVideoNum(PostActivity.this) == 1) {
					ToastShow.show(PostActivity.this, "最多上传1个视频");
				} else {
					getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getInsertImgId()");
					invokeShowVideo(PostActivity.this);
				}
				break;
			case 12:
				if (msg.getData() != null
						&& !TextUtils.isEmpty(msg.getData().getString("modelUrl"))) {
					String modelUrl = msg.getData().getString("modelUrl");
					CommonUtil.showCommonDialog(PostActivity.this, modelUrl);
				}
				break;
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
					// One JSONException ends parsing at that field. Fields read before it keep
					// their values and the rest keep their defaults.
					try {
						if (json!=null && json.length()>0) {
							JSONObject jsonObject = new JSONObject(json);
							if(jsonObject.has("domain")){
								domain = jsonObject.getString("domain");
							}
							cname = CommonUtil.getDominToCity(PostActivity.this, domain);
							if ("".equals(cname)) {
								// When no city name is known for the domain, the part before the
								// first dot is used, e.g. "abc.example.com" gives "abc".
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
							if (isNovelFids(fid, cname)) {
								isbbslhmb = true;
								// puid is read only for the forums matched by isNovelFids. There
								// it is required, so a missing key throws and ends parsing.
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
					// Only threads not flagged by isNovelFids get ThreadDetailActivity as the
					// target.
					if (!isbbslhmb) {
						intent.setClass(PostActivity.this, ThreadDetailActivity.class);
					}
					intent.putExtra("isWeb", true);
					// Nothing is opened unless fid, tid and domain were all found.
					if (fid != -1 && !"".equals(tid) && !"".equals(domain)) {
						intent.putExtra("tid", Long.parseLong(tid));
						intent.putExtra("fid", fid);
						// The defaults pid "0" and puid 0 are left out of the intent rather than
						// passed on.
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

}
