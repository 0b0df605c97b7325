package com.elrimex.elrimex.view.video;

/**
 * A user action listener that is told the event type and the original url of the video.
 */
public interface JZUserAction extends cn.jzvd.JZUserAction {

    void onEvent(int type, String url);

    @Override
    default void onEvent(int type, Object url, int screen, Object... objects) {
        onEvent(type, url == null ? null : url.toString());
    }
}
