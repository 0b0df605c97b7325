/*
 * Holds a medal list whose MedalListEntity entries declare no fields. Each parsed entry therefore
 * carries no data of its own, and the list's size is all it conveys.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetUserMedalPageInfoResponseData extends JSONResponseData {
    private List<GetUserMedalPageInfoResponseData.MedalListEntity> medal_list;

    public GetUserMedalPageInfoResponseData() {
    }

    public List<GetUserMedalPageInfoResponseData.MedalListEntity> getMedal_list() {
        return medal_list;
    }

    public static class MedalListEntity implements Serializable {

        public MedalListEntity() {
        }
    }
}
