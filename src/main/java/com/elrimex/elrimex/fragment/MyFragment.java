/*
 * Runs a profile screen hosted by a MenuFragmentActivity. It inflates its layout once, reads two
 * labels from a local JSON config, starts a background-image fetch and a profile fetch, and
 * connects each row to another screen or web page. Profile data goes from GetMyInfoTask to
 * setupMyInfoView for display and to updateUserInfo for the local database copy, and onResume
 * repeats the fetch and re-applies the city-dependent rows. Changing the background runs through a
 * chain of activity results: camera or gallery, then crop, then upload in UpdateUserInfoTask, then
 * SaveMobileBgUrlTask. These steps pass the temp files and mOrigUrl to each other through fragment
 * fields, and a scroll listener fades the top bar in as the page scrolls.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.EditDraftActivity;
import com.elrimex.elrimex.activity.GoldTasksActivity;
import com.elrimex.elrimex.activity.HisInfoActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.MyFavActivity;
import com.elrimex.elrimex.activity.MyFeedActivity;
import com.elrimex.elrimex.activity.MyPostActivity;
import com.elrimex.elrimex.activity.SettingActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.ImageUtil;
import com.elrimex.elrimex.common.Setting;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMobileBgUrlRequestData;
import com.elrimex.elrimex.communication.data.GetMobileBgUrlResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.GetMyUnReadMsgNumRequestData;
import com.elrimex.elrimex.communication.data.GetMyUnReadMsgNumResponseData;
import com.elrimex.elrimex.communication.data.SaveMobileBgUrlRequestData;
import com.elrimex.elrimex.communication.data.SaveMobileBgUrlResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.view.MyScrollView;
import com.elrimex.elrimex.view.MyScrollView.OnScrollChangedListener;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;

import java.io.File;
import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its root view in mView when the view is re-created, so the fields bound in findViewsById
 * stay valid for the fragment's lifetime. Every AsyncTask here uses the host activity taken in
 * onAttach as its context.
 */
@SuppressWarnings("deprecation")
public class MyFragment extends BaseFragment {

	/**
	 * Host activity cast in onAttach; a host that is not a MenuFragmentActivity throws
	 * ClassCastException there. It serves as the Context for every dialog, intent and ApiAccessor
	 * below, so onAttach must run before onCreate uses it.
	 */
	private MenuFragmentActivity mMyFragment = null;

	private TextView myName, myGold, myGrand, mLevelIntro, myEdit, mySetting,
			myNavEdit, myNavSetting, mPostNum, mFavNum, mCheckInName,
			mGoldName, mNavText;
	public Dialog mDialog;
	private TextView mChangeUI, mUserInfo, mCancel;
	private LinearLayout myFavthread, myPostRlayout,
			mygoldLayout, mySettingLayout, myEditLayout, myDesclayout;
	private RelativeLayout myFeedRlayout, myPhotoRlayout, myOrder_layout,
			myquan_layout, mQiandao_layout, mGoldTask_layout,
			mGoldMarket_layout, mNavbarLayout, mInnerNavbarLayout;
	private View mView = null, mTaskLineUp, mTaskLineDown, mMarketLine;

	private ImageView verify, mBanzhu, mImgBg, mNavLine;
	/**
	 * Written by GetMobileBgUrlTask on its background thread and read again in that task's
	 * onPostExecute to load the image.
	 */
	private String mBgUrl = "";
	/**
	 * Sum of unread messages and notices, filled in by GetMyNewMsgNumTask on success; for example
	 * "3" and "5" give 8.
	 */
	private int newMsgNumsg = 0;

	/**
	 * Request codes for the background-photo flow. NONE equals the value of
	 * Activity.RESULT_CANCELED (0), so onActivityResult compares resultCode against it to drop
	 * cancelled results.
	 */
	private static final int PHOTOHRAPH = 1;
	private static final int NONE = 0;
	private static final int PHOTOZOOM = 2;
	private static final int PHOTORESOULT = 3;
	private static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * Latest profile response, replaced after every GetMyInfoTask run, even with null. The
	 * profile-info option in initDialog reads it to fill its extras.
	 */
	GetMyInfoResponseData getMyInfoResponseData = null;
	/**
	 * DAO for the local profile copy. It is created in initMyView, or lazily in updateUserInfo if
	 * that attempt left it null.
	 */
	private MyInfoResponseDataDao dao = null;
	private Boolean isChangeAvatar = false;
	/**
	 * While true, setupMyInfoView refreshes only the avatar and leaves the name, badges and counts
	 * as they were; set when request 96 returns avatar data.
	 */
	private Boolean isChangeInfoBack = false;
	private Boolean isMsgBack = false;
	/**
	 * Counts parsed from the unread-number response in GetMyNewMsgNumTask.
	 */
	private Long msgNum = 0L;
	private Long noticeNum = 0L;
	/**
	 * Progress of GetMyNewMsgNumTask: 0 before it runs, 1 once started, 2 after a successful
	 * result.
	 */
	private int GetMyNewMsgNumTaskStatus = 0;
	/**
	 * Guard for both settings buttons. It turns true once any GetMyInfoTask gets a non-null
	 * result, so SettingActivity is opened only after a profile fetch has answered.
	 */
	private boolean finishTag = false;
	/**
	 * checkInName and mGoldShowName come from json.txt, mMobileNumber from the profile response,
	 * and mCityName from the application content in ChangeUI.
	 */
	private String checkInName = "", mGoldShowName = "", mMobileNumber = "",
			mCityName = "";
	private ImageLoader mImageLoader;
	private ProgressDialog progressDialog = null;
	protected Screen screen;
	private RoundedImageView myRoundphoto;
	private MyScrollView mScrollView;
	/**
	 * picFile receives the full-size camera shot through EXTRA_OUTPUT; picFileSmall holds the
	 * cropped bitmap that gets uploaded.
	 */
	private File picFile;
	private File picFileSmall;
	private int mLayoutTop;
	/**
	 * Original image URL returned by the upload. UpdateUserInfoTask writes it in the background,
	 * and SaveMobileBgUrlTask reads it afterwards.
	 */
	private String mOrigUrl;
	private ElrimexApplication mApplication;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast also fixes the Context type used by all later calls; the application cast gives
		// access to mAppContent and the database helper.
		mMyFragment = (MenuFragmentActivity) activity;
		mApplication = (ElrimexApplication) activity.getApplication();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Images load asynchronously with auto-recycling and the cache both off, so each call to
		// setupImageView or GetMobileBgUrlTask fetches through the loader again.
		mImageLoader = new ImageLoader(mMyFragment, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
		// Screen size is captured once; initDialog uses its width for the bottom sheet.
		screen = CommonUtil.getScreen(mMyFragment);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Builds and initialises only on the first call; later calls reuse the same tree, so
		// listeners and background tasks are not registered twice. getCheckInName and
		// getGoldInName must run before findViewsById because it copies their results into labels.
		if (mView == null) {
			mView = inflater.inflate(R.layout.my_layout, null);
			getCheckInName();
			getGoldInName();
			findViewsById(mView);
			new GetMobileBgUrlTask().execute();
			setListener();
		}
		
		// A View can have only one parent, so a cached view still attached to an earlier container
		// is detached first; otherwise the framework's later addView would throw
		// IllegalStateException.
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null)
			parent.removeView(mView);
		return mView;
	}

	/**
	 * Lookups go through mView, which onCreateView has set before calling this, and finishes by
	 * calling initMyView, which needs every view bound above.
	 */
	public void findViewsById(View view) {
		mScrollView = (MyScrollView) mView.findViewById(R.id.myScrollView);
		verify = (ImageView) mView.findViewById(R.id.verify);
		mBanzhu = (ImageView) mView.findViewById(R.id.gid_img);
		mySetting = (TextView) mView.findViewById(R.id.my_setting);
		myEdit = (TextView) mView.findViewById(R.id.my_edit);
		myNavSetting = (TextView) mView.findViewById(R.id.my_setting2);
		// The top-bar copies of settings and edit, and the divider below, start hidden; the scroll
		// listener in initMyView shows them once the bar is mostly opaque.
		myNavSetting.setVisibility(View.GONE);
		myNavEdit = (TextView) mView.findViewById(R.id.my_edit1);
		myNavEdit.setVisibility(View.GONE);
		mNavLine = (ImageView) mView.findViewById(R.id.nav_line);
		mNavLine.setVisibility(View.GONE);
		mySettingLayout = (LinearLayout) mView
				.findViewById(R.id.my_setting_layout);
		myEditLayout = (LinearLayout) mView.findViewById(R.id.my_edit_layout);
		mNavText = (TextView) mView.findViewById(R.id.titlebar_txt);
		mNavbarLayout = (RelativeLayout) mView
				.findViewById(R.id.nav_bar_layout);
		// The bar's background starts fully transparent so it overlays the header image; scrolling
		// raises the alpha.
		mNavbarLayout.getBackground().setAlpha(0);
		mInnerNavbarLayout = (RelativeLayout) mView
				.findViewById(R.id.inner_nav);

		myRoundphoto = (RoundedImageView) mView.findViewById(R.id.my_roundphoto);
		mLevelIntro = (TextView) mView.findViewById(R.id.intro_text);
		myName = (TextView) mView.findViewById(R.id.my_name);
		myGold = (TextView) mView.findViewById(R.id.mygold);
		myGrand = (TextView) mView.findViewById(R.id.mygrand);
		mPostNum = (TextView) mView.findViewById(R.id.mypost_text);
		mFavNum = (TextView) mView.findViewById(R.id.my_favtext);
		mImgBg = (ImageView) mView.findViewById(R.id.my_imgbg);

		mCheckInName = (TextView) mView.findViewById(R.id.qiandao_guide);
		// Labels take the values read from json.txt just before this method; both stay empty when
		// the config is blank or lacks the key.
		mCheckInName.setText(checkInName);

		mGoldName = (TextView) mView.findViewById(R.id.goldmarket_guide);
		mGoldName.setText(mGoldShowName);

		mygoldLayout = (LinearLayout) mView.findViewById(R.id.mygold_layout);
		myFavthread = (LinearLayout) mView.findViewById(R.id.myfav_layout);
		myPostRlayout = (LinearLayout) mView.findViewById(R.id.mypost_layout);

		myFeedRlayout = (RelativeLayout) mView
				.findViewById(R.id.myfeed_rlayout);
		myPhotoRlayout = (RelativeLayout) mView
				.findViewById(R.id.myphoto_rlayout);

		myOrder_layout = (RelativeLayout) mView
				.findViewById(R.id.myOrder_layout);
		myquan_layout = (RelativeLayout) mView.findViewById(R.id.myquan_rlayout);

		mQiandao_layout = (RelativeLayout) mView
				.findViewById(R.id.qiandao_layout);
		mGoldTask_layout = (RelativeLayout) mView
				.findViewById(R.id.goldtask_layout);
		mGoldMarket_layout = (RelativeLayout) mView
				.findViewById(R.id.goldmarket_layout);
		mTaskLineUp = (View) mView.findViewById(R.id.task_line_up);
		mTaskLineDown = (View) mView.findViewById(R.id.task_line_down);
		mMarketLine = (View) mView.findViewById(R.id.gold_market_line);
		initMyView();


	}

	private void initMyView() {

		myFavthread.setBackgroundColor(Color.WHITE);
		myPostRlayout.setBackgroundColor(Color.WHITE);
		myFeedRlayout.setBackgroundColor(Color.WHITE);
		myPhotoRlayout.setBackgroundColor(Color.WHITE);
		myOrder_layout.setBackgroundColor(Color.WHITE);
		
		// If the DAO cannot be built, the profile is still fetched; updateUserInfo then retries
		// creating the DAO with the host's helper.
		try {
			dao = new MyInfoResponseDataDao(mApplication.getDatabaseHelper());
			new GetMyInfoTask().execute();
		} catch (SQLException e) {
			e.printStackTrace();
			new GetMyInfoTask().execute();
		}
		mScrollView.setOnScrollChangedListener(new OnScrollChangedListener() {
			
			@Override
			public void onScrollChanged(ScrollView who, int l, int t,
					int oldl, int oldt) {	
				// The fade runs over the bar's height plus 100 px of scroll offset.
				int lHeight = mNavbarLayout.getHeight()+100;						
				if (t<=lHeight) {
					// Alpha grows linearly from 0 to 255 across the fade range. Example: a 100 px
					// bar gives lHeight 200; t = 150 gives 150/200*255 = 191, and t = 120 gives
					// 153.
					int progress = (int) ((new Float(t)/new Float(lHeight)) * 255);
					mNavbarLayout.getBackground().setAlpha(progress);
					Log.e("progress", String.valueOf(progress));
					// The title, edit, settings and divider appear only at alpha 170 or more, so
					// in the example t = 150 shows them and t = 120 hides them.
					if (progress>=170) {
						myNavSetting.setVisibility(View.VISIBLE);
						myNavEdit.setVisibility(View.VISIBLE);
						mNavText.setVisibility(View.VISIBLE);
						mNavLine.setVisibility(View.VISIBLE);
					}else {
						myNavSetting.setVisibility(View.GONE);
						myNavEdit.setVisibility(View.GONE);
						mNavText.setVisibility(View.GONE);
						mNavLine.setVisibility(View.GONE);
					}
				} else {
					// Past the fade range the bar stays fully opaque with all its items visible.
					mNavbarLayout.getBackground().setAlpha(255);	
					myNavSetting.setVisibility(View.VISIBLE);
					myNavEdit.setVisibility(View.VISIBLE);
					mNavText.setVisibility(View.VISIBLE);
					mNavLine.setVisibility(View.VISIBLE);
				}
			}
		});
		
	}

	/**
	 * Called from every onResume, so a change of the stored city is applied when the screen
	 * returns.
	 */
	private void ChangeUI() {
		mCityName = mApplication.mAppContent.getCityName();
		// Uses an exact, case-sensitive match against three city names; a null city fails every
		// equals call and takes the else branch.
		if ("hangzhou".equals(mCityName) || "jiaxing".equals(mCityName)
				|| "taizhou".equals(mCityName)) {
			mGoldMarket_layout.setVisibility(View.VISIBLE);
			// Only one of the two lower divider lines ends up visible, depending on whether the
			// gold market row is shown.
			mTaskLineUp.setVisibility(View.VISIBLE);
			mTaskLineDown.setVisibility(View.GONE);
			mMarketLine.setVisibility(View.VISIBLE);
		} else {
			mGoldMarket_layout.setVisibility(View.GONE);
			mTaskLineUp.setVisibility(View.GONE);
			mTaskLineDown.setVisibility(View.VISIBLE);
			mMarketLine.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the header from a successful profile response; GetMyInfoTask calls it only after a
	 * null check, so the response here is non-null.
	 */
	private void setupMyInfoView(GetMyInfoResponseData getMyInfoResponseData) {

		String avatar = getMyInfoResponseData.getUser().getAvatar();
		// A null or empty avatar leaves both the stored avatar and the current image as they were.
		if (avatar != null && avatar.length() > 0) {
			mApplication.mAppContent.setAvatar(avatar);
			setupImageView(myRoundphoto, avatar, 0);
		}
		if (!isChangeInfoBack) {
			myName.setText(getMyInfoResponseData.getUser().getUser_name());
			// Badge checks run in order and each later match replaces the drawable, so honour
			// beats high and high beats plain: verify 1 with honour 1 shows the honour badge.
			if (getMyInfoResponseData.getUser().getVerify() > 0) {
				verify.setBackgroundResource(R.drawable.authentication_name_n);
				verify.setVisibility(View.VISIBLE);
			}
			if (getMyInfoResponseData.getUser().getHigh_verify() > 0) {
				verify.setBackgroundResource(R.drawable.authentication_name_f);
				verify.setVisibility(View.VISIBLE);
			}
			if (getMyInfoResponseData.getUser().getHonour_verify() > 0) {
				verify.setBackgroundResource(R.drawable.authentication_name_h);
				verify.setVisibility(View.VISIBLE);
			}
			// The group id is parsed as an int, and a non-numeric id throws NumberFormatException
			// here. 20 and 10 each select a badge, and any other id hides it.
			if (Integer.parseInt(getMyInfoResponseData.getUser().getGroup()
					.getGid()) == 20) {
				mBanzhu.setVisibility(View.VISIBLE);
				mBanzhu.setBackgroundResource(R.drawable.my_banzhu);
			} else if (Integer.parseInt(getMyInfoResponseData.getUser()
					.getGroup().getGid()) == 10) {
				mBanzhu.setVisibility(View.VISIBLE);
				mBanzhu.setBackgroundResource(R.drawable.my_chaoban);
			} else {
				mBanzhu.setVisibility(View.GONE);
			}
			// The bar title gets the name but stays hidden until the scroll listener reveals it.
			mNavText.setText(getMyInfoResponseData.getUser().getUser_name());
			mNavText.setVisibility(View.GONE);
			myGold.setText("金币 "
					+ String.valueOf(getMyInfoResponseData.getUser().getGold()));
			// The grade text is whatever the host activity's getClass returns for the group name.
			myGrand.setText(mMyFragment.getClass(getMyInfoResponseData.getUser()
					.getGroup().getName()));

			mPostNum.setText("帖子 "
					+ getMyInfoResponseData.getUser().getThreads());
			mFavNum.setText("收藏 "
					+ getMyInfoResponseData.getUser().getFav_count());
			// Net effect of both checks: honour_verify 1 shows the honour description, otherwise
			// high_verify 1 shows the high description, otherwise the text is empty. For example,
			// high 1 with honour 0 keeps the high description.
			if (getMyInfoResponseData.getUser().getHigh_verify() == 1) {
				mLevelIntro.setText(getMyInfoResponseData.getUser()
						.getHigh_desc());
			} else {
				mLevelIntro.setText("");
			}
			if (getMyInfoResponseData.getUser().getHonour_verify() == 1) {
				mLevelIntro.setText(getMyInfoResponseData.getUser()
						.getHonour_desc());
			} else if (getMyInfoResponseData.getUser().getHigh_verify() != 1) {
				mLevelIntro.setText("");
			}
		}
	}

	/**
	 * Builds a loader request whose stored name is derived from the URL by FileUtil; type 0 marks
	 * the avatar call and only adds a log line.
	 */
	private void setupImageView(ImageView iv, String url, int type) {
		ImageLoaderHolder holder_img = new ImageLoaderHolder();
		String fileName = FileUtil.getFileFullNameByUrl(url);
		holder_img.setImageUrl(url);
		holder_img.setImageName(fileName);
		holder_img.setImageView(iv);
		if (type == 0) {
			Log.e("holder_img", "" + holder_img.getImageName());
		}
		mImageLoader.loadImage(holder_img, new OnLoadListener() {

			@Override
			public void onLoad(ImageView imageView, Bitmap bitmap) {
				// A null bitmap keeps whatever image the view already had, and the view is made
				// visible only once a bitmap arrives.
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
					imageView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Saves the fetched profile to the local database under the current user id. It inserts when
	 * no row exists and otherwise updates while keeping the stored uid and token.
	 */
	public void updateUserInfo(GetMyInfoResponseData myInfo) {
		GetMyInfoResponseData mMyInfoResponseInformation = null;

		try {
			if (dao == null) {
				// Lazy fallback for when initMyView could not create the DAO.
				dao = new MyInfoResponseDataDao(mMyFragment.getHelper());
			}

			// Looks up by the logged-in user id held in the application content, converted to a
			// string.
			mMyInfoResponseInformation = dao.uid_query(String
					.valueOf(mApplication.mAppContent.getUserId()));
			if (mMyInfoResponseInformation == null) {
				// The group name is copied into the user's name field before saving, when the
				// response carries one.
				if (myInfo.getUser().getGroup() != null
						&& myInfo.getUser().getGroup().getName() != null) {
					myInfo.getUser().setName(
							myInfo.getUser().getGroup().getName());
				}
				setMedalUrl(myInfo);
				dao.createOrUpdate(myInfo.getUser());
			} else {
				// The fresh user object takes the uid and token of the stored record before the
				// update, so those columns keep their stored values.
				myInfo.getUser().setUid(mMyInfoResponseInformation.getUid());
				myInfo.getUser()
						.setToken(mMyInfoResponseInformation.getToken());
				if (myInfo.getUser() != null
						&& myInfo.getUser().getGroup() != null
						&& myInfo.getUser().getGroup().getName() != null) {
					myInfo.getUser().setName(
							myInfo.getUser().getGroup().getName());
				}
				setMedalUrl(myInfo);
				dao.update(myInfo.getUser());
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Flattens the medal list into an array of URLs with the same order and length, so an empty
	 * list gives an empty array. A null user or list leaves medal_url unchanged, and any exception
	 * is printed and swallowed.
	 */
	private void setMedalUrl(GetMyInfoResponseData myInfo) {
		try {
			if (myInfo.getUser() != null
					&& myInfo.getUser().getMedal_list() != null) {
				int medalUrlSize = myInfo.getUser().getMedal_list().size();
				String[] medalUrl = new String[medalUrlSize];
				for (int i = 0; i < medalUrlSize; i++) {
					medalUrl[i] = myInfo.getUser().getMedal_list().get(i)
							.getUrl();
				}
				myInfo.getUser().setMedal_url(medalUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Appends one 20 dp square icon per URL, each 1 dp from the previous, loading every image
	 * through setupImageView with type 1.
	 */
	private void drawMedalImg(String[] medal_url) {

		for (String medalUrl : medal_url) {
			ImageView medal_icon = new ImageView(mMyFragment);
			int number = DensityUtil.dp2px(mMyFragment, 20);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					number, number);
			params.leftMargin = DensityUtil.dp2px(mMyFragment, 1);
			setupImageView(medal_icon, medalUrl, 1);
			myDesclayout.addView(medal_icon, params);
		}
	}

	/**
	 * Every handler first sets the inherited statistics object's content code and submits it
	 * through LoadData, and only then opens its target.
	 */
	private void setListener() {
		mImgBg.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				// Tapping the background image opens the same edit dialog as the two edit buttons.
				statistics.content = "400835";
				LoadData.getInstance().statisticsDate(statistics, false);
				initDialog();
			}
		});
		mQiandao_layout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "800205";
				LoadData.getInstance().statisticsDate(statistics, false);
				// Opens the check-in page under request 108; if it returns result code 3,
				// onActivityResult fetches the profile again.
				Intent intent = new Intent(
						mMyFragment, LifeMuseumThreadActivity.class);
				intent.putExtra("fromAddress", "我的");
				intent.putExtra("fileName", "sign.html");
				intent.putExtra("title", "签到");
				intent.putExtra("fromapp", "19lou_life");
				intent.putExtra("isFinishAllActivity", true);
				startActivityForResult(intent, 108);
			}
		});

		myGrand.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400836";
				LoadData.getInstance().statisticsDate(statistics, false);
				Intent intent = new Intent(
						mMyFragment,
						LifeMuseumThreadActivity.class);
				intent.putExtra("fromAddress", "我的");
				intent.putExtra("WebUrl",
						"http://www.portal.example/wap/connect?r="
								+ "http://www.portal.example/wap/user/privilege/myprivilege");
				intent.putExtra("title",
						getResources().getString(R.string.grand_level));
				intent.putExtra("fromapp", "19lou_life");
				startActivityForResult(intent, 3);
			}
		});
		mGoldTask_layout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400737";
				LoadData.getInstance().statisticsDate(statistics, false);
				// Passes the mobile number, which stays empty until a profile fetch supplies a
				// non-empty one.
				Intent intent = new Intent(mMyFragment,
						GoldTasksActivity.class);
				intent.putExtra("mobile", mMobileNumber);
				startActivityForResult(intent, 109);
			}
		});
		mygoldLayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400837";
				LoadData.getInstance().statisticsDate(statistics, false);
				Intent intent = new Intent(
						mMyFragment, LifeMuseumThreadActivity.class);
				intent.putExtra("fromAddress", "我的");
				intent.putExtra("fileName", "result.html");
				intent.putExtra("title", "金币明细");
				intent.putExtra("fromapp", "19lou_life");
				intent.putExtra("isFinishAllActivity", true);
				// Started without a result, so nothing refreshes when the gold details page
				// closes.
				startActivity(intent);
			}
		});

		mGoldMarket_layout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400738";
				LoadData.getInstance().statisticsDate(statistics, false);
				Intent intent = new Intent(mMyFragment,
						LifeMuseumThreadActivity.class);
				intent.putExtra("fromAddress", "我的");
				intent.putExtra("WebUrl",
						"http://www.portal.example/wap/connect?r="
								+ "http://life.portal.example/gold/wap/index.html");
				intent.putExtra("title", getResources()
						.getString(R.string.gold_market));
				intent.putExtra("fromapp", "19lou_life");
				startActivityForResult(intent, 3);
			}
		});
		mySetting.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				// Ignored until a profile fetch has finished, so SettingActivity always gets the
				// mobile number from a completed fetch, or an empty string if the profile had
				// none.
				if (finishTag) {
					statistics.content = "800100";
					LoadData.getInstance().statisticsDate(statistics, false);
					StatService.onEvent(mMyFragment,
							"APP5_我家-设置", "pass", 1);
					StatService.onEvent(mMyFragment,
							"APP5_我家-设置", "eventLabel", 1);

					Intent intent = new Intent(mMyFragment,
							SettingActivity.class);
					intent.putExtra("fromAddress", "我的");
					intent.putExtra("mobile", mMobileNumber);
					startActivityForResult(intent, 114);
				}
			}
		});
		// Identical to the mySetting handler, with the same guard and request 114.
		mySettingLayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				if (finishTag) {
					statistics.content = "800100";
					LoadData.getInstance().statisticsDate(statistics, false);
					StatService.onEvent(mMyFragment,
							"APP5_我家-设置", "pass", 1);
					StatService.onEvent(mMyFragment,
							"APP5_我家-设置", "eventLabel", 1);

					Intent intent = new Intent(mMyFragment,
							SettingActivity.class);
					intent.putExtra("fromAddress", "我的");
					intent.putExtra("mobile", mMobileNumber);
					startActivityForResult(intent, 114);
				}
			}
		});
		myEdit.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400834";
				LoadData.getInstance().statisticsDate(statistics, false);
				initDialog();
			}
		});

		// Same action as myEdit, so either view opens the edit dialog.
		myEditLayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400834";
				LoadData.getInstance().statisticsDate(statistics, false);
				initDialog();
			}
		});

		myFavthread.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "800500";
				LoadData.getInstance().statisticsDate(statistics, false);
				Intent intent = new Intent(mMyFragment, MyFavActivity.class);
				intent.putExtra("fromAddress", "我的");
				startActivity(intent);
			}
		});

		myPostRlayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "800300";
				LoadData.getInstance().statisticsDate(statistics, false);
				StatService.onEvent(mMyFragment,
						"APP5_我家-我的帖子", "pass", 1);
				StatService.onEvent(mMyFragment,
						"APP5_我家-我的帖子", "eventLabel", 1);
				Intent intent = new Intent(mMyFragment, MyPostActivity.class);
				intent.putExtra("fromAddress", "我的");
				startActivity(intent);
			}
		});

		myPhotoRlayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "800306";
				LoadData.getInstance().statisticsDate(statistics, false);
				StatService.onEvent(mMyFragment,
						"APP5_我家-我的随拍照片", "pass", 1);
				StatService.onEvent(mMyFragment,
						"APP5_我家-我的随拍照片", "eventLabel", 1);
				Intent intent = new Intent(mMyFragment, EditDraftActivity.class);
				intent.putExtra("fromAddress", "我的");
				startActivity(intent);
			}
		});
		myOrder_layout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "800800";
				LoadData.getInstance().statisticsDate(statistics, false);
				StatService.onEvent(mMyFragment,
						"APP5_我家-我的订单", "pass", 1);
				StatService.onEvent(mMyFragment,
						"APP5_我家-我的订单", "eventLabel", 1);
				Intent intent = new Intent(mMyFragment,
						LifeMuseumThreadActivity.class);
				intent.putExtra("fromAddress", "我的");
				intent.putExtra("WebUrl",
						"http://www.portal.example/wap/connect?r="
								+ "http://shop.portal.example/wap/myordermanage/list");
				intent.putExtra("title",
						getResources().getString(R.string.my_order));
				intent.putExtra("fromapp", "19lou_life");
				// The order page uses request 1 and the coupon page below uses request 2; the
				// check-in, grade and market pages use 108 and 3.
				startActivityForResult(intent, 1);
			}
		});
		myquan_layout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "800800";
				LoadData.getInstance().statisticsDate(statistics, false);
				StatService.onEvent(mMyFragment,
						"APP5_我家-我的优惠券", "pass", 1);
				StatService.onEvent(mMyFragment,
						"APP5_我家-我的优惠券", "eventLabel", 1);
				Intent intent = new Intent(mMyFragment,
						LifeMuseumThreadActivity.class);
				intent.putExtra("fromAddress", "我的");
				intent.putExtra("WebUrl",
						"http://www.portal.example/wap/connect?r="
								+ "http://shop.portal.example/coupon/wap/order/list");
				intent.putExtra("title",
						getResources().getString(R.string.my_quan));
				intent.putExtra("fromapp", "19lou_life");
				startActivityForResult(intent, 2);
			}
		});
		myFeedRlayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "800900";
				LoadData.getInstance().statisticsDate(statistics, false);
				StatService.onEvent(mMyFragment,
						"APP5_我家-好友动态", "pass", 1);
				StatService.onEvent(mMyFragment,
						"APP5_我家-好友动态", "eventLabel", 1);
				Intent intent = new Intent(mMyFragment, MyFeedActivity.class);
				intent.putExtra("fromAddress", "我的");
				startActivity(intent);
			}
		});

	}

	// 进入相机结束后动作
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result for request 96 with code 19 and non-empty avatarData refetches the profile. The
		// flags are set after execute, but onPostExecute runs later on the UI thread, so
		// setupMyInfoView already sees isChangeInfoBack as true and refreshes only the avatar.
		if (requestCode == 96) {
			if (resultCode == 19) {
				if (data.getStringExtra("avatarData") != null
						&& data.getStringExtra("avatarData").length() > 0) {
					Log.e("avatarData===myACTIVITY",
							data.getStringExtra("avatarData"));
					new GetMyInfoTask().execute();
					isChangeAvatar = true;
					isChangeInfoBack = true;
				}
			}
		}

		// Result code 3 from the check-in page triggers a profile refresh.
		if (requestCode == 108 && resultCode == 3) {
			new GetMyInfoTask().execute();
		}
		if (requestCode == 100 && resultCode == 100) {
			isMsgBack = true;
		}
		// Cancelled results (code 0) stop here; the branches above are checked first, so they
		// still run for their request codes.
		if (resultCode == NONE) {
			return;
		}
		// PHOTOHRAPH
		if (requestCode == PHOTOHRAPH) {
			// The camera wrote the full image to picFile via EXTRA_OUTPUT and returns no data, so
			// the crop starts from that file's URI.
			startPhotoZoom(Uri.fromFile(picFile), PHOTOHRAPH);
		}
		// Gallery and crop results carry their payload in the returned Intent, so both need it to
		// be non-null.
		if (data != null) {
			if (requestCode == PHOTOZOOM) {
				// Crops the image URI that the gallery picker returned.
				startPhotoZoom(data.getData(), PHOTOZOOM);
			}
			if (requestCode == PHOTORESOULT) {
				// Because the crop requested return-data, the cropped bitmap comes back as the
				// "data" extra.
				Bundle extras = data.getExtras();
				if (extras != null) {// 这里是有些拍照后的图片是直接存放到Bundle中的所以我们可以从这里面获取Bitmap图片
					Bitmap photo = extras.getParcelable("data");
					BitmapDrawable bmDrawable = new BitmapDrawable(photo);
					// Any previous temp file is removed before the new bitmap is written to the
					// same fixed path.
					picFileSmall = new File(Setting.PICTURE_TEMP,
							"tmp_photoupload_small.jpg");
					if (picFileSmall != null && picFileSmall.exists()) {
						picFileSmall.delete();
					}
					ImageUtil.saveBitmapToFile(photo, picFileSmall);
					// Uploads the saved file; the drawable is put on screen only after the upload
					// succeeds.
					new UpdateUserInfoTask(bmDrawable).execute(picFileSmall);
				}

			}
		}

	}

	/**
	 * Reads the "checkin" key from the bundled json.txt. An empty config leaves the field
	 * untouched, and a JSONException from bad JSON or a missing key keeps the previous value,
	 * which starts as an empty string.
	 */
	public String getCheckInName() {
		try {
			String jsonStr = CommonUtil.getConfigTxt(mMyFragment, "json.txt");
			if (!"".equals(jsonStr)) {
				JSONObject json_check = new JSONObject(jsonStr);
				checkInName = json_check.getString("checkin");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return checkInName;
	}

	/**
	 * Same pattern as getCheckInName for the "goldMall" key; both parse the file separately.
	 */
	public String getGoldInName() {
		try {
			String jsonStr = CommonUtil.getConfigTxt(mMyFragment, "json.txt");
			if (!"".equals(jsonStr)) {
				JSONObject json_check = new JSONObject(jsonStr);
				mGoldShowName = json_check.getString("goldMall");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mGoldShowName;
	}

	@Override
	public void onResume() {
		// Re-applies the city rows and refetches the profile on every resume. On the first show
		// this runs alongside the fetch started in initMyView, and whichever task's onPostExecute
		// runs last fills the screen.
		ChangeUI();
		new GetMyInfoTask().execute();
		mImageLoader.setESystime();
		super.onResume();
	}

	/**
	 * Builds a new bottom-aligned sheet spanning the screen width on each call and replaces
	 * mDialog, which upDateImg and the option handlers dismiss.
	 */
	final void initDialog() {
		mDialog = new Dialog(mMyFragment, R.style.MyDialog);
		mDialog.setContentView(R.layout.my_edit_dialog);
		Window window = mDialog.getWindow();
		window.setLayout(screen.s_width, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

		mChangeUI = (TextView) mDialog.findViewById(R.id.my_chang);
		mUserInfo = (TextView) mDialog.findViewById(R.id.my_info);
		mCancel = (TextView) mDialog.findViewById(R.id.my_cancel);

		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();

		mChangeUI.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400839";
				LoadData.getInstance().statisticsDate(statistics, false);
				upDateImg();
			}
		});

		mUserInfo.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400840";
				LoadData.getInstance().statisticsDate(statistics, false);
				Intent intent = new Intent();
				intent.setClass(mMyFragment, HisInfoActivity.class);
				// Profile extras are sent only when a response with a user is held; otherwise
				// HisInfoActivity opens with no extras.
				if (getMyInfoResponseData != null
						&& getMyInfoResponseData.getUser() != null) {
					intent.putExtra("birthday",
							getMyInfoResponseData.getUser().getBirthday());
					intent.putExtra("regtime",
							getMyInfoResponseData.getUser().getReg_time());
					intent.putExtra("avatar", getMyInfoResponseData.getUser()
							.getAvatar());
					intent.putExtra("address", getMyInfoResponseData.getUser()
							.getAddress());
					intent.putExtra("sign", getMyInfoResponseData.getUser()
							.getSign());

					intent.putExtra("lifestage", getMyInfoResponseData
							.getUser().getLife_stage());
					intent.putExtra("gender",
							getMyInfoResponseData.getUser().getGender());
				}
				startActivity(intent);
				mDialog.dismiss();
			}
		});

		mCancel.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				statistics.content = "400841";
				LoadData.getInstance().statisticsDate(statistics, false);
				mDialog.dismiss();
			}
		});

	}

	/**
	 * Opens the camera-or-gallery chooser, then closes the edit sheet beneath it.
	 */
	private void upDateImg() {
		showDialog(mMyFragment, "更换背景图", "拍照", "从手机相册选择");
		mDialog.dismiss();
	}

	/**
	 * Shows a centred two-option dialog. The first option starts the camera under PHOTOHRAPH, the
	 * second starts the gallery under PHOTOZOOM, and both close the dialog after launching.
	 */
	public void showDialog(Context context, String title, final String itemText1,
			final String itemText2) {
		final Dialog dialog = new Dialog(context, R.style.Dialog_loading);
		dialog.setCancelable(true);
		View view = LayoutInflater.from(context).inflate(
				R.layout.post_dialog_layout, null);
		TextView dialogTitle = (TextView) view.findViewById(R.id.title);
		dialogTitle.setText(title);
		TextView text1 = (TextView) view.findViewById(R.id.item1Text);
		text1.setText(itemText1);
		text1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The camera writes to a fixed temp path, so any earlier file there is deleted
				// first; onActivityResult later crops this same picFile.
				picFile = new File(Setting.PICTURE_TEMP, "tmp_photoupload.jpg");
				if (picFile != null && picFile.exists()) {
					picFile.delete();
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(picFile));
				startActivityForResult(intent, PHOTOHRAPH);
				dialog.dismiss();
			}
		});
		TextView text2 = (TextView) view.findViewById(R.id.item2Text);
		text2.setText(itemText2);
		text2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						IMAGE_UNSPECIFIED);
				startActivityForResult(intent, PHOTOZOOM);
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Sends the image to the system crop action; its result comes back under PHOTORESOULT
	 * whichever source started it.
	 */
	private void startPhotoZoom(Uri uri, int from) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 2);
		// A 2:1 aspect ratio matches the 260 by 130 output size, since 260 / 130 = 2.
		intent.putExtra("aspectY", 1);

		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 260);
		intent.putExtra("outputY", 130);
		// return-data makes the crop return the bitmap itself in the "data" extra that the
		// PHOTORESOULT branch reads.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTORESOULT);
	}

	/**
	 * Fetches the saved background URL once, from the first onCreateView, and loads it into the
	 * header image.
	 */
	private class GetMobileBgUrlTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			GetMobileBgUrlRequestData getMobileBgUrlRequestData = new GetMobileBgUrlRequestData();
			ApiAccessor accessor = new ApiAccessor(mMyFragment);
			GetMobileBgUrlResponseData getMobileBgUrlResponseData = (GetMobileBgUrlResponseData) accessor
					.execute(getMobileBgUrlRequestData);

			// A null response or an empty URL returns null, so onPostExecute loads nothing and the
			// layout's default image stays.
			if (getMobileBgUrlResponseData != null
					&& getMobileBgUrlResponseData.getBg_url() != null
					&& getMobileBgUrlResponseData.getBg_url().length() > 0) {
				mBgUrl = getMobileBgUrlResponseData.getBg_url();
				return mBgUrl;
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {

			// Loads from mBgUrl, which doInBackground set to the same value as result.
			if (result != null && result.length() > 0) {

				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				String fileName = FileUtil.getFileFullNameByUrl(mBgUrl);
				holder_img.setImageUrl(mBgUrl);
				holder_img.setImageName(fileName);
				holder_img.setImageView(mImgBg);
				mImageLoader.loadImage(holder_img, new OnLoadListener() {

					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
							imageView.setScaleType(ScaleType.CENTER_CROP);
						}
					}
				});

			}

		}

	}

	/**
	 * Saves the uploaded image's URL as the user's background and reports success or failure in an
	 * alert dialog.
	 */
	public class SaveMobileBgUrlTask extends
			AsyncTask<String, Void, Boolean> {
		private ProgressDialog mProgressDialog;
		private SaveMobileBgUrlResponseData saveMobileBgUrlResponseData;

		@Override
		protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(mMyFragment);
			mProgressDialog.setTitle(R.string.app_name);
			mProgressDialog.setMessage(getText(R.string.avatar_loading));
			mProgressDialog.show();

		}

		@Override
		protected Boolean doInBackground(String... params) {
			SaveMobileBgUrlRequestData saveMobileBgUrlRequestData = new SaveMobileBgUrlRequestData();
			ApiAccessor jSONAccessor = new ApiAccessor(mMyFragment, 1);
			// 设置请求参数
			saveMobileBgUrlRequestData.setBgUrl(mOrigUrl);
			saveMobileBgUrlResponseData = (SaveMobileBgUrlResponseData) jSONAccessor
					.execute(saveMobileBgUrlRequestData);
			// Any non-null response counts as success; the response code is not inspected.
			if (saveMobileBgUrlResponseData != null) {
				return true;
			} else {
				return false;
			}

		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The progress dialog is closed before either alert is shown.
			mProgressDialog.dismiss();
			if (result) {
				Dialog dialog = new AlertDialog.Builder(mMyFragment)
						.setCancelable(true)
						.setTitle(R.string.app_name)
						.setMessage(
								getResources().getText(
										R.string.my_background_success))
						.setPositiveButton(R.string.dialog_confirm,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create();
				dialog.show();

			} else {

				Dialog dialog = new AlertDialog.Builder(mMyFragment)
						.setCancelable(true)
						.setTitle(R.string.app_name)
						.setMessage(
								getResources().getText(
										R.string.my_background_failed))
						.setPositiveButton(R.string.dialog_confirm,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create();
				dialog.show();
			}
		}
	}

	/**
	 * Uploads the cropped image file. On success it shows the drawable it was given and hands the
	 * returned URL to SaveMobileBgUrlTask.
	 */
	private class UpdateUserInfoTask extends AsyncTask<File, Void, Long> {
		private BitmapDrawable bmDrawable;

		public UpdateUserInfoTask(BitmapDrawable bmDrawable) {
			this.bmDrawable = bmDrawable;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(mMyFragment);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage(getText(R.string.my_update_bg));
			progressDialog.show();
		}

		@Override
		protected Long doInBackground(File... params) {
			UpdateUserInfoRequestData updateUserInfoRequestData = new UpdateUserInfoRequestData();
			// Only the first file is sent, tagged with the file type "thread".
			updateUserInfoRequestData.setFile(params[0]);
			updateUserInfoRequestData.setFileType("thread");
			ApiAccessor accessor = new ApiAccessor(mMyFragment, 1);
			UpdateUserInfoResponseData updateUserInfoResponseData = (UpdateUserInfoResponseData) accessor
					.execute(updateUserInfoRequestData);
			// Only code 1 counts as success. mOrigUrl is written here, before onPostExecute reads
			// it, so the save task that follows sees it.
			if (updateUserInfoResponseData != null
					&& updateUserInfoResponseData.getCode() == 1) {
				mOrigUrl = updateUserInfoResponseData.getFile().getOrig_url();
				return updateUserInfoResponseData.getCode();
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Long result) {
			progressDialog.dismiss();
			// The null check runs first, so unboxing the Long for the comparison with 1 cannot
			// throw.
			if (result != null && result == 1) {
				mImgBg.setImageDrawable(bmDrawable);
				mImgBg.setScaleType(ScaleType.CENTER_CROP);
				// Saving the URL runs only after the upload has succeeded, since it needs the
				// returned address.
				new SaveMobileBgUrlTask().execute(mOrigUrl);
			}
		}
	}

	/**
	 * Fetches unread message and notice counts, storing the response in its own field for
	 * onPostExecute and tracking progress in GetMyNewMsgNumTaskStatus.
	 */
	private class GetMyNewMsgNumTask extends AsyncTask<Void, Void, Integer> {
		GetMyUnReadMsgNumResponseData getMyUnReadMsgNumResponseData = null;

		@Override
		protected void onPreExecute() {
			GetMyNewMsgNumTaskStatus = 1;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			GetMyUnReadMsgNumRequestData getMyUnReadMsgNumRequestData = new GetMyUnReadMsgNumRequestData();
			ApiAccessor accessor = new ApiAccessor(mMyFragment);
			accessor.setShowSuccessMessage(false);
			getMyUnReadMsgNumResponseData = (GetMyUnReadMsgNumResponseData) accessor
					.execute(getMyUnReadMsgNumRequestData);
			if (getMyUnReadMsgNumResponseData != null) {

				// The four listed codes are passed back as-is, any other response maps to 1, and a
				// null response maps to null.
				if (getMyUnReadMsgNumResponseData.getCode() == 110
						|| getMyUnReadMsgNumResponseData.getCode() == 1000009
						|| getMyUnReadMsgNumResponseData.getCode() == 1000004
						|| getMyUnReadMsgNumResponseData.getCode() == 160432130) {
					// Converts the code to an Integer through its string form; all four listed
					// values fit in an int.
					return Integer.parseInt(String
							.valueOf(getMyUnReadMsgNumResponseData.getCode()));
				} else {
					return 1;
				}
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Parses both counts from strings; for example "3" and "5" give msgNum 3, noticeNum 5
			// and newMsgNumsg 8. A non-numeric count throws NumberFormatException on the UI
			// thread.
			if (result != null && result == 1) {
				GetMyNewMsgNumTaskStatus = 2;
				String msgnumTemp = getMyUnReadMsgNumResponseData.getMessage();
				String noticeNumTemp = getMyUnReadMsgNumResponseData
						.getNotice();
				msgNum = Long.parseLong(msgnumTemp);
				noticeNum = Long.parseLong(noticeNumTemp);
				newMsgNumsg = Integer.parseInt(msgnumTemp)
						+ Integer.parseInt(noticeNumTemp);

			}
		}
	}

	/**
	 * Fetches the profile; it is started from initMyView, onResume and onActivityResult.
	 */
	private class GetMyInfoTask extends AsyncTask<Void, Void, Integer> {
		// Each task keeps its own response; onPostExecute copies it to the fragment's field.
		private GetMyInfoResponseData getMyInfoResponseData = null;

		@Override
		protected Integer doInBackground(Void... params) {
			GetMyInfoRequestData getMyInfoRequestData = new GetMyInfoRequestData();
			ApiAccessor accessor = new ApiAccessor(mMyFragment);
			accessor.setShowSuccessMessage(false);
			// Stored in this task's field. onPostExecute copies it to the fragment's field so the
			// profile dialog can reuse it.
			getMyInfoResponseData = (GetMyInfoResponseData) accessor
					.execute(getMyInfoRequestData);
			// A null response returns null, so onPostExecute only copies the field and leaves the
			// screen and finishTag unchanged.
			if (getMyInfoResponseData != null) {
				if (getMyInfoResponseData.getCode() == 110
						|| getMyInfoResponseData.getCode() == 1000009
						|| getMyInfoResponseData.getCode() == 1000004
						|| getMyInfoResponseData.getCode() == 160432130) {
					return Integer.parseInt(String
							.valueOf(getMyInfoResponseData.getCode()));
				} else {
					return 1;
				}
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			MyFragment.this.getMyInfoResponseData = getMyInfoResponseData;
			if (result != null) {
				finishTag = true;
				// Any of the four listed codes clears the stored user info and opens LoginActivity
				// under request 101 instead of showing the profile.
				if (result != 110 && result != 1000009 && result != 1000004
						&& result != 160432130) {

					if (result == 1) {
						// A birthday longer than 10 characters is cut to its first 10; for example
						// a 19-character value keeps characters 0 to 9.
						if (getMyInfoResponseData != null
								&& getMyInfoResponseData.getUser() != null
								&& getMyInfoResponseData.getUser()
										.getBirthday() != null
								&& getMyInfoResponseData.getUser()
										.getBirthday().length() > 10) {
							getMyInfoResponseData
									.getUser()
									.setBirthday(
											getMyInfoResponseData.getUser()
													.getBirthday()
													.substring(0, 10));
						}
						// The stored mobile number is replaced only by a non-empty value, so an
						// earlier number survives a response without one.
						if (getMyInfoResponseData != null
								&& getMyInfoResponseData.getUser() != null
								&& getMyInfoResponseData.getUser().getMobile() != null
								&& getMyInfoResponseData.getUser().getMobile()
										.length() > 0) {

							mMobileNumber = getMyInfoResponseData.getUser().getMobile();
						}
						// Updates the screen first and then persists the same response, so a
						// database error cannot block the display.
						setupMyInfoView(getMyInfoResponseData);
						updateUserInfo(getMyInfoResponseData);
					}

				} else {
					mApplication.mAppContent.clearUserInfo();
					Intent intent = new Intent();
					intent.setClass(mMyFragment, LoginActivity.class);
					startActivityForResult(intent, 101);
				}
			}
		}
	}

}
