/*
 * Each constant carries a string equal to its own name, and getValue returns that string. It is
 * the string form of a share type, as TopicSearchItemBean returns it.
 */
package com.garvivan.forum.entity.tripartite.share;

/**
 * Kind of page being shared.
 */
public enum ShareEnum {
    TOPIC_DETAIL_MIX("TOPIC_DETAIL_MIX"),
    TOPIC_DETAIL_SEPARATE("TOPIC_DETAIL_SEPARATE"),
    TOPIC_DETAIL_SEPARATE_VIDEO("TOPIC_DETAIL_SEPARATE_VIDEO"),
    GAME_DETAIL("GAME_DETAIL"),
    CIRCLE_DETAIL("CIRCLE_DETAIL"),
    DISCUSSION("DISCUSSION"),
    PERSON_INDEX("PERSON_INDEX");

    private final String value;

    ShareEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
