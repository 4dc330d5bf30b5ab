/*
 * Bundles a comment with one of its replies so the two can be passed together.
 */
package com.garvivan.forum.entity.topic;

public class TopicDetailConversationBundleBean {
    public TopicCommentItemBean commentItemBean;
    public TopicCommentRepliesBean repliesBean;
}
