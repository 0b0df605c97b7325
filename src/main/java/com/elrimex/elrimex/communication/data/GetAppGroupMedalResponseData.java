/*
 * Holds the group medal response as a three-level tree: response, then GroupBean, then InfoBean
 * together with a list of Medal. Every level is a plain holder. Its fields start null, or false
 * for the two booleans, until a setter runs. InfoBean keeps ids, timestamps and statuses as
 * strings, so any numeric or date handling falls to the caller. No method here validates a field
 * or relates one field to another.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetAppGroupMedalResponseData extends JSONResponseData {

    /**
     * group stays null when never set, so a call such as getGroup().getInfo() needs a null check
     * first.
     */
    private GroupBean group;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    /**
     * Static nested, so a GroupBean can be created without a response instance, unlike the inner
     * User class of the search response.
     */
    public static class GroupBean {
        private InfoBean info;
        /**
         * medals has no default, so getMedals returns null until setMedals runs.
         */
        private List<Medal> medals;

        public InfoBean getInfo() {
            return info;
        }

        public List<Medal> getMedals() {
            return medals;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setMedals(List<Medal> medals) {
            this.medals = medals;
        }

        /**
         * Flat record of the group's settings, with only getters and setters and no logic.
         */
        public static class InfoBean {
            /**
             * Ids and names come in pairs (action, category, source, status), each half set
             * separately; nothing keeps an id and its name consistent.
             */
            private String action_id;
            private String action_name;
            /**
             * button_display and link_display are the only booleans here; if never set they read
             * as false.
             */
            private boolean button_display;
            private String button_name;
            private String category_id;
            private String category_name;
            private String city_id;
            /**
             * created_at, start_at, end_at and updated_at are raw strings with no format enforced,
             * so ordering or comparing them needs parsing.
             */
            private String created_at;
            private String end_at;
            /**
             * fid is a String here, while the attention feed item holds fid as a long, so values
             * moving between the two need conversion.
             */
            private String fid;
            private String id;
            private boolean link_display;
            /**
             * link_url is returned as stored whether or not link_display is true.
             */
            private String link_url;
            private String name;
            /**
             * sort_id is a String, so sorting by it directly is lexical: "10" orders before "9".
             */
            private String sort_id;
            private String source;
            private String source_id;
            private String source_name;
            private String start_at;
            /**
             * statistics_name and statistics_type are stored independently of each other and of
             * the other fields.
             */
            private String statistics_name;
            private String statistics_type;
            private String status;
            private String status_name;
            private String updated_at;

            public String getAction_id() {
                return action_id;
            }

            public String getAction_name() {
                return action_name;
            }

            /**
             * button_name is returned regardless of button_display; callers decide which to
             * consult.
             */
            public String getButton_name() {
                return button_name;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getEnd_at() {
                return end_at;
            }

            public String getFid() {
                return fid;
            }

            public String getId() {
                return id;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getName() {
                return name;
            }

            public String getSort_id() {
                return sort_id;
            }

            public String getSource() {
                return source;
            }

            public String getSource_id() {
                return source_id;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getStart_at() {
                return start_at;
            }

            public String getStatistics_name() {
                return statistics_name;
            }

            public String getStatistics_type() {
                return statistics_type;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            /**
             * The boolean getters use the is prefix on the full field name, giving
             * isButton_display and isLink_display.
             */
            public boolean isButton_display() {
                return button_display;
            }

            public boolean isLink_display() {
                return link_display;
            }

            public void setAction_id(String action_id) {
                this.action_id = action_id;
            }

            public void setAction_name(String action_name) {
                this.action_name = action_name;
            }

            public void setButton_display(boolean button_display) {
                this.button_display = button_display;
            }

            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            /**
             * Accepts any string, including null or empty, without checks; the same holds for
             * every setter in InfoBean.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setLink_display(boolean link_display) {
                this.link_display = link_display;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort_id(String sort_id) {
                this.sort_id = sort_id;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
            }

            public void setStatistics_name(String statistics_name) {
                this.statistics_name = statistics_name;
            }

            public void setStatistics_type(String statistics_type) {
                this.statistics_type = statistics_type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
