/*
 * Constructing the object builds and immediately shows a centered confirmation dialog for one user
 * id. Confirming posts a "doBlackUser" MessageEvent carrying that id on the default EventBus and
 * closes the dialog; cancelling only closes it. Each construction shows a new prompt.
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
import com.elrimex.elrimex.databinding.BlackLayoutBinding;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

public class BlackDialog {
    private final Context mContext;
    /**
     * Set only by the three-argument constructor; 0 otherwise.
     */
    private int type = 0;
    private Dialog mDialog;
    private long mUid;

    public BlackDialog(Context context,long uid){
        mContext = context;
        mUid = uid;
        initDialog();
    }

    /**
     * Called from both constructors after the fields are assigned, so mUid is already set when the
     * confirm listener later reads it.
     */
    public void initDialog(){
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.black_layout, null);
        BlackLayoutBinding binding = BlackLayoutBinding.bind(dialogView);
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
                // The id is sent as a boxed Long alongside the "doBlackUser" tag, and the post
                // happens before the dialog is dismissed.
                EventBus.getDefault().post(new MessageEvent("doBlackUser",Long.valueOf(mUid)));
                mDialog.dismiss();
            }
        });

        binding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Same as the two-argument form, plus storing type before the dialog is built and shown.
     */
    public BlackDialog(Context context,int type, long uid){
        mContext = context;
        this.type = type;
        mUid = uid;
        initDialog();
    }
}
