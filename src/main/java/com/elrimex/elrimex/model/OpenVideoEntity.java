/*
 * Flattens several kinds of post and thread records into one serializable description of a video
 * to open: its URLs, author, text, ids, reply and like state, location and creation time. Each
 * source type has its own constructor that picks between the source's fields and falls back from
 * one to another, a Builder sets the same fields directly, and a copy constructor clones another
 * instance. Any field a constructor does not fill keeps its declared default below, because Java
 * runs field initializers before every constructor body. equals compares tid, fid and the video
 * URL, while hashCode uses the video URL alone.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.CommentListData;
import com.elrimex.elrimex.communication.data.DiamondThreadListBean;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.database.entity.ZanInfoEntity;
import com.elrimex.elrimex.util.BbsUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.Serializable;

public class OpenVideoEntity implements Serializable {
        /**
         * Builds from an AlbumInfo: the author comes from the thread detail unless source is 10 or
         * the detail or its author is missing, in which case the album's own author is used;
         * createAt likewise prefers a non-empty thread-detail time. A null entity leaves every
         * default in place.
         */
        public OpenVideoEntity(AlbumInfo entity, int prePosition) {
        if (entity != null) {
            this.prePosition = prePosition;
            this.videoUrl = entity.getVideoAddr();
            this.imgUrl = entity.getVideoAddrPic();
            author = entity.getSource() != 10 && entity.getThreadDetail() != null && entity.getThreadDetail().getAuthor() != null ? entity.getThreadDetail().getAuthor() : entity.getAuthor();

            this.subject = entity.getSubject();
            this.content = entity.getContent();
            this.cityName = entity.getCity_name();
            this.tid = BbsUtil.getTidNow(entity);
            this.fid = BbsUtil.getFidNow(entity);
            // Without a thread detail, first_pid stays at its default "0", and category and
            // totalReplies stay 0.
            if (entity.getThreadDetail() != null) {
                this.first_pid = entity.getThreadDetail().getFirst_pid();
            }
            // Source 10 tries go_to_url first; every source then falls back to show_url while link
            // is still empty, so source 10 with an empty go_to_url ends up with show_url.
            if (10 == entity.getSource()){
                this.link = entity.getGo_to_url();
            }
            if (CommonUtil.isEmpty(this.link)){
                this.link = entity.getShow_url();
            }
            if (entity.getThreadDetail() != null) {
                this.category = (int) entity.getThreadDetail().getCategory();
                totalReplies = entity.getThreadDetail().getReplies();
            }
            address = entity.getAddress();
            lat = entity.getLat();
            lon = entity.getLon();
            isZan = entity.isZan();
            zan_info = entity.getZanInfo();
            createAt = entity.getThreadDetail() != null && CommonUtil.isNotEmpty(entity.getThreadDetail().getCreated_at()) ?entity.getThreadDetail().getCreated_at() :  entity.getCreated_at();
        }
    }

    /**
     * Fluent builder whose setters each return this; it has no setters for beingAudited, isAtten,
     * threadTitle or isLouFeed, so a built entity keeps those at their defaults.
     */
    public static class Builder{

        private int prePosition = -1;
        private String videoUrl;
        private String imgUrl;
        private Author author;
        private String subject;
        private String content;
        private String cityName;
        private long tid;
        private long fid;
        /**
         * Has no default here, so unless setFirst_pid is called the built entity gets null instead
         * of the entity's own "0" default.
         */
        private String first_pid;

        private int category = 0;
        private String createAt;

        private String link;
        private int totalReplies = 0;
        private String address = "";
        private double lat = 0.0f;
        private double lon = 0.0f;
        private boolean isZan = false;
        private ZanInfoEntity zan_info = null;

        public Builder(){}

        public Builder setPosition(int prePosition){
            this.prePosition = prePosition;
            return this;
        }

        public Builder setUrl(String url){
            this.videoUrl = url;
            return this;
        }

        public Builder setImgUrl(String img_url){
            this.imgUrl = img_url;
            return this;
        }

        public Builder setAuthor(Author author){
            this.author = author;
            return this;
        }

        public Builder setSubject(String subject){
            this.subject = subject;
            return this;
        }

        public Builder setContent(String content){
            this.content = content;
            return this;
        }
        public Builder setCityName(String cityName){
            this.cityName = cityName;
            return this;
        }
        public Builder setTid(long tid){
            this.tid = tid;
            return this;
        }
        public Builder setFid(long fid){
            this.fid = fid;
            return this;
        }
        public Builder setFirst_pid(String first_pid){
            this.first_pid = first_pid;
            return this;
        }
        public Builder setCategory(int category){
            this.category = category;
            return this;
        }

        public Builder setCreateAt(String createAt){
            this.createAt = createAt;
            return this;
        }

        public Builder setLink(String link){
            this.link = link;
            return this;
        }

        public Builder setTotalReplies(int totalReplies){
            this.totalReplies = totalReplies;
            return this;
        }

        public Builder setAddress(String address){
            this.address = address;
            return this;
        }

        public Builder setLat(double lat){
            this.lat = lat;
            return this;
        }

        public Builder setLon(double lon){
            this.lon = lon;
            return this;
        }

        public Builder setIsZan(boolean isZan){
            this.isZan = isZan;
            return this;
        }

        public Builder setZanInfo(ZanInfoEntity zan_info){
            this.zan_info = zan_info;
            return this;
        }

        /**
         * Each call creates a new entity from the builder's current values, so one builder can
         * produce several entities.
         */
        public OpenVideoEntity build(){
            return new OpenVideoEntity(this);
        }
    }
    /**
     * Copies the builder's fields one to one; a null builder returns early and leaves the declared
     * defaults.
     */
    private OpenVideoEntity(Builder builder){
        if (builder == null){
            return;
        }
        this.prePosition = builder.prePosition;
        this.videoUrl = builder.videoUrl;
        this.imgUrl = builder.imgUrl;
        this.author = builder.author;
        this.subject = builder.subject;
        this.content = builder.content;
        this.category = builder.category;
        this.fid = builder.fid;
        this.tid = builder.tid;
        this.first_pid = builder.first_pid;
        this.cityName = builder.cityName;
        this.link = builder.link;
        this.totalReplies = builder.totalReplies;
        this.address = builder.address;
        this.lat = builder.lat;
        this.lon = builder.lon;
        this.isZan = builder.isZan;
        this.zan_info = builder.zan_info;
        this.createAt = builder.createAt;
    }

    /**
     * Builds from a DiamondThreadListBean and reads both URLs from getExtra(), which must not be
     * null here. A new Author is always created; when the source has none, uid becomes 0, the name
     * empty and the avatar unset. content, address, lat, lon and link keep their defaults.
     */
    public OpenVideoEntity(DiamondThreadListBean entity, int prePosition,boolean isDeBoolean) {
        if (entity != null) {
            this.prePosition = prePosition;
            this.videoUrl = entity.getExtra().getVideoUrl();
            this.imgUrl = entity.getExtra().getImageUrls();
            this.author = new Author();
            if (entity.getAuthor() != null) {
                // Prepends a fixed avatar host prefix to the source's avatar path.
                author.setAvatar("https://avatar2.citysbs.com/m" + entity.getAuthor().getAvatar());
            }
            String authorName = "";
            authorName=entity.getAuthor()!=null?entity.getAuthor().getUser_name():"";
            author.setUid(entity.getAuthor()!=null?entity.getAuthor().getUid():0);
            author.setUser_name(authorName);
            this.subject = entity.getSubject();
            this.cityName = entity.getCity_name();
            tid = entity.getTid();
            fid = entity.getFid();
            first_pid = entity.getPid();
            category = entity.getCategory();
            totalReplies = entity.getReplies();
            beingAudited = isDeBoolean;
            // Only the exact, case-sensitive string "true" sets isZan; null or any other text,
            // such as "True", leaves it false.
            if (entity.getIsClick() != null){
                isZan = entity.getIsClick().equals("true");
            }else {
                isZan = false;
            }

            zan_info = entity.getZan_info();
            // createAt comes from the publish time rather than from a creation field.
            createAt = entity.getPublish_time();
        }
    }

    /**
     * Builds from a UserPostData; like the diamond variant it always creates a new Author and
     * stores isDeBoolean as beingAudited.
     */
    public OpenVideoEntity(UserPostData entity, int prePosition,boolean isDeBoolean) {
        if (entity != null) {
            this.prePosition = prePosition;
            this.videoUrl = entity.getVideoUrl();
            this.imgUrl = entity.getVideoFirstImg();
            this.author = new Author();
            if (entity.getAuthor() != null) {
                author.setAvatar("https://avatar2.citysbs.com/m"+entity.getAuthor().getAvatar());
            }
            String authorName = "";
            authorName=entity.getAuthor()!=null?entity.getAuthor().getUser_name():"";
            // When the nested author is missing or its name is empty, uses the post's own
            // author-name field instead.
            if(CommonUtil.isEmpty(authorName)) {
                authorName=entity.getAuthorUser_name();
            }
            author.setUid(entity.getAuthor()!=null?entity.getAuthor().getUid():0);
            author.setUser_name(authorName);
            this.subject = entity.getSubject();
            this.cityName = entity.getCityname();
            tid = entity.getTid();
            fid = entity.getFid();
            first_pid = entity.getPid();
            category = entity.getCategory();
            // Narrowed with an explicit int cast, so a reply count outside the int range does not
            // survive intact.
            totalReplies = (int) entity.getReplies();
            beingAudited = isDeBoolean;
            if (entity.getIsClick() != null){
                isZan = entity.getIsClick().equals("true");
            }else {
                isZan = false;
            }

            zan_info = entity.getZanInfo();
            createAt = entity.getCreated_at();

            // Parses the extra data into an ExtraEntity; when that yields null, content, address,
            // lat and lon keep their defaults.
            ExtraEntity extraEntity = ExtraEntity.createExtraEntity(entity.getExtra());
            if(extraEntity != null) {
            	content = extraEntity.getSummary();
            	address = extraEntity.getAddress();
            	lat = extraEntity.getLat();
                lon = extraEntity.getLon();
            }
        }
    }

    /**
     * Builds from a comment-list entry whose video URL and link are passed in separately;
     * first_pid stays "0" and zan_info stays null.
     */
    public OpenVideoEntity(CommentListData entity, String videoUrl, int prePosition,boolean isDeBoolean,String dpUrl) {
        if (entity != null) {
            this.prePosition = prePosition;
            this.videoUrl = videoUrl;
            // The cover URL is the video URL with .png appended, so v/1.mp4 gives v/1.mp4.png; a
            // null videoUrl gives the string null.png.
            this.imgUrl = videoUrl + ".png";
            this.author = new Author();
            author.setAvatar(entity.getAvatar_url());
            author.setUser_name(entity.getAuthor());
            this.subject = entity.getSubject();
            this.cityName = entity.getCity_name();
            tid = entity.getTid();
            fid = entity.getBid();
            // category is fixed at 25 for every comment-list entry, whatever the source holds; fid
            // is read from the entry's bid.
            category = 25;
            totalReplies = (int) entity.getPost_num();
            beingAudited = isDeBoolean;
            isZan = entity.getIs_rated() == 1;
            createAt = entity.getCreated_at_str();
            content = entity.getContent();
            link = dpUrl;
        }
    }

    /**
     * Builds from a recommended-thread entity and prefers its recommend subject, content and URL
     * over the thread's plain ones.
     */
    public OpenVideoEntity(RecThreadListEntity entity, int prePosition) {
        if (entity != null) {
            this.prePosition = prePosition;
            this.videoUrl = entity.getVideoAddr();
            this.imgUrl = entity.getVideoAddrPic();
            this.author = entity.getAuthor();
            this.subject = entity.getRecommend_subject();
            this.content = entity.getRecommend_content();
            this.category = entity.getCategory();
            this.cityName = entity.getCityname();
            fid = entity.getFid();
            tid = entity.getTid();

            // Uses pid unless CommonUtil.isEmptyNumber reports it empty, and then falls back to
            // first_pid.
            this.first_pid = !CommonUtil.isEmptyNumber(entity.getPid()) ? entity.getPid() : entity.getFirst_pid();
            this.link = entity.getRecommend_url();
            this.totalReplies = entity.getReplies();
            // When the recommend subject is empty, falls back to the plain subject, or to an empty
            // string when that is null.
            if (CommonUtil.isEmpty(subject)) {
                this.subject = entity.getSubject() != null ? entity.getSubject() : "";
            }
            address = entity.getAddress();
            lat = entity.getLat();
            lon = entity.getLon();
            isZan = entity.isZan();
            zan_info = entity.getZanInfo();
            createAt = entity.getCreated_at();
        }
    }

    /**
     * Builds from a ThreadNormalData; it is the only source constructor that fills threadTitle.
     */
    public OpenVideoEntity(ThreadNormalData entity, int prePosition) {
        if (entity != null) {
            this.prePosition = prePosition;
            this.videoUrl = entity.getVideoAddr();
            this.imgUrl = entity.getVideo_addr_pic();
            this.author = entity.getAuthor();
            this.subject = entity.getSubject();
            this.content = entity.getContent();
            this.category = entity.getCategory();
            this.cityName = entity.getCityname();
            fid = entity.getFid();
            tid = entity.getTid();

            // Same pid-then-first_pid fallback as in the recommended-thread constructor.
            this.first_pid = !CommonUtil.isEmptyNumber(entity.getPid()) ? entity.getPid() : entity.getFirst_pid();
            this.link = entity.getUrl();
            this.totalReplies = entity.getReplies();
            // Rereads the same getSubject value, so this branch changes subject only by replacing
            // a null with an empty string.
            if (CommonUtil.isEmpty(subject)) {
                this.subject = entity.getSubject() != null ? entity.getSubject() : "";
            }
            address = entity.getAddress();
            lat = entity.getLat();
            lon = entity.getLon();
            isZan = entity.isZan();
            zan_info = entity.getZanInfo();
            threadTitle = entity.getThreadSubject();
            createAt = entity.getCreatedAt();
        }
    }

    /**
     * Builds from a forum-post thread; the city name comes from the caller rather than the entity,
     * and location comes from the parsed extra when there is one.
     */
    public OpenVideoEntity(ForumPostThreadEntity entity, String cityName, int prePosition) {
        if (entity != null) {
            this.prePosition = prePosition;
            this.videoUrl = entity.getVideoUrl();
            this.imgUrl = entity.getVideoFirstImg();
            this.author = entity.getAuthor();
            this.subject = entity.getSubject();
            this.content = entity.getSummary();
            this.cityName = cityName;
            tid = entity.getTid();
            fid = entity.getFid();
            category = entity.getCategory();
            totalReplies = entity.getReplies();
            isZan = entity.isZan();
            zan_info = entity.getZanInfo();
            createAt = entity.getCreatedAt();
            ExtraEntity extraEntity = ExtraEntity.createExtraEntity(entity.getExtra());
            if(extraEntity != null) {
            	address = extraEntity.getAddress();
            	lat = extraEntity.getLat();
                lon = extraEntity.getLon();
            }
            // Any exception while reading the first post's pid, such as a missing first post, is
            // logged, and first_pid keeps its default "0".
            try {
                this.first_pid = entity.getFirst_Post().getPid();
            }catch (Exception e){
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * Ignores both arguments, so the result carries only the declared field defaults.
     */
    public OpenVideoEntity(Object entity,int position){

    }

    /**
     * Copies every field except isLouFeed, which stays false; author and zan_info are shared
     * references, so changing either object through one instance shows in the other. A null source
     * leaves the defaults.
     */
    public OpenVideoEntity(OpenVideoEntity entity) {
        if (entity == null) {
            return;
        }
        prePosition = entity.prePosition;
        videoUrl = entity.videoUrl;
        imgUrl = entity.imgUrl;
        link = entity.link;
        cityName = entity.cityName;
        tid = entity.tid;
        fid = entity.fid;
        first_pid = entity.first_pid;
        category = entity.category;
        content = entity.content;
        subject = entity.subject;
        author = entity.author;
        totalReplies =  entity.getTotalReplies();
        address = entity.getAddress();
        lat = entity.getLat();
        lon = entity.getLon();
        isZan = entity.isZan();
        zan_info = entity.getZan_info();
        createAt = entity.createAt;
        beingAudited = entity.beingAudited;
        isAtten = entity.isAtten;
        threadTitle = entity.threadTitle;
    }

    /**
     * Set only through setLouFeed after construction; no constructor reads it from a source or
     * copies it.
     */
    private boolean isLouFeed = false;

    /**
     * Stays -1 unless a constructor or setPrePosition supplies a position.
     */
    private int prePosition = -1;
    private String videoUrl;
    private String imgUrl;
    private Author author;
    private String subject;
    private String content;
    private int category = 0;
    private String cityName;
    private long tid;
    private long fid;
    /**
     * Defaults to "0", which stays when a constructor finds no pid and which getTid_Pid then
     * emits.
     */
    private String first_pid = "0";
    private String createAt;

    private String link;
    private boolean beingAudited = false;

    private int totalReplies = 0;
    private String address = "";
    private double lat = 0.0f;
    private double lon = 0.0f;
    private boolean isZan = false;
    private boolean isAtten = false;
    // 评赞数
    private ZanInfoEntity zan_info = null;
    /**
     * Filled only by the ThreadNormalData constructor and the copy constructor.
     */
    private String threadTitle;

    @Override
    public boolean equals(Object o) {
        // Two entities are equal when tid, fid and video URL all match, with two null URLs
        // counting as a match; getUrl reads the same videoUrl field.
        if (o != null && o instanceof OpenVideoEntity) {
            OpenVideoEntity compare = (OpenVideoEntity) o;
            if (compare.tid == tid && compare.fid == fid) {
                if (compare.getUrl() == null) {
                    return videoUrl == null;
                } else {
                    return compare.getUrl().equals(videoUrl);
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int multi = 31;
        int result = 17;
        result = result * multi + (int)(tid ^ (tid >>> 32));
        result = result * multi + (int)(fid ^ (fid >>> 32));
        multi = 31;
        String combined = result + multi + videoUrl;
        return videoUrl == null ? 0 : videoUrl.hashCode();
    }

    public int getPrePosition() {
        return prePosition;
    }

    public String getUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public Author getAuthor() {
        return author;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public int getCategory() {
        return category;
    }

    public long getTid() {
        return tid;
    }
    public long getFid() {
        return fid;
    }
    public String getFirst_pid() {
        return first_pid;
    }

    /**
     * Joins tid and first_pid with an underscore, so tid 123 with the default first_pid gives
     * 123_0.
     */
    public String getTid_Pid(){
        return tid + "_" + first_pid;
    }
    /**
     * True only when CommonUtil.isNotEmpty accepts videoUrl.
     */
    public boolean isVaild() {
        return CommonUtil.isNotEmpty(videoUrl);
    }

    public String getLink() {
        return link;
    }

    public String getCreateAt() {
        return createAt;
    }

    public boolean isBeingAudited() {
        return beingAudited;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public boolean isLouFeed() {
        return isLouFeed;
    }

    public void setLouFeed(boolean louFeed) {
        isLouFeed = louFeed;
    }

    public boolean isAtten() {
        return isAtten;
    }

    public void setFirst_pid(String first_pid) {
        this.first_pid = first_pid;
    }

    public void setAtten(boolean atten) {
        isAtten = atten;
    }

    public String getAddress() {
        return address;
    }


    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean isZan() {
        return isZan;
    }

    public ZanInfoEntity getZan_info() {
        return zan_info;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public void setZan_info(ZanInfoEntity zan_info) {
        this.zan_info = zan_info;
    }

    public void setBeingAudited(boolean beingAudited) {
        this.beingAudited = beingAudited;
    }

    public void setPrePosition(int preListPosition) {
        prePosition = preListPosition;
    }

    public String getThreadTitle() {
        return threadTitle;
    }
}
