package com.garvivan.forum.entity.topic;

/**
 * Posted on "TAG_REFRESH_TOPIC_LIST_FOLLOW_STATE_CHANGE" after a user is followed or unfollowed.
 */
public class UserFollowChangeBean {
    public String userId;
    public Boolean followFlag;

    public UserFollowChangeBean(String userId, Boolean followFlag) {
        this.userId = userId;
        this.followFlag = followFlag;
    }
}
