/*
 * Turns a forum post from one of several feed, album, search, advertisement or forum sources into
 * one display model. The model holds a cleaned subject and content, image and video URLs, sizes,
 * counters and tags. Most constructors copy source fields, call parseExtraData to fill location,
 * vote, pk, image and video data from the extra string, then call setSubjectContent and
 * setVideoHeight. transContent reads subject, isTopicThread, zcid, blankSubject and tag_type, so
 * these must be final before setSubjectContent runs. getInstance may wrap the model in
 * ThreadSingleImgData, and jointTitle and jointContent build spannable display text.
 */
package com.elrimex.elrimex.model;

import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.PatternString;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.URLSpanNoUnderLine;
import com.elrimex.elrimex.communication.data.GetAttentionFeedListResponseData;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.span.LinkImageSpan;
import com.elrimex.elrimex.view.span.UserAtClickableSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

/**
 * 正常形式的帖子
 */
public class ThreadNormalData extends ZanAndShareData {

    /**
     * 城市名字
     */
    private String cityname = "";
    /**
     * 参考城市名
     */
    private String refCityname = "";
    /**
     * 帖子ID
     */
    private long tid = 0l;
    /**
     * 板块ID
     */
    private long fid = 0l;
    /**
     * PID
     */
    private String pid = "0";
    /**
     * 楼主pid
     */
    private String first_pid = "0";
    /**
     * 板块ID
     */
    private long boardId = 0l;
    /**
     * 标题内容
     */
    private String subject;
    /**
     * 线程标题
     */
    private String threadSubject;
    /**
     * 内容
     */
    private String content = "";
    /**
     * 分类
     */
    private int category;
    /**
     * 浏览量
     */
    private int views = 0;
    /**
     * 回复量
     */
    private int replies = 0;
    /**
     * 图片列表
     */
    private ArrayList<String> imgList = null;
    /**
     * 首图尺寸
     */
    private int[] firstImgSize = {0, 0};
    /**
     * 视频尺寸
     */
    private int[] videoSize = {0, 0};
    /**
     * Size of the first portrait image found after index 0 by the scan at the end of
     * parseExtraData; stays null when that scan does not run or finds none.
     */
    private int[] verticalImgSize = null;
    /**
     * 作者信息
     */
    private Author author = new Author();
    /**
     * 是否已阅read
     */
    private boolean is_read = false;
    /**
     * 是否广告
     */
    private boolean isAdv = false;

    /**
     * 广告位是否能关闭
     */
    private boolean advClosable = false;

    /**
     * 广告位图标样式
     */
    private int advShowType;
    /**
     * 版块类型
     */
    private int board_type;
    /**
     * 是否含视频
     */
    private boolean holdVideo = false;
    /**
     * 视频地址
     */
    private String video_addr;
    /**
     * 视频图片
     */
    private String video_addr_pic;
    /**
     * 展示类型
     */
    private int show_type;
    /**
     * Default 1. The attention-feed constructor copies it from the response, and values 3 or 4
     * there make subject come from the message. The recommendation path without recommend data
     * sets 2 when zcid is present, else 1.
     */
    private int feed_type = 1;
    /**
     * 视频帖url
     */
    private String url = "";
    /**
     * 帖子类型
     */
    private int source_type = -1;

    /**
     * 图片数目
     */
    private int picSize = 0;
    /**
     * 置顶植入话题帖
     */
    private long stick = 0;
    /**
     * 创建时间
     */
    private String createdAt;
    /**
     * 原始创建时间
     */
    private String orgCreateAt;
    /**
     * item创建时间
     */
    private String itemCreateAt;

    /**
     * 最后回复时间
     */
    private String lastPostTime;

    /**
     * 投票
     */
    private boolean isVote = false;
    /**
     * 选美pk
     */
    private boolean isPk = false;
    /**
     * Location text from the extra entity or the album; the search constructor feeds lat and lon
     * below into the distance calculation.
     */
    private String address = "";
    private double lat = 0;
    private double lon = 0;
    /**
     * 有楼圈
     */
    private String zcid;
    /**
     * 统计id
     */
    private String statisticId = "";

    /**
     * 是否收藏
     */
    private boolean isFav = false;
    /**
     * Set only through the chaining setter setShowFavBtn or the copy constructor.
     */
    private boolean isShowFavBtn;
    /**
     * URL of the first portrait image at index 1 or later, paired with verticalImgSize.
     */
    private String imgVertical = null;
    /**
     * 是否显示分隔线
     */
    private boolean isShowBottomLine = true;
    /**
     * Only setExpandContentView changes it from false.
     */
    private boolean expandContentView = false;
    /**
     * 是否为主题帖
     */
    private boolean isTopicThread = false;

    /**
     * 是否隐藏标题
     */
    private boolean isHideSubject;
    /**
     * 瀑布流 标题
     */
    private String StaggeredSubject = "";
    /**
     * Filled only from the recommendation entity or the copy constructor; other sources leave it
     * null.
     */
    private String cate_url;
    /**
     * First URL of the extra image list resized to m320x by parseThreadFirstImage, or the first
     * imgList entry when no extra entity could be created.
     */
    private String thread_first_img;
    private ArrayList<ThreadTag> thread_tags;

    /**
     * Board name; the advertisement constructor may replace an empty one with a label.
     */
    private String fname;
    /**
     * 楼圈回帖列表
     */
    private ArrayList<LouCircleReplySimpeData> reply_list;
    /**
     * 关注帖子条数
     */
    private int attention_post_num = 0;

    /**
     * Recommendation tags; the forum-post constructor builds a one-element list from the topic
     * tag.
     */
    private ArrayList<ThreadTag> recommend_list_tag;
    /**
     * 是否合并空白贴
     */
    private boolean blankSubject;
    /**
     * Read from the extra entity; only when it is 0 does parseExtraData scan the images for a
     * portrait one.
     */
    private int hasTagCover = 1;
    /**
     * Set only by the forum-post constructor, as a new list holding the entity's other tags.
     */
    private ArrayList<ThreadTag> other_tags;

    /**
     * Copies most fields through setters. Lists and the Author are shared by reference, while
     * setFirstImgSize and setVideoSize copy values into this object's own arrays.
     * StaggeredSubject, itemCreateAt, imgVertical, verticalImgSize, other_tags, haodian_shops,
     * expandContentView, isShowBottomLine and datafrom are not copied and keep their defaults. A
     * null source leaves every field at its default.
     */
    public ThreadNormalData(ThreadNormalData threadNormalData) {
        if (threadNormalData == null) {
            return;
        }
        setCityname(threadNormalData.getCityname());
        setRefCityname(threadNormalData.getRefCityname());
        setTid(threadNormalData.getTid());
        setFid(threadNormalData.getFid());
        setPid(threadNormalData.getPid());
        setFirst_pid(threadNormalData.getFirst_pid());
        setBoardId(threadNormalData.getBoardId());
        setFname(threadNormalData.getFname());
        setSubject(threadNormalData.getSubject());
        setThreadSubject(threadNormalData.getThreadSubject());
        setContent(threadNormalData.getContent());
        setCategory(threadNormalData.getCategory());
        setViews(threadNormalData.getViews());
        setReplies(threadNormalData.getReplies());
        setImgList(threadNormalData.getImgList());
        setFirstImgSize(threadNormalData.getFirstImgSize());
        setVideoSize(threadNormalData.getVideoSize());
        setAuthor(threadNormalData.getAuthor());
        setIs_read(threadNormalData.is_read());
        setAdv(threadNormalData.isAdv());
        setAdvClosable(threadNormalData.isAdvClosable());
        setBoard_type(threadNormalData.getBoard_type());
        setHoldVideo(threadNormalData.isHoldVideo());
        setShow_type(threadNormalData.getShow_type());
        setUrl(threadNormalData.getUrl());
        setSource_type(threadNormalData.getSource_type());
        setPicSize(threadNormalData.getPicSize());
        setStick(threadNormalData.getStick());
        setVote(threadNormalData.isVote());
        setPk(threadNormalData.isPk());
        setAddress(threadNormalData.getAddress());
        setLat(threadNormalData.getLat());
        setLon(threadNormalData.getLon());
        setDistance(threadNormalData.getDistance());
        setStatisticId(threadNormalData.getStatisticId());
        setVideoAddr(threadNormalData.getVideoAddr());
        setVideo_addr_pic(threadNormalData.getVideo_addr_pic());
        setCreatedAt(threadNormalData.getCreatedAt());
        setOrgCreateAt(threadNormalData.getOrgCreateAt());
        setLastPostTime(threadNormalData.getLastPostTime());
        setFav(threadNormalData.isFav());
        setThread_first_img(threadNormalData.getThread_first_img());
        setThread_tags(threadNormalData.getThread_tags());
        setShowFavBtn(threadNormalData.isShowFavBtn());
        setCate_url(threadNormalData.getCate_url());
        setTidPid(threadNormalData.getTidPid());
        setZanCount(threadNormalData.getZanCount());
        setZan(threadNormalData.isZan());
        setZanInfo(threadNormalData.getZanInfo());
        setShareCount(threadNormalData.getShareCount());
        setFeed_type(threadNormalData.getFeed_type());
        setZcid(threadNormalData.getZcid());
        setAdvShowType(threadNormalData.getAdvShowType());
        setTopicThread(threadNormalData.isTopicThread());
        setRecommend_list_tag(threadNormalData.getRecommend_list_tag());
        setHideSubject(threadNormalData.isHideSubject());
        setTag_type(threadNormalData.getTag_type());
        setReply_list(threadNormalData.getReply_list());
        setBlankSubject(threadNormalData.isBlankSubject());
        setBusiness_tag(threadNormalData.getBusiness_tag());
        setAttention_post_num(threadNormalData.getAttention_post_num());
    }

    public ThreadNormalData() {
    }

    /**
     * Builds an attention-feed item; cityname is the app's current city rather than a value from
     * the response.
     */
    public ThreadNormalData(GetAttentionFeedListResponseData.ItemsEntity response) {
        if (response == null) {
            return;
        }
        tid = response.getTid();
        fid = response.getFid();
        pid = response.getPid();
        imgList = response.getImages();
        cityname = AppContent.getCityName();
        attention_post_num = response.getAttention_post_num();

        // With at least one video, the image list is reduced to a single poster for the first
        // video: for "x.mp4" the poster is "x.mp4.png", and any other URL serves as its own
        // poster. The list object returned by getImages is cleared in place.
        if (response.getVideos() != null && response.getVideos().size() > 0) {
            holdVideo = true;
            if (imgList == null) {
                imgList = new ArrayList<String>();
            } else {
                imgList.clear();
            }
            String vedio = response.getVideos().get(0);
            if (vedio.endsWith(".mp4")) {
                imgList.add(vedio + ".png");
            } else {
                imgList.add(vedio);
            }
            video_addr = vedio;
            video_addr_pic = imgList.get(0);
        }


        // The response's Author is created if missing, filled with fav and rate totals, and
        // adopted as this item's author. Avatar, name and uid are overwritten only when an avatar
        // URL is present.
        if (response.getAuthor() == null) {
            response.setAuthor(new Author());
        }
        if (!TextUtils.isEmpty(response.getAvatar_url())) {
            response.getAuthor().setAvatar(response.getAvatar_url());
            response.getAuthor().setUser_name(response.getUser_name());
            response.getAuthor().setUid(response.getUid());
        }
        response.getAuthor().setTotal_fav_count(response.getFav_num());
        response.getAuthor().setTotal_zan_count(response.getRate_num());
        setAuthor(response.getAuthor());
        if (getAuthor() != null) {
            getAuthor().setAttention(response.isIs_attention());
        }
        feed_type = response.getFeed_type();
        // Feed types 3 and 4 show the message as the subject, while threadSubject always keeps the
        // thread's own subject.
        subject = (feed_type == 3 || feed_type == 4
                ? response.getMessage() : response.getThread_subject());
        threadSubject = response.getThread_subject();
        createdAt = response.getCreated_at();
        itemCreateAt = response.getItem_created_at();
    }

    /**
     * Returns a ThreadSingleImgData copy only for a non-advertisement item with images and
     * show_type other than 3. That item must also be source_type 9, hold a video while the list is
     * not expanded, or have exactly one image with largeImgType 0. A video item with expandImgList
     * true always stays as is. Example: one image, no video and largeImgType 0 give the
     * single-image form. Two images with source_type 1 return data unchanged.
     */
    public static ThreadNormalData getInstance(ThreadNormalData data, int largeImgType, boolean expandImgList) {
        if (data != null && data.getImgList() != null && !data.getImgList().isEmpty() &&
                (!data.isHoldVideo() || !expandImgList) && !data.isAdv() && data.getShow_type() != 3 &&
                (data.source_type == 9 ||
                        data.isHoldVideo() && !expandImgList ||
                        data.getImgList().size() == 1 && largeImgType == 0)) {
            return new ThreadSingleImgData(data);
        }
        return data;
    }

    /**
     * 瀑布流（推荐列表和楼圈通用）
     */
    private void initDataByRecThread(RecThreadListEntity post, boolean parseVerticalImg, boolean useExtraContent, boolean useRecommendData, boolean useExtraVideo) {
        // Shared by the recommendation constructors. It copies the entity's fields, then uses
        // either the recommend subject, content and images or only the plain subject, and finally
        // applies extra data and video size. A null entity leaves all defaults.
        if (post == null) {
            return;
        }
        zcid = post.getZcid();
        cate_url = post.getCate_url();
        cityname = post.getCityname();
        // 父帖信息
        if (post.getThread() == null) {
            refCityname = "";
        } else {
            // refCityname is the parent thread's city, or empty when the entity has no parent
            // thread.
            refCityname = post.getThread().getCityname();
        }
        tid = post.getTid();
        fid = post.getFid();
        pid = post.getPid();
        fname = post.getFname();
        category = post.getCategory();
        views = post.getViews();
        replies = post.getReplies();
        imgList = post.getImgList();
        firstImgSize[0] = post.getFirstWidth();
        firstImgSize[1] = post.getFirstHeight();
        zan = post.isZan();
        zanCount = post.getZanCount();
        setAuthor(post.getAuthor());
        board_type = post.getBoard_type();
        show_type = post.getRecommend_show_type();
        source_type = post.getRecommend_source_type();
        zan_info = post.getZanInfo();
        url = post.getRecommend_url();
        thread_tags = post.getThread_tags();
        recommend_list_tag = post.getRecommend_list_tag();
        // 视频
        video_addr = post.getVideoAddr();
        String pic = post.getVideoAddrPic();
        // The poster URL is resized to the m320x variant, while video_addr keeps the raw address.
        video_addr_pic = CommonUtil.imgToAtt3Size(pic, "m320x");
        lastPostTime = DateTool.getDayBefore(post.getLast_post_time());
        // createdAt holds the display form "MM-dd HH:mm" and orgCreateAt the raw value.
        createdAt = DateTool.transDate(post.getCreated_at(), "MM-dd HH:mm");
        orgCreateAt = post.getCreated_at();
        is_read = post.is_read();
        isFav = post.isFav();
        // Falls back to the entity's plain url when the recommend URL is empty.
        if (CommonUtil.isEmpty(url)) {
            url = post.getUrl();
        }
        first_pid = post.getFirst_pid();
        // tidPid becomes "tid_pid", using first_pid when pid counts as empty to isEmptyNumber; a
        // zero tid leaves it to getTidPid.
        if (post.getTid() != 0) {
            tidPid = post.getTid() + "_" + (CommonUtil.isEmptyNumber(pid) ? first_pid : pid);
        }
        // Recommend images replace imgList when parseImage finds any. A video poster is added only
        // when no image remains, so it becomes the first image that getInstance checks.
        if (useRecommendData) {
            setSubjectContent(post.getRecommend_subject(), post.getRecommend_content(), post.getSubject());
            parseImage(post.getRecommend_images(), post.getCityname());
            if (CommonUtil.isNotEmpty(post.getVideoAddr())) {
                holdVideo = true;
                if (CommonUtil.isNotEmpty(post.getVideoAddrPic())) {
                    if (imgList == null || imgList.isEmpty()) {
                        if (imgList == null) {
                            imgList = new ArrayList<String>();
                        }
                        imgList.add(post.getVideoAddrPic());
                    }
                }
            }
        } else {
            // Without recommend data the video address is cleared, and feed_type marks whether a
            // zcid is present.
            if (!TextUtils.isEmpty(zcid)) {
                feed_type = 2;
            } else {
                feed_type = 1;
            }
            video_addr = "";
            setSubjectContent(null, null, post.getSubject());
        }
        // Both recommendation constructors pass false for useExtraVideo, so extra video never sets
        // video_addr on this path.
        parseExtraData(post.getExtra(), parseVerticalImg, useExtraContent, useExtraVideo);
        setVideoHeight();
    }

    /**
     * 获取实例
     */
    public static ThreadNormalData getInstance(RecThreadListEntity post) {
        // Builds with no vertical-image parsing, no extra summary and recommend data on. The image
        // list counts as expanded only for an external video with video show type 1, which keeps
        // such a video item out of the single-image form.
        return getInstance(new ThreadNormalData(post, false, false, true),
                post.getRecommendImageShowType(), (post.hasExternalVideo() &&
                        post.getRecommendVideoShowType() == 1));
    }

    /**
     * 瀑布流
     */
    public ThreadNormalData(RecThreadListEntity post, boolean parseVerticalImg, boolean useExtraDataSummary) {
        // Recommend data is always used here and extra video is always off.
        super();
        initDataByRecThread(post, parseVerticalImg, useExtraDataSummary, true, false);
    }

    /**
     * 瀑布流
     */
    public ThreadNormalData(RecThreadListEntity post, boolean parseVerticalImg, boolean useExtraDataSummary, boolean useRecommendData) {
        // The caller chooses whether the recommend subject, content and images are used.
        super();
        initDataByRecThread(post, parseVerticalImg, useExtraDataSummary, useRecommendData, false);
    }

    private void parseExtraData(String extra, boolean parseVerticalImg, boolean useExtraContent) {
        // The three-argument form always enables extra video.
        parseExtraData(extra, parseVerticalImg, useExtraContent, true);
    }

    private void parseExtraData(String extra, boolean parseVerticalImg, boolean useExtraContent, boolean useExtraDataVideo) {
        // Every value in this branch comes from the parsed extra; when no entity results, only the
        // image-list steps after the branch run.
        ExtraEntity extraEntity = ExtraEntity.createExtraEntity(extra);
        if (extraEntity != null) {
            blankSubject = extraEntity.isBlankSubject();
            address = extraEntity.getAddress();
            lon = extraEntity.getLon();
            lat = extraEntity.getLat();
            picSize = extraEntity.getPicNum();
            isVote = "1".equals(extraEntity.getVote());
            isPk = "1".equals(extraEntity.getPk());
            zanCount = extraEntity.getRatePlusNumber();
            hasTagCover = extraEntity.isHasTagCover();
            // The summary fills content only when the caller allows it and content is still empty,
            // so a source's own content wins.
            if (useExtraContent && //从extra取内容
                    CommonUtil.isEmpty(content) && CommonUtil.isNotEmpty(extraEntity.getSummary())) {
                transContent(extraEntity.getSummary());
            }
            // extra中的视频
            String extraVideo = extraEntity.getVideoUrl();
            String extraImageUrls = extraEntity.getImageUrls();
            // The first extra image becomes thread_first_img even when other images already exist.
            parseThreadFirstImage(extraEntity.getImageUrls());
            // Extra video is used only when no video address is set yet. Its poster is the first
            // non-empty entry of the comma list, so ",a.jpg,b.jpg" yields "a.jpg". When the image
            // list is empty the poster becomes its only entry and supplies firstImgSize.
            if (useExtraDataVideo && //从extra取视频
                    CommonUtil.isEmpty(video_addr) && CommonUtil.isNotEmpty(extraVideo)) {
                video_addr = extraVideo;
                holdVideo = true;
                if (CommonUtil.isNotEmpty(extraImageUrls)) {
                    String[] imgStrs = extraImageUrls.split(",");
                    for (String str : imgStrs) {
                        if (CommonUtil.isNotEmpty(str)) {
                            video_addr_pic = str;
                            break;
                        }
                    }
                }
                if (holdVideo) {
                    if (imgList == null) {
                        imgList = new ArrayList<String>();
                    }
                    if (imgList.isEmpty()) {
                        imgList.add(video_addr_pic);
                        setImgHeight();
                    }
                }
            }
            // Extra images fill imgList only when vertical parsing is requested, the list is still
            // empty and there is no video.
            if (parseVerticalImg && (imgList == null || imgList.isEmpty())
                    && !holdVideo) {
                parseImage(extraImageUrls);
            }
            zanCount = extraEntity.getRatePlusNumber();
        }
        // 解析竖图
        if (imgList != null && !imgList.isEmpty() && extraEntity == null) {
            thread_first_img = imgList.get(0);
        }
        // With two or more images and hasTagCover 0, finds the first portrait image, one whose
        // width is above 0 and below its height. It is recorded only when it is not the first
        // image, and the loop stops at the first portrait either way. Example: sizes 800x600,
        // 600x900 and 500x1000 record the second image, while a portrait first image records
        // nothing.
        if (imgList != null && !imgList.isEmpty() && imgList.size() > 1 && hasTagCover == 0) {
            for (int i = 0; i < imgList.size(); i++) {
                int[] imgSize = StringUtil.getPictureSize(imgList.get(i));
                if (imgSize != null && imgSize[0] > 0 && imgSize[0] < imgSize[1]) {
                    if (i != 0) {
                        this.imgVertical = imgList.get(i);
                        this.verticalImgSize = imgSize;
                    }
                    break;
                }
            }
        }
    }

    /**
     * 尺寸
     */
    private void parseImage(String str, String cityname, String size) {
        // Accepts a JSON array of strings or a comma list. Each non-empty entry is resized for the
        // city and size, and size defaults to m320x. imgList is replaced only when the parsed
        // array has entries, and any exception is logged and swallowed.
        if (CommonUtil.isEmpty(str)) {
            return;
        }
        if (CommonUtil.isEmpty(size)) {
            size = "m320x";
        }
        try {
            String[] imgStrs = null;
            str = str.trim();
            if (str.startsWith("[")) {
                imgStrs = GsonUtil.getGson().fromJson(str, String[].class);
            } else {
                imgStrs = str.split(",");
            }
            if (imgStrs != null && imgStrs.length > 0) {
                imgList = new ArrayList<String>();
                for (String tmp : imgStrs) {
                    if (CommonUtil.isNotEmpty(tmp)) {
                        imgList.add(CommonUtil.imgToAtt3Size(tmp, cityname, size));
                    }
                }
            }
            // Refreshes firstImgSize from whatever is first in imgList, even when nothing new was
            // parsed.
            setImgHeight();
        } catch (Exception ex) {
            LoggerUtil.error(ex);
        }
    }

    private void parseImage(String str, String cityname) {
        parseImage(str, cityname, null);
    }

    private void parseImage(String str) {
        parseImage(str, null);
    }

    /**
     * 瀑布流 顶部大图
     */
    private void parseThreadFirstImage(String str) {
        // Only the first comma-separated entry is used, resized to m320x; the length check covers
        // input such as "," that splits into no entries.
        if (CommonUtil.isEmpty(str)) {
            return;
        }
        if (CommonUtil.isNotEmpty(str)) {
            String[] imgStrs = str.split(",");
            if (imgStrs.length > 0) {
                thread_first_img = CommonUtil.imgToAtt3Size(imgStrs[0], "m320x");
            }
        }
    }

    private void setImgHeight() {
        // getPictureSize reads the size from the first image URL; only a two-element result is
        // copied into firstImgSize.
        if (imgList != null && !imgList.isEmpty()) {
            int[] imgSize = StringUtil.getPictureSize(imgList.get(0));
            if (imgSize != null && imgSize.length == 2) {
                setFirstImgSize(imgSize);
            }
        }
    }

    private void setSubjectContent(String subject, String content, String threadSubject) {
        // Trims the subject and drops its newlines; when that leaves nothing, the cleaned thread
        // subject is used. Example: subject " \n" and thread subject "Title\n" give "Title".
        // StaggeredSubject mirrors the result. transContent runs last because it compares content
        // against this.subject.
        StringBuilder result = new StringBuilder();
        if (subject == null) {
            subject = "";
        } else {
            subject = subject.trim().replace("\n", "");
        }
        if (CommonUtil.isEmpty(subject)) {
            if (threadSubject == null) {
                threadSubject = "";
            } else {
                threadSubject = threadSubject.trim().replace("\n", "");
            }
            result.append(threadSubject);
        } else {
            result.append(subject);
        }
        this.subject = result.toString();
        this.StaggeredSubject = this.subject;
        this.threadSubject = threadSubject == null ? "" : threadSubject.trim().replace("\n", "");
        transContent(content);
    }

    private void setVideoHeight() {
        // videoSize is read from the video address itself and stays unchanged when getPictureSize
        // returns null.
        if (CommonUtil.isNotEmpty(video_addr)) {
            setVideoSize(StringUtil.getPictureSize(video_addr));
        }
    }

    public ThreadNormalData(AlbumInfo album, boolean isTopThread) {
        // Builds an album item; isTopThread sets stick to 1 and turns off vertical-image and
        // extra-video parsing of the thread detail.
        super();
        if (album == null) {
            return;
        }
        zcid = album.getZcid();
        url = album.getShow_url();
        // The show URL is preferred, then the go-to URL; after completingUrl, anything not
        // starting with "http" gets the site host prefixed.
        if (CommonUtil.isEmpty(url)) {
            url = album.getGo_to_url();
        }
        url = CommonUtil.completingUrl(url);
        if (!url.startsWith("http")) {
            url = "https://www.site.example" + url;
        }
        address = album.getAddress();
        lon = album.getLon();
        lat = album.getLat();
        zan_info = album.getZanInfo();
        shareCount = album.shareCount;
        // Source 10 maps to show_type 2, and every other source maps to 1.
        show_type = album.getSource() == 10 ? 2 : 1;
        video_addr = album.getVideoAddr();
        video_addr_pic = CommonUtil.imgToAtt3Size(album.getVideoAddrPic(), "m320x");
        pid = album.getRef_pid();
        stick = isTopThread ? 1 : 0;
        if (CommonUtil.isNotEmpty(album.getVideoAddr())) {
            holdVideo = true;
        }
        ThreadEntity threadDetail = album.getThreadDetail();
        // The city comes from the thread detail when present, else from the album.
        cityname = threadDetail == null ? album.getCity_name() : threadDetail.getCityname();
        setSubjectContent(album.getSubject(), album.getContent(), "");
        parseImage(album.getImages(), cityname);
        // Detail values are used only when both its fid and tid are non-zero; otherwise fid and
        // tid come from the album's own and referenced ids.
        if (threadDetail != null && threadDetail.getFid() != 0 && threadDetail.getTid() != 0) {
            fid = threadDetail.getFid();
            tid = threadDetail.getTid();
            views = threadDetail.getViews();
            fname = threadDetail.getFname();
            replies = threadDetail.getReplies();
            refCityname = threadDetail.getCityname();
            createdAt = threadDetail.getCreated_at();
            lastPostTime = DateTool.getDayBefore(threadDetail.getLast_post_time());
            // For thread type 10 the detail author is skipped, leaving the album author to be
            // applied below when the current author's uid is 0.
            if (album.getThreadType() != 10) {
                setAuthor(threadDetail.getAuthor());
            }
            first_pid = threadDetail.getFirst_pid();
            if (tid != 0 && !CommonUtil.isEmptyNumber(first_pid)) {
                tidPid = tid + "_" + first_pid;
            }
            parseExtraData(threadDetail.getExtra(), !isTopThread, false, !isTopThread);
        } else {
            fid = album.getFid();
            tid = album.getRef_tid();
            createdAt = album.getCreated_at();
            if (album.getBoard() != null) {
                fname = album.getBoard().getName();
            }
        }
        // setAuthor ignores null, so a null album author keeps the current one.
        if (author == null || author.uid == 0) {
            setAuthor(album.getAuthor());
        }
        if (album.getBoard() != null) {
            board_type = album.getBoard().getBoard_type();
            if (CommonUtil.isEmpty(fname)) {
                fname = album.getBoard().getName();
            }
        }
        // Subject and content are derived again from the album once the board and detail data are
        // in place.
        setSubjectContent(album.getSubject(), album.getContent(), "");
        setVideoHeight();
    }

    public ThreadNormalData(BbsAttentionThreadData post) {
        super();
        if (post == null) {
            return;
        }
        cityname = post.getCityname();
        // refCityname is the same city as cityname here.
        refCityname = post.getCityname();
        tid = post.getRef_tid();
        fid = post.getRef_fid();
        // Referenced tid and fid are used, falling back to the post's own only when both are zero;
        // boardId always keeps the post's own fid.
        if (post.getRef_tid() == 0 && post.getRef_fid() == 0) {
            tid = post.getTid();
            fid = post.getFid();
        }
        boardId = post.getFid();
        pid = post.getPid();
        fname = post.getFname();
        category = post.getCategory();
        views = post.getViews();
        replies = post.getReplies();
        setAuthor(post.getAuthor());
        zan_info = post.getZanInfo();
        holdVideo = post.isHoldVideo();
        createdAt = post.getCreated_at();
        lastPostTime = DateTool.getDayBefore(post.getLast_post_time());
        // The extra summary is off here, so content is still the default "" when setSubjectContent
        // runs. The subject also serves as the thread subject.
        parseExtraData(post.getExtra(), true, false);
        setSubjectContent(post.getSubject(), content, post.getSubject());
        setVideoHeight();
    }

    public ThreadNormalData(MyFeedItemData feedItem) {
        super();
        if (feedItem == null) {
            return;
        }
        setAuthor(feedItem.getUser());
        zan_info = feedItem.getZanInfo();
        MyFeedItemData.Data data = feedItem.getData();
        if (data == null) {
            return;
        }
        String summary = null;
        MyFeedItemData.Data.First_Post firstPost = data.getFirst_post();
        if (firstPost != null) {
            String message = firstPost.getMessage();
            // 内容最多取200个字符
            summary = message != null && message.length() > 200 ? message.substring(0, 200) : message;
            pid = firstPost.getPid();
        }
        // Subject and summary are applied before parseExtraData, so the extra summary is used only
        // when content is left empty here.
        setSubjectContent(data.getSubject(), summary, "");
        cityname = data.getCity_name();
        category = data.getCategory();
        replies = data.getReplies();
        views = data.getViews();
        tid = data.getTid();
        fid = data.getFid();
        createdAt = data.getCreated_at();
        lastPostTime = DateTool.getDayBefore(data.getUpdated_at());
        if (data.getForum() != null) {
            fname = data.getForum().getName();
        }
        parseExtraData(data.getExtra(), true, true);
        setVideoHeight();
    }

    public ThreadNormalData(ThreadData threadData) {
        super();
        if (threadData == null) {
            return;
        }
        setAuthor(threadData.getAuthor());
        cityname = threadData.getCityname();
        tid = threadData.getTid();
        fid = threadData.getFid();
        pid = threadData.getPid();
        first_pid = threadData.getFirst_pid();
        fname = threadData.getFname();
        category = threadData.getCategory();
        views = threadData.getViews();
        replies = threadData.getReplies();
        zan_info = threadData.getZan_info();
        createdAt = threadData.getCreated_at();
        lastPostTime = DateTool.getDayBefore(threadData.getLast_post_time());
        /**
         * 解析threadData 的extra
         */
        parseExtraData(threadData.getExtra(), true, true);
        // Content, possibly filled from the extra summary, is cleaned again against the subject.
        setSubjectContent(threadData.getSubject(), content, "");
        setVideoHeight();
    }

    /**
     * 搜索列表
     */
    public ThreadNormalData(SearchListResponseData post, double myLon, double myLat) {
        super();
        if (post == null) {
            return;
        }
        setAuthor(post.getAuthor());
        replies = post.getReplies();
        tid = post.getTid();
        fid = post.getFid();
        first_pid = post.getFirst_pid();
        fname = post.getFname();
        cityname = post.getCityname();
        views = post.getViews();
        zan_info = post.getZanInfo();
        createdAt = post.getCreated_at();
        lastPostTime = DateTool.getDayBefore(post.getLast_post_time());
        parseExtraData(post.getExtra(), true, true);
        setSubjectContent(post.getSubject(), content, "");
        // Distance is computed only when both of the caller's coordinates are positive, using lat
        // and lon from the extra data; otherwise it stays unset.
        if (myLon > 0 && myLat > 0) {
            distance = CommonUtil.getDistance(myLon, myLat, lon, lat);
        }
        setVideoHeight();
    }

    /**
     * 广告
     */
    public ThreadNormalData(AdvThreadEntity entity, boolean showAdvTxt, boolean advClosable) {
        super();
        if (entity == null) {
            return;
        }
        // The author is built on the default Author object, and an empty name gets a fixed display
        // name.
        author.setUser_name(entity.getAuthor());
        author.setAvatar(entity.getAvatar());
        if (CommonUtil.isEmpty(getAuthor().getUser_name())) {
            getAuthor().setUser_name("动感小天后");
        }
        isAdv = true;
        advShowType = entity.getShowStyle();
        this.advClosable = advClosable;
        // An empty board name with showAdvTxt on becomes "推荐" when advShowType is positive, else
        // "广告"; otherwise the entity's name is kept as is.
        fname = TextUtils.isEmpty(entity.getFname()) && showAdvTxt ? (advShowType > 0 ? "推荐"
                : "广告") : entity.getFname();
        subject = entity.getTbmTextContent();
        replies = entity.getReplies();
        views = entity.getViews();
        cityname = entity.getCityName();
        url = entity.getLink();
        if (CommonUtil.isNotEmpty(entity.getParam())) {
            // Underscores are dropped, so "a_b_c" becomes "abc".
            statisticId = entity.getParam().replaceAll("_", "");
        }
        // Any parse failure, including a null id, is swallowed and leaves unassigned ids at their
        // defaults; fid may already be set when tid fails.
        try {
            fid = Long.valueOf(entity.getFid().trim());
            tid = Long.valueOf(entity.getTid().trim());
            first_pid = entity.getPid();
        } catch (Exception e) {
        }
        // Ad images use the larger m640x size.
        parseImage(entity.getImage(), null, "m640x");
        // A video with no image gets the video URL plus ".png" as its poster, so "v.mp4" yields
        // "v.mp4.png".
        if (CommonUtil.isNotEmpty(entity.getVideo())) {
            setHoldVideo(true);
            setVideoAddr(entity.getVideo());
            if (imgList == null) {
                imgList = new ArrayList<String>();
            }
            if (imgList.isEmpty()) {
                imgList.add(entity.getVideo() + ".png");
            }
            setVideo_addr_pic(imgList.get(0));
        }
    }

    public ThreadNormalData(ForumPostThreadEntity entity, int type, int tag_type) {
        this(entity, type, tag_type, false);
    }

    public ThreadNormalData(ForumPostThreadEntity entity, int type, int tag_type, boolean tagSearch) {
        super();
        if (entity == null) {
            return;
        }
        // type 1 marks a topic thread, and tag_type is stored before setSubjectContent because
        // transContent branches on both.
        isTopicThread = type == 1;
        this.tag_type = tag_type;
        zcid = entity.getZcidByExtra();
        setAuthor(entity.getAuthor());
        url = entity.getUrl();
        zan_info = entity.getZanInfo();
        show_type = "10".equals(entity.getSource()) ? 2 : 1;
        holdVideo = entity.isHoldVideo();
        fid = entity.getFid();
        tid = entity.getTid();
        views = entity.getViews();
        replies = entity.getReplies();
        cityname = entity.getCity_name();
        createdAt = entity.getCreatedAt();
        lastPostTime = DateTool.getDayBefore(entity.getUpdated_at());
        if (entity.getForum() != null) {
            fname = entity.getForum().getName();
        }
        pid = entity.getPid();
        // pid falls back to the first post's pid when it counts as empty.
        if (CommonUtil.isEmptyNumber(pid)) {
            FirstPostEntity firstPostEntity = entity.getFirst_Post();
            if (firstPostEntity != null) {
                pid = firstPostEntity.getPid();
            }
        }
        reply_list = entity.getReply_list();
        // Null replies are removed and messages HTML-unescaped in place, which alters the list the
        // entity returned.
        if (reply_list != null) {
            reply_list.removeAll(Collections.singleton(null));
            for (LouCircleReplySimpeData replyData : reply_list) {
                if (replyData.getMessage() != null) {
                    replyData.setMessage(StringEscapeUtils.unescapeHtml4(replyData.getMessage()));
                }
            }
        }
        if (entity.getTopic_tag() != null) {
            recommend_list_tag = new ArrayList<>();
            recommend_list_tag.add(entity.getTopic_tag());
        }
        if (entity.getOther_tags() != null) {
            other_tags = new ArrayList<>();
            other_tags.addAll(entity.getOther_tags());
        }
        haodian_shops = entity.getHaodian_shops();
        stick = entity.getStick_level();
        parseExtraData(entity.getExtra(), true, true);
        // For tag search, datafrom is 2 and the search subject and content are preferred when
        // non-empty.
        if (tagSearch) {
            datafrom = 2;
            setSubjectContent(CommonUtil.isEmpty(entity.getSearch_subject()) ? entity.getSubject() : entity.getSearch_subject(), CommonUtil.isEmpty(entity.getSearch_content()) ? content : entity.getSearch_content(), "");
        } else {
            setSubjectContent(entity.getSubject(), content, "");
        }
        setVideoHeight();
        // Topic threads lose one leading newline from content, and the subject is hidden when
        // empty unless transContent already hid it.
        if (isTopicThread) {
            if (!TextUtils.isEmpty(content) && content.startsWith("\n")) {
                content = content.replaceFirst("\n", "");
            }
            if (!isHideSubject) {
                isHideSubject = TextUtils.isEmpty(subject);
            }
        }
        this.business_tag = entity.getBusiness_tag();
    }

    private void transContent(String content) {
        // Empty input clears content.
        if (TextUtils.isEmpty(content)) {
            this.content = "";
            return;
        }
        // Non-topic text loses surrounding whitespace, ASCII spaces, full-width spaces and
        // newlines.
        if (!isTopicThread) {
            content = content.trim().replaceAll(" ", "");
            content = content.replaceAll("　", "");
            content = content.replaceAll("\n", "");
        }
        if (isTopicThread) {
            // Topic content over 400 characters is cut to 400 unless the item has a zcid.
            if (content != null && content.length() > 400 && TextUtils.isEmpty(zcid)) {
                content = content.substring(0, 400);
            }
            if (blankSubject) {
                this.isHideSubject = true;
            } else {
                String tempSubject = subject;
                if (!TextUtils.isEmpty(tempSubject)) {

                    // A subject cut inside an expression marker loses that trailing fragment ("[",
                    // "[表" or "[表情") before whole "[表情]" markers are removed. Example: "Hello[表"
                    // becomes "Hello".
                    if (tempSubject.endsWith("[")) {
                        tempSubject = tempSubject.substring(0, tempSubject.length() - 1);
                    } else if (tempSubject.endsWith("[表")) {
                        tempSubject = tempSubject.substring(0, tempSubject.length() - 2);
                    } else if (tempSubject.endsWith("[表情")) {
                        tempSubject = tempSubject.substring(0, tempSubject.length() - 3);
                    }
                    // 截取标题中的表情[表情]
                    String subjectStr = tempSubject.replace("[表情]", "");
                    // 去掉HTML标签后仅用于比较，不改变内容本身
                    Pattern pattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
                    String newContent = EmojiConverter.EMoji2String(pattern.matcher(content).replaceAll(""), App.instance);
                    newContent = newContent.replaceAll("\\[ej=.*?]", "");

                    newContent = StringEscapeUtils.unescapeHtml4(newContent);

                    // tag_type 2 always shows the subject. Otherwise the subject is hidden when
                    // the cleaned content, with blanks removed, starts with the cleaned subject.
                    // Example: subject "Hello[表" and content "<p>Hello world</p>" compare "Hello"
                    // with "Hello world", so the subject is hidden.
                    if (tag_type == 2) {
                        this.isHideSubject = false;
                    } else {

                        String replaceAllBlank = CommonUtil.replaceBlank(newContent);
                        String replaceAllBlank2 = CommonUtil.replaceBlank(subjectStr);
                        this.isHideSubject = replaceAllBlank.startsWith(replaceAllBlank2);
                    }
                } else {
                    this.isHideSubject = true;
                }
            }
            // The stored content is the text after the 400-character cut.
            this.content = content;
        } else { //内容与标题相同时，内容置空
            // Both sides pass through replaceBlank, and this.subject must already be set, as
            // setSubjectContent ensures.
            this.content = CommonUtil.replaceBlank(this.subject).equals(CommonUtil.replaceBlank(content)) ? "" : content;
        }
    }

    /*** get/set方法 ******************************************************/
    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getRefCityname() {
        return refCityname;
    }

    public void setRefCityname(String refCityname) {
        this.refCityname = refCityname;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFirst_pid() {
        return first_pid;
    }

    public void setFirst_pid(String first_pid) {
        this.first_pid = first_pid;
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * 获取线程主题
     */
    public String getThreadSubject() {
        return threadSubject;
    }

    public void setThreadSubject(String threadSubject) {
        this.threadSubject = threadSubject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Builds arguments for an image detail screen. cityName prefers refCityname, and the image
     * keys are present only with a non-empty list. title and threadTitle both carry the subject,
     * and the avatar key prefixes the author's avatar path with the avatar host.
     */
    public Bundle getImgDetailDataBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("cityName", CommonUtil.isEmpty(getRefCityname()) ? getCityname() : getRefCityname());
        if (getImgList() != null && !getImgList().isEmpty()) {
            bundle.putStringArrayList("surl", getImgList());
            bundle.putString("imageUrl", getImgList().get(0));
        }
        bundle.putInt("position", position);
        bundle.putString("title", getSubject());
        bundle.putString("content", getContent());
        bundle.putLong("fid", getFid());
        bundle.putLong("tid", getTid());
        bundle.putInt("category", getCategory());
        bundle.putString("threadTitle", getSubject());
        bundle.putString("pid", String.valueOf(getPid()));
        bundle.putString("threadFirstImg", getThread_first_img());
        if (getAuthor() != null) {
            bundle.putString("threadAutorIco", "https://avatar.site.example/m" + getAuthor().getAvatar());
            bundle.putString("threadAutorName", getAuthor().getUser_name());
            bundle.putLong("threadAutorUid", getAuthor().getUid());
        }
        return bundle;
    }

    public int[] getFirstImgSize() {
        return firstImgSize;
    }

    /**
     * Copies the first two values into this object's array, so the caller's array is not retained.
     * Null is ignored, and the input must have at least two elements.
     */
    public void setFirstImgSize(int[] imgSize) {
        if (imgSize == null) {
            return;
        }
        this.firstImgSize[0] = imgSize[0];
        this.firstImgSize[1] = imgSize[1];
    }

    public Author getAuthor() {
        return author;
    }

    /**
     * Null is ignored, so author keeps a non-null value from its initializer onward.
     */
    public void setAuthor(Author user) {
        if (user == null) {
            return;
        }
        this.author = user;
    }

    public boolean is_read() {
        return is_read;
    }

    /**
     * Returns the same value as is_read().
     */
    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public boolean isAdv() {
        return isAdv;
    }

    public void setAdv(boolean isAdv) {
        this.isAdv = isAdv;
    }

    public boolean isAdvClosable() {
        return advClosable;
    }

    public void setAdvClosable(boolean advClosable) {
        this.advClosable = advClosable;
    }

    public int getAdvShowType() {
        return advShowType;
    }

    public void setAdvShowType(int advShowType) {
        this.advShowType = advShowType;
    }

    public int getBoard_type() {
        return board_type;
    }

    public void setBoard_type(int board_type) {
        this.board_type = board_type;
    }

    public String getVideoAddr() {
        return video_addr;
    }

    /**
     * Also refreshes videoSize from the new address when it is non-empty.
     */
    public void setVideoAddr(String videoAddr) {
        this.video_addr = videoAddr;
        if (CommonUtil.isNotEmpty(videoAddr)) {
            setVideoSize(StringUtil.getPictureSize(video_addr));
        }
    }

    public int[] getVideoSize() {
        return videoSize;
    }

    /**
     * Follows the same copy rule as setFirstImgSize.
     */
    public void setVideoSize(int[] videoSize) {
        if (videoSize == null) {
            return;
        }
        this.videoSize[0] = videoSize[0];
        this.videoSize[1] = videoSize[1];
    }

    public int[] getVerticalImgSize() {
        return verticalImgSize;
    }

    public String getVideo_addr_pic() {
        return video_addr_pic;
    }

    public void setVideo_addr_pic(String video_addr_pic) {
        this.video_addr_pic = video_addr_pic;
    }

    public boolean isHoldVideo() {
        return holdVideo;
    }

    public void setHoldVideo(boolean holdVideo) {
        this.holdVideo = holdVideo;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(int feed_type) {
        this.feed_type = feed_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public int getPicSize() {
        return picSize;
    }

    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }


    public long getStick() {
        return stick;
    }

    public void setStick(long stick) {
        this.stick = stick;
    }

    /**
     * Prefers a tidPid stored in the superclass; otherwise builds "tid_pid", switching to
     * first_pid when pid counts as empty. Example: tid 42 and pid "7" give "42_7".
     */
    @Override
    public String getTidPid() {
        if (CommonUtil.isNotEmpty(super.getTidPid())) {
            return super.getTidPid();
        }
        String T_P = tid + "_" + (CommonUtil.isEmptyNumber(pid) ? first_pid : pid);
        return T_P;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getOrgCreateAt() {
        return orgCreateAt;
    }

    public void setOrgCreateAt(String orgCreateAt) {
        this.orgCreateAt = orgCreateAt;
    }

    public String getItemCreateAt() {
        return itemCreateAt;
    }

    public void setItemCreateAt(String itemCreateAt) {
        this.itemCreateAt = itemCreateAt;
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public boolean isVote() {
        return isVote;
    }

    public void setVote(boolean isVote) {
        this.isVote = isVote;
    }

    public boolean isPk() {
        return isPk;
    }

    public void setPk(boolean isPk) {
        this.isPk = isPk;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getStatisticId() {
        return statisticId;
    }

    public void setStatisticId(String statisticId) {
        this.statisticId = statisticId;
    }

    public String getZcid() {
        return zcid;
    }

    public void setZcid(String zcid) {
        this.zcid = zcid;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    public boolean isShowFavBtn() {
        return isShowFavBtn;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ThreadNormalData setShowFavBtn(boolean showFavBtn) {
        isShowFavBtn = showFavBtn;
        return this;
    }

    public boolean isShowBottomLine() {
        return isShowBottomLine;
    }

    public void setShowBottomLine(boolean isShowBottomLine) {
        this.isShowBottomLine = isShowBottomLine;
    }

    public String getImgVertical() {
        return imgVertical;
    }

    public boolean isExpandContentView() {
        return expandContentView;
    }

    public void setExpandContentView(boolean expandContentView) {
        this.expandContentView = expandContentView;
    }

    public boolean isTopicThread() {
        return isTopicThread;
    }

    public void setTopicThread(boolean topicThread) {
        isTopicThread = topicThread;
    }

    public String getStaggeredSubject() {
        return StaggeredSubject;
    }

    public boolean isHideSubject() {
        return isHideSubject;
    }

    /**
     * Default -1; the forum-post constructor sets 2 for tag search.
     */
    private int datafrom = -1;

    /**
     * Returns this so calls can be chained.
     */
    public ThreadNormalData setDatafrom(int datafrom) {
        this.datafrom = datafrom;
        return this;
    }

    public int getDatafrom() {
        return datafrom;
    }

    public void setStaggeredSubject(String StaggeredSubject) {
        this.StaggeredSubject = StaggeredSubject;
    }

    public String getCate_url() {
        return cate_url;
    }

    public void setCate_url(String cate_url) {

        this.cate_url = cate_url;
    }

    public String getThread_first_img() {
        return thread_first_img;
    }

    public void setThread_first_img(String thread_first_img) {
        this.thread_first_img = thread_first_img;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public ArrayList<ThreadTag> getThread_tags() {
        return thread_tags;
    }

    public ArrayList<LouCircleReplySimpeData> getReply_list() {
        return reply_list;
    }

    public void setThread_tags(ArrayList<ThreadTag> thread_tags) {
        this.thread_tags = thread_tags;
    }

    public ArrayList<ThreadTag> getOther_tags() {
        return other_tags;
    }

    public void setOther_tags(ArrayList<ThreadTag> other_tags) {
        this.other_tags = other_tags;
    }

    /**
     * Shops taken from the forum-post entity.
     */
    private List<HaoDianShopsEntity> haodian_shops;

    public List<HaoDianShopsEntity> getHaodian_shops() {
        return haodian_shops;
    }

    public void setHaodian_shops(List<HaoDianShopsEntity> haodian_shops) {
        this.haodian_shops = haodian_shops;
    }

    public void setReply_list(ArrayList<LouCircleReplySimpeData> reply_list) {
        this.reply_list = reply_list;
    }

    public int getAttention_post_num() {
        return attention_post_num;
    }

    public void setAttention_post_num(int attention_post_num) {
        this.attention_post_num = attention_post_num;
    }

    public ArrayList<ThreadTag> getRecommend_list_tag() {
        return recommend_list_tag;
    }

    public void setRecommend_list_tag(ArrayList<ThreadTag> recommend_list_tag) {
        this.recommend_list_tag = recommend_list_tag;
    }

    public void setHideSubject(boolean hideSubject) {
        isHideSubject = hideSubject;
    }

    private int tag_type;

    /**
     * Set by the search constructor through CommonUtil.getDistance or by setDistance; stays null
     * otherwise.
     */
    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getTag_type() {
        return tag_type;
    }

    public boolean isBlankSubject() {
        return blankSubject;
    }

    public void setBlankSubject(boolean blankSubject) {
        this.blankSubject = blankSubject;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    private ThreadTag business_tag;

    public ThreadTag getBusiness_tag() {
        return business_tag;
    }

    public void setBusiness_tag(ThreadTag business_tag) {
        this.business_tag = business_tag;
    }

    public CharSequence jointContent() {
        // Uses the stored content and allows the pin icon.
        return jointContent(null, true);
    }

    public CharSequence jointContent(CharSequence cs, boolean showZhiDing) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A pin icon is drawn over the "#" of a leading "# " only when allowed, the subject is
        // hidden, stick is 6 and content is non-empty. This carries the pin from the title to the
        // content when the title is hidden.
        if (showZhiDing && isHideSubject && this.stick == 6 && !TextUtils.isEmpty(this.content)) {
            sb.append("# ");
            sb.setSpan(new LinkImageSpan(App.instance, BitmapFactory.decodeResource(App.instance
                    .getResources(), R.drawable.zhiding)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A caller-supplied text takes the place of the HTML-unescaped content.
        sb.append(cs == null ? StringEscapeUtils.unescapeHtml4(content) : cs);

        if (sb.length() > 0) {
            // Each LINK match becomes "#" plus its remark, with a link icon over "#" and a URL
            // span over the whole "#remark". A remark equal to the URL is shown as "网页链接" instead.
            Pattern link = Pattern.compile(PatternString.LINK);
            Matcher m = link.matcher(sb);
            int lastEndOffset = 0;
            while (m.find()) {
                String url = "";
                String remark = "";
                try {
                    url = m.group(1);
                    remark = m.group(2);
                } catch (Exception ex) {
                    LoggerUtil.error(ex);
                }
                // startOffset adds the net length change of earlier replacements. Example: a
                // 30-character match with a 4-character remark becomes 5 characters, so later
                // offsets shift by 5 - 30 = -25.
                int startOffset = m.start(0) + lastEndOffset;
                if (TextUtils.equals(url, remark)) {
                    remark = "网页链接";
                }
                sb.replace(startOffset, startOffset + m.group(0).length(), "#" + remark);
                sb.setSpan(new LinkImageSpan(App.instance, App.linkBitmap), startOffset, startOffset + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(new URLSpanNoUnderLine(2, url), startOffset, startOffset + remark.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                lastEndOffset += (remark.length() - m.group(0).length() + 1);
            }
        }

        if (sb.length() > 0) {
            Pattern link = Pattern.compile(PatternString.AT_USER);
            Matcher m = link.matcher(sb);
            int lastEndOffset = 0;
            while (m.find()) {
                // An id that fails to parse is logged, and the span gets user id 0.
                long userId = 0;
                try {
                    userId = Long.parseLong(m.group(1));
                } catch (Exception ex) {
                    LoggerUtil.error(ex);
                }
                int startOffset = m.start(0) + lastEndOffset;
                // Each at-user match is replaced by group 2 and styled with the primary color; the
                // offset then shifts by the length of group 2 minus the match length, as in the
                // link pass.
                sb.replace(startOffset, startOffset + m.group(0).length(), m.group(2));
                Typeface tf = Typeface.DEFAULT;
                sb.setSpan(new UserAtClickableSpan(R.color.color_primary, tf, userId, null),
                        startOffset, startOffset + m.group(2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                lastEndOffset += (m.group(2).length() - m.group(0).length());
            }
        }

        // Expression codes are replaced last, after both passes.
        ExpressionAdapter.replaceExpression(App.instance, sb);

        return sb;
    }

    public CharSequence jointTitle() {
        // The builder stays empty when the subject is hidden. Otherwise it holds the
        // HTML-unescaped subject, led by a pin icon when the subject is non-empty and stick is 6.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!isHideSubject) {
            if (!TextUtils.isEmpty(this.subject) && this.stick == 6) {
                sb.append("# ");
                sb.setSpan(new LinkImageSpan(App.instance, BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.zhiding)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            sb.append(StringEscapeUtils.unescapeHtml4(subject));
        }
        return sb;
    }

    /**
     * Does nothing when the like state is unchanged. Liking uses a positive zanCount as given,
     * else adds one to the current count. Unliking uses a non-negative zanCount as given, else
     * subtracts one with a floor of 0, so a current count of 1 becomes 0 and 5 becomes 4.
     */
    public void zanDataUISet(boolean isZan, int zanCount) {
        if (isZan == isZan()) {
            return;
        }
        if (isZan) {
            setZanCount(zanCount <= 0
                    ? getZanCount() + 1 : zanCount);
            setZan(true);
        } else {
            if (zanCount < 0) {
                zanCount = getZanCount() <= 1 ? 0
                        : getZanCount() - 1;
            }
            setZanCount(zanCount);
            setZan(false);
        }
    }

}
