package com.garvivan.forum.entity.gamecircle;

/**
 * 用户加入的游戏圈
 */
public class UserJoinCircleRequestBean {
    /**
     * current : 当前页
     * size : 页大小
     * userId : 用户id
     */

    public Integer current;
    /**
     * Boxed, so current and size can stay null when not set.
     */
    public Integer size;
    public String userId;
}
