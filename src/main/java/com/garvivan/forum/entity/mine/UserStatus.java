package com.garvivan.forum.entity.mine;

/**
 * State of a user account: in use, or deleted (cancelled) by its owner.
 */
public enum UserStatus {
    NORMAL,
    DELETED
}
