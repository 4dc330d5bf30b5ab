package com.garvivan.forum.entity.topic;

/**
 * How the current user relates to another: follows them (FOLLOW), is followed by them (FANS),
 * both (FRIEND), or neither (NULL).
 */
public enum UserFollowRelationEnum {
    FOLLOW,
    FANS,
    FRIEND,
    NULL
}
