/*
 * Groups a list of recommended merchant entries with navigation text, right-side text and link, an
 * industry category id and a list of industry items. Every setter returns this, so calls can be
 * chained.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;
import java.util.List;

public class ReMerchantData {

    private String navContent;

    private String rightLink;

    private String rightContent;

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int industry_category_id;

    private List<ReMerchantInfoBean> reMerchants;

    private ArrayList<BizIndustryItem> industrys;

    public String getNavContent() {
        return navContent;
    }

    public ReMerchantData setNavContent(String navContent) {
        this.navContent = navContent;
        return this;
    }

    public String getRightLink() {
        return rightLink;
    }

    public int getIndustry_category_id() {
        return industry_category_id;
    }

    public ReMerchantData setIndustry_category_id(int industry_category_id) {
        this.industry_category_id = industry_category_id;
        return this;
    }

    public ReMerchantData setRightLink(String rightLink) {
        this.rightLink = rightLink;
        return this;
    }

    public String getRightContent() {
        return rightContent;
    }

    public ReMerchantData setRightContent(String rightContent) {
        this.rightContent = rightContent;
        return this;
    }

    /**
     * True when reMerchants is null or has no entries. The industry list and the text fields are
     * not considered, so an instance with industries but no merchants still counts as empty.
     */
    public boolean isEmpty() {
        return reMerchants == null || reMerchants.isEmpty();
    }

    public List<ReMerchantInfoBean> getReMerchants() {
        return reMerchants;
    }

    public ReMerchantData setReMerchants(List<ReMerchantInfoBean> reMerchants) {
        this.reMerchants = reMerchants;
        return this;
    }

    public ArrayList<BizIndustryItem> getIndustrys() {
        return industrys;
    }

    public ReMerchantData setIndustrys(ArrayList<BizIndustryItem> industrys) {
        this.industrys = industrys;
        return this;
    }
}
