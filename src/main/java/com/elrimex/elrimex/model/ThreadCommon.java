/*
 * Holds the common display fields of a forum thread and derives view state from them. The extra
 * string is the input to parseExtra, which fills the first picture URL and may switch the video
 * flag on. showVideoBtn reads both of those values, so it only reflects extra after parseExtra has
 * run or setFirstPic has been called. getShowThreadTagType turns the original, digest, hot and
 * highlight fields into a list of tag codes for display.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子通用属性类
 */
public class ThreadCommon {

    private Author author;                             //作者
    private long category = 0L;                        //帖子所属的主题分类
    private int digest_level;                          //精品等级
    private int hot;                                   //热门等级
    private int highlight;                             //高亮等级
    private long fid = 0L;                             //论坛编号
    private long tid = 0L;                             //帖子编号
    private String subject;                            //帖子名称
    /**
     * pid is a String that defaults to "0", while fid and tid are numeric and default to 0.
     */
    private String pid = "0";                          //帖子pid
    private String fname = "";                         //论坛名称
    private int views;                                 //帖子浏览数
    /**
     * Raw string that parseExtra reads; it starts empty rather than null.
     */
    private String extra = "";                         //帖子预览路径
    private String cityname = "";                      //城市名称
    private boolean thread_open_original;              //是否开启原创
    private boolean hold_video;                        //是否有视频链接
    private String url = "";                           //帖子地址
    /**
     * Stays null until parseExtra or setFirstPic runs.
     */
    private String firstPicUrl;                        //第一张图片地址

    public Author getAuthor() {
        return author;
    }

    public long getCategory() {
        return category;
    }

    public String getCityname() {
        return cityname;
    }

    public int getDigest_level() {
        return digest_level;
    }

    public String getExtra() {
        return extra;
    }

    public long getFid() {
        return fid;
    }

    public String getFirstPic() {
        return firstPicUrl;
    }

    public String getFname() {
        return fname;
    }

    public int getHighlight() {
        return highlight;
    }

    public int getHot() {
        return hot;
    }

    public String getPid() {
        return pid;
    }

    /**
     * 获取需要显示的蓝色标签
     */
    public List<Integer> getShowThreadTagType(){
        // Codes are added in a fixed order, each at most once: 1 original, 2 digest, 3 hot, 4
        // highlight, with any level above zero counting. For example, original with hot 2 gives
        // [1, 3], and nothing set gives an empty list.
        List<Integer> list = new ArrayList<>();
        if (thread_open_original) {
            list.add(1);
        }
        if (digest_level > 0) {
            list.add(2);
        }
        if (hot > 0) {
            list.add(3);
        }
        if (highlight > 0) {
            list.add(4);
        }
        return list;
    }

    public String getSubject() {
        return subject;
    }

    public long getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    public boolean isHold_video() {
        return hold_video;
    }

    public boolean isThread_open_original() {
        return thread_open_original;
    }

    //解析extra中的值
    public void parseExtra() {
        try {
            // Any exception from parsing or reading the entity is caught and logged. If the
            // exception happens here, firstPicUrl and hold_video keep their previous values.
            ExtraEntity entity = ExtraEntity.createExtraEntity(getExtra());
            ArrayList<String> mList = entity.getImageUrlList();
            // An absent or empty image list still overwrites firstPicUrl with "", which makes
            // showVideoBtn return false.
            String url = "";
            if (null != mList && !mList.isEmpty()) {
                url = mList.get(0);
            }
            setFirstPic(url);
            // Only switches the flag on: a thread already marked as holding video stays marked
            // even if extra says otherwise.
            if (!isHold_video() && entity.getHoldVideo()) {
                setHold_video(true);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setFirstPic(String firstPicUrl) {
        this.firstPicUrl = firstPicUrl;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setHold_video(boolean hold_video) {
        this.hold_video = hold_video;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * 是否显示视频播放按钮
     */
    public boolean showVideoBtn() {
        // True only when the video flag is set and a first picture exists, so a thread flagged
        // with video but with no first picture shows no button.
        return hold_video && CommonUtil.isNotEmpty(firstPicUrl);
    }

}
