/*
 * Shows a centered toast with a custom layout whose text view carries the message; longs and
 * shorts pick long or short display through message.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;

public class ChoiceToast {

    public static void longs(Context context, String info) {
        message(context, true, info);
    }

    /**
     * status true selects LENGTH_LONG, false selects LENGTH_SHORT.
     */
    private static void message(Context context, boolean status, String info) {
        View view = LayoutInflater.from(context).inflate(R.layout.choice_no_result_toast, null);
        TextView text = view.findViewById(R.id.secord_item);
        text.setText(info);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(status ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void shorts(Context context, String info) {
        message(context, false, info);
    }
}
