/*
 * Same shape as the add request, but the constructor points at the delete endpoint; fid is a
 * primitive long that defaults to 0.
 */
package com.elrimex.elrimex.communication.data;

/**
 * <p>Title: 删除收藏论坛请求</p>
 */
public class FavForumDeleteRequestData extends JSONRequestData {
    private long fid;

    public FavForumDeleteRequestData(){
        setRequestUrl("https://www.forum.example/api/forum/deleteFav4jia");
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

}
