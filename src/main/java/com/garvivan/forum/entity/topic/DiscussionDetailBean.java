/*
 * Discussion title with its topic, view, share and collect counts, each defaulting to zero.
 */
package com.garvivan.forum.entity.topic;

public class DiscussionDetailBean {
    public String title;
    public int topicCount;
    public int viewCount;
    public int shareCount;
    public int collectCount;
}
