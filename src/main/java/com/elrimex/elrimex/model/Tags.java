/*
 * Holds one tag with the board, forum and city it belongs to, a maximum count and a theme, plus a
 * flag that tells group forum threads from normal ones. It is a plain holder with no checks.
 */
package com.elrimex.elrimex.model;

/*
 * 标签数据实体
 */
public class Tags {

    private int boardType;
    private long id;
    private long mFid;
    private long mBid;
    private String name;
    private String mPostCity;
    /**
     * Capitalised field name; setMaxNum writes it directly and accepts any int, including zero or
     * negative.
     */
    private int MaxNum;
    private String theme;
    private boolean isGroupThread; //true:群论坛帖子, false:普通帖子

    public int getBoardType() {
        return boardType;
    }

    public long getId() {
        return id;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public String getName() {
        return name;
    }

    public String getTheme() {
        return theme;
    }

    public long getmBid() {
        return mBid;
    }

    public long getmFid() {
        return mFid;
    }

    public String getmPostCity() {
        return mPostCity;
    }

    public boolean isGroupThread() {
        return isGroupThread;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    /**
     * The flag's accessors are isGroupThread and setGroupThread; it defaults to false, a normal
     * thread.
     */
    public void setGroupThread(boolean groupThread) {
        isGroupThread = groupThread;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setmBid(long mBid) {
        this.mBid = mBid;
    }

    public void setmFid(long mFid) {
        this.mFid = mFid;
    }

    public void setmPostCity(String mPostCity) {
        this.mPostCity = mPostCity;
    }
}
