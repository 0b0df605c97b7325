/*
 * Shows a centered confirmation dialog as soon as it is constructed, with an optional title and a
 * tip message, and turns a press of the confirm button into an EventBus MessageEvent chosen by the
 * type code. Each constructor stores its arguments in fields and then calls initView, which
 * builds, shows and wires the dialog in one pass. The click handlers read type, tag, pid and
 * isBidThread when the button is pressed, not when the dialog is built, so setTag can still change
 * the posted tag after construction. Either button dismisses the dialog.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.DelThreadLayoutBinding;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

public class DelThreadDialog {
    private final String tip;
    private final Context mContext;
    private Dialog mDialog;
    private String title;
    private int type;
    private long tag;
    private String pid;
    /**
     * Only consulted when type is 2, where true switches the posted event from doDelPostDialog to
     * doDelLouQuanPostDialog; every constructor but the six-argument one leaves it false.
     */
    private boolean isBidThread = false;

    public DelThreadDialog(Context mContext, String title, String tip, int type, String pid) {
        this.mContext = mContext;
        this.title = title;
        this.tip = tip;
        this.type = type;
        this.pid = pid;
        initView();
    }

    /**
     * 初始化弹出框
     */
    public void initView() {
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewRoot = layoutInflater.inflate(R.layout.del_thread_layout, null);
        final DelThreadLayoutBinding mBinding = DelThreadLayoutBinding.bind(viewRoot);
        if (mBinding == null) {
            return;
        }
        mDialog.setContentView(viewRoot);
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // An empty or null title hides both the title view and markTitleTop, so a tip-only dialog
        // such as the two-argument constructor builds shows no header.
        if (!TextUtils.isEmpty(title)) {
            mBinding.markTitleTop.setVisibility(View.VISIBLE);
            mBinding.markTitle.setVisibility(View.VISIBLE);
            mBinding.markTitle.setText(title);
        } else {
            mBinding.markTitleTop.setVisibility(View.GONE);
            mBinding.markTitle.setVisibility(View.GONE);
        }
        mBinding.markName.setText(tip);

        window.setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        mBinding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Returns without posting or dismissing when DoubleUtils reports a repeat click
                // inside 1000 ms.
                if (DoubleUtils.isFastDoubleClick(1000L)) {
                    return;
                }
                // Type 0 posts doDelThreadDialog with the tag as a Long, 1 doDelLouDialog, 2 a
                // post deletion carrying pid, 3 doDelDianpingDialog and 4 cancelEditHisInfo; any
                // other value posts nothing and only dismisses.
                if (type == 0) {
                    EventBus.getDefault().post(new MessageEvent("doDelThreadDialog", Long.valueOf(tag)));
                } else if (type == 1) {
                    EventBus.getDefault().post(new MessageEvent("doDelLouDialog"));
                } else if (type == 2) {
                    if (isBidThread) {
                        EventBus.getDefault().post(new MessageEvent("doDelLouQuanPostDialog", pid));
                    } else {
                        EventBus.getDefault().post(new MessageEvent("doDelPostDialog", pid));
                    }
                }else if (type == 3) {
                    EventBus.getDefault().post(new MessageEvent("doDelDianpingDialog"));
                }else if(type == 4){
                    EventBus.getDefault().post(new MessageEvent("cancelEditHisInfo"));
                }
                mDialog.dismiss();
            }
        });

        mBinding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 获取标签
     */
    public long getTag() {
        return tag;
    }

    /**
     * 设置标签
     */
    public DelThreadDialog setTag(long tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Leaves pid null, so a type 2 dialog built this way posts its deletion event with a null pid.
     */
    public DelThreadDialog(Context mContext, String title, String tip, int type) {
        this.mContext = mContext;
        this.title = title;
        this.tip = tip;
        this.type = type;
        initView();
    }

    /**
     * Leaves title null and type 0, so the header is hidden and confirm posts doDelThreadDialog
     * with the current tag.
     */
    public DelThreadDialog(Context mContext, String tip) {
        this.mContext = mContext;
        this.tip = tip;
        initView();
    }

    public DelThreadDialog(Context mContext, String title, String tip, int type, String pid, boolean isBidThread) {
        this.mContext = mContext;
        this.title = title;
        this.tip = tip;
        this.type = type;
        this.pid = pid;
        this.isBidThread = isBidThread;
        initView();
    }
}
