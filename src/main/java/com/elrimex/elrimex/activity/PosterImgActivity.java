/*
 * Builds and shares a poster screen for one item: the poster's data arrives as intent extras, and
 * the screen shows a QR code, the avatar, the name, the title and a background image with a
 * blurred copy behind it. The poster list's first height, clamped to fixed bounds, sets the
 * background and avatar sizes. A random-pick button swaps the background. Save and share buttons
 * capture the window through takeScreenShot, which hides the controls and crops the status bar
 * using notch detection, then store the image or hand it to Share. A PosterEvent carrying
 * "success" closes the screen.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.BitmapTool;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.SharePosterLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.PosterImgListData;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.PosterEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are filled in a fixed order during onCreate: init reads the extras, then setMetrics sets
 * the screen flags, then createView and the click handlers read them.
 */
@SuppressWarnings("deprecation")
public class PosterImgActivity extends BaseFragmentActivity {
	private SharePosterLayoutBinding mBinding;
	private int width;
	/**
	 * Plain QR bitmap encoding mUrl at QRSIZE pixels; the view shows a composited copy with the
	 * icon drawn on it.
	 */
	public Bitmap qrCodeBitmap = null;
	private String mTitle;
	/**
	 * Built from mTid and, after a background change, the picked index; for example tid 42 with
	 * index 3 gives "app_poster_42_3.jpg".
	 */
	private String mSaveUrl = "";
	private String mUsername = "";
	private String mUrl = "";
	private String mLogoUrl = "";
	private IWXAPI api;
	/**
	 * Set to true by the save button and false by each share button.
	 */
	private boolean isSHowToast = true;
	public File tempFile;
	private String mPicPath = "";
	/**
	 * Side length in pixels of 120dp, set in onCreate before createView; it stays 0 until then.
	 */
	private int QRSIZE = 0;
	private long mTid = 0;
	private ArrayList<PosterImgListData> mPosterListData;
	/**
	 * True when the display is under 1800 pixels tall, which caps the background at 300dp.
	 */
	private boolean mSmallMobile = false;
	public Screen screen;
	public static final String APP_ID = AppContent.WEIXIN_APP_ID;

	public static final String posterDefaultBg1 = "https://img.example/poster/default_bg_1.jpg";
	public static final String posterDefaultBg2 = "https://img.example/poster/default_bg_2.jpg";
	public static final String posterDefaultBg3 = "https://img.example/poster/default_bg_3.jpg";
	public static final String posterDefaultBg4 = "https://img.example/poster/default_bg_4.jpg";
	public static final String posterDefaultBg5 = "https://img.example/poster/default_bg_5.jpg";

	/**
	 * Fallback backgrounds used when the poster list is empty: createView takes entry 0, and the
	 * random pick maps 1..5 onto entries 0..4.
	 */
	public String[] defaultBg = new String[] {
			posterDefaultBg1,
			posterDefaultBg2,
			posterDefaultBg3,
			posterDefaultBg4,
			posterDefaultBg5
	};

	/**
	 * Reads an integer system property by reflection, passing 0 as the default, so a missing key
	 * and any caught reflective failure both return 0.
	 */
	public static int getInt(String key, Activity activity) {
		try {
			ClassLoader cl = activity.getClassLoader();
			@SuppressWarnings("rawtypes")
			Class SystemProperties = cl.loadClass("android.os.SystemProperties");
			//参数类型
			@SuppressWarnings("rawtypes")
			Class[] typeArgs = new Class[2];
			typeArgs[0] = String.class;
			typeArgs[1] = int.class;
			@SuppressWarnings("unchecked")
			Method get = SystemProperties.getMethod("getInt", typeArgs);
			//参数
			Object[] valueArgs = new Object[2];
			valueArgs[0] = key;
			valueArgs[1] = new Integer(0);
			// getInt is static, so the class object passed as receiver is ignored; the boxed
			// result is unboxed to int.
			return (int)get.invoke(SystemProperties, valueArgs);
		} catch (ClassNotFoundException e) {
			LoggerUtil.error(e);
		} catch (NoSuchMethodException e) {
			LoggerUtil.error(e);
		} catch (IllegalAccessException e) {
			LoggerUtil.error(e);
		} catch (IllegalArgumentException e) {
			LoggerUtil.error(e);
		} catch (InvocationTargetException e) {
			LoggerUtil.error(e);
		}
		return 0;
	}

	/**
	 * Any exception, including the class not existing, leaves ret false, and the return in finally
	 * always yields ret.
	 */
	private static boolean hasNotchHw(Activity activity) {
		boolean ret = false;
		try {
			ClassLoader cl = activity.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (Exception e) {
			// not a Huawei notch device
		} finally {
			return ret;
		}
	}

	/**
	 * From API 28 a non-empty list of cutout bounding rects means a notch. When the insets or
	 * cutout are null, or the API level is older, the check falls back on the manufacturer name,
	 * and only four names get a vendor-specific probe.
	 */
	public static boolean hasNotchInScreen(Activity activity) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
			if (windowInsets != null) {
				@SuppressLint("RestrictedApi") DisplayCutout displayCutout = windowInsets.getDisplayCutout();
				if (displayCutout != null) {
					List<Rect> rects = displayCutout.getBoundingRects();
					if (rects != null && rects.size() > 0) {
						return true;
					}
				}
			}
		}
		// An empty manufacturer string ends the check with false, without calling
		// equalsIgnoreCase.
		String manufacturer = Build.MANUFACTURER;
		if (StringUtils.isEmpty(manufacturer)) {
			return false;
		}
		if (manufacturer.equalsIgnoreCase("HUAWEI")) {
			return hasNotchHw(activity); // 判断华为是否刘海屏
		} else if (manufacturer.equalsIgnoreCase("xiaomi")) {
			return hasNotchXiaoMi(activity); // 判断小米是否刘海屏
		} else if (manufacturer.equalsIgnoreCase("oppo")) {
			return hasNotchOPPO(activity); // 判断OPPO是否刘海屏
		} else if (manufacturer.equalsIgnoreCase("vivo")) {
			return hasNotchVIVO(); // 判断VIVO是否刘海屏
		} else {
			return false;
		}
	}

	@SuppressWarnings("deprecation")
	private static boolean hasNotchOPPO(Activity activity) {
		// Relies only on a package manager system feature flag, with no reflection.
		return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}

	@SuppressLint("PrivateApi")
	private static boolean hasNotchVIVO() {
		boolean ret = false;
		try {
			Class FtFeature = Class.forName("android.util.FtFeature");
			Method get = FtFeature.getMethod("isFeatureSupport", int.class);
			// Calls the static method by reflection with the feature id as given; any failure is
			// logged and yields false.
			ret = (boolean)get.invoke(FtFeature, 0x00000020);
		} catch (Exception e) {
			LoggerUtil.error(e);
		} finally {
			return ret;
		}
	}

	private static boolean hasNotchXiaoMi(Activity activity) {
		int resultCode = getInt("ro.miui.notch", activity);
		// A property value of exactly 1 means a notch; the 0 returned for a missing property or a
		// failure reads as none.
		return resultCode == 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.share_poster_layout);
		// Registered here so onEvent can close the screen; onDestroy unregisters it.
		EventBus.getDefault().register(this);

		// The messaging SDK client is created and registered with APP_ID before any share button
		// can be pressed.
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);
		api.registerApp(APP_ID);
		QRSIZE = CommonUtil.dp2px(this, 120);
		// init must run before setMetrics and createView, since both read mPosterListData;
		// setMetrics must precede createView because mSmallMobile picks the sizes.
		init();
		setMetrics();
		createView();
		setOnClickListener();
	}

	/**
	 * Saves the whole captured screen image to public storage and shows a toast only when a Uri
	 * comes back.
	 */
	private void saveQrCodePicture(Bitmap bitmap) {
		Uri path = ImgUtils.saveImgToPublic(bitmap);
		if(path != null) ToastShow.show(this, "保存成功");
	}

	/**
	 * Description 设置头像marginTop距离
	 *
	 * @param dp margin in dp
	 */
	private void setAavtarMarginTop(float dp) {
		// Sets only the top margin and zeroes the other three; the cast requires introTop to sit
		// in a ConstraintLayout.
		ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.introTop.getLayoutParams();
		lp.setMargins(0,CommonUtil.dp2px(this,dp),0,0);
		mBinding.introTop.setLayoutParams(lp);
	}

	/**
	 * Description 设置分享背景高度
	 * @param dp height in dp
	 */
	private void setShareBgHeight(float dp) {
		ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.shareBg.getLayoutParams();
		lp.height = CommonUtil.dp2px(this,dp);
		mBinding.shareBg.setLayoutParams(lp);
	}

	/**
	 * The extra keys must match those read in init; the poster list travels as a serializable
	 * ArrayList.
	 */
	public static void start(Context context, String logo, String username, String title, String url, long tid,
							 ArrayList<PosterImgListData> posterListData) {
		Intent intent = new Intent(context, PosterImgActivity.class);
		intent.putExtra("avatar", logo);
		intent.putExtra("username", username);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("tid", tid);
		intent.putExtra("posterData", posterListData);
		context.startActivity(intent);
	}

	public void createView() {
		try {
			// The QR code is built only for a non-empty URL; an exception while building it is
			// logged, and the texts and avatar below are still set.
			if (!mUrl.equals("")) {
				qrCodeBitmap = BitmapTool.Create2DCode(mUrl, QRSIZE);
				Bitmap org_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.er_icon);
				// Scales the icon to 50 by 50 before combining it with the QR bitmap.
				Bitmap bitmap = BitmapTool.create2DCode19Lou(qrCodeBitmap,
						BitmapTool.zoomImage(org_bitmap, 50, 50));
				mBinding.erweiIcon.setImageBitmap(bitmap);
			}
		} catch (Exception e) {
			LoggerUtil.error(e);
		}
		mBinding.name.setText(mUsername);
		mBinding.brief.setText(mTitle);
		NearByHelper.loadAvatar(mBinding.hisAvatar, mLogoUrl);

		// The default save name has no index suffix, unlike the names the random pick builds.
		mSaveUrl = "app_poster_" + mTid + ".jpg";

		// The first poster's height, in dp, is clamped: a small screen caps it at 300, otherwise
		// above 400 becomes 400 and below 200 becomes 200. The avatar margin is always height
		// minus 10. For example "250" gives 250 and 240, while "500" on a small screen gives 300
		// and 290.
		if(mPosterListData.size() > 0) {
			if (mSmallMobile && Integer.parseInt(mPosterListData.get(0).getHeight()) > 300) {
				setShareBgHeight(300);
				setAavtarMarginTop(290);
			} else if (Integer.parseInt(mPosterListData.get(0).getHeight()) > 400) {
				setShareBgHeight(400);
				setAavtarMarginTop(390);
			} else if (Integer.parseInt(mPosterListData.get(0).getHeight()) < 200) {
				setShareBgHeight(200);
				setAavtarMarginTop(190);
			} else {
				setShareBgHeight(Integer.parseInt(mPosterListData.get(0).getHeight()));
				setAavtarMarginTop(Integer.parseInt(mPosterListData.get(0).getHeight()) - 10);
			}

			NearByHelper.loadImage(mBinding.shareBg, mPosterListData.get(0).getUrl());
			// The same image is loaded twice: sharp into shareBg and blurred with radius 25 and
			// sampling 3 into itemBg.
			Glide.with(this).load(mPosterListData.get(0).getUrl())
				.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(mBinding.itemBg);
		} else {
			// With no posters, fixed heights of 300 or 350dp are used with the default first
			// background.
			if (mSmallMobile) {
				setShareBgHeight(300);
				setAavtarMarginTop(290);
			} else {
				setShareBgHeight(350);
				setAavtarMarginTop(340);
			}
			NearByHelper.loadImage(mBinding.shareBg, defaultBg[0]);
			Glide.with(this).load(defaultBg[0])
				.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(mBinding.itemBg);
		}
	}

	public void init() {
		mLogoUrl = this.getIntent().getStringExtra("avatar");
		mUsername = this.getIntent().getStringExtra("username");
		mTitle = this.getIntent().getStringExtra("title");
		mUrl = this.getIntent().getStringExtra("url");
		mTid = this.getIntent().getLongExtra("tid", 0);
		mPosterListData = (ArrayList<PosterImgListData>) this.getIntent().getSerializableExtra("posterData");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		UMShareAPI.get(this).release();
	}

	/**
	 * Runs on the main thread and finishes only when the message equals "success".
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PosterEvent event) {
		if(event != null && event.getMessage() != null && "success".equals(event.getMessage())) {
			finish();
		}
	}

	public void setMetrics() {
		screen = CommonUtil.getScreen(this);
		DisplayMetrics dm = new DisplayMetrics();
		// Uses raw pixel dimensions of the default display; width is kept, and height only sets
		// the small-screen flag.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		int height = dm.heightPixels;

		if(height < 1800) {
			mSmallMobile = true;
		}

		// With exactly one poster the change button is hidden, since a random pick could only
		// repeat it.
		if(mPosterListData.size()==1){
			mBinding.bgChange.setVisibility(View.GONE);
		}
	}

	public void setOnClickListener() {

		mBinding.bgChange.setOnClickListener(v -> {
			setStatistics("990012");
			if(mPosterListData.size() > 0) {
				int max = mPosterListData.size();
				// Math.random() gives a value in [0,1), so the index falls in 1..max; for example
				// max 3 and 0.7 give 3.1, truncated to 3, which reads get(2).
				int index = (int) (Math.random() * max + 1);
				mSaveUrl = "app_poster_" + mTid + "_" + index + ".jpg";
				if (mSmallMobile && Integer.parseInt(mPosterListData.get(index-1).getHeight()) > 300) {
					setShareBgHeight(300);
					setAavtarMarginTop(290);
				} else if (Integer.parseInt(mPosterListData.get(index-1).getHeight()) > 400) {
					setShareBgHeight(400);
					setAavtarMarginTop(390);
				} else if (Integer.parseInt(mPosterListData.get(index-1).getHeight()) < 200) {
					setShareBgHeight(200);
					setAavtarMarginTop(190);
				} else {
					setShareBgHeight(Integer.parseInt(mPosterListData.get(index-1).getHeight()));
					setAavtarMarginTop(Integer.parseInt(mPosterListData.get(index-1).getHeight()) - 10);
				}

				NearByHelper.loadImage(mBinding.shareBg, mPosterListData.get(index - 1).getUrl());
				Glide.with(this).load(mPosterListData.get(index - 1).getUrl())
					.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
					.into(mBinding.itemBg);
			} else {
				if (mSmallMobile) {
					setShareBgHeight(300);
					setAavtarMarginTop(290);
				} else {
					setShareBgHeight(350);
					setAavtarMarginTop(340);
				}
				// Same formula over the five defaults, giving 1..5 and entries 0..4.
				int index = (int) (Math.random() * 5 + 1);
				mSaveUrl = "app_poster_" + mTid + "_" + index + ".jpg";
				NearByHelper.loadImage(mBinding.shareBg, defaultBg[index - 1]);
				Glide.with(this).load(defaultBg[index - 1])
					.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
					.into(mBinding.itemBg);
			}
		});

		mBinding.cancel.setOnClickListener(v -> {
			finish();
		});

		mBinding.llShareSave.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				// The save runs only when the storage permission callback reports true; returning
				// null satisfies the callback's return type.
				PermissionUtil.getPermissionWithExplain(PosterImgActivity.this, PermissionUtil.INSTANCE.getStorage(), r -> {
					if(r) {
						isSHowToast = true;
						saveQrCodePicture(takeScreenShot(PosterImgActivity.this, mBinding));

						setStatistics("990013");
						// Restores the share row that takeScreenShot hid; bgChange stays hidden.
						mBinding.llShareLayout.setVisibility(View.VISIBLE);
					}
					return null;
				});
			}
		});

		mBinding.llShareWx.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				setStatistics("990014");
				isSHowToast = false;

				Share share = new Share(PosterImgActivity.this);
				// The share buttons differ only in the statistics code and the channel number 1, 2
				// or 3 passed to ShareCode. The capture happens before the share row is shown
				// again.
				share.ShareCode(1, takeScreenShot(PosterImgActivity.this, mBinding));

				mBinding.llShareLayout.setVisibility(View.VISIBLE);
			}
		});

		mBinding.llSharePyq.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				setStatistics("990015");
				isSHowToast = false;

				Share share = new Share(PosterImgActivity.this);
				share.ShareCode(2, takeScreenShot(PosterImgActivity.this, mBinding));

				mBinding.llShareLayout.setVisibility(View.VISIBLE);
			}
		});

		mBinding.llShareQq.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				setStatistics("990016");
				isSHowToast = false;

				Share share = new Share(PosterImgActivity.this);
				share.ShareCode(3, takeScreenShot(PosterImgActivity.this, mBinding));

				mBinding.llShareLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	// 获取指定Activity的截屏
	public Bitmap takeScreenShot(Activity activity, SharePosterLayoutBinding binding){
		// Both control rows are hidden first so they are absent from the captured bitmap.
		binding.bgChange.setVisibility(View.GONE);
		binding.llShareLayout.setVisibility(View.GONE);
		//UI绘制后，View.getDrawingCache()才能取到内容
		View view = activity.getWindow().getDecorView();
		// The drawing cache of the whole decor view supplies the bitmap, so the capture reflects
		// the window as last drawn.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap b1 = view.getDrawingCache();
		// 获取状态栏高度
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible display frame is taken as the status bar height, where the crop
		// starts.
		int statusBarHeight = frame.top;
		int w = activity.getWindowManager().getDefaultDisplay().getWidth();
		int h = activity.getWindowManager().getDefaultDisplay().getHeight();
		// 去掉状态栏截屏
		Bitmap bResult = null;
		boolean isNotchInScreen = hasNotchInScreen(this);
		if(isNotchInScreen){
			// On notch screens the crop keeps the full display height h, as far as the bitmap
			// reaches below the status bar, instead of subtracting the status bar.
			bResult = Bitmap.createBitmap(b1, 0, statusBarHeight, w, Math.min(h, b1.getHeight() - statusBarHeight));
		} else {
			// Keeps rows from the status bar down; for example h 2000 and status bar 60 crop 1940
			// rows starting at y 60.
			bResult = Bitmap.createBitmap(b1, 0, statusBarHeight, w, h - statusBarHeight);
		}
		// Called only after cropping, because the crop reads its pixels from b1.
		view.destroyDrawingCache();
		return bResult;
	}

}
