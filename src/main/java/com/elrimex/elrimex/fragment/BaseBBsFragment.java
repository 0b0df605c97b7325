/*
 * An abstract fragment base that wires the hosting activity, the shared LoadData runner and a
 * Handler together in onAttach. Network results posted to that handler first close any open
 * progress dialog. They are then routed by msg.what to the subclass's ioHandle, or to doErrorInfo
 * for the error code. The progress helpers share the single mDialog field, so showing a new dialog
 * always closes the previous one. isOverV9 compares a value against a rate_level read once from a
 * bundled JSON config.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.core.LoadData;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.statisticssdk.model.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBBsFragment extends BaseFragment {

    protected ProgressDialog mDialog;
    protected Context mContext = null;
    protected LoadData mLoadData;
    /**
     * Created in onAttach, so it is bound to the looper of the thread that attaches the fragment,
     * and handleMessage runs there.
     */
    protected BaseHandle handler;
    protected DatabaseHelper dbHelper;
    protected Activity activity;
    /**
     * Receives msg.what and msg.obj unchanged, only for the result codes listed in BaseHandle.
     */
    protected abstract void ioHandle(int what, Object obj);

    protected abstract void doErrorInfo(Message msg);

    /**
     * -1 means not loaded yet; isOverV9 reads the config and replaces it on first use.
     */
    private int rate_level = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Only fetches the database helper and returns no view, so dbHelper stays null until this
        // has run.
        dbHelper = mApplication.getDatabaseHelper();
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        mContext = activity;
        // Reusing an existing handler across re-attaches lets results posted to it earlier still
        // reach this fragment.
        if (handler == null) {
            handler = new BaseHandle();
        }
        mLoadData = LoadData.getInstance(activity);
    }

    @SuppressLint("HandlerLeak")
    private class BaseHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, including unhandled codes, so any result closes the pending
            // progress dialog.
            hindProgress();
            // Result messages posted by the network tasks
            switch(msg.what) {
            case 258:
            case 259:
            case 260:
            case 261:
            case 282:
            	ioHandle(msg.what, msg.obj);
            	break;
            case 768:
            	doErrorInfo(msg);
            	break;
            default:
                break;
            }
        }
    }

    /**
     * Setting the field to null makes repeated calls harmless and lets initProgress close the old
     * dialog before opening a new one.
     */
    protected void hindProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    protected void initProgress(int titleRes, int res) {
        hindProgress();
        // The fourth argument makes the dialog indeterminate and the fifth makes it cancelable;
        // initNoCancelProgress passes false so the user cannot dismiss it.
        mDialog = ProgressDialog.show(mContext, getString(titleRes), getString(res), true, true);
    }

    protected void initProgress(String title, String msg) {
        hindProgress();
        mDialog = ProgressDialog.show(mContext, title, msg, true, true);
    }

    protected void initNoCancelProgress(String title, String msg) {
        hindProgress();
        mDialog = ProgressDialog.show(mContext, title, msg, true, false);
    }
    
    @Override
	protected void statistics(String codecontent) {
		Statistics statistics = new Statistics();
		statistics.content = codecontent;
		// This is the statistics SDK's own LoadData singleton, not the one held in mLoadData.
		com.elrimex.statisticssdk.core.LoadData.getInstance().statisticsDate(
				statistics, true);
	}

    protected void hindIMM(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    protected void alarmDialog(int resTitle, int resMessage, DialogInterface.OnClickListener onConfirmClick, boolean isOutsideCancel) {
        // This local mDialog shadows the field, so hindProgress never closes this alert.
        Dialog mDialog = new AlertDialog.Builder(activity).setCancelable(true).setTitle(resTitle).setMessage(
                getResources().getText(resMessage)).setPositiveButton(R.string.dialog_confirm, onConfirmClick).create();
        mDialog.setCanceledOnTouchOutside(isOutsideCancel);
        mDialog.show();
    }
    
	protected void alarmDialog(int resTitle, int resMessage) {
		Dialog mDialog = new AlertDialog.Builder(activity).setCancelable(true).setTitle(resTitle)
				.setMessage(getResources().getText(resMessage)).setPositiveButton(R.string.dialog_confirm,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
		mDialog.show();
	}

    protected void showTowDialog(int resMessage, int resConfirm, DialogInterface.OnClickListener onConfirmClick) {
        // Any exception while building or showing the dialog is swallowed, so nothing is shown and
        // nothing propagates.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(getString(resMessage));
            builder.setPositiveButton(resConfirm, onConfirmClick);
            builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * If rate_level is 9, a prestige of 9 returns true and 8 returns false. If the config text is
     * empty, rate_level stays -1, so any prestige of -1 or more returns true and the file is read
     * again on the next call. On a JSONException the method returns false and leaves rate_level at
     * -1.
     */
    public boolean isOverV9(int prestige) {
        try {
            if (-1 == rate_level) {
				String jsonStr = CommonUtil.getConfigTxt(activity,
						"json.txt");
                if (!"".equals(jsonStr)) {
                    JSONObject jo = new JSONObject(jsonStr);
                    rate_level = jo.getInt("rate_level");
                }
            }
            if (prestige >= rate_level) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

}
