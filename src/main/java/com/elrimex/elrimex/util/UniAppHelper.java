/*
 * Checks, downloads and launches uni mini-programs through DCUniMPSDK. uniAppOperation asks the
 * version API for a download URL, a uni app id and a version on an io thread. It compares that
 * version with the one the SDK reports as installed, and downloads the .wgt package into the save
 * directory only when they differ. Back on the main thread a downloaded package is released into
 * the SDK's run path. The subscriber then opens the program, caches it in App.mUniMPCaches and
 * posts a UniAppEvent, or shows a toast. openLocalUniApp skips the network and releases an already
 * saved package after a storage permission request.
 */
package com.elrimex.elrimex.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetUniAppVersionRequestData;
import com.elrimex.elrimex.communication.data.GetUniAppVersionResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.fragment.UniAppLoadView;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.model.UniAppEntity;
import com.elrimex.elrimex.model.eventbus.UniAppEvent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 处理uniApp相关事件
 */

public class UniAppHelper {

    /**
     * Directory that download() creates on demand; every package path is built under it as
     * <dir>/<uniAppId>.wgt.
     */
    private final static String downloadFile = AppPath.UNI_APP_SAVE;
    //本地wgt包所在目录(应用私有目录，其他应用无法放入或替换)
    private final static String localFile = downloadFile;
    /**
     * Created lazily once and reused by every later call. It is shown only for opening downloads,
     * but once created it is dismissed after any download.
     */
    private static UniAppLoadView loading;

    /**
     * Receives true after the whole stream was copied, false if any step threw.
     */
    public interface TaskCallBack {
        void onTaskDataCallback(final Boolean object);
    }

    /**
     * 将文件保存到本地
     *
     * @param file     保存的文件
     * @param strUrl   下载链接
     * @param callBack 回调
     */
    private static void download(final File file, final String strUrl, TaskCallBack callBack) {
        // Runs synchronously on the caller's thread; uniAppOperation calls it on the io scheduler,
        // so the blocking network reads stay off the UI thread.
        try {
            String path = downloadFile;
            File fir = new File(path);
            if (!fir.exists()) {
                //如果不存在,就mkdirs()创建此文件夹
                fir.mkdirs();
            }
            // A package with the same name is removed before the new one is written.
            if (file.exists()) {
                CommonUtil.deleteFileSafely(file);
            }
            URL url = new URL(strUrl);
            URLConnection conn = url.openConnection();
            //输出的文件流保存到本地文件,完成后自动关闭流
            try (InputStream inputStream = conn.getInputStream();
                 OutputStream outputStream = new FileOutputStream(file)) {
                //定义一个缓冲的数组
                byte[] bs = new byte[1024];
                //读取到的数据长度
                int len;
                // Copies in 1 KB chunks; read returns -1 at end of stream, and only the len bytes
                // actually read are written.
                while ((len = inputStream.read(bs)) != -1) {
                    outputStream.write(bs, 0, len);
                }
            }
            // Reached only after try-with-resources has closed both streams, so the file is
            // complete when the callback sees true.
            callBack.onTaskDataCallback(true);
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, reports false to the
            // callback.
            callBack.onTaskDataCallback(false);
        }
    }

    /**
     * 打开本地uniApp内置包
     *
     * @param appId    appId
     * @param uniAppId uniAppId
     * @param activity Activity
     */
    public static void openLocalUniApp(String appId, String uniAppId, String path, Activity activity) {
        // Nothing is started for an activity that is already destroyed, because the SDK would open
        // the program on it.
        if (activity.isDestroyed()) {
            return;
        }
        // The release and the open happen inside the request callback; the all flag is not checked
        // before the saved package is used.
        XXPermissions.with(activity).permission(PermissionLists.getManageExternalStoragePermission())
                .request((OnPermissionCallbackTip) (permissions, all) -> {
                    String wgt = localFile + String.format("/%s.wgt", uniAppId);
                    DCUniMPSDK.getInstance()
                            .releaseWgtToRunPathFromePath(
                                    uniAppId,
                                    wgt,
                                    (i, o) -> {
                                        // Result code 1 means the package was released and can be
                                        // run; any other code only shows a toast.
                                        switch (i) {
                                            //资源释放成功，可以运行uni小程序应用
                                            case 1:
                                                try {
                                                    UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                                                    configuration.redirectPath = path;
                                                    IUniMP miniProgram = DCUniMPSDK.getInstance().openUniMP(activity, uniAppId, configuration);
                                                    // The opened instance is cached by uniAppId together
                                                    // with the host appId.
                                                    App.mUniMPCaches.put(uniAppId, new UniAppEntity(miniProgram, appId, uniAppId));
                                                } catch (Exception e) {
                                                    LoggerUtil.error(e);
                                                }
                                                break;
                                            default:
                                                ToastShow.show(activity, "资源释放失败");
                                                break;
                                        }
                                        // The SDK callback must return a value; null satisfies it.
                                        return null;
                                    });
                });
    }

    /**
     * 检查uniApp更新
     *
     * @param appId    appId
     * @param appType  类型
     * @param activity Activity
     */
    public static void uniAppOnlyUpdate(String appId, String appType, AppCompatActivity activity) {
        // Runs the full check-and-download path with an empty path and onlyUpdate set, so the
        // package is refreshed but nothing is opened and no toast or event follows.
        uniAppOperation(appId, appType, "", activity, true, true);
    }

    /**
     * 打开小程序或游戏(会有加载loading)
     *
     * @param appId    uniApp唯一id
     * @param appType  类型
     * @param activity 启动此方法的Activity
     */
    public static void uniAppOperation(String appId, String appType, String path, AppCompatActivity activity, boolean isOpen, boolean onlyUpdate) {
        if (activity.isDestroyed()) {
            return;
        }
        // An empty appId is rejected only for calls that open something; update-only calls still
        // send it to the API.
        if (TextUtils.isEmpty(appId) && !onlyUpdate) {
            ToastShow.show(activity, "appId为空");
            return;
        }
        // Emits one UniAppEntity per call. Success means the installed package can be opened as it
        // is. Failure with a wgt path means a freshly downloaded package still has to be released
        // in doOnNext.
        Observable.create((ObservableOnSubscribe<UniAppEntity>) emitter -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetUniAppVersionRequestData requestData = new GetUniAppVersionRequestData();
            requestData.setAppid(appId);
            requestData.setAppType(appType);
            GetUniAppVersionResponseData responseData =
                    (GetUniAppVersionResponseData) accessor
                            .execute(requestData);
            // A null response gives a failure with no message, which the subscriber turns into the
            // generic failure toast.
            if (responseData == null) {
                emitter.onNext(new UniAppEntity(false, appId, ""));
                emitter.onComplete();
                return;
            }
            String url = responseData.getFile_url();
            String newUniAppId = responseData.getUn_appid();
            String newVersion = responseData.getVersion();
            if (TextUtils.isEmpty(newUniAppId)) {
                emitter.onNext(new UniAppEntity(false, appId, "").setMessage("uniAppId为空"));
                emitter.onComplete();
                return;
            }
            if (TextUtils.isEmpty(url)) {
                // Without a download URL, an installed copy of any version is opened as it is.
                if (DCUniMPSDK.getInstance().isExistsApp(newUniAppId)) {
                    //不用下载的情况下可以直接打开
                    emitter.onNext(new UniAppEntity(true, appId, newUniAppId));
                } else {
                    emitter.onNext(new UniAppEntity(false, appId, "").setMessage("下载链接为空"));
                }
                emitter.onComplete();
                return;
            }
            //检查本地uniApp版本号
            boolean flag = false;
            // The name field of the SDK's version info is compared with the server version as
            // strings. For example, local 1.0.2 against server 1.0.3 triggers a download, while
            // equal strings skip it. Null info gives an empty local version and so a download. A
            // missing name key makes getString throw, which ends in the error toast.
            if (DCUniMPSDK.getInstance().isExistsApp(newUniAppId)) {
                JSONObject versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(newUniAppId);
                String localVersion = versionInfo != null ? versionInfo.getString("name") : "";
                if (TextUtils.equals(localVersion, newVersion)) {
                    flag = true;
                }
            }
            if (flag) {
                emitter.onNext(new UniAppEntity(true, appId, newUniAppId));
                emitter.onComplete();
            } else {
                // The loading view is shown only for opening calls. It is posted to the UI thread
                // because this lambda runs on the io scheduler.
                if (isOpen && !onlyUpdate) {
                    if (loading == null) {
                        loading = UniAppLoadView.Companion.getInstance();
                    }
                    activity.runOnUiThread(() -> loading.show(activity.getSupportFragmentManager(), "uniApp_load"));
                }
                String wgt = downloadFile + String.format("/%s.wgt", newUniAppId);
                // download is synchronous here, so the emitter completes only after the file is
                // written or the attempt fails.
                download(new File(wgt), url, object -> {
                    if (loading != null) {
                        activity.runOnUiThread(loading::dismiss);
                    }
                    if (!object) {
                        emitter.onNext(new UniAppEntity(false, appId, newUniAppId).setMessage("下载失败"));
                        emitter.onComplete();
                        return;
                    } else {
                        // Success stays false and the wgt path is set, which is the combination
                        // doOnNext looks for.
                        emitter.onNext(new UniAppEntity(false, appId, newUniAppId).setWgt(wgt));
                        emitter.onComplete();
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(entity -> {
                    // Only freshly downloaded packages reach the release step. Entities already
                    // marked successful, or failures without a file, pass through unchanged.
                    if (!entity.isSuccess() && !TextUtils.isEmpty(entity.getWgt())) {
                        String wgt = entity.getWgt();
                        // The subscriber reads the same entity next, so it sees the release result
                        // only if this callback has set success or message by the time doOnNext
                        // returns.
                        DCUniMPSDK.getInstance()
                                .releaseWgtToRunPathFromePath(
                                        entity.getUniAppId(),
                                        wgt,
                                        (i, o) -> {
                                            switch (i) {
                                                //资源释放成功，可以运行uni小程序应用
                                                case 1:
                                                    entity.setSuccess(true);
                                                    // After a successful release the downloaded file is
                                                    // deleted, so later checks go by the SDK's installed
                                                    // version.
                                                    if (new File(wgt).exists()) {
                                                        CommonUtil.deleteFileSafely(new File(wgt));
                                                    }
                                                    break;
                                                default:
                                                    String message = "资源释放失败";
                                                    // The SDK's own message is kept when it is a String;
                                                    // the subscriber compares it with Not initialized.
                                                    if (o instanceof String) {
                                                        message = (String) o;
                                                    }
                                                    entity.setMessage(message);
                                                    break;
                                            }
                                            return null;
                                        });
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    // Update-only calls stop here: no opening, toast or UniAppEvent.
                    if (onlyUpdate) {
                        return;
                    }
                    if (entity.isSuccess()) {
                        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                        configuration.redirectPath = path;
                        IUniMP miniProgram = DCUniMPSDK.getInstance().openUniMP(activity, entity.getUniAppId(), configuration);
                        App.mUniMPCaches.put(entity.getUniAppId(), new UniAppEntity(miniProgram, entity.getAppId(), entity.getUniAppId()));
                    } else {
                        // When the SDK reports that it is not initialized, it is initialised. An
                        // opening call is then retried once with isOpen false, so the retry shows
                        // no loading view and a second such failure shows a toast instead of
                        // retrying again.
                        if (TextUtils.equals(entity.getMessage(), "Not initialized")) {
                            InitSdkUtil.initUniApp();
                            if (isOpen) {
                                uniAppOperation(appId, appType, path, activity, false, false);
                            } else {
                                ToastShow.show(activity, !TextUtils.isEmpty(entity.getMessage()) ? entity.getMessage() : "打开失败");
                            }
                        } else {
                            ToastShow.show(activity, !TextUtils.isEmpty(entity.getMessage()) ? entity.getMessage() : "打开失败");
                        }
                    }
                    // Posted after every outcome of a non-update call, successful or not.
                    EventBus.getDefault().post(new UniAppEvent());
                }, e -> {
                    if (onlyUpdate) {
                        return;
                    }
                    // Any exception raised in the chain ends in a generic toast and the same
                    // event.
                    ToastShow.show(activity, "打开失败");
                    EventBus.getDefault().post(new UniAppEvent());
                });
    }

    /**
     * Default entry point: checks and updates the program, then opens it, with a loading view
     * during downloads.
     */
    public static void uniAppOperation(String appId, String appType, String path, AppCompatActivity activity) {
        uniAppOperation(appId, appType, path, activity, true, false);
    }
}
