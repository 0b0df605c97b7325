/*
 * Gives subclasses the host activity and the App, rewrites links to one scheme, and reports page
 * visits. onAttach stores the activity under several field names and onCreate stores the App, so
 * both stay null until those callbacks run. The class name sits in App.mStatisticsInfo while the
 * fragment has a view, and Baidu page statistics pause and resume with the fragment. The https
 * choice is read from json.txt and kept in a static field that every fragment shares.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment {

    /**
     * Null means not read yet. It is set only when json.txt has share_https, so a missing key or
     * bad JSON makes every call read the file again.
     */
    private static Boolean linkHttps;

    public final String TAG = this.getClass().getSimpleName();
    public AppCompatActivity activity;
    public App app;
    public boolean initialized = false;
    /** Older names of the host activity, the App and the page statistics, as subclasses read them. */
    public AppCompatActivity mActivity, b, mContext, context, baseActivity;
    public ElrimexApplication mApplication;
    public Statistics statistics = new Statistics();

    public String checkLink(String str) {
        if (CommonUtil.isEmpty(str))
            return str;
        if (str.startsWith("//")) {
            if (isLinkHttps()) {
                str = "https:" + str;
            } else {
                str = "http:" + str;
            }
        }
        if (isLinkHttps()) {
            str = str.replaceAll("http://", "https://").trim();
        } else {
            str = str.replaceAll("https://", "http://").trim();
        }
        return str;
    }

    public void doSign() {
        WebviewLoadUtil.addWebviewLoadJS(activity, "elrimex://signNew");
    }

    /**
     * 前往认证
     */
    public void gotoRenzhen() {
        final Intent i = new Intent();
        i.setClass(activity, LoginActivity.class);
        i.putExtra("renzhen", "renzhen");
        i.putExtra("fromAddress", "返回");
        // The request code 110 is what this fragment's onActivityResult sees when the login screen
        // returns.
        startActivityForResult(i, 110);
    }

    public boolean isLinkHttps() {

        if (linkHttps != null) {
            return linkHttps;
        }

        try {
            String resultTxt = CommonUtil.getConfigTxt(App.instance, "json.txt");
            if (CommonUtil.isNotEmpty(resultTxt)) {
                JSONObject httpsobj = new JSONObject(resultTxt);
                if (httpsobj.has("share_https")) {
                    linkHttps = httpsobj.getBoolean("share_https");
                    return linkHttps;
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
        // Falls back to plain http without caching the answer.
        return false;
    }

    @Override
    public void onAttach(@NonNull Activity acty) {
        super.onAttach(acty);
        // The host must be an AppCompatActivity; any other activity throws ClassCastException
        // here.
        activity = mActivity = b = mContext = context = baseActivity = (AppCompatActivity) acty;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = app = App.instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        App.mStatisticsInfo.add(this.getClass().getName());
        // No view of its own is built here; the class name is only registered.
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in onCreateView, so the name is listed only while a view exists.
        App.mStatisticsInfo.remove(this.getClass().getName());
    }


    @Override
    public void onPause() {
        StatService.onPause(activity);
        super.onPause();
    }

    @Override
    public void onResume() {
        StatService.onResume(activity);
        super.onResume();
    }

    public void setStatistics(String codecontent) {

        // A new Statistics object is sent on each call; the statistics field is not used here.
        final Statistics data = new Statistics();
        data.content = codecontent;
        LoadData.getInstance().statisticsDate(data, false);
    }

    /** Older name of setStatistics. */
    protected void statistics(String codecontent) {
        setStatistics(codecontent);
    }
}
