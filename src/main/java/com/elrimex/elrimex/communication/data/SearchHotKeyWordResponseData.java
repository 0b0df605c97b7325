/*
 * Reply that lists hot search keywords, with page, per_page and total_count carried as strings and
 * each keyword held in the nested KeywordListBean. The outer object holds the paging values and
 * the list, and each bean holds one keyword's count and its two text forms.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class SearchHotKeyWordResponseData extends JSONResponseData {

    private String page;
    private String total_count;
    private String per_page;
    /**
     * This list has no initializer, unlike some sibling replies, so it is null until
     * setKeyword_list is called.
     */
    private List<KeywordListBean> keyword_list;

    public List<KeywordListBean> getKeyword_list() {
        return keyword_list;
    }

    public String getPage() {
        return page;
    }

    public String getPer_page() {
        return per_page;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setKeyword_list(List<KeywordListBean> keyword_list) {
        this.keyword_list = keyword_list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    /**
     * It is a static nested class, so beans can be created without an outer instance; every field,
     * count included, is a String.
     */
    public static class KeywordListBean {

        private String count;
        private String key_word;
        private String search_key_word;

        public String getCount() {
            return count;
        }

        public String getKey_word() {
            return key_word;
        }

        public String getSearch_key_word() {
            return search_key_word;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public void setSearch_key_word(String search_key_word) {
            this.search_key_word = search_key_word;
        }
    }
}
