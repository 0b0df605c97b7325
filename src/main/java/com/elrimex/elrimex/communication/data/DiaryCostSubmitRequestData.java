/*
 * Request body for submitting inventory data to a fixed absolute URL set in the constructor. tid
 * and pid start at 0 and "0". The rest, including the prebuilt fieldDataStr, are filled in by the
 * caller.
 */
package com.elrimex.elrimex.communication.data;

public class DiaryCostSubmitRequestData extends JSONRequestData {
    /**
     * Starting at 0 and "0" means a request sent without a thread or post still carries zero
     * values instead of 0 and null.
     */
    private long tid = 0;
    private String pid = "0";
    private int modelId;
    private int parentCategoryId;
    private String fieldDataStr;
    private int inventoryDataId;
    private String shopName;
    private String shopId;

    public DiaryCostSubmitRequestData() {
        setRequestUrl("https://www.forum.example/api/shop/submitInventoryData");
    }

    /**
     * Reads the same parentCategoryId field as getParentCategoryId; the two names are aliases.
     */
    public int getCategoryParentId() {
        return parentCategoryId;
    }

    public String getFieldDataStr() {
        return fieldDataStr;
    }

    public int getInventoryDataId() {
        return inventoryDataId;
    }

    public int getModelId() {
        return modelId;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public String getPid() {
        return pid;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public long getTid() {
        return tid;
    }

    /**
     * Writes the same field as setParentCategoryId, so whichever setter runs last wins. For
     * example, setCategoryParentId(5) then setParentCategoryId(7) leaves both getters returning 7.
     */
    public void setCategoryParentId(int categoryParentId) {
        this.parentCategoryId = categoryParentId;
    }

    public void setFieldDataStr(String fieldDataStr) {
        this.fieldDataStr = fieldDataStr;
    }

    public void setInventoryDataId(int inventoryDataId) {
        this.inventoryDataId = inventoryDataId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
