/*
 * Response with two lists: square_page_list holds SquarePageListEntity entries that carry only a
 * name, and hot_topic_list holds model TopicTagData items. Neither list has an initializer, so
 * each is null until it is filled, and the getters return them directly. SquarePageListEntity is
 * static and Serializable.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.TopicTagData;
import java.io.Serializable;
import java.util.List;

public class GetHotTopicResponseData extends JSONResponseData {
    private List<GetHotTopicResponseData.SquarePageListEntity> square_page_list;
    private List<TopicTagData> hot_topic_list;

    public GetHotTopicResponseData() {
    }

    public List<GetHotTopicResponseData.SquarePageListEntity> getSquare_page_list() {
        return square_page_list;
    }

    public List<TopicTagData> getHot_topic_list() {
        return hot_topic_list;
    }

    public static class SquarePageListEntity implements Serializable {
        private String name;

        public SquarePageListEntity() {
        }

        public String getName() {
            return name;
        }
    }
}
