/*
 * Circle card data with identity, logo, flags and counters; only shareCount is a primitive int, so
 * it reads 0 when unset, while the Integer counters and Boolean flags can be null.
 */
package com.garvivan.forum.entity.home;

public class HomeItemCircleBean {

    public String id;

    public String name;

    public String logo;

    /**
     * 贴子数量
     */
    public Integer topicCount;

    /**
     * 粉丝数量
     */
    public Integer followerCount;

    /**
     * 点赞数量
     */
    public Integer likeCount;

    /**
     * 评论数量
     */
    public Integer commentCount;

    /**
     * 分享数量
     */
    public int shareCount;

    /**
     * 加入圈子
     */
    public Boolean joinFlag;

    public Boolean likedFlag;

}
