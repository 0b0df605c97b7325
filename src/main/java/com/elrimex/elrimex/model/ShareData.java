/*
 * Builds a serializable share payload from one of five sources: a user post, a normal thread, a
 * forum thread entity, a detail share entity or a video album entry. Each constructor first sets
 * the four thread fields to empty strings and returns early on null input. A null source therefore
 * gives an object with those four empty and every other field null or zero. The constructors copy
 * ids, link, text and first image, and take the thread author and title from the source itself or
 * from a nested thread.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.database.entity.ExtraEntity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   :分享实体
 * </pre>
 */
public class ShareData implements Serializable {
    private String cityName;
    private String url;
    private long fid = 0;
    private long tid = 0;
    private String subject;
    private String content;
    private String img;

    private int category = 0;
    private String threadAutorIco;
    private String threadAutorName;
    private long threadAutorUid;
    private String threadFirstImg;
    private String threadTitle;
    /**
     * Both codes stay null until their setters are called; no constructor fills them.
     */
    private String shareCode = null;
    private String transmitCode = null;

    private String create_at;

    /**
     * Empty string by default; only setSharePageType changes it.
     */
    private String sharePageType = "";  //分享界面类型

    public ShareData(UserPostData data) {
        threadAutorIco = "";
        threadAutorName = "";
        threadFirstImg = "";
        threadTitle = "";
        if (null == data) return;
        this.url = data.getUrl();
        this.fid = data.getFid();
        this.tid = data.getTid();
        this.cityName = data.getCityname();
        this.subject = data.getSubject();
        this.content = data.getSummary();
        // Uses the first image address, or an empty string when the list is null or empty.
        this.img = (data.getImgUrls() == null || data.getImgUrls().isEmpty()) ? "" : data.getImgUrls().get(0);
        this.category = data.getCategory();
        // Author is optional here; without it the three author fields keep their defaults, empty
        // strings and zero.
        if (data.getAuthor() != null) {
            this.threadAutorIco = data.getAuthor().getAvatar();
            this.threadAutorName = data.getAuthor().getUser_name();
            this.threadAutorUid = data.getAuthor().getUid();
        }

        create_at = data.getCreated_at();
        // The thread preview reuses this post's own first image and subject.
        threadFirstImg = img;
        threadTitle = subject;
    }

    public ShareData(ThreadNormalData data) {
        threadAutorIco = "";
        threadAutorName = "";
        threadFirstImg = "";
        threadTitle = "";
        if (null == data) return;
        this.url = data.getUrl();
        this.fid = data.getFid();
        this.tid = data.getTid();
        this.cityName = data.getCityname();
        this.subject = data.getSubject();
        this.content = data.getContent();
        this.img = (data.getImgList() == null || data.getImgList().isEmpty()) ? "" : data.getImgList().get(0);
        this.category = data.getCategory();
        threadAutorIco = data.getAuthor().getAvatar();
        threadAutorName = data.getAuthor().getUser_name();
        threadAutorUid = data.getAuthor().getUid();
        threadFirstImg = data.getThread_first_img();
        // Falls back to the post's own subject when the thread subject is empty by
        // CommonUtil.isEmpty, e.g. thread subject "" and subject "A" give threadTitle "A".
        if (CommonUtil.isEmpty(data.getThreadSubject())) {
            threadTitle = subject;
        } else {
            threadTitle = data.getThreadSubject();
        }
        create_at = data.getCreatedAt();
    }

    public ShareData(ForumPostThreadEntity data) {
        threadAutorIco = "";
        threadAutorName = "";
        threadFirstImg = "";
        threadTitle = "";
        if (null == data) return;
        this.tid = data.getTid();
        this.fid = data.getFid();
        this.category = data.getCategory();
        this.subject = data.getSubject();
        this.content = data.getSummary();
        this.cityName = data.getCity_name();
        // The link is built from city, fid and tid, so cityName must already be assigned on the
        // line before.
        this.url = CommonUtil.getThreadUrl(this.cityName, this.fid, this.tid);
        // Unlike the other constructors, img becomes null, not an empty string, when there are no
        // pictures.
        this.img = (data.getPicList() == null || data.getPicList().isEmpty()) ? null : data.getPicList().get(0);
        this.threadAutorIco = data.getAuthor().getAvatar();
        this.threadAutorName = data.getAuthor().getUser_name();
        this.threadAutorUid = data.getAuthor().getUid();
        threadFirstImg = img;
        threadTitle = subject;

        create_at = data.getCreatedAt();
    }

    public ShareData(DetailShareDataEntity data) {
        threadAutorIco = "";
        threadAutorName = "";
        threadFirstImg = "";
        threadTitle = "";
        if (null == data) return;
        this.url = data.getUrl();
        this.fid = data.getFid();
        this.tid = data.getTid();
        this.cityName = data.getCityName();
        this.subject = data.getSubject();
        this.content = data.getContent();
        this.img = data.getImg();
        this.category = data.getCategory();
        this.threadAutorIco = data.getThreadAutorIco();
        this.threadAutorName = data.getThreadAutorName();
        this.threadAutorUid = data.getThreadAutorUid();
        threadFirstImg = img;
        threadTitle = subject;

        this.create_at = data.getCreate_at();
    }

    /**
     * 基于视频的实体分享
     */
    public ShareData(AlbumInfo videoData) {
        threadAutorIco = "";
        threadAutorName = "";
        threadFirstImg = "";
        threadTitle = "";
        if (videoData != null) {
            tid = videoData.getTid();
            fid = videoData.getFid();
            // Ids resolve in order. Start from the video's own tid and fid; a thread detail with
            // both ids nonzero overrides them; without a detail, a nonzero fid and ref_tid switch
            // tid to ref_tid. Example: tid 5, fid 2, ref_tid 9 and no detail give tid 9, fid 2,
            // while a detail with fid 0 keeps 5 and 2.
            if (videoData.getThreadDetail() != null) {
                if (videoData.getThreadDetail().getFid() != 0 && videoData.getThreadDetail().getTid() != 0) {
                    tid = videoData.getThreadDetail().getTid();
                    fid = videoData.getThreadDetail().getFid();
                }
                // category comes from the detail even when its ids were zero, and stays 0 when
                // there is no detail.
                category = (int) videoData.getThreadDetail().getCategory();
            } else if (videoData.getFid() != 0 && videoData.getRef_tid() != 0) {
                tid = videoData.getRef_tid();
                fid = videoData.getFid();
            }
            // Source 10 uses the video's own target link; any other source builds a thread link
            // from the ids resolved above, so that resolution must run first.
            if (10 == videoData.getSource()) {
                this.url = videoData.getGo_to_url();
            } else {
                this.url = CommonUtil.getThreadUrl(videoData.getCity_name(), fid, tid);
            }
            cityName = videoData.getCity_name();
            subject = videoData.getSubject();
            content = videoData.getContent();
            img = videoData.getFirst_pic_url();

            // This test compares the video's original tid and ref_tid, not the resolved ones. When
            // they are equal and the source is not 4, the video itself supplies the author,
            // preview image, title and time.
            if (videoData.getTid() == videoData.getRef_tid() && videoData.getSource() != 4) {
                threadAutorIco = videoData.getAuthor().getAvatar();
                threadAutorName = videoData.getAuthor().getUser_name();
                threadAutorUid = videoData.getAuthor().getUid();

                threadFirstImg = img;
                threadTitle = subject;
                create_at = videoData.getCreated_at();
            } else if (videoData.getThreadDetail() != null) {
                if (videoData.getThreadDetail().getAuthor() != null) {
                    threadAutorIco = videoData.getThreadDetail().getAuthor().getAvatar();
                    threadAutorName = videoData.getThreadDetail().getAuthor().getUser_name();
                    threadAutorUid = videoData.getThreadDetail().getAuthor().getUid();
                }

                threadTitle = videoData.getThreadDetail().getSubject();
                create_at = videoData.getThreadDetail().getCreated_at();

                // The preview image comes from the thread's extra data. A video address gets
                // ".png" appended; otherwise the first entry of the comma-separated image list is
                // used, e.g. "a.jpg,b.jpg" gives "a.jpg". With no extra data, or both values
                // empty, it stays an empty string.
                ExtraEntity ext = ExtraEntity.createExtraEntity(videoData.getThreadDetail().getExtra());
                if (ext != null) {
                    if (!TextUtils.isEmpty(ext.getVideoUrl())) {
                        threadFirstImg = ext.getVideoUrl() + ".png";
                    } else {
                        if (!TextUtils.isEmpty(ext.getImageUrls())) {
                            String[] strarray1 = ext.getImageUrls().split(",");
                            if (strarray1.length > 0) {
                                threadFirstImg = strarray1[0];
                            }
                        }
                    }
                }
            }
        }
    }


    public int getCategory() {
        return category;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public long getFid() {
        return fid;
    }

    public String getImg() {
        return img;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getSharePageType() {
        return sharePageType;
    }

    public String getSubject() {
        return subject;
    }

    public String getThreadAutorIco() {
        return threadAutorIco;
    }

    public String getThreadAutorName() {
        return threadAutorName;
    }

    public long getThreadAutorUid() {
        return threadAutorUid;
    }

    public String getThreadFirstImg() {
        return threadFirstImg;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public long getTid() {
        return tid;
    }

    public String getTransmitCode() {
        return transmitCode;
    }

    public String getUrl() {
        return url;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setSharePageType(String sharePageType) {
        this.sharePageType = sharePageType;
    }

    public void setThreadAutorIco(String threadAutorIco) {
        this.threadAutorIco = threadAutorIco;
    }

    public void setThreadAutorName(String threadAutorName) {
        this.threadAutorName = threadAutorName;
    }

    public void setThreadAutorUid(long threadAutorUid) {
        this.threadAutorUid = threadAutorUid;
    }

    public void setThreadFirstImg(String threadFirstImg) {
        this.threadFirstImg = threadFirstImg;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public void setTransmitCode(String transmitCode) {
        this.transmitCode = transmitCode;
    }
}
