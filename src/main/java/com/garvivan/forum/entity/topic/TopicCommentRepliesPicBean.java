/*
 * Serializable triple of an id, an image string and content text.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;

public class TopicCommentRepliesPicBean implements Serializable {
    public String id;
    public String image;
    public String content;
}
