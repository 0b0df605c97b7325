/*
 * Collects a forum post from the user and either submits it or keeps it as a draft. The post holds
 * a subject, body text with inline face images, up to nine photos with a description and a sticker
 * flag each, an optional location, an optional category and experience options. onCreate reads
 * intent extras into fields, starts locating and, when editing, reloads a stored draft. Every save
 * goes through saveDraftRecord into ThreadEditDraftDao: from a 10 s timer while resumed, from the
 * exit dialog, and before publishing, where saveDraft also builds the PostDraft that PostSubmitter
 * sends. Photo data lives in indexed describeN/stickerN fields and in path-keyed maps, which the
 * apply and fill helpers keep in step whenever postPaths is replaced.
 */
package com.elrimex.elrimex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mobstat.StatService;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.a.EmojiAdapter;
import com.elrimex.elrimex.a.FacePage;
import com.elrimex.elrimex.a.BandAdapter;
import com.elrimex.elrimex.circle.ui.LocationActivity;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.FaceUtil;
import com.elrimex.elrimex.common.JsonBinder;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ContentCodec;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.AddressData;
import com.elrimex.elrimex.communication.data.GetExpSignRequestData;
import com.elrimex.elrimex.communication.data.GetExpSignResponseData;
import com.elrimex.elrimex.communication.data.PostBandData;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.communication.data.Res;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.e.ResultCallback;
import com.elrimex.elrimex.f.PostSubmitter;
import com.elrimex.elrimex.model.LocationData;
import com.elrimex.elrimex.view.ActionDialog;
import com.elrimex.elrimex.view.MyInputMethodRelativeLayout;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostThreadActivity extends BaseFragmentActivity {

	private MyInputMethodRelativeLayout rootLayout;

	private LinearLayout contentLayout;

	private ScrollView contentScroll;

	private GridView picGridView;

	private EditText contentEdit;

	private TextView keyboardButton;

	private TextView faceButton;

	/**
	 * Holds the external storage state read in registerUploadReceiver; the add-photo tile opens
	 * the picker only when this equals "mounted".
	 */
	private String picState = "";

	private RelativeLayout faceLayout;

	private ViewPager faceViewPager;

	private TextView indicator1;

	private TextView indicator2;

	private TitleBar titleBar;

	private TextView titleLeftText;

	private TextView titleRightText;

	private RelativeLayout positionLayout;

	private TextView positionText;

	/**
	 * Stays -1 until set from the intent, a loaded draft or a category tap; it is written into
	 * both the PostDraft and the edit-draft record.
	 */
	private long fid = -1;

	/**
	 * Ordered local file paths of the chosen photos. Index i pairs with describeI and stickerI,
	 * and the grid offers an add tile only while there are fewer than nine.
	 */
	private List<String> postPaths = new ArrayList<String>();
	/**
	 * Sticker image paths returned by the preview screen; discarding the post deletes each
	 * non-empty one from the media store.
	 */
	private ArrayList<String> stickerPaths=new ArrayList<String>();

	/**
	 * joinPaths joins postPaths with this marker and loadDraft splits the stored string on it, so
	 * both sides must use the same value.
	 */
	private String photoSeparator = "<_@19louPhoto_>";

	/**
	 * Whether the face panel should be shown; the keyboard size callback reads it to pick between
	 * the face panel and the photo grid when the keyboard closes.
	 */
	boolean isFaceShowing = false;

	/**
	 * Page (0 or 1) the face pager is on, set by the page listener; createFaceGrid uses it to turn
	 * a cell position into an index across both pages.
	 */
	private int faceTabIndex = 0;

	/**
	 * Face names of each set, in the key order of EmojiAdapter.getFaces(n), so that name i lines
	 * up with drawable i in that map's values.
	 */
	private List<String> faceNames0, faceNames1, faceNames2, faceNames3, faceNames4;

	private ImageGridAdapter imageAdapter;

	private List<PoiInfo> poiList = new ArrayList<PoiInfo>();
	private GeoCoder geoCoder = null;

	/**
	 * lat, lon and address describe the chosen location; an empty address with zero coordinates
	 * means no location.
	 */
	private double lat = 0;
	private double lon = 0;
	private String address = "";
	/**
	 * Kept current by the root layout's size callback; true while the soft keyboard is up.
	 */
	private boolean keyboardShowing = false;
	private boolean isGroupThread = false;
	private RelativeLayout bottomLayout;
	private long bid = 0;
	private EditText subjectEdit;
	private EditText focusedEdit;
	/**
	 * Selected face set, 0 to 4, starting at 2. Faces of set 2 are inserted at 19 dp, the others
	 * at 35 dp.
	 */
	private int faceType = 2;
	/**
	 * Set by saveDraftRecord only in edit mode and returned as the "createTime" extra with result
	 * 10001.
	 */
	private long createTime = -1;
	private ImageView faceOnePieceView;
	private ImageView dandanmaoView;
	private ImageView juhuazaiView;
	private ImageView face1199View;
	private ImageView faceEmojiView;
	private ImageView faceDeleteView;
	private boolean isEdit;
	/**
	 * Id of the edit-draft record. It comes from the intent when editing; for a new post it comes
	 * from loadDraftId after the first save.
	 */
	private long draftId;
	private ThreadEditDraftDao threadEditDraftDao;
	private GridView bandGridView;
	private boolean showBandList = false;
	private BandAdapter bandAdapter;
	private List<PostBandData> bandList = new ArrayList<PostBandData>();
	private TextView classifyText;
	private String bandName = "";
	private String fName = "";
	private boolean isShowFname = true;
	private String city;

	/**
	 * 1 after the face panel has been opened with the keyboard closed, 0 once the keyboard shows
	 * or both panels close; the keyboard button uses it to decide whether to reopen the face
	 * panel.
	 */
	private int panelState = 0;

	/**
	 * Set by any text change after each field's first ignored one, and by photo changes; the exit
	 * dialog's save path reads it to decide whether to return 10001.
	 */
	private boolean contentChanged = false;

	/**
	 * The first afterTextChanged on each field is skipped, so text set during setup, such as a
	 * loaded draft, does not count as a user change.
	 */
	private boolean ignoreFirstContentChange = true;

	private boolean ignoreFirstSubjectChange = true;

	private boolean needJump = false;

	/**
	 * Its image list mirrors postPaths. It is sent to the photo picker and replaced by the
	 * picker's result.
	 */
	private CameraSdkParameterInfo cameraParams = new CameraSdkParameterInfo();

	private ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(false).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.camerasdk_pic_loading).build();

	private Handler handler = new Handler();

	/**
	 * For a new post the first save inserts a record and fetches its id through loadDraftId; every
	 * later save updates that id. Publishing, the timer and the exit dialog all follow this rule.
	 */
	private boolean isFirstSave = true;


	/**
	 * Description list in photo order. fillDescribes builds it with nine slots from describe0..8;
	 * a preview result fills it directly.
	 */
	private ArrayList<String> describes = new ArrayList<String>();


	/**
	 * Description of the photo at the same index in postPaths; "" means none.
	 */
	private String describe0 = "";
	private String describe1 = "";
	private String describe2 = "";
	private String describe3 = "";
	private String describe4 = "";
	private String describe5 = "";
	private String describe6 = "";
	private String describe7 = "";
	private String describe8 = "";

	private ArrayList<Integer> hasStickers=new ArrayList<Integer>();

	/**
	 * Sticker flag of the photo at the same index in postPaths; 0 means none.
	 */
	private int sticker0=0;
	private int sticker1=0;
	private int sticker2=0;
	private int sticker3=0;
	private int sticker4=0;
	private int sticker5=0;
	private int sticker6=0;
	private int sticker7=0;
	private int sticker8=0;

	/**
	 * Keyed by photo path, so a description or sticker flag stays with its photo when a new
	 * selection reorders or drops photos.
	 */
	private HashMap<String, String> describeMap;
	private HashMap<String, Integer> hasStickerMap;
	/**
	 * Sent with the experience sign check and stored in the edit draft.
	 */
	private long quanUid = 0;
	private boolean isAdmin=false;
	/**
	 * Last address saved for the current user; the stored no-location marker stops automatic
	 * locating for new posts.
	 */
	private String savedAddress;
	private boolean isExperienceShare=false;
	/**
	 * Face pager adapters, built on first use by setFaceType and reused afterwards.
	 */
	private FacePage facePage0, facePage1, facePage2, facePage3, facePage4;
	/**
	 * Not assigned in this class, so 0 is passed to setScanSpan.
	 */
	private int scanSpan;
	private boolean needAddress;
	/**
	 * Set by applyLocOption; the location client is started only when it is true.
	 */
	private boolean locOptionSet;
	private String coorType;
	private boolean needDeviceDirect;
	private boolean isExperience=false;
	/**
	 * Face name to resource entry; buildSpannable uses it to turn stored face codes back into
	 * images.
	 */
	private Map<String,Res> faceResMap;
	/**
	 * Read from the "isBizExperience" extra or a loaded draft. When true, setupExpSign forces the
	 * experience toggle on and makes it unclickable. It is stored as -1 for true and 1 for false.
	 */
	private boolean canChangeExp=true;
	private RatingBar ratingBar;
	/**
	 * Star rating chosen for an experience share; 0 means none, which validate rejects.
	 */
	private int assess=0;
	private String refTid="";
	private String refBid="";
	private boolean expOn=false;
	private ToggleButton expToggle;

	/**
	 * Autosave timer. onStop cancels it and sets it to null, and startTimer recreates it.
	 */
	private Timer saveTimer;

	private BDLocationListener locationListener;
	/**
	 * When false, a started location client is also asked for an immediate location.
	 */
	private boolean skipRequest;

	private LocationClientOption.LocationMode locationMode;

	public LocationClient locationClient;

	/**
	 * Takes the id of the first record that queryAllByUid returns for the current user. draftId is
	 * left unchanged when there are no records or the query fails. Callers run it right after the
	 * first insert.
	 */
	private void loadDraftId() {

		ThreadEditDraftDao dao = this.draftDao();
		if (dao != null) {
			try {
				List<ThreadEditDraftData> list = dao.queryAllByUid(mApplication.mAppContent.getUid());
				if (null != list && list.size() > 0) {
					ThreadEditDraftData data = list.get(0);
					draftId = data.getId();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Order matters: registerUploadReceiver loads savedAddress before the location check;
	 * readIntent sets isEdit and draftId before loadDraft; setupGrid creates the adapter that
	 * loadDraft refreshes; setupExpSign runs after loadDraft, which can turn the experience flags
	 * on.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.post_layout);
		registerUploadReceiver();
		initFaceLists();
		findViews();
		setupTitle();
		readIntent();
		makeDirs();
		setupGrid();
		if (!"不显示位置".equals(savedAddress) && !isEdit) {//为“不显示位置”且是新建的帖子，则不显示也不定位
			openLocation();
		}
		if (isEdit) {
			// An edited post takes its address from the draft, so this locating run only collects
			// nearby places and does not change the position text.
			startLocationSilently();
			loadDraft(draftId);
		} else if (showBandList) {
			// An empty name preselects no category, so validate keeps publishing blocked until the
			// user picks one.
			loadBands("", mApplication.mAppContent.getCity());
		}
		setupExpSign();
		setupListeners();
		SDKInitializer.initialize(getApplicationContext());
	}

	/**
	 * Experience posts by an admin that are not shares run SignCheckTask, and a true result
	 * inserts an experience toggle into the form. Experience shares get a rating row instead,
	 * preloaded from assess. Both rows are inserted at child index 4 of contentLayout, so that
	 * layout must already hold at least four children.
	 */
	private void setupExpSign() {
		if(isExperience&&isAdmin&&!isExperienceShare){
			new SignCheckTask(new ResultCallback() {

				@Override
				public void onResult(Object result) {
					if (result != null && (Boolean) result && contentLayout != null) {
						int padding = DensityUtil.dpToPx(PostThreadActivity.this, 10);
						LinearLayout.LayoutParams expSignParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						expSignParams.topMargin = DensityUtil.dpToPx(PostThreadActivity.this, 6);
						View expSignLayout = getLayoutInflater().inflate(R.layout.post_experience_switch_item, null);
						expToggle=(ToggleButton)expSignLayout.findViewById(R.id.post_open_experience_turn);
						expSignLayout.setPadding(0, padding, 0, padding);
						contentLayout.addView(expSignLayout, 4, expSignParams);
						// With canChangeExp false the toggle shows expOn and the user can flip it;
						// otherwise expOn is forced to true and the toggle cannot be clicked.
						if(!canChangeExp) {
							expToggle.setChecked(expOn);
							expToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
									expOn = isChecked;
								}
							});
						}else{
							expOn=true;
							expToggle.setChecked(expOn);
							expToggle.setClickable(false);
						}
					}
				}
			}).execute();

		}
		if(isExperience){
			contentEdit.setHint("请输入活动简介（2字以上）");
			subjectEdit.setHint("请输入活动标题（30字内）");
		}
		if(isExperienceShare){
			titleBar.setTitleText("分享体验");
			contentEdit.setHint("请输入你对该服务感受，不能少于20字噢！");
			subjectEdit.setHint("请输入活动标题（30字内）");
			int padding = DensityUtil.dpToPx(PostThreadActivity.this, 6);
			LinearLayout.LayoutParams expSignParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			expSignParams.topMargin = DensityUtil.dpToPx(PostThreadActivity.this, 6);
			View expSignLayout = getLayoutInflater().inflate(R.layout.post_score_item, null);
			ratingBar=(RatingBar) expSignLayout.findViewById(R.id.post_ratingBar);
			ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
				@Override
				public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
					assess=(int) rating;
				}
			});
			// Restores a rating loaded from a draft; the listener was attached first, so this also
			// writes the same whole number back to assess.
			ratingBar.setRating(assess);
			expSignLayout.setPadding(0, padding, 0, padding);
			contentLayout.addView(expSignLayout, 4, expSignParams);
		}
	}

	/**
	 * Sends the sign request off the main thread and passes the result to the callback on the main
	 * thread in onPostExecute.
	 */
	private class SignCheckTask extends AsyncTask<Long, Void, Boolean> {

		ResultCallback callback;

		SignCheckTask(ResultCallback callback) {
			this.callback = callback;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onResult(result);
		}

		@Override
		protected Boolean doInBackground(Long... params) {
			return queryExpSign(params);
		}

		/**
		 * The arguments are ignored because execute() is called without any. The result is true
		 * only when a response arrives and its exp_sign is 1; a null response gives false.
		 */
		protected Boolean queryExpSign(Long... args) {

			RequestSender rs=new RequestSender(PostThreadActivity.this);
			GetExpSignRequestData data=new GetExpSignRequestData();
			data.setUid(quanUid);
			data.setBid(String.valueOf(bid));
			GetExpSignResponseData response=(GetExpSignResponseData) rs.send(data);
			if(response!=null&&response.getExp_sign()==1)
				return true;
			else
				return false;
		}

		protected void onResult(Boolean result) {
			if (callback != null) {
				callback.onResult(result);
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch-down that reaches the activity, meaning no child view consumed it, closes the
		// keyboard.
		if (event.getAction() == MotionEvent.ACTION_DOWN && keyboardShowing) {
			InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Besides registering uploadReceiver, which onDestroy unregisters, this reads the storage
	 * state and the user's saved address.
	 */
	private void registerUploadReceiver() {
		picState = Environment.getExternalStorageState();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_UPLOAD_FINNISH");
		registerReceiver(uploadReceiver, intentFilter);
		SharedPreferences sp = this.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
		// The key is the uid plus "_address"; uid 42 reads "42_address", the same key saveAddress
		// writes.
		savedAddress = sp.getString(mApplication.mAppContent.getUid()+"_address", "");
	}

	/**
	 * Copies each set's face names into an indexable list; createFaceGrid relies on this order
	 * matching the iteration order of the same map's values.
	 */
	private void initFaceLists() {
		faceNames0 = new ArrayList<String>();
		faceNames0.addAll(EmojiAdapter.getFaces(0).keySet());
		faceNames1 = new ArrayList<String>();
		faceNames1.addAll(EmojiAdapter.getFaces(1).keySet());
		faceNames2 = new ArrayList<String>();
		faceNames2.addAll(EmojiAdapter.getFaces(2).keySet());
		faceNames3 = new ArrayList<String>();
		faceNames3.addAll(EmojiAdapter.getFaces(3).keySet());
		faceNames4 = new ArrayList<String>();
		faceNames4.addAll(EmojiAdapter.getFaces(4).keySet());
	}

	private void findViews() {
		rootLayout = (MyInputMethodRelativeLayout) findViewById(R.id.outRelative);
		contentLayout = (LinearLayout) findViewById(R.id.post_content_layout);
		contentScroll = (ScrollView) findViewById(R.id.post_content_scroll);
		faceLayout = (RelativeLayout) findViewById(R.id.faceLayout);
		picGridView = (GridView) findViewById(R.id.picGridView);
		contentEdit = (EditText) findViewById(R.id.content);
		keyboardButton = (TextView) findViewById(R.id.keybord);
		faceButton = (TextView) findViewById(R.id.postFace);
		faceViewPager = (ViewPager) findViewById(R.id.faceViewPager);
		indicator1 = (TextView) findViewById(R.id.indicator1);
		indicator2 = (TextView) findViewById(R.id.indicator2);
		positionLayout = (RelativeLayout) findViewById(R.id.positionLyt);
		positionLayout.setClickable(true);
		positionText = (TextView) findViewById(R.id.positonText);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottomRelativeLayout);
		faceOnePieceView = (ImageView) findViewById(R.id.faceOnePiece);
		dandanmaoView = (ImageView) findViewById(R.id.dandanmao);
		juhuazaiView = (ImageView) findViewById(R.id.juhuazai);
		face1199View = (ImageView) findViewById(R.id.face1199);
		faceEmojiView = (ImageView) findViewById(R.id.faceEmoji);
		faceDeleteView = (ImageView) findViewById(R.id.faceDelete);
		bandGridView = (GridView) findViewById(R.id.bandGridView);
		classifyText = (TextView) findViewById(R.id.classifyText);
		subjectEdit = (EditText) findViewById(R.id.subject);
	}

	/**
	 * fillStickers runs first so hasStickers holds nine zeros before any preview opens. The
	 * publish text starts grey and unclickable; ContentTextWatcher or loadDraft enable it.
	 */
	private void setupTitle() {
		fillStickers();
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleLeftText = (TextView) titleBar.findViewById(R.id.title_left_txt);
		titleRightText = (TextView) titleBar.findViewById(R.id.title_right_txt);
		((LinearLayout.LayoutParams) titleLeftText.getLayoutParams()).leftMargin = DensityUtil.dpToPx(this, 10);
		((FrameLayout.LayoutParams) titleRightText.getLayoutParams()).rightMargin = DensityUtil.dpToPx(this, 10);
		titleRightText.setTextColor(this.getResources().getColor(R.color.post_btn_unclickable));
		titleRightText.setClickable(false);
		titleBar.setTitleText(getResources().getString(R.string.post_thread));

		titleBar.setLeftButton(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				setStatistics("400200");
				onCancel();
				StatService.onEvent(PostThreadActivity.this, "APP5_发帖取消", "pass", 1);
				StatService.onEvent(PostThreadActivity.this, "APP5_发帖取消", "eventLabel", 1);
			}
		}, "取消");

		titleBar.findViewById(R.id.title_left).setVisibility(View.GONE);

		titleBar.setRightButton("发布", new ViewClickListener() {

			@Override
			public void onViewClick(View v) {

			}
		});

	}

	private void setupListeners() {

		positionLayout.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("400701");
				openLocation();
			}
		});
		bottomLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// isShow true means the keyboard opened: the face panel and photo grid are hidden and the
		// form scrolls to the top after 300 ms, once the layout has resized. When the keyboard
		// closes, isFaceShowing chooses the face panel or the photo grid.
		rootLayout.setOnSizeChangedListenner(new MyInputMethodRelativeLayout.OnSizeChangedListener() {
			@Override
			public void onSizeChanged(boolean isShow, int w, int h) {
				if (isShow) {
					faceLayout.setVisibility(View.GONE);
					keyboardShowing = true;
					keyboardButton.setBackgroundResource(R.drawable.keyboard_h);
					faceButton.setBackgroundResource(R.drawable.post_face);
					picGridView.setVisibility(View.GONE);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							contentScroll.smoothScrollTo(0, 0);
						}
					}, 300);
					panelState = 0;
				} else {
					if (isFaceShowing) {
						faceLayout.setVisibility(View.VISIBLE);
						panelState = 1;
						faceButton.setBackgroundResource(R.drawable.face_keyboard);
						keyboardButton.setBackgroundResource(R.drawable.keyboard_h);
						picGridView.setVisibility(View.GONE);
						contentScroll.scrollTo(0, 0);
					} else {
						faceLayout.setVisibility(View.GONE);
						panelState = 0;
						faceButton.setBackgroundResource(R.drawable.post_face);
						keyboardButton.setBackgroundResource(R.drawable.keyboard);
						picGridView.setVisibility(View.VISIBLE);
					}
					keyboardShowing = false;
				}
			}
		});

		contentEdit.addTextChangedListener(new ContentTextWatcher());
		contentEdit.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					focusedEdit = contentEdit;
				}
			}
		});

		// While a finger is down, the ScrollView parent may not steal the gesture, so the edit box
		// scrolls its own text; ACTION_UP gives control back. Returning false keeps normal
		// EditText handling.
		contentEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}
				return false;
			}
		});

		subjectEdit.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					focusedEdit = subjectEdit;
					setStatistics("400736");

					// Delayed by 100 ms so the caret move runs after the framework has placed its
					// own caret; on focus it goes to the end, on blur back to the start.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							subjectEdit.setSelection(subjectEdit.getText().length());
						}
					}, 100);
				} else {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							subjectEdit.setSelection(0);
						}
					}, 100);
				}
			}
		});

		subjectEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (ignoreFirstSubjectChange) {
					ignoreFirstSubjectChange = false;
				} else {
					contentChanged = true;
				}
			}
		});

		// Publishing runs only when validate passes. saveDraft builds postDraft, the edit draft is
		// saved as a create or an update, and PostSubmitter sends it with or without pictures. The
		// location is remembered for next time and the result code tells the caller whether this
		// was an edit (10002) or a new post.
		titleRightText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("400100");
				if(isExperienceShare){
					setStatistics("401060");
				}
				if (validate()) {
					saveDraft(fid, contentEdit.getText().toString(),
							subjectEdit.getText().toString());
					ImageLoader.getInstance().clearMemoryCache();
					if (!isEdit){
						if(isFirstSave) {
							saveDraftRecord(false, 0);
							// loadDraftId runs before PostSubmitter is built, so a first-time post
							// passes the id of the record just inserted.
							loadDraftId();
							isFirstSave = false;
						}else{
							saveDraftRecord(true, draftId);
						}
					}else{
						saveDraftRecord(true, draftId);
					}
					if (postPaths.size() > 0) {
						// Made unclickable before submitting so a second tap cannot send the post
						// twice.
						titleRightText.setClickable(false);
						new PostSubmitter(false, needJump, draftId, isEdit, isShowFname, new ArrayList<>(), 0)
								.submitWithPictures(PostThreadActivity.this, postDraft);
					} else {
						titleRightText.setClickable(false);
						new PostSubmitter(false, needJump, draftId, isEdit, isShowFname, new ArrayList<>(), 0)
								.submit(PostThreadActivity.this, postDraft);
					}
					// An empty address is stored as the no-location marker, which makes onCreate
					// skip automatic locating on the next new post.
					if("".equals(address)){
						saveAddress("不显示位置");
					}else{
						saveAddress(address);
					}
					if (isEdit) {
						setResult(10002);
					} else {
						setResult(RESULT_OK);
					}
					finish();

				}
				// These statistics events are sent whether or not validation passed.
				StatService.onEvent(PostThreadActivity.this, "APP5_发帖发布", "pass", 1);
				StatService.onEvent(PostThreadActivity.this, "APP5_发帖发布", "eventLabel", 1);

			}
		});
		titleLeftText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("400200");
				onCancel();
				StatService.onEvent(PostThreadActivity.this, "APP5_发帖取消", "pass", 1);
				StatService.onEvent(PostThreadActivity.this, "APP5_发帖取消", "eventLabel", 1);
			}
		});

		// Four cases. Keyboard up: close it and clear the face flag, so the size callback shows
		// the photo grid. Face panel up: close it and show the grid. Face panel previously opened
		// (panelState 1): reopen it. Otherwise: toggle the soft keyboard.
		keyboardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (keyboardShowing) {
					InputMethodManager imm = (InputMethodManager) PostThreadActivity.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					isFaceShowing = false;
				} else {
					if (isFaceShowing) {
						isFaceShowing = false;
						faceLayout.setVisibility(View.GONE);
						faceButton.setBackgroundResource(R.drawable.post_face);
						keyboardButton.setBackgroundResource(R.drawable.keyboard);
						picGridView.setVisibility(View.VISIBLE);
						panelState = 1;
					} else if (panelState == 1) {
						isFaceShowing = true;
						faceLayout.setVisibility(View.VISIBLE);
						panelState = 1;
						faceButton.setBackgroundResource(R.drawable.face_keyboard);
						keyboardButton.setBackgroundResource(R.drawable.keyboard_h);
						picGridView.setVisibility(View.GONE);
						contentScroll.scrollTo(0, 0);
					} else {
						InputMethodManager imm = (InputMethodManager) PostThreadActivity.this
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
			}
		});

		// Keyboard up: close it, build the pager if no face set is built yet, and set the flag so
		// the size callback shows the face panel. Panel hidden: build or reuse the current set and
		// show it directly. Panel shown: toggle the keyboard.
		faceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setStatistics("400600");
				if (keyboardShowing) {
					InputMethodManager imm = (InputMethodManager) PostThreadActivity.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					if (facePage0 == null && facePage1 == null && facePage2 == null && facePage3 == null && facePage4 == null)
						setFaceType(faceType);
					isFaceShowing = true;
				} else {
					if (!isFaceShowing) {
						faceButton.setBackgroundResource(R.drawable.face_keyboard);
						setFaceType(faceType);
						isFaceShowing = true;
						faceLayout.setVisibility(View.VISIBLE);
						keyboardButton.setBackgroundResource(R.drawable.keyboard_h);
						panelState = 1;
						picGridView.setVisibility(View.GONE);
						contentScroll.scrollTo(0, 0);
					} else {
						InputMethodManager imm = (InputMethodManager) PostThreadActivity.this
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
			}
		});

		faceOnePieceView.setOnClickListener(new FaceTabClickListener());
		dandanmaoView.setOnClickListener(new FaceTabClickListener());
		juhuazaiView.setOnClickListener(new FaceTabClickListener());
		face1199View.setOnClickListener(new FaceTabClickListener());
		faceEmojiView.setOnClickListener(new FaceTabClickListener());
		faceDeleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int cursorPos = focusedEdit.getSelectionStart();
				String text = focusedEdit.getText().toString();
				if (cursorPos > 0) {
					// substring(cursorPos - 1) equals "]" only when the caret is at the very end
					// and the last character is ]. In that case, if the text holds a [, everything
					// from the last [ up to the caret is removed, deleting a whole face code.
					// Otherwise one character before the caret goes. Example: "hi[smile]" with
					// the caret at 9 becomes "hi".
					if ("]".equals(text.substring(cursorPos - 1)) && text.lastIndexOf("[") >= 0) {
						int index = text.lastIndexOf("[");
						focusedEdit.getText().delete(index, cursorPos);
					} else {
						focusedEdit.getText().delete(cursorPos - 1, cursorPos);
					}
				}
			}
		});
	}

	/**
	 * commit() writes the preference synchronously before returning.
	 */
	public void saveAddress(String savedAddress) {
		SharedPreferences preferences = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(mApplication.mAppContent.getUid()+"_address", savedAddress);
		editor.commit();
	}

	private void deleteDraft(long id) {
		ThreadEditDraftDao dao = this.draftDao();
		if (dao != null) {
			try {
				dao.delete1(id);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Missing extras fall back to defaults: fid -1, bid 0, flags false except isShowFname true. A
	 * missing city falls back to the app's city and a null fName becomes "". The autosave timer is
	 * also created here.
	 */
	private void readIntent() {
		describeMap = new HashMap<String, String>();
		hasStickerMap= new HashMap<String, Integer>();
		isEdit = getIntent().getBooleanExtra("isEditThread", false);
		draftId = getIntent().getLongExtra("draftId", 0);
		fid = getIntent().getLongExtra("fid", -1);
		isGroupThread = getIntent().getBooleanExtra("isGroupThread", false);
		bid = getIntent().getLongExtra("mBid", 0);
		showBandList = getIntent().getBooleanExtra("showBandList", false);
		city = getIntent().getStringExtra("dominCity");
		if (TextUtils.isEmpty(city))
			city = ElrimexApplication.getInstance().mAppContent.getCity();

		this.isShowFname = getIntent().getBooleanExtra("isShowFname", true);
		this.fName = getIntent().getStringExtra("fName");
		if (fName == null) fName = "";
		needJump = getIntent().getBooleanExtra("needJump", false);
		isAdmin=getIntent().getBooleanExtra("isAdmin",false);
		isExperience=getIntent().getBooleanExtra("isExperience",false);
		isExperienceShare=getIntent().getBooleanExtra("isExperienceShare",false);
		// The "isBizExperience" extra fills canChangeExp.
		canChangeExp=getIntent().getBooleanExtra("isBizExperience",false);
		refTid=getIntent().getStringExtra("refTid");
		refBid=getIntent().getStringExtra("refBid");
		faceResMap = new EmojiAdapter(this, 0).loadResMap();
		saveTimer = new Timer();
		quanUid= getIntent().getLongExtra("QuanUid", 0);
	}

	/**
	 * Creates the cache, photo, temp and post folders when they are absent.
	 */
	private void makeDirs() {
		ElrimexApplication.getInstance().startProgram(1);
		File dirCache = new File(AppPaths.cacheDir);
		File dir = new File(AppPaths.photoDir);
		File tempDir = new File(AppPaths.tempDir);
		if (!dirCache.exists()) {
			dirCache.mkdirs();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}
		File faceDir = new File(AppPaths.postDir);
		if (!faceDir.exists()) {
			faceDir.mkdirs();
		}
	}

	private void setupGrid() {
		imageAdapter = new ImageGridAdapter(this);
		picGridView.setAdapter(imageAdapter);
	}

	/**
	 * Request code 200 routes the picker's answer to onActivityResult. The current cameraParams go
	 * along so the picker sees the current selection.
	 */
	private void openCamera() {
		Intent intent = new Intent(this, PhotoPickActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_camerasdk_parameter", cameraParams);
		intent.putExtras(bundle);
		startActivityForResult(intent, 200);
	}

	private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Only the upload-finished action is registered in registerUploadReceiver.
			if (action.equals("ACTION_UPLOAD_FINNISH")) {
				int i = intent.getIntExtra("postFinishTag", -1);
				if (i == 1) {

				}
			}
		}
	};

	/**
	 * True when PostDraftDao.queryList(2) returns any rows; 2 is the same flag saveDraft stores. A
	 * query failure gives false.
	 */
	private boolean hasDrafts() {
		boolean has = false;
		try {
			PostDraftDao dao = new PostDraftDao(ElrimexApplication.getInstance().getDatabaseHelper());
			if (dao.queryList(2).size() > 0) {
				has = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return has;
	}

	// ASCII characters count as half a character; type 0 rounds down, otherwise rounds to nearest
	private long countLength(CharSequence text, int type) {
		// Example: "ab中" counts 0.5 + 0.5 + 1 = 2.0, giving 2 in both modes; "abc" counts 1.5,
		// which is 1 with type 0 and 2 otherwise. Characters 1 to 126 count half; 0 and 127 upward
		// count one, and each half of a surrogate pair counts separately.
		double length = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c > 0 && c < 127) {
				length += 0.5;
			} else {
				length += 1;
			}
		}
		return type == 0 ? (long) Math.floor(length) : Math.round(length);
	}

	/**
	 * Checks run in order and the first failure shows its message and returns false. Limits:
	 * subject at most 30 (rounded), body at least 2 (floored) and at most 50000 (rounded). The fid
	 * check, the experience-share rules (at least 20 and a rating) and the category check apply
	 * only after the length checks pass.
	 */
	private boolean validate() {
		boolean valid = false;
		if (countLength(subjectEdit.getText().toString(), 1) > 30) {
			Toast.makeText(this, R.string.err_subject_length, Toast.LENGTH_SHORT).show();
			subjectEdit.requestFocus();
		} else if (countLength(contentEdit.getText().toString(), 0) < 2) {
			// Experience shares skip this message but still fail, because valid stays false.
			if (!isExperienceShare) {
				Toast.makeText(this, R.string.err_content_length, Toast.LENGTH_SHORT).show();
				contentEdit.requestFocus();
			}
		} else if (countLength(contentEdit.getText().toString(), 1) > 50000) {
			Toast.makeText(this, R.string.err_content_more, Toast.LENGTH_SHORT).show();
			contentEdit.requestFocus();
		} else if (fid == 464703) {
			Toast.makeText(this, "只有签约作者才能发到本版", Toast.LENGTH_SHORT).show();
			contentEdit.requestFocus();
		} else {
			if (isExperienceShare) {
				if (countLength(contentEdit.getText().toString(), 0) < 20) {
					Toast.makeText(this, "体验内容需大于20个字", Toast.LENGTH_SHORT).show();
					contentEdit.requestFocus();
					return valid;
				}
				if (assess == 0) {
					Toast.makeText(this, "您还未选择体验评分", Toast.LENGTH_SHORT).show();
					return valid;
				}
			}
			if (showBandList) {
				boolean bandSelected = false;
				for (int i = 0; i < bandList.size(); i++) {
					if (bandList.get(i).isSelected()) {
						bandSelected = true;
						break;
					}
				}
				if (!bandSelected) {
					Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
					contentEdit.requestFocus();
					return valid;
				}
			}
			valid = true;
		}
		return valid;
	}

	/**
	 * Shows the chosen photos plus one add tile while there are fewer than nine. For example, 3
	 * photos give 4 cells with the add tile at position 3, and 9 photos give 9 cells with no add
	 * tile. Both view types inflate the same layout; each branch decides between add tile and
	 * photo by comparing the position with postPaths.size().
	 */
	public class ImageGridAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public ImageGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return postPaths.size() < 9 ? postPaths.size() + 1 : postPaths.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return 0;
			} else {
				return 1;
			}
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			int type = getItemViewType(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.image_item, null);
			}
			ImageView imgView = (ImageView) convertView.findViewById(R.id.image);
			ImageView deleteImg = (ImageView) convertView.findViewById(R.id.delete_myForum);
			deleteImg.setVisibility(View.GONE);
			switch (type) {
				case 0:
					// For position 0 this is true only when no photos are chosen, so the single
					// cell is the add tile.
					if (position == postPaths.size()) {
						imgView.setImageResource(R.drawable.post_add_bg);
						imgView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								setStatistics("400400");
								// The picker opens only when external storage was mounted at
								// creation.
								if (picState.equals("mounted")) {
									openCamera();
								}
							}
						});
					} else {
						imageLoader.displayImage("file://" + postPaths.get(position), imgView, displayOptions);
						imgView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openPreview(position);
							}
						});
					}
					break;
				case 1:
					if (postPaths.size() < 9 && position == postPaths.size()) {
						imgView.setImageResource(R.drawable.post_add_bg);
						imgView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								setStatistics("400400");
								if (picState.equals("mounted")) {
									openCamera();
								}
							}
						});
					} else {
						imageLoader.displayImage("file://" + postPaths.get(position), imgView, displayOptions);
						imgView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openPreview(position);
							}
						});
					}
					break;
			}
			return convertView;
		}
	}

	/**
	 * Builds the PostDraft that the publish handler submits, stores it in the postDraft field, and
	 * inserts it with createIfNotExists. A blank subject is replaced by the first 20 units of the
	 * body. fileType is 2 when there are photos and 1 otherwise; flag 2 is the value hasDrafts
	 * queries.
	 */
	private void saveDraft(long fid, String content, String postTitle) {
		PostDraft postDraft = new PostDraft();
		postDraft.setContent(ContentCodec.restore(content, this));

		if (postTitle.length() > 0) {
			postDraft.setSubject(ContentCodec.restore(postTitle, this));
		} else {
			postDraft.setSubject(ContentCodec.abbreviate(content, 20, this));
		}

		postDraft.setFid(String.valueOf(fid));
		postDraft.setFlag(2);
		// Photo paths are stored as one joined string; loadDraft splits it on photoSeparator.
		postDraft.setPath(joinPaths());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
		postDraft.setTime(format.format(new Date()));
		postDraft.setCity(city);
		postDraft.setState(1);
		postDraft.setAddress(address);
		postDraft.setLat(lat);
		postDraft.setLon(lon);
		postDraft.setPostTag("");
		postDraft.setFileType((postPaths.size() > 0) ? 2 : 1);
		postDraft.setGroupThreadTag(isGroupThread ? 1 : 0);
		postDraft.setBid(bid);
		postDraft.setShowBandList(showBandList ? 1 : 0);
		postDraft.setDescribe0(describe0);
		postDraft.setDescribe1(describe1);
		postDraft.setDescribe2(describe2);
		postDraft.setDescribe3(describe3);
		postDraft.setDescribe4(describe4);
		postDraft.setDescribe5(describe5);
		postDraft.setDescribe6(describe6);
		postDraft.setDescribe7(describe7);
		postDraft.setDescribe8(describe8);
		postDraft.setHasSticker0(sticker0);
		postDraft.setHasSticker1(sticker1);
		postDraft.setHasSticker2(sticker2);
		postDraft.setHasSticker3(sticker3);
		postDraft.setHasSticker4(sticker4);
		postDraft.setHasSticker5(sticker5);
		postDraft.setHasSticker6(sticker6);
		postDraft.setHasSticker7(sticker7);
		postDraft.setHasSticker8(sticker8);

		if (bandName == null) bandName = "";
		postDraft.setBandName(bandName);
		if (fName == null) fName = "";
		postDraft.setFname(fName);

		// Written from expOn even when the post is not an experience post, where it stays false.
		postDraft.settExp(expOn?1:0);
		if (isExperienceShare) {
			postDraft.setAssess(String.valueOf(assess));
			postDraft.setRefTid(refTid);
			postDraft.setRefBid(refBid);
		}
		this.postDraft = postDraft;
		try {
			PostDraftDao dao = new PostDraftDao(ElrimexApplication.getInstance().getDatabaseHelper());
			dao.createIfNotExists(postDraft);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example: ["a.jpg", "b.jpg"] gives "a.jpg" + photoSeparator + "b.jpg"; an empty list gives
	 * "".
	 */
	private String joinPaths() {
		String paths = "";
		for (int i = 0; i < postPaths.size(); i++) {
			if (i == 0) {
				paths = postPaths.get(0);
			} else {
				paths += photoSeparator + postPaths.get(i);
			}
		}
		return paths;
	}

	private void onCancel() {
		// Blank after trimming and no photos: the screen closes at once; anything else asks
		// whether to discard or save.
		if (subjectEdit.getText().toString().trim().length() == 0 && contentEdit.getText().toString().trim().length() == 0 && postPaths.size() == 0) {
			finish();
			overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
		} else {
			confirmExit();
		}
	}

	/**
	 * Reuses the cached adapter of the requested set and returns early. Otherwise it builds a
	 * two-page grid adapter, caches it and installs it, then attaches the page listener that
	 * tracks faceTabIndex and moves the page indicator. A type outside 0 to 4 builds grids but
	 * installs no adapter.
	 */
	private void setFaceType(int faceType) {
		if (faceType == 0) {
			if (facePage0 != null) {
				if (faceViewPager.getAdapter() == facePage0)
					return;
				else
					faceViewPager.setAdapter(facePage0);
				return;
			}
		} else if (faceType == 1) {
			if (facePage1 != null) {
				if (faceViewPager.getAdapter() != facePage1) {
					faceViewPager.setAdapter(facePage1);
				}
				return;
			}
		} else if (faceType == 2) {
			if (facePage2 != null) {
				if (faceViewPager.getAdapter() != facePage2) {
					faceViewPager.setAdapter(facePage2);
				}
				return;
			}
		} else if (faceType == 3) {
			if (facePage3 != null) {
				if (faceViewPager.getAdapter() != facePage3) {
					faceViewPager.setAdapter(facePage3);
				}
				return;
			}
		} else if (faceType == 4) {
			if (facePage4 != null) {
				if (faceViewPager.getAdapter() != facePage4) {
					faceViewPager.setAdapter(facePage4);
				}
				return;
			}
		}
		List<View> gridList = new ArrayList<View>();
		for (int i = 0; i < 2; i++) {
			gridList.add(createFaceGrid(i, faceType));
		}
		if (faceType == 0) {
			facePage0 = new FacePage(gridList, faceViewPager);
			faceViewPager.setAdapter(facePage0);
		} else if (faceType == 1) {
			facePage1 = new FacePage(gridList, faceViewPager);
			faceViewPager.setAdapter(facePage1);
		} else if (faceType == 2) {
			facePage2 = new FacePage(gridList, faceViewPager);
			faceViewPager.setAdapter(facePage2);
		} else if (faceType == 3) {
			facePage3 = new FacePage(gridList, faceViewPager);
			faceViewPager.setAdapter(facePage3);
		} else if (faceType == 4) {
			facePage4 = new FacePage(gridList, faceViewPager);
			faceViewPager.setAdapter(facePage4);
		}
		faceViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				faceTabIndex = position;
				if (position == 0) {
					indicator1.setBackgroundResource(R.drawable.pager_selected);
					indicator2.setBackgroundResource(R.drawable.pager_unselected);
				} else {
					indicator2.setBackgroundResource(R.drawable.pager_selected);
					indicator1.setBackgroundResource(R.drawable.pager_unselected);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Column count comes from FaceUtil for the set. A cell tap either acts as backspace or inserts
	 * the face at the caret of focusedEdit as an image span over its text code.
	 */
	private GridView createFaceGrid(final int i, final int type) {
		GridView faceGridView = new GridView(this);
		faceGridView.setNumColumns(FaceUtil.columnsFor(type));
		faceGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		faceGridView.setBackgroundColor(Color.TRANSPARENT);
		faceGridView.setCacheColorHint(Color.TRANSPARENT);
		faceGridView.setHorizontalSpacing(1);
		faceGridView.setVerticalSpacing(1);
		faceGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		faceGridView.setGravity(Gravity.CENTER);
		faceGridView.setAdapter(new EmojiAdapter(this, i, type));
		faceGridView.setOnTouchListener(touchListener());
		faceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The cell at the position FaceUtil.columnsFor(faceTabIndex, type) returns is the
				// backspace cell and follows the same deletion rule as the face delete button.
				if (position == FaceUtil.columnsFor(faceTabIndex, type)) {
					int cursorPos = focusedEdit.getSelectionStart();
					String text = focusedEdit.getText().toString();
					if (cursorPos > 0) {
						if ("]".equals(text.substring(cursorPos - 1)) && text.lastIndexOf("[") >= 0) {
							int index = text.lastIndexOf("[");
							focusedEdit.getText().delete(index, cursorPos);
						} else {
							focusedEdit.getText().delete(cursorPos - 1, cursorPos);
						}
					}
				} else {
					// Position within the whole set: with a page size of 20, position 3 on page 1
					// gives index 23, used for both the drawable and the name.
					int imgPosition = faceTabIndex * FaceUtil.pageSizeFor(type) + position;
					Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
							(Integer) EmojiAdapter.getFaces(faceType).values().toArray()[imgPosition]);
					if (bitmap != null) {
						int rawHeight = bitmap.getHeight();
						int rawWidth = bitmap.getWidth();
						int newHeight = DensityUtil.dpToPx(PostThreadActivity.this, 35);
						int newWidth = DensityUtil.dpToPx(PostThreadActivity.this, 35);
						// Set 2 is scaled to 19 dp square and every other set to 35 dp square; the
						// scale factors are target size over raw size.
						if (faceType == 2) {
							newWidth = DensityUtil.dpToPx(PostThreadActivity.this, 19);
							newHeight = newWidth;
						}
						float scaleWidth = ((float) newWidth) / rawWidth;
						float scaleHeight = ((float) newHeight) / rawHeight;
						Matrix matrix = new Matrix();
						matrix.postScale(scaleWidth, scaleHeight);
						Bitmap faceBitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeight, matrix, true);
						ImageSpan imageSpan = new ImageSpan(PostThreadActivity.this, faceBitmap);
						String name = null;
						switch (faceType) {
							case 0:
								name = faceNames0.get(imgPosition);
								break;
							case 1:
								name = faceNames1.get(imgPosition);
								break;
							case 2:
								name = faceNames2.get(imgPosition);
								break;
							case 3:
								name = faceNames3.get(imgPosition);
								break;
							case 4:
								name = faceNames4.get(imgPosition);
								break;
						}
						SpannableString spannableString = new SpannableString(name);
						// The span covers the name from its first '[' through its first ']'; for
						// "[smile]" that is 0 to 7.
						int _start = name.indexOf('[');// 取得所转换的图片的开始/结束位置
						int _end = name.indexOf(']') + 1;
						spannableString.setSpan(imageSpan, _start, _end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						int cursorPos = focusedEdit.getSelectionStart(); // 取得当前光标位置
						// A caret outside the text or at its end appends; anything else inserts at
						// the caret.
						if (cursorPos < 0 || cursorPos >= focusedEdit.getText().length()) {
							focusedEdit.append(spannableString);
						} else {
							focusedEdit.getText().insert(cursorPos, spannableString); // 光标所在位置插入文字
						}
					} else {
						// When the drawable cannot be decoded, the face code is inserted as plain
						// text, the field text is replaced, and the caret is placed right after
						// the inserted name.
						String text = focusedEdit.getText().toString();
						int cursorPos = focusedEdit.getSelectionStart();
						StringBuilder sb = new StringBuilder(text);
						switch (faceType) {
							case 0:
								sb.insert(cursorPos, faceNames0.get(imgPosition));
								focusedEdit.setText(sb.toString());
								focusedEdit.setSelection(cursorPos + faceNames0.get(imgPosition).length());
								break;
							case 1:
								sb.insert(cursorPos, faceNames1.get(imgPosition));
								focusedEdit.setText(sb.toString());
								focusedEdit.setSelection(cursorPos + faceNames1.get(imgPosition).length());
								break;
							case 2:
								sb.insert(cursorPos, faceNames2.get(imgPosition));
								focusedEdit.setText(sb.toString());
								focusedEdit.setSelection(cursorPos + faceNames2.get(imgPosition).length());
								break;
							case 3:
								sb.insert(cursorPos, faceNames3.get(imgPosition));
								focusedEdit.setText(sb.toString());
								focusedEdit.setSelection(cursorPos + faceNames3.get(imgPosition).length());
								break;
							case 4:
								sb.insert(cursorPos, faceNames4.get(imgPosition));
								focusedEdit.setText(sb.toString());
								focusedEdit.setSelection(cursorPos + faceNames4.get(imgPosition).length());
								break;
						}
					}
				}
			}
		});
		return faceGridView;
	}

	private View.OnTouchListener touchListener() {
		return new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Consuming ACTION_MOVE stops the face grid from scrolling; other events return
				// false so taps still reach the item click listener.
				return event.getAction() == MotionEvent.ACTION_MOVE;
			}
		};
	}

	/**
	 * With useCallback true, the first nearby place becomes the chosen address and errors are
	 * shown. With false, only poiList is stored, so a draft's address stays in place. A null
	 * location or a location without a city does not reach the geocoder; a null location
	 * re-enables the position row.
	 */
	public BDLocationListener createLocationListener(final boolean useCallback) {
		return new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location == null) {
					PostThreadActivity.this.positionLayout.setClickable(true);
				} else {
					if (location.getCity() != null && location.getCity().length() > 0) {
						PostThreadActivity.this.geoCoder = GeoCoder.newInstance();
						PostThreadActivity.this.geoCoder
								.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
									@Override
									public void onGetGeoCodeResult(
											GeoCodeResult result) {

									}

									@Override
									public void onGetReverseGeoCodeResult(
											ReverseGeoCodeResult result) {
										// The position row was made unclickable when locating
										// started and is re-enabled as soon as any reverse geocode
										// answer arrives.
										PostThreadActivity.this.positionLayout.setClickable(true);
										if (result == null
												|| result.error != SearchResult.ERRORNO.NO_ERROR) {
											if (useCallback) {
												Toast.makeText(PostThreadActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
												PostThreadActivity.this.positionText.setText("点击显示地理位置");
											}
											return;
										}
										PostThreadActivity.this.poiList = result.getPoiList();
										if (useCallback) {
											// A list of one place or fewer is treated as no
											// result.
											if (PostThreadActivity.this.poiList == null || PostThreadActivity.this.poiList.size() <= 1) {
												PostThreadActivity.this.positionText.setText("点击显示地理位置");
											} else {
												PostThreadActivity.this.address = PostThreadActivity.this.poiList.get(0).name;
												PostThreadActivity.this.lon = PostThreadActivity.this.poiList.get(0).location.longitude;
												PostThreadActivity.this.lat = PostThreadActivity.this.poiList.get(0).location.latitude;
												PostThreadActivity.this.showPosition(address);
											}
										}
									}
								});
						// The coordinates are narrowed to float before the reverse geocode lookup.
						LatLng ptCenter = new LatLng(
								(float) location.getLatitude(),
								(float) location.getLongitude());
						PostThreadActivity.this.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
								.location(ptCenter));
					}

				}
			}
		};
	}

	/**
	 * High accuracy mode, "bd09ll" coordinates, no direction and address details requested;
	 * applyLocOption passes these to the client.
	 */
	private void initLocOption() {
		locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
		skipRequest = false;
		coorType = "bd09ll";
		needDeviceDirect = false;
		needAddress=true;
	}

	/**
	 * Any failure marks the option as unset, and callers then leave the client unstarted.
	 */
	private void applyLocOption() {
		try {
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(locationMode);
			option.setCoorType(coorType);
			option.setScanSpan(scanSpan);
			option.setNeedDeviceDirect(needDeviceDirect);
			option.setIsNeedAddress(needAddress);
			locationClient.setLocOption(option);
			locOptionSet = true;
		} catch (Exception e) {
			e.printStackTrace();
			locOptionSet = false;
		}
	}

	public void showPosition(String address) {
		try {
			if (positionText != null) {
				positionText.setText(address);
				positionText.setTextColor(this.getResources().getColor(R.color.location_text));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// The listener is removed before the client stops, and the geocoder is destroyed. The
		// receiver registered in onCreate must be unregistered here.
		if (locationClient != null) {
			if (locationListener != null) {
				locationClient.unRegisterLocationListener(locationListener);
			}
			locationClient.stop();
		}
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		clearDescribes();
		unregisterReceiver(uploadReceiver);
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();
		super.onDestroy();
	}

	private void clearDescribes() {
		describe0 = "";
		describe1 = "";
		describe2 = "";
		describe3 = "";
		describe4 = "";
		describe5 = "";
		describe6 = "";
		describe7 = "";
		describe8 = "";
	}
	private void clearStickers(){
		sticker0=0;
		sticker1=0;
		sticker2=0;
		sticker3=0;
		sticker4=0;
		sticker5=0;
		sticker6=0;
		sticker7=0;
		sticker8=0;

	}

	/**
	 * Only a list of exactly nine entries is copied; any other size leaves the fields unchanged.
	 */
	private void setDescribes(ArrayList<String> describes) {
		if (describes.size() == 9) {
			describe0 = describes.get(0);
			describe1 = describes.get(1);
			describe2 = describes.get(2);
			describe3 = describes.get(3);
			describe4 = describes.get(4);
			describe5 = describes.get(5);
			describe6 = describes.get(6);
			describe7 = describes.get(7);
			describe8 = describes.get(8);
		}
	}
	/**
	 * Same rule as setDescribes: only exactly nine entries are copied.
	 */
	private void setStickers(ArrayList<Integer> stickers){
		if (stickers.size() == 9) {
			sticker0=stickers.get(0);
			sticker1=stickers.get(1);
			sticker2=stickers.get(2);
			sticker3=stickers.get(3);
			sticker4=stickers.get(4);
			sticker5=stickers.get(5);
			sticker6=stickers.get(6);
			sticker7=stickers.get(7);
			sticker8=stickers.get(8);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
									Intent intent) {
		// A cancelled result is ignored for every request.
		if (resultCode == RESULT_CANCELED) {
		} else {
			switch (requestCode) {
				// Request 3: non-empty "builder" text is appended to the body, and only while the
				// body has focus.
				case 3:
					if (resultCode == RESULT_FIRST_USER) {
						if (intent != null && intent.getStringExtra("builder") != null
								&& intent.getStringExtra("builder").length() > 0) {
							if (contentEdit.isFocused()) {
								contentEdit.append(intent.getStringExtra("builder"));
								contentEdit.setSelection(contentEdit.length());
								contentEdit.setVisibility(View.VISIBLE);
							}
						}
					}
					break;
				// Request 6 returns the place picked in LocationActivity; a latitude of 0.0 is
				// treated as no location and resets the position row.
				case 6:
					if (resultCode == RESULT_OK && intent != null) {
						LocationData locationData = (LocationData) intent
								.getSerializableExtra("FROM_LOCATION");
						if (locationData != null) {
							if (0.0 == locationData.lat) {
								address = "";
								lat = 0.0;
								lon = 0.0;
								positionText.setText("点击显示地理位置");
								positionText.setTextColor(this.getResources().getColor(R.color.location_unchoose));
							} else {
								address = locationData.name;
								lat = locationData.lat;
								lon = locationData.lon;
								positionText.setText(address);
							}
						}
					}
					break;
				// Request 8 is the preview screen. Result 3 with paths replaces photos,
				// descriptions, sticker paths and flags with the returned lists; result 4 clears
				// all photo state.
				case 8:
					if (resultCode == 3 && intent != null
							&& intent.getStringArrayListExtra("postPath") != null
							&& intent.getStringArrayListExtra("postPath").size() > 0) {
						postPaths.clear();

						ArrayList<String> photoList=cameraParams.getImage_list();
						photoList.clear();
						ArrayList<String> path = intent
								.getStringArrayListExtra("postPath");
						for (int i = 0;  i < path.size();  i++) {
							postPaths.add(path.get(i));
							photoList.add(path.get(i));
						}
						describes.clear();
						ArrayList<String> describeList = intent.getStringArrayListExtra("describe");
						// The "describe" extra must be present whenever paths are returned.
						for (int i = 0; i < describeList.size(); i++) {
							describes.add(describeList.get(i));
						}
						stickerPaths=intent.getStringArrayListExtra("stickerList");

						setDescribes(describes);

						describeMap.clear();
						// The path maps are rebuilt only when the value list is at least as long
						// as postPaths; otherwise they stay empty.
						if (describes.size() >= postPaths.size()) {
							for (int i = 0; i < postPaths.size(); i++) {
								describeMap.put(postPaths.get(i), describes.get(i));
							}
						}

						hasStickers=intent.getIntegerArrayListExtra("hasStickerList");
						setStickers(hasStickers);
						hasStickerMap.clear();
						if (hasStickers.size() >= postPaths.size()) {
							for (int i = 0; i < postPaths.size(); i++) {
								hasStickerMap.put(postPaths.get(i), hasStickers.get(i));
							}
						}

						imageAdapter.notifyDataSetChanged();
						contentChanged = true;
					}
					if (resultCode == 4) {
						postPaths.clear();
						stickerPaths.clear();
						ArrayList<String> photoList=cameraParams.getImage_list();
						describes.clear();
						clearDescribes();
						photoList.clear();
						describeMap.clear();
						clearStickers();
						fillStickers();
						imageAdapter.notifyDataSetChanged();
						contentChanged = true;
					}
					break;
				// Request 200 is the photo picker. postPaths is rebuilt from its image list and
				// the indexed fields are rebuilt by path through the maps, so a kept photo keeps
				// its description at its new index.
				case 200:
					if (intent != null && intent.getExtras() != null) {
						Bundle bundle = intent.getExtras();
						if (bundle != null) {
							cameraParams = (CameraSdkParameterInfo) bundle
									.getSerializable("extra_camerasdk_parameter");
							if (cameraParams != null) {
								ArrayList<String> photoList = cameraParams.getImage_list();
								if (photoList != null) {
									postPaths.clear();
									for (int i = 0; i < photoList.size(); i++) {
										postPaths.add(photoList.get(i));
									}
									// Order matters: clear, then apply from the path map, then
									// fill the list. For example, with the map {b: "sea"} and the
									// new list [a, b], describe1 becomes "sea" and describe0 "".
									clearDescribes();
									applyDescribes();
									fillDescribes();
									describeMap.clear();
									if (describes.size() >= postPaths.size()) {
										for (int i = 0; i < postPaths.size(); i++) {
											describeMap.put(postPaths.get(i), describes.get(i));
										}
									}

									clearStickers();
									applyStickers();
									fillStickers();
									hasStickerMap.clear();
									if (hasStickers.size() >= postPaths.size()) {
										for (int i = 0; i < postPaths.size(); i++) {
											hasStickerMap.put(postPaths.get(i), hasStickers.get(i));
										}
									}
									imageAdapter.notifyDataSetChanged();
									// The guide overlay appears once; the app-wide flag is turned
									// off after the first showing.
									if (mApplication.mAppContent.isShowPostGuide()) {
										showGuide();
										mApplication.mAppContent.setShowPostGuide(false);
									}
									contentEdit.requestFocus();
									contentChanged = true;
								}
							}
						}
					}
					break;

			}
		}
	}

	/**
	 * Overlays a guide on the root layout, with its image moved to the on-screen x of the first
	 * photo cell and showing the first photo; a tap removes it. The x stays 0 if the grid has no
	 * child yet.
	 */
	public void showGuide() {
		Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		int[] coords = new int[2];
		if (picGridView.getChildCount() > 0) {
			View target = picGridView.getChildAt(0).findViewById(R.id.image);
			if (target != null) {
				target.getLocationOnScreen(coords);
			}
		}
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
		final View guide = this.getLayoutInflater().inflate(R.layout.post_guide, null);
		ImageView img_fc = (ImageView) guide.findViewById(R.id.img_fc);
		((RelativeLayout.LayoutParams) img_fc.getLayoutParams()).leftMargin = coords[0];
		imageLoader.displayImage("file://" + postPaths.get(0), img_fc, displayOptions);
		rootLayout.addView(guide, layoutParams);
		guide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rootLayout.removeView(guide);
			}
		});
	}

	/**
	 * Copies each photo's sticker flag from hasStickerMap into the indexed field of its position;
	 * setSticker ignores positions above 8.
	 */
	private void applyStickers() {
		for(int i=0;i<postPaths.size();i++){
			for(String key:hasStickerMap.keySet()){
				if(key.equals(postPaths.get(i))){
				setSticker(i, hasStickerMap.get(key));
				}
			}
		}
	}
	private void setSticker(int position ,int hasSticker) {
		switch (position) {
			case 0:
				sticker0 = hasSticker;
				break;
			case 1:
				sticker1 = hasSticker;
				break;
			case 2:
				sticker2 = hasSticker;
				break;
			case 3:
				sticker3 = hasSticker;
				break;
			case 4:
				sticker4 = hasSticker;
				break;
			case 5:
				sticker5 = hasSticker;
				break;
			case 6:
				sticker6 = hasSticker;
				break;
			case 7:
				sticker7 = hasSticker;
				break;
			case 8:
				sticker8 = hasSticker;
				break;
		}
	}



	/**
	 * Copies each photo's description from describeMap into the indexed field of its position;
	 * setDescribe ignores positions above 8.
	 */
	private void applyDescribes() {
		for (int i = 0; i < postPaths.size(); i++) {
			for (String key : describeMap.keySet()) {
				if (key.equals(postPaths.get(i))) {
					setDescribe(i, describeMap.get(key));
				}
			}
		}
	}

	private void setDescribe(int position, String describe) {
		switch (position) {
			case 0:
				describe0 = describe;
				break;
			case 1:
				describe1 = describe;
				break;
			case 2:
				describe2 = describe;
				break;
			case 3:
				describe3 = describe;
				break;
			case 4:
				describe4 = describe;
				break;
			case 5:
				describe5 = describe;
				break;
			case 6:
				describe6 = describe;
				break;
			case 7:
				describe7 = describe;
				break;
			case 8:
				describe8 = describe;
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled;
		switch (keyCode) {
			// Back goes through the same discard-or-save logic as the cancel button; other keys
			// report unhandled.
			case KeyEvent.KEYCODE_BACK:
				onCancel();
				isHandled = true;
				break;
			default:
				isHandled = false;
				break;
		}
		return isHandled;
	}

	@Override
	public void onResume() {
		// Each resume schedules a new autosave run; onStop cancels it.
		startTimer();
		super.onResume();
	}

	@Override
	public void onStop() {
		if (saveTimer != null) {
			saveTimer.cancel();
			saveTimer.purge();
			saveTimer = null;
		}
		super.onStop();
	}

	/**
	 * Autosaves every 10 s, the first time 10 s after resume, and only while a field or a photo is
	 * present. The Timer's own thread only posts the save to the main thread. A cancelled Timer
	 * cannot be scheduled again, which is why onStop drops it and a new one is made here.
	 */
	private void startTimer() {
		if (saveTimer == null)
			saveTimer = new Timer();
		saveTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (subjectEdit.getText().toString().trim().length() != 0
								|| contentEdit.getText().toString().trim().length() != 0 || postPaths.size() != 0) {
							// The same create-once-then-update rule as publishing.
							if (isEdit) {
								saveDraftRecord(true, draftId);
							} else {
								if (isFirstSave) {
									saveDraftRecord(false, 0);
									loadDraftId();
									isFirstSave = false;
								} else {
									saveDraftRecord(true, draftId);
								}
							}
						}
					}
				});
			}
		}, 10000, 10000);
	}

	/**
	 * Set by saveDraft and read by the publish handler straight after.
	 */
	PostDraft postDraft;

	/**
	 * Offers three choices: discard, save draft, cancel. Discarding removes the autosaved record
	 * only for a new post that was saved at least once, deletes the sticker images from the media
	 * store, and returns 10001 with createTime. Saving follows the create-or-update rule. Cancel
	 * just closes the dialog.
	 */
	private void confirmExit() {
		final ActionDialog dialog = new ActionDialog();
		dialog.show(this, "提示", "放弃发布", "保存草稿", "取消",
				new ViewClickListener() {
					@Override
					public void onViewClick(View v) {
						if (!isEdit && !isFirstSave) {
							deleteDraft(draftId);
						}
						if (stickerPaths.size() > 0) {
							for (int i = 0; i < stickerPaths.size(); i++) {
								if (!TextUtils.isEmpty(stickerPaths.get(i))) {
									// Rows are matched by their stored file path in the DATA
									// column.
									Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
									getContentResolver().delete(uri, MediaStore.Images.Media.DATA + "=?",
											new String[] { stickerPaths.get(i) });
								}
							}
						}
						setStatistics("400102");
						Intent intent = new Intent();
						intent.putExtra("createTime", createTime);
						setResult(10001, intent);
						dialog.dismiss();
						finish();
						overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
					}
				},
				new ViewClickListener() {
					@Override
					public void onViewClick(View v) {
						setStatistics("400103");
						// An edit is saved in both cases; only a changed edit also returns 10001
						// with the new createTime.
						if (isEdit) {
							if (contentChanged) {
								saveDraftRecord(true, draftId);
								Toast.makeText(PostThreadActivity.this, "已保存到草稿箱", Toast.LENGTH_SHORT).show();
								Intent intent = new Intent();
								intent.putExtra("createTime", createTime);
								setResult(10001, intent);
							} else {
								saveDraftRecord(true,draftId);
								Toast.makeText(PostThreadActivity.this, "已保存到草稿箱", Toast.LENGTH_SHORT).show();
							}
						} else {
							if (isFirstSave) {
								saveDraftRecord(false, 0);
								loadDraftId();
								isFirstSave = false;
							} else {
								saveDraftRecord(true, draftId);
							}
							Toast.makeText(PostThreadActivity.this, "已保存到草稿箱", Toast.LENGTH_SHORT).show();
						}
						dialog.dismiss();
						finish();
						overridePendingTransition(R.anim.post_push, R.anim.post_push_down);

					}
				},
				new ViewClickListener() {
					@Override
					public void onViewClick(View v) {
						setStatistics("400101");
						dialog.dismiss();
					}
				});
	}

	/**
	 * Always leaves exactly nine entries, so setDescribes and the path maps can index any photo
	 * position.
	 */
	private void fillDescribes() {
		describes.clear();
		describes.add(describe0);
		describes.add(describe1);
		describes.add(describe2);
		describes.add(describe3);
		describes.add(describe4);
		describes.add(describe5);
		describes.add(describe6);
		describes.add(describe7);
		describes.add(describe8);
	}
	/**
	 * Always leaves exactly nine entries, the same rule as fillDescribes.
	 */
	private void fillStickers() {
		hasStickers.clear();
		hasStickers.add(sticker0);
		hasStickers.add(sticker1);
		hasStickers.add(sticker2);
		hasStickers.add(sticker3);
		hasStickers.add(sticker4);
		hasStickers.add(sticker5);
		hasStickers.add(sticker6);
		hasStickers.add(sticker7);
		hasStickers.add(sticker8);

	}

	/**
	 * Request code 8 routes the preview's result back. The current lists go along so edits made
	 * there can be returned; postPaths can be passed as an ArrayList because the field was created
	 * as one.
	 */
	private void openPreview(int position) {
		fillDescribes();
		Intent intent = new Intent(this, ViewPagerActivity.class);
		intent.putStringArrayListExtra("postPath", (ArrayList<String>) postPaths);
		intent.putStringArrayListExtra("describe", describes);
		intent.putStringArrayListExtra("stickerList",stickerPaths);
		intent.putIntegerArrayListExtra("hasStickerList",hasStickers);
		intent.putExtra("position", position);
		intent.putExtra("type", 1);
		startActivityForResult(intent, 8);
	}

	/**
	 * Restores every field from the stored record. tExp -1 marks a non-experience post, and
	 * non-empty refBid and refTid mark a share. For photos, values are first mapped by stored path
	 * and only files that still exist are kept, then the indexed fields are rebuilt from the map.
	 * For example, stored [a, b, c] with b deleted gives postPaths [a, c], and describe1 becomes
	 * c's description.
	 */
	private void loadDraft(long id) {
		ThreadEditDraftDao dao = this.draftDao();
		if (dao != null) {
			try {
				ThreadEditDraftData data = dao.queryItemById(id);
				String content = data.getmContent();
				String postTitle = data.getSubject();
				if(data.gettExp()!=-1){
					isExperience=true;
					isAdmin=true;
					if(data.gettExp()==1)
						expOn=true;
					else
						expOn=false;
				}
				if(data.getRefBid().length()>0&&data.getRefTid().length()>0){
					isExperienceShare=true;
					refBid=data.getRefBid();
					refTid=data.getRefTid();
					// assess is stored as a string and parsed back to an int here.
					assess=Integer.parseInt(data.getAssess());
				}
				fid = data.getmFid();
				isGroupThread = data.getIsGroupThread() == 1;
				bid = data.getmBid();
				city = data.getCity();
				quanUid=data.getQuanUid();
				// Reverses saveDraftRecord's encoding: a stored 1 means false and -1 means true.
				canChangeExp=data.getCanChangeExp()>0?false:true;
				if (TextUtils.isEmpty(city))
					city = ElrimexApplication.getInstance().mAppContent.getCity();
				lat = data.getLat();
				lon = data.getLon();
				address = data.getAddress();
				if("".equals(address)) {
					positionText.setText("点击显示地理位置");
					positionText.setTextColor(this.getResources().getColor(R.color.location_unchoose));
				}else{
					positionText.setText(address);
					positionText.setTextColor(this.getResources().getColor(R.color.location_text));
				}
				fName = data.getFname();
				if (data.getShowBandType() == 1) {
					showBandList = true;
					loadBands(data.getSeBandName(), data.getCity());
				}
				if (!TextUtils.isEmpty(content)) {
					SpannableStringBuilder stringBuilder = buildSpannable(ContentCodec.restore(content, this));
					contentEdit.setText(stringBuilder);
				} else {
					contentEdit.setText("");
				}
				if (!TextUtils.isEmpty(postTitle)) {
					SpannableStringBuilder stringBuilder = buildSpannable(ContentCodec.restore(postTitle, this));
					subjectEdit.setText(stringBuilder);
				} else {
					subjectEdit.setText("");
				}
				contentEdit.setSelection(contentEdit.length());
				if (!TextUtils.isEmpty(data.getmPath())) {
					ArrayList<String> photoList = cameraParams.getImage_list();
					photoList.clear();

					//先执行这段代码，给describes重新赋值,把数据库里有的值都付一遍。
					describe0 = data.getDescribe0();
					describe1 = data.getDescribe1();
					describe2 = data.getDescribe2();
					describe3 = data.getDescribe3();
					describe4 = data.getDescribe4();
					describe5 = data.getDescribe5();
					describe6 = data.getDescribe6();
					describe7 = data.getDescribe7();
					describe8 = data.getDescribe8();

					sticker0=data.getHasSticker0();
					sticker1=data.getHasSticker1();
					sticker2=data.getHasSticker2();
					sticker3=data.getHasSticker3();
					sticker4=data.getHasSticker4();
					sticker5=data.getHasSticker5();
					sticker6=data.getHasSticker6();
					sticker7=data.getHasSticker7();
					sticker8=data.getHasSticker8();

					fillDescribes();
					fillStickers();
					String[] pathList = data.getmPath().split(photoSeparator);
					describeMap.clear();
					if (pathList != null && pathList.length > 0 && describes.size() >= pathList.length) {
						for (int i = 0; i < pathList.length; i++) {
							describeMap.put(pathList[i], describes.get(i));
						}
					}
					hasStickerMap.clear();
					if (pathList != null && pathList.length > 0 && hasStickers.size() >= pathList.length) {
						for (int i = 0; i < pathList.length; i++) {
							hasStickerMap.put(pathList[i], hasStickers.get(i));
						}
					}
					if (pathList != null && pathList.length > 0) {
						for (int i = 0; i < pathList.length; i++) {
							File faceFile = new File(pathList[i]);
							if (faceFile.exists()) {
								postPaths.add(pathList[i]);
								photoList.add(pathList[i]);
							}
						}
					}

					clearDescribes();
					applyDescribes();
					fillDescribes();
					clearStickers();
					applyStickers();
					fillStickers();

					if (postPaths.size() > 0) {
						imageAdapter.notifyDataSetChanged();
						describeMap.clear();
						if (describes.size() >= postPaths.size()) {
							for (int i = 0; i < postPaths.size(); i++) {
								describeMap.put(postPaths.get(i), describes.get(i));
							}
						}
						hasStickerMap.clear();
						if (hasStickers.size() >= postPaths.size()) {
							for (int i = 0; i < postPaths.size(); i++) {
								hasStickerMap.put(postPaths.get(i), hasStickers.get(i));
							}
						}

					}
				}
				// Uses the same thresholds as ContentTextWatcher to enable or disable publishing
				// for the loaded text.
				if (countLength(contentEdit.getText().toString().trim(), 0) < 2 || countLength(contentEdit.getText().toString(), 1) > 50000) {
					titleRightText.setTextColor(this.getResources().getColor(R.color.post_btn_unclickable));
					titleRightText.setClickable(false);
				} else {
					titleRightText.setTextColor(this.getResources().getColor(R.color.post_btn_clickable));
					titleRightText.setClickable(true);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Finds every occurrence of every known face name in content and covers each non-GIF one with
	 * a 30 dp image span; GIF faces stay as text. offset turns indexes in the remaining tail into
	 * absolute ones. For example, "a[x]b[x]" with the name "[x]" gives spans 1 to 4 and 5 to 8.
	 */
	private SpannableStringBuilder buildSpannable(String content) {
		SpannableStringBuilder spannableString = SpannableStringBuilder.valueOf(content);
		List<FaceSpanInfo> list = new ArrayList<FaceSpanInfo>();
		Iterator<String> iterator = faceResMap.keySet().iterator();
		int total = 0;
		while (iterator.hasNext()) {
			int offset = 0;
			String faceName = iterator.next();
			String strTmp = content;
			while (!"".equals(strTmp) && strTmp.length() - faceName.length() >= 0 && strTmp.contains(faceName)) {
				int start, end;
				start = strTmp.indexOf(faceName) + offset;
				end = start + faceName.length();
				offset = end;
				strTmp = content.substring(end);

				FaceSpanInfo info = new FaceSpanInfo();
				info.setStart(start);
				info.setEnd(end);
				info.setRes(faceResMap.get(faceName));
				list.add(info);
				total += 1;
			}
		}
		if (total != 0) {
			for (int i = 0; i < list.size(); i++) {
				if (!list.get(i).getRes().isGif()) {

					Bitmap bitmap = BitmapFactory.decodeResource(getResources(), list.get(i).getRes().getRes());
					if (bitmap != null) {
						int rawHeight = bitmap.getHeight();
						int rawWidth = bitmap.getWidth();
						int newHeight = DensityUtil.dpToPx(PostThreadActivity.this, 30);
						int newWidth = DensityUtil.dpToPx(PostThreadActivity.this, 30);
						float scaleWidth = ((float) newWidth) / rawWidth;
						float scaleHeight = ((float) newHeight) / rawHeight;
						Matrix matrix = new Matrix();
						matrix.postScale(scaleWidth, scaleHeight);
						Bitmap faceBitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeight, matrix, true);
						ImageSpan imageSpan = new ImageSpan(PostThreadActivity.this, faceBitmap);
						spannableString.setSpan(imageSpan, list.get(i).getStart(), list.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		}
		return spannableString;
	}

	/**
	 * Created lazily and kept; it stays null if construction fails, which is why every caller
	 * checks it.
	 */
	private ThreadEditDraftDao draftDao() {
		if (threadEditDraftDao == null) {
			try {
				threadEditDraftDao = new ThreadEditDraftDao(
						ElrimexApplication.getInstance().getDatabaseHelper());
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return threadEditDraftDao;
	}

	/**
	 * Snapshots the whole form into a ThreadEditDraftData. Without upDate no id is set, so
	 * createOrUpdate inserts a new row; with upDate, itemId is set and the row is updated. tExp is
	 * -1 for non-experience posts, and canChangeExp is stored as -1 for true and 1 for false.
	 * createTime is kept only in edit mode.
	 */
	private void saveDraftRecord(boolean upDate, long itemId) {
		ThreadEditDraftData data = new ThreadEditDraftData();
		data.setmContent(contentEdit.getText().toString());
		data.setSubject(subjectEdit.getText().toString());
		if(isExperience) {
			data.settExp(expOn ? 1 : 0);
		}else{
			data.settExp(-1);
		}
		if(isExperienceShare){
			data.setAssess(String.valueOf(assess));
			data.setRefTid(refTid);
			data.setRefBid(refBid);
		}
		data.setQuanUid(quanUid);
		data.setCanChangeExp(canChangeExp ? -1 : 1);
		data.setmPath(joinPaths());
		data.setmThreadTag("");
		data.setIsGroupThread(isGroupThread ? 1 : 0);
		data.setmBid(bid);
		data.setmFid(fid);
		data.setCity(city);

		data.setDescribe0(describe0);
		data.setDescribe1(describe1);
		data.setDescribe2(describe2);
		data.setDescribe3(describe3);
		data.setDescribe4(describe4);
		data.setDescribe5(describe5);
		data.setDescribe6(describe6);
		data.setDescribe7(describe7);
		data.setDescribe8(describe8);

		data.setHasSticker0(sticker0);
		data.setHasSticker1(sticker1);
		data.setHasSticker2(sticker2);
		data.setHasSticker3(sticker3);
		data.setHasSticker4(sticker4);
		data.setHasSticker5(sticker5);
		data.setHasSticker6(sticker6);
		data.setHasSticker7(sticker7);
		data.setHasSticker8(sticker8);


		data.setCreateTime(System.currentTimeMillis());
		data.setAddress(address);
		data.setLat(lat);
		data.setLon(lon);
		data.setShowBandType(showBandList ? 1 : 0);
		if (bandName == null) bandName = "";
		data.setSeBandName(bandName);
		if (fName == null) fName = "";
		data.setFname(fName);
		data.setUid(mApplication.mAppContent.getUid());
		if (upDate) {
			data.setId(itemId);
		}

		ThreadEditDraftDao dao = this.draftDao();
		if (dao != null) {
			try {

				dao.createOrUpdate(data);
				if (isEdit) {
					this.createTime = data.getCreateTime();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the category list for domainCity from the "category_forum" object in json.txt; entries
	 * that fail to bind are skipped. An entry whose name equals bandCname is preselected and its
	 * forum ids copied. A missing city key throws JSONException, which is caught, so the list
	 * stays empty and no adapter is set.
	 */
	private void loadBands(final String bandCname, String domainCity) {
		classifyText.setVisibility(View.VISIBLE);
		bandGridView.setVisibility(View.VISIBLE);
		try {
			String json = readFile("json.txt");
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject != null && jsonObject.has("category_forum")) {
				JSONObject object = jsonObject.getJSONObject("category_forum");
				JSONArray jsonArray = object.getJSONArray(domainCity);
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json1 = jsonArray.getJSONObject(i);
						PostBandData bandData = new PostBandData();
						try {
							JsonBinder.bind(json1, bandData);
							bandList.add(bandData);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (bandList != null && bandList.size() > 0) {
			if (!TextUtils.isEmpty(bandCname)) {
				for (int i = 0; i < bandList.size(); i++) {
					if (bandList.get(i).getCname().equals(bandCname)) {
						bandList.get(i).setSelected(true);

						fid = bandList.get(i).getFid();
						isGroupThread = bandList.get(i).getIsGroup() == 1;
						bid = bandList.get(i).getBid();

						bandName = bandList.get(i).getCname();
						fName = bandList.get(i).getFname();
					}
				}
			}
			bandAdapter = new BandAdapter(this, bandList);
			bandGridView.setAdapter(bandAdapter);
			// A tap selects exactly one category and copies its fid, group flag, bid, names and
			// city, falling back to the app city when the city cannot be resolved.
			bandGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					for (int i = 0; i < bandList.size(); i++) {
						if (i == position) {
							bandList.get(i).setSelected(true);
						} else {
							bandList.get(i).setSelected(false);
						}
					}
					fid = bandList.get(position).getFid();
					isGroupThread = bandList.get(position).getIsGroup() == 1;
					bid = bandList.get(position).getBid();

					bandName = bandList.get(position).getCname();
					fName = bandList.get(position).getFname();
					city = CommonUtils2.resolveCity(PostThreadActivity.this, bandList.get(position).getDomainCity());
					if (TextUtils.isEmpty(city)) {

						city = ElrimexApplication.getInstance().mAppContent.getCity();
					}
					bandAdapter.notifyDataSetChanged();
					try {
						// The category name is URL-encoded so it can be put into the statistics
						// label.
						setStatistics("400702_" + city + "_" + URLEncoder.encode(bandName, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * With an address already set and places found, opens LocationActivity (request 6) with the
	 * nearby places and stops the client. Otherwise it restarts the client with a listener that
	 * shows its result. The position row stays unclickable while locating and is re-enabled by the
	 * listener or on failure.
	 */
	private void openLocation() {
		this.positionLayout.setClickable(false);
		if (address != null && address.length() > 0) {
			if (poiList != null && poiList.size() > 0) {
				ArrayList<AddressData> list = new ArrayList<AddressData>();
				for (int i = 0; i < poiList.size(); i++) {
					AddressData data = new AddressData();
					data.setAddress(poiList.get(i).address);
					data.setName(poiList.get(i).name);
					data.setLat(poiList.get(i).location.latitude);
					data.setLon(poiList.get(i).location.longitude);
					list.add(data);
				}

				Intent intent = new Intent(this,
						LocationActivity.class);
				intent.putParcelableArrayListExtra("poList", list);
				intent.putExtra("location_add", address);
				startActivityForResult(intent, 6);
				if (locationClient != null) {
					locationClient.stop();
				}
			}
			this.positionLayout.setClickable(true);
		} else {
			if (locationClient != null) {
				if (locationListener != null) {
					locationClient.unRegisterLocationListener(locationListener);
				}
				locationClient.stop();
			}
			locationClient = new LocationClient(this.getApplicationContext());
			locationListener = this.createLocationListener(true);
			locationClient.registerLocationListener(locationListener);
			initLocOption();
			applyLocOption();
			if (locOptionSet) {
				positionText.setText("定位中...");
				locationClient.start();
				if (!skipRequest && locationClient.isStarted())
					locationClient.requestLocation();
			} else {
				this.positionLayout.setClickable(true);
				positionText.setText("点击显示地理位置");
			}
		}
	}

	/**
	 * Like openLocation's locating branch but with useCallback false, so the draft's address and
	 * the position text are left alone while poiList is filled for a later pick.
	 */
	private void startLocationSilently() {
		locationClient = new LocationClient(
				this.getApplicationContext()); // 声明LocationClient类
		locationListener = createLocationListener(false);
		locationClient.registerLocationListener(locationListener);
		initLocOption();
		applyLocOption();
		if (locOptionSet) {
			locationClient.start();
			if (!skipRequest && locationClient.isStarted())
				locationClient.requestLocation();
		}
	}

	/**
	 * One face occurrence found by buildSpannable: start is inclusive, end exclusive, res is the
	 * face's resource entry.
	 */
	public class FaceSpanInfo {
		int start;
		int end;
		Res res;

		public int getStart() {
			return start;
		}

		public void setStart(int start) {
			this.start = start;
		}

		public int getEnd() {
			return end;
		}

		public void setEnd(int end) {
			this.end = end;
		}

		public Res getRes() {
			return res;
		}

		public void setRes(Res res) {
			this.res = res;
		}
	}

	/**
	 * Maps each tab to a face set (faceOnePiece 1, face1199 0, faceEmoji 2, dandanmao 3, juhuazai
	 * 4) and highlights it. If the keyboard is up it closes and the panel shows; if the panel is
	 * hidden the set is built and shown. If the panel is up and the set changed, it returns to
	 * page 0 and swaps the adapter; the same set while shown changes nothing.
	 */
	private class FaceTabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			int previousType = faceType;
			if (view.getId() == R.id.faceOnePiece) {
				faceType = 1;
				faceOnePieceView.setBackgroundResource(R.drawable.face_select_h);
				face1199View.setBackgroundResource(R.drawable.face_select);
				faceEmojiView.setBackgroundResource(R.drawable.face_select);
				dandanmaoView.setBackgroundResource(R.drawable.face_select);
				juhuazaiView.setBackgroundResource(R.drawable.face_select);
			} else if (view.getId() == R.id.face1199) {
				faceType = 0;
				faceOnePieceView.setBackgroundResource(R.drawable.face_select);
				face1199View.setBackgroundResource(R.drawable.face_select_h);
				faceEmojiView.setBackgroundResource(R.drawable.face_select);
				dandanmaoView.setBackgroundResource(R.drawable.face_select);
				juhuazaiView.setBackgroundResource(R.drawable.face_select);
			} else if (view.getId() == R.id.faceEmoji) {
				faceType = 2;
				faceOnePieceView.setBackgroundResource(R.drawable.face_select);
				face1199View.setBackgroundResource(R.drawable.face_select);
				faceEmojiView.setBackgroundResource(R.drawable.face_select_h);
				dandanmaoView.setBackgroundResource(R.drawable.face_select);
				juhuazaiView.setBackgroundResource(R.drawable.face_select);
			} else if (view.getId() == R.id.dandanmao) {
				setStatistics("401018");
				faceType = 3;
				faceOnePieceView.setBackgroundResource(R.drawable.face_select);
				face1199View.setBackgroundResource(R.drawable.face_select);
				faceEmojiView.setBackgroundResource(R.drawable.face_select);
				dandanmaoView.setBackgroundResource(R.drawable.face_select_h);
				juhuazaiView.setBackgroundResource(R.drawable.face_select);
			} else if (view.getId() == R.id.juhuazai) {
				setStatistics("401019");
				faceType = 4;
				faceOnePieceView.setBackgroundResource(R.drawable.face_select);
				face1199View.setBackgroundResource(R.drawable.face_select);
				faceEmojiView.setBackgroundResource(R.drawable.face_select);
				dandanmaoView.setBackgroundResource(R.drawable.face_select);
				juhuazaiView.setBackgroundResource(R.drawable.face_select_h);
			}
			setStatistics("400600");
			if (keyboardShowing) {
				InputMethodManager imm = (InputMethodManager) PostThreadActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				if (facePage0 == null && facePage1 == null && facePage2 == null && facePage3 == null && facePage4 == null)
					setFaceType(faceType);
				isFaceShowing = true;
				faceLayout.setVisibility(View.VISIBLE);
			} else if (!isFaceShowing) {
				setFaceType(faceType);
				isFaceShowing = true;
				faceLayout.setVisibility(View.VISIBLE);
			} else if (faceType != previousType) {
				faceTabIndex = 0;
				indicator1.setBackgroundResource(R.drawable.pager_selected);
				indicator2.setBackgroundResource(R.drawable.pager_unselected);
				setFaceType(faceType);
				isFaceShowing = true;
				faceLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Turns publishing on only while the trimmed body counts at least 2 (floored) and the whole
	 * body at most 50000 (rounded). For example, "你好" counts 2 and enables it, while "abc" floors
	 * to 1 and disables it.
	 */
	class ContentTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			if (countLength(contentEdit.getText().toString().trim(), 0) >= 2
					&& countLength(contentEdit.getText().toString(), 1) <= 50000) {
				titleRightText.setTextColor(getResources().getColor(R.color.post_btn_clickable));
				titleRightText.setClickable(true);
			} else {
				titleRightText.setTextColor(getResources().getColor(R.color.post_btn_unclickable));
				titleRightText.setClickable(false);
			}
			if (ignoreFirstContentChange) {
				ignoreFirstContentChange = false;
			} else {
				contentChanged = true;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	}
}
