/*
 * Builds a paged list request whose city code is chosen from the app's current city name at
 * construction. The constructor sets cityId and a fixed URL, while page, pageSize, pass and
 * limitDateTime keep 1, 10, 0 and 0 unless set later.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.kotlin.single.AppContent;

public class RecordListRequestData extends JSONRequestData {
    /**
     * The constructor always overwrites this value, since it assigns cityId on every branch.
     */
    private int cityId = 330100;
    private int pass = 0;
    private int page = 1;
    private int pageSize = 10;
    private long limitDateTime;

    public int getCityId() {
        return cityId;
    }

    public long getLimitDateTime() {
        return limitDateTime;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPass() {
        return pass;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLimitDateTime(long limitDateTime) {
        this.limitDateTime = limitDateTime;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public RecordListRequestData() {
        super();
        // map the current city to its region code, defaulting to Hangzhou
        if ("chongqing".equals(AppContent.getCityName())) {
            cityId = 500000;
        } else if ("jiaxing".equals(AppContent.getCityName())) {
            cityId = 330400;
        } else if("taizhou".equals(AppContent.getCityName())) {
            cityId = 331000;
        }else {
            cityId = 330100;
        }
        setRequestUrl("https://infoapi.forum.example/record/list");
    }
}
