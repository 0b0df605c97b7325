/*
 * Wraps one PageInfoBean, which carries the item count, the page size and the list of question
 * entries. Every accessor here is a getter, so instances are filled by something other than these
 * methods.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetQuestionThreadListResponseData extends JSONResponseData {
    private GetQuestionThreadListResponseData.PageInfoBean page_info;

    public GetQuestionThreadListResponseData() {
    }

    public GetQuestionThreadListResponseData.PageInfoBean getPage_info() {
        return page_info;
    }

    /**
     * Has no fields of its own and only serves as the enclosing scope of
     * GetQuestionThreadListData. That is why the item type is written as
     * PageInfo.GetQuestionThreadListData.
     */
    public static class PageInfo implements Serializable {

        public PageInfo() {
        }

        public static class GetQuestionThreadListData implements Serializable {
            private String subject;
            private String city_name;
            private String created_at;
            private String fid;
            private int is_handle;
            private String tid;

            public GetQuestionThreadListData() {
            }

            public String getSubject() {
                return subject;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getFid() {
                return fid;
            }

            public int getIs_handle() {
                return is_handle;
            }

            public String getTid() {
                return tid;
            }
        }
    }

    public static class PageInfoBean implements Serializable {
        private int count;
        private int per_page;
        /**
         * The items are declared through PageInfo, not PageInfoBean. One of the two similarly
         * named nested classes holds the page data, and the other only encloses the item type.
         */
        private List<GetQuestionThreadListResponseData.PageInfo.GetQuestionThreadListData> items;

        public PageInfoBean() {
        }

        public int getCount() {
            return count;
        }

        public int getPer_page() {
            return per_page;
        }

        public List<GetQuestionThreadListResponseData.PageInfo.GetQuestionThreadListData> getItems() {
            return items;
        }
    }
}
