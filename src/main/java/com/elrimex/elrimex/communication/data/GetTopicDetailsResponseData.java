/*
 * Parses a topic-details reply into returnList, where each entry holds a subject plus its content
 * pieces.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetTopicDetailsResponseData extends JSONResponseData {
    private List<GetTopicDetailsResponseData.TopicDetailResponseData> returnList;

    public GetTopicDetailsResponseData() {
    }

    public List<GetTopicDetailsResponseData.TopicDetailResponseData> getReturnList() {
        return returnList;
    }

    public static class TopicDetailResponseData extends JSONResponseData {
        private String subject;
        private String[] contentArray;
        /**
         * This is a separate value from the server, not computed from contentArray.length. Nothing
         * here keeps the two equal, so check the array itself before indexing.
         */
        private int contentArrayCount;

        public TopicDetailResponseData() {
        }

        public String getSubject() {
            return subject;
        }

        public String[] getContentArray() {
            return contentArray;
        }

        public int getContentArrayCount() {
            return contentArrayCount;
        }
    }
}
