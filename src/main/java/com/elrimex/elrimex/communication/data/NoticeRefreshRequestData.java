/*
 * Request with no fields of its own; only the noticeRefresh URL is set.
 */
package com.elrimex.elrimex.communication.data;

public class NoticeRefreshRequestData extends JSONRequestData {

    public NoticeRefreshRequestData() {
        setRequestUrl("#dynamic/api/msg/noticeRefresh");
    }
}
