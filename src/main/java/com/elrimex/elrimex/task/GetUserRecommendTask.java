/*
 * Builds one page of the recommended-thread feed for the current city as display items, optionally
 * led by up to three top threads, together with position-keyed ads, a parallax ad and an
 * apply-entry block. getData wraps request in an RxJava Single on the IO scheduler. request picks
 * cache or network by page, saves a fresh page-1 response per city in shared preferences, and then
 * turns the response into a Result through addTopThread, parseAdvData and getApplyList. Page 0
 * reads only the cache, while page 1 and above call the API, and page 1 can fall back to the
 * cache.
 */
package com.elrimex.elrimex.task;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.UserRecomIndexRequestData;
import com.elrimex.elrimex.communication.data.UserRecomIndexResponseData;
import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AppPortalInfo;
import com.elrimex.elrimex.model.HomeApplyItem;
import com.elrimex.elrimex.model.SecondFindData;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.ThreadSingleImgData;
import com.elrimex.elrimex.model.ThreadTopData;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.drakeet.multitype.Items;

import org.json.JSONArray;

public class GetUserRecommendTask {
  /**
   * Number of threads requested per page; it is sent with every network request.
   */
  private final int perPage = 12;
  
  /**
   * Filled directly by request through field writes. Any field it does not set keeps its default,
   * so advMap, parallaxAdv and applyList may be null and success false.
   */
  public class Result {
    private Items items = null;
    private Map<Integer, ThreadNormalData> advMap = null;
    public Map<Integer, ThreadNormalData> getAdvMap() {
      return advMap;
    }

    private AdvThreadEntity parallaxAdv = null;
    public AdvThreadEntity getParallaxAdv() {
      return parallaxAdv;
    }

    /**
     * True only when the data came from the network; a result built from the cache has items but
     * success false.
     */
    private boolean success = false;
    public boolean isSuccess() {
      return success;
    }
    
    private boolean noMore = false;
    public boolean isNoMore() {
      return noMore;
    }
    
    
    private SecondFindData applyList;
    public SecondFindData getApplyList() {
      return applyList;
    }
    
    public Items getItems() {
      return items;
    }
  }
  
  /**
   * request runs synchronously inside the subscription on the IO scheduler, and any exception it
   * throws reaches the subscriber as an error. The cache flag is only consulted for page 1.
   */
  public Single<Result> getData(final int page, final boolean cache) {
    return Single.create((SingleEmitter<Result> emitter) -> emitter.onSuccess(request(page, cache)))
        .subscribeOn(Schedulers.io());
  }
  
  private Result request(final int page, final boolean cache) {
    Gson gson = GsonUtil.getGson();
    final String cityName = AppContent.getCityName();
    // The key includes the city name, so each city keeps its own cached first page.
    final String keyRecommendThread = "KEY_RECOMMEND_THREAD".concat(cityName);
    UserRecomIndexResponseData result = null;
    boolean isCache = false;
    // Page 0 is a cache-only load with no network call, used to show stored content before page 1
    // arrives.
    if (page == 0) {
      result = getCacheData(keyRecommendThread);
      isCache = true;
    } else {
      Accessor accessor = ApiAccessor.getAccessor();
      UserRecomIndexRequestData request = new UserRecomIndexRequestData();
      request.setPerPage(perPage);
      request.setPage(page);
      // Ad ids go only with the first network page, and only while the elder setting is off. The
      // string gets six ids: the first ends in "_10", and the loop adds five more ending in i * 6,
      // that is 6, 12, 18, 24 and 30.
      if ((page == 1) && !ElderSetting.isOpen()) {
        StringBuilder advIds = new StringBuilder();
        String advSplit = "m_";
        String adv1Init = "_app_100_threadbutton_adv_750x852_10";
        String advSplit1 = "_app_100_threadbutton_adv_710x284_";
        int adv1;
        advIds.append(advSplit);
        advIds.append(cityName);
        advIds.append(adv1Init);
        for(int i = 1; i < 6; i++) {
          adv1 = i * 6;
          // The builder already holds the first id, so this is true on every pass and each later
          // id is preceded by a comma.
          if(advIds.length() > 0)
            advIds.append(",");
          advIds.append(advSplit);
          advIds.append(cityName);
          advIds.append(advSplit1);
          advIds.append(adv1);
        }
        request.setAdvids(advIds.toString());
      }
      result = (UserRecomIndexResponseData) accessor.execute(request);
      // Only a successful page-1 response replaces the cache, so a failed request leaves the last
      // good copy in place.
      if ((page == 1) && (result != null)) {
        SpUtil.editor().putString(keyRecommendThread, gson.toJson(result))
            .apply();
      }
      // Falls back to the stored page only for page 1 and only when the caller asked for it; the
      // result is then marked as cached.
      if (result == null && page == 1 && cache) {
        result = getCacheData(keyRecommendThread);
        isCache = true;
      }
    }
    
    Result returnResult = new Result();
    if(result != null) {
      // Removes null entries in place, so the item loop and the statistics loop below never
      // receive a null thread.
      result.getRec_thread_list().removeAll(Collections.singleton(null));
      returnResult.success = !isCache;
      returnResult.items = new Items();
      //设置置顶信息、广告信息
      if(page <= 1) {
        addTopThread(returnResult.items, result);
        parseAdvData(returnResult, result);
      }
      for (RecThreadListEntity recThreadList : result.getRec_thread_list()) {
        returnResult.items.add(ThreadNormalData.getInstance(recThreadList));
      }
      
      //热门推荐位
      returnResult.applyList = getApplyList(result);
      
      // For example, max_page 3 gives noMore false on page 2 and true on page 3.
      returnResult.noMore = !(result.getMax_page() > page);
      //statistics
      if(page > 0) {
        StringBuffer recSouce = new StringBuffer();
        for(int i=0;i<result.getRec_thread_list().size();i++) {
          RecThreadListEntity list = result.getRec_thread_list().get(i);
          if(list != null) {
            String city = list.getCityname();
            if(TextUtils.isEmpty(city)) {
              city = cityName;
            }
            if(recSouce.length() == 0) {
              recSouce.append("400849_0_");
            } else 
              recSouce.append("#");
            recSouce.append(city);
            recSouce.append("-");
            recSouce.append(list.getFid());
            recSouce.append("-");
            recSouce.append(list.getTid());
            recSouce.append("-");
            recSouce.append(list.getRecommend_source_type());
            recSouce.append("-");
            recSouce.append(list.getRecommend_show_type());
          }
        }
        CommonUtil.setStatistics(recSouce.toString()); 
      }
    }
    return returnResult;
  }
  
  /**
   * Returns null when nothing is stored or when parsing fails, because every exception is
   * swallowed.
   */
  private UserRecomIndexResponseData getCacheData(String key) {
    Gson gson = GsonUtil.getGson();
    UserRecomIndexResponseData result = null;
    try {
      result = gson.fromJson(SpUtil.get(key), UserRecomIndexResponseData.class);
    } catch (Exception e) {
    }
    return result;
  }
  
  /**
   * Returns null unless apply is 1 and at least two non-null items remain after filtering, so a
   * single usable item produces no block.
   */
  private SecondFindData getApplyList(
          UserRecomIndexResponseData resultData) {
      SecondFindData result = null;
      if (resultData.getApply() == 1 && resultData.getApply_list() != null 
              && !resultData.getApply_list().isEmpty()) {
          List<AppPortalInfo> infoList = new ArrayList<>();
          for (HomeApplyItem item : resultData.getApply_list()) {
              if (item != null) {
                  infoList.add(new AppPortalInfo(item));
              }
          }
          if (infoList.size() > 1) {
              result = SecondFindData.getInstance(infoList);
          }
      }
      return result;
  }

  /**
   * Fills returnResult.parallaxAdv and advMap from the response's ad slots. advMap stays null when
   * no slot yields an ad.
   */
  private void parseAdvData(Result returnResult, UserRecomIndexResponseData result) {
    List<AdvListEntity> advList = result.getAdv_list();
    Random rand = new Random();
    Map<Integer,ThreadNormalData> advMap = new HashMap<Integer,ThreadNormalData>();
    for (int i=0; i<advList.size(); i++) {
      boolean isLocal = advList.get(i).getAdFlag() == 0 ? true : false;
      String apphtml = advList.get(i).getApphtml();
      String advPlaceId = advList.get(i).getAdvPlaceId();
      // Slots without creative JSON or a placement id are skipped.
      if(!TextUtils.isEmpty(apphtml) && !TextUtils.isEmpty(advPlaceId)) {
        try {
          JSONArray advJsonList = new JSONArray(apphtml);
          if(advJsonList.length() > 0) {
            // One creative is picked at random from the slot's JSON array, so repeated loads can
            // show different ads.
            int rand_int = rand.nextInt(advJsonList.length());
            AdvThreadEntity advEntity = GsonUtil.getGson().fromJson(advJsonList.get(rand_int).toString(), AdvThreadEntity.class);   
            if(advEntity != null) {
              String[] advId = advPlaceId.split("_");
              // The number after the last underscore of the placement id picks the role. 10 means
              // the parallax ad, and any other number becomes the advMap key, so "..._710x284_12"
              // is stored under 12. A later slot with the same number replaces an earlier one, and
              // a non-numeric suffix throws and is logged below.
              Integer adSK = Integer.valueOf(advId[advId.length - 1]);
              if(adSK == 10) {
                //视差广告
                returnResult.parallaxAdv = advEntity;
              } else {
                // Show style 3 wraps the ad in a single-image item; every other style uses the
                // plain thread item.
                if (advEntity.getShowStyle() == 3) {
                    advMap.put(adSK, new ThreadSingleImgData(new ThreadNormalData(
                            advEntity, isLocal, advList.get(i).getClosable() == 1)));
                } else {
                    advMap.put(adSK, new ThreadNormalData(advEntity, isLocal,
                            advList.get(i).getClosable() == 1));
                }
              }
            }
          }
        } catch (Exception e) {
          // A failure affects only this slot; the remaining slots are still parsed.
          LoggerUtil.error(e);
        }
      }
    }
    if(!advMap.isEmpty()) {
      returnResult.advMap = advMap;
    }
  }
  
  /**
   * Adds at most the first three board threads and flags the last one added. With two threads,
   * index 1 is flagged; with five, only indices 0 to 2 are added and index 2 is flagged.
   */
  private void addTopThread(Items items, UserRecomIndexResponseData result) {
    if(result.getBoard_thread_list() == null) return;
    for (int j=0;j<result.getBoard_thread_list().size();j++) {
      if(j>2) break;
      ThreadTopData topList = new ThreadTopData(result.getBoard_thread_list().get(j));
      if(j == 2 || j == result.getBoard_thread_list().size()-1) {
        topList.setLastTop(true);
      }
      items.add(topList);
    }
  }
}
