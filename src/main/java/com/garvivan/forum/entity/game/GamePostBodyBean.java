package com.garvivan.forum.entity.game;

/**
 * 添加评论
 */
public class GamePostBodyBean {
    public String gameId;//	游戏 id
    public String content;//	评论内容
    /**
     * The star rating is sent as a string, not a number.
     */
    public String star;//	评分：0-5分
}
