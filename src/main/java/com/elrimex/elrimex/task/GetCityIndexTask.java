/*
 * Builds the home screen's content for a city from the index API response or from its cached JSON
 * copy. request() gets that response and turns it into a Result with up to four sections: a banner
 * carousel of at most six items built by getBoardResultData, the hot tags, the time interval that
 * holds the server's current time, and up to three activity albums. A section with nothing usable
 * stays null, so Result.isEmpty() tells callers when there is nothing to show. getData() runs this
 * work on the RxJava io scheduler and emits one Result.
 */
package com.elrimex.elrimex.task;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.communication.data.GetCityIndexRequestData;
import com.elrimex.elrimex.communication.data.GetCityIndexResponseData;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.AlbumInfoBanner;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.HomeExperienceEntity;
import com.elrimex.elrimex.model.HomeHotTag;
import com.elrimex.elrimex.model.HomeHotTagDatas;
import com.elrimex.elrimex.model.HomeInterValEntity;
import com.elrimex.elrimex.model.HomeIntervalAll;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GetCityIndexTask {
    /**
     * Holds the sections built by request(). The outer class assigns the fields directly, and each
     * field stays null when its source data was missing or was filtered down to nothing.
     */
    public class Result {
        private HomeBanner bannerData;
        private HomeExperienceEntity experienceEntity;
        private HomeHotTagDatas hotTags;
        private HomeIntervalAll intervalAll;

        public HomeBanner getBannerData() {
            return this.bannerData;
        }

        public HomeExperienceEntity getExperienceEntity() {
            return this.experienceEntity;
        }

        public HomeHotTagDatas getHotTags() {
            return this.hotTags;
        }

        public HomeIntervalAll getIntervalAll() {
            return this.intervalAll;
        }

        /**
         * True only when all four sections are null, for example when neither the network nor the
         * cache gave a response.
         */
        public boolean isEmpty() {
            if (this.bannerData == null && this.hotTags == null && this.intervalAll == null && this.experienceEntity == null) {
                return true;
            }
            return false;
        }

        public void setExperienceEntity(HomeExperienceEntity experienceEntity) {
            this.experienceEntity = experienceEntity;
        }
    }

    /**
     * Fills six carousel slots. A banner whose order is 1 to 6 claims that slot, and clashes are
     * settled by ad flag and stick value. Each slot still empty then takes a random banner from
     * the rest. Returns null when the response or its list is null or holds only nulls, and the
     * list can have fewer than six items when the pool runs out.
     */
    private List<BannerBean> getBoardResultData(GetCityIndexResponseData getCityIndexResponseData) {
        if (getCityIndexResponseData == null || getCityIndexResponseData.getBoard_turn_thread() == null) {
            return null;
        }
        List<AlbumInfoBanner> board_turn_thread = getCityIndexResponseData.getBoard_turn_thread();
        // Strips null entries in place, so the response's own list is changed.
        board_turn_thread.removeAll(Collections.singleton(null));
        if (board_turn_thread.isEmpty()) {
            return null;
        }
        // Maps a slot number to the banner holding it. replacedBanners keeps the banners pushed
        // out of a slot so they can still be drawn at random.
        HashMap hashMap = new HashMap();
        List replacedBanners = new ArrayList();
        for (Iterator it = board_turn_thread.iterator(); it.hasNext(); ) {
            AlbumInfoBanner albumInfoBanner = (AlbumInfoBanner) it.next();
            // Only orders 1 through 6 name a slot. Banners with any other order stay in the pool
            // for the random fill.
            if (albumInfoBanner.getOrder() > 0 && albumInfoBanner.getOrder() < 7) {
                AlbumInfoBanner previousBanner = (AlbumInfoBanner) hashMap.get(Integer.valueOf(albumInfoBanner.getOrder()));
                if (previousBanner != null) {
                    // Keep the banner already in this slot unless the new one wins on ad flag and stick value
                    try {
                        // An ad in the slot is replaced only by another ad with a strictly larger
                        // stick. A non-ad in the slot is replaced by any ad, or by a non-ad with a
                        // larger stick. Example: a non-ad with stick "5" holds slot 2 and a non-ad
                        // with stick "9" arrives, so the newer one takes slot 2 and the first goes
                        // back to the pool.
                        if (previousBanner.isAdv()) {
                            if (!albumInfoBanner.isAdv() || Long.parseLong(previousBanner.getStick()) >= Long.parseLong(albumInfoBanner.getStick())) {
                                continue;
                            }
                        } else if (!(albumInfoBanner.isAdv() || Long.parseLong(previousBanner.getStick()) < Long.parseLong(albumInfoBanner.getStick()))) {
                            continue;
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                        continue;
                    }
                }
                hashMap.put(Integer.valueOf(albumInfoBanner.getOrder()), albumInfoBanner);
                // The winner leaves the pool so it cannot be drawn again for another slot.
                it.remove();
                if (previousBanner != null) {
                    replacedBanners.add(previousBanner);
                }
            }
        }
        // Displaced banners rejoin the pool only after the loop, because adding to the list while
        // its iterator is open could break the iteration.
        if (!replacedBanners.isEmpty()) {
            board_turn_thread.addAll(replacedBanners);
        }
        Random random = new Random(System.currentTimeMillis());
        List<BannerBean> bannerBeans = new ArrayList();
        int i = 1;
        // Visits slots 1 to 6 in order, so the output keeps slot order and never holds more than
        // six banners.
        while (i < 7) {
            try {
                AlbumInfoBanner chosenBanner = (AlbumInfoBanner) hashMap.get(Integer.valueOf(i));
                // An unclaimed slot draws a random banner from the pool and removes it, so no
                // banner shows twice. If the pool is empty, the slot is skipped.
                if (chosenBanner == null && !board_turn_thread.isEmpty()) {
                    chosenBanner = board_turn_thread.get(random.nextInt(board_turn_thread.size()));
                    board_turn_thread.remove(chosenBanner);
                }
                if (chosenBanner != null) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setImageurl(chosenBanner.getFirst_pic_url());
                    bannerBean.setUrl(chosenBanner.getShow_url());
                    bannerBean.setSubject(chosenBanner.getSubject());
                    bannerBean.setAdv(chosenBanner.isAdv());
                    boolean closable = chosenBanner.getClosable() == 1;
                    bannerBean.setClosable(closable);
                    bannerBean.setTid(chosenBanner.getTid());
                    bannerBean.setFid(chosenBanner.getFid());
                    // Uses the thread detail's author uid when it is positive, otherwise the
                    // banner's own author uid when that is positive. If neither is positive, the
                    // author uid is left unset.
                    if (chosenBanner.getThreadDetail() == null || chosenBanner.getThreadDetail().getAuthor() == null || chosenBanner.getThreadDetail().getAuthor().getUid() <= 0) {
                        if (chosenBanner.getAuthor() != null && chosenBanner.getAuthor().getUid() > 0) {
                            bannerBean.setAuthor_uid(chosenBanner.getAuthor().getUid());
                        }
                    } else {
                        bannerBean.setAuthor_uid(chosenBanner.getThreadDetail().getAuthor().getUid());
                    }
                    bannerBean.setCreate_at(chosenBanner.getCreated_at());
                    bannerBeans.add(bannerBean);
                }
                i++;
            } catch (Exception e) {
                LoggerUtil.error(e);
                break;
            }
        }
        return bannerBeans;
    }

    /**
     * Any exception while reading or parsing the saved JSON gives null, so callers treat a broken
     * cache the same as no cache.
     */
    public static GetCityIndexResponseData getCacheData() {
        try {
            return GsonUtil.getGson().fromJson(SpUtil.get(Constant.getKeyRecommendIndex()), GetCityIndexResponseData.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With isCache true, only the saved copy is used. Otherwise the API is called: a non-null
     * answer is saved as the new cache, and a null answer falls back to the saved copy. Returns a
     * Result, which is empty when no response was found.
     */
    private Result request(boolean isCache) {
        GetCityIndexResponseData getCityIndexResponseData = null;
        int i = 0;
        if (isCache) {
            getCityIndexResponseData = getCacheData();
        } else {
            ApiAccessor accessor = ApiAccessor.getAccessor();
            accessor.setShowExceptionMessage(false);
            GetCityIndexResponseData responseData = (GetCityIndexResponseData) accessor.execute(new GetCityIndexRequestData());
            if (responseData != null) {
                SpUtil.editor().putString(Constant.getKeyRecommendIndex(), GsonUtil.getGson().toJson(responseData)).apply();
                getCityIndexResponseData = responseData;
            } else {
                getCityIndexResponseData = getCacheData();
            }
        }
        Result result = new Result();
        if (getCityIndexResponseData != null) {
            List boardResultData = getBoardResultData(getCityIndexResponseData);
            if (!(boardResultData == null || boardResultData.size() <= 0)) {
                result.bannerData = new HomeBanner(boardResultData);
            }
            if (CommonUtil.isNotEmpty(getCityIndexResponseData.getHotTags())) {
                try {
                    // Hot tags arrive as a JSON string that is parsed into HomeHotTag objects. A
                    // parse failure is logged and leaves hotTags null.
                    ArrayList arrayList = (ArrayList) GsonUtil.getGson().fromJson(getCityIndexResponseData.getHotTags(), new TypeToken<ArrayList<HomeHotTag>>() {
                    }.getType());
                    if (arrayList != null && arrayList.size() > 0) {
                        for (Iterator it = arrayList.iterator(); it.hasNext();) {
                            HomeHotTag homeHotTag = (HomeHotTag) it.next();
                            // Drops null tags and tags that have neither text nor url. hotTags is
                            // still set afterward, even if this leaves the list empty.
                            if (homeHotTag == null || (CommonUtil.isEmpty(homeHotTag.getTag()) && CommonUtil.isEmpty(homeHotTag.getUrl()))) {
                                it.remove();
                            }
                        }
                        result.hotTags = new HomeHotTagDatas();
                        result.hotTags.setDatas(arrayList);
                        result.hotTags.setHotTagsBg(getCityIndexResponseData.getHot_tags_bg());
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
            if (getCityIndexResponseData.getInterval_list() != null && getCityIndexResponseData.getInterval_list().size() > 0) {
                List interval_list = getCityIndexResponseData.getInterval_list();
                for (Iterator iterator = interval_list.iterator(); iterator.hasNext();) {
                    HomeInterValEntity homeInterValEntity = (HomeInterValEntity) iterator.next();
                    try {
                        // Turns a time such as "09:30" into 930 by dropping colons and spaces, so
                        // it can be compared as HHmm. A bad or null string is caught and leaves
                        // that entity's begin or end unchanged.
                        homeInterValEntity.setBegin(Integer.parseInt(homeInterValEntity.getBegin_time().replace(":", "").replace(" ", "")));
                        homeInterValEntity.setEnd(Integer.parseInt(homeInterValEntity.getEnd_time().replace(":", "").replace(" ", "")));
                    } catch (Exception e) {
                    }
                }
                Calendar instance = Calendar.getInstance();
                // Uses the server's current_time, read in the device's time zone, rather than the
                // device clock.
                instance.setTimeInMillis(getCityIndexResponseData.getCurrent_time());
                // Current time as HHmm
                int currentTime = (instance.get(11) * 100) + instance.get(12);
                for (int index = 0; index < interval_list.size(); index++) {
                    HomeInterValEntity entity = (HomeInterValEntity) interval_list.get(index);
                    // Takes the first interval in list order that has threads and whose begin and
                    // end both include the current time. For example, with current time 1405 an
                    // interval from 930 to 1800 matches. If none matches, intervalAll stays null.
                    if (entity != null && entity.getThread_list() != null && entity.getThread_list().size() != 0 && entity.getBegin() <= currentTime && entity.getEnd() >= currentTime) {
                        result.intervalAll = new HomeIntervalAll(index, entity, getCityIndexResponseData.getInterval_list());
                        break;
                    }
                }
            }
            List index_act_list = getCityIndexResponseData.getIndex_act_list();
            if (index_act_list != null) {
                index_act_list.removeAll(Collections.singleton(null));
                ArrayList<AlbumInfo> actList = new ArrayList<>();
                // Takes at most the first three non-null albums. i is still 0 from its declaration
                // at the top of request().
                while (i < 3 && i < index_act_list.size()) {
                    AlbumInfo albumInfo = (AlbumInfo) index_act_list.get(i);
                    // Rewrites each album's first picture url in place through imgToAtt3Size with
                    // the "m640x" argument.
                    albumInfo.setFirst_pic_url(CommonUtil.imgToAtt3Size(albumInfo.getFirst_pic_url(), "m640x"));
                    actList.add(albumInfo);
                    i++;
                }
                if (actList.size() > 0) {
                    result.experienceEntity = new HomeExperienceEntity(actList, getCityIndexResponseData.getAct_bid());
                }
            }
        }
        return result;
    }


    public Single<Result> getData(boolean useCache) {
        return Single.create((SingleEmitter<Result> emitter) -> emitter.onSuccess(request(useCache)))
                .subscribeOn(Schedulers.io());
    }
}
