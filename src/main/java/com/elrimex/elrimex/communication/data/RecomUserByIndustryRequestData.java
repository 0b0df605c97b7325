/*
 * Request for recommended users to follow by industry; the constructor fixes the endpoint, and the
 * industries filter is held as a single String.
 */
package com.elrimex.elrimex.communication.data;

public class RecomUserByIndustryRequestData extends JSONRequestData {

    /**
     * Empty by default rather than null.
     */
    private String industries = "";

    public RecomUserByIndustryRequestData() {
        super();
        setRequestUrl("#dynamic/api/fans/getRecommendAttendUserByIndustry");
    }

    public String getIndustries() {
        return industries;
    }

    public void setIndustries(String industries) {
        this.industries = industries;
    }
}
