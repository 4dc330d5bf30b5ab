package com.garvivan.forum.entity.topic;

/**
 * How a topic is laid out: text mixed with media, or separated images, or a separated video.
 */
public enum TopicTypeEnum {
    MIX,
    SEPARATE_IMAGE,
    SEPARATE_VIDEO
}
