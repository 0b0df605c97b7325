/*
 * Response for a novel search, exposing thread lists, category names, shop info, tags, counts, a
 * deploy board and a redirect URL through getters only. Two lists use the model package's
 * SearchListResponseData, while the nested class of the same name is a separate, smaller shape
 * with a ForumBean. Every getter returns the field as stored, so an unfilled list comes back null
 * rather than empty.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.SearchDeployBoard;
import com.elrimex.elrimex.model.SearchListResponseData;
import com.elrimex.elrimex.model.ShopListBean;
import com.elrimex.elrimex.model.ThreadTag;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchNovelResponseData extends JSONResponseData {
    /**
     * Written with its full package because inside this class the simple name
     * SearchListResponseData means the nested class below, which hides the import.
     */
    private List<com.elrimex.elrimex.model.SearchListResponseData> thread_list;
    private List<com.elrimex.elrimex.model.SearchListResponseData> search_deploy_thread;
    private List<String> category_name_list;
    private ArrayList<ShopListBean> shop_info_list;
    private List<ThreadTag> tag_list;
    /**
     * total_count is a long and shop_info_count is an int; in this class neither is tied to the
     * size of the matching list.
     */
    private long total_count;
    private SearchDeployBoard search_deploy_board;
    private int shop_info_count;
    private String redirect_url;

    public SearchNovelResponseData() {
    }

    public List<com.elrimex.elrimex.model.SearchListResponseData> getThread_list() {
        return thread_list;
    }

    public List<com.elrimex.elrimex.model.SearchListResponseData> getSearch_deploy_thread() {
        return search_deploy_thread;
    }

    public List<String> getCategory_name_list() {
        return category_name_list;
    }

    public ArrayList<ShopListBean> getShop_info_list() {
        return shop_info_list;
    }

    public List<ThreadTag> getTag_list() {
        return tag_list;
    }

    public long getTotal_count() {
        return total_count;
    }

    public SearchDeployBoard getSearch_deploy_board() {
        return search_deploy_board;
    }

    public int getShop_info_count() {
        return shop_info_count;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    /**
     * Nested type whose ids and timestamps are kept as strings. It is unrelated to the model type
     * of the same name used by thread_list.
     */
    public static class SearchListResponseData extends JSONResponseData {
        private SearchNovelResponseData.SearchListResponseData.ForumBean forum;
        private String content;
        private String created_at;
        private String subject;
        private String tid;

        public SearchListResponseData() {
        }

        public SearchNovelResponseData.SearchListResponseData.ForumBean getForum() {
            return forum;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getSubject() {
            return subject;
        }

        public String getTid() {
            return tid;
        }

        public static class ForumBean implements Serializable {
            private String name;
            private String fid;

            public ForumBean() {
            }

            public String getName() {
                return name;
            }

            public String getFid() {
                return fid;
            }
        }
    }

    /**
     * Holds only an empty flag, which is false unless filled.
     */
    public static class ShopInfoList implements Serializable {
        private boolean empty;

        public ShopInfoList() {
        }

        public boolean isEmpty() {
            return empty;
        }
    }
}
