package com.garvivan.forum.entity.tripartite.share;

/**
 * Third-party platforms used to sign in.
 */
public enum ShareMedia {
    QQ,
    WEIXIN
}
