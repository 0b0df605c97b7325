/*
 * Builds the home focus feed and the top circle strip as RxJava Singles. Signed-out users, and
 * users who follow nobody, get recommended threads with a banner. Other users get the friend feed;
 * when it is empty or has few recent threads, recommended threads, users and banner data are
 * merged in. Page 1 sets the static cachedUser and recommendOnly, which later pages read, and
 * Result pages are cached per user as JSON. The circle strip syncs subscribed circles into the
 * local database, sorts them with Order, caps them at seven, pads them with hot circles and puts a
 * fixed entry first.
 */
package com.elrimex.elrimex.task;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.HomeHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CircleBBsHotRequestData;
import com.elrimex.elrimex.communication.data.CircleBBsHotResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetBbsCricleRequestData;
import com.elrimex.elrimex.communication.data.GetBbsCricleResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetRecommendAttendThreadResponseData;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.PageDataCacheUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GetHomeFocusAllDataTask {
    public static class LookingRecord {

    }

    /**
     * One page of feed data plus the extras shown with it. saveCacheData and getCacheData write
     * and read it through Gson, so renaming or retyping a field changes how already cached JSON is
     * read back.
     */
    public static class Result {
        /**
         * Starts as null and stays null unless a constructor or setter fills it, yet the friend
         * feed code calls size() on it directly.
         */
        private List<ThreadNormalData> threadList = null;
        private int max_page;
        private boolean isNewUser;
        private boolean isNoDataShowRecommendTip;
        /**
         * Copied from the friend feed and compared against a fixed tip string to decide
         * isNoDataShowRecommendTip.
         */
        private String newMsgTip;
        private GetRecommendAttendUserResponseData talent = null;

        private GetRecommendAttendThreadResponseData topBannerAndStickData;

        /**
         * Used where the list and page count are known up front; every other field keeps its
         * default until a setter runs.
         */
        public Result(List<ThreadNormalData> list, int maxPage) {
            super();
            threadList = list;
            max_page = maxPage;
        }

        public List<ThreadNormalData> getThreadList() {
            return threadList;
        }

        public void setThreadList(List<ThreadNormalData> threadList) {
            this.threadList = threadList;
        }

        public int getMax_page() {
            return max_page;
        }

        public void setMax_page(int max_page) {
            this.max_page = max_page;
        }

        public boolean isNewUser() {
            return isNewUser;
        }

        public void setNewUser(boolean newUser) {
            isNewUser = newUser;
        }

        public boolean isNoDataShowRecommendTip() {
            return isNoDataShowRecommendTip;
        }

        public void setNoDataShowRecommendTip(boolean noDataShowRecommendTip) {
            isNoDataShowRecommendTip = noDataShowRecommendTip;
        }

        public GetRecommendAttendThreadResponseData getTopBannerAndStickData() {
            return topBannerAndStickData;
        }

        public void setTopBannerAndStickData(GetRecommendAttendThreadResponseData topBannerAndStickData) {
            this.topBannerAndStickData = topBannerAndStickData;
        }

        public String getNewMsgTip() {
            return newMsgTip;
        }

        public void setNewMsgTip(String newMsgTip) {
            this.newMsgTip = newMsgTip;
        }

        public GetRecommendAttendUserResponseData getTalent() {
            return talent;
        }

        public void setTalent(GetRecommendAttendUserResponseData talent) {
            this.talent = talent;
        }

        /**
         * A no-argument constructor lets Gson build instances when restoring the cache.
         */
        public Result() {
        }
    }


    /**
     * Fetches page 1 of subscribed circles, at most 50 per page, on the io scheduler. A null
     * response is replaced by an empty response object, because RxJava rejects a null onSuccess
     * value.
     */
    public static Single<GetBbsCricleResponseData> getFavCircle() {
        return Single.<GetBbsCricleResponseData>create(emitter -> {
            GetBbsCricleRequestData data = new GetBbsCricleRequestData();
            data.setPage(1);
            data.setPerPage(50);
            GetBbsCricleResponseData response = (GetBbsCricleResponseData) ApiAccessor.getSilenceAccessor().execute(data);
            if (response != null) {
                emitter.onSuccess(response);
            } else {
                emitter.onSuccess(new GetBbsCricleResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Mutates and returns the caller's list. Followed-circle ids seed a set, and hot circles with
     * unseen ids are appended until the list holds seven. The fixed entry is then put in front.
     * Example: followed ids 10, 11 and 12, and a hot list of 11, 20, 21, 22, 23 and 24, skip 11,
     * add 20 to 23, then prepend the fixed entry, giving eight items.
     */
    private static Single<CircleBBsHotResponseData> addRecommendCircle(List<CircleBBsItemResponseData> cricle) {//cricle 是关注的圈子
        // Items whose id cannot be parsed all map to 0, so only the first of them survives
        // deduplication.
        Set<Long> tmp = new HashSet<>();
        for (int i = 0; i < cricle.size(); i++) {
            tmp.add(getBidOrFid(cricle.get(i)));
        }
        return Single.<CircleBBsHotResponseData>create(emitter -> {
            CircleBBsHotRequestData data = new CircleBBsHotRequestData();
            CircleBBsHotResponseData responseData = (CircleBBsHotResponseData) ApiAccessor.getSilenceAccessor().execute(data);
            // Hot circles are used only when the response code is 1. Otherwise a fresh empty
            // response carries the caller's list unchanged apart from the fixed entry.
            if (responseData != null && responseData.getCode() == 1l) {
                if (responseData.getReturn_list() != null && responseData.getReturn_list().size() > 0) {
                    // Stops at the end of the hot list or as soon as the list reaches seven
                    // entries, whichever comes first.
                    for (int i = 0; i < responseData.getReturn_list().size() && cricle.size() < 7; i++) {
                        CircleBBsItemResponseData item = responseData.getReturn_list().get(i);
                        if (tmp.add(getBidOrFid(item))) {
                            cricle.add(item);
                        }

                    }
                }
            } else {
                responseData = new CircleBBsHotResponseData();
            }
            // Runs on both the success and failure paths, so the emitted list always starts with
            // the fixed entry.
            addFirstTip(cricle);
            responseData.setReturn_list(cricle);
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Restores the cached focus page for the current user. Any exception is logged and gives null,
     * and Gson also returns null when no JSON string is stored.
     */
    public static Result getCacheData() {
        Result retList;
        try {
            Gson gson = GsonUtil.getGson();
            retList = gson.fromJson(PageDataCacheUtil.getCityCacheData("focus", getCacheKey()), new TypeToken<Result>() {
            }.getType());
            return retList;
        } catch (Exception e) {
            LoggerUtil.error(e);
            return null;
        }
    }

    /**
     * The key is built from the current login id at call time, so each account reads and writes
     * its own cache entry.
     */
    private static String getCacheKey() {
        return "KEY_FOCUS_THREAD_" + LoginUser.getUserId();
    }

    @SuppressLint("CheckResult")
    public static Single<Result> getData(int page, final int perpage) {
        // A uid of zero or less means no logged-in user, and only the recommended feed is loaded.
        final long uid = LoginUser.getUserId();
        Single<Result> all;
        if (uid <= 0) {
            if (page == 1) {
                all = getResultRecommend(page);

            } else {
                all = getResultRecommend(page);
            }
            return all;
        } else {
            if (page == 1) {
                try {
                    // A nonzero stored uid is a pending follow request that the first page must
                    // carry out before loading.
                    long ret = SpUtil.get("HOME_FOCUS_FRIEND_UID", 0L);
                    if (ret != 0) {
                        // The preference is cleared before the follow call, so the follow is
                        // attempted once even if it then fails.
                        SpUtil.editor().putLong("HOME_FOCUS_FRIEND_UID", 0L).apply();
                        // flatMap makes the list request wait until the follow completes, so the
                        // new follow can show in the feed. An error from the follow fails the
                        // whole Single.
                        return HomeHelper.attention(String.valueOf(ret), null)
                                .flatMap(k -> getList(page, perpage, uid));
                    }
                } catch (Exception e) {
                    // A failure reading or clearing the preference is only logged, and the plain
                    // list load below still runs.
                    LoggerUtil.error(e);
                }
                return getList(page, perpage, uid);
            } else {
                return getList(page, perpage, uid);
            }
        }
    }

    /**
     * Inserts a synthetic subscribed circle at index 0 with fid -1. Because fid is nonzero,
     * getBidOrFid reads it as -1.
     */
    private static void addFirstTip(List<CircleBBsItemResponseData> cricle) {
        CircleBBsItemResponseData circleBBsItemResponseData = new CircleBBsItemResponseData();
        circleBBsItemResponseData.setName("圈圈广场");
        circleBBsItemResponseData.setFid(-1L);
        circleBBsItemResponseData.setSubscribe(true);
        cricle.add(0, circleBBsItemResponseData);
    }

    /**
     * Subscribed circles are deduplicated by id and synced to the local database. An existing row
     * gives lastNowTidNum from its stored total and refreshes the last thread time. A new circle
     * takes its current total and is inserted. The list is then sorted, capped and padded.
     */
    public static Single<CircleBBsHotResponseData> getTopCircle() {
        return getFavCircle().flatMap(getBbsCricleResponseData -> {
            //获取关注的圈子
            CircleBBsHotResponseData responseData = new CircleBBsHotResponseData();
            Set<Long> tmp = new HashSet<>();
            try {
                BbsCircleDao bbsCircleDao = new BbsCircleDao(App.mDatabaseHelper);
                // The null checks sit in the loop condition, so a null response or null list
                // simply skips the loop.
                for (int i = 0; getBbsCricleResponseData != null && getBbsCricleResponseData.getReturn_list() != null && i < getBbsCricleResponseData.getReturn_list().size(); i++) {
                    CircleBBsItemResponseData item = getBbsCricleResponseData.getReturn_list().get(i);
                    if (tmp.add(getBidOrFid(item))) {
                        CircleBBsItemResponseData bBsCricle = bbsCircleDao.queryItem(item);
                        if (bBsCricle != null) {
                            item.setLastNowTidNum(bBsCricle.getTotal_tid_num());
                            bbsCircleDao.updateLastTheadTime(item);
                        } else {
                            item.setLastNowTidNum(item.getTotal_tid_num());
                            bbsCircleDao.createIfNotExists(item);
                        }
                    } else {
                        // Removing a duplicate shifts later items left; i-- keeps the index on the
                        // item that moved into this slot.
                        getBbsCricleResponseData.getReturn_list().remove(i);
                        i--;
                    }
                }
            } catch (Exception e) {
            }
            List<CircleBBsItemResponseData> retList = new ArrayList<>();
            if (getBbsCricleResponseData != null) {
                // With seven or more circles, the sorted first seven plus the fixed entry give
                // eight items. With fewer, the list is padded with hot circles by
                // addRecommendCircle, which also adds the fixed entry.
                if (getBbsCricleResponseData.getReturn_list() != null && getBbsCricleResponseData.getReturn_list().size() >= 7) {
                    Collections.sort(getBbsCricleResponseData.getReturn_list(), new Order());
                    retList.addAll(getBbsCricleResponseData.getReturn_list().subList(0, 7));
                    addFirstTip(retList);
                } else {
                    if (getBbsCricleResponseData.getReturn_list() != null) {
                        Collections.sort(getBbsCricleResponseData.getReturn_list(), new Order());
                        retList.addAll(getBbsCricleResponseData.getReturn_list());
                    }
                    return addRecommendCircle(retList);
                }
            }
            responseData.setReturn_list(retList);
            return Single.create(emitter -> emitter.onSuccess(responseData));
        });
    }

    /**
     * Serialises the page with the shared Gson instance under the same per-user key that
     * getCacheData reads.
     */
    public static void saveCacheData(Result resultList) {
        PageDataCacheUtil.cacheDatawithCity("focus", getCacheKey(), GsonUtil.getGson().toJson(resultList));
    }

    /**
     * Later pages reuse cachedUser only if it belongs to the current login id; otherwise the user
     * info is fetched again. Page 1 always refetches and refreshes cachedUser.
     */
    private static Single<Result> getList(int page, final int perpage, long uid) {
        if (page != 1) {
            // later pages reuse the user info fetched for the current login user
            GetHisInfoResponseData.Hisuid user = cachedUser;
            if (user != null && user.getUid().equals(String.valueOf(LoginUser.getUserId()))) {
                return isDealNewUser(page, perpage, cachedUser);
            }
        }
        return UserHelper.getUserInfoByUid(String.valueOf(uid)).flatMap(hisuid1 -> {
            if (hisuid1 != null) {
                cachedUser = hisuid1;
                return isDealNewUser(page, perpage, hisuid1);
            } else {
                return null;
            }
        });
    }

    /**
     * Static state shared by every call, replaced on each successful user info fetch.
     */
    public static GetHisInfoResponseData.Hisuid cachedUser;
    /**
     * Set while loading page 1 of the friend feed. It is true when both the friend feed and the
     * activity-based recommendations were empty, and it then sends later pages to the recommended
     * feed.
     */
    public static boolean recommendOnly;

    /**
     * Parses counts sent as strings. The user is new when they follow nobody or when lou_news_num
     * plus threads is below 5. Example: attend 4, lou 1 and threads 2 give 3, which is below 5, so
     * the user is new but still gets the friend feed. If attend_count fails to parse, attendNum
     * stays 0 and the recommended feed is used.
     */
    private static Single<Result> isDealNewUser(int page, int perpage, GetHisInfoResponseData.Hisuid ret) {
        if (null == ret) {
            return null;
        }

        int attendNum = 0;
        boolean isNewUser = false;
        try {
            attendNum = Integer.parseInt(ret.getAttend_count());
            int postThreadNum = Integer.parseInt(ret.getLou_news_num()) + Integer.parseInt(ret.getThreads());
            if (attendNum == 0 || postThreadNum < 5) {
                isNewUser = true;
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        Single<Result> result;
        // Following nobody always means the recommended feed, whatever the new-user flag says.
        if (attendNum == 0) {
            result = getResultRecommend(page);
        } else {
            result = getResultFriendFeed(isNewUser, page, perpage);
        }
        return result;
    }

    /**
     * 这里给关注的朋友获取数据
     */
    private static Single<Result> getResultFriendFeed(final boolean isNewUser, final int page, final int perpage) {//关注好友的动态
        if (page == 1) {
            Single<Result> result = GetFriendFeedTask.getDatas(page, perpage)
                    .flatMap(resultList -> {
                        // With no friend threads, activity-based recommendations are tried before
                        // falling back to the plain recommended feed.
                        if (resultList.getThreadList().size() == 0) {//如果关注的帖子为0
                            return GetFriendFeedTask.getRecommendDataByUserActivities()
                                    .flatMap((recommendData) -> {
                                        if (recommendData == null || recommendData.getThreadList().size() == 0) {
                                            recommendOnly = true;
                                            return getResultRecommend(page);
                                        } else {
                                            recommendOnly = false;
                                        }
                                        // Banner data and recommended users are combined with the
                                        // activity-based threads, and the page count still comes
                                        // from the friend feed.
                                        Single<Result> recommendResult = Single.zip(
                                                GetRecommendAttendThreadTask.getData(isNewUser)
                                                , GetRecommendAttendUserTask.getData().singleOrError()
                                                , (getRecommendAttendThreadResponseData, getRecommendAttendUserResponseData) -> {
                                                    if (getRecommendAttendUserResponseData != null && getRecommendAttendUserResponseData.getRecommend_list() != null && getRecommendAttendUserResponseData.getRecommend_list().size() > 0) {
                                                        int size = getRecommendAttendUserResponseData.getRecommend_list().size();
                                                        // Removes users whose attention value is 1 or 3.
                                                        // iter-- and size-- keep the index and the bound in
                                                        // step with the shrinking list. Example: attention
                                                        // values 1, 0 and 3 leave only the user with 0.
                                                        for (int iter = 0; iter < size; iter++) {
                                                            int type = getRecommendAttendUserResponseData.getRecommend_list().get(iter).getAttention();
                                                            if (type == 1 || type == 3) {
                                                                getRecommendAttendUserResponseData.getRecommend_list().remove(iter);
                                                                iter--;
                                                                size--;
                                                            }
                                                        }
                                                        recommendData.setTalent(getRecommendAttendUserResponseData);
                                                    }
                                                    recommendData.setTopBannerAndStickData(getRecommendAttendThreadResponseData);
                                                    // Set to true here whatever isNewUser was.
                                                    recommendData.setNewUser(true);
                                                    recommendData.setMax_page(resultList.getMax_page());
                                                    return recommendData;
                                                });
                                        return recommendResult;
                                    });
                        } else {
                            recommendOnly = false;
                            /**
                             * @desc 如果数据不足则下方插入推荐数据
                             */
                            long currentTime = System.currentTimeMillis();
                            // Counts friend threads that pass DateUtil.compareCurrentTime with a
                            // seven-day window of 604,800,000 ms, stopping once three are counted.
                            int addRecommend = 0;
                            for (int i = 0; i < resultList.getThreadList().size(); i++) {
                                ThreadNormalData threadNormalData = resultList.getThreadList
                                        ().get(i);
                                if (DateUtil.compareCurrentTime(threadNormalData.getItemCreateAt(), currentTime, 1000l * 60 * 60 * 24 * 7)) {
                                    addRecommend++;
                                }
                                if (addRecommend >= 3) {
                                    break;
                                }
                            }
                            final int isRecent = addRecommend;
                            // Fewer than three matching threads triggers the merge with
                            // recommended content.
                            if (addRecommend < 3) {
                                return Single.zip(
                                        GetRecommendAttendThreadTask.getData(isNewUser)
                                        , GetRecommendAttendUserTask.getData().singleOrError()
                                        , GetFriendFeedTask.getRecommendDataByUserActivities()
                                        , (getRecommendAttendThreadResponseData, getRecommendAttendUserResponseData, getRecommendAttendUserResponseData1) -> {
                                            if (getRecommendAttendUserResponseData != null && getRecommendAttendUserResponseData.getRecommend_list() != null && getRecommendAttendUserResponseData.getRecommend_list().size() > 0) {
                                                int size = getRecommendAttendUserResponseData.getRecommend_list().size();
                                                for (int iter = 0; iter < size; iter++) {
                                                    int type = getRecommendAttendUserResponseData.getRecommend_list().get(iter).getAttention();
                                                    if (type == 1 || type == 3) {
                                                        getRecommendAttendUserResponseData.getRecommend_list().remove(iter);
                                                        iter--;
                                                        size--;
                                                    }
                                                }
                                                getRecommendAttendUserResponseData1.setTalent(getRecommendAttendUserResponseData);
                                            }
                                            getRecommendAttendUserResponseData1.setTopBannerAndStickData(getRecommendAttendThreadResponseData);
                                            if (getRecommendAttendUserResponseData1.getThreadList().size() > 0) {
                                                getRecommendAttendUserResponseData1.setNewUser(true);
                                            }
                                            if (resultList.getThreadList().size() > 0) {
                                                // The friend list is split at index isRecent: items
                                                // before it go ahead of the recommended threads, and
                                                // the rest go after them. Example: five friend
                                                // threads with a count of 2 give threads 0 and 1,
                                                // then the recommended threads, then threads 2 to 4.
                                                getRecommendAttendUserResponseData1.getThreadList().addAll(0, resultList.getThreadList().subList(0, isRecent));
                                                getRecommendAttendUserResponseData1.getThreadList().addAll(resultList.getThreadList().subList(isRecent, resultList.getThreadList().size()));
                                            }
                                            // Any tip other than the fixed string is passed
                                            // through and the recommend tip is hidden. The fixed
                                            // string turns the recommend tip on instead.
                                            if (!"暂无更新".equals(resultList.getNewMsgTip())) {
                                                getRecommendAttendUserResponseData1.setNewMsgTip(resultList.getNewMsgTip());
                                                getRecommendAttendUserResponseData1.setNoDataShowRecommendTip(false);
                                            } else {
                                                getRecommendAttendUserResponseData1.setNoDataShowRecommendTip(true);
                                            }
                                            getRecommendAttendUserResponseData1.setMax_page(resultList.getMax_page());
                                            return getRecommendAttendUserResponseData1;


                                        });
                            }
                            // Three or more matching threads keep the friend feed as it is, with
                            // banner and user recommendations attached and the new-user flag off.
                            return Single.zip(
                                    GetRecommendAttendThreadTask.getData(isNewUser)
                                    , GetRecommendAttendUserTask.getData().singleOrError()
                                    , (getRecommendAttendThreadResponseData, getRecommendAttendUserResponseData) -> {
                                        if (getRecommendAttendUserResponseData != null && getRecommendAttendUserResponseData.getRecommend_list() != null && getRecommendAttendUserResponseData.getRecommend_list().size() > 0) {
                                            int size = getRecommendAttendUserResponseData.getRecommend_list().size();
                                            for (int iter = 0; iter < size; iter++) {
                                                int type = getRecommendAttendUserResponseData.getRecommend_list().get(iter).getAttention();
                                                if (type == 1 || type == 3) {
                                                    getRecommendAttendUserResponseData.getRecommend_list().remove(iter);
                                                    iter--;
                                                    size--;
                                                }
                                            }
                                            resultList.setTalent(getRecommendAttendUserResponseData);
                                        }
                                        resultList.setTopBannerAndStickData(getRecommendAttendThreadResponseData);
                                        resultList.setNewUser(false);
                                        return resultList;
                                    });
                        }
                    });
            return result;
        } else {
            // Reads the flag set by the last page 1 load, so later pages follow the mode page 1
            // chose.
            if (recommendOnly) {
                return getResultRecommend(page);
            }
            return GetFriendFeedTask.getDatas(page, perpage)
                    .flatMap(resultList -> {
                        resultList.setNewUser(false);
                        return Single.create(singleEmitter -> singleEmitter.onSuccess(resultList));
                    });
        }
    }

    /**
     * Page 1 combines banner data, requested with true, with recommended threads. Later pages
     * fetch only the threads. Every page is marked as a new-user page.
     */
    private static Single<Result> getResultRecommend(int page) {
        Single<Result> result;
        if (page == 1) {
            result = Single.zip(GetRecommendAttendThreadTask.getData(true)
                    , RecommendUserThreadTask.getDatas(page)
                    , (getRecommendAttendThreadResponseData, getResultList) -> {
                        getResultList.setTopBannerAndStickData(getRecommendAttendThreadResponseData);
                        getResultList.setNewUser(true);
                        return getResultList;
                    });
        } else {
            result = RecommendUserThreadTask.getDatas(page)
                    .flatMap(result1 -> {
                        result1.setNewUser(true);
                        return Single.create(singleEmitter -> singleEmitter.onSuccess(result1));
                    });
        }
        return result;
    }

    /**
     * Uses fid when it is nonzero and otherwise parses bid as a long; for example, fid 0 with bid
     * "123" gives 123. A parse failure or an exception is logged and returns 0.
     */
    private static long getBidOrFid(CircleBBsItemResponseData response) {
        try {
            if (response.getFid() == 0) {
                return Long.parseLong(response.getBid());
            } else {
                return response.getFid();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        return 0;
    }

    /**
     * Puts circles with a non-empty new thread count first and treats all other pairs as equal.
     * Collections.sort is stable, so the original order is kept within each group. Example: A with
     * an empty count, B with "3" and C with an empty count sort to B, A, C.
     */
    public static class Order implements Comparator<CircleBBsItemResponseData> {
        @Override
        public int compare(CircleBBsItemResponseData toBeCompared, CircleBBsItemResponseData toCompare) {
            if (android.text.TextUtils.isEmpty(toBeCompared.getNewTidNum()) && !android.text.TextUtils.isEmpty(toCompare.getNewTidNum())) {
                return 1;
            } else if (!android.text.TextUtils.isEmpty(toBeCompared.getNewTidNum()) && android.text.TextUtils.isEmpty(toCompare.getNewTidNum())) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
