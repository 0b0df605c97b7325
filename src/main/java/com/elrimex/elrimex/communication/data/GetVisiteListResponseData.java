/*
 * Parses the visitor-list reply into love_list, which bundles a page of LoveUserInfo items with
 * max_page and count.
 */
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
        /**
         * max_page and count come from the server as they stand. Neither is computed from items,
         * so either can differ from items.size().
         */
        private int max_page;
        private int count;

        public LoveListEntity() {
        }

        public List<LoveUserInfo> getItems() {
            return items;
        }

        public int getMax_page() {
            return max_page;
        }

        public int getCount() {
            return count;
        }
    }
}
