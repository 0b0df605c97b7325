/*
 * Bottom-anchored dialog that lists caller-supplied option strings as tappable rows separated by
 * dividers, and reports the tapped row's index to a callback. getInstance stores the options in
 * the arguments Bundle and the callback in a field. onCreateView builds one row per option into
 * the layout's container, and onClick dismisses the dialog, then forwards the row's index tag.
 * Since the callback lives only in a field, a dialog rebuilt through the no-argument constructor
 * has none, and itemClick then does nothing.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.DialogBottomOptionsBinding;

public class BottomOptionsDialog extends DialogFragment implements View.OnClickListener {

    public static final String DIALOG_TAG = "BottomOptionsDialog";
    /**
     * Set in onAttach; getDividerView and getTextView use it, so rows can only be built after the
     * dialog is attached.
     */
    private Context context;
    private OnClickCallback callback;

    private View getDividerView() {
        View line = new View(context);
        line.setBackgroundResource(R.color.divider_F2);
        // The divider is one pixel high.
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    public static BottomOptionsDialog getInstance(OnClickCallback callback, String... options) {
        BottomOptionsDialog dialog = new BottomOptionsDialog();
        dialog.setCallback(callback);
        Bundle args = new Bundle();
        // Read back under the same key in onCreateView.
        args.putStringArray("options", options);
        dialog.setArguments(args);
        return dialog;
    }

    private TextView getTextView(int i, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(context.getResources().getColor(R.color.color_text));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(context, 58)));
        // The tag is the option's index in the array, which onClick hands to the callback.
        tv.setTag(i);
        tv.setOnClickListener(this);
        return tv;
    }

    private void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    public void itemClick(int position) {
        if (callback != null) {
            callback.click(position);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then notifies the callback; taps on views without an Integer tag only
        // dismiss.
        dismiss();
        if (v.getTag() instanceof Integer) {
            itemClick((Integer) v.getTag());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.setGravity(Gravity.BOTTOM);
        // The transparent background and zero decor padding let the layout's own background reach
        // the screen edges across the full width.
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = win.getAttributes();
        // How strongly the screen behind the dialog is dimmed.
        lp.dimAmount = 0.58f;
        DialogBottomOptionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_options, container, false);
        binding.setModelView(this);
        final String[] options = getArguments() == null ? null : getArguments().getStringArray("options");
        if (options != null && options.length > 0) {
            // Walking backwards and inserting at index 0 keeps the original order, with a divider
            // after each option. For {"A","B"}: [B, div], then [A, div, B, div], placed ahead of
            // anything the layout already holds.
            for (int i = options.length - 1; i >= 0; i--) {
                binding.container.addView(getDividerView(), 0);
                binding.container.addView(getTextView(i, options[i]), 0);
            }
        }
        return binding.getRoot();
    }

    public interface OnClickCallback {
        void click(int position);
    }
}
