/*
 * Constructing the object builds and immediately shows a centered confirmation dialog for removing
 * one user. Confirming runs DelAttenTask on the app's limited executor with the user id as a
 * string and the city name. When the task's callback fires, it posts a "doDelAttenDialog"
 * MessageEvent and dismisses. The cancel button only dismisses.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.DelAttenLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.DelAttenTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

public class DelAttenDialog {
    private Dialog mDialog;
    private final Context mContext;
    /**
     * Sent to the task as its decimal string.
     */
    private final long uid;
    private final String cityName;

    public DelAttenDialog(Context context,long uid,String cityName){
        mContext = context;
        this.uid = uid;
        this.cityName = cityName;
        initDialog();
    }

    public void initDialog(){
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.del_atten_layout, null);
        DelAttenLayoutBinding binding = DelAttenLayoutBinding.bind(dialogView);
        // A null binding leaves the dialog built but empty and never shown.
        if (binding == null) return;
        mDialog.setContentView(dialogView);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        binding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The dialog stays open while the task runs and closes only from this callback, so
                // until it fires the user can still cancel or tap outside.
                new DelAttenTask(String.valueOf(uid),cityName,new TaskCallBack(){
                    @Override
                    public void onTaskDataCallback(Object data) {
                        // Carries no payload; subscribers learn only that the removal step
                        // finished.
                        EventBus.getDefault().post(new MessageEvent("doDelAttenDialog"));
                        mDialog.dismiss();
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
            }
        });

        binding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDialog.dismiss();
            }
        });
    }
}
