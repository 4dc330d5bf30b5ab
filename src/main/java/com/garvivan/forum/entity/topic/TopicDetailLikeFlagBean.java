/*
 * Like state for a single comment, keyed by the comment id.
 */
package com.garvivan.forum.entity.topic;

public class TopicDetailLikeFlagBean {
    public String commentId;
    public boolean likeFlag;
}
