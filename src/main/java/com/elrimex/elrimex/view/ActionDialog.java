package com.elrimex.elrimex.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog of actions, one button each, closed by dismiss. One form asks a question with three
 * answers (the post screen's leave dialog); the other reports a posted thread, offers sharing it
 * to three places and a button to go to its board, and passes keys to the given listener.
 */
public class ActionDialog {

    private AlertDialog dialog;

    /** A title with three answers, top to bottom. */
    public void show(Context context, String title, String first, String second, String third,
                     ViewClickListener firstListener, ViewClickListener secondListener,
                     ViewClickListener thirdListener) {
        LinearLayout layout = column(context);
        layout.addView(text(context, title));
        layout.addView(button(context, first, firstListener));
        layout.addView(button(context, second, secondListener));
        layout.addView(button(context, third, thirdListener));
        dialog = new AlertDialog.Builder(context).setView(layout).create();
        dialog.show();
    }

    /**
     * The message of a posted thread, sharing to WeChat moments, WeChat and QQ, and the button to
     * its board; screenHeight and screenWidth bound the dialog.
     */
    public void show(Context context, String info, int screenHeight, int screenWidth,
                     ViewClickListener momentsListener, ViewClickListener weixinListener,
                     ViewClickListener qqListener, ViewClickListener boardListener,
                     DialogInterface.OnKeyListener keyListener) {
        LinearLayout layout = column(context);
        layout.addView(text(context, info));
        LinearLayout shares = new LinearLayout(context);
        shares.setOrientation(LinearLayout.HORIZONTAL);
        shares.addView(button(context, "朋友圈", momentsListener), new LinearLayout.LayoutParams(0, -2, 1));
        shares.addView(button(context, "微信", weixinListener), new LinearLayout.LayoutParams(0, -2, 1));
        shares.addView(button(context, "QQ", qqListener), new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(shares);
        layout.addView(button(context, "去版面看看", boardListener));
        dialog = new AlertDialog.Builder(context).setView(layout).setOnKeyListener(keyListener)
                .setCancelable(keyListener == null).create();
        dialog.show();
        if (dialog.getWindow() != null && screenWidth > 0) {
            dialog.getWindow().setLayout(screenWidth * 4 / 5, -2);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        layout.setPadding(pad, pad, pad, pad);
        return layout;
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(0, 0, 0, dp(context, 12));
        return view;
    }

    private static Button button(Context context, String label, ViewClickListener listener) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
