/*
 * Request to the getUserSecondRecomThread path for one page of threads. It takes an industryId
 * string and a long secInfoId, and page and perPage are ints that default to 0.
 */
package com.elrimex.elrimex.communication.data;

public class UserSecondRecomRequestData extends JSONRequestData {
    private String advids;
    private String industryId;
    private int page;
    private int perPage;
    private long secInfoId;

    public UserSecondRecomRequestData() {
        setRequestUrl("#dynamic/api/recommend/getUserSecondRecomThread");
    }

    public void setAdvids(String advids) {
        this.advids = advids;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setSecInfoId(long secInfoId) {
        this.secInfoId = secInfoId;
    }
}
