/*
 * Holds one topic tag and the circle it belongs to, for display. Besides getters and setters,
 * mark_type drives two view helpers: getPropertyResourceId picks the badge drawable and
 * tagImgVisible decides whether that badge is shown. getShowName_1 builds the displayed name with
 * a leading hash sign.
 */
package com.elrimex.elrimex.model;

import android.view.View;

import com.elrimex.elrimex.R;

public class TopicTagData {

    private long fid;
    private int list_type;
    private int tag_type;
    private int tag_id;
    private int topic_id;
    private String topic_name;
    private String threads;
    private String views;
    /**
     * img_url starts empty, while pic_url and the other String fields start null.
     */
    private String img_url = "";         //小程序分享图片
    private String pic_url;              //小程序分享图片
    /**
     * Only the values 1 to 4 make the badge visible; see tagImgVisible.
     */
    private int mark_type;               //标志类型
    private String mark_url;             //标志图片地址
    private String logo_img_url;         //圈子logo地址
    /**
     * can_publish and can_business are ints, not booleans; each holds whatever value its setter
     * receives.
     */
    private int can_publish;             //入驻圈子的权限
    private String desc;                 //圈子 描述
    private String city_name;            //圈子所属城市
    private String forum_name;           //圈子所属论坛
    private int can_business;            //是否为商户
    

    public int getCan_business() {
        return can_business;
    }

    public int getCan_publish() {
        return can_publish;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDesc() {
        return desc;
    }

    public long getFid() {
        return fid;
    }

    public String getForum_name() {
        return forum_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getList_type() {
        return list_type;
    }

    public String getLogo_img_url() {
        return logo_img_url;
    }

    public int getMark_type() {
        return mark_type;
    }

    public String getMark_url() {
        return mark_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    //按标志类型选取标签图片
    public int getPropertyResourceId() {
        // 1 maps to hot, 3 to recommend and 4 to prize. The values 0 and 2, and every other value,
        // fall back to the new drawable. So mark_type 2 shows that badge, while 0 resolves to it
        // but stays hidden.
        switch (mark_type) {
            case 1:
                return R.drawable.lou_topic_tag_hot;
            case 3:
                return R.drawable.lou_topic_tag_recommend;
            case 4:
                return R.drawable.lou_topic_tag_prize;
            case 0:
            case 2:
            default:
                return R.drawable.lou_topic_tag_new;
        }
    }

    public String getShowName_1() {
        // String concatenation turns a null topic_name into "#null"; a name of "Travel" becomes
        // "#Travel".
        return "#" + topic_name;
    }

    public int getTag_id() {
        return tag_id;
    }

    public int getTag_type() {
        return tag_type;
    }

    public String getThreads() {
        return threads;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getViews() {
        return views;
    }

    public void setCan_business(int can_business) {
        this.can_business = can_business;
    }

    public void setCan_publish(int can_publish) {
        this.can_publish = can_publish;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setForum_name(String forum_name) {
        this.forum_name = forum_name;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public void setLogo_img_url(String logo_img_url) {
        this.logo_img_url = logo_img_url;
    }

    public void setMark_type(int mark_type) {
        this.mark_type = mark_type;
    }

    public void setMark_url(String mark_url) {
        this.mark_url = mark_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    public void setThreads(String threads) {
        this.threads = threads;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public int tagImgVisible() {
        // Visible for mark_type 1 through 4 inclusive, otherwise GONE. For example, 0 or 5 hides
        // the badge, so the drawable from getPropertyResourceId is only seen within that range.
        return mark_type >= 1 && mark_type <= 4 ? View.VISIBLE : View.GONE;
    }
}
