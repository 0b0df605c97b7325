/*
 * Response for the city index page. It groups card entities, interval, album and banner lists,
 * discovery data, two board ids, a timestamp and hot-tag strings. Each field has a getter, and
 * most also have a setter.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.AlbumInfoBanner;
import com.elrimex.elrimex.model.HomeCardEntity;
import com.elrimex.elrimex.model.HomeDiscoveryData;
import com.elrimex.elrimex.model.HomeInterValEntity;

import java.util.List;

/**
 * Desc:首页社区接口返回实体类
 */

public class GetCityIndexResponseData extends JSONResponseData {

    private HomeCardEntity tab_card;
    private HomeCardEntity big_img_card;
    private List<HomeInterValEntity> interval_list;
    private List<AlbumInfo> index_act_list;
    private HomeDiscoveryData discovery_list;

    /**
     * act_bid and retrospect_bid start at 0, so a reader sees 0 rather than a real id until they
     * are set.
     */
    private long act_bid = 0;
    private long retrospect_bid = 0;
    private long current_time;//当前日期的时间戳
    /**
     * hot_tags_bg and hot_tags have getters only; no setter is declared, so they keep whatever
     * value the instance was filled with.
     */
    private String hot_tags_bg;
    private String hot_tags;

    private List<AlbumInfoBanner> new_board_turn_thread;


    public long getAct_bid() {
        return act_bid;
    }

    public HomeCardEntity getBig_img_card() {
        return big_img_card;
    }

    /**
     * Reads new_board_turn_thread even though the accessor name lacks the new_ prefix;
     * setBoard_turn_thread writes that same field.
     */
    public List<AlbumInfoBanner> getBoard_turn_thread() {
        return new_board_turn_thread;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public HomeDiscoveryData getDiscovery_list() {
        return discovery_list;
    }

    /**
     * This camel-case name differs from the underscore names of the other getters, but it still
     * returns hot_tags.
     */
    public String getHotTags() {
        return hot_tags;
    }

    public String getHot_tags_bg() {
        return hot_tags_bg;
    }

    public List<AlbumInfo> getIndex_act_list() {
        return index_act_list;
    }

    public List<HomeInterValEntity> getInterval_list() {
        return interval_list;
    }

    public long getRetrospect_bid() {
        return retrospect_bid;
    }

    public HomeCardEntity getTab_card() {
        return tab_card;
    }

    public void setAct_bid(long act_bid) {
        this.act_bid = act_bid;
    }

    public void setBig_img_card(HomeCardEntity big_img_card) {
        this.big_img_card = big_img_card;
    }

    public void setBoard_turn_thread(List<AlbumInfoBanner> board_turn_thread) {
        this.new_board_turn_thread = board_turn_thread;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setDiscovery_list(HomeDiscoveryData discovery_list) {
        this.discovery_list = discovery_list;
    }

    public void setIndex_act_list(List<AlbumInfo> index_act_list) {
        this.index_act_list = index_act_list;
    }

    public void setInterval_list(List<HomeInterValEntity> interval_list) {
        this.interval_list = interval_list;
    }

    public void setTab_card(HomeCardEntity tab_card) {
        this.tab_card = tab_card;
    }

}
