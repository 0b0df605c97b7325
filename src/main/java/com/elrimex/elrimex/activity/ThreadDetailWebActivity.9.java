package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListAcitivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.NumberUtils;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.MyFidDao;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadDetailWebActivity extends SwipeBackActivity {

	final int MSG_CAN_REFRESH_OFF;
	private String cityName;
	private EditText replyEdit;
	private WebView webView;
	private long forumId;
	private int favoriteState;
	private TextView titleText;
	private String threadTitle;
	private String threadContent;
	private String bidPYName;
	private long threadId;
	private TextView pageTextView;
	
	private String apiVersion;
	private long currentTime;
	private String clientSecret;
	private long authorPid;
	private String appDmParams;
	
	@SuppressLint("HandlerLeak")
	private Handler handler;
	
	public class JavascriptBridge {

		Context context;

		@JavascriptInterface
		public void rate(String rateValue) {
			setStatistics("991100_".concat(cityName).concat("_")
					.concat(String.valueOf(forumId)).concat("_")
					.concat(String.valueOf(threadId)).concat("_")
					.concat(rateValue));
			if (isLogin()) {
				if (rateValue != null && rateValue.length() > 0) {
					if (rateValue.equals(String.valueOf(authorPid))) {
						new LikeTask(true).execute(rateValue);
					} else {
						new LikeTask(false).execute(rateValue);
					}
				}
			}
		}
		
		@JavascriptInterface
		public void showPhotoes(String json){
			String[] sur = {};
			int posi=0;
			if(json != null && json.length() > 0){
				try {
					JSONObject jsonObject=new JSONObject(json);
					String current_img=jsonObject.getString("current_img");
					JSONArray jsonArray = jsonObject.getJSONArray("img_list");
					sur = new String[jsonArray.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						String value = (String) jsonArray.get(i);
						if(value.equals(current_img)){
							posi=i;
						}
						if(value.contains("m320x")){
							value = value.replaceFirst("/m320x", "").replaceFirst("att3", "att2");
						}
						sur[i] = (String) jsonArray.get(i);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if(sur.length>0){
				Intent intent = new Intent();
				Bundle bd = new Bundle();
				bd.putString("cityName", cityName);
				bd.putString("title", threadTitle);
				bd.putString("content", threadContent);
				bd.putString("imageUrl", bidPYName);
				bd.putInt("threadIsFav", favoriteState);
				bd.putInt("isNovel", 0);
				bd.putInt("position", posi);
				bd.putLong("fid", forumId);
				bd.putLong("tid", threadId);
				bd.putStringArray("surl", sur);
				intent.putExtras(bd);
				intent.setClass(ThreadDetailWebActivity.this,ImageDetailsActivity.class);
				startActivityForResult(intent, 12);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
		
		@JavascriptInterface
		public void reportToReply(String pid){
			if (isLogin()) {
				setStatistics("400718");
				Intent intent = ThreadDetailWebActivity.this.getIntent();
				intent.setClass(ThreadDetailWebActivity.this, ReportActivity.class);
				intent.putExtra("pid", pid);
				startActivity(intent);				
			}
		}
		
		@JavascriptInterface
		public void manageThreadPostByAdmin(String json){
			setStatistics("400719");
			try {
				JSONObject jD=new JSONObject(json);
				String pid=jD.getString("pid");
				String puid=jD.getString("puid");
				if (puid == null || "".equals(puid) || "0".equals(puid)) {
					puid = "0";
				}
				Long.parseLong(puid);
				final Dialog dialog = new Dialog(ThreadDetailWebActivity.this,R.style.MyDialog);
				dialog.setContentView(R.layout.interest_thread_adm_dialog);
				dialog.getWindow().setGravity(Gravity.BOTTOM);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				TextView canCelDialogView=(TextView) dialog.findViewById(R.id.interest_cancel);
				final TextView moveBack=(TextView) dialog.findViewById(R.id.move_backlist);
				final TextView delThreadView=(TextView) dialog.findViewById(R.id.delete_thread);
				final TextView moveTopView=(TextView) dialog.findViewById(R.id.move_top);
				delThreadView.setText("删除回帖");
				delThreadView.setTextColor(Color.RED);
				moveTopView.setVisibility(View.GONE);
				moveBack.setVisibility(View.GONE);
				canCelDialogView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						setStatistics("400721");
						dialog.dismiss();
					}
				});
				delThreadView.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						setStatistics("400720");
						if(forumId==69){
							ThreadDetailWebActivity.this.showDelThreadOrFloor(2);
						}else{
							AlertDialog.Builder b = new AlertDialog.Builder(ThreadDetailWebActivity.this).setTitle("确定删除该回帖吗？").setMessage("删除后你将粉碎该回帖，还要扣除威望哦～");
							b.setPositiveButton("确定",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int whichButton) {
									new DeleteFloorTask().execute(pid);
									dialog.dismiss();
								}
							});
							b.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface,int whichButton) {
									dialog.dismiss();
								}
							}).show();
						}
					}
				});
				dialog.show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@JavascriptInterface
		public void gotoInterestGroupTagList(String json) throws JSONException{
			if(json != null && !"".equals(json)){
				JSONObject obj=new JSONObject(json);
				String tagName=obj.getString("tagName");
				int isInterestGroup=obj.getInt("isInterestGroup");
				Intent intent = new Intent();
				if (isInterestGroup==1) {
					intent.setClass(ThreadDetailWebActivity.this, InterestGroupTagThreadsActivity.class);
				} else {
					intent.setClass(ThreadDetailWebActivity.this, ForumTagThreadsActivity.class);
				}
				intent.putExtra("tagName", tagName);
				if(BaseFragmentActivity.ResultCode.mAppContent.getUid() != 0){
					startActivity(intent);
				}else{
					startActivityForResult(intent, 10);
				}
			}
		}

		@JavascriptInterface
		public void createWebPage(String Title, String url) {
			Intent intent = new Intent(ThreadDetailWebActivity.this,
					LifeMuseumThreadActivity.class);
			intent.putExtra("WebUrl", url);
			intent.putExtra("title", Title);
			intent.putExtra("fromAddress", "返回");
			ThreadDetailWebActivity.this.startActivity(intent);

		}
		
		@JavascriptInterface
		public void jumpHtmlFile(String title,String fileName) {
			if(isLogin()){
				Message msg=new Message();
				Bundle data=new Bundle();
				data.putString("title", title);
				data.putString("fileName", fileName);
				msg.what=14;
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}

		@JavascriptInterface
		public void gotoForum(String json) throws JSONException {
			if (json != null && !"".equals(json)) {
				JSONObject jd = new JSONObject(json);
				String fId = jd.getString("fid");
				String forumName = jd.getString("forumName");
				setStatistics("991000_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_帖子来源论坛", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_帖子来源论坛", "eventLabel", 1);

				// 启动论坛
				Intent intent = new Intent(ThreadDetailWebActivity.this,
						ForumThreadsListAcitivity.class);
				intent.putExtra("fid", Long.parseLong(fId));
				intent.putExtra("forumName", forumName);
				intent.putExtra("cityName", cityName);
				intent.putExtra("fromAddress", "返回");
				int isFav = 0;
				List<MyFidData> mFavFids = new ArrayList<MyFidData>();
				try {
					mFavFids = new MyFidDao(getHelper()).queryForAll();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				for (int i = 0; i < mFavFids.size(); i++) {
					MyFidData m = mFavFids.get(i);
					String[] value = m.getFid().split("_");
					if (value.length != 2) {
						continue;
					}
					if (value[0].equals(cityName) && value[1].equals(fId)) {
						isFav = 1;
						break;
					}
				}
				intent.putExtra("isFav", isFav);
				if(BaseFragmentActivity.ResultCode.mAppContent.getUid() != 0){
					startActivity(intent);
				}else{
					startActivityForResult(intent, 10);
				}
			}
		}
		
		@JavascriptInterface
		public void gotoUser(final String json){
			if(isLogin()){
				long hisUid = 0;
				if(json != null && !"".equals(json)){
					hisUid = Long.parseLong(json);
				}
				if(hisUid !=0 && hisUid != BaseFragmentActivity.ResultCode.mAppContent.getUid()){
					final long index = hisUid;
					handler.post(new Runnable() {
						@Override
						public void run() {
							Message message = new Message();
							Bundle data=new Bundle();
							data.putLong("hisUid", index);
							message.what = 6;
							message.setData(data);
							handler.sendMessage(message);
						}
					});
				}
			}
		}
		
		@JavascriptInterface
		public void gotoUserForJson(final String json){
			long hisUid = 0;
			String mCityName = "";
			try {
				JSONObject obj=new JSONObject(json);
				String uid=obj.getString("uid");
				if(uid!=null && uid.length()>0){
					hisUid = Long.parseLong(uid);
				}
				String dm=obj.getString("domain");
				if(dm !=null && dm.length()>0){
					mCityName=CommonUtils2.getCityName(ThreadDetailWebActivity.this, dm);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(hisUid != 0 && hisUid != ElrimexApplication.getInstance().mAppContent.getUid()){
				final long index=hisUid;
				final String finalCityName=mCityName;
				handler.post(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						Bundle data=new Bundle();
						data.putLong("hisUid", index);
						data.putString("mCityName", finalCityName);
						message.what = 6;
						message.setData(data);
						handler.sendMessage(message);
					}
				});
			}
		}
		
		@JavascriptInterface
		public void enroll(String url) {
			Intent intent = new Intent(ThreadDetailWebActivity.this,LifeMuseumThreadActivity.class);
			intent.putExtra("WebUrl", url);
			intent.putExtra("title", "我要参加");
			ThreadDetailWebActivity.this.startActivity(intent);
		}

		@JavascriptInterface
		public void gotoIntroduction(final String json) {
			String domain = "";
			long fid = -1;
			String tid = "";
			String cName = "";
			int page = -1;
			long pid = 0;
			long puid = 0;
			Intent intent = new Intent();
			if (json != null && json.length() > 0) {
				try {
					JSONObject obj = new JSONObject(json);
					domain = obj.getString("domain");
					fid = obj.getLong("fid");
					tid = obj.getString("tid");
					page = obj.getInt("page");
					try {
						if (obj.getString("pid") != null && !"".equals(obj.getString("pid"))) {
							pid = Long.parseLong(obj.getString("pid"));
						}
					} catch (Exception e) {
						// pid 缺失或无效时按 0 处理
					}
					cName = CommonUtils2.getCityName(ThreadDetailWebActivity.this,domain);
					puid = obj.getLong("puid");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			intent.setClass(ThreadDetailWebActivity.this, NovelDetailPreviewActivity.class);
			if (fid != -1 && !"".equals(tid) && !"".equals(domain) && puid != 0) {
				intent.putExtra("tid", Long.parseLong(tid));
				intent.putExtra("fid", fid);
				if (pid != 0) {
					intent.putExtra("pid", pid);
				}
				intent.putExtra("puid", puid);
				intent.putExtra("cname", cName);
				intent.putExtra("page", page);
				startActivity(intent);
			}
		}

		//跳到帖子详情，并在跳到帖子在帖子中的位置
		@JavascriptInterface
		public void threadInJump(final String json) {
			String domain = "";
			long fid = -1;
			String tid = "";
			int page = -1;
			long pid = 0;
			long puid = 0;
			boolean isN = false;
			Intent intent = new Intent();
			String cName = "";
			if (json != null && json.length() > 0) {
				try {
					JSONObject obj = new JSONObject(json);
					domain = obj.getString("domain");
					if (obj.getString("fid") != null && !"".equals(obj.getString("fid"))) {
						fid = Long.parseLong(obj.getString("fid"));
					}
					tid = obj.getString("tid");
					page = obj.getInt("page");
					if (obj.getString("pid") != null && !"".equals(obj.getString("pid"))) {
						pid = Long.parseLong(obj.getString("pid"));
					}
					cName = CommonUtils2.getCityName(ThreadDetailWebActivity.this, domain);
					isN = isNovelFids(fid, cName);
					if (isN) {
						puid = obj.getLong("puid");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			if (isN) {
				intent.setClass(ThreadDetailWebActivity.this, ThreadDetailWebActivity.class);
			} else {
				intent.setClass(ThreadDetailWebActivity.this,ThreadDetailActivity.class);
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
				intent.putExtra("cname", cName);
				intent.putExtra("page", page);
				startActivityForResult(intent, 9);
			}
		}

		@JavascriptInterface
		public void gotoInterestGroupList(String json) {
			if (json != null && !"".equals(json)) {
				Intent intent = new Intent(ThreadDetailWebActivity.this,
						InterestGroupThreadListActivity.class);
				if (NumberUtils.isNumeric(json)) {
					intent.putExtra("bid", Long.parseLong(json));
				} else {
					intent.putExtra("bidPYName", json);
				}
				if (BaseFragmentActivity.ResultCode.mAppContent.getUid() != 0) {
					startActivity(intent);
				} else {
					startActivityForResult(intent, 10);
				}
			}

		}

		@JavascriptInterface
		public void gotoBusinessCircle(String bid) {
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("bidORother", bid);
			data.putString("type", "BusinessCircle");
			message.what = 12;
			message.setData(data);
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void normalInJump(final String url) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		}
		@JavascriptInterface
		public String getConfigJsonData(String key){
			// 用点号把各个key切分
			String[] keyArray = key.split("\\.");		
			String json = "";
			try {
				 json = readFile("json.txt");
				 if(!"".equals(json)){
					JSONObject _json = new JSONObject(json);
					for(int i=0;i<keyArray.length;i++){
						if(_json.has(keyArray[i])){
							json = _json.getString(keyArray[i]);
						}
					}
				 }
			} catch (Exception e) {
				e.printStackTrace();
			}
			return json;
		}

		@JavascriptInterface
		public String getClientkey() {
			currentTime = CommonUtils2.getCurrentTime();
			clientSecret = CommonUtils2.digest("CLIENT_SECRET_PLACEHOLDER"+ currentTime);
			JSONObject jo = new JSONObject();
			try {
				jo.put("client_id", apiVersion);
				jo.put("client_secret", clientSecret);
				jo.put("access_token", BaseFragmentActivity.ResultCode.mAppContent.getAccessToken());
				jo.put("current_time", currentTime);
				jo.put("sign", "1");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return String.valueOf(jo);
		}

		
		@JavascriptInterface
		public void awardedFinish(final String json) {
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("stringJson", json);
			message.what = 13;
			message.setData(data);
			handler.sendMessage(message);
		}
		
		@JavascriptInterface
		public String getDMUrl(){
			return appDmParams; 
		}
		
		@JavascriptInterface
		public boolean showLoginView() {
			boolean isLog = true;
			if (ElrimexApplication.getInstance().mAppContent.getUid() != 0) {
				if(webView != null) {
					webView.loadUrl("javascript:setSid()");
				}
				isLog = false;
			} else {
				Intent login = new Intent();
				login.setClass(context, OtherWayLoginActivity.class);
				login.putExtra("flag",1);
				startActivityForResult(login,10);
			}
			return isLog;
		}

		
	}
}
