/*
 * Shows the empty-state page from hispublish_empty_layout and makes its guide block, centered, the
 * one tap target. A tap runs showGuide, which checks CommonUtil.isNeedRenZhen. If verification is
 * needed it goes there; otherwise it records a statistics event and starts NewPostActivity from
 * the host activity.
 */
package com.elrimex.elrimex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.common.CommonUtil;

/**
 * 我的主页“发帖”页签在还没有帖子时的空白页：点一下去发帖。
 * Same guide as HisPublishEmptyProvider, as a page of its own.
 */
public class MyPubEmptyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.hispublish_empty_layout, container, false);
        RelativeLayout guideLayout = view.findViewById(R.id.my_guide_post);
        // Centers the guide's children within the RelativeLayout.
        guideLayout.setGravity(Gravity.CENTER);
        guideLayout.setOnClickListener(v -> showGuide());
        return view;
    }

    /**
     * An account that must be verified first goes to verification; otherwise the post editor
     * opens with the board list.
     */
    private void showGuide() {
        if (CommonUtil.isNeedRenZhen()) {
            gotoRenzhen();
        } else {
            // The statistics event is recorded only on the path that opens the editor, not on the
            // verification path.
            setStatistics("410405");
            Intent intent = new Intent();
            intent.setClass(activity, NewPostActivity.class);
            // Both showBandList and needJump are sent as true to NewPostActivity.
            intent.putExtra("showBandList", true);
            intent.putExtra("needJump", true);
            activity.startActivity(intent);
        }
    }
}
