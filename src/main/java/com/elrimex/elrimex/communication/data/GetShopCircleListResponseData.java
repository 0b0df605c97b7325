/*
 * Holds one page of a shop list response: the current page, a total count, the page size, the
 * highest page, and a list of ShopsEntity items that each carry a shop name, logo and id. The
 * counters default to 0 and are not checked against the size of the list.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

/**
 * 获取商场列表返回
 */
public class GetShopCircleListResponseData extends JSONResponseData {

    /**
     * 当前页码
     */
    private int page;
    /**
     * 总条数
     */
    private int count;
    /**
     * 每页数量
     */
    private int perPage;
    /**
     * 最大页码
     */
    private int maxPage;

    /**
     * Starts as null, so callers must check for null before iterating when items was never set.
     */
    private List<ShopsEntity> items;

    public int getCount() {
        return count;
    }

    public List<ShopsEntity> getItems() {
        return items;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<ShopsEntity> items) {
        this.items = items;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    /**
     * A single shop entry with three constructors: name only, name plus id, or empty for filling
     * through setters. Any field a constructor does not take stays null.
     */
    public static class ShopsEntity {


        private String shop_name;
        private String shop_logo;
        private String shop_id;

        /**
         * Sets only shop_name, which leaves shop_logo and shop_id null.
         */
        public ShopsEntity(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * Sets the name and the id. shop_logo still stays null until setShop_logo is called.
         */
        public ShopsEntity(String shop_name,String shop_id) {
            this.shop_name = shop_name;
            this.shop_id =shop_id;
        }

        /**
         * Leaves all three fields null so that the setters can fill them one at a time.
         */
        public ShopsEntity() {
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

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }
}
