/*
 * Minimal topic record of id, title and topic type.
 */
package com.garvivan.forum.entity.topic;

public class CircleTopTopicBean {
    public String id;
    public String title;
    public TopicTypeEnum topicType;
}
