package com.elrimex.elrimex.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * WebChromeClient that plays a page's video full screen: the video view the WebView hands over
 * is put into the activity's video container and the normal content is hidden until the video
 * ends or back is pressed (handleBackPressed). A loading view, if given, shows while the video
 * loads.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    private View activityNonVideoView;
    private ViewGroup activityVideoView;
    private View loadingView;
    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;

    public VideoEnabledWebChromeClient() {
    }

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (activityVideoView == null) {
            callback.onCustomViewHidden();
            return;
        }
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        if (activityNonVideoView != null) activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen) return;
        if (activityVideoView != null) {
            activityVideoView.setVisibility(View.INVISIBLE);
            if (videoView != null) activityVideoView.removeView(videoView);
        }
        if (activityNonVideoView != null) activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) videoViewCallback.onCustomViewHidden();
        isVideoFullscreen = false;
        videoView = null;
        videoViewCallback = null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    /** Leaves full-screen video if it is showing; true when back was used up that way. */
    public boolean handleBackPressed() {
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
