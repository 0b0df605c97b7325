/*
 * Shows a centered status dialog for sending a post and relays its button presses to other
 * components as events on the default EventBus, each tagged with the host activity's class name.
 * Host code calls update with a message and a status code to pick the icon, which buttons show and
 * the send button's label. The send click handler reads that label back to choose which event type
 * to post. onStart makes the window a fixed 280 by 330 dp box that the user cannot cancel.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.elrimex.elrimex.databinding.PostSendDialogLayoutBinding;
import com.elrimex.elrimex.model.eventbus.PostThreadEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

public class PostSendDialog extends BaseDialogFragment {

    private PostSendDialogLayoutBinding binding;
    private Context context;
    /**
     * Fully qualified class name of the host activity, or null if the attached context is not an
     * Activity; every posted event carries it.
     */
    private String name;

    public static PostSendDialog getInstance() {
        final PostSendDialog dialog = new PostSendDialog();
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            name = ((Activity)context).getClass().getName();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.post_send_dialog_layout, container, false);
        // If the label equals the one update sets for status 0, this posts type 1 and dismisses.
        // Any other label, such as status 1's, posts type 0 and keeps the dialog open.
        binding.send.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                CharSequence text = binding.send.getText();
                if ("\u91cd\u65b0\u7f16\u8f91".equals(text.toString())) {
                    EventBus.getDefault().post(new PostThreadEvent().setType(1).setName(name));
                    dismiss();
                } else {
                    EventBus.getDefault().post(new PostThreadEvent().setType(0).setName(name));
                }
            }
        });
        binding.close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                // Close only posts type 3 and does not dismiss, so whatever handles the event must
                // close the dialog.
                EventBus.getDefault().post(new PostThreadEvent().setType(3).setName(name));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With back press and outside taps disabled, the dialog closes only through dismiss,
            // either from the status-0 send path or from an event receiver.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Uses the context saved in onAttach to convert dp to pixels for the current
                // screen density.
                lp.width = CommonUtil.dp2px(context, 280.0f);
                lp.height = CommonUtil.dp2px(context, 330.0f);
                window.setAttributes(lp);
            }
        }
    }

    /**
     * binding is assigned only in onCreateView, so update must run after the view has been
     * created.
     */
    public void update(final String text, final int type) {
        binding.tv.setText(text);
        switch (type) {
            case 0:
                binding.send.setVisibility(View.VISIBLE);
                binding.close.setVisibility(View.VISIBLE);
                binding.send.setText("\u91cd\u65b0\u7f16\u8f91");
                binding.auditing.setImageResource(R.drawable.share_failed);
                break;
            case 1:
                binding.send.setVisibility(View.VISIBLE);
                binding.close.setVisibility(View.VISIBLE);
                binding.send.setText("\u91cd\u65b0\u53d1\u5e03");
                binding.auditing.setImageResource(R.drawable.share_failed);
                break;
            // The send label is left unchanged here because the button is hidden.
            case 4:
                binding.send.setVisibility(View.GONE);
                binding.close.setVisibility(View.VISIBLE);
                binding.auditing.setImageResource(R.drawable.share_failed);
                break;
            // Both buttons are hidden, so in this state the user has no way to close the dialog.
            case 2:
                binding.send.setVisibility(View.GONE);
                binding.close.setVisibility(View.GONE);
                binding.auditing.setImageResource(R.drawable.share_auditing);
                break;
            // Any other status code changes only the message text.
            default:
                break;
        }
    }
}
