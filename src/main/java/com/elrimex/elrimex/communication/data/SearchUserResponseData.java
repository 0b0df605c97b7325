/*
 * Reply to the love user search that holds a page of LoveUserEntity items plus paging data; count
 * and max_page are ints, while per_page, stick_size, current_page and start_index are strings.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class SearchUserResponseData extends JSONResponseData {

    private int count;
    /**
     * max_page is an int while current_page is a String, so comparing the two needs a parse first.
     */
    private int max_page;
    private String per_page;
    private String stick_size;
    private String current_page;
    private String start_index;
    /**
     * This list has no initializer, so getItems returns null until setItems is called.
     */
    private List<LoveUserEntity> items;

    public int getCount() {
        return count;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public List<LoveUserEntity> getItems() {
        return items;
    }

    public int getMax_page() {
        return max_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public String getStart_index() {
        return start_index;
    }

    public String getStick_size() {
        return stick_size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setItems(List<LoveUserEntity> items) {
        this.items = items;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setStart_index(String start_index) {
        this.start_index = start_index;
    }

    public void setStick_size(String stick_size) {
        this.stick_size = stick_size;
    }
}
