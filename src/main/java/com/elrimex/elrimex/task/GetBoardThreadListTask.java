/*
 * Loads one page of threads for a board or for industry recommendations and emits it as a `Single`
 * of `Result`. A non-empty `board` with `needRecom` other than 1 picks the board listing; any
 * other combination picks the recommendation listing. A page of 0 reads the cached page, and any
 * other page is fetched from the server. Page 1 with `initial` 0 also refreshes that cache. The
 * static `advMap` and `lastThreadCount` carry across pages. A first page resets them, and every
 * later page relies on them to place ads at fixed overall positions.
 */
package com.elrimex.elrimex.task;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetSecondlouothersRequestData;
import com.elrimex.elrimex.communication.data.GetSecondlouothersResponseData;
import com.elrimex.elrimex.communication.data.UserSecondRecomRequestData;
import com.elrimex.elrimex.communication.data.UserSecondRecomResponseData;
import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.ThreadTopData;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.PageDataCacheUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.drakeet.multitype.Items;

import org.json.JSONArray;

public class GetBoardThreadListTask {

    /**
     * Slot number to ad, rebuilt only when a first page (0 or 1) is loaded; later pages reuse it
     * and their own ad lists are ignored.
     */
    private static Map<Integer, ThreadNormalData> advMap;
    /**
     * Running count of rows already handed out, including inserted ads, so ad positions stay
     * global across pages.
     */
    private static int lastThreadCount;

    // Inserts the ad mapped to slot 6, 12, ... 30 before every sixth thread of the first 30 threads.
    private static void addAdvData(Items items) {
        // Nothing is inserted before any first page has built the map, or once more than 30 rows
        // have been shown.
        if (lastThreadCount > 30 || advMap == null) {
            return;
        }
        // Worked example: lastThreadCount 10 with 15 new rows gives 25. Slot 12 (position 11) goes
        // in at index 1 and the count becomes 26. Slot 18 goes in at index 7 (27), and slot 24 at
        // index 13 (28). Slot 30 (position 29) waits, since 28 < 29.
        int currentThreadCount = lastThreadCount + items.size();
        for (int i = 1; i < 6; i++) {
            ThreadNormalData threadNormalData = advMap.get(i * 6);
            // The position must not have been reached by earlier pages and must fall within this
            // page. The count grows per insert, so later slots account for ads already added in
            // this call.
            if (lastThreadCount < (i * 6 - 1) && currentThreadCount >= (i * 6 - 1) && threadNormalData != null) {
                items.add((i * 6 - 1) - lastThreadCount, threadNormalData);
                setStatistics("401140_advview_" + threadNormalData.getStatisticId());
                currentThreadCount++;
            }
        }
    }

    public static Single<GetBoardThreadListTask.Result> getData(String adv, String orderby,
                                                                String board, String industryid,
                                                                int page, boolean hasShowCity, int initial,
                                                                long recomRecThreadId, int needRecom) {
        return Single.create((SingleOnSubscribe<Result>) emitter -> {
            // Without a shown city, no request is made: an empty successful page is emitted with
            // more pages still allowed.
            if (!hasShowCity) {
                Result result = new Result(true);
                result.setLoadMore(true);
                result.setItems(new Items());
                emitter.onSuccess(result);
                return;
            }
            ApiAccessor accessor = new ApiAccessor(App.instance);
            // Server error messages are not shown to the user during this load.
            accessor.setShowExceptionMessage(false);
            List<AdvListEntity> mAdvList = new ArrayList<>();
            ArrayList<ThreadNormalData> list = null;
            // Page 0 (read from cache) and page 1 both count as the start of the list.
            boolean first = page == 1 || page == 0;
            // Stays at MAX_VALUE when no page count is read, so `loadMore` stays true after a
            // failed or empty load.
            int maxPage = Integer.MAX_VALUE;
            ArrayList<ThreadTopData> topDatas = null;
            if (needRecom != 1 && !TextUtils.isEmpty(board)) {
                GetSecondlouothersResponseData getSecondlouothersResponseData = null;
                // Page 0 never hits the network; it only deserialises the cached first page.
                if (page != 0) {
                    GetSecondlouothersRequestData getSecondlouothersRequestData = new GetSecondlouothersRequestData();
                    // Pages hold 15 threads; the recommendation request uses the same size.
                    getSecondlouothersRequestData.setPerPage(15);
                    getSecondlouothersRequestData.setPage(page);
                    if (CommonUtil.isNotEmpty(adv)) {
                        getSecondlouothersRequestData.setAdvids(adv);
                    }
                    getSecondlouothersRequestData.setBid(board);
                    if (CommonUtil.isNotEmpty(orderby)) {
                        getSecondlouothersRequestData.setOrderBy(orderby);
                    }
                    if (TeenageSetting.isOpen() && CommonUtil.isElrimexPackage()) {
                        getSecondlouothersRequestData.setCityName(TeenageSetting.getCityName());
                    }
                    getSecondlouothersRequestData.setStick(0);
                    getSecondlouothersResponseData = (GetSecondlouothersResponseData) accessor.execute(getSecondlouothersRequestData);
                    // Only a first page fetched with `initial` 0 is cached, and it is cached under
                    // the current city and `industryid`, for a later page-0 load.
                    if (getSecondlouothersResponseData != null && initial == 0 && page == 1) {
                        PageDataCacheUtil.cacheData(AppContent.getCityName(), industryid, "SecondLou_post_board", GsonUtil.getGson().toJson(getSecondlouothersResponseData));
                    }
                } else {
                    try {
                        // With `initial` non-zero, page 0 leaves the response null, so the list
                        // stays null and the result reports failure.
                        if (initial == 0) {
                            String json = PageDataCacheUtil.getCityCacheData(industryid, "SecondLou_post_board");
                            Type type = new TypeToken<GetSecondlouothersResponseData>() {
                            }.getType();
                            getSecondlouothersResponseData = GsonUtil.getGson().fromJson(json, type);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                if (getSecondlouothersResponseData != null) {
                    list = new ArrayList<>();
                    if (getSecondlouothersResponseData.getAdv_list() != null && getSecondlouothersResponseData.getAdv_list().size() > 0) {
                        mAdvList.addAll(getSecondlouothersResponseData.getAdv_list());
                    }
                    if (getSecondlouothersResponseData.getBoard_thread_list() != null && getSecondlouothersResponseData.getBoard_thread_list().size() > 0) {
                        for (int i = 0; i < getSecondlouothersResponseData.getBoard_thread_list().size(); i++) {
                            AlbumInfo albumInfo = getSecondlouothersResponseData.getBoard_thread_list().get(i);
                            if (albumInfo != null) {
                                list.add(ThreadNormalData.getInstance(new ThreadNormalData(albumInfo, false), 0, false));
                                // Total pages are only taken when at least one non-null thread
                                // exists; an empty board keeps the unlimited default.
                                maxPage = getSecondlouothersResponseData.getTotal_page();
                            }
                        }

                    }
                }
            } else {
                UserSecondRecomResponseData userSecondRecomResponseData = null;
                if (page != 0) {
                    UserSecondRecomRequestData userSecondRecomRequestData = new UserSecondRecomRequestData();
                    userSecondRecomRequestData.setPerPage(15);
                    userSecondRecomRequestData.setPage(page);
                    if (CommonUtil.isNotEmpty(adv)) {
                        userSecondRecomRequestData.setAdvids(adv);
                    }
                    userSecondRecomRequestData.setIndustryId(industryid);
                    if (recomRecThreadId != 0) {
                        userSecondRecomRequestData.setSecInfoId(recomRecThreadId);
                    }
                    if (TeenageSetting.isOpen() && CommonUtil.isElrimexPackage()) {
                        userSecondRecomRequestData.setCityName(TeenageSetting.getCityName());
                        userSecondRecomRequestData.setDominCity(TeenageSetting.getCityName());
                    }
                    userSecondRecomResponseData = (UserSecondRecomResponseData) accessor.execute(userSecondRecomRequestData);
                    if (userSecondRecomResponseData != null && initial == 0 && page == 1) {
                        PageDataCacheUtil.cacheData(AppContent.getCityName(), industryid, "SecondLou_post_recom", GsonUtil.getGson().toJson(userSecondRecomResponseData));
                    }
                } else {
                    try {
                        if (initial == 0) {
                            String json = PageDataCacheUtil.getCityCacheData(industryid, "SecondLou_post_recom");
                            Type type = new TypeToken<UserSecondRecomResponseData>() {
                            }.getType();
                            userSecondRecomResponseData = GsonUtil.getGson().fromJson(json, type);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                if (userSecondRecomResponseData != null) {
                    // Null entries are stripped from the response's own list in place, then at
                    // most the first three stick threads become top threads. `topDatas` is
                    // non-null, possibly empty, whenever the stick list exists.
                    if (userSecondRecomResponseData.getStick_recom_thread_list() != null) {
                        topDatas = new ArrayList<>();
                        userSecondRecomResponseData.getStick_recom_thread_list().removeAll(Collections.singleton(null));
                        for (int i = 0; i < userSecondRecomResponseData.getStick_recom_thread_list().size() && i < 3; i++) {
                            topDatas.add(new ThreadTopData(userSecondRecomResponseData.getStick_recom_thread_list().get(i)));
                        }
                    }
                    // Unlike the board branch, any non-null response yields a list, even an empty
                    // one, so the load counts as successful.
                    list = new ArrayList<>();
                    if (userSecondRecomResponseData.getRecom_thread_list() != null) {
                        userSecondRecomResponseData.getRecom_thread_list().removeAll(Collections.singleton(null));
                        for (RecThreadListEntity bean : userSecondRecomResponseData.getRecom_thread_list()) {
                            list.add(ThreadNormalData.getInstance(bean));
                        }
                    }
                    if (userSecondRecomResponseData.getAdv_list() != null && userSecondRecomResponseData.getAdv_list().size() > 0) {
                        mAdvList.addAll(userSecondRecomResponseData.getAdv_list());
                    }
                    // Max page is taken from the response unconditionally here, replacing the
                    // unlimited default.
                    maxPage = userSecondRecomResponseData.getMax_page();
                }
            }
            Items items = new Items();
            if (list != null) {
                // A first page resets the shared counter and re-parses ads from this page's ad
                // list. This must happen before `addAdvData` so that insertion starts from zero.
                if (first) {
                    lastThreadCount = 0;
                    advMap = parseAdvData(mAdvList);
                }
                items.addAll(list);
                IsZanGetsTask.addZanDatas(items);
                addAdvData(items);
                // Counts `items` after ads (and whatever `addZanDatas` adds) are in, so the next
                // page's positions include them.
                lastThreadCount += items.size();
            }

            if (list != null) {
                // Builds "400849_<industryid>_" followed by one
                // "city-fid-tid-source_type-show_type-" entry per thread, joined by "#". Two
                // threads give "400849_7_cityA-1-2-3-4-#cityA-5-6-3-4-".
                StringBuilder statisticsContent = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    ThreadNormalData threadNormalData = list.get(i);
                    if (threadNormalData != null) {
                        String cityName = threadNormalData.getCityname();
                        // Threads without their own city are logged under the app's current city.
                        if (TextUtils.isEmpty(cityName)) {
                            cityName = AppContent.getCityName();
                        }
                        if (statisticsContent.length() == 0) {
                            statisticsContent.append("400849_").append(industryid).append("_");
                        } else {
                            statisticsContent.append("#");
                        }
                        statisticsContent.append(cityName).append("-").append(threadNormalData.getFid()).append("-").append(threadNormalData.getTid()).append("-")
                                .append(threadNormalData.getSource_type()).append("-").append(threadNormalData.getShow_type()).append("-");
                    }
                }
                // Sent even when the list is empty, in which case the content is an empty string.
                setStatistics(statisticsContent.toString());
            }
            // Success means some list or top data was read, even if empty. For example, maxPage 3
            // with page 3 gives loadMore false, while page 2 gives true.
            Result result = new Result(list != null || topDatas != null);
            result.setLoadMore(maxPage > page);
            result.setItems(items);
            result.setTopThreads(topDatas);
            emitter.onSuccess(result);
        });
    }


    // Maps the slot number at the end of each ad place id to one randomly picked ad of that place.
    private static Map<Integer, ThreadNormalData> parseAdvData(List<AdvListEntity> mAdvList) {
        Map<Integer, ThreadNormalData> threadNormalDataMap = new HashMap<Integer, ThreadNormalData>();
        Random ran = new Random();
        if (mAdvList != null) {
            for (int i = 0; i < mAdvList.size(); i++) {
                // An ad flag of 0 marks the ad as the first in its page.
                boolean isFirstInPage = mAdvList.get(i).getAdFlag() == 0;
                String adv = mAdvList.get(i).getApphtml();
                String advPlaceId = mAdvList.get(i).getAdvPlaceId();
                if (!TextUtils.isEmpty(adv) && !TextUtils.isEmpty(advPlaceId)) {
                    try {
                        JSONArray jsonArray = new JSONArray(adv);
                        if (jsonArray.length() > 0) {
                            // The ad HTML is a JSON array of candidates; one index is chosen
                            // uniformly at random per load.
                            int index = ran.nextInt(jsonArray.length());
                            AdvThreadEntity advThreadEntity = GsonUtil.getGson().fromJson(jsonArray.get(index).toString(), AdvThreadEntity.class);
                            if (advThreadEntity != null) {
                                String[] info = advPlaceId.split("_");
                                // The slot is the number after the last underscore, so a place id
                                // ending "_12" maps to slot 12. A non-numeric suffix throws and is
                                // caught below, skipping that ad. A repeated slot keeps the later
                                // ad.
                                Integer advIndex = Integer.valueOf(info[info.length - 1]);
                                // `closable` is true only when the ad's closable value is exactly
                                // 1.
                                threadNormalDataMap.put(advIndex, new ThreadNormalData(advThreadEntity, isFirstInPage, mAdvList.get(i).getClosable() == 1));
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
            }
        }

        return threadNormalDataMap;
    }

    /**
     * Wraps the content string in a `Statistics` record and hands it to the statistics SDK's
     * `statisticsDate` with `false` as the second argument.
     */
    private static void setStatistics(String statisticsContent) {
        Statistics statistics = new Statistics();
        statistics.content = statisticsContent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }


    /**
     * Page result plus the top threads. Those are at most three stick threads from the
     * recommendation branch, and null for the board branch.
     */
    public static class Result extends com.elrimex.elrimex.model.Result {

        public Result(boolean success) {
            super(success);
        }

        private ArrayList<ThreadTopData> topThreads;

        public ArrayList<ThreadTopData> getTopThreads() {
            return topThreads;
        }

        public void setTopThreads(ArrayList<ThreadTopData> topThreads) {
            this.topThreads = topThreads;
        }
    }


}
