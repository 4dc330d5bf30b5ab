/*
 * Game interaction state for a home item: each counter is a primitive int that defaults to 0,
 * while each flag is a Boolean that may be null.
 */
package com.garvivan.forum.entity.home;

public class HomeItemGameBean {

    /**
     * 评论标记
     */
    public Boolean commentFlag;

    /**
     * 评论数
     */
    public int commentCount;

    /**
     * 喜欢标记
     */
    public Boolean likeFlag;

    /**
     * 喜欢数
     */
    public int likeCount;

    /**
     * 分享标记
     */
    public Boolean sharedFlag;

    /**
     * 分享数
     */
    public int sharedCount;

    /**
     * 想玩标记
     */
    public Boolean wantPlayFlag;
}
