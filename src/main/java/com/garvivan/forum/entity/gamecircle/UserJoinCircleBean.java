/*
 * One circle the user has joined, with its counts, sort number and a nullable pin flag, topFlag.
 */
package com.garvivan.forum.entity.gamecircle;

public class UserJoinCircleBean {

    public String circleId;
    public String createTime;
    public int followerCount;//关注人数
    public String id;
    public String logo;
    public String name;
    public int sortNum;
    public Boolean topFlag;//是否置顶
    public int topicCount;//话题数
    public String updateTime;
    public String userId;
}
