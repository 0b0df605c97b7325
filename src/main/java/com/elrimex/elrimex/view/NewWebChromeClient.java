/*
 * Shows a web page's fullscreen content by adding the supplied view over the activity's decor
 * view, then restores the window afterwards. onShowCustomView saves the current system UI flags,
 * requested orientation and callback, then switches to immersive fullscreen. onHideCustomView
 * removes the view, restores both saved values and notifies the callback. Both return at once if
 * the activity is finishing or destroyed.
 */
package com.elrimex.elrimex.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.elrimex.elrimex.R;

public class NewWebChromeClient extends VideoEnabledWebChromeClient{

    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Saved on show and written back on hide.
     */
    private int mOriginalSystemUiVisibility;
    private int mOriginalOrientation;
    private final Activity activity;

    public NewWebChromeClient(Activity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if(activity == null || activity.isDestroyed() || activity.isFinishing()){
            return;
        }
        if (mCustomView != null) {       // a view is already shown: hide it instead
            onHideCustomView();
            return;
        }
        mCustomView = view;
        mOriginalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        mOriginalOrientation = activity.getRequestedOrientation();
        mCustomViewCallback = callback;
        ((FrameLayout)activity.getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // A black background hides the page behind any part the content leaves uncovered.
        mCustomView.setBackgroundResource(R.color.color_black);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Lets the system choose orientation while fullscreen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onHideCustomView() {
        if(activity == null || activity.isDestroyed() || activity.isFinishing()){
            return;
        }
        ((FrameLayout)activity.getWindow().getDecorView()).removeView(mCustomView);
        mCustomView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
        activity.setRequestedOrientation(mOriginalOrientation);
        // Relies on an earlier onShowCustomView having stored the callback.
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
    }
}
