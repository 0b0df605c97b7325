/*
 * A centered, content-sized dialog whose one confirm button just closes it. Layout inflation and
 * binding happen in onCreate, so nothing is built until the dialog is first shown.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.AttenOkDialogBinding;

public class AttenOkDialog extends Dialog {
    private final Context mContext;

    public AttenOkDialog(Context context){
        super(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's own layout params are dropped; the window
        // size is set explicitly below instead.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.atten_ok_dialog, null);
        AttenOkDialogBinding binding = AttenOkDialogBinding.bind(dialogView);
        // When binding yields null, setup stops before any content view or listener is installed.
        if (binding == null) return;
        this.setContentView(dialogView);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses rather than cancels, so a cancel listener attached to this dialog does
                // not fire from this button.
                AttenOkDialog.this.dismiss();
            }
        });
    }
}
