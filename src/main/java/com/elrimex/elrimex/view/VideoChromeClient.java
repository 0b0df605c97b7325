package com.elrimex.elrimex.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * The web pages' chrome client: plays page videos full screen in the given container.
 */
public class VideoChromeClient extends VideoEnabledWebChromeClient {

    public VideoChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView) {
        super(activityNonVideoView, activityVideoView, loadingView);
    }
}
