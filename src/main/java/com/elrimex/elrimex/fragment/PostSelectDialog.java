/*
 * Shows a bottom-anchored dialog that cannot be dismissed by the back key or an outside touch, and
 * hosts a SelectTopicFragment built from the arguments given to getInstance. onCreateView sets up
 * the window and adds the child fragment, and onResume sizes the window to the full screen width
 * and the screen height less 70 dp.
 */
package com.elrimex.elrimex.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.PostSelectDialogLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.ThreadTag;

public class PostSelectDialog extends BaseDialogFragment {

    /**
     * Packs the id, city, tag and selection string into the fragment arguments so they are still
     * present when the dialog is re-created.
     */
    public static PostSelectDialog getInstance(long fid, String mPostCity, ThreadTag bean, String select_list) {
        PostSelectDialog fragment = new PostSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("fid", fid);
        bundle.putString("mPostCity", mPostCity);
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("list", select_list);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        if (getArguments() != null) {
            long fid = getArguments().getLong("fid");
            String city = getArguments().getString("mPostCity");
            // An empty or null city falls back to the app's current city name.
            SelectTopicFragment topicFragment = SelectTopicFragment.getInstance(fid, TextUtils.isEmpty(city) ? AppContent.getCityName() : city, (ThreadTag) getArguments().getSerializable("bean"), getArguments().getString("list"), true);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, topicFragment).commit();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DataSheetAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        PostSelectDialogLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.post_select_dialog_layout, container, false);
        // The child is added only on first creation; after a restore, the child fragment manager
        // brings back the topic fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The height is the screen height minus 70 dp converted to pixels by dip2px; with the
        // window at the bottom, that leaves an uncovered strip at the top of the screen.
        getDialog().getWindow().setLayout(CommonUtil.getScreen(getContext()).s_width, CommonUtil.getScreen(getContext()).s_height - CommonUtil.dip2px(getContext(), 70f));
    }
}
