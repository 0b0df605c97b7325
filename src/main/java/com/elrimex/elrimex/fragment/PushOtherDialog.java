/*
 * Shows a small, fixed-size prompt to turn on notifications, with its text and bookkeeping chosen
 * by an int type passed to getInstance. getInstance stores the type in the arguments. onCreateView
 * reads it back into the type field, sets the two text views and writes a per-user preference for
 * types 0, 1 and 2. The cancel and add buttons log a statistics event keyed by the same type, and
 * add also opens settings before dismissing.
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
import com.elrimex.elrimex.databinding.PushDialog2Binding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.FirstDialogUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

/**
 * 未开启推送，其它dialog
 */
public class PushOtherDialog extends BaseDialogFragment {

    private int type;
    private PushDialog2Binding binding;

    /**
     * The click listeners use this static accessor, so they read type at click time, after
     * onCreateView has filled it in.
     */
    public static int getType(PushOtherDialog dialog) {
        return dialog.type;
    }

    public static PushOtherDialog getInstance(int type) {
        PushOtherDialog dialog = new PushOtherDialog();
        // Only the theme changes.
        dialog.setStyle(STYLE_NORMAL, R.style.MyDialogTheme);
        dialog.setCancelable(false);
        Bundle args = new Bundle();
        // The int is boxed to an Integer and stored through putSerializable; getInt in
        // onCreateView still reads it back because the stored value is an Integer.
        args.putSerializable("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Fixes the window at 250 by 133 dp, converted to pixels for the current screen
                // density.
                window.setLayout(CommonUtil.dp2px(getContext(), 250), CommonUtil.dp2px(getContext(), 133));
            }
        }

        // Without arguments, type keeps its default of 0, so the dialog falls back to the type 0
        // texts and preference.
        if (getArguments() != null) {
            this.type = getArguments().getInt("type");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.push_dialog_2, container, false);
        // Values other than 0, 1 and 2 keep the layout's own texts and write no preference.
        if (type == 0) {
            //发帖dialog
            binding.tv.setText("开启消息通知");
            binding.tv1.setText("当收到回复、赞、收藏时提醒你");
            // Saves the first ten characters of CommonUtil.currentTime() with a "_1" suffix. Type
            // 2 saves only those ten characters, and type 1 saves the fixed value "1".
            SpUtil.editor().putString("PUSH_DIALOG_POST_" + LoginUser.getUserId(),
                    CommonUtil.currentTime().substring(0, 10) + "_" + 1).apply();
        } else if (type == 1) {
            //私信dialog
            binding.tv.setText("开启消息通知");
            binding.tv1.setText("不错过TA的私信");
            SpUtil.editor().putString("PUSH_DIALOG_CHAT_SEND_" + LoginUser.getUserId(), "1").apply();
        } else if (type == 2) {
            //关注dialog
            binding.tv.setText("通知未开启");
            binding.tv1.setText("可能会错过TA的精彩内容哦～");
            SpUtil.editor().putString("PUSH_DIALOG_ATTENTION_" + LoginUser.getUserId(), CommonUtil.currentTime().substring(0, 10)).apply();
        }

        binding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // For a type outside 0 to 2 no event is logged, but the dialog still dismisses.
                if (getType(PushOtherDialog.this) == 1) {
                    CommonUtil.setStatistics("470002_%s_%s", "popup", "close");
                } else if (getType(PushOtherDialog.this) == 0) {
                    CommonUtil.setStatistics("990009_%s", "close");
                } else if (getType(PushOtherDialog.this) == 2) {
                    CommonUtil.setStatistics("990010_%s", "close");
                }
                dismiss();
            }
        });
        binding.add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (getType(PushOtherDialog.this) == 1) {
                    CommonUtil.setStatistics("470002_%s_%s", "popup", "open");
                } else if (getType(PushOtherDialog.this) == 0) {
                    CommonUtil.setStatistics("990009_%s", "open");
                } else if (getType(PushOtherDialog.this) == 2) {
                    CommonUtil.setStatistics("990010_%s", "open");
                }
                FirstDialogUtil.goToSetting(getContext());
                dismiss();
            }
        });

        return binding.getRoot();
    }

}
