/*
 * Models one content entry as a tree of Serializable objects. A ContentList holds the nested
 * content object, the sender in FromUser and a list of Url pairs, plus its own id, text, creation
 * time and status. ContentObj adds a second text field and an Ext object of optional extras. Only
 * getters are defined, so a caller reads the tree from the top level down.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class ContentList implements Serializable {
    /**
     * Nested payload. Its content field, Ext.content and the top-level content below are three
     * separate fields, and nothing here keeps them in step.
     */
    private ContentList.ContentObj content_obj;
    private ContentList.FromUser from_user;
    /**
     * Null while unset; each Url pairs display text with a link.
     */
    private List<ContentList.Url> urls;
    /**
     * A long id that reads 0 while unset.
     */
    private long content_id;
    private String content;
    private String created_at;
    private String status;

    public ContentList() {
    }

    public ContentList.ContentObj getContent_obj() {
        return content_obj;
    }

    public ContentList.FromUser getFrom_user() {
        return from_user;
    }

    public List<ContentList.Url> getUrls() {
        return urls;
    }

    public long getContent_id() {
        return content_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Static nested, so it holds no reference to an outer ContentList and can be serialized on its
     * own.
     */
    public static class ContentObj implements Serializable {
        private ContentList.ContentObj.Ext ext;
        private String content;

        public ContentObj() {
        }

        public ContentList.ContentObj.Ext getExt() {
            return ext;
        }

        public String getContent() {
            return content;
        }

        /**
         * Flat set of optional extras. Each string reads null and each number reads 0 unless
         * supplied, so a reader must check the fields it relies on before use.
         */
        public static class Ext implements Serializable {
            private int groupId;
            private int medalId;
            private String cityName;
            private String colorText;
            private String content;
            private String remark;
            private String scene;
            private String url;
            private String amount;
            private String summary;
            private String quotePostMessage;
            /**
             * fid and tid are long here, so they keep values that BannerBean's int fields would
             * truncate.
             */
            private long fid;
            private long tid;
            private long replyUid;
            private String replyUserName;
            private String incentiveType;
            private String score;
            private String reason;
            private int fav;
            private String subject;
            private boolean first;

            public Ext() {
            }

            public int getGroupId() {
                return groupId;
            }

            public int getMedalId() {
                return medalId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getColorText() {
                return colorText;
            }

            public String getContent() {
                return content;
            }

            public String getRemark() {
                return remark;
            }

            public String getScene() {
                return scene;
            }

            public String getUrl() {
                return url;
            }

            public String getAmount() {
                return amount;
            }

            public String getSummary() {
                return summary;
            }

            public String getQuotePostMessage() {
                return quotePostMessage;
            }

            public long getFid() {
                return fid;
            }

            public long getTid() {
                return tid;
            }

            public long getReplyUid() {
                return replyUid;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getIncentiveType() {
                return incentiveType;
            }

            public String getScore() {
                return score;
            }

            public String getReason() {
                return reason;
            }

            /**
             * Returns the raw int despite the boolean-style name, so callers compare the number
             * themselves; it is 0 when unset.
             */
            public int isFav() {
                return fav;
            }

            public String getSubject() {
                return subject;
            }

            /**
             * Only this flag in Ext is a boolean; it reads false when unset.
             */
            public boolean isFirst() {
                return first;
            }
        }
    }

    /**
     * Sender details. The three verify levels are ints rather than booleans, and uid is a long.
     */
    public static class FromUser implements Serializable {
        private String user_name;
        private String cityname;
        private long uid;
        private String avatar;
        private int verify;
        private int high_verify;
        private int honour_verify;
        private boolean _ten_year;
        private String gid;

        public FromUser() {
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCityname() {
            return cityname;
        }

        public long getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getVerify() {
            return verify;
        }

        public int getHigh_verify() {
            return high_verify;
        }

        public int getHonour_verify() {
            return honour_verify;
        }

        /**
         * Getter for the leading-underscore field; it reads false when unset.
         */
        public boolean is_ten_year() {
            return _ten_year;
        }

        public String getGid() {
            return gid;
        }
    }

    /**
     * A display text and link pair; both are null when unset.
     */
    public static class Url implements Serializable {
        private String text;
        private String link;

        public Url() {
        }

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }
    }
}
