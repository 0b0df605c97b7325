/*
 * A full-width bottom sheet with four text rows. Each tap on an action row is reported to a
 * caller-supplied listener as a flag together with the dialog, and the listener decides whether to
 * dismiss; only the cancel row closes the dialog by itself. Views are looked up in onCreate, so
 * the TextView fields stay null until the dialog is first shown.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrimex.elrimex.R;

public class CommonAttenDialog extends Dialog implements View.OnClickListener{
    private final Context mContext;
    /**
     * 0 labels the first row "set as special attention"; any other value labels it "remove from
     * special attention". The two-argument constructor leaves it at 0.
     */
    private int isSpecialAtten = 0;

    private TextView mDialogVip;
    private TextView mDialogRemark;
    private TextView mDialogDelAtten;
    private TextView mDialogCancel;
    /**
     * May be null, in which case the three action rows do nothing.
     */
    private final CommonAttenDialog.OnEditClickListener listener;

    /**
     * Default dialog theme, and isSpecialAtten left at 0.
     */
    public CommonAttenDialog(Context context, CommonAttenDialog.OnEditClickListener yes) {
        super(context);
        mContext = context;
        listener = yes;
    }

    public CommonAttenDialog(Context context, int theme, int isSpecialAtten,
                           CommonAttenDialog.OnEditClickListener listener) {
        super(context, theme);
        mContext = context;
        this.listener = listener;
        this.isSpecialAtten = isSpecialAtten;
    }

    /**
     * flag is 0 for the vip_atten row, 1 for remark and 2 for del_atten; the dialog is passed so
     * the handler can dismiss it.
     */
    public interface OnEditClickListener {
        void onClick(Dialog dialog, int flag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delatten_dialog);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Width is the display's full pixel width; setAttributes then applies the edited params to
        // the window.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
        mDialogVip = (TextView) findViewById(R.id.vip_atten);
        mDialogRemark = (TextView) findViewById(R.id.remark);
        mDialogDelAtten = (TextView) findViewById(R.id.del_atten);
        mDialogCancel = (TextView) findViewById(R.id.cancel);
        if (isSpecialAtten == 0) {
            mDialogVip.setText("设为特别关注");
        } else {
            mDialogVip.setText("移出特别关注");
        }

        mDialogVip.setOnClickListener(this);
        mDialogRemark.setOnClickListener(this);
        mDialogDelAtten.setOnClickListener(this);
        mDialogCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; the early returns only end the method after the listener has
        // been called.
        int i = v.getId();
        if (i == R.id.cancel) {
            dismiss();

        } else if (i == R.id.vip_atten) {
            if (listener != null) {
                listener.onClick(this, 0);
                return;
            }

        } else if (i == R.id.remark) {
            if (listener != null) {
                listener.onClick(this, 1);
                return;
            }

        } else if (i == R.id.del_atten) {
            if (listener != null) {
                listener.onClick(this, 2);
                return;
            }

        }
    }
}
