/*
 * Kinds of object a reply can target (topic, comment or reply), each with a Chinese display
 * description.
 */
package com.garvivan.forum.entity.topic;

public enum ReplySrcObjectType {
    TOPIC("帖子"),
    COMMENT("评论"),
    REPLY("回复");

    private final String description;

    ReplySrcObjectType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
