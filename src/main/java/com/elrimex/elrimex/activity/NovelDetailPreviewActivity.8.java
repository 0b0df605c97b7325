package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListAcitivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.ToastHelper;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.PublishPostResponseData;
import com.elrimex.elrimex.database.dao.MyFidDao;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NovelDetailPreviewActivity extends BaseFragmentActivity {

	private View panelView;
	private TextView sendButton;
	private Toast readingToast;
	public GestureDetector gestureDetector;
	private ImageView imageView;
	final int fixedValue;
	private final long currentTime;
	private String clientSecret;
	private String apiVersion;
	private long authorId;
	private long authorPid;
	private long forumId;
	private long threadId;
	private long anchorPid;
	private String author;
	private String coverUrl;
	private String content;
	private String cityName;
	private String dmUrl;
	private int pageCount;
	private int currentPage2;
	private int favFlag;
	private int favState;
	private boolean canShare;
	private boolean firstLoad;
	private boolean anchorFlag;
	private boolean hidePageBtn;
	private long loadStartTime;
	@SuppressLint("HandlerLeak")
	private Handler messageHandler;
	@SuppressLint("HandlerLeak")
	Handler uiHandler;

	class UploadItem {
		private File file;
		private String path;
		private boolean uploaded;

		public File getFile() {
			return file;
		}

		public void setFile(File mFile) {
			this.file = mFile;
		}

		public String getPath2() {
			return path;
		}

		public void setPath(String mpath) {
			this.path = mpath;
		}

		public boolean getLoaded() {
			return uploaded;
		}

		public void setUploaded(boolean mUploaded) {
			this.uploaded = mUploaded;
		}
	}
	
	class DelMyFavTask extends AsyncTask {
		private long threadId;
		public DelMyFavTask(long tid, String url) {
			threadId = tid;
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			return deleteFavorite((String[]) params);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			onDelFavResult((Long)result);
		}

		protected Long deleteFavorite(String... params) {
			DeMyFavThreadRequestData delMyFavThreadRequestData = new DeMyFavThreadRequestData();
			delMyFavThreadRequestData.setTids(String.valueOf(threadId));
			RequestSender requestSender = new RequestSender(NovelDetailPreviewActivity.this, false);
			Object delMyFavThreadResponseData = requestSender.sendRequest(delMyFavThreadRequestData);
			return delMyFavThreadResponseData == null ? 0L : 1L;
		}
		
		protected void onDelFavResult(Long value) {
			if (value != 0) {
				delMyFavBookrackDB(threadId);
			}
		}
	}
	
	private class CommentTask extends AsyncTask{
		
		ProgressDialog progressDialog;
		private String message;
		private long quotePid;
		public CommentTask(String content, long quoPid) {
			message = content;
			quotePid = quoPid;
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			return sendReply((String[]) params);
		}
		
		
		@Override
		protected void onPostExecute(Object result) {
			onReplySent((Boolean)result);
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(NovelDetailPreviewActivity.this, NovelDetailPreviewActivity.this.getText(R.string.app_name),
					NovelDetailPreviewActivity.this.getText(R.string.dialog_sending));
			sendButton.setClickable(false);
		}
		
		
		protected Boolean sendReply(String... params) {
			PublishPostRequestData mPublishPostRequestData = new PublishPostRequestData();
			mPublishPostRequestData.setCityName(cityName);
			mPublishPostRequestData.setMessage(message);
			mPublishPostRequestData.setTid(threadId);
			if (quotePid != 0) {
				mPublishPostRequestData.setQuotePid(quotePid);
			}

			RequestSender requestSender = new RequestSender(NovelDetailPreviewActivity.this,
					1, "gbk");
			PublishPostResponseData mPublishPostResponseData = (PublishPostResponseData) (requestSender .sendRequest(mPublishPostRequestData));

			if (mPublishPostResponseData == null) {
				return false;
			} else {
				return true;
			}

		}
		
		protected void onReplySent(Boolean result) {
			progressDialog.dismiss();
			if (result) {
				if (anchorFlag) {
				}
				LastPageLoadMore();
				ToastHelper.show(NovelDetailPreviewActivity.this, "回帖成功,威望+1");
				finishSendSet();
			}
			sendButton.setClickable(true);
		}
	}
	
	public class JsBridge {

		Context mContext;

		JsBridge(Context cont) {
			mContext = cont;
		}
		
		public void onPageText(String text) {
			
		}
		
		@JavascriptInterface
		public void isLoadFinish() {
			messageHandler.post(new Runnable() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 9;
					messageHandler.sendMessage(message);
				}
				
			});
		}
		
		@JavascriptInterface
		public void showToast(String msg) {
			Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		}
		
		@JavascriptInterface
		public void readingForward() {
			if (readingToast == null) {
				readingToast = Toast.makeText(NovelDetailPreviewActivity.this, "点击阅读或者加入书架继续阅读", Toast.LENGTH_SHORT);
			}
			readingToast.show();
		}
		
		@JavascriptInterface
		public void recommendReply(final String requestData) {
			String cStr = "991200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId));
			setStatistics(cStr);
			StatService.onEvent(NovelDetailPreviewActivity.this, "引用回帖", "pass", 1);
			messageHandler.post(new Runnable() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 5;
					message.obj = requestData;
					messageHandler.sendMessage(message);
				}
				
			});
		}
		
		@JavascriptInterface
		public void threadInJump(String jsonStr) {
			long fid = -1;
			String tid = "";
			String domain = "";
			int page = -1;
			long pid = 0;
			long puid = 0;
			Intent intent = new Intent();
			boolean isNovel = false;
			
			String cname = "";
			if (jsonStr != null && jsonStr.length() > 0) {
				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					domain = jsonObject.getString("domain");
					if (jsonObject.getString("fid") != null && !"".equals(jsonObject.getString("fid"))) {
						fid = Long.parseLong(jsonObject.getString("fid"));
					}
					tid = jsonObject.getString("tid");
					page = jsonObject.getInt("page");
					if (jsonObject.getString("pid") == null || "".equals(jsonObject.getString("pid"))) {
						pid = 0;
					} else {
						pid = Long.parseLong(jsonObject.getString("pid"));
					}
					cname = CommonUtils2.domainToCityName(NovelDetailPreviewActivity.this, domain);
					isNovel = isNovelFids(fid, cname);
					if (isNovel) {
						puid = jsonObject.getLong("puid");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			if (isNovel) {
				intent.setClass(NovelDetailPreviewActivity.this, ThreadDetailWebActivity.class);
			} else {
				intent.setClass(NovelDetailPreviewActivity.this, ThreadDetailActivity.class);
			}
			if (fid != -1 && !"".equals(tid) && !"".equals(domain)) {
				intent.putExtra("tid", Long.parseLong(tid));
				intent.putExtra("fid", fid);
				if (pid != 0) {
					intent.putExtra("pid", pid);
				}
				if (puid != 0) {
					intent.putExtra("puid", puid);
				}
				intent.putExtra("cname", cname);
				intent.putExtra("page", page);
				startActivityForResult(intent, 9);
			}
		}
		
		@JavascriptInterface
		public void normalInJump(String jsonStr) {
			Intent intent=new Intent();        
	        intent.setAction("android.intent.action.VIEW");
	        Uri content_url = Uri.parse(jsonStr);
	        intent.setData(content_url);
	        startActivity(intent);
		}
		
		@JavascriptInterface
		public void enroll(String url) {
			Intent intent = new Intent(NovelDetailPreviewActivity.this, LifeMuseumThreadActivity.class);
			intent.putExtra("WebUrl", url);
			intent.putExtra("title", "我要参加");
			startActivity(intent);
			
		}
		
		@JavascriptInterface
		public String getClientkey() {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("client_id", apiVersion);
				jsonObject.put("client_secret", clientSecret);
				jsonObject.put("access_token", BaseFragmentActivity.mApplication.mAppContent.getAccessToken());
				jsonObject.put("current_time", currentTime);
				jsonObject.put("sign", "1");
			}catch (JSONException e) {
				e.printStackTrace();
			}
			
			return String.valueOf(jsonObject);
		}

		@JavascriptInterface
		public void showPhotoes(String jsonStr) {
			if (jsonStr != null && jsonStr.length() > 0) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(jsonStr);
					
					String cImg = jsonObject.getString("current_img");
					JSONArray imgArray = jsonObject.getJSONArray("img_list");
					String[] someUrl = new String[imgArray.length()];
					int index=0;
					for (int i = 0; i < imgArray.length();i++) {
						String str = (String)imgArray.get(i);
						
						if (str.equals(cImg)) {
							index = i;
						}
						if (str.contains("m320x")) {
							str.replaceFirst("/m320x", "");
							str.replaceFirst("att3","att2");
						}
						
						someUrl[i] = (String) imgArray.get(i);
					}
					if (someUrl.length > 0) {
						Intent mIntent = new Intent();
						Bundle mBundle = new Bundle();
						mBundle.putInt("position", index);
						mBundle.putStringArray("surl", someUrl);
						mIntent.putExtras(mBundle);
						mIntent.setClass(NovelDetailPreviewActivity.this, ImageDetailsActivity.class);
						startActivity(mIntent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		@JavascriptInterface
		public void pageJump() {
			hidePageBtn = true;
			messageHandler.post(new Runnable() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 4;
					messageHandler.sendMessage(message);
				}
				
			});
		}
		
		@JavascriptInterface
		public void getRateListDate() {
		}
		
		@JavascriptInterface
		public String getDMUrl() {
			return dmUrl;
		}
		
		//跳转到论坛的某个分区
		@JavascriptInterface
		public void gotoForum(String jsonStr) throws JSONException {
			int fav = 0;
			if (jsonStr != null && !"".equals(jsonStr)) {
				JSONObject jsonObject = new JSONObject(jsonStr);
				String forumId = jsonObject.getString("fid"); String forumName = jsonObject.getString("forumName");
				String cStr = "991000_".concat(cityName).concat("_").concat(String.valueOf(NovelDetailPreviewActivity.this.forumId)).concat("_").concat(String.valueOf(threadId));
				setStatistics(cStr);
				StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_帖子来源论坛", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_帖子来源论坛", "eventLabel", 1);
				Intent intent = new Intent(NovelDetailPreviewActivity.this, ForumThreadsListAcitivity.class);
				intent.putExtra("fid", Long.parseLong(forumId));
				intent.putExtra("forumName", forumName);
				intent.putExtra("cityName", cityName);
				intent.putExtra("fromAddress", "返回");
				List<MyFidData> listData = new ArrayList<MyFidData>();
				MyFidData mMyFidData;
				try {
					listData = new MyFidDao(getHelper()).queryForAll();
				} catch (SQLException e) {
					e.printStackTrace();
				}
	
				for (int i = 0; i < listData.size(); i++) {
					mMyFidData = listData.get(i);
					String[] str = mMyFidData.getFid().split("_");
					if (str.length == 2) {
						if (str[0].equals(cityName) && str[1].equals(forumId)) {
							fav = 1;
							break;
						}
					}
				}
		        intent.putExtra("isFav", fav);
		        startActivity(intent);
			}
		}
		
		@JavascriptInterface
		public void gotoUser(String uid) {
			long hisUid = 0;
			if (uid != null && !"".equals(uid)) {
				hisUid = Long.parseLong(uid);
			}

			if (hisUid != 0 && hisUid != BaseFragmentActivity.mApplication.mAppContent.getUserId()) {
				final long userId = hisUid;
				messageHandler.post(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						Bundle bundle = new Bundle();
						bundle.putLong("hisUid", userId);
						message.what = 6;
						message.setData(bundle);
						messageHandler.sendMessage(message);
					}
				});
			}
		}
		
		@JavascriptInterface
		public void dataReturn(String jsonStr) {
			if (jsonStr != null && jsonStr.length() > 0) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(jsonStr);
					pageCount = jsonObject.getInt("countPage");
					currentPage2 = jsonObject.getInt("page");
					if (authorId == 0) {
						authorId = jsonObject.getLong("puid");
					}
					if ("".equals(coverUrl)) {
						coverUrl = jsonObject.getString("title");
					}
					if ("".equals(content)) {
						content = jsonObject.getString("content");
					}
					if (favFlag == -1) {
						if (!jsonObject.getBoolean("isfav")) {
							favFlag = 0;
						} else {
							favFlag = 1;
							favState = 1;
						}
					}
					if ("".equals(author)) {
						author = jsonObject.getString("url");
					}
					if (authorPid == 0) {
						authorPid = Long.parseLong(jsonObject.getString("authorPid"));
					}
					if (anchorFlag && !"".equals(jsonObject.getString("anchorPid"))) {
						anchorPid = Long.parseLong(jsonObject.getString("anchorPid"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				canShare = true;
				if (loadStartTime == 0) {
					loadStartTime = System.currentTimeMillis();
				}
				if (firstLoad) {
					firstLoad = false;
					messageHandler.post(new Runnable() {
						@Override
						public void run() {
							Message message = new Message();
							message.what = 1;
							message.arg1 = favFlag;
							messageHandler.sendMessage(message);
						}
					});
				}
				messageHandler.post(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						message.what = 2;
						messageHandler.sendMessage(message);
					}
				});
				if (anchorPid != 0 && anchorFlag) {
					messageHandler.post(new Runnable() {
						@Override
						public void run() {
							Message message = new Message();
							Bundle bundle = new Bundle();
							bundle.putInt("page", currentPage2);
							bundle.putLong("pid", anchorPid);
							message.what = 3;
							message.setData(bundle);
							messageHandler.sendMessage(message);
						}
					});
				}
			}
		}
		
		@JavascriptInterface
		public void rate(String pid) {
			String cStr = "991100_".concat(cityName).concat("_").concat(String.valueOf(NovelDetailPreviewActivity.this.forumId)).concat("_").concat(String.valueOf(threadId));
			setStatistics(cStr);
			if (pid != null && pid.length() > 0) {
				if (pid.equals(String.valueOf(authorPid))) {
					new PraiseTask(true).execute(pid);
				} else {
					new PraiseTask(false).execute(pid);
				}
			}
		}
		
		@JavascriptInterface
		public void gotoUserForJson(String jsonStr) {
			String cityNameT = "";
			long hisUid = 0;
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				String str = jsonObject.getString("uid");
				if (str != null && str.length() > 0) {
					hisUid = Long.parseLong(str);
				} else {
					hisUid = 0;
				}
				str = jsonObject.getString("domain");
				if (str != null && str.length() > 0) {
					cityNameT = CommonUtils2.domainToCityName(NovelDetailPreviewActivity.this, str);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			final String cityNameT2 = cityNameT;
			final long hisUserId = hisUid;

			if (hisUserId != 0 && hisUserId != ElrimexApplication.getInstance().mAppContent.getUserId()) {
				messageHandler.post(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						Bundle bundle = new Bundle();
						bundle.putLong("hisUid", hisUserId);
						bundle.putString("mCityName", cityNameT2);
						message.what = 6;
						message.setData(bundle);
						messageHandler.sendMessage(message);
					}
				});

			}
		}
	}
}
