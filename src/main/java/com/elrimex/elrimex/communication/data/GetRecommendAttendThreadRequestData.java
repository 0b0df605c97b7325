/*
 * Request with one boolean flag, isNew, which is false by default and changed only through setNew.
 * It is sent to the absolute getAttendRecomThread URL set in the constructor.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/recommend/getAttendRecomThread
 * 获取关注页推荐贴
 */
public class GetRecommendAttendThreadRequestData extends JSONRequestData {

    public GetRecommendAttendThreadRequestData() {
        super();
        setRequestUrl("https://www.forum.example/api/recommend/getAttendRecomThread");
    }

    private boolean isNew;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
