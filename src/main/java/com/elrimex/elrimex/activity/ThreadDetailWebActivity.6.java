package com.elrimex.elrimex.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.view.ResizeLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Thread detail screen. These fields drive the day/night restyling in setDayOrNightUI and the
 * result and navigation choices in onBack.
 */
@SuppressWarnings("deprecation")
public class ThreadDetailWebActivity extends SwipeBackActivity {

	private View dividerTop, divider1, divider2, divider3, divider4, divider5, moreAdmLine;
	private ImageView novelImage, likeButton, shareButton,
			backIcon, collectIcon, authorFilterButton, downImage, emotionImage,
			adminButton, deleteButton, backToTopImage, adviceIcon, addButton, emojiImage,
			bottomBackground, moreDayNightIcon;
	private TextView sendButton, decreaseFontButton,
			commentButton, replyCountText, imageCountText,
			authorText, floorNumberText,
			countText, footerTextLeft, footerLine;
	private EditText replyEdit;
	private View emptyView;
	private LinearLayout footerPanel, titleMoreTab, moreLayout;
	private RelativeLayout bottomBar, bottomBar2, bottomBar3, fontLayout, authorLayout, footerBarRight;
	private FrameLayout frameLayout;
	private ImageView fontLayoutBg, menuImage;

	private long threadId;
	private boolean isAdvThread, isCollected, nightMode, hasAnchor, liked;

	private boolean isLoaded, isPaused;

	private String cityName;

	private Button jumpButton;
	private int favoriteState;
	
	private List<String> imagePaths2;
	
	private String onlineType;

	final int MSG_CAN_REFRESH_OFF;
	final int MSG_OPEN_GROUP;
	
	private boolean favoriting;
	
	private ResizeLayout resizeLayout;

	private void show() {
		// The show-guide flag is cleared before the guide is added, so it appears only once even
		// if the user leaves without tapping it.
		AppGlobals.mAppContent.setShowGuide(false);
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		WindowManager.LayoutParams popParams = new WindowManager.LayoutParams();
		popParams.width = WindowManager.LayoutParams.FILL_PARENT;
		popParams.height = WindowManager.LayoutParams.FILL_PARENT;
		popParams.gravity = Gravity.CENTER_HORIZONTAL;
		final View guideView = getLayoutInflater().inflate(
				R.layout.threaddetailweb_guide_layout, null);
		// The guide fills the frame, and a tap anywhere on it removes it.
		frameLayout.addView(guideView, popParams);
		guideView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				frameLayout.removeView(guideView);
			}
		});
	}

	// Classifies the current connection as "none", "wifi", "2G" or "3G".
	private void getOnlineType() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager mTelephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Without a ConnectivityManager, onlineType keeps whatever value it already had.
		if (cm != null) {
			NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isAvailable()) {
				NetworkInfo netInfo_m = cm
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo.State mobile = null;
				if (netInfo_m != null) {
					mobile = netInfo_m.getState();
				}
				NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
						.getState();
				// Mobile is checked before wifi, so a device with both connected is reported as
				// mobile. "2G" here is only a provisional mobile label that the block below
				// refines.
				if (mobile != null
						&& (mobile.equals(NetworkInfo.State.CONNECTED) || mobile
								.equals(NetworkInfo.State.CONNECTING))) {
					this.onlineType = "2G";
				} else if (wifi.equals(NetworkInfo.State.CONNECTED)
						|| wifi.equals(NetworkInfo.State.CONNECTING)) {
					this.onlineType = "wifi";
				} else {
					// An available network that is neither a connected mobile nor a connected wifi
					// link is provisionally labelled "3G" and goes through the same refinement.
					this.onlineType = "3G";
				}
			} else {
				this.onlineType = "none";
			}
		}

		// Only the mobile labels are refined. GPRS, EDGE and CDMA become "2G"; UMTS, the HSPA
		// variants and EVDO become "3G"; any other network type keeps its provisional label, so a
		// mobile connection of an unlisted type still reports "2G".
		if (onlineType.equals("2G") || onlineType.equals("3G")) {
			if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_GPRS
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EDGE
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_CDMA) {
				onlineType = "2G";
			} else if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA) {
				onlineType = "3G";
			}
		}
	}

	/**
	 * Restyles every view for the day or night palette. All views referenced here must already be
	 * bound, since none is null-checked.
	 */
	public void setDayOrNightUI(boolean day) {
		if (day) {
			resizeLayout
					.setBackgroundResource(R.color.background_base);

			bottomBar3
					.setBackgroundResource(R.drawable.nav_tiezi_bg);

			backIcon.setImageResource(R.drawable.back_green_selector);
			// favoriteState 1 means the thread is collected. The collect icon uses the same
			// drawables in both palettes.
			if (favoriteState == 1) {
				collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
			} else {
				collectIcon.setImageResource(R.drawable.tiezi_collect);
			}

			titleMoreTab.setBackgroundColor(Color.WHITE);
			menuImage.setBackgroundColor(Color.WHITE);
			moreLayout.setBackgroundColor(Color.WHITE);

			// nightMode is separate from the day argument. It picks the more-menu day/night icon
			// and bottomBar2's colour, while day picks the resource set.
			if (!nightMode) {
				moreDayNightIcon
						.setImageResource(R.drawable.tiezi_more_night);
				bottomBar2
						.setBackgroundResource(R.color.index_list);
			} else {
				moreDayNightIcon
						.setImageResource(R.drawable.tiezi_more_day);
				bottomBar2
						.setBackgroundResource(R.color.thread_night_mode);
			}

			downImage
					.setImageResource(R.drawable.tiezi_more_font);
			if (hasAnchor) {
				authorFilterButton
						.setImageResource(R.drawable.tiezi_more_quanbu);
			} else {
				authorFilterButton
						.setImageResource(R.drawable.tiezi_more_louzu);
			}

			// This icon follows isCollected, not favoriteState.
			if (isCollected) {
				backToTopImage
						.setImageResource(R.drawable.tiezi_more_mode1);
			} else {
				backToTopImage
						.setImageResource(R.drawable.tiezi_more_mode2);
			}

			adminButton
					.setImageResource(R.drawable.tiezi_more_adm);
			deleteButton
					.setImageResource(R.drawable.tiezi_more_del);
			emotionImage
					.setImageResource(R.drawable.tiezi_jubao);
			adviceIcon
					.setImageResource(R.drawable.tiezi_more_advice);

			divider1
					.setBackgroundResource(R.color.base_dividing_line);
			divider2
					.setBackgroundResource(R.color.base_dividing_line);
			divider3
					.setBackgroundResource(R.color.base_dividing_line);
			divider4
					.setBackgroundResource(R.color.base_dividing_line);
			divider5
					.setBackgroundResource(R.color.base_dividing_line);

			menuImage
					.setImageResource(R.color.base_dividing_line);
			moreAdmLine
					.setBackgroundResource(R.color.base_dividing_line);

			bottomBar
					.setBackgroundColor(Color.TRANSPARENT);

			bottomBackground
					.setBackgroundResource(R.drawable.tiezi_bottom_bg);

			if (liked) {
				likeButton
						.setImageResource(R.drawable.tiezi_score_zan_selector);
			} else {
				likeButton
						.setImageResource(R.drawable.tiezi_score_selector);
			}

			commentButton
					.setTextColor(getResources().getColor(R.color.login_bind_hint));
			commentButton
					.setBackgroundResource(R.drawable.tiezi_input_bg);
			commentButton
					.setPadding(DensityUtil.dip2px(this, 6.0f), 0, 0, 0);

			replyCountText
					.setTextColor(getResources().getColor(R.color.login_bind_hint));
			replyEdit.setTextColor(Color.BLACK);
			replyEdit
					.setBackgroundResource(R.drawable.tiezi_input_bg);
			replyEdit.setPadding(DensityUtil.dip2px(this, 6.0f), 0,
					DensityUtil.dip2px(this, 6.0f), 0);
			replyEdit.setHintTextColor(getResources().getColor(R.color.login_bind_hint));

			shareButton
					.setImageResource(R.drawable.threadshare_selector);
			dividerTop
					.setBackgroundResource(R.color.base_dividing_line);
			emptyView.setBackgroundColor(Color.WHITE);

			// The send button is highlighted only once getStringBytes gives at least 4 for the
			// reply text; below that it is shown dimmed.
			if (getStringBytes(replyEdit.getText().toString()) >= 4) {
				sendButton.setTextColor(Color.WHITE);
				sendButton
						.setBackgroundResource(R.drawable.tiezi_send_hastext);
			} else {
				sendButton.setTextColor(Color.parseColor("#817F7F"));
				sendButton
						.setBackgroundResource(R.drawable.tiezi_send);

			}

			imageCountText
					.setBackgroundResource(R.drawable.tiezi_notice);
			addButton.setImageResource(R.drawable.picture_selector);
			emojiImage.setImageResource(R.drawable.express_selector);

			fontLayout.setBackgroundColor(Color.TRANSPARENT);
			fontLayoutBg
					.setBackgroundResource(R.drawable.tiezi_bottom_bg);
			authorText
					.setBackgroundResource(R.drawable.tiezi_line_bottom);
			decreaseFontButton.setTextColor(Color.BLACK);
			floorNumberText.setTextColor(Color.BLACK);

			authorLayout.setBackgroundColor(Color.TRANSPARENT);
			footerPanel
					.setBackgroundResource(R.drawable.tiezi_bottom_bg);
			footerBarRight
					.setBackgroundResource(R.drawable.tiezi_bottom_bg);
			footerLine
					.setBackgroundResource(R.drawable.tiezi_line_bottom);
			footerTextLeft.setTextColor(Color.BLACK);
			countText.setTextColor(Color.BLACK);

			novelImage
					.setImageResource(R.drawable.tiezi_content_xiaoshuo);
			jumpButton.setBackgroundResource(R.drawable.tiezi_jump);

		} else {
			resizeLayout.setBackgroundColor(Color.parseColor("#1E2A29"));
			
			bottomBar3
					.setBackgroundResource(R.drawable.night_nav_tiezi_bg);

			backIcon.setImageResource(R.drawable.back_green_selector);
			if (favoriteState == 1) {
				collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
			} else {
				collectIcon.setImageResource(R.drawable.tiezi_collect);
			}
			titleMoreTab.setBackgroundColor(Color.rgb(60, 60, 60));
			menuImage.setBackgroundColor(Color.rgb(60, 60, 60));
			moreLayout.setBackgroundColor(Color.rgb(60, 60, 60));

			if (!nightMode) {
				moreDayNightIcon
						.setImageResource(R.drawable.night_tiezi_more_night);
				bottomBar2
						.setBackgroundResource(R.color.index_list);
			} else {
				moreDayNightIcon
						.setImageResource(R.drawable.night_tiezi_more_day);
				bottomBar2
						.setBackgroundResource(R.color.thread_night_mode);
			}

			downImage
					.setImageResource(R.drawable.night_tiezi_more_font);
			if (hasAnchor) {
				authorFilterButton
						.setImageResource(R.drawable.night_tiezi_more_quanbu);
			} else {
				authorFilterButton
						.setImageResource(R.drawable.night_tiezi_more_louzu);
			}

			if (isCollected) {
				backToTopImage
						.setImageResource(R.drawable.night_tiezi_more_mode1);
			} else {
				backToTopImage
						.setImageResource(R.drawable.night_tiezi_more_mode2);
			}

			adminButton
					.setImageResource(R.drawable.night_tiezi_more_adm);
			deleteButton
					.setImageResource(R.drawable.night_tiezi_more_del);
			emotionImage
					.setImageResource(R.drawable.night_tiezi_jubao);
			adviceIcon
					.setImageResource(R.drawable.night_tiezi_more_advice);

			divider1
					.setBackgroundResource(R.color.night_base_dividing_line);
			divider2
					.setBackgroundResource(R.color.night_base_dividing_line);
			divider3
					.setBackgroundResource(R.color.night_base_dividing_line);
			divider4
					.setBackgroundResource(R.color.night_base_dividing_line);
			divider5
					.setBackgroundResource(R.color.night_base_dividing_line);
			menuImage
					.setImageResource(R.color.night_base_dividing_line);
			moreAdmLine
					.setBackgroundResource(R.color.night_base_dividing_line);

			bottomBar
					.setBackgroundColor(Color.rgb(60, 60, 60));
			bottomBackground
					.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);

			if (liked) {
				likeButton
						.setImageResource(R.drawable.tiezi_shuru_liked_n);
			} else {
				likeButton
						.setImageResource(R.drawable.tiezi_score_night_selector);
			}

			commentButton
					.setTextColor(getResources().getColor(R.color.night_base_text));
			commentButton
					.setBackgroundResource(R.drawable.tiezi_input_night_bg);
			commentButton
					.setPadding(DensityUtil.dip2px(this, 6.0f), 0, 0, 0);

			replyCountText
					.setTextColor(getResources().getColor(R.color.night_base_text));
			replyEdit.setTextColor(Color.WHITE);
			replyEdit
					.setBackgroundResource(R.drawable.tiezi_input_night_bg);
			replyEdit.setPadding(DensityUtil.dip2px(this, 6.0f), 0,
					DensityUtil.dip2px(this, 6.0f), 0);
			replyEdit.setHintTextColor(getResources().getColor(R.color.night_base_text));

			shareButton
					.setImageResource(R.drawable.threadshare_night_selector);
			dividerTop
					.setBackgroundResource(R.color.night_base_dividing_line);
			emptyView
					.setBackgroundColor(Color.rgb(60, 60, 60));

			if (getStringBytes(replyEdit.getText().toString()) >= 4) {
				sendButton.setTextColor(Color.WHITE);
				sendButton
						.setBackgroundResource(R.drawable.tiezi_send_hastext);
			} else {
				// In the night set both states use the same send background; only the text colour
				// changes, to white at alpha 0x30.
				sendButton
						.setTextColor(Color.parseColor("#30FFFFFF"));
				sendButton
						.setBackgroundResource(R.drawable.tiezi_send_hastext);
			}

			imageCountText
					.setBackgroundResource(R.drawable.tiezi_notice);
			addButton
					.setImageResource(R.drawable.night_tiezi_add);
			emojiImage
					.setImageResource(R.drawable.night_tiezi_expression);

			fontLayout.setBackgroundColor(Color.rgb(60, 60, 60));
			fontLayoutBg
					.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
			authorText
					.setBackgroundResource(R.drawable.night_tiezi_line_bottom);
			decreaseFontButton.setTextColor(Color.WHITE);
			floorNumberText.setTextColor(Color.WHITE);

			authorLayout.setBackgroundColor(Color.rgb(60, 60, 60));
			footerPanel
					.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
			footerBarRight
					.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
			footerLine
					.setBackgroundResource(R.drawable.night_tiezi_line_bottom);
			footerTextLeft.setTextColor(Color.WHITE);
			countText.setTextColor(Color.WHITE);

			novelImage
					.setImageResource(R.drawable.night_tiezi_content_xiaoshuo);
			jumpButton.setBackgroundResource(R.drawable.night_tiezi_jump);

		}
	}

	private void onBack() {
		// RESULT_OK is set when content has loaded. For non-advert threads it is also set when the
		// activity was paused.
		if (isLoaded) {
			setResult(RESULT_OK);
		}
		// An advert thread returns to MenuFragmentActivity on menu 0 and finishes here. Other
		// threads go through favNovelThreads instead.
		if (isAdvThread) {
			Intent intent = new Intent();
			intent.setClass(ThreadDetailWebActivity.this,
					MenuFragmentActivity.class);
			intent.putExtra("INTENT_SELECT_MENU", 0);
			startActivity(intent);
			finish();
		} else {
			if (isPaused) {
				setResult(RESULT_OK);
			}
			favNovelThreads();
		}
		// The exit animation applies on both paths.
		overridePendingTransition(0, R.anim.thred_detail_out);
	}

	/**
	 * Returns the current user's gold as stored in the local database.
	 */
	private int getUserGoldForDB() {
		int gold;
		// User id 0 means nobody is logged in and yields -1. A failed database query yields 0, so
		// callers can tell the two apart.
		if (0 == AppGlobals.mAppContent.getUserId()) {
			gold = -1;
		} else {
			try {
				gold = new MyInfoResponseDataDao(getHelper()).uid_query(
						String.valueOf(AppGlobals.mAppContent.getUserId()))
						.getGold();
			} catch (SQLException e) {
				gold = 0;
				e.printStackTrace();
			}
		}
		return gold;
	}

	/**
	 * With no user logged in, this opens the login screen under request code 10 and returns false.
	 * Callers must stop the pending action.
	 */
	private boolean isLogin() {
		if (AppGlobals.mAppContent.getUserId() == 0) {
			Intent intent = new Intent();
			intent.setClass(this, OtherWayLoginActivity.class);
			intent.putExtra("flag", 1);
			startActivityForResult(intent, 10);
			return false;
		}
		return true;
	}

	private void goToPhotoDetail(int position) {
		Intent intent = new Intent(ThreadDetailWebActivity.this,
				ViewPagerActivity.class);

		// imagePaths2 must actually be an ArrayList, or this cast throws ClassCastException. The
		// viewer's result comes back under request code 8.
		intent.putStringArrayListExtra("postPath",
				(ArrayList<String>) this.imagePaths2);
		intent.putExtra("position", position);

		startActivityForResult(intent, 8);
	}

	private void setImgNub() {
		// An empty path list hides the count badge instead of showing "0".
		if (imagePaths2.size() == 0) {
			imageCountText.setVisibility(View.GONE);
		} else {
			imageCountText.setVisibility(View.VISIBLE);
			imageCountText.setText(String.valueOf(imagePaths2.size()));
		}
	}

	private class CancelCollectTask extends AsyncTask<Long, Integer, Boolean> {
		@Override
		protected void onPreExecute() {
			// favoriting stays true from here until onCancelFavoriteResult runs on the UI thread.
			favoriting = true;
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Long... params) {
			return cancelFavorite(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onCancelFavoriteResult(result);
		}

		/**
		 * Runs on the worker thread. The Long params are ignored; the request is built from the
		 * threadId and cityName fields.
		 */
		protected Boolean cancelFavorite(Long... params) {
			DeMyFavThreadRequestData reqData = new DeMyFavThreadRequestData();
			reqData.setDominCity(cityName);
			reqData.setTids(String.valueOf(threadId));

			RequestSender sender = new RequestSender(
					ThreadDetailWebActivity.this);
			String resultDataStr = sender.request(reqData);

			// Any non-null response counts as success; the body is not inspected.
			if (resultDataStr == null) {
				return false;
			} else {
				return true;
			}
		}

		protected void onCancelFavoriteResult(Boolean result) {
			favoriting = false;
			// On failure nothing changes: favoriteState keeps its value and no toast is shown.
			if (result) {
				Toast.makeText(ThreadDetailWebActivity.this, "取消收藏成功",
						Toast.LENGTH_SHORT).show();
				favoriteState = 0;
				// Both branches set the same drawable.
				if (!nightMode) {
					collectIcon
							.setImageResource(R.drawable.tiezi_collect);
				} else {
					collectIcon
							.setImageResource(R.drawable.tiezi_collect);
				}
			}
		}

	}

	class ShareImageAdapter extends BaseAdapter {
		List<ShareImageItem> items;

		public ShareImageAdapter(List<ShareImageItem> items) {
			this.items = items;
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		/**
		 * The item id is just the position.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled; only the image background is reset for each position.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.share_img,
						null);
			}

			ImageView iv = (ImageView) convertView
					.findViewById(R.id.shareImage);
			iv.setBackgroundResource(items.get(position).getResourceId());
			return convertView;
		}

	}

}
