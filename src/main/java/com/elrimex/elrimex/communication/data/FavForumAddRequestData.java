/*
 * Fixes its endpoint in the constructor and carries one long fid, which reads 0 until setFid is
 * called.
 */
package com.elrimex.elrimex.communication.data;

/**
 * <p>Title: 添加收藏论坛请求</p>
 */
public class FavForumAddRequestData extends JSONRequestData {
    private long fid;

    public FavForumAddRequestData(){
        setRequestUrl("https://www.forum.example/api/forum/fav4jia");
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }
}
