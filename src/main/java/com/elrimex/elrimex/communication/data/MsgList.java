package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class MsgList implements Serializable {
    private MsgList.DialogInfo dialog_info;
    private MsgList.LastContent last_content;
    private int new_count;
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
            private String uid;
            private String user_name;
            private boolean _ten_year;
            private String verify;
            private String high_verify;
            private String honour_verify;
            private String cityname;
            private String medals;
            private String gid;

            public User() {
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUid() {
                return uid;
            }

            public String getUser_name() {
                return user_name;
            }

            public boolean is_ten_year() {
                return _ten_year;
            }

            public String getVerify() {
                return verify;
            }

            public String getHigh_verify() {
                return high_verify;
            }

            public String getHonour_verify() {
                return honour_verify;
            }

            public String getCityname() {
                return cityname;
            }

            public String getMedals() {
                return medals;
            }

            public String getGid() {
                return gid;
            }
        }

        public static class Group implements Serializable {
            private String group_id;
            private String name;

            public Group() {
            }

            public String getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class LastContent implements Serializable {
        private long content_id;
        private String content;
        private String created_at;
        private MsgList.LastContent.FromUser from_user;
        private MsgList.LastContent.ContentObj content_obj;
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
            private String ext;
            private String content;

            public ContentObj() {
            }

            public String getExt() {
                return ext;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
