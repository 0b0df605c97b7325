/*
 * Models the album list reply: a page of model AlbumInfo entries in returnList, board details,
 * paging counters, advertisement entries and a list of AlbumTurnPhoto items. The nested types
 * describe single records: AlbumInfo with its ThreadDetail and two differently shaped AuthorBean
 * classes, Board, and AlbumTurnPhoto. Data is read through getters, and several records also have
 * setters. Their id setters accept either a String or a long, and a long is stored as its decimal
 * string.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.model.ThreadTag;
import java.io.Serializable;
import java.util.List;

public class GetAlbumListResponseData extends JSONResponseData {
    /**
     * Typed with the model package's AlbumInfo, not the nested AlbumInfo declared below; the two
     * share only a simple name. The field is public and also has a getter and a setter.
     */
    public List<com.elrimex.elrimex.model.AlbumInfo> returnList;
    private com.elrimex.elrimex.model.BoardwCategory boardInfo;
    /**
     * Public, with a getter but no setter, so code outside this class can still assign it
     * directly.
     */
    public int total_count;
    /**
     * Holds the nested AlbumTurnPhoto records, which have a different shape from the returnList
     * entries.
     */
    private List<GetAlbumListResponseData.AlbumTurnPhoto> photoList;
    private int total_page;
    /**
     * Typed with the database package's AdvListEntity. It can be read here through its getter but
     * has no setter.
     */
    private List<AdvListEntity> adv_list;
    private int page;
    /**
     * per_page is a double while page and total_page are ints, so arithmetic that mixes them
     * yields doubles; for example, page 2 times per_page 20.0 gives 40.0.
     */
    private double per_page;

    public GetAlbumListResponseData() {
    }

    public List<com.elrimex.elrimex.model.AlbumInfo> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<com.elrimex.elrimex.model.AlbumInfo> returnList) {
        this.returnList = returnList;
    }

    public com.elrimex.elrimex.model.BoardwCategory getBoardInfo() {
        return boardInfo;
    }

    public void setBoardInfo(com.elrimex.elrimex.model.BoardwCategory boardInfo) {
        this.boardInfo = boardInfo;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<GetAlbumListResponseData.AlbumTurnPhoto> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<GetAlbumListResponseData.AlbumTurnPhoto> photoList) {
        this.photoList = photoList;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<AdvListEntity> getAdv_list() {
        return adv_list;
    }

    public int getPage() {
        return page;
    }

    public double getPer_page() {
        return per_page;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing GetAlbumListResponseData,
     * and creating one with new needs an outer instance, as in outer.new AlbumInfo(). Ids such as
     * ref_tid and fid, and the zanCount count, are Strings, while source is an int and zan a
     * boolean.
     */
    public class AlbumInfo implements Serializable {
        private GetAlbumListResponseData.AlbumInfo.ThreadDetail threadDetail;
        /**
         * This is AlbumInfo's own AuthorBean, which has a uid, not the one nested in ThreadDetail.
         */
        private GetAlbumListResponseData.AlbumInfo.AuthorBean author;
        private String subject;
        private String city_name;
        private String ref_tid;
        /**
         * ThreadTag here resolves to the nested AlbumInfo.ThreadTag below, because inside this
         * class body a member type shadows the imported model ThreadTag.
         */
        private List<ThreadTag> thread_tags;
        private String fid;
        private String stick;
        private String address;
        private String created_at;
        private String zanCount;
        private String content;
        private int source;
        private boolean zan;

        public AlbumInfo() {
        }

        public GetAlbumListResponseData.AlbumInfo.ThreadDetail getThreadDetail() {
            return threadDetail;
        }

        public GetAlbumListResponseData.AlbumInfo.AuthorBean getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getRef_tid() {
            return ref_tid;
        }

        public void setRef_tid(String ref_tid) {
            this.ref_tid = ref_tid;
        }

        /**
         * Overload for numeric ids: String.valueOf turns 12345L into "12345", so getRef_tid
         * returns the same String form whichever setter was used.
         */
        public void setRef_tid(long ref_tid) {
            this.ref_tid = String.valueOf(ref_tid);
        }

        public List<ThreadTag> getThread_tags() {
            return thread_tags;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        /**
         * Converts to a String the same way as setRef_tid(long); for example, 7L is stored as "7".
         */
        public void setFid(long fid) {
            this.fid = String.valueOf(fid);
        }

        public String getStick() {
            return stick;
        }

        public void setStick(String stick) {
            this.stick = stick;
        }

        public String getAddress() {
            return address;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getZanCount() {
            return zanCount;
        }

        public String getContent() {
            return content;
        }

        public int getSource() {
            return source;
        }

        public boolean isZan() {
            return zan;
        }

        /**
         * Each tag carries only its name, read back through getName.
         */
        public static class ThreadTag implements Serializable {
            private String name;

            public ThreadTag() {
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Details of the album's thread: its own author, creation time, a list of picture Strings,
         * width, hight and reply count, all read through getters only.
         */
        public static class ThreadDetail implements Serializable {
            /**
             * Uses the nested ThreadDetail.AuthorBean, which has an avatar and a user name but no
             * uid.
             */
            private GetAlbumListResponseData.AlbumInfo.ThreadDetail.AuthorBean author;
            private String created_at;
            private List<String> picList;
            private int width;
            private int hight;
            private int replies;

            public ThreadDetail() {
            }

            public GetAlbumListResponseData.AlbumInfo.ThreadDetail.AuthorBean getAuthor() {
                return author;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<String> getPicList() {
                return picList;
            }

            public int getWidth() {
                return width;
            }

            public int getHight() {
                return hight;
            }

            public int getReplies() {
                return replies;
            }

            /**
             * The author form nested inside ThreadDetail. Unlike AlbumInfo.AuthorBean it has no
             * uid, and only the avatar can be changed after construction.
             */
            public static class AuthorBean implements Serializable {
                private String avatar;
                private String user_name;

                public AuthorBean() {
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getUser_name() {
                    return user_name;
                }
            }
        }

        /**
         * The author attached directly to AlbumInfo. It adds a String uid to the avatar and user
         * name found in ThreadDetail.AuthorBean.
         */
        public static class AuthorBean implements Serializable {
            private String uid;
            private String avatar;
            private String user_name;

            public AuthorBean() {
            }

            public String getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }

    /**
     * A static nested class, so unlike AlbumInfo and AlbumTurnPhoto it can be created without an
     * outer instance. subscribe and name are public fields without accessors, and uid and bid are
     * longs here, whereas AlbumTurnPhoto keeps bid as a String.
     */
    public static class Board implements Serializable {
        private long uid;
        public String subscribe;
        public String name;
        private long bid;
        private String address;
        private boolean can_publish;

        public Board() {
        }

        public long getUid() {
            return uid;
        }

        public long getBid() {
            return bid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isCan_publish() {
            return can_publish;
        }
    }

    /**
     * A non-static inner class like AlbumInfo, so instances need an enclosing
     * GetAlbumListResponseData. Every field is a String, including bid, createdAt and isFlea, and
     * every field has both a getter and a setter.
     */
    public class AlbumTurnPhoto implements Serializable {
        private String subject;
        private String threadType;
        private String domain;
        private String fid;
        private String tid;
        private String cname;
        private String content;
        private String photo_url;
        private String stagename;
        private String webUrl;
        private String bid;
        private String createdAt;
        private String isFlea;

        public AlbumTurnPhoto() {
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getThreadType() {
            return threadType;
        }

        public void setThreadType(String threadType) {
            this.threadType = threadType;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        /**
         * fid and tid also accept longs, which are stored as decimal Strings; for example, 88L
         * becomes "88" and is returned that way by the getter.
         */
        public void setFid(long fid) {
            this.fid = String.valueOf(fid);
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTid(long tid) {
            this.tid = String.valueOf(tid);
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getStagename() {
            return stagename;
        }

        public void setStagename(String stagename) {
            this.stagename = stagename;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getIsFlea() {
            return isFlea;
        }

        public void setIsFlea(String isFlea) {
            this.isFlea = isFlea;
        }
    }
}
