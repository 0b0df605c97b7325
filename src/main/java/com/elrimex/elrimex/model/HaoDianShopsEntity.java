/*
 * Describes a shop record with text fields for name, address, district, business circle, category
 * ids and names, cover image, shop id and bid, plus two int fields and a nested most_news entry of
 * name, value, icon and href. Every field has a plain getter and setter with no checks, so unset
 * strings and the nested entry stay null and the ints stay 0. Because it extends
 * GetBoardAdditionalResponseData, an instance can be used wherever that type is expected.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public class HaoDianShopsEntity extends GetBoardAdditionalResponseData {
    /**
     * Kept as an int with no range check; callers decide what its values mean.
     */
    private int best_ten_shop;
    private String shop_name;
    private String business_circle;
    private String category_name;
    private String address;
    private String district;
    private String cover_img;
    private String shop_id;
    /**
     * Also an int with no validation, and it reads 0 when never set.
     */
    private int approve_status;
    private String category_id;
    private String category_parent_id;
    private String bid;

    public String getAddress() {
        return address;
    }

    public int getApprove_status() {
        return approve_status;
    }

    public int getBest_ten_shop() {
        return best_ten_shop;
    }

    public String getBid() {
        return bid;
    }

    public String getBusiness_circle() {
        return business_circle;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_parent_id() {
        return category_parent_id;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Returns the stored nested entry itself, so changes made through it alter this shop's entry,
     * and the result is null until setMost_news runs.
     */
    public MostNewsEntity getMost_news() {
        return most_news;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApprove_status(int approve_status) {
        this.approve_status = approve_status;
    }

    public void setBest_ten_shop(int best_ten_shop) {
        this.best_ten_shop = best_ten_shop;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBusiness_circle(String business_circle) {
        this.business_circle = business_circle;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_parent_id(String category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMost_news(MostNewsEntity most_news) {
        this.most_news = most_news;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Declared after the accessors; Java lets the methods above use it no matter where it sits in
     * the class.
     */
    private MostNewsEntity most_news;

    /**
     * Static, so an entry can be built without a shop instance and attached later through
     * setMost_news.
     */
    public static class MostNewsEntity {
        private String name;
        private String value;
        private String icon;
        private String href;

        public String getHref() {
            return href;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
