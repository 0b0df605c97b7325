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
        private String user;
        private String group;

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

        public String getUser() {
            return user;
        }

        public String getGroup() {
            return group;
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
        private String from_user;
        private String content_obj;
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

        public String getFrom_user() {
            return from_user;
        }

        public String getContent_obj() {
            return content_obj;
        }

        public String getLink() {
            return link;
        }

    }
}
