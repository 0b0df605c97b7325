/*
 * Collects circles for display, with a name and a recommend-source flag. addCircles takes at most
 * limitSize items from an input list, skips repeated fids within that call, appends the rest to
 * circles, and syncs each one with the BbsCircleDao cache. On a cache hit, the item's last tid
 * count is taken from the cached total and the cache is updated. Otherwise the item's own total is
 * used and a cache row is created.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MapMyCircleData implements Serializable{

    private boolean sourcefromRecommend = false;
    private String name;
    private List<CircleBBsItemResponseData> circles = new ArrayList<>();

    public MapMyCircleData(boolean sourcefromRecommend) {
        this.sourcefromRecommend = sourcefromRecommend;
    }

    public boolean isSourcefromRecommend() {
        return sourcefromRecommend;
    }

    public void setSourcefromRecommend(boolean sourcefromRecommend) {
        this.sourcefromRecommend = sourcefromRecommend;
    }

    public List<CircleBBsItemResponseData> getCircles() {
        return circles;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Caps how many input items one addCircles call examines, not the total size of circles.
     * Defaults to 8.
     */
    private int limitSize = 8;

    public int getLimitSize() {
        return limitSize;
    }

    public void setLimitSize(int limitSize) {
        this.limitSize = limitSize;
    }

    /**
     * null or empty input is ignored. The fids set lives only for this call, so a fid already in
     * circles from an earlier call is added again. Example: 10 items with the limit of 8 examines
     * items 0–7, and if two of those share a fid, 7 are added.
     */
    public void addCircles(BbsCircleDao dao, List<? extends CircleBBsItemResponseData> temp){
        if(null == temp || temp.isEmpty()){
            return;
        }
        Set<Long> fids = new HashSet<>();
        for (int i = 0; i < temp.size() && i < limitSize; i++) {
            CircleBBsItemResponseData circleBBsItemResponseData = temp.get(i);
            Long fid = circleBBsItemResponseData.getFidOrBid();
            if (!fids.contains(fid)) {
                circles.add(circleBBsItemResponseData);
                fids.add(fid);
                try {
                    // The item was already appended above, so an exception here is only logged and
                    // the circle stays in the list.
                    CircleBBsItemResponseData data = dao.queryItem(circleBBsItemResponseData);
                    if (data != null) {
                        circleBBsItemResponseData.setLastNowTidNum(data.getTotal_tid_num());
                        dao.updateLastTheadTime(circleBBsItemResponseData);
                    } else {
                        // 未曾有缓存过
                        circleBBsItemResponseData.setLastNowTidNum(circleBBsItemResponseData.getTotal_tid_num());
                        dao.createIfNotExists(circleBBsItemResponseData);
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        }
    }
}
