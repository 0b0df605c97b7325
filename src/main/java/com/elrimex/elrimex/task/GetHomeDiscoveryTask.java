/*
 * Builds the home discovery data by fetching two things in parallel on IO threads: the city index
 * with its discovery list, and the user's list of category ids. It then zips both into one Result.
 * Each side falls back to local storage through SpUtil when the network yields nothing, and a
 * successful index response is cached there. Discovery items are pruned of nulls and of entries
 * rejected by a version comparison against the caller's version.
 */
package com.elrimex.elrimex.task;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.communication.data.GetAppUserDataRequestData;
import com.elrimex.elrimex.communication.data.GetAppUserDataResponseData;
import com.elrimex.elrimex.communication.data.GetCityIndexRequestData;
import com.elrimex.elrimex.communication.data.GetCityIndexResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.HomeDiscoveryData;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

public class GetHomeDiscoveryTask {

    /**
     * Holds the index response and the category list side by side, as emitted by
     * getSortDiscoveryData.
     */
    public static class Result {
        private final GetCityIndexResponseData data;
        private final ArrayList<Integer> categories;

        public Result(GetCityIndexResponseData data, ArrayList<Integer> categories) {
            this.data = data;
            this.categories = categories;
        }

        public ArrayList<Integer> getCategories() {
            return categories;
        }

        public GetCityIndexResponseData getData() {
            return data;
        }
    }

    /**
     * Tries the server value for a logged-in user, then the per-user local copy, then an empty
     * list; the result is never null and has null entries removed. The remote lookup uses the
     * city-only key while the local copy adds the user id, e.g. city key K and user 42 read remote
     * K and local K_42.
     */
    private ArrayList<Integer> getCategory() {
        String cacheKey = "APPDATA_HOME_CATEGORY_" + AppContent.getCityName();
        ArrayList<Integer> category = null;
        String userCacheKey = cacheKey + "_" + LoginUser.getUserId();
        if (LoginUser.getUserId() > 0) {
            try {
                // Any exception from the request or JSON parse is logged, and control falls
                // through to the local copy.
                GetAppUserDataResponseData responseData = (GetAppUserDataResponseData) ApiAccessor.getSilenceAccessor().execute(new GetAppUserDataRequestData(cacheKey));
                if (responseData != null && CommonUtil.isNotEmpty(responseData.getData())) {
                    category = GsonUtil.getGson().fromJson(responseData.getData(), new TypeToken<ArrayList<Integer>>() {
                    }.getType());
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
        if (category == null) {
            try {
                String data = SpUtil.get(userCacheKey);
                // Gson returns null for a null or empty string, so a missing local entry also ends
                // in the empty list below.
                category = GsonUtil.getGson().fromJson(data, new TypeToken<ArrayList<Integer>>() {
                }.getType());
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
        if (category == null) {
            category = new ArrayList<>();
        } else {
            // Removes JSON null elements so callers can unbox each Integer.
            category.removeAll(Collections.singleton(null));
        }
        return category;
    }

    private GetCityIndexResponseData getDiscovery(String version) {
        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        apiAccessor.setShowExceptionMessage(false);
        GetCityIndexRequestData requestData = new GetCityIndexRequestData();
        GetCityIndexResponseData responseData = (GetCityIndexResponseData) apiAccessor.execute(requestData);
        // On a null response the last cached index JSON is parsed instead; a parse error leaves
        // responseData null.
        if (responseData == null) {
            try {
                responseData = GsonUtil.getGson().fromJson(SpUtil.get(Constant.getKeyRecommendIndex()), GetCityIndexResponseData.class);
            } catch (Exception ignored) {
            }
        } else {
            // Each non-null response overwrites the cache with its JSON, so the fallback is the
            // latest one received.
            SpUtil.editor().putString(Constant.getKeyRecommendIndex(), GsonUtil.getGson().toJson(responseData)).apply();
        }
        if (responseData != null) {
            HomeDiscoveryData discoveryList = responseData.getDiscovery_list();
            if (discoveryList != null) {
                // Nulls go first so item.getVersion() below never runs on a null item.
                discoveryList.removeAll(Collections.singleton(null));
                for (int i = 0; i < discoveryList.size(); i++) {
                    DiscoveryItem item = discoveryList.get(i);
                    // An item is dropped only when both versions are non-empty and
                    // compareVersion(version, itemVersion) returns 1; an empty caller version
                    // keeps every item.
                    if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(item.getVersion()) && CommonUtil.compareVersion(version, item.getVersion()) == 1) {
                        discoveryList.remove(i);
                        // Steps back after a removal so the element shifted into slot i is still
                        // checked; removing index 2 of 5 moves old index 3 to 2, which the next
                        // pass reads.
                        i--;
                    }
                }
            }
        }
        return responseData;
    }

    private Observable<GetCityIndexResponseData> getHomeDiscoveryData(String version) {
        // just plus map defers the blocking getDiscovery call until subscription, so it runs on an
        // IO thread.
        return Observable.just(version).map(this::getDiscovery).subscribeOn(Schedulers.io());
    }

    private Observable<ArrayList<Integer>> getUserAppCategory() {
        // The empty string only seeds the stream; getCategory ignores it.
        return Observable.just("").map(s -> getCategory()).subscribeOn(Schedulers.io());
    }

    public Observable<Result> getSortDiscoveryData(String version) {
        // zip waits for one value from each source and combines them with Result's constructor;
        // each source subscribes on its own IO thread, so the two fetches can overlap.
        return Observable.zip(getHomeDiscoveryData(version), getUserAppCategory(), Result::new).subscribeOn(Schedulers.io());
    }

}
