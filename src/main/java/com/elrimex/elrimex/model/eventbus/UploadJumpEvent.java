/*
 * Carries the details of one post as a single event object: board name, city, link, subject,
 * content, image URL, status and the bid, fid and tid ids, all set by the constructor. type, score
 * and decorationData are optional extras that the constructor leaves at their defaults. Their
 * setters return this, so they can be chained straight after construction. Only boardType and tid
 * can also be changed later through plain setters.
 */
package com.elrimex.elrimex.model.eventbus;

public class UploadJumpEvent {
    private String fname;//版块名称
    private String postCity;//城市
    private String link;//连接
    private String subject;//话题
    private String content;//内容
    private String imageUrl;//图片链接
    private String status;
    /**
     * All three ids come from the constructor; only tid has a setter, so bid and fid stay as first
     * passed.
     */
    private long bid, fid, tid;
    private int boardType;
    /**
     * The constructor never touches type, so it stays 0 unless setType is called.
     */
    private int type = 0;

    private int score;
    /**
     * Starts as an empty string rather than null, so getDecorationData gives a non-null value
     * unless setDecorationData(null) is called.
     */
    private String decorationData = "";


    public UploadJumpEvent(String fname, String postCity, String link, String subject, String content, String imageUrl, long bid, long fid, long tid, int boardType, String status) {
        this.fname = fname;
        this.postCity = postCity;
        this.link = link;
        this.subject = subject;
        this.content = content;
        this.imageUrl = imageUrl;
        this.bid = bid;
        this.fid = fid;
        this.tid = tid;
        this.boardType = boardType;
        this.status = status;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public String getContent() {
        return content;
    }

    public String getFname() {
        return fname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getPostCity() {
        return postCity;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public long getBid() {
        return bid;
    }

    public long getFid() {
        return fid;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns this so extras chain, e.g. new UploadJumpEvent(...).setType(1).setScore(5) yields
     * type 1 and score 5; score otherwise stays 0.
     */
    public UploadJumpEvent setType(int type) {
        this.type = type;
        return this;
    }

    public int getScore() {
        return score;
    }

    public UploadJumpEvent setScore(int score) {
        this.score = score;
        return this;
    }

    public String getDecorationData() {
        return decorationData;
    }

    public UploadJumpEvent setDecorationData(String decorationData) {
        this.decorationData = decorationData;
        return this;
    }
}
