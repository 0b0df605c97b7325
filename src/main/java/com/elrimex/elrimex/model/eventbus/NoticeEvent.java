/*
 * Groups two empty nested marker classes; each is identified only by its own class.
 */
package com.elrimex.elrimex.model.eventbus;

public final class NoticeEvent {

    public static class AttentEvent {

    }

    public static class DownloadImgEvent {

    }
}
