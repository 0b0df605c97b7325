/*
 * Loads the configuration of one forum section, identified by fid, and turns it into optional
 * screen blocks: a banner carousel, app portal entries, a thread-list filter header, activity
 * albums, a picture grid, recommended merchants, hot tags, tag configuration, and a
 * SecondOtherData holding ad ids and layer and publish settings. getData makes one blocking API
 * call inside a Single and fills a Result. Each block is set only when its list has content and
 * the server's check flag enables it; otherwise it stays null. getPic_turn_list maps carousel
 * albums to banner beans. A missing response gives a Result with success false and every block
 * null.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.communication.data.GetSecondlouRequestData;
import com.elrimex.elrimex.communication.data.GetSecondlouResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.AppPortalInfo;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.HomeExperienceEntity;
import com.elrimex.elrimex.model.HomeHotTag;
import com.elrimex.elrimex.model.HomeHotTagDatas;
import com.elrimex.elrimex.model.ReMerchantData;
import com.elrimex.elrimex.model.ReMerchantInfoBean;
import com.elrimex.elrimex.model.SecondFindData;
import com.elrimex.elrimex.model.SecondLouHotTag;
import com.elrimex.elrimex.model.SecondLouPicData;
import com.elrimex.elrimex.model.SecondLouPicListData;
import com.elrimex.elrimex.model.SecondLouTagData;
import com.elrimex.elrimex.model.SecondOtherData;
import com.elrimex.elrimex.model.SecondThreadHeader;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GetUserSecondIndexTask {
  /**
   * Only success has a setter; getData assigns every other field directly, and any block it skips
   * stays null.
   */
  public static class Result{
    private boolean success = false;
    public boolean isSuccess() {
      return success;
    }
    public void setSuccess(boolean success) {
      this.success = success;
    }
    
    private SecondFindData findData;
    public SecondFindData getFindData() {
      return findData;
    }
    
    private ReMerchantData reMerchantData;
    public ReMerchantData getReMerchantData() {
      return reMerchantData;
    }
    
    private SecondLouPicListData secondLouPicListData;
    public SecondLouPicListData getSecondLouPicListData() {
      return secondLouPicListData;
    }
    
    private SecondThreadHeader threadHeader;
    public SecondThreadHeader getThreadHeader() {
      return threadHeader;
    }
    
    private SecondOtherData otherData;
    public SecondOtherData getOtherData() {
      return otherData;
    }
    
    private HomeHotTagDatas hotTagDatas;
    public HomeHotTagDatas getHotTagDatas() {
      return hotTagDatas;
    }
    
    private HomeExperienceEntity experienceEntity;
    public HomeExperienceEntity getExperienceEntity() {
      return experienceEntity;
    }
    
    private HomeBanner homeBanner;
    public HomeBanner getHomeBanner() {
      return homeBanner;
    }
    
    private SecondLouTagData tagData;
    public SecondLouTagData getTagData() {
      return tagData;
    }
 
  }
  
  /**
   * No scheduler is applied here, so the blocking API call runs on whichever thread subscribes
   * unless the caller adds subscribeOn.
   */
  public static Single<Result> getData(final String fid){
      return Single
              .create(new SingleOnSubscribe<Result>() {
                          @Override
                          public void subscribe(SingleEmitter<Result> e) throws Exception {
                              ApiAccessor accessor = new ApiAccessor(App.instance);
                              // Exception messages are turned off for this accessor, so a failed
                              // call shows up only as a null response.
                              accessor.setShowExceptionMessage(false);
                              GetSecondlouRequestData gsrequestData = new GetSecondlouRequestData(
                                      fid);
                              GetSecondlouResponseData gsResponseData = (GetSecondlouResponseData) accessor
                                      .execute(gsrequestData);
                              Result resultSS = new Result();
                              if (gsResponseData != null) {
                                  GetSecondlouResponseData.Configinfo data = gsResponseData.getConfig_info();
                                  List<BannerBean> pic_turn_list = getPic_turn_list(gsResponseData
                                          .getConfig_info().getPic_turn_list());
                                  // The carousel is built only when it has at least one banner and
                                  // lunbo_check is 1.
                                  if (pic_turn_list != null && pic_turn_list.size() > 0
                                          && gsResponseData.getConfig_info().getLunbo_check() == 1) {
                                      resultSS.homeBanner = new HomeBanner(pic_turn_list);
                                  }
                                  List<AppPortalInfo> app_portal_info = gsResponseData
                                          .getConfig_info().getApp_portal_info();
                                  if (app_portal_info != null && app_portal_info.size() > 0
                                          && gsResponseData.getConfig_info().getApp_portal_check() == 1) {
                                      // Entries whose display value is 2 are removed from the
                                      // response's own list before the portal block is built. The
                                      // portal block is built only when the list had entries and
                                      // app_portal_check is 1, even if every entry is then
                                      // removed.
                                      Iterator<AppPortalInfo> removeIterator = app_portal_info.iterator();
                                      while (removeIterator.hasNext()) {
                                          if (2 == removeIterator.next().getApp_portal_display()) {
                                              removeIterator.remove();
                                          }
                                      }
                                      resultSS.findData = SecondFindData.getInstance(app_portal_info);
                                  }

                                  // 新频道帖子列表显示筛选信息
                                  List<GetSecondlouResponseData.Configinfo.FilterpfInfoBean> filterpf_info = gsResponseData
                                          .getConfig_info().getFilterpf_info();
                                  String nav_name = gsResponseData.getConfig_info().getNav_name();
                                  String filter_content = gsResponseData.getConfig_info()
                                          .getFilter_content();
                                  // The filter header needs filter entries and post_flow_check 1.
                                  // Post_flow_type 1 also needs the waterfall show check set to 1;
                                  // for example, type 1 with that check at 0 gets no header, while
                                  // type 2 gets one regardless.
                                  if (filterpf_info != null
                                          && filterpf_info.size() > 0
                                          && gsResponseData.getConfig_info().getPost_flow_check() == 1
                                          && (gsResponseData.getConfig_info().getPost_flow_type() != 1 ||
                                          gsResponseData.getConfig_info().getPost_waterfalls_flow_show_check() == 1)) {
                                      SecondThreadHeader header = new SecondThreadHeader();
                                      // Nav name and filter content are copied only when present,
                                      // leaving the header's own values otherwise.
                                      if (nav_name != null) {
                                          header.setNav_name(nav_name);
                                      }
                                      if (filter_content != null) {
                                          header.setFilter_content(filter_content);
                                      }
                                      header.setFilterpf_infos(filterpf_info);
                                      resultSS.threadHeader = header;
                                  }
                                  // 论坛经历
                                  List<AlbumInfo> activity_list = gsResponseData.getConfig_info()
                                          .getActivity_list();
                                  // Nulls are removed first, so the size check and the loop below
                                  // see only real albums.
                                  if (activity_list != null) {
                                      activity_list.removeAll(Collections.singleton(null));
                                  }
                                  // Activity albums appear only when at least one remains and
                                  // activity_check is 1.
                                  if (activity_list != null && activity_list.size() > 0
                                          && gsResponseData.getConfig_info().getActivity_check() == 1) {
                                      String size = "m640x";
                                      List<AlbumInfo> dataList = new ArrayList<AlbumInfo>();
                                      // Takes at most the first three albums. Each album's first
                                      // picture URL is rewritten in place to the "m640x" size
                                      // through CommonUtil.imgToAtt3Size, so the response objects
                                      // themselves change.
                                      for (int j = 0; j < 3; j++) {
                                          if (j >= activity_list.size()) {
                                              break;
                                          }
                                          AlbumInfo albumInfo = activity_list.get(j);
                                          String url = albumInfo.getFirst_pic_url();
                                          String imageurl = CommonUtil.imgToAtt3Size(url, size);
                                          albumInfo.setFirst_pic_url(imageurl);
                                          dataList.add(albumInfo);
                                      }
                                      // The board id defaults to 0 if reading it throws, so the
                                      // album block is still built.
                                      long activity_bid = 0;
                                      try {
                                          activity_bid = gsResponseData.getConfig_info().getActivity_bid();
                                      } catch (Exception ex) {
                                          LoggerUtil.error(ex);
                                      }
                                      if (dataList.size() > 0) {
                                          // The cast holds because dataList was created as an
                                          // ArrayList above.
                                          resultSS.experienceEntity = new HomeExperienceEntity((ArrayList<AlbumInfo>) dataList,
                                                  activity_bid);
                                      }
                                  }

                                  ArrayList<SecondLouPicData> pic_position_info = gsResponseData
                                          .getConfig_info().getPic_position_info();
                                  // The picture grid needs at least one picture and
                                  // pic_position_check 1. It copies the nav text, right-side text,
                                  // right link and template from the same config.
                                  if (pic_position_info != null && pic_position_info.size() > 0
                                          && gsResponseData.getConfig_info().getPic_position_check() == 1) {
                                      SecondLouPicListData secondLouPicList = new SecondLouPicListData();
                                      secondLouPicList.setPic_list(pic_position_info);
                                      secondLouPicList.setPic_nav_content(data.getPic_nav_content());
                                      secondLouPicList
                                              .setPic_right_default_content(data.getPic_right_default_content());
                                      secondLouPicList.setPic_right_link(data.getPic_right_link());
                                      secondLouPicList.setPicTemplate(data.getPic_template());
                                      resultSS.secondLouPicListData = secondLouPicList;
                                  }
                                  // The merchant block needs a positive check value and a non-null
                                  // list. After nulls are removed it is built only if entries
                                  // remain, and each logo URL is rewritten in place to the "m640x"
                                  // size first.
                                  if (data.getRe_merchant_check() > 0 && data.getRe_merchant_info() != null) {
                                      data.getRe_merchant_info().removeAll(Collections.singleton(null));
                                      if (!data.getRe_merchant_info().isEmpty()) {
                                          for (ReMerchantInfoBean bean : data.getRe_merchant_info()) {
                                              bean.setLogo_url(CommonUtil.imgToAtt3Size(bean.getLogo_url(), "m640x"));
                                          }
                                          resultSS.reMerchantData = new ReMerchantData()
                                                  .setNavContent(data.getRe_merchant_nav_content())
                                                  .setRightContent(data.getRe_merchant_right_default_content())
                                                  .setRightLink(data.getRe_merchant_right_link())
                                                  .setReMerchants(data.getRe_merchant_info())
                                                  .setIndustry_category_id(data.getIndustry_category_id());
                                      }
                                  }
                                  // Hot tags need a nonzero topic check and a non-empty topic
                                  // list. Null tags and tags without a name are dropped, and the
                                  // block is set only if at least one tag survives.
                                  if (data.getTopic_check()!=0&&data.getTopic_info()!=null&&!data.getTopic_info().isEmpty()){
                                      ArrayList<HomeHotTag> homeHotTags = new ArrayList<>();
                                      for (SecondLouHotTag tag :data.getTopic_info()){
                                          if (tag!=null&&CommonUtil.isNotEmpty(tag.getName())){
                                              homeHotTags.add(new HomeHotTag(tag));
                                          }
                                      }
                                      if (homeHotTags.size()>0){
                                          HomeHotTagDatas homeHotTagDatas = new HomeHotTagDatas();
                                          homeHotTagDatas.setDatas(homeHotTags);
                                          resultSS.hotTagDatas = homeHotTagDatas;
                                      }
                                  }
                                  // Tag configuration is passed through unchanged whenever its
                                  // place value is nonzero and its list is non-empty.
                                  if (data.getTag_config_place()!=0&&data.getTag_config_list()!=null&&data.getTag_config_list().size()>0){
                                      SecondLouTagData tagData = new SecondLouTagData();
                                      tagData.setTag_config_place(data.getTag_config_place());
                                      tagData.setTag_config_list(data.getTag_config_list());
                                      resultSS.tagData = tagData;
                                  }

                                  String adv_one_id = gsResponseData.getConfig_info()
                                          .getAdv_one_id();
                                  String adv_two_id = gsResponseData.getConfig_info()
                                          .getAdv_two_id();
                                  String adv_three_id = gsResponseData.getConfig_info()
                                          .getAdv_three_id();
                                  String adv_four_id = gsResponseData.getConfig_info()
                                          .getAdv_four_id();
                                  String adv_five_id = gsResponseData.getConfig_info()
                                          .getAdv_five_id();
                                  if (adv_one_id.equals("")) {
                                      adv_one_id = "";
                                  }
                                  // Non-empty ids two to five are appended to id one, each after a
                                  // comma. For example, "a", "", "b", "", "" gives "a,b", which
                                  // ends up as the aids of otherData.
                                  if (!adv_two_id.equals("")) {
                                      adv_one_id = adv_one_id + ","
                                              + adv_two_id;
                                  }
                                  if (!adv_three_id.equals("")) {
                                      adv_one_id = adv_one_id + ","
                                              + adv_three_id;
                                  }
                                  if (!adv_four_id.equals("")) {
                                      adv_one_id = adv_one_id + ","
                                              + adv_four_id;
                                  }
                                  if (!adv_five_id.equals("")) {
                                      adv_one_id = adv_one_id + ","
                                              + adv_five_id;
                                  }

                                  String sec_name = gsResponseData.getSec_name();
                                  String bottom_layer_url = gsResponseData.getConfig_info().getBottom_layer_url();

                                  // otherData is built for every non-null response, without any
                                  // check flag. Null sec_name and bottom_layer_url leave the
                                  // object's own values, and the other settings are copied as they
                                  // are.
                                  SecondOtherData otherData = new SecondOtherData();
                                  if (sec_name != null) {
                                      otherData.setSec_name(sec_name);
                                  }
                                  otherData.setAids(adv_one_id);
                                  otherData.setBottom_layer_check(gsResponseData.getConfig_info().getBottom_layer_check());
                                  if (bottom_layer_url != null) {
                                      otherData.setBottom_layer_url(bottom_layer_url);
                                  }
                                  otherData.setPost_flow_type(gsResponseData.getConfig_info().getPost_flow_type());
                                  otherData.setPost_flow_check(gsResponseData.getConfig_info().getPost_flow_check());

                                  otherData.setDefaule_publish_id(gsResponseData.getConfig_info().getDefaule_publish_id());
                                  otherData.setDefaule_publish_name(gsResponseData.getConfig_info().getDefaule_publish_name());
                                  otherData.setDefaule_publish_city_name(gsResponseData.getConfig_info().getDefaule_publish_city_name());
                                  otherData.setDefaule_publish_type(gsResponseData.getConfig_info().getDefaule_publish_type());
                                  otherData.setDefaule_publish_link(gsResponseData.getConfig_info().getDefaule_publish_link());

                                  otherData.setRightLayerCheck(gsResponseData.getConfig_info().getRight_layer_check());
                                  otherData.setRightLayerLogoUrl(gsResponseData.getConfig_info().getRight_layer_logo_url());
                                  otherData.setRightLayerContentUrl(gsResponseData.getConfig_info().getRight_layer_content_url());
                                  otherData.setNew_recommend_check(gsResponseData.getConfig_info().getNew_recommend_check());
                                  otherData.setPost_flow_stick_check(gsResponseData.getConfig_info().getPost_flow_stick_check());
                                  resultSS.otherData = otherData;
                                  // Success is set only here, after every block has been
                                  // attempted; a null response leaves it false.
                                  resultSS.setSuccess(true);
                              }
                              // Always emits a Result, even for a null response, so subscribers
                              // tell failure from data by isSuccess.
                              e.onSuccess(resultSS);
                          }
                      }
              );
     }

    /**
     * Converts carousel albums into banner beans, copying the picture URL, show URL, subject, tid
     * and fid in order.
     */
    public static List<BannerBean> getPic_turn_list(List<AlbumInfo> result) {
        // Null or empty input returns null rather than an empty list; the caller checks for both.
        if (result == null || result.size() == 0) {
            return null;
        }
        List<BannerBean> bannerList = new ArrayList<BannerBean>();
        // An exception on any album is logged and stops the loop, and the beans built so far are
        // still returned. A null album therefore cuts the list short at that point.
        try {
            for (int i = 0; i < result.size(); i++) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setImageurl(result.get(i).getFirst_pic_url());
                bannerBean.setUrl(result.get(i).getShow_url());
                bannerBean.setSubject(result.get(i).getSubject());
                bannerBean.setTid(result.get(i).getTid());
                bannerBean.setFid(result.get(i).getFid());
                bannerList.add(bannerBean);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return bannerList;
    }

}
