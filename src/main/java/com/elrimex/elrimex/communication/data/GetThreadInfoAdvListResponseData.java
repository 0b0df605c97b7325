/*
 * Response with adv_list, a list of AdvListEntity from the database entity package, null until
 * set; the getter returns the stored list itself.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.AdvListEntity;

import java.util.List;

public class GetThreadInfoAdvListResponseData extends JSONResponseData {
    private List<AdvListEntity> adv_list;

    public List<AdvListEntity> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(List<AdvListEntity> adv_list) {
        this.adv_list = adv_list;
    }
}
