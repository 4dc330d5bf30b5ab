/*
 * Serializable fan-list entry holding the user, a relation enum, three primitive follow flags and
 * two counts that default to false and 0.
 */
package com.garvivan.forum.entity.mine;

import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.UserFollowRelationEnum;

import java.io.Serializable;

public class MyFansBean implements Serializable {
    public UserVo user;
    public  String id;
    public boolean followingFlag; // 关注标记
    public UserFollowRelationEnum relation; // 关注关系
    public boolean mutualFollowingFlag; // 互相关注标记
    public boolean followerFlag; // 被关注标记
    public String createTime;
    public int topicCount;
    public int followerCount;
}
