/*
 * Holds the auto-reply response: an avatar, a welcome text, a list of ItemsBean
 * question-and-answer entries and a success flag. success starts false and changes only through
 * setSuccess, which returns this so it can be set and passed on in one expression. ItemsBean
 * stores every value, counts and timestamps included, as a String, with no logic beyond getters
 * and setters.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetAutoReplyContentResponseData extends JSONResponseData {

    /**
     * success is the only field here with an explicit default; avatar, welcom_content and items
     * start null.
     */
    private boolean success = false;

    /**
     * Returns this instead of void, unlike every other setter in the file, so a call such as new
     * GetAutoReplyContentResponseData().setSuccess(true) yields the object itself.
     */
    public GetAutoReplyContentResponseData setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    private String avatar;

    private String welcom_content;

    /**
     * Null until setItems runs, so getItems can return null.
     */
    private List<ItemsBean> items;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getWelcom_content() {
        return welcom_content;
    }

    public void setWelcom_content(String welcom_content) {
        this.welcom_content = welcom_content;
    }

    /**
     * One auto-reply entry; all fields are Strings set independently, with no checks.
     */
    public static class ItemsBean {
        private String id;
        private String uid;
        private String key_word;
        private String question;
        private String answer;
        /**
         * click_times is a String, so adding to it needs parsing, and sorting it directly is
         * lexical: "9" sorts after "10".
         */
        private String click_times;
        private String status;
        /**
         * auto_reply and status are separate strings; this class never combines them.
         */
        private String auto_reply;
        /**
         * edit_at and edit_at_str are both stored as given; neither is derived from the other
         * here.
         */
        private String edit_at;
        private String edit_at_str;
        private String city_id;
        /**
         * display_order is a String, so ordering entries by it needs numeric parsing to avoid
         * lexical order.
         */
        private String display_order;
        private String created_at;
        private String updated_at;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getKey_word() {
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getClick_times() {
            return click_times;
        }

        public void setClick_times(String click_times) {
            this.click_times = click_times;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAuto_reply() {
            return auto_reply;
        }

        public void setAuto_reply(String auto_reply) {
            this.auto_reply = auto_reply;
        }

        public String getEdit_at() {
            return edit_at;
        }

        public void setEdit_at(String edit_at) {
            this.edit_at = edit_at;
        }

        public String getEdit_at_str() {
            return edit_at_str;
        }

        public void setEdit_at_str(String edit_at_str) {
            this.edit_at_str = edit_at_str;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getDisplay_order() {
            return display_order;
        }

        public void setDisplay_order(String display_order) {
            this.display_order = display_order;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }


    }


}
