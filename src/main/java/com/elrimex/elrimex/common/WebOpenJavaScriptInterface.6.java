package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.OpenJSONAccessor;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserRequestData;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserResponseData;
import com.elrimex.elrimex.communication.data.CleanPushTokenRequestData;
import com.elrimex.elrimex.communication.data.CleanPushTokenResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.JSONRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.OpenResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.WxLoginEvent;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.UpdataPushTokenTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.ShareStatic;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("HandlerLeak")
public class WebOpenJavaScriptInterface {
	public static String mWXcode = "";
	public Screen screen;
	public TextView textView;

	public class ShareInfo{
		public Integer shareId;
		public Integer imageRes;
		
		public ShareInfo(Integer ID,Integer imageRes) {
			this.shareId = ID;			
			this.imageRes = imageRes;
		}
		
		public Integer getID() {
			return shareId;
		}
		
		public Integer getImageRes() {
			return imageRes;
		}
		
		public void setID(Integer iD) {
			this.shareId = iD;
		}
		
		public void setImageRes(Integer imageRes) {
			this.imageRes = imageRes;
		}
	}
	
	public class ShareAdapter extends BaseAdapter {

		public List<ShareInfo> shareInfos;
		
		public ShareAdapter(List<ShareInfo> shareMsg) {
			shareInfos = shareMsg;
		}
		@Override
		public int getCount() {
			return shareInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return shareInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = ((Activity)getContext(WebOpenJavaScriptInterface.this)).getLayoutInflater().inflate(R.layout.share_img, null);
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.shareImage);
			imageView.setBackgroundResource(shareInfos.get(position).getImageRes());
			return convertView;
		}
	}
	
	public class OpenRequestTask extends AsyncTask<String, Void, OpenResponseData> {
		private final String mRequestUrl;
		private final String mParameters;
		private final String mCallBack;
		private final int mType;
		private final String mCallbackObjectParameters;
		
		public OpenRequestTask(String requestUrl, String parameters, String callBack, int type,String callbackObjectParameters) {
			mRequestUrl = requestUrl;
			mParameters = parameters;
			mCallBack = callBack;
			mType = type;
			mCallbackObjectParameters = callbackObjectParameters;
		}
		
		@Override
		public OpenResponseData doInBackground(String... params) {
			HttpRequestData httpRequestData = new JSONRequestData();
			
			httpRequestData.setRequestUrl(mRequestUrl);			
			if(mParameters != null && !"".equals(mParameters)) {
				httpRequestData.setOpenRequestParameters(mParameters);
			}
			
			OpenResponseData responseData = (OpenResponseData) new OpenJSONAccessor(getContext(WebOpenJavaScriptInterface.this), mType).execute(httpRequestData);
			return responseData;
		}

		@Override
		public void onPostExecute(OpenResponseData result) {
			try {
				if(getWebView(WebOpenJavaScriptInterface.this) != null) {
					if(result != null) {
						if(mCallbackObjectParameters != null && !"".equals(mCallbackObjectParameters)) {
							getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:"+mCallBack+"('"+String.valueOf(result.getJsonObject()).replace("\\\"", "<19louTag>").replace("\\", "").replace("<19louTag>", "\\\\\"")+"','"+mCallbackObjectParameters+"')");
						} else {
							getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:"+mCallBack+"('"+String.valueOf(result.getJsonObject()).replace("\\\"", "<19louTag>").replace("\\", "").replace("<19louTag>", "\\\\\"")+"')");
						}
					} else {
						getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:"+mCallBack+"()");
					}
				}
			} catch (Exception e) {
				LoggerUtil.error(e);
			}
		}
	}
	
	public class CleanPushTokenTask extends AsyncTask<Void, Void, CleanPushTokenResponseData> {
		@Override
		public CleanPushTokenResponseData doInBackground(Void... params) {
			CleanPushTokenRequestData requestData = new CleanPushTokenRequestData();
			
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(getContext(WebOpenJavaScriptInterface.this));
			CleanPushTokenResponseData responseData = (CleanPushTokenResponseData) accessor.execute(requestData);
			
			return responseData;
		}

		@Override
		public void onPostExecute(CleanPushTokenResponseData result) {
			callExitApp(WebOpenJavaScriptInterface.this);
		}
	}
	
	public class AutoLoginWeixinUserTask extends AsyncTask<String, String, Boolean>{
	    private String code;
        private AutoLoginWeixinUserTask(String code){
        	this.code = code;
        }
        @Override
        public Boolean doInBackground(String... params) {
            AutoLoginWeixinUserRequestData loginRequestData = new AutoLoginWeixinUserRequestData();
            loginRequestData.setCode(code);
            Accessor<IRequestData, IResponseData> loginAccessor
                    = new ApiAccessor(getContext(WebOpenJavaScriptInterface.this), true);
            setAutoLoginWeixinUserResponseData(WebOpenJavaScriptInterface.this, (AutoLoginWeixinUserResponseData) loginAccessor.execute(loginRequestData));
            if (getAutoLoginWeixinUserResponseData(WebOpenJavaScriptInterface.this) != null) {
                return (getAutoLoginWeixinUserResponseData(WebOpenJavaScriptInterface.this).getError() == -1 || getAutoLoginWeixinUserResponseData(WebOpenJavaScriptInterface.this).getError() == 2020108);
            } else {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
            	if(getAutoLoginWeixinUserResponseData(WebOpenJavaScriptInterface.this).getError() == 2020108){
	            	LoginUser.clearUserInfo();
	            	ToastShow.show(getContext(WebOpenJavaScriptInterface.this), R.string.forbid_login);
	        		Intent forbidIntent = new Intent();
	        		forbidIntent.setClass(getContext(WebOpenJavaScriptInterface.this), MenuFragmentActivity.class);
	        		forbidIntent.putExtra("INTENT_SELECT_MENU", 0);
	        		getActivity(WebOpenJavaScriptInterface.this).startActivity(forbidIntent);
	        		getActivity(WebOpenJavaScriptInterface.this).finish();
            	}else{
	                try {
	                    long loginTokenTime = Long.parseLong(getAutoLoginWeixinUserResponseData(WebOpenJavaScriptInterface.this).getAccess_token().split("\\|")[1]);
	                    LoginUser.setUserInfo("", getAutoLoginWeixinUserResponseData(WebOpenJavaScriptInterface.this).getAccess_token(),loginTokenTime);
	                    if(SpUtil.get("ISWXLOGIN", true)){
	    					SpUtil.editor().putBoolean("ISWXLOGIN", false).apply();
	    				}
						LoginUser.setAccessToken(GsonUtil.getGson().toJson(getAutoLoginWeixinUserResponseData(WebOpenJavaScriptInterface.this)));
						SpUtil.editor().putString("LOGINWAYTYPE", "wx").apply();
	                    new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	                } catch (Exception e) {
	                    LoggerUtil.error(e);
	                }
            	}
            }
        }
    }
	
	public class GetOtherInfoTask extends AsyncTask<Void, Void, GetMyInfoResponseData> {
		private GetMyInfoResponseData getMyInfoResponseData;

		@Override
		public void onPreExecute() {
		}

		@Override
		public GetMyInfoResponseData doInBackground(Void... params) {
			GetMyInfoRequestData getMyInfoRequestData = new GetMyInfoRequestData();
			Accessor<IRequestData, IResponseData> httpAccessor = new ApiAccessor(
					getContext(WebOpenJavaScriptInterface.this), true);
			getMyInfoResponseData = (GetMyInfoResponseData) httpAccessor.execute(getMyInfoRequestData);
			if (getMyInfoResponseData != null) {
				if (getMyInfoResponseData.getError() == -1 || getMyInfoResponseData
						.getError() == 2020108) {
					return getMyInfoResponseData;
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(GetMyInfoResponseData result) {
			if (result != null) {
				if (result.getError() == 2020108) {
					LoginUser.clearUserInfo();
					ToastShow.show(getContext(WebOpenJavaScriptInterface.this), R.string.forbid_login);
					Intent forbidIntent = new Intent();
					forbidIntent.setClass(getContext(WebOpenJavaScriptInterface.this),
							MenuFragmentActivity.class);
					forbidIntent.putExtra("INTENT_SELECT_MENU",
							0);
					getActivity(WebOpenJavaScriptInterface.this).startActivity(forbidIntent);
					getActivity(WebOpenJavaScriptInterface.this).finish();

				} else {
					if ("false".equals(getMyInfoResponseData.getUser()
							.getIs_abnormal())) {
						try {
							ShareStatic.hisInfo = result;
							DaoUtil.setSpUserInfo(getMyInfoResponseData);
							MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(
									getHelper());
							GetMyInfoResponseData dbMyInfoResponseData = myInfoResponseDataDao
									.uid_query(String.valueOf(LoginUser.getUserId()));
							// 已有登陆用户
							if (dbMyInfoResponseData != null) {
								dbMyInfoResponseData
										.setUser_name(getMyInfoResponseData
												.getUser().getUser_name());
								dbMyInfoResponseData
										.setAvatar(LoginUser.getAvatar());
								dbMyInfoResponseData
										.setGold(getMyInfoResponseData
												.getUser().getGold());
								dbMyInfoResponseData
										.setName(getMyInfoResponseData
												.getUser().getGroup()
												.getName());
								dbMyInfoResponseData
										.setLife_stage(getMyInfoResponseData
												.getUser().getLife_stage());
								dbMyInfoResponseData
										.setGender(getMyInfoResponseData
												.getUser().getGender());
								dbMyInfoResponseData
										.setMobile(getMyInfoResponseData
												.getUser().getMobile());
								dbMyInfoResponseData
										.setBirthday(getMyInfoResponseData
												.getUser().getBirthday());
								dbMyInfoResponseData
										.setEmail(getMyInfoResponseData
												.getUser().getEmail());
								dbMyInfoResponseData.setGid(getMyInfoResponseData
										.getUser().getGid());
								dbMyInfoResponseData
										.setOld_user_name(getMyInfoResponseData
												.getUser().getOld_user_name());
								dbMyInfoResponseData
										.setMobile_bind(getMyInfoResponseData
												.getUser().getMobile_bind());
								dbMyInfoResponseData
										.setUid_encrypt(getMyInfoResponseData
												.getUser().getUid_encrypt());
								myInfoResponseDataDao
										.createOrUpdate(dbMyInfoResponseData);
							}
						} catch (SQLException e) {
							LoggerUtil.error(e);
						}
						new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
						// 更新 app 设备信息
						new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
						String deviceToken = PushManager.getInstance().getClientid(getContext(WebOpenJavaScriptInterface.this));
						if (!(deviceToken == null || "".equals(deviceToken))) {
							if (!LoginUser.getToken().isEmpty()) {
								new UpdataPushTokenTask(deviceToken).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
							}
						}
						EventBus.getDefault().post(new WxLoginEvent(1));
					} else {
						if (!TextUtils.isEmpty(getMyInfoResponseData.getUser().getMobile())) {
							LoginUser.clearUserInfo();
						} else {
							Intent forbidIntent = new Intent();
							forbidIntent.setClass(getContext(WebOpenJavaScriptInterface.this),
									LoginActivity.class);
							forbidIntent.putExtra("renzhen", "renzhen");
							forbidIntent.putExtra("fromAddress", "返回");
							getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(forbidIntent, 112);
						}
					}
				}
			}
		}
	}

	public class LoginPrestigeTask extends AsyncTask<Void, Void, Boolean> {
		@Override
		public Boolean doInBackground(Void... params) {
			LoginPrestigeRequestData loginPrestigeRequestData = new LoginPrestigeRequestData();
			loginPrestigeRequestData.setUsername("");

			Accessor<IRequestData, IResponseData> httpAccessor = new ApiAccessor(
					getContext(WebOpenJavaScriptInterface.this), false);
			LoginPrestigeResponseData loginPrestigeResponseData = (LoginPrestigeResponseData) httpAccessor
					.execute(loginPrestigeRequestData);
			return loginPrestigeResponseData != null
					&& loginPrestigeResponseData.isSuccess();
		}

		@Override
		public void onPostExecute(Boolean result) {
			if (result) {
				if (getRegisterCaptchaTask(WebOpenJavaScriptInterface.this) != null
						&& getRegisterCaptchaTask(WebOpenJavaScriptInterface.this).getStatus() == AsyncTask.Status.RUNNING) {
					getRegisterCaptchaTask(WebOpenJavaScriptInterface.this).cancel(true);
				}
				// 获取验证码
				setBussinessId(WebOpenJavaScriptInterface.this, "appLogin_7.2.1");
				setRegisterCaptchaTask(WebOpenJavaScriptInterface.this, new RegisterCaptchaTask(getBussinessId(WebOpenJavaScriptInterface.this), registerCaptcha -> {
					if (registerCaptcha != null) {
						parseCaptchaData(WebOpenJavaScriptInterface.this, (RegisterCaptchaResponseData) registerCaptcha);
					}
				}));
				getRegisterCaptchaTask(WebOpenJavaScriptInterface.this).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			} else {
				// 第三方快速登陆
				new AutoLoginWeixinUserTask(mWXcode).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
		}
	}
	
}
