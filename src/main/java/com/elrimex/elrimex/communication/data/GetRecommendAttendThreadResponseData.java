/*
 * Holds the recommended-thread response as two AlbumInfo lists, a ThreadNormalData list and a
 * HomeBanner, each filled only through its setter. A static helper turns an AlbumInfo list into
 * BannerBean objects that carry the image, link, subject and ids. Nothing here links the lists to
 * each other, and the helper needs no instance, so callers pass whichever list they want shown as
 * banners.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendAttendThreadResponseData extends JSONResponseData{
    private List<AlbumInfo> stick_thread_list;
    private List<AlbumInfo> lunbo_thread_list;
    /**
     * Kept apart from stick_thread_list: this one holds ThreadNormalData, the other holds
     * AlbumInfo, and no code here copies between them.
     */
    private List<ThreadNormalData> stickThreadList = null;
    private HomeBanner homeBanner = null;//banner条

    /**
     * Returns null, not an empty list, for null or empty input; otherwise one BannerBean per
     * entry, in input order.
     */
    public static List<BannerBean> getPic_turn_list(List<AlbumInfo> thread_list) {
        if (thread_list==null || thread_list.size()==0) {
            return null;
        }
        List<BannerBean> bannerBeans=new ArrayList<>();
        // Any exception, such as a NullPointerException from a null element, is logged and the
        // beans built so far are returned, so the result can be shorter than the input.
        try {
            for (int i = 0; i < thread_list.size(); i++) {
                com.elrimex.elrimex.model.AlbumInfo urlTemp = thread_list.get(i);
                BannerBean banner = new BannerBean();
                banner.setImageurl(urlTemp.getFirst_pic_url());
                banner.setUrl(urlTemp.getShow_url());
                banner.setSubject(urlTemp.getSubject());
                banner.setTid(urlTemp.getTid());
                banner.setFid(urlTemp.getFid());
                bannerBeans.add(banner);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return bannerBeans;
    }

    public HomeBanner getHomeBanner() {
        return homeBanner;
    }

    public void setHomeBanner(HomeBanner homeBanner) {
        this.homeBanner = homeBanner;
    }

    public List<AlbumInfo> getLunbo_thread_list() {
        return lunbo_thread_list;
    }

    public void setLunbo_thread_list(List<AlbumInfo> lunbo_thread_list) {
        this.lunbo_thread_list = lunbo_thread_list;
    }

    public List<ThreadNormalData> getStickThreadList() {
        return stickThreadList;
    }

    public void setStickThreadList(List<ThreadNormalData> stickThreadList) {
        this.stickThreadList = stickThreadList;
    }

    public List<AlbumInfo> getStick_thread_list() {
        return stick_thread_list;
    }

    public void setStick_thread_list(List<AlbumInfo> stick_thread_list) {
        this.stick_thread_list = stick_thread_list;
    }

}
