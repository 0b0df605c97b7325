/*
 * Request for the commodity list with categoryCount and recommendCount fixed at 6. Neither has an
 * accessor, so every instance keeps 6 for both.
 */
package com.elrimex.elrimex.communication.data;

/**
 * ClassName : GetCommodityInfoRequestData
 * Description :获取首缴商品列表请求类
 */

public class GetCommodityInfoRequestData extends JSONRequestData{

    // 分类数
    private int categoryCount = 6;
    // 每个分类的商品数
    private int recommendCount = 6;

    public GetCommodityInfoRequestData() {
        setRequestUrl("https://www.forum.example/api/app/getCommodityInfo");
    }
}
