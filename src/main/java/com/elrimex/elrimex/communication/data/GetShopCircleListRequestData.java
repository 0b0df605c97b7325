/*
 * Builds a paged shop-list request whose endpoint is fixed at construction. It is filtered by a
 * parent category id and a name keyword, and its page size defaults to 30.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 获取商场列表By名称或分类
 */
public class GetShopCircleListRequestData extends JSONRequestData {

    /**
     * Defaults to 0 when it is never set, and the setter stores any int without validation.
     */
    private int categoryParentId;


    /**
     * 商铺名称
     */
    private String shopName;
    /**
     * 页码
     */
    private int page;
    /**
     * 每页数量
     */
    private int perPage = 30;

    public GetShopCircleListRequestData() {
        setRequestUrl("https://www.forum.example/api/app/getShopCircleList");
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    /**
     * The keyword accessors read and write the shopName field. No accessor uses the field's own
     * name.
     */
    public String getKeyword() {
        return shopName;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setCategoryParentId(int categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public void setKeyword(String keyword) {
        this.shopName = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Overrides the default of 30, with no lower or upper bound checked.
     */
    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
