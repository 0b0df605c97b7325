/*
 * Carries the outcome of one load: a success flag, the loaded items, and whether more can be
 * loaded.
 */
package com.elrimex.elrimex.model;

import me.drakeet.multitype.Items;

public class Result {

    /**
     * Defaults are success false, items null and loadMore true. The fields are protected so
     * subclasses can set them directly.
     */
    protected boolean success = false;
    protected Items items;
    protected boolean loadMore = true;

    public Result() {
    }

    public Result(boolean success) {
        this.success = success;
    }

    public Items getItems() {
        return items;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
