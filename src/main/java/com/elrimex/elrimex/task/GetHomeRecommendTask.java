/*
 * Builds the item list for a paged home recommendation feed. On a first-page refresh, getData zips
 * a city index request with the recommendation request and keeps the city result in mTopResult.
 * handleResponseData then puts the banner, hot tags, apply list and interval block ahead of the
 * threads; later pages fetch recommendations only. addTypeDatas splices ads and one-time entries
 * into each page at feed-wide positions, so pages must be handled in order. Only a first-page
 * refresh zeroes lastThreadCount and reloads advMap and parallaxAdv.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.model.HomeHotTagDatas;
import com.elrimex.elrimex.model.HomeThreadHeader;
import com.elrimex.elrimex.model.Result;
import com.elrimex.elrimex.model.SecondFindTwoLess;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.RecordSetUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.drakeet.multitype.Items;

public class GetHomeRecommendTask {
    /**
     * City data from the latest first-page refresh; its experience entity is set to null once
     * inserted, so that entry shows only once.
     */
    private GetCityIndexTask.Result mTopResult = null;

    /**
     * Entries handled by addTypeDatas since that refresh, ads included; it maps each page's local
     * indexes to feed-wide positions.
     */
    private int lastThreadCount = 0;

    /**
     * Ads keyed 6, 12, 18, 24 or 30; the ad under key k becomes feed entry k, at zero-based
     * position k - 1.
     */
    private Map<Integer, ThreadNormalData> advMap;
    private AdvThreadEntity parallaxAdv;

    private final RecordSetUtil.RecordSet recordSet = new RecordSetUtil().getThreadNormalRecordSet();

    /**
     * 添加基础类型的特殊数据
     */
    private void addTypeDatas(GetUserRecommendTask.Result result) {
        if (result == null || result.getItems() == null) {
            return;
        }
        // Past 32 counted entries every fixed slot has been passed (the last ad sits at 29), so
        // nothing is inserted and the count stops growing.
        if (lastThreadCount > 32) {
            return;
        }
        int threadSize = result.getItems().size();
        int totalThreadSize = lastThreadCount + threadSize;
        if (advMap != null) {
            // A slot is filled when it lies after lastThreadCount and within totalThreadSize.
            // Example: a count of 10 and ten new threads give a total of 20; slot 11 goes to local
            // index 1 (total 21), slot 17 to index 7 (total 22), and slot 23 waits for a later
            // page.
            for (int index = 1; index < 6; index++) {
                int threadIndex = index * 6;
                int position = threadIndex - 1;
                if (lastThreadCount < position && totalThreadSize >= position) {
                    ThreadNormalData threadNormalData = advMap.get(threadIndex);
                    if (threadNormalData != null) {
                        result.getItems().add(position - lastThreadCount, threadNormalData);
                        totalThreadSize++;
                    }
                }
            }
        }
        // Taken after the ads so they enter lastThreadCount; the header and entries added below
        // are not counted.
        threadSize = result.getItems().size();
        int position = 0;
        try {
            if (lastThreadCount == 0 && mTopResult != null && mTopResult.getIntervalAll() != null && totalThreadSize > 0) {
                result.getItems().add(0, new HomeThreadHeader());
                // position shifts each later slot by one for every entry placed ahead of it in
                // this call.
                position++;
            }
            if (lastThreadCount < 3 && totalThreadSize >= 3 && mTopResult != null && mTopResult.getExperienceEntity() != null) {
                result.getItems().add(position + 3 - lastThreadCount, mTopResult.getExperienceEntity());
                position++;
                mTopResult.setExperienceEntity(null);
            }
            if (lastThreadCount < 9 && totalThreadSize >= 9 && parallaxAdv != null) {
                result.getItems().add(position + 9 - lastThreadCount, parallaxAdv);
                parallaxAdv = null;
            }
        } catch (Exception e) {
            // An out-of-range insert is logged, the remaining special entries are skipped, and the
            // count still advances.
            LoggerUtil.error(e);
        }
        lastThreadCount += threadSize;
    }

    private Result handleResponseData(final int currentPage, final boolean isRefresh, final GetUserRecommendTask.Result result) {
        Result datas = new Result();
        Items items;
        // Only the raw threads reach recordSet, before addTypeDatas inserts anything; a refresh
        // empties it first.
        if (result != null) {
            datas.setSuccess(result.isSuccess());
            datas.setLoadMore(!result.isNoMore());
            if (isRefresh) {
                recordSet.clear();
            }
            if (result.getItems() != null && !result.getItems().isEmpty()) {
                recordSet.addValuesRemoveDuplicate(result.getItems());
            }
        }
        if (currentPage <= 1 && isRefresh) {
            if ((null == result && (null == mTopResult || mTopResult.isEmpty()))) {
                items = null;
            } else {
                items = new Items();
                if (mTopResult != null && !mTopResult.isEmpty()) {
                    if (mTopResult.getBannerData() != null && mTopResult.getBannerData().getListdata() != null) {
                        // A single banner entry that is an ad is shown alone; otherwise the whole
                        // banner block is added, with a divider only when hot tags are absent.
                        if (mTopResult.getBannerData().getListdata().size() == 1) {
                            final BannerBean listdataBean = (BannerBean) mTopResult.getBannerData().getListdata().get(0);
                            if (listdataBean.isAdv()) {
                                items.add(listdataBean);
                            } else {
                                mTopResult.getBannerData().setHasDivider(mTopResult.getHotTags() == null);
                                items.add(mTopResult.getBannerData());
                            }
                        } else {
                            mTopResult.getBannerData().setHasDivider(mTopResult.getHotTags() == null);
                            items.add(mTopResult.getBannerData());
                        }
                    }
                    HomeHotTagDatas hotTagDatas = mTopResult.getHotTags();
                    if (hotTagDatas != null) {
                        // Hot tags get a divider when no apply list follows, and bottom padding
                        // also when the apply list is a SecondFindTwoLess.
                        hotTagDatas.setHasDivider(result == null || result.getApplyList() == null);
                        hotTagDatas.setBottomPadding(result == null || result.getApplyList() == null
                                || result.getApplyList() instanceof SecondFindTwoLess);
                        items.add(mTopResult.getHotTags());
                    }
                }
                if (result != null && result.getApplyList() != null) {
                    items.add(result.getApplyList());
                }
                if (mTopResult != null && !mTopResult.isEmpty() && mTopResult.getIntervalAll() != null) {
                    items.add(mTopResult.getIntervalAll());
                }
                lastThreadCount = 0;
                if (result != null) {
                    advMap = result.getAdvMap();
                    parallaxAdv = result.getParallaxAdv();
                    if (result.getItems() != null) {
                        addTypeDatas(result);
                        items.addAll(result.getItems());
                    }
                }
            }
        } else if (result != null) {
            items = new Items();
            if (result.getItems() != null) {
                addTypeDatas(result);
                items.addAll(result.getItems());
            }
        } else {
            items = null;
        }
        datas.setItems(items);
        return datas;
    }

    public Single<Result> getData(final int currentPage, final boolean isRefresh) {
        if (currentPage <= 1 && isRefresh) {
            final GetCityIndexTask cityIndexTask = new GetCityIndexTask();
            // zip emits only after both requests succeed; mTopResult is set before
            // handleResponseData so the header items use the fresh city data. The city task gets
            // true only for page 0.
            return Single.zip(cityIndexTask.getData(currentPage == 0), new GetUserRecommendTask().getData(currentPage, isRefresh), (result1, result2) -> {
                mTopResult = result1;
                return handleResponseData(currentPage, isRefresh, result2);
            }).subscribeOn(Schedulers.io());
        } 
        // Other pages reuse the stored mTopResult and the running count.
        return new GetUserRecommendTask().getData(currentPage, isRefresh).map(result -> handleResponseData(currentPage, isRefresh, result));
    }
}
