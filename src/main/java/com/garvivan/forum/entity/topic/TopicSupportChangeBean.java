package com.garvivan.forum.entity.topic;

/**
 * Posted on "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE" after a topic is liked or unliked, so
 * the lists showing it update; a null liked flag counts as not liked.
 */
public class TopicSupportChangeBean {
    public String topicId;
    public boolean isSupport;

    public TopicSupportChangeBean(String topicId, Boolean isSupport) {
        this.topicId = topicId;
        this.isSupport = Boolean.TRUE.equals(isSupport);
    }
}
