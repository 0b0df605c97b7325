package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The "more" tab shown at the end of the home tabs: a tap, or dragging the tab strip past its end
 * (HomeNavigator), calls the listener that opens the page of all tabs.
 */
public class LoosenMorePageView extends TextView {

    public interface OnLoosenListener {
        void onLoosen();
    }

    private OnLoosenListener listener;

    public LoosenMorePageView(Context context) {
        super(context);
        setText("更多");
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setOnClickListener(v -> loosen());
    }

    public void setListener(OnLoosenListener listener) {
        this.listener = listener;
    }

    /** Shows whether a release now would open the page (the drag went far enough). */
    public void setReleaseReady(boolean ready) {
        setText(ready ? "释放查看" : "更多");
    }

    public void loosen() {
        if (listener != null) listener.onLoosen();
    }
}
