/*
 * Shows a centered, title-less dialog with a transparent window background and hands this fragment
 * to the layout's binding as its view model. close only dismisses the dialog. confirmClick
 * dismisses it and then opens a join page through WebviewLoadUtil, using the context saved in
 * onAttach and a host taken from CommonUtil.getCityToDomin.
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
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.LoveNoAvatarDialogBinding;

public class LoveNoAvatarDialog extends BaseDialogFragment {

    private LoveNoAvatarDialogBinding mBinding;
    private Context context;

    public void close() {
        dismiss();
    }

    public void confirmClick() {
        dismiss();
        // The %s slot takes only the host, so the path is fixed and only the domain varies. The
        // context field is not cleared by dismiss, so it is still set for this call.
        WebviewLoadUtil.globalLoadUrl(context, String.format("https://%s/valueApp/loveluckynum/wap/join", CommonUtil.getCityToDomin()));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, which is why this comes
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This blocks only touches outside the dialog; the back key can still cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.love_no_avatar_dialog, container, false);
        mBinding.setModeView(this);
        return mBinding.getRoot();
    }
}
