/*
 * Wraps the server requests used here as RxJava Singles that run the blocking ApiAccessor call on
 * the io scheduler and replace a null response with an empty response object, so subscribers get
 * an object rather than null. getData is the main list entry. It either resolves a sex filter
 * through getSexInput, which caches the fetched user info in the static
 * LoveLuckNumFragment.currentUserInfo, and loads the recommendation feed through getHomeData, or
 * it runs a search built from the filter JSON saved under LoveFilterDialog's key. Both paths pack
 * the entities into a LoveResult with a load-more flag. getCity fills a caller-owned top-level
 * region list on first use and resolves the sub-regions for a two-part "_"-separated native place
 * string.
 */
package com.elrimex.elrimex.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CloseLoveUserRequestData;
import com.elrimex.elrimex.communication.data.CloseLoveUserResponseData;
import com.elrimex.elrimex.communication.data.DoLoveRequestData;
import com.elrimex.elrimex.communication.data.DoLoveResponseData;
import com.elrimex.elrimex.communication.data.GetLoveUserDetailRequestData;
import com.elrimex.elrimex.communication.data.GetLoveUserDetailResponseData;
import com.elrimex.elrimex.communication.data.GetRecommendLoveUserRequestData;
import com.elrimex.elrimex.communication.data.GetRecommendLoveUserResponseData;
import com.elrimex.elrimex.communication.data.GetRegionRequestData;
import com.elrimex.elrimex.communication.data.GetRegionResponseData;
import com.elrimex.elrimex.communication.data.LoveFilterData;
import com.elrimex.elrimex.communication.data.LoveUserEntity;
import com.elrimex.elrimex.communication.data.LoveUserInfoRequestData;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.communication.data.Region;
import com.elrimex.elrimex.communication.data.SearchUserRequestData;
import com.elrimex.elrimex.communication.data.SearchUserResponseData;
import com.elrimex.elrimex.communication.data.UpdateIsPrivateRequestData;
import com.elrimex.elrimex.communication.data.UpdateIsPrivateResponseData;
import com.elrimex.elrimex.communication.data.ZhuxiaoLoveUserRequestData;
import com.elrimex.elrimex.communication.data.ZhuxiaoLoveUserResponseData;
import com.elrimex.elrimex.fragment.LoveLuckNumFragment;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Result;
import com.elrimex.elrimex.task.LoveSGetsTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.dialog.LoveFilterDialog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Every member is static; the only shared state is LoveLuckNumFragment.currentUserInfo, which
 * getData reads and getSexInput writes.
 */
public class LoveHelper {

    /**
     * Adds the city list to the shared Result; success, items and the load-more flag come from
     * Result.
     */
    public static class LoveResult extends Result {
        /**
         * Set only for page 1 of the recommendation feed; it stays null for later pages and for
         * search results.
         */
        public List<LoveUserEntity> cityRecommendLoveList;

        public LoveResult(boolean success) {
            super(success);
        }
    }

    public static Single<CloseLoveUserResponseData> closeLoveUser(String reason) {
        // Write calls such as this one, doLove, updateIsPrivate and zhuxiaoLoveUser go through
        // getAccessor, while the reads use getSilenceAccessor. An exception thrown by execute
        // reaches subscribers as onError through Single.create.
        return Single.create((SingleEmitter<CloseLoveUserResponseData> emitter) -> {
            CloseLoveUserRequestData requestData = new CloseLoveUserRequestData();
            requestData.setReason(reason);
            CloseLoveUserResponseData responseData = (CloseLoveUserResponseData) ApiAccessor
                    .getAccessor().execute(requestData);
            if (responseData != null) {
                emitter.onSuccess(responseData);
            } else {
                emitter.onSuccess(new CloseLoveUserResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Single<DoLoveResponseData> doLove(long uid, boolean isLove) {
        return Single.create((SingleEmitter<DoLoveResponseData> emitter) -> {
            DoLoveRequestData requestData = new DoLoveRequestData();
            requestData.setUid(uid);
            // One request type serves both directions; the boolean chooses between the "addLove"
            // and "cancelLove" action strings.
            requestData.setLoveAction(isLove ? "addLove" : "cancelLove");
            DoLoveResponseData responseData = (DoLoveResponseData) ApiAccessor
                    .getAccessor().execute(requestData);
            if (responseData != null) {
                emitter.onSuccess(responseData);
            } else {
                emitter.onSuccess(new DoLoveResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the sub-region list for the first part of nativePlace. It falls back to the single
     * "不限" entry with id "-1" from getDefRegion when the string is empty, does not split into
     * exactly two parts, starts with "不限", or matches no name. An empty regionList is treated as
     * not yet loaded.
     */
    public static Single<GetRegionResponseData> getCity(List<Region> regionList, String nativePlace) {
        if (regionList.size() == 0) {
            // On first load the top-level regions are fetched with id "1". regionList is rebuilt
            // with a "不限" entry in front only when the server returned a list, and the caller's
            // list is mutated inside flatMap on the io thread.
            return getRegionRequestData("1").flatMap((data) -> {
                if (data.getRegionList() != null) {
                    regionList.clear();
                    List<Region> list = new ArrayList<>();
                    Region defRegion = new Region("-1", "不限");
                    // The prepended entry gets its own one-item child list of "不限", so selecting
                    // it still yields a sub-list without a request.
                    list.add(new Region("-1", "不限"));
                    defRegion.setList(list);
                    regionList.add(defRegion);
                    regionList.addAll(data.getRegionList());
                    if (TextUtils.isEmpty(nativePlace)) {
                        return getDefRegion();
                    }
                    // For example, "A_B" splits into two parts and "A" is searched among the names
                    // now in regionList. "A" alone or "A_B_C" skips the search and ends at
                    // getDefRegion.
                    String[] tempArr = nativePlace.split("_");
                    if (tempArr.length == 2) {
                        if ("不限".equals(tempArr[0])) {
                            return getDefRegion();
                        }
                        for (int i = 0; i < regionList.size(); i++) {
                            if (tempArr[0].equals(regionList.get(i).getName())) {
                                // Entries fresh from the server carry no cached children here, so
                                // a match is always resolved by a second request with its id.
                                return getRegionRequestData(regionList.get(i).getId());
                            }
                        }
                    }
                }
                return getDefRegion();
            });
        } else if (!TextUtils.isEmpty(nativePlace)) {
            // With a loaded list this branch runs synchronously at call time. It uses a match's
            // cached children when present and requests them by id only when getList is null.
            String[] nativeplaceArr = nativePlace.split("_");
            if (nativeplaceArr.length == 2) {
                if ("不限".equals(nativeplaceArr[0])) {
                    return getDefRegion();
                }
                for (int i = 0; i < regionList.size(); i++) {
                    // Entries can be null in a list that was reused, so each entry is checked
                    // before its name is read.
                    if (regionList.get(i) != null && nativeplaceArr[0].equals(regionList.get(i).getName())) {
                        if (regionList.get(i).getList() != null) {
                            return getRegion(regionList.get(i).getList());
                        } else {
                            return getRegionRequestData(regionList.get(i).getId());
                        }
                    }
                }
            }
        }
        return getDefRegion();
    }

    /**
     * Tab 0, or cached user info whose code is not 100, takes the recommendation feed; any other
     * case runs the filter search. currentUserInfo is read at call time, so before the first
     * getSexInput completes it is null and a nonzero tab goes to search.
     */
    public static Single<LoveResult> getData(int tab, int currentPage) {
        if (tab == 0 || (LoveLuckNumFragment.currentUserInfo != null && LoveLuckNumFragment.currentUserInfo.getCode() != 100)) {
            return getSexInput().flatMap((String sex) -> {
                return getHomeData(currentPage, sex);
            });
        } else {
            return searchUser(currentPage).flatMap((data) -> {
                // Success means the server sent an item list. A null list gives success false and
                // empty items.
                LoveResult loveResult = new LoveResult(data.getItems() != null);
                Items items = new Items();
                if (data.getItems() != null) {
                    items.addAll(data.getItems());
                }
                // For example, max_page 3 with page 2 allows more; page 3 does not.
                loveResult.setLoadMore(data.getMax_page() > currentPage);
                loveResult.setItems(items);
                return Single.create((SingleEmitter<LoveResult> emitter) -> {
                    emitter.onSuccess(loveResult);
                });
            });
        }
    }

    /**
     * Builds the one-entry "不限" list without any request; getCity uses it for every fallback.
     */
    public static Single<GetRegionResponseData> getDefRegion() {
        return Single.create((SingleEmitter<GetRegionResponseData> emitter) -> {
            GetRegionResponseData data = new GetRegionResponseData();
            List<Region> regionList = new ArrayList<>();
            regionList.add(new Region("-1", "不限"));
            data.setRegionList(regionList);
            emitter.onSuccess(data);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Success depends on recommend_love_list being non-null, while the items come from
     * getLoveUserEntities, read after getRecommendLoveUser has called loveMixListToUser on the
     * response.
     */
    @NonNull
    private static Single<LoveResult> getHomeData(int currentPage, String sex) {
        return getRecommendLoveUser(currentPage, sex).flatMap((data) -> {
            LoveResult loveResult = new LoveResult(data.getRecommend_love_list() != null);
            Items items = new Items();
            if (currentPage == 1) {
                loveResult.cityRecommendLoveList = data.getCity_recommend_love_list();
            }
            if (data.getLoveUserEntities() != null) {
                items.addAll(data.getLoveUserEntities());
            }
            loveResult.setLoadMore(getLoadMore(currentPage, sex, data
                    , data.getCount()));
            loveResult.setItems(items);
            return Single.create((SingleEmitter<LoveResult> emitter) -> {
                emitter.onSuccess(loveResult);
            });
        });
    }

    /**
     * Without a sex filter, more pages are assumed while the recommend list is non-empty. With a
     * filter, count is divided by 20 and compared to the page: count 45 gives 2.25, so page 2
     * loads more and page 3 does not. Count 40 stops at page 2 because 2.0 is not greater than 2,
     * and count 0 always stops.
     */
    private static boolean getLoadMore(int currentPage, String sex
            , GetRecommendLoveUserResponseData responseData, int count) {
        if (TextUtils.isEmpty(sex)) {
            return responseData != null && responseData.getRecommend_love_list() != null
                    && responseData.getRecommend_love_list().size() > 0;
        } else {
            return count != 0 && (count / 20.0f) > currentPage;
        }
    }

    /**
     * limitTime is sent only when it is non-empty; otherwise the request keeps its own default.
     */
    public static Single<GetLoveUserDetailResponseData> getLoveUserDetail(String limitTime) {
        return Single.create((SingleEmitter<GetLoveUserDetailResponseData> emitter) -> {
            GetLoveUserDetailRequestData requestData = new GetLoveUserDetailRequestData();
            if (!TextUtils.isEmpty(limitTime)) {
                requestData.setLimitTime(limitTime);
            }
            GetLoveUserDetailResponseData responseData = (GetLoveUserDetailResponseData) ApiAccessor
                    .getSilenceAccessor().execute(requestData);
            if (responseData != null) {
                emitter.onSuccess(responseData);
            } else {
                emitter.onSuccess(new GetLoveUserDetailResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Single<GetRecommendLoveUserResponseData> getRecommendLoveUser(int page, String sex) {
        return Single.create((SingleEmitter<GetRecommendLoveUserResponseData> emitter) -> {
            GetRecommendLoveUserRequestData requestData = new GetRecommendLoveUserRequestData();
            requestData.setPage(page);
            if (!TextUtils.isEmpty(sex)) {
                requestData.setSex(sex);
            }
            GetRecommendLoveUserResponseData responseData = (GetRecommendLoveUserResponseData) ApiAccessor
                    .getSilenceAccessor().execute(requestData);
            if (responseData != null) {
                // loveMixListToUser runs before emitting, so subscribers read getLoveUserEntities
                // from the converted response. The entities go to LoveSGetsTask only when
                // LoginUser.getUserId() is positive.
                responseData.loveMixListToUser();
                if (LoginUser.getUserId() > 0) {
                    LoveSGetsTask.addLoveData(responseData.getLoveUserEntities());
                }
                emitter.onSuccess(responseData);
            } else {
                emitter.onSuccess(new GetRecommendLoveUserResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Wraps an already loaded list with no request; the same list object is emitted, not a copy.
     */
    public static Single<GetRegionResponseData> getRegion(List<Region> regionList) {
        return Single.create((SingleEmitter<GetRegionResponseData> emitter) -> {
            GetRegionResponseData data = new GetRegionResponseData();
            data.setRegionList(regionList);
            emitter.onSuccess(data);
        }).subscribeOn(Schedulers.io());
    }

    public static Single<GetRegionResponseData> getRegionRequestData(String regionId) {
        return Single.create((SingleEmitter<GetRegionResponseData> emitter) -> {
            GetRegionRequestData getRegionRequestData = new GetRegionRequestData();
            getRegionRequestData.setRegionId(regionId);
            GetRegionResponseData data = (GetRegionResponseData) ApiAccessor.getSilenceAccessor()
                    .execute(getRegionRequestData);
            if (data != null) {
                // The dealDataToList result is emitted instead of the raw response.
                emitter.onSuccess(data.dealDataToList());
            } else {
                emitter.onSuccess(new GetRegionResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns "" unless data is non-null with a code other than 100. In that case the saved
     * filter's sex wins, with -1 meaning no filter. Without a saved filter, LoginUser gender
     * "female" maps to "1" and "male" to "0". For example, no saved filter and gender "male" gives
     * "0". The saved filter is read and parsed when this method is called, not on subscribe.
     */
    @NonNull
    private static Single<String> getSexByCurrentUserInfo(LoveUserInfoResponseData data) {
        String sex = "";
        LoveFilterData requestData = null;
        try {
            // A parse failure is logged and leaves requestData null, which falls through to the
            // gender mapping.
            requestData = GsonUtil.getGson().fromJson(SpUtil.
                    get(LoveFilterDialog.getKeyLoveFilter()), LoveFilterData.class);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        if (data != null && data.getCode() != 100) {
            if (requestData != null) {
                if (requestData.getSex() != -1) {
                    sex = String.valueOf(requestData.getSex());
                } else {
                    sex = "";
                }
            } else {
                String gender = LoginUser.INSTANCE.getGender();
                if (!TextUtils.isEmpty(gender)) {
                    if ("female".equals(gender)) {
                        sex = "1";
                    } else if ("male".equals(gender)) {
                        sex = "0";
                    } else {
                        sex = "";
                    }
                } else {
                    sex = "";
                }
            }
        }
        // The lambda needs an effectively final copy of sex.
        String finalSex = sex;
        return Single.create((SingleEmitter<String> emitter) -> {
            emitter.onSuccess(finalSex);
        });
    }

    /**
     * The first call fetches the user info and caches it in the static field; later calls reuse it
     * without a request. An empty response object from getUserInfo is cached the same way.
     */
    public static Single<String> getSexInput() {
        if (LoveLuckNumFragment.currentUserInfo == null) {
            return getUserInfo().flatMap((LoveUserInfoResponseData data) -> {
                LoveLuckNumFragment.currentUserInfo = data;
                return getSexByCurrentUserInfo(data);
            });
        } else {
            return getSexByCurrentUserInfo(LoveLuckNumFragment.currentUserInfo);
        }
    }

    /**
     * Returns an empty LoveUserInfoResponseData on a null response. Its code then decides the
     * getData branch and the sex mapping.
     */
    public static Single<LoveUserInfoResponseData> getUserInfo() {
        return Single.create((SingleEmitter<LoveUserInfoResponseData> emitter) -> {
            LoveUserInfoRequestData requestData = new LoveUserInfoRequestData();
            LoveUserInfoResponseData responseData = (LoveUserInfoResponseData) ApiAccessor.getSilenceAccessor()
                    .execute(requestData);
            if (responseData != null) {
                emitter.onSuccess(responseData);
            } else {
                emitter.onSuccess(new LoveUserInfoResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The saved filter is read on the io thread at subscribe time; a parse failure sends null as
     * the request data. Unlike getRecommendLoveUser, addLoveData runs whatever
     * LoginUser.getUserId() returns.
     */
    public static Single<SearchUserResponseData> searchUser(int page) {
        return Single.create((SingleEmitter<SearchUserResponseData> emitter) -> {
            LoveFilterData requestData = null;
            try {
                requestData = GsonUtil.getGson().fromJson(SpUtil.
                        get(LoveFilterDialog.getKeyLoveFilter()), LoveFilterData.class);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            SearchUserRequestData searchUserRequestData = new SearchUserRequestData();
            searchUserRequestData.setRequestData(requestData);
            searchUserRequestData.setPage(page);
            SearchUserResponseData data = (SearchUserResponseData) ApiAccessor.getSilenceAccessor()
                    .execute(searchUserRequestData);
            if (data != null) {
                LoveSGetsTask.addLoveData(data.getItems());
                emitter.onSuccess(data);
            } else {
                emitter.onSuccess(new SearchUserResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * cityName is attached only when it is non-empty; isPrivate and tid are always sent.
     */
    public static Single<UpdateIsPrivateResponseData> updateIsPrivate(long tid, String cityName, int isPrivate) {
        return Single.create((SingleEmitter<UpdateIsPrivateResponseData> emitter) -> {
            UpdateIsPrivateRequestData requestData = new UpdateIsPrivateRequestData();
            requestData.setIsPrivate(isPrivate);
            requestData.setTid(tid);
            if (!TextUtils.isEmpty(cityName)) {
                requestData.setDominCity(cityName);
            }
            UpdateIsPrivateResponseData responseData = (UpdateIsPrivateResponseData) ApiAccessor
                    .getAccessor().execute(requestData);
            if (responseData != null) {
                emitter.onSuccess(responseData);
            } else {
                emitter.onSuccess(new UpdateIsPrivateResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same shape as closeLoveUser but with its own request and response types; both send only the
     * reason.
     */
    public static Single<ZhuxiaoLoveUserResponseData> zhuxiaoLoveUser(String reason) {
        return Single.create((SingleEmitter<ZhuxiaoLoveUserResponseData> emitter) -> {
            ZhuxiaoLoveUserRequestData requestData = new ZhuxiaoLoveUserRequestData();
            requestData.setReason(reason);
            ZhuxiaoLoveUserResponseData responseData = (ZhuxiaoLoveUserResponseData) ApiAccessor
                    .getAccessor().execute(requestData);
            if (responseData != null) {
                emitter.onSuccess(responseData);
            } else {
                emitter.onSuccess(new ZhuxiaoLoveUserResponseData());
            }
        }).subscribeOn(Schedulers.io());
    }
}
