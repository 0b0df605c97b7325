/*
 * Carries the data of one response as plain stored values: four top-level strings, a nested
 * Configinfo with many display settings, ids and lists, and a small FilterpfInfoBean type for the
 * entries of one of those lists. Nothing here computes anything. Callers read values through the
 * getters after the object has been populated and may replace values through the setters. Each
 * list field, and the nested config with its AppPortalInfoList, starts as an empty non-null
 * object, so a caller can iterate without a null check until a setter is handed null. Getters
 * return the stored objects themselves, not copies, so edits made through a returned list or
 * object change this response too.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.AppPortalInfoList;
import com.elrimex.elrimex.model.ReMerchantInfoBean;
import com.elrimex.elrimex.model.SecondLouHotTag;
import com.elrimex.elrimex.model.SecondLouPicData;
import com.elrimex.elrimex.model.SecondTagData;

import java.util.ArrayList;

/**
 * Extends JSONResponseData, so each instance also carries whatever state that base class defines
 * along with the fields declared here.
 */
public class GetSecondlouResponseData extends JSONResponseData {

    /**
     * These four strings stay null until their setters run, so code that shows or compares them
     * has to allow for null.
     */
    private String city_name;
    private String sec_id;
    private String sec_name;
    private String user_name;

    /**
     * Created together with the response, and this class has no setter for it, so every call to
     * getConfig_info returns this same instance, which is changed in place through its own
     * setters.
     */
    private Configinfo config_info = new Configinfo();

    public String getCity_name() {
        return this.city_name;
    }

    /**
     * Returns the live nested object rather than a copy, so a setting changed on the result stays
     * with this response for all later readers.
     */
    public Configinfo getConfig_info() {
        return this.config_info;
    }

    public String getSec_id() {
        return this.sec_id;
    }

    public String getSec_name() {
        return this.sec_name;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setSec_id(String sec_id) {
        this.sec_id = sec_id;
    }

    public void setSec_name(String sec_name) {
        this.sec_name = sec_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Groups the configuration values. Fields that are never set keep Java defaults, null for
     * strings and 0 for numbers, except industry_category_id, which starts at -1, and the lists
     * and app_portal_info, which start as empty objects.
     */
    public static class Configinfo {
        private String adv_five_id;
        private String adv_four_id;
        private String adv_one_id;
        private String adv_three_id;
        private String adv_two_id;
        /**
         * Like the other fields ending in _check, this is an int rather than a boolean, so any
         * integer stored through the setter is kept exactly as given.
         */
        private int app_portal_check;
        /**
         * Starts as an empty AppPortalInfoList instead of null, so getApp_portal_info returns an
         * object until setApp_portal_info stores null.
         */
        private AppPortalInfoList app_portal_info = new AppPortalInfoList();
        private int bottom_layer_check;
        private String bottom_layer_url;
        private String defaule_publish_city_name;
        private String defaule_publish_id;
        private String defaule_publish_link;
        private String defaule_publish_name;
        private int defaule_publish_type;
        private String filter_content;
        /**
         * Holds FilterpfInfoBean entries, the nested type at the end of this class. It starts
         * empty, so iterating it before it is populated simply does nothing.
         */
        private ArrayList<FilterpfInfoBean> filterpf_info = new ArrayList<>();
        /**
         * Starts at -1, not 0, so a value that was never set reads back as -1, and a stored id of
         * 0 stays distinguishable from the unset case.
         */
        private int industry_category_id = -1;
        /**
         * Kept as a long, while FilterpfInfoBean keeps its bid as a String, so code that compares
         * the two has to convert one of them.
         */
        private long lunbo_bid;
        private int lunbo_check;
        private String nav_name;
        private int new_recommend_check;
        private String pic_nav_content;
        private int pic_position_check;
        private ArrayList<SecondLouPicData> pic_position_info = new ArrayList<>();
        private String pic_right_default_content;
        private String pic_right_link;
        private int pic_template;
        private int post_flow_check;
        /**
         * This class has a getter but no setter for this field, so code using only the public
         * methods cannot change it from its default of 0.
         */
        private int post_flow_stick_check;
        private int post_flow_type;
        private int post_waterfalls_flow_show_check;
        private int re_merchant_check;
        private ArrayList<ReMerchantInfoBean> re_merchant_info = new ArrayList<>();
        private String re_merchant_nav_content;
        private String re_merchant_right_default_content;
        private String re_merchant_right_link;
        private int right_layer_check;
        private String right_layer_content_url;
        private String right_layer_logo_url;
        /**
         * Both AlbumInfo lists, like topic_info below, start empty and non-null. A setter replaces
         * the whole list reference rather than merging into the current one.
         */
        private ArrayList<AlbumInfo> pic_turn_list = new ArrayList<>();
        private ArrayList<AlbumInfo> activity_list = new ArrayList<>();
        private ArrayList<SecondLouHotTag> topic_info = new ArrayList<>();
        /**
         * The explicit 0 is the same value an int field gets by default.
         */
        private int topic_check = 0;
        /**
         * Read and written only as a long. No range check is applied to it.
         */
        private long activity_bid;
        private int activity_check;

        public long getActivity_bid() {
            return this.activity_bid;
        }

        public int getActivity_check() {
            return this.activity_check;
        }

        /**
         * Returns the stored list itself, so adding or removing entries on the result changes this
         * config directly.
         */
        public ArrayList<AlbumInfo> getActivity_list() {
            return this.activity_list;
        }

        public String getAdv_five_id() {
            return this.adv_five_id;
        }

        public String getAdv_four_id() {
            return this.adv_four_id;
        }

        public String getAdv_one_id() {
            return this.adv_one_id;
        }

        public String getAdv_three_id() {
            return this.adv_three_id;
        }

        public String getAdv_two_id() {
            return this.adv_two_id;
        }

        public int getApp_portal_check() {
            return this.app_portal_check;
        }

        public AppPortalInfoList getApp_portal_info() {
            return this.app_portal_info;
        }

        public int getBottom_layer_check() {
            return this.bottom_layer_check;
        }

        public String getBottom_layer_url() {
            return this.bottom_layer_url;
        }

        public String getDefaule_publish_city_name() {
            return this.defaule_publish_city_name;
        }

        public String getDefaule_publish_id() {
            return this.defaule_publish_id;
        }

        public String getDefaule_publish_link() {
            return this.defaule_publish_link;
        }

        public String getDefaule_publish_name() {
            return this.defaule_publish_name;
        }

        public int getDefaule_publish_type() {
            return this.defaule_publish_type;
        }

        public String getFilter_content() {
            return this.filter_content;
        }

        /**
         * Returns the live list, so a caller that fills it in place makes the entries visible to
         * every later caller of this getter.
         */
        public ArrayList<FilterpfInfoBean> getFilterpf_info() {
            return this.filterpf_info;
        }

        /**
         * Reads -1 when nothing has been set, since that is the field's starting value.
         */
        public int getIndustry_category_id() {
            return this.industry_category_id;
        }

        public long getLunbo_bid() {
            return this.lunbo_bid;
        }

        public int getLunbo_check() {
            return this.lunbo_check;
        }

        public String getNav_name() {
            return this.nav_name;
        }

        public int getNew_recommend_check() {
            return this.new_recommend_check;
        }

        public String getPic_nav_content() {
            return this.pic_nav_content;
        }

        public int getPic_position_check() {
            return this.pic_position_check;
        }

        public ArrayList<SecondLouPicData> getPic_position_info() {
            return this.pic_position_info;
        }

        public String getPic_right_default_content() {
            return this.pic_right_default_content;
        }

        public String getPic_right_link() {
            return this.pic_right_link;
        }

        public int getPic_template() {
            return this.pic_template;
        }

        public ArrayList<AlbumInfo> getPic_turn_list() {
            return this.pic_turn_list;
        }

        public int getPost_flow_check() {
            return this.post_flow_check;
        }

        /**
         * Reads 0 unless the field was given a value without going through this class's methods,
         * because no setter exists here for it.
         */
        public int getPost_flow_stick_check() {
            return this.post_flow_stick_check;
        }

        public int getPost_flow_type() {
            return this.post_flow_type;
        }

        public int getPost_waterfalls_flow_show_check() {
            return this.post_waterfalls_flow_show_check;
        }

        public int getRe_merchant_check() {
            return this.re_merchant_check;
        }

        public ArrayList<ReMerchantInfoBean> getRe_merchant_info() {
            return this.re_merchant_info;
        }

        public String getRe_merchant_nav_content() {
            return this.re_merchant_nav_content;
        }

        public String getRe_merchant_right_default_content() {
            return this.re_merchant_right_default_content;
        }

        public String getRe_merchant_right_link() {
            return this.re_merchant_right_link;
        }

        public int getRight_layer_check() {
            return this.right_layer_check;
        }

        public String getRight_layer_content_url() {
            return this.right_layer_content_url;
        }

        public String getRight_layer_logo_url() {
            return this.right_layer_logo_url;
        }

        /**
         * The backing field is declared near the end of the class. Java still runs all field
         * initializers in order before the constructor body finishes, so the list is non-null
         * before any method can be called.
         */
        public ArrayList<SecondTagData> getTag_config_list() {
            return this.tag_config_list;
        }

        public int getTag_config_place() {
            return this.tag_config_place;
        }

        public int getTopic_check() {
            return this.topic_check;
        }

        public ArrayList<SecondLouHotTag> getTopic_info() {
            return this.topic_info;
        }

        public void setActivity_bid(long activity_bid) {
            this.activity_bid = activity_bid;
        }

        public void setActivity_check(int activity_check) {
            this.activity_check = activity_check;
        }

        /**
         * Stores the given reference without copying or null-checking it. Passing null makes
         * getActivity_list return null, and later changes to the caller's list show through this
         * config.
         */
        public void setActivity_list(ArrayList<AlbumInfo> activity_list) {
            this.activity_list = activity_list;
        }

        public void setAdv_five_id(String adv_five_id) {
            this.adv_five_id = adv_five_id;
        }

        public void setAdv_four_id(String adv_four_id) {
            this.adv_four_id = adv_four_id;
        }

        public void setAdv_one_id(String adv_one_id) {
            this.adv_one_id = adv_one_id;
        }

        public void setAdv_three_id(String adv_three_id) {
            this.adv_three_id = adv_three_id;
        }

        public void setAdv_two_id(String adv_two_id) {
            this.adv_two_id = adv_two_id;
        }

        public void setApp_portal_check(int app_portal_check) {
            this.app_portal_check = app_portal_check;
        }

        /**
         * Replaces the initial empty AppPortalInfoList with the given reference as is. Passing
         * null makes getApp_portal_info return null from then on.
         */
        public void setApp_portal_info(AppPortalInfoList app_portal_info) {
            this.app_portal_info = app_portal_info;
        }

        public void setBottom_layer_check(int bottom_layer_check) {
            this.bottom_layer_check = bottom_layer_check;
        }

        public void setBottom_layer_url(String bottom_layer_url) {
            this.bottom_layer_url = bottom_layer_url;
        }

        public void setDefaule_publish_city_name(String defaule_publish_city_name) {
            this.defaule_publish_city_name = defaule_publish_city_name;
        }

        public void setDefaule_publish_id(String defaule_publish_id) {
            this.defaule_publish_id = defaule_publish_id;
        }

        public void setDefaule_publish_link(String defaule_publish_link) {
            this.defaule_publish_link = defaule_publish_link;
        }

        public void setDefaule_publish_name(String defaule_publish_name) {
            this.defaule_publish_name = defaule_publish_name;
        }

        public void setDefaule_publish_type(int defaule_publish_type) {
            this.defaule_publish_type = defaule_publish_type;
        }

        public void setFilter_content(String filter_content) {
            this.filter_content = filter_content;
        }

        /**
         * Stores the list reference directly, so the caller and this config share one list. Null
         * is accepted and then returned by the getter.
         */
        public void setFilterpf_info(ArrayList<FilterpfInfoBean> filterpf_info) {
            this.filterpf_info = filterpf_info;
        }

        /**
         * Storing -1 returns the field to the same reading it had before any value was set.
         */
        public void setIndustry_category_id(int industry_category_id) {
            this.industry_category_id = industry_category_id;
        }

        public void setLunbo_bid(long lunbo_bid) {
            this.lunbo_bid = lunbo_bid;
        }

        public void setLunbo_check(int lunbo_check) {
            this.lunbo_check = lunbo_check;
        }

        public void setNav_name(String nav_name) {
            this.nav_name = nav_name;
        }

        public void setNew_recommend_check(int new_recommend_check) {
            this.new_recommend_check = new_recommend_check;
        }

        public void setPic_nav_content(String pic_nav_content) {
            this.pic_nav_content = pic_nav_content;
        }

        public void setPic_position_check(int pic_position_check) {
            this.pic_position_check = pic_position_check;
        }

        public void setPic_position_info(ArrayList<SecondLouPicData> pic_position_info) {
            this.pic_position_info = pic_position_info;
        }

        public void setPic_right_default_content(String pic_right_default_content) {
            this.pic_right_default_content = pic_right_default_content;
        }

        public void setPic_right_link(String pic_right_link) {
            this.pic_right_link = pic_right_link;
        }

        public void setPic_template(int pic_template) {
            this.pic_template = pic_template;
        }

        public void setPic_turn_list(ArrayList<AlbumInfo> pic_turn_list) {
            this.pic_turn_list = pic_turn_list;
        }

        public void setPost_flow_check(int post_flow_check) {
            this.post_flow_check = post_flow_check;
        }

        public void setPost_flow_type(int post_flow_type) {
            this.post_flow_type = post_flow_type;
        }

        public void setPost_waterfalls_flow_show_check(int post_waterfalls_flow_show_check) {
            this.post_waterfalls_flow_show_check = post_waterfalls_flow_show_check;
        }

        public void setRe_merchant_check(int re_merchant_check) {
            this.re_merchant_check = re_merchant_check;
        }

        public void setRe_merchant_info(ArrayList<ReMerchantInfoBean> re_merchant_info) {
            this.re_merchant_info = re_merchant_info;
        }

        public void setRe_merchant_nav_content(String re_merchant_nav_content) {
            this.re_merchant_nav_content = re_merchant_nav_content;
        }

        public void setRe_merchant_right_default_content(String re_merchant_right_default_content) {
            this.re_merchant_right_default_content = re_merchant_right_default_content;
        }

        public void setRe_merchant_right_link(String re_merchant_right_link) {
            this.re_merchant_right_link = re_merchant_right_link;
        }

        public void setRight_layer_check(int right_layer_check) {
            this.right_layer_check = right_layer_check;
        }

        public void setRight_layer_content_url(String right_layer_content_url) {
            this.right_layer_content_url = right_layer_content_url;
        }

        public void setRight_layer_logo_url(String right_layer_logo_url) {
            this.right_layer_logo_url = right_layer_logo_url;
        }

        /**
         * Replaces the list created by the field initializer with the caller's reference, null
         * included.
         */
        public void setTag_config_list(ArrayList<SecondTagData> tag_config_list) {
            this.tag_config_list = tag_config_list;
        }

        public void setTag_config_place(int tag_config_place) {
            this.tag_config_place = tag_config_place;
        }

        /**
         * Placed after the methods, but initialized at construction time in the same way as the
         * fields declared at the top.
         */
        private ArrayList<SecondTagData> tag_config_list = new ArrayList<>();
        /**
         * Defaults to 0 and has both a getter and a setter, unlike post_flow_stick_check.
         */
        private int tag_config_place;

        /**
         * One entry of filterpf_info, made of two strings, a long id and an ordering string. All
         * four are stored as given with no checks, and the strings are null and the id 0 until
         * set.
         */
        public static class FilterpfInfoBean {
            private String bid;
            private String classify;
            /**
             * The id is a long, while bid here is a String, so the two identifiers are handled
             * with different types.
             */
            private long id;
            private String order_by;

            public String getBid() {
                return this.bid;
            }

            public String getClassify() {
                return this.classify;
            }

            public long getId() {
                return this.id;
            }

            public String getOrder_by() {
                return this.order_by;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setOrder_by(String order_by) {
                this.order_by = order_by;
            }
        }
    }
}
