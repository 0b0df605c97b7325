/*
 * Holds a response with a list of TopicTagData entries and one thread_tag, both null until set;
 * getTag_list returns the stored list itself, so a caller's edits show up here.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.TopicTagData;

import java.util.List;

public class GetTagInfoResponseData extends JSONResponseData {
    private List<TopicTagData> tag_list;
    private TopicTagData thread_tag;

    public List<TopicTagData> getTag_list() {
        return tag_list;
    }

    public TopicTagData getThread_tag() {
        return thread_tag;
    }

    public void setTag_list(List<TopicTagData> tag_list) {
        this.tag_list = tag_list;
    }

    public void setThread_tag(TopicTagData thread_tag) {
        this.thread_tag = thread_tag;
    }
}
