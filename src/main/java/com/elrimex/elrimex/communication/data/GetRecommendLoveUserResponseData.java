/*
 * Holds recommended-user data as a count, a mixed list and a city list, and flattens the mixed
 * list into LoveUserEntity items on request. loveMixListToUser must be called before
 * getLoveUserEntities returns anything built from the response; until then that list is null or
 * whatever setLoveUserEntities stored. Each mixed entry yields either its own love user or one
 * converted from its board thread.
 */
package com.elrimex.elrimex.communication.data;

import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendLoveUserResponseData extends JSONResponseData {

    public List<LoveUserEntity> getCity_recommend_love_list() {
        return city_recommend_love_list;
    }

    public int getCount() {
        return count;
    }

    public List<MixLoveUserEntity> getRecommend_love_list() {
        return recommend_love_list;
    }

    public void setCity_recommend_love_list(List<LoveUserEntity> city_recommend_love_list) {
        this.city_recommend_love_list = city_recommend_love_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRecommend_love_list(List<MixLoveUserEntity> recommend_love_list) {
        this.recommend_love_list = recommend_love_list;
    }

    private int count;

    private List<MixLoveUserEntity> recommend_love_list;

    private List<LoveUserEntity> city_recommend_love_list;

    /**
     * Filled by loveMixListToUser, not from the response fields directly.
     */
    private List<LoveUserEntity> loveUserEntities;

    public List<LoveUserEntity> getLoveUserEntities() {
        return loveUserEntities;
    }

    /**
     * Rebuilds loveUserEntities from scratch on each call; if recommend_love_list is null the
     * method returns early and leaves the previous list untouched.
     */
    public void loveMixListToUser() {
        if (recommend_love_list != null) {
            loveUserEntities = new ArrayList<>();
            for (int i = 0; i < recommend_love_list.size(); i++) {
                MixLoveUserEntity mixLoveUserEntity = recommend_love_list.get(i);
                if (mixLoveUserEntity != null) {
                    // love_user wins when both parts are present; an entry with neither, or a null
                    // entry, is skipped, so the output can be shorter than the input.
                    if (mixLoveUserEntity.getLove_user() != null) {
                        loveUserEntities.add(mixLoveUserEntity.getLove_user());
                    } else if (mixLoveUserEntity.getBoard_thread() != null) {
                        MixLoveUserEntity.BoardThreadEntity boardThreadEntity = mixLoveUserEntity.getBoard_thread();
                        LoveUserEntity loveUserEntity = new LoveUserEntity();
                        // Type 1 marks entries built from a board thread; entries taken from
                        // love_user keep whatever type they already carry.
                        loveUserEntity.setType(1);
                        loveUserEntity.setUsername(boardThreadEntity.getAuthor());
                        loveUserEntity.setUid(boardThreadEntity.getAuthor_uid());
                        loveUserEntity.setAvatar(boardThreadEntity.getPic_addr());
                        loveUserEntity.setIs_new(boardThreadEntity.getIs_new());
                        loveUserEntity.setThread_url(boardThreadEntity.getShow_url());
                        loveUserEntity.setSingle_declaration(boardThreadEntity.getRef_title());
                        loveUserEntity.setSex(boardThreadEntity.getSex());
                        // 没有帖子地址时，根据城市、版块和帖子id拼出地址
                        if (TextUtils.isEmpty(boardThreadEntity.getShow_url())) {
                            try {
                                String url = CommonUtil.getThreadUrl(AppContent.getCityName(), boardThreadEntity.getRef_fid()
                                        , Long.parseLong(boardThreadEntity.getTid()));
                                loveUserEntity.setThread_url(url);
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        } else {
                            loveUserEntity.setThread_url(boardThreadEntity.getShow_url());
                        }
                        loveUserEntities.add(loveUserEntity);
                    }
                }
            }
        }
    }

    public void setLoveUserEntities(List<LoveUserEntity> loveUserEntities) {
        this.loveUserEntities = loveUserEntities;
    }
}
