/*
 * Holds one shop entry in a shop list: address, category, circle, city, coupon and owner details,
 * plus album and subscriber counts. It has no constructor of its own, so every field is null or
 * zero until a setter runs. Each setter stores its argument unchanged without checks. Unlike
 * several other models here, it does not implement Serializable.
 */
package com.elrimex.elrimex.model;

/**
 * 店铺列表
 */

public class ShopListBean {

    /**
     * Only album_num, approve_status and subscribe_num are int. Every other field, including ids
     * such as shop_id, uid and category_id, is a String, so comparing ids needs equals, not ==.
     */
    private String address;
    private int album_num;
    private int approve_status;
    /**
     * bind_uid and uid are separate fields; nothing in this class derives one from the other.
     */
    private String bind_uid;
    private String category_id;
    private String category_parent_id;
    /**
     * circle_bid and circle_bid_str are stored independently, so setting one does not update the
     * other.
     */
    private String circle_bid;
    private String circle_bid_str;
    private String circle_hot_degree;
    private String circle_level;
    private String city_number;
    private String city_site_id;
    private String coupon_name;
    /**
     * has_coupon and is_head are text rather than booleans; callers read them as strings and must
     * handle null when they are unset.
     */
    private String has_coupon;
    private String is_head;
    /**
     * search_shop_name is kept apart from shop_name; no code here keeps the two in step.
     */
    private String search_shop_name;
    private String shop_id;
    private String shop_logo;
    private String shop_name;
    /**
     * status is a String while approve_status is an int, so the two are read and compared
     * differently.
     */
    private String status;
    private int subscribe_num;
    private String uid;
    private String username;

    /**
     * Getters return the stored value as is; a String field that was never set returns null.
     */
    public String getAddress() {
        return address;
    }

    public int getAlbum_num() {
        return album_num;
    }

    public int getApprove_status() {
        return approve_status;
    }

    public String getBind_uid() {
        return bind_uid;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_parent_id() {
        return category_parent_id;
    }

    public String getCircle_bid() {
        return circle_bid;
    }

    public String getCircle_bid_str() {
        return circle_bid_str;
    }

    public String getCircle_hot_degree() {
        return circle_hot_degree;
    }

    public String getCircle_level() {
        return circle_level;
    }

    public String getCity_number() {
        return city_number;
    }

    public String getCity_site_id() {
        return city_site_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getHas_coupon() {
        return has_coupon;
    }

    public String getIs_head() {
        return is_head;
    }

    public String getSearch_shop_name() {
        return search_shop_name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getStatus() {
        return status;
    }

    public int getSubscribe_num() {
        return subscribe_num;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Counts are stored as given; negative values are not rejected.
     */
    public void setAlbum_num(int album_num) {
        this.album_num = album_num;
    }

    public void setApprove_status(int approve_status) {
        this.approve_status = approve_status;
    }

    public void setBind_uid(String bind_uid) {
        this.bind_uid = bind_uid;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_parent_id(String category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public void setCircle_bid(String circle_bid) {
        this.circle_bid = circle_bid;
    }

    public void setCircle_bid_str(String circle_bid_str) {
        this.circle_bid_str = circle_bid_str;
    }

    public void setCircle_hot_degree(String circle_hot_degree) {
        this.circle_hot_degree = circle_hot_degree;
    }

    public void setCircle_level(String circle_level) {
        this.circle_level = circle_level;
    }

    public void setCity_number(String city_number) {
        this.city_number = city_number;
    }

    public void setCity_site_id(String city_site_id) {
        this.city_site_id = city_site_id;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setHas_coupon(String has_coupon) {
        this.has_coupon = has_coupon;
    }

    public void setIs_head(String is_head) {
        this.is_head = is_head;
    }

    public void setSearch_shop_name(String search_shop_name) {
        this.search_shop_name = search_shop_name;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * As with album_num, any int is accepted.
     */
    public void setSubscribe_num(int subscribe_num) {
        this.subscribe_num = subscribe_num;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }



}
