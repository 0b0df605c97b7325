/*
 * Holds one thread as a list delivers it, plus display fields that parseForumThread derives from
 * the extra string. Most raw fields have only getters. Several derived fields (pictures, size,
 * item) also have setters, so list code can fill or adjust them. getExtraEntity parses extra
 * lazily and caches the result in a transient field, so after Java serialization the cache is not
 * carried along and is rebuilt on first use. setZanCount notifies observers as well.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.database.entity.ZanInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A thread of a board's thread list. parseForumThread reads the extra JSON into the picture list,
 * picture count, video and location that the list items show. Observable, so a bound list item
 * redraws when the zan state or the business tag changes.
 */
public class ForumPostThreadEntity extends BaseObservable implements IResponseData, Serializable {

    private long tid;
    private long fid;
    /**
     * If nothing overwrites it, getPid returns "0" rather than null.
     */
    private String pid = "0";
    private Author author;
    private String subject;
    private String summary;
    private String search_subject;
    private String search_content;
    private String extra;
    private String city_name;
    private String url;
    private String source;
    private String createdAt;
    private String updated_at;
    private String last_post_time;
    private int category;
    private int views;
    private int replies;
    private int stick_level;
    private int digest_level;
    private int hot;
    private int highlight;
    private boolean is_locked;
    private boolean thread_open_original;
    private boolean zan;
    private int zanCount;
    private int shareCount;
    private ZanInfoEntity zanInfo;
    private Forum forum;
    private FirstPostEntity first_Post;
    private ThreadTag business_tag;
    private ThreadTag topic_tag;
    private List<ThreadTag> other_tags;
    private List<HaoDianShopsEntity> haodian_shops;
    private ArrayList<LouCircleReplySimpeData> reply_list;
    private String zcid;

    // Derived from extra by parseForumThread.
    private transient ExtraEntity extraEntity;
    private ArrayList<String> picList;
    private int picNum;
    private int width;
    private int hight;
    private int item;
    private String videoUrl;
    private String videoFirstImg;
    private boolean holdVideo;
    private String openHongBao;
    private int status;
    private String picUrl;
    private String firstPic;
    private String secondPic;
    private String thirdPic;

    /**
     * Reads extra: images (with the size of a single image taken from its URL), video, summary,
     * red-packet flag and item count. Values already set are kept where extra has none.
     */
    public void parseForumThread() {
        // Each call parses extra again and replaces any value cached by getExtraEntity. If the
        // parse gives null, every derived field keeps its previous value.
        extraEntity = ExtraEntity.createExtraEntity(extra);
        if (extraEntity == null) return;
        ArrayList<String> urls = extraEntity.getImageUrlList();
        // A non-empty URL list replaces picList. An empty or missing one leaves picList as it was.
        if (urls != null && !urls.isEmpty()) {
            picList = urls;
            // The count can exceed the list: if extra reports 9 with 3 URLs, max(9, 3) gives 9. If
            // it reports 0 with 3 URLs, the result is 3.
            picNum = Math.max(extraEntity.getPicNum(), urls.size());
            // Only a single picture gets a size, read from its URL. The result is used only when
            // it is a two-element array; otherwise width and hight keep their old values.
            if (urls.size() == 1) {
                int[] wh = StringUtil.getPictureSize(urls.get(0));
                if (wh != null && wh.length == 2) {
                    width = wh[0];
                    hight = wh[1];
                }
            }
        } else if (extraEntity.getPicNum() > 0) {
            // With no URLs, a positive count from extra still sets picNum, while picList keeps
            // whatever it held before.
            picNum = extraEntity.getPicNum();
        }
        if (!TextUtils.isEmpty(extraEntity.getVideoUrl())) {
            videoUrl = extraEntity.getVideoUrl();
            // The thumbnail URL is the video URL with ".png" appended, so "v.mp4" gives
            // "v.mp4.png". getVideoSize later reads a size from this string.
            videoFirstImg = videoUrl + ".png";
        }
        // True when extra flags it or when videoUrl is set. videoUrl is never cleared here, so a
        // value from an earlier call also counts.
        holdVideo = extraEntity.getHoldVideo() || !TextUtils.isEmpty(videoUrl);
        // A summary that is already present takes priority over the one in extra.
        if (TextUtils.isEmpty(summary)) summary = extraEntity.getSummary();
        // Unlike summary, openHongBao and item are always taken from extra whenever a parse
        // succeeds.
        openHongBao = extraEntity.getOpenHongBao();
        item = extraEntity.getItem();
    }

    public ExtraEntity getExtraEntity() {
        // Parses only when nothing is cached and extra is non-empty. A null result is not cached,
        // so the next call tries again.
        if (extraEntity == null && !TextUtils.isEmpty(extra)) extraEntity = ExtraEntity.createExtraEntity(extra);
        return extraEntity;
    }

    /** The zcid of extra, "" when it has none. */
    public String getZcidByExtra() {
        ExtraEntity entity = getExtraEntity();
        // Guards against both a missing extra and a missing zcid, so callers get a non-null
        // string. This reads the zcid inside extra, not the zcid field.
        return entity == null || entity.getZcid() == null ? "" : entity.getZcid();
    }

    public long getTid() {
        return tid;
    }

    public long getFid() {
        return fid;
    }

    public String getPid() {
        return pid;
    }

    public Author getAuthor() {
        return author;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSearch_subject() {
        return search_subject;
    }

    public String getSearch_content() {
        return search_content;
    }

    public String getExtra() {
        return extra;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getLast_post_time() {
        return last_post_time;
    }

    public int getCategory() {
        return category;
    }

    public int getViews() {
        return views;
    }

    public int getReplies() {
        return replies;
    }

    public int getStick_level() {
        return stick_level;
    }

    public int getDigest_level() {
        return digest_level;
    }

    public int getHot() {
        return hot;
    }

    public int getHighlight() {
        return highlight;
    }

    public boolean isIs_locked() {
        return is_locked;
    }

    public boolean isThread_open_original() {
        return thread_open_original;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
        // notifyChange refreshes every bound property of the item, not only the zan flag.
        notifyChange();
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
        notifyChange();
    }

    public int getShareCount() {
        return shareCount;
    }

    public ZanInfoEntity getZanInfo() {
        return zanInfo;
    }

    public Forum getForum() {
        return forum;
    }

    public FirstPostEntity getFirst_Post() {
        return first_Post;
    }

    public ThreadTag getBusiness_tag() {
        return business_tag;
    }

    public void setBusiness_tag(ThreadTag business_tag) {
        this.business_tag = business_tag;
        notifyChange();
    }

    public ThreadTag getTopic_tag() {
        return topic_tag;
    }

    public List<ThreadTag> getOther_tags() {
        return other_tags;
    }

    public List<HaoDianShopsEntity> getHaodian_shops() {
        return haodian_shops;
    }

    public ArrayList<LouCircleReplySimpeData> getReply_list() {
        return reply_list;
    }

    public String getZcid() {
        return zcid;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHight() {
        return hight;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoFirstImg() {
        return videoFirstImg;
    }

    /** Width and height of the video, from the thumbnail URL; null when it does not say. */
    public int[] getVideoSize() {
        // An empty thumbnail means no video was parsed, so null is returned without calling
        // StringUtil.
        return TextUtils.isEmpty(videoFirstImg) ? null : StringUtil.getPictureSize(videoFirstImg);
    }

    public boolean isHoldVideo() {
        return holdVideo;
    }

    public String getOpenHongBao() {
        return openHongBao;
    }

    public int getStatus() {
        return status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public String getSecondPic() {
        return secondPic;
    }

    public void setSecondPic(String secondPic) {
        this.secondPic = secondPic;
    }

    public String getThirdPic() {
        return thirdPic;
    }

    public void setThirdPic(String thirdPic) {
        this.thirdPic = thirdPic;
    }
}
