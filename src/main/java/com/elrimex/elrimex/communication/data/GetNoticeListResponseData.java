/*
 * Serves both as the answer to a notice-list request and as each notice inside it, because
 * notice_list holds more instances of this same class. On the outer object, total_count describes
 * the whole list. Each notice has text fields, ids, a creation time and a list of UrlInfo entries.
 * Some fields have only a getter, some only a setter and some both, so which ones a caller can
 * change in place differs from field to field.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetNoticeListResponseData extends JSONResponseData {
    private String content;
    /**
     * The list is typed with this class itself. On an item, notice_list and total_count are just
     * more fields. On the outer object, the per-notice fields sit beside the list.
     */
    private List<GetNoticeListResponseData> notice_list;
    private String username;
    private String noticeType;
    private String ourl;
    private String subject;
    private long id;
    private long total_count;
    /**
     * Holds zero or more UrlInfo records per notice. There is no setter, so the field stays null
     * until something outside these methods assigns it.
     */
    private List<GetNoticeListResponseData.UrlInfo> url_info;
    private String tid;
    private String url;
    private String cityname;
    private String created_at;
    private String fid;

    public GetNoticeListResponseData() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GetNoticeListResponseData> getNotice_list() {
        return notice_list;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getOurl() {
        return ourl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTotal_count() {
        return total_count;
    }

    public List<GetNoticeListResponseData.UrlInfo> getUrl_info() {
        return url_info;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUrl() {
        return url;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * Static nested and Serializable, so it can be created without an outer instance. It offers
     * getters only.
     */
    public static class UrlInfo implements Serializable {
        private String username;
        private String subject;
        private String fid;
        private String tid;
        private String cityname;

        public UrlInfo() {
        }

        public String getUsername() {
            return username;
        }

        public String getSubject() {
            return subject;
        }

        public String getFid() {
            return fid;
        }

        public String getTid() {
            return tid;
        }

        public String getCityname() {
            return cityname;
        }
    }
}
