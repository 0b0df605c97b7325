package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.LoveAndVisitActivity;
import com.elrimex.elrimex.communication.data.WebActionObject;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class WebOpenJavaScriptInterface {

	private Context mContext;
	private View view;
	public String APP_ID = AppContent.WEIXIN_APP_ID;
	/** 微信支付商户id */
	public String PARTNER_ID = AppContent.WEIXIN_PARTNER_ID;
	private IWXAPI api;
	private int screenWidth = 0;
	public Screen screen;
	public TextView textView;
	private View mRightBtn = null;
	private WebView mWebView = null;
	private BaseFragmentActivity mActivity;

	private List<WebActionObject> mPopupWindowList = null;
	private GroupAdapter mPopupWindowAdapter = null;

	private final int mRequestCode = 200;
	private boolean isRefresh = false;
	private boolean isFinish = false;
	private boolean isAdv = false;
	private String fromapp = "";
	private String contextTitle = "";
	private final int LOCATION_COUTNS = 0;
	private String mUrl = "";
	private RegisterCaptchaTask registerCaptchaTask = null;
	private String bussinessId = "";
	private String statisticsOfAnyMessage = null;
	private final String mStatisticalCode = "";
	private String stringValues = "";
	private String goBackDoJs = "";

	public WebOpenJavaScriptInterface(Context c, WebView webView) {
		mContext = c;
		mActivity = (BaseFragmentActivity) c;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		mWebView = webView;
	}

	public WebOpenJavaScriptInterface(Context c, WebView webView, Button rightBtn) {
		mContext = c;
		mActivity = (BaseFragmentActivity) c;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		mRightBtn = rightBtn;
		mWebView = webView;
	}

	public WebOpenJavaScriptInterface(Context c) {
		mContext = c;
		mActivity = (BaseFragmentActivity) c;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
	}

	public WebOpenJavaScriptInterface(Context c, WebView webView, View rightBtn, String title) {
		mContext = c;
		mActivity = (BaseFragmentActivity) c;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		mRightBtn = rightBtn;
		mWebView = webView;
		contextTitle = title;
	}

	@JavascriptInterface
	public void createWebPage(String _title, String _url, String _goBack) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", _title);
		bundle.putString("url", _url);
		bundle.putString("goBack", _goBack);
		message.what = 2;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void createRightIconButton(String _type, String _stringJson,
			String _rightBtnBg) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("type", _type);
		bundle.putString("stringJson", _stringJson);
		bundle.putString("rightBtnBg", _rightBtnBg);
		message.what = 15;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public boolean showLoginView(String _stringJson) {

		if (LoginUser.getUserId() == 0) {

			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("stringJson", _stringJson);
			message.what = 27;
			message.setData(bundle);
			mHandler.sendMessage(message);

			return true;
		}

		if (mWebView != null) {
			mWebView.loadUrl("javascript:setSid()");
		}

		return false;
	}

	/**
	 * 分享，带type参数
	 * 
	 * @param title
	 *            分享标题
	 * @param link
	 *            分享链接
	 * @param desc
	 *            分享描述
	 * @param img_url
	 *            分享缩略图
	 * @param type
	 *            分享类型
	 */
	@JavascriptInterface
	public void share(String title, String link, String desc, String img_url,
			String type) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("link", link);
		bundle.putString("desc", desc);
		bundle.putString("img_url", img_url);
		bundle.putString("type", type);
		message.what = 1;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void share(String title, String link, String desc, String img_url) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("link", link);
		bundle.putString("desc", desc);
		bundle.putString("img_url", img_url);
		message.what = 1;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void share(String title, String link, String desc, String img_url,
			String type, String channel, String miniCode, String miniPath,
			String miniIcon) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("link", link);
		bundle.putString("desc", desc);
		bundle.putString("img_url", img_url);
		bundle.putString("type", type);
		bundle.putString("channel", channel);
		bundle.putString("miniCode", miniCode);
		bundle.putString("miniPath", miniPath);
		bundle.putString("miniIcon", miniIcon);
		message.what = 1;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * 打开页面
	 * 
	 * @param _title
	 *            标题
	 * @param _JumpFileName
	 *            跳转文件名
	 */
	@JavascriptInterface
	public void jumpHtmlFile(String _title, String _JumpFileName) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", _title);
		bundle.putString("fileName", _JumpFileName);
		message.what = 2;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * share
	 * 
	 * @param title
	 *            分享标题
	 * @param link
	 *            分享链接
	 * @param desc
	 *            分享描述
	 * @param img_url
	 *            分享缩略图
	 * @param fid
	 *            板块id
	 * @param tid
	 *            帖子tid
	 * @param cityName
	 *            城市名
	 */
	@JavascriptInterface
	public void share(String title, String link, String desc, String img_url,
			long fid, long tid, String cityName) {

		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("link", link);
		bundle.putString("desc", desc);
		bundle.putString("img_url", img_url);
		bundle.putString("cityName", cityName);

		bundle.putLong("fid", fid);
		bundle.putLong("tid", tid);

		message.what = 1;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * 显示大图
	 */
	@JavascriptInterface
	public void showPhotoes(String stringJson) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("stringJson", stringJson);
		message.what = 49;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void showKeyBoard() {
		Message message = new Message();
		message.what = 46;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void toAccount() {
		Message message = new Message();
		message.what = 61;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void gotoCapture() {
		Message message = new Message();
		message.what = 14;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void gotoPostThread() {
		Message message = new Message();
		message.what = 16;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void gotoRenZhen() {
		Message message = new Message();
		message.what = 17;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void hideTitleBar(boolean isHide) {
		if (mContext != null
				&& String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
			((LifeMuseumThreadActivity) mContext).isHideTitleBar(isHide);
		}
	}

	@JavascriptInterface
	public void toLoveVisit(){
		LoveAndVisitActivity.start(mContext,1);
	}

	/**
	 * 微信支付
	 */
	@JavascriptInterface
	public void wxList(String stringJson) {

		api = WXAPIFactory.createWXAPI(mContext, null);
		api.registerApp(APP_ID);

		api = WXAPIFactory.createWXAPI(mContext, APP_ID);

		// 支持微信支付的最低版本
		if (api.getWXAppSupportAPI() >= 570425345) {

			PayReq req = new PayReq();
			req.appId = APP_ID;
			req.partnerId = PARTNER_ID;

			if (stringJson != null && stringJson.length() > 0) {
				try {
					JSONObject object = new JSONObject(stringJson);

					req.prepayId = object.getString("prepayid");
					req.nonceStr = object.getString("noncestr");
					req.timeStamp = object.getString("timestamp");
					req.packageValue = object.getString("package");
					req.sign = object.getString("sign");

					api.sendReq(req);
				} catch (JSONException e) {
					LoggerUtil.error(e);
				}
			}
		} else {
			ToastShow.show(mContext, R.string.weixin_pay_not_support);
		}
	}

	/**
	 * 设置右侧按钮
	 */
	@JavascriptInterface
	public void createRightIconButton(String _type, String _stringJson) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("type", _type);
		bundle.putString("stringJson", _stringJson);
		message.what = 15;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void createWebPage(String _title, String _url) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", _title);
		bundle.putString("url", _url);
		message.what = 2;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * 跳转
	 */
	@JavascriptInterface
	public void threadInJump(String stringJson) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("json", stringJson);
		message.what = 4;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void openPostRequest(String requestUrl, String parameters, String callBack){

		if(isLogin()){
			new OpenRequestTask(requestUrl, parameters, callBack, 1, "").executeOnExecutor(
					App.LIMITED_TASK_EXECUTOR);
		}

	}

	@JavascriptInterface
	public void openGetRequest(String requestUrl, String callBack){

		if(isLogin()){
			new OpenRequestTask(requestUrl, "", callBack, 2, "").executeOnExecutor(
					App.LIMITED_TASK_EXECUTOR);
		}

	}

	@JavascriptInterface
	public void updateMenuUI(String _stringJson) {
		if (_stringJson != null && _stringJson.length() > 0) {

			List<WebActionObject> popupWindowList = new ArrayList<WebActionObject>();

			try {
				JSONArray array = new JSONArray(_stringJson);

				for (int i = 0; i < array.length(); i++) {
					WebActionObject actionObject = new WebActionObject();
					JSONObject jsonObject = array.getJSONObject(i);

					actionObject.setCallBackAction(jsonObject
							.getString("callBackAction"));
					actionObject.setType(jsonObject.getInt("type"));
					actionObject.setName(jsonObject.getString("name"));
					actionObject.setNewCount(jsonObject.getInt("newCount"));
					actionObject
							.setImageUrl(jsonObject.getString("imageUrl"));

					popupWindowList.add(actionObject);
				}

				if (mPopupWindowAdapter != null && popupWindowList.size() > 0) {
					mPopupWindowList.clear();
					mPopupWindowList.addAll(popupWindowList);
					mPopupWindowAdapter.notifyDataSetChanged();
				}

			} catch (JSONException e) {
				LoggerUtil.error(e);
			}
		}
	}

	@JavascriptInterface
	public void showMedalDialog(String medal) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("medal", medal);
		message.what = 55;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void showToast(String message) {
		ToastShow.show(mContext, message);
	}

	@JavascriptInterface
	public void gotoBusinessCircle(final String bidORother) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("bidORother", bidORother);
		bundle.putString("type", "BusinessCircle");
		message.what = 10;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void gotoPrivateLetter(String uid) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("uid", uid);
		message.what = 26;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * 未登录时跳转登录页
	 */
	public boolean isLogin(String action) {
		if (LoginUser.getUserId() != 0) {
			return true;
		}

		Intent intent = new Intent();
		intent.setClass(mContext, LoginActivity.class);
		intent.putExtra("action", action);
		mActivity.startActivityForResult(intent, 10);

		return false;
	}

	@JavascriptInterface
	public boolean showLoginView() {
		if (LoginUser.getUserId() == 0) {

			Intent intent = new Intent();
			intent.setClass(mContext, LoginActivity.class);
			intent.putExtra("flag", 6);
			intent.putExtra("refUrl", "");
			mActivity.startActivityForResult(intent, 10);

			return true;
		}

		if (mWebView != null) {
			mWebView.loadUrl("javascript:setSid()");
		}

		return false;
	}

	@JavascriptInterface
	public void systemAlertView(String _jsonString) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("jsonString", _jsonString);
		message.what = 34;
		message.setData(bundle);

		mHandler.sendMessage(message);
	}

	public class GroupAdapter extends BaseAdapter {

		private final List<WebActionObject> listData;

		private final Context context;

		public GroupAdapter(Context context, List<WebActionObject> data) {
			this.context = context;
			this.listData = data;
		}

		@Override
		public int getCount() {
			return listData.size();
		}

		@Override
		public Object getItem(int position) {
			return listData.get(position);
		}

		@SuppressLint("InflateParams")
		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({"ViewHolder", "InflateParams"})
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = getActivity(WebOpenJavaScriptInterface.this).getLayoutInflater().inflate(
					R.layout.life_popupwindow_item, null);

			Button hint = (Button) view.findViewById(R.id.hint);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			name.setText(listData.get(position).getName());
			hint.setText(String.valueOf(listData.get(position).getNewCount()));
			if (listData.get(position).getNewCount() != 0)
				hint.setVisibility(View.VISIBLE);
			else
				hint.setVisibility(View.GONE);

			if (listData.get(position).getImageUrl().length() > 0) {
				loadImage(listData.get(position).getImageUrl(), icon,
						R.drawable.default_img_wide);
			}

			view.setOnClickListener(new OnSingleClickListener() {
				@Override
				public void doOnClick(View v) {
					if (((WebActionObject) getPopupWindowList(WebOpenJavaScriptInterface.this)
							.get(position)).getType() == 0) {
						getWebView(WebOpenJavaScriptInterface.this)
								.loadUrl(
										"javascript:"
												+ ((WebActionObject) getPopupWindowList(WebOpenJavaScriptInterface.this)
														.get(position))
														.getCallBackAction()
												+ "()");
					}

					if (getPopupWindow(WebOpenJavaScriptInterface.this) != null) {
						getPopupWindow(WebOpenJavaScriptInterface.this).dismiss();
					}
				}
			});

			return view;
		}
	}
}
