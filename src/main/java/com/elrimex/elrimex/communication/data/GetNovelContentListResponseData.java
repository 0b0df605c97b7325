/*
 * Holds one page of NovelContent entries with the page number and an int total_count, all
 * read-only here.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetNovelContentListResponseData extends JSONResponseData {
    private int page;
    private List<GetNovelContentListResponseData.NovelContent> floor_list;
    private int total_count;

    public GetNovelContentListResponseData() {
    }

    public int getPage() {
        return page;
    }

    public List<GetNovelContentListResponseData.NovelContent> getFloor_list() {
        return floor_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    /**
     * A static nested Serializable entry that holds a pid and a subject as strings. It can be
     * created without an outer instance.
     */
    public static class NovelContent implements Serializable {
        private String pid;
        private String subject;

        public NovelContent() {
        }

        public String getPid() {
            return pid;
        }

        public String getSubject() {
            return subject;
        }
    }
}
