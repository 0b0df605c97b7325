/*
 * Builds the education channel configuration for the "edu2" section as a Single, from either the
 * locally cached JSON or a fresh API request whose result is written back to the cache. The raw
 * response is then reduced to banners, up to three activity albums, portal info, the section id
 * and a comma-joined ad id list. The Single always succeeds: a missing or unreadable response
 * yields a configuration on which setSuccess(true) was never called. getPic_turn_list converts the
 * raw carousel entries into banner beans.
 */
package com.elrimex.elrimex.task;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.communication.data.GetSecondlouRequestData;
import com.elrimex.elrimex.communication.data.GetSecondlouResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.HomeExperienceEntity;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.PageDataCacheUtil;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取教育频道配置
 */
public class GetEduConfigTask {
    public static Single<SecondLouConfiguration> getData(boolean isCache) {

        return Single.create(emitter -> {
            GetSecondlouResponseData mResponseData = null;
            // The cache path reads the entry stored under "edu2"/"SecondLou_eduConfig"; any read
            // or parse exception is logged and leaves the response null.
            if (isCache) {
                try {
                    String result = PageDataCacheUtil.getCityCacheData("edu2", "SecondLou_eduConfig");
                    Type type = new TypeToken<GetSecondlouResponseData>() {
                    }.getType();
                    mResponseData = GsonUtil.getGson().fromJson(result, type);
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            } else {
                ApiAccessor accessor = new ApiAccessor(App.instance);
                accessor.setShowExceptionMessage(false);
                IRequestData requestData = new GetSecondlouRequestData("edu2");
                mResponseData = (GetSecondlouResponseData) accessor.execute(requestData);
                if (mResponseData != null) {
                    // Only non-null responses are written, keyed by the current city name, so a
                    // failed request leaves the earlier cache entry untouched.
                    PageDataCacheUtil.cacheData(AppContent.getCityName(), "edu2", "SecondLou_eduConfig", GsonUtil.getGson().toJson(mResponseData));
                }
            }
            final SecondLouConfiguration configuration = new SecondLouConfiguration();
            if (mResponseData != null) {
                configuration.setSuccess(true);
                // Banners are built only when config_info exists; getPic_turn_list returns null
                // for a null or empty carousel list.
                List<BannerBean> bannerBeen = mResponseData.getConfig_info() == null ? null : getPic_turn_list(mResponseData.getConfig_info().getPic_turn_list());
                // The banner is set only when the converted list is non-empty and lunbo_check
                // equals 1.
                if (bannerBeen != null && bannerBeen.size() > 0 && mResponseData.getConfig_info().getLunbo_check() == 1) {
                    configuration.setHomeBanner(new HomeBanner(bannerBeen));
                }
                configuration.setSecondId(mResponseData.getSec_name());
                if (mResponseData.getConfig_info() != null) {
                    GetSecondlouResponseData.Configinfo configinfo = mResponseData.getConfig_info();
                    configuration.setAppPortalInfos(configinfo.getApp_portal_info());
                    List<AlbumInfo> albumInfos = configinfo.getActivity_list();
                    if (albumInfos != null) {
                        // Null entries are removed before the size check and indexing below, so
                        // get(i) never yields null.
                        albumInfos.removeAll(Collections.singleton(null));
                    }
                    if (albumInfos != null && albumInfos.size() > 0 && configinfo.getActivity_check() == 1) {
                        List<AlbumInfo> albumInfoList = new ArrayList<>();
                        // Takes at most the first three albums: five albums give three, and two
                        // give two. Each album's first picture URL is rewritten to the "m640x"
                        // size in place, which also changes the response's own list.
                        for (int i = 0; i < 3 && i < albumInfos.size(); i++) {
                            AlbumInfo albumInfo = albumInfos.get(i);
                            String pic = CommonUtil.imgToAtt3Size(albumInfo.getFirst_pic_url(), "m640x");
                            albumInfo.setFirst_pic_url(pic);
                            albumInfoList.add(albumInfo);
                        }
                        if (albumInfoList.size() > 0) {
                            long activity_bid = 0;
                            try {
                                // If reading activity_bid throws, the error is logged and 0 is
                                // used.
                                activity_bid = configinfo.getActivity_bid();
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                            configuration.setExperienceEntity(new HomeExperienceEntity((ArrayList<AlbumInfo>) albumInfoList, activity_bid));
                        }
                    }
                    // Non-empty ad ids are joined in order one to five. A comma is written before
                    // every id from slot two on, so one "12", two empty and three "34" give
                    // "12,34".
                    StringBuffer diary_adv_id = new StringBuffer();
                    if (CommonUtil.isNotEmpty(configinfo.getAdv_one_id())) {
                        diary_adv_id.append(configinfo.getAdv_one_id());
                    }
                    if (CommonUtil.isNotEmpty(configinfo.getAdv_two_id())) {
                        diary_adv_id.append(",");
                        diary_adv_id.append(configinfo.getAdv_two_id());
                    }
                    if (CommonUtil.isNotEmpty(configinfo.getAdv_three_id())) {
                        diary_adv_id.append(",");
                        diary_adv_id.append(configinfo.getAdv_three_id());
                    }
                    if (CommonUtil.isNotEmpty(configinfo.getAdv_four_id())) {
                        diary_adv_id.append(",");
                        diary_adv_id.append(configinfo.getAdv_four_id());
                    }
                    if (CommonUtil.isNotEmpty(configinfo.getAdv_five_id())) {
                        diary_adv_id.append(",");
                        diary_adv_id.append(configinfo.getAdv_five_id());
                    }
                    if (diary_adv_id.length() > 0) {
                        // Blanks are stripped through CommonUtil.replaceBlank, and aids is set
                        // only when at least one id was present.
                        configuration.setAids(CommonUtil.replaceBlank(diary_adv_id.toString()));
                    }
                }
            }
            // Emitted even when nothing was loaded; subscribers tell the cases apart by the
            // success flag.
            emitter.onSuccess(configuration);
        });
    }

    /**
     * @MethodName : getPic_turn_list
     * @Description : 获取轮播图对象
     */
    private static List<BannerBean> getPic_turn_list(List<AlbumInfo> result) {
        // Returns null for null or empty input. Otherwise it copies the image, URL, subject, tid
        // and fid of each album into a BannerBean, replacing "/120x120/" in the image URL with
        // "/no/".
        if (result == null || result.size() == 0) {
            return null;
        }
        List<BannerBean> bannerBeen = new ArrayList<>();
        try {
            for (int i = 0; i < result.size(); i++) {
                BannerBean bean = new BannerBean();
                bean.setImageurl(result.get(i).getFirst_pic_url().replace("/120x120/", "/no/"));
                bean.setUrl(result.get(i).getShow_url());
                bean.setSubject(result.get(i).getSubject());
                bean.setTid(result.get(i).getTid());
                bean.setFid(result.get(i).getFid());
                bannerBeen.add(bean);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return bannerBeen;
    }
}
