/*
 * Fetches, filters, caches and preloads the city-specific loading-screen ads. getLoadingAdv
 * requests ads for the current city on the io scheduler. It drops entries that are null, have no
 * html or fall outside their begin/end window, prepares the rest and writes the result to shared
 * preferences as JSON. getCacheAdvData reads that JSON back and filters it by time again.
 * preLoadAdvData saves any .mp4 media that is not already on disk, clears the cache when there is
 * nothing to show, and getLink and checkLoadingAdv read one entry at display time.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.LoadingAdvRequestData;
import com.elrimex.elrimex.communication.data.LoadingAdvResponseData;
import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.SplashAdvListEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class LoadingHelper {

    public static Single<LoadingAdvResponseData> getLoadingAdv() {
        return Single.<LoadingAdvResponseData>create(emitter -> {
            ApiAccessor accessor = new ApiAccessor(App.instance);
            LoadingAdvRequestData requestData = new LoadingAdvRequestData();
            String city = AppContent.getCityName();
            // The advert id is built from the city name, so each city requests its own slot; the
            // same city is also sent on its own as the domain city.
            String cityString = "m_" + city + "_login_threadbutton_adv_640x960_3_1";
            requestData.setAdvId(cityString);
            requestData.setDominCity(city);
            LoadingAdvResponseData responseData = (LoadingAdvResponseData) accessor.execute(requestData);
            // A null response becomes an empty object so subscribers still get onSuccess; it is
            // neither filtered nor saved, so the previous cache stays in place.
            if (responseData == null) {
                responseData = new LoadingAdvResponseData();
            } else {
                // An empty or missing list is emitted as it is, without touching the cache.
                if (responseData.getAdv_list() == null || responseData.getAdv_list().isEmpty()) {
                    emitter.onSuccess(responseData);
                    return;
                }
                int i = 0;
                while (i < responseData.getAdv_list().size()) {
                    SplashAdvListEntity temp = responseData.getAdv_list().get(i);
                    if (temp == null
                            || TextUtils.isEmpty(temp.getHtml())
                            || !CommonUtil.compareData(temp.getBeginTime(), temp.getEndTime())) {
                        // After a removal the later items shift down, so i is decremented and the
                        // ++i below brings it back to the same index; e.g. with [A, B, C] and A
                        // invalid, the list becomes [B, C] and B is checked next at index 0.
                        responseData.getAdv_list().remove(i);
                        --i;
                    } else {
                        // Only kept entries are prepared with dealPosAdvThreadEntity and
                        // addAdvInfo, so the saved JSON holds the prepared form.
                        responseData.getAdv_list().get(i).dealPosAdvThreadEntity(1, false);
                        responseData.getAdv_list().get(i).addAdvInfo();
                    }
                    ++i;
                }
                // If every entry was filtered out, saveAdvData writes nothing and the older cached
                // value remains.
                saveAdvData(responseData);
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    public static void preLoadAdvData(Activity activity, LoadingAdvResponseData data) {
        // With nothing to show the cached JSON is cleared, so getCacheAdvData will not return the
        // old ads.
        if (data == null || data.getAdv_list() == null || data.getAdv_list().isEmpty()) {
            clearAdvData();
            return;
        }
        // Any exception is logged and ends the loop, so the remaining entries are not preloaded.
        try {
            File file = new File(AppPath.ADV_PICTURE_SAVE);
            if (!file.exists()) {
                file.mkdirs();
            }
            for (int i = 0; i < data.getAdv_list().size(); i++) {
                SplashAdvListEntity temp = data.getAdv_list().get(i);
                if (!temp.getAdvInfoList().isEmpty()) {
                    for (int j = 0; j < temp.getAdvInfoList().size(); j++) {
                        uploadImgOrVideo(activity, temp.getAdvInfoList().get(j).getImage());
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * True only for a non-null entry with at least one advert info whose begin and end times pass
     * CommonUtil.compareData.
     */
    public static boolean checkLoadingAdv(SplashAdvListEntity advData) {
        if (advData == null || advData.getAdvInfoList().size() == 0) {
            return false;
        } else {
            return CommonUtil.compareData(advData.getBeginTime(), advData.getEndTime());
        }
    }

    private static void saveAdvData(LoadingAdvResponseData advData) {
        if (advData == null || advData.getAdv_list() == null || advData.getAdv_list().isEmpty()) {
            return;
        }
        try {
            SpUtil.editor().putString("KEY_LOADING_ADV_DATA", GsonUtil.getGson().toJson(advData)).apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public static void clearAdvData() {
        try {
            SpUtil.editor().putString("KEY_LOADING_ADV_DATA", "").apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public static LoadingAdvResponseData getCacheAdvData() {
        // Elder and teenage modes get no cached ads at all.
        if (ElderSetting.isOpen() || TeenageSetting.isOpen()) return null;

        try {
            String result = SpUtil.get("KEY_LOADING_ADV_DATA");
            LoadingAdvResponseData responseData = GsonUtil.getGson().fromJson(result, LoadingAdvResponseData.class);
            // Entries are filtered by time again because the window may have closed since saving,
            // using the same step-back removal as getLoadingAdv; a list emptied by this is still
            // returned.
            if (responseData != null && responseData.getAdv_list() != null) {
                int i = 0;
                while (i < responseData.getAdv_list().size()) {
                    AdvListEntity temp = (AdvListEntity) responseData.getAdv_list().get(i);
                    if (temp == null || !CommonUtil.compareData(temp.getBeginTime(), temp.getEndTime())) {
                        responseData.getAdv_list().remove(i);
                        --i;
                    }
                    ++i;
                }
                return responseData;
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return null;
    }

    /**
     * Returns the stored id, or an empty string if reading throws.
     */
    public static String getShowAdvID() {
        try {
            String status = SpUtil.get("KEY_LOADING_ADV_SHOW_ID");
            return status;
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return "";
    }

    public static void setShowAdvID(String status) {
        try {
            SpUtil.editor().putString("KEY_LOADING_ADV_SHOW_ID", status).apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    private static void uploadImgOrVideo(Activity activity, String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        String fileName = FileUtil.getFileFullNameByUrl(imgPath);
        // Only paths ending in .mp4 are saved; a file that is missing or zero-length in the advert
        // folder is fetched again, while an existing one is reused.
        if (imgPath.endsWith(".mp4")) {
            File file = new File(AppPath.ADV_PICTURE_SAVE, fileName);
            if (!file.exists() || file.length() <= 0) {
                CommonUtil.saveVideo(activity, imgPath);
            }
        }
    }

    /**
     * Returns the link of the advert info at showAdvPos, or an empty string when the entry fails
     * checkLoadingAdv, the index is past the end or the item is null.
     */
    public static String getLink(SplashAdvListEntity threadEntity, int showAdvPos) {
        if (!LoadingHelper.checkLoadingAdv(threadEntity) || showAdvPos >= threadEntity.getAdvInfoList().size()
                || threadEntity.getAdvInfoList().get(showAdvPos) == null) {
            return "";
        }
        return threadEntity.getAdvInfoList().get(showAdvPos).getLink();
    }
}
