/*
 * Rich text segment kinds, from mentions and line breaks to images and video, each carrying a
 * Chinese description; the description of AT is the "@" sign itself.
 */
package com.garvivan.forum.entity.topic;

public enum RichTextType {
    AT("@"),
    BR("换行"),
    DISCUSSION("话题"),
    GAME("游戏"),
    IMG("图片"),
    LINK("链接"),
    STRONG("加粗"),
    TEXT("文本"),
    VIDEO("视频");

    private final String description;

    RichTextType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
