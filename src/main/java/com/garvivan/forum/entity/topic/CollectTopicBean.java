/*
 * Pairs a topic id with an operate type string.
 */
package com.garvivan.forum.entity.topic;

public class CollectTopicBean {
    public String topicId;
    public String operateType;
}
