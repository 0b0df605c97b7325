package com.elrimex.elrimex.circle.base.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Base of the circle (圈子) screens: progress and confirm dialogs, statistics, the local database
 * and the prestige check for creating a circle. It extends AppCompatActivity directly, so its
 * screens keep onActivityResult and onDestroy protected.
 */
public class CicleBaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Context context;
    protected App mApplication;
    private ProgressDialog progressDialog;
    /** -1 until read from json.txt. */
    private int rateLevel = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        mApplication = App.instance;
        App.mActivityList.add(this);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        App.mActivityList.remove(this);
        super.onDestroy();
    }

    public static DatabaseHelper getHelper() {
        return App.mDatabaseHelper;
    }

    public String readFile(String fileName) throws IOException {
        return CommonUtil.getConfigTxt(getApplicationContext(), fileName);
    }

    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }

    /** Statistics sent at once rather than queued. */
    protected void statistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, true);
    }

    /** Hook for a failed request; the default does nothing. */
    protected void doErrorInfo(Message msg) {
    }

    public void showProgressDialog(int title, int content) {
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(this, getString(title), getString(content), true, true);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * A message with a confirm button that runs onConfirm and a cancel button that only closes.
     */
    public void showConfirmDialog(int resMessage, int resConfirm, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(resMessage)
                .setPositiveButton(resConfirm, onConfirm)
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Builds, without showing, a dialog whose left button is resLeft and right button resRight.
     */
    public Dialog createTwoButtonDialog(int resTitle, int resMessage, int resLeft, int resRight,
                                       DialogInterface.OnClickListener onLeft,
                                       DialogInterface.OnClickListener onRight) {
        return new AlertDialog.Builder(this)
                .setTitle(resTitle)
                .setMessage(resMessage)
                .setNegativeButton(resLeft, onLeft)
                .setPositiveButton(resRight, onRight)
                .create();
    }

    /**
     * True when the prestige reaches rate_level from json.txt. A missing level lets every prestige
     * pass; an unreadable one lets none.
     */
    public boolean isOverV9(int prestige) {
        try {
            if (rateLevel == -1) {
                String jsonStr = CommonUtil.getConfigTxt(this, "json.txt");
                if (!"".equals(jsonStr)) {
                    rateLevel = new JSONObject(jsonStr).getInt("rate_level");
                }
            }
            return prestige >= rateLevel;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
