/*
 * Collects the startup dialogs for the first menu page and hands them to DialogManager. show()
 * clears the manager's queue and runs five sources: clipboard command, recent view, update, push
 * permission and directional dialogs. Each source may enqueue a dialog with its own priority. Each
 * source logs exceptions from its request logic and then emits a placeholder object, so one
 * failing source does not stop the others. Only when all five have emitted does
 * DialogManager.show() run on the main thread. Daily and per-user limits are kept in SpUtil keys
 * and, for directional dialogs, in DialogDataDao records.
 */
package com.elrimex.elrimex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CmdUtils;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DialogDataBean;
import com.elrimex.elrimex.communication.data.DialogGetRequestData;
import com.elrimex.elrimex.communication.data.DialogGetResponseData;
import com.elrimex.elrimex.communication.data.GetBrowseRecordRequestData;
import com.elrimex.elrimex.communication.data.GetBrowseRecordResponseData;
import com.elrimex.elrimex.database.dao.DialogDataDao;
import com.elrimex.elrimex.fragment.CommandDialog;
import com.elrimex.elrimex.fragment.DirectionalDialog;
import com.elrimex.elrimex.fragment.PushDialog;
import com.elrimex.elrimex.fragment.UpdateDialog;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.extendfun.JsonUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.automaticSorting.DialogManager;
import com.elrimex.elrimex.util.automaticSorting.DialogParam;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class FirstDialogUtil {
    //获取弹窗数据
    public static Single<Object> doCommandData(final Activity activity) {
        // Runs on whichever thread subscribes; under show() that is the io scheduler.
        return Single.create(emitter -> {
            try {
                if (AppContent.INSTANCE.getClipBoard()) {
                    String command = CmdUtils.getClipData(activity);
                    String localCommand = CmdUtils.getLocalData();
                    // If the locally stored command already contains the clipboard text, both
                    // stores are cleared instead of showing a dialog; for example, stored "abc123"
                    // and clipboard "abc" clear both. Otherwise, a non-empty clipboard text that
                    // passes judgeCode against the key enqueues a command dialog at priority 2.
                    if (!TextUtils.isEmpty(localCommand) && localCommand.contains(command)) {
                        CmdUtils.setLocalData("");
                        CmdUtils.setClipData(activity, "");
                    } else if (!TextUtils.isEmpty(command) && CmdUtils.judgeCode(command.trim(), "YOUR_COMMAND_KEY")) {
                        DialogManager.getInstance().add(new DialogParam.Builder().dialog(CommandDialog.getInstance(command)).priority(2).build());
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            // Emitted even after an exception, so this source never holds up the zip in show().
            emitter.onSuccess(new Object());
        });
    }

    //获得定向弹窗
    public static Single<Object> doDirectionalDialog(int key, String sId, String cityName) {
        return Single.create(emitter -> {
            // Elder and teenage modes skip the whole check and emit only the placeholder.
            if (!ElderSetting.isOpen() && !TeenageSetting.isOpen()) {
                try {
                    String userId = String.valueOf(LoginUser.getUserId());
                    //查看该用户今日已弹窗张数
                    int showNum = 0;
                    // The stored value has the form date_count, and the count is used only when
                    // its date equals the first ten characters of currentTime, so it restarts at 0
                    // on a new day. A value that doesn't split into exactly two parts also gives
                    // 0; a non-numeric count throws, is logged, and no dialog is fetched.
                    String str = SpUtil.get("DIRECTIONAL_DIALOG_" + userId);
                    if (!TextUtils.isEmpty(str)) {
                        String[] strs = str.split("_");
                        if (strs.length == 2) {
                            if (CommonUtil.currentTime().substring(0, 10).equals(strs[0])) {
                                showNum = Integer.parseInt(strs[1]);
                            }
                        }
                    }
                    //判断是否弹窗
                    if (showNum < 4) {
                        //请求接口获得弹窗数据队列
                        Accessor api = ApiAccessor.getSilenceAccessor();
                        // Reached only while today's count is below 4: a stored count of 3 still
                        // fetches, 4 does not. The count is passed on to the dialog in saveData.
                        DialogGetRequestData requestData = new DialogGetRequestData();
                        requestData.setPositionType(key);
                        // Position data is sent only for keys 5 and 6 and only with a non-empty
                        // sId; the city name is sent only together with a sId.
                        if (key == 5 || key == 6) {
                            if (!TextUtils.isEmpty(sId)) {
                                requestData.setPositionData(sId);
                                if (!TextUtils.isEmpty(cityName)) {
                                    requestData.setCityName(cityName);
                                }
                            }
                        }
                        DialogGetResponseData responseData = (DialogGetResponseData) api.execute(requestData);
                        if (responseData != null && responseData.getData() != null && responseData.getData().size() > 0) {
                            //循环全部弹窗
                            for (DialogDataBean item : responseData.getData()) {
                                if (null != item) {
                                    // For key 6 the dialog carries the sId, blank when none was
                                    // given, before saveData serializes it.
                                    if (key == 6) {
                                        item.setsId(TextUtils.isEmpty(sId) ? "" : sId);
                                    }
                                    DialogDataDao dao = new DialogDataDao(App.mDatabaseHelper);
                                    //查看弹窗使用记录
                                    List<DialogDataBean> dialogDatas = dao.queryOne(LoginUser.getUserId(), item.getId());
                                    //定向弹窗未弹出过
                                    if (dialogDatas == null || dialogDatas.size() <= 0) {
                                        // The break after each saveData means at most one
                                        // directional dialog is enqueued per call: the first item
                                        // in response order that qualifies.
                                        saveData(item, dao, showNum);
                                        break;
                                    } else {
                                        DialogDataBean dialogData = dialogDatas.get(0);
                                        //ShowScene为3的时候，只会弹一次
                                        if (item.getShowScene() == 3) {
                                            // saveData stores num as 1, so a scene-3 dialog with
                                            // any saved record of num 1 is skipped from then on.
                                            if (dialogData.getNum() < 1) {
                                                saveData(item, dao, showNum);
                                                break;
                                            }
                                        } else {
                                            //判断弹窗日期和今日日期是否同日，不同日弹出
                                            if (!CommonUtil.currentTime().substring(0, 10).equals(dialogData.getDate())) {
                                                // Other scenes show again once per day, judged by
                                                // comparing the saved date with today's first ten
                                                // characters of currentTime.
                                                saveData(item, dao, showNum);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
            emitter.onSuccess(new Object());
        });
    }

    //推送消息弹窗
    public static Single<Object> doPushDialog(Activity activity) {
        return Single.create(emitter -> {
            try {
                // A null activity emits right away, and the return skips the final onSuccess
                // below, so only one value is emitted.
                if (activity == null) {
                    emitter.onSuccess(new Object());
                    return;
                }
                boolean isEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
                if (!isEnabled) {
                    // The last-shown time defaults to 0, so a user with no stored time always
                    // passes the 15-day check.
                    long time = SpUtil.get("PUSH_DIALOG_HOME_" + LoginUser.getUserId(), 0L);
                    long currentTime = System.currentTimeMillis();
                    //距上次弹窗满15天再弹
                    if ((currentTime - time) / (1000 * 60 * 60 * 24) >= 15) {
                        // Days come from integer division, so 14.9 days count as 14 and enqueue
                        // nothing. This method reads the stored time but doesn't write it.
                        DialogManager.getInstance().add(new DialogParam.Builder().dialog(PushDialog.getInstance()).priority(3).build());
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            emitter.onSuccess(new Object());
        });
    }

    //获取最近浏览记录
    public static Single<Object> doRecentView(boolean isShow) {
        return Single.create(emitter -> {
            // With isShow false the request is skipped and only the placeholder is emitted.
            if (isShow) {
                try {
                    // The update flag on AppContent is reset before the request, whether or not a
                    // record comes back.
                    AppContent.setHasUpdate(false);
                    GetBrowseRecordResponseData responseData = (GetBrowseRecordResponseData) ApiAccessor.getAccessor().execute(new GetBrowseRecordRequestData());
                    // A record without a url enqueues nothing; otherwise its content, picture and
                    // url form a command dialog at priority 1.
                    if (responseData != null && !TextUtils.isEmpty(responseData.getUrl())) {
                        DialogManager.getInstance().add(new DialogParam.Builder().dialog(CommandDialog.getInstance(responseData.getContent(), responseData.getPic(), responseData.getUrl())).priority(1).build());
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
            emitter.onSuccess(new Object());
        });
    }

    //获取软件更新信息
    public static Single<Object> doUpdate(Activity activity) {
        return Single.create(emitter -> {
            try {
                // Reads the first entry of update_version from the json.txt config loaded through
                // CommonUtil. A missing file or key throws, is logged, and no update dialog is
                // queued.
                JSONObject localVersion = JsonUtil.INSTANCE.getJObject(CommonUtil.getConfigTxt(activity.getApplicationContext(), "json.txt")).getJSONArray("update_version").getJSONObject(0);
                String version = localVersion.getString("version");
                String versionCompare = App.instance.getString(R.string.version_name);
                // Versions are compared as numbers after removing the dots, e.g. 2.5.1 becomes 251
                // and beats 2.5.0 as 250. A dialog is considered only when the config version is
                // higher than the app's version_name.
                double oVersion = Double.parseDouble(version.replaceAll("\\.", ""));
                double lVersion = Double.parseDouble(versionCompare.replaceAll("\\.", ""));
                if (oVersion > lVersion) {
                    String url = localVersion.getString("update_url");
                    String showUpdate = localVersion.getString("show_update");
                    String msg = localVersion.getString("update_msg");
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(showUpdate) && !TextUtils.isEmpty(msg)) {
                        // A non-numeric show_update throws and is logged. Value 1 shows the dialog
                        // at most once per day, value 2 on every run, and any other value shows
                        // nothing; the value is passed on to UpdateDialog.
                        int show = Integer.parseInt(showUpdate);
                        if (show == 1) {
                            //当天只弹窗一次
                            String time = SpUtil.get("ISFIRSTTODAYUPDATA");
                            // ISFIRSTTODAYUPDATA is read here but not written in this method; a
                            // match with today's date emits and returns early.
                            if (CommonUtil.currentTime().substring(0, 10).equals(time)) {
                                emitter.onSuccess(new Object());
                                return;
                            }
                            CommonUtil.setStatistics("160000");
                            DialogManager.getInstance().add(new DialogParam.Builder().dialog(UpdateDialog.getInstance(version, msg, "暂不更新", "立即更新", 1, url).setMainActivity(activity)).priority(0).build());
                        } else if (show == 2) {
                            CommonUtil.setStatistics("160000");
                            DialogManager.getInstance().add(new DialogParam.Builder().dialog(UpdateDialog.getInstance(version, msg, "暂不更新", "立即更新", 2, url).setMainActivity(activity)).priority(0).build());
                        }
                    }
                }
            } catch (Exception ex) {
                LoggerUtil.error(ex);
            }
            emitter.onSuccess(new Object());
        });
    }

    //跳转系统设置页
    public static void goToSetting(Context context) {
        // A null context does nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // Both branches open the app notification settings. From Android O the package goes in the
        // platform extra; below that it goes in the app_package and app_uid extras.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //保存弹窗数据
    private static void saveData(final DialogDataBean item, final DialogDataDao dao, final int showNum) throws Exception {
        // Enqueues the dialog at priority 4 with the item serialized as JSON and today's count.
        // The JSON is made before num, date and uid are set, so it carries the values from the
        // response. The record is then saved through createOrUpdate, so later calls find it as
        // shown.
        DialogManager.getInstance().add(new DialogParam.Builder().dialog(DirectionalDialog.getInstance(GsonUtil.getGson().toJson(item), showNum)).priority(4).build());
        item.setNum(1);
        item.setDate(CommonUtil.currentTime().substring(0, 10));
        item.setUid(LoginUser.getUserId());
        dao.createOrUpdate(item);
    }

    // 接口调用弹窗
    public static void show(final Activity activity, final boolean isShowRecentView, final Intent intentFromPush) {
        //仅在首个菜单页弹窗
        if (AppContent.mSelectedMenuId != 0) {
            return;
        }
        // Clearing first drops dialogs left from an earlier call before the sources enqueue new
        // ones.
        DialogManager.getInstance().clear();
        // The sources have no scheduler of their own, so subscribeOn(io) runs them one after
        // another on one io thread in the listed order, and the zip function ignores their
        // placeholders. The activity must be a LifecycleOwner because it is cast for AutoDispose,
        // which disposes the chain at ON_DESTROY. The directional source uses key 1 with no sId or
        // city.
        Single.zip(
                doCommandData(activity),
                doRecentView(isShowRecentView),
                doUpdate(activity),
                doPushDialog(activity),
                doDirectionalDialog(1, "", ""),
                (o, o2, o3, o4, o5) -> new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) activity, Lifecycle.Event.ON_DESTROY))).
                subscribe(o -> DialogManager.getInstance().show(), LoggerUtil::error);

    }
}
