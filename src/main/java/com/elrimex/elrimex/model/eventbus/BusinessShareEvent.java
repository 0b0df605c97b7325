/*
 * Holds the pieces of a share: link, title, content, image URL, link description, an int type and
 * a bid-or-fid string. They are filled either by the full constructor or field by field through
 * setters on an empty instance.
 */
package com.elrimex.elrimex.model.eventbus;

public class BusinessShareEvent {
    String mLink;// 附加的第二个链接地址
    String mTitle;// 分享标题
    String mContent;// 分享内容
    String mImageUrl;// 附加jpg，png图片地址(App内将显示为小图)
    String desc;//分享链接描述
    int sjqtype;
    String BidorFid;

    /**
     * The argument order does not follow the field order: type is stored into sjqtype, Bid into
     * BidorFid, and desc is taken last.
     */
    public BusinessShareEvent(String link,String title,String content,String imgUrl,int type,String Bid,String desc){
        mLink = link;
        mTitle = title;
        mContent = content;
        mImageUrl = imgUrl;
        sjqtype = type;
        this.desc = desc;
        BidorFid  =Bid;
    }

    /**
     * Leaves every string null and sjqtype at 0 until the setters run.
     */
    public BusinessShareEvent(){}

    public String getBidorFid() {
        return BidorFid;
    }

    public String getDesc() {
        return desc;
    }

    public String getMLink() {
        return mLink;
    }

    public int getSjqtype() {
        return sjqtype;

    }

    public String getmContent() {
        return mContent;
    }

    public String getmImageUrl() {
        return mImageUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setBidorFid(String bidorFid) {
        BidorFid = bidorFid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMLink(String mLink) {
        this.mLink = mLink;
    }

    public void setSjqtype(int sjqtype) {
        this.sjqtype = sjqtype;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setmImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
