/*
 * Request body for sending a message to a group, with plain content and an attachment plus a group
 * of share* fields. Callers set only the fields they need. Unset strings stay null, the two long
 * ids stay 0, and nothing in this class reads the values back.
 */
package com.elrimex.elrimex.communication.data;

public class SendGroupRequestData extends JSONRequestData {
    private String attachment;
    private String content;
    private long groupId;
    /**
     * hasVideo is a String, not a boolean, so whatever text the caller passes is kept as is.
     */
    private String hasVideo;
    private String sendToken;
    private String shareContent;
    private String sharePicUrl;
    /**
     * shareTid is a long while shareUid is a String, so the two ids are set in different forms.
     */
    private long shareTid;
    private String shareTitle;
    private String shareType;
    private String shareUid;
    private String shareUrl;
    private String shareUserAvatar;
    private String shareUserName;
    /**
     * threadPicUrl and threadVideoUrl are set independently of the share* fields.
     */
    private String threadPicUrl;
    private String threadVideoUrl;

    public SendGroupRequestData() {
        setRequestUrl("#dynamic/api/msg/groupSend");
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setSendToken(String sendToken) {
        this.sendToken = sendToken;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public void setShareTid(long shareTid) {
        this.shareTid = shareTid;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareUserAvatar(String shareUserAvatar) {
        this.shareUserAvatar = shareUserAvatar;
    }

    public void setShareUserName(String shareUserName) {
        this.shareUserName = shareUserName;
    }

    public void setThreadPicUrl(String threadPicUrl) {
        this.threadPicUrl = threadPicUrl;
    }

    public void setThreadVideoUrl(String threadVideoUrl) {
        this.threadVideoUrl = threadVideoUrl;
    }
}
