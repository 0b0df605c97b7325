package com.elrimex.elrimex.common;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.CallmeActivity;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoadingActivity;
import com.elrimex.elrimex.activity.MessageZanActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.ThreadDetailWebActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetUnReadCountRequestData;
import com.elrimex.elrimex.communication.data.GetUnReadCountResponseData;
import com.elrimex.elrimex.communication.data.MsgLog;
import com.elrimex.elrimex.communication.data.UpdatePushTokenRequestData;
import com.elrimex.elrimex.communication.data.UpdatePushTokenResponseData;
import com.elrimex.elrimex.database.dao.MsgLogDao;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetuiPushReceiver extends BroadcastReceiver {
	private MsgLogDao msgLogDao = null;
	private ElrimexApplication app;
	private UpdatePushTokenResponseData pushTokenResponse;
	private int unReadCount = 0;
	private Context context;
	private String appName = ElrimexApplication.getInstance().application
			.getResources().getString(R.string.app_name);

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		app = ElrimexApplication.getInstance();
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {
		case 10001:
			byte bt[] = bundle.getByteArray("payload");
			if (bt != null) {
				String string = new String(bt);
				try {
					JSONObject json = new JSONObject(string);
					if (json.has("showType")) {  //帖子推送
						sendStatistics("401050");//推送统计
						openPushActivity(context, string);
					} else if(json.has("action") && "msg".equals(json.getString("action"))){  //消息推送
						handleMessagePush(context, string);
					} else if(json.has("action") && "updateconfig".equals(json.getString("action"))){    //下载配置文件
						Intent configdataIntent = new Intent();
						configdataIntent.setAction("ACTION_DOWNLOAD_CONFIGURATION");
						context.sendBroadcast(configdataIntent);
					}
				} catch (Exception e) {
				}
			}
			break;
		case 10002:
			final String clientid = bundle.getString("clientid");
			if (null != app && null != app.mAppContent
					&& !app.mAppContent.getAccessToken().isEmpty()
					&& !app.mAppContent.getAccessSecret().isEmpty()) {
				new PushTokenTask().execute(clientid);
			}
			break;
		default:
			break;
		}
	}

	public void openPushActivity(Context context, String string) {
		boolean jsonOk = false;
		if (TextUtils.isEmpty(string)) {
			jsonOk = false;
		} else {
			jsonOk = true;
		}
		try {
			if (jsonOk) {
				JSONObject json = new JSONObject(string);

				boolean isAdv = ElrimexApplication.getInstance().mAppContent
						.isAppStarted();

				int showType = -1;
				if (json.has("showType")) {
					if (!TextUtils.isEmpty(json.getString("showType"))) {
						showType = Integer.valueOf(json.getString("showType"))
								.intValue();
					}
				}
				Intent intent = new Intent();
				long tid, fid;
				String link, puidString, tidString, fidString, cname, bid;
				intent.setClass(context.getApplicationContext(),
						LoadingActivity.class);
				switch (showType) {
				case 1:
					// 主题
					tid = Long.valueOf(json.getString("tid"));
					fid = Long.valueOf(json.getString("fid"));
					cname = json.getString("cname");

					if (isAdv) {
						intent.setClass(context.getApplicationContext(),
								ThreadDetailActivity.class);
					}
					intent.putExtra("tid", tid);
					intent.putExtra("fid", fid);
					intent.putExtra("cname", cname);
					intent.putExtra("pushTag", true);
					intent.putExtra("pushType", 1);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
					break;
				case 2:
					// 圈子
					fid = Long.valueOf(json.getString("fid"));
					cname = json.getString("cname");
					if (isAdv) {
						intent.setClass(context.getApplicationContext(),
								ForumThreadsListActivity.class);
						intent.putExtra("cityName", cname);
					} else {
						intent.putExtra("cname", cname);
					}
					intent.putExtra("advLoading", false);
					intent.putExtra("showToast", false);
					intent.putExtra("forumName", "圈子");
					intent.putExtra("fid", fid);
					intent.putExtra("pushTag", true);
					intent.putExtra("pushType", 2);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
					break;
				case 3:
					// 打开固定页面
					if (isAdv) {
						intent.setClass(context.getApplicationContext(),
								LifeMuseumThreadActivity.class);
					}
					intent.putExtra("advThread", false);
					link = json.getString("link");
					intent.putExtra("WebUrl", link);
					intent.putExtra("fromapp", "19lou_life");
					intent.putExtra("pushTag", true);
					intent.putExtra("pushType", 3);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
					break;
				case 4:
					// 打开url
					if (isAdv) {
						Uri uri = Uri.parse(json.getString("link"));
						Intent advIntent = new Intent(Intent.ACTION_VIEW, uri);
						advIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.getApplicationContext()
								.startActivity(advIntent);
					} else {
						intent.putExtra("pushTag", true);
						intent.putExtra("pushType", 4);
						link = json.getString("link");
						intent.putExtra("WebUrl", link);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.getApplicationContext().startActivity(intent);
					}

					break;
				case 5:
					// 楼中楼
					if (!json.has("puid") || !json.has("tid")
							|| !json.has("fid") || !json.has("cname")) {
						break;
					}
					long puid;
					puidString = json.getString("puid");
					puid = Long.valueOf(puidString);

					tidString = json.getString("tid");
					tid = Long.valueOf(tidString);

					fidString = json.getString("fid");
					fid = Long.valueOf(fidString);

					cname = json.getString("cname");

					if (ElrimexApplication.getInstance().mAppContent.isAppStarted()) {
						intent.setClass(context.getApplicationContext(),
								ThreadDetailWebActivity.class);
						intent.putExtra("pushTag", false);
					} else {
						intent.putExtra("pushTag", true);
					}
					intent.putExtra("puid", puid);
					intent.putExtra("tid", tid);
					intent.putExtra("fid", fid);
					intent.putExtra("cname", cname);
					intent.putExtra("pushType", 5);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
					break;
				case 6:
					// 专题圈子
					if (!json.has("bid")) {
						break;
					}
					cname = json.getString("cname");

					if (ElrimexApplication.getInstance().mAppContent.isAppStarted()) {
						intent.setClass(context.getApplicationContext(),
								InterestGroupThreadListActivity.class);
						intent.putExtra("pushTag", false);
					} else {
						intent.putExtra("pushTag", true);
					}
					intent.putExtra("bid", Long.valueOf(json.getString("bid")));
					intent.putExtra("cname", cname);
					intent.putExtra("pushType", 6);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
					break;
				case 7:
					// 专题
					if (!json.has("bid")) {
						break;
					}
					bid = json.getString("bid");
					if (ElrimexApplication.getInstance().mAppContent.isAppStarted()) {
						intent.setClass(context.getApplicationContext(),
								LifeMuseumThreadActivity.class);
						intent.putExtra("pushTag", false);
					} else {
						intent.putExtra("pushTag", true);
					}
					intent.putExtra("bid", bid);
					intent.putExtra("title", "专题");
					intent.putExtra("pushType", 7);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
					break;

				default:
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void handleMessagePush(Context context,String string) {
		int i = app.mAppContent.pushNotifyCount;
		boolean jsonOk = false;
		if (TextUtils.isEmpty(string)) {
			jsonOk = false;
		} else {
			jsonOk = true;
		}
		try {
			if (jsonOk) {
				JSONObject json = new JSONObject(string);
				boolean isAdv = ElrimexApplication.getInstance().mAppContent
						.isAppStarted();
				JSONObject data = null;
				JSONObject dialogInfo = null;
				long dialog_id = 0;
				int dialog_type =-1;
				String updated_at;
				if(json.has("data")&&!TextUtils.isEmpty(json.getString("data"))){
					String request = json.getString("data");
					request = request.substring(1, request.length() - 1);
					data = new JSONObject(request);
					String dialog = data.getString("dialog_info");
					dialogInfo = new JSONObject(dialog);
					dialog_type = Integer.valueOf(dialogInfo
							.getString("dialog_type"));
					dialog_id = Long.parseLong(dialogInfo
							.getString("dialog_id"));
					if (dialog_id != 0 && dialog_type != 1
							&& dialog_type != 2) {
						Intent intent = new Intent();
						intent.setAction("transmit");
						intent.putExtra("dialogId", dialog_id);
						context.sendBroadcast(intent);
					}
				}
				int newCount = 0;
				switch (dialog_type) {
					case 1:
						// 私信聊天
						String user = dialogInfo.getString("user");
						JSONObject obj = new JSONObject(user);
						long uid = Long.parseLong(obj.getString("uid"));
						String message = data.getString("last_content");
						obj = new JSONObject(message);
						updated_at = data.getString("updated_at");
						newCount = data.getInt("new_count");
						String content = obj.getString("content");
						message = obj.getString("from_user");
						obj = new JSONObject(message);
						String user_name = obj.getString("user_name");
						
						Intent intent = new Intent();
						intent.setAction("transmit");
						intent.putExtra("dialogId", dialog_id);
						intent.putExtra("chatType", 0);
						intent.putExtra("toUid", uid);
						intent.putExtra("updateAt", updated_at);
						context.sendBroadcast(intent);
						
						if ((!isAdv || !app.mAppContent.isForeground) && !app.mAppContent.isChatNotifyOff()) {
							if (i < 3) {
								app.mAppContent.pushNotifyCount = i + 1;
								NotificationManager manager = app
										.getNotificationManager();
								Notification notification = new Notification(
										R.drawable.ic_launcher, "",
										System.currentTimeMillis());
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								RemoteViews contentView = new RemoteViews(
										context.getPackageName(),
										R.layout.notification);
								contentView.setImageViewResource(
										R.id.notification_icon,
										R.drawable.ic_launcher);
								contentView
										.setTextViewText(
												R.id.notification_title,
												appName);
								contentView
										.setTextViewText(
												R.id.notification_name,
												user_name + ":" + content);
								contentView.setTextViewText(
										R.id.notification_time,
										getCurrentTime());
								notification.contentView = contentView;
								Intent i1 = new Intent();
								sendStatistics("401049");//推送统计
								if (!isAdv) {
									i1.setClass(context, LoadingActivity.class);
									i1.putExtra("pushTag", true);
									i1.putExtra("pushType", 8);
								} else {
									i1.setClass(context, ChatActivity.class);
									i1.putExtra("from", "消息");
									i1.putExtra("chatType", 0);
									i1.putExtra("advThread", true);
								}
								i1.putExtra("dialogId", dialog_id);
								i1.putExtra("chatName", user_name);
								i1.putExtra("toUid", uid);
								i1.putExtra("updateAt", updated_at);
								i1.putExtra("newCount", newCount);
								PendingIntent contentIntent = PendingIntent
										.getActivity(context, 0, i1,
												PendingIntent.FLAG_UPDATE_CURRENT);
								notification.contentIntent = contentIntent;
								manager.notify(i + 1, notification);
							}

						}

						break;
					case 2:
						// 群聊天
						updated_at = data.getString("updated_at");
						newCount = data.getInt("new_count");
						message = data.getString("last_content");
						obj = new JSONObject(message);
						content = obj.getString("content");
						message = obj.getString("from_user");
						obj = new JSONObject(message);
						user_name = obj.getString("user_name");
						String groupstr = dialogInfo.getString("group");
						obj = new JSONObject(groupstr);
						String group_id = obj.getString("group_id");
						String group_name = obj.getString("name");
						
						intent = new Intent();
						intent.setAction("transmit");
						intent.putExtra("dialogId", dialog_id);
						intent.putExtra("chatType", 1);
						if(!"".equals(group_id)){
							intent.putExtra("groupId", Long.parseLong(group_id));
						}
						intent.putExtra("updateAt", updated_at);
						context.sendBroadcast(intent);
						if ((!isAdv || !app.mAppContent.isForeground)
								&& !app.mAppContent.isChatNotifyOff()) {
							if (i < 3) {
								// 最多显示三条通知
								if ("com.elrimex.elrimex.activity.ChatActivity".equals(app.mAppContent.currentActivityName)
								|| "com.elrimex.elrimex.activity.ChatSettingActivity".equals(app.mAppContent.currentActivityName)) {
									if ("false".equals(app.mAppContent.currentChatDisturb)) {
										app.mAppContent.pushNotifyCount = i + 1;
										NotificationManager manager = ElrimexApplication
												.getInstance()
												.getNotificationManager();
										Notification notification = new Notification(
												R.drawable.ic_launcher, "",
												System.currentTimeMillis());
										notification.flags |= Notification.FLAG_AUTO_CANCEL;
										RemoteViews contentView = new RemoteViews(
												context.getPackageName(),
												R.layout.notification);
										contentView
												.setImageViewResource(
														R.id.notification_icon,
														R.drawable.ic_launcher);
										contentView
												.setTextViewText(
														R.id.notification_title,
														appName);
										contentView
												.setTextViewText(
														R.id.notification_name,
														user_name + ":"
																+ content);
										contentView
												.setTextViewText(
														R.id.notification_time,
														getCurrentTime());
										notification.contentView = contentView;
										Intent i1 = new Intent();
										sendStatistics("401049");//推送统计
										if (!isAdv) {
											i1.setClass(context,
													LoadingActivity.class);
											i1.putExtra("pushTag", true);
											i1.putExtra("pushType", 9);
										} else {
											i1.setClass(context,
													ChatActivity.class);
											i1.putExtra("from", "消息");
											i1.putExtra("chatType", 1);
											i1.putExtra("advThread", true);
										}
										i1.putExtra("dialogId", dialog_id);
										i1.putExtra("chatName", group_name);
										if(!"".equals(group_id)){
											i1.putExtra("groupId", Long.parseLong(group_id));
										}
										i1.putExtra("updateAt", updated_at);
										i1.putExtra("newCount", newCount);
										i1.putExtra("disturb", "false");
										PendingIntent contentIntent = PendingIntent
												.getActivity(
														context,
														0,
														i1,
														PendingIntent.FLAG_UPDATE_CURRENT);
										notification.contentIntent = contentIntent;
										manager.notify(i + 1, notification);
									}
								} else {
									if (msgLogDao == null) {
										try {
										msgLogDao = new MsgLogDao(
												app.getDatabaseHelper());
										List<MsgLog> list = new ArrayList<MsgLog>();
										if(!"".equals(group_id)){
											list = msgLogDao.queryOne(
												app.mAppContent.getUserId(),
												Long.parseLong(group_id));
										}
										if (list.size() > 0) {
											if ("false".equals(list.get(0).getDisturb())) {
												// 群消息未设置免打扰
												app.mAppContent.pushNotifyCount = i + 1;
												NotificationManager manager = ElrimexApplication
														.getInstance().getNotificationManager();
												Notification notification = new Notification(
														R.drawable.ic_launcher, "",
														System.currentTimeMillis());
												notification.flags |= Notification.FLAG_AUTO_CANCEL;
												RemoteViews contentView = new RemoteViews(
														context.getPackageName(),
														R.layout.notification);
												contentView
														.setImageViewResource(
																R.id.notification_icon,
																R.drawable.ic_launcher);
												contentView
														.setTextViewText(
																R.id.notification_title,
																appName);
												contentView
														.setTextViewText(
																R.id.notification_name,
																user_name + ":"
																		+ content);
												contentView
														.setTextViewText(
																R.id.notification_time,
																getCurrentTime());
												notification.contentView = contentView;
												Intent i1 = new Intent();
												sendStatistics("401049");//推送统计
												if (!isAdv) {
													i1.setClass(context,
															LoadingActivity.class);
													i1.putExtra("pushTag", true);
													i1.putExtra("pushType", 9);
												} else {
													i1.setClass(context,
															ChatActivity.class);
													i1.putExtra("from", "消息");
													i1.putExtra("chatType", 1);
													i1.putExtra("advThread", true);
												}
												i1.putExtra("dialogId", dialog_id);
												i1.putExtra("chatName", group_name);
												if(!"".equals(group_id)){
													i1.putExtra("groupId", Long.parseLong(group_id));
												}
												i1.putExtra("updateAt", updated_at);
												i1.putExtra("newCount", newCount);
												i1.putExtra("disturb", "false");
												PendingIntent contentIntent = PendingIntent
														.getActivity(
																context,
																0,
																i1,
																PendingIntent.FLAG_UPDATE_CURRENT);
												notification.contentIntent = contentIntent;
												manager.notify(i + 1, notification);
											}

										}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}

						}

						break;
					case 3:
						// 回复
						if ((!isAdv || !app.mAppContent.isForeground)
								&& !app.mAppContent.isReplyNotifyOff()) {
							if (i < 3) {
								message = data.getString("last_content");
								obj = new JSONObject(message);
								message = obj.getString("content_obj");
								obj = new JSONObject(message);
								message = obj.getString("ext");
								obj = new JSONObject(message);
								content = obj.getString("content");
								message = data.getString("last_content");
								obj = new JSONObject(message);
								message = obj.getString("from_user");
								obj = new JSONObject(message);
								user_name = obj.getString("user_name");
								
								app.mAppContent.pushNotifyCount = i + 1;
								NotificationManager manager = ElrimexApplication
										.getInstance()
										.getNotificationManager();
								Notification notification = new Notification(
										R.drawable.ic_launcher, "",
										System.currentTimeMillis());
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								RemoteViews contentView = new RemoteViews(
										context.getPackageName(),
										R.layout.notification);
								contentView
										.setImageViewResource(
												R.id.notification_icon,
												R.drawable.ic_launcher);
								contentView
										.setTextViewText(
												R.id.notification_title,
												appName);
								contentView.setTextViewText(
										R.id.notification_name,
										user_name + " 回复你:" + content);
								contentView.setTextViewText(
										R.id.notification_time,
										getCurrentTime());
								notification.contentView = contentView;
								Intent i1 = new Intent();
								sendStatistics("401049");//推送统计
								if (!isAdv) {
									i1.setClass(context, LoadingActivity.class);
									i1.putExtra("pushTag", true);
									i1.putExtra("pushType", 10);
								} else {
									i1.setClass(context,
											MessageZanActivity.class);
									i1.putExtra("advThread", true);
									i1.putExtra("dialog_type", "3");
								}
								i1.putExtra("dialogId", dialog_id);
								PendingIntent contentIntent = PendingIntent
										.getActivity(context, 0, i1,
												PendingIntent.FLAG_UPDATE_CURRENT);
								notification.contentIntent = contentIntent;
								manager.notify(i + 1, notification);
							}

						}

						break;
					case 4:
						// 赞
						if ((!isAdv || !app.mAppContent.isForeground)
								&& !app.mAppContent.isPraiseNotifyOff()) {
							if (i < 3) {
								message = data.getString("last_content");
								obj = new JSONObject(message);
								message = obj.getString("content_obj");
								obj = new JSONObject(message);
								message = obj.getString("ext");
								obj = new JSONObject(message);
								String title = obj.getString("subject");
								message = data.getString("last_content");
								obj = new JSONObject(message);
								message = obj.getString("from_user");
								obj = new JSONObject(message);
								user_name = obj.getString("user_name");
								
								app.mAppContent.pushNotifyCount = i + 1;
								NotificationManager manager = ElrimexApplication
										.getInstance()
										.getNotificationManager();
								Notification notification = new Notification(
										R.drawable.ic_launcher, "",
										System.currentTimeMillis());
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								RemoteViews contentView = new RemoteViews(
										context.getPackageName(),
										R.layout.notification);
								contentView
										.setImageViewResource(
												R.id.notification_icon,
												R.drawable.ic_launcher);
								contentView
										.setTextViewText(
												R.id.notification_title,
												appName);
								contentView
										.setTextViewText(
												R.id.notification_name,
												user_name
														+ " 赞了你的帖子:" + title);
								contentView.setTextViewText(
										R.id.notification_time,
										getCurrentTime());
								notification.contentView = contentView;
								Intent i1 = new Intent();
								sendStatistics("401049");//推送统计
								if (!isAdv) {
									i1.setClass(context, LoadingActivity.class);
									i1.putExtra("pushTag", true);
									i1.putExtra("pushType", 11);
								} else {
									i1.setClass(context,
											MessageZanActivity.class);
									i1.putExtra("advThread", true);
									i1.putExtra("dialog_type", "4");
								}
								i1.putExtra("dialogId", dialog_id);
								PendingIntent contentIntent = PendingIntent
										.getActivity(context, 0, i1,
												PendingIntent.FLAG_UPDATE_CURRENT);
								notification.contentIntent = contentIntent;
								manager.notify(i + 1, notification);
							}

						}
						break;
					case 5:
						// 招呼
						if ((!isAdv || !app.mAppContent.isForeground)
								&& !app.mAppContent.isGreetNotifyOff()) {
							if (i < 3) {
								message = data.getString("last_content");
								obj = new JSONObject(message);
								message = obj.getString("content_obj");
								obj = new JSONObject(message);
								content = obj.getString("content");
								
								app.mAppContent.pushNotifyCount = i + 1;
								NotificationManager manager = ElrimexApplication
										.getInstance()
										.getNotificationManager();
								Notification notification = new Notification(
										R.drawable.ic_launcher, "",
										System.currentTimeMillis());
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								RemoteViews contentView = new RemoteViews(
										context.getPackageName(),
										R.layout.notification);
								contentView
										.setImageViewResource(
												R.id.notification_icon,
												R.drawable.ic_launcher);
								contentView
										.setTextViewText(
												R.id.notification_title,
												appName);
								contentView.setTextViewText(
										R.id.notification_name, content);
								contentView.setTextViewText(
										R.id.notification_time,
										getCurrentTime());
								notification.contentView = contentView;
								Intent i1 = new Intent();
								sendStatistics("401049");//推送统计
								if (!isAdv) {
									i1.setClass(context, LoadingActivity.class);
									i1.putExtra("pushTag", true);
									i1.putExtra("pushType", 12);
								} else {
									i1.setClass(context, CallmeActivity.class);
									i1.putExtra("advThread", true);
									i1.putExtra("dialog_type", "5");
								}
								i1.putExtra("dialogId", dialog_id);
								PendingIntent contentIntent = PendingIntent
										.getActivity(context, 0, i1,
												PendingIntent.FLAG_UPDATE_CURRENT);
								notification.contentIntent = contentIntent;
								manager.notify(i + 1, notification);
							}

						}
						break;
					case 6:
						// 粉丝
						if ((!isAdv || !app.mAppContent.isForeground)
								&& !app.mAppContent.isFansNotifyOff()) {
							if (i < 3) {
								message = data.getString("last_content");
								obj = new JSONObject(message);
								message = obj.getString("content_obj");
								obj = new JSONObject(message);
								content = obj.getString("content");
	
								app.mAppContent.pushNotifyCount = i + 1;
								NotificationManager manager = ElrimexApplication
										.getInstance()
										.getNotificationManager();
								Notification notification = new Notification(
										R.drawable.ic_launcher, "",
										System.currentTimeMillis());
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								RemoteViews contentView = new RemoteViews(
										context.getPackageName(),
										R.layout.notification);
								contentView
										.setImageViewResource(
												R.id.notification_icon,
												R.drawable.ic_launcher);
								contentView
										.setTextViewText(
												R.id.notification_title,
												appName);
								contentView.setTextViewText(
										R.id.notification_name, content);
								contentView.setTextViewText(
										R.id.notification_time,
										getCurrentTime());
								notification.contentView = contentView;
								Intent i1 = new Intent();
								sendStatistics("401049");//推送统计
								if (!isAdv) {
									i1.setClass(context, LoadingActivity.class);
									i1.putExtra("pushTag", true);
									i1.putExtra("pushType", 13);
								} else {
									i1.setClass(context, CallmeActivity.class);
									i1.putExtra("advThread", true);
									i1.putExtra("dialog_type", "6");
								}
								i1.putExtra("dialogId", dialog_id);
								PendingIntent contentIntent = PendingIntent
										.getActivity(context, 0, i1,
												PendingIntent.FLAG_UPDATE_CURRENT);
								notification.contentIntent = contentIntent;
								manager.notify(i + 1, notification);
							}
	
						}
						break;
	
					default:
						break;
				}
				if (!isAdv || !app.mAppContent.isForeground) {
					// 同步未读消息
					new UnReadCountTask().execute();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private String getTopActivityName(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(1);
		ComponentName componentName = taskList.get(0).topActivity;
		String className = componentName.getClassName();
		return className;
	}

	public String getCurrentTime() {
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String time = sdf.format(d);
		return time;
	}

	public void sendStatistics(String counter_code) {
		Statistics s = new Statistics();
		s.content = counter_code;
		LoadData.getInstance().statisticsDate(s, true);
	}

	public class PushTokenTask extends AsyncTask<String, String, Boolean> {

		@Override
		protected Boolean doInBackground(String... clientid) {
			return updatePushToken(clientid);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			syncServerTime(result);
		}

		protected Boolean updatePushToken(String... clientid) {
			UpdatePushTokenRequestData requestData = new UpdatePushTokenRequestData();
			requestData.setToken(clientid[0]);

			if (ElrimexApplication.getInstance().application
					.getResources().getString(R.string.app_name).equals("重庆购物狂")) {
				requestData.setCq(true);
			}

			RequestSender rs = new RequestSender(context);
			pushTokenResponse = (UpdatePushTokenResponseData) rs
					.request(requestData);

			if (pushTokenResponse != null
					&& "SUCCESS".equals(pushTokenResponse.getMessage())) {
				return true;
			} else {
				return false;
			}
		}

		protected void syncServerTime(Boolean result) {

			if (result) {
				// 与服务器时间保持同步
				Calendar cal = Calendar.getInstance(Locale.CHINA);
				Date local_time = cal.getTime();
				app.mAppContent.setServerTimeOffset(pushTokenResponse
						.getCurrent_time() - local_time.getTime());
			}

			super.onPostExecute(result);
		}
	}

	public class UnReadCountTask extends
			AsyncTask<Void, Void, Integer> {
		GetUnReadCountResponseData unReadResponse;

		@Override
		protected Integer doInBackground(Void... params) {
			return fetchUnReadCount(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			updateBadge(result);
		}

		protected Integer fetchUnReadCount(Void... params) {
			GetUnReadCountRequestData unReadRequest = new GetUnReadCountRequestData();
			RequestSender rs = new RequestSender(context);
			unReadResponse = (GetUnReadCountResponseData) rs
					.request(unReadRequest);

			if (unReadResponse != null) {
				unReadCount = unReadResponse.getAtme()
						+ unReadResponse.getGroup()
						+ unReadResponse.getMsg()
						+ unReadResponse.getNotice()
						+ unReadResponse.getPost()
						+ unReadResponse.getRate();
				
				return unReadCount;
			} else {
				return 0;
			}
		}

		protected void updateBadge(Integer unReadCount) {
			// 更新角标
			Intent intent = new Intent(context, BadgeNumberService.class);
			intent.putExtra("number", unReadCount);
			context.startService(intent);
		}
	}
}
