/*
 * Serializable label inside post content, pairing a content type with the id of the user, game or
 * discussion it points to and with its shown text; the constructor sets all three.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;

import unnamed.ContentType;

public class TopicPostContentLabelBean implements Serializable {
    //标签类型
    public ContentType type;
    //唯一标识 userId/gameId/discussionId
    public String id;
    //标签内容
    public String value;

    public TopicPostContentLabelBean(ContentType type, String id, String value) {
        this.type = type;
        this.id = id;
        this.value = value;
    }
}
