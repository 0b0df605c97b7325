/*
 * Response for the topic square, shaped as a two-level list: parent_topic_list holds
 * ParentTopicListEntity groups, each with its own topic_list of TopicTagData. Every reference is
 * null until set, and the getters return the stored lists themselves.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.TopicTagData;

import java.util.List;

public class GetTopicSquareResponseData extends JSONResponseData {
    private List<ParentTopicListEntity> parent_topic_list;

    public List<ParentTopicListEntity> getParent_topic_list() {
        return parent_topic_list;
    }

    public void setParent_topic_list(List<ParentTopicListEntity> parent_topic_list) {
        this.parent_topic_list = parent_topic_list;
    }

    /**
     * Static nested, so instances need no outer response object; id and topic_num are Strings, not
     * numbers.
     */
    public static class ParentTopicListEntity {
        private String id;
        private String name;
        /**
         * topic_num is stored apart from this list, and nothing here keeps the two in step.
         */
        private List<TopicTagData> topic_list;
        private String topic_num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TopicTagData> getTopic_list() {
            return topic_list;
        }

        public String getTopic_num() {
            return topic_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTopic_list(List<TopicTagData> topic_list) {
            this.topic_list = topic_list;
        }

        public void setTopic_num(String topic_num) {
            this.topic_num = topic_num;
        }
    }
}
