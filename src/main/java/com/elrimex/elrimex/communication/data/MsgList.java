/*
 * One entry of a message list, built as a tree of plain holders: the dialog it belongs to, the
 * last content posted in it, an unread count and timestamps. DialogInfo can hold a User and a
 * Group side by side, and LastContent nests a sender and a ContentObj, which in turn nests Ext.
 * Every class in the tree implements Serializable and every nested class is static, so a whole
 * entry can be serialized and each part can be built on its own. No field has a setter, so fields
 * keep Java defaults unless filled from outside.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class MsgList implements Serializable {
    private MsgList.DialogInfo dialog_info;
    private MsgList.LastContent last_content;
    /**
     * An int that is 0 when absent, so a missing count and a count of zero look the same.
     */
    private int new_count;
    /**
     * Timestamps stay as strings; no parsing or time zone handling happens in this class.
     */
    private String updated_at;
    private long bid;
    private String created_at;
    private String summery;

    public MsgList() {
    }

    public MsgList.DialogInfo getDialog_info() {
        return dialog_info;
    }

    public MsgList.LastContent getLast_content() {
        return last_content;
    }

    public int getNew_count() {
        return new_count;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public long getBid() {
        return bid;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSummery() {
        return summery;
    }

    public static class DialogInfo implements Serializable {
        private long dialog_id;
        private int dialog_type;
        private boolean disturb;
        private int shield_status;
        private MsgList.DialogInfo.User user;
        /**
         * user and group are independent fields, and nothing here ensures that only one of them is
         * set, so callers should null-check both.
         */
        private MsgList.DialogInfo.Group group;

        public DialogInfo() {
        }

        public long getDialog_id() {
            return dialog_id;
        }

        public int getDialog_type() {
            return dialog_type;
        }

        public boolean isDisturb() {
            return disturb;
        }

        public int getShield_status() {
            return shield_status;
        }

        public MsgList.DialogInfo.User getUser() {
            return user;
        }

        public MsgList.DialogInfo.Group getGroup() {
            return group;
        }

        public static class User implements Serializable {
            private String avatar;
            private long uid;
            private String user_name;
            /**
             * The getter is is_ten_year, built from the field name with its leading underscore.
             */
            private boolean _ten_year;
            private int verify;
            private int high_verify;
            private int honour_verify;
            private String cityname;
            /**
             * May be null as well as empty; there is no default list.
             */
            private List<String> medals;
            /**
             * A String, while uid is a long.
             */
            private String gid;

            public User() {
            }

            public String getAvatar() {
                return avatar;
            }

            public long getUid() {
                return uid;
            }

            public String getUser_name() {
                return user_name;
            }

            public boolean is_ten_year() {
                return _ten_year;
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

            public String getCityname() {
                return cityname;
            }

            public List<String> getMedals() {
                return medals;
            }

            public String getGid() {
                return gid;
            }
        }

        public static class Group implements Serializable {
            private long group_id;
            private String name;

            public Group() {
            }

            public long getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class LastContent implements Serializable {
        private long content_id;
        /**
         * LastContent, ContentObj and Ext each have their own content field; nothing here chooses
         * between them or keeps them equal.
         */
        private String content;
        private String created_at;
        private MsgList.LastContent.FromUser from_user;
        private MsgList.LastContent.ContentObj content_obj;
        /**
         * A plain string that is not checked or parsed here.
         */
        private String link;

        public LastContent() {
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

        public MsgList.LastContent.FromUser getFrom_user() {
            return from_user;
        }

        public MsgList.LastContent.ContentObj getContent_obj() {
            return content_obj;
        }

        public String getLink() {
            return link;
        }

        public static class FromUser implements Serializable {
            private String user_name;

            public FromUser() {
            }

            public String getUser_name() {
                return user_name;
            }
        }

        public static class ContentObj implements Serializable {
            private MsgList.LastContent.ContentObj.Ext ext;
            private String content;

            public ContentObj() {
            }

            public MsgList.LastContent.ContentObj.Ext getExt() {
                return ext;
            }

            public String getContent() {
                return content;
            }

            public static class Ext implements Serializable {
                private String quotePostMessage;
                private String content;
                /**
                 * An int that is 0 when absent. score beside it is a String, so any arithmetic on
                 * it needs parsing first.
                 */
                private int incentiveType;
                private String score;
                private String reason;
                private String remark;

                public Ext() {
                }

                public String getQuotePostMessage() {
                    return quotePostMessage;
                }

                public String getContent() {
                    return content;
                }

                public int getIncentiveType() {
                    return incentiveType;
                }

                public String getScore() {
                    return score;
                }

                public String getReason() {
                    return reason;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
