/*
 * Drives the location-permission flow and the once-per-launch device ID setup. getLocationStart
 * picks one of three paths: report false at once, show a locate-or-choose-city dialog, or request
 * the permission. The request path shows an explanation popup, fetches the address and resolves a
 * city name, and results go to locationCallback when one is set. The popupWindow field is shared
 * by showPermissionExplain and dismissPop, and onResume reports back after a trip to
 * ChooseCityActivity.
 */
package com.elrimex.elrimex.common.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.permissions.XXPermissions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChooseCityActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.databinding.PermissionExplainLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.fragment.LocateOrNotFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.LocationUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.task.GetCityNameTask;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AppLaunchPermissionCheck implements DefaultLifecycleObserver {

    public Activity activity;

    /**
     * Delay in milliseconds between posting the explanation popup and showing it.
     */
    private final int postDelayMillis = 100;

    /**
     * Set when the user chose to pick a city by hand; onResume reads it to report a false location
     * result on return.
     */
    private boolean fromChooseCity = false;

    public TaskCallBack<Boolean> locationCallback;

    public PopupWindow popupWindow;

    public AppLaunchPermissionCheck(Activity activity){
        this.activity = activity;
    }

    /**
     * Runs only while AppContent.firstActivityInitData is true and clears it at the end, so repeat
     * calls do nothing until that flag is set again.
     */
    public static void grantedDeviceID() {
        if (!AppContent.firstActivityInitData) {
            return;
        }

        String deviceID = CommonUtil.getDeviceid(App.Companion.getInstance());
        if (deviceID == null) {
            deviceID = "";
        }

        String sharedDeviceID = AppContent.getDeviceID();
        // Keeps the stored ID when it is real (non-empty and without the no-permission prefix) and
        // the fresh one is empty or carries that prefix; for example, a stored "abc" and a fresh
        // "" give "abc".
        if (CommonUtil.isNotEmpty(sharedDeviceID) && !AppContent.getDeviceID().startsWith(App.Companion.getInstance().getString(R.string.device_id_no_permission))
                && (CommonUtil.isEmpty(deviceID) || deviceID.startsWith(App.Companion.getInstance().getString(R.string.device_id_no_permission)))) {
            deviceID = sharedDeviceID;
        }

        // Compares with the previous guid before it is overwritten below; the statistics
        // configuration is refreshed only when the ID is unchanged.
        boolean oldDeviceID = deviceID.equals(AppContent.getGuid());

        AppContent.setDeviceID(deviceID);
        AppContent.setGuid(deviceID);
        // Dt is the MD5 of the stored device ID followed by a fixed suffix, so it changes whenever
        // the ID does.
        AppContent.setDt(CommonUtil.MD5(AppContent.getDeviceID() + "YOUR_DT_SALT"));

        if (oldDeviceID) {
            App.Companion.setStatisticsConfiguration();
        }

        String newDeviceID = AppContent.getDeviceID();
        if (CommonUtil.isNotEmpty(newDeviceID)) {
            CommonUtil.setStatistics("404180_" + newDeviceID);
        }
        new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        AppContent.firstActivityInitData = false;
    }

    /**
     * Shows the explanation popup only while the first-time flag is set, then requests location.
     * Whatever onFinal reports, the popup is dismissed and a location fetch is attempted, and
     * failures are only logged.
     */
    private void requestLocatePermission(){
        if(hasLocatePermissionRequest()){
            showPermissionExplain(R.string.permission_locate_title,R.string.permission_locate_content);
        }
        XXPermissions.with(activity).permissions(PermissionUtil.INSTANCE.getLocation())
                .request((OnPermissionCallbackFinal) granted -> {
                    dismissPop();
                    try {
                        setLocationOption();
                    }catch (Exception e){
                        LoggerUtil.error(e);
                    }
                });
    }

    /**
     * The activity must be a LifecycleOwner for the cast below. The GetCityNameTask subscription
     * is disposed on ON_DESTROY, so its result does not reach a destroyed screen.
     */
    private void setLocationOption() throws Exception {
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.getAddress(activity,()->{
            double lon = LocationUtils.Companion.getLon();
            double lat = LocationUtils.Companion.getLat();
            String locationCity = LocationUtils.Companion.getCity();
            String locationSubCity = LocationUtils.Companion.getLocality();
            if (!TextUtils.isEmpty(locationCity)) {
                // Stores the fetch time, "lon,lat" and the raw city before any sub-locality
                // substitution below.
                SpUtil.editor().putString("APPDATA_LOCATION_TIME", DateUtil.ms2Date())
                        .putString("APPDATA_LOCATION",  lon + "," + lat).putString("PREF_KEY_BEFORELOCATIONCITY",locationCity).apply();
                // Inside the 杭州 city, the three listed sub-localities are looked up as the city
                // name in their own right.
                if(locationCity.contains("杭州") && (locationSubCity.contains("临安") || locationSubCity.contains("萧山") || locationSubCity.contains("余杭"))){
                    locationCity = locationSubCity;
                }
                GetCityNameTask.getNext(locationCity)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                                (LifecycleOwner) activity,
                                Lifecycle.Event.ON_DESTROY)))
                        .subscribe(granted -> {
                            if(locationCallback != null){
                                locationCallback.onTaskDataCallback(granted);
                            }
                        });
            }else {
                // An empty city means the address could not be resolved, and this is reported as
                // false.
                if(locationCallback != null){
                    locationCallback.onTaskDataCallback(false);
                }
            }
            return null;
        });
    }

    public void dismissPop(){
        if(popupWindow != null){
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }
            // Clearing the field lets showPermissionExplain build a new popup later, and it stops
            // a still-pending delayed show from displaying this one.
            popupWindow = null;
        }
    }

    /**
     * If permission is missing and the first-time flag is cleared, false is reported at once. If
     * the flag is set, LocateOrNotFragment is shown. Otherwise the permission request path runs.
     */
    @SuppressLint("CheckResult")
    public void getLocationStart() {
        if(!XXPermissions.isGrantedPermissions(activity, PermissionUtil.INSTANCE.getLocation()) && !hasLocatePermissionRequest()){
            if(locationCallback != null){
                locationCallback.onTaskDataCallback(false);
            }
            return;
        }
        if(hasLocatePermissionRequest()){
            LocateOrNotFragment fragment = new LocateOrNotFragment((type) -> {
                // Any choice other than 1 reports false. Choice 1 opens ChooseCityActivity with
                // from=1 and marks the return for onResume.
                if(type != 1){
                    if(locationCallback != null){
                        locationCallback.onTaskDataCallback(false);
                    }
                    return;
                }
                Intent intent = new Intent(activity, ChooseCityActivity.class);
                intent.putExtra("from", 1);
                activity.startActivity(intent);
                fromChooseCity = true;
            });
            // Requires the activity to be a FragmentActivity.
            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "LocateOrNotFragment");
            return;
        }
        requestLocatePermission();
    }

    /**
     * Reads a preference that defaults to true when it has never been written.
     */
    public boolean hasLocatePermissionRequest(){
        return SpUtil.get("ISFIRSTINTOHOMEFOR_LOCATION",true);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Runs only when this object is registered as a lifecycle observer. The flag stays set
        // when no callback exists, so a later resume can still report.
        if(fromChooseCity){
            if(locationCallback != null){
                locationCallback.onTaskDataCallback(false);
                fromChooseCity = false;
            }
        }
    }

    /**
     * Takes a raw TaskCallBack, so any callback type is accepted and stored as
     * TaskCallBack<Boolean>.
     */
    public void setLocationCallback(TaskCallBack callback){
        locationCallback = callback;
    }

    /*权限说明*/
    public boolean showPermissionExplain(int ex_title_str,int ex_content_str){
        // Allows at most one popup at a time: returns false and shows nothing while one exists,
        // and true means a new popup was built and its show scheduled.
        if(popupWindow != null){
            return false;
        }
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//本来无法设置大小，这样就可以使得popupwindow的布局文件里的wrap_content等设置生效
        popupWindow.setFocusable(true);//设置触摸焦点
        popupWindow.setOutsideTouchable(true);//点击外面消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        PermissionExplainLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.permission_explain_layout, null, false);
        // The content resource is a format string that receives the app name as its argument.
        binding.setContent(String.format(activity.getResources().getString(ex_content_str),activity.getResources().getString(R.string.app_name)));
        binding.setTitle(activity.getResources().getString(ex_title_str));
        popupWindow.setContentView(binding.getRoot());
        activity.getWindow().getDecorView().postDelayed(() -> {
                View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // Checks popupWindow again because dismissPop may have run during the delay.
                if (rootView != null && popupWindow != null) {
                    popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
                }
        }, postDelayMillis);
        return true;
    }

}
