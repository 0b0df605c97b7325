/*
 * Holds the industry categories as BizIndustryItem entries; getData returns null until the field
 * is filled, as it has no initializer.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.BizIndustryItem;

import java.util.ArrayList;

public class GetIndustoryCategoryResponseData extends JSONResponseData {
    private ArrayList<BizIndustryItem> data;

    public ArrayList<BizIndustryItem> getData() {
        return data;
    }
}
