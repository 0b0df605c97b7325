/*
 * Request for category info under a parent category id. The id is an int that stays 0 until
 * setCategoryParentId is called, and the constructor sets only the endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * ClassName : GetCategoryInfoRequestData
 * Description :获取商品分类信息请求类
 */

public class GetCategoryInfoRequestData extends JSONRequestData {

    // 商品分类id
    private int categoryParentId;

    public GetCategoryInfoRequestData() {
        setRequestUrl("https://www.forum.example/api/shop/getCategoryInfoByParentCategoryId");
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    public void setCategoryParentId(int categoryParentId) {
        this.categoryParentId = categoryParentId;
    }
}
