/*
 * Builds the dialog's view from the post_secret_dialog layout, fills its two text views in code,
 * and makes the second one close the dialog when tapped.
 */
package com.elrimex.elrimex.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.PostSecretDialogBinding;

/**
 * Shown when a post is set to be seen by its author only: says what that means, and its button
 * closes it.
 */
public class PostSecretDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() and its window can both be null, so each is checked before the window is
        // styled.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                // A fully transparent background hides the default dialog frame, so only the
                // layout's own shape shows.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
        // attachToParent is false because the fragment framework adds the returned root itself.
        PostSecretDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.post_secret_dialog, container, false);
        binding.tv.setText("设为仅自己可见后，帖子只有你自己能看到，不会出现在版块和首页中");
        binding.tv1.setText("我知道了");
        binding.tv1.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
