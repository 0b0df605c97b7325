package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.LoveUserInfo;
import java.io.Serializable;
import java.util.List;

public class GetVisiteListResponseData extends JSONResponseData {
    private GetVisiteListResponseData.LoveListEntity love_list;

    public GetVisiteListResponseData() {
    }

    public GetVisiteListResponseData.LoveListEntity getLove_list() {
        return love_list;
    }

    public static class LoveListEntity implements Serializable {
        private List<LoveUserInfo> items;

        public LoveListEntity() {
        }

        public List<LoveUserInfo> getItems() {
            return items;
        }
    }
}
