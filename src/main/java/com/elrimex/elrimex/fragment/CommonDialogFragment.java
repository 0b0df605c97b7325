/*
 * Builds a plain AlertDialog from a title, a message, two button labels and a callback, all
 * carried in the fragment arguments. The static factory writes these into a Bundle, and
 * onCreateDialog reads them back under the same keys. Keeping them in the arguments lets a
 * recreated fragment rebuild the same dialog. Each part is added only when its text passes
 * CommonUtil.isNotEmpty. A button press reaches the listener only if one was supplied.
 */
package com.elrimex.elrimex.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elrimex.elrimex.common.CommonUtil;

import java.io.Serializable;

public class CommonDialogFragment extends DialogFragment {

    /**
     * Any argument may be null; a null or rejected label simply leaves that part out of the
     * dialog.
     */
    public static CommonDialogFragment instance(String title,String message,String confirm,String cancel,ClickListener clickListener) {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("message",message);
        bundle.putString("confirm",confirm);
        bundle.putString("cancel",cancel);
        bundle.putSerializable("listener",clickListener);
        commonDialogFragment.setArguments(bundle);
        return commonDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        String cancel = bundle.getString("cancel");
        String confirm = bundle.getString("confirm");
        // Holds null when no listener was passed, so both click handlers check for null before
        // calling it.
        final ClickListener clickListener = (ClickListener) bundle.getSerializable("listener");
        if(CommonUtil.isNotEmpty(title)) builder.setTitle(title);
        if(CommonUtil.isNotEmpty(message)) builder.setMessage(message);
        // With no cancel label there is no negative button, so onCancel can never fire from a
        // button.
        if(CommonUtil.isNotEmpty(cancel)) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (null != clickListener)
                        clickListener.onCancel();
                }
            });
        }
        if(CommonUtil.isNotEmpty(confirm)) {
            builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (null != clickListener)
                        clickListener.onConfirm();
                }
            });
        }
        // Both handlers read the final locals captured above, not the Bundle, when a button is
        // pressed.
        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        // Defers to the base class, so the AlertDialog from onCreateDialog supplies all the
        // visible content.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * It must be Serializable because the factory stores it in the Bundle with putSerializable;
     * every field of a concrete subclass must be serializable too.
     */
    public abstract static class ClickListener implements Serializable {

        public abstract void onConfirm();

        public abstract void onCancel();
    }

}
