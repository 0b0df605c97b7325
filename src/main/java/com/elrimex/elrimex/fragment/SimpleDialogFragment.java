/*
 * Shows a centered two-button confirmation dialog whose message and button labels come from the
 * arguments bundle. getInstance stores the three strings as arguments and keeps the confirm
 * callback in a field. onCreateView hands this fragment and the strings to the data-binding
 * layout. Cancel only dismisses, while confirm dismisses and then runs the callback with the
 * clicked view.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.SimpleDialogLayoutBinding;

public class SimpleDialogFragment extends BaseDialogFragment {
    private static final String ARG_Content = "ARG_Content";
    private static final String ARG_Cancle = "ARG_Cancle";
    private static final String ARG_Confirm = "ARG_Confirm";

    private Context context;
    private SimpleDialogLayoutBinding mBinding;
    /**
     * Kept only in memory, not in the arguments. A dialog that the system recreates from its
     * bundle therefore has no callback, and confirm then just dismisses.
     */
    private View.OnClickListener mConfirmListener = null;

    public static SimpleDialogFragment getInstance(String content, String cancle, String confirm, View.OnClickListener listener) {
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_Content, content);
        args.putString(ARG_Cancle, cancle);
        args.putString(ARG_Confirm, confirm);
        dialog.setArguments(args);
        dialog.setConfirmListener(listener);
        return dialog;
    }

    public void cancleClick() {
        dismiss();
    }

    /**
     * Dismisses before calling back, so the listener runs while the dialog is already closing;
     * with a null listener this behaves the same as cancel.
     */
    public void confirmClick(View view) {
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onClick(view);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches are ignored, but the dialog stays cancelable, so the back key still
        // closes it without calling the confirm listener.
        getDialog().setCanceledOnTouchOutside(false);

        mBinding = DataBindingUtil.inflate(inflater,R.layout.simple_dialog_layout, container, false);
        mBinding.setModeView(this);
        // Without arguments the three binding variables are never set; a missing key yields null
        // through the explicit default.
        if (getArguments() != null) {
            mBinding.setContentStr(getArguments().getString(ARG_Content, null));
            mBinding.setCancleTxt(getArguments().getString(ARG_Cancle, null));
            mBinding.setConfirmTxt(getArguments().getString(ARG_Confirm, null));
        }
        return mBinding.getRoot();
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        mConfirmListener = confirmListener;
    }
}
