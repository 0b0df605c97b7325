/*
 * Holds one product listing as a plain bean. Every price, coupon and commission value is kept as
 * text, alongside an image list, and each field has a matching getter and setter that does no
 * conversion. The only derived member is showPreference, which compares two of the price strings
 * to produce a boolean for callers.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

import java.util.List;

public class OtherShopGoodsInfo {

    /**
     * Every field here is a String, so amounts, counts and times are stored and returned exactly
     * as given. Any arithmetic or date parsing has to happen in the caller.
     */
    private String commission_rate;
    private String coupon_amount;
    private String coupon_end_time;
    private String coupon_info;
    private String coupon_remain_count;
    private String coupon_share_url;
    private String coupon_start_fee;
    private String coupon_start_time;
    private String cover;
    private String description;
    private String link;
    /**
     * Read by showPreference together with reserve_price. Both must be formatted the same way for
     * equal prices to compare as equal.
     */
    private String min_price;
    private String name;
    private String reserve_price;
    private String shop_title;
    private String source;
    private String with_coupon_price;
    private String zk_final_price;

    /**
     * Stays null until setImages is called. The setter stores the given list itself, so later
     * changes to that list show through getImages.
     */
    private List<String> images;

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_start_fee() {
        return coupon_start_fee;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getName() {
        return name;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getSource() {
        return source;
    }

    public String getWith_coupon_price() {
        return with_coupon_price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    /**
     * Returns the stored reference, or null if setImages was never called.
     */
    public List<String> getImages() {
        return images;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setCoupon_start_fee(String coupon_start_fee) {
        this.coupon_start_fee = coupon_start_fee;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWith_coupon_price(String with_coupon_price) {
        this.with_coupon_price = with_coupon_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Returns false only when reserve_price and min_price are equal by TextUtils.equals, which is
     * null-safe and treats two nulls as equal; otherwise it returns true. The comparison is on the
     * raw text, so "99" and "79" give true, "99" and "99" give false, and "99" against "99.00"
     * also gives true because the strings differ.
     */
    public boolean showPreference() {
        if (TextUtils.equals(reserve_price, min_price)) {
            return false;
        }
        return true;
    }

}
