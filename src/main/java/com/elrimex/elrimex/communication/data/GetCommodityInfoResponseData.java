/*
 * Response grouping goods by category: categories lists the category keys in order, and
 * commodities maps each key to its goods. Index-based lookups go through categories first, then
 * commodities, and return null at any missing step.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.GoodsInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ClassName : GetCommodityInfoResponseData
 * Description :获取首缴商品列表返回类
 */

public class GetCommodityInfoResponseData extends JSONResponseData {

    // 专题链接地址
    private String link;
    // 专题名
    private String title;

    // 商品目录集合
    private ArrayList<String> categories;
    private HashMap<String, ArrayList<GoodsInfo>> commodities;

    public ArrayList<String> getCategories() {
        return categories;
    }

    /**
     * Finds the goods for the category at this index and returns the category id of the first
     * item. For example, index 2 with three categories reads
     * commodities.get(categories.get(2)).get(0). An out-of-range index, an empty or null
     * collection, or a null first entry gives null.
     */
    public String getCategoryId(int categoryIndex) {
        if (categories == null || categories.isEmpty() || categories.size() <= categoryIndex || categoryIndex < 0) {
            return null;
        }

        if (commodities == null || commodities.isEmpty()) {
            return null;
        }

        ArrayList<GoodsInfo> goodsInfos = commodities.get(categories.get(categoryIndex));
        if (goodsInfos == null || goodsInfos.isEmpty()) {
            return null;
        }
        GoodsInfo goodsInfo = goodsInfos.get(0);
        if (goodsInfo == null) {
            return null;
        }

        return goodsInfo.getCategoryId();
    }

    public HashMap<String, ArrayList<GoodsInfo>> getCommodities() {
        return commodities;
    }

    /**
     * Turns the index into a category key, returning null outside 0 to size-1, then defers to the
     * String overload.
     */
    public ArrayList<GoodsInfo> getCommodityFromCategory(int categoryIndex) {
        if (categories == null || categories.isEmpty() || categories.size() <= categoryIndex || categoryIndex < 0) {
            return null;
        }
        return getCommodityFromCategory(categories.get(categoryIndex));
    }

    public ArrayList<GoodsInfo> getCommodityFromCategory(String category) {
        if (commodities == null || commodities.isEmpty()) {
            return null;
        }

        // Returns null both when the map is empty and when the key is absent.
        return commodities.get(category);
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setCommodities(HashMap<String, ArrayList<GoodsInfo>> commodities) {
        this.commodities = commodities;
    }
}
