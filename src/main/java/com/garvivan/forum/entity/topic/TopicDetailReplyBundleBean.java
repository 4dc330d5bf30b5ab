/*
 * Groups a comment, topic id, current reply index and share type so they can be passed on
 * together.
 */
package com.garvivan.forum.entity.topic;

public class TopicDetailReplyBundleBean {
    public TopicCommentItemBean topicCommentItemBean;
    public String topicId;
    public int curReplyIndex;
    public String sharedType;
}
