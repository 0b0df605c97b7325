/*
 * Shows a cancellable dialog with a title and three action buttons, pinned to the bottom of the
 * screen at full width. The layout is inflated and bound through data binding, and the three
 * actions share one click handler. A click passes the clicked view's id to an optional
 * TaskCallBack and then always closes the dialog. Texts are set after construction through
 * setTitleAndAction.
 */
package com.elrimex.elrimex.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.TwoSelectLayoutBinding;
import com.elrimex.elrimex.task.TaskCallBack;

public class SelectDialog extends Dialog implements View.OnClickListener{

    private final TwoSelectLayoutBinding binding;
    private TaskCallBack callBack;

    public SelectDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because setContentView attaches it to the dialog's own window.
        View view = inflater.inflate( R.layout.two_select_layout, null);
        setContentView(view);

        // The binding can be null, so every later use of it is guarded and a failed bind leaves
        // the buttons without listeners.
        binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.action1.setOnClickListener(this);
            binding.action2.setOnClickListener(this);
            binding.action3.setOnClickListener(this);
        }

        initWindows();
    }

    private void initWindows() {
        Window window = getWindow();
        if (window != null) {
            //设置宽、高
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        //设置点击空白可消除
        setCancelable(true);
        // Taps outside the dialog and the back key both close it without calling the callback.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        if (callBack != null) {
            // Passes the view id so the caller can tell action1, action2 and action3 apart.
            callBack.onTaskDataCallback(v.getId());
        }
        // Dismisses even when no callback is set.
        dismiss();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public SelectDialog setCallBack(TaskCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Null or empty arguments leave the layout's existing text for that view unchanged.
     */
    public void setTitleAndAction(String title, String action1, String action2, String action3) {
        if (binding != null) {
            if (!TextUtils.isEmpty(title)) {
                binding.title.setText(title);
            }

            if (!TextUtils.isEmpty(action1)) {
                binding.action1.setText(action1);
            }

            if (!TextUtils.isEmpty(action2)) {
                binding.action2.setText(action2);
            }

            if (!TextUtils.isEmpty(action3)) {
                binding.action3.setText(action3);
            }
        }
    }
}
