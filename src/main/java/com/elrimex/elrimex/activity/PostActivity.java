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

public class PostActivity extends BaseFragmentActivity {

	/**
	 * Final, so every constructor must assign it exactly once, and it cannot change afterwards.
	 */
	private final String PHOTOTAG;
	private PostDraft mDraft;
	private ThreadEditDraftDao mThreadEditDraftDao;
	private ArrayList<Category> categoryList;

	private GetForumBoardByPublishCategoryTask getForumBoardByPublishCategoryTask;
	private long tid;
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
	private boolean gotoPost;
	private ImageView quit;
	private TextView post;
	private ImageView at, topic, post_more;
	private TextView indicator1, indicator2, indicator3;
	private CameraSdkParameterInfo mCameraSdkParameterInfo;
	private int mCurrentFaceType;
	private boolean mIsShowToastFname;
	private long draftId;
	private String putAddress;
	private String mStage;
	private String mBandCname;
	private int selectPosition;
	private boolean isEditThread;
	private boolean isFirst;
	private String CloseVideo;
	private boolean isKeyboardShow;
	private boolean showFace;
	private long editDataTime;
	private String mDiaryPostData;
	private WebView mWebView;
	private boolean needJump;
	private boolean isChanged;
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
	/**
	 * 哪些分区详情
	 */
	private List<StageInfo> stageList;
	private boolean jumpNextPage;
	private ImageView cost;
	private String delay;
	private boolean hasPost;
	private FileData videoData;
	private int videoType;
	private String videoJson;
	private RegisterCaptchaTask registerCaptchaTask;
	private RegisterCaptcha4JiaTask registerCaptcha4JiaTask;

	private boolean isFromPic;
	/**
	 * The reference is final: the contents may change, but the field always names the same list
	 * object, so any code holding it sees every later change.
	 */
	private final ArrayList<String> listFromPic;
	private boolean isFromVideo;

	/**
	 * Tasks are held only weakly, so this list never keeps a finished or abandoned upload task
	 * alive. Any get() may return null once a task is collected, and cleared references stay in
	 * the list until they are removed.
	 */
	private final ArrayList<WeakReference<UpLoadVideoTask>> mVideoTasks;

	public FacePageAdapter facePageAdapter;
	public FacePageAdapter secondFacePageAdapter;
	private NoScrollViewPager faceViewPager;
	private final ArrayList<String> stickerList;
	private String show;
	private long costTime;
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
	private int[] stageIds;
	private String[] stageNames;
	private int currentPage;
	private String mPostCity;
	private long quanUid;
	private final int guide;
	private long mFid;
	private boolean isGroupThread;
	private long mBid;
	private int picNum;
	private int addImgType;
	private String postDraftPath;
	private boolean showBandList;
	private String title;
	private String content;
	private String theme;
	private int expRate;
	private String expShareOpen;
	private String imgId;
	private int type;
	private int initType;
	private int publishType;
	private String subject;
	private String imgs;
	private boolean firstCilck;
	private boolean postExperience;
	private int boardType;
	private String localName;
	private boolean isAdmin;
	private boolean isExperienceShare;
	private boolean isBizExperience;
	private boolean isExperience;
	private String refTid;
	private String refBid;
	private boolean mExperienceTurn;
	private int costNum;
	private boolean isDiary;
	private AlertDialog mTypeDialog;
	private final List<DiaryCostEntity> mDiaryCostList;
	private String mDiaryCostJSONStr;
	/**
	 * Keys are boxed Long. A lookup with an int, such as get(5), boxes to Integer and misses an
	 * entry stored under 5L, so ids must be passed as long.
	 */
	private Map<Long, PostDiaryCache> cacheMap;
	private boolean isPost;
	private boolean hasLocalDraft;
	private String attachment;
	private List<EditAttachment> attachmentList;
	private String currentEditImg;
	private int videoNum;
	private String videoPrompt;
	private String videoFile;
	private String filterConfig;
	private boolean isClose;
	private String bussinessId;
	private ArrayList<GalleryShareData> shareList;
	private List<String> topicList;
	private ArrayList<AttentionResponseData> atList;
	private ArrayList<String> uidList;
	private String pagePosition_repost;
	private String draftVersion;
	private int MaxNum;
	private String videoImg;
	private String toPostFid;
	private String toAtCityName;
	private boolean showAddress;
	private final ArrayList<Tags> leftList;
	/**
	 * The annotation only silences the lint check for this field. It does not change how long
	 * queued messages keep the handler, and whatever it references, reachable.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler mHandler;
	private String describe0;
	private String describe1;
	private String describe2;
	private String describe3;
	private String describe4;
	private String describe5;
	private String describe6;
	private String describe7;
	private String describe8;
	private int hasSticker0;
	private int hasSticker1;
	private int hasSticker2;
	private int hasSticker3;
	private int hasSticker4;
	private int hasSticker5;
	private int hasSticker6;
	private int hasSticker7;
	private int hasSticker8;
	/**
	 * Elements are boxed Integer. On this list remove(2) drops the element at index 2; removing
	 * the value 2 needs remove(Integer.valueOf(2)).
	 */
	private final ArrayList<Integer> hasStickerList;
	private final ArrayList<String> describeList;
	private boolean firstShow;
	private float currentprogress;
	/**
	 * java.util.Timer runs its tasks on its own background thread, so those tasks cannot touch
	 * views directly. That thread keeps running until cancel() is called, and a cancelled Timer
	 * cannot be scheduled again, so a new one is needed.
	 */
	private Timer composeTimer;
	private long composeProgressPeriod;
	/**
	 * Both ratios are final, so they are fixed once construction ends and cannot be reassigned
	 * afterwards.
	 */
	private final float compostRatio;
	private final float uploadRatio;
	private float progressStep;
}
